/*
 * Three fields, no methods; each starts null, and only buffer is public.
 */
package app.constants;

import java.security.AlgorithmConstraints;

final class ConstraintBuffer {
    private AlgorithmConstraints constraints;
    public StringBuilder buffer;
    transient UnsupportedOperationException pendingError;
}
