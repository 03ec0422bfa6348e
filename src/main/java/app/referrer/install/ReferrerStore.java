/*
 * Process-wide preferences store named "referrer". It holds the serialized referrer under SP_DATA,
 * next to the SP_HAS_DATA flag written by InstallReferrerClient.
 */
package app.referrer.install;

import android.annotation.SuppressLint;
import android.content.Context;

import json.JsonSerializer;
import u758.ReferrerDetails;
import app.AppContext;
import app.prefs.BasePrefsStore;

public final class ReferrerStore extends BasePrefsStore {
    @SuppressLint("StaticFieldLeak")
    public static volatile ReferrerStore instance;
    public ReferrerStore(Context context) {
        super(context, "referrer");
    }

    /**
     * The whole method is synchronized, so at most one instance is created; it uses the
     * application context from AppContext.
     */
    public static synchronized ReferrerStore getInstance() {
        if (instance == null) {
            Context context = AppContext.context;
            instance = new ReferrerStore(context);
        }
        return instance;
    }

    public final ReferrerDetails loadReferrerData() {
        ReferrerDetails referrerDetails;
        {
            try {
                // An absent SP_DATA reads as an empty string. Any read or parse exception makes
                // the method return null, so callers must handle null.
                String json = getString("SP_DATA", "");
                referrerDetails = new JsonSerializer().fromJson(json, ReferrerDetails.class);
            } catch (Exception e) {
                e.printStackTrace();
                referrerDetails = null;
            }
        }
        return referrerDetails;
    }
}
