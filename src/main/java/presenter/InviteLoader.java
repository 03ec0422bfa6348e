/*
 * Builds one PagedRequest per page, records in responseTypes how each command's answer is to be
 * read, and posts it through ApiRequest. On the first page it also stores any fresh user and
 * config in AppConfig. It then pushes five records through notifyResult for InviteModel, before
 * the list page itself goes back to the list base. Commands reach the server in the order they are
 * first added here.
 */
package presenter;

import android.content.SharedPreferences;
import android.util.SparseArray;

import java.util.List;

import app.base.BaseRecord;
import app.holder.ValueHolder;
import app.injection.AppConfig;
import app.invite.InviteInfoStore;
import app.model2.ConfigInfo;
import app.model2.UserInfo;
import app.network.ItemsResponse;
import app.priretia.model.IncomeMoney;
import app.priretia.model.IncomeSummary;
import app.priretia.model.InviteIncome;
import app.referrer.request.PagedRequest;
import app.util.ParamEncoder;
import app.viewmodel2.Listing;
import network.ApiRequest;
import network.ApiResponse;

/**
 * Loads the invite list (10701). The first page goes in one batched request with the user (10002),
 * the top three (10702), the income since the last shown one (10703 in coins, 10704 in money) and
 * the config (10608), each posted as its own record before the page is returned; later pages ask
 * for 10701 alone.
 */
public final class InviteLoader extends app.list.presenter.PageLoader<InviteIncome> {

    public static final int CMD_LIST = 10701;
    public static final int CMD_TOP = 10702;
    public static final int CMD_INCOME = 10703;
    public static final int CMD_INCOME_MONEY = 10704;

    @Override
    public final ItemsResponse<InviteIncome> loadPage(int page, String lastId) {
        PagedRequest.PagedRequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        // Maps each command number to the type its answer is read as.
        request.responseTypes = new SparseArray<>();
        final boolean first = page == 1;
        final UserInfo user = AppConfig.baseInfo;
        // The user comes first, as the server runs the commands in order on the logged-in user.
        if (first && user != null && user.token != null) {
            builder.addParam(10002, "token", ParamEncoder.encodeParam(user.token));
            request.responseTypes.put(10002, UserInfo.class);
        }
        builder.pageParams(CMD_LIST, page, 20, lastId);
        // An anonymous ValueHolder subclass, so the full generic type survives erasure.
        request.responseTypes.put(CMD_LIST, new ValueHolder<ItemsResponse<InviteIncome>>() {}.type);
        if (first) {
            // The income last shown is kept by IncomeObserver and RewardObserver; the server
            // answers how much came in since.
            SharedPreferences prefs = InviteInfoStore.getInstance().getPreferences();
            // 10702 takes no params; setCommand alone still sends it with its "cmd".
            builder.setCommand(CMD_TOP);
            request.responseTypes.put(CMD_TOP, new ValueHolder<List<InviteIncome>>() {}.type);
            // With nothing stored, the default 0 is sent; coins go as an int and money as a float.
            builder.addParam(CMD_INCOME, "last_income", prefs.getInt("LAST_INVITATION_INCOME", 0));
            request.responseTypes.put(CMD_INCOME, IncomeSummary.class);
            builder.addParam(CMD_INCOME_MONEY, "last_income_money", prefs.getFloat("LAST_INVITATION_INCOME_MONEY", 0f));
            request.responseTypes.put(CMD_INCOME_MONEY, IncomeMoney.class);
            builder.setCommand(10608);
            request.responseTypes.put(10608, ConfigInfo.class);
        }
        ApiResponse response = request.execute();
        // AppConfig is updated before any record goes out, so the user and config records below
        // carry the fresh copy whenever one came back.
        if (first) {
            UserInfo freshUser = (UserInfo) response.getResult(10002);
            if (freshUser != null) {
                AppConfig.setBaseInfo(freshUser);
            }
            ConfigInfo config = (ConfigInfo) response.getResult(10608);
            if (config != null) {
                AppConfig.setAccountInfo(config);
            }
            // Without a fresh copy the stored user and config are shown.
            BaseRecord userRecord = new Listing.UserInfoListing();
            userRecord.setValue(AppConfig.baseInfo);
            notifyResult(userRecord);
            BaseRecord configRecord = new Listing.ConfigInfoListing();
            configRecord.setValue(AppConfig.accountInfo);
            notifyResult(configRecord);
            // Each of these is posted even when its command failed; in that case it is the error
            // record built by record().
            notifyResult(record(new Listing.GroupedListing(), response, CMD_TOP));
            notifyResult(record(new IncomeRecord.SummaryRecord(), response, CMD_INCOME));
            notifyResult(record(new IncomeRecord.MoneyRecord(), response, CMD_INCOME_MONEY));
        }
        // A failed page is null, which the list shows as a failure it can ask again for.
        return (ItemsResponse<InviteIncome>) response.getResult(CMD_LIST);
    }

    /**
     * The command's data, or its message as an error when it failed.
     */
    @SuppressWarnings("unchecked")
    private static BaseRecord record(BaseRecord record, ApiResponse response, int cmd) {
        // A null result is taken as failure; the command's own message is then preferred, with the
        // whole response's message as the fallback when the command has none.
        Object data = response.getResult(cmd);
        if (data != null) {
            record.setValue(data);
            record.message = response.getMessage(cmd);
        } else {
            record.setError(response.getMessage(cmd) != null ? response.getMessage(cmd) : response.getMessage());
        }
        return record;
    }
}
