/*
 * Opens WebActivity with url and title extras. It checks that the WebView is given the url, that
 * the header shows the title and that the back icon finishes the activity. With no title extra the
 * header shows 網頁 instead: 网页.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrolix.secalc.act.WebActivity;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private static WebActivity open(String title) {
        // The shadow WebView records the requested url without fetching it, so getLastLoadedUrl
        // can read it back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://127.0.0.1/page.html").putExtra("title", title);
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    @Test
    public void loadsTheUrlUnderItsTitle() {
        WebActivity web = open("服务协议");
        assertEquals("http://127.0.0.1/page.html",
                shadowOf((WebView) web.findViewById(R.id.wv_main)).getLastLoadedUrl());
        assertEquals("服务协议", AppTestBase.text(web.getWindow().getDecorView(), R.id.tv_title));
        web.findViewById(R.id.iv_back).performClick();
        assertTrue(web.isFinishing());

        // A null title extra makes the header fall back to its default text.
        assertEquals("网页", AppTestBase.text(open(null).getWindow().getDecorView(), R.id.tv_title));
    }
}
