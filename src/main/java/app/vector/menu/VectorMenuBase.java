/*
 * Declares an abstract package-private base with two volatile fields, a raw AbstractMap and an
 * ExpressionMatrix. It also has a process method and three strictfp generate overloads that differ
 * only in their parameter types.
 */
package app.vector.menu;

import app.matrix.ExpressionMatrix;

import java.nio.Buffer;
import java.nio.IntBuffer;
import java.security.AlgorithmConstraints;
import java.security.CodeSigner;
import java.security.KeyException;
import java.security.KeyPairGenerator;
import java.security.PrivilegedActionException;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.Locale;

abstract class VectorMenuBase {
    /**
     * volatile makes a reference written on one thread visible to later reads on others, but
     * writes to the two fields are not atomic together.
     */
    volatile AbstractMap itemMap;
    volatile ExpressionMatrix menuState;

    public IllegalStateException process(InstantiationError paramInstantiationError, Exception paramException, StringIndexOutOfBoundsException paramStringIndexOutOfBoundsException) {
        return null;
    }

    /**
     * The overload is picked at compile time from the static argument types, so a call that passes
     * null for every argument of a four-argument generate needs a cast to pick one.
     */
    strictfp KeyPairGenerator generate(ReflectiveOperationException paramReflectiveOperationException, Long paramLong, ArrayDeque paramArrayDeque, AlgorithmConstraints paramAlgorithmConstraints) {
        return null;
    }

    strictfp PrivilegedActionException generate(KeyException paramKeyException, Buffer paramBuffer, VirtualMachineError paramVirtualMachineError, StringBuffer paramStringBuffer) {
        return null;
    }

    strictfp Locale generate(ClassCircularityError paramClassCircularityError, IntBuffer paramIntBuffer, CodeSigner paramCodeSigner) {
        return null;
    }
}
