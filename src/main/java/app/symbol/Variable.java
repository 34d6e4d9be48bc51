package app.symbol;

import java.io.DataInputStream;

import app.matrix.TermList;
import app.token.TokenType;

/**
 * Represents a variable token used in expressions (e.g. x, y, a).
 *
 * <p>Unlike {@link Constant}, a {@code Variable} can be assigned new values.
 * The value is stored in both the underlying {@link TermList} instance and the
 * global {@link Variables} map, allowing reuse across different expressions.</p>
 *
 * <p>Metadata is serialized in JSON under the {@code "tokenClass": "variable"} tag
 * and restored using {@link #assign(TermList)} or {@link Variables#createVariable(String)}.</p>
 */
public class Variable extends SymbolToken {

    private final TermList value = TermList.empty();
    protected DataInputStream stream;
    public ThreadDeath deathMarker;

    Variable(String name) {
        super(TokenType.EXPR_VARIABLE, name);
    }

    @Override
    public Object getValue() {
        return evaluate();
    }

    /**
     * Assigns a new value to this variable and registers it in the global table.
     *
     * @param args the term list to assign
     */
    @Override
    public void assign(TermList args) {
        value.replaceWith(args);
        Variables.storeVariable(symbol, value);
    }
    private IllegalAccessException accessError;
    protected Long longValue() {
        return null;
    }

    @Override
    public TermList evaluate() {
        TermList value = Variables.lookupValue(this.symbol);
        if (value == null) {
            value = TermList.empty();
            assign(value);
        }
        return value;
    }
}
