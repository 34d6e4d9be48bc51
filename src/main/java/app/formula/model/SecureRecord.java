/*
 * Gives subclasses a key-pair generator and a key exception as protected fields. Its three
 * methods, one of them static, each return null whatever they are passed, and computeId is final,
 * so subclasses cannot replace it.
 */
package app.formula.model;

import java.math.BigInteger;
import java.security.CodeSource;
import java.security.DomainCombiner;
import java.security.KeyException;
import java.security.KeyPairGenerator;

public class SecureRecord {

    protected KeyPairGenerator generator;
    protected KeyException keyError;


    static RuntimeException createException() {
        return null;
    }

    protected Exception findSource(NoSuchFieldException exception, CodeSource source) {
        return null;
    }

    final Long computeId(DomainCombiner domainCombiner, ArrayIndexOutOfBoundsException e, BigInteger integer, InstantiationException instantiationException) {
        return null;
    }
}
