/*
 * Batches offer tracking events and sends them on a shared pool of five threads. ShowIdsTask and
 * DispatchTask add shown ids to pendingShowIds while holding its lock, then call flushShowIds. A
 * flush moves the ids into reportedShowIds, so those callers never queue an id twice while the
 * process lives, and it enqueues an "offer_show" report. Every report runs as a ReportRetryTask
 * that calls reportEvent, which builds a command 10602 request and returns whether it succeeded.
 */
package app.task;

import android.text.TextUtils;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.analytics.Analytics;
import network.BaseRequest;
import network.ApiRequest;
import app.injection.AppConfig;
import json.JsonSerializer;
import app.model2.ConfigInfo;
import app.referrer.request.PagedRequest;

public final class TrackingManager {

    public static final ArrayList<Integer> pendingShowIds = new ArrayList<>();
    public static final ArrayList<Integer> reportedShowIds = new ArrayList<>();
    private static final int SHOW_BATCH_SIZE = 20;
    private static final long SHOW_BATCH_DELAY_MS = 3000;
    public static final JsonSerializer serializer = new JsonSerializer();
    /**
     * -1 means no batch timer has started yet. The first flushShowIds call sets the timer to the
     * current time.
     */
    public static long lastFlushTime = -1L;
    public static final ExecutorService executor = Executors.newFixedThreadPool(5);

    public static void reportOfferClick(int offerId) {
        Analytics.logEvent("offer_click");
        enqueueReport("offer_click", new int[]{offerId}, -1);
    }
    /**
     * A flush happens when forced, when more than 20 ids are waiting, or when at least 3000 ms
     * have passed since the last flush. The time is checked only when this method is called. For
     * example, 5 ids pending 1 s after a flush stay queued, but a 21st id or a call after the 3 s
     * mark sends them all.
     */
    public static void flushShowIds(boolean force) {
        if (lastFlushTime == -1L) {
            lastFlushTime = System.currentTimeMillis();
        }
        if (pendingShowIds.size() <= 0) return;
        boolean shouldFlush = force
                || pendingShowIds.size() > SHOW_BATCH_SIZE
                || System.currentTimeMillis() - lastFlushTime >= SHOW_BATCH_DELAY_MS;
        if (shouldFlush) {
            int count = pendingShowIds.size();
            int[] ids = new int[count];
            for (int i = 0; i < count; i++) {
                ids[i] = pendingShowIds.get(i).intValue();
            }
            // Ids move to reportedShowIds before the send runs, so a report that finally fails is
            // not picked up again by a later flush.
            reportedShowIds.addAll(pendingShowIds);
            pendingShowIds.clear();
            lastFlushTime = System.currentTimeMillis();
            enqueueReport("offer_show", ids, -1);
        }
    }

    public static boolean reportEvent(final String type, final int[] dataIds, final int time, final String remark) {
        // Without a device id, nothing is sent and the call counts as a failure, so retry tasks
        // use up their attempts.
        if (TextUtils.isEmpty(AppConfig.deviceId)) {
            return false;
        }
        BaseRequest.RequestBuilder builder = PagedRequest.create();
        builder.request.method = 1;
        builder.addParam(10602, "type", type);
        if (dataIds != null && dataIds.length > 0) {
            // The ids are sent as a JSON array string under data_id.
            builder.addParam(10602, "data_id", serializer.toJson(dataIds));
        }
        if (time > 0) {
            builder.addParam(10602, "time", time);
        }
        if (!TextUtils.isEmpty(remark)) {
            builder.addParam(10602, "remark", remark);
        }
        ApiRequest request = new ApiRequest();
        request.request = builder.request;
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        request.responseTypes.put(10602, ConfigInfo.class);
        if (request.request == null) {
            request.request = new BaseRequest();
        }
        if (request.responseTypes == null) {
            request.responseTypes = new SparseArray<>();
        }
        return request.execute().isSuccess();
    }
    public static void submit(Runnable task) {
        executor.execute(task);
    }

    public static void enqueueReport(final String type, final int[] dataIds, final int time) {
        submit(new ReportRetryTask(type, dataIds, time, ""));
    }

    public static final class TrackedItem {
        public final int id;
        public final long createdAt;
        public boolean reported = false;

        public TrackedItem(int id) {
            this.id = id;
            this.createdAt = System.currentTimeMillis();
        }
    }
}
