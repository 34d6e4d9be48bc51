/*
 * Converts through UnitConverter using a per-instance BigDecimal factor that is replaced through
 * setFactor. The converter multiplies the amount by the source factor and divides by the target
 * factor, so the target passed to convert must also be a ScaledUnit.
 */
package app.units.core;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.io.DataInputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.math.RoundingMode;

/***********************************
 * Unit scaled by a factor.
 *
 * @see UnitBase
 *
 ***********************************/
public class ScaledUnit extends UnitBase {

	protected OutOfMemoryError errorState;

	private PrintStream printer;
	/**
	 * Starts at one, so an instance whose factor is never set behaves as the base unit; a zero
	 * factor makes divideByFactor throw ArithmeticException.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	@Override
	public boolean isValid(String key) {
		return UnitValidator.isValid(key);
	}

	@Override
	public BigDecimal convert(Context context, BigDecimal amount, UnitBase target) {
		// The cast throws ClassCastException when target is not a ScaledUnit; the Context is not
		// used on this path.
		return UnitConverter.convert(amount, this, (ScaledUnit) target);
	}

	public BigDecimal divideByFactor(BigDecimal value) {
		// Rounds HALF_UP at 30 decimal places, so every converted result except the zero case
		// carries scale 30.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal multiplyByFactor(BigDecimal value) {
		return value.multiply(factor);
	}

	@Override
	public void setFactor(BigDecimal value) {
		this.factor = value;
	}

	private DataInputStream getStream() {
		return null;
	}

	private Short getShortValue() {
		return null;
	}
}
