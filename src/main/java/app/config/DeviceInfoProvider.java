/*
 * Gathers device, app and user details into one ordered map that the API client sends with
 * requests. The values are the screen density, Android ID, build and SDK data, a device
 * identifier, debug and channel flags, shared AppConfig state, and the system locale, time zone
 * and SIM operators. Several values pass through Encoder before they are stored. When
 * AppConfig.baseInfo is set, the user id and an encoded token are appended last.
 */
package app.config;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import json.JsonSerializer;

import com.google.android.gms.ads.u5dd_2;

import java.util.AbstractMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import app.api.ApiClient;
import app.codec.Encoder;
import app.AppContext;
import app.device.DeviceIdUtils;
import app.info.DeviceInfo;
import app.injection.AppConfig;
import app.model2.SystemInfo;
import app.model2.UserInfo;
import app.util.AppSettings;
import app.util.DeviceUtils;
import app.util.ParamEncoder;

public final class DeviceInfoProvider implements ApiClient.DeviceInfoSource {
    public static Map<String, Object> collectDeviceInfo() {
        String otherInfo = "";
        AbstractMap<String, Object> info = new LinkedHashMap<>();
        info.put(new String(u5dd_2.ב("")), 1);
        info.put(new String(u5dd_2.ב("")), DeviceUtils.getDensityDpi(AppContext.context));
        String androidIdKey = new String(u5dd_2.ב(""));
        Context context = AppContext.context;
        String androidId;
        // Reading the Android ID can throw. A failure, a null, or the literal text "null" all
        // become an empty string before encoding.
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e) {
            e.printStackTrace();
            androidId = "";
        }
        info.put(androidIdKey, Encoder.encode(androidId == null || "null".equalsIgnoreCase(androidId) ? "" : androidId));
        info.put(new String(u5dd_2.ב("")), DeviceUtils.getBuildInfo());
        info.put(new String(u5dd_2.ב("")), Build.VERSION.SDK_INT);
        String deviceIdKey = new String(u5dd_2.ב(""));
        String deviceId = DeviceIdUtils.getDeviceId();
        // A device id equal to "unknown_no_permission" is reported as "unknown". Any other value
        // is stored as the first call returned it.
        info.put(deviceIdKey, "unknown_no_permission".equals(DeviceIdUtils.getDeviceId()) ? "unknown" : deviceId);
        info.put(new String(u5dd_2.ב("")), String.valueOf(AppSettings.isDebugMode(AppContext.context)));
        info.put(new String(u5dd_2.ב("")), AppSettings.getAppChannel(AppContext.context));
        info.put(new String(u5dd_2.ב("")), Encoder.encode(ParamEncoder.encodeParam(AppConfig.deviceId)));
        info.put(new String(u5dd_2.ב("")), AppConfig.timeoutMillis);
        info.put(new String(u5dd_2.ב("")), AppConfig.getCurrentLanguage().languageCountry);
        String otherInfoKey = new String(u5dd_2.ב(""));
        try {
            SystemInfo other = new SystemInfo();
            // The default locale is cached into AppConfig.currentLocale on first use, so later
            // calls keep reporting that locale even if the system default changes.
            if (AppConfig.currentLocale == null) {
                AppConfig.currentLocale = Locale.getDefault();
            }
            Locale locale = AppConfig.currentLocale;
            other.sysCountry = locale.getCountry();
            other.sysLanguage = locale.getLanguage();
            // Converts the raw UTC offset from milliseconds to hours as a float, ignoring daylight
            // saving. For example, 19800000 ms gives 5.5 for a +05:30 zone.
            other.sysTimeZone = TimeZone.getDefault().getRawOffset() * 1.0F / 3600.0F / 1000.0F;
            other.simNetOpt = DeviceIdUtils.getSimNetOperator(AppContext.context);
            other.simOpt = DeviceIdUtils.getSimOperator(AppContext.context);
            otherInfo = new JsonSerializer().toJson(other);
        } catch (Exception e) {
            e.printStackTrace();
        }
        info.put(otherInfoKey, Encoder.encode(otherInfo));
        info.put(new String(u5dd_2.ב("")), AppContext.context.getPackageName());
        info.put(new String(u5dd_2.ב("")), DeviceInfo.getInfo());
        UserInfo baseInfo = AppConfig.baseInfo;
        if (baseInfo != null) {
            info.put(new String(u5dd_2.ב("")), baseInfo.userId);
            info.put(new String(u5dd_2.ב("")), Encoder.encode(ParamEncoder.encodeParam(baseInfo.token)));
        }
        return info;
    }
}
