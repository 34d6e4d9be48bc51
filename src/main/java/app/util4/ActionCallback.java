/*
 * Computes a result from an input together with an Android view.
 */
package app.util4;

import android.view.View;

public interface ActionCallback<Result, Input> {
    Result apply(Input input, View view);
}
