/*
 * Receives the outcome of a table computation: either the finished TableResult or the exception
 * that stopped it.
 */
package app.table.model;

public interface TableCallback {
    void onResult(TableResult result);

    void onError(Exception e);
}
