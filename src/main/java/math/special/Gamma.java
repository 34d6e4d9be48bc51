/*
 * Computes the gamma function for real and complex arguments. Real values come from a Lanczos
 * approximation of ln Γ, using reflection for negative x. Complex values are brought to a real
 * part of at most 1 by reflection or the recurrence. gammaDuplication then returns 1/Γ, shrinking
 * the argument with the multiplication and duplication formulas until the Taylor series of 1/Γ
 * applies, and gammaComplex divides by that reciprocal.
 */
package math.special;

import math.Complex;
import math.complex.ComplexNumber;

public class Gamma extends SpecialFunctionBase {
	private static final double sqrtPi = Math.sqrt(Math.PI);
	private static final double sqrtTwoPi = Math.sqrt(2 * Math.PI);
	
	/*
	 Taylor series coefficients of 1/Gamma(z)
	 */
	private final static double[] taylorCoefficients=new double[]{
			1	,
	0.5772156649015329	,
	-0.6558780715202538	,
	-0.0420026350340952	,
	0.1665386113822915	,
	-0.0421977345555443	,
	-0.009621971527877	,
	0.007218943246663	,
	-0.0011651675918591	,
	-0.0002152416741149	,
	0.0001280502823882	,
	-2.01348547807e-05	,
	-1.2504934821e-06	,
	1.133027232e-06	,
	-2.056338417e-07	,
	6.116095e-09	,
	5.02075e-09 ,
	-1.1812746e-09 ,
	1.043427e-10	,
	7.7823e-12	 ,
	-3.6968e-12	,
	5.1e-13	,
	-2.06e-14	 ,
	-5.4e-15 	,
	1.4e-15	 ,
	1e-16 ,
	 };
	
	
	/*
	 Lanczos approximation coefficients
	 */
	private static final double[] lanczosCoefficients=new double[]{
		0.99999999999980993,
		676.5203681218851,
		-1259.1392167224028,
		771.32342877765313,
		-176.61502916214059,
		12.507343278686905,
		-0.13857109526572012,
		9.9843695780195716e-6,
		1.5056327351493116e-7
	};
	private static final int lanczosCount=lanczosCoefficients.length;
	private static final int taylorCount=taylorCoefficients.length;
	
	
	public static double gamma(double x){
		return Gamma.gammaReal(x);	
	}
	public static Complex gamma(Complex x) {
		return x.isReal()?new ComplexNumber(gamma(x.real())) :gammaComplex(x);
	}
	
	public static double gammaReal(double x) {
		if (x<0){
			// Reflection Γ(x) = -π/(x sin(πx) Γ(-x)): x=-0.5 gives -π/(0.5·√π) = -2√π ≈ -3.545.
			return (-Math.PI)/(ComplexTrig.realSine(Math.PI*x)*x*Math.exp(logGamma(-x)));
		}
		// x=0 yields positive infinity instead of reaching logGamma, which would throw.
		return x>0?Math.exp(logGamma(x)):Double.POSITIVE_INFINITY;
	}
	/*
	 Reciprocal gamma 1/Gamma(z) via the multiplication, duplication,
	 recurrence and reflection formulas, ending in the Taylor series
	 */
	public static Complex gammaDuplication(Complex complexSeed){
		ComplexNumber result=ComplexNumber.ZERO;
		double x=complexSeed.norm();
		if (x>=9){
			// Gauss multiplication with n = floor(√x): x=16 gives n=4 and four reciprocals at
			// seed/4 + k/4, divided by (2π)^((1-n)/2)·n^(seed-1/2).
			int n=(int) Math.sqrt(x);
			double n_d=n;
			Complex z=complexSeed.divide(n_d);
			Complex tmp=gammaDuplication(z);
			double k=1;
			while (k<n_d) {
				tmp=tmp.multiply(gammaDuplication(z.add(k/n_d)));
				k+=1;
			}
			double f=ComplexMath.realPow(sqrtTwoPi,1-n);
			Complex g=ComplexMath.powRealBase(n_d,complexSeed.subtract(0.5)).multiply(f);
			return tmp.divide(g);
		}else if (x>=4){
			Complex z=complexSeed.divide(2);
			Complex tmp=gammaDuplication(z).multiply(gammaDuplication(z.add(0.5)));
			// Duplication: 1/Γ(2z) equals the two reciprocals times 2√π/4^z.
			Complex f = ComplexMath.powRealBase(4,z).divide(sqrtPi*2);
			return tmp.divide(f);
		}else if (complexSeed.real()>1){
			Complex tmp=complexSeed.subtract(1);
			// The recurrence 1/Γ(s) = (1/Γ(s-1))/(s-1) lowers the real part by one.
			return gammaDuplication(tmp).divide(tmp);
		}else if (complexSeed.real()>1/2.0){
			ComplexNumber z=ComplexNumber.ONE.minus(complexSeed);
			// Reflection for reciprocals sends real parts in (0.5, 1] to 1-s, whose real part is
			// below 0.5, where the series is used.
			return ComplexTrig.complexSine(complexSeed.multiply(Math.PI)).divideBy(gammaDuplication(z).multiply(Math.PI));
		}else{
			return gammaSeries(complexSeed);
		}
	}
	/*
	 Lanczos approximation of ln Gamma(x)
	 */
	public static double logGamma(double x) {
	      double sum=0;
	      double denominator=x+7;
	      if (x<=0){ 
	          throw new IllegalArgumentException("x <=0 ");
	      }
	      // Coefficient i is divided by x+i-1: i=8 uses x+7 and i=1 uses x.
	      for (int i=lanczosCount-1; i>=1; i--){
	          sum+=lanczosCoefficients[i]/denominator ;   
	          denominator--;
	      }
	      double base=x+6.5;
	      return Math.log(sum+lanczosCoefficients[0])+0.9189385332046727-base+(x-0.5)*Math.log(base);
	
	}
	public static Complex gammaComplex(Complex z){
		Complex result=ComplexNumber.ONE;
		double x=z.real();
		double y=z.imaginary();
		if (x<0){
			result=new ComplexNumber(Math.PI);
			// result holds π and z becomes Γ(1-z)·sin(πz), so the final division gives π/(Γ(1-z)
			// sin(πz)).
			z=gammaComplex(new ComplexNumber(1-x, -y)).multiply(ComplexTrig.complexSine(z.multiply(Math.PI)));
		}else if(x<=1){
		z= gammaDuplication(z);
			
		}else{
			int n=(int)x;
			z=z.subtract(n);
			if (z.isZero()){
				double a=1;
				// A whole-number input returns (n-1)!: n=5 multiplies 2·3·4 = 24.
				for (int i = 2; i < n; i++) {
					a*=i;
				}
				return new ComplexNumber(a);	
			
			}
			
			// Γ(z+n) = z(z+1)…(z+n-1)Γ(z); for 3.5 the factors are 0.5, 1.5 and 2.5.
			for (int i = 0; i < n; i++) {
				result=result.multiply(z.add(i));
			}
			z= gammaDuplication(z);
		}
		return result.divide(z);
	}
	private static Complex gammaSeries(Complex z) {
		double x=z.real();
		double y=z.imaginary();
		double resultRe=0;
		double resultIm=0;
		// Term i is c_i·z^(i+1), since x and y start as z and are multiplied by z after each term;
		// the loop stops once a term's larger part falls below 1e-25 of the sum's.
		for (int i = 0; i < taylorCount; i++) {
			double re=taylorCoefficients[i]*x;
			double im=taylorCoefficients[i]*y;
			resultRe+=re;
			resultIm+=im;	
			double mResult=Math.max(Math.abs(re),Math.abs(im));
			double mSum = Math.max(Math.abs(resultRe),Math.abs(resultIm));
			if (mResult<mSum* 1.e-25){
				break;
			}
			double tmpR=x*z.real()-y*z.imaginary();
			y=y*z.real()+x*z.imaginary();
			x=tmpR;
			
		}
		return new ComplexNumber(resultRe,resultIm);
	}

}
