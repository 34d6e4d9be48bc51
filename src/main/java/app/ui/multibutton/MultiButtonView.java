package app.ui.multibutton;

import app.calc.keyboard.ButtonLabel;
import app.ui.multibutton.data.ButtonAction;
import app.ui.multibutton.data.ButtonDescriptor;
import app.ui.multibutton.data.ButtonMode;

public interface MultiButtonView {

    boolean isActivated();

    void clearButtons();

    void setSelectedType(ButtonMode mode);

    int getId();

    void setButtonLabel(ButtonLabel buttonLabel);

    void setTextSizeScale(float scale);

    void addButtons(ButtonAction... actions);

    void setDescriptor(ButtonDescriptor dataContainer);
}
