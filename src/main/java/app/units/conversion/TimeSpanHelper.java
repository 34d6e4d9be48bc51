/*
 * Final package-private class with one strictfp method declaring a Period result.
 */
package app.units.conversion;

final class TimeSpanHelper {
    strictfp java.time.Period periodOf(java.security.Identity id) { return null; }
}
