/*
 * Runnable that does one of two jobs, chosen by taskId. Id 0 opens the main screen and finishes
 * the splash activity. Any other id builds a request for command 10202, runs it, and stores the
 * returned WalletInfo in AppConfig. The outcome reaches the handler as a boolean record either
 * way.
 */
package app.ui.action;

import android.app.Activity;
import android.util.SparseArray;

import com.qualera.market.main.ui.PrireTiaSplashActivity;

import app.base.BaseRecord;
import app.injection.AppConfig;
import app.priretia.nav.EarnNavigator;
import app.referrer.request.PagedRequest;
import app.model2.WalletInfo;
import app.model3.ListRecord;
import network.BaseRequest;
import network.ApiResponse;
import network.ApiRequest;
import app.presenter.SubscriptionHolder;
import app.signin.SignInInfoHandler;

/**
 * taskId 0 needs an PrireTiaSplashActivity as target, and any other id needs a
 * SignInInfoHandler, or the cast throws.
 */
public final class SplashTask implements Runnable {

    public final int taskId;

    public final Object target;

    @Override
    public void run() {
        switch (this.taskId) {
            case 0: {
                Activity activity = (PrireTiaSplashActivity) this.target;
                EarnNavigator.openPrireTiaMain();
                activity.finish();
                return;
            }
            default: {
                // Loads the wallet info (action 10202) and hands the result to the handler
                SubscriptionHolder holder = (SignInInfoHandler) this.target;
                BaseRequest.RequestBuilder builder = PagedRequest.create();
                builder.request.method = 1;
                builder.setCommand(10202);
                ApiRequest call = new ApiRequest();
                call.request = builder.request;
                if (call.responseTypes == null) {
                    call.responseTypes = new SparseArray<>();
                }
                // Maps command 10202 to WalletInfo, the type that the response data is cast to
                // below.
                call.responseTypes.put(10202, WalletInfo.class);
                if (call.request == null) {
                    call.request = new BaseRequest();
                }
                if (call.responseTypes == null) {
                    call.responseTypes = new SparseArray<>();
                }
                ApiResponse response = call.execute();
                BaseRecord record = new ListRecord.BooleanRecord();
                // The wallet is stored only when the call succeeds and carries data, but the
                // handler is notified on failure as well.
                if (response.isSuccess() && response.getData() != null) {
                    AppConfig.setAccountAssets((WalletInfo) response.getData());
                }
                // The record carries only the success flag and the response message, not the
                // wallet itself.
                record.success = response.isSuccess();
                record.message = response.getMessage();
                holder.notifyResult(record);
                return;
            }
        }
    }

    public SplashTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

}
