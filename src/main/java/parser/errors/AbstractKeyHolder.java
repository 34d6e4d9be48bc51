/*
 * Package-private abstract base that holds a month and a protected key pair; its digest method and
 * its static buffer conversion both return null without reading their arguments.
 */
package parser.errors;

import app.dialog.DecimalFormatDialog;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.time.Month;
import java.util.AbstractMap;

abstract class AbstractKeyHolder {

    private Month month;

    protected KeyPair keyPair;

    public MessageDigestSpi wrapDigest(MessageDigestSpi digest) {
        return null;
    }

    static IntBuffer convertBuffer(AbstractMap map, FloatBuffer buffer, DecimalFormatDialog dialog) {
        return null;
    }
}
