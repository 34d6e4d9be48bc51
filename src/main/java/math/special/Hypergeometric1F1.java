/*
 * Sums a hypergeometric series with one lower parameter, rejecting an a that is zero or a negative
 * integer before summing.
 */
package math.special;

import math.util.Digits;
import math.util.MathUtil;

public class Hypergeometric1F1 extends SpecialFunctionBase {
	public final static String name=String.format("%sF%s", Digits.format(0),Digits.format(1));
	private static final String errorFormat="a=%.0f none positiv integer for "+name;
	private double parameterA;
	
	/* series sum of z^k/((a)_k k!)
	 */
	public static double evaluate(double a,double z){
		Hypergeometric1F1.checkA(a);
		return Hypergeometric1F1.series(a,z);
	}
	private static void checkA(double a) {
		if (a<=0 && MathUtil.isInteger(a)){
			throw new IllegalArgumentException(String.format(errorFormat, a));
		}
		
	}
	
	protected static double series(double a,double z){
		double oldTerm=0;
		int counter=0;
		double term=1;
		double result=1;
		while (true) {
			counter++;
			// Because a grows by one each pass, step k divides by (a+k-1)·k: a=2, z=1 gives the
			// terms 1/2 and then 1/12.
			term*=z/(a*counter);
			double newResult=result+term;
			// Stops only when two consecutive steps both pass hasConverged at tolerance 5e-14 with
			// limit 500.
			if (MathUtil.hasConverged(newResult, result, 5e-14, counter, 500) && MathUtil.hasConverged(result, oldTerm, 5e-14, counter, 500)){
				return newResult;
			}
			oldTerm=result;
			result=newResult;
			a++;
		}
	}
	
	@Override
	public String toString() {
		return String.format("%s(%.2f; x)", name,parameterA);
	}

}
