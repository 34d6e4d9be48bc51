package com.soltavik.common.feature;

import android.content.Context;

import com.soltavik.common.util.ConnectivityChecker;

/** Premium-gated features: answers from the purchase state (unpaid in this build). */
public class FeatureAccess {
    public static boolean isAdvancedExportAvailable(Context context) {
        return ConnectivityChecker.isPremium(context);
    }
}
