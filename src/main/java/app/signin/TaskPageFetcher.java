/*
 * Loads pages of TaskDetail for whichever command it was built with, and saves each loaded item to
 * TaskStore before returning the page unchanged.
 */
package app.signin;

import app.priretia.model.TaskDetail;
import app.list.presenter.PageLoader;
import app.list.view.ParcelListPageLoader;
import app.network.ItemsResponse;
import store.TaskStore;

public final class TaskPageFetcher extends PageLoader<TaskDetail> {
    public final int code;

    public TaskPageFetcher(int code) {
        this.code = code;
    }

    @Override
    public ItemsResponse<TaskDetail> loadPage(int page, String payload) {
        // Asks loadListResult for this command with the fixed value 10, plus the page and payload.
        // The result can be null.
        ItemsResponse<TaskDetail> response = ParcelListPageLoader.loadListResult(
                code, 10, page, payload, TaskDetail.class);
        // Null, itemless or empty pages skip saving and are returned as they are.
        if (response != null && response.items != null && !response.items.isEmpty()) {
            for (int i = 0; i < response.items.size(); i++) {
                // Each save has its own try, so one failing item is logged and the rest are still
                // saved. The page is returned either way.
                try {
                    TaskStore.save(response.items.get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return response;
    }
}
