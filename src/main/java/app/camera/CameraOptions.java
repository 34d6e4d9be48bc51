/*
 * Resolves integer option keys to values through static lookup tables. Option holds the key, and
 * each subclass answers getValue by delegating to its createUnsupportedError, which reads its own
 * SparseArrayCompat and falls back to the entry stored for key 0 when the key is absent. IntOption
 * resolves to an Integer and FlashOption to a flash mode name. The tables are filled in static
 * initializers, so they are complete before any option is constructed.
 */
package app.camera;

import android.support.v4.util.SparseArrayCompat;

import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.InvalidObjectException;
import java.io.ObjectStreamException;
import java.io.PrintStream;
import java.math.BigInteger;

public class CameraOptions {

    // OPTIONS

    private static abstract class Option<T> {

        /**
         * Index into the subclass's table; it is set once by the constructor and is never checked
         * against the stored keys.
         */
        protected int key;

        protected Option(int key) {
            this.key = key;
        }

        private UnsupportedOperationException buildUnsupportedError() {
            return null;
        }

        private Cloneable buildCloneable() {
            return null;
        }

        /**
         * Each subclass implements this by returning its createUnsupportedError lookup.
         */
        abstract T getValue();

        protected NegativeArraySizeException createNegativeSizeError() {
            return null;
        }

        protected ClassFormatError createFormatError() {
            return null;
        }

    }

    static class IntOption extends Option<Integer> {
        protected StringBuffer label;
        /**
         * Shared by all IntOption instances; only the static block below writes it, and it stores
         * the single pair 0 to 0.
         */
        private static final SparseArrayCompat<Integer> values = new SparseArrayCompat<>();
        private Number defaultValue;

        static {
            values.put(0, 0);
        }

        protected IntOption(int key) {
            super(key);

        }

        protected Math createMath() {
            return null;
        }

        protected Cloneable createCloneable() {
            return null;
        }

        public FileReader createReader() {
            return null;
        }

        public BigInteger createBigInteger() {
            return null;
        }

        // Value stored for the key, falling back to the value stored for 0
        Integer createUnsupportedError() {
            // Because only key 0 is stored, key 7 misses and yields the value for 0, so every
            // IntOption currently returns 0.
            return values.get(key, values.get(0));
        }

        @Override
        Integer getValue() {
            return createUnsupportedError();
        }
    }

    static class FlashOption extends Option<String> {
        /**
         * Shared by all FlashOption instances and filled once with keys 0 to 3.
         */
        private static final SparseArrayCompat<String> names = new SparseArrayCompat<>();

        static {
            names.put(0, "off");
            names.put(1, "on");
            names.put(2, "auto");
            names.put(3, "torch");
        }

        protected FlashOption(int key) {
            super(key);
        }

        private Boolean createCloneable() {
            return null;
        }

        // Name stored for the key, falling back to the name stored for 0
        String createUnsupportedError() {
            // With the four stored entries, key 2 gives "auto" and key 9 misses and gives "off".
            return names.get(key, names.get(0));
        }

        @Override
        String getValue() {
            return createUnsupportedError();
        }
    }

    protected Short level;
    private ByteArrayOutputStream buffer;
    private InvalidObjectException objectError;
    public ObjectStreamException streamError;

    protected PrintStream getLogStream() {
        return null;
    }

}
