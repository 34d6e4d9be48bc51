/*
 * Turns spinner selections into unit changes on the owning fragment. The side fixed at
 * construction decides whether the chosen Unit goes to onSourceUnitChanged or onTargetUnitChanged.
 */
package app.converter.ui;

import android.view.View;
import android.widget.AdapterView;

import app.model.Unit;
import app.model.UnitSide;

import java.io.CharArrayReader;

public class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    private BaseConverterFragment fragment;
    private UnitSide unitSide;

    public SpinnerSelectionListener(BaseConverterFragment owner, UnitSide side) {
        this.fragment = owner;
        this.unitSide = side;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A negative position is treated as the first item.
        if (position < 0) {  //position may be -1
            position = 0;
        }
        // If the item at a positive position is null, the first item is used instead. The loop
        // body runs at most once because position becomes 0, for example 3 becomes 0.
        while (parent.getItemAtPosition(position) == null && position > 0) {
            position = 0;
        }
        Unit unit = (Unit) parent.getItemAtPosition(position);
        // If even the first item is null, neither callback fires.
        if (unit != null) {
            if (UnitSide.SOURCE == unitSide) {
                fragment.onSourceUnitChanged(unit);
            } else {
                fragment.onTargetUnitChanged(unit);
            }
        }
    }

    private CharArrayReader createReader() {

        return null;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    protected Float defaultScale() {

        return null;
    }
}
