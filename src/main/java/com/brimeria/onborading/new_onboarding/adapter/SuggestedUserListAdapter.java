/*
 * Binds each SuggestedUser to a row built in code: a padded TextView showing getUserName. The
 * adapter keeps the caller's list by reference, so a caller that changes the list must notify the
 * adapter.
 */
package com.brimeria.onborading.new_onboarding.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.onborading.new_onboarding.model.SuggestedUser;

import java.util.ArrayList;

/**
 * Horizontal list of suggested users, one name per cell.
 */
public class SuggestedUserListAdapter extends RecyclerView.Adapter<SuggestedUserListAdapter.Holder> {
    private final ArrayList<SuggestedUser> suggestedUserList;
    private final Activity activity;

    public SuggestedUserListAdapter(ArrayList<SuggestedUser> suggestedUserList, Activity activity) {
        this.suggestedUserList = suggestedUserList;
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView name = new TextView(activity);
        // Padding is 24 raw pixels on each side, not dp, so it looks smaller on denser screens.
        name.setPadding(24, 24, 24, 24);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The holder keeps its TextView, so binding needs no view lookup.
        holder.name.setText(suggestedUserList.get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        return suggestedUserList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }
}
