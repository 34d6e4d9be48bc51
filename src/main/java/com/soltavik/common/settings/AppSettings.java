package com.soltavik.common.settings;

/**
 * Settings read by app.translate.node.FunctionTranslator.
 */
public class AppSettings {
    /** When set, a definite integral prints as NIntegrate on systems before API 21. */
    public static boolean useNumericIntegration;
}
