/*
 * Static helpers that ask PackageManager, resources and telephony for facts about the app and the
 * device, and start activities outside the app. Lookups that can fail return a neutral false, ""
 * or 0 instead of throwing. The intent helpers add FLAG_ACTIVITY_NEW_TASK so that a non-activity
 * context can start them. getVersionName, getVersionCode and getHintText share the private
 * getPackageInfo lookup.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Facts about this app and the packages on the device, and the intents that leave the app.
 */
public final class AppSettings {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // The call is used only to see whether it throws; the returned info is discarded.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to "" when the app's own package lookup fails.
        return info == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to 0 when the package lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    public static boolean isDebugMode(Context context) {
        // Tests the FLAG_DEBUGGABLE bit, which is set only for builds whose manifest marks them
        // debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The store the app was installed from, or "" when unknown.
     */
    public static String getAppChannel(Context context) {
        // getInstallerPackageName returns null for apps installed without a store, for example
        // through adb, and that null becomes "".
        String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        return installer == null ? "" : installer;
    }

    /**
     * The screen's width and height in pixels.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Values follow the current orientation, for example {1080, 2340} in portrait and swapped
        // in landscape.
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /**
     * Opens the url in the device's browser.
     */
    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets this start from an application context; nothing here catches the exception
        // thrown when no app can open the url.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Keeps the package as one whose task is pending, with the time it was marked.
     */
    public static void markPending(Context context, String packageName) {
        // Each call overwrites the earlier time for the same package, and apply writes it in the
        // background; this class never removes entries.
        context.getSharedPreferences("pending_packages", Context.MODE_PRIVATE).edit()
                .putLong(packageName, System.currentTimeMillis()).apply();
    }

    /**
     * The app's version as "name (code)".
     */
    public static String getHintText(Context context) {
        // A version name of 1.2 with code 12 gives "1.2 (12)".
        return getVersionName(context) + " (" + getVersionCode(context) + ")";
    }

    /**
     * The number of phone slots (SIMs) the device has.
     */
    public static int getPhoneCount(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getPhoneCount counts slots, not inserted cards, so a dual-slot phone returns 2 even with
        // one SIM.
        return manager == null ? 0 : manager.getPhoneCount();
    }

    /**
     * The Wi-Fi interface's hardware address as "aa:bb:...", or "" when it can't be read.
     */
    public static String getMacAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Only the interface named wlan0 is considered, and the first match ends the
                // search.
                if (!"wlan0".equalsIgnoreCase(face.getName())) continue;
                byte[] bytes = face.getHardwareAddress();
                // A null hardware address returns at once, without looking at other interfaces.
                if (bytes == null) return "";
                StringBuilder builder = new StringBuilder();
                for (byte b : bytes) {
                    if (builder.length() > 0) builder.append(':');
                    // %02x writes each byte as two lowercase hex digits; a negative byte such as
                    // -1 gives ff.
                    builder.append(String.format("%02x", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any exception, such as a SocketException while listing interfaces, ends in "".
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Starts the installed app's launcher screen; nothing happens when it has none.
     */
    public static void openApp(Context context, String packageName) {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Opens a QQ chat: the url when one is given, else the chat with the QQ number.
     */
    public static void openQQChat(Context context, String qq, String url) {
        // A non-empty url wins; otherwise the number is appended to a fixed chat address, so a
        // null number becomes the text null.
        String target = !TextUtils.isEmpty(url) ? url : "mqqwpa://im/chat?chat_type=wpa&uin=" + qq;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // Catching here means that, when no installed app handles the address, the call only
            // logs and does nothing else.
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up this app's own package with flags 0, which still yields the version name and code.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
