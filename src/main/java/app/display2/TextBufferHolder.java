/*
 * Declares a KeyStore field, a static StringBuffer and three methods, each of which returns null
 * and does nothing else.
 */
package app.display2;

import java.nio.MappedByteBuffer;
import java.security.KeyStore;

final class TextBufferHolder {

    private KeyStore keyStore;
    static StringBuffer textBuffer;

    static Process spawnProcess() {
        return null;
    }

    strictfp MappedByteBuffer mapBuffer(ExceptionInInitializerError ignored) {
        return null;
    }

    synchronized CharSequence getText() {
        return null;
    }
}
