/*
 * Covers the secondary provider: a show uses it while it is ready. Once it is spent, a second show
 * falls to the never-loaded primary, which fails.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class AdManagerSecondaryTest extends AdTestBase {
    @Test
    public void showTakesTheReadySecondaryThenFailsWhenNothingIsReady() {
        // The first entry is a valid object; the later non-object entry is passed over.
        ads.parseSecondaryConfig("{\"\": [{\"\": \"\"}, 1]}");
        assertTrue(ads.isReady());
        assertFalse(ads.isPrimaryReady());

        // The secondary is ready, so the show uses it and counts under the reward_ names.
        ads.show(activity, "shop");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals(1, count("reward_show", "shop"));
        closeAd();
        assertEquals(1, count("reward", "shop"));
        assertEquals(1, count("reward_close", "shop"));
        // The dismissed secondary is no longer ready, and the primary never loaded.
        assertFalse(ads.isReady());

        ads.show(activity, "shop");
        // The same dialog is still the latest, so the failed show opened no new ad.
        assertSame(shown, ShadowDialog.getLatestDialog());
        // The primary, never loaded, reports the failed show with its ad unit id -1.
        assertTrue(firebaseLog().contains("event '' =-1 placement=shop"));
    }
}
