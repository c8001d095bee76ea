/*
 * Keeps a snapshot of the launch intent's extras as strings and looks up which package installed
 * the app. MainActivity fills the extras once the context is set. getSource reads the package
 * manager through AppHolder's context, so that context must already be set.
 */
package ads;

import android.content.Context;
import android.os.Bundle;

import core.AppHolder;

import java.util.HashMap;
import java.util.Map;

/** Where the app came from: its installer and the extras that started it. */
public class ConfigStore {
    private static final ConfigStore instance = new ConfigStore();
    private final Map<String, String> extras = new HashMap<>();

    public static ConfigStore getInstance() {
        return instance;
    }

    public synchronized void setExtras(Bundle bundle) {
        // Each call replaces the previous extras, and a null bundle leaves the map empty.
        extras.clear();
        if (bundle != null) {
            // String.valueOf turns every value, a null included, into text, so a null value is
            // stored as "null".
            for (String key : bundle.keySet()) extras.put(key, String.valueOf(bundle.get(key)));
        }
    }

    public synchronized Map<String, String> getExtras() {
        // Callers get a copy, so they can't change the stored map while setExtras runs.
        return new HashMap<>(extras);
    }

    public String getSource() {
        // With no context set this is null, and the next line throws a NullPointerException.
        Context context = AppHolder.getInstance().context();
        return context.getPackageManager().getInstallerPackageName(context.getPackageName());
    }
}
