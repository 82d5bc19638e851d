/*
 * Backs a ViewPager2 with five page fragments through FragmentStateAdapter, building a new
 * fragment each time a position is requested; only the page at position 3 receives the view model
 * passed to the constructor.
 */
package com.brimeria;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.discover_tab.DiscoverTrendingMints;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.showroom_tab.ShowroomMainTags;
import com.brimeria.view_modals.UpliftViewModals;

public class MainAdapter extends FragmentStateAdapter {
  private Context mContext;
  MediaPermission mediaPermission;
  UpliftViewModals upliftViewModals;
    public MainAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle,
                       Context context, MediaPermission permission,  UpliftViewModals upliftViewModals) {
        super(fragmentManager, lifecycle);
        this.mContext = context;
        this.mediaPermission = permission;
        this.upliftViewModals = upliftViewModals;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Each position returns a new instance, which FragmentStateAdapter needs since it may ask
        // again for a page whose fragment it has destroyed; position 0 passes 0 and two fixed
        // strings to newInstance.
        switch (position) {
            case 0:
                return Home_SingleColumnMintsList.newInstance(0,
                        "HomeSingleMintsList", "HomeDetail");
            case 1:
                return  new DiscoverTrendingMints();
            case 2:
                return new ShowroomMainTags();
            case 3:
                return  ActivityFragment.newInstance(upliftViewModals);
            case 4:
             return  new LogedInUserProfileDetail();
        }
        // Only reached for positions outside 0 to 4, which the pager does not request while
        // getItemCount returns 5.
        return null;
    }

    @Override
    public int getItemCount() {
        return 5;
    }
}
