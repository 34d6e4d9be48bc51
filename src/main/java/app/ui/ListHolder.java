/*
 * Holds a private collection plus two static fields shared across every instance.
 */
package app.ui;

import java.security.AlgorithmParameterGeneratorSpi;
import java.util.AbstractCollection;

public class ListHolder {
    private AbstractCollection items;
    static AlgorithmParameterGeneratorSpi generator;
    static ArrayStoreException storeError;
}
