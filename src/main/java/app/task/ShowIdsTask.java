/*
 * Adds a list of shown ids to TrackingManager's pending list and asks it to flush, under the same
 * lock and rules as DispatchTask's mode 0.
 */
package app.task;

import java.util.List;

public final class ShowIdsTask implements Runnable {
    public final List ids;

    public ShowIdsTask(final List idsList) {
        this.ids = idsList;
    }

    @Override
    public void run() {
        synchronized (TrackingManager.pendingShowIds) {
            if (ids == null || ids.size() == 0) {
                TrackingManager.flushShowIds(true);
            } else {
                for (Object idObj : ids) {
                    // Each element must be an Integer. Duplicates and ids already pending or
                    // already reported are skipped.
                    int id = (Integer) idObj;
                    if (!TrackingManager.pendingShowIds.contains(id) && !TrackingManager.reportedShowIds.contains(id)) {
                        TrackingManager.pendingShowIds.add(id);
                    }
                }
                TrackingManager.flushShowIds(false);
            }
        }
    }
}
