/*
 * Work item meant for a background handler. For the referrer case, it reads the referrer over the
 * client's live connection, persists it through saveReferrerBundle, and passes the result to the
 * client's listener; on any failure it closes the binding and marks the client with state 6. For
 * other ids, it sends one batched request carrying commands 10003 and 10101, registers a response
 * type per command, and folds the outcome into a single ItemListRecord handed to the target's
 * notifyResult. Both branches run entirely on whichever thread calls run.
 */
package app.referrer.install;

import android.util.SparseArray;

import java.lang.reflect.Type;

import app.injection.AppConfig;

import app.model2.WalletInfo;
import network.ApiRequest;
import network.ApiResponse;
import network.BaseRequest;
import app.network.ItemsResponse;
import app.network.ParamList;
import app.referrer.request.PagedRequest;
import u758.ReferrerDetails;
import u759.ReferrerCallback;
import app.presenter.SubscriptionHolder;
import app.base.BaseRecord;
import app.priretia.model.Announcement;
import app.signin.HomeHeaderEventHandler;
import app.model3.ListRecord.ItemListRecord;

/**
 * taskId 0 reads the install referrer for an InstallReferrerClient; any other value loads wallet
 * data for a HomeHeaderEventHandler. A target of the wrong type fails the cast.
 */
public final class FetchTask implements Runnable {

    /**
     * Fixed at construction. handleStatus posts 0, and every other value takes the default branch.
     */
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

                    // Order matters here: the bundle is persisted and the connection released
                    // before the listener runs. A null connection, a null adConfig inside
                    // saveReferrerBundle, or an exception thrown by the listener all end in the
                    // catch below.
                    ReferrerDetails details = client.saveReferrerBundle(client.connection.getInstallReferrer());
                    ReferrerCallback listener = client.listener;
                    if (listener != null) {
                        listener.onReferrer(details);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // The binding ends on a failed read too.
                    client.disconnect();
                    // connect will not start a new binding from state 6 until something such as
                    // RetryTask resets state to 0.
                    client.state = 6;
                }

                break;
            default:
                SubscriptionHolder manager = (HomeHeaderEventHandler) target;

                ApiResponse response;
                {
                    // Wallet info (10003) and the first page of announcements (10101)
                    BaseRequest.RequestBuilder builder = PagedRequest.create();
                    builder.request.method = 1;
                    builder.setCommand(10003);
                    // Paging values are attached to command 10101 only: page 1 with 30 items per
                    // page.
                    builder.addParam(10101, "page", 1);
                    builder.addParam(10101, "pagesize", 30);
                    ApiRequest apiRequest = new ApiRequest();
                    apiRequest.request = builder.request;
                    // A fresh ApiRequest may have no map yet. Each of these checks creates one
                    // only when it is absent, so entries added earlier survive.
                    if (apiRequest.responseTypes == null) {
                        apiRequest.responseTypes = new SparseArray<>();
                    }
                    apiRequest.responseTypes.put(10003, WalletInfo.class);
                    ParamList paramList = new ParamList(new Type[]{Announcement.class});
                    if (apiRequest.responseTypes == null) {
                        apiRequest.responseTypes = new SparseArray<>();
                    }
                    apiRequest.responseTypes.put(10101, paramList);
                    if (apiRequest.request == null) {
                        apiRequest.request = new BaseRequest();
                    }
                    if (apiRequest.responseTypes == null) {
                        apiRequest.responseTypes = new SparseArray<>();
                    }

                    // The response is returned directly, so the request completes on this thread
                    // before any record is built.
                    response = apiRequest.execute();
                }

                if (response.isSuccess()) {
                    ItemListRecord record = new ItemListRecord();
                    record.success = true;
                    // Each command is checked on its own, and a successful call can still carry a
                    // message. If both commands are missing, record.message ends up holding the
                    // 10101 message because it is written last.
                    if (response.contains(10003)) {
                        WalletInfo wallet = (WalletInfo) response.getResult(10003);
                        if (wallet != null) {
                            // Account assets update only for a non-null wallet, but record.value
                            // is set either way.
                            AppConfig.setAccountAssets(wallet);
                        }
                        record.value = wallet;
                    }  else {
                        record.message = response.getMessage(10003);
                    }
                    if (response.contains(10101)) {
                        ItemsResponse responseBody = (ItemsResponse) response.getResult(10101);
                        record.items = responseBody.items;
                    }  else {
                        record.message = response.getMessage(10101);
                    }
                    manager.notifyResult(record);
                } else {
                    // When the whole call fails, the record carries the overall message instead
                    // of per-command values.
                    BaseRecord<WalletInfo> error = new ItemListRecord();
                    error.setError(response.getMessage());
                    manager.notifyResult(error);
                }

        }
    }
}
