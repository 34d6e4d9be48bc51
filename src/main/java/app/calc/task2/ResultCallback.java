/*
 * Callback for a scan, with one path for a ScanResult and one for an exception.
 */
package app.calc.task2;

import scan.data.ScanResult;

public interface ResultCallback {
    void onResult(ScanResult result);

    void onError(Exception e);
}
