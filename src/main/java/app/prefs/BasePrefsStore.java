/*
 * Opens one private SharedPreferences file by name and wraps reads and writes of it; stores built
 * with the same name share the file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file; each store of the app extends it.
 */
public class BasePrefsStore {

    private final SharedPreferences preferences;

    public BasePrefsStore(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public final SharedPreferences getPreferences() {
        return preferences;
    }

    public final String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public final void putString(String key, String value) {
        // apply changes memory at once and writes the file in the background, so the new value is
        // readable right away but a failed write is not reported.
        preferences.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public final boolean contains(String key) {
        return preferences.contains(key);
    }
}
