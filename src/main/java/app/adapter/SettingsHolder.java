/*
 * Abstract base with one transient cached matrix size dialog reference.
 */
package app.adapter;

import app.dialog.MatrixSizeDialog;

abstract class SettingsHolder {
    transient MatrixSizeDialog cache;
}
