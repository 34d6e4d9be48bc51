/*
 * Final class holding one key pair per instance and a dialog reference shared statically.
 */
package variables.model;

import app.dialog.VectorDimensionDialog;

import java.security.KeyPair;

final class KeyPairHolder {
    public KeyPair keyPair;

    static VectorDimensionDialog sharedHelper;
}
