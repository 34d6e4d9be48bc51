/*
 * Defines area units as pairs of toBase and fromBase maps around one base unit, the one that
 * SquareMetreUnit maps to itself. AreaConverter.convert chains the source unit's toBase with the
 * target's fromBase, so each unit only states its relation to the base. Apart from
 * SquareMetreUnit, each unit either scales by TEN.pow(exponent) or by a fixed BigDecimal factor.
 * Multiplications are exact, while divisions round HALF_UP to 30 decimal places, so a round trip
 * can differ in the last digits.
 */
package app.units.area;

import android.content.Context;

import app.units.UnitBase;
import app.units.UnitValidator;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AreaUnit extends UnitBase {

    /**
     * The context is not used. The cast throws ClassCastException when toUnit is a UnitBase that
     * is not an AreaUnit.
     */
    @Override
    public BigDecimal convert(Context context, BigDecimal value, UnitBase toUnit) {
        AreaUnit from = this;
        AreaUnit to = (AreaUnit) toUnit;
        return AreaConverter.convert(value, from, to);
    }

    /**
     * Same UnitValidator check that TimeUnit uses.
     */
    @Override
    public boolean isValid(String text) {
        return UnitValidator.isValid(text);
    }

    /**
     * toBase maps a value in this unit into the base and fromBase maps back, so
     * fromBase(toBase(x)) gives x up to the rounding of whichever step divides.
     */
    public abstract BigDecimal toBase(BigDecimal value);
    public abstract BigDecimal fromBase(BigDecimal value);


    // 1 Square Millimetre (mm^2)
    public static class SquareMillimetreUnit extends AreaUnit {
        /**
         * Six, so fromBase multiplies by 10^6 and toBase divides by it: 2 base units become
         * 2000000 here, and 5 here become 0.000005 in the base at scale 30.
         */
        private final int exponent = 2*3;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            // The quotient is fixed at 30 decimals with trailing zeros kept. For example, 1E-29
            // divided by 10^6 rounds to 0E-30, which AreaConverter then turns into ZERO.
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }
    }

    // 1 Square Inch (in^2)
    public static class SquareInchUnit extends AreaUnit {
        /**
         * toBase multiplies exactly, keeping the factor's scale: 10 square inches give 0.00645160.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Centimetre (cm^2)
        public static class SquareCentimetreUnit extends AreaUnit {
            /**
             * Four: 3 base units become 30000 here.
             */
            private final int exponent = 2*2;

            @Override
            public BigDecimal fromBase(BigDecimal value) {
                return value.multiply(BigDecimal.TEN.pow(exponent));
            }

            @Override
            public BigDecimal toBase(BigDecimal value) {
                return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
            }
        }

    // A tenth of an acre
        public static class AcreFractionUnit extends AreaUnit {
        /**
         * One tenth of AcreUnit's factor 4046.8564224, so 1 AcreUnit converts to 10 here, shown
         * with 30 zero decimals.
         */
        private final BigDecimal factor = new BigDecimal("404.68564224");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Dekametre (dam^2)
    public static class SquareDekametreUnit extends AreaUnit {
        /**
         * Same exponent as SquareDecimetreUnit but in the opposite direction: fromBase divides, so
         * 250 base units become 2.5 here (at scale 30), and 1 here is 100 base units.
         */
        private final int exponent = 2;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    // 1 Square Decimetre (dm^2)
    public static class SquareDecimetreUnit extends AreaUnit {
        /**
         * fromBase multiplies by 100, so 1 base unit becomes 100 here.
         */
        private final int exponent = 2;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }
    }

    // 1 Acre (international)
    public static class AcreUnit extends AreaUnit {
        /**
         * toBase(2) is exactly 8093.7128448.
         */
        private final BigDecimal factor = new BigDecimal("4046.8564224");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // A quarter of an acre
    public static class ArpentUnit extends AreaUnit {
        /**
         * A quarter of AcreUnit's factor (4 × 1011.7141056 = 4046.8564224), so 1 AcreUnit converts
         * to 4 here.
         */
        private final BigDecimal factor = new BigDecimal("1011.7141056");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Yard (yd^2)
    public static class SquareYardUnit extends AreaUnit {

        // 1 Square Yard (yd²) = 0.83612736 square metres
        // Source: (0.9144 meters)^2 = 0.83612736 m²

        private final BigDecimal factor = new BigDecimal("0.83612736");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            // The explicit scale matters because dividing by a factor like this rarely terminates;
            // a divide without scale would throw ArithmeticException for such quotients.
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Rod (rd^2)
    public static class SquareRodUnit extends AreaUnit {
        /**
         * toBase(4) = 101.17141056.
         */
        private final BigDecimal factor = new BigDecimal("25.29285264");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Metre (m^2)
    public static class SquareMetreUnit extends AreaUnit {

        /**
         * Identity in both directions, which makes this the base: values pass through with scale
         * and digits untouched, so a conversion from this unit to itself returns the input, except
         * that zero becomes ZERO.
         */
        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value;
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value;
        }
    }

    // 1 Square Mile (mi^2)
    public static class SquareMileUnit extends AreaUnit {
        /**
         * With a factor this large, fromBase(1) is about 3.861E-7, which keeps only 24 significant
         * digits within the 30 decimals.
         */
        private final BigDecimal factor = new BigDecimal("2589988.110336");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Kilometre (km^2)
    public static class SquareKilometreUnit extends AreaUnit {
        /**
         * Six, in the dividing direction: fromBase(1) is 0.000001 at scale 30 and toBase(1) is
         * 1000000.
         */
        private final int exponent = 2*3;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    // 1 Square Hectometre (hm^2)
    public static class SquareHectometreUnit extends AreaUnit {
        /**
         * Four: 10000 base units make 1 here.
         */
        private final int exponent = 2*2;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    // 1 Square (100 square feet)
    public static class RoofingSquareUnit extends AreaUnit {
        /**
         * Exactly 100 times SquareFootUnit's factor.
         */
        private final BigDecimal factor = new BigDecimal("9.290304");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Mil (mil^2)
    public static class SquareMilUnit extends AreaUnit {
        /**
         * One millionth of SquareInchUnit's factor, so fromBase(1) is about 1.55E9.
         */
        private final BigDecimal factor = new BigDecimal("0.00000000064516");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Square Foot (ft^2)
    public static class SquareFootUnit extends AreaUnit {
        /**
         * toBase(10) = 0.92903040, keeping the factor's eight decimals.
         */
        private final BigDecimal factor = new BigDecimal("0.09290304");

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }

    // 1 Decare (1000 m^2)
    public static class DecareUnit extends AreaUnit {
        /**
         * Three: toBase(2) = 2000 and fromBase(500) = 0.5 at scale 30.
         */
        private final int exponent = 3;

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(BigDecimal.TEN.pow(exponent), 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(BigDecimal.TEN.pow(exponent));
        }
    }

    // 1 Circular Inch (area of a circle one inch across)
    public static class CircularInchUnit extends AreaUnit {
        /**
         * SquareInchUnit's factor divided by 4 terminates at 0.00016129, so the unscaled divide
         * succeeds. It is then multiplied by new BigDecimal(Math.PI), the exact binary value of
         * the double, which has dozens of decimals, so this factor and every toBase result carry a
         * far longer scale than the other units.
         */
        private final BigDecimal factor = new BigDecimal("0.00064516").divide(new BigDecimal(4))
                .multiply(new BigDecimal(Math.PI));

        @Override
        public BigDecimal fromBase(BigDecimal value) {
            return value.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase(BigDecimal value) {
            return value.multiply(factor);
        }
    }
}
