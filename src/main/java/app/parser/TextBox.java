/*
 * Turns an expression string into a TermList of tokens in one left-to-right pass over input. parse
 * calls parseNext until only whitespace remains; parseNext skips whitespace and tries, in order, a
 * number in the current radix, an operator, a quoted string, an identifier and finally a single
 * punctuation character. Identifiers resolve to a named operator, a function when followed by '('
 * or '[', a special constant, a variable or a symbol. position is the shared cursor, lastResult
 * lets '!' tell factorial from not, and degreeMode, set by '°', stops '"' from opening a string.
 */
package app.parser;

import app.bundle.Filter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parses user input and creates Tokens
 * @see app.parse.ExpressionConverter
 */
public class TextBox extends ParserBase implements Parser {
	private static final String LEXER_NAME = "ExpressionLexer";
	/**
	 * A letter, '_' or '$' first, then letters, digits, '_', '$' or apostrophes, so "f'" and "x2"
	 * are single names; \p{Alpha} is ASCII-only here, so 'π' is left to the punctuation switch.
	 */
	public static final Pattern IDENTIFIER_PATTERN = Pattern.compile("^[\\p{Alpha}_$]+[\\p{Alpha}\\d_$']*");
	protected static final String[] OPERATOR_TOKENS;
	private static final ArrayList<String> OPERATOR_LIST;
	/**
	 * Besides whitespace it also skips backslashes, so a stray '\' between tokens is ignored.
	 */
	private final Filter<Character> whitespaceFilter;
	protected String input;
	protected int position;
	protected calc.ops.Radix base;
	private char current;
	/**
	 * Last token of the previous parseNext result, null before the first; parseOperator reads it
	 * for '!'.
	 */
	private app.term.Token lastResult;
	/**
	 * Set by a '°' token and cleared by a '"' token; while set, parseString declines, so '"' is
	 * read as a double-quote token instead of opening a string.
	 */
	private boolean degreeMode;

	/**
	 * Leaves input and base null and position 0, so a subclass must assign input and base before
	 * parse is called.
	 */
	public TextBox() {
		whitespaceFilter = new Filter<Character>() {
			@Override
			public boolean test(Character character) {
				return Character.isWhitespace(character) || character == '\n' || character == '\r' || character == '\\';
			}
		};
		lastResult = null;
		degreeMode = false;
	}

	public TextBox(String text) {
		this(text, calc.ops.Radix.DECIMAL);
	}

	public TextBox(String text, calc.ops.Radix radix) {
		whitespaceFilter = new Filter<Character>() {
			@Override
			public boolean test(Character character) {
				return Character.isWhitespace(character) || character == '\n' || character == '\r' || character == '\\';
			}
		};
		lastResult = null;
		degreeMode = false;
		// Line continuations are removed before parsing, so position always indexes the stripped
		// text.
		this.input = this.stripLineContinuations(text);
		this.position = 0;
		this.base = radix;
	}

	private Character peekChar(String text, int index) {
		int next = index + 1;
		return next < text.length() ? text.charAt(next) : null;
	}

	private String stripLineContinuations(String text) {
		// The regex is a backslash followed by a newline; removing it joins the two lines, so
		// "1+", backslash, newline, "2" becomes "1+2".
		return text.replaceAll("\\\\\n", "");
	}

	/**
	 * Checked in parseNext before the function test, so "mod" and "div" stay operators even when
	 * followed by '('.
	 */
	private app.term.Token namedOperator(String string) {
		switch (string) {
			case "mod":
				return app.token2.ArithmeticOperators.modOperator();
			case "div":
				return app.token2.ArithmeticOperators.quotientOperator();
			default:
				return null;
		}
	}

	private app.term.Token symbolFor(String string) {
		// Final fallback in parseNext: a name that is not a named operator, function call, special
		// constant or variable is turned into a symbol here.
		return app.symbol.Constants.symbolic(string);
	}

	/**
	 * "RandomReal" matches in any case; other names must equal an entry in VARIABLE_NAMES exactly,
	 * else null is returned.
	 */
	private app.symbol.SymbolToken lookupNamed(String name) {
		if (name.equalsIgnoreCase("RandomReal")) {
			return app.math.function.BuiltinFunctions.randomReal();
		}

		for (String variableName : app.symbol.Variables.VARIABLE_NAMES) {
			if (variableName.equals(name)) {
				return app.symbol.Variables.createVariable(variableName);
			}
		}

		return null;
	}

	/**
	 * "E" and "I" match only in upper case; other names are lower-cased with Locale.US, so "PI",
	 * "Pi" and "pi" all give pi regardless of the default locale, where a Turkish locale would
	 * turn "INFINITY" into a dotless-ı string.
	 */
	private app.symbol.Constant lookupSpecialConstant(String name) {
		switch (name) {
			case "E":
				return app.symbol.Constants.euler();
			case "I":
				return app.symbol.Constants.imaginary();
			default:
				String lower = name.toLowerCase(Locale.US);
				switch (lower) {
					case "pi":
					case "π":
						return app.symbol.Constants.piConstant();
					case "true":
						return app.symbol.Constants.trueConstant();
					case "false":
						return app.symbol.Constants.falseConstant();
					case "infinity":
					case "directedinfinity":
						return app.symbol.Constants.infinity();
					case "indeterminate":
						return app.symbol.Constants.indeterminate();
					case "complexinfinity":
						return app.symbol.Constants.complexInfinity();
					default:
						return null;
				}
		}
	}

	/**
	 * Precondition: called only when hasMore is true, so a character is available. The order of
	 * attempts settles ambiguous input: numbers come before identifiers, so "2x" yields 2 then x,
	 * and operators come before the punctuation switch.
	 */
	private app.matrix.TermList parseNext() {
		this.skipWhitespace();
		app.term.Token numberToken = this.parseNumber();
		if (numberToken != null) {
			return new app.matrix.TermList(numberToken);
		} else {
			app.term.Token operatorToken = this.parseOperator();
			if (operatorToken != null) {
				return new app.matrix.TermList(operatorToken);
			} else {
				app.term.StringToken stringToken = this.parseString();
				if (stringToken != null) {
					return new app.matrix.TermList(stringToken);
				} else {
					String nameOperator = this.readIdentifier();
					if (nameOperator != null) {
						app.term.Token namedToken = this.namedOperator(nameOperator);
						if (namedToken != null) {
							return new app.matrix.TermList(namedToken);
						} else {
							// hasMore skips whitespace, so "sin (x)" is still a function call; a
							// name at the very end of input is never a function.
							if (this.hasMore()) {

								// A following '(' or '[' wins over the constant tables, so "E(2)"
								// reaches functionFor, which returns customFunction("E").
								if (this.peek() == '(' || this.peek() == '[') {
									return new app.matrix.TermList(this.functionFor(nameOperator));
								}
							}
							app.symbol.Constant specialConstant = lookupSpecialConstant(nameOperator);
							if (specialConstant != null) {
								return new app.matrix.TermList(specialConstant);
							}
							app.symbol.SymbolToken namedSymbol = this.lookupNamed(nameOperator);
							if (namedSymbol != null) {
								return new app.matrix.TermList(namedSymbol);
							} else {
								app.term.Token constantSymbol = this.symbolFor(nameOperator);
								return new app.matrix.TermList(constantSymbol);
							}
						}
					} else {
						char c = this.advance();
						if (c == '\\') {
							do {
								c = this.advance();
							} while (c == '\\');
						}

						switch (c) {
							case '"':
								this.degreeMode = false;
								return new app.matrix.TermList(app.term.TokenFactory.doubleQuote());
							case ',':
								return new app.matrix.TermList(app.term.TokenFactory.separator());
							case ';':
								return new app.matrix.TermList(app.term.TokenFactory.colon());
							case '[':
								return new app.matrix.TermList(math.bracket.BracketFactory.termOpenBracket());
							case ']':
								return new app.matrix.TermList(math.bracket.BracketFactory.termCloseBracket());
							case '{':
								// '{' produces two terms, a list function and its opening bracket,
								// so "{1,2}" is read as a call of list.
								return new app.matrix.TermList(app.math.function.BuiltinFunctions.list(), math.bracket.BracketFactory.listOpenBracket());
							case '}':
								return new app.matrix.TermList(math.bracket.BracketFactory.listCloseBracket());
							case '°':
								this.degreeMode = true;
								return new app.matrix.TermList(app.term.TokenFactory.degree());
							case 'π':
								return new app.matrix.TermList(app.symbol.Constants.piConstant());
							case '\'':
								return new app.matrix.TermList(app.term.TokenFactory.singleQuote());
							case '(':
								return new app.matrix.TermList(math.bracket.BracketFactory.openParenthesis());
							case ')':
								return new app.matrix.TermList(math.bracket.BracketFactory.closeParenthesis());
							default:
								// A character with no rule, such as '@', stops parsing with a
								// RuntimeException naming it.
								throw new RuntimeException("Could not parse " + c);
						}
					}
				}
			}
		}
	}

	/**
	 * @param name function name
	 * @return a function to run
	 */
	private app.term.Token functionFor(String name) {
		// Matches on the lower-cased name, so "SIN" and "Sin" both give sin; aliases such as ln
		// and log, or re and real, share one function, and any unlisted name becomes
		// customFunction with its original spelling.
		switch (name.toLowerCase()) {
			case "abs":
				return app.math.function.BuiltinFunctions.abs2();
			case "arccos":
				return app.math.function.BuiltinFunctions.arcCos();
			case "arccsch":
				return app.math.function.BuiltinFunctions.arcCsch();
			case "arcsin":
				return app.math.function.BuiltinFunctions.arcSin();
			case "arcsinh":
				return app.math.function.BuiltinFunctions.arcSinh();
			case "arctan":
				return app.math.function.BuiltinFunctions.arcTan();
			case "arccosh":
				return app.math.function.BuiltinFunctions.arcCosh();
			case "arctanh":
				return app.math.function.BuiltinFunctions.arcTanh();
			case "cos":
				return app.math.function.BuiltinFunctions.cos();
			case "csc":
				return app.math.function.BuiltinFunctions.csc();
			case "cot":
				return app.math.function.BuiltinFunctions.cot();
			case "cosh":
				return app.math.function.BuiltinFunctions.cosh();
			case "sec":
				return app.math.function.BuiltinFunctions.sec();
			case "sin":
				return app.math.function.BuiltinFunctions.sin();
			case "sinh":
				return app.math.function.BuiltinFunctions.sinh();
			case "tanh":
				return app.math.function.BuiltinFunctions.tanh();
			case "tan":
				return app.math.function.BuiltinFunctions.tan();
			case "expand":
			case "expandall":
				return app.math.function.BuiltinFunctions.expandAll();
			case "factor":
				return app.math.function.BuiltinFunctions.factor();
			case "ln":
			case "log":
				return app.math.function.BuiltinFunctions.ln();
			case "log10":
				return app.math.function.BuiltinFunctions.log10();
			case "sqrt":
				return app.math.function.BuiltinFunctions.sqrt();
			case "re":
			case "real":
				return app.math.function.BuiltinFunctions.real();
			case "im":
				return app.math.function.BuiltinFunctions.imaginary();
			case "pol":
				return app.math.function.BuiltinFunctions.polar();
			case "rec":
				return app.math.function.BuiltinFunctions.rectangular();
			case "rationalize":
				return app.math.function.BuiltinFunctions.rationalize();
			case "gcd":
				return app.math.function.BuiltinFunctions.gcd();
			case "lcm":
				return app.math.function.BuiltinFunctions.lcm();
			case "sum":
				return app.math.function.BuiltinFunctions.sum();
			case "product":
				return app.math.function.BuiltinFunctions.product();
			case "dintegrate":
				return app.math.function.BuiltinFunctions.integrate();
			case "derivative":
				return app.math.function.BuiltinFunctions.derivative();
			case "numericderivative":
				return app.math.function.BuiltinFunctions.numericDerivative();
			case "matrix":
				return new app.math.function.MatrixFunction(0, 0);
			case "vector":
				return new app.math.function.VectorFunction(0);
			case "mixedfraction":
				return app.math.function.BuiltinFunctions.mixedFraction();
			case "randomreal":
				return app.math.function.BuiltinFunctions.randomReal();
			case "randomint":
			case "randominteger":
				return app.math.function.BuiltinFunctions.randomInt();
			case "lim":
			case "limit":
				return app.math.function.BuiltinFunctions.limit();
			case "limitat":
				return app.math.function.BuiltinFunctions.limit();
			case "isurd":
				return app.math.function.BuiltinFunctions.iSurd();
			case "simplify":
				return app.math.function.BuiltinFunctions.simplify();

		}
		return app.math.function.BuiltinFunctions.customFunction(name);
	}

	/**
	 * Reads everything up to the next '"' verbatim, whitespace included, with no escape sequences;
	 * a string left open runs peek past the end of input and throws
	 * StringIndexOutOfBoundsException.
	 */
	private app.term.StringToken parseString() {
		if (this.degreeMode) {
			return null;
		} else if (this.peek() != '"') {
			return null;
		} else {
			StringBuilder builder = new StringBuilder();
			this.advance();

			while (this.peek() != '"') {
				builder.append(this.advance());
			}

			this.advance();
			return new app.term.StringToken(builder.toString());
		}
	}

	private app.term.Token parseNone() {
		return null;
	}

	/**
	 * Matches at the cursor by anchoring the pattern on the remaining substring, and advances
	 * position only on a match.
	 */
	private String readIdentifier() {
		Matcher matcher = IDENTIFIER_PATTERN.matcher(this.input.substring(this.position));
		if (matcher.find()) {
			String identifier = matcher.group();
			this.position += identifier.length();
			return identifier;
		} else {
			return null;
		}
	}

	/**
	 * Consumes a character only if it is in getOperatorSymbols; two-character forms are found by
	 * lookahead through hasMore, which also skips whitespace, so "< =" reads as "<=". A '.' gets
	 * here only when parseNumber rejected it, as in "a.b".
	 */
	private app.term.Token parseOperator() {
		String symbol = String.valueOf(this.peek());
		if (getOperatorSymbols().contains(symbol)) {
			symbol = String.valueOf(this.advance());
			switch (symbol) {
				case "!":
					if (this.hasMore() && this.peek() == '=') {
						this.advance();
						return app.token2.OperatorFactory.notEqualOperator();
					} else {
						// '!' following a matching token is a factorial, otherwise a logical not
						if (lastResult != null && calc.parse.ShuntingYard.isOperandToken(lastResult)) {
							return app.token2.ArithmeticOperators.factorialOperator();
						} else {
							return app.token2.OperatorFactory.notOperator();
						}
					}
				case ".":
					return app.calc.token.OperatorFactory.createDotProductOperator();
				case "&":
					if (this.hasMore() && this.peek() == '&') {
						this.advance();
						return app.token2.OperatorFactory.andOperator();
					}
					return math.bitwise.BitwiseOperators.andOperator();
				case "|":
					if (this.hasMore() && this.peek() == '|') {
						this.advance();
						return app.token2.OperatorFactory.orOperator();
					}
					return math.bitwise.BitwiseOperators.orOperator();
				case "~":
					return math.bitwise.BitwiseOperators.notOperator();
				case "<":
					if (this.hasMore()) {
						if (this.peek() == '=') {
							this.advance();
							return app.token2.OperatorFactory.lessEqualOperator();
						}
						if (this.peek() == '<') {
							this.advance();
							return math.bitwise.BitwiseOperators.shiftLeftOperator();
						}
					}
					return app.token2.OperatorFactory.lessOperator();
				case "=":
					// "==" is accepted too and gives the same equality token as "=".
					if (this.hasMore() && this.peek() == '=') {
						this.advance();
					}
					return app.token2.OperatorFactory.equalOperator();
				case ">":
					if (this.hasMore()) {
						if (this.peek() == '=') {
							this.advance();
							return app.token2.OperatorFactory.greaterEqualOperator();
						}
						if (this.peek() == '>') {
							this.advance();
							return math.bitwise.BitwiseOperators.shiftRightOperator();
						}
					}
					return app.token2.OperatorFactory.greaterOperator();
				case "+":
					return app.token2.ArithmeticOperators.plusOperator();
				case "-":
					// "->" becomes the rule operator; a lone '-' is always subtraction here, with
					// no separate unary token.
					if (this.hasMore() && this.peek() == '>') {
						this.advance();
						return app.token2.ArithmeticOperators.ruleOperator();
					}
					return app.token2.ArithmeticOperators.subtractOperator();
				case "/":
				case "÷":
					return app.token2.ArithmeticOperators.divideOperator();
				case "^":
					return app.token2.ArithmeticOperators.powerOperator();
				case "*":
				case "×":
					return app.token2.ArithmeticOperators.multiplyOperator();
				case "∠":
					return app.token2.ArithmeticOperators.polarOperator();
				case "%":
					return app.token2.ArithmeticOperators.percentOperator();
				default:
					return null;
			}
		} else {
			return null;
		}
	}

	/**
	 * No bounds check: callers test hasMore or the end of input first, or get
	 * StringIndexOutOfBoundsException.
	 */
	private char peek() {
		return this.input.charAt(this.position);
	}

	private char advance() {
		return this.input.charAt(this.position++);
	}

	/**
	 * Has a side effect: it skips whitespace and so moves position, which lets lookahead ignore
	 * spaces between operator characters.
	 */
	private boolean hasMore() {
		this.skipWhitespace();
		return this.position < this.input.length();
	}

	private void skipWhitespace() {
		while (this.position < this.input.length() && this.whitespaceFilter.test(this.peek())) {
			this.advance();
		}

	}

	/**
	 * position is not reset, so a second call on the same instance finds no input left to
	 * tokenize; lastResult is updated after each parseNext so parseOperator sees the previous
	 * token.
	 */
	@Override
	public app.matrix.TermList parse(boolean convert) {
		app.matrix.TermList terms = new app.matrix.TermList();
		while (this.hasMore()) {
			app.matrix.TermList next = this.parseNext();
			this.lastResult = next.last();
			terms.addAll(next);
		}

		if (convert) {
			terms = app.parse.ExpressionConverter.reformat(terms);
		}

		return terms;
	}

	@Override
	public app.matrix.TermList parse() {
		return this.parse(true);
	}

	/**
	 * Returns null without moving the cursor when nothing matches the current radix. In decimal,
	 * pure digit strings become BigInteger and everything else BigDecimal.
	 */
	public app.term.Token parseNumber() {
		switch (this.base) {
			case DECIMAL: {
				Matcher matcher = NumberPatterns.DECIMAL.matcher(this.input.substring(this.position));
				if (matcher.find()) {
					String number = matcher.group();
					this.position += number.length();
					if (number.matches("[0-9]+")) {
						return new app.value.NumberToken(new BigInteger(number, 10));
					}

					// A value ending in ".0" becomes an integer; the leading "0" keeps ".0" from
					// leaving an empty string: ".0" gives "0" and "5.0" gives "05", which is 5.
					if (number.endsWith(".0")) {
						return new app.value.NumberToken(new BigInteger("0" + number.substring(0, number.length() - 2), 10));
					}

					// Other decimals keep their written scale, as in "2.5e3" or "1.50".
					return new app.value.NumberToken(new BigDecimal(number));
				}
				break;
			}
			case OCTAL:
			case BINARY:
			case HEXADECIMAL: {
				Pattern pattern = null;
				// Any radix other than octal or binary reaching this switch uses the hexadecimal
				// pattern.
				switch (this.base) {
					case OCTAL:
						pattern = NumberPatterns.OCTAL;
						break;
					case BINARY:
						pattern = NumberPatterns.BINARY;
						break;
					default:
						pattern = NumberPatterns.HEXADECIMAL;
				}

				// parseNumber runs before identifiers, so in hexadecimal mode a word like "face"
				// is read as one number rather than a name; "ff" gives 255.
				Matcher matcher = pattern.matcher(this.input.substring(this.position));
				if (matcher.find()) {
					String digits = matcher.group();
					this.position += digits.length();
					return new app.value.NumberToken(new BigInteger(digits, this.base.getBase()), this.base.getBase());
				}
			}
		}

		return null;
	}

	static {
		OPERATOR_TOKENS = new String[]{"::", "<<", "?", "//@", "*=", "+", "^=", ";", "<", "&&", "/", "=", "<=", "!", "*", "^", "-", ">=", ":", "/=", "||", "==", "<>", "!=", "--", "-=", "+", "&", ">", "--", "-", ":=", "|", "+=", "..", "/."};
		OPERATOR_LIST = new ArrayList<>();
		OPERATOR_LIST.addAll(Arrays.asList(OPERATOR_TOKENS));
	}
}
