/*
 * Receives every result InviteLoader posts. The list base handles the pages, then each successful
 * record is routed by its class to one publisher on SettingsState. The income records publish only
 * when their increase is positive.
 */
package presenter;

import java.util.List;

import app.base.BaseRecord;
import app.contract.Result;
import app.list.presenter.PagedListPresenter;
import app.model2.ConfigInfo;
import app.model2.UserInfo;
import app.priretia.model.IncomeMoney;
import app.priretia.model.IncomeSummary;
import app.priretia.model.InviteIncome;
import app.viewmodel2.Listing;
import app.viewmodel2.SettingsState;

/**
 * Feeds SettingsState from InviteLoader: the pages through the list base, the rest of the records
 * into their own handlers. Failed records change nothing on screen.
 */
public final class InviteModel extends PagedListPresenter<InviteIncome, SettingsState> {

    @Override
    @SuppressWarnings("unchecked")
    public final void onResult(Result<?> result) {
        // super runs first for every result, failed ones and pages included, before the filter
        // below.
        super.onResult(result);
        if (!(result instanceof BaseRecord) || !((BaseRecord<?>) result).success) {
            return;
        }
        if (result instanceof Listing.GroupedListing) {
            model.groupsData.publish((List<InviteIncome>) result.value);
        } else if (result instanceof Listing.UserInfoListing) {
            model.userData.publish((UserInfo) result.value);
        } else if (result instanceof Listing.ConfigInfoListing) {
            model.configData.publish((ConfigInfo) result.value);
        } else if (result instanceof IncomeRecord.SummaryRecord) {
            // A popup is due only when income came in since the last one shown.
            IncomeSummary summary = (IncomeSummary) result.value;
            // A null body, or an addIncome of zero or less, publishes nothing.
            if (summary != null && summary.addIncome > 0) {
                model.incomeSummaryData.publish(summary);
            }
        } else if (result instanceof IncomeRecord.MoneyRecord) {
            IncomeMoney money = (IncomeMoney) result.value;
            // Money follows the same rule: addIncomeMoney must exceed 0, so 0.5 publishes and 0
            // does not.
            if (money != null && money.addIncomeMoney > 0) {
                model.incomeMoneyData.publish(money);
            }
        }
    }

    @Override
    public final SettingsState createModel() {
        return new SettingsState();
    }
}
