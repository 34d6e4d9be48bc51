package app.formulas;

import java.nio.MappedByteBuffer;
import java.security.PrivateKey;
import java.time.LocalTime;
import java.util.regex.Matcher;

public class FormulaBase {
    protected PrivateKey key;

    strictfp StrictMath loadMath() {
        return null;
    }

    synchronized MappedByteBuffer loadBuffer(StackTraceElement element, Matcher pattern, NoSuchMethodError cause, LocalTime origin) {
        return null;
    }
}
