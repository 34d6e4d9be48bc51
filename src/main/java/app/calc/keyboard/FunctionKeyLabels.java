/*
 * Maps a key id to a ButtonLabel that holds the text for the key's normal, shift and alpha modes,
 * passed in that order. It covers the keys that MainKeyboardPad binds, and MainKeyboardPad
 * installs this provider in its constructor. Most ids get a fixed set of string resources. Two ids
 * borrow another key's labels from the base provider, and any id not listed falls through to the
 * base provider.
 */
package app.calc.keyboard;

import com.soltavik.tool.calc.fx580.R;

import app.calc.basic.CalcActivity;

/**
 * The labels (normal, shift, alpha) for the keys of {@link MainKeyboardPad}.
 */
class FunctionKeyLabels extends KeyboardLabelProvider {

    /**
     * Hands the activity to the base provider. The base provider also answers every
     * super.labelsFor call below.
     */
    public FunctionKeyLabels(CalcActivity activity) {
        super(activity);
    }

    @Override
    public ButtonLabel labelsFor(int id) {
        switch (id) {
            case R.id.btn_open_parentheses:
                return new ButtonLabel(//normal
                        R.string.keyboard_open_parentheses, //shift
                        R.string.keyboard_function_abs, //alpha
                        R.string.keyboard_variable_x
                );
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(//normal
                        R.string.keyboard_close_parentheses, //shift
                        R.string.keyboard_term_separator,//alpha
                        R.string.keyboard_variable_y
                );

            case R.id.btn_neg:
                return new ButtonLabel(//normal
                        R.string.keyboard_operator_negative, //shift
                        R.string.keyboard_function_log10,//alpha
                        R.string.keyboard_variable_a
                );
            // The alpha slot is null because MainKeyboardPad binds only NORMAL (onStore) and SHIFT
            // (onRecall) on this key.
            case R.id.btn_rcl:
                return new ButtonLabel(//normal
                        R.string.keyboard_action_store, //shift
                        R.string.keyboard_action_recall, //alpha
                        null
                );
            // This is a two-step remap: reciprocal shows the base defined-integral labels, and
            // defined-integral shows the base calc labels. It matches MainKeyboardPad, which binds
            // these keys with the base class's bindDefinedIntegrate and bindCalc.
            case R.id.btn_reciprocal:
                return super.labelsFor(R.id.btn_defined_integrate);
            case R.id.btn_defined_integrate:
                return super.labelsFor(R.id.btn_calc);
            case R.id.btn_ans:
                return new ButtonLabel(//normal
                        R.string.keyboard_var_ans, //shift
                        R.string.keyboard_operator_percent,//alpha
                        R.string.keyboard_variable_pre_ans );
            case R.id.btn_log10:
                return new ButtonLabel(//normal
                        R.string.keyboard_function_log_n, //shift
                        R.string.keyboard_ten_power,//alpha
                        R.string.keyboard_base_binary);
            case R.id.btn_log_n:
                return new ButtonLabel(//normal
                        R.string.keyboard_variable_x, //shift
                        R.string.keyboard_function_sum,//alpha
                        R.string.keyboard_function_product);
            case R.id.btn_eng:
                return new ButtonLabel(//normal
                        R.string.keyboard_function_eng, //shift
                        R.string.keyboard_operator_polar,//alpha
                        R.string.keyboard_constant_imaginary);
            case R.id.btn_s_to_d:
                return new ButtonLabel(//normal
                        R.string.keyboard_convert_decimal_fraction, //shift
                        R.string.keyboard_convert_mixed_fraction,//alpha
                        R.string.keyboard_variable_z);
            // Empty strings leave the shift and alpha slots blank, because MainKeyboardPad binds
            // only a NORMAL action (the options menu) on the calc key.
            case R.id.btn_calc:
                return new ButtonLabel(//normal
                        R.string.keyboard_action_options, //shift
                        "", //alpha
                        "");
            case R.id.btn_hyp:
                return new ButtonLabel(//normal
                        R.string.keyboard_function_reciprocal, //shift
                        R.string.keyboard_operator_factorial,//alpha
                        R.string.keyboard_variable_c);
            // Any id not matched above gets whatever the base provider returns for it.
            default:
                return super.labelsFor(id);
        }
    }

	protected TypeNotPresentException createError() {
		return null;
	}

	protected IllegalThreadStateException placeholderState() {
		return null;
	}

	public Cloneable placeholderCopy() {
		return null;
	}
}
