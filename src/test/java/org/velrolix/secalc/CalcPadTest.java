/*
 * Works the basic calculator page key by key and checks the expression line (show_res), the
 * two-line result (tv_eq_result) and the settings tip. Each test starts from a fresh, agreed
 * launch on page 0. The untouched settings are radians and 2 decimal places, as the tip's first
 * check shows. Tests that change a saved setting cycle the activity through pause and resume
 * before reading results again.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.velrolix.secalc.act.SetActivity;
import org.velrolix.secalc.fragment.CalcFragment;
import org.velrolix.secalc.utils.SPUtil;

/** The basic pad, page 0 of the launcher activity. */
public class CalcPadTest extends AppTestBase {

    private View pad;

    @Before
    public void openPad() {
        startAgreed();
        pad = page(0, CalcFragment.class);
    }

    @Test
    public void keysBuildTheExpressionAndEqualsContinuesFromTheResult() {
        // ⇦ removes the 3 typed after +, so 4 takes its place; the trailing % stays in the
        // expression as typed.
        press(pad, "1", "2", "+", "3", "⇦", "4", "-", "5", "*", "6", "/", "4", ".", "5", "%");
        assertEquals("12+4-5*6/4.5%", text(pad, R.id.show_res));
        press(pad, "C");
        assertEquals("0", text(pad, R.id.show_res));

        press(pad, "1", "2", "+", "4", "=");
        // = shows the expression and its value as two lines and leaves only the value in show_res,
        // so the following * 2 continues from 16.
        assertEquals("12+4\n=16", text(pad, R.id.tv_eq_result));
        assertEquals("16", text(pad, R.id.show_res));
        press(pad, "*", "2", "=");
        assertEquals("16*2\n=32", text(pad, R.id.tv_eq_result));
    }

    @Test
    public void badExpressionShowsAnError() {
        // Dividing by zero shows the error text where the value would be.
        assertEquals("表达式错误", eval(pad, "1", "/", "0"));
    }

    @Test
    public void savedPlacesRoundHalfUpAfterResume() {
        // With 2 places, 1/8 = 0.125 rounds half up to 0.13. After saving 1 place, 1/4 = 0.25
        // shows 0.3; half-even rounding would give 0.2.
        assertEquals("0.13", eval(pad, "1", "/", "8"));
        SPUtil.save(activity, "DOT_BITNUM_CONF", "1");
        controller.pause().resume();
        assertEquals("0.3", eval(pad, "1", "/", "4"));
    }

    @Test
    public void tipShowsTheSettingsAndOpensThem() {
        assertEquals("当前三角函数制为弧度制, 计算时保留2位小数, 可点击此处进行设置", text(pad, R.id.tv_showtip));
        SPUtil.save(activity, "TRI_FUN_INS_CONF", "TRI_FUN_INS_ANGLE");
        SPUtil.save(activity, "DOT_BITNUM_CONF", "4");
        controller.pause().resume();
        assertEquals("当前三角函数制为角度制, 计算时保留4位小数, 可点击此处进行设置", text(pad, R.id.tv_showtip));

        pad.findViewById(R.id.tv_showtip).performClick();
        // Tapping the tip starts SetActivity.
        assertEquals(SetActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyRules() {
        press(pad, "0", "7");
        assertEquals("a lone 0 is replaced", "7", text(pad, R.id.show_res));
        // Traced from the expected line: * replaces +, and a % straight after an operator is
        // ignored. A point after an operator becomes 0., and the second point and second % are
        // ignored.
        press(pad, "+", "*", "%", ".", ".", "5", "%", "%");
        assertEquals("an operator replaces another; one point, one %", "7*0.5%", text(pad, R.id.show_res));
        press(pad, "C", "1", "2", "⇦");
        assertEquals("1", text(pad, R.id.show_res));
        press(pad, "⇦");
        assertEquals("⇦ stops at 0", "0", text(pad, R.id.show_res));

        // Left to right gives (8-3)-2 = 3; grouping from the right would give 7. 50% is 0.5 before
        // the addition, so 1+50% = 1.5.
        assertEquals("left to right", "3", eval(pad, "8", "-", "3", "-", "2"));
        assertEquals("* before +", "14", eval(pad, "2", "+", "3", "*", "4"));
        assertEquals("% binds tightest", "1.5", eval(pad, "1", "+", "5", "0", "%"));
    }
}
