/*
 * Maps one input to a result; MarkupSpanner uses it as a span factory.
 */
package app.util4;

public interface Converter<Result, Input> {
    Result convert(Input input);
}
