/*
 * Backs a pager with a TabData list: the page count is the list size, and each position maps to
 * that entry's stored Fragment, with the entry's name as the page title.
 */
package org.velrolix.secalc.daapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import org.velrolix.secalc.data.TabData;

public class VpmainAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference, not copied; an index past its size throws from List.get.
     */
    List<TabData> tabDatas;

    public VpmainAdapter(@NonNull FragmentManager fm, List<TabData> tabDatas) {
        super(fm);
        this.tabDatas = tabDatas;
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return tabDatas.get(i).frag();
    }

    @Override
    public int getCount() {
        return tabDatas.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabDatas.get(position).name();
    }

}
