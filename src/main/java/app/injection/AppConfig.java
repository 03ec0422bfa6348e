/*
 * Keeps the app session in static fields and updates it through setters that also persist or
 * broadcast each change. The wallet and user setters post events on EventBus, the language setter
 * writes JSON to AppCoreCache, and setAccountInfo picks a language from the config's supported
 * list. loadTaskParams reads a JSON file bundled inside the installed APK and caches the result.
 * Small helpers cover leveled logging, summing a set's hash codes and sizing a hash table.
 */
package app.injection;

import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.config.AppCoreCache;
import app.model.InviteInfo;
import app.model2.ConfigInfo;
import app.model2.LanguageOption;
import app.model2.UserInfo;
import app.model2.WalletInfo;
import app.event.EventBus;
import json.JsonSerializer;
import app.AppContext;
import startup.AppInitializer;

/**
 * Holds process-wide session state (user, account, wallet, language and task parameters) in static
 * fields.
 */
public final class AppConfig {
    /**
     * There are four distinct instances, but the instance methods below read no fields, so they
     * behave the same on each one.
     */
    public static final AppConfig INSTANCE = new AppConfig();
    public static final AppConfig SECONDARY_INSTANCE = new AppConfig();
    public static final AppConfig TERTIARY_INSTANCE = new AppConfig();
    public static final AppConfig QUATERNARY_INSTANCE = new AppConfig();
    public static String timeoutMillis = "10000";
    public static String deviceId;
    public static UserInfo baseInfo;
    public static ConfigInfo accountInfo;
    public static WalletInfo accountAssets;
    public static LanguageOption currentLanguage;
    public static Locale currentLocale;
    public static InviteInfo taskParams;
    public static boolean taskParamsLoaded;

    public static LanguageOption getCurrentLanguage() {
        // The language loads lazily from AppCoreCache the first time the field is null.
        if (currentLanguage == null && (currentLanguage = AppCoreCache.getCurrentLanguage()) == null) {
            // The fallback default is not stored, so later calls query the cache again until a
            // language is set.
            return new LanguageOption();
        }
        return currentLanguage;
    }

    // Reads the task parameters bundled in the APK only once; later calls return the cached result.
    public static InviteInfo loadTaskParams() {
        // Completion is tracked by the flag, not by taskParams, so a missing or unreadable file is
        // remembered as null and the APK is not scanned again.
        if (taskParamsLoaded) {
            return taskParams;
        }
        // ApplicationInfo.sourceDir is the path of the installed APK, which is a zip archive;
        // AppContext.context must already be set.
        String sourceDir = AppContext.context.getApplicationContext().getApplicationInfo().sourceDir;
        ZipFile zipFile = null;
        BufferedReader bufferedReader = null;
        InviteInfo inviteInfo = null;
        try {
            zipFile = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                // The match uses contains rather than equals, so the first entry whose name
                // includes this path is used and the scan stops there.
                if (zipEntry.getName().contains("META-INF/task_params.cfg")) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // ZipEntry.getSize returns -1 when the size is unknown; in that case, as with
                    // zero, nothing is read and an empty string goes to the parser.
                    if (zipEntry.getSize() > 0L) {
                        bufferedReader = new BufferedReader(new InputStreamReader(zipFile.getInputStream(zipEntry)));
                        while (true) {
                            String readLine = bufferedReader.readLine();
                            if (readLine == null) {
                                break;
                            }
                            // readLine strips line terminators, so the lines are joined without
                            // newlines; valid JSON never needs whitespace between tokens.
                            stringBuilder.append(readLine);
                        }
                    }
                    inviteInfo = new JsonSerializer().fromJson(stringBuilder.toString(), InviteInfo.class);
                    taskParams = inviteInfo;
                    break;
                }
            }
        } catch (Exception e) {
            // Parsing happens before taskParams is assigned, so on any failure the method returns
            // null and taskParams stays unset.
            inviteInfo = null;
            e.printStackTrace();
        } finally {
            // The flag is set in finally, so even a failed attempt counts as loaded.
            taskParamsLoaded = true;
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return inviteInfo;
    }

    public static void setAccountAssets(WalletInfo walletInfo) {
        accountAssets = walletInfo;
        // The event is posted after the field is assigned, so listeners that read accountAssets
        // see the new value.
        EventBus.post("GlobalTarget_TARGET_ACCOUNT_ASSETS_CHANGE", walletInfo);
    }

    public static void setCurrentLanguage(LanguageOption languageOption) {
        // The choice is persisted before the field changes, so getCurrentLanguage and AppCoreCache
        // agree afterwards.
        AppCoreCache.getInstance().putString("CURRENT_LANGUAGE", new JsonSerializer().toJson(languageOption));
        currentLanguage = languageOption;
    }

    public static void setAccountInfo(ConfigInfo configInfo) {
        accountInfo = configInfo;
        // configInfo must be non-null. When it has no supported languages, only accountInfo is
        // stored and the language logic and refresh are skipped.
        List list = configInfo.supportLanguages;
        if (list != null && list.size() != 0) {
            LanguageOption languageOption = new LanguageOption();
            StringBuilder stringBuilder;
            if (AppCoreCache.getCurrentLanguage() != null) {
                // A cached language that this config does not support is replaced by an empty
                // default; a supported one is kept.
                if (!AppInitializer.isLanguageSupported(AppCoreCache.getCurrentLanguage().language, configInfo)) {
                    setCurrentLanguage(languageOption);
                }
            } else {
                // The tag is built as language-country from the default locale, for example
                // "en-US". An empty country gives "en-", which is then checked the same way.
                Locale locale = Locale.getDefault();
                stringBuilder = new StringBuilder();
                stringBuilder.append(locale.getLanguage());
                stringBuilder.append("-");
                stringBuilder.append(locale.getCountry());
                String languageTag = stringBuilder.toString();
                if (AppInitializer.isLanguageSupported(languageTag, configInfo)) {
                    languageOption.language = languageTag;
                    languageOption.languageName = "";
                    languageOption.languageCountry = languageTag;
                    setCurrentLanguage(languageOption);
                } else {
                    setCurrentLanguage(languageOption);
                }
            }
            // The refresh runs whenever the list is non-empty, even if the language did not
            // change.
            AppInitializer.refreshLanguage();
        }
    }

    public static void setBaseInfo(UserInfo userInfo) {
        baseInfo = userInfo;
        EventBus.post("GlobalTarget_TARGET_BASE_INFO_CHANGE", userInfo);
        // A null user still triggers the event but leaves the number-format settings unchanged.
        if (userInfo != null) {
            String country = userInfo.country;
            if (TextUtils.isEmpty(country)) {
                // An empty country clears the separator but keeps the previous decimalPlaces.
                NumberFormatConfig.separator = null;
            } else if ("ID".equals(country)) {
                // The country "ID" gets a comma separator and 0 decimals. Every other non-empty
                // country gets no separator and 2 decimals.
                NumberFormatConfig.separator = ',';
                NumberFormatConfig.decimalPlaces = 0;
            } else {
                NumberFormatConfig.separator = null;
                NumberFormatConfig.decimalPlaces = 2;
            }
        }
    }

    public void logDebug(String message) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message, null);
        }
    }

    public void logVerbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public void logWarning(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("FirebaseCrashlytics", message, throwable);
        }
    }

    public boolean isLoggable(int level) {
        // Levels INFO and above always pass, so logWarning always logs. DEBUG and VERBOSE pass
        // only when Log.isLoggable enables them for this tag.
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public static int computeSetHash(Set set) {
        int hashCode;
        int sum = 0;
        // This follows the Set.hashCode rule: null elements count as 0 and int overflow wraps. For
        // example, {"a", null} gives 97.
        for (Object next : set) {
            if (next != null) {
                hashCode = next.hashCode();
            } else {
                hashCode = 0;
            }
            sum = sum + hashCode;
        }
        return sum;
    }

    /**
     * Sizes a table so expectedSize entries stay under a 0.75 load factor; for example, 12 gives
     * 12/0.75+1 = 17. Inputs below 3 give expectedSize+1, and 2^30 or more give Integer.MAX_VALUE.
     */
    public static int nextCapacity(int expectedSize) {
        if (expectedSize >= 3) {
            return expectedSize < 1073741824 ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
        } else {
            return expectedSize + 1;
        }
    }
}
