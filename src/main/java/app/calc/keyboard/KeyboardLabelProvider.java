/*
 * Maps a calculator key's view id to a ButtonLabel built from string or drawable resource ids. A
 * caller passes the id to labelsFor, which picks the resources in a single switch. Most keys get a
 * fixed set of resources. The divide and clear keys instead read the CalcActivity passed to the
 * constructor on every call. For divide that is its settings; for clear it is also network
 * connectivity through its context. Ids with no case return null.
 */
package app.calc.keyboard;

import app.calc.basic.CalcActivity;
import com.soltavik.common.util.ConnectivityChecker;
import com.soltavik.tool.calc.fx580.R;

public class KeyboardLabelProvider implements KeyLabelProvider {
    private static final String TAG = "KeyboardLabelProvider";

    /**
     * Owning activity, stored without a null check. It must be usable whenever labelsFor is asked
     * for btn_divied or btn_clear, since only those branches dereference it and its settings.
     */
    private CalcActivity calculator;
    private ThreadLocal threadLocal;

    public KeyboardLabelProvider(CalcActivity calculator) {
        this.calculator = calculator;
    }

    private ArithmeticException createError() {
        return null;
    }

    /**
     * Returns label for button
     *
     * @param id - id of button
     */
    @Override
    public ButtonLabel labelsFor(int id) {
        // Each call builds a new ButtonLabel. Arguments are positional: the first is the key's own
        // label, and any later ones are extra labels. A null fills a slot without giving it a
        // resource. Both string and drawable ids are plain ints, so either can go in the first
        // position.
        switch (id) {
            case R.id.btn_calc:
                return new ButtonLabel(R.string.keyboard_action_calc, R.string.keyboard_action_solve, R.string.keyboard_operator_equals);
            case R.id.btn_zero:
                // The zero key carries copy and paste as its extra labels, so it maps to actions
                // as well as a digit.
                return new ButtonLabel(R.string.keyboard_digit_zero, R.string.keyboard_action_copy, R.string.keyboard_action_paste);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, R.string.keyboard_mode_stat, null);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, R.string.keyboard_mode_complex, null);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, R.string.keyboard_mode_base, null);


            case R.id.btn_four:
                // From here the two-argument form is used, giving a second label and no third,
                // unlike the three-argument calls with a trailing null above.
                return new ButtonLabel(R.string.keyboard_digit_four, R.string.keyboard_mode_matrix);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five, R.string.keyboard_mode_vector);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six, R.string.keyboard_action_help);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven, R.string.keyboard_action_constant);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight, R.string.keyboard_action_conv);
            case R.id.btn_nine:
                // Null in the middle slot leaves the second label empty while the third slot still
                // gets the infinity constant; btn_ans below follows the same pattern.
                return new ButtonLabel(R.string.keyboard_digit_nine, null, R.string.keyboard_constant_infinity);

            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_function_tan,
                        R.string.keyboard_function_arctan,
                        R.string.keyboard_variable_f);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_function_sin,
                        R.string.keyboard_function_arcsin,
                        R.string.keyboard_variable_d);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_function_cos,
                        R.string.keyboard_function_arccos,
                        R.string.keyboard_variable_e);
            case R.id.btn_sqrt:
                // The first argument is a drawable here rather than a string, as it also is for
                // btn_frac, btn_default_keyboard and the arrow keys.
                return new ButtonLabel(R.drawable.ic_function_sqrt, R.string.keyboard_function_cbrt, null);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_operator_power, R.string.keyboard_function_surd, R.string.keyboard_base_hex);

            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_function_square, R.string.keyboard_function_cube, R.string.keyboard_base_decimal);

            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_dms, R.string.keyboard_function_prime_factor, R.string.keyboard_variable_b);

            case R.id.btn_exp:
                return new ButtonLabel(R.string.keyboard_exp, R.string.keyboard_constant_pi, R.string.keyboard_constant_e);


            case R.id.btn_delete:
                // Single-argument form for keys that show only one label.
                return new ButtonLabel(R.string.keyboard_action_delete);
            case R.id.btn_decimal_separator:
                return new ButtonLabel(R.string.keyboard_decimal_separator, R.string.keyboard_function_random_real, R.string.keyboard_function_random_int);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
            case R.id.btn_multiply:
                return new ButtonLabel(R.string.keyboard_operator_multiply, R.string.keyboard_operator_permutation, R.string.keyboard_function_gcd);
            case R.id.btn_divied:
                // Compares the setting's string form with "/" exactly. A sign whose toString is
                // "/" gets the slash resource; any other value gets the divide resource. Only the
                // first label differs, while combination and lcm stay the same in both branches. A
                // null settings object or sign throws NullPointerException here.
                if (calculator.getSettings().getDivisionSign().toString().equals("/")) {
                    return new ButtonLabel(R.string.keyboard_operator_splash, R.string.keyboard_operator_combination, R.string.keyboard_function_lcm);
                } else
                    return new ButtonLabel(R.string.keyboard_operator_divide, R.string.keyboard_operator_combination, R.string.keyboard_function_lcm);
            case R.id.btn_add:
                return new ButtonLabel(R.string.keyboard_operator_plus, R.string.keyboard_function_pol, R.string.keyboard_function_ceiling);
            case R.id.btn_subtract:
                return new ButtonLabel(R.string.keyboard_operator_minus, R.string.keyboard_function_rec, R.string.keyboard_function_floor);

            case R.id.btn_default_keyboard:
                return new ButtonLabel(R.drawable.ic_more_vert_black_24dp);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses, R.string.keyboard_operator_percent, R.string.keyboard_function_arccot);

            case R.id.btn_closed_parentheses:
                return new ButtonLabel(R.string.keyboard_close_parentheses, R.string.keyboard_term_separator, R.string.keyboard_variable_x);

            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_function_log10, R.string.keyboard_ten_power, R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_function_ln, R.string.keyboard_e_power, R.string.keyboard_base_oct);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_function_log_n, R.string.keyboard_function_sum, R.string.keyboard_function_product);
            case R.id.btn_equals:
                // Equals gets a history label as its second slot and no third; btn_calc above also
                // uses the equals resource, but in its third slot.
                return new ButtonLabel(R.string.keyboard_operator_equals, R.string.keyboard_action_history);
            case R.id.btn_clear:
                // Both conditions are tested on every call. Only with a connection and clear-all
                // enabled does the key get a clear-all second label. If either fails, for example
                // offline with the setting on, only the clear label is returned. The &&
                // short-circuits, so settings are read only when connected. A label fetched
                // earlier does not change when connectivity changes; the method must be called
                // again.
                if (ConnectivityChecker.isConnected(calculator.getContext()) && calculator.getSettings().isClearAllEnabled()) {
                    return new ButtonLabel(R.string.keyboard_action_clear, R.string.keyboard_action_clear_all, null);
                } else {
                    return new ButtonLabel(R.string.keyboard_action_clear);
                }
            case R.id.btn_m_plus:
                return new ButtonLabel(R.string.keyboard_m_plus, R.string.keyboard_m_minus, R.string.keyboard_variable_m);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_action_recall, R.string.keyboard_action_store, null);

            // Fall-through gives both alpha ids one identical label; the two shift ids below work
            // the same way.
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            /** Navigation button */
            case R.id.btn_up:
                // Arrow keys take a single drawable and no extra labels.
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_up_black_24dp);
            case R.id.btn_down:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_down_black_24dp);
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);

            case R.id.btn_ans:
                // The answer key has no second label but a third one for the previous answer.
                return new ButtonLabel(R.string.keyboard_var_ans, null, R.string.keyboard_variable_pre_ans);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_eng,
                        R.string.keyboard_constant_imaginary,
                        R.string.keyboard_function_cot);

            case R.id.btn_s_to_d:
                return new ButtonLabel(R.string.keyboard_convert_decimal_fraction,
                        R.string.keyboard_convert_mixed_fraction,
                        R.string.keyboard_variable_y);
            case R.id.btn_hyp:
                return new ButtonLabel(R.string.keyboard_menu_hyp, R.string.keyboard_function_abs, R.string.keyboard_variable_c);

            case R.id.btn_defined_integrate:
                return new ButtonLabel(R.string.keyboard_function_numeric_integrate,
                        R.string.keyboard_function_derivative_point,
                        R.string.keyboard_expression_separator);

            case R.id.btn_frac:
                // The fraction key shows a drawable first, with mod and quotient as its extra
                // labels.
                return new ButtonLabel(R.drawable.ic_operator_fraction,
                        R.string.keyboard_operator_mod,
                        R.string.keyboard_operator_quotient);

            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_operator_negative,
                        R.string.keyboard_operator_polar,
                        R.string.keyboard_variable_a);
            case R.id.btn_reciprocal:
                // The trailing null leaves the third slot empty, while factorial fills the second.
                return new ButtonLabel(R.string.keyboard_function_reciprocal, R.string.keyboard_operator_factorial, null);
            // Ids without a case return null rather than throwing, so callers must check the
            // result before using it.
            default:
                return null;
        }
    }

}
