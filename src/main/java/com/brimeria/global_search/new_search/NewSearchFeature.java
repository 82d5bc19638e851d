/*
 * Hosts the search tabs in a ViewPager whose pages come from each search fragment's getInstance,
 * with a TabLayout showing the titles. The search box and issearchOpen are static so that the tab
 * fragments and other screens can read them. issearchOpen is true from view creation until the
 * view is destroyed. A page change tells the page being left to pause and the new page to resume,
 * so each page fragment must implement FragmentLifecycle.
 */
package com.brimeria.global_search.new_search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brimeria.R;
import com.brimeria.global_search.new_search.fragments.ConnetctFriend;
import com.brimeria.global_search.new_search.fragments.MintsSearch;
import com.brimeria.global_search.new_search.fragments.PeopleSearch;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch;
import com.brimeria.utils.MixPanelEvents;
import com.google.android.material.tabs.TabLayout;

/**
 * The search screen: one search box shared by the Mints, People, Showrooms and Connect tabs. Each
 * tab reads the box through the static search_text and is told when it is left or shown.
 */
public class NewSearchFeature extends Fragment {
    public static boolean issearchOpen = false;
    public static EditText search_text;
    MixPanelEvents mixpanel;

    private static final String[] TITLES = {"Mints", "People", "Showrooms", "Connect"};

    public static NewSearchFeature newInstance(String from) {
        NewSearchFeature fragment = new NewSearchFeature();
        Bundle args = new Bundle();
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_search_feature, container, false);
        issearchOpen = true;
        mixpanel = new MixPanelEvents(getActivity());
        search_text = (EditText) view.findViewById(R.id.search_text);
        final ViewPager viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // BEHAVIOR_SET_USER_VISIBLE_HINT keeps the visibility hint calls on the pages, alongside
        // the explicit pause and resume calls made below.
        final FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @Override
            public Fragment getItem(int position) {
                // Any position past 2 falls to the Connect tab; only positions 0 to 3 occur,
                // because getCount returns 4.
                switch (position) {
                    case 0:
                        return MintsSearch.getInstance();
                    case 1:
                        return PeopleSearch.getInstance();
                    case 2:
                        return ShowRoomSearch.getInstance();
                    default:
                        return ConnetctFriend.getInstance();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        };
        viewPager.setAdapter(adapter);
        // A limit of 3, one less than the tab count, keeps all four pages created, so switching
        // tabs does not rebuild a page.
        viewPager.setOffscreenPageLimit(TITLES.length - 1);
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Starts at 0 because the pager opens on the first tab; a switch from tab 0 to tab 2
            // pauses Mints, resumes Showrooms and stores 2.
            int current = 0;

            @Override
            public void onPageSelected(int position) {
                ((FragmentLifecycle) adapter.getItem(current)).onPauseFragment();
                ((FragmentLifecycle) adapter.getItem(position)).onResumeFragment();
                current = position;
            }
        });
        view.findViewById(R.id.back_arrrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops the top entry of the manager that holds this fragment.
                FragmentManager fm = getParentFragmentManager();
                fm.popBackStack();
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here rather than in onDestroy, so the flag follows the life of the view.
        issearchOpen = false;
    }
}
