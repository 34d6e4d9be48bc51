/*
 * Evaluates Kummer's function 1F1(a;b;z) for real arguments. evaluate refuses b of 0 or a negative
 * whole number, answers a = 0 and a = b directly, applies Kummer's transformation, and otherwise
 * sums a series or, for large parameters, calls dispatch. Each recurrence seeds itself by calling
 * evaluate at nearby parameters and then steps outward, so evaluate and the recurrences call one
 * another.
 */
package math.special;

import math.util.Digits;
import math.util.MathUtil;

public class ConfluentHypergeometric extends SpecialFunctionBase
{
    public static final String functionLabel = String.format("%sF%s", Digits.digits(1), Digits.digits(1));
    private static final String nonPositiveIntegerMessage = "b=%.0f none positiv integer for " + functionLabel;
    private double real;
    private double imag;

    public static double evaluate(double a, double b, double z)
    {
        checkNotNonPositiveInteger(b);
        if (a == 0) {
            return 1;
        }
        if (a == b) {
            return Math.exp(z);
        }
        double absA = Math.abs(a);
        double absB = Math.abs(b);
        double c = b - a;
        double absC = Math.abs(c);
        // Kummer: 1F1(a;b;z) = e^z·1F1(b−a;b;−z), so a = 5, b = 6 becomes e^z·1F1(1;6;−z). The new
        // b − a equals the old a, so the call never transforms back.
        if (absC < absA) {
            double f = evaluate(c, b, -z);
            return f * Math.exp(z);
        }
        // Only when b − a is not whole: |a| above 25, or b below −28, go to dispatch.
        if (!MathUtil.isInteger(absC)) {
            boolean isLargeA = absA > 25;
            boolean is_b2_large = absB - 3 > 25;
            boolean isLargeNegativeB = b < 0.0;
            if (isLargeA || (is_b2_large && isLargeNegativeB)) {
                return dispatch(a, b, z);
            }
        }
        if (b < 1.0) {
            return continuedSum(a, b, z);
        }
        return seriesSum(a, b, z);
    }

    // recurrence in a
    private static double recurseOnOrder(int n, double a, double b, double z)
    {
        double c = b;
        // x = 2a − b + z is the middle coefficient of (b−a)F(a−1) + (2a−b+z)F(a) − aF(a+1) = 0.
        double x = 2*a - c + z;
        double fk = evaluate(a, c, z);
        double fkMinus1 = -1;
        // Going up, fkPlus1 holds F(a−1). Each pass solves for F(a+1), then a rises by 1 and x by
        // 2.
        if (n > 0) {
            double fkPlus1 = evaluate(a-1, c, z);
            for (int k=1; k<=n; k++) {
                fkMinus1 = (x*fk + (c-a)*fkPlus1)/a;
                fkPlus1 = fk;
                fk = fkMinus1;
                a += 1;
                x = x+2;
            }//fkMinus1 is result
        }
        else {
            // Going down, the relation is solved for F(a−1) instead, and a warning is logged when
            // z is positive.
            if (z > 0.0) {
                logger.warning(String.format("%s(%.2f,%.2f;%g) unstable (-0) recursion n=%d",
                        functionLabel, a, b, z, n));
            }
            double fkPlus1 = evaluate(a+1, c, z);
            for (int k=0; k<-n; k++) {
                double ak = a-1;
                fkMinus1 = -(x*fk - a*fkPlus1)/(c-a);
                fkPlus1 = fk;
                fk = fkMinus1;
                a = ak;
                x = x-2;
            }//fkMinus1 is result
        }

        return fkMinus1;
    }

    // recurrence shifting a and b together
    private static double recurseOnBothOrders(int order1, int order2, double a, double b, double z)
    {
        double c = b;
        double fk = evaluate(a, c, z);
        double fkPlus1 = -1;
        // Seeds are 1F1(a;b;z) and 1F1(a−1;b+1;z); each pass combines the newest two values with
        // coefficients polynomial in k, a, b and z.
        if (order1 > 0) {
            double aMinus1 = a - 1;
            double fkMinus1 = evaluate(aMinus1, c+1, z);
            for (int k=1; k<=order1; k++) {
                double kMinusC = k - c;
                double ak = a + k;
                double akz = ak + z;
                int twoK = 2*k;
                double fkOld = fk;
                double z3 = 3*z;
                double zz = z*z;
                fkPlus1 = -((-k*k*k + (-2*a + z3 + c)*k*k
                        + ((2*a*c - a*a + 1 - a - c + 5*z*z + 6*a*z - z3)*k + zz*z)
                        + (zz*(4*a - c - 1) + 3*a*z*aMinus1 + (a*c - a - c + 1)*a)) * kMinusC * fkOld
                        - z*(twoK + a - c)*(twoK - 1 + a - c)*akz*fkMinus1)
                        / ((kMinusC + 1)*kMinusC*ak*(akz - 1));
                fk = fkPlus1;
                fkMinus1 = fkOld;
            }
        }
        else {
            // This branch always warns, seeds with 1F1(a+1;b−1;z), and loops order2 times.
            logger.warning(String.format("%s(%.2f,%.2f;%g) unstable (-+) recursion n=%d",
                    functionLabel, a, b, z, order1));
            double fkMinus1 = evaluate(a+1, c-1, z);
            for (int k=1; k<=order2; k++)
            {
                double b2k = c + 2*k;
                double az = a + z;
                double ck = c + k;
                double fkOld = fk;
                double z3c = 3*z + c;
                double twoA = 2*a;
                double zz = z*z;
                fkPlus1 = -((k*k*k + (z3c - twoA)*k*k
                        + ((z3c - 6*a*c + a*a - 5*z*z + a - twoA*c - 1)*k + zz*z)
                        + (zz*(4*a - c - 1) + 3*a*z*(a - 1) + (a*c - a - c + 1)*a))
                        * ck * fkOld + (ck - 1)*ck*(-a + k)*(az - 1 - k)*fkMinus1)
                        / ((b2k + 1 - a)*z*(b2k - a)*(az - k));
                fk = fkPlus1;
                fkMinus1 = fkOld;
            }
        }
        return fkPlus1;
    }

    private static void checkNotNonPositiveInteger(double a) {
        if (a <= 0 && MathUtil.isInteger(a)) {
            throw new IllegalArgumentException(String.format(nonPositiveIntegerMessage, a));
        }
    }

    // power series of 1F1(a,b;z)
    protected static double seriesSum(final double a0, final double b0, final double z)
    {
        double a = a0;
        double b = b0;
        double fkMinus1 = 0;
        double fk = 1;
        double old = 0;
        double ratioLastToNext = 1.0;
        int k = 0;
        // The loop stops only when two successive steps both pass isConverged, not on one small
        // term.
        do {
            fkMinus1 = old;
            old = fk;
            // Consecutive terms have ratio (a0+k−1)z/((b0+k−1)k); for example a0 = 1, b0 = 2, z =
            // 1 gives 1, 1/2, 1/6.
            double ratio = a / b * z / ++k;
            ratioLastToNext *= ratio;
            fk += ratioLastToNext;
            a += 1.0;
            b += 1.0;
        } while (!(MathUtil.isConverged(fk, old, 5e-14, k, 200)
                && MathUtil.isConverged(old, fkMinus1, 5e-14, k, 200)));

        return fk;
    }

    // recurrence in b
    private static double recurseAlongB(int n, double a, double b, double z)
    {
        double fk = evaluate(a, b, z);
        double fkMinus1 = -1;
        // Uses b(b−1)F(b−1) + b(1−b−z)F(b) + z(b−a)F(b+1) = 0, solved for F(b−1) when stepping b
        // down.
        if (n <= 0) {
            int j = -n;
            double fkPlus1 = evaluate(a, b+1, z);
            for (int k=1; k<=j; k++) {
                double bk = b-1;
                double ratio = (b - a) * z / b;
                fkMinus1 = ((z + bk)*fk - ratio*fkPlus1)/bk;
                fkPlus1 = fk;
                fk = fkMinus1;
                b = bk;
            }
        }
        else {
            // Solves for F(b+1) here, with fkPlus1 holding F(b−1).
            logger.warning(String.format("%s(%.2f,%.2f;%g) unstable (0+) recursion n=%d",
                    functionLabel, a, b, z, n));
            int j = n;
            double fkPlus1 = evaluate(a, b-1, z);
            for (int k=1; k<=j; k++)
            {
                double bk = b-1;
                fkMinus1 = ((bk + z)*fk - bk*fkPlus1)*b/((b-a)*z);
                fkPlus1 = fk;
                fk = fkMinus1;
                b += 1;
            }
        }
        return fkMinus1;
    }

    // summation used for b < 1
    protected static double continuedSum(final double a0, final double b0, final double z)
    {
        double a = a0;
        double b = b0;
        double fkMinus1 = 0;
        double tk = 1;
        double tkMinus1 = Double.MAX_VALUE;
        double fk = 1;
        double gk = 0;
        int k=0;
        double old = 0;
        do {
            fkMinus1 = old;
            old = tkMinus1;
            // Sums the same series as seriesSum, kept as one fraction gk/fk over
            // b(b+1)…(b+k−1)·k!. The first estimates are 1 + az/b, then 1 + az/b +
            // a(a+1)z²/(2b(b+1)).
            double fkp1 = tk*(a + k)*z;
            double gkp1 = b + k;
            k += 1;
            gk = gk + tk;
            gk = gk*gkp1*k;
            fk = fk*gkp1*k;
            tkMinus1 = (gk + fkp1)/fk;
            tk = fkp1;
        } while (!(MathUtil.isConverged(tkMinus1, old, 5e-14, k, 200)
                    && MathUtil.isConverged(old, fkMinus1, 5e-14, k, 200)));
        return tkMinus1;
    }

    // recurrence shifting a and b by the same step
    private static double recurseAlongC(int n, double a, double b, double z)
    {
        double fk = evaluate(a, b, z);
        double fkMinus1 = -1;
        double x,y;
        if (n > 0) {
            logger.warning(String.format("%s(%.2f,%.2f;%g) unstable (++) recursion n=%d",
                    functionLabel, a, b, z, n));
            int j = n;
            double fkPlus1 = evaluate(a-1, b-1, z);
            for (int k=1; k<=j; k++) {
                double bk = b-1;
                fkMinus1 = ((z - bk)*fk + bk*fkPlus1)*b/(z*a);
                b += 1.0;
                a += 1.0;
                fkPlus1 = fk;
                fk = fkMinus1;
            }
        }
        else {
            double fkPlus1 = evaluate(a+1, b+1, z);
            double oneMinusB = 1 - b;
            // Values are carried multiplied by Gamma(1−b) and Gamma(2−b); the last is divided by
            // Gamma(1−b−n).
            y = fk * Gamma.gamma(oneMinusB);
            x = fkPlus1 * Gamma.gamma(oneMinusB + 1);
            double cc = b - z - 1;
            for (int k=-1; k>=n; k--) {
                fkMinus1 = z*a*x - cc*y;
                cc -= 1;
                a -= 1;
                x = y;
                y = fkMinus1;
            }
            fkMinus1 /= Gamma.gamma(oneMinusB - n);
        }
        return fkMinus1;
    }

    // large parameters: choose a recurrence from the integer parts of a and b
    private static double dispatch(double a, double b, double z)
    {
        // Takes the whole part of a and the whole part of b less 2; n0, the smaller magnitude, is
        // the shift both can share.
        int n = (int)Math.floor(a);// whole
        int negLogBHat = (int)Math.floor(b) - 2;
        int n0 = Math.min(Math.abs(n), Math.abs(negLogBHat));
        double a1 = a-n;// lower fraction
        double b1Hat = b-negLogBHat;
        // For example, a = 30.4 and b = 40.7 give n0 = 30 and call recurseAlongC(30, 0.4, 10.7,
        // z). Opposite signs of a and b use recurseOnBothOrders, and a negative a flips both
        // shifts.
        if (n0 > 25) {
            int n1 = n0;
            int nHat = (a*b < 0.0) ? -n0 : n0;
            if (a < 0.0) {
                n1 = -n1;
                nHat = -nHat;
            }
            a1 = a-n1;
            b1Hat = b-nHat;
            if (a*b < 0.0) {
                return recurseOnBothOrders(n1, nHat, a1, b1Hat, z);
            }
            return recurseAlongC(n1, a1, b1Hat, z);
        }
        else if (Math.abs(negLogBHat) < 25 && Math.abs(n) < 25) {
            System.err.printf("unhandled a=%f b=%f min=%d %n", a, b, n0);
            throw new IllegalStateException(String.format("a=%f b=%f", a, b));
        }
        else {
            // Steps along the parameter with the larger whole part; b = 40.7 starts recurseAlongB
            // at b = 2.7.
            if (Math.abs(negLogBHat) > Math.abs(n)) {
                return recurseAlongB(negLogBHat, a, b1Hat, z);
            }
            else {
                return recurseOnOrder(n, a1, b, z);
            }
        }
    }

    @Override
    public String toString() {
        // The real and imag fields fill the parameter slots.
        return String.format("%s(%.2f,%.2f;x)", functionLabel, real, imag);
    }
}
