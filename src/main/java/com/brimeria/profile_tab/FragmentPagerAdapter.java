package com.brimeria.profile_tab;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Pages the profile tabs: each Item names a page and builds it through its Provider when the
 * pager first asks for it. Item ids stay the positions, so pages are tagged
 * "android:switcher:<viewId>:<position>".
 */
public class FragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private final List<Item> mItems;

    public FragmentPagerAdapter(FragmentManager fm, List<Item> items) {
        super(fm);
        this.mItems = items;
    }

    @Override
    public Fragment getItem(int position) {
        return mItems.get(position).provider.provide();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mItems.get(position).title;
    }

    public static class Item {
        final String title;
        final Provider provider;

        public Item(String title, Provider provider) {
            this.title = title;
            this.provider = provider;
        }
    }

    public interface Provider {
        Fragment provide();
    }
}
