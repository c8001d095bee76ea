/*
 * Runs in one process, one test at a time. Broken configs are logged and leave nothing ready, and
 * a later valid one loads the primary. show() falls back to the primary in reward mode while the
 * secondary is not ready. Logged events wait for preload(), and logMessage sends its text as the
 * placement.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

public class AdManagerPrimaryTest extends AdTestBase {
    @Test
    public void readsTheFirstValidConfigAndShowsThePrimaryInRewardModeWhenTheSecondaryIsNotReady() {
        // Both the empty and the malformed text leave nothing ready; the JSONException is logged
        // under the tag "".
        ads.parsePrimaryConfig("");
        ads.parsePrimaryConfig("{broken");
        assertFalse(ads.isReady());
        assertTrue(ShadowLog.getLogsForTag("").stream().anyMatch(item -> item.msg.startsWith("org.json.JSONException")));

        // An entry that is no object is passed over.
        ads.parsePrimaryConfig("{\"\": [1, {\"\": \"\"}]}");
        // The loaded line shows ad unit id 0, and the stub loads any id of 0 or more.
        assertTrue(ads.isPrimaryReady());
        assertTrue(firebaseLog().contains("event '' =0 placement=null"));

        // JsonUtils.toKey gives "level  end!", then the run of two spaces and the "!" each become
        // "_", which yields "level_end_".
        ads.show(activity, "Level  End!");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Reward mode counts under the reward_ names instead of the plain ones.
        assertEquals(1, count("reward_show", "level_end_"));
        tapAd();
        assertEquals(1, count("reward_click", "level_end_"));
        closeAd();
        assertEquals(1, count("reward", "level_end_"));
        assertEquals(1, count("reward_close", "level_end_"));
        assertEquals(0, count("show", "level_end_"));
        // Dismissing the dialog clears the stub's ready flag.
        assertFalse(ads.isPrimaryReady());
    }

    @Test
    public void loggedEventsReachFirebaseOnPreload() {
        // The event is only queued in AnalyticsTracker, so nothing has reached Firebase yet.
        ads.logEvent(Collections.singletonMap("level", "3"));
        assertTrue(firebaseLog().isEmpty());

        // preload() sends the queue, so the tracked event now appears with the launch extras.
        ads.preload();
        // The source, online flag and extras share the hidden name "": the extras, put last, stay.
        assertEquals(Collections.singletonList("event 'tracked_event' ={\"campaign\":\"spring\"} level=3"), firebaseLog());
    }

    @Test
    public void logMessageLogsTheMessageAsPlacement() {
        ads.logMessage("hello");
        // The message goes out as the placement parameter.
        assertEquals(Collections.singletonList("event '' placement=hello"), firebaseLog());
    }
}
