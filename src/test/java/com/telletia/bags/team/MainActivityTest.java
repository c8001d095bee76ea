package com.telletia.bags.team;

import static org.junit.Assert.assertEquals;

import app.engagement.EngagementTracker;

import core.Prefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the activity with no intent extras, so ConfigStore's extras stay empty.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startCountsTheLaunchAndResumes() {
        // setup() resumes too: onResume() reads the launch's int as a long, which Prefs answers with the default.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The app name comes from this package's resources.
        assertEquals("Bags Team", activity.getString(R.string.app_name));
        // Every hidden pref name is "", so the launch count shares one slot with the other counters: 4 after one launch.
        assertEquals(4, Prefs.getInt(new EngagementTracker().launchCountKey, 0));
    }
}
