/*
 * Hands conversion to the converter that ConverterFactory returns for the given Context, passing
 * this unit as the source and the target cast to ConvertibleUnit. It also offers arithmetic
 * helpers for that converter's use: division rounded to 30 decimal places and exact
 * multiplication. A settable label is carried alongside but takes no part in the arithmetic.
 */
package app.units.convert2;

import android.content.Context;

import app.currency.ConverterFactory;
import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.CharArrayWriter;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class ConvertibleUnit extends UnitBase {

	protected Integer precision;
	protected CharArrayWriter buffer;

	private String label;

	@Override
	public boolean isValid(String key) {
		return UnitValidator.isValid(key);
	}

	@Override
	public BigDecimal convert(Context context, BigDecimal amount, UnitBase target) {
		// The cast throws ClassCastException when target is a UnitBase of another kind.
		return ConverterFactory.getInstance(context).convert(context, amount, this, (ConvertibleUnit) target);
	}

	public BigDecimal divide(BigDecimal dividend, BigDecimal divisor) {
		// Scale 30 with HALF_UP lets quotients that never end, such as 1/3, return instead of
		// throwing; a zero divisor still throws ArithmeticException.
		return dividend.divide(divisor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal multiply(BigDecimal multiplicand, BigDecimal multiplier) {
		return multiplicand.multiply(multiplier);
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Both code getters return null for this class.
	 */
	public Short getShortCode() {
		return null;
	}

	public Byte getByteCode() {
		return null;
	}

}
