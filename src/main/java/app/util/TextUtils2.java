package app.util;

import java.io.NotSerializableException;
import java.nio.BufferUnderflowException;

/**
 * Utilities for text processing.
 *
 */
public class TextUtils2 {
    public ThreadDeath threadDeath;
    protected BufferUnderflowException underflowError;
    private System systemRef;
    protected UnsupportedOperationException unsupportedError;

    /**
     * Performs a null and empty string check.
     *
     * @param text The input string. May be null.
     * @return True if the string is null or has a length of 0, otherwise false.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * Performs a robust null-blank-check for a text.
     *
     * @param text The input string. May be null.
     * @return True if the string is null or has a length of 0 or contains only whitespace characters, otherwise false.
     */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * @param text The input string. May be null.
     * @return True if the string is neither null nor empty.
     */
    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }

    /**
     * Normalizes a number string entered by the user, e.g. "1,5" to "1.5":
     * trims it, replaces commas with dots and removes spaces and all characters
     * other than digits and dots.
     *
     * @param numberStr The input number string. May be null.
     * @return The normalized string, or "" if the input is blank.
     */
    public static String normalizeNumber(String numberStr) {
        if (TextUtils2.isBlank(numberStr)) {
            return "";
        }
        return numberStr.trim()
                .replace(",", ".")
                .replace(" ", "")
                .replaceAll("[^\\d.]", "");
    }

    public NotSerializableException findSerializationError() {
        return null;
    }

    protected InstantiationException findInstantiation() {
        return null;
    }
}
