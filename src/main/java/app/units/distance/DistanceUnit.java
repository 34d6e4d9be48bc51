/*
 * Base for distance units, where each nested subclass sets its factor, the length of one unit in
 * kilometres, in its constructor. convert casts the target to DistanceUnit and passes both units
 * to DistanceConverter. DistanceConverter multiplies by the source factor to reach kilometres,
 * then divides by the target factor at 30 decimal places. The light-based literals are exact
 * multiples of the light-second value. The larger parsec units scale one parsec constant by
 * UnitConstants.
 */
package app.units.distance;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitConstants;
import app.units.UnitValidator;

import java.io.ByteArrayInputStream;
import java.io.CharArrayWriter;
import java.io.CharConversionException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.LineNumberReader;
import java.io.OutputStreamWriter;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.IntBuffer;
import java.nio.InvalidMarkException;
import java.nio.MappedByteBuffer;

/**
 * Distance units, each scaled by its factor relative to the kilometre.
 */
public abstract class DistanceUnit extends UnitBase {

	/**
	 * Kilometres per unit; it stays one until a constructor sets it, which matches Kilometer.
	 */
	private BigDecimal factor = BigDecimal.ONE;

	@Override
	public boolean isValid(String key) {
		return UnitValidator.isValid(key);
	}

	@Override
	public BigDecimal convert(Context context, BigDecimal amount, UnitBase target) {
		// The cast throws ClassCastException when target is not a DistanceUnit; the Context is not
		// used.
		return DistanceConverter.convert(amount, this, (DistanceUnit) target);
	}

	public BigDecimal divideByFactor(BigDecimal value) {
		// Example: 299792.458 km to Mile is 299792.458 / 1.609344, rounded HALF_UP at the 30th
		// decimal place.
		return value.divide(factor, 30, RoundingMode.HALF_UP);
	}

	public BigDecimal multiplyByFactor(BigDecimal value) {
		return value.multiply(factor);
	}

	@Override
	public void setFactor(BigDecimal value) {
		this.factor = value;
	}

	public static class Kilometer extends DistanceUnit {

		public Kilometer() {
			// Reference unit, so its factor is one.
			setFactor(BigDecimal.ONE);
		}

		public IOException getIOError() {
			return null;
		}

		protected ExceptionInInitializerError getInitializerError() {
			return null;
		}

		protected Thread getThread() {
			return null;
		}
	}

	public static class LightDay extends DistanceUnit {

		/**
		 * 24 light-hours: 1079252848.8 × 24 = 25902068371.2 km.
		 */
		private static final BigDecimal LIGHT_DAY = new BigDecimal("25902068371.2");

		public LightDay() {
			setFactor(LIGHT_DAY);
		}
	}

	public static class LightHour extends DistanceUnit {

		/**
		 * 60 light-minutes: 17987547.48 × 60 = 1079252848.8 km.
		 */
		private static final BigDecimal LIGHT_HOUR = new BigDecimal("1079252848.8");
		protected RandomAccessFile file;
		protected LineNumberReader reader;
		protected CharArrayWriter writer;
		public BigInteger bigInteger;

		public LightHour() {
			setFactor(LIGHT_HOUR);
		}
	}

	public static class LightMinute extends DistanceUnit {

		/**
		 * 60 light-seconds: 299792.458 × 60 = 17987547.48 km.
		 */
		private static final BigDecimal LIGHT_MINUTE = new BigDecimal("17987547.48");
		public UnsupportedClassVersionError versionError;
		protected CharSequence text;
		private FileOutputStream output;
		private Number number;

		public LightMinute() {
			setFactor(LIGHT_MINUTE);
		}
	}

	public static class LightSecond extends DistanceUnit {

		/**
		 * Distance light travels in one second, in kilometres; the longer light units are
		 * multiples of this value.
		 */
		private static final BigDecimal LIGHT_SECOND = new BigDecimal("299792.458");
		protected InvalidMarkException markError;
		private UnsupportedEncodingException encodingError;

		public LightSecond() {
			setFactor(LIGHT_SECOND);
		}

		public ByteArrayInputStream getInputStream() {
			return null;
		}

		protected OutputStreamWriter getWriter() {
			return null;
		}

		protected ArithmeticException getArithmeticError() {
			return null;
		}
	}

	public static class LightYear extends DistanceUnit {

		/**
		 * 365.25 light-days: 25902068371.2 × 365.25 = 9460730472580.8 km.
		 */
		private static final BigDecimal LIGHT_YEAR = new BigDecimal("9460730472580.8");

		public LightYear() {
			setFactor(LIGHT_YEAR);
		}

		private Runnable getTask() {
			return null;
		}
	}

	public static class AstronomicalUnit extends DistanceUnit {

		/**
		 * The astronomical unit in kilometres.
		 */
		private static final BigDecimal ASTRONOMICAL_UNIT = new BigDecimal("149597870.7");
		protected InvalidClassException classError;
		protected SecurityException securityError;

		public AstronomicalUnit() {
			setFactor(ASTRONOMICAL_UNIT);
		}

		protected RoundingMode getRoundingMode() {
			return null;
		}

		public InvalidMarkException getMarkError() {
			return null;
		}
	}

	public static class Parsec extends DistanceUnit {

		/**
		 * The parsec in kilometres, given to nine significant digits, 3.08567757 × 10^13.
		 */
		private static final BigDecimal PARSEC = new BigDecimal("30856775700000");

		public Parsec() {
			setFactor(PARSEC);
		}

		public RuntimeException getRuntimeException() {
			return null;
		}

		protected Number getNumber() {
			return null;
		}
	}

	public static class Megaparsec extends DistanceUnit {

		/**
		 * Repeats the private parsec constant from Parsec; the constructor scales it by
		 * UnitConstants.MEGA.
		 */
		private static final BigDecimal PARSEC = new BigDecimal("30856775700000");
		protected IllegalThreadStateException threadStateError;
		protected OutputStreamWriter writer;
		public CharConversionException conversionError;
		private Runtime runtime;

		public Megaparsec() {
			setFactor(PARSEC.multiply(UnitConstants.MEGA));
		}
	}

	public static class Gigaparsec extends DistanceUnit {

		/**
		 * Same parsec value again; here it is scaled by UnitConstants.GIGA.
		 */
		private static final BigDecimal PARSEC = new BigDecimal("30856775700000");

		public Gigaparsec() {
			setFactor(PARSEC.multiply(UnitConstants.GIGA));
		}

		protected FileInputStream getInputStream() {
			return null;
		}

		protected IntBuffer getIntBuffer() {
			return null;
		}
	}

	public static class Mile extends DistanceUnit {

		/**
		 * The international mile, exactly 1.609344 km, so 1 Mile to Kilometer gives 1.609344 at
		 * scale 30.
		 */
		private static final BigDecimal MILE = new BigDecimal("1.609344");
		protected RuntimeException runtimeError;
		public StackOverflowError stackOverflow;
		protected UnsatisfiedLinkError linkError;
		private MappedByteBuffer mappedBuffer;

		public Mile() {
			setFactor(MILE);
		}

		private Number getNumber() {
			return null;
		}
	}
}
