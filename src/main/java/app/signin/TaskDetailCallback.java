/*
 * Presenter for a paged list that also shows header data. It builds a ProfileViewModel, lets the
 * paged list handle each result first, and then, for a PagedResult whose value is present,
 * publishes the module's icon, title and countdown to that model.
 */
package app.signin;

import app.contract.Model;
import app.contract.Result;
import app.list.presenter.PagedListPresenter;
import app.model3.ProfileViewModel;
import app.payout.ModuleInfo;
import app.viewmodel.PagedResult;

public final class TaskDetailCallback extends PagedListPresenter {

    @Override public Model createModel() {
        return new ProfileViewModel();
    }

    @Override public void onResult(Result result) {
        // The parent's handling runs first, so the list update happens before the header fields
        // change.
        super.onResult(result);
        ProfileViewModel model = (ProfileViewModel) this.model;
        // Results of other kinds, or a missing model, leave the header untouched.
        if (result instanceof PagedResult && model != null) {
            // The value is cast to ModuleInfo, the class TaskDetailFetcher registers for command
            // 10105.
            ModuleInfo info = (ModuleInfo) ((PagedResult) result).getValue();
            if (info != null) {
                model.iconData.publish(info.modIcon);
                model.titleData.publish(info.modTitle);
                model.countdownData.publish(info.countdown);
            }
        }
    }
}
