/*
 * Extends a TaskDetail list view model with three ResultHandler channels, two carrying strings and
 * one an integer, each created with the instance.
 */
package app.model3;

import app.contract.ResultHandler;
import app.priretia.model.TaskDetail;
import app.viewmodel.ListViewModel;

public final class ProfileViewModel extends ListViewModel<TaskDetail> {

    public final ResultHandler<String> iconData = new ResultHandler<>();
    public final ResultHandler<String> titleData = new ResultHandler<>();
    public final ResultHandler<Integer> countdownData = new ResultHandler<>();
}
