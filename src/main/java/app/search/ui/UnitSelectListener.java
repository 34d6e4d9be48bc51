/*
 * Callback that SearchResultsAdapter uses to report the unit whose row was clicked.
 */
package app.search.ui;

import app.model.Unit;

public interface UnitSelectListener {
    void onUnitSelected(Unit unit);
}
