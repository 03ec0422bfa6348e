/*
 * Static helpers with no state of their own; they read and write AppConfig, the application
 * context's locale and the InstallReferrerClient singleton.
 */
package startup;

import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

import com.google.android.gms.ads.u5dd_2;

import app.AppContext;
import app.device.DeviceIdUtils;
import app.injection.AppConfig;
import app.model2.ConfigInfo;
import app.model2.NamedCode;
import app.referrer.install.InstallReferrerClient;
import app.util.LocaleHelper;
import u72d.ReferrerCallbackImpl;

/**
 * Process start-up work that the first screens run, and the app language's rules.
 */
public final class AppInitializer {

    /**
     * Fills the device id, applies the stored language and, once per process, starts reading the
     * install referrer; calling it again changes nothing.
     */
    public static void init() {
        // Only a null or empty id is replaced, so an id already set is kept across calls.
        if (TextUtils.isEmpty(AppConfig.deviceId)) {
            AppConfig.deviceId = DeviceIdUtils.getDeviceId();
        }
        refreshLanguage();
        InstallReferrerClient referrer = InstallReferrerClient.getInstance();
        if (referrer.listener == null) {
            // The listener is set before connect, so the callback exists when the referrer
            // arrives; its non-null value is also what makes later calls skip this block.
            referrer.listener = new ReferrerCallbackImpl();
            referrer.adConfig = new u5dd_2();
            referrer.connect();
        }
    }

    /**
     * True when one of the config's supported languages has the given tag as its code.
     */
    public static boolean isLanguageSupported(String tag, ConfigInfo configInfo) {
        List<NamedCode> languages = configInfo.supportLanguages;
        // A null list gives false; configInfo itself must not be null.
        if (languages != null) {
            for (NamedCode language : languages) {
                // The match is exact and case-sensitive, so "en-US" does not match "en-us";
                // TextUtils.equals also counts two nulls as equal.
                if (TextUtils.equals(language.code, tag)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Puts the application's resources in the current language.
     */
    public static void refreshLanguage() {
        String tag = AppConfig.getCurrentLanguage().language;
        // forLanguageTag turns a tag such as "hi-IN" into language hi and country IN.
        LocaleHelper.setLocale(AppContext.context, Locale.forLanguageTag(tag));
    }
}
