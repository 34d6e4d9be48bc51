/*
 * Public class with a transient AllPermission field; its one package-private strictfp method
 * ignores its four arguments and returns null.
 */
package app.search.ui;

import app.dialog.RootsFragment;

import java.security.AlgorithmParameterGenerator;
import java.security.AllPermission;
import java.security.PolicySpi;
import java.security.Signer;

public class SecretConfig {
    transient AllPermission permission;

    strictfp Signer createSigner(PolicySpi spi, RootsFragment fragment, AlgorithmParameterGenerator generator, Signer signer) {
        return null;
    }
}
