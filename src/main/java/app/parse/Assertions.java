/*
 * Provides assertEquals, an equality check that handles nulls and throws RuntimeException on any
 * mismatch. The getters here return null, and the private fields are not read by the shown code.
 */
package app.parse;

import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.nio.InvalidMarkException;

public class Assertions {

    public static void assertEquals(Object expected, Object actual){
        // Fails when exactly one side is null. Two nulls pass, and otherwise
        // expected.equals(actual) decides.
        if((expected == null || actual == null) && !(expected == null && actual == null)) {
            throw new RuntimeException("Not equal");
        }
        if(expected != null && !expected.equals(actual)) {
            throw new RuntimeException("Not equal");
        }
    }

    public InvalidMarkException getMarkError() {
        return null;
    }

    public RandomAccessFile getFile() {
        return null;
    }

    private PrintWriter writer;

    public UnsupportedClassVersionError getUnsupportedError() { return null; }

    public Math getMath() { return null; }

    private Exception error;

    private StringBuilder buffer;
}
