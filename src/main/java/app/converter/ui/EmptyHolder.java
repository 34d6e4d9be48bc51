/*
 * Two methods, each returning null for any input; lookupMap locks on the instance.
 */
package app.converter.ui;

import java.security.NoSuchProviderException;
import java.util.AbstractMap;

public class EmptyHolder {

    synchronized AbstractMap lookupMap(EnumConstantNotPresentException exception) {
        return null;
    }

    private NoSuchProviderException createProviderError() {

        return null;
    }
}
