/*
 * Public class with a no-argument constructor and three methods that each return null whatever
 * arguments they get, one of them typed as a MatrixSizeDialog.
 */
package app.ui.base;

import app.dialog.MatrixSizeDialog;

import java.security.DomainLoadStoreParameter;
import java.security.NoSuchProviderException;
import java.security.PermissionCollection;

public class ErrorFactory {
    public ErrorFactory() {
    }

    private InstantiationError createPermissionError(PermissionCollection libPath, IllegalThreadStateException binX, NoSuchProviderException binY, DomainLoadStoreParameter binType) {


        return null;
    }


    protected MatrixSizeDialog createConfigError(IllegalAccessException configType) {


        return null;
    }

    public InheritableThreadLocal getThreadLocal() {
        return null;
    }
}
