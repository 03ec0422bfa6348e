package app.viewmodel2;

import app.contract.Model;
import app.contract.ResultHandler;
import app.model2.ConfigInfo;
import app.model2.UserInfo;

/**
 * balanceData carries UserInfo and historyData ConfigInfo. Each is posted separately.
 */
public final class AccountData extends Model {

    public final ResultHandler<UserInfo> balanceData = new ResultHandler<>();

    public final ResultHandler<ConfigInfo> historyData = new ResultHandler<>();

}
