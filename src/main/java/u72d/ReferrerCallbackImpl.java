/*
 * Runs when the referrer arrives and queues an upload task on TrackingManager, with the details as
 * JSON.
 */
package u72d;

import app.referrer.install.ReferrerStore;
import app.task.ReferrerUploadTask;
import app.task.TrackingManager;
import json.JsonSerializer;
import u758.ReferrerDetails;
import u759.ReferrerCallback;

/**
 * Reports the install referrer to the server once ("referrer_info").
 */
public final class ReferrerCallbackImpl implements ReferrerCallback {

    @Override
    public void onReferrer(ReferrerDetails details) {
        // Nothing is sent when details are null or when the stored upload flag is already true.
        if (details != null && !ReferrerStore.getInstance().getPreferences().getBoolean("SP_IS_UPLOAD_REFERRER", false)) {
            TrackingManager.submit(new ReferrerUploadTask(new int[0], new JsonSerializer().toJson(details)));
        }
    }
}
