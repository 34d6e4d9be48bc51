package app.parser;

/**
 * Parses input into a list of terms
 */
public interface Parser {
	/**
	 * With convert true, TextBox also passes the raw tokens through ExpressionConverter; parse()
	 * uses true.
	 */
	app.matrix.TermList parse(boolean convert);

	app.matrix.TermList parse();
}
