/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the failed-load report to the main thread, as the real library calls back there. */
public final class NoAds {
    private NoAds() {}

    public static void post(Runnable report) {
        new Handler(Looper.getMainLooper()).post(report);
    }

    public static void failLoad(final AdListener listener) {
        if (listener == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }
}
