/*
 * Abstract, package-private holder of one static Long; securityBuilder returns null whatever it is
 * given.
 */
package app.rates.w;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.Security;

abstract class SecurityHolder {

    static Long longHolder;
    static StringBuilder securityBuilder(SecurityManager sm, Security security, AlgorithmParameterGeneratorSpi spi) { return null; }

}
