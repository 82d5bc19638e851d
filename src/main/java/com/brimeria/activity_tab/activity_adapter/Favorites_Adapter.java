/*
 * Binds a list of favorite feed entries to RecyclerView rows, picking a thumbnail and play-icon
 * state from each entry's feed type, and opens a detail screen when a row's detail area is tapped.
 * The constructor stores the caller's list reference in a static field. onBindViewHolder, the
 * click listener and getItemCount all read that field, so the adapter shows changes the caller
 * makes to that same list object once the caller calls notifyDataSetChanged. Before opening
 * detail, a tap records shared flags and the tapped position in ComanMethods, which the fragment's
 * back-stack listener reads to drop that row.
 */
package com.brimeria.activity_tab.activity_adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.activity_tab.activity_model.FavoritesTabBean;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

public class Favorites_Adapter extends RecyclerView.Adapter<Favorites_Adapter.CustomViewHolder> implements MintShowResponseHandler {

    Context context;
    /**
     * Gate for profileClick: it is false during the 100 ms before navigation, so calls in that
     * window are dropped.
     */
    public boolean makeSingleClickEvent = true;
    /**
     * True for 3 seconds after a detail tap, so further taps on any row in that time open nothing.
     */
    public boolean detailClicked = false;
    public SharedPreferences prefs;
    /**
     * Static, so each new adapter replaces the list seen by every instance.
     */
    static ArrayList<FavoritesTabBean.FavoriteMints.FavoriteMintsList> favorites_list;
    MintShowRequestHandler requestHandler;
    /**
     * Set to this adapter in the constructor, whose response method has an empty body.
     */
    MintShowResponseHandler responseHandler;
    Activity activity;
    MyUtils myUtils;

    public Favorites_Adapter(ArrayList<FavoritesTabBean.FavoriteMints.FavoriteMintsList> favoritesTabBean, Activity activity_) {
        this.context = activity_;
        this.activity = activity_;
        this.favorites_list = favoritesTabBean;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        myUtils = new MyUtils();
    }

    @NonNull
    @Override
    public CustomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = null;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_adapter_parent, parent, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        TextView person_name, person_description, txtTime;
        SimpleDraweeView person_photo;
        View temp;
        ImageView imagedelete, imagePlayicon;
        LinearLayout linDelete, linearDetail;

        public CustomViewHolder(@NonNull View itemView) {
            super(itemView);
            person_name = itemView.findViewById(R.id.person_name);
            person_description = itemView.findViewById(R.id.person_description);
            person_photo = itemView.findViewById(R.id.person_photo);
            temp = itemView.findViewById(R.id.temp);
            linDelete = itemView.findViewById(R.id.linDelete);
            linearDetail = itemView.findViewById(R.id.linearDetail);
            txtTime = itemView.findViewById(R.id.txtTime);
            imagePlayicon = itemView.findViewById(R.id.imagePlayicon);

            txtTime.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            person_name.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(context));
            person_description.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CustomViewHolder holder, int position) {
        // Only the row at adapter position 0 shows temp. Every bind sets visibility both ways
        // because recycled holders keep the last state.
        if (holder.getAdapterPosition() == 0) {
            holder.temp.setVisibility(View.VISIBLE);
        } else {
            holder.temp.setVisibility(View.GONE);
        }

        // Data is looked up by the position the adapter currently reports for the holder, not by
        // the position argument.
        FavoritesTabBean.FavoriteMints.FavoriteMintsList favorites = favorites_list.get(holder.getAdapterPosition());
        if (myUtils != null) {
            myUtils.colorwithNoRedirection(holder.person_description, favorites.getFeed_text());
        }
        holder.txtTime.setText(favorites.getFavorite_time());

        holder.person_name.setText(favorites.getUser_name().trim());

        // Matching ignores case. Photo rows have no play icon and video rows show one. Multimedia
        // rows show it unless the first media type is "image". Any other type skips the feed image
        // and loads a fixed local resource.
        if (favorites.getFeed_type().equalsIgnoreCase("photo")) {
            holder.imagePlayicon.setVisibility(View.GONE);
            // The feed image URL is passed as both arguments. The failure drawable is set
            // afterwards, on the same hierarchy.
            CommanFun.imageLoader(favorites.getFeed_image(), favorites.getFeed_image(), holder.person_photo);
            holder.person_photo.getHierarchy().setFailureImage(activity.getDrawable(R.drawable.random11));
        } else if (favorites.getFeed_type().equalsIgnoreCase("video")) {
            holder.imagePlayicon.setVisibility(View.VISIBLE);
            CommanFun.imageLoader(favorites.getFeed_image(), favorites.getFeed_image(), holder.person_photo);
            holder.person_photo.getHierarchy().setFailureImage(activity.getDrawable(R.drawable.random11));
        } else if (favorites.getFeed_type().equalsIgnoreCase("multimedia")) {
            if (favorites.getFirst_media_type().equalsIgnoreCase("image")) {
                holder.imagePlayicon.setVisibility(View.GONE);
            } else {
                holder.imagePlayicon.setVisibility(View.VISIBLE);
            }
            CommanFun.imageLoader(favorites.getFeed_image(), favorites.getFeed_image(), holder.person_photo);
            holder.person_photo.getHierarchy().setFailureImage(activity.getDrawable(R.drawable.random11));
        } else {
            holder.imagePlayicon.setVisibility(View.GONE);
            // The same fixed resource URI serves as both the low-res and the full request.
            Uri uri = Uri.parse("res:///2131231907");
            Uri smallnail = Uri.parse("res:///2131231907");
            PipelineDraweeControllerBuilder   controllerBuilder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
            controllerBuilder.setLowResImageRequest(ImageRequest.fromUri(smallnail));
            controllerBuilder.setImageRequest(ImageRequest.fromUri(uri));
            // Passing the recycled view's current controller lets Fresco reuse it instead of
            // building from scratch.
            controllerBuilder.setOldController(holder.person_photo.getController());
            AbstractDraweeController draweeController = controllerBuilder.build();
            holder.person_photo.setController(draweeController);
        }

        holder.linearDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String postId = "";
                // NO_POSITION means the row was removed or is awaiting layout, so the tap is
                // ignored.
                if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                postId = favorites_list.get(holder.getAdapterPosition()).getFeed_id().toString();
                if (detailClicked == false) {
                    detailClicked = true;
                    // These two values tell the fragment's back-stack listener that detail was
                    // opened from here and which index to remove if deletion is reported.
                    ComanMethods.isactivityfromfav = true;
                    ComanMethods.favDeletePos = holder.getAdapterPosition();

                    ComanMethods.gotoMintDetail(null,activity,"ACTIVITY_SINGLE_MINT", postId,0,null);
                    // Runs on the looper of the creating thread. After 3000 ms the flag resets and
                    // detail taps work again.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            detailClicked = false;
                        }
                    }, 3000);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from the shared static list, so it must match the list the caller
        // notified about.
        return favorites_list.size();
    }

    /**
     * The first call starts a 100 ms delay. The runnable both re-enables the gate and navigates,
     * so any calls before it runs do nothing.
     */
    private void profileClick(final String user_id, final Context context) {
        if (makeSingleClickEvent) {
            makeSingleClickEvent = false;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    makeSingleClickEvent = true;
                    ComanMethods.gotoProfile(user_id,context);
                }
            }, 100);
        }
    }

    @Override
    public void response(String response, String requestName, int pageNumber) {

    }
}
