package com.brimeria.mints.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.jpeng.progress.CircleProgress;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.CommanFun;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

/**
 * Adapter for the detailed mint list; each row's media list picks which collage layout is shown.
 * It also serves as the handler for MintShowResponseHandler and MintsThreeCommentsUpdate.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements MintShowResponseHandler, MintsThreeCommentsUpdate {

    /**
     * Indexed by the adapter position passed to CollageViewForMulti; each element's
     * getMultiMediaMintsList() size selects the layout.
     */
    ArrayList<Detailed_Mint_list> detailed_mint_list;
    Activity activity;
    /**
     * Background resource given to every collage tile before its thumbnail is loaded into it.
     */
    int imageid;

    /**
     * Shows the collage layout that matches the number of media items of the mint at pos.
     * Five or more items use the five-tile layout, with a "+n" overlay for the rest.
     */
    private void CollageViewForMulti(final ViewHolder holder, final int pos) {
        // Holders are recycled, so every branch sets all five containers (mint_image and the four
        // collage groups) instead of touching only the one it shows. Without that, a holder last
        // bound to a different count would show two layouts at once. Lists of zero or one item
        // match no branch and leave all of these views as the previous bind left them.
        if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() == 2) {
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.VISIBLE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);
            // Radius 90 and this colour apply to every progress drawable made from this builder.
            // The same builder setup is repeated in each branch.
            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            // Each tile is given the result of its own build() call.
            builder.build().injectFresco(holder.collag_two_one);
            builder.build().injectFresco(holder.collag_two_two);

            // The type is compared ignoring case. A type that is neither "image" nor "video"
            // changes nothing, so the play icon keeps its recycled state. A null type throws a
            // NullPointerException here.
            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_two_one_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_two_one_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_two_two_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_two_two_play.setVisibility(View.VISIBLE);
            }

            // Visibility is set before requestLayout so the tile is measured as shown. The imageid
            // background is applied before the loader call below.
            holder.collag_two_one.setVisibility(View.VISIBLE);
            holder.collag_two_one.requestLayout();
            holder.collag_two_one.setBackgroundResource(this.imageid);
            holder.collag_two_two.setVisibility(View.VISIBLE);
            holder.collag_two_two.requestLayout();
            holder.collag_two_two.setBackgroundResource(this.imageid);


            // Both URL arguments are the feed thumbnail, so video items also show a still
            // thumbnail. The play icon is their only visible mark.
            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), holder.collag_two_one);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), holder.collag_two_two);

            // pos and the tile index are fixed when the row is bound. If items are inserted or
            // removed before this row without a rebind, a click opens the item that was at pos at
            // bind time. Tile n always maps to media index n.
            holder.collag_two_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 0);
                }
            });
            holder.collag_two_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 1);
                }
            });
        } else if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() == 3) {
            // Same hiding rule as the two-item branch: only collage_linear_three stays visible.
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.VISIBLE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);

            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            builder.build().injectFresco(holder.collag_three_one);
            builder.build().injectFresco(holder.collag_three_two);
            builder.build().injectFresco(holder.collag_three_three);


            // Indices 0 to 2 are safe because this branch requires exactly three items.
            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_three_one_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_three_one_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_three_two_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_three_two_play.setVisibility(View.VISIBLE);
            }
            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_three_three_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_three_three_play.setVisibility(View.VISIBLE);
            }

            holder.collag_three_one.setVisibility(View.VISIBLE);
            holder.collag_three_one.requestLayout();
            holder.collag_three_one.setBackgroundResource(this.imageid);
            holder.collag_three_two.setVisibility(View.VISIBLE);
            holder.collag_three_two.requestLayout();
            holder.collag_three_two.setBackgroundResource(this.imageid);
            holder.collag_three_three.setVisibility(View.VISIBLE);
            holder.collag_three_three.requestLayout();
            holder.collag_three_three.setBackgroundResource(this.imageid);


            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), holder.collag_three_one);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), holder.collag_three_two);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), holder.collag_three_three);


            // Tile order matches media order, so the third tile opens index 2.
            holder.collag_three_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 0);
                }
            });
            holder.collag_three_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 1);
                }
            });
            holder.collag_three_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 2);
                }
            });
        } else if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() == 4) {
            // Four items: only collage_linear_four is shown.
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.VISIBLE);
            holder.collage_linear_five.setVisibility(View.GONE);
            CircleProgress.Builder builder= new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            builder.build().injectFresco(holder.collag_four_one);
            builder.build().injectFresco(holder.collag_four_two);
            builder.build().injectFresco(holder.collag_four_three);
            builder.build().injectFresco(holder.collag_four_four);

            // Same play-icon rule as above. Unknown types keep the previous state.
            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_four_one_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_four_one_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_four_two_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_four_two_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_four_three_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_four_three_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(3).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_four_four_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(3).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_four_four_play.setVisibility(View.VISIBLE);
            }

            holder.collag_four_one.setVisibility(View.VISIBLE);
            holder.collag_four_one.requestLayout();
            holder.collag_four_one.setBackgroundResource(this.imageid);
            holder.collag_four_two.setVisibility(View.VISIBLE);
            holder.collag_four_two.requestLayout();
            holder.collag_four_two.setBackgroundResource(this.imageid);
            holder.collag_four_three.setVisibility(View.VISIBLE);
            holder.collag_four_three.requestLayout();
            holder.collag_four_three.setBackgroundResource(this.imageid);
            holder.collag_four_four.setVisibility(View.VISIBLE);
            holder.collag_four_four.requestLayout();
            holder.collag_four_four.setBackgroundResource(this.imageid);
            // Loaded after the background and visibility steps, in the same order as the other
            // branches.
            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), holder.collag_four_one);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), holder.collag_four_two);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), holder.collag_four_three);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(3).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(3).getFeed_thumb_image(), holder.collag_four_four);


            // Indices 0 to 3 match the four tiles left to right in declaration order.
            holder.collag_four_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 0);
                }
            });
            holder.collag_four_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 1);
                }
            });
            holder.collag_four_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 2);
                }
            });
            holder.collag_four_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 3);
                }
            });
        } else if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() == 5
                || detailed_mint_list.get(pos).getMultiMediaMintsList().size() > 5) {
            // Reached for five items or more. Only the first five are ever drawn, and the rest are
            // counted in the overlay below.
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.VISIBLE);
            // New builder per bind, as in the smaller layouts.
            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            builder.build().injectFresco(holder.collag_five_one);
            builder.build().injectFresco(holder.collag_five_two);
            builder.build().injectFresco(holder.collag_five_three);
            builder.build().injectFresco(holder.collag_five_four);
            builder.build().injectFresco(holder.collag_five_five);

            // Only indices 0 to 4 are read, so a longer list never indexes past the fifth item
            // here.
            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_five_one_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(0).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_five_one_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_five_two_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(1).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_five_two_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_five_three_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(2).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_five_three_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(3).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_five_four_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(3).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_five_four_play.setVisibility(View.VISIBLE);
            }

            if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(4).getMultimedia_file_type().equalsIgnoreCase("image")){
                holder.collag_five_five_play.setVisibility(View.GONE);
            }else if(detailed_mint_list.get(pos).getMultiMediaMintsList().get(4).getMultimedia_file_type().equalsIgnoreCase("video")){
                holder.collag_five_five_play.setVisibility(View.VISIBLE);
            }

            // The else branch is needed because a recycled holder may still show the overlay from
            // a row with more than five items.
            if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() > 5) {
                holder.transparent_rela.setVisibility(View.VISIBLE);
                // Count of items not drawn. For example, 8 items gives 8 - 5 = 3, shown as "+3".
                // It is always at least 1 inside this check.
                int remaining = detailed_mint_list.get(pos).getMultiMediaMintsList().size() - 5;
                holder.remaining_imagecount.setText("+" + remaining);
            } else {
                holder.transparent_rela.setVisibility(View.GONE);
            }
            // The background and layout request are applied to all five tiles whether or not the
            // overlay is visible.
            holder.collag_five_one.setVisibility(View.VISIBLE);
            holder.collag_five_one.requestLayout();
            holder.collag_five_one.setBackgroundResource(this.imageid);
            holder.collag_five_two.setVisibility(View.VISIBLE);
            holder.collag_five_two.requestLayout();
            holder.collag_five_two.setBackgroundResource(this.imageid);
            holder.collag_five_three.setVisibility(View.VISIBLE);
            holder.collag_five_three.requestLayout();
            holder.collag_five_three.setBackgroundResource(this.imageid);
            holder.collag_five_four.setVisibility(View.VISIBLE);
            holder.collag_five_four.requestLayout();
            holder.collag_five_four.setBackgroundResource(this.imageid);
            holder.collag_five_five.setVisibility(View.VISIBLE);
            holder.collag_five_five.requestLayout();
            holder.collag_five_five.setBackgroundResource(this.imageid);

            // Thumbnails are loaded for the five drawn items only. Items from index 5 onward get
            // no loader call.
            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), holder.collag_five_one);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), holder.collag_five_two);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(2).getFeed_thumb_image(), holder.collag_five_three);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(3).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(3).getFeed_thumb_image(), holder.collag_five_four);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(4).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(4).getFeed_thumb_image(), holder.collag_five_five);


            holder.collag_five_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 0);
                }
            });
            holder.collag_five_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 1);
                }
            });
            holder.collag_five_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 2);
                }
            });
            holder.collag_five_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 3);
                }
            });

            // The fifth tile passes index 4 whether or not the "+n" overlay is shown over this
            // tile group. The hidden items have no tile of their own.
            holder.collag_five_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 4);
                }
            });
        }
    }
}
