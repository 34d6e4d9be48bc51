/*
 * Computes the Fresnel sine integral as an odd function of x: a Chebyshev series for |x| ≤ 3, and
 * beyond that 0.5 minus the auxiliary functions f and g weighted by cos and sin of πx²/2.
 */
package math.special;

import math.util.ChebyshevEvaluator;

public class FresnelSine extends RealFunction {

	private static final double[] coefficients=new double[]{
		1.734174339031447	,
		-1.247697507291387	,
		0.926493976989515	,
		-0.688881695298469	,
		0.515461606559411	,
		-0.300398786877130	,
		0.122191066602012	,
		-0.035248288029314	,
		0.007517763479240	,
		-0.001232314420465	,
		0.000160243443651	,
		-0.000016954178157	,
		0.000001489719660	,
		-1.10548467e-7	  ,
		7.025677e-9	 ,
		-3.86931e-10 ,
		1.8654e-11	 ,
		-7.94e-13	,
		3e-14	,
		-1e-15
	};
	
	static{
		// Runs once at class load and changes the shared array in place, so the leading
		// coefficient is halved exactly once.
		coefficients[0]/=2;
		double sum=0;
		double sumAbs=0;
		for (int i = 0; i < coefficients.length; i++) {
			sum+=coefficients[i];
			sumAbs+=Math.abs(coefficients[i]);
		}
		getLogger().info(String.format("Fresnel Sine check sum A[k]=%.15f; sum |A[k]|=%.15f", sum,sumAbs/4.71238898038469));
	}
	
	public static double fresnelSine(double x) {
		double absX = Math.abs(x);
		double xSquared = absX * absX;
		double result;
		if (absX <= 3) {
			// Chebyshev expansion in (x/3)^4
			double t = xSquared / 9;
			// With t=x²/9 the argument 2t²-1 covers [-1, 1]: x=3 gives t=1 and argument 1, and x=0
			// gives -1.
			result = ChebyshevEvaluator.evaluate(2 * t * t - 1, coefficients) * absX * xSquared / 9;
		} else {
			// asymptotic form using the auxiliary functions f and g
			double phase = xSquared * (Math.PI / 2);
			result = 0.5 - auxiliaryF(absX) * Math.cos(phase) - auxiliaryG(absX) * Math.sin(phase);
		}
		return x < 0 ? -result : result;
	}

}
