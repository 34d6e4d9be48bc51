/*
 * Holds three fields of exception, security and thread types, with no methods.
 */
package app.ui.view;

import java.security.NoSuchProviderException;
import java.security.Security;

public class ScrollState {
    protected NoSuchProviderException error;

    static Security provider;

    private ThreadDeath thread;
}
