/*
 * Changes the JVM default locale and rewrites the given context's resource configuration in place,
 * so strings loaded from those resources afterwards use the new language.
 */
package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Switches a context's resources to another language.
 */
public final class LocaleHelper {

    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only this context's Resources change; views already inflated keep their text until they
        // are recreated.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
