/*
 * Exercises ScanQuota on the Robolectric application context: the free limit of five, how
 * consuming counts down, and the cap that adding scans cannot exceed.
 */
package scan.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScanQuotaTest {

    @Test
    public void freeScansRunOutAfterFive() {
        ScanQuota quota = new ScanQuota(RuntimeEnvironment.getApplication());
        assertEquals(5, quota.getRemaining());
        for (int i = 0; i < 5; i++) {
            assertFalse(quota.isExhausted());
            quota.consume();
        }
        assertTrue(quota.isExhausted());
        // A sixth consume after the quota is used up still leaves 0, not -1.
        quota.consume();
        assertEquals(0, quota.getRemaining());
    }

    @Test
    public void premiumLimitIsFifteenAndNoMoreIsStored() {
        ScanQuota quota = new ScanQuota(RuntimeEnvironment.getApplication());
        assertEquals(15, quota.limitFor(true));
        assertEquals(5, quota.limitFor(false));
        // Adding 100 scans stores only up to 15, the premium limit, so the excess is dropped.
        quota.addScans(100);
        assertEquals(15, quota.getRemaining());
    }
}
