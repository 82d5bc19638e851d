/*
 * Binds a list of Detailed_Mint_list records into the rows of a RecyclerView on a profile screen.
 * onBindViewHolder reads each record at the holder's adapter position and sets the row's text,
 * counts, highlight colors and media views, sizing images from the record's media type and height
 * values. ViewHolder looks up and styles the row views once, when the row is created. Row taps
 * hand the shared list and a position to ComanMethods, HighFivePopUp and ComplimintPopup. Two
 * adapter-wide flags, detailClicked and profClicked, ignore repeat navigation taps for 3000 ms,
 * and binding a row near the end of the list calls the fragment's loadmore().
 */
package com.brimeria.profile_tab;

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
import com.facebook.drawee.interfaces.DraweeController;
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
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

/**
 * Adapter and response handler in one object; the constructor registers it as its own
 * responseHandler.
 */
public class ProfileMintsAdapter extends RecyclerView.Adapter<ProfileMintsAdapter.ViewHolder> implements MintShowResponseHandler {

    /**
     * The context this adapter was built with. Holders style themselves with the context of
     * their own item view, which is inflated from this context.
     */
    private Context mContext;
    /**
     * The caller's list itself, not a copy. The fragment, the popups and ComanMethods receive this
     * same reference, and every position used here indexes into it.
     */
    private ArrayList<Detailed_Mint_list> mint_list;
    /**
     * Forwarded unchanged to the text, navigation and popup helpers; the adapter itself never
     * branches on it.
     */
    private String mintType;
    /**
     * Video row height in pixels, computed once in the constructor from AppCommon.videoHeight
     * given in dp.
     */
    private int videoHight;
    /**
     * Kept open for the adapter's lifetime; the ids are copied out of it once, in the constructor.
     */
    final TypedArray testArrayIcon;
    /**
     * Background resource ids. Binding picks one of the first 11 entries at random, so the array
     * needs at least 11 of them or the bind throws and is caught.
     */
    private final int[] randomImageIds;
    /**
     * One Random is reused for every bind, so a recycled row may get a different background each
     * time it is bound.
     */
    Random randomColor;

    /**
     * Default shared preferences; the "user_id" and "accesstoken" keys are read during bind and in
     * click handlers.
     */
    public SharedPreferences prefs;
    MixPanelEvents event;

    private MintsViewModals mintsViewModals;
    private UpliftViewModals upliftViewModals;

    /**
     * Scratch values that every bind overwrites before use; nothing reads them between binds.
     */
    private Uri lowResUri,highResUri;
    private LogedInUserProfileMints fragment;
    /**
     * Adapter-wide debounce flags, not per row. A detail tap in any row blocks detail taps in
     * every row until the 3000 ms reset, and profClicked does the same for profile taps.
     */
    private boolean detailClicked    = false,
                    profClicked      = false;
    MyUtils myUtils;

    public ProfileMintsAdapter(Context context, ArrayList<Detailed_Mint_list> mint_list
            , String mintType, LogedInUserProfileMints fragment
            , MintsViewModals mintsViewModals, UpliftViewModals upliftViewModals) {
        this.mContext           = context;
        this.mint_list          = mint_list;
        this.mintType           = mintType;
        this.fragment           = fragment;
        this.mintsViewModals    = mintsViewModals;
        this.upliftViewModals   = upliftViewModals;
        // Requires R.array.random_images to exist; ComanMethods.resourceIds turns it into the int
        // array used on bind.
        testArrayIcon           = context.getResources().obtainTypedArray(R.array.random_images);
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);
        this.randomColor        = new Random();

        // Converts the dp value to pixels for this display; for example 200 dp at density 2.0
        // gives 400 px.
        videoHight              = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight, mContext.getResources().getDisplayMetrics());
        prefs                   = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The adapter passes itself as the handler, so responses arrive at the response method
        // below.
        responseHandler         = this;
        requestHandler          = new MintShowRequestHandler();
        event                   = new MixPanelEvents(context);
        myUtils                 = new MyUtils();
    }

    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;

    /**
     * Inflated against the parent for its layout params but not attached, because RecyclerView
     * attaches the view itself. The viewType argument is not used.
     */
    @Override
    public ProfileMintsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false));
    }

    /**
     * Reads the record at the holder's current adapter position and sets every view from it, then
     * installs click listeners that capture the position from this bind.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int pos12) {
        // The position parameter is not used. This value is read from the holder and captured by
        // most listeners below, so those listeners act on the position of their last bind.
        final int pos                           = holder.getAdapterPosition();

        // Binding the third row from the end calls loadmore(); with 20 items that is position 17.
        // It fires on every bind of that row, so scrolling back over it calls loadmore() again.
        if(holder.getAdapterPosition() == mint_list.size()-3){
            fragment.loadmore();
        }

        // Any exception here is caught and printed. Views not set before the throw keep whatever
        // the recycled holder last showed.
        try {
            // Skips NO_POSITION (-1) and any position at or past the list size.
            if (pos>=0 && pos<mint_list.size()){
                // nextInt(11) returns 0 to 10, so only the first 11 ids are ever used.
                int id              = randomImageIds[randomColor.nextInt(11)];
                String mint_txt     = mint_list.get(holder.getAdapterPosition())
                        .getMint_txt();
                ArrayList<UserProfileInformation> usersProfiles = mint_list.get(holder.getAdapterPosition()).getUsersProfiles();
                ArrayList<star_showrooms> star_showrooms        = mint_list.get(holder.getAdapterPosition()).getStar_showrooms();

                // Fills mint_text from the record's text, passing its user profiles, showrooms,
                // the position and the view model to the helper.
                myUtils.setTextRedirectionNew(
                        holder.mint_text, mint_txt
                        , (Activity)mContext, usersProfiles
                        , star_showrooms, holder.getAdapterPosition()
                        , mintType, mintsViewModals.getHashTagId()
                        , mintsViewModals, null
                        , null);

                // 3 dp in pixels, used as the border padding on pinned rows; at density 2.0 that
                // is 6 px.
                int marginPixels = (int) (3 * mContext.getResources().getDisplayMetrics().density);

                // Only a pinned value of 1 shows the mint-day strip and the padding. The value 2
                // and every other value clear both, so a recycled row does not keep them.
                if(mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 1){
                    holder.mint_day_linear.setVisibility(View.VISIBLE);
                    holder.ora_bord_rela.setPadding(marginPixels,marginPixels,marginPixels,marginPixels);
                }else if(mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 2){
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0,0,0,0);
                }else{
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0,0,0,0);
                }


                // Remint rows show the reminter's name, time, description and picture. The else
                // branch hides the whole block so recycled rows do not keep it.
                if (mint_list.get(holder.getAdapterPosition()).isRemint()) {
                    holder.remint_layout.setVisibility(View.VISIBLE);

                    ArrayList<RemintInformation> remintInformations = mint_list.get(holder.getAdapterPosition()).getRemintInformations();
                    ArrayList<star_showrooms> remintShowroos        = mint_list.get(holder.getAdapterPosition()).getRemintShowroos();
                    myUtils.setTextWithColorRemintNew(
                            holder.remint_desc, mint_list.get(holder.getAdapterPosition()).getRe_message()
                            , (Activity) mContext, remintInformations
                            , remintShowroos, holder.getAdapterPosition()
                            , mintType,mintsViewModals.getHashTagId()
                            , mintsViewModals,null, null);

                    holder.reminted_by.setText(mint_list.get(holder.getAdapterPosition()).getRe_name());
                    holder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                    holder.remint_time.setText(mint_list.get(holder.getAdapterPosition()).getRe_posted_time());


                    // For an empty string the controller is not replaced, so the picture keeps
                    // what the view had before.
                    if (mint_list.get(holder.getAdapterPosition()).getRe_userimg().length() > 0) {
                        // Backslashes are removed so an escaped slash such as \/ parses as /. The
                        // same URI serves as both the low-resolution and the full request.
                        String urlIMage         = mint_list.get(holder.getAdapterPosition()).getRe_userimg().replace("\\", "");
                        Uri imageUriLowRes      = Uri.parse(urlIMage);
                        Uri imageUriHighRes     = Uri.parse(urlIMage);
                        // setOldController lets Fresco reuse the view's existing controller rather
                        // than building a new one from scratch.
                        DraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(imageUriLowRes))
                                .setImageRequest(ImageRequest.fromUri(imageUriHighRes))
                                .setOldController(holder.remint_User_img.getController())
                                .build();
                        holder.remint_User_img.setController(controller);
                    }
                    
                    holder.remint_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Debounced through the shared detailClicked flag. The Handler is
                            // created in a click callback, so on the main thread, and it clears
                            // the flag there after 3000 ms.
                            if(!detailClicked) {
                                detailClicked = true;
                                // Receives the bind-time pos and both view models.
                                ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId()
                                        , pos, upliftViewModals);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailClicked = false;
                                    }
                                }, 3000);
                            }
                        }
                    });
                }else {
                    holder.remint_layout.setVisibility(View.GONE);
                }

                /**
                 * set highlighted status of remint button
                 */
                if(RemintStatus.highlighted_status(
                        mContext, mint_list.get(holder.getAdapterPosition()).getRe_icon_active())){
                    // The icon and color set from RemintStatus are set again by the
                    // getIs_user_riminted check further down in this bind, and that later result
                    // is what the row shows.
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext,holder.remint_count);
                }else{
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext,holder.remint_count);
                }

                // Blank or whitespace-only text hides the text view. Each media branch below
                // repeats this same test.
                if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                    holder.mint_text.setVisibility(View.GONE);
                } else {
                    holder.mint_text.setVisibility(View.VISIBLE);
                }

                /**
                 * image and play button visibility as per feed type
                 */
                holder.play_btn_mp4.setVisibility(View.GONE);
                // play_btn_mp4 was just reset to GONE so a recycled row never keeps it visible;
                // only the video, multimedia and embed branches turn it back on. Feed type "1"
                // hides the image, and any other value makes it visible again after a recycle.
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
                /**
                 * live txt visibility
                 */
                if (mint_list.get(holder.getAdapterPosition()).isIs_live()) {
                    holder.live_txt.setVisibility(View.VISIBLE);
                } else {
                    holder.live_txt.setVisibility(View.GONE);
                }
                /**
                 * set media types(ie, image, video, multimedia, embeded mints)
                 * photo/multimedia..
                 */
                int height = 0;
                int orgHeight = 0;

                // When both width and height are null, or one of the three values is missing or not
                // numeric, height and orgHeight fall back to 350.
                if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo")) {

                    // Only the case where both are null takes the fallback directly; a single null
                    // reaches parseInt and lands in the catch instead.
                    if ( mint_list.get(holder.getAdapterPosition()).getWidth() == null && mint_list.get(holder.getAdapterPosition()).getHeight() == null ){
                        height = 350;
                        orgHeight = height;
                    }else{
                        if (!mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")) {
                            try {
                                // width is only validated, its value is not used
                                Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getWidth());
                                height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getHeight());
                                orgHeight = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getOrg_heightt());
                            } catch (NumberFormatException e) {
                                height = 350;
                                orgHeight = height;
                            }
                            // Caps orgHeight at height: height 800 with orgHeight 1200 gives 800,
                            // while orgHeight 600 stays 600.
                            if (orgHeight >= height) {
                                orgHeight = height;
                            }
                        } else {
                            height = 0;
                            orgHeight = 0;
                        }
                    }

                    // Random background from randomImageIds, set behind the image.
                    holder.mintImage.setBackgroundResource(id);
                    String imgUrl       = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    String imgUrlSmal   = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();
                    // Very tall images load the getImagefeed_thumb_image_240 URL instead, and the
                    // view height becomes 5000 dp in pixels divided by 2.3. At density 2.0 that is
                    // 10000 / 2.3, or 4347 px.
                    if (height > 5000) {
                        highResUri  = Uri.parse(imgUrlSmal);
                        int newImageHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2.3F);

                        holder.mintImage.getLayoutParams().height   = newImageHeight;
                        holder.mintImage.requestLayout();
                        // ResizeOptions asks Fresco to decode near 350 by newImageHeight pixels
                        // rather than at the source size.
                        ImageRequest request                        = ImageRequestBuilder.newBuilderWithSource(highResUri)
                                .setResizeOptions(new ResizeOptions(350, newImageHeight)).build();
                        DraweeController controller                 = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setImageRequest(request)
                                .setOldController(holder.mintImage.getController())
                                .build();
                        holder.mintImage.setController(controller);
                    } else {
                        // Otherwise the view height is orgHeight dp in pixels divided by 2.3;
                        // orgHeight 690 at density 2.0 gives 1380 / 2.3 = 600 px. The loader
                        // receives both the full and the small URL.
                        int newImageHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, orgHeight, mContext.getResources().getDisplayMetrics()) / 2.3F);
                        holder.mintImage.getLayoutParams().height = newImageHeight;
                        holder.mintImage.requestLayout();
                        CommanFun.imageLoader(imgUrl, imgUrlSmal, holder.mintImage);
                    }

                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    // The multi-image badge shows when getMultiImagesList has any entries.
                    if(mint_list.get(holder.getAdapterPosition()).getMultiImagesList().size()>0){
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    }else{
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                }
                else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
                    holder.mintImage.setBackgroundResource(id);

                    // The play button appears only for videos whose status is "approved", compared
                    // without case.
                    if (mint_list.get(holder.getAdapterPosition()).getVideo_status().equalsIgnoreCase("approved")) {
                        holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    } else {
                        holder.play_btn_mp4.setVisibility(View.GONE);
                    }
                    // Video rows use the fixed videoHight and pass getMint_img as both URLs to the
                    // loader.
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();
                    String mint_img = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    CommanFun.imageLoader(mint_img, mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);

                    if(mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
                        holder.mint_text.setVisibility(View.GONE);
                    }else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);

                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {
                    // Sets the height to videoHight first; when the first item is an image, the
                    // value computed below replaces it.
                    holder.mintImage.setBackgroundResource(id);
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();

                    if ( mint_list.get(holder.getAdapterPosition()).getWidth() == null && mint_list.get(holder.getAdapterPosition()).getHeight() == null ){
                        height = 350;
                        orgHeight = height;
                    }else{
                        if (!mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")) {
                            try {
                                // width is only validated, its value is not used
                                Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getWidth());
                                height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getHeight());
                                orgHeight = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getOrg_heightt());
                            } catch (NumberFormatException e) {
                                height = 350;
                                orgHeight = height;
                            }
                            if (orgHeight >= height) {
                                orgHeight = height;
                            }
                        } else {
                            height = 0;
                            orgHeight = 0;
                        }
                    }

                    // Same sizing as photo rows, but divided by 2.0: orgHeight 600 at density 2.0
                    // gives 1200 / 2.0 = 600 px.
                    if(mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        String imgUrl     = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        String imgUrlSmal = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();
                        // Above 5000, at density 2.0 the height becomes 10000 / 2.0 = 5000 px.
                        if(height>5000) {
                            highResUri = Uri.parse(imgUrlSmal);
                            int newImageHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2.0F);

                            holder.mintImage.getLayoutParams().height = newImageHeight;
                            holder.mintImage.requestLayout();
                            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(highResUri).setResizeOptions(new ResizeOptions(350, newImageHeight)).build();
                            DraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setAutoPlayAnimations(true)
                                    .setImageRequest(request)
                                    .setOldController(holder.mintImage.getController())
                                    .build();
                            holder.mintImage.setController(controller);
                        }else{
                            int newImageHeight = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, orgHeight, mContext.getResources().getDisplayMetrics()) / 2.0F);
                            holder.mintImage.getLayoutParams().height = newImageHeight;
                            holder.mintImage.requestLayout();
                            CommanFun.imageLoader(imgUrl, imgUrlSmal, holder.mintImage);
                        }
                    }else{
                        // Any first item that is not an image keeps videoHight and loads
                        // getMint_img for both URLs.
                        CommanFun.imageLoader(mint_list.get(holder.getAdapterPosition()).getMint_img()
                                , mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);
                    }
                    if(mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
                        holder.mint_text.setVisibility(View.GONE);
                    }else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);

                    // An image hides the play button and a video shows it; any other first type
                    // leaves it GONE from the reset above.
                    if (mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        holder.play_btn_mp4.setVisibility(View.GONE);
                    }else if(mint_list.get(holder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("video")){
                        holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    }

                    // Replaces the GONE set a few lines above whenever the multimedia list has
                    // entries.
                    if(mint_list.get(holder.getAdapterPosition()).getMultiMediaMintsList().size()>0){
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    }else{
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                }else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")) {
                    holder.mintImage.setBackgroundResource(id);
                    holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    holder.mintImage.getLayoutParams().height = videoHight;
                    holder.mintImage.requestLayout();
                    String mint_img = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    CommanFun.imageLoader(mint_img, mint_list.get(holder.getAdapterPosition()).getMint_img(), holder.mintImage);

                    if(mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
                        holder.mint_text.setVisibility(View.GONE);
                    }else {
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                }else{
                    // Any other media type only hides the badge; the image keeps its previous
                    // height and controller.
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                }

                /**
                 * set mints posted user image
                 */
                if (!mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".jpg") && !mint_list.get(holder.getAdapterPosition()).getMint_user_img().contains(".png")){
                    // Reached when the user image string contains neither ".jpg" nor ".png", which
                    // includes an empty string.
                    holder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
                } else {
                    String urlIMage         = mint_list.get(holder.getAdapterPosition()).getMint_user_img().replace("\\", "");
                    lowResUri               = Uri.parse(urlIMage);
                    highResUri              = Uri.parse(urlIMage);
                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(holder.mintUserImage.getController())
                            .build();
                    holder.mintUserImage.setController(controller);
                }

                /**
                 * set mints posted user name
                 */
                if(mint_list.get(holder.getAdapterPosition()).getUser_id().equalsIgnoreCase(prefs.getString("user_id",""))){
                    // Reached when the poster's id matches the stored user_id without regard to
                    // case. Both branches show "You " in bold, whether the text says posted or
                    // edited.
                    if (mint_list.get(holder.getAdapterPosition()).getMint_feed_posted_edited_text().equalsIgnoreCase("posted")) {
                        holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        holder.mintPosted_by.setText("You ");
                    } else {
                        holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        holder.mintPosted_by.setText("You ");
                    }
                }else{
                    holder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                    holder.mintPosted_by.setText(mint_list.get(holder.getAdapterPosition()).getMint_user_name());
                }
                /**
                 * set mints posted time
                 */
                holder.mintPosted_time.setText(mint_list.get(holder.getAdapterPosition()).getMint_post_time());

                /**
                 * set highlighted status of complimint/hifives/remints buttons
                 */
                if ("0".equalsIgnoreCase(mint_list.get(holder.getAdapterPosition()).getIs_user_liked())) {
                    // Reached only for the string "0"; any other value, null included, takes the
                    // orange branch.
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.hive_count_txt);
                } else {
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
                    CommonStyle.HighLightColor(mContext, holder.hive_count_txt);
                }
                // The complimint icon and count color follow isCommented.
                if (mint_list.get(holder.getAdapterPosition()).isCommented()) {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
                    CommonStyle.HighLightColor(mContext, holder.complimint_count);
                } else {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.complimint_count);
                }

                // Uses the captured pos, not the adapter position. "My First Mint" rows hide the
                // remint controls with INVISIBLE, so they keep their space, and they show the
                // category label and divider.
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
                // Both "1" and "yes" count as reminted, compared without case.
                if (mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("1") ||
                        mint_list.get(holder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("yes")) {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, holder.remint_count);
                } else {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                }
                /**
                 * set hifive count, complimit count, remints count of mints
                 */
                holder.hive_count_txt.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_like_count());
                holder.complimint_count.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_comment_count());
                holder.remint_count.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_remint_count());

                // Checks the connection, then spins the high-five icon once around its Y axis over
                // 500 ms. The high five is sent after the same 500 ms delay, so it goes out as the
                // spin ends.
                holder.hifi_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Without a connection only the alert dialog appears and nothing else
                        // happens.
                        if (!(Data1.Internetcheck((Activity) mContext))) {
                            Data1.getAlertDialog(mContext);
                        } else {
                            // Looks up the same view that holder.hive_button holds, by id within
                            // this row.
                            ImageView hifi_btn = (ImageView) holder.itemView.findViewById(R.id.hive_button);
                            ObjectAnimator.ofFloat(hifi_btn, "RotationY", 0, 360).setDuration(500).start();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The position is read from the holder when the runnable runs,
                                    // and a row that no longer has one is skipped.
                                    int p = holder.getAdapterPosition();
                                    if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
                                    ComanMethods.hiFiveMint(mint_list, p, mContext
                                            ,mintType, mint_list.get(p).getMint_user_name()
                                            ,mint_list.get(p).getCategory_type()
                                            ,mint_list.get(p).getFeed_id()
                                            ,holder.hive_button, holder.hive_count_txt);
                                }
                            }, 500);
                        }
                    }
                });

                // Long press opens HighFivePopUp only when a network is available and the like
                // count is not "0". It returns true in every case, so the press is consumed and no
                // click follows it.
                holder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(AppCommon.isNetworkAvailable((Activity)mContext)){
                            // Uses the bind-time pos, unlike the tap handler, which reads the
                            // position again when its runnable runs.
                            String feed_id = mint_list.get(pos).getFeed_id();
                            if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
                                HighFivePopUp.HighFivePopUp(
                                        (Activity)mContext
                                        , feed_id, prefs.getString("accesstoken", "")
                                        , "Profile Mints" ,mintType, mint_list
                                        , pos, holder.hive_count_txt, false);
                            }
                        }
                        return true;
                    }
                });

                holder.remint_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap does nothing while the static ComanMethods.isOpenRemint flag is
                        // true.
                        if(!ComanMethods.isOpenRemint) {
                            ComanMethods.gotoRemint((Activity)mContext, mint_list, pos);
                        }
                    }
                });

                holder.btn_compli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The static flag is set before the network check, so a second tap does
                        // nothing. It is cleared here only when there is no connection; after the
                        // popup opens, this adapter leaves it set.
                        if(!ComplimintPopup.isComplimintOpen){
                            ComplimintPopup.isComplimintOpen = true;
                            if(!(Data1.Internetcheck((Activity) mContext))){
                                Data1.getAlertDialog((Activity) mContext);
                                ComplimintPopup.isComplimintOpen = false;
                            } else {
                                // The popup receives the shared list, the bind-time pos and this
                                // row's complimint button and count views.
                                ComplimintPopup comPop = ComplimintPopup.newInstance(mContext
                                        ,mint_list.get(pos).getFeed_id()
                                        ,mint_list.get(pos).getFeed_type()
                                        ,pos,mintType
                                        ,mint_list,""
                                        ,holder.btn_compli
                                        ,holder.complimint_count, null, null);
                                // Requires mContext to be an AppCompatActivity. The popup is added
                                // over R.id.framMain with tag and back-stack name "complimint", so
                                // Back pops it.
                                FragmentManager fm = ((AppCompatActivity)mContext).getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                                fragmentTransaction.add(R.id.framMain, comPop,"complimint");
                                fragmentTransaction.addToBackStack("complimint");
                                fragmentTransaction.commit();
                            }
                        }
                    }
                });

                /**
                 * on click play button
                 */
               holder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
                   // This tap and the image tap below go to the same detail screen as the remint
                   // block and share its detailClicked flag and 3000 ms reset.
                   @Override
                   public void onClick(View view) {
                       if(!detailClicked) {
                           detailClicked = true;
                           ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType
                                   ,mintsViewModals.getHashTagId(), pos, upliftViewModals);
                           new Handler().postDelayed(new Runnable() {
                               @Override
                               public void run() {
                                   detailClicked = false;
                               }
                           }, 3000);
                       }
                   }
               });

                /**
                 * mints image on click
                 */
                holder.mintImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!detailClicked) {
                            detailClicked = true;
                            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType
                                    ,mintsViewModals.getHashTagId(), pos, upliftViewModals);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    detailClicked = false;
                                }
                            }, 3000);
                        }
                    }
                });

                // Profile listeners are wired last and receive the bind-time pos.
                to_user_profile(
                        holder.reminted_by
                        , holder.remint_User_img
                        , holder.mintUserImage
                        , holder.mintPosted_by
                        , pos);

            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returning the position makes every row its own view type. RecyclerView then recycles a
     * holder only into the position it was created for, so with 100 items there can be 100 types.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Reads the shared list's size on every call.
     */
    @Override
    public int getItemCount() {
        return mint_list.size();
    }

    /**
     * Empty: the adapter is registered as its own handler but takes no action on any tag, response
     * or code.
     */
    @Override
    public void response(String tag, String response, int code) {

    }

    /**
     * Holds the row views. Fonts and styles are applied once here rather than on every bind, and
     * they use the item view's context.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Bound to R.id.remint_username and only given a typeface here; bind writes the reminter's
         * name into reminted_by.
         */
        private TextView remint_txt;
        private TextView mintPosted_by
                        ,remint_desc
                        ,mintcategory
                        ,textdividercat
                        ,live_txt
                        ,remint_time
                        ,hive_count_txt
                        ,complimint_count
                        ,reminted_by
                        ,mintPosted_time
                        , remint_count
                        , mint_text;

        private RelativeLayout ora_bord_rela
                                ,relLayoutImage;


        private LinearLayout hifi_panel
                            , complimints_panel
                            , remint_panel
                            ,mint_day_linear;

        private SimpleDraweeView mintImage,mintUserImage,remint_User_img;

        private ImageView btn_compli
                            ,hive_button
                            ,imageMultiImageMint
                            ,remint_button;

        private TextView mint_day_txt;

        private ImageButton play_btn_mp4;

        private RelativeLayout remint_layout;

        /**
         * Every view comes from findViewById on this row. An id missing from row4myshowmints gives
         * null, and the style calls below would then throw.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            Context mContext        = itemView.getContext();
            imageMultiImageMint     = (ImageView)itemView.findViewById(R.id.imageMultiImageMint);
            ora_bord_rela           = (RelativeLayout) itemView.findViewById(R.id.ora_bord_rela);
            remint_txt              = (TextView) itemView.findViewById(R.id.remint_username);
            reminted_by             = (TextView) itemView.findViewById(R.id.remint_static_txt);
            remint_time             = (TextView) itemView.findViewById(R.id.remint_time);
            mintPosted_by           = (TextView) itemView.findViewById(R.id.posting_details);
            mintPosted_time         = (TextView) itemView.findViewById(R.id.posted_time_txt);
            mintcategory            = (TextView) itemView.findViewById(R.id.mintcategory);
            textdividercat          = (TextView) itemView.findViewById(R.id.textdividercat);
            hive_count_txt          = (TextView) itemView.findViewById(R.id.hive_count_txt);
            complimint_count        = (TextView) itemView.findViewById(R.id.compli_text);
            remint_count            = (TextView) itemView.findViewById(R.id.remint_count_txt);
            remint_desc             = (TextView) itemView.findViewById(R.id.remint_desc);
            mint_text               = (TextView) itemView.findViewById(R.id.mint_text);
            remint_User_img         = (SimpleDraweeView) itemView.findViewById(R.id.remint_img);
            hive_button             = (ImageView) itemView.findViewById(R.id.hive_button);
            btn_compli              = (ImageView) itemView.findViewById(R.id.btn_compli);
            remint_button           = (ImageView) itemView.findViewById(R.id.remint_button);
            remint_layout           = (RelativeLayout) itemView.findViewById(R.id.remint_layout);
            relLayoutImage          = (RelativeLayout)itemView.findViewById(R.id.relLayoutImage);
            mintImage               = (SimpleDraweeView) itemView.findViewById(R.id.imgViewmint);
            mintUserImage           = (SimpleDraweeView) itemView.findViewById(R.id.poster_image1);
            play_btn_mp4            = (ImageButton) itemView.findViewById(R.id.play_btn_mp4);
            live_txt                = (TextView) itemView.findViewById(R.id.live_txt);

            hifi_panel              = (LinearLayout) itemView.findViewById(R.id.hifi_panel);
            complimints_panel       = (LinearLayout) itemView.findViewById(R.id.complimints_panel);
            remint_panel            = (LinearLayout) itemView.findViewById(R.id.remint_panel);
            mint_day_linear         = (LinearLayout) itemView.findViewById(R.id.mint_day_linear);
            mint_day_txt            = (TextView)itemView.findViewById(R.id.mint_day_txt) ;
            // Applies the shared double-column style to the mint text, the poster name, the time
            // and the three count views.
            CommonStyle.getDoubleMintStyle(mContext,mint_text, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count);

            remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }


    /**
     * Opens a user's profile unless the id equals the stored user_id exactly. This compare is
     * case-sensitive, unlike the one in bind. Further taps are ignored until profClicked resets
     * after 3000 ms.
     */
    private void gotoUserPofile(String userid){
        String loginUserId = prefs.getString("user_id", "");
        if(!profClicked && !userid.equals(loginUserId)){
            profClicked = true;
            ComanMethods.gotoProfile(userid, mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    profClicked = false;
                }
            },3000);
        }
    }

    /**
     * to user profile
     */
    private void to_user_profile(final TextView reminted_by
            , final SimpleDraweeView remint_User_img
            , final SimpleDraweeView mintUserImage
            , final TextView mintPosted_by, final int pos){
        // The reminter's name and picture go to getRe_user_id, and the poster's picture and name
        // go to getUser_id. Each id is trimmed and read from mint_list at tap time, using the pos
        // from the bind that set the listener.
        reminted_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the list has shrunk below pos by the time of the tap, get throws here; this
                // code is outside the bind's try block.
                final String userid = mint_list.get(pos).getRe_user_id().trim();
                gotoUserPofile(userid);
            }
        });
        remint_User_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userid = mint_list.get(pos).getRe_user_id().trim();
                gotoUserPofile(userid);
            }
        });
        mintUserImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userid = mint_list.get(pos).getUser_id().trim();
                gotoUserPofile(userid);
            }
        });
        mintPosted_by.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String userid = mint_list.get(pos).getUser_id().trim();
                gotoUserPofile(userid);
            }
        });
    }
}
