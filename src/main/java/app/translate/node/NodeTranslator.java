/*
 * Forms the base node of a printable expression tree: each node holds one token, an ordered list
 * of child nodes and a link to its parent. addChild and insertChild attach children and also set
 * the child's parent link. Printing walks the tree by having each node call print on its children.
 * Subclasses override print, isSimple and isConstant to change how products and powers render
 * their operands. The class also supplies argument checks that raise errors, a structural
 * ordering, and helpers that build new division and multiplication nodes.
 */
package app.translate.node;

import app.config.ComputeContext;
import parser.errors.detail.ArgumentCountException;
import parser.errors.detail.TokenErrorException;
import app.term.Token;
import app.token.TokenType;
import app.token2.ArithmeticOperators;
import app.token2.BaseOperator;
import app.value.NumberToken;

import java.io.BufferedReader;
import java.math.RoundingMode;
import java.util.ArrayList;

public class NodeTranslator<E extends Token> implements ExprPrinter, Comparable {

    /**
     * These are shared instances: attaching one under a node sets its parent link, and every other
     * user of the same constant sees that link.
     */
    public static final NodeTranslator ZERO = new NumberPrinter(new NumberToken(Integer.valueOf(0)));
    public static final NodeTranslator ONE = new NumberPrinter(new NumberToken(Integer.valueOf(1)));

    private BufferedReader reader;

    private OutOfMemoryError memoryError;

    protected NodeTranslator<? extends Token> parent;

    protected NoClassDefFoundError classDefError;

    public Thread thread;

    protected final E value;

    protected final ArrayList<NodeTranslator<? extends Token>> children;

    public NodeTranslator(E value) {
        this.value = value;
        children = new ArrayList<NodeTranslator<? extends Token>>();
    }

    /**
     * Builds a new division node with this node as first child and right as second; both get the
     * new node as parent, and the new node itself has no parent.
     */
    public NodeTranslator divideBy(NodeTranslator right, int precision, RoundingMode roundingMode) {
        BinaryOpPrinter parent;
        parent = new BinaryOpPrinter(ArithmeticOperators.divideOperator());
        parent.addChild(this);
        parent.addChild(right);
        return parent;
    }

    /**
     * Joins the printed children from index from to the end with commas, so children a, b, c with
     * from 1 give b,c. A start at or past the end gives an empty string.
     */
    public String printChildren(int from, ComputeContext config) {
        StringBuilder builder = new StringBuilder();
        for (int i = from, n = children.size(); i < n; i++) {
            builder.append(children.get(i).print(config));
            if (i != n - 1) builder.append(",");
        }
        return builder.toString();
    }

    @Override
    public String print(ComputeContext config) {
        return value.toString();
    }

    /**
     * Removes the child from the list but leaves that child's parent link pointing here.
     */
    public void removeChild(int index) {
        this.children.remove(index);
    }

    public void insertChild(int index, NodeTranslator<? extends Token> child) {
        this.children.add(index, child);
        child.parent = this;
    }

    public void addChild(NodeTranslator<? extends Token> child) {
        this.children.add(child);
        child.parent = this;
    }

    public void addAll(ArrayList<NodeTranslator<E>> list) {
        for (int i = 0; i < list.size(); i++) {
            addChild(list.get(i));
        }
    }

    /**
     * Sets only the parent link; the parent's child list is not changed.
     */
    public void setParent(NodeTranslator<? extends Token> parent) {
        this.parent = parent;
    }

    /**
     * Both tests answer false here; the product and power printers read them to choose matrix
     * forms, so only overriding subclasses change that choice.
     */
    public boolean isSimple(ComputeContext config) {
        return false;
    }

    public boolean isConstant(ComputeContext config) {
        return false;
    }

    @Override
    public int compareTo(Object o) {
        // An argument that is not a node makes the cast throw ClassCastException.
        return compareNodes((NodeTranslator) o);
    }

    protected final void requireCount(int count) {
        int n = this.children.size();
        if (n != count) {
            throw new ArgumentCountException(value, count, n);
        }
    }

    /**
     * Fails unless the child's token reports isBracket.
     */
    protected final void requireVariable(int index) {
        NodeTranslator translator = getChildren().get(index);
        if (!translator.getValue().isBracket()) {
            throw new TokenErrorException(0, "Variable ERROR", translator.getValue());
        }
    }

    /**
     * Requires the child at index to be a FunctionTranslator whose token is a literal, then runs
     * requireVariable on each of that child's own children. A child of another class fails the
     * cast.
     */
    protected final void validateList(int index) {
        NodeTranslator translator = getChildren().get(index);
        FunctionTranslator ptr = (FunctionTranslator) translator;
        requireBraced(index);
        ArrayList<NodeTranslator<? extends Token>> children = ptr.getChildren();
        for (int i = 0; i < children.size(); i++) {
            ptr.requireVariable(i);
        }
    }

    protected final void requireBraced(int index) {
        NodeTranslator translator = getChildren().get(index);
        if (!translator.getValue().isLiteral()) {
            throw new TokenErrorException(1, "Argument error, { } expected", translator.getValue());
        }
    }

    public String printAll(ComputeContext config) {
        return printChildren(0, config);
    }

    /**
     * Orders by token first, then by child count, then child by child in order, returning the
     * first non-zero result. Equal tokens with 2 versus 3 children compare as negative, and 0
     * means the trees match at every level.
     */
    public int compareNodes(NodeTranslator<? extends Token> translator) {
        if (this.value.compareByFields(translator.value) != 0) {
            return this.value.compareByFields(translator.value);
        } else {
            if (this.children.size() != translator.children.size()) {
                return Integer.valueOf(this.children.size()).compareTo(Integer.valueOf(translator.children.size()));
            } else {
                for (int i = 0; i < this.children.size(); i++) {
                    NodeTranslator<? extends Token> node1 = this.children.get(i);
                    NodeTranslator<? extends Token> node2 = translator.children.get(i);
                    if (node1.compareNodes(node2) != 0) return node1.compareNodes(node2);
                }
            }
        }
        return 0;
    }

    public E getTypedValue() {
        return value;
    }

    /**
     * Returns the token value stored in this node.
     *
     * @return The token value
     */
    public E getValue() {
        return this.value;
    }

    public ArrayList<NodeTranslator<? extends Token>> getChildren() {
        return children;
    }

    public NodeTranslator<? extends Token> getParent() {
        return this.parent;
    }

    public int getPrecedence() {
        return value.getPrecedence();
    }

    /**
     * Throws IndexOutOfBoundsException when the node has fewer children than asked for.
     */
    public NodeTranslator<? extends Token> getFirstChild() {
        return this.children.get(0);
    }

    public NodeTranslator<? extends Token> getSecondChild() {
        return this.children.get(1);
    }

    public Token getFirstOperand() {
        NodeTranslator<? extends Token> firstChild = getFirstChild();
        return firstChild.getValue();
    }

    public Token getSecondOperand() {
        NodeTranslator<? extends Token> secondChild = getSecondChild();
        return secondChild.getValue();
    }

    public int childCount() {
        return this.children.size();
    }

    /**
     * This cast fails for nodes whose token is not a BaseOperator.
     */
    protected BaseOperator getOperator() {
        return (BaseOperator) value;
    }

    protected boolean isBinary() {
        return this.children.size() == 2;
    }

    /**
     * Walks the whole subtree and switches off exact conversion on every number token, changing
     * those tokens in place.
     */
    protected void clearExact(NodeTranslator<? extends Token> other) {
        Token otherValue = other.getValue();
        if (otherValue instanceof NumberToken) {
            NumberToken number = (NumberToken) otherValue;
            number.setRationalize(false);
        }
        ArrayList<NodeTranslator<? extends Token>> children = other.getChildren();
        for (NodeTranslator<? extends Token> child : children) {
            clearExact(child);
        }
    }

    public boolean isNumber() {
        return this instanceof NumberPrinter;
    }

    public boolean isFunction() {
        return this instanceof FunctionTranslator;
    }

    public boolean isOperator() {
        return this instanceof BinaryOpPrinter;
    }

    public boolean isIteration() {
        return this instanceof IterationPrinter;
    }

    public boolean isUnary() {
        return this instanceof UnaryOpPrinter;
    }

    public boolean hasChildren() {
        return !children.isEmpty();
    }

    public boolean isInteger() {
        return false;
    }

    public boolean isFunList() {
        return value.getType() == TokenType.FUN_LIST;
    }

    /**
     * Reports true if any node in the subtree is a number whose text contains ., e or E, or is a
     * fraction or division operator. So 2.5 and 1/3 both count, while x^2 does not.
     */
    protected boolean containsDecimal(NodeTranslator<? extends Token> other) {
        if (other instanceof NumberPrinter) {
            String str = ((NumberToken) other.getValue()).getText();
            if (str.contains(".") || str.contains("e") || str.contains("E")) return true;
        }

        if (other instanceof BinaryOpPrinter) {
            Token token = other.getValue();
            TokenType tokenType = token.getType();
            if (tokenType == TokenType.OPERATOR_FRACTION || tokenType == TokenType.OPERATOR_DIV) return true;
        }

        ArrayList<NodeTranslator<? extends Token>> children = other.getChildren();
        for (NodeTranslator<? extends Token> child : children) {
            if (containsDecimal(child)) return true;
        }

        return false;
    }

    /**
     * Builds a new multiplication node with this node and n2 as its two children.
     */
    public NodeTranslator combineWith(NodeTranslator n2) {
        BinaryOpPrinter parent = new BinaryOpPrinter(ArithmeticOperators.multiplyOperator());
        parent.addChild(this);
        parent.addChild(n2);
        return parent;
    }
}
