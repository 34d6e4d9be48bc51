/*
 * Holds a ConfigHolder and a CryptoPrimitive in static fields shared by the whole process, plus
 * two instance fields; it has no methods.
 */
package app.calc.ui;

import java.security.CryptoPrimitive;
import java.security.Policy;

final class FragmentRegistry {


    static ConfigHolder fragment;
    public IllegalAccessError accessError;
    private Policy policy;
    static CryptoPrimitive primitive;


}
