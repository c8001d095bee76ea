/*
 * Stand-in for the Firebase Analytics SDK, which the registries here do not serve:
 * it writes each event with its parameters to the device log in place of sending it.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static final FirebaseAnalytics instance = new FirebaseAnalytics();

    public static FirebaseAnalytics getInstance(Context context) {
        return instance;
    }

    /**
     * Writes one info line under tag FirebaseAnalytics instead of sending anything. The SDK sends
     * the event and drops names that break its rules, such as ''.
     */
    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("event '").append(name).append('\'');
        if (params != null) {
            for (String key : params.keySet()) line.append(' ').append(key).append('=').append(params.get(key));
        }
        Log.i(TAG, line.toString());
    }
}
