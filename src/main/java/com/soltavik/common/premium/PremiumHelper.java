package com.soltavik.common.premium;

import android.content.Context;

import com.soltavik.common.util.ConnectivityChecker;

/** Premium check: answers from the purchase state (unpaid in this build). */
public class PremiumHelper {
    public static boolean isPremium(Context context) {
        return ConnectivityChecker.isPremium(context);
    }
}
