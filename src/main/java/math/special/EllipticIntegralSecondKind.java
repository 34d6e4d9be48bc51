/*
 * Evaluates the incomplete second-kind elliptic integral with modulus sin(k), folding phi into [0,
 * π/2] by odd symmetry and period π before applying Carlson's RF and RD.
 */
package math.special;

public class EllipticIntegralSecondKind extends SpecialFunctionBase  {
	/*
	 Legendre form expressed through Carlson's symmetric integrals
	 */
	 public static double evaluate(double phi, double k) {
         double result=0;
         double y =phi;
         if (y<0){
       	  return -evaluate(-y, k);
         }
         if(y>Math.PI/2){
        	 // n is phi/π rounded: phi=4 gives n=1 and a remainder of 4-π≈0.86.
        	 double n = Math.floor(y/Math.PI + 0.5);
        	 return 2*n*evaluate(Math.PI/2, k) + evaluate(y - n*Math.PI, k);
         }
         if(y>0){
        	  double ksc = 1.0/ Math.sin(y);	
              double s = Math.sin(k);
				ksc *= ksc;
				s *= s;

				result=CarlsonIntegral.rf((ksc - 1), (ksc - s),ksc)-s/3*CarlsonIntegral.rd((ksc - 1), (ksc - s),ksc);
              
         }
              
         return result;
     
	 }
}
