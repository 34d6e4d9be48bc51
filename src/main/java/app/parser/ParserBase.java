/*
 * Gives parsers the operator character set: getOperatorSymbols returns OPERATORS, and TextBox
 * consumes a character as an operator only if it appears there.
 */
package app.parser;

import java.io.File;
import java.io.NotActiveException;
import java.io.ObjectStreamField;
import java.nio.LongBuffer;

public abstract class ParserBase implements Parser {
	protected static final String OPERATORS = "+-*×/÷^!%∠|&<>=.~";
	public Math mathHelper;
	protected File file;
	private NotActiveException notActiveError;
	private ObjectStreamField streamField;

	public LongBuffer getBuffer() {
		return null;
	}

	protected Exception getException() {
		return null;
	}

	protected String getOperatorSymbols() {
		return OPERATORS;
	}
}
