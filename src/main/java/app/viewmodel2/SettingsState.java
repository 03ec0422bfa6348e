package app.viewmodel2;

import java.util.List;

import app.contract.ResultHandler;
import app.priretia.model.IncomeMoney;
import app.priretia.model.IncomeSummary;
import app.priretia.model.InviteIncome;
import app.model2.ConfigInfo;
import app.model2.UserInfo;
import app.viewmodel.ListViewModel;

/**
 * Go by the types: ticketData holds UserInfo, contactData ConfigInfo, addressData IncomeSummary
 * and paymentData IncomeMoney.
 */
public final class SettingsState extends ListViewModel<InviteIncome> {

    public final ResultHandler<List<InviteIncome>> groupsData = new ResultHandler<>();

    public final ResultHandler<UserInfo> ticketData = new ResultHandler<>();

    public final ResultHandler<ConfigInfo> contactData = new ResultHandler<>();

    public final ResultHandler<IncomeSummary> addressData = new ResultHandler<>();

    public final ResultHandler<IncomeMoney> paymentData = new ResultHandler<>();

}
