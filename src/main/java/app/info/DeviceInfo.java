/*
 * Joins four Build values with commas once, when the class loads, e.g. maker,model,release,sdk;
 * getInfo returns that same string.
 */
package app.info;

import android.os.Build;

/**
 * A short description of the device: maker, model, Android release and SDK level.
 */
public final class DeviceInfo {

    public static final String summary = Build.MANUFACTURER + "," + Build.MODEL + ","
            + Build.VERSION.RELEASE + "," + Build.VERSION.SDK_INT;

    public static String getInfo() {
        return summary;
    }
}
