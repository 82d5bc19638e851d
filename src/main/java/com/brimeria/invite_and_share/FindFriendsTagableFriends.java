/*
 * Builds the Facebook find-friends screen and hands all loading and display of friends to
 * TestBaseAdapter.Fb_Call, which gets the recycler view, the empty-list and count labels, and the
 * social-network layout to fill. The back arrow only finishes the activity. Activity results are
 * forwarded to TestBaseAdapter's static onActivityResult, so that call has to stay for the
 * Facebook login's result to reach the adapter.
 */
package com.brimeria.invite_and_share;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.suggest_friend.Find_Friends_Adapter.TestBaseAdapter;

import java.util.ArrayList;

/**
 * Facebook friends on the app: logs in to Facebook, reads the friend list and shows who is on the
 * app, with follow buttons. The login result comes back through onActivityResult.
 */
public class FindFriendsTagableFriends extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_friends_facebook);
        ImageView back = (ImageView) findViewById(R.id.back_arrow);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The recycler view gets its layout manager before Fb_Call fills it, because a
        // RecyclerView without one lays out no rows.
        RecyclerView friends = (RecyclerView) findViewById(R.id.friends_list_recycler_view);
        friends.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts from an empty list, and Fb_Call receives the views it shows friends,
        // the empty message and the count in.
        new TestBaseAdapter(this, new ArrayList<>(), back, "Find_Friends").Fb_Call(friends,
                (TextView) findViewById(R.id.no_friends), (TextView) findViewById(R.id.count_friends),
                (RelativeLayout) findViewById(R.id.social_network_layout));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        TestBaseAdapter.onActivityResult(requestCode, resultCode, data);
    }
}
