/*
 * Binds the simple keyboard's five configurable keys. On a bind action for one of them, it finds
 * the key's view, asks the mapper for the action built from the stored function, and installs it;
 * other actions go to KeypadBinder. The label provider and mapper are fields so subclasses can
 * replace both.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.nio.IntBuffer;

import app.calc.basic.CalcActivity;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;

/**
 * Binds the user-configurable actions of the simple keyboard's
 * factor and memory buttons.
 */
public class KeyboardHandler extends KeypadBinder {

    protected ButtonMapper2 keyHandler;
    protected IntBuffer buffer;
    private Long lastValue;

    public KeyboardHandler(CalcActivity calculator) {
        super(calculator);
        // Both collaborators are assigned after the superclass constructor has returned, so that
        // constructor runs before they exist.
        this.labelProvider = new ButtonInfoProvider(calculator);
        this.keyHandler = new ButtonMapper2(calculator);
    }

    private void attachDescriptor(MultiButtonView button)  {
        if (button != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor();
            ButtonAction action = this.keyHandler.getButton(button.getId());
            if (action != null)
                descriptor.addAction(action);
            button.setDescriptor(descriptor);
            initButton(button);
        }
    }

    @Override
    public void onAction(View v, int action) {
        switch (action) {
            case R.id.btn_fact:
            case R.id.btn_m_plus:
            case R.id.btn_m_minus:
            case R.id.btn_m_clear:
            case R.id.btn_m_recall:
                // The action id doubles as the view id, so the key is looked up inside v by the
                // same value that selected this case.
                attachDescriptor((MultiButtonView)v.findViewById(action));
                break;
            default:
                super.onAction(v, action);
                break;
        }
    }
}
