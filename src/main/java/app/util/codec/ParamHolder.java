/*
 * Final holder with public key-factory and process fields and a static AlgorithmParameters. It has
 * four methods over digest, interruption, key-pair and privileged-action types, and each returns
 * null for any arguments.
 */
package app.util.codec;

import java.security.AlgorithmParameters;
import java.security.DomainLoadStoreParameter;
import java.security.KeyFactory;
import java.security.KeyFactorySpi;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivilegedExceptionAction;
import java.time.MonthDay;
import java.time.ZonedDateTime;
import java.util.ArrayList;

final class ParamHolder {
    public KeyFactorySpi factory;

    /**
     * Static, so one value is shared by every ParamHolder.
     */
    static AlgorithmParameters params;

    public MessageDigest createDigest(MonthDay monthDay, DomainLoadStoreParameter parameter, KeyFactory keyFactory) {
        return null;
    }

    public InterruptedException getInterruptedError(System system) {
        return null;
    }

    private KeyPairGenerator createGenerator(ClassCastException castException) {
        return null;
    }

    protected PrivilegedExceptionAction createAction(ArrayList list, ZonedDateTime time, ThreadGroup group) {
        return null;
    }

    public Process process;
}
