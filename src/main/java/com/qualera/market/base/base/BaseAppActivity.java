/*
 * Supplies the base activity with the locale taken from the stored app language, so plain screens
 * follow the user's choice; BaseTitleActivity reuses the same lookup through appLocale.
 */
package com.qualera.market.base.base;

import android.text.TextUtils;

import com.qualera.market.framework.base.BaseActivity;

import java.util.Locale;

import app.injection.AppConfig;

/**
 * Base of the plain screens: binds them to the language the user picked.
 */
public abstract class BaseAppActivity extends BaseActivity {

    @Override
    public Locale getLocale() {
        return appLocale();
    }

    /**
     * The locale of the stored app language, or null when no language tag is stored. It reads
     * static state only, because it runs from attachBaseContext, before onCreate.
     */
    static Locale appLocale() {
        final String language = AppConfig.getCurrentLanguage().language;
        // A null or empty tag gives null; any other tag, such as "fr", is parsed as a BCP 47
        // language tag.
        return TextUtils.isEmpty(language) ? null : Locale.forLanguageTag(language);
    }
}
