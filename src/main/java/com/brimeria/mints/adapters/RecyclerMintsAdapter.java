/*
 * Binds a list of mint feed items to rows of a RecyclerView. Each bound row gets its text, its
 * author and remint details, its media preview and its counts, and the flags on each item decide
 * which views are shown. Click listeners read the row's current adapter position and hand the item
 * to shared helpers: profile opening, high-five, remint and the complimint popup fragment. The
 * list, the preferences and the click guards live in static fields, so every instance of this
 * adapter sees the same values. Image, play-button and video taps pop the fragment back stack and
 * report the position through ScrollPos.
 */
package com.brimeria.mints.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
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
import com.brimeria.interfaces.ScrollPos;
import com.brimeria.mints.DoubleColumnMintsList;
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
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

/**
 * Each position gets its own view type, and every row is built from one layout, row4myshowmints.
 * The adapter also registers itself as a MintShowResponseHandler.
 */
public class RecyclerMintsAdapter extends RecyclerView.Adapter implements MintShowResponseHandler {
    /**
     * Because the flag is static, one tap blocks profile opens from every instance until
     * gotoUserPofile clears it 3000 ms later.
     */
    static boolean profClicked; // for avoiding double clicks
    private Context mContext;
    /**
     * Static and set again by each constructor call. onBindViewHolder reads "user_id" from it to
     * tell the user's own mints apart, and the long-press handler reads "accesstoken" from it.
     */
    public static SharedPreferences prefs;
    /**
     * Every position used by binding, by getItemCount and by the click handlers indexes into this
     * list. So changes to the list must reach the adapter through the usual notify calls before
     * the row positions match again.
     */
    public static ArrayList<Detailed_Mint_list> mint_list;
    public boolean flag = true;
    /**
     * Holds the placeholder drawables declared in R.array.random_images. randomImageIds holds
     * their resource ids, and binding picks one of them at random as each media view's background.
     */
    final TypedArray testArrayIcon;
    private final int[] randomImageIds;
    /**
     * Re-seeded per adapter. It only chooses which placeholder background a row shows, so repeated
     * binds of one row can show different colors.
     */
    Random randomColor;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    MyUtils myUtils;
    MixPanelEvents event;
    FragmentManager supportFragmentManager;
    /**
     * Receives the position of a tapped row right after the back stack is popped, so the caller
     * can scroll to that item.
     */
    ScrollPos scrollPos;
    private String mintType;
    private DoubleColumnMintsList doubleMintFragment;
    /**
     * Pixel height for video, multimedia and embed previews, converted once from
     * AppCommon.videoHeight in dp. For example, 200 dp at density 3 gives 600 px.
     */
    private int videoHight;
    /**
     * Instance fields that each bind overwrites before use. They carry no state from one row to
     * the next.
     */
    private Uri lowResUri, highResUri;


    /**
     * Keeps the caller's list, fragment manager and scroll callback, and resolves resources that
     * depend on the screen. It also records whether a find-friend prompt should be displayed,
     * based on how often the home screen has been visited.
     */
    public RecyclerMintsAdapter(Context mContext, ArrayList<Detailed_Mint_list> mint_list, String mintType, DoubleColumnMintsList doubleMintFragment, FragmentManager supportFragmentManager, ScrollPos scrollPos) {
        // mint_list is static. Constructing another adapter replaces it for every existing
        // instance.
        this.mContext = mContext;
        this.mint_list = mint_list;
        this.mintType = mintType;
        this.doubleMintFragment = doubleMintFragment;
        this.supportFragmentManager = supportFragmentManager;

        this.scrollPos = scrollPos;
        // The typed array is read into plain resource ids once, so binding can pick a placeholder
        // without touching resources again.
        testArrayIcon = mContext.getResources().obtainTypedArray(R.array.random_images);
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);
        randomColor = new Random();
        videoHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight, this.mContext.getResources().getDisplayMetrics());

        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        // A visit count of 4 stores "Yes". A count of 5 or more stores "No".
        if (SharedPreferencesData.getHomeVisitCount(mContext) >= 5) {
            SharedPreferencesData.setDisplayFindFriend(mContext, "No");
        } else {
            SharedPreferencesData.setDisplayFindFriend(mContext, "Yes");
        }
        myUtils = new MyUtils();
    }

    /**
     * Ignores viewType and always inflates the same row layout. The view type only keeps holders
     * from being shared across positions.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v1 = LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false);

        final ViewHolder holder = new ViewHolder(v1);
        return holder;
    }

    /**
     * Fills one row from the item at the holder's adapter position and then attaches its click
     * listeners. Any exception thrown while binding is caught below and printed, which leaves the
     * row bound only up to the point of failure.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // The holder's live position is used instead of the position parameter. A position of
            // NO_POSITION (-1), or one past the end of the list, skips binding entirely.
            int pos = viewHolder.getAdapterPosition();
            if (pos >= 0 && pos < mint_list.size()) {
                final ViewHolder holder = (ViewHolder) viewHolder;

                // nextInt(11) yields an index from 0 to 10, so random_images needs at least 11
                // entries. With fewer entries, the out-of-range index is caught by the outer catch
                // and the row is not bound.
                final int random_no = randomImageIds[randomColor.nextInt(11)];
                String mintHtmlTag = mint_list.get(holder.getAdapterPosition()).getMint_txt();
                ArrayList<UserProfileInformation> userProfiles = mint_list.get(holder.getAdapterPosition()).getUsersProfiles();
                final ArrayList<star_showrooms> showrooms = mint_list.get(holder.getAdapterPosition()).getStar_showrooms();
                // Passes the mint text with its tagged user profiles and showrooms to MyUtils,
                // which fills mint_text. The position, the mint type and the fragment manager go
                // along with them.
                myUtils.setTextRedirectionNew(holder.mint_text, mintHtmlTag, (Activity) mContext, userProfiles, showrooms, holder.getAdapterPosition(), mintType, "", null, supportFragmentManager, scrollPos);

                // Holds 3 dp in pixels. For example, density 3 gives 9 px, which becomes the
                // border padding around a pinned mint.
                int sixtyFourDP = (int) (3 * mContext.getResources().getDisplayMetrics().density);

                // Pin value 1 shows the mint-of-the-day strip with padding. Values 2 and any
                // others hide the strip and clear the padding, so a recycled row never keeps an
                // earlier pinned look.
                if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 1) {
                    holder.mint_day_linear.setVisibility(View.VISIBLE);
                    holder.ora_bord_rela.setPadding(sixtyFourDP, sixtyFourDP, sixtyFourDP, sixtyFourDP);
                } else if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 2) {
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                } else {
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                }

                // Reminted items show who reminted the mint, when, and with what message. Other
                // items hide the whole remint block.
                if (mint_list.get(holder.getAdapterPosition()).isRemint()) {
                    holder.remint_layout.setVisibility(View.VISIBLE);
                    ArrayList<RemintInformation> listRemintInformations = mint_list.get(holder.getAdapterPosition()).getRemintInformations();
                    final ArrayList<star_showrooms> showroos = mint_list.get(holder.getAdapterPosition()).getRemintShowroos();

                    myUtils.setTextWithColorRemintNew(holder.remint_desc, mint_list.get(holder.getAdapterPosition()).getRe_message(), (Activity) mContext, listRemintInformations, showroos, holder.getAdapterPosition(), mintType, "", null, supportFragmentManager, scrollPos);
                    holder.reminted_by.setText(mint_list.get(holder.getAdapterPosition()).getRe_name());
                    holder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

                    holder.remint_time.setText(mint_list.get(holder.getAdapterPosition()).getRe_posted_time());
                    // The avatar is only loaded when the remint image string is non-empty.
                    // Otherwise the view keeps whatever controller it already had.
                    if ((mint_list.get(holder.getAdapterPosition()).getRe_userimg().length()) > 0) {
                        // Strips every backslash from the stored path, so "a\/b.jpg" becomes
                        // "a/b.jpg" before it is parsed as a Uri.
                        String userImg = (mint_list.get(holder.getAdapterPosition()).getRe_userimg().replace("\\", ""));
                        final Uri loresuriRemint = Uri.parse(userImg);
                        final Uri uriRemint = Uri.parse(userImg);
                        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(loresuriRemint))
                                .setImageRequest(ImageRequest.fromUri(uriRemint))
                                .setOldController(holder.remint_User_img.getController())
                                .build();
                        holder.remint_User_img.setController(controller);

                    }
                    // Tapping the remint block pops the current fragment and reports this row's
                    // position, so the previous list can scroll to it.
                    holder.remint_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            supportFragmentManager.popBackStack();
                            scrollPos.ScrollPos(holder.getAdapterPosition());
                        }
                    });


                } else {
                    holder.remint_layout.setVisibility(View.GONE);
                }

                // Remint button state
                if (RemintStatus.highlighted_status(mContext, mint_list.get(holder.getAdapterPosition()).getRe_icon_active())) {
                    // highlighted_status decides from the item's re_icon_active value. The later
                    // check on is_user_riminted sets the same icon and color again, so that later
                    // check decides what the row finally shows.
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, holder.remint_count);
                } else {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                }

                // Blank or whitespace-only text hides the text view. The media branches below
                // repeat this check for their own types.
                if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                    holder.mint_text.setVisibility(View.GONE);
                } else {
                    holder.mint_text.setVisibility(View.VISIBLE);
                }
                // When width and height are both null, or one of the three values is missing or
                // not numeric, height and tempheight fall back to 350. Text mints skip the parse
                // and keep all three at 0.
                int width = 0;
                int height = 0;
                int tempheight = 0;

                // Only when both width and height are null does the row use the 350 default
                // without parsing. If just one of them is null, parseInt throws and the catch
                // applies the same default.
                if (mint_list.get(holder.getAdapterPosition()).getWidth() == null && mint_list.get(holder.getAdapterPosition()).getHeight() == null) {
                    height = 350;
                    tempheight = height;
                } else {
                    // Text mints skip parsing, so width, height and tempheight stay 0 for them.
                    if (!(mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text"))) {
                        try {
                            width = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getWidth());
                            height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getHeight());
                            tempheight = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getOrg_heightt());
                        } catch (NumberFormatException e) {
                            height = 350;
                            tempheight = height;
                        }
                        // Keeps tempheight at or below height. For example, height "800" with org
                        // height "1200" leaves tempheight at 800, and org height "500" keeps 500.
                        if (tempheight >= height) {
                            tempheight = height;
                        }
                    }
                }

                // Reset first, so a recycled row only shows the play button when a media branch
                // below turns it on.
                holder.play_btn_mp4.setVisibility(View.GONE);

                // Feed type "1" hides the main image. Any other feed type makes it visible before
                // the media branches load it.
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

                // Photo rows show a random placeholder background while Fresco loads mint_img as
                // the low-resolution image and the 240 thumbnail as the final image.
                if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo")) {
                    holder.mintImage.setImageDrawable(null);
                    holder.mintImage.setBackgroundResource(random_no);
                    lowResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getMint_img());
                    highResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240());
                    // Heights over 5000 are capped at the 5000 dp size. For example, at density 2
                    // that is 10000 px / 2.3, or 4347 px. Only the thumbnail is loaded, decoded
                    // with ResizeOptions to 350 by that height.
                    if (height > 5000) {
                        float _22DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics());
                        // Dividing by 2.3 shrinks the preview for the two-column layout. For
                        // example, a tempheight of 460 at density 2 gives 920 / 2.3, or 400 px.
                        int height_being_set = (int) (_22DP / 2.3F);
                        holder.mintImage.getLayoutParams().height = height_being_set;
                        holder.mintImage.requestLayout();
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(highResUri).setResizeOptions(new ResizeOptions(350, height_being_set)).build();
                        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setImageRequest(request)
                                .setOldController(holder.mintImage.getController())
                                .build();
                        holder.mintImage.setController(controller);
                    } else {
                        // Below the cap, the preview height comes from tempheight, so an item
                        // whose original height is smaller than its listed height gets the shorter
                        // preview.
                        float _22DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tempheight, mContext.getResources().getDisplayMetrics());
                        int height_being_set = (int) (_22DP / 2.3F);
                        holder.mintImage.getLayoutParams().height = height_being_set;
                        holder.mintImage.requestLayout();
                        final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                .setImageRequest(ImageRequest.fromUri(highResUri))
                                .setOldController(holder.mintImage.getController())
                                .build();
                        holder.mintImage.setController(controller);
                    }
                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }

                    // The multi-image badge appears only when the photo item carries extra images
                    // in its multi-image list.
                    if (mint_list.get(holder.getAdapterPosition()).getMultiImagesList().size() > 0) {
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
                    holder.mintImage.setImageDrawable(null);
                    // The play button is shown only when the video status equals "approved",
                    // ignoring case.
                    if (mint_list.get(holder.getAdapterPosition()).getVideo_status().equalsIgnoreCase("approved")) {
                        holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    } else {
                        holder.play_btn_mp4.setVisibility(View.GONE);
                    }

                    holder.mintImage.setBackgroundResource(random_no);
                    // Video previews use the fixed videoHight, not the parsed item dimensions.
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();
                    lowResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getMint_img());
                    highResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getImagemedium());

                    final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(holder.mintImage.getController())
                            .build();
                    holder.mintImage.setController(controller);
                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {

                    holder.mintImage.setBackgroundResource(random_no);
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();
                    // Multimedia rows take their look from their first media entry. An image first
                    // gets the photo sizing, while any other first type loads mint_img into the
                    // view at the fixed video height.
                    if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        String loResUrl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        String highResUrl = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();
                        // Same 5000 cap as in the photo case, but divided by 2 instead of 2.3. For
                        // example, at density 2 that gives 5000 px.
                        if (height > 5000) {
                            highResUri = Uri.parse(highResUrl);
                            float _22DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics());
                            int height_being_set = (int) (_22DP / 2);
                            holder.mintImage.getLayoutParams().height = height_being_set;
                            holder.mintImage.requestLayout();
                            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(highResUri).setResizeOptions(new ResizeOptions(350, height_being_set)).build();
                            final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setAutoPlayAnimations(true)
                                    .setImageRequest(request)
                                    .setOldController(holder.mintImage.getController())
                                    .build();
                            holder.mintImage.setController(controller);
                        } else {
                            float _22DP = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, tempheight, mContext.getResources().getDisplayMetrics());
                            int height_being_set = (int) (_22DP / 2);
                            holder.mintImage.getLayoutParams().height = height_being_set;
                            holder.mintImage.requestLayout();
                            // Loading below the cap is handed to CommanFun.imageLoader with the
                            // low-resolution URL first and the high-resolution one second.
                            CommanFun.imageLoader(loResUrl, highResUrl, holder.mintImage);
                        }
                    } else {
                        // The same mint_img URL is passed for both resolutions here.
                        String hiUrl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        String loURl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        CommanFun.imageLoader(hiUrl, loURl, holder.mintImage);
                    }


                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                    // The play button is turned on only for a first type of "video". A first type
                    // of "image" hides it, and any other type keeps the GONE set earlier in the
                    // bind.
                    if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        holder.play_btn_mp4.setVisibility(View.GONE);
                    } else if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("video")) {
                        holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    }
                    // This sets the multi badge again after the line above hid it. So the badge
                    // ends up visible exactly when the multimedia list is non-empty.
                    if (mint_list.get(holder.getAdapterPosition()).getMultiMediaMintsList().size() > 0) {
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")) {
                    holder.mintImage.setImageDrawable(null);
                    holder.mintImage.setBackgroundResource(random_no);
                    // Embedded media always shows the play button, whatever its status.
                    holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();
                    lowResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getMint_img());
                    highResUri = Uri.parse(mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240());

                    final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(holder.mintImage.getController())
                            .build();
                    holder.mintImage.setController(controller);

                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                }else {
                    holder.mintImage.setVisibility(View.GONE);
                    holder.play_btn_mp4.setVisibility(View.GONE);
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                }

                // The poster avatar is loaded only when its path contains ".jpg" or ".png". Any
                // other value shows the default profile picture, which also clears an avatar left
                // by recycling.
                if (mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".jpg") || mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".png")) {
                    String userImg = mint_list.get(holder.getAdapterPosition()).getMint_user_img();
                    userImg = userImg.replace("\\", "");
                    lowResUri = Uri.parse(userImg);
                    highResUri = Uri.parse(userImg);
                    final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(holder.mintUserImage.getController())
                            .build();
                    holder.mintUserImage.setController(controller);
                } else {
                    holder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
                }


                // When the poster's id matches the stored "user_id", the row shows "You ". Both
                // the posted and the edited cases set the same text and font.
                if (mint_list.get(holder.getAdapterPosition()).getUser_id().equalsIgnoreCase(prefs.getString("user_id", ""))) {
                    if (mint_list.get(holder.getAdapterPosition()).getMint_feed_posted_edited_text().equalsIgnoreCase("posted")) {
                        holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        holder.mintPosted_by.setText("You ");
                    } else {
                        holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        holder.mintPosted_by.setText("You ");
                    }
                } else {
                    holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                    holder.mintPosted_by.setText(mint_list.get(holder.getAdapterPosition()).getMint_user_name());
                }
                holder.mintPosted_time.setText(mint_list.get(holder.getAdapterPosition()).getMint_post_time());
                // A like flag of exactly "0" shows the gray high-five. Any other value, including
                // an unexpected one, shows the orange icon and highlighted count.
                if ("0".equalsIgnoreCase(mint_list.get(holder.getAdapterPosition()).getIs_user_liked())) {
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.hive_count_txt);

                } else {
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
                    CommonStyle.HighLightColor(mContext, holder.hive_count_txt);
                }

                // The complimint icon and count color follow the item's commented flag.
                if (mint_list.get(holder.getAdapterPosition()).isCommented()) {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
                    CommonStyle.HighLightColor(mContext, holder.complimint_count);
                } else {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.complimint_count);
                }


                // For the "My First Mint" category, the remint button and count become INVISIBLE
                // rather than GONE, so they keep their space in the row while the category label
                // and divider appear.
                if (mint_list.get(pos).getCategory_type().equalsIgnoreCase("My First Mint")) {
                    holder.remint_button.setVisibility(View.INVISIBLE);
                    holder.remint_count.setVisibility(View.INVISIBLE);
                    holder.mintcategory.setVisibility(View.VISIBLE);
                    holder.textdividercat.setVisibility(View.VISIBLE);
                } else {
                    holder.remint_button.setVisibility(View.VISIBLE);
                    holder.remint_count.setVisibility(View.VISIBLE);
                    holder.mintcategory.setVisibility(View.GONE);
                    holder.textdividercat.setVisibility(View.GONE);
                }

                // Treats "1" or "yes" (any case) as reminted by the current user. Any other value
                // shows the gray icon.
                if (mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("1") || mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("yes")) {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, holder.remint_count);
                } else {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                }


                // Counts are shown as given. The comment count is concatenated with an empty
                // string so that a numeric value still reaches setText as text.
                holder.hive_count_txt.setText(mint_list.get(holder.getAdapterPosition()).getMint_like_count());

                holder.complimint_count.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_comment_count());
                holder.remint_count.setText(mint_list.get(holder.getAdapterPosition()).getMint_remint_count());

                // A tap with no connection shows the alert dialog and does nothing else. Otherwise
                // the hive button spins for 500 ms before the high-five is sent.
                holder.hifi_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (!Data1.Internetcheck(((Activity) mContext))) {
                            Data1.getAlertDialog(mContext);
                        } else {
                            // The hive button is looked up again through viewHolder.itemView,
                            // which resolves to the same view the holder keeps in hive_button.
                            ObjectAnimator.ofFloat((ImageView) viewHolder.itemView.findViewById(R.id.hive_button), "RotationY", 0f, 360f).setDuration(500).start();
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // pos is read when the handler runs, so this acts on the
                                    // item this row shows at that time. The 500 ms delay
                                    // matches the spin animation, so the update follows the spin.
                                    int pos = holder.getAdapterPosition();
                                    if (pos == RecyclerView.NO_POSITION) {
                                        return;
                                    }
                                    ComanMethods.hiFiveMint(mint_list, pos, mContext, mintType, mint_list.get(pos).getMint_user_name(), mint_list.get(pos).getCategory_type(), mint_list.get(pos).getFeed_id(), holder.hive_button, holder.hive_count_txt);
                                }
                            }, 500);

                        }
                    }

                });

                // A long press opens the list of who high-fived, but only with a network and only
                // when the like count is not "0".
                holder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return true;
                        }
                        if (AppCommon.isNetworkAvailable(((Activity) (mContext)))) {
                            String feed_id = mint_list.get(pos).getFeed_id();
                            if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0"))
                                HighFivePopUp.HighFivePopUp(((Activity) (mContext)), feed_id, prefs.getString("accesstoken", ""), "Home Mints", mintType, mint_list, pos, holder.hive_count_txt, false);

                        }

                        // Returning true consumes the long press, so releasing it does not also
                        // fire the tap handler and send a high-five.
                        return true;
                    }
                });


                // The shared isOpenRemint flag keeps a second tap from opening the remint screen
                // while one is already open.
                holder.remint_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        if (!ComanMethods.isOpenRemint) {
                            ComanMethods.gotoRemint(((Activity) mContext), mint_list, pos);
                        }
                    }
                });


                // Opens the complimint popup as a fragment that replaces framMain and can be left
                // with the back button.
                holder.btn_compli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The static flag is set before the network check, so further taps are
                        // ignored while it is true. In this handler it is cleared only on the
                        // no-network path and when opening the fragment throws.
                        if (!ComplimintPopup.isComplimintOpen) {

                            ComplimintPopup.isComplimintOpen = true;

                            if (!Data1.Internetcheck((Activity) mContext)) {
                                Data1.getAlertDialog((Activity) mContext);
                                ComplimintPopup.isComplimintOpen = false;
                            } else {
                                try {
                                    //opening Compli mint Popup Fragment
                                    ComplimintPopup complimintPopup = ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(), mint_list.get(pos).getFeed_type(), pos, mintType, mint_list, "", holder.btn_compli, holder.complimint_count, null, null);
                                    // Uses the activity's own fragment manager rather than
                                    // supportFragmentManager, so mContext must be an
                                    // AppCompatActivity. Otherwise the cast throws and the catch
                                    // clears the flag.
                                    FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                    fragmentTransaction.replace(R.id.framMain, complimintPopup, "complimint");
                                    fragmentTransaction.addToBackStack("complimint");
                                    // commitAllowingStateLoss lets the transaction go through even
                                    // after the activity has saved its state. In that case the
                                    // transaction can be lost if the state is later restored.
                                    fragmentTransaction.commitAllowingStateLoss();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                    ComplimintPopup.isComplimintOpen = false;
                                }


                            }
                        }
                    }
                });

                // The play button and the image both pop the current fragment and report the row
                // position, matching the remint block's tap.
                holder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        supportFragmentManager.popBackStack();
                        scrollPos.ScrollPos(holder.getAdapterPosition());
                    }
                });

                holder.mintImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        supportFragmentManager.popBackStack();
                        scrollPos.ScrollPos(holder.getAdapterPosition());
                    }
                });

                // The remint name and avatar open the reminting user's profile. The poster avatar
                // and name below open the original poster's profile.
                holder.reminted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String user_id = mint_list.get(pos).getRe_user_id().trim();
                        gotoUserPofile(user_id);
                    }
                });


                holder.remint_User_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String user_id = mint_list.get(pos).getRe_user_id().trim();
                        gotoUserPofile(user_id);
                    }
                });
                holder.mintUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String user_id = mint_list.get(pos).getUser_id().trim();
                        gotoUserPofile(user_id);
                    }
                });
                holder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        String user_id = mint_list.get(pos).getUser_id().trim();
                        gotoUserPofile(user_id);
                    }
                });
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a profile at most once per 3000 ms window. The static profClicked flag makes this
     * window shared by all adapter instances.
     */
    private void gotoUserPofile(String u_id) {
        if (!profClicked) {
            profClicked = true;
            ComanMethods.gotoProfile(u_id, mContext);
            // The Handler is created on the calling thread's looper, which for click callbacks is
            // the main thread.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    profClicked = false;
                }
            }, 3000);
        }
    }


    /**
     * Reads the static list, so it reports the size of whichever list the most recent constructor
     * stored.
     */
    @Override
    public int getItemCount() {
        return mint_list.size();
    }

    /**
     * Returning the position makes every row its own view type. Holders are then reused only for
     * the same position, at the cost of one holder per distinct position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * The response callback has an empty body, so any result delivered through it leaves the rows
     * unchanged.
     */
    @Override
    public void response(String result, String response, int requestType) {

    }

    /**
     * Inner, non-static class, so its constructor can read the adapter's mContext for styling and
     * fonts.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView remint_txt, reminted_by, remint_time, mintPosted_by, mintPosted_time, mintcategory, textdividercat;
        private TextView hive_count_txt, complimint_count, remint_count, remint_desc, mint_text;
        private RelativeLayout ora_bord_rela, remint_layout, relLayoutImage;
        private SimpleDraweeView mintImage, remint_User_img, mintUserImage;
        private ImageView hive_button, btn_compli, remint_button, imageMultiImageMint;
        private ImageButton play_btn_mp4;
        private LinearLayout hifi_panel, complimints_panel, remint_panel, mint_day_linear;
        private TextView live_txt, mint_day_txt;


        /**
         * Looks up each row view once by id, so binding can work on fields instead of repeated
         * findViewById calls.
         */
        public ViewHolder(View v_single) {
            super(v_single);

            ora_bord_rela = (RelativeLayout) v_single.findViewById(R.id.ora_bord_rela);
            remint_txt = (TextView) v_single.findViewById(R.id.remint_username);
            reminted_by = (TextView) v_single.findViewById(R.id.remint_static_txt);
            remint_time = (TextView) v_single.findViewById(R.id.remint_time);
            mintPosted_by = (TextView) v_single.findViewById(R.id.posting_details);
            mintPosted_time = (TextView) v_single.findViewById(R.id.posted_time_txt);
            mintcategory = (TextView) v_single.findViewById(R.id.mintcategory);
            textdividercat = (TextView) v_single.findViewById(R.id.textdividercat);
            hive_count_txt = (TextView) v_single.findViewById(R.id.hive_count_txt);
            complimint_count = (TextView) v_single.findViewById(R.id.compli_text);
            remint_count = (TextView) v_single.findViewById(R.id.remint_count_txt);
            remint_desc = (TextView) v_single.findViewById(R.id.remint_desc);
            mint_text = (TextView) v_single.findViewById(R.id.mint_text);
            remint_User_img = (SimpleDraweeView) v_single.findViewById(R.id.remint_img);
            hive_button = (ImageView) v_single.findViewById(R.id.hive_button);
            btn_compli = (ImageView) v_single.findViewById(R.id.btn_compli);
            remint_button = (ImageView) v_single.findViewById(R.id.remint_button);
            remint_layout = (RelativeLayout) v_single.findViewById(R.id.remint_layout);
            relLayoutImage = (RelativeLayout) v_single.findViewById(R.id.relLayoutImage);
            mintImage = (SimpleDraweeView) v_single.findViewById(R.id.imgViewmint);
            mintUserImage = (SimpleDraweeView) v_single.findViewById(R.id.poster_image1);
            play_btn_mp4 = (ImageButton) v_single.findViewById(R.id.play_btn_mp4);
            hifi_panel = (LinearLayout) v_single.findViewById(R.id.hifi_panel);
            complimints_panel = (LinearLayout) v_single.findViewById(R.id.complimints_panel);
            remint_panel = (LinearLayout) v_single.findViewById(R.id.remint_panel);
            imageMultiImageMint = (ImageView) v_single.findViewById(R.id.imageMultiImageMint);
            live_txt = (TextView) v_single.findViewById(R.id.live_txt);
            mint_day_linear = (LinearLayout) v_single.findViewById(R.id.mint_day_linear);
            mint_day_txt = (TextView) v_single.findViewById(R.id.mint_day_txt);

            // This styles the text views shared with the double-column layout, using the
            // adapter's mContext.
            CommonStyle.getDoubleMintStyle(mContext, mint_text, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count);

            // These four views get the 55 Roman font here because they fall outside the shared
            // double-column style applied above.
            remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        }
    }

}
