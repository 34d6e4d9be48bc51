/*
 * Computes the logarithmic integral li(x) for x > 1. Below 500000 it sums a series in ln x and
 * returns ln ln x + γ + √x·sum. Otherwise it uses the expansion (x/ln x)·Σ k!/(ln x)^k, stopped by
 * a 1e-5 convergence test.
 */
package math.special;

import math.util.MathUtil;

public class LogIntegral extends SpecialFunctionBase
{
    public static double logIntegral(double x)
    {
        if (x <= 1) {
            throw new IllegalArgumentException(String.format("x=%.2f < 1", x));
        }
        if (x < 500_000) {
            return logIntegralSeries(x);
        }
        return logIntegralAsymptotic(x);
    }

    // asymptotic expansion for large x
    private static double logIntegralAsymptotic(double x)
    {
        double alpha = Math.log(x);
        double coeff = 1.0;
        double sum = 1.0;// k=0 term
        double logPwr_k = alpha;
        double old;
        int k=1;
        do {
            old = sum;
            sum = sum + coeff/logPwr_k;
            logPwr_k *= alpha;
            k += 1;
            coeff *= k;
            if (MathUtil.isConverged(sum, old, 1.0E-5, k, 50)) {
                break;
            }
        } while (true);
        sum = sum*(x/alpha);
        return sum;
    }

    // series expansion for moderate x
    private static double logIntegralSeries(double x)
    {
        double xLog = Math.log(x);
        double sx = Math.sqrt(x);
        double sum = 0.0;
        double tolerance = 1e-14/sx;
        double old;
        double coeff = 1.0;
        double lnx_ks = xLog;// the initial ln_x_k
        double oneOverTwo_ks = 1.0;// initial factor 2^-k
        int k=1;
        double harmonicTwo = 1.0;
        do {
            // The series runs to at most 49 terms. The tolerance 1e-14/√x allows for the sum later
            // being multiplied by √x.
            if (k < 50) {
                old = sum;
                coeff *= k;
                double factor = lnx_ks*harmonicTwo;
                // Term k is (−1)^(k−1)(ln x)^k/(k!·2^(k−1)) times 1 + 1/3 + … + 1/(2j+1) for j up
                // to ⌊(k−1)/2⌋. harmonicTwo grows after each even k.
                double term = factor/(coeff*oneOverTwo_ks);
                if ((k & 1) == 1) {
                    sum += term;
                }
                else {
                    sum -= term;
                    harmonicTwo += 1.0/(1 + k);
                }

                if (!MathUtil.isConverged(sum, old, tolerance)) {
                    lnx_ks *= xLog;
                    oneOverTwo_ks *= 2.0;
                    k += 1;
                    continue;
                }
            }
            break;
        } while (true);
        return Math.log(xLog) + 0.5772156649015329 + sx*sum;
    }
}
