/*
 * Evaluates the incomplete third-kind elliptic integral with characteristic n and modulus sin(k),
 * folding theta into [0, π/2] as the second-kind code does and adding n/3 times Carlson's RJ to
 * RF.
 */
package math.special;

/**
 * Legendre form expressed through Carlson's symmetric integrals.
 */
public class EllipticIntegralThirdKind extends SpecialFunctionBase {

	public static double evaluate(double n, double theta, double k) {
		double result=0;
		if (theta<0){
			result= -evaluate(n,-theta, k);
		}else if (theta>Math.PI/2){
			double periods = Math.floor(theta/Math.PI + 0.5);
			result= 2*periods*evaluate(n, Math.PI/2, k) + evaluate(n, theta - periods*Math.PI, k);
		}else if (theta>0){
       	  double ksc = 1.0/ Math.sin(theta);
              
				double s = Math.sin(k);
				ksc = ksc * ksc;

				// theta=0 skips every branch and yields 0.
				double cec = ksc - s * s;
				
                 result=CarlsonIntegral.rf((ksc - 1), cec,ksc)+n/3 *CarlsonIntegral.rj((ksc - 1), cec,ksc, ksc - n);
              
         }
              
         return result;
     
	}
}
