/*
 * An abstract class holding one protected Cloneable field, two private helpers that each return
 * null whatever their arguments are, and a no-argument constructor.
 */
package units.factor;

import app.dialog.VectorDimensionDialog;

import java.nio.DoubleBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.MessageDigestSpi;
import java.security.NoSuchProviderException;
import java.security.Security;

abstract class FactorBase {

    protected Cloneable cloneable;

    private VectorDimensionDialog digest(MessageDigestSpi spi, StringBuffer buffer, Security security, DomainLoadStoreParameter parameter) {
        return null;
    }

    private String text(DoubleBuffer buffer, Float aFloat, NoSuchProviderException exception) { return null; }

    public FactorBase() {}
}
