/*
 * Buffers events in memory. log() copies the properties and adds string params, and refresh()
 * sends each buffered bundle to Firebase under one fixed name, then empties the buffer. Both
 * methods are synchronized, so a log can't interleave with a refresh. Events still queued when the
 * process ends are never sent.
 */
package track;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Keeps the caller's events until refresh() hands them to the app's analytics. */
public class AnalyticsTracker {
    private static final String EVENT_NAME = "tracked_event";
    private static final AnalyticsTracker instance = new AnalyticsTracker();
    private final List<Bundle> events = new ArrayList<>();

    public static AnalyticsTracker getInstance() {
        return instance;
    }

    public synchronized void log(Bundle properties, Map<String, String> params) {
        // The copy keeps later changes to the caller's bundle out of the queued event; a param
        // overwrites a property with the same key.
        Bundle event = new Bundle(properties);
        for (Map.Entry<String, String> param : params.entrySet()) event.putString(param.getKey(), param.getValue());
        events.add(event);
    }

    public synchronized void refresh() {
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(AppHolder.getInstance().context());
        for (Bundle event : events) firebase.logEvent(EVENT_NAME, event);
        // Clearing after sending means a second refresh sends nothing again.
        events.clear();
    }
}
