package app.viewmodel2;

import app.contract.ResultHandler;
import app.priretia.model.WithdrawRecord;
import app.viewmodel.ListViewModel;

/**
 * Lists WithdrawRecord rows, with a separate String result for the page's title.
 */
public final class ProfileState extends ListViewModel<WithdrawRecord> {

    public final ResultHandler<String> titleData = new ResultHandler<>();

}
