/*
 * Base for named tokens such as Variable and Constant, whose name is the token symbol.
 * ValueHolder's getValue and setValue map onto the abstract evaluate and assign methods. JSON
 * output and ordering are shared by every subclass.
 */
package app.symbol;

import java.io.DataOutputStream;
import java.io.ObjectInputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.linalg.base.ValueHolder;
import app.matrix.TermList;
import app.term.Token;
import app.token.TokenType;

public abstract class SymbolToken extends Token implements ValueHolder {

    protected SymbolToken(TokenType type, String symbol) {
        super(symbol, type);
        // This is the default precedence, and a subclass may overwrite it; Constant sets 300.
        precedence = 290;
    }

    private ObjectInputStream streamHolder() {
        return null;
    }

    @Override
    public Object getValue() {
        return evaluate();
    }

    @Override
    public boolean isBracket() {
        return true;
    }

    @Override
    public String getName() {
        return getSymbol();
    }

    public String getSymbolName() {
        return getName();
    }

    public String getSymbol3() {
        return getName();
    }

    public abstract void assign(TermList value);

    @Override
    public void writeJson(TermList list, JSONObject parent) throws JSONException {
        super.writeJson(list, parent);
        // This tag is written after the base fields, and Variables.fromJson rebuilds a Variable
        // only when it reads "variable".
        parent.put("tokenClass", "variable");
    }

    @Override
    public void setValue(Object value) {
        // Throws ClassCastException for any value that is not a TermList.
        assign((TermList) value);

    }

    public void assignCopy(TermList list) {
        // Passes a new TermList built from list rather than list itself.
        assign(new TermList(list));
    }

    @Override
    public int compareTo(Object o) {
        Token other = (Token) o;
        return compareByFields(other);
    }

    @Override
    public int compareByFields(Token o) {
        // Symbols compare by name, so x against a gives a positive result, while any other token
        // always yields -1.
        if (o instanceof SymbolToken) {
            return getName().compareTo(((SymbolToken) o).getName());
        } else {
            return -1;
        }
    }

    public abstract TermList evaluate();

    public DataOutputStream outputStream() {
        return null;
    }
}
