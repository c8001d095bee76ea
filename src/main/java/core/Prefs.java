/*
 * Gives static, typed access to one private SharedPreferences file, opened on each call through
 * AppHolder's context, so that context must be set first. Writes use apply(), which updates memory
 * at once and writes to disk in the background. Reads go through get(), which checks the stored
 * value's type.
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences, one file. A value of another type under a name reads as the given default. */
public final class Prefs {
    private static final String FILE = "app_prefs";

    private Prefs() {}

    private static SharedPreferences prefs() {
        return AppHolder.getInstance().context().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    private static <T> T get(String key, Class<T> type, T def) {
        // Reads through getAll() because the typed getters throw ClassCastException when the
        // stored type differs.
        Object value = prefs().getAll().get(key);
        // For example, with a long 5 under "k", getInt("k", 7) sees a Long and returns 7. A
        // missing key gives null, which fails isInstance, so the default is returned.
        return type.isInstance(value) ? type.cast(value) : def;
    }

    public static long getLong(String key, long def) {
        return get(key, Long.class, def);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return get(key, Integer.class, def);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return get(key, Boolean.class, def);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
