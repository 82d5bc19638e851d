/*
 * Feeds GIF previews from a list of giphys to an AdapterView and reports taps back to the
 * ComplimintPopup that owns it. getView inflates a fresh giphy_item row and loads the item's
 * preview URL into it as a GIF with Glide. A tap passes the item's id, its original and preview
 * URLs and its position to giphy_select.
 */
package com.brimeria.complimint;

import android.content.Context;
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

import java.util.ArrayList;

public class GiphyAdapter extends BaseAdapter {
    /**
     * Count and items are read from this list on every call, not copied, so the adapter always
     * reflects the list's current contents.
     */
    ArrayList<giphys> giphy_url;
    ViewHolder holder;
    private LayoutInflater l_Inflater;
    Context activity;
    ComplimintPopup complimintPopup;

    public GiphyAdapter(Context context, ArrayList<giphys> giphy_url, ComplimintPopup complimintPopup) {
        this.activity = context;
        this.giphy_url = giphy_url;
        this.complimintPopup=complimintPopup;
        l_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return giphy_url.size();
    }

    @Override
    public Object getItem(int position) {
        return giphy_url.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is discarded and a new row is inflated each time, so no rows are recycled.
        // The holder tagged below is never read back here.
        convertView = l_Inflater.inflate(R.layout.giphy_item, null);
        holder = new ViewHolder();
        holder.thumbnail = (ImageView) convertView
                .findViewById(R.id.image);
        holder.gif_progress = (ProgressBar) convertView
                .findViewById(R.id.gif_progress);


        Glide.with(activity)
                .load(giphy_url.get(position).getPreview())
                .asGif()
                .centerCrop()
                .dontAnimate()
                .diskCacheStrategy(
                        DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(
                        holder.thumbnail);

        convertView.setTag(holder);

        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is final and captured by the listener, so the tap reports the item this
                // row was built for. For example, tapping the row built for position 3 passes the
                // fields of giphy_url.get(3) and the number 3.
                complimintPopup.giphy_select(giphy_url.get(position).getGiphy_id(),giphy_url.get(position).getOriginal(),giphy_url.get(position).getPreview(),position);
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
