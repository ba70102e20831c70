package org.velrolix.secalc;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.velrolix.secalc.act.MainActivity;

/** Starts the app from its launcher activity and works its pages as a user does. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    /** Starts the app and taps 同意 if the agreement dialog shows. */
    protected MainActivity startAgreed() {
        start();
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
        return activity;
    }

    /** Moves the pager to page i and returns the view of its fragment, of class cls. */
    protected View page(int i, Class<? extends Fragment> cls) {
        ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(i, false);
        idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getClass() == cls) return f.getView();
        }
        throw new AssertionError("no page " + cls);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the keys of the pad with these labels, in order. */
    protected static void press(View pad, String... labels) {
        GridLayout keys = pad.findViewById(R.id.gla_btns);
        for (String label : labels) {
            Button key = null;
            for (int k = 0; k < keys.getChildCount(); k++) {
                Button b = (Button) keys.getChildAt(k);
                if (b.getText().toString().equals(label)) key = b;
            }
            assertNotNull("key " + label, key);
            key.performClick();
        }
    }

    /** Clears the pad, taps the keys and =, and returns the result line's value. */
    protected static String eval(View pad, String... labels) {
        press(pad, "C");
        press(pad, labels);
        press(pad, "=");
        String shown = text(pad, R.id.tv_eq_result);
        return shown.substring(shown.indexOf("\n=") + 2);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
