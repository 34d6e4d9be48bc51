/*
 * Binds the single function-list key so that a NORMAL press asks the engine to open the function
 * list. bind delegates to bindFunctionList, and apply forwards to bind. Unlike the sibling keypads
 * in this package, bind reports true.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.ByteArrayInputStream;
import java.io.NotSerializableException;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class FunctionListKeypad extends ButtonBinder implements ActionCallback{
    protected Long cachedLong;
    public ArrayIndexOutOfBoundsException overflowBuffer;
    public ByteArrayInputStream inputStream;
    private NotSerializableException listError;

    public FunctionListKeypad(CalcActivity host) {
        super(host);
    }

    /**
     * view must not be null, because findViewById is called on it directly. When the layout has no
     * function-list key, nothing is set or attached.
     */
    private void bindFunctionList(View view){
        MultiButtonView btn_func_list = (MultiButtonView) view.findViewById(R.id.btn_func_list);
        if (btn_func_list != null) {
            btn_func_list.setDescriptor(new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onFunctionList();
                    // Reports false no matter what the engine call does.
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }})));

            attach(btn_func_list);
        }
    }

    private Integer getIntegerValue() {
        return null;
    }

    private StackTraceElement getTraceElement() {
        return null;
    }

    public Boolean bind(Object sender, View view) {
        bindFunctionList(view);
        // true whether or not the key was present in the layout.
        return true;
    }

    @Override
    public Object apply(Object sender, View view) {
        return bind(sender, view);
    }

    protected ArrayIndexOutOfBoundsException getIndexError() {
        return null;
    }

    protected Runtime getRuntime() {
        return null;
    }
}
