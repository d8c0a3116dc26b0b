/*
 * Feeds a ViewPager pages from a fragment list and tab titles from a title list at the same index.
 * The page count comes from the fragment list alone, so the title list needs at least as many
 * entries or getPageTitle throws.
 */
package com.fenroren.imchlm.activity.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter2 extends FragmentPagerAdapter {
    List<Fragment> fragments;
    ArrayList<String> titles;

    public FragmentPagerAdapter2(FragmentManager fm, ArrayList<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
