/*
 * Prepares token lists for evaluation and converts them to and from text. convertAndAnnotate runs
 * a fixed pipeline: number formatting, closing parentheses, expansion through simplify, matrix and
 * vector conversion, implicit operators and sign collapsing. The parse methods go through
 * ExpressionParsers, and the string methods render a list in decimal, a chosen radix, raw symbols
 * or type names. convertMatrices depends on ExprSlicer.sliceForward to split matrix bodies into
 * cells.
 */
package expr;

import app.calc.token.VectorVariables;
import app.formatter.ExpressionFormatter;
import app.linalg.matrix.MatrixFactory;
import app.math.function.FunctionToken;
import app.math.function.MatrixFunction;
import app.matrix.TermList;
import app.term.Token;
import app.term.TokenFactory;
import app.token.TokenType;
import app.value.NumberToken;
import app.util4.ExpressionUtils;
import app.config.ComputeContext;
import calc.ops.Radix;
import math.bracket.Bracket;
import org.matheclipse.core.interfaces.IExpr;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

public class ExpressionConverter {
    private static final String TAG = "ExpressionConverter";
    private static final boolean DEBUG = false;

    /**
     * Normalizes a copy of the given expressions, expands it, converts
     * matrix and vector functions and resolves it with the given context.
     * Function tokens of the input are reset afterwards.
     *
     * @param context context used to resolve the expression
     */
    public static TermList convertAndAnnotate(TermList mVars, ComputeContext context, boolean productSign) {
        // formatNumbers receives a new TermList built from mVars rather than mVars itself, and the
        // result of each later step replaces list.
        TermList list = ExpressionUtils.formatNumbers(new TermList(mVars));
        // ▶r∠θ and ▶a+bi only choose the form the value is shown in
        list.removeIf(t -> t instanceof TokenFactory.PolarToken || t instanceof TokenFactory.ComplexToken);
        // Its return value is ignored, so whatever it does happens in place on list before
        // expansion and matrix conversion.
        ExpressionUtils.appendMissingCloseParens(list);
        // simplify runs first, so convertMatrices works on the expanded terms.
        list = convertMatrices(simplify(list), productSign);
        list = ExpressionUtils.insertImplicitOperators(list, context);
        list = ExpressionUtils.collapseSigns(list);
        // Resets the function tokens of the caller's mVars, not those of the returned list.
        resetFunctions(mVars);
        return list;
    }

    /**
     * Replaces each FUN_MATRIX or FUN_VECTOR token and its bracketed body with a single matrix or
     * vector value built from the cells, and copies every other token unchanged.
     */
    public static TermList convertMatrices(TermList localMath, boolean productSign) {
        ArrayList<ArrayList<TermList>> row;
        TermList temp, e, cell;
        int rowFind, columnFind, i;
        TokenType tokenType;
        TermList ml = new TermList();
        for (i = 0; i < localMath.size(); i++) {
            if (localMath.get(i).getType() == TokenType.FUN_MATRIX || localMath.get(i).getType() == TokenType.FUN_VECTOR) {
                row = new ArrayList<>();
                // The token right after the function is the bracket that opens the body; its type
                // also picks the closing type used to slice the whole body into temp.
                tokenType = localMath.get(i + 1).getType();
                // Starts at 1 to skip temp's opening bracket; each row is a term-bracketed group
                // inside temp, and each cell a term-bracketed group inside that row.
                rowFind = 1;
                temp = ExprSlicer.sliceForward(localMath, i + 1, tokenType, Bracket.getClosingType(tokenType));
                do {
                    row.add(new ArrayList<>());
                    columnFind = 1;

                    e = ExprSlicer.sliceForward(temp, rowFind, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE);
                    do {
                        row.get(row.size() - 1).add(ExprSlicer.sliceForward(e, columnFind, TokenType.B_TERM_OPEN, TokenType.B_TERM_CLOSE));
                        final TermList last = row.get(row.size() - 1).get(row.get(row.size() - 1).size() - 1);
                        // Skips the cell and exactly one token after it; e.g. for a row [{, {, 1,
                        // }, sep, {, 2, }, }] of size 9, the first cell has size 3 so columnFind
                        // becomes 5, the second cell moves it to 9 and the row ends. rowFind
                        // advances between rows the same way.
                        columnFind += last.size() + 1;
                    } while (columnFind < e.size());
                    rowFind += e.size() + 1;
                } while (rowFind < temp.size());
                // The column count comes from the first row only, and the copy loop below reads
                // that many cells from every row.
                int rows = row.size(), columns = row.get(0).size();
                ((MatrixFunction) localMath.get(i)).setRow(rows);
                ((MatrixFunction) localMath.get(i)).setCol(columns);
                // Builds a rectangular TermList[rows][columns].
                TermList[][] array = (TermList[][]) Array.newInstance(TermList.class, new int[]{rows, columns});

                for (rowFind = 0; rowFind < rows; rowFind++) {
                    for (columnFind = 0; columnFind < columns; columnFind++) {
                        cell = row.get(rowFind).get(columnFind);
                        // app.parse.ExpressionConverter is a different class from this one,
                        // despite the shared simple name.
                        if (productSign)
                            cell = app.parse.ExpressionConverter.reformat(cell);
                        array[rowFind][columnFind] = cell;
                    }
                }
                // Only FUN_MATRIX and FUN_VECTOR tokens enter this branch, so the default case is
                // not reached.
                switch (localMath.get(i).getType()) {
                    case FUN_MATRIX:
                        // The function token itself is not copied; the wrapped value takes its
                        // place in ml.
                        ml.add(MatrixFactory.wrap(array));
                        break;
                    case FUN_VECTOR:
                        ml.add(VectorVariables.createFromMatrix(array));
                        break;

                    default:
                        break;
                }
                // skip the bracketed body; the loop header adds the remaining 1
                i += temp.size();
            } else {
                ml.add(localMath.get(i));
            }
        }
        return ml;
    }

    public static TermList parse(String src) {
        return parseWithFormat(src, Radix.DECIMAL);
    }

    public static TermList parseWithFormat(String src, Radix format) {
        return ExpressionParsers.newParser(src, format).parse();
    }

    /**
     * flag is passed unchanged to the parser's parse(boolean).
     */
    public static TermList parseWithFormatOptions(String src, Radix format, boolean flag) {
        return ExpressionParsers.newParser(src, format).parse(flag);
    }

    /**
     * Goes from the Symja expression to its compact text form and then parses that text as
     * decimal.
     */
    public static TermList parseNode(IExpr node) {
        return parseWithFormat(nodeToString(node), Radix.DECIMAL);
    }

    static public String toText(TermList terms) {
        return formatWithContext(terms, ComputeContext.defaultContext());
    }

    /**
     * Numbers are written in the given radix, and every other token adds its describe() text.
     */
    static public String formatWith(TermList expressions, Radix format) {
        Token token;
        StringBuilder sb = new StringBuilder();
        for (int count = expressions.size(), idx = 0; idx < count; idx++) {
            token = expressions.get(idx);
            if (token instanceof NumberToken) {
                sb.append(((NumberToken) token).format(format));
            } else {
                sb.append(token.describe());
            }
        }
        return sb.toString();
    }

    /**
     * Builds a node from the terms with the context and prints it with that same context.
     */
    public static String formatWithContext(TermList terms, ComputeContext c) {
        return app.parse.ExpressionConverter.parse(terms, c).print(c);
    }

    /**
     * Writes each type followed by a space, so the result ends with a space; sliceForward uses it
     * in its error message.
     */
    public static String describeTypes(List<? extends Token> _expressions) {
        StringBuilder sb = new StringBuilder();
        for (Token token : _expressions) {
            sb.append(token.getType()).append(" ");
        }
        return sb.toString();
    }

    public static String toDefaultString(TermList modified) {
        return toDecimalString(modified);
    }

    private static String stripWhitespace(String str) {
        // Removes every backslash and all whitespace, including line breaks.
        return str.replaceAll("\\\\", "").replaceAll("\\s+", "").replaceAll("[\r\n]", "");
    }

    public static String nodeToString(IExpr math) {
        StringBuilder ob = new StringBuilder();
        // Writes Symja's output form of math into ob before whitespace is stripped.
        org.matheclipse.core.form.output.OutputFormFactory.get(true).convert(ob, math);
        return stripWhitespace(ob.toString());
    }

    public static String toDecimalString(TermList localMath) {
        return formatWith(localMath, Radix.DECIMAL);
    }

    /**
     * Concatenates the symbols of all tokens of the given {@link TermList}.
     *
     * @param localMath Input Mathematical expression as {@link TermList}
     * @return the concatenated expression as {@link String}
     */
    public static String toRawString(TermList localMath) {
        // Uses getSymbol for every token, so numbers are not formatted in any radix as they are in
        // formatWith.
        StringBuilder mathExpr = new StringBuilder();
        for (int i = 0, n = localMath.size(); i < n; i++) {
            mathExpr.append(localMath.get(i).getSymbol());
        }
        return mathExpr.toString();
    }

    public static TermList simplify(TermList mathExpr) {
        // Uses a new ExpressionFormatter for each call.
        return new ExpressionFormatter().expandTerms(mathExpr);
    }

    private static void resetFunctions(TermList mVars) {
        // Calls resetParams only on the items that are FunctionTokens and leaves the other tokens
        // alone.
        for (Token item : mVars) {
            if (item instanceof FunctionToken)
                ((FunctionToken) item).resetParams();
        }
    }
}
