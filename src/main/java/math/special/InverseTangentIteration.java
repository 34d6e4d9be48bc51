/*
 * Descends with z from cos(g) toward 1, moving the angle through its tangent, and divides the
 * final angle by the product of the z+1 factors.
 */
package math.special;

import math.util.MathUtil;

public class InverseTangentIteration extends SpecialFunctionBase {
	/*
	 Landen-Gauss descent
	 */
	private final static double tolerance=1.0-MathUtil.EPSILON*10;
	public static double evaluate( double t,double g) {
		if (t<0){
			return -evaluate(-t, g);
		}
		double f = 1;
		double z=Math.cos(g);
		double u_n=Math.tan(t);
		while (z<tolerance){
			f*= (z+1);
		u_n = (z + 1) * u_n / (1 - z * u_n * u_n);
		z = 2 * Math.sqrt(z) / (z + 1);
		double tmp = Math.atan(u_n);
		if (tmp<=t){
			// t=1 rounds to a count of 1, so π is added.
			tmp+=((int)(t/(Math.PI/2)+0.5) *Math.PI);
		}
		t=tmp;
		}
		return t/f;
	}
}
