/*
 * Declares four helpers typed against dialogs, buffers, time and security types; each returns null
 * without reading its arguments, so callers always receive null.
 */
package compute.listener;

import app.dialog.FunctionsDialog;
import app.dialog.MatrixGridDialog;
import app.dialog.VectorDimensionDialog;

import java.nio.FloatBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PermissionCollection;
import java.security.SecureRandom;
import java.time.ZoneOffset;

final class ComputeHelper {
    final FloatBuffer createFloatBuffer(FunctionsDialog functionsDialog, InstantiationException exception) {
        return null;
    }

    final ZoneOffset createZoneOffset(MatrixGridDialog gridDialog) {
        return null;
    }

    private InvalidAlgorithmParameterException createParameterError(StrictMath math, SecureRandom random,
                                                                    VectorDimensionDialog dimensionDialog,
                                                                    PermissionCollection collection) {
        return null;
    }

    /**
     * Static, unlike the other three helpers, so it needs no instance; any exception passed in
     * maps to null.
     */
    static ArrayStoreException mapParameterError(InvalidParameterException exception) {
        return null;
    }
}
