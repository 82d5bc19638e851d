/*
 * Builds the Find Friends list from the Facebook friend data held statically in TestBaseAdapter.
 * It records on static flags whether that data is present and whether the user left through the
 * back arrow.
 */
package com.brimeria.global_search.new_search;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brimeria.global_search.new_search.adapters.FbMintShowUserCommanAdapter;
import com.brimeria.suggest_friend.Find_Friends.ExpandableListTestActivity;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter;
import com.brimeria.utils.MixPanelEvents;

/**
 * Find Friends over the Facebook friends that the last Facebook lookup found, with the suggested
 * users. The adapter reads the two static flags.
 */
public class FindFriendActivity extends ExpandableListTestActivity {
    public static boolean backPressed = false, isFacebookConnected = false;
    MixPanelEvents mixPanelEvents;

    @Override
    protected BaseAdapter buildAdapter(ImageView backArrow) {
        mixPanelEvents = new MixPanelEvents(this);
        // Reset each time the adapter is built, so a back press from an earlier visit is not read
        // again.
        backPressed = false;
        // Connected means the last lookup left a non-empty list; null and empty both count as not
        // connected.
        isFacebookConnected = TestBaseAdapter.checkingFb_Friends != null && !TestBaseAdapter.checkingFb_Friends.isEmpty();
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before finish so the flag can be read once this screen has closed.
                backPressed = true;
                finish();
            }
        });
        return new FbMintShowUserCommanAdapter(this, sugg_list, TestBaseAdapter.checkingFb_Friends, TestBaseAdapter.facebook_friends_list);
    }
}
