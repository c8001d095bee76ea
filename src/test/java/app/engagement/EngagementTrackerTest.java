package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.telletia.bags.team.MainActivity;

import core.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngagementTrackerTest {
    private final String key = new EngagementTracker().launchCountKey;

    @Before
    public void launch() {
        Robolectric.buildActivity(MainActivity.class).create();
    }

    private Object stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getAll().get(key);
    }

    @Test
    public void eachLaunchLeavesTheSameCountUnderTheSharedName() {
        // All hidden names are "": the first-run time, the day and total counts and the rating count
        // overwrite one another, so each launch ends with the last counter's 4.
        assertEquals(4, stored());
        new EngagementTracker().onAppLaunch();
        assertEquals(4, stored());
    }

    @Test
    public void resumeAfterLaunchReadsTheIntAsTheDefaultLong() {
        new EngagementTracker().onResume();
        assertEquals(4, stored());
    }

    @Test
    public void valueOfAnotherTypeReadsAsTheDefault() {
        Prefs.putLong("k", 5L);
        assertEquals(5L, Prefs.getLong("k", 0));
        assertEquals(7, Prefs.getInt("k", 7));
        assertTrue(Prefs.getBoolean("k", true));
    }
}
