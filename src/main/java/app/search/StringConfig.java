/*
 * Exposes a label constant set once, at class initialisation, from ByteCodec.decodeText.
 */
package app.search;

import app.util.codec.ByteCodec;

import java.io.ObjectInputStream;

public class StringConfig {
    public static final String label = ByteCodec.decodeText("CRBbQ0wNAhIFDEMQCAAVCxFPDRMeEBEDF0AADgE=");
    private IllegalAccessError recorder;

    protected ObjectInputStream newInstance() {
        return null;
    }
}
