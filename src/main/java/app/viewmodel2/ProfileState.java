package app.viewmodel2;

import app.contract.ResultHandler;
import app.priretia.model.WithdrawRecord;
import app.viewmodel.ListViewModel;

/**
 * Lists WithdrawRecord rows, with a separate String result for a name.
 */
public final class ProfileState extends ListViewModel<WithdrawRecord> {

    public final ResultHandler<String> nameData = new ResultHandler<>();

}
