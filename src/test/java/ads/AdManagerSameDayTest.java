/*
 * Stores today's epoch day first, so SessionState.isNewDay() reads false. It then checks that
 * parsing a valid config loads nothing and logs nothing.
 */
package ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import core.Prefs;

import java.time.LocalDate;

import org.junit.Test;

public class AdManagerSameDayTest extends AdTestBase {
    @Test
    public void nothingLoadsWhenThisDayHadASessionBefore() {
        // This must run before anything asks SessionState, because its answer is fixed once per
        // process.
        Prefs.putLong(SessionState.DAY_KEY, LocalDate.now().toEpochDay());
        ads.parsePrimaryConfig(CONFIG);
        assertFalse(ads.isReady());
        assertTrue(firebaseLog().isEmpty());
    }
}
