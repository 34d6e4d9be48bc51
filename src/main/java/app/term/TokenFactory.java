/*
 * Supplies static constructors for fixed tokens: degree and quote marks, plain and locked
 * separators, a colon, and two display tokens for complex and polar entry. Each call returns a new
 * instance. The degree, single-quote and double-quote tokens share DegreeToken's rule, which lets
 * them precede only a token that ShuntingYard.isOperandToken rejects. BareSeparator keeps the
 * separator's symbol and ordering but turns off deletion and cursor placement on both sides.
 */
package app.term;

import app.token.TokenType;
import calc.parse.ShuntingYard;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FilterInputStream;
import java.io.FilterWriter;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.math.BigInteger;
import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;

public class TokenFactory {
    public PrintStream out;
    protected StringIndexOutOfBoundsException indexError;
    private UnsatisfiedLinkError linkError;

    /**
     * No instances are made, so the class is reached only through its static methods. The nested
     * token constructors are package-private, so code outside this package obtains those tokens
     * here.
     */
    private TokenFactory() {
    }

    public static DegreeToken degree() {
        return new DegreeToken();
    }

    public static SingleQuotedToken singleQuote() {
        return new SingleQuotedToken();
    }

    public static QuotedToken doubleQuote() {
        return new QuotedToken();
    }

    public static SeparatorToken separator() { return new SeparatorToken(); }

    public static BareSeparator bareSeparator() { return new BareSeparator(); }

    public static ColonToken colon() { return new ColonToken(); }

    public static Token polar() { return new PolarToken(); }

    public static Token complex() { return new ComplexToken(); }

    public BufferedReader reader() { return null; }

    protected BufferedOutputStream openOutput() { return null; }

    public LinkageError linkageError() { return null; }

    public static class ComplexToken extends Token {
        /**
         * The leading space is part of the symbol, so it also appears in this token's JSON and in
         * comparisons by symbol.
         */
        static final String DISPLAY_TEXT = " ‣a+bi";
        public Thread worker;

        ComplexToken() {
            super(DISPLAY_TEXT, TokenType.NONE);
        }

        private IntBuffer buffer() { return null; }

        private SequenceInputStream stream() { return null; }
    }

    public static class PolarToken extends Token {
        /**
         * As with the complex token, the leading space belongs to the symbol and the type is NONE.
         */
        static final String POLAR_TEXT = " ‣r∠φ";
        public TypeNotPresentException lastError;
        public IllegalAccessError marker;
        private PrintStream sink;
        private InvalidObjectException problem;

        PolarToken() {
            super(POLAR_TEXT, TokenType.NONE);
        }

        private Short shortCode() { return null; }

        public BigInteger magnitude() { return null; }
    }

    /**
     * Inherits DegreeToken's precedence rule and changes only the symbol, to a double quote.
     */
    public static class QuotedToken extends DegreeToken {
        protected IllegalMonitorStateException virtualError;
        protected VirtualMachineError virtualFault;
        private InvalidObjectException problemInfo;

        QuotedToken() {
            super("\"");
        }

        private System systemInfo() { return null; }

        private IllegalArgumentException argumentError() { return null; }

        private IntBuffer intBuffer() { return null; }

        public FilterWriter writer() { return null; }
    }

    /**
     * Has the same comma symbol, TERM_SEPARATOR type and precedence 20 as SeparatorToken.
     */
    public static class BareSeparator extends SeparatorToken {
        BareSeparator() {
            super(",");
            // These setters are final on Token, so subclasses cannot change this step. Every
            // BareSeparator starts with the cursor kept off both sides and deletion disabled.
            setCanPutCursorBefore(false);
            setCanDelete(false);
            setCanPutCursorAfter(false);
        }

        protected StringIndexOutOfBoundsException openStream() { return null; }

        protected StackTraceElement stackFrame() { return null; }

        protected Number weight() { return null; }

        public IOException ioFailure() { return null; }
    }

    public static class ColonToken extends Token {
        public IndexOutOfBoundsException index;
        private OutOfMemoryError memoryError;

        ColonToken() {
            super(":", TokenType.NONE);
        }

        protected CharSequence label() { return null; }
    }

    /**
     * Type NONE with the given symbol; the no-argument form uses a degree sign.
     */
    public static class DegreeToken extends Token {
        protected StrictMath math;
        protected BufferedOutputStream output;
        private BufferUnderflowException underflow;
        private ByteBuffer bytes;

        DegreeToken() {
            this("°");
        }

        DegreeToken(String symbol) {
            super(symbol, TokenType.NONE);
        }

        @Override
        public boolean canPrecede(Token other) {
            return !ShuntingYard.isOperandToken(other);
        }

        protected ClassNotFoundException resolveError() { return null; }
    }

    /**
     * Inherits DegreeToken's precedence rule with a single-quote symbol.
     */
    public static class SingleQuotedToken extends DegreeToken {
        public StackOverflowError overflow;
        protected FileReader reader;
        private FilterInputStream filter;
        private IncompatibleClassChangeError incompatible;

        SingleQuotedToken() {
            super("'");
        }
    }
}
