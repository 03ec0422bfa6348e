/*
 * List model over InviteIncome rows with five more ResultHandlers, one for each separate result,
 * so each can be posted on its own.
 */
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
 * userData holds UserInfo, configData ConfigInfo, incomeSummaryData IncomeSummary and
 * incomeMoneyData IncomeMoney.
 */
public final class SettingsState extends ListViewModel<InviteIncome> {

    /**
     * groupsData posts a whole List of InviteIncome as a single value, apart from the model's own
     * InviteIncome rows.
     */
    public final ResultHandler<List<InviteIncome>> groupsData = new ResultHandler<>();

    public final ResultHandler<UserInfo> userData = new ResultHandler<>();

    public final ResultHandler<ConfigInfo> configData = new ResultHandler<>();

    public final ResultHandler<IncomeSummary> incomeSummaryData = new ResultHandler<>();

    public final ResultHandler<IncomeMoney> incomeMoneyData = new ResultHandler<>();

}
