/*
 * Converts token lists into expression trees and back again. parseInternal annotates the tokens,
 * reorders them into reverse Polish form, and passes them to buildTree, which folds that sequence
 * into NodeTranslator nodes with a stack. toTokens then walks a tree recursively, dispatching on
 * node kind to convert methods that each append tokens to a TermList and recurse into children.
 * Parentheses around subexpressions come from precedence and associativity checks, and divisions
 * and powers are printed as bracketed fraction and superscript groups. Prefix constructs such as
 * ranges, limits, logs and derivatives are rewritten into function nodes before output, and
 * reformat chains both directions.
 */
package app.parse;

import app.matrix.TermList;
import app.translate.node.BinaryOpPrinter;
import app.translate.node.ConstVarTranslator;
import app.translate.node.FunctionTranslator;
import app.translate.node.VariablePrinter;
import app.translate.node.NodeTranslator;
import app.translate.node.NumberPrinter;
import app.translate.node.IterationPrinter;
import app.translate.node.UnaryOpPrinter;
import app.translate.node.ListNode;
import calc.parse.RpnEvaluator;
import app.config.ComputeContext;
import parser.errors.detail.TokenErrorException;
import app.token.Associativity;
import app.token.TokenType;
import math.bracket.Bracket;
import math.bracket.BracketFactory;
import app.math.function.BuiltinFunctions;
import app.math.function.FunctionToken;
import app.linalg.matrix.AbstractMatrix;
import app.value.NumberToken;
import app.token2.ArithmeticOperators;
import app.token2.BaseOperator;
import app.token2.BinaryOperator;
import app.token2.PostfixOperator;
import app.token2.PrefixOperator;
import app.token.operator.DifferentialOperator;
import app.token.operator.LimitOperator;
import app.token.operator.LogOperator;
import app.token.operator.OperatorToken;
import app.token.operator.RangeOperator;
import app.symbol.SymbolToken;
import app.symbol.Variables;
import app.term.StringToken;
import app.term.Token;
import app.term.TokenFactory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Stack;

public class ExpressionConverter {

    private static final String TAG = "AstParser";

    /**
     * Parses the tokens into a tree and converts the tree back to tokens
     */
    public static TermList reformat(TermList termList) {
        // Parses with no context and logging enabled, then renders the tree with a new instance,
        // since the convert methods are instance methods.
        return new ExpressionConverter().toTokens(parseInternal(termList, null, true));
    }

    /**
     * Emits func followed by the single argument inside sqrt brackets. The function and the open
     * bracket are appended before the argument count is checked, and any count other than one
     * throws TokenErrorException.
     */
    private TermList convertSingleArgFunction(TermList termList, NodeTranslator<? extends Token> ast, Token func){
        ArrayList<NodeTranslator<? extends Token>> children = ast.getChildren();
        termList.add(func);
        termList.add(BracketFactory.sqrtOpenBracket());
        if (children.size() != 1) {
            throw new TokenErrorException(func);
        }
        NodeTranslator<? extends Token> value = children.get(0);
        TermList tokens = toTokens(value);
        termList.addAll(tokens);
        termList.add(BracketFactory.sqrtCloseBracket());
        return termList;
    }

    /**
     * Renders base^(rl/rr) with a numeric fraction exponent as a root. The output is iSurd, int
     * brackets, the denominator rr in term brackets, a bare separator, then the body in term
     * brackets; the body is the base followed by ^{rl} unless rl equals one. Example: x^(3/2)
     * gives iSurd [ {2} , {x^{3}} ], and x^(1/3) gives iSurd [ {3} , {x} ].
     */
    private TermList convertBinary(TermList termList, Token operator, NodeTranslator<? extends Token> left, NodeTranslator<? extends Token> right){
        // These checks throw RuntimeException unless the operator is a power and the exponent node
        // a division; rl and rr below are that division's numerator and denominator.
        Assertions.assertEquals(operator.getType(), TokenType.OPERATOR_POWER);
        Assertions.assertEquals(right.getValue().getType(), TokenType.OPERATOR_DIV);
        int leftPriority = left.getValue().getPrecedence();
        int opPriority = operator.getPrecedence();
        TokenType type = left.getValue().getType();
        ArrayList<NodeTranslator<? extends Token>> rlChildren = right.getChildren();
        NodeTranslator<? extends Token> rl = rlChildren.get(0);
        NodeTranslator<? extends Token> rr = rlChildren.get(1);
        TermList body = new TermList();
        // When the numerator is the number one, the base is never wrapped in parentheses and no
        // exponent is appended to the body.
        boolean containsOne = rl.isNumber() && ((NumberToken) rl.getValue()).isOne();
        if (containsOne) {
            body.addAll(toTokens(left));
            if (rr.getValue() instanceof NumberToken) {
                // A denominator of two turns x^(1/2) into sqrt ( x ) and returns at once, skipping
                // the iSurd form.
                boolean isHalf = ((NumberToken) rr.getValue()).isTwo();
                if (isHalf) {
                    ArrayList<NodeTranslator<? extends Token>> children = left.getChildren();
                    termList.add(BuiltinFunctions.sqrt());
                    termList.add(BracketFactory.sqrtOpenBracket());
                    termList.addAll(body);
                    termList.add(BracketFactory.sqrtCloseBracket());
                    return termList;
                }
            }
        } else if((left.getValue() instanceof BaseOperator && leftPriority < opPriority) || (left.getValue() instanceof BaseOperator && opPriority == leftPriority && type == TokenType.OPERATOR_POWER)){
            body.add(BracketFactory.openParenthesis());
            body.addAll(toTokens(left));
            body.add(BracketFactory.closeParenthesis());
        } else {
            body.addAll(toTokens(left));
        }
        // A numeric numerator is appended as an exponent only when BigDecimal comparison says it
        // is not one, so 1 and 1.0 both drop it. A non-numeric numerator is always appended,
        // because containsOne can only be true for a number.
        if (rl.getValue() instanceof NumberToken) {
            if (((NumberToken) rl.getValue()).toBigDecimal().compareTo(BigDecimal.ONE) != 0) {
                body.append(operator);
                body.append(BracketFactory.superscriptOpenBracket()).appendAll(toTokens(rl)).append(BracketFactory.superscriptCloseBracket());
            }
        } else if (!containsOne) {
            body.append(operator);
            body.append(BracketFactory.superscriptOpenBracket()).appendAll(toTokens(rl)).append(BracketFactory.superscriptCloseBracket());
        }
        // The denominator comes first as the root index, followed by the body holding base and
        // optional exponent.
        termList.append(BuiltinFunctions.iSurd()).append(BracketFactory.intOpenBracket()).append(BracketFactory.termOpenBracket()).appendAll(toTokens(rr)).append(BracketFactory.termCloseBracket()).append(TokenFactory.bareSeparator()).append(BracketFactory.termOpenBracket()).appendAll(body).append(BracketFactory.termCloseBracket()).append(BracketFactory.intCloseBracket());
        return termList;
    }

    private TermList convertVariable(ConstVarTranslator obj, TermList termList){
        termList.add(obj.getValue());
        return termList;
    }

    /**
     * Conversion of function calls and similar constructions
     */
    private TermList convertCall(FunctionTranslator ast, TermList power, TermList termList, IterationPrinter first){
        // With no power the node is emitted as an ordinary function. Otherwise the function node
        // becomes the left child and the parsed power list the right child of a power node whose
        // operator is set from the iteration node, and that node is rendered by convertOperation.
        if (power == null) {
            FunctionToken func = (FunctionToken) ast.getValue();
            return convertFunction(ast, func, func.getType(), termList);
        } else {
            BinaryOpPrinter binaryData = new BinaryOpPrinter(ArithmeticOperators.powerOperator());
            binaryData.setOperator((BaseOperator) first.getValue());
            binaryData.addChild(ast);
            NodeTranslator<? extends Token> pow = parseTree(power);
            binaryData.addChild(pow);
            return convertOperation(binaryData, (BaseOperator) binaryData.getValue(), ((BinaryOperator) binaryData.getValue()).getType(), termList);
        }
    }

    private TermList convertConstant(VariablePrinter term, TermList termList) {
        termList.add(term.getValue());
        return termList;
    }

    private TermList convertNumber(NumberPrinter term, TermList termList) {
        termList.add(term.getValue());
        return termList;
    }

    /**
     * The single operand comes first, wrapped in parentheses when its precedence is lower than the
     * postfix operator's, and then the operator token is appended.
     */
    private TermList convertInfix(UnaryOpPrinter term, TermList termList) {
        PostfixOperator postfixOperator = (PostfixOperator) term.getValue();
        ArrayList<NodeTranslator<? extends Token>> children = term.getChildren();
        NodeTranslator<? extends Token> child = children.get(0);
        if(child.getValue().getPrecedence() < postfixOperator.getPrecedence()) {
            termList.add(BracketFactory.openParenthesis());
            termList.addAll(toTokens(child));
            termList.add(BracketFactory.closeParenthesis());
        } else {
            termList.addAll(toTokens(child));
        }
        termList.add(postfixOperator);
        return termList;
    }

    /**
     * Range, limit, log, differential and other OperatorToken prefixes are rebuilt as function
     * nodes and sent through convertCall, with the operator's operand as the optional power. Any
     * other prefix operator prints as itself followed by its child.
     */
    private TermList convertNode(IterationPrinter ast, TermList termList) {
        PrefixOperator op = (PrefixOperator) ast.getValue();
        if (op instanceof RangeOperator) {
            RangeOperator range = (RangeOperator) op;
            FunctionToken func = (FunctionToken) range.getVariable();
            TermList limits = range.getUpper();
            TermList lower = range.getLower();
            TermList expression = range.getOperand();
            // The upper list is parsed into a tree whose first child must be a symbol node naming
            // the variable and whose second child is the start value; otherwise
            // TokenErrorException is thrown.
            NodeTranslator<? extends Token> limitsNode = parseTree(limits);
            NodeTranslator<? extends Token> variableAstNode = limitsNode.getFirstChild();
            if (!(variableAstNode instanceof ConstVarTranslator)) {
                throw new TokenErrorException(0, "Not found variable");
            }
            NodeTranslator<? extends Token> startAstNode = limitsNode.getSecondChild();
            // Arguments are added in the order body, variable, start, then the parsed lower list.
            FunctionTranslator functionAstNode = new FunctionTranslator(func);
            functionAstNode.addChild(ast.getFirstChild());
            functionAstNode.addChild(variableAstNode);
            functionAstNode.addChild(startAstNode);
            functionAstNode.addChild(parseTree(lower));
            // like as function call
            return convertCall(functionAstNode, expression, termList, ast);
        } else if (op instanceof LimitOperator) {
            LimitOperator limitOperator = (LimitOperator) op;
            TermList withPart = limitOperator.getLimit();
            // A missing limit part is replaced by an empty list before parsing.
            TermList limits = withPart != null ? withPart : TermList.ofTerms(new Token[]{});
            NodeTranslator<? extends Token> expression = ast.getChildren().get(0);
            NodeTranslator<? extends Token> limitsNode = parseTree(limits);
            NodeTranslator<? extends Token> variableAstNode = limitsNode.getFirstChild();
            if (!(variableAstNode instanceof ConstVarTranslator)) {
                throw new TokenErrorException(0, "Not found variable");
            }
            NodeTranslator<? extends Token> startAstNode = limitsNode.getSecondChild();
            // The limit function receives only the expression and the start value; the variable
            // node is checked but not added.
            FunctionTranslator functionAstNode = new FunctionTranslator(BuiltinFunctions.limit());
            functionAstNode.addChild(expression);
            functionAstNode.addChild(startAstNode);
            // like as function call
            return convertCall(functionAstNode, limitOperator.getOperand(), termList, ast);
        } else if (op instanceof LogOperator) {
            LogOperator limitOperator = (LogOperator) op;
            TermList withPart = limitOperator.getBase();
            // With a base the function is log, with children base then argument; without one it is
            // log10 with the argument alone.
            FunctionToken function = withPart != null ? BuiltinFunctions.log() : BuiltinFunctions.log10();
            FunctionTranslator functionAstNode = new FunctionTranslator(function);
            if(withPart != null) {
                functionAstNode.addChild(parseTree(withPart));
            }
            functionAstNode.addChild(ast.getFirstChild());
            // like as function call
            return convertCall(functionAstNode, limitOperator.getOperand(), termList, ast);
        } else if (op instanceof DifferentialOperator) {
            DifferentialOperator differentialOperator = (DifferentialOperator) op;
            SymbolToken variable = differentialOperator.getVariable();
            // The derivative receives the operand expression and a symbol node for the variable.
            FunctionTranslator functionAstNode = new FunctionTranslator(BuiltinFunctions.derivative());
            functionAstNode.addChild(ast.getFirstChild());
            functionAstNode.addChild(new ConstVarTranslator(variable));
            // like as function call
            return convertCall(functionAstNode, differentialOperator.getOperand(), termList, ast);
        } else if (op instanceof OperatorToken) {
            // Other operator tokens map to the built-in function with the same symbol and take
            // their child as the sole argument.
            FunctionToken funcToken = BuiltinFunctions.byName(op.getSymbol());
            FunctionTranslator functionAstNode = new FunctionTranslator(funcToken);
            functionAstNode.addChild(ast.getFirstChild());
            // like as function call
            return convertCall(functionAstNode, ((OperatorToken) op).getOperand(), termList, ast);
        }
        // Plain prefix operator: op is followed by its child, parenthesized when the child node's
        // precedence is lower than op's.
        ArrayList<NodeTranslator<? extends Token>> children = ast.getChildren();
        NodeTranslator<? extends Token> firstChild = children.get(0);
        termList.add(op);
        if (firstChild.getPrecedence() < op.getPrecedence()) {
            termList.add(BracketFactory.openParenthesis());
            termList.addAll(toTokens(firstChild));
            termList.add(BracketFactory.closeParenthesis());
        } else {
            termList.addAll(toTokens(firstChild));
        }
        return termList;
    }

    /**
     * Convert several special functions to tokens
     */
    private TermList convertFunction(NodeTranslator<? extends Token> ast, FunctionToken func, TokenType type, TermList termList) {
        // Each branch appends func, an opening bracket and the arguments, and records the matching
        // closing bracket in argsLast, which is added once after the switch. FUN_SQRT returns
        // early through convertSingleArgFunction.
        Bracket argsLast;
        Bracket termOpenBracket;
        Bracket termCloseBracket;
        switch (type){
            // List literal: arguments are joined by bare separators inside list brackets, and the
            // open bracket records func as a dependency. No children gives an empty bracket pair.
            case FUN_LIST: {
                termList.add(func);
                termOpenBracket = BracketFactory.listOpenBracket();
                termOpenBracket.addDependencies(new Token[]{func});
                termList.add(termOpenBracket);
                ArrayList<NodeTranslator<? extends Token>> children = ast.getChildren();
                for (int i = 0, childrenSize = children.size(); i < childrenSize; i++) {
                    NodeTranslator<? extends Token> child = children.get(i);
                    TermList tokens = toTokens(child);
                    termList.addAll(tokens);
                    if(i != childrenSize -1) {
                        termList.add(TokenFactory.bareSeparator());
                    }
                }
                argsLast = BracketFactory.listCloseBracket();
                break;
            }
            // Absolute value takes exactly one argument; any other count throws
            // TokenErrorException after func and the open bracket have been appended.
            case FUN_ABS:
                ArrayList<NodeTranslator<? extends Token>> children = ast.getChildren();
                termList.add(func);
                termList.add(BracketFactory.absOpenBracket());
                if (children.size() != 1) {
                    throw new TokenErrorException(func);
                }
                NodeTranslator<? extends Token> firstChild = children.get(0);
                TermList tokensArg = toTokens(firstChild);
                termList.addAll(tokensArg);
                argsLast = BracketFactory.absCloseBracket();
                break;
            case FUN_SQRT:
                return convertSingleArgFunction(termList, ast, func);
            // These constructs take exactly two arguments, each wrapped in term brackets created
            // with the flag true and joined by bare separators, as in func [ {a} , {b} ].
            case FUN_LOG_N:
            case FUN_LIMIT:
            case FUN_UNDEFINED_INTEGRATE:
            case FUN_DERIVATIVE:
            case FUN_NUMERIC_DERIVATIVE:
            {
                ArrayList<NodeTranslator<? extends Token>> cs = ast.getChildren();
                termList.add(func);
                termList.add(BracketFactory.intOpenBracket());
                if (cs.size() != 2) {
                    throw new TokenErrorException(func);
                }
                for (int i = 0, csSize = cs.size(); i < csSize; i++) {
                    NodeTranslator<? extends Token> child = cs.get(i);
                    termOpenBracket = (Bracket) BracketFactory.createTermOpenBracket(true);
                    termList.add(termOpenBracket);
                    TermList tokensFirst = toTokens(child);
                    termList.addAll(tokensFirst);
                    termCloseBracket = (Bracket) BracketFactory.createTermCloseBracket(true);
                    termList.add(termCloseBracket);
                    if (i != csSize - 1) {
                        termList.add(TokenFactory.bareSeparator());
                    }
                }
                argsLast = BracketFactory.intCloseBracket();
                break;
            }
            // Three arguments are required, or four, and each is wrapped as in the two-argument
            // branch.
            case FUN_DEFINED_INTEGRATE:
            case FUN_PRODUCT:
            case FUN_SUM: {
                ArrayList<NodeTranslator<? extends Token>> cs = ast.getChildren();
                boolean doubleArgIntegrate = cs.size() == 4;
                if (cs.size() != 3 && !doubleArgIntegrate) {
                    throw new TokenErrorException(func);
                }
                termList.add(func);
                termList.add(BracketFactory.intOpenBracket());
                for (int i = 0, csSize = cs.size(); i < csSize; i++) {
                    NodeTranslator<? extends Token> child = cs.get(i);
                    termOpenBracket = (Bracket) BracketFactory.createTermOpenBracket(true);
                    termList.add(termOpenBracket);
                    TermList tokensFirst = toTokens(child);
                    termList.addAll(tokensFirst);
                    termCloseBracket = (Bracket) BracketFactory.createTermCloseBracket(true);
                    termList.add(termCloseBracket);
                    if (i != csSize - 1) {
                        termList.add(TokenFactory.bareSeparator());
                    }
                }
                argsLast = BracketFactory.intCloseBracket();
                break;
            }
            // Any number of arguments is accepted here, each in plain term brackets with bare
            // separators between.
            case FUN_I_SURD:
            case FUN_VECTOR:
            case FUN_MATRIX: {
                ArrayList<NodeTranslator<? extends Token>> cs = ast.getChildren();
                termList.add(func);
                termList.add(BracketFactory.intOpenBracket());
                for (int i = 0, csSize = cs.size(); i < csSize; i++) {
                    NodeTranslator<? extends Token> child = cs.get(i);
                    termOpenBracket = (Bracket) BracketFactory.termOpenBracket();
                    termList.add(termOpenBracket);
                    TermList tokensFirst = toTokens(child);
                    termList.addAll(tokensFirst);
                    termCloseBracket = (Bracket) BracketFactory.termCloseBracket();
                    termList.add(termCloseBracket);
                    if (i != csSize - 1) {
                        termList.add(TokenFactory.bareSeparator());
                    }
                }
                argsLast = BracketFactory.intCloseBracket();
                break;
            }
            // Ordinary call f(a, b): a parenthesis that depends on func, with the regular,
            // non-bare separator between arguments.
            default: { // f(x)
                ArrayList<NodeTranslator<? extends Token>> children2 = ast.getChildren();
                termList.add(func);
                Bracket openBracket = BracketFactory.openParenthesis();
                termList.add(openBracket);
                openBracket.addDependencies(new Token[]{func});
                for (int i = 0, csSize = children2.size(); i < csSize; i++) {
                    NodeTranslator<? extends Token> child = children2.get(i);
                    TermList tokens = toTokens(child);
                    termList.addAll(tokens);
                    if (i != csSize - 1) {
                        termList.add(TokenFactory.separator());
                    }
                }
                argsLast = BracketFactory.closeParenthesis();
                break;
            }
        }
        // The closing bracket chosen by the branch above.
        termList.add(argsLast);
        return termList;
    }

    /**
     * Convert an operation node to tokens
     */
    private TermList convertOperation(NodeTranslator<? extends Token> operationAstNode, BaseOperator del, TokenType type, TermList out) {
        // The first two children are the left and right operands, in the order buildTree added
        // them.
        ArrayList<NodeTranslator<? extends Token>> children = operationAstNode.getChildren();
        NodeTranslator<? extends Token> firstChild = children.get(0);
        NodeTranslator<? extends Token> firstRightChild = children.get(1);
        int priority = del.getPrecedence();
        // Division and fraction both print as fraction brackets around numerator and denominator,
        // each in its own term brackets with the fraction operator between. The brackets do the
        // grouping, so no parentheses are added.
        if (type == TokenType.OPERATOR_DIV || type == TokenType.OPERATOR_FRACTION) {
            out.add(BracketFactory.fractionOpenBracket());
            {
                Bracket termOpenBracket = (Bracket) BracketFactory.termOpenBracket();
                out.add(termOpenBracket);
                TermList lt = toTokens(firstChild);
                out.addAll(lt);
                Bracket termCloseBracket = (Bracket) BracketFactory.termCloseBracket();
                out.add(termCloseBracket);
            }
            out.add(ArithmeticOperators.fractionOperator());
            { // term open
                Bracket termOpenBracket = (Bracket) BracketFactory.termOpenBracket();
                out.add(termOpenBracket);
                TermList termList = toTokens(firstRightChild);
                out.addAll(termList);
                Bracket termCloseBracket = (Bracket) BracketFactory.termCloseBracket();
                out.add(termCloseBracket);
            }
            out.add(BracketFactory.fractionCloseBracket());
        } else if (type == TokenType.OPERATOR_POWER) {
            return convertPowerOperation(operationAstNode, del, type, out);
        } else {
            // The left operand keeps its own form when it is a function or binds at least as
            // tightly. For example, under * with a left + child of lower precedence, the output is
            // ( a + b ) * c.
            if (firstChild.getValue() instanceof FunctionToken || firstChild.getPrecedence() >= priority) {
                out.addAll(toTokens(firstChild));
            } else {
                out.add(BracketFactory.openParenthesis());
                out.addAll(toTokens(firstChild));
                out.add(BracketFactory.closeParenthesis());
            }
            out.add(del);
            // The right operand is also parenthesized when it has the same precedence as a
            // left-associative operator. With a left-associative minus, the tree a-(b-c) keeps its
            // parentheses, while (a-b)-c prints as a - b - c, because its equal-precedence child
            // is on the left.
            if (firstRightChild.getValue() instanceof FunctionToken || (firstRightChild.getPrecedence() >= priority && (del.getAssociative() != Associativity.LEFT_ASSOCIATIVE || firstRightChild.getPrecedence() != del.getPrecedence()))){
                out.addAll(toTokens(firstRightChild));
            } else {
                out.add(BracketFactory.openParenthesis());
                out.addAll(toTokens(firstRightChild));
                out.add(BracketFactory.closeParenthesis());
            }
        }
        return out;
    }

    /**
     * Public parse entry that takes a compute context and does not log.
     */
    public static NodeTranslator<? extends Token> parse(TermList termList, ComputeContext context) {
        return parseInternal(termList, context, false);
    }

    private static NodeTranslator<? extends Token> parseInternal(TermList termList, ComputeContext contextOrNull, boolean log) {
        // Annotation is done by the expr package's class of the same simple name, hence the fully
        // qualified call. Its output is reordered into reverse Polish form by RpnEvaluator before
        // buildTree.
        TermList tokens = expr.ExpressionConverter.convertAndAnnotate(termList, contextOrNull, log);
        termList = tokens;
        termList = RpnEvaluator.toRpn(termList);
        return buildTree(termList);
    }

    /**
     * Convert a power operation node to tokens
     */
    private TermList convertPowerOperation(NodeTranslator<? extends Token> ast, BaseOperator operator, TokenType operationType, TermList termList) {
        Assertions.assertEquals(operationType, TokenType.OPERATOR_POWER);
        ArrayList<NodeTranslator<? extends Token>> children = ast.getChildren();
        NodeTranslator<? extends Token> children0 = children.get(0);
        NodeTranslator<? extends Token> children1 = children.get(1);
        TokenType leftOperation = children0.getValue().getType();
        TokenType rightOperation = children1.getValue().getType();
        int leftPriority = children0.getValue().getPrecedence();
        int rightPriority = children1.getValue().getPrecedence();
        int opPriority = operator.getPrecedence();
        // A numeric fraction exponent such as 3/2 is handed to convertBinary for root output. Any
        // other exponent prints inside superscript brackets, which need no parentheses.
        if (rightOperation == TokenType.OPERATOR_DIV && isNumericFraction(children1)) {
            return convertBinary(termList, operator, children0, children1);
        }
        // The base is parenthesized when it is itself a power or binds looser than the power, so
        // (a^b)^c keeps its grouping rather than reading as a^b^c.
        if (leftOperation == TokenType.OPERATOR_POWER || leftPriority < opPriority) {
            termList.add(BracketFactory.openParenthesis());
            termList.addAll(toTokens(children0));
            termList.add(BracketFactory.closeParenthesis());
        } else {
            termList.addAll(toTokens(children0));
        }
        termList.add(operator);
        termList.add(BracketFactory.superscriptOpenBracket());
        termList.addAll(toTokens(children1));
        termList.add(BracketFactory.superscriptCloseBracket());
        return termList;
    }

    /**
     * Used for sub-lists such as limits, bases and exponents: no context and no logging.
     */
    public static NodeTranslator<? extends Token> parseTree(TermList termList) {
        return parseInternal(termList, null, false);
    }

    /**
     * True only for a division node whose two children are both number nodes, so 3/2 qualifies but
     * x/2 does not.
     */
    private boolean isNumericFraction(NodeTranslator<? extends Token> node){
        if (node.getValue().getType() == TokenType.OPERATOR_DIV) {
            ArrayList<NodeTranslator<? extends Token>> children = node.getChildren();
            return children.get(0).isNumber() && children.get(1).isNumber();
        }
        return false;
    }

    /**
     * Returns a new list in which every ANS and PRE_ANS symbol is replaced by its evaluated tokens
     * wrapped in parentheses.
     */
    public static TermList splitSpecialTokens(TermList termList) {
        TermList list = new TermList(termList);
        Bracket openBracket = BracketFactory.openParenthesis();
        Bracket closeBracket = BracketFactory.closeParenthesis();
        for (int i = 0; i < list.size(); i++) {
            Token token = list.get(i);
            if (token instanceof SymbolToken) {
                SymbolToken symbol = (SymbolToken) token;
                if (symbol.getName().equals(Variables.ANS_NAME) || symbol.getName().equals(Variables.PRE_ANS_NAME)) {
                    // After the insertion the index points at the inserted open parenthesis, so
                    // the scan continues through the inserted tokens and expands any such symbol
                    // found there too. The same two bracket instances are inserted at every
                    // replacement.
                    list.remove(i);
                    TermList es = symbol.evaluate().insertAt(0, openBracket).append(closeBracket);
                    list.addAll(i, es);
                }
            }
        }
        return list;
    }

    /**
     * Folds a reverse Polish sequence into a tree with a stack. Operands push leaf nodes, prefix
     * and postfix operators pop one child, binary operators pop two, and function tokens pop as
     * many as their parameter count. Example: for 2 3 + 4 *, 2 and 3 are pushed, + pops 3 as right
     * and 2 as left, 4 is pushed, and * pops 4 and the sum, leaving *(+(2,3),4).
     */
    public static NodeTranslator<? extends Token> buildTree(TermList expression) {
        Stack<NodeTranslator<? extends Token>> stack = new Stack<>();
        for (Token token : expression) {
            NodeTranslator<? extends Token> node;
            if (token instanceof SymbolToken) {
                node = new ConstVarTranslator((SymbolToken) token);
            } else if (token instanceof NumberToken) {
                node = new NumberPrinter((NumberToken) token);
            } else if (token instanceof AbstractMatrix) {
                node = new VariablePrinter((AbstractMatrix) token);
            } else if (token instanceof StringToken) {
                node = new ListNode((StringToken) token);
            } else if (token instanceof PrefixOperator) {
                node = new IterationPrinter((PrefixOperator) token);
                node.addChild(stack.pop());
            } else if (token instanceof PostfixOperator) {
                node = new UnaryOpPrinter((PostfixOperator) token);
                node.addChild(stack.pop());
            } else if (token instanceof BinaryOperator) {
                node = new BinaryOpPrinter((BinaryOperator) token);
                // Right is popped first because it was pushed last; adding left before right
                // restores source order.
                NodeTranslator<? extends Token> right = stack.pop();
                NodeTranslator<? extends Token> left = stack.pop();
                node.addChild(left);
                node.addChild(right);
            } else if (token instanceof FunctionToken) {
                FunctionToken function = (FunctionToken) token;
                node = new FunctionTranslator(function);
                int count = function.getParamsCount();
                while (count > 0) {
                    // Inserting at index 0 undoes the reversed pop order, so arguments a b c end
                    // up as children a, b, c.
                    node.insertChild(0, stack.pop());
                    count--;
                }
            } else {
                throw new UnsupportedOperationException(token.getClass() + " " + token.toString());
            }
            stack.push(node);
        }
        // A complete expression leaves exactly one root. Too few operands already failed inside
        // pop with EmptyStackException, and an empty sequence fails here with size zero.
        if (stack.size() != 1) {
            throw new RuntimeException("Stack not empty " + stack);
        }
        return stack.pop();
    }


    /**
     * Convert Ast to Tokens
     *
     * @param ast Ast Node
     * @return filled { @code TermList } list with tokens
     */
    public TermList toTokens(NodeTranslator<? extends Token> ast) {
        // Each call fills a new TermList, and the convert methods append children's lists from
        // recursive calls. Checks run in the order function, operator, unary, iteration, then the
        // three leaf kinds, so a node that reports more than one kind takes the first match.
        TermList out = new TermList();
        Token token = ast.getValue();
        TokenType type = token.getType();
        if (ast.isFunction()) {
            FunctionToken func = (FunctionToken) token;
            return convertFunction(ast, func, type, out);
        }
        if (ast.isOperator()) {
            BaseOperator operator = (BaseOperator) token;
            return convertOperation(ast, operator, type, out);
        }
        if (ast.isUnary()) {
            UnaryOpPrinter astInfix = (UnaryOpPrinter) ast;
            return convertInfix(astInfix, out);
        }
        if (ast.isIteration()) {
            IterationPrinter astOperator = (IterationPrinter) ast;
            return convertNode(astOperator, out);
        }
        if (ast instanceof NumberPrinter) {
            NumberPrinter numberAst = (NumberPrinter) ast;
            return convertNumber(numberAst, out);
        }
        if (ast instanceof VariablePrinter) {
            VariablePrinter constAst = (VariablePrinter) ast;
            return convertConstant(constAst, out);
        }
        if (ast instanceof ConstVarTranslator) {
            ConstVarTranslator variableAstNode = (ConstVarTranslator) ast;
            return convertVariable(variableAstNode, out);
        }
        // Remaining nodes print their token unchanged, but a node of an unhandled kind that has
        // children is rejected with IllegalArgumentException.
        if (ast.getChildren().size() != 0) {
            throw new IllegalArgumentException(String.valueOf(ast));
        }
        out.add(token);
        return out;
    }


}
