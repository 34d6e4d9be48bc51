/*
 * Evaluates the sine integral Si(x). Below |x| = 16 it evaluates a Chebyshev series at 2t² − 1
 * with t = |x|/16 and multiplies by t. Above that it uses π/2 − g·cos|x| − f·sin|x| from
 * auxiliaryG and auxiliaryF. Si is odd, so the sign of x is applied last.
 */
package math.special;

import math.util.ChebyshevEvaluator;

public class SineIntegral extends LoggedBase
{
    /**
     * Holds 0! through 15!, filled by the next static block.
     */
    private static final double[] factorials = new double[16];
    static {
        int n = factorials.length;
        factorials[0] = 1;
        for (int i=1; i<n; i++) {
            factorials[i] = i * factorials[i-1];
        }
    }

    private static final double[] sineCoefficients = {
        8.105852955361245,
        -4.063980844911986,
        2.778756381742663,
        -1.926565091150656,
        1.389308771171888,
        -0.968322236987086,
        0.530148847916522,
        -0.211263780976555,
        0.062033679432003,
        -0.013867445589417,
        0.002436221404749,
        -0.000345469155569,
        0.000040420271419,
        -0.000003972908746,
        0.000000332988589,
        -0.000000024100076,
        0.000000001522370,
        -0.000000000084710,
        0.000000000004185,
        -0.000000000000185,
        0.000000000000007,
    };

    static {
        // The leading coefficient is halved once at class load, before any evaluation reads the
        // array. The logged sums use the halved value.
        sineCoefficients[0] /= 2.0;
        double real = 0;
        double mag = 0;
        for (int i=0; i<sineCoefficients.length; i++) {
            real += sineCoefficients[i];
            mag += Math.abs(sineCoefficients[i]);
        }
        getLogger().info(String.format("Sine integral check sum A[k]=%.15f; sum |A[k]|=%.15f", real, mag));
    }

    // Chebyshev series below 16, auxiliary functions above; odd in x
    public static double sineIntegral(double x)
    {
        double abs = Math.abs(x);
        double result;
        if (abs < 16.0)
        {
            double t = abs / 16.0;
            result = ChebyshevEvaluator.evaluate(2.0*t*t - 1.0, sineCoefficients) * t;
        }
        else
        {
            // 1.5707963267948966 is π/2, the limit of Si as x grows.
            result = 1.5707963267948966 - auxiliaryG(abs)*Math.cos(abs) - auxiliaryF(abs)*Math.sin(abs);
        }
        return (x < 0.0) ? -result : result;
    }
}
