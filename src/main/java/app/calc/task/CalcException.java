/*
 * Checked exception type named in the catch clause of CalcTask.cancel2.
 */
package app.calc.task;

class CalcException extends Exception {

    private Error errorSource;
    protected StackTraceElement errorElement;

    protected OutOfMemoryError createError(){
        return null;
    }
}
