/*
 * Supplies the label shown on each simple-keyboard key. The factorization key and the four memory
 * keys show whatever function name is stored in preferences for them. If nothing is stored, they
 * fall back to the name ButtonMapper2.defaultFunction gives for that key, so the label and the
 * action ButtonMapper2 builds come from the same stored text. The clear key gets a fixed label,
 * and all other ids defer to KeyboardLabelProvider.
 */
package app.calc.keyboard;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.LineNumberReader;
import java.nio.ByteBuffer;

import app.calc.basic.CalcActivity;
import app.settings.CalculatorSettings;
import app.ui.StringUtils;

/**
 * Implement KeyLable Provider for the simple keyboard; the keys it does not name keep the keyboard's labels
 */
class ButtonInfoProvider extends KeyboardLabelProvider {
	private CalculatorSettings resources;
    protected LineNumberReader reader;
	private Context context;

	public ButtonInfoProvider(CalcActivity calculator) {
		super(calculator);
		this.resources = new CalculatorSettings(calculator.getContext());
		this.context = calculator.getContext();
	}

	private Short loadShort() {
		return null;
	}

	@Override
	public ButtonLabel labelsFor(int action) {
		// The stored value is a display name, not an id. For example, with nothing stored for
		// btn_fact the default is the text of keyboard_function_prime_factor, which is passed
		// through StringUtils.format and wrapped as the label.
		switch (action) {
		case R.id.btn_fact:
            return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_fact_button,context.getString(ButtonMapper2.defaultFunction(R.id.btn_fact)))),false);
		case R.id.btn_m_plus:
            return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mplus_button,context.getString(ButtonMapper2.defaultFunction(R.id.btn_m_plus)))),false);
			case R.id.btn_m_minus:
			return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mminus_button,context.getString(ButtonMapper2.defaultFunction(R.id.btn_m_minus)))),false);
			case R.id.btn_m_clear:
			return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mc_button,context.getString(ButtonMapper2.defaultFunction(R.id.btn_m_clear)))),false);
			case R.id.btn_m_recall:
		    return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mr_button,context.getString(ButtonMapper2.defaultFunction(R.id.btn_m_recall)))),false);
		case R.id.btn_clear:
			return new ButtonLabel(R.string.keyboard_action_clear, false);
		default:
			return super.labelsFor(action);
		}
	}

	public ByteBuffer getByteBuffer() {
		return null;
	}
}
