/*
 * One global switch, false unless some code sets it; it is not final, so any caller can change it.
 */
package com.soltavik.common.settings;

/** Application-wide switches. */
public class AppSettings {
    public static boolean useNumericIntegration = false;
}
