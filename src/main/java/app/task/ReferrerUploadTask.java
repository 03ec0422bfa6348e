/*
 * Reports install referrer data as a "referrer_info" event, trying up to five times two seconds
 * apart. On success it sets SP_IS_UPLOAD_REFERRER to true in ReferrerStore.
 */
package app.task;

import app.referrer.install.ReferrerStore;

public final class ReferrerUploadTask implements Runnable {
    public final String type;
    public final int[] dataIds;
    public final int time;
    public final String params;

    public ReferrerUploadTask(final int[] ids, final String params) {
        this.type = "referrer_info";
        this.dataIds = ids;
        // With a time of -1, reportEvent leaves out the time parameter, because it only sends
        // times above zero.
        this.time = -1;
        this.params = params;
    }

    @Override
    public void run() {
        for (int i = 5; i > 0; i--) {
            boolean success = TrackingManager.reportEvent(type, dataIds, time, params);
            if (success) {
                if ("referrer_info".equals(type)) {
                    ReferrerStore.getInstance().putBoolean("SP_IS_UPLOAD_REFERRER", true);
                }
                break;
            }
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
