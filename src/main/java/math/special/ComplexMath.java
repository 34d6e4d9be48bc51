/*
 * Raises real and complex numbers to powers. powRealBase turns a real base into a complex one and
 * passes it to complexPow. complexPow answers a zero base, exponent 1 and exponent −1 directly,
 * and otherwise works in polar form.
 */
package math.special;

import math.Complex;
import math.complex.ComplexNumber;

public final class ComplexMath extends SpecialFunctionBase
{
    public static double realPow(double numerator, double denominator) {
        return Math.pow(numerator, denominator);
    }

    public static Complex powRealBase(double base, Complex exponent) {
        return complexPow(new ComplexNumber(base, 0), exponent);
    }

    public static Complex complexPow(Complex root, Complex exponent)
    {
        if (root.isZero()) {
            if (exponent.isZero()) {
                return new ComplexNumber(1, 0);
            }
            return new ComplexNumber(0,0);
        }
        if (exponent.isOne()) {
            return root;
        }
        double e, f;
        if ((e = exponent.real()) == -1 && (f = exponent.imag()) == 0) {
            return root.inverse();
        }

        // Despite its name, halfLn is the full ln|root|. With θ = arg(root), (e+if)(ln r + iθ)
        // gives magnitude exp(e·ln r − fθ) and angle eθ + f·ln r.
        double halfLn = Math.log(root.abs());
        double theta = root.arg();
        e = exponent.real();
        f = exponent.imag();
        double mag = Math.exp(e*halfLn - f*theta);
        double arg = theta*e + f*halfLn;
        return new ComplexNumber(mag*Math.cos(arg), mag * Math.sin(arg));
    }
}
