/* Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served by the registry):
 * only the members this app calls. It loads no ad: every load reports a failed load to the listener. */
package com.google.android.gms.ads;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
