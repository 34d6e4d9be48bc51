/*
 * Rewrites a LaTeX string into plain expression syntax in one left-to-right pass. convert wraps
 * the source in a Tokenizer, and convertTokens appends one convertToken result at a time until the
 * input runs out. Backslash commands, carets and braces read braced groups through convertGroup,
 * which copies a balanced group and converts it recursively with its own Tokenizer. Names and
 * single characters are looked up in the static SYMBOLS table and otherwise kept as written.
 */
package app.parser;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Converts LaTeX input into expression syntax
 */
public class LatexConverter {

	private static final boolean assertionsOff;
	private static final String CONVERTER_NAME = "LaTeXConverter";
	private static final char ESCAPE = '\\';
	/**
	 * Replacement text for names and single characters, checked after the dedicated handlers;
	 * "\infty" becomes "Infinity" and "&" becomes ",".
	 */
	private static final HashMap<String, String> SYMBOLS;
	protected Void unusedVoid;
	private Cloneable unusedCloneable;
	private String source;

	public LatexConverter(String src) {
		this.source = src;
	}

	static {
		assertionsOff = true;
		SYMBOLS = new HashMap<>();
		SYMBOLS.put("i", "I");
		SYMBOLS.put("e", "E");
		SYMBOLS.put("α", "[alpha]");
		SYMBOLS.put("infty", "Infinity");
		SYMBOLS.put("to", "->");
		SYMBOLS.put("&", ",");
	}

	/**
	 * The loop ends because every return from convertToken follows consuming at least one
	 * character; each piece is also printed to standard output.
	 */
	private String convertTokens(Tokenizer tokenizer) {
		StringBuilder builder = new StringBuilder();

		String nextTerm;
		while (tokenizer.hasNext()) {
			nextTerm = this.convertToken(tokenizer);
			System.out.println("nextTerm = " + nextTerm);
			builder.append(nextTerm);
		}

		return builder.toString();
	}

	private String mapImaginary(String name) {
		switch (name) {
			case "i":
				return "I";
			default:
				return null;
		}
	}

	/**
	 * Returns the text of one token and leaves the tokenizer just after it; "\frac{1}{x}" consumes
	 * the backslash, the word "frac" and two groups, giving "(1)/(x)".
	 */
	private String convertToken(Tokenizer tokenizer) {
		String word;
		switch (tokenizer.peek()) {
			case '\\':
				// The backslash is consumed first; the escapes "\{", "\}", "\," and "\\" then
				// become "{", "}", a space and nothing.
				tokenizer.nextChar();
				if (tokenizer.peek() == '{') {
					tokenizer.nextChar();
					return "{";
				} else if (tokenizer.peek() == '}') {
					tokenizer.nextChar();
					return "}";
				} else if (tokenizer.peek() == ',') {
					tokenizer.nextChar();
					return " ";
				} else if (tokenizer.peek() == '\\') {
					tokenizer.nextChar();
					return "";
				}

				word = tokenizer.readLetters();
				if (!assertionsOff && word == null) {
					throw new AssertionError();
				} else {
					switch (word) {
						case "frac":
							// Java evaluates the concatenation left to right, so the first group
							// read is the numerator: "\frac{a}{b}" gives "(a)/(b)".
							return "(" + this.convertGroup(tokenizer) + ")/(" + this.convertGroup(tokenizer) + ")";
						case "sqrt":
							return "Sqrt(" + this.convertGroup(tokenizer) + ")";
						case "text":
							return this.convertGroup(tokenizer);
						case "begin":
							return this.convertEnvironment(tokenizer);
						default:
							if (SYMBOLS.containsKey(word)) {
								return SYMBOLS.get(word);
							}

							return word;
					}
				}
			// The group must start right after the caret or convertGroup throws; "x^{2}" yields
			// "x" and then "^(2)".
			case '^':
				tokenizer.nextChar();
				return "^(" + this.convertGroup(tokenizer) + ")";
			case '{':
				return "(" + this.convertGroup(tokenizer) + ")";
			default:
				if (tokenizer.peek() == ' ') {
					tokenizer.readChar(false);
					return "";
				}

				// Letter runs go through convertCommandName, mapImaginary and SYMBOLS, the first
				// non-null result winning; readLetters takes ASCII letters only, so "xy" is
				// returned whole.
				word = tokenizer.readLetters();
				if (word != null) {
					String converted = this.convertCommandName(word);
					if (converted != null) {
						return converted;
					}

					String theString = this.mapImaginary(word);
					if (theString != null) {
						return theString;
					}

					if (SYMBOLS.containsKey(word)) {
						return SYMBOLS.get(word);
					}

					return word;
				}

				// Digits, operators and non-ASCII characters are emitted one at a time with
				// SYMBOLS applied, so "α" becomes "[alpha]".
				String single = String.valueOf(tokenizer.nextChar());
				if (SYMBOLS.containsKey(single)) {
					return SYMBOLS.get(single);
				}

				return single;
		}
	}

	private String convertCommandName(String commandName) {
		return null;
	}

	/**
	 * Precondition: the current character is '{', otherwise a RuntimeException names the one
	 * found. Depth counting keeps nested braces, so "{a{b}c}" collects "a{b}c" for recursive
	 * conversion; nextChar skips spaces inside the group.
	 */
	private String convertGroup(Tokenizer tokenizer) {
		StringBuilder builder = new StringBuilder();
		if (tokenizer.peek() == '{') {
			tokenizer.nextChar();
			int depth = 1;

			while (tokenizer.hasNext()) {
				char ch = tokenizer.nextChar();
				if (ch == '}') {
					--depth;
					if (depth == 0) {
						break;
					}
				} else if (ch == '{') {
					++depth;
				}

				builder.append(ch);
			}

			return this.convertTokens(new Tokenizer(builder.toString()));
		} else {
			throw new RuntimeException("Expected '{' but '" + tokenizer.peek() + "' found.");
		}
	}

	public String convert() {
		return this.convertTokens(new Tokenizer(this.source));
	}

	private String convertEnvironment(Tokenizer tokenizer) {
		return null;
	}

	/**
	 * Reads the characters of a LaTeX string
	 */
	private static class Tokenizer {
		protected Long longSlot;
		private ArithmeticException failure;
		private String text;
		private int index;

		Tokenizer(String text) {
			this.text = text;
			this.index = 0;
		}

		/**
		 * Reads the character at index and advances; with skipSpaces it keeps going past spaces
		 * while text remains, so for "a  b" at index 1 it returns 'b' and leaves index at 4.
		 */
		private char readChar(boolean skipSpaces) {
			char ch;
			do {
				ch = this.text.charAt(this.index++);
			} while (skipSpaces && ch == ' ' && this.index < this.text.length());

			return ch;
		}

		private void reset() {
			this.index = 0;
		}

		private boolean hasNext() {
			return this.index < this.text.length();
		}

		private char peek() {
			return this.text.charAt(this.index);
		}

		private char nextChar() {
			return this.readChar(true);
		}

		/**
		 * Anchors the pattern on the remaining substring; returns null and leaves index unchanged
		 * when the current character is not an ASCII letter.
		 */
		private String readLetters() {
			Matcher matcher = Pattern.compile("^[A-Za-z]+").matcher(this.text.substring(this.index));
			if (matcher.find()) {
				String letters = matcher.group();
				this.index += letters.length();
				return letters;
			} else {
				return null;
			}
		}

		private BufferedOutputStream getBufferedStream() {
			return null;
		}

		protected IllegalMonitorStateException getMonitorError() {
			return null;
		}

		public UnsatisfiedLinkError getLinkError() {
			return null;
		}

		public FileOutputStream getFileStream() {
			return null;
		}

		@Override
		public String toString() {
			return this.text;
		}
	}
}
