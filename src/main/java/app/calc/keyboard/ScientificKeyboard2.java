/*
 * Scientific variant of the keyboard binder. It swaps in a label provider and a mapper that give
 * the five configurable keys fixed functions (square, surd, factorial, absolute value and logN)
 * instead of the stored choice, and makes the s-to-d key apply percent. KeyboardHandler's onAction
 * still drives the binding, now through FunctionButtonMapper.getButton, while MemoryButtonInfo
 * supplies matching labels. Ids that neither nested class handles fall back to the simple-keyboard
 * behaviour.
 */
package app.calc.keyboard;

import android.view.View;

import com.soltavik.tool.calc.fx580.R;

import java.io.FilterReader;
import java.io.ObjectInputStream;
import java.io.OutputStream;

import app.calc.basic.CalcActivity;
import app.util4.ActionCallback;
import app.ui.multibutton.MultiButtonView;
import app.keyboard.buttons.ButtonAction;
import app.keyboard.buttons.ButtonDescriptor;
import app.keyboard.buttons.ButtonMode;

public class ScientificKeyboard2 extends KeyboardHandler {
           public OutputStream output;

    public ScientificKeyboard2(CalcActivity calculator) {
        super(calculator);
        // These assignments replace the simple-keyboard provider and mapper that KeyboardHandler's
        // constructor created.
        this.labelProvider = new MemoryButtonInfo(calculator);
        this.keyHandler = new FunctionButtonMapper(calculator);
    }

    @Override
    protected void bindSToD(MultiButtonView btnSToD) {
        if (btnSToD != null) {
            ButtonDescriptor descriptor = new ButtonDescriptor(new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                public Boolean handle(Object o, View view) {
                    // The engine is resolved at press time through the enclosing keyboard's
                    // getCalculator.
                    return ScientificKeyboard2.this.getCalculator().percent();
                }

                @Override
                public Object apply(Object o, View view) {
                    return handle(o, view);
                }
            }));
            btnSToD.setDescriptor(descriptor);
            initButton(btnSToD);
        }
    }


    /**
     * Fixed labels for the scientific layout, kept in step with FunctionButtonMapper: each
     * configurable key is labelled with the function that mapper binds to it, e.g. btn_m_plus
     * shows surd and runs surd.
     */
    static class MemoryButtonInfo extends ButtonInfoProvider {
        protected ObjectInputStream stream;
        private IllegalStateException stateError;

        MemoryButtonInfo(CalcActivity calculator) {
			super(calculator);
		}

		/**
         * Returns the label for the given button id.
         */
        @Override
        public ButtonLabel labelsFor(int action) {
            // These cases never reach the stored-preference lookup in ButtonInfoProvider, so
            // choices stored for the simple keyboard do not change these labels.
            switch (action) {
                case R.id.btn_m_plus:
                    return new ButtonLabel(R.string.keyboard_function_surd, false);
                case R.id.btn_m_minus:
                    return new ButtonLabel(R.string.keyboard_operator_factorial, false);
                case R.id.btn_m_clear:
                        return new ButtonLabel(R.string.keyboard_function_abs, false);
                case R.id.btn_m_recall:
                    return new ButtonLabel(R.string.keyboard_function_log_n, false);
                case R.id.btn_fact:
                    return new ButtonLabel(R.string.keyboard_function_square, false);
                case R.id.btn_s_to_d:
                    return new ButtonLabel(R.string.keyboard_operator_percent, false);
                default:
                    return super.labelsFor(action);
            }
        }

		protected FilterReader getFilterReader() {
			return null;
		}

		public Long getLongValue() {
			return null;
		}
    }

    /**
     * Hard-wired actions for the scientific layout; stored preferences are never read for the keys
     * it handles.
     */
    static class FunctionButtonMapper extends ButtonMapper2 {
        protected IllegalAccessError lastError;

        FunctionButtonMapper(CalcActivity calculator) {
			super(calculator);
		}

		@Override
        public ButtonAction getButton(int resource) {
            // Every case returns directly, so no case falls through to the next.
            switch (resource) {
                case R.id.btn_s_to_d:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {

                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().percent();
                        }

                    });

                case R.id.btn_fact:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().square();
                        }
                    });
                case R.id.btn_m_plus:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().surd();
                        }
                    });
                case R.id.btn_m_minus:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().factorial();
                        }

                    });
                case R.id.btn_m_clear:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().abs();
                        }
                    });
                case R.id.btn_m_recall:
                    return new ButtonAction(ButtonMode.NORMAL, new ActionCallback() {
                        @Override
                        public Object apply(Object tag, View button) {
                            return handle(tag, button);
                        }

                        public Boolean handle(Object tag, View button) {
                            return getCalculator().logN();
                        }
                    });
                default:
                    // The base map holds only the five ids handled above, so for any other id the
                    // base lookup finds no preference key and returns null.
                    return super.getButton(resource);
            }
        }
    }
}
