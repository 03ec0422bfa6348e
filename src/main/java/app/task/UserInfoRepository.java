/*
 * Sends command 10608 with DeviceInfo.getInfo() as its value in one request and returns the raw
 * ApiResponse, with the 10608 part parsed as ConfigInfo.
 */
package app.task;

import android.util.SparseArray;

import network.BaseRequest;
import network.ApiResponse;
import network.ApiRequest;
import app.contract.Holder;
import app.info.DeviceInfo;
import app.model2.ConfigInfo;
import app.presenter.SubscriptionHolder;
import app.referrer.request.PagedRequest;

public final class UserInfoRepository extends SubscriptionHolder {

    /**
     * Unlike LoginRepository, this method caches nothing and hands back the response as it came.
     */
    public final ApiResponse requestUserInfo() {
        PagedRequest.PagedRequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.setCommand(10608);
        builder.setValue(DeviceInfo.getInfo());
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        request.responseTypes.put(10608, ConfigInfo.class);
        if (request.request == null) {
            request.request = new BaseRequest();
        }
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        return request.execute();
    }

    @Override
    public final void dispatch(final Holder<?> holder) {
    }
}
