/*
 * Evaluates the Gauss hypergeometric function with parameters a, b and c, rejecting a c that is
 * zero or a negative integer. For |z| ≤ 1 it sums the series. Beyond that, it rewrites the value
 * as two series in 1/z, weighted by gamma ratios and powers of -z.
 */
package math.special;

import math.util.Digits;
import math.util.MathUtil;

public class Hypergeometric2F1 extends SpecialFunctionBase  {
	public final static String name=String.format("%sF%s", Digits.format(2),Digits.format(1));
	private static final String errorFormat="c=%.0f none positiv integer for "+name;
	private double parameterA;
	private double parameterB;
	private double parameterC;
	
	/*
	 for |z|>1 the function is continued via the 1/z transformation
	 */
	public static double evaluate(double a,double b,double c, double z){
		Hypergeometric2F1.checkC(c);
		 if (Math.abs(z)>1){
			double tmp=1-c;
			double x=1/z;
			// In the connection formula, f and g are the series in 1/z for the exponents a and b,
			// each later divided by (-z)^a or (-z)^b.
			double f=Hypergeometric2F1.evaluate(a, tmp+a, 1-b+a, x);
			double g=Hypergeometric2F1.evaluate(b, tmp+b, 1-a+b, x);
			
			double t1=Math.pow(-z,a);
			t1=f/t1*(Gamma.gamma(b-a)/(Gamma.gamma(b)*Gamma.gamma(c-a)));
			double t2=Math.pow(-z,b);
			t2=g/t2*(Gamma.gamma(a-b)/(Gamma.gamma(a)*Gamma.gamma(c-b)));
			return Gamma.gamma(c)*(t1+t2);
		}else{
		 return Hypergeometric2F1.series(a,b,c,z);
		}
	}
	private static void checkC(double c) {
		if (c<=0 && MathUtil.isInteger(c)){
			throw new IllegalArgumentException(String.format(errorFormat, c));
		}
		
	}
	
	protected static double series(double a,double b,double c,double z){
		double oldTerm=0;
		int counter=0;
		double term=1;
		double result=1;
		while (true) {
			counter++;
			// With a, b and c raised each pass, a=b=1, c=2, z=0.5 gives the terms 0.25 and then
			// 1/12.
			term*=(a*b*z/(c*counter));
			double newResult=result+term;
			if (MathUtil.hasConverged(newResult, result, 5e-14, counter, 50000) && MathUtil.hasConverged(result, oldTerm, 5e-14, counter, 50000)){
				return newResult;
			}
			oldTerm=result;
			result=newResult;
			a++;b++;c++;
		}
	}
	
	@Override
	public String toString() {
		return String.format("%s(%.2f,%.2f,%.2f; x)", name,parameterA,parameterB,parameterC);
	}

}
