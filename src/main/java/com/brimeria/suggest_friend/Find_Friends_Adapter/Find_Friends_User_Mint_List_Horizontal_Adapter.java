/*
 * Shows a horizontal strip of images, one cell per URL string in the given list, each loaded
 * through a Fresco controller. The constructor keeps the caller's list reference and ignores the
 * TestBaseAdapter argument, so later changes to that list appear after the caller notifies the
 * adapter. Binding parses the string at the cell's position and sets a new controller on the
 * cell's drawee view.
 */
package com.brimeria.suggest_friend.Find_Friends_Adapter;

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
import com.brimeria.R;

import java.util.ArrayList;

public class Find_Friends_User_Mint_List_Horizontal_Adapter extends RecyclerView.Adapter<Find_Friends_User_Mint_List_Horizontal_Adapter.CustomViewHolder> {
    /**
     * One cell per string. getItemCount returns its size, and onBindViewHolder parses each entry
     * as a URI.
     */
    ArrayList<String>iMages;

    private Uri lowResUri;
    private Uri highResUri;
    public Find_Friends_User_Mint_List_Horizontal_Adapter(TestBaseAdapter testBaseAdapter,ArrayList<String>iMages){
        this.iMages=iMages;

    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.find_friends_connect_follow_below_user_mints,null);
        return new Find_Friends_User_Mint_List_Horizontal_Adapter.CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        lowResUri = Uri.parse(iMages.get(position));
        highResUri = Uri.parse(iMages.get(position));
        // The low-res and main requests come from the same URI. Reusing the old controller lets a
        // recycled cell drop its previous image request.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowResUri));
        AbstractDraweeController controller = builder
                .setImageRequest(ImageRequest.fromUri(highResUri))
                .setOldController(holder.imageView.getController())
                .build();
        holder.imageView.setController(controller);
    }

    @Override
    public int getItemCount() {
        return iMages.size() ;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        public CustomViewHolder(View view) {
            super(view);
            this.imageView=(SimpleDraweeView) view.findViewById(R.id.vertiacl_scroll_images);
        }
    }
}
