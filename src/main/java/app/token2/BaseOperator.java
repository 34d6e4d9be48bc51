/*
 * Root of the operator tokens. It sets the inherited precedence and associativity fields, keeps an
 * optional second display symbol, and routes clone, copy and copy2 into one copy path. toString
 * and describe both go through getSymbol2, which prefers the second symbol and falls back to the
 * token symbol. JSON writing and reading carry the second symbol under the operatorString entry.
 */
package app.token2;

import java.io.CharArrayWriter;
import java.io.DataInputStream;
import java.io.LineNumberReader;
import java.nio.MappedByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import app.matrix.TermList;
import app.term.Token;
import app.token.Associativity;
import app.token.TokenType;

public abstract class BaseOperator extends Token {
    public MappedByteBuffer buffer;
    private CharArrayWriter writer;
    private DataInputStream input;
    /**字符串提供器**/
    private String symbol2;

    protected BaseOperator(String symbol, TokenType type, int precedence) {
        // Uses the symbol as its own second symbol and no associativity, so symbol2 is non-null on
        // this path, unlike the five-argument constructor, which accepts null.
        this(symbol, symbol, type, precedence, Associativity.NONE);
    }

    protected BaseOperator(String symbol, String symbol2, TokenType type, int precedence, Associativity asso) {
        super(symbol, type);
        this.associative=asso;
        this.precedence=precedence;
        this.symbol2 = symbol2;
    }

    @Override
    public void writeJson(TermList element, JSONObject json) throws JSONException {
        // Written before Token's own fields and read back after them in readJson; a missing entry
        // keeps the current symbol2.
        if (symbol2 != null) {
            json.put("operatorString", symbol2);
        }
        super.writeJson(element, json);
    }

    @Override
    public void readJson(JSONObject json) throws JSONException {
        super.readJson(json);
        if (json.has("operatorString")) {
            symbol2 = json.getString("operatorString");
        }
    }

    @Override
    public Object clone() {
        /*
        * 类型和字符还回的拷贝对象
        * */
        return copy2();
    }

    public String getSymbol2() {
        if (symbol2 != null) {
            return symbol2;
        }
        return symbol;
    }

    public BaseOperator copy2() {
        // Calls Token.copy through super rather than this.copy, which subclasses redirect back
        // here; calling this.copy would recurse without end.
        return (BaseOperator) super.copy();
    }

    @Override
    public Token copy() {
        return copy2();
    }

    @Override
    public String toString() {
        return getSymbol2();
    }

    @Override
    public final boolean isConstant() {
        return true;
    }

    public LineNumberReader getReader() {
        return null;
    }

    @Override
    public String describe() {
        return getSymbol2();
    }
}
