package app.analytics;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's event logger instance: it only logs each event.
 */
public final class AnalyticsEvents {

    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    public void trackEvent(String event) {
        Log.i("Analytics", event);
    }
}
