package app.viewmodel2;

import java.util.List;

import app.contract.ResultHandler;
import app.priretia.model.RewardItem;
import app.model2.WalletInfo;
import app.viewmodel.ListViewModel;

/**
 * Pages RewardItem rows. Each field is its own ResultHandler, so the wallet, the page's texts, the
 * bank list and the messages update independently.
 */
public final class WithdrawState extends ListViewModel<RewardItem> {

    public final ResultHandler<WalletInfo> walletData = new ResultHandler<>();

    public final ResultHandler<String> ifscUrl = new ResultHandler<>();

    public final ResultHandler<String> desc = new ResultHandler<>();

    public final ResultHandler<String> withdrawTips = new ResultHandler<>();

    public final ResultHandler<String> bankAccount = new ResultHandler<>();

    public final ResultHandler<List<String>> bankList = new ResultHandler<>();

    public final ResultHandler<String> hintText = new ResultHandler<>();

    public final ResultHandler<String> noticeText = new ResultHandler<>();

}
