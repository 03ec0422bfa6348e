package app.task;

import android.util.SparseArray;

import app.api.ApiRequest;
import app.api.ApiResponse;
import app.api.BaseRequest;
import app.contract.Holder;
import app.info.DeviceInfo;
import app.model2.ConfigInfo;
import app.presenter.SubscriptionHolder;
import app.referrer.request.PagedRequest;

public final class UserInfoRepository extends SubscriptionHolder {

    public final ApiResponse requestUserInfo() {
        PagedRequest.Builder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.setCommand(10608);
        builder.setValue(DeviceInfo.getInfo());
        ApiRequest params = builder.request;
        BaseRequest request = new BaseRequest();
        request.request = params;
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        request.responseTypes.put(10608, ConfigInfo.class);
        if (request.request == null) {
            request.request = new ApiRequest();
        }
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        return request.send();
    }

    @Override
    public final void dispatch(final Holder<?> holder) {
    }
}
