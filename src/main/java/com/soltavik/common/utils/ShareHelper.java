package com.soltavik.common.utils;

import android.content.Context;

/** Shares the store address of an app. */
public class ShareHelper {
    public static void shareApp(Context context, String packageName) {
        ShareUtil.shareApp(context, packageName);
    }
}
