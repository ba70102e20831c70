/*
 * Exercises the unit converter page through three flows. The first converts a value across every
 * row of the chosen group. The second converts in other groups. The third picks a group through
 * ScrollDialog. Rows are the children of ll_main, each with its own et_num field; typing into one
 * row and tapping btn_change fills the others. The chosen group index is stored under
 * SPUtil.UNIT_SELECT_CONF and survives a new launch.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.velrolix.secalc.data.Unit;
import org.velrolix.secalc.dialog.ScrollDialog;
import org.velrolix.secalc.fragment.UnitFragment;
import org.velrolix.secalc.utils.SPUtil;

/** The unit converter, page 2 of the launcher activity. */
public class UnitPageTest extends AppTestBase {

    private View page;

    @Before
    public void openPage() {
        startAgreed();
        page = page(2, UnitFragment.class);
    }

    /**
     * Row i is the i-th unit of the shown group, in the order ll_main holds them.
     */
    private View row(int i) {
        return ((LinearLayout) page.findViewById(R.id.ll_main)).getChildAt(i);
    }

    @Test
    public void convertFillsEveryRowOfTheGroup() {
        assertEquals("长度单位换算", text(page, R.id.tv_title));
        // In the default length group, 2 in row 0 becomes 2000 in row 1 and 200000 in row 3, so
        // those units are 1000 and 100000 times smaller.
        convert(0, "2");
        assertEquals("2", text(row(0), R.id.et_num));
        assertEquals("2000", text(row(1), R.id.et_num));
        assertEquals("200000", text(row(3), R.id.et_num));
    }

    /** Types value in row i and taps the convert button. */
    private void convert(int i, String value) {
        ((EditText) row(i).findViewById(R.id.et_num)).setText(value);
        page.findViewById(R.id.btn_change).performClick();
    }

    /** Saves group i as the chosen one and starts the app again on the converter page. */
    private void openGroup(String i) {
        // startAgreed then builds a new activity, and its converter page opens on the saved group.
        SPUtil.save(activity, SPUtil.UNIT_SELECT_CONF, i);
        startAgreed();
        page = page(2, UnitFragment.class);
    }

    @Test
    public void groupsConvertAgainstTheirReferenceUnit() {
        openGroup("2");
        convert(2, "1");
        // One day is 24 × 3600 = 86400 seconds.
        assertEquals("1 天(d) in 秒(s)", "86400", text(row(5), R.id.et_num));

        openGroup("6");
        convert(1, "1");
        // In group 6, 1 in row 1 converts to 2 in row 20.
        assertEquals("1 克(g) in 分", "2", text(row(20), R.id.et_num));
    }

    @Test
    public void chosenGroupIsShownAndKept() {
        page.findViewById(R.id.btn_select).performClick();
        ScrollDialog dialog = (ScrollDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv_main);
        // Thirteen groups are listed, and group 0 is checked because nothing was saved yet.
        assertEquals(13, list.getAdapter().getCount());
        assertTrue(((Unit) list.getAdapter().getItem(0)).select);

        // Clicking row 1 moves the check from group 0 to group 1 and saves "1" at once, before
        // confirm is tapped.
        list.performItemClick(null, 1, 1);
        assertFalse(((Unit) list.getAdapter().getItem(0)).select);
        assertTrue(((Unit) list.getAdapter().getItem(1)).select);
        assertEquals("1", SPUtil.get(activity, SPUtil.UNIT_SELECT_CONF, "0"));

        // Confirm closes the dialog and rebuilds the page for group 1, whose 18 rows start with
        // 平方千米(km 2).
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("面积单位换算", text(page, R.id.tv_title));
        assertEquals(18, ((LinearLayout) page.findViewById(R.id.ll_main)).getChildCount());
        assertEquals("平方千米(km 2)", text(row(0), R.id.tv_title));

        // A fresh launch reopens on the kept group.
        startAgreed();
        assertEquals("面积单位换算", text(page(2, UnitFragment.class), R.id.tv_title));
    }
}
