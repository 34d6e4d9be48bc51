/*
 * Stop hook that CalcTask.cancel2 invokes on the current worker.
 */
package app.calc.task;

interface Cancellable {
    void cancel3();
}
