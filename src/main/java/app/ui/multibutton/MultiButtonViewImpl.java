/*
 * Adapts one Android key view to MultiButtonView. It keeps a ButtonDescriptor of actions, and
 * isActive runs the handler of the one selected action. addButtons, setDescriptor and
 * setSelectedType set the selection, and clearButtons clears it. A key view that is a ViewGroup
 * holds its own shift and alpha labels. A single button has them at the same column of the row
 * above, so setButtonLabel picks updateButtons or updateParentButtons by the view's type, and both
 * end in setViewContent.
 */
package app.ui.multibutton;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.calc.keyboard.ButtonLabel;
import app.ui.StringUtils;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

import com.soltavik.tool.calc.fx580.view.calcbutton.CalcImageButton;
import com.soltavik.tool.calc.fx580.view.calcbutton.CalcTextButton;

public class MultiButtonViewImpl implements MultiButtonView {
    private static final String TAG = "MultiButtonViewImpl";

    private final View view;
    /**
     * The action that isActive evaluates; null makes the key report inactive.
     */
    private ButtonAction selectedButton;
    /**
     * Actions keyed by mode; addButtons creates one when none was set.
     */
    private ButtonDescriptor descriptor;

    public MultiButtonViewImpl(View view) {
        this.view = view;
    }

    /**
     * update content of the buttons on keyboard
     *
     * @param buttonLabel - shift and normal label
     */
    private void updateButtons(ButtonLabel buttonLabel) {
        // Reached only when view is a ViewGroup, so the cast holds.
        ViewGroup viewGroup = (ViewGroup) view;
        View shiftButton;
        View normalButton;
        // With exactly one child, that child is the main label. With two or more, child 0 is the
        // shift slot and child 1 the main label, and later children are not touched. With none,
        // both lookups give null and setViewContent ignores null views.
        if (viewGroup.getChildCount() > 1 || viewGroup.getChildCount() <= 0) {
            shiftButton = viewGroup.getChildAt(0);
            // normal button
            normalButton = viewGroup.getChildAt(1);
            // A single text slot shows the shift label, or the alpha label when there is no shift
            // label; with neither, it keeps its old text.
            if (shiftButton instanceof CalcTextButton) {
                if (buttonLabel.getShift() != null) {
                    setViewContent(shiftButton, buttonLabel.getShift());
                }
                else if (buttonLabel.getAlpha() != null) {
                    setViewContent(shiftButton, buttonLabel.getAlpha());
                }
            } else if (shiftButton instanceof ViewGroup) {
                // A grouped slot puts shift text at child 0, set to an empty string when absent.
                // It puts alpha text at child 1, hidden with GONE when absent.
                ViewGroup doubleButton = (ViewGroup) shiftButton;
                if (doubleButton.getChildCount() > 0) {
                    setViewContent(doubleButton.getChildAt(0), buttonLabel.getShift() != null ? buttonLabel.getShift() : "");
                }
                if (doubleButton.getChildCount() > 1) {
                    View alpha = doubleButton.getChildAt(1);
                    if (buttonLabel.getAlpha() != null) {
                        alpha.setVisibility(View.VISIBLE);
                        setViewContent(alpha, buttonLabel.getAlpha());
                    } else {
                        alpha.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            normalButton = viewGroup.getChildAt(0);
        }
        setViewContent(normalButton, buttonLabel.getMain());
    }

    /**
     * update content of the buttons in the parent view
     *
     * @param buttonLabel - labels
     */
    private void updateParentButtons(ButtonLabel buttonLabel) {
        // The key is a lone button in a row; its shift and alpha labels sit in the view at the
        // same column index in the row before it in the grandparent.
        ViewGroup parent = (ViewGroup) view.getParent();

        // Rows of two or fewer keys return here before anything is written, the main label
        // included.
        if (parent.getChildCount() <= 2) return;
        ViewGroup grandParent = (ViewGroup) parent.getParent();
        // For the first row the index is -1, getChildAt gives null, and only the main label is
        // written.
        View topView = grandParent.getChildAt(grandParent.indexOfChild(parent) - 1);
        int index = parent.indexOfChild(view);
        if (topView instanceof ViewGroup) {
            View viewAtSamePos = ((ViewGroup) topView).getChildAt(index);
            if (viewAtSamePos instanceof CalcTextButton) {
                if (buttonLabel.getShift() != null) {
                    viewAtSamePos.setVisibility(View.VISIBLE);
                    setViewContent(viewAtSamePos, buttonLabel.getShift());
                } else if (buttonLabel.getAlpha() != null) {
                    viewAtSamePos.setVisibility(View.VISIBLE);
                    setViewContent(viewAtSamePos, buttonLabel.getAlpha());
                } else {
                    // With no shift or alpha label the slot turns INVISIBLE, keeping its space,
                    // but only for an enabled label; for a disabled label its visibility stays as
                    // it was.
                    if (buttonLabel.isEnabled())
                        viewAtSamePos.setVisibility(View.INVISIBLE);
                }
            } else if (viewAtSamePos instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewAtSamePos;
                if (viewGroup.getChildCount() > 0) {
                    View shiftTextView = viewGroup.getChildAt(0);
                    if (buttonLabel.getShift() != null) {
                        shiftTextView.setVisibility(View.VISIBLE);
                        setViewContent(shiftTextView, buttonLabel.getShift());
                    } else {
                        if (buttonLabel.isEnabled())
                            shiftTextView.setVisibility(View.INVISIBLE);
                    }
                }
                if (viewGroup.getChildCount() > 1) {
                    View alphaTextView = viewGroup.getChildAt(1);
                    if (buttonLabel.getAlpha() != null) {
                        alphaTextView.setVisibility(View.VISIBLE);

                        setViewContent(alphaTextView, buttonLabel.getAlpha());
                    } else {
                        // Unlike the shift slot, a missing alpha label collapses with GONE.
                        if (buttonLabel.isEnabled())
                            alphaTextView.setVisibility(View.GONE);
                    }
                }
            }
        }
        setViewContent(view, buttonLabel.getMain());
    }

    /**
     * set text or set image, .....
     * with text can contain span HTML
     *
     * @param view    - target button
     * @param content -- Integer, Bitmap, CharSequence
     */
    private void setViewContent(View view, Object content) {
        // For text buttons, a CharSequence is set as is and an Integer is a string resource read
        // through the wrapped view's resources. Any other content, null included, clears the text.
        if (view instanceof CalcTextButton) {
            String text = null;
            if (content instanceof CharSequence) {
                ((CalcTextButton) view).setText((CharSequence) content);
            } else if (content instanceof Integer) {
                text = this.view.getResources().getString((Integer) content);
                // Resource strings containing a closing or self-closing tag marker, such as
                // "<b>x</b>", go through StringUtils.fromHtml so their spans render; plain strings
                // are set unchanged.
                if (text.contains("</") || text.contains("/>")) {
                    ((CalcTextButton) view).setText(StringUtils.fromHtml(text));
                } else {
                    ((CalcTextButton) view).setText(text);
                }
            } else {
                ((CalcTextButton) view).setText(text);
            }
        } else if (view instanceof CalcImageButton) {
            // Image buttons take a Bitmap or an Integer drawable resource, and anything else
            // clears the image. Views of other types are left alone.
            if (content instanceof Bitmap) {
                ((CalcImageButton) view).setImageBitmap((Bitmap) content);
            } else if (content instanceof Integer) {
                ((CalcImageButton) view).setImageResource((Integer) content);
            } else {
                ((CalcImageButton) view).setImageDrawable(null);
            }
        }
    }

    @Override
    public void setSelectedType(ButtonMode selectedType) {
        // With no descriptor nothing changes; otherwise the first action whose mode equals the
        // requested one is selected and the method returns.
        if (descriptor != null) {
            for (ButtonAction item : descriptor.getActions()) {
                if (item.getMode().equals(selectedType)) {
                    selectedButton = item;
                    return;
                }
            }
            // Reached only when no action matched. SHIFT falls back to the first COMPLEX action;
            // if there is none, or for modes other than SHIFT and STORE, the previous selection
            // stays.
            if (selectedType == ButtonMode.SHIFT) {
                for (ButtonAction item : descriptor.getActions()) {
                    // select complex button
                    if (item.getMode() == ButtonMode.COMPLEX) {
                        selectedButton = item;
                        break;
                    }
                }
            }
            // a key with no action on the STO layer takes its normal one, not the one selected before
            if (selectedType == ButtonMode.STORE) {
                // The recursion stops after one step because NORMAL is not STORE; if no NORMAL
                // action exists, the earlier selection is kept.
                setSelectedType(ButtonMode.NORMAL);
            }
        }
    }

    @Override
    public void addButtons(ButtonAction... buttons) {
        // Creating the descriptor here lets actions be added before setDescriptor is ever called.
        if (descriptor == null) {
            descriptor = new ButtonDescriptor();
        }
        if (buttons != null)
            for (ButtonAction button : buttons) {
                descriptor.addAction(button);
                // Each NORMAL action overrides the selection, so the last NORMAL among the
                // arguments wins. A null array adds nothing.
                if (button.getMode() == ButtonMode.NORMAL) {
                    selectedButton = button;
                }
            }
    }

    @Override
    public boolean isActive() {
        if (selectedButton != null) {
            // The handler is applied with a null first argument and the key view, and must return
            // a Boolean.
            return ((Boolean) selectedButton.getHandler().apply(null, view));
        }
        return false;
    }

    @Override
    public void clearButtons() {
        if (descriptor != null) {
            // Empties the list returned by getActions instead of dropping the descriptor, then
            // resets the selection so isActive returns false.
            descriptor.getActions().clear();
        }
        this.selectedButton = null;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    @Override
    public void setButtonLabel(ButtonLabel buttonLabel) {
        if (buttonLabel == null) {
            return;
        }
        // Any exception is swallowed, such as a ClassCastException when the parent or the row
        // above is not a ViewGroup, and labels written before it stay in place.
        try {
            if (view instanceof ViewGroup) {
                updateButtons(buttonLabel);
            } else {
                updateParentButtons(buttonLabel);
            }
        } catch (Exception e) {
            // errors while updating labels are ignored
        }
    }

    @Override
    public void setTextSizeScale(float scale) {
        // ignored
    }

    @Override
    public void setDescriptor(ButtonDescriptor descriptor) {
        this.descriptor = descriptor;
        // Selects the first NORMAL action, whereas addButtons keeps the last. A null descriptor,
        // or one with no NORMAL action, leaves the previous selection.
        if (descriptor != null) {
            for (ButtonAction item : descriptor.getActions()) {
                if (item.getMode().equals(ButtonMode.NORMAL)) {
                    selectedButton = item;
                    return;
                }
            }
        }
    }

}
