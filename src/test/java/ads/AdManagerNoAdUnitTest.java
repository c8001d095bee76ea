/*
 * Checks that a config with no provider entry leaves the primary's ad unit id at -1, so loading
 * fails.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.junit.Test;

public class AdManagerNoAdUnitTest extends AdTestBase {
    @Test
    public void configWithoutProviderLeavesIdMinusOneWhichFailsToLoad() {
        ads.parsePrimaryConfig("{}");
        assertFalse(ads.isReady());
        // The stub reports the failed load with its id as the value, and with a null placement
        // because loads have none.
        assertEquals(Collections.singletonList("event '' =-1 placement=null"), firebaseLog());
    }
}
