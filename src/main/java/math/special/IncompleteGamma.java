/*
 * Computes regularized and unregularized incomplete gamma values. The two private routines call
 * each other. The lower one uses the continued fraction, through 1-Q, when a ≥ 1 and x > a. The
 * upper one uses the series, through 1-P, when x < a or a < 1, so each call recurses at most once.
 */
package math.special;

import math.util.ContinuedFraction;
import math.util.MathUtil;

public class IncompleteGamma extends  SpecialFunctionBase {
	/* 
	 regularized lower part P by its series,
	 regularized upper part Q by a continued fraction
	*/
	public static double upperIncompleteGamma(double a,double x){
		// Unregularized upper gamma, Γ(a)·Q(a,x).
		return Gamma.gamma(a)*regularizedUpper(a, x);
	}
	
	private static double regularizedLower(double a, double x,double tolerance,int maxIterations) {
		if (a<=0|| x<0){
			throw new IllegalArgumentException(String.format("P(%f,%f)", a,x));
		}
		double result;
		if (a>=1 && x>a){
			result = 1 - regularizedUpperFraction(a, x,tolerance,maxIterations);
			}else if (x>0){
			// The prefactor x^a e^(-x)/Γ(a) multiplies the sum Σ x^k/(a(a+1)…(a+k)); a=2, x=1 sums
			// 1/2 + 1/6 + 1/24 and so on.
			double g = Math.exp(-x + a * Math.log(x) - Gamma.logGamma(a));
			double summand=1/a;
			double term=summand;
			int counter=1;
			while (true) {
				summand*=x/(a + counter); 
				double tmp=term+summand;
				counter++;
				if (MathUtil.hasConverged(tmp, term, tolerance, counter, maxIterations)){
					result =g *tmp;
					break;
					}
					term=tmp;
			}
			}else{
			// P(a,0)=0, so Q(a,0) comes out as 1.
			return 0;
		}
		return result;
	}
	public static double regularizedUpper(double a, double x) {
		return regularizedUpperFraction(a, x,1e-14,1500);
	}
	private static double regularizedUpperFraction(double a, double x, double tolerance, int maxIterations) {
		double result = 0;
		if (a<=0|| x<0){
			throw new IllegalArgumentException(String.format("Q(%f,%f)", a,x));
		}
		if (x<a || a<1 ){
			result = 1 - regularizedLower(a, x,tolerance,maxIterations);
		}
		else if (x>0){
			double g = Math.exp(-x + a * Math.log(x) - Gamma.logGamma(a));
			GammaContinuedFraction f=new GammaContinuedFraction(a);
			double tmp = 1/ f.evaluate(x, tolerance, maxIterations);
			result = g*tmp;
					} 
		return result;
	}
	
	static class GammaContinuedFraction  extends ContinuedFraction {
		private final double parameter;
		
		public GammaContinuedFraction(double parameter) {
			super();
			this.parameter = parameter;
		}
		
		@Override
		protected double leadingTerm(double z) {
			return  this.getA(0, z);
		}
		@Override
		protected double getA(int k, double z) {
			return  k*2+1-parameter+z;
		}
		@Override
		protected double getB(int k, double z) {
			// For integer a the numerator k(a-k) is 0 at k=a, so the fraction ends there.
			return  k*(parameter-k);
		}
	}
	
}
