/*
 * Three pass-throughs to MarketLauncher (isInstalled, openStore and openUrl) with the same
 * arguments.
 */
package com.soltavik.common.utils;

import android.content.Context;

/** The older version's name for MarketLauncher's calls. */
public class StoreUtil {
    public static boolean isAppInstalled(Context context, String packageName) {
        return MarketLauncher.isInstalled(context, packageName);
    }

    public static void openAppInStore(Context context, String packageName) {
        MarketLauncher.openStore(context, packageName);
    }

    public static void openUrl(Context context, String url, int flags) {
        MarketLauncher.openUrl(context, url, flags);
    }
}
