package export;

public interface Converter<I, R> {
    R convert(I object) throws ConversionException;
}
