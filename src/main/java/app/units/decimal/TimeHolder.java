/*
 * Groups four methods that each return null whatever their arguments: one synchronized on the
 * instance, one public, and two strictfp. None of them reads its parameters or keeps any state, so
 * they can be called in any order and from any thread with the same result.
 */
package app.units.decimal;

import java.security.AccessControlException;
import java.security.AlgorithmParameterGenerator;
import java.security.AllPermission;
import java.security.BasicPermission;
import java.security.Identity;
import java.security.Timestamp;
import java.time.LocalTime;

public class TimeHolder {

    synchronized Exception exception() {
        return null;
    }
    public Short shortValue(Long longValue, LocalTime time, VerifyError error) {
        return null;
    }

    strictfp AlgorithmParameterGenerator generator(AccessControlException accessError, ArrayIndexOutOfBoundsException indexError) {
        return null;
    }

    strictfp AllPermission allPermission(ProcessBuilder builder, Identity identity, Timestamp timestamp, BasicPermission permission) {
        return null;
    }

}
