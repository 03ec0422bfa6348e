/*
 * Static reads of Build constants, display metrics and telephony; nothing is cached, so each call
 * asks the platform again.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

/**
 * Facts about the device's hardware.
 */
public final class DeviceUtils {

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The phone's IMEI, or "" where the app may not read it.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws SecurityException when the phone-state permission is missing, and
            // the catch turns that into ""; a null manager or id also gives "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    /**
     * The maker, model and Android release, as "maker model release".
     */
    public static String getBuildInfo() {
        // The parts are joined by single spaces, so a maker or model that itself contains spaces
        // cannot be split apart again.
        return Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.RELEASE;
    }

    /**
     * The screen density in dots per inch.
     */
    public static int getDensityDpi(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // For example, 480 on a screen where one dp is three pixels.
        return metrics.densityDpi;
    }
}
