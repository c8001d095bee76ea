package app.engagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telletia.bags.team.MainActivity;

import core.Prefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngagementTrackerTest {
    /**
     * A fresh tracker gives the same name that MainActivity's tracker writes.
     */
    private final String key = new EngagementTracker().launchCountKey;

    @Before
    public void launch() {
        // Only create() runs here, so onResume is not called.
        Robolectric.buildActivity(MainActivity.class).create();
    }

    @Test
    public void eachLaunchLeavesTheSameCountUnderTheSharedName() {
        // All hidden names are "": the first-run time, the day and total counts and the rating count
        // overwrite one another, so each launch ends with the last counter's 4.
        assertEquals(4, Prefs.getInt(key, -1));
        new EngagementTracker().onAppLaunch();
        assertEquals(4, Prefs.getInt(key, -1));
    }

    @Test
    public void valueOfAnotherTypeReadsAsTheDefault() {
        Prefs.putLong("k", 5L);
        assertEquals(5L, Prefs.getLong("k", 0));
        // The long is found only through getLong; the other getters fall back to their defaults.
        assertEquals(7, Prefs.getInt("k", 7));
        assertTrue(Prefs.getBoolean("k", true));
    }
}
