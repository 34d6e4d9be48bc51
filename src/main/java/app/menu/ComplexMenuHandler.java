/*
 * Handles the complex-mode popup: each item id inserts the arg, conjugate, real or imaginary
 * function or a polar or complex conversion token into the host calculator, and anything else goes
 * to the base handler.
 */
package app.menu;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.BaseCalcListener;
import app.math.function.BuiltinFunctions;
import app.term.TokenFactory;

import com.soltavik.tool.calc.fx580.R;

import java.io.BufferedReader;
import java.io.FileWriter;
import java.io.IOException;

public class ComplexMenuHandler extends PopupMenuBase implements PopupMenu.OnMenuItemClickListener {
    public Number number;
    protected FileWriter writer;
    protected NegativeArraySizeException sizeError;
    protected IOException ioError;

    public ComplexMenuHandler(BaseCalcListener listener, View target) {
        super(listener, target);
    }

    protected BufferedReader createReader() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            // Item ids reuse the keypad ids btn_one to btn_six; e.g. the btn_five item inserts the
            // polar tokens.
            switch (item.getItemId()) {
                case R.id.btn_one:
                    this.host.insertFunction(BuiltinFunctions.arg());
                    return true;
                case R.id.btn_two:
                    this.host.insertFunction(BuiltinFunctions.conjugate());
                    return true;
                case R.id.btn_three:
                    this.host.insertFunction(BuiltinFunctions.real());
                    return true;
                case R.id.btn_four:
                    this.host.insertFunction(BuiltinFunctions.imaginary());
                    return true;
                case R.id.btn_five:
                    this.host.insertTokens(TokenFactory.polar());
                    return true;
                case R.id.btn_six:
                    this.host.insertTokens(TokenFactory.complex());
                    return true;
            }
        } catch (Exception e) {
            this.host.showError(e);
        }

        // Reached for ids not listed above and after any exception.
        return super.onMenuItemClick(item);
    }

    private Double getDefaultValue() {
        return null;
    }
}
