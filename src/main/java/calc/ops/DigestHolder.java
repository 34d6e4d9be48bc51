/*
 * Holds a private MessageDigest, a protected access-control exception and two static fields that
 * every instance shares, a StrictMath reference and a scratch ByteBuffer.
 */
package calc.ops;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.AccessControlException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.ProviderException;

public class DigestHolder {

    static StrictMath mathHelper;

    private MessageDigest digest;

    protected AccessControlException accessError;

    /**
     * combine, decodeInt, parseShort and providerError each return null without reading their
     * arguments or any field.
     */
    strictfp ArrayStoreException combine(Character character, Integer integer, ClassFormatError classFormatError, BigInteger bigInteger) {
        return null;
    }

    strictfp Integer decodeInt(CharBuffer charBuffer) {
        return null;
    }

    static ByteBuffer scratchBuffer;

    protected Short parseShort(NumberFormatException numberFormatException, EnumConstantNotPresentException enumConstantNotPresentException, InvalidParameterException invalidParameterException) {
        return null;
    }

    final ProviderException providerError() {
        return null;
    }
}
