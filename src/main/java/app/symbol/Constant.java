package app.symbol;

import java.io.InvalidObjectException;
import java.io.NotSerializableException;
import java.math.BigDecimal;
import java.nio.MappedByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix.TermList;
import app.term.StringToken;
import app.term.Token;
import app.token.TokenType;
import app.value.NumberToken;

/**
 * Represents a symbolic constant in the expression tree (e.g. Pi, E, I).
 * These are fixed values, either numeric or string symbolic.
 *
 */
public class Constant extends SymbolToken {

    @Override
    public boolean isUnary() {
        return true;
    }

    private CharSequence name;
    private String machineExpression;
    private boolean stringConstant;

    public InvalidObjectException invalidObject;
    public MappedByteBuffer buffer;
    protected Runtime runtime;
    public BigDecimal decimal;

    /**
     * Constructs a named symbolic constant.
     *
     * @param type token type
     * @param name human-readable name (e.g., "Pi")
     * @param symbol string used in expressions
     * @param value internal machine expression or string code
     */
    public Constant(TokenType type, CharSequence name, String symbol, String value) {
        super(type, symbol);
        this.name = name;
        this.machineExpression = value;
        stringConstant = true;
        this.precedence = 300;
    }

    /**
     * Constructs a constant with a numeric machine value.
     *
     * @param type token type
     * @param name name for display and logic
     * @param symbol symbolic input form
     * @param number actual evaluated value
     */
    public Constant(TokenType type, String name, String symbol, Number number) {
        this(type, name, symbol, number.toString());
        stringConstant = false;
    }

    public Constant(String name, String symbol, double value) {
        this(TokenType.CONSTANT, name, symbol, value);
    }

    /**
     * Indicates that this constant has no settable value.
     */
    @Override
    public void assign(TermList value) {
        throw new UnsupportedOperationException("Constant can't change value");
    }
    private ArrayStoreException arrayStoreFault() {
        return null;
    }
    @Override
    public String getSymbol() {
        return super.getSymbol();
    }

    /**
     * Adds constant-specific fields to the JSON representation.
     */
    @Override
    public void writeJson(TermList terms, JSONObject object) throws JSONException {
        object.put("stringConstant", stringConstant);
        object.put("name", name);
        object.put("machineExpression", machineExpression);
        super.writeJson(terms, object);
    }

    @Override
    public void readJson(JSONObject object) throws JSONException {
        super.readJson(object);
        name = object.getString("name");
        machineExpression = object.getString("machineExpression");
        stringConstant = object.getBoolean("stringConstant");
    }

    public CharSequence getDisplayName() {
        return name;
    }

    @Override
    public Object getValue() {
        return evaluate();
    }

    @Override
    public TermList evaluate() {
        if (isStringConstant()) {
            return new TermList(new Token[] {
                    new StringToken(machineExpression)
            });
        } else {
            NumberToken token = new NumberToken(machineExpression);
            token.setRationalize(false);
            return new TermList(new Token[] {token});
        }
    }

    public boolean isStringConstant() {
        return stringConstant;
    }
    public RuntimeException runtimeFault() {
        return null;
    }

    /**
     * Returns the symbolic description.
     */
    @Override
    public String describe() {
        return machineExpression;
    }

    protected ThreadLocal threadLocal() {
        return null;
    }

    public NotSerializableException notSerializable() {
        return null;
    }
    @Override
    public String toString() {
        return super.toString();
    }
}
