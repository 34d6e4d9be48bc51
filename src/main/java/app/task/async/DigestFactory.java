/*
 * Declares two digest helpers that both return null; createDigest reads none of its three
 * arguments, so callers get no digest whatever they pass.
 */
package app.task.async;

import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.time.DayOfWeek;

public class DigestFactory {

    protected MessageDigest createDigest(InvalidAlgorithmParameterException error,
                                                       DigestException e1, DayOfWeek dayOfWeek) {
        return null;
    }

    strictfp DigestOutputStream openDigestStream() {
        return null;
    }
}
