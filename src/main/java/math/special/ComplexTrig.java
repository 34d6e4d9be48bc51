/*
 * Evaluates sine for real and complex arguments; the complex case uses sin(x+iy) = sin x·cosh y +
 * i·cos x·sinh y.
 */
package math.special;

import math.Complex;
import math.complex.ComplexNumber;

public class ComplexTrig extends ComplexBase
{
    public static double realSine(double x) {
        return Math.sin(x);
    }

    public static ComplexNumber complexSine(Complex c)
    {
        double real = c.real();
        double imag = c.imag();
        double sin;
        double cos;
        if (!c.isPolar()) {
            sin = Math.sin(real) * Math.cosh(imag);
            cos = Math.cos(real) * Math.sinh(imag);
        }
        else {
            sin = Math.sin(real) * Math.cosh(imag);
            cos = Math.cos(real) * Math.sinh(imag);
        }
        // The variable cos holds the imaginary part cos x·sinh y, not a cosine.
        return new ComplexNumber(sin, cos);
    }
}
