package app.viewmodel2;

import app.contract.Model;
import app.contract.ResultHandler;
import app.model2.ConfigInfo;
import app.model2.UserInfo;

/**
 * baseInfoData carries UserInfo and configData ConfigInfo. Each is posted separately.
 */
public final class AccountData extends Model {

    public final ResultHandler<UserInfo> baseInfoData = new ResultHandler<>();

    public final ResultHandler<ConfigInfo> configData = new ResultHandler<>();

}
