package app.referrer.install;

import android.util.SparseArray;

import java.lang.reflect.Type;

import app.injection.AppConfig;

import app.model2.WalletInfo;
import u754.ApiRequest;
import u754.ApiResponse;
import u754.BaseRequest;
import u754.ItemsResponse;
import u754.ParamList;
import app.referrer.request.PagedRequest;
import u758.ReferrerDetails;
import u759.ReferrerCallback;
import app.presenter.SubscriptionHolder;
import u765.ResultRecord;
import app.priretia.model.Announcement;
import app.signin.WalletSubscriptionHolder;
import app.model3.ListRecord.ItemListRecord;
import u72d.ReferrerCallbackImpl;

/**
 * taskId 0 reads the install referrer for an InstallReferrerClient; any other value loads wallet
 * data for a WalletSubscriptionHolder. A target of the wrong type fails the cast.
 */
public final class FetchTask implements Runnable {

    public final int taskId;
    public final Object target;

    public FetchTask(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                InstallReferrerClient client = ((InstallReferrerClient) target);
                try {

                    // Saving the bundle also disconnects from the referrer service before the
                    // listener is called.
                    ReferrerDetails detailsParcel = client.saveReferrerBundle(client.connection.getInstallReferrer());
                    ReferrerCallback listener = client.listener;
                    if (listener != null) {
                        ((ReferrerCallbackImpl) listener).onReferrer(detailsParcel);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // connect() only restarts from state 0, 3, 4 or 5, so after 6 it stays idle
                    // until something resets it, as RetryTask does.
                    client.state = 6;
                }

                break;
            default:
                SubscriptionHolder manager = (WalletSubscriptionHolder) target;

                ApiResponse response;
                {
                    // Wallet info (10003) and the first page of announcements (10101)
                    BaseRequest.RequestBuilder builder = PagedRequest.create();
                    builder.request.method = 1;
                    builder.setCommand(10003);
                    // The paging params are filed under 10101 while the command is 10003, so one
                    // request asks for both.
                    builder.addParam(10101, "page", 1);
                    builder.addParam(10101, "pagesize", 30);
                    BaseRequest baseRequest = builder.request;
                    ApiRequest apiRequest = new ApiRequest();
                    apiRequest.request = baseRequest;
                    if (apiRequest.types == null) {
                        apiRequest.types = new SparseArray<>();
                    }
                    apiRequest.types.put(10003, WalletInfo.class);
                    ParamList paramList = new ParamList(new Type[]{Announcement.class});
                    if (apiRequest.types == null) {
                        apiRequest.types = new SparseArray<>();
                    }
                    // 10101 maps to a ParamList of Announcement rather than a plain class,
                    // matching the ItemsResponse cast below.
                    apiRequest.types.put(10101, paramList);
                    if (apiRequest.request == null) {
                        apiRequest.request = new BaseRequest();
                    }
                    if (apiRequest.types == null) {
                        apiRequest.types = new SparseArray<>();
                    }

                    response = apiRequest.execute();
                }

                if (response.isSuccess()) {
                    ItemListRecord record = new ItemListRecord();
                    record.success = true;
                    // A missing part records its error and the other part is still used. If both
                    // are missing, the 10101 error overwrites the 10003 one.
                    if (response.contains(10003)) {
                        WalletInfo wallet = (WalletInfo) response.get(10003);
                        if (wallet != null) {
                            // Account assets update only for a non-null wallet, but record.wallet
                            // is set either way.
                            AppConfig.setAccountAssets(wallet);
                        }
                        record.wallet = wallet;
                    }  else {
                        record.error = response.getError(10003);
                    }
                    if (response.contains(10101)) {
                        ItemsResponse responseBody = (ItemsResponse) response.get(10101);
                        record.items = responseBody.items;
                    }  else {
                        record.error = response.getError(10101);
                    }
                    manager.notifyResult(record);
                } else {
                    // When the whole call fails, the overall result goes through setData instead
                    // of per-command values.
                    ResultRecord<WalletInfo> error = new ItemListRecord();
                    error.setData(response.getResult());
                    manager.notifyResult(error);
                }

        }
    }
}
