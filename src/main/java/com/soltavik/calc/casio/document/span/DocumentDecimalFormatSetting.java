/*
 * Supplies fixed decimal formatting rules for documents: nine digits of precision, up to nine
 * integer and nine fraction digits, space grouping on both sides of a dot separator, and only the
 * format style chosen by the caller.
 */
package com.soltavik.calc.casio.document.span;

import core.common.format.FormatStyle;
import core.settings.DecimalFormatSettings;

public class DocumentDecimalFormatSetting implements DecimalFormatSettings {
    private final FormatStyle formatStyle;

    public DocumentDecimalFormatSetting(FormatStyle formatStyle) {
        this.formatStyle = formatStyle;
    }

    @Override
    public int getPrecision() {
        return 9;
    }

    @Override
    public int getMaxIntegerDigits() {
        return 9;
    }

    @Override
    public int getMaxFractionDigits() {
        return 9;
    }

    @Override
    public FormatStyle getFormatStyle() {
        // A null style given to the constructor falls back to NORMAL, so this getter never returns
        // null.
        return formatStyle != null ? formatStyle : FormatStyle.NORMAL;
    }

    @Override
    public boolean useGrouping() {
        return true;
    }

    @Override
    public Character getGroupingSeparator() {
        return ' ';
    }

    @Override
    public Character getFractionGroupingSeparator() {
        return ' ';
    }

    @Override
    public char getDecimalSeparator() {
        return '.';
    }
}
