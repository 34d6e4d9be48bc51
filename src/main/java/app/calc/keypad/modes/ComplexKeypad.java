/*
 * Binds the complex-number keys. The conjugate key gets three text items, one each for NORMAL,
 * SHIFT and ALPHA. The gamma key gets a descriptor holding a NORMAL text item plus ALPHA and SHIFT
 * actions that call the engine. bind returns false at once on a null view, skips any key the
 * layout lacks, and apply forwards to it.
 */
package app.calc.keypad.modes;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.math.MathContext;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class ComplexKeypad extends ButtonBinder implements ActionCallback {
    public ComplexKeypad(CalcActivity host) {
        super(host);
    }

    private ClassFormatError getFormatError() {
        return null;
    }

    private NoSuchMethodException getSecurityError() {
        return null;
    }

    public Boolean bind(Object sender, View view) {
        if (view == null)
            return false;

        MultiButtonView btn_conjugate = (MultiButtonView) view.findViewById(R.id.btn_conjugate);
        if (btn_conjugate != null) {
            // Each text item is built by the activity through createTextItem; only the mode and
            // the string are chosen here.
            btn_conjugate.addButtons(createTextItem(ButtonMode.NORMAL, "Conjugate"));
            btn_conjugate.addButtons(createTextItem(ButtonMode.SHIFT, "Re"));
            btn_conjugate.addButtons(createTextItem(ButtonMode.ALPHA, "Im"));

            attach(btn_conjugate);
        }


        MultiButtonView btn_gamma = (MultiButtonView) view.findViewById(R.id.btn_gamma);
        if (btn_gamma != null) {
            // The descriptor starts empty, and its items are added in the order NORMAL, ALPHA,
            // SHIFT before it is installed.
            ButtonDescriptor descriptor = new ButtonDescriptor();
            descriptor.addButton(createTextItem(ButtonMode.NORMAL, "Gamma"));
            descriptor.addButton(new ButtonAction(ButtonMode.ALPHA, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onGammaAlpha();
                    // The engine's result is not read; the handler reports false. The SHIFT
                    // handler below does the same.
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }}));

            descriptor.addButton(new ButtonAction(ButtonMode.SHIFT, new ActionCallback() {
                public Boolean handle(Object sender, View view) {
                    getHost().onGammaShift();
                    return false;
                }

                @Override
                public Object apply(Object sender, View view) {
                    return handle(sender, view);
                }}));

            btn_gamma.setDescriptor(descriptor);

            attach(btn_gamma);
        }
        // Also false when both keys were found and bound.
        return false;
    }

    @Override
    public Object apply(Object sender, View view) {
        return bind(sender, view);
    }

    public MathContext getMathContext() {
        return null;
    }

    protected StackTraceElement getTrace() {
        return null;
    }
}
