/*
 * Groups keypad button resource ids into static arrays and offers a linear membership test over
 * any of them; the private constructor keeps the class from being instantiated.
 */
package app.keypad;

import com.soltavik.tool.calc.fx580.R;

import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;

public class KeyIds {

    public static final int[] shiftKeyIds = {
            R.id.btn_shift, R.id.btn_shift2, R.id.btn_alpha, R.id.btn_alpha2};

    public static final int[] navKeyIds = {
            R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right
    };
    public static final int[] functionKeyIds = {
            R.id.btn_s_to_d, R.id.btn_hyp, R.id.btn_equals, R.id.btn_m_plus, R.id.btn_eng,
            R.id.btn_degree, R.id.btn_factor_expr, R.id.btn_fact, R.id.btn_simplify,
            R.id.btn_expand, R.id.btn_insert_matrix, R.id.btn_rcl, R.id.btn_calc
    };
    /**
     * btn_equals, btn_s_to_d, btn_m_plus and btn_rcl also appear in functionKeyIds, so one id can
     * pass containsId for both arrays.
     */
    public static final int[] numericKeyIds = {
            R.id.btn_clear, R.id.btn_four, R.id.btn_five, R.id.btn_seven, R.id.btn_two,
            R.id.btn_equals, R.id.btn_s_to_d, R.id.btn_one, R.id.btn_zero, R.id.btn_m_plus,
            R.id.btn_rcl
    };
    private FileNotFoundException loadError;
    private InputStreamReader reader;

    private KeyIds() {}

    /**
     * Linear scan that returns true on the first match; an empty array always gives false.
     */
    public static boolean containsId(int[] ids, int id) {
        for (int i : ids) {
            if (i == id) {
                return true;
            }
        }
        return false;
    }

    protected DataInputStream openStream() {
        return null;
    }
}
