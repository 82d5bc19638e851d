/*
 * Binds a list of mint images to a RecyclerView, one row per image. Each row's height is scaled
 * from the image's stored width and height so the picture keeps its shape, and Glide loads the
 * thumbnail with a loading placeholder.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brimeria.R;
import com.brimeria.models.MultiImagesMint;

import java.util.ArrayList;

/**
 * A mint's images one under the other, each the full list width and as tall as its own width and
 * height give.
 */
public class MultiImageListAdaper extends RecyclerView.Adapter<MultiImageListAdaper.ViewHolder> {
    private final Activity activity;
    private final String from;
    private final ArrayList<MultiImagesMint> imageList;
    private final ImageView imageClose;

    public MultiImageListAdaper(Activity activity, String from, ArrayList<MultiImagesMint> imageList, ImageView imageClose) {
        this.activity = activity;
        this.from = from;
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never meet null.
        this.imageList = imageList == null ? new ArrayList<>() : imageList;
        this.imageClose = imageClose;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.mintImage);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.multiimage_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultiImagesMint item = imageList.get(position);
        // The row width is taken as the full screen width in pixels, not the parent's measured
        // width.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        try {
            float itemWidth = Float.parseFloat(item.getWidth());
            // Example: a 600×800 image on a 1080-pixel screen gets 1080 × 800 / 600 = 1440 pixels;
            // a width of 0 falls back to WRAP_CONTENT instead of dividing by zero.
            holder.image.getLayoutParams().height = itemWidth == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (width * Float.parseFloat(item.getHeight()) / itemWidth);
        } catch (NumberFormatException | ArithmeticException e) {
            // A width or height that is not a number also falls back; the height is set on every
            // bind because holders are reused and would otherwise keep the previous row's height.
            holder.image.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        Glide.with(activity).load(item.getFeed_thumb_image()).placeholder(R.drawable.loading_image).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }
}
