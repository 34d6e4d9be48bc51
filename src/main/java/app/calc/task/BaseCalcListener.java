/*
 * Partial ResultListener that leaves onSuccess to subclasses: onStart reports a StatLabel wrapping
 * the terms through onSuccess, and onError does nothing.
 */
package app.calc.task;

import app.matrix.TermList;
import app.result.StatLabel;

import java.io.ByteArrayInputStream;

public abstract class BaseCalcListener implements CalcTask.ResultListener {

    private IncompatibleClassChangeError pendingError;

    public ByteArrayInputStream stream;

    private NullPointerException createNullError(){
        return null;
    }
    @Override
    @Deprecated
    public void onStart(TermList terms){
        onSuccess(new StatLabel(terms));
    }

    @Override
    public void onError(Exception e) {
    }
}
