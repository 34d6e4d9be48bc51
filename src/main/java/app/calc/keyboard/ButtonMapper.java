/*
 * Maps a button view id to the ButtonLabel it displays, acting as the KeyLabelProvider that
 * ScientificKeyboard installs in its constructor. Ids are R.id constants, and most legends name
 * string or drawable resources. Literal strings are used only for the bit-width legends on digits
 * one to four. Many keys show legends unrelated to their id names: btn_log10 shows the binary
 * base, btn_power shows hex and btn_square shows decimal. So the label, not the id name, tells
 * what a key shows in this layout.
 */
package app.calc.keyboard;

import com.soltavik.tool.calc.fx580.R;

class ButtonMapper implements KeyLabelProvider {
    protected StringBuilder buffer;
    protected InternalError fallbackError;
    public AssertionError lastAssertion;
    private VerifyError pendingError;

    /**
     * Any id not matched by a case falls out of the switch and gets a label of three empty
     * strings, enabled. Callers therefore always receive a non-null ButtonLabel, even for ids from
     * other layouts.
     */
    @Override
    public ButtonLabel labelsFor(int id) {
        // A single int argument, as in new ButtonLabel(R.string.keyboard_digit_five), boxes into
        // the Integer constructor, which gives null shift and alpha and an enabled label.
        // Three-argument calls go to the Object constructor and are enabled too.
        switch (id) {
            // The close parenthesis doubles as the term separator under shift.
            case R.id.btn_closed_parentheses:
                return new ButtonLabel(
                        R.string.keyboard_close_parentheses,
                        R.string.keyboard_term_separator,
                        null);
            case R.id.btn_open_parentheses:
                return new ButtonLabel(R.string.keyboard_open_parentheses,
                        null,
                        null);
            // The main legend here is a drawable resource id. Both kinds of resource id share the
            // same Integer slot, so nothing in the label itself marks which kind it holds.
            case R.id.btn_frac:
                return new ButtonLabel(
                        R.drawable.ic_function_power,
                        R.string.keyboard_function_square,
                        R.string.keyboard_function_cube);
            case R.id.btn_sqrt:
                return new ButtonLabel(
                        R.drawable.ic_function_sqrt,
                        R.string.keyboard_function_cbrt,
                        R.string.keyboard_function_surd);
            case R.id.btn_log_n:
                return new ButtonLabel(R.string.keyboard_operator_bit_not);
            case R.id.btn_log10:
                return new ButtonLabel(R.string.keyboard_base_binary);
            case R.id.btn_ln:
                return new ButtonLabel(R.string.keyboard_base_oct);
            case R.id.btn_tan:
                return new ButtonLabel(R.string.keyboard_variable_f);
            case R.id.btn_cos:
                return new ButtonLabel(R.string.keyboard_variable_e);
            case R.id.btn_sin:
                return new ButtonLabel(R.string.keyboard_variable_d);
            case R.id.btn_degree:
                return new ButtonLabel(R.string.keyboard_variable_b);
            // Only this one of the A to F variable keys also has a shift legend (absolute value).
            // The others carry a single legend.
            case R.id.btn_hyp:
                return new ButtonLabel(
                        R.string.keyboard_variable_c,
                        R.string.keyboard_function_abs,
                        null);
            case R.id.btn_neg:
                return new ButtonLabel(R.string.keyboard_variable_a);
            case R.id.btn_left:
                return new ButtonLabel(R.drawable.ic_arrow_back_black_24dp);
            case R.id.btn_rcl:
                return new ButtonLabel(R.string.keyboard_function_rotate_left);
            case R.id.btn_ans:
                return new ButtonLabel(R.string.keyboard_var_ans);
            case R.id.btn_seven:
                return new ButtonLabel(R.string.keyboard_digit_seven);
            case R.id.btn_eight:
                return new ButtonLabel(R.string.keyboard_digit_eight);
            case R.id.btn_nine:
                return new ButtonLabel(R.string.keyboard_digit_nine);
            case R.id.btn_delete:
                return new ButtonLabel(R.string.keyboard_action_delete);
            // Shift is left null while alpha gets the random-integer legend. Empty slots here are
            // null, not the empty strings used by the fallback.
            case R.id.btn_decimal_separator:
                return new ButtonLabel(
                        R.string.keyboard_decimal_separator,
                        null,
                        R.string.keyboard_function_random_int);
            // Both alpha buttons share one label by falling through to the same return, as the two
            // shift buttons do further down.
            case R.id.btn_alpha:
            case R.id.btn_alpha2:
                return new ButtonLabel(R.string.keyboard_action_alpha);
            case R.id.btn_four:
                // The shift legend is a literal String, not a resource id. Digits one to four read
                // 8bit, 16bit, 32bit and 64bit, matching the bit widths ScientificKeyboard sets in
                // each key's SHIFT action.
                return new ButtonLabel(R.string.keyboard_digit_four, "64bit", null);
            case R.id.btn_five:
                return new ButtonLabel(R.string.keyboard_digit_five);
            case R.id.btn_six:
                return new ButtonLabel(R.string.keyboard_digit_six);
            case R.id.btn_s_to_d:
                // The explicit nulls give the same label as the one-argument form.
                return new ButtonLabel(R.string.keyboard_operator_shift_left, null, null);
            case R.id.btn_eng:
                return new ButtonLabel(R.string.keyboard_function_rotate_right);
            case R.id.btn_up:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_up_black_24dp);
            case R.id.btn_down:
                return new ButtonLabel(R.drawable.ic_keyboard_arrow_down_black_24dp);
            case R.id.btn_one:
                return new ButtonLabel(R.string.keyboard_digit_one, "8bit", null);
            case R.id.btn_two:
                return new ButtonLabel(R.string.keyboard_digit_two, "16bit", null);
            case R.id.btn_three:
                return new ButtonLabel(R.string.keyboard_digit_three, "32bit", null);
            case R.id.btn_power:
                return new ButtonLabel(R.string.keyboard_base_hex);
            case R.id.btn_zero:
                return new ButtonLabel(R.string.keyboard_digit_zero);
            case R.id.btn_clear:
                return new ButtonLabel(R.string.keyboard_action_clear);
            case R.id.btn_calc:
                // Bit operator keys pair the main operator with its negated form under shift:
                // AND/NAND here, then OR/NOR and XOR/XNOR on the next two keys.
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_and,
                        R.string.keyboard_bit_operator_nand,
                        null);
            case R.id.btn_defined_integrate:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_or,
                        R.string.keyboard_bit_operator_nor,
                        null);
            case R.id.btn_reciprocal:
                return new ButtonLabel(
                        R.string.keyboard_bit_operator_xor,
                        R.string.keyboard_bit_operator_xnor,
                        null);
            case R.id.btn_square:
                return new ButtonLabel(R.string.keyboard_base_decimal);
            case R.id.btn_m_plus:
                return new ButtonLabel(
                        R.string.keyboard_operator_shift_right,
                        R.string.keyboard_operator_ushift_right,
                        null);
            // Arithmetic keys leave shift empty and put a rounding or divisor function in the
            // alpha slot.
            case R.id.btn_divied:
                return new ButtonLabel(
                        R.string.keyboard_operator_divide, null,
                        R.string.keyboard_function_lcm);
            case R.id.btn_multiply:
                return new ButtonLabel(
                        R.string.keyboard_operator_multiply, null,
                        R.string.keyboard_function_gcd);
            case R.id.btn_subtract:
                return new ButtonLabel(
                        R.string.keyboard_operator_minus, null,
                        R.string.keyboard_function_floor);
            case R.id.btn_add:
                return new ButtonLabel(
                        R.string.keyboard_operator_plus, null,
                        R.string.keyboard_function_ceiling);
            case R.id.btn_equals:
                return new ButtonLabel(R.string.keyboard_operator_equals);
            case R.id.btn_right:
                return new ButtonLabel(R.drawable.ic_arrow_forward_black_24dp);
            case R.id.btn_shift:
            case R.id.btn_shift2:
                return new ButtonLabel(R.string.keyboard_action_shift);
            case R.id.btn_modes:
                return new ButtonLabel(R.string.keyboard_action_mode);
        }

        //can not determine symbol
        return new ButtonLabel("", "", "");
    }

    public Boolean getLockState() {
        return null;
    }
}
