/*
 * Shows a grid or list of GIF previews and forwards a tap on any one to whichever screen opened
 * it. Each call to getView inflates a new giphy_item cell and loads that item's preview URL into
 * its image with Glide. A click reports the item's id, original URL, preview URL and position to
 * complimintPopup when it is set, and to complimintReplyFrag otherwise.
 */
package com.brimeria.complimint.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeria.R;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.ComplimintReplyFrag;
import com.brimeria.complimint.giphys;

import java.util.ArrayList;

public class GiphyAdapter extends BaseAdapter {

    android.content.Context activity;
    private LayoutInflater l_Inflater;
    ViewHolder holder;
    /**
     * The same list object the caller passed in is read by getCount, getItem and every click, so
     * its contents must match what the owning view was last told to show.
     */
    ArrayList<giphys> giphy_url;
    /**
     * When this is null, every click goes to complimintReplyFrag instead, so at least one of the
     * two must be non-null before a cell is tapped.
     */
    ComplimintPopup complimintPopup;
    ComplimintReplyFrag complimintReplyFrag;

    public GiphyAdapter(android.content.Context activity, ArrayList<giphys> giphy_url,ComplimintPopup complimintPopup,ComplimintReplyFrag complimintReplyFrag) {
        this.activity = activity;
        this.giphy_url=giphy_url;
        this.complimintPopup=complimintPopup;
        this.complimintReplyFrag=complimintReplyFrag;
        l_Inflater = (LayoutInflater) activity
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return giphy_url.size();
    }

    public Object getItem(int position) {
        return giphy_url.get(position);
    }

    public long getItemId(int position) {
        // The id is the index itself, so it describes a slot rather than a particular GIF and
        // changes when items are inserted or removed ahead of it.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh cell is built on every call, and the recycled convertView passed in is replaced
        // rather than reused.
        convertView = l_Inflater.inflate(R.layout.giphy_item, null);
        holder = new ViewHolder();
        holder.thumbnail = (ImageView) convertView.findViewById(R.id.image);
        holder.gif_progress = (ProgressBar) convertView.findViewById(R.id.gif_progress);


        // DiskCacheStrategy.NONE together with skipMemoryCache(true) keeps the preview out of both
        // Glide caches, so every bind downloads it again.
        Glide.with(activity).load(giphy_url.get(position).getPreview()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.thumbnail);

        convertView.setTag(holder);

        // The listener captures the final position, so a tap always reports the item at the index
        // this cell was bound to.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (complimintPopup != null) {
                    complimintPopup.giphy_select(giphy_url.get(position).getGiphy_id(), giphy_url.get(position).getOriginal(), giphy_url.get(position).getPreview(), position);
                }else {
                    complimintReplyFrag.giphy_select(giphy_url.get(position).getGiphy_id(), giphy_url.get(position).getOriginal(), giphy_url.get(position).getPreview(), position);
                }
            }
        });

        return convertView;
    }


    class ViewHolder {
        public ImageView thumbnail;
        public TextView title;
        public ProgressBar gif_progress;
    }

}
