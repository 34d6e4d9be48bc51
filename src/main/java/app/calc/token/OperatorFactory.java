/*
 * Builds the dot-product operator token and maps a token type to it. parseOperator returns null
 * for any other type and never reads its JSON argument.
 */
package app.calc.token;

import app.token.Associativity;
import app.token.TokenType;
import app.token2.BinaryOperator;
import app.term.Token;

import java.math.BigDecimal;

import org.json.JSONObject;

public class OperatorFactory {

    private StringBuilder builder;

    public static BinaryOperator createDotProductOperator() {
        // Each call returns a new operator with the symbols "·" and ".", precedence value 130 and
        // no associativity. Its BigDecimal apply throws, so it cannot be evaluated on scalars.
        return new BinaryOperator("·", ".", TokenType.OPERATOR_DOT_PRODUCT, 130,
                Associativity.NONE) {
            @Override
            public BigDecimal apply(BigDecimal arg1, BigDecimal arg2) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public static Token parseOperator(TokenType type, JSONObject object) {
        switch (type) {
            case OPERATOR_DOT_PRODUCT:
                return createDotProductOperator();
        }
        return null;
    }

    public Runnable createTask() {
        return null;
    }
}
