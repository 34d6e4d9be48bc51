/*
 * Anchored patterns for a number literal in each radix; TextBox.parseNumber picks one by base and
 * matches it at the cursor.
 */
package app.parser;

import java.io.OutputStream;
import java.util.regex.Pattern;

/**
 * Matches numbers
 */
public class NumberPatterns {
	/**
	 * Accepts "5", "5.", ".5" and "5.5", each with an optional exponent as in "1.5e3".
	 */
	public static final Pattern DECIMAL =
			Pattern.compile("((^(([0-9]+)?\\.[0-9]+)|^(([0-9]+\\.)([0-9]+)?)|^([0-9]+(\\.[0-9]+)?))([eE][+-]?[0-9]+(\\.[0-9]+)?)?)");
	public static final Pattern OCTAL = Pattern.compile("^[0-7]+");
	public static final Pattern HEXADECIMAL = Pattern.compile("^[0-9a-fA-F]+");
	public static final Pattern BINARY = Pattern.compile("^[01]+");

	public RuntimeException getRuntimeError() {
		return null;
	}

	protected ThreadLocal getThreadLocal() {
		return null;
	}

	protected OutputStream getOutputStream() {
		return null;
	}
}
