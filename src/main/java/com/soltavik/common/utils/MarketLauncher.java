/*
 * Checks whether a package is installed through PackageManager. It opens a store page through the
 * market scheme, falling back to the store's web page, or views any address with flags the caller
 * gives.
 */
package com.soltavik.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/** Opens an app's page in the store, or a web address; tells whether an app is installed. */
public class MarketLauncher {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A NameNotFoundException means the package is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void openStore(Context context, String packageName) {
        try {
            // The market scheme needs an app that handles it. Without one,
            // ActivityNotFoundException switches to the web address, and that second start is not
            // caught.
            start(context, "market://details?id=" + packageName);
        } catch (ActivityNotFoundException e) {
            start(context, "https://play.google.com/store/apps/details?id=" + packageName);
        }
    }

    public static void openMarket(Context context, String packageName) {
        // A null context is ignored.
        if (context == null) return;
        openStore(context, packageName);
    }

    public static void openUrl(Context context, String url, int flags) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(flags);
            // When no app can view the address, nothing happens.
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    private static void start(Context context, String uri) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
