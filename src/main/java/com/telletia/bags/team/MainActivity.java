/*
 * Entry activity: it stores the application context first, then records the launch extras and
 * counts the launch. It passes each resume to the same EngagementTracker.
 */
package com.telletia.bags.team;

import android.app.Activity;
import android.os.Bundle;

import ads.ConfigStore;

import app.engagement.EngagementTracker;

import core.AppHolder;

/** The start: hands the app's context and launch extras on and counts the launch. */
public class MainActivity extends Activity {
    private EngagementTracker tracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first: ConfigStore, Prefs and the analytics classes all read this
        // context.
        AppHolder.getInstance().setContext(getApplicationContext());
        ConfigStore.getInstance().setExtras(getIntent().getExtras());
        // onResume uses this tracker, so it relies on onCreate having run before it.
        tracker = new EngagementTracker();
        tracker.onAppLaunch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        tracker.onResume();
    }
}
