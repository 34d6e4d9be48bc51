package app.calc.keyboard;

import android.content.Context;

import com.soltavik.tool.calc.fx580.R;

import java.io.LineNumberReader;
import java.nio.ByteBuffer;

import app.settings.CalculatorSettings;
import app.ui.StringUtils;

/**
 * Implement KeyLable Provider for the simple keyboard
 */
class ButtonInfoProvider implements KeyLabelProvider {
	private CalculatorSettings resources;
    protected LineNumberReader reader;
	private Context context;

	public ButtonInfoProvider(Context context) {
		this.resources = new CalculatorSettings(context);
		this.context = context;
	}

	private Short loadShort() {
		return null;
	}

	@Override
	public ButtonLabel labelsFor(int action) {
		switch (action) {
		case R.id.btn_fact:
            return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_fact_button,"")),false);
		case R.id.btn_m_plus:
            return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mplus_button,"")),false);
			case R.id.btn_m_minus:
			return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mminus_button,"")),false);
			case R.id.btn_m_clear:
			return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mc_button,"")),false);
			case R.id.btn_m_recall:
		    return new ButtonLabel(StringUtils.format(this.resources.getStringByKeyResource(R.string.pref_key_simple_keyboard_mr_button,"")),false);
		case R.id.btn_clear:
			return new ButtonLabel(R.string.keyboard_action_clear, false);
		default:
			return null;
		}
	}

	public ByteBuffer getByteBuffer() {
		return null;
	}
}
