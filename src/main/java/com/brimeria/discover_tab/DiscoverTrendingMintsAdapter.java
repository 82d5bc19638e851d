/*
 * Binds a list of mints to RecyclerView rows: each non-null entry becomes a full mint card, and
 * each null entry becomes a footer row inflated from no_more_mints. onBindViewHolder writes the
 * bound position into the owning DiscoverTrendingMints fragment and calls its LoadMore when the
 * row three places from the end is bound. For each card it fills the text, the pinned banner, the
 * remint block, the counters, and a media area sized by media type. It also installs click
 * handlers that lead to mint detail, profiles, high-fives, complimints and remints. Two
 * adapter-wide flags, detailClicked and profClicked, ignore repeated taps for 3000 ms across all
 * rows.
 */
package com.brimeria.discover_tab;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.brimeria.R;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.mints.highfivedme.HighFivePopUp;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.Data1;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.utils.WrapContentLinearLayoutManager;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

public class DiscoverTrendingMintsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler {
    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder. A list entry
     * gets VIEW_PROG only when it is null.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * The caller's list, held by reference and not copied. getItemCount, every position lookup and
     * the helpers handed this list in click handlers all work on the same instance.
     */
    public ArrayList<Detailed_Mint_list> mint_list;
    final TypedArray testArrayIcon;
    private final int[] randomImageIds;
    /**
     * Used only to pick a random placeholder background per bind.
     */
    Random randomColor;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    MyUtils myUtils;
    /**
     * Passed unchanged to the text-redirection, detail, high-five and complimint helpers, so they
     * know which feed the row came from.
     */
    private String mintType;
    /**
     * Receives current_pos on every bind and the LoadMore call near the end of the list.
     */
    private DiscoverTrendingMints discoverFragment;
    /**
     * Default shared preferences, read for "user_id" to tell the user's own mints apart and for
     * "accesstoken" in the high-five popup.
     */
    private SharedPreferences prefs;
    /**
     * Pixel height computed once in the constructor and applied to video, embed and multimedia
     * rows.
     */
    private int videoHight;
    /**
     * Debounce flag for profile navigation, shared by every row. While it is true, further profile
     * taps anywhere in the list are ignored.
     */
    private boolean profClicked = false;
    /**
     * Debounce flag shared by the remint block, play button and image taps on every row. A tap on
     * one row blocks detail navigation from all rows until the 3000 ms reset runs.
     */
    private boolean detailClicked = false;
    /**
     * The context this adapter was constructed with. It is cast to Activity and
     * AppCompatActivity below, so it must be one.
     */
    private Context mContext;
    private MintsViewModals mintsViewModals;

    /**
     * The context is stored first because the resource, display-metric and preference lookups that
     * follow all read it.
     */
    public DiscoverTrendingMintsAdapter(Context context, ArrayList<Detailed_Mint_list> mint_list, String mintType, DiscoverTrendingMints discoverFragment, MintsViewModals mintsViewModals) {
        mContext = context;
        this.mint_list = mint_list;
        this.mintType = mintType;
        this.discoverFragment = discoverFragment;
        this.mintsViewModals = mintsViewModals;
        // Resource array of placeholder backgrounds, its ids copied once. The random pick in
        // onBindViewHolder only ever reads its first 11 entries.
        testArrayIcon = mContext.getResources().obtainTypedArray(R.array.random_images);
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);

        randomColor = new Random();



        // Converts the dp value in AppCommon.videoHeight to pixels with the screen density. For
        // example, 200 dp at density 2.0 gives 400 px; the cast to int truncates any fraction.
        videoHight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight, mContext.getResources().getDisplayMetrics()));
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        myUtils = new MyUtils();
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder in mint_list selects the footer layout, so callers mark the end of
        // the feed by adding null.
        return mint_list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false);
            vh = new DiscoverTrendingMintsAdapter.ViewHolder(v);
        } else if (viewType == VIEW_PROG) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_mints, parent, false);
            vh = new DiscoverTrendingMintsAdapter.ProgressViewHolder(v);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // Runs for footer rows too, so current_pos holds the most recently bound position, not
        // necessarily a visible one.
        discoverFragment.current_pos = viewHolder.getAdapterPosition();

        try {
            if (viewHolder instanceof DiscoverTrendingMintsAdapter.ViewHolder) {

                // Pagination trigger on an exact match only. With 20 entries, binding position 17
                // calls LoadMore, and rebinding that same row calls it again.
                if (viewHolder.getAdapterPosition() == mint_list.size() - 3) {
                    discoverFragment.LoadMore();
                }

                try {

                    // Captured once per bind and used by most click listeners. Those listeners act
                    // on the index the row had when it was bound, not its current adapter
                    // position.
                    final int pos = viewHolder.getAdapterPosition();
                    // Rejects NO_POSITION (-1) and indices past the end, which appear when the
                    // holder is bound during a change to the list.
                    if (pos >= 0 && pos < mint_list.size()) {

                        DiscoverTrendingMintsAdapter.ViewHolder holder = (DiscoverTrendingMintsAdapter.ViewHolder) viewHolder;
                        // A new random background is chosen on every bind, so the placeholder
                        // colour of a row can change when it is rebound. nextInt(11) yields
                        // indices 0 to 10, and 1 is the default resource id passed to
                        // getResourceId when the ids are copied.
                        int bg_color = randomImageIds[randomColor.nextInt(11)];

                        String value = mint_list.get(holder.getAdapterPosition()).getMint_txt();
                        ArrayList<UserProfileInformation> userProfileInformations = mint_list.get(holder.getAdapterPosition()).getUsersProfiles();
                        ArrayList<star_showrooms> starShowrooms = mint_list.get(holder.getAdapterPosition()).getStar_showrooms();
                        // Hands the mint text with its tagged users and showrooms to MyUtils,
                        // which sets the text on mint_text.
                        myUtils.setTextRedirectionNew(holder.mint_text, value, (Activity) mContext, userProfileInformations, starShowrooms, holder.getAdapterPosition(), mintType, mintsViewModals.getHashTagId(), mintsViewModals, null, null);

                        // 3 dp of border padding for pinned mints. At density 2.0 this is 6 px,
                        // and at 1.5 it is 4 px after truncation.
                        int dpValue = 3; // margin in dips
                        float d = mContext.getResources().getDisplayMetrics().density;
                        int margin = (int) (dpValue * d);
                        // Only the value 1 shows the day banner and padding. Values 2 and anything
                        // else both hide the banner and reset the padding to zero, which clears
                        // state left by a recycled pinned row.
                        if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 1) {
                            holder.mint_day_linear.setVisibility(View.VISIBLE);
                            holder.ora_bord_rela.setPadding(margin, margin, margin, margin);
                        } else if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 2) {
                            holder.mint_day_linear.setVisibility(View.GONE);
                            holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                        } else {
                            holder.mint_day_linear.setVisibility(View.GONE);
                            holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                        }


                        // Remint block: the reminter's message, name, time and picture are shown
                        // above the original mint. The picture is only replaced when a URL is
                        // present.
                        if (mint_list.get(holder.getAdapterPosition()).isRemint()) {
                            holder.remint_layout.setVisibility(View.VISIBLE);
                            ArrayList<RemintInformation> remintInformations = mint_list.get(holder.getAdapterPosition()).getRemintInformations();
                            ArrayList<star_showrooms> remintSRList = mint_list.get(holder.getAdapterPosition()).getRemintShowroos();
                            myUtils.setTextWithColorRemintNew(holder.remint_desc, mint_list.get(holder.getAdapterPosition()).getRe_message(), (Activity) mContext, remintInformations, remintSRList, holder.getAdapterPosition(), mintType, "", mintsViewModals, null, null);

                            holder.reminted_by.setText(mint_list.get(holder.getAdapterPosition()).getRe_name());
                            holder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

                            holder.remint_time.setText(mint_list.get(holder.getAdapterPosition()).getRe_posted_time());

                            if (mint_list.get(holder.getAdapterPosition()).getRe_userimg().length() > 0) {
                                // Removes every backslash from the URL, so a\/b becomes a/b,
                                // before parsing.
                                String reintedImage = mint_list.get(holder.getAdapterPosition()).getRe_userimg().replace("\\", "");
                                Uri lowResUri = Uri.parse(reintedImage);
                                Uri highResUri = Uri.parse(reintedImage);
                                // The same URI is used as both the low- and high-resolution
                                // request. setOldController lets Fresco reuse the controller the
                                // recycled view already had.
                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                        .setImageRequest(ImageRequest.fromUri(highResUri))
                                        .setOldController(holder.remint_User_img.getController())
                                        .build();
                                holder.remint_User_img.setController(controller);
                            }

                            // Tapping the remint block opens the mint detail for pos, guarded by
                            // the shared detailClicked flag. The flag is released 3000 ms later on
                            // the thread that handled the tap.
                            holder.remint_layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if (!detailClicked) {
                                        detailClicked = true;
                                        ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos, null);
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                detailClicked = false;
                                            }
                                        }, 3000);
                                    }
                                }
                            });
                        } else {
                            holder.remint_layout.setVisibility(View.GONE);
                        }

                        // Remint icon and counter colour from the remint status helper. The
                        // is_user_riminted check further down sets the same two views again later
                        // in this bind.
                        if (RemintStatus.highlighted_status(mContext, mint_list.get(holder.getAdapterPosition()).getRe_icon_active())) {
                            holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                            CommonStyle.HighLightColor(mContext, holder.remint_count);
                        } else {
                            holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                            CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                        }

                        // Hides the text view for blank text. Each media branch below repeats the
                        // same check.
                        if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                            holder.mint_text.setVisibility(View.GONE);
                        } else {
                            holder.mint_text.setVisibility(View.VISIBLE);
                        }


                        // org_height ends up as the smaller of the original and the given height
                        int width = 0, height = 0, org_height = 0;
                        // With both width and height null, the fallback height of 350 is used for
                        // height and org_height. If only one is null, or any of the three values
                        // is not numeric, Integer.parseInt throws NumberFormatException and the
                        // same fallback is used. Text mints leave all three at 0.
                        if (mint_list.get(holder.getAdapterPosition()).getWidth() == null && mint_list.get(holder.getAdapterPosition()).getHeight() == null) {
                            height = 350;
                            org_height = height;
                        } else {
                            if (!mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")) {
                                try {
                                    width = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getWidth());
                                    height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getHeight());
                                    org_height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getOrg_heightt());
                                } catch (NumberFormatException e) {
                                    width = 0;
                                    height = 350;
                                    org_height = height;
                                }
                                if (org_height >= height) {
                                    org_height = height;
                                }
                            }
                        }
                        // Play button hidden by default. Only the video and embed branches, and
                        // the multimedia branch whose first media is a video, turn it back on.
                        holder.play_btn_mp4.setVisibility(View.GONE);

                        // Feed type "1" removes the media area entirely. Any other value makes it
                        // visible, and the visibility is only changed when it differs.
                        if (mint_list.get(holder.getAdapterPosition()).getFeed_type().equalsIgnoreCase("1")) {
                            if (holder.mintImage.getVisibility() == View.VISIBLE || holder.mintImage.getVisibility() == View.INVISIBLE) {
                                holder.mintImage.setVisibility(View.GONE);
                            }
                            holder.play_btn_mp4.setVisibility(View.GONE);
                        } else {
                            if (holder.mintImage.getVisibility() == View.GONE || holder.mintImage.getVisibility() == View.INVISIBLE) {
                                holder.mintImage.setVisibility(View.VISIBLE);
                            }
                        }


                        if (mint_list.get(holder.getAdapterPosition()).isIs_live()) {
                            holder.live_txt.setVisibility(View.VISIBLE);
                        } else {
                            holder.live_txt.setVisibility(View.GONE);
                        }

                        // Photo mints get a random placeholder background while loading, then a
                        // height taken from the parsed dimensions.
                        if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo")) {
                            holder.mintImage.setBackgroundResource(bg_color);

                            String imageUrl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                            String thumbImageUrl = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();

                            // Very tall images are capped. 5000 dp at density 2.0 is 10000 px, and
                            // divided by 2.3 that is about 4347 px. Only the thumbnail is decoded,
                            // resized to 350 by that height, with GIF-style animations
                            // auto-playing.
                            if (height > 5000) {
                                int gv_img_h = 350;
                                Uri lowResUri = Uri.parse(thumbImageUrl);

                                float img_height_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics());
                                float img_height_dp2 = img_height_dp / 2.3f;

                                holder.mintImage.getLayoutParams().height = (int) img_height_dp2;
                                holder.mintImage.requestLayout();

                                ImageRequest requestlr = ImageRequestBuilder.newBuilderWithSource(lowResUri).setResizeOptions(new ResizeOptions(gv_img_h, (int) img_height_dp2)).build();

                                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                        .setAutoPlayAnimations(true)
                                        .setImageRequest(requestlr)
                                        .setOldController(holder.mintImage.getController()).build();
                                holder.mintImage.setController(controller);
                            } else {
                                // Normal photos use org_height in dp, converted to pixels and
                                // divided by 2.3. For example, org_height 900 at density 2.0 gives
                                // 1800 / 2.3, or about 782 px. When both dimensions are null,
                                // org_height is the fallback height.
                                float img_height_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, org_height, mContext.getResources().getDisplayMetrics());
                                float img_height_dp2 = img_height_dp / 2.3f;

                                holder.mintImage.getLayoutParams().height = (int) img_height_dp2;
                                holder.mintImage.requestLayout();
                                CommanFun.imageLoader(imageUrl, thumbImageUrl, holder.mintImage);
                            }
                            if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                                holder.mint_text.setVisibility(View.GONE);
                            } else {
                                holder.mint_text.setVisibility(View.VISIBLE);
                            }

                            // Shows the multi-image marker when the mint carries more than one
                            // image list entry; an empty list hides it.
                            if (mint_list.get(holder.getAdapterPosition()).getMultiImagesList().size() > 0) {
                                holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageMultiImageMint.setVisibility(View.GONE);
                            }

                        } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
                            holder.mintImage.setBackgroundResource(bg_color);
                            holder.play_btn_mp4.setVisibility(View.VISIBLE);
                            holder.mintImage.getLayoutParams().height = videoHight;
                            holder.mintImage.requestLayout();
                            CommanFun.imageLoader(mint_list.get(holder.getAdapterPosition()).getMint_img(), mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);

                            if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                                holder.mint_text.setVisibility(View.GONE);
                            } else {
                                holder.mint_text.setVisibility(View.VISIBLE);
                            }
                            holder.imageMultiImageMint.setVisibility(View.GONE);
                        } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {
                            holder.mintImage.setBackgroundResource(bg_color);

                            holder.mintImage.getLayoutParams().height = videoHight;
                            holder.mintImage.requestLayout();

                            if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                                String imageUrl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                                String thumbImageUrl = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();

                                // Same cap as for photos, but divided by 2.0. 5000 dp at density
                                // 2.0 gives 5000 px.
                                if (height > 5000) {
                                    int gv_img_h = 350;
                                    Uri lowResUri = Uri.parse(thumbImageUrl);

                                    float img_height_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics());
                                    float img_height_dp2 = img_height_dp / 2.0f;

                                    holder.mintImage.getLayoutParams().height = (int) img_height_dp2;
                                    holder.mintImage.requestLayout();

                                    ImageRequest requestlr = ImageRequestBuilder.newBuilderWithSource(lowResUri).setResizeOptions(new ResizeOptions(gv_img_h, (int) img_height_dp2)).build();

                                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                            .setAutoPlayAnimations(true).setImageRequest(requestlr)
                                            .setOldController(holder.mintImage.getController()).build();
                                    holder.mintImage.setController(controller);
                                } else {
                                    // Divides by 2.0 rather than the 2.3 used for photos. For
                                    // example, org_height 900 at density 2.0 gives 1800 / 2.0 =
                                    // 900 px.
                                    float img_height_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, org_height, mContext.getResources().getDisplayMetrics());
                                    float img_height_dp2 = img_height_dp / 2.0f;

                                    holder.mintImage.getLayoutParams().height = (int) img_height_dp2;
                                    holder.mintImage.requestLayout();
                                    CommanFun.imageLoader(imageUrl, thumbImageUrl, holder.mintImage);
                                }
                            } else {
                                // Any first media type other than "image" keeps the video height
                                // and loads mint_img for both requests.
                                CommanFun.imageLoader(mint_list.get(holder.getAdapterPosition()).getMint_img(), mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);
                            }


                            if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                                holder.mint_text.setVisibility(View.GONE);
                            } else {
                                holder.mint_text.setVisibility(View.VISIBLE);
                            }

                            holder.imageMultiImageMint.setVisibility(View.GONE);

                            // The play button appears only for a first media of "video". Other
                            // values leave the hidden state set earlier in the bind.
                            if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                                holder.play_btn_mp4.setVisibility(View.GONE);
                            } else if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("video")) {
                                holder.play_btn_mp4.setVisibility(View.VISIBLE);
                            }

                            // The marker depends on the multimedia list and overrides the hide
                            // just above it.
                            if (mint_list.get(holder.getAdapterPosition()).getMultiMediaMintsList().size() > 0) {
                                holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                            } else {
                                holder.imageMultiImageMint.setVisibility(View.GONE);
                            }

                        } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")) {
                            holder.mintImage.setBackgroundResource(bg_color);
                            holder.play_btn_mp4.setVisibility(View.VISIBLE);
                            holder.mintImage.getLayoutParams().height = videoHight;
                            holder.mintImage.requestLayout();
                            CommanFun.imageLoader(mint_list.get(holder.getAdapterPosition()).getMint_img(), mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);
                            if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                                holder.mint_text.setVisibility(View.GONE);
                            } else {
                                holder.mint_text.setVisibility(View.VISIBLE);
                            }
                            holder.imageMultiImageMint.setVisibility(View.GONE);
                        } else {
                            holder.imageMultiImageMint.setVisibility(View.GONE);
                        }

                        // Loads the poster's picture only when the URL contains ".jpg" or ".png".
                        // Any other value, including a URL without those extensions, shows the
                        // default profile drawable.
                        if ((mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".jpg")) || (mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".png"))) {
                            String poster_img = mint_list.get(holder.getAdapterPosition()).getMint_user_img().replace("\\", "");
                            Uri lowResUri = Uri.parse(poster_img);
                            Uri highResUri = Uri.parse(poster_img);
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                    .setImageRequest(ImageRequest.fromUri(highResUri))
                                    .setOldController(holder.mintUserImage.getController()).build();
                            holder.mintUserImage.setController(controller);
                        } else {
                            holder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
                        }

                        // Mints by the stored user are labelled "You " whether they were posted or
                        // edited. Other mints show the poster's name, in the same bold font either
                        // way.
                        if (mint_list.get(holder.getAdapterPosition()).getUser_id().equalsIgnoreCase(prefs.getString("user_id", ""))) {
                            if (mint_list.get(holder.getAdapterPosition()).getMint_feed_posted_edited_text().equalsIgnoreCase("posted")) {
                                holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mContext));
                                holder.mintPosted_by.setText("You ");
                            } else {
                                holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mContext));
                                holder.mintPosted_by.setText("You ");
                            }
                        } else {
                            holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(mContext));
                            holder.mintPosted_by.setText(mint_list.get(holder.getAdapterPosition()).getMint_user_name());
                        }
                        holder.mintPosted_time.setText(mint_list.get(holder.getAdapterPosition()).getMint_post_time());

                        // Only the string "0" counts as not high-fived. Any other value, null
                        // included, since the constant is the receiver, shows the orange icon and
                        // highlighted count.
                        if ("0".equalsIgnoreCase(mint_list.get(holder.getAdapterPosition()).getIs_user_liked())) {
                            holder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
                            CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.hive_count_txt);
                        } else {
                            holder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
                            CommonStyle.HighLightColor(mContext, holder.hive_count_txt);
                        }

                        if (mint_list.get(holder.getAdapterPosition()).isCommented()) {
                            holder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
                            CommonStyle.HighLightColor(mContext, holder.complimint_count);
                        } else {
                            holder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
                            CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.complimint_count);
                        }

                        // Accepts "1" or "yes" in any case as reminted by the current user. This
                        // replaces the icon and colour chosen from the remint status earlier in
                        // the bind.
                        if (mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("1") || mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("yes")) {
                            holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                            CommonStyle.HighLightColor(mContext, holder.remint_count);
                        } else {
                            holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                            CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                        }

                        holder.hive_count_txt.setText(mint_list.get(holder.getAdapterPosition()).getMint_like_count());
                        // The empty-string prefix turns the comment count into text whatever type
                        // the getter returns. The other two counts are passed to setText as they
                        // are.
                        holder.complimint_count.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_comment_count());
                        holder.remint_count.setText(mint_list.get(holder.getAdapterPosition()).getMint_remint_count());

                        // High-five tap: with no connection an alert is shown. Otherwise the
                        // button spins once about its Y axis for 500 ms, and the request is sent
                        // after the same 500 ms delay so it follows the animation.
                        holder.hifi_panel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!Data1.Internetcheck((Activity) mContext)) {
                                    Data1.getAlertDialog(mContext);
                                } else {
                                    ObjectAnimator animationY = ObjectAnimator.ofFloat(viewHolder.itemView.findViewById(R.id.hive_button), "RotationY", 0f, 360f);
                                    animationY.setDuration(500L);
                                    animationY.start();
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                // Re-reads the position when the delayed action runs
                                                // instead of using pos. A row moved or removed
                                                // during the 500 ms is then either targeted
                                                // correctly or skipped.
                                                int p = holder.getAdapterPosition();
                                                if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
                                                ComanMethods.hiFiveMint(mint_list, p, mContext, mintType, mint_list.get(p).getMint_user_name(), mint_list.get(p).getCategory_type(), mint_list.get(p).getFeed_id(), holder.hive_button, holder.hive_count_txt);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }, 500);
                                }
                            }
                        });
                        // Long-press opens the list of users who high-fived the mint, only when
                        // the network check passes and the like count is not "0". Returning true
                        // consumes the gesture, so the tap handler does not also run.
                        holder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
                            @Override
                            public boolean onLongClick(View v) {

                                if (AppCommon.isNetworkAvailable((Activity) mContext)) {
                                    String feedId = mint_list.get(pos).getFeed_id();
                                    if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
                                        HighFivePopUp.HighFivePopUp(((Activity) mContext), feedId, prefs.getString("accesstoken", ""), "Trending Mints", mintType, mint_list, pos, holder.hive_count_txt, false);
                                    }
                                }
                                return true;
                            }
                        });

                        // Opens the remint flow unless the static ComanMethods.isOpenRemint flag
                        // shows one is already open.
                        holder.remint_button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!ComanMethods.isOpenRemint)
                                    ComanMethods.gotoRemint((Activity) mContext, mint_list, pos);
                            }
                        });

                        holder.btn_compli.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The static flag is set before the network check so a second
                                // quick tap is ignored. It is cleared here only when the device is
                                // offline; when the popup opens, it stays set.
                                if (!ComplimintPopup.isComplimintOpen) {
                                    ComplimintPopup.isComplimintOpen = true;
                                    if (!Data1.Internetcheck((Activity) mContext)) {
                                        Data1.getAlertDialog((Activity) mContext);
                                        ComplimintPopup.isComplimintOpen = false;
                                    } else {

                                        ComplimintPopup newFragment = ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(), mint_list.get(pos).getFeed_type(), pos, mintType, mint_list, "", holder.btn_compli, holder.complimint_count, null, null);
                                        // Adds the complimint popup over the activity's framMain
                                        // container with a back-stack entry, so Back removes it.
                                        // commitAllowingStateLoss avoids an exception if the
                                        // activity has already saved its state.
                                        FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                        fragmentTransaction.add(R.id.framMain, newFragment, "complimint");
                                        fragmentTransaction.addToBackStack("complimint");
                                        fragmentTransaction.commitAllowingStateLoss();
                                    }
                                }
                            }
                        });

                        // Play button and media image both open the mint detail for pos through
                        // the same shared debounce as the remint block.
                        holder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!detailClicked) {
                                    detailClicked = true;
                                    ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos, null);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            detailClicked = false;
                                        }
                                    }, 3000);
                                }

                            }
                        });


                        holder.mintImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!detailClicked) {
                                    detailClicked = true;
                                    ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos, null);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            detailClicked = false;
                                        }
                                    }, 3000);
                                }
                            }
                        });


                        // The reminter's name and picture open the reminter's profile. The
                        // poster's picture and name, further down, open the original author's
                        // profile.
                        holder.reminted_by.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Leading and trailing spaces are trimmed from the id before
                                // navigation.
                                String userId = mint_list.get(pos).getRe_user_id().trim();
                                gotoUserPofile(userId);
                            }
                        });

                        holder.remint_User_img.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String userId = mint_list.get(pos).getRe_user_id().trim();
                                gotoUserPofile(userId);
                            }
                        });

                        holder.mintUserImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String userId = mint_list.get(pos).getUser_id().trim();
                                gotoUserPofile(userId);
                            }
                        });

                        holder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String userId = mint_list.get(pos).getUser_id().trim();
                                gotoUserPofile(userId);
                            }
                        });

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the profile for userId unless another profile tap happened within the last 3000 ms
     * anywhere in the list. The flag is cleared by a Handler created on the tapping thread.
     */
    private void gotoUserPofile(String userId) {
        if (!profClicked) {
            profClicked = true;
            ComanMethods.gotoProfile(userId, mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    profClicked = false;
                }
            }, 3000);
        }
    }


    @Override
    public int getItemCount() {
        // Counts null footer entries as well, since each of them occupies a row.
        return mint_list.size();
    }


    @Override
    public void response(String classname, String result, int frstLstVsble) {

    }


    /**
     * Row holder for a mint. Fonts and styles are applied once here, when the holder is created,
     * not on each bind, with the context the row was inflated with.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageButton play_btn_mp4;
        private RelativeLayout ora_bord_rela;
        TextView mint_text, remint_desc;
        ImageView hive_button;
        ImageView btn_compli;
        ImageView remint_button;
        public TextView mintPosted_by;
        public TextView mintPosted_time;
        public TextView remint_txt;
        public TextView reminted_by;
        public TextView remint_time;
        public TextView hive_count_txt;
        public TextView complimint_count;
        public TextView remint_count;
        SimpleDraweeView mintUserImage;
        SimpleDraweeView mintImage;
        SimpleDraweeView remint_User_img;

        LinearLayout hifi_panel;
        LinearLayout complimints_panel;
        LinearLayout remint_panel;
        RelativeLayout relLayoutImage;

        ImageView imageMultiImageMint;

        public TextView live_txt;

        LinearLayout mint_day_linear;
        public TextView mint_day_txt;
        RelativeLayout remint_layout;

        /**
         * Looks every child up by id once. reminted_by is the remint_static_txt view, which
         * onBindViewHolder fills with the reminter's name, and remint_txt is the remint_username
         * view.
         */
        public ViewHolder(View v) {
            super(v);

            ora_bord_rela = (RelativeLayout) v.findViewById(R.id.ora_bord_rela);
            remint_txt = (TextView) v.findViewById(R.id.remint_username);
            reminted_by = (TextView) v.findViewById(R.id.remint_static_txt);
            remint_time = (TextView) v.findViewById(R.id.remint_time);
            mintPosted_by = (TextView) v.findViewById(R.id.posting_details);
            mintPosted_time = (TextView) v.findViewById(R.id.posted_time_txt);
            hive_count_txt = (TextView) v.findViewById(R.id.hive_count_txt);
            complimint_count = (TextView) v.findViewById(R.id.compli_text);
            remint_count = (TextView) v.findViewById(R.id.remint_count_txt);
            remint_desc = (TextView) v.findViewById(R.id.remint_desc);
            mint_text = (TextView) v.findViewById(R.id.mint_text);
            remint_User_img = (SimpleDraweeView) v.findViewById(R.id.remint_img);
            hive_button = (ImageView) v.findViewById(R.id.hive_button);
            btn_compli = (ImageView) v.findViewById(R.id.btn_compli);
            remint_button = (ImageView) v.findViewById(R.id.remint_button);
            remint_layout = (RelativeLayout) v.findViewById(R.id.remint_layout);
            relLayoutImage = (RelativeLayout) v.findViewById(R.id.relLayoutImage);
            mintImage = (SimpleDraweeView) v.findViewById(R.id.imgViewmint);
            mintUserImage = (SimpleDraweeView) v.findViewById(R.id.poster_image1);
            play_btn_mp4 = (ImageButton) v.findViewById(R.id.play_btn_mp4);
            hifi_panel = (LinearLayout) v.findViewById(R.id.hifi_panel);
            complimints_panel = (LinearLayout) v.findViewById(R.id.complimints_panel);
            remint_panel = (LinearLayout) v.findViewById(R.id.remint_panel);
            imageMultiImageMint = (ImageView) v.findViewById(R.id.imageMultiImageMint);

            live_txt = (TextView) v.findViewById(R.id.live_txt);

            mint_day_linear = (LinearLayout) v.findViewById(R.id.mint_day_linear);
            mint_day_txt = (TextView) v.findViewById(R.id.mint_day_txt);

            // Uses the inflated view's context, since the static holder has no reference to the
            // adapter.
            Context mContext = v.getContext();
            CommonStyle.getDoubleMintStyle(mContext, mint_text, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count);

            remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        }
    }

    /**
     * Holds a header card with a horizontally scrolling list of trending showrooms and its titles.
     * Its layout manager and fonts are set once at construction.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {
        RecyclerView trending_showrooms;
        TextView trending_showroom_text;
        TextView no_trending_showroom_text;
        TextView trending_mints_text;
        CardView trendshow_lay;

        public HeaderHolder(View v) {
            super(v);
            trendshow_lay = (CardView) v.findViewById(R.id.trendshow_lay);
            trending_showrooms = (RecyclerView) v.findViewById(R.id.trending_showrooms);
            trending_showroom_text = (TextView) v.findViewById(R.id.trending_showroom_text);
            no_trending_showroom_text = (TextView) v.findViewById(R.id.no_trending_showroom_text);
            trending_mints_text = (TextView) v.findViewById(R.id.trending_mints_text);
            Context mContext = v.getContext();
            // Horizontal orientation, with the final false keeping items in normal, not reversed,
            // order.
            WrapContentLinearLayoutManager horizontalLayoutManagaer = new WrapContentLinearLayoutManager(mContext, WrapContentLinearLayoutManager.HORIZONTAL, false);
            trending_showrooms.setLayoutManager(horizontalLayoutManagaer);
            Typeface light = Common_fonts.getGothamBook(mContext);
            trending_showroom_text.setTypeface(light);
            trending_mints_text.setTypeface(light);
        }
    }

    /**
     * Wraps the footer row inflated for null entries. Its constructor only passes the view to the
     * base holder.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }
}
