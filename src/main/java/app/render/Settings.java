/*
 * Process-wide static rendering switches: four mutable flags and two constant ones, all starting
 * out false.
 */
package app.render;

public class Settings {
    public static boolean useLayers = false;
    public static final boolean ANTIALIAS = false;
    public static final boolean DITHER = false;

    public static boolean useCache = false;
    public static boolean showTermBrackets = false;
    public static boolean showIntBrackets = false;
}
