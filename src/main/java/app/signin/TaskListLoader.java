/*
 * Runs as a queued task that asks for two lists in one request, commands 10102 and 10104, and
 * merges them into one EntryListRecord for TaskListEventHandler.
 */
package app.signin;

import android.util.SparseArray;

import app.priretia.model.MenuItem;
import app.priretia.model.TaskDetail;
import app.model3.ListRecord;
import app.referrer.request.PagedRequest;
import java.lang.reflect.Type;
import java.util.List;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.network.ItemsResponse;
import app.network.ParamList;
import app.base.BaseRecord;

/**
 * Fetches two lists in one request and reports a single EntryListRecord to the handler.
 */
public final class TaskListLoader implements Runnable {
    public final TaskListEventHandler handler;

    public TaskListLoader(TaskListEventHandler handler) {
        this.handler = handler;
    }

    @Override public void run() {
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        // Each command carries its own paging. 10102 asks for page 1 with pagesize 20, and 10104
        // asks for page 1 with pagesize 5.
        builder.addParam(10102, "page", 1);
        builder.addParam(10102, "pagesize", 20);
        builder.addParam(10104, "page", 1);
        builder.addParam(10104, "pagesize", 5);
        ApiRequest apiRequest = new ApiRequest();
        apiRequest.request = builder.request;
        Type[] menuTypes = {MenuItem.class};
        // ParamList wraps MenuItem as the element type, so the 10102 items are parsed as MenuItem.
        ParamList menuListType = new ParamList(menuTypes);
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        apiRequest.responseTypes.put(10102, menuListType);
        Type[] taskTypes = {TaskDetail.class};
        ParamList taskListType = new ParamList(taskTypes);
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        // Each command is registered with its own element type in the same map, so the two parts
        // of the response are parsed separately.
        apiRequest.responseTypes.put(10104, taskListType);
        if (apiRequest.request == null) {
            apiRequest.request = new BaseRequest();
        }
        if (apiRequest.responseTypes == null) {
            apiRequest.responseTypes = new SparseArray<>();
        }
        ApiResponse response = apiRequest.execute();
        // Overall success does not guarantee both parts. Each command is checked on its own below.
        if (response.isSuccess()) {
            ListRecord.EntryListRecord result = new ListRecord.EntryListRecord();
            result.success = true;
            if (response.contains(10102)) {
                // The 10102 items fill value, the record's main list.
                result.value = ((ItemsResponse) response.getResult(10102)).items;
            } else {
                // A missing 10102 part leaves value unset and stores that command's message.
                result.message = response.getMessage(10102);
            }
            if (response.contains(10104)) {
                ItemsResponse taskResponse = (ItemsResponse) response.getResult(10104);
                // The 10104 items go into entries, and total is kept as entryCount. The total can
                // be larger than the 5 items requested.
                result.entries = taskResponse.items;
                result.entryCount = taskResponse.total;
            } else {
                // If both parts are missing, this 10104 message replaces the 10102 message set
                // above.
                result.message = response.getMessage(10104);
            }
            handler.notifyResult(result);
        } else {
            // On overall failure, an EntryListRecord carrying only the response's message is still
            // sent, so the handler hears back either way.
            BaseRecord<List<MenuItem>> result = new ListRecord.EntryListRecord();
            result.setError(response.getMessage());
            handler.notifyResult(result);
        }
    }
}
