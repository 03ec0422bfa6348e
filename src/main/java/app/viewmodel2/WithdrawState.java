package app.viewmodel2;

import java.util.List;

import app.contract.ResultHandler;
import app.priretia.model.RewardItem;
import app.model2.WalletInfo;
import app.viewmodel.ListViewModel;

/**
 * Pages RewardItem rows. Each field is its own ResultHandler, so bank data, card fields, options
 * and texts update independently.
 */
public final class WithdrawState extends ListViewModel<RewardItem> {

    public final ResultHandler<WalletInfo> bankData = new ResultHandler<>();

    public final ResultHandler<String> cardNumber = new ResultHandler<>();

    public final ResultHandler<String> holderName = new ResultHandler<>();

    public final ResultHandler<String> branchName = new ResultHandler<>();

    public final ResultHandler<String> region = new ResultHandler<>();

    public final ResultHandler<List<String>> optionList = new ResultHandler<>();

    public final ResultHandler<String> hintText = new ResultHandler<>();

    public final ResultHandler<String> noticeText = new ResultHandler<>();

}
