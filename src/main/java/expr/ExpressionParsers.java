/*
 * Creates parsers: newParser wraps the source string and radix in a TextBox, whose parse methods
 * ExpressionConverter calls, while the instance methods here each return null.
 */
package expr;

import app.parser.Parser;
import app.parser.TextBox;
import calc.ops.Radix;

import java.io.CharArrayWriter;
import java.io.InvalidObjectException;
import java.nio.CharBuffer;

public class ExpressionParsers {
	private AssertionError cause;

	public static Parser newParser(String s, Radix format) {
		return new TextBox(s, format);
	}

	private NoClassDefFoundError buildError() {
		return null;
	}

	protected CharArrayWriter createWriter() {
		return null;
	}

	public CharBuffer createCharBuffer() {
		return null;
	}

	protected InvalidObjectException createInvalidObject() {
		return null;
	}
}
