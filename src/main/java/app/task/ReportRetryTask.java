/*
 * Sends one tracking event through TrackingManager.reportEvent, trying up to three times with a
 * two-second pause. After the last failure the event is dropped and nothing records it.
 */
package app.task;

public final class ReportRetryTask implements Runnable {
    public final String type;
    public final int[] dataIds;
    public final int time;
    public final String remark;

    public ReportRetryTask(final String type, final int[] ids, final int time, final String remark) {
        this.type = type;
        this.dataIds = ids;
        this.time = time;
        this.remark = remark;
    }

    @Override
    public void run() {
        for (int i = 3; i > 0; i--) {
            if (TrackingManager.reportEvent(type, dataIds, time, remark)) {
                break;
            }
            // An interrupt is only printed and does not stop the remaining attempts.
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // 上报失败就放弃
    }
}
