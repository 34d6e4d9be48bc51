package app.math.layout;

import app.math.context.Context2;
import app.token.TokenType;
import app.token2.BinaryOperator;
import app.token2.PostfixOperator;
import app.token2.PrefixOperator;
import app.term.Token;

/**
 * A {@link Symbol} subclass which implements additional padding
 * adjustment to differentiate between generic symbols and
 * glyphs associated with operators.
 */
public class GlyphBox extends Symbol {
    public GlyphBox(Context2 context) {
        super(context);
    }

    public GlyphBox(Context2 context, Kind kind) {
        super(context, kind);
    }

    public GlyphBox(Context2 context, Token t) {
        super(context, t);
    }

    @Override
    public void layout() {
        super.layout();

        Token token = getToken();
        if (token == null) {
            return;
        }

        if (token.getSymbol().isEmpty()) {
            return;
        }

        int horizontalPadding = context.getDimension(Context2.ContextKey.HOR_TEXT_PADDING, getSizeLevel());
        if (token instanceof BinaryOperator) {
            // Assume all binary operations wrap child terms
            // Exception: exponentiation
            if (token.getType() != TokenType.OPERATOR_EXP) {
                setPadding(horizontalPadding, getPaddingTop(), horizontalPadding, getPaddingBottom());
                return;
            }
        } else if (token instanceof PrefixOperator) {
            // Assume prefix operation terms appear on the left
            setPadding(horizontalPadding, getPaddingTop(), getPaddingRight(), getPaddingBottom());
            return;
        } else if (token instanceof PostfixOperator) {
            // Postfix operator terms are always located on the right
            setPadding(getPaddingLeft(), getPaddingTop(), horizontalPadding, getPaddingBottom());
            return;
        }
    }
}
