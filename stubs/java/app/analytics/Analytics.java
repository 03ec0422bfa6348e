package app.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK: it only logs each event.
 */
public final class Analytics {

    public static void logEvent(String event) {
        Log.i("Analytics", event);
    }
}
