package com.soltavik.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Despite its name, the premium state: isConnected, check, isPremium, isPremiumUser and shouldHideAds
 * answer whether the user has paid, isFreeUser the opposite. No store is reachable from this build, so
 * the purchase state is the billing stand-in's answer: unpaid. isOffline asks Android's
 * ConnectivityManager whether there is no network.
 */
public class ConnectivityChecker {

    /** Billing stand-in: no store, so nothing has been bought. */
    private static boolean isPurchased(Context context) {
        return false;
    }

    public static boolean isConnected(Context context) {
        return isPurchased(context);
    }

    public static boolean check(Context context) {
        return isPurchased(context);
    }

    public static boolean isPremium(Context context) {
        return isPurchased(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isPurchased(context);
    }

    public static boolean shouldHideAds(Context context) {
        return isPurchased(context);
    }

    public static boolean isFreeUser(Context context) {
        return !isPurchased(context);
    }

    public static boolean isOffline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return true;
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
