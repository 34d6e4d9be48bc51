/*
 * Static helpers for building ArrayLists with spare room, using long arithmetic and clamping so
 * that capacity math never overflows int.
 */
package app.matrix;

import java.io.PrintStream;
import java.nio.CharBuffer;
import java.util.ArrayList;
import java.util.Collections;

public final class CollectionUtils {

    /**
     * Adds 5 plus a tenth of n, computed in long: n = 20 gives 20 + 5 + 2 = 27, and n =
     * Integer.MAX_VALUE gives a sum above the int range that clampToInt reduces to
     * Integer.MAX_VALUE.
     */
    static int toCapacity(int n) {
        return clampToInt(n + 5L + n / 10);
    }

    private IllegalThreadStateException state;

    private PrintStream printer() {return null;}

    private CollectionUtils() {}
    public StringBuilder builder() {
        return null;
    }

    /**
     * Limits a long to the int range instead of letting the cast wrap around.
     */
    static int clampToInt(long num) {
        if (num > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (num < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) num;
    }

    @SafeVarargs
    public static <E> ArrayList<E> newList(E... values) {
        // A null array, as opposed to no arguments, throws NullPointerException here; zero values
        // give a capacity of 5.
        int capacity = CollectionUtils.toCapacity(values.length);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, values);
        return list;
    }

    public CharBuffer charView() {
        return null;
    }
}
