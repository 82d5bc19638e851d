/*
 * Builds a horizontal list of suggested users and appends it to the caller's layout, all inside
 * the constructor. The list is filled first, then the row layout is inflated and given a
 * horizontal LinearLayoutManager and an adapter over that list, and finally it is added to
 * dynamicLayout.
 */
package com.brimeria.onborading.new_onboarding;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.onborading.new_onboarding.adapter.SuggestedUserListAdapter;
import com.brimeria.onborading.new_onboarding.model.SuggestedUser;

import java.util.ArrayList;

public class RecyclerViewSuggestedUser {
    LinearLayout dynamicLayout;
    Activity activity;
    View viewRootList;
    private ArrayList<SuggestedUser> suggestedUserList;
    SuggestedUserListAdapter adapter;
    public RecyclerViewSuggestedUser(LinearLayout dynamicLayout, Activity activity) {
        this.dynamicLayout=dynamicLayout;
        this.activity=activity;
        suggestedUserList=new ArrayList<>();
        initialistTempUser();
        // Inflated with no parent, so any layout params on the XML root are dropped and addView
        // below gives it the LinearLayout defaults.
        viewRootList = activity.getLayoutInflater().inflate(R.layout.suggested_for_you_layout, null);
        RecyclerView rv = (RecyclerView) viewRootList.findViewById(R.id.recycler_suggested_user);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        adapter = new SuggestedUserListAdapter(suggestedUserList,activity);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        dynamicLayout.addView(viewRootList);
    }

    /**
     * Adds four fixed entries that all share the id "101" and the same last field "1".
     */
    private void initialistTempUser() {
        suggestedUserList.add(new SuggestedUser("101","Alex T", "NO Image" ,"1"));
        suggestedUserList.add(new SuggestedUser("101","Jim Carry", "NO Image" ,"1"));
        suggestedUserList.add(new SuggestedUser("101","Ronaldo Jr.", "NO Image" ,"1"));
        suggestedUserList.add(new SuggestedUser("101","Robbort downy jr", "NO Image" ,"1"));

    }
}
