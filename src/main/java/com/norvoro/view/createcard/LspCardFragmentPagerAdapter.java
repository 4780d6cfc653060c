/*
 * Supplies pager pages straight from the fragment list passed in. The list is stored, not copied,
 * so the caller's later edits reach getItem and getCount.
 */
package com.norvoro.view.createcard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of LspCard: one fragment per tab, in list order.
 */
public class LspCardFragmentPagerAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragmentsList;

    public LspCardFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragmentsList = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to size - 1 makes ArrayList.get throw IndexOutOfBoundsException.
        return fragmentsList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentsList.size();
    }
}
