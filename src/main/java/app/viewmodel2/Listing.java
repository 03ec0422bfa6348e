/*
 * BaseRecord subclass with one final variant for each of three payloads: a list of InviteIncome,
 * ConfigInfo and UserInfo.
 */
package app.viewmodel2;

import java.util.List;

import app.base.BaseRecord;
import app.priretia.model.InviteIncome;
import app.model2.ConfigInfo;
import app.model2.UserInfo;

public class Listing<M> extends BaseRecord<M> {

    public static final class GroupedListing extends Listing<List<InviteIncome>> {

    }

    public static final class ConfigInfoListing extends Listing<ConfigInfo> {

    }

    public static final class UserInfoListing extends Listing<UserInfo> {

    }

}
