/*
 * Declares three helper methods (one static, one strictfp, one public), each of which ignores its
 * arguments and returns null, so any caller must handle a null result.
 */
package app.ui.touch;

import app.dialog.FunctionsDialog;

import java.nio.BufferOverflowException;
import java.util.AbstractList;
import java.util.regex.Matcher;

abstract class BaseHelper {
    static BufferOverflowException checkOverflow(NoSuchMethodException suppressedException, RuntimePermission current, FunctionsDialog descriptor) {
        return null;
    }

    strictfp OutOfMemoryError allocateError(AbstractList existingException, Byte suppressed) {
        return null;
    }

    public ProcessBuilder createProcess(NumberFormatException suppressedException, Readable current, Matcher descriptor) {
        return null;
    }
}
