/*
 * Shows a grid of local media files as thumbnails, each marked as selected or not. For each
 * position, onBindViewHolder has Glide load the path into the holder's rounded image, writes
 * whether that load worked into the broken list, and shows or hides the check overlay from the
 * selected list. The three lists are the caller's own objects, not copies, so the caller sees the
 * adapter's writes to broken and any changes it makes to selected take effect on the next bind.
 */
package com.brimeria.multi_media_picker.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.R;

import java.util.List;

/**
 * Holds three parallel lists indexed by the same position: file path, selected flag and
 * load-failed flag. The item count comes from filePaths, so selected and broken must be at least
 * as long.
 */
public class MediaAdapter extends RecyclerView.Adapter<MediaAdapter.MyViewHolder> {

    private Context context;
    private List<String> filePaths;
    private List<Boolean> selected,broken;
    private String from;

    public MediaAdapter(List<String> filePaths,List<Boolean> selected,List<Boolean> brokenNessArray,Context context,String from) {
        this.filePaths = filePaths;
        this.context =  context ;
        this.selected = selected;
        this.broken = brokenNessArray;
        this.from = from;
    }

    /**
     * Each row inflates media_item without attaching it, because RecyclerView attaches the view
     * itself.
     */
    @Override
    public MediaAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.media_item, parent, false);
        return new MediaAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MediaAdapter.MyViewHolder holder, final int position) {

        Glide.with(context).load("file://" + filePaths.get(position)).override(153, 160).placeholder(R.drawable.gallery_placeholder).centerCrop().
                dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                // Both callbacks return false, so Glide still finishes its own handling of the
                // target. The adapter only records the outcome for this position.
                broken.set(position,true);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                broken.set(position,false);
                return false;
            }
        }).into(holder.photo_view);

        // Views are recycled, so both branches must run. If the else branch were missing, a check
        // shown for an earlier position would stay on a holder reused for an unselected one.
        if (selected.get(holder.getAdapterPosition()).equals(true)) {

            holder.check.setVisibility(View.VISIBLE);
            // This is the int overload of ImageView.setAlpha, on a 0–255 scale, so 150 makes the
            // check about 59% opaque.
            holder.check.setAlpha(150);
        }
        else
        {
            holder.check.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return filePaths.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView photo_view;
        public ImageView thumbnail,check;

        public MyViewHolder(View view) {
            super(view);
            photo_view = view.findViewById(R.id.photo_view);
            thumbnail = view.findViewById(R.id.image);
            check = view.findViewById(R.id.image2);
            // thumbnail is clipped to its background outline so its corners follow that shape.
            thumbnail.setClipToOutline(true);

        }
    }

}
