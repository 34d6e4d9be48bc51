/*
 * Builds a plain-text ACTION_SEND intent and shows the system chooser; shareApp sends the store
 * web address for a package.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;

/** Hands text to the system's share sheet. */
public class ShareUtil {

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // A null title leaves the chooser with the system's default title.
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareApp(Context context, String packageName) {
        shareText(context, "https://play.google.com/store/apps/details?id=" + packageName);
    }
}
