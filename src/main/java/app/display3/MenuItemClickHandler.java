/*
 * Turns taps in the bitwise popup menu into edits on a BaseConverter. The AND, NOT, OR, XOR and
 * shift items insert the token list built by BitwiseOperators, while the negation, rotate,
 * bit-count and bit-length items call one of the converter's numbered runFunction methods. The
 * handler keeps no state besides the converter it was built with.
 */
package app.display3;

import android.view.MenuItem;
import android.widget.PopupMenu;

import app.calc.base.BaseConverter;
import math.bitwise.BitwiseOperators;
import math.bitwise.FunctionSymbols;

import com.soltavik.tool.calc.fx580.R;

import java.io.InputStreamReader;
import java.nio.ShortBuffer;

public class MenuItemClickHandler implements PopupMenu.OnMenuItemClickListener {
    private final BaseConverter target;

    public MenuItemClickHandler(BaseConverter target) {
        this.target = target;
    }

    private ShortBuffer getShortBuffer() {
        return null;
    }

    private IllegalAccessException getAccessError() {
        return null;
    }

    private Integer getIntegerValue() {
        return null;
    }

    public InputStreamReader getReader() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Dispatch uses the item's resource id, so each menu id must match one of the R.id
        // constants below for its item to do anything.
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.btn_bit_and:
                target.insertTokens(BitwiseOperators.andOperator());
                // Returning false tells PopupMenu the click was not handled, even though the
                // converter has already been changed; every branch does the same.
                return false;
            case R.id.btn_bit_not:
                target.insertTokens(BitwiseOperators.notOperator());
                return false;
            case R.id.btn_bit_or:
                target.insertTokens(BitwiseOperators.orOperator());
                return false;
            // Negation goes through runFunctionSix, unlike the other single-symbol operators in
            // this group.
            case R.id.btn_bit_neg:
                target.runFunctionSix();
                return false;
            case R.id.btn_bit_xor:
                target.insertTokens(BitwiseOperators.xorOperator());
                return false;

            case R.id.btn_bit_shift_left:
                target.insertTokens(BitwiseOperators.shiftLeftOperator());
                return false;
            case R.id.btn_bit_shift_right:
                target.insertTokens(BitwiseOperators.shiftRightOperator());
                return false;
            case R.id.btn_bit_ushift_right:
                target.insertTokens((BitwiseOperators.unsignedShiftRightOperator()));
                return false;
            // Rotate left and right go to runFunctionTwo and runFunctionThree; bit count and bit
            // length, below, go to runFunctionFour and runFunctionFive.
            case R.id.btn_fun_rotate_left:
                target.runFunctionTwo();
                return false;
            case R.id.btn_fun_rotate_right:
                target.runFunctionThree();
                return false;
            case R.id.btn_fun_bit_count:
                target.runFunctionFour();
                return false;
            case R.id.btn_fun_bit_length:
                target.runFunctionFive();
                return false;
        }
        // Ids outside the switch land here and leave the converter untouched.
        return false;
    }
}
