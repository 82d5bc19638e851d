/*
 * Adapter over a showroom list shared with the caller. getView inflates select_interest_item only
 * when no recycled cell is offered, then sets the picture, name and tick on every call. The tick
 * is read from isChecked at bind time, so after toggling a bean a caller only needs
 * notifyDataSetChanged to refresh the grid.
 */
package com.brimeria.onborading.new_onboarding.adapter;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.onborading.new_onboarding.model.ShowrooomBeanFirstTimeLogin;

import java.util.ArrayList;

/**
 * Grid cell of the three-interests picker: the showroom's picture and name, with a tick while it
 * is picked.
 */
public class showroomAdapter extends BaseAdapter {
    private final Activity activity;
    private final ArrayList<ShowrooomBeanFirstTimeLogin> showroomlist;

    public showroomAdapter(Activity activity, ArrayList<ShowrooomBeanFirstTimeLogin> showroomlist) {
        this.activity = activity;
        this.showroomlist = showroomlist;
    }

    @Override
    public int getCount() {
        return showroomlist.size();
    }

    @Override
    public Object getItem(int position) {
        return showroomlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.select_interest_item, parent, false);
        }
        // All three views are set on every call because a recycled cell still shows its previous
        // showroom; leaving the tick unset would carry a stale tick over.
        ShowrooomBeanFirstTimeLogin showroom = showroomlist.get(position);
        ((SimpleDraweeView) convertView.findViewById(R.id.showroom_profile_pic)).setImageURI(Uri.parse(showroom.getShowroomImageUrl()));
        ((TextView) convertView.findViewById(R.id.showroom_name)).setText(showroom.getShowroomName());
        ((ImageView) convertView.findViewById(R.id.imageCheckMark)).setImageResource(showroom.isChecked() ? R.drawable.onboard_wh_tick : R.drawable.onboard_wh_untick);
        return convertView;
    }
}
