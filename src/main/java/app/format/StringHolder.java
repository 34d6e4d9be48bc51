/*
 * Holds a single private StringBuffer field and declares no methods.
 */
package app.format;

final class StringHolder {
    private StringBuffer text;
}
