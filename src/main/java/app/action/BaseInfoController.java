/*
 * Presenter over an AccountData model: it turns ReportItem results into either a dispatched action
 * or a toast, republishes the stored base info when the base-info change event fires, and forwards
 * holders to the view. EventBus registration happens in the constructor.
 */
package app.action;

import app.contract.Holder;

import app.contract.Model;

import app.contract.Result;

import app.injection.AppConfig;

import app.model2.UserInfo;

import app.presenter.ModelPresenter;

import app.viewmodel2.AccountData;

import app.viewmodel2.Report;

import app.event.EventBus;

import app.dispatch.ActionDispatcher;

import app.toast.ToastHelper;

public final class BaseInfoController extends ModelPresenter {
    @Override
    public final Model createModel() {
        return new AccountData();
    }

    public BaseInfoController() {
        EventBus.register(this, "GlobalTarget_TARGET_BASE_INFO_CHANGE");
    }

    @Override
    public final void onResult(Result result) {
        if (result instanceof Report.ReportItem) {
            Report.ReportItem item = (Report.ReportItem) result;
            ActionResultHandler.ActionResult resultDetail = item.value;
            // All three must hold to dispatch; for example, a successful item whose ActionResult
            // lacks an actionObject falls to the toast with the item's message.
            if (item.success && resultDetail != null && resultDetail.actionObject != null) {
                ActionDispatcher.dispatch(resultDetail.actionObject);
            } else {
                ToastHelper.show(item.message);
            }
        }
    }

    @Override
    public final void onEvent(String event, Object... extras) {
        if ("GlobalTarget_TARGET_BASE_INFO_CHANGE".endsWith(event)) {
            // The extras must be present and non-empty, but their contents are unused; the
            // published value is always read from AppConfig.baseInfo.
            if (extras != null && extras.length != 0) {
                UserInfo baseInfo = AppConfig.baseInfo;
                if (baseInfo == null) {
                    return;
                }
                ((AccountData)this.model).baseInfoData.publish(baseInfo);
            }
        }
    }

    @Override
    public final void dispatch(Holder holder) {
        dispatchToView(holder);
    }
}
