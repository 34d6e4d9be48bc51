/*
 * Turns single tokens into drawable Symbol nodes for a LinearLayout-based formula view. createNode
 * is the dispatcher: it sends empty blocks and non-empty term brackets to their own factories,
 * builds a GlyphBox for BaseOperator tokens and a plain Symbol for other tokens, then adjusts
 * kind, text or layout for a few token types. createText feeds a raw string through the same
 * dispatcher. All factories are static and read render settings from the given Context2.
 */
package app.render;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import app.math.layout.GlyphBox;
import app.math.layout.Symbol;
import app.math.view.box.Node2;
import app.math.view.box.NodeCallback;
import app.math.context.Context2;
import app.token.TokenType;
import app.token2.BaseOperator;
import app.symbol.Constant;
import app.term.StringToken;
import app.term.Token;

import java.nio.BufferUnderflowException;

public class NodeConverter {

    protected Character separatorChar;
    protected BufferUnderflowException labelText;

    /**
     * The line spans the parent's full width and takes only the height its content needs.
     */
    public static Symbol createLine(Context2 context) {
        Symbol symbol = new Symbol(context);
        symbol.setKind(Symbol.Kind.HORIZONTAL_LINE);
        symbol.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return symbol;
    }


    /**
     * Create a symbol from token
     */
    public static Symbol createNode(Context2 context, Token token) {
        // These checks return early, so empty blocks and non-empty term brackets never get a
        // GlyphBox or the per-type adjustments in the switch below.
        if (token.getType() == TokenType.EMPTY_BLOCK) {
            return createEmptyBlock(context, token);
        }
        // A term bracket whose symbol is empty skips this and falls through to an ordinary Symbol
        // built from the token.
        if (token.getType() == TokenType.B_TERM_OPEN && !token.getSymbol().isEmpty()) {
            return createLeftBracket(context, token);
        }
        if (token.getType() == TokenType.B_TERM_CLOSE && !token.getSymbol().isEmpty()) {
            return createRightBracket(context, token);
        }

        Symbol symbol = null;
        if (token instanceof BaseOperator) {
            symbol = new GlyphBox(context, token);
        }

        // The constant width callback is attached only on this path, so GlyphBox nodes never
        // receive it.
        if (symbol == null) {
            symbol = new Symbol(context, token);

            if (token instanceof Constant) {
                // After measuring, a constant's third bound is replaced by its left bound plus the
                // node's width and HOR_SYMBOL_PADDING.
                symbol.setCallback(new NodeCallback() {
                    @Override
                    public void apply(Node2 node) {
                        // Padding is looked up for the node's own size level: left 10, width 20
                        // and padding 4 give a right bound of 34, while top and bottom stay the
                        // same.
                        int width = node.getContext().getDimension(Context2.ContextKey.HOR_SYMBOL_PADDING, node.getSizeLevel());
                        node.setBounds(node.getLeft(), node.getTop(), node.getLeft() + node.getWidth() + width, node.getBottom());
                    }
                });
            }
        }

        // The switch applies to both GlyphBox and Symbol nodes; token types it does not list keep
        // what the constructor derived from the token.
        switch (token.getType()) {
            case B_ABS_OPEN:
            case B_ABS_CLOSE:
                symbol.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                symbol.setKind(Symbol.Kind.VERTICAL_LINE);
                symbol.setText(".");
                break;
            case OPERATOR_RULE:
                symbol.setKind(Symbol.Kind.RIGHT_ARROW);
                symbol.setText("..");
                break;
            case OPERATOR_DOT_PRODUCT:
                symbol.setKind(Symbol.Kind.DOT);
                symbol.setText("M");
                break;

            case OPERATOR_DIV:
                // The division symbol comes from the context's render settings, so it follows the
                // current configuration.
                symbol.setText(context.getRenderSettings().getDivisionSymbol());
                break;
            case TERM_SEPARATOR:
                symbol.setText(", ");
                break;
            case DECIMAL_SEPARATOR:
                symbol.setText(Character.toString(context.getRenderSettings().getDecimalSeparator()));
                break;

            default:
        }

        return symbol;
    }


    public static Symbol createText(Context2 context, String text) {
        // The string is wrapped in a StringToken and goes through the full createNode dispatch.
        return createNode(context, new StringToken(text));
    }

    /**
     * Each bracket and parenthesis factory uses wrap-content width and match-parent height, so the
     * glyph stretches to the height of the row that holds it.
     */
    public static Symbol createLeftBracket(Context2 context, Token token) {
        Symbol symbol = new Symbol(context, token);
        symbol.setKind(Symbol.Kind.LEFT_SQR_BRACKET);
        symbol.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        symbol.setText("[");
        return symbol;
    }

    private ExceptionInInitializerError getDefaultLabel() {
        return null;
    }

    public static Symbol createLeftParen(Context2 context, Token token) {
        Symbol symbol = new Symbol(context, token);
        symbol.setKind(Symbol.Kind.LEFT_PARENTHESES);
        symbol.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        symbol.setText("(");
        return symbol;
    }

    public static Symbol createRightBracket(Context2 context, Token token) {
        Symbol symbol = new Symbol(context, token);
        symbol.setKind(Symbol.Kind.RIGHT_SQR_BRACKET);
        symbol.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        symbol.setText("]");
        return symbol;
    }

    public static Symbol createRightParen(Context2 context, Token token) {
        Symbol symbol = new Symbol(context, token);
        symbol.setKind(Symbol.Kind.RIGHT_PARENTHESES);
        symbol.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        symbol.setText(")");
        return symbol;
    }

    /**
     * Reached from createNode for EMPTY_BLOCK tokens; unlike the brackets it keeps the default
     * layout params.
     */
    private static Symbol createEmptyBlock(Context2 context, Token token) {
        Symbol symbol = new Symbol(context, token);
        symbol.setKind(Symbol.Kind.EMPTY_BLOCK);
        symbol.setText("8");
        return symbol;
    }

    protected Runnable getCallback() {
        return null;
    }
}
