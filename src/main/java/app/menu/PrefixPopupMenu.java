/*
 * Shows a popup of engineering prefixes and inserts the chosen one into the calculator input. The
 * constructor builds the fixed list of prefix operators, showPrefixMenu adds one menu item per
 * symbol, and the click listener maps the item title back to its operator by comparing symbols.
 */
package app.menu;

import android.support.v7.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import app.calc.basic.BaseCalcListener;
import app.calc.presenter.CalculatorContract.CalculatorView;
import app.token2.ArithmeticOperators;
import app.token2.EngineerOperator;
import app.term.Token;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;
import java.io.PrintWriter;
import java.util.Arrays;
import java.util.List;

public class PrefixPopupMenu {
    public PrintWriter logWriter;
    protected InstantiationException initError;
    private BaseCalcListener context;
    private CalculatorView fragment;
    private List<EngineerOperator> prefixes;

    public PrefixPopupMenu(CalculatorView fragment, BaseCalcListener context) {
        this.fragment = fragment;
        this.context = context;
        // Eleven prefixes from 10^-15 to 10^18, in menu order; each symbol must be unique because
        // clicks are resolved by symbol text.
        prefixes = Arrays.asList(
                ArithmeticOperators.createEngineer("m", "10^-3"),
                ArithmeticOperators.createEngineer("\u00b5", "10^-6"),
                ArithmeticOperators.createEngineer("n", "10^-9"),
                ArithmeticOperators.createEngineer("p", "10^-12"),
                ArithmeticOperators.createEngineer("f", "10^-15"),
                ArithmeticOperators.createEngineer("k", "10^3"),
                ArithmeticOperators.createEngineer("M", "10^6"),
                ArithmeticOperators.createEngineer("G", "10^9"),
                ArithmeticOperators.createEngineer("T", "10^12"),
                ArithmeticOperators.createEngineer("P", "10^15"),
                ArithmeticOperators.createEngineer("E", "10^18"));
    }

    public void showPrefixMenu(View anchor) {
        // The popup is themed with SmallPopupMenuStyle over the fragment's activity.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(fragment.getActivity(),
                R.style.SmallPopupMenuStyle);
        PopupMenu menu = new PopupMenu(contextThemeWrapper, anchor);
        for (EngineerOperator prefix : prefixes) {
            menu.getMenu().add(prefix.getSymbol());
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                for (EngineerOperator prefix : prefixes) {
                    // The first operator whose symbol equals the title is inserted as a one-token
                    // array; e.g. tapping "k" inserts the operator created with 10^3. A title that
                    // matches nothing returns false.
                    if (prefix.getSymbol().equals(item.getTitle().toString())) {
                        context.insertTokens(new Token[]{prefix});
                        return true;
                    }
                }
                return false;
            }
        });
        menu.show();
    }

    public Throwable getLastError() {
        return null;
    }

    protected StackOverflowError createError() {
        return null;
    }

    public DataInputStream createInput() {
        return null;
    }
}
