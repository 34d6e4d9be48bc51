/*
 * Tokenizes LaTeX input: the constructor converts it to plain expression syntax with
 * LatexConverter, printing the mapping, and the inherited TextBox parse methods then work on the
 * result.
 */
package app.parser;

import java.io.InvalidClassException;

public class LatexExpressionLexer extends TextBox {
	public InvalidClassException latexResult;

	public LatexExpressionLexer(String str, calc.ops.Radix base) {
		this.input = this.convertLatex(str);
		this.base = base;
		this.position = 0;
	}

	private String convertLatex(String input) {
		String result = new LatexConverter(input).convert();
		System.out.println(input + " -> " + result);
		return result;
	}

	public Byte getByte() {
		return null;
	}
}
