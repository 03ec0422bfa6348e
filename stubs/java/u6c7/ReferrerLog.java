package u6c7;

import android.util.Log;

/**
 * Stand-in for the Play install-referrer library's logger.
 */
public final class ReferrerLog {

    public static void info(String message) {
        Log.i("InstallReferrer", message);
    }

    public static void warn(String message) {
        Log.w("InstallReferrer", message);
    }
}
