/*
 * Builder for a single-command API call. Parameters collect in a flat map; send wraps them in a
 * PagedRequest for commandId, registers responseType as the decoder for that command, and returns
 * the executed ApiResponse. Each send builds a new request from the current map, so one ApiCall
 * can be sent again after its parameters change.
 */
package app.referrer.params;

import android.util.ArrayMap;
import android.util.SparseArray;

import java.lang.reflect.Type;

import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.referrer.request.PagedRequest;

public final class ApiCall {

    public final ArrayMap<String, Object> params;
    public final int commandId;
    public Type responseType;

    /**
     * Leaves responseType null, and send registers that null for the command.
     */
    public ApiCall(int commandId) {
        this.params = new ArrayMap<>();
        this.commandId = commandId;
    }

    public ApiCall(int commandId, Type type) {
        this.params = new ArrayMap<>();
        this.commandId = commandId;
        this.responseType = type;
    }

    public final ApiCall put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /**
     * Writes the four paging keys into the same flat map. The commandId argument only becomes the
     * "cmd" value and does not change the field that send uses.
     */
    public final ApiCall pageParams(int commandId,
                                    int pageNum, int pageSize, String lastId) {

        put("cmd", commandId);
        put("page", pageNum);
        put("pagesize", pageSize);
        put("lastid", lastId);
        return this;
    }


    public final ApiResponse send() {
        PagedRequest.PagedRequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.setCommand(commandId);
        builder.setParams(params);

        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        apiRequest.responseTypes.put(commandId, responseType);
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        return apiRequest.execute();
    }


}
