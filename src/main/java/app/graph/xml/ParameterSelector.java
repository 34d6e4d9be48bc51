package app.graph.xml;

import app.dialog.ResultPopupWindow;

import java.math.BigInteger;
import java.security.AlgorithmParametersSpi;
import java.security.CryptoPrimitive;
import java.util.AbstractQueue;
import java.util.ArrayList;

abstract class ParameterSelector {

    public AlgorithmParametersSpi selectParameters(ArrayList list, InternalError internalError) {
        return null;
    }

    synchronized AbstractQueue buildQueue(BigInteger value, ResultPopupWindow popup, CryptoPrimitive primitive) {
        return null;
    }

    protected AbstractMethodError createError() {
        return null;
    }
}
