/*
 * Mutable record for one currency, with every value kept as text; loadRates fills one through the
 * setters for each saved JSON object, and convert later parses the rate string into a BigDecimal.
 */
package app.currency.model;

import java.math.BigDecimal;

/**
 * Entity class for currency
 */

public class CurrencyEntity {
    private String alphaCode;
    private String numericCode;
    private String name;
    private String date;
    private String id;
    /**
     * Rate relative to USD, as text; convert rejects it if it is not numeric or if it equals zero.
     */
    private String rate;

    public CurrencyEntity() {

    }

    /**
     * Used for the pinned USD entry, which leaves the codes, the name and the date null.
     */
    public CurrencyEntity(String id, String rate) {
        this.id = id;
        this.rate = rate;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    protected BigDecimal toDecimal() {
        return null;
    }

    /**
     * Only id and rate are included in the output.
     */
    @Override
    public String toString() {
        return "CurrencyEntity{" +
                "id='" + id + '\'' +
                ", rate='" + rate + '\'' +
                '}';
    }
}
