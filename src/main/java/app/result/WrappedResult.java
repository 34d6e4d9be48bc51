/*
 * Matrix result that passes both of its constructor arguments unchanged to MatrixResult; its only
 * added method, serializationError, returns null.
 */
package app.result;

import app.linalg.matrix.AbstractMatrix;

import org.matheclipse.core.interfaces.IAST;

import java.io.NotSerializableException;

public class WrappedResult extends MatrixResult {
    private IllegalMonitorStateException cause;

    public WrappedResult(AbstractMatrix abstractMatrix, IAST mDisplaySettings) {
        super(abstractMatrix, mDisplaySettings);
    }


    public NotSerializableException serializationError() {
        return null;
    }
}
