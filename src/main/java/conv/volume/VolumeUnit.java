/*
 * Defines a family of units that turn an amount into a shared base by multiplying by a fixed
 * factor. They turn a base amount back by dividing by that factor, rounding half-up to 30 decimal
 * places. Each nested subclass picks its factor: a volume constant alone, that constant times
 * 86400, 1440 or 24, one of those time numbers alone, or no factor at all. convert passes both
 * units to VolumeConverter, which goes through toBaseVolume of the source and fromBaseVolume of
 * the target.
 */
package conv.volume;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Base class for volume and volume-per-time units; each subclass converts
 * to and from a common base with a fixed factor.
 */
public abstract class VolumeUnit extends UnitBase {
    /**
     * Volume multipliers are built from decimal strings, so BigDecimal holds exactly these digits
     * rather than a binary floating-point approximation.
     */
    private static final BigDecimal CUBIC_INCH           = new BigDecimal("0.000016387064");
    private static final BigDecimal CUBIC_FOOT           = new BigDecimal("0.028316846592");
    private static final BigDecimal US_GALLON            = new BigDecimal("0.003785411784");
    private static final BigDecimal IMPERIAL_GALLON      = new BigDecimal("0.00454609");
    private static final BigDecimal GIGA                 = new BigDecimal("1000000000");
    private static final BigDecimal MILLI                = new BigDecimal("0.001");
    private static final BigDecimal MICRO                = new BigDecimal("0.000001");
    /**
     * Used only by Large and its three time-scaled variants below.
     */
    private static final BigDecimal LARGE                = new BigDecimal("4168181825.440579584");
    // === Time-based ===
     private static final BigDecimal SECONDS_PER_DAY      = new BigDecimal("86400");
    /**
     * The three day-based counts are combined with a volume constant, or used alone, in the Day,
     * Minute and Hour subclasses.
     */
    private static final BigDecimal MINUTES_PER_DAY      = new BigDecimal("1440");
     private static final BigDecimal HOURS_PER_DAY        = new BigDecimal("24");

    /**
     * Every subclass here except Identity2 divides by its factor at 30 decimals, so results from
     * this direction carry scale 30.
     */
    public abstract BigDecimal fromBaseVolume(BigDecimal baseAmount);

    /**
     * Subclasses multiply exactly, so this direction never rounds and keeps the sum of the
     * operands' scales.
     */
    public abstract BigDecimal toBaseVolume(BigDecimal amount);

    public static BigDecimal zero() {
        return BigDecimal.ZERO;
    }

    /**
     * Dimension checks are left wholly to UnitValidator, with no volume-specific rule added.
     */
    @Override
    public boolean isValid(String dimension) {
        return UnitValidator.isValid(dimension);
    }

    /**
     * The target must be a VolumeUnit, or the cast throws ClassCastException, and the context is
     * ignored. VolumeConverter compares units by reference, so two separate instances of one class
     * still pass through the base and return a 30-decimal result.
     */
    @Override
    public BigDecimal convert(Context ctx, BigDecimal fromAmount,
                              UnitBase toUnit) {
        return VolumeConverter.convert(fromAmount, this, (VolumeUnit) toUnit);
    }

    /**
     * Uses LARGE directly with no time factor, so one unit maps to LARGE itself in the base.
     */
    public static class Large extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(LARGE);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(LARGE, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is computed once per instance as LARGE times 86400 and reused in both directions.
     */
    public static class LargeDay extends VolumeUnit {
        private final BigDecimal factor = LARGE.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is LARGE times 1440, taken from MINUTES_PER_DAY.
     */
    public static class LargeMinute extends VolumeUnit {
        private final BigDecimal factor = LARGE.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is LARGE times 24, taken from HOURS_PER_DAY.
     */
    public static class LargeHour extends VolumeUnit {
        private final BigDecimal factor = LARGE.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Example: 1000 of this unit become 0.016387064 in the base, and converting back returns 1000
     * padded to 30 decimals.
     */
    public static class CubicInch extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(CUBIC_INCH);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(CUBIC_INCH, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000016387064 × 86400 = 1.4158423296, so one unit becomes 1.4158423296 in the
     * base.
     */
    public static class CubicInchDay extends VolumeUnit {
        private final BigDecimal factor = CUBIC_INCH.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000016387064 × 1440 = 0.02359737216.
     */
    public static class CubicInchMinute extends VolumeUnit {
        private final BigDecimal factor = CUBIC_INCH.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000016387064 × 24 = 0.000393289536, used in both directions.
     */
    public static class CubicInchHour extends VolumeUnit {
        private final BigDecimal factor = CUBIC_INCH.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Dividing a base of 0.028316846592 by the same constant gives exactly 1, written with 30
     * decimal places.
     */
    public static class CubicFoot extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(CUBIC_FOOT);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(CUBIC_FOOT, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.028316846592 × 86400 = 2446.5755455488, so two units become 4893.1510910976
     * in the base.
     */
    public static class CubicFootDay extends VolumeUnit {
        private final BigDecimal factor = CUBIC_FOOT.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.028316846592 × 1440 = 40.77625909248.
     */
    public static class CubicFootMinute extends VolumeUnit {
        private final BigDecimal factor = CUBIC_FOOT.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.028316846592 × 24 = 0.679604318208.
     */
    public static class CubicFootHour extends VolumeUnit {
        private final BigDecimal factor = CUBIC_FOOT.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Two units become 2 × 0.003785411784 = 0.007570823568 in the base.
     */
    public static class UsGallon extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(US_GALLON);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(US_GALLON, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.003785411784 × 86400 = 327.0595781376.
     */
    public static class UsGallonDay extends VolumeUnit {
        private final BigDecimal factor = US_GALLON.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.003785411784 × 1440 = 5.45099296896.
     */
    public static class UsGallonMinute extends VolumeUnit {
        private final BigDecimal factor = US_GALLON.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.003785411784 × 24 = 0.090849882816.
     */
    public static class UsGallonHour extends VolumeUnit {
        private final BigDecimal factor = US_GALLON.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * A base of 0.00909218 divided by 0.00454609 maps back to 2 with 30 decimals.
     */
    public static class ImperialGallon extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(IMPERIAL_GALLON);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(IMPERIAL_GALLON, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.00454609 × 86400 = 392.782176, held with the constant's eight decimals as
     * 392.78217600.
     */
    public static class ImperialGallonDay extends VolumeUnit {
        private final BigDecimal factor = IMPERIAL_GALLON.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.00454609 × 1440 = 6.5463696.
     */
    public static class ImperialGallonMinute extends VolumeUnit {
        private final BigDecimal factor = IMPERIAL_GALLON.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.00454609 × 24 = 0.10910616.
     */
    public static class ImperialGallonHour extends VolumeUnit {
        private final BigDecimal factor = IMPERIAL_GALLON.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * BigDecimal is unbounded, so multiplying by 1000000000 cannot overflow. For example, 3
     * becomes 3000000000.
     */
    public static class Giga extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(GIGA);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(GIGA, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 1000000000 × 86400 = 86400000000000.
     */
    public static class GigaDay extends VolumeUnit {
        private final BigDecimal factor = GIGA.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 1000000000 × 1440 = 1440000000000.
     */
    public static class GigaMinute extends VolumeUnit {
        private final BigDecimal factor = GIGA.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 1000000000 × 24 = 24000000000.
     */
    public static class GigaHour extends VolumeUnit {
        private final BigDecimal factor = GIGA.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Multiplying by 0.001 turns 2500 into 2.500, keeping the constant's three decimals.
     */
    public static class Milli extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(MILLI);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(MILLI, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.001 × 86400, which gives 86.400.
     */
    public static class MilliDay extends VolumeUnit {
        private final BigDecimal factor = MILLI.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.001 × 1440, which gives 1.440.
     */
    public static class MilliMinute extends VolumeUnit {
        private final BigDecimal factor = MILLI.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.001 × 24, which gives 0.024.
     */
    public static class MilliHour extends VolumeUnit {
        private final BigDecimal factor = MILLI.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Dividing by 0.000001 multiplies a base amount by a million, so 0.5 comes back as 500000 at
     * 30 decimals.
     */
    public static class Micro extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(MICRO);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(MICRO, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000001 × 86400, which gives 0.086400.
     */
    public static class MicroDay extends VolumeUnit {
        private final BigDecimal factor = MICRO.multiply(SECONDS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000001 × 1440, which gives 0.001440.
     */
    public static class MicroMinute extends VolumeUnit {
        private final BigDecimal factor = MICRO.multiply(MINUTES_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * The factor is 0.000001 × 24, which gives 0.000024.
     */
    public static class MicroHour extends VolumeUnit {
        private final BigDecimal factor = MICRO.multiply(HOURS_PER_DAY);
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Returns the same object in both directions, so there is no rounding or rescaling. Only
     * VolumeConverter's zero check changes a value, turning 0.00 into plain zero.
     */
    public static class Identity2 extends VolumeUnit {
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount;
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount;
        }
    }
    /**
     * Uses 86400 alone with no volume constant, so 2 becomes 172800, and 172800 maps back to 2 at
     * 30 decimals.
     */
    public static class Day extends VolumeUnit {
        private final BigDecimal factor = SECONDS_PER_DAY;
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Uses 1440 alone, so 0.5 becomes 720.0.
     */
    public static class Minute extends VolumeUnit {
        private final BigDecimal factor = MINUTES_PER_DAY;
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
    /**
     * Uses 24 alone. Dividing 1 by it gives about 0.0416667, rounded half-up at the 30th decimal,
     * so the last kept digit becomes 7.
     */
    public static class Hour extends VolumeUnit {
        private final BigDecimal factor = HOURS_PER_DAY;
        @Override
        public BigDecimal toBaseVolume(BigDecimal baseAmount) {
            return baseAmount.multiply(factor);
        }

        @Override
        public BigDecimal fromBaseVolume(BigDecimal amount) {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }
    }
}
