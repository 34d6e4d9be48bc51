package com.soltavik.common.premium;

import android.content.Context;

import com.soltavik.common.util.ConnectivityChecker;

/** Premium check: answers from the purchase state (unpaid in this build). */
public class Premium {
    public static boolean isPremiumUser(Context context) {
        return ConnectivityChecker.isPremiumUser(context);
    }

    public static boolean needsUpgrade(Context context) {
        return !isPremiumUser(context);
    }
}
