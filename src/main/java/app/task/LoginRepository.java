/*
 * Logs a user in by a stored token or by an invite code, each with one request whose reply becomes
 * a LoginResultData. Each method registers the user part of the reply under the sub-command that
 * carried its parameter, 10002 for the token and 10001 for the invite code, and registers
 * ConfigInfo under 10608. On success, the token is saved in AppCoreCache as "LOGIN_TOKEN" and the
 * user becomes AppConfig's base info. The config, when present, becomes AppConfig's account info.
 * On failure, the response message is stored as the error.
 */
package app.task;

import android.util.SparseArray;

import network.BaseRequest;
import network.ApiResponse;
import network.ApiRequest;
import app.config.AppCoreCache;
import app.contract.Holder;
import app.injection.AppConfig;
import app.login.LoginResult;
import app.model2.ConfigInfo;
import app.model2.UserInfo;
import app.presenter.SubscriptionHolder;
import app.referrer.request.PagedRequest;
import app.util.ParamEncoder;

public final class LoginRepository extends SubscriptionHolder {

    public final LoginResult.LoginResultData loginWithToken(final String token) {
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        // The token goes through ParamEncoder before sending, the same way DeviceInfoProvider
        // encodes the saved token.
        builder.addParam(10002, "token", ParamEncoder.encodeParam(token));
        builder.setCommand(10608);
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        // responseTypes maps each command id to the class its part of the reply is parsed into.
        // The later null checks only act if the map or the request was never set.
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        request.responseTypes.put(10002, UserInfo.class);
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
        ApiResponse response = request.execute();
        LoginResult.LoginResultData data = new LoginResult.LoginResultData();
        // Success needs both the success flag and non-null data. Anything else, including a
        // successful call with no data, becomes an error carrying the response message.
        if(response.isSuccess() && response.getData()!=null){
            UserInfo userInfo = ((UserInfo)response.getResult(10002));
            // 缓存token
            AppCoreCache.getInstance().putString("LOGIN_TOKEN", userInfo.token);
            // 缓存个人信息
            AppConfig.setBaseInfo(userInfo);
            data.setUserInfo(userInfo);
            ConfigInfo config = ((ConfigInfo)response.getResult(10608));
            if (config!=null) {
                // 缓存配置信息
                AppConfig.setAccountInfo(config);
            }
        }else{
            data.setError(response.getMessage());
        }
        return data;
    }

    public final LoginResult.LoginResultData loginWithInviteCode(final String code) {
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        // Unlike the token login, the invite code is sent as given, without ParamEncoder.
        builder.addParam(10001, "invite_code", code);
        builder.setCommand(10608);
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        request.responseTypes.put(10001, UserInfo.class);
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
        ApiResponse response = request.execute();
        LoginResult.LoginResultData data = new LoginResult.LoginResultData();
        if(response.isSuccess() && response.getData()!=null){
            UserInfo userInfo = ((UserInfo)response.getResult(10001));
            // 缓存token
            AppCoreCache.getInstance().putString("LOGIN_TOKEN", userInfo.token);
            // 缓存个人信息
            AppConfig.setBaseInfo(userInfo);
            data.setUserInfo(userInfo);
            ConfigInfo config = ((ConfigInfo)response.getResult(10608));
            if (config!=null) {
                // 缓存配置信息
                AppConfig.setAccountInfo(config);
            }
        }else{
            data.setError(response.getMessage());
        }
        return data;
    }

    /**
     * dispatch has an empty body, so any holder passed to it is ignored.
     */
    @Override
    public final void dispatch(final Holder<?> holder) {
    }
}
