/*
 * Contract for a keypad key that holds several ButtonActions, one per ButtonMode. It selects one
 * of them by mode, reports whether that one is active, and shows labels, text scale and a
 * descriptor.
 */
package app.ui.multibutton;

import app.calc.keyboard.ButtonLabel;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public interface MultiButtonView {

    boolean isActive();

    void clearButtons();

    void setSelectedType(ButtonMode mode);

    int getId();

    void setButtonLabel(ButtonLabel buttonLabel);

    void setTextSizeScale(float scale);

    void addButtons(ButtonAction... actions);

    void setDescriptor(ButtonDescriptor dataContainer);
}
