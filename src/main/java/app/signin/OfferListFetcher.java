/*
 * A paged loader for the offer list that also tracks which tasks have already been reported as
 * finished. loadPage fetches a page with call 10103 and then reconciles the static
 * CompletedCache.ids list with the JSON stored under TASK_COMPLETED_RECORD. It loads the list
 * once, prunes stale ids, logs newly finished tasks and writes the list back. Claims arrive
 * through dispatch and go to OfferClaimLoader, which reports back through notifyResult.
 */
package app.signin;

import app.analytics.Analytics;
import app.contract.Holder;
import app.priretia.model.AdTaskItem;
import app.invite.IntListHolder;
import app.invite.InviteInfoStore;
import app.list.presenter.PageLoader;
import app.list.view.ParcelListPageLoader;
import app.model3.TypedRecord;
import executor.AppExecutor;
import invitation.CompletedCache;
import java.util.ArrayList;
import json.JsonSerializer;
import app.network.ItemsResponse;

public final class OfferListFetcher extends PageLoader<AdTaskItem> {

    /**
     * The base loader handles the holder first. A CurrencyRecord also starts an OfferClaimLoader.
     */
    @Override public void dispatch(Holder<?> holder) {
        // super.dispatch runs before the claim is queued, so the base loader sees every holder,
        // CurrencyRecord included.
        super.dispatch(holder);
        if (holder instanceof TypedRecord.CurrencyRecord) {
            TypedRecord.CurrencyRecord event = (TypedRecord.CurrencyRecord) holder;
            AppExecutor.execute(new OfferClaimLoader(this, event));
        }
    }

    @Override public ItemsResponse<AdTaskItem> loadPage(int page, String payload) {
        ItemsResponse<AdTaskItem> response = ParcelListPageLoader.loadListResult(
                10103, 50, page, payload, AdTaskItem.class);
        // A null response or null items skips all cache work, and the response is returned as it
        // is.
        if (response != null && response.items != null) {
            // Ids are read from InviteInfoStore only while the static cache is empty. A missing
            // entry defaults to "[]", an empty list.
            if (CompletedCache.ids == null) {
                String json = InviteInfoStore.getInstance().getString("TASK_COMPLETED_RECORD", "[]");
                CompletedCache.ids = new JsonSerializer().fromJson(json, new IntListHolder().type);
            }
            // This covers a stored value that the serializer turns into null, so the later
            // contains and add calls never meet a null list.
            if (CompletedCache.ids == null) {
                CompletedCache.ids = new ArrayList<>();
            }
            // forget recorded ids whose task is no longer in the list, known only when the first
            // page is also the last
            if (CompletedCache.ids != null && page == 1 && response.pageStatus == 0) {
                // After a removal, i-- re-checks the same index, because the next id shifts into
                // slot i.
                for (int i = 0; i < CompletedCache.ids.size(); i++) {
                    // Example: ids [3, 7] with tasks {7}. At i=0, 3 is removed and i drops to -1.
                    // The loop then checks i=0 again, finds 7 and keeps it, so the list ends as
                    // [7].
                    boolean removed = true;
                    for (AdTaskItem task : response.items) {
                        // The Integer is unboxed, so this compares int values, not object
                        // identity.
                        if (task.taskId == (Integer) CompletedCache.ids.get(i)) {
                            removed = false;
                            break;
                        }
                    }
                    if (removed) {
                        CompletedCache.ids.remove(i);
                        i--;
                    }
                }
            }
            // report each finished task only once
            for (AdTaskItem task : response.items) {
                // adFinished == 1 marks a task as finished. Recording the id makes later pages
                // skip it, so the event is logged once per id.
                if (task.adFinished == 1 &&
                        !CompletedCache.ids.contains(task.taskId)) {
                    // The id is recorded before the next task is checked, so a second task with
                    // the same id on this page is not logged again.
                    CompletedCache.ids.add(Integer.valueOf(task.taskId));
                    Analytics.logEvent("offer_finish");
                }
            }
            // The updated list is saved under the same key it is read from.
            String content = new JsonSerializer().toJson(CompletedCache.ids);
            // The list is written after every page with items, even when nothing in it changed.
            InviteInfoStore.getInstance().putString("TASK_COMPLETED_RECORD", content);
        }
        // The cache work never alters the response; its items are returned unchanged.
        return response;
    }
}
