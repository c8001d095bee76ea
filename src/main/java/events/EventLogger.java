package events;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppHolder;

/** Records an event with the app's analytics. */
public final class EventLogger {
    private EventLogger() {}

    public static void log(String event) {
        // The event goes out with no parameters.
        FirebaseAnalytics.getInstance(AppHolder.getInstance().context()).logEvent(event, null);
    }
}
