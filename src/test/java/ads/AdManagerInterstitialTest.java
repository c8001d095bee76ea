/*
 * Shows the primary ad outside reward mode and checks that show, click and close are counted for
 * its placement, but no reward.
 */
package ads;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdManagerInterstitialTest extends AdTestBase {
    @Test
    public void showPrimaryCountsAnInterstitialWithoutReward() {
        ads.parsePrimaryConfig(CONFIG);
        ads.showPrimary(activity, "menu");
        tapAd();
        closeAd();
        assertEquals(1, count("show", "menu"));
        assertEquals(1, count("click", "menu"));
        assertEquals(1, count("close", "menu"));
        // With reward mode off, closing the primary ad earns no reward.
        assertEquals(0, count("reward", "menu"));
    }
}
