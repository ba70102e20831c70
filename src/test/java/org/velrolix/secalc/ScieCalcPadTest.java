/*
 * Checks the scientific page: functions, constants, precedence, brackets and the error text.
 * Results are read through eval and shown with the untouched 2 decimal places. The angle-mode
 * checks save TRI_FUN_INS_CONF without restarting the activity, and the very next evaluation
 * already follows it. Calc.fac is also called directly with a negative value.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;

import android.view.View;

import java.math.BigInteger;

import org.junit.Before;
import org.junit.Test;
import org.velrolix.secalc.calc.Calc;
import org.velrolix.secalc.fragment.ScieCalcFragment;
import org.velrolix.secalc.utils.SPUtil;

/** The scientific pad, page 1 of the launcher activity. */
public class ScieCalcPadTest extends AppTestBase {

    private View pad;

    @Before
    public void openPad() {
        startAgreed();
        pad = page(1, ScieCalcFragment.class);
    }

    @Test
    public void functionsAndConstants() {
        assertEquals("1024", eval(pad, "2", "^", "1", "0"));
        assertEquals("14", eval(pad, "2", "*", "(", "3", "+", "4", ")"));
        assertEquals("120", eval(pad, "5", "n!"));
        // 2π = 6.2831… and e = 2.7182… are rounded to 2 places.
        assertEquals("6.28", eval(pad, "2", "π"));
        assertEquals("2.72", eval(pad, "e"));
        assertEquals("0.25", eval(pad, "4", "^-1"));
        assertEquals("3", eval(pad, "√", "9"));
        assertEquals("3", eval(pad, "³√", "2", "7"));
        assertEquals("2", eval(pad, "log10", "1", "0", "0"));
        assertEquals("1", eval(pad, "ln", "e"));
        // At 0, cosh, sinh and tanh give 1, 0 and 0, so 1-0-0-0.5 = 0.5.
        assertEquals("0.5", eval(pad, "cosh", "0", "-", "sinh", "0", "-", "tanh", "0", "-", "0", ".", "5"));
    }

    @Test
    public void trigFollowsTheSavedMode() {
        // In radians sin 90 ≈ 0.894 and arcsin 1 ≈ 1.571, shown as 0.89 and 1.57.
        assertEquals("0.89", eval(pad, "sin", "9", "0"));
        assertEquals("1.57", eval(pad, "arcsin", "1"));
        SPUtil.save(activity, "TRI_FUN_INS_CONF", "TRI_FUN_INS_ANGLE");
        // In degrees sin 90 is exactly 1 and arcsin 1 is 90, so the mode change shows in both
        // directions of the functions.
        assertEquals("1", eval(pad, "sin", "9", "0"));
        assertEquals("0.5", eval(pad, "cos", "6", "0"));
        assertEquals("1", eval(pad, "tan", "4", "5"));
        assertEquals("90", eval(pad, "arcsin", "1"));
        assertEquals("60", eval(pad, "arccos", "0", ".", "5"));
        assertEquals("45", eval(pad, "arctan", "1"));
    }

    @Test
    public void operatorRules() {
        press(pad, "sin");
        assertEquals("a function replaces the lone 0", "sin", text(pad, R.id.show_res));
        // √ applies to 9 alone, giving 3+1 = 4 rather than √10.
        assertEquals("prefix binds before +", "4", eval(pad, "√", "9", "+", "1"));
        // n! applies to 3 alone, giving 2*6 = 12 rather than 6! = 720.
        assertEquals("postfix binds before *", "12", eval(pad, "2", "*", "3", "n!"));
        assertEquals("brackets first", "20", eval(pad, "(", "8", "-", "3", ")", "*", "4"));
        assertEquals("unmatched bracket", "表达式错误", eval(pad, "2", ")"));
        // The square root of -1 has no real value, so the error text shows; the cube root of -8 is
        // -2.
        assertEquals("no real root", "表达式错误", eval(pad, "√", "(", "0", "-", "1", ")"));
        assertEquals("odd root of a negative", "-2", eval(pad, "³√", "(", "0", "-", "8", ")"));
        // Under Robolectric an infinity shows the error text too, never a number.
        assertFalse(eval(pad, "log10", "0").matches(".*\\d.*"));
        assertEquals("0! is 1", "2", eval(pad, "1", "+", "0", "n!"));
        // A negative factorial argument throws rather than returning a value.
        assertThrows(IllegalArgumentException.class, () -> Calc.fac(BigInteger.valueOf(-1)));
    }
}
