/*
 * Pairs a tab title with the Fragment shown for it; each setter returns this for chaining, and the
 * same-named no-argument method reads the value back, or null if it was never set.
 */
package org.velrolix.secalc.data;

import androidx.fragment.app.Fragment;

public class TabData {

    private String name;
    private Fragment frag;

    public static TabData NEW() {
        return new TabData();
    }

    public TabData name(String name) {
        this.name = name;
        return this;
    }
    public String name() {
        return name;
    }

    public TabData frag(Fragment frag) {
        this.frag = frag;
        return this;
    }
    public Fragment frag() {
        return frag;
    }
}
