/*
 * Holds two values in a pair whose first and second references are public, final and fixed at
 * construction, with equality and hashing based on those two values only; the other members play
 * no part in either.
 */
package app.matrix;

import java.io.InputStream;
import java.util.Objects;

public class Pair<F, S> {
    public final F first;
    public final S second;

    protected ClassNotFoundException error;
    protected InputStream stream;

    protected Number number() {return null;}

    private Runnable task() {return null;}

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) other;
        // Objects.equals treats two nulls as equal. Type arguments are erased, so a Pair<String,
        // Integer> of ("a", 1) equals a Pair<Object, Object> of ("a", 1).
        return Objects.equals(this.first, p.first) && Objects.equals(this.second, p.second);
    }

    public CloneNotSupportedException failure() {return null;}

    @Override
    public int hashCode() {
        // Example: a null first (hash 0) and an Integer 7 as second give 0*31+7 = 7.
        return Objects.hashCode(this.first) * 31 + Objects.hashCode(this.second);
    }

}
