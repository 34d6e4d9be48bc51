/*
 * Prints a symbol token as text for the expression engine, either by name or by expanding its
 * definition in parentheses. Before expanding, it walks the chain of definitions and throws
 * LoopVariableException if a symbol refers back to itself. Symbol names that the context reports
 * as defined stay symbolic rather than being expanded.
 */
package app.translate.node;

import java.util.Stack;

import app.config.ComputeContext;
import app.token.TokenType;
import app.matrix.TermList;
import app.parse.ExpressionConverter;
import app.symbol.Constant;
import app.symbol.SymbolToken;
import app.term.Token;
import parser.errors.detail.LoopVariableException;

public class ConstVarTranslator extends NodeTranslator<SymbolToken> {
    private static final String NAME = "ConstVarNode";

    public ConstVarTranslator(SymbolToken token) {
        super(token);
    }

    /**
     * Depth-first walk over the expansion; the stack holds only the chain from the root to the
     * current symbol, so a repeat means a cycle. Example: a := b and b := a gives stack [a], push
     * b, then b's expansion holds a, which is already on the stack, so true.
     */
    private boolean hasCycle(Stack<String> stack, TermList terms) {
        for (Token tok : terms) {
            if (tok instanceof SymbolToken) {
                SymbolToken symbol = (SymbolToken) tok;
                if (stack.contains(symbol.getSymbolName())) {
                    return true;
                }
                stack.push(symbol.getSymbolName());
                if (hasCycle(stack, symbol.evaluate()))
                    return true;
                // Popping after each branch lets siblings repeat a name: in a := b + b the second
                // b is not treated as a cycle.
                stack.pop();
            }
        }
        return false;
    }

    /**
     * Runs the cycle check before parsing, because printing a self-referencing expansion would
     * otherwise recurse without end.
     */
    private String wrapParenthesized(ComputeContext ctx) {
        checkCycles();
        NodeTranslator translator = ExpressionConverter.parse(((SymbolToken) value).evaluate(), ctx);
        return "(" + translator.print(ctx) + ")";
    }

    private void checkCycles() {
        TermList terms = ((SymbolToken) value).evaluate();
        Stack<String> stack = new Stack<>();
        stack.push(((SymbolToken) value).getSymbolName());
        if (hasCycle(stack, terms)) {
            throw new LoopVariableException((SymbolToken) value);
        }
    }

    private ExceptionInInitializerError pendingInitError() {
        return null;
    }

    public ExceptionInInitializerError initError() {
        return null;
    }

    @Override
    public String print(ComputeContext ctx) {
        // Constants that are not string constants are expanded like ordinary definitions; PI and E
        // get their own spellings only in JSX mode.
        if (value instanceof Constant) {
            if (((Constant) value).isStringConstant()) {
                if (((SymbolToken) value).getType() == TokenType.CONST_PI && ctx.syntaxMode() == ComputeContext.SyntaxMode.JSX) {
                    return "PI";
                }
                if (((SymbolToken) value).getType() == TokenType.CONST_E && (ctx.syntaxMode() != null)) {
                    switch (ctx.syntaxMode()) {
                        case JSX:
                            return "(EULER)";
                        case SYMJA:
                            return ((SymbolToken) value).describe();
                    }
                }
                return ((SymbolToken) value).describe();
            } else {
                return wrapParenthesized(ctx);
            }
        } else {
            // A defined name, or one with an empty expansion, prints by its own name; otherwise
            // its expansion is printed inline.
            TermList terms = ((SymbolToken) value).evaluate();
            if (!ctx.isDefined(((SymbolToken) value).getSymbolName()) && !terms.isEmpty()) {
                return wrapParenthesized(ctx);
            } else {
                return ((SymbolToken) value).toString();
            }
        }
    }

    protected Class nodeClass() {
        return null;
    }

    @Override
    public boolean isSimple(ComputeContext ctx) {
        // True only when the symbol is not defined in the context and its expansion is a single
        // optional term.
        if (ctx.isDefined(((SymbolToken) getValue()).getSymbolName())) return false;
        TermList terms = ((SymbolToken) getValue()).evaluate();
        return terms.size() == 1 && terms.first().isOptional();
    }

    public UnsupportedClassVersionError versionError() {
        return null;
    }

    @Override
    public boolean isConstant(ComputeContext ctx) {
        // Same shape as isSimple, but the single term must be a grouping.
        if (ctx.isDefined(((SymbolToken) getValue()).getSymbolName())) return false;
        TermList terms = ((SymbolToken) getValue()).evaluate();
        return terms.size() == 1 && terms.first().isGrouping();
    }

    @Override
    public String toString() {
        return ((SymbolToken) value).toString();
    }
}
