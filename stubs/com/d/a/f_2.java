package com.d.a;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the expression of the bit-width expression evaluator (see {@link c_2}): it
 * evaluates an integer expression text; the bit width (W, the caller's type) is handed to the
 * caller's operators and functions, and every result is wrapped to it. Built in are + - * / % ^
 * (integer arithmetic), unary - and +, parentheses and numbers; operators and functions are added by
 * the caller. Written from its callers in calc/ops/MathEvaluator.
 */
public class f_2 {

  /** A binary operator. */
  public abstract static class a_2<W> extends c_2 {
    public a_2(String oper, int precedence, boolean leftAssoc) {
      super(oper, precedence, leftAssoc);
    }

    public abstract BigDecimal a(BigDecimal v1, BigDecimal v2, W bitWidth);
  }

  /** A unary (prefix) operator. */
  public abstract static class i<W> extends c_2 {
    public i(String oper, int precedence, boolean leftAssoc) {
      super(oper, precedence, leftAssoc);
    }

    public abstract BigDecimal a(BigDecimal v1, W bitWidth);
  }

  private final String expression;
  private final Object bitWidth;
  private final Map<String, c_2> binary = new HashMap<>();
  private final Map<String, c_2> unary = new HashMap<>();
  private final Map<String, com.d.a.a_2<Object>> functions = new HashMap<>();
  private int pos;

  public f_2(String expression, Object bitWidth) {
    this.expression = expression;
    this.bitWidth = bitWidth;
    addBuiltIn("+", 20, '+');
    addBuiltIn("-", 20, '-');
    addBuiltIn("*", 30, '*');
    addBuiltIn("/", 30, '/');
    addBuiltIn("%", 30, '%');
    addBuiltIn("^", 40, '^');
    unary.put("-", new i<Object>("-", 60, false) {
      @Override
      public BigDecimal a(BigDecimal v1, Object width) {
        return new BigDecimal(v1.toBigInteger().negate());
      }
    });
    unary.put("+", new i<Object>("+", 60, false) {
      @Override
      public BigDecimal a(BigDecimal v1, Object width) {
        return v1;
      }
    });
  }

  /** Adds an operator (binary or unary). */
  public c_2 a(c_2 operator) {
    (operator instanceof i ? unary : binary).put(operator.oper, operator);
    return operator;
  }

  /** Adds a function. */
  @SuppressWarnings("unchecked")
  public com.d.a.a_2 a(com.d.a.a_2 function) {
    functions.put(function.name.toUpperCase(), function);
    return function;
  }

  /** Evaluates the expression. */
  public BigDecimal a() {
    pos = 0;
    BigDecimal result = parse(Integer.MIN_VALUE);
    skipSpaces();
    if (pos < expression.length()) {
      throw new IllegalArgumentException("Unexpected '" + expression.charAt(pos) + "' at " + pos);
    }
    return wrap(result);
  }

  /** The integer value wrapped to the bit width, as a signed (two's complement) value. */
  private BigDecimal wrap(BigDecimal value) {
    int bits = ((calc.ops.MathEvaluator.BitWidth) bitWidth).getBits();
    BigInteger v = value.toBigInteger().mod(BigInteger.ONE.shiftLeft(bits));
    return new BigDecimal(v.testBit(bits - 1) ? v.subtract(BigInteger.ONE.shiftLeft(bits)) : v);
  }

  private void addBuiltIn(String oper, int precedence, final char kind) {
    binary.put(oper, new a_2<Object>(oper, precedence, kind != '^') {
      @Override
      public BigDecimal a(BigDecimal v1, BigDecimal v2, Object width) {
        BigInteger x = v1.toBigInteger();
        BigInteger y = v2.toBigInteger();
        switch (kind) {
          case '+': return new BigDecimal(x.add(y));
          case '-': return new BigDecimal(x.subtract(y));
          case '*': return new BigDecimal(x.multiply(y));
          case '/': return new BigDecimal(x.divide(y));
          case '%': return new BigDecimal(x.remainder(y));
          default: return new BigDecimal(x.pow(y.intValueExact()));
        }
      }
    });
  }

  private BigDecimal parse(int minPrecedence) {
    BigDecimal left = parseUnary();
    while (true) {
      skipSpaces();
      c_2 op = match(binary);
      if (op == null || op.precedence < minPrecedence) {
        return left;
      }
      pos += op.oper.length();
      BigDecimal right = parse(op.leftAssoc ? op.precedence + 1 : op.precedence);
      left = wrap(((a_2<Object>) op).a(left, right, bitWidth));
    }
  }

  private BigDecimal parseUnary() {
    skipSpaces();
    c_2 op = match(unary);
    if (op != null) {
      pos += op.oper.length();
      return wrap(((i<Object>) op).a(parse(op.precedence), bitWidth));
    }
    return parsePrimary();
  }

  private BigDecimal parsePrimary() {
    skipSpaces();
    if (pos >= expression.length()) {
      throw new IllegalArgumentException("Missing operand");
    }
    char c = expression.charAt(pos);
    if (c == '(') {
      pos++;
      BigDecimal value = parse(Integer.MIN_VALUE);
      expect(')');
      return value;
    }
    int start = pos;
    if (Character.isDigit(c) || c == '.') {
      while (pos < expression.length()
          && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
        pos++;
      }
      return new BigDecimal(expression.substring(start, pos));
    }
    if (Character.isLetter(c) || c == '_') {
      while (pos < expression.length()
          && (Character.isLetterOrDigit(expression.charAt(pos)) || expression.charAt(pos) == '_')) {
        pos++;
      }
      String name = expression.substring(start, pos);
      com.d.a.a_2<Object> function = functions.get(name.toUpperCase());
      if (function == null) {
        throw new IllegalArgumentException("Unknown function " + name);
      }
      expect('(');
      List<BigDecimal> params = new ArrayList<>();
      skipSpaces();
      if (pos < expression.length() && expression.charAt(pos) == ')') {
        pos++;
      } else {
        params.add(parse(Integer.MIN_VALUE));
        while (peek() == ',') {
          pos++;
          params.add(parse(Integer.MIN_VALUE));
        }
        expect(')');
      }
      if (function.numParams >= 0 && params.size() != function.numParams) {
        throw new IllegalArgumentException(name + " expects " + function.numParams + " parameters");
      }
      return function.a(params, bitWidth);
    }
    throw new IllegalArgumentException("Unexpected '" + c + "' at " + pos);
  }

  /** The longest operator of the map that starts at the current position, or null. */
  private c_2 match(Map<String, c_2> operators) {
    c_2 found = null;
    for (c_2 op : operators.values()) {
      if (expression.startsWith(op.oper, pos) && (found == null || op.oper.length() > found.oper.length())) {
        found = op;
      }
    }
    return found;
  }

  private char peek() {
    skipSpaces();
    return pos < expression.length() ? expression.charAt(pos) : 0;
  }

  private void expect(char c) {
    if (peek() != c) {
      throw new IllegalArgumentException("Expected '" + c + "' at " + pos);
    }
    pos++;
  }

  private void skipSpaces() {
    while (pos < expression.length() && Character.isWhitespace(expression.charAt(pos))) {
      pos++;
    }
  }
}
