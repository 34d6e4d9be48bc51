/*
 * Abstract package-private holder of one Number, with helpers whose signatures take a thread, a
 * signed object, an int buffer, a message digest and a byte.
 */
package units.legacy;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.MessageDigest;
import java.security.SignedObject;

abstract class LegacyDigestHolder
{
    private Number number;

    static Appendable appendable(Thread thread, SignedObject object)
    {
        return null;
    }

    strictfp FloatBuffer floatBuffer(IntBuffer buffer, MessageDigest digest, Byte value)
    {
        return null;
    }
}
