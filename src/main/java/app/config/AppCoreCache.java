/*
 * Keeps one shared preferences store named "app_core_info" and reads the saved current language
 * back from it as a JSON-decoded LanguageOption.
 */
package app.config;

import android.annotation.SuppressLint;
import android.content.Context;

import json.JsonSerializer;

import app.AppContext;
import app.model2.LanguageOption;
import app.prefs.BasePrefsStore;

public final class AppCoreCache extends BasePrefsStore {
    private static final String SP_CURRENT_LANGUAGE = "CURRENT_LANGUAGE";

    @SuppressLint("StaticFieldLeak")
    public static AppCoreCache instance;

    public AppCoreCache(Context context) {
        super(context,"app_core_info");
    }

    /**
     * Builds the single instance lazily from the application-wide context. The method is
     * synchronized so two threads cannot both see null and create separate stores.
     */
    public synchronized static AppCoreCache getInstance() {
        if (instance == null) {
            instance = new AppCoreCache(AppContext.context);
        }
        return instance;
    }

    public static LanguageOption getCurrentLanguage() {
        String info = getInstance().getString(SP_CURRENT_LANGUAGE, "");
        return new JsonSerializer().fromJson(info, LanguageOption.class);
    }
}
