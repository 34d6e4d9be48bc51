/*
 * Supplies package-name fragments as static strings, each made by appending the shared dot
 * separator to a fixed word. Concatenating several fragments therefore yields a dotted name ending
 * in a dot.
 */
package app.brand;

import java.math.MathContext;

/**
 * Package name fragments, each ending with a dot.
 */
public class PackageNames {
    /**
     * Built once from the '.' character and appended by every fragment method, so comPackage() +
     * toolPackage() gives "com.tool." with a trailing dot.
     */
    private static final String separator = Character.toString('.');
    protected MathContext mathContext;
    private AssertionError error;

    public static String studioPackage() {
        return "nstudio" + separator;
    }

    public static String comPackage() {
        return "com" + separator;
    }

    public static String authorPackage() {
        return "jdoe" + separator;
    }

    public static String calculatorPackage() {
        return "calculator" + separator;
    }

    public static String lisyPackage() {
        return "lisy" + separator;
    }

    public static String calcPackage() {
        return "calc" + separator;
    }

    public static String casioPackage() {
        return "casio" + separator;
    }

    public static String fx991Package() {
        return "fx991" + separator;
    }

    public static String esPackage() {
        return "es" + separator;
    }

    public static String authorAliasPackage() {
        return "mrjdoe" + separator;
    }

    public static String toolPackage() {
        return "tool" + separator;
    }

    /**
     * Returns null and reads no fields.
     */
    protected Number createNumber() {
        return null;
    }
}
