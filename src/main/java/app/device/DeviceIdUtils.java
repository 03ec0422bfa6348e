/*
 * Static helpers that read device and network state through the global AppContext.context, which
 * must be set before any call. getDeviceId prefers the system Android id. Without one, it falls
 * back to an id stored under DEVICE_ID in AppCoreCache, and the first time it creates and stores a
 * random UUID so later calls return the same value. The network helpers share activeNetwork, which
 * gives null when the connectivity service or an active network is absent.
 */
package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

import app.AppContext;
import app.config.AppCoreCache;
import app.injection.AppConfig;

/**
 * The device id, and the state of the device's network.
 */
public final class DeviceIdUtils {

    private static final String NO_PERMISSION = "unknown_no_permission";

    /**
     * The Android id, or a random id kept in the app's preferences where the device gives none.
     */
    public static String getDeviceId() {
        Context context = AppContext.context;
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(id)) {
            // Once stored, this id is returned on every later call, so a device without an Android
            // id keeps one stable id.
            id = AppCoreCache.getInstance().getString("DEVICE_ID", "");
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                AppCoreCache.getInstance().putString("DEVICE_ID", id);
            }
        }
        return id;
    }

    /**
     * True once AppConfig holds the device id.
     */
    public static boolean isReady() {
        return !TextUtils.isEmpty(AppConfig.deviceId);
    }

    public static boolean isNetworkAvailable() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * "wifi", "mobile", "none", or "unknown_no_permission" without ACCESS_NETWORK_STATE.
     */
    public static String getNetworkType() {
        // Checked first, because reading network info needs this permission.
        if (AppContext.context.checkCallingOrSelfPermission(android.Manifest.permission.ACCESS_NETWORK_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            return NO_PERMISSION;
        }
        NetworkInfo info = activeNetwork();
        if (info == null || !info.isConnected()) {
            return "none";
        }
        // Every connected type other than wifi, for example ethernet, is reported as "mobile".
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }

    public static String getSimOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A missing telephony service gives "" rather than null; the same holds in
        // getSimNetOperator.
        return manager == null ? "" : manager.getSimOperatorName();
    }

    public static String getSimNetOperator(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getNetworkOperatorName();
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
