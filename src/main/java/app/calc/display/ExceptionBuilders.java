/*
 * Abstract class with two static builder methods and one instance method; each returns null
 * whatever arguments it is given.
 */
package app.calc.display;

import app.calc.ui.ConfigHolder;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.time.MonthDay;
import java.util.regex.Matcher;

abstract class ExceptionBuilders {


    /**
     * Reads none of its three parameters and returns null, so a caller gets no exception object
     * back from it.
     */
    static ArrayIndexOutOfBoundsException buildException(ConfigHolder config, ClassCircularityError keyok, InvalidAlgorithmParameterException ok) {

        return null;
    }

    static MonthDay buildMonthDay(ClassCircularityError keyConverter, StringBuilder sb, Matcher matcher, KeyStoreSpi store) {


        return null;
    }

    protected PrivateKey loadPrivateKey() {
        return null;
    }
}
