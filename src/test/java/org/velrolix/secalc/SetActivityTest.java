/*
 * Checks that the settings screen shows the saved values and writes each change straight back
 * through SPUtil. Angle mode is seeded before setup so the angle button starts checked. Each radio
 * tap saves its mode constant. Each text change in the decimal-places field is saved at once:
 * empty text saves 2, and 25 is capped to 20, which is also written back into the field.
 */
package org.velrolix.secalc;

import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.velrolix.secalc.act.SetActivity;
import org.velrolix.secalc.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    private static String saved(String key) {
        return SPUtil.get(RuntimeEnvironment.getApplication(), key, null);
    }

    @Test
    public void savesWhatTheUserSets() {
        SPUtil.save(RuntimeEnvironment.getApplication(), "TRI_FUN_INS_CONF", "TRI_FUN_INS_ANGLE");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        RadioButton radian = set.findViewById(R.id.rb_radian);
        assertTrue(((RadioButton) set.findViewById(R.id.rb_angle)).isChecked());
        radian.performClick();
        assertEquals("TRI_FUN_INS_RADIAN", saved("TRI_FUN_INS_CONF"));
        set.findViewById(R.id.rb_angle).performClick();
        assertEquals("TRI_FUN_INS_ANGLE", saved("TRI_FUN_INS_CONF"));

        EditText places = set.findViewById(R.id.et_dot_bitnum);
        // Places were not seeded, so the field shows the default 2.
        assertEquals("2", places.getText().toString());
        places.setText("5");
        assertEquals("5", saved("DOT_BITNUM_CONF"));
        places.setText("");
        // Clearing the field saves the default 2, not an empty value.
        assertEquals("2", saved("DOT_BITNUM_CONF"));
        places.setText("25");
        // The cap also rewrites the field, so the user sees 20 rather than 25.
        assertEquals("20", saved("DOT_BITNUM_CONF"));
        assertEquals("20", places.getText().toString());

        set.findViewById(R.id.iv_back).performClick();
        // The back icon finishes the settings activity.
        assertTrue(set.isFinishing());
    }
}
