/*
 * Loads withdrawal records ten at a time with command 10004. It also posts the response's title as
 * a StringValueHolder result, which DetailModel publishes to ProfileState.titleData.
 */
package app.presenter2;

import app.contract.Holder;
import network.ApiResponse;
import app.network.ItemsResponse;
import app.referrer.params.ApiCall;
import app.base.BaseRecord;
import app.viewmodel2.ValueHolder;
import app.payout.TitleInfo;
import app.priretia.model.WithdrawRecord;

public final class DetailLoader extends app.list.presenter.PageLoader<WithdrawRecord> {
    @Override
    public final ItemsResponse<WithdrawRecord> loadPage(int page, String lastId) {
        ApiCall call = new ApiCall(10004, TitleInfo.class);
        // Ten records per page, with page and lastId.
        call.pageParams(10004, page, 10, lastId);
        ApiResponse response = call.send();
        BaseRecord state = new ValueHolder.StringValueHolder();
        TitleInfo titleInfo = (TitleInfo) response.getData();
        // The title result is an error when the call fails or returns no data.
        if (response.isSuccess() && titleInfo != null) {
            state.message = response.getMessage();
            state.setValue(titleInfo.title);
        } else {
            state.setError(response.getMessage());
        }
        notifyResult(state);
        // On success the TitleInfo itself serves as the page. On failure an empty ItemsResponse is
        // returned instead of null.
        return response.isSuccess() ? (TitleInfo) response.getData() : new ItemsResponse<>();
    }

    @Override
    public final void dispatch(Holder<?> holder) {
        super.dispatch(holder);
    }
}
