/*
 * Runnable that performs one blocking API call, copies the returned ActionResult into a
 * Report.ReportItem, and hands that item to the owning ActionResultHandler.
 */
package app.action;

import java.util.Objects;

import app.referrer.params.ApiCall;

import app.viewmodel2.Report;

import network.ApiResponse;

import app.base.BaseRecord;

public final class ActionRefreshTask implements Runnable {
    public final ActionResultHandler owner;

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        // Runs synchronously inside run(); ActionResultHandler posts this task to AppExecutor.
        ApiResponse resp =
                new ApiCall(10609, ActionResultHandler.ActionResult.class).send();
        BaseRecord result = new Report.ReportItem();
        ActionResultHandler.ActionResult resultDetail = (ActionResultHandler.ActionResult) resp.getData();
        // Data counts only when the response also reports success; otherwise success is cleared,
        // but the message is still copied below so failures reach BaseInfoController's toast.
        if (resultDetail != null && resp.isSuccess()) {
            result.setValue(resultDetail);
        } else {
            result.success = false;
        }
        result.message = resp.getMessage();
        owner.notifyResult(result);
    }

    public ActionRefreshTask(ActionResultHandler handler) {
        this.owner = handler;
    }
}
