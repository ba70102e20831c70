/*
 * Covers launch: the pager's three titled pages, the agreement dialog flow, its two links and the
 * version read from the manifest. Each test builds MainActivity through start() without agreeing,
 * so the dialog shows while AGREE_XY_CONF is not yet "1". Started activities are read back from
 * the activity's shadow as Intents.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.velrolix.secalc.act.WebActivity;
import org.velrolix.secalc.data.C;
import org.velrolix.secalc.dialog.AgreeXYDialog;

public class StartTest extends AppTestBase {

    @Test
    public void pagerHoldsTheThreePagesInOrder() {
        ViewPager pager = start().findViewById(R.id.vp_main);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("计算器", pager.getAdapter().getPageTitle(0));
        assertEquals("科学计算器", pager.getAdapter().getPageTitle(1));
        assertEquals("单位换算器", pager.getAdapter().getPageTitle(2));
    }

    @Test
    public void agreementShowsUntilAgreedOnce() {
        start();
        AgreeXYDialog dialog = (AgreeXYDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The second launch in the same test reads the saved "1", so no new dialog appears and
        // only the first one has been shown.
        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void declineFinishesTheApp() {
        start();
        // Cancel both closes the dialog and finishes the launcher activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        start();
        AgreeXYDialog dialog = (AgreeXYDialog) ShadowDialog.getLatestDialog();
        // The link methods are invoked directly on the dialog, and each start is checked before
        // the next one.
        dialog.userxy();
        assertWeb(C.URL + "/userxy.html", "服务协议");
        dialog.privacyPolicy();
        assertWeb(C.URL + "/privacypolicy.html", "隐私政策");
    }

    private void assertWeb(String url, String title) {
        // getNextStartedActivity removes the Intent it returns, so each call sees the next start
        // in order.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra("url"));
        assertEquals(title, started.getStringExtra("title"));
    }

    @Test
    public void versionComesFromTheManifest() {
        // Code 1 and name "1.0" are the values declared in the app's manifest.
        assertEquals(1, C.getVerCode(RuntimeEnvironment.getApplication()));
        assertEquals("1.0", C.getVerName(RuntimeEnvironment.getApplication()));
    }
}
