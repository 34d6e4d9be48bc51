package app.symbol;

import org.json.JSONException;
import org.json.JSONObject;

import app.token.TokenType;
import app.token2.PostfixOperator;

/**
 * Generic conversion unit from one scale or unit to another.
 *
 * <p>It is described by an order code, a symbol and a factor, which can be
 * read from JSON.</p>
 *
 * <p><b>Supported Conversion Types:</b></p>
 * <ul>
 *   <li>Fahrenheit ↔ Celsius via {@link FahrenheitToCelsius} and {@link CelsiusToFahrenheit}</li>
 * </ul>
 *
 */
public class ConversionUnit extends PostfixOperator {

    private final String order, factor;

    private static final String ORDER_KEY = "order";
    private static final String SYMBOL_KEY2 = "symbol";
    private static final String DESC_KEY = "desc";
    private static final String FACTOR_KEY = "factor";
    private static final String CODE_F_TO_C = "37";
    private static final String CODE_C_TO_F = "38";

    public ConversionUnit(String order, String symb, String factor) {
        super(symb, factor, TokenType.OPERATOR_METRIC_CONVERSION, 157);
        this.order = order;
        this.factor = factor;
    }
    /**
     * Factory method that instantiates a specific conversion unit subclass
     * from JSON metadata.
     */
    public static ConversionUnit fromJson2(JSONObject obj) throws JSONException {
        String f = obj.getString(FACTOR_KEY);
        String s = obj.getString(SYMBOL_KEY2);
        String o = obj.getString(ORDER_KEY);

        // Delegate to correct subclass based on order code
        if (o.equals(CODE_F_TO_C)) {
            return new FahrenheitToCelsius(o, s, f);
        }
        if (o.equals(CODE_C_TO_F)) {
            return new CelsiusToFahrenheit(o, s, f);
        }
        return new ConversionUnit(o, s, f);
    }

    public String getOrder() {
        return order;
    }

    public String getFactor() {
        return factor;
    }

    @Override
    public String describe() {
        return factor;
    }
}
