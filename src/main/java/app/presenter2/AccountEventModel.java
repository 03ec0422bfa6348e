/*
 * Presenter for the withdraw screen that turns loader results and global events into WithdrawState
 * updates. onResult publishes the account details, the bank list and the outcome of a withdraw.
 * dispatch turns a WithdrawClick into a StringWrapper holding the amount, which is the holder type
 * PageLoader.dispatch turns into a withdraw call. onEvent republishes the wallet or the bank
 * account from AppConfig when the asset or base info events arrive.
 */
package app.presenter2;


import app.injection.AppConfig;
import app.holder.ViewActions;
import app.holder.Wrapper;
import app.list.presenter.PagedListPresenter;
import app.event.EventBus;
import app.base.BaseRecord;
import app.viewmodel2.BaseState;
import app.viewmodel2.WithdrawState;
import app.analytics.Analytics;
import app.contract.Holder;
import app.contract.Result;
import app.contract.Model;
import app.model2.WalletInfo;
import app.model2.UserInfo;

public final class AccountEventModel extends PagedListPresenter {
    /**
     * Registering here makes onEvent receive both event names for this presenter's lifetime.
     */
    public AccountEventModel() {
        EventBus.register(this, "GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE");
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");
    }

    @Override
    public final void onResult(Result result) {
        super.onResult(result);
        if (result instanceof BaseState.AccountDetails) {
            BaseState.AccountDetails details = (BaseState.AccountDetails) result;
            ((WithdrawState) this.model).walletData.publish(details.value);
            ((WithdrawState) this.model).ifscUrl.publish(details.ifscUrl);
            ((WithdrawState) this.model).desc.publish(details.desc);
            ((WithdrawState) this.model).withdrawTips.publish(details.withdrawTips);
            // Before the base info is loaded there is no account to show, as on the event path.
            if (AppConfig.baseInfo != null) {
                ((WithdrawState) this.model).bankAccount.publish(AppConfig.baseInfo.bankAccount);
            }
        } else if (result instanceof BaseState.ListBaseState) {
            ((WithdrawState) this.model).bankList.publish(((BaseState.ListBaseState) result).value);
        } else if (result instanceof BaseState.StringBaseState) {
            // A success logs the analytics event and publishes hintText. The return keeps the
            // failure branch's noticeText from also being published.
            BaseRecord state = (BaseState.StringBaseState) result;
            if (state.success) {
                Analytics.logEvent("withdraw_summit");
                ((WithdrawState) this.model).hintText.publish(state.message);
                return;
            }
            ((WithdrawState) this.model).noticeText.publish(state.message);
        }
    }

    @Override
    public final void dispatch(Holder holder) {
        super.dispatch(holder);
        if (holder instanceof ViewActions.WithdrawClick) {
            int amount = ((ViewActions.WithdrawClick) holder).amount;
            Wrapper.StringWrapper request = new Wrapper.StringWrapper();
            request.count = amount;
            dispatchToView(request);
        }
    }

    @Override
    public final void onEvent(String eventName, Object... args) {
        // The constant is the receiver, so this matches when eventName is the full name or a
        // suffix of it.
        if ("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE".endsWith(eventName)) {
            // Events without arguments are ignored; the value itself is read from AppConfig,
            // not from args.
            if (args == null || args.length == 0) {
                return;
            }
            WalletInfo wallet = AppConfig.accountAssets;
            ((WithdrawState) this.model).walletData.publish(wallet);
        } else if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(eventName) && args != null && args.length != 0) {
            UserInfo userInfo = AppConfig.baseInfo;
            if (userInfo == null) {
                return;
            }
            ((WithdrawState) this.model).bankAccount.publish(userInfo.bankAccount);
        }
    }

    @Override
    public final Model createModel() {
        // Every cast of this.model to WithdrawState in this class relies on this factory method.
        return new WithdrawState();
    }
}
