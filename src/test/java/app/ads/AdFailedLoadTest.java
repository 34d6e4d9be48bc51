/*
 * Checks how an interstitial ad reports a load that does not succeed under Robolectric, and how
 * AdUtils spaces ads apart. The first test counts the listener callbacks after the main looper has
 * run its queued work. The second drives AdUtils' interval state through allowNextAd,
 * isIntervalElapsed and markShown, in that order.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdFailedLoadTest {

    /**
     * Counts each callback, so a test can assert how many times each one fired and not only
     * whether it fired.
     */
    static class Recorder extends AdEventListener {
        int loaded, shown, closed;

        @Override
        public void onAdLoaded() {
            loaded++;
        }

        @Override
        public void onAdShown() {
            shown++;
        }

        @Override
        public void onAdClosed() {
            closed++;
        }
    }

    @Test
    public void failedInterstitialLoadEndsClosedWithoutShowing() {
        Context context = RuntimeEnvironment.getApplication();
        InterstitialAd interstitial = new InterstitialAd(context);
        Recorder recorder = new Recorder();
        interstitial.setAdListener(recorder);
        interstitial.loadAd(new AdRequest.Builder().build());
        // Runs what the load posted to the main looper; the counters are read only after this.
        shadowOf(Looper.getMainLooper()).idle();

        // A failed load is expected to end with exactly one close and with no load or show
        // callback, and the ad must not report itself loaded.
        assertEquals(1, recorder.closed);
        assertEquals(0, recorder.loaded);
        assertEquals(0, recorder.shown);
        assertFalse(interstitial.isLoaded());
    }

    @Test
    public void freeUserGetsAdsOncePerInterval() {
        Context context = RuntimeEnvironment.getApplication();
        // Resets the interval state first, so the outcome does not depend on an earlier test
        // having marked an ad shown.
        AdUtils.allowNextAd();
        assertTrue(AdUtils.isIntervalElapsed(context));
        AdUtils.markShown();
        // Right after markShown, isIntervalElapsed turns false.
        assertFalse(AdUtils.isIntervalElapsed(context));
    }
}
