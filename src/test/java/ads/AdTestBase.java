/*
 * Launches MainActivity for each test with a "campaign"="spring" extra, so AppHolder, ConfigStore
 * and EngagementTracker run as they do on a device. The helpers read the Prefs counters and the
 * stub Firebase's log lines. They also click or dismiss the latest ad dialog.
 */
package ads;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.telletia.bags.team.MainActivity;

import core.Prefs;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Starts the app as Android does; each test class runs in a fresh process, as AdManager's state lasts for one. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {
    /**
     * A config with one object entry, which the tests use to get a loaded primary.
     */
    static final String CONFIG = "{\"\": [{\"\": \"\"}]}";
    /**
     * The process-wide AdManager singleton, so its state carries between tests in one class.
     */
    protected final AdManager ads = AdManager.getInstance();
    protected Activity activity;

    @Before
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("campaign", "spring");
        // setup() runs create, start and resume, so onCreate and onResume both run.
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static int count(String name, String key) {
        // Uses the same "name:key" form as RemoteConfig.Stats; an absent counter reads as 0.
        return Prefs.getInt(name + ":" + key, 0);
    }

    static List<String> firebaseLog() {
        List<String> lines = new ArrayList<>();
        // The stub Firebase writes each event as one line under this tag.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) lines.add(item.msg);
        return lines;
    }

    /**
     * Child 0 of the content view is the ad's TextView, and clicking it fires onClicked.
     */
    static void tapAd() {
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).performClick();
    }

    static void closeAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        // Idling the main looper runs the dismiss listener, so the reward and close counts are set
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
