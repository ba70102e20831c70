package org.velrolix.secalc.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The unit list of ScrollDialog, inflated from dialog_scroll.
 */
public class SDListView extends ListView {

    public SDListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
