/*
 * Sends named events to Firebase Analytics, either with an optional parameter plus a placement or
 * fanned out to up to three sinks. Those sinks are Firebase itself, EventLogger, and
 * AnalyticsTracker's buffer, which reaches Firebase only when its refresh() runs. The Firebase
 * instance is looked up through AppHolder's context on each call.
 */
package app.engagement;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import core.AppHolder;

import events.EventLogger;

import track.AdEvent;
import track.AnalyticsTracker;

import java.util.Collections;

public class Analytics {
    private static final String PLACEMENT = "placement";
    private static final String EVENT = "event";
    private static final Analytics instance = new Analytics();

    public static Analytics getInstance() {
        return instance;
    }

    private FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(AppHolder.getInstance().context());
    }

    public void log(String event, String param, String value, String placement) {
        Bundle params = new Bundle();
        // With a null param, only the placement goes into the bundle; the placement is put even
        // when it is null.
        if (param != null) params.putString(param, value);
        params.putString(PLACEMENT, placement);
        firebase().logEvent(event, params);
    }

    public void logAd(String event, String param, AdEvent ad) {
        // The ad's value goes under the caller's param name, and its placement under "placement".
        log(event, param, ad.getValue(), ad.getPlacement());
    }

    public void send(String event, boolean toFirebase, boolean toEventLogger, boolean toTracker) {
        if (toFirebase) firebase().logEvent(event, null);
        if (toEventLogger) EventLogger.log(event);
        // Queued with empty properties and the event under "event"; it reaches Firebase only on a
        // later AnalyticsTracker.refresh().
        if (toTracker) AnalyticsTracker.getInstance().log(new Bundle(), Collections.singletonMap(EVENT, event));
    }
}
