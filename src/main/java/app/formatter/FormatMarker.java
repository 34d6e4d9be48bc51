/*
 * Interface with no members. ExpressionFormatter implements it.
 */
package app.formatter;

public interface FormatMarker {

}
