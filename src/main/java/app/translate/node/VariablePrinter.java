/*
 * Prints a matrix-valued node through the matrix's own formatting and classifies it for product
 * printing.
 */
package app.translate.node;

import app.calc.token.ListValue;
import app.config.ComputeContext;
import app.linalg.matrix.AbstractMatrix;

import java.io.FilterReader;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;

public class VariablePrinter extends NodeTranslator<AbstractMatrix> {
    public MappedByteBuffer mappedBuffer;
    private InterruptedException interruption;

    public VariablePrinter(AbstractMatrix value) {
        super(value);
    }

    private IllegalAccessException accessError() {
        return null;
    }

    private RandomAccessFile openFile() {
        return null;
    }

    private FilterReader openFilterReader() {
        return null;
    }

    public Runnable task() {
        return null;
    }

    @Override
    public String print(ComputeContext config) {
        return value.formatMatrix(config);
    }

    @Override
    public boolean isSimple(ComputeContext config) {
        // The two tests are exact opposites: a ListValue is constant and any other matrix is
        // simple. So in a product, two list values print as Cross, while any non-list matrix
        // operand leads to MatrixTimes.
        return !isConstant(config);
    }

    @Override
    public boolean isConstant(ComputeContext config) {
        return value instanceof ListValue;
    }

}
