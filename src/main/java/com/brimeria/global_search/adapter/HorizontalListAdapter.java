/*
 * A RecyclerView adapter that treats each string in a list as an image URI and loads it into a
 * SimpleDraweeView through Fresco. onCreateViewHolder inflates a row layout, and the holder looks
 * up the image view once. onBindViewHolder builds a controller that asks for the same URI as both
 * the low-resolution and the final image, reusing the view's old controller. The item count is the
 * list size. The list is held by reference, so later changes to it appear once the adapter is
 * notified.
 */
package com.brimeria.global_search.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.brimeria.R;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;

import java.util.ArrayList;

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.CustomViewHolder> {

    /**
     * Stores the caller's list itself, not a copy; a null list makes getItemCount throw.
     */
    ArrayList<String> iMages;
    /**
     * Shared across rows and overwritten on every bind, so after binding they hold only the URIs
     * of the last position bound.
     */
    private Uri lowResUri;
    private Uri highResUri;
    private DisplayImageOptions optionsRounded;
    private Context mContext;
    ArrayList<SocialFriendList> sugg_list;

    public HorizontalListAdapter( ArrayList<String> iList) {
        this.iMages = iList;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Inflated without a parent, so the inflater does not apply the root's layout_ attributes;
        // RecyclerView gives the row default layout params.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_friends_connect_follow_below_user_mints, null);
        CustomViewHolder viewHolder = new CustomViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, final int i) {

        // Both requests use the same string, so the low-res preview and the final image come from
        // one URI; a null entry makes Uri.parse throw.
        lowResUri = Uri.parse(iMages.get(i));
        highResUri = Uri.parse(iMages.get(i));

        PipelineDraweeControllerBuilder controllerBuilder = Fresco
                .newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri));
        AbstractDraweeController controller = controllerBuilder
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(customViewHolder.imageView.getController())
                .build();
        customViewHolder.imageView.setController(controller);


    }

    @Override
    public int getItemCount() {
        return iMages.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        public CustomViewHolder(View view) {
            super(view);
            // The id is looked up exactly as it is spelled in the row layout.
            this.imageView = (SimpleDraweeView) view.findViewById(R.id.vertiacl_scroll_images);
        }
    }

}
