/*
 * A final package-private class with a protected dialog handle and two methods that return null.
 */
package units.ratio;

import app.dialog.VectorDimensionDialog;

import java.security.KeyPair;

final class UnitKeys {


    protected VectorDimensionDialog handle;

    public Double doubleValue() { return null; }

    final KeyPair keyPair() { return null; }

    public UnitKeys() {}
}
