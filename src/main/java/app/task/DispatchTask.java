/*
 * Runs one of two jobs chosen by mode, reading payload as the matching type. Mode 0 treats payload
 * as an int array of shown ids and queues the new ones into TrackingManager's pending list, the
 * same work ShowIdsTask does for a List. Any other mode treats payload as an InfoUpdateCallback
 * and switches its owner's views by the message's line count.
 */
package app.task;

import android.view.View;

import app.webdialog.InfoUpdateCallback;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final Object payload;

    public DispatchTask(Object payload, int mode) {
        this.mode = mode;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                int[] ids = (int[]) payload;
                // Holding the pendingShowIds lock keeps the check-then-add and flushShowIds from
                // interleaving with other tasks on the same list. A null or empty array forces out
                // whatever is already pending.
                synchronized (TrackingManager.pendingShowIds) {
                    if (ids == null || ids.length == 0) {
                        TrackingManager.flushShowIds(true);
                    } else {
                        for (int id : ids) {
                            if (!TrackingManager.pendingShowIds.contains(id)
                                    && !TrackingManager.reportedShowIds.contains(id)) {
                                TrackingManager.pendingShowIds.add(id);
                            }
                        }
                        TrackingManager.flushShowIds(false);
                    }
                    break;
                }
            }
            default: {
                InfoUpdateCallback callback = (InfoUpdateCallback) payload;
                // A one-line message shows the icon, message and button and hides extraText. Two
                // or more lines make those three INVISIBLE, which keeps their space, and show
                // extraText.
                if (callback.owner.viewBinding.messageText.getLineCount() < 2) {
                    callback.owner.viewBinding.iconView.setVisibility(View.VISIBLE);
                    callback.owner.viewBinding.messageText.setVisibility(View.VISIBLE);
                    callback.owner.viewBinding.buttonView.setVisibility(View.VISIBLE);
                    callback.owner.viewBinding.extraText.setVisibility(View.GONE);
                } else {
                    callback.owner.viewBinding.iconView.setVisibility(View.INVISIBLE);
                    callback.owner.viewBinding.messageText.setVisibility(View.INVISIBLE);
                    callback.owner.viewBinding.buttonView.setVisibility(View.INVISIBLE);
                    callback.owner.viewBinding.extraText.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
