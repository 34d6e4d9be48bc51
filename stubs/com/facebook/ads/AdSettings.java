/* Stand-in for Facebook Audience Network (com.facebook.android:audience-network-sdk). The registry serves
 * 5.1.0, but its POM needs play-services-basement, exoplayer and support 26.1.0 as jars that it does not serve,
 * so the real one does not resolve. Only the members this app calls; it loads no ad: every load reports
 * a failed load (no fill) to the listener. */
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {}
}
