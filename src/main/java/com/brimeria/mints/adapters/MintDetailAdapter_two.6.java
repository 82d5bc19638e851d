package com.brimeria.mints.adapters;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jpeng.progress.CircleProgress;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * RecyclerView adapter for the detailed mints list. It also receives web API replies through
 * MintShowResponseHandler.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {

    Activity activity;
    String mintType;
    MintShowRequestHandler requestHandler;
    /**
     * Handed to requestHandler to receive the block request's reply.
     */
    MintShowResponseHandler responseHandler;
    FragmentManager manager;
    BlockReportDialog blockReportDialog;
    ArrayList<Detailed_Mint_list> detailed_mint_list;
    /**
     * At most one of these two hosts is used after a block change; singleColumnMintsList is
     * checked first.
     */
    SingleColumnMintsList singleColumnMintsList;
    Home_SingleColumnMintsList home_singleColumnMintsList;
    /**
     * Drawable resource set as the background of every mint image view.
     */
    int imageid;
    AspectRatioCalculator mAspectRatioCalculator;
    /**
     * Width that single images are scaled to; their height is derived from it.
     */
    int mwidth;

    /**
     * Updates every loaded row for userId before the request is sent, so the list shows the new
     * state at once. The local change does not wait for the server reply; the response() in this
     * class ignores the "UserBlock" tag.
     */
    private void userBlockApiCall(HashMap<String, String> user_app_data, String userId, int blockReq, String dialogMsg, boolean isBlock) {
        if (isBlock) {
            for (int j = 0; j < detailed_mint_list.size(); j++) {
                // Because of the else-if, a row whose user_id matches never has its re_ fields
                // checked, even when re_user_id is the same user. Matching ignores case, and
                // userId must be non-null.
                if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getUser_id())) {
                    detailed_mint_list.get(j).setUser_follow_status("2");
                    // A row already marked "2" keeps that value whether blocking or unblocking.
                    // Only other values are switched to "3" here.
                    if (!detailed_mint_list.get(j).getIs_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setIs_user_blocked("3");
                } else if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getRe_user_id())) {
                    detailed_mint_list.get(j).setRe_is_follow_status("2");
                    if (!detailed_mint_list.get(j).getRe_is_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setRe_is_user_blocked("3");
                }
            }
        } else {
            for (int j = 0; j < detailed_mint_list.size(); j++) {
                if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getUser_id())) {
                    detailed_mint_list.get(j).setUser_follow_status("0");
                    // As in the block branch, a "2" is left untouched and any other value is reset
                    // to "0".
                    if (!detailed_mint_list.get(j).getIs_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setIs_user_blocked("0");
                } else if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getRe_user_id())) {
                    detailed_mint_list.get(j).setRe_is_follow_status("0");
                    if (!detailed_mint_list.get(j).getRe_is_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setRe_is_user_blocked("0");
                }
            }
        }
        notifyDataSetChanged();
        // The list is re-checked through one host only. singleColumnMintsList wins if both are
        // set, and neither is called if both are null.
        if (singleColumnMintsList != null)
            singleColumnMintsList.CheckMints(singleColumnMintsList.header_pos, "");
        else if (home_singleColumnMintsList != null)
            home_singleColumnMintsList.CheckMints(home_singleColumnMintsList.header_pos);
        // Carries the new status to the other lists kept for mintType, not only this adapter's
        // rows.
        ComanMethods.updateBlockedUserFollowStatus(mintType, userId, isBlock);

        // The confirmation dialog is shown only when blocking; unblocking shows nothing here.
        if (isBlock) {
            blockReportDialog.showDialog("blocked", dialogMsg);
            // The listener is set after showDialog, so getDialog() must return the dialog once it
            // is shown.
            blockReportDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Leaves the profile screen on dismiss, but only when this list shows another
                    // user's profile mints.
                    if (mintType.equalsIgnoreCase("OtherUserProfileMints"))
                        manager.popBackStack();
                }
            });
        }
        // Sent after the local update and the dialog. blockReq comes back as reqCode and
        // "UserBlock" as the tag.
        requestHandler.postRequestWithHeader("https://api.app.example/auth/profile-block", user_app_data,
                "UserBlock", activity, responseHandler,
                blockReq);
    }

    /**
     * Only "ShowroomRemove" replies are handled, and the toast appears whatever the response body
     * says. All other tags, "UserBlock" included, are ignored.
     */
    @Override
    public void response(String response, String tag, int reqCode) {
        if (tag.equalsIgnoreCase("ShowroomRemove")) {
            Log.e("removeMintRes", ">>>>>" + response);
            Toast.makeText(activity, "Mint Removed Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Picks the layout from the size of getMultiImagesList(). None uses the single mint image; 2,
     * 3 and 4 use the matching collage; 5 or more use the five-cell collage. A list of exactly one
     * image matches no branch and leaves the holder's views as they were.
     */
    private void CollageViewForPhotos(ViewHolder holder, int pos) {

        if (detailed_mint_list.get(pos).getMultiImagesList().size() == 0) {

            // Every branch sets all five containers because holders are recycled. A container left
            // VISIBLE from a previous row would otherwise show alongside the new one.
            holder.mint_image.setVisibility(View.VISIBLE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);

            int mintsheight, mintswidth;
            // The 350x350 fallback applies only when both width and height are null. In every
            // other case both strings are parsed as integers.
            if (!(detailed_mint_list.get(pos).getWidth() == null && detailed_mint_list.get(pos).getHeight() == null)) {
                mintsheight = Integer.parseInt(detailed_mint_list.get(pos).getHeight());
                mintswidth = Integer.parseInt(detailed_mint_list.get(pos).getWidth());
            } else {
                mintsheight = 350;
                mintswidth = 350;
            }
            mAspectRatioCalculator.AspectRatioCalculatorT(mintswidth, mintsheight);
            // Height follows the mint's width/height ratio scaled to mwidth, so single images
            // share one width and keep their shape.
            int height = mAspectRatioCalculator.getHeightBy(mwidth);

            // Setting the height before the image loads reserves the row's final size, so the row
            // does not resize when the bitmap arrives.
            holder.mint_image.getLayoutParams().height = height;
            holder.mint_image.requestLayout();
            // imageid is drawn as the view's background, behind the image, while it loads.
            holder.mint_image.setBackgroundResource(imageid);
            if (mintsheight > 5000) {
                // Very tall images are decoded at a reduced size
                float divided_height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mintsheight, activity.getResources().getDisplayMetrics()) / 2;
                // The target height is the dp-converted height halved. A 6000 tall image on a
                // display density of 3.0 gives 6000 * 3 / 2 = 9000. The target width is fixed at
                // 350 whatever the source width.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(detailed_mint_list.get(pos)
                        .getImagemedium()))
                        .setResizeOptions(new ResizeOptions(350, (int) divided_height))
                        .build();
                // Animated images start playing as soon as they load.
                PipelineDraweeControllerBuilder build = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
                // Passing the view's previous controller lets Fresco reuse it on a recycled holder
                // instead of starting from scratch.
                AbstractDraweeController abstractDraweeController = build.setImageRequest(imageRequest)
                        .setOldController(holder.mint_image.getController())
                        .build();
                holder.mint_image.setController(abstractDraweeController);
            } else {
                CommanFun.imageLoaderForMintAdapter(activity,
                        detailed_mint_list.get(pos).getMint_img(),
                        detailed_mint_list.get(pos).getImagemedium(),
                        holder.mint_image);
            }
            // Attaches a progress ring of radius 90 in #e16a2c, with its text hidden, to show
            // loading progress. Each collage branch does the same for every cell.
            CircleProgress.Builder builder = new CircleProgress.Builder();
            builder.setCircleRadius(90);
            builder.setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);
            builder.build().injectFresco(holder.mint_image);
        } else {
            if (detailed_mint_list.get(pos).getMultiImagesList().size() == 2) {

                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.VISIBLE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                CircleProgress.Builder builder = new CircleProgress.Builder();
                builder.setCircleRadius(90);
                builder.setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                builder.build().injectFresco(holder.collag_two_one);
                builder.build().injectFresco(holder.collag_two_two);

                holder.collag_two_one.setVisibility(View.VISIBLE);
                holder.collag_two_one.requestLayout();
                holder.collag_two_one.setBackgroundResource(imageid);
                holder.collag_two_two.setVisibility(View.VISIBLE);
                holder.collag_two_two.requestLayout();
                holder.collag_two_two.setBackgroundResource(imageid);

                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image_medium(), holder.collag_two_one);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image_medium(), holder.collag_two_two);

                //click listeners

                holder.collag_two_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // pos is the position captured at bind time. The second argument is the
                        // tapped image's index in getMultiImagesList(), so each cell opens the
                        // list at its own image.
                        movetoimagelist(pos, 0);
                    }
                });
                holder.collag_two_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 1);
                    }
                });

            } else if (detailed_mint_list.get(pos).getMultiImagesList().size() == 3) {

                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.VISIBLE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                CircleProgress.Builder builder = new CircleProgress.Builder();
                builder.setCircleRadius(90);
                builder.setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                builder.build().injectFresco(holder.collag_three_one);
                builder.build().injectFresco(holder.collag_three_two);
                builder.build().injectFresco(holder.collag_three_three);

                holder.collag_three_one.setVisibility(View.VISIBLE);
                holder.collag_three_one.requestLayout();
                holder.collag_three_one.setBackgroundResource(imageid);
                holder.collag_three_two.setVisibility(View.VISIBLE);
                holder.collag_three_two.requestLayout();
                holder.collag_three_two.setBackgroundResource(imageid);
                holder.collag_three_three.setVisibility(View.VISIBLE);
                holder.collag_three_three.requestLayout();
                holder.collag_three_three.setBackgroundResource(imageid);

                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image_medium(), holder.collag_three_one);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image_medium(), holder.collag_three_two);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image_medium(), holder.collag_three_three);

                holder.collag_three_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 0);
                    }
                });
                holder.collag_three_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 1);
                    }
                });
                holder.collag_three_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 2);
                    }
                });
            } else if (detailed_mint_list.get(pos).getMultiImagesList().size() == 4) {

                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.VISIBLE);
                holder.collage_linear_five.setVisibility(View.GONE);

                CircleProgress.Builder builder = new CircleProgress.Builder();
                builder.setCircleRadius(90);
                builder.setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                builder.build().injectFresco(holder.collag_four_one);
                builder.build().injectFresco(holder.collag_four_two);
                builder.build().injectFresco(holder.collag_four_three);
                builder.build().injectFresco(holder.collag_four_four);

                holder.collag_four_one.setVisibility(View.VISIBLE);
                holder.collag_four_one.requestLayout();
                holder.collag_four_one.setBackgroundResource(imageid);
                holder.collag_four_two.setVisibility(View.VISIBLE);
                holder.collag_four_two.requestLayout();
                holder.collag_four_two.setBackgroundResource(imageid);
                holder.collag_four_three.setVisibility(View.VISIBLE);
                holder.collag_four_three.requestLayout();
                holder.collag_four_three.setBackgroundResource(imageid);
                holder.collag_four_four.setVisibility(View.VISIBLE);
                holder.collag_four_four.requestLayout();
                holder.collag_four_four.setBackgroundResource(imageid);

                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image_medium(), holder.collag_four_one);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image_medium(), holder.collag_four_two);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image_medium(), holder.collag_four_three);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(3).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(3).getFeed_thumb_image_medium(), holder.collag_four_four);

                holder.collag_four_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 0);
                    }
                });
                holder.collag_four_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 1);
                    }
                });
                holder.collag_four_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 2);
                    }
                });
                holder.collag_four_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 3);
                    }
                });
            } else if (detailed_mint_list.get(pos).getMultiImagesList().size() == 5 || detailed_mint_list.get(pos).getMultiImagesList().size() > 5) {

                // Any count of 5 or more uses this layout and loads only the first five images.
                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.VISIBLE);

                CircleProgress.Builder builder = new CircleProgress.Builder();
                builder.setCircleRadius(90);
                builder.setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                builder.build().injectFresco(holder.collag_five_one);
                builder.build().injectFresco(holder.collag_five_two);
                builder.build().injectFresco(holder.collag_five_three);
                builder.build().injectFresco(holder.collag_five_four);
                builder.build().injectFresco(holder.collag_five_five);

                holder.collag_five_one.setVisibility(View.VISIBLE);
                holder.collag_five_one.requestLayout();
                holder.collag_five_one.setBackgroundResource(imageid);
                holder.collag_five_two.setVisibility(View.VISIBLE);
                holder.collag_five_two.requestLayout();
                holder.collag_five_two.setBackgroundResource(imageid);
                holder.collag_five_three.setVisibility(View.VISIBLE);
                holder.collag_five_three.requestLayout();
                holder.collag_five_three.setBackgroundResource(imageid);
                holder.collag_five_four.setVisibility(View.VISIBLE);
                holder.collag_five_four.requestLayout();
                holder.collag_five_four.setBackgroundResource(imageid);
                holder.collag_five_five.setVisibility(View.VISIBLE);
                holder.collag_five_five.requestLayout();
                holder.collag_five_five.setBackgroundResource(imageid);

                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image_medium(), holder.collag_five_one);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image_medium(), holder.collag_five_two);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(2).getFeed_thumb_image_medium(), holder.collag_five_three);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(3).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(3).getFeed_thumb_image_medium(), holder.collag_five_four);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(4).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(4).getFeed_thumb_image_medium(), holder.collag_five_five);

                holder.collag_five_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 0);
                    }
                });
                holder.collag_five_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 1);
                    }
                });
                holder.collag_five_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 2);
                    }
                });
                holder.collag_five_four.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 3);
                    }
                });
                holder.collag_five_five.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        movetoimagelist(pos, 4);
                    }
                });

                // Only five cells exist, so the overlay counts the images not shown. For example,
                // 8 images show "+3".
                if (detailed_mint_list.get(pos).getMultiImagesList().size() > 5) {
                    holder.transparent_rela.setVisibility(View.VISIBLE);
                    int position = detailed_mint_list.get(pos).getMultiImagesList().size() - 5;
                    holder.remaining_imagecount.setText("+" + position);
                } else {
                    // Hidden explicitly because a recycled holder may still show the overlay from
                    // an earlier row with more than five images.
                    holder.transparent_rela.setVisibility(View.GONE);
                }
            }
        }
    }

}
