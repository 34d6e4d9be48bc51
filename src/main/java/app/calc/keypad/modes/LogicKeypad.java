/*
 * Binds the logic keys of a calculator layout. Each key found by resource id gets up to three
 * items, for NORMAL, SHIFT and ALPHA, and is then attached; keys missing from the layout are
 * skipped. The activity builds those items from operator or constant tokens or from plain text.
 * The and and or keys also carry the comparison operators on their shifted modes. No key here gets
 * its own callback, so a press acts only through the item the activity built. bind returns false
 * on a null view and after binding, and apply forwards to it.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterWriter;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.token2.OperatorFactory;
import app.symbol.Constants;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonMode;

public class LogicKeypad extends ButtonBinder implements ActionCallback {
    public FilterWriter writer;

    public LogicKeypad(CalcActivity host) {
        super(host);
    }

    public Boolean bind(Object sender, View view) {

        if(view == null)
            return false;

        MultiButtonView btn_logic_and = (MultiButtonView) view.findViewById(R.id.btn_logic_and);
        if (btn_logic_and != null) {
            // NORMAL gives the and operator, SHIFT less-than and ALPHA less-or-equal. Each is an
            // OperatorFactory token turned into an item by createItemFromValue.
            btn_logic_and.addButtons(createItemFromValue(ButtonMode.NORMAL, OperatorFactory.andOperator()));
            btn_logic_and.addButtons(createItemFromValue(ButtonMode.SHIFT, OperatorFactory.lessOperator()));
            btn_logic_and.addButtons(createItemFromValue(ButtonMode.ALPHA, OperatorFactory.lessEqualOperator()));

            attach(btn_logic_and);
        }


        MultiButtonView btn_logic_or = (MultiButtonView) view.findViewById(R.id.btn_logic_or);
        if (btn_logic_or != null) {
            // Mirrors the and key: or, then greater-than, then greater-or-equal.
            btn_logic_or.addButtons(createItemFromValue(ButtonMode.NORMAL, OperatorFactory.orOperator()));
            btn_logic_or.addButtons(createItemFromValue(ButtonMode.SHIFT, OperatorFactory.greaterOperator()));
            btn_logic_or.addButtons(createItemFromValue(ButtonMode.ALPHA, OperatorFactory.greaterEqualOperator()));

            attach(btn_logic_or);
        }


        MultiButtonView btn_logic_xor = (MultiButtonView) view.findViewById(R.id.btn_logic_xor);
        if (btn_logic_xor != null) {
            // Xor is a text item, while SHIFT and ALPHA hold the equal and not-equal operator
            // tokens.
            btn_logic_xor.addButtons(createTextItem(ButtonMode.NORMAL, "Xor"));
            btn_logic_xor.addButtons(createItemFromValue(ButtonMode.SHIFT, OperatorFactory.equalOperator()));
            btn_logic_xor.addButtons(createItemFromValue(ButtonMode.ALPHA, OperatorFactory.notEqualOperator()));

            attach(btn_logic_xor);
        }


        MultiButtonView btn_logic_not = (MultiButtonView) view.findViewById(R.id.btn_logic_not);
        if (btn_logic_not != null) {
            // The not token goes through createAltItem rather than createItemFromValue; the other
            // two modes are text items.
            btn_logic_not.addButtons(createAltItem(ButtonMode.NORMAL, OperatorFactory.notOperator()));
            btn_logic_not.addButtons(createTextItem(ButtonMode.SHIFT, "Max"));
            btn_logic_not.addButtons(createTextItem(ButtonMode.ALPHA, "Min"));

            attach(btn_logic_not);
        }


        MultiButtonView btn_logic_true = (MultiButtonView) view.findViewById(R.id.btn_logic_true);
        if (btn_logic_true != null) {
            // The true and false keys carry a constant token on NORMAL and a text item on SHIFT
            // only, with no ALPHA item.
            btn_logic_true.addButtons(createItemFromValue(ButtonMode.NORMAL, Constants.trueConstant()));
            btn_logic_true.addButtons(createTextItem(ButtonMode.SHIFT, "Positive"));

            attach(btn_logic_true);
        }


        MultiButtonView btn_logic_false = (MultiButtonView) view.findViewById(R.id.btn_logic_false);
        if (btn_logic_false != null) {
            btn_logic_false.addButtons(createItemFromValue(ButtonMode.NORMAL, Constants.falseConstant()));
            btn_logic_false.addButtons(createTextItem(ButtonMode.SHIFT, "Negative"));

            attach(btn_logic_false);
        }

        // false even when every key was bound.
        return false;
    }

    @Override
    public Object apply(Object sender, View view) {
        return bind(sender, view);
    }
}
