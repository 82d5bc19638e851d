/*
 * Feeds a RecyclerView with showroom mint rows. Each Detailed_Mint_list entry is bound into a
 * ViewHolder that shows the poster, an optional remint header, the text, media sized from the
 * entry's reported dimensions, and the high-five, complimint and remint counters.
 * onCreateViewHolder picks the row layout from getItemViewType, and onBindViewHolder fills the row
 * and wires click listeners that call ComanMethods, HighFivePopUp and ComplimintPopup with the
 * shared list and the bound position. Taps that open detail or profile screens are debounced by
 * two adapter-wide flags, which a Handler clears after three seconds. The context must be an
 * AppCompatActivity, because binding casts it to Activity and the complimint tap casts it to
 * AppCompatActivity.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.Data1;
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
 * There are two row types: VIEW_ITEM for each list entry, and VIEW_NO_MORE for one trailing
 * position past the list, which getItemCount adds only in the case described there.
 */
public class ShowRoomMintsAdapter extends RecyclerView.Adapter implements MintShowResponseHandler {

    /**
     * View type of a row backed by an entry in mint_list; onCreateViewHolder inflates
     * row4myshowmints for it.
     */
    private final int VIEW_ITEM = 1;
    private final int VIEW_PROG = 0;
    /**
     * View type for a position at or beyond mint_list.size(). Its holder carries the no_more_mints
     * layout, and onBindViewHolder skips it because it is not a ViewHolder.
     */
    private static final int VIEW_NO_MORE = 2;


    /**
     * Debounce flags shared by every row: profClicked guards profile opens and detailClicked
     * guards detail opens. Each is set on the first tap and cleared by a Handler 3000 ms later, so
     * a second tap on any row within that window is ignored.
     */
    private boolean profClicked = false;
    private boolean detailClicked = false;
    /**
     * Draws a fresh random index into randomImageIds on each bind, so a recycled row can get a
     * different placeholder background every time it is bound.
     */
    Random randomColor;
    /**
     * The caller's list itself is kept, not a copy, so changes made through the caller's reference
     * are what getItemCount and the binds see.
     */
    private ArrayList<Detailed_Mint_list> mint_list;
    /**
     * The context this adapter was constructed with. It is cast to Activity and to
     * AppCompatActivity below, so it must be an AppCompatActivity.
     */
    private Context mContext;
    private ShowRoomDoubleMints showroomFragment;
    private SharedPreferences prefs;
    /**
     * Fixed media height in pixels for video, embed and multimedia rows. It is converted once from
     * AppCommon.videoHeight dp using the display density; at density 2.0, a value of 200 dp
     * becomes 400 px.
     */
    private int videoHight = 0;
    private MintsViewModals mintsViewModals;
    MyUtils myUtils;
    final TypedArray testArrayIcon;
    private final int[] randomImageIds;
    private String mintType;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
     UpliftViewModals upliftViewModals;

    /**
     * Stores the collaborators and precomputes the placeholder ids, the video height and the
     * default SharedPreferences once, so binds only read them. mintsViewModals has to be non-null,
     * because every item bind reads its hash tag id.
     */
    public ShowRoomMintsAdapter(Context mContext, ArrayList<Detailed_Mint_list> quickmint_list, String mintType, ShowRoomDoubleMints showroomFragment, MintsViewModals mintsViewModals, UpliftViewModals upliftViewModals) {
        this.mContext = mContext;
        this.mint_list = quickmint_list;
        this.mintType = mintType;
        this.showroomFragment = showroomFragment;
        this.mintsViewModals = mintsViewModals;
        this.upliftViewModals = upliftViewModals;
        myUtils = new MyUtils();
        // Its ids are copied once and read on every bind to pick a placeholder background.
        testArrayIcon = mContext.getResources().obtainTypedArray(R.array.random_images);
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);
        randomColor = new Random();
        videoHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight, mContext.getResources().getDisplayMetrics());
        // Read during binds for the signed-in user_id, and on long-press for the accesstoken.
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
    }

    /**
     * Any position at or past mint_list.size() is the no-more row. Given getItemCount below, that
     * is only the single extra index, for example index 500000 in a list of 500000.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= mint_list.size()) {
            return VIEW_NO_MORE;
        } else {
            return VIEW_ITEM;
        }
    }

    /**
     * Rows are inflated against the parent without attaching, so the RecyclerView's layout params
     * apply. A viewType other than VIEW_ITEM or VIEW_NO_MORE yields null, but getItemViewType
     * returns only those two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false);
            vh = new ViewHolder(v);
        } else if (viewType == VIEW_NO_MORE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_mints, parent, false);
            vh = new ProgressViewHolder(view);
        } else {
            vh = null;
        }

        return vh;
    }

    /**
     * Fills one row from mint_list at the holder's adapter position and attaches its listeners.
     * Each step reads the entry again through getAdapterPosition(); pos is captured once and is
     * what the listeners later use to index mint_list. Any exception, such as one from a null
     * field on the entry, is caught at the end and printed, leaving the row with whatever was set
     * before the failing step.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Published to the fragment before any check, so the fragment sees the position of the
        // most recently bound holder, even when that is NO_POSITION (-1) or the no-more row.
        showroomFragment.current_pos = holder.getAdapterPosition();
        final int pos = holder.getAdapterPosition();
        try {
            if (holder instanceof ViewHolder) {
                // getAdapterPosition returns NO_POSITION (-1) when the holder has no current
                // adapter position; the following size check returns for positions past the end of
                // mint_list.
                if (pos < 0) {
                    return;
                }
                if(pos>=mint_list.size()){
                    return;
                }
                final ViewHolder viewHolder = (ViewHolder) holder;
                // nextInt(11) yields 0 to 10, so the first 11 ids from random_images form the
                // placeholder pool.
                int color = randomImageIds[randomColor.nextInt(11)];
                // The entry's text, tagged user profiles and star showrooms feed the
                // redirect-aware text renderer below, which needs mContext cast to Activity.
                String mintText = mint_list.get(viewHolder.getAdapterPosition()).getMint_txt();
                ArrayList<UserProfileInformation> userProfileInf = mint_list.get(viewHolder.getAdapterPosition()).getUsersProfiles();
                ArrayList<star_showrooms> starInformations = mint_list.get(viewHolder.getAdapterPosition()).getStar_showrooms();
                myUtils.setTextRedirectionNew(viewHolder.mint_text, mintText, (Activity) mContext, userProfileInf, starInformations, viewHolder.getAdapterPosition(), mintType, mintsViewModals.getHashTagId(), mintsViewModals, null, null);
                // The pinned-mint border padding is 3 dp converted to pixels; at density 2.0,
                // horizontal = 6 on every side.
                final float scale = mContext.getResources().getDisplayMetrics().density;
                int horizontal = (int) (3 * scale);
                // is_pinned_mint 1 shows the banner and the padded border. A value of 2 or any
                // other value hides the banner and clears the padding, which also resets a
                // recycled row.
                if (mint_list.get(viewHolder.getAdapterPosition()).getIs_pinned_mint() == 1) {
                    viewHolder.mint_day_linear.setVisibility(View.VISIBLE);
                    viewHolder.ora_bord_rela.setPadding(horizontal, horizontal, horizontal, horizontal);
                } else if (mint_list.get(viewHolder.getAdapterPosition()).getIs_pinned_mint() == 2) {
                    viewHolder.mint_day_linear.setVisibility(View.GONE);
                    viewHolder.ora_bord_rela.setPadding(0, 0, 0, 0);
                } else {
                    viewHolder.mint_day_linear.setVisibility(View.GONE);

                    viewHolder.ora_bord_rela.setPadding(0, 0, 0, 0);
                }
                // For a remint, the header shows the remint message, the reminter's name, time and
                // avatar above the original mint; otherwise the header is GONE.
                boolean isRemint = mint_list.get(viewHolder.getAdapterPosition()).isRemint();
                if (isRemint) {
                    viewHolder.remint_layout.setVisibility(View.VISIBLE);
                    ArrayList<RemintInformation> userProfileInf1 = mint_list.get(viewHolder.getAdapterPosition()).getRemintInformations();
                    ArrayList<star_showrooms> starInformations1 = mint_list.get(viewHolder.getAdapterPosition()).getRemintShowroos();
                    myUtils.setTextWithColorRemintNew(viewHolder.remint_desc, mint_list.get(viewHolder.getAdapterPosition()).getRe_message(), (Activity) mContext, userProfileInf1, starInformations1, viewHolder.getAdapterPosition(), mintType, mintsViewModals.getHashTagId(), mintsViewModals, null, null);
                    viewHolder.reminted_by.setText(mint_list.get(viewHolder.getAdapterPosition()).getRe_name());
                    viewHolder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                    viewHolder.remint_time.setText(mint_list.get(viewHolder.getAdapterPosition()).getRe_posted_time());

                    // The avatar controller is set only when the remint image URL is non-empty,
                    // and backslashes are stripped from the URL before it is parsed.
                    if (mint_list.get(viewHolder.getAdapterPosition()).getRe_userimg().length() > 0) {

                        String imgUrl = mint_list.get(viewHolder.getAdapterPosition()).getRe_userimg().replace("\\", "");

                        Uri lowImage = Uri.parse(imgUrl);
                        Uri imageUri = Uri.parse(imgUrl);

                        // The same URL serves as both the low-res and the final request.
                        // setOldController lets Fresco reuse the recycled view's existing
                        // controller.
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(lowImage))
                                .setImageRequest(ImageRequest.fromUri(imageUri))
                                .setOldController(viewHolder.remint_User_img.getController())
                                .build();
                        viewHolder.remint_User_img.setController(controller);
                    }

                    // Tapping the remint header opens the mint detail for the bound pos, under the
                    // shared three-second detailClicked debounce.
                    viewHolder.remint_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!detailClicked)
                            {
                                detailClicked = true;
                                ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos,upliftViewModals);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        detailClicked = false;
                                    }
                                },3000);
                            }

                        }
                    });
                } else {
                    viewHolder.remint_layout.setVisibility(View.GONE);
                }
                // 'My First Mint' entries hide the remint button and count with INVISIBLE, which
                // keeps their space in the action row, and show the category label and its
                // divider. Other entries reverse this, hiding the label and divider with GONE.
                if (mint_list.get(pos).getCategory_type().equalsIgnoreCase("My First Mint")) {
                    viewHolder.remint_button.setVisibility(View.INVISIBLE);
                    viewHolder.remint_count.setVisibility(View.INVISIBLE);
                    viewHolder.mintcategory.setVisibility(View.VISIBLE);
                    viewHolder.textdividercat.setVisibility(View.VISIBLE);

                } else {

                    viewHolder.remint_button.setVisibility(View.VISIBLE);
                    viewHolder.remint_count.setVisibility(View.VISIBLE);
                    viewHolder.mintcategory.setVisibility(View.GONE);
                    viewHolder.textdividercat.setVisibility(View.GONE);


                }


                // Sets the remint icon and count colour from re_icon_active. The is_user_riminted
                // check further down runs later and writes the same icon and count colour, so its
                // choice is the one the row ends with.
                if (RemintStatus.highlighted_status(mContext, (mint_list.get(viewHolder.getAdapterPosition()).getRe_icon_active())))
                    {
                        viewHolder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                        CommonStyle.HighLightColor(mContext, viewHolder.remint_count);

                    } else {
                        viewHolder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                        CommonStyle.NonHighLightColorDoublecolumn(mContext, viewHolder.remint_count);
                    }

                // Text that is empty after trimming hides the text view. Each media branch below
                // repeats the same check on the same views.
                if (mint_list.get(viewHolder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                    viewHolder.mint_text.setVisibility(View.GONE);


                } else {
                    viewHolder.mint_text.setVisibility(View.VISIBLE);
                }
                // imageHight and original_wid drive the media sizing below. They stay 0 for 'text'
                // media that has reported dimensions, and become 350 on either fallback.
                int imageHight = 0, imageWidth = 0, original_wid = 0;

                // With both dimensions null, imageHight and original_wid become 350.
                if ((mint_list.get(viewHolder.getAdapterPosition()).getWidth() == null && mint_list.get(viewHolder.getAdapterPosition()).getHeight() == null)) {
                    imageHight = 350;
                    original_wid = imageHight;
                }
                else if(!mint_list.get(viewHolder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text"))
                {
                    // A NumberFormatException gives imageHight and original_wid the same 350
                    // fallback as null dimensions.
                    try {
                        // Integer.parseInt also throws NumberFormatException on null, so a single
                        // missing width, height or org_heightt ends in the 350 fallback.
                        imageWidth = Integer.parseInt(mint_list.get(viewHolder.getAdapterPosition()).getWidth());
                        imageHight = Integer.parseInt(mint_list.get(viewHolder.getAdapterPosition()).getHeight());
                        original_wid = Integer.parseInt(mint_list.get(viewHolder.getAdapterPosition()).getOrg_heightt());
                        // displayed height is the smaller of the original and the reported height
                        if (original_wid >= imageHight) {
                            original_wid = imageHight;
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        imageHight = 350;
                        original_wid = imageHight;
                    }

                }


                // The play button starts hidden. Only the video, embed and multimedia-with-video
                // branches show it again, so a recycled row does not keep a stale play icon.
                viewHolder.play_btn_mp4.setVisibility(View.GONE);
                // feed_type '1' hides the media view; any other feed type makes it visible again
                // if it was GONE or INVISIBLE.
                if (mint_list.get(viewHolder.getAdapterPosition()).getFeed_type().equalsIgnoreCase("1")) {
                    if(viewHolder.mintImage.getVisibility()==android.view.View.VISIBLE||  viewHolder.mintImage.getVisibility()==android.view.View.INVISIBLE)
                        viewHolder.mintImage.setVisibility(View.GONE);viewHolder.play_btn_mp4.setVisibility(View.GONE);
                } else {
                    if(viewHolder.mintImage.getVisibility()==android.view.View.GONE|| viewHolder.mintImage.getVisibility()==android.view.View.INVISIBLE)
                    {
                        viewHolder.mintImage.setVisibility(View.VISIBLE);
                    }
                }

                // The live label follows is_live on every bind, so a recycled row resets it.
                if (mint_list.get(viewHolder.getAdapterPosition()).isIs_live())
                {
                    viewHolder.live_txt.setVisibility(View.VISIBLE);
                }else
                {
                    viewHolder.live_txt.setVisibility(View.GONE);
                }
                // Media is branched on media_type, compared case-insensitively. The photo, video,
                // multimedia and embed branches each set the placeholder background, the height
                // and the image; any other type only hides the multi-image marker.
                if (mint_list.get(viewHolder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo"))
                {
                    viewHolder.mintImage.setBackgroundResource(color);
                    String completeImageURL = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                    String lowResUrl = mint_list.get(viewHolder.getAdapterPosition()).getImagefeed_thumb_image_240();
                    // Images reported taller than 5000 are capped: the view height becomes 5000 dp
                    // in pixels, halved, and only the 240 thumbnail is requested, resized to 350
                    // by that height. At density 2.0, size is 10000 / 2 = 5000 px, which gives
                    // ResizeOptions(350, 5000).
                    if (imageHight > 5000) {
                        Uri uri = Uri.parse(lowResUrl);
                        float size = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2);
                        // This chained assignment sets the layout height and keeps the same int
                        // for the resize request.
                        int height = viewHolder.mintImage.getLayoutParams().height = (int) size;
                        viewHolder.mintImage.requestLayout();
                        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                                .setResizeOptions(new ResizeOptions(350, height))
                                .build();
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true)
                                .setImageRequest(request)
                                .setOldController(viewHolder.mintImage.getController())
                                .build();
                        viewHolder.mintImage.setController(controller);
                    } else {
                        // The height is half the original height, capped and converted to pixels:
                        // original_wid 350 at density 3.0 gives 1050 / 2 = 525 px.
                        // CommanFun.imageLoader receives the full image URL and the 240 thumbnail
                        // URL.
                        float size = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, original_wid, mContext.getResources().getDisplayMetrics()) / 2);
                        viewHolder.mintImage.getLayoutParams().height = (int) size;
                        viewHolder.mintImage.requestLayout();
                        CommanFun.imageLoader(completeImageURL, lowResUrl, viewHolder.mintImage);
                    }
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        viewHolder.mint_text.setVisibility(View.GONE);
                    } else {
                        viewHolder.mint_text.setVisibility(View.VISIBLE);
                    }
                    // The multi-image marker shows when the photo mint carries extra images.
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMultiImagesList().size() > 0) {
                        viewHolder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                } else if (mint_list.get(viewHolder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
                    // Video rows use the fixed videoHight and load mint_img as both the full and
                    // the low-res image, with the play button shown over it.
                    viewHolder.mintImage.setBackgroundResource(color);
                    viewHolder.play_btn_mp4.setVisibility(View.VISIBLE);
                    viewHolder.mintImage.getLayoutParams().height = videoHight;
                    viewHolder.mintImage.requestLayout();
                    String completeImageURL = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                    String lowResUrl = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                    CommanFun.imageLoader(completeImageURL, lowResUrl, viewHolder.mintImage);
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        viewHolder.mint_text.setVisibility(View.GONE);
                    } else {
                        viewHolder.mint_text.setVisibility(View.VISIBLE);
                    }
                    viewHolder.imageMultiImageMint.setVisibility(View.GONE);
                } else if (mint_list.get(viewHolder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {
                    // Multimedia rows take videoHight first. When the first item is an image, the
                    // height is recomputed from imageHight and original_wid exactly as in the
                    // photo branch; otherwise mint_img fills the fixed height.
                    viewHolder.mintImage.setBackgroundResource(color);
                    viewHolder.mintImage.getLayoutParams().height = videoHight;
                    viewHolder.mintImage.requestLayout();
                    if (mint_list.get(viewHolder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        String completeImageURL = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                        String lowResUrl = mint_list.get(viewHolder.getAdapterPosition()).getImagefeed_thumb_image_240();

                        if (imageHight > 5000) {
                            Uri uri = Uri.parse(lowResUrl);
                            float size = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2);
                            int height = viewHolder.mintImage.getLayoutParams().height = (int) size;
                            viewHolder.mintImage.requestLayout();
                            ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                                    .setResizeOptions(new ResizeOptions(350, height))
                                    .build();
                            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                    .setAutoPlayAnimations(true)
                                    .setImageRequest(request)
                                    .setOldController(viewHolder.mintImage.getController())
                                    .build();
                            viewHolder.mintImage.setController(controller);
                        } else {
                            float size = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, original_wid, mContext.getResources().getDisplayMetrics()) / 2);
                            viewHolder.mintImage.getLayoutParams().height = (int) size;
                            viewHolder.mintImage.requestLayout();
                            CommanFun.imageLoader(completeImageURL, lowResUrl, viewHolder.mintImage);
                        }
                    } else {
                        String completeImageURL = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                        String lowResUrl = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                        CommanFun.imageLoader(completeImageURL, lowResUrl, viewHolder.mintImage);
                    }
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        viewHolder.mint_text.setVisibility(View.GONE);
                    } else {
                        viewHolder.mint_text.setVisibility(View.VISIBLE);
                    }
                    viewHolder.imageMultiImageMint.setVisibility(View.GONE);
                    // The play button follows the first media item: hidden for an image, shown for
                    // a video, and left hidden from the reset above for any other type.
                    if (mint_list.get(viewHolder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
                        viewHolder.play_btn_mp4.setVisibility(View.GONE);
                    } else if (mint_list.get(viewHolder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("video")) {
                        viewHolder.play_btn_mp4.setVisibility(View.VISIBLE);
                    }
                    // This overrides the GONE set just above, so the multi-image marker shows
                    // whenever the multimedia list is non-empty.
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMultiMediaMintsList().size() > 0) {
                        viewHolder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.imageMultiImageMint.setVisibility(View.GONE);
                    }
                } else if (mint_list.get(viewHolder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")) {

                    // Embed rows are drawn like video rows: fixed height, mint_img for both URLs,
                    // and a visible play button.
                    viewHolder.mintImage.setBackgroundResource(color);
                    viewHolder.play_btn_mp4.setVisibility(View.VISIBLE);
                    viewHolder.mintImage.getLayoutParams().height = videoHight;
                    viewHolder.mintImage.requestLayout();
                    String completeImageURL = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                    String lowResUrl = mint_list.get(viewHolder.getAdapterPosition()).getMint_img();
                    CommanFun.imageLoader(completeImageURL, lowResUrl, viewHolder.mintImage);
                    if (mint_list.get(viewHolder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        viewHolder.mint_text.setVisibility(View.GONE);
                    } else {
                        viewHolder.mint_text.setVisibility(View.VISIBLE);
                    }
                    viewHolder.imageMultiImageMint.setVisibility(View.GONE);

                } else {
                    viewHolder.imageMultiImageMint.setVisibility(View.GONE);
                }
                // The poster avatar is loaded only when its URL contains '.jpg' or '.png'; any
                // other value shows the default profile picture, which also replaces a recycled
                // row's avatar.
                if (mint_list.get(viewHolder.getAdapterPosition()).getMint_user_img().contains(".jpg")|| mint_list.get(viewHolder.getAdapterPosition()).getMint_user_img().contains(".png")) {
                    String imgUrl = mint_list.get(viewHolder.getAdapterPosition()).getMint_user_img().replace("\\", "");
                    Uri lowImage = Uri.parse(imgUrl);
                    Uri imageUri = Uri.parse(imgUrl);
                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowImage))
                            .setImageRequest(ImageRequest.fromUri(imageUri))
                            .setOldController(viewHolder.mintUserImage.getController())
                            .build();
                    viewHolder.mintUserImage.setController(controller);

                } else {
                    viewHolder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
                }

                // A mint whose user_id matches the stored user_id, ignoring case, shows 'You ' in
                // bold for both the posted and the edited label; other mints show the poster's
                // name.
                if (mint_list.get(viewHolder.getAdapterPosition()).getUser_id().equalsIgnoreCase(prefs.getString("user_id", "")))
                {
                    if(mint_list.get(viewHolder.getAdapterPosition()).getMint_feed_posted_edited_text().equalsIgnoreCase("posted"))
                    {
                        viewHolder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        viewHolder.mintPosted_by.setText("You ");
                    }else {
                        viewHolder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                        viewHolder.mintPosted_by.setText("You ");
                    }
                } else {
                    viewHolder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
                    viewHolder.mintPosted_by.setText(mint_list.get(viewHolder.getAdapterPosition()).getMint_user_name());

                }
                viewHolder.mintPosted_time.setText(mint_list.get(viewHolder.getAdapterPosition()).getMint_post_time());
                // is_user_liked '0' draws the gray high-five with the non-highlight count style.
                // Any other value, including null (which "0".equalsIgnoreCase rejects), draws the
                // orange icon with the highlight style.
                if ("0".equalsIgnoreCase(mint_list.get(viewHolder.getAdapterPosition()).getIs_user_liked())) {
                    viewHolder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, viewHolder.hive_count_txt);
                } else {
                    viewHolder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
                    CommonStyle.HighLightColor(mContext, viewHolder.hive_count_txt);
                }
                if (mint_list.get(viewHolder.getAdapterPosition()).isCommented()) {
                    viewHolder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
                    CommonStyle.HighLightColor(mContext, viewHolder.complimint_count);
                } else {
                    viewHolder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, viewHolder.complimint_count);
                }
                if (mint_list.get(viewHolder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("1") || mint_list.get(viewHolder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("yes")) {
                    viewHolder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, viewHolder.remint_count);
                } else {
                    viewHolder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, viewHolder.remint_count);
                }
                viewHolder.hive_count_txt.setText(mint_list.get(viewHolder.getAdapterPosition()).getMint_like_count());
                viewHolder.complimint_count.setText("" + mint_list.get(viewHolder.getAdapterPosition()).getMint_comment_count());
                viewHolder.remint_count.setText(mint_list.get(viewHolder.getAdapterPosition()).getMint_remint_count());

                // Both high-five views are tagged with the bind-time position.
                viewHolder.hive_count_txt.setTag(pos);
                viewHolder.hive_button.setTag(pos);
                final TextView hiveCountText = viewHolder.hive_count_txt;
                final ImageView hiveIcon = viewHolder.hive_button;

                // A tap spins the high-five icon a full turn about the Y axis over 500 ms. After
                // animationTime, it sends the high five through ComanMethods.hiFiveMint with the
                // row's views so they can be updated. When offline, the tap only shows the alert
                // dialog.
                viewHolder.hifi_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Data1.Internetcheck((Activity) mContext)) {
                            ImageView hiveButton = holder.itemView.findViewById(R.id.hive_button);
                            ObjectAnimator anim = ObjectAnimator.ofFloat(hiveButton, "RotationY", 0, 360f);
                            anim.setDuration(500);
                            anim.start();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The position is read again after the delay because the row
                                    // can be rebound, moved or removed during the animation.
                                    // NO_POSITION or an index past the end of the list drops the
                                    // tap.
                                    int p = viewHolder.getAdapterPosition();
                                    if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
                                    ComanMethods.hiFiveMint(mint_list, p, mContext, mintType, mint_list.get(p).getMint_user_name(), mint_list.get(p).getCategory_type(), mint_list.get(p).getFeed_id(), viewHolder.hive_button, viewHolder.hive_count_txt);
                                }
                            }, animationTime);
                        } else {
                            Data1.getAlertDialog(mContext);
                        }

                    }
                });

                // A long-press opens the high-five popup for this feed id only when online and
                // when the like count string is not '0'. Returning true consumes the press, so the
                // tap handler does not also run.
                viewHolder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        if (AppCommon.isNetworkAvailable((Activity) mContext)) {
                            String id = mint_list.get(pos).getFeed_id();
                            if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
                                HighFivePopUp.HighFivePopUp((Activity) mContext, id, prefs.getString("accesstoken", ""), "Showroom Mints", mintType, mint_list, pos, viewHolder.hive_count_txt,false);
                            }
                        }
                        return true;
                    }
                });

                // Remint opens only while ComanMethods.isOpenRemint is false.
                viewHolder.remint_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       if(!ComanMethods.isOpenRemint)
                        ComanMethods.gotoRemint((Activity) mContext, mint_list, pos);

                    }
                });

                // ComplimintPopup.isComplimintOpen is a static flag set before the popup is
                // created, so rapid taps across rows open a single popup. It is put back to false
                // on the offline path, where no popup was added.
                viewHolder.btn_compli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ComplimintPopup.isComplimintOpen) {
                            ComplimintPopup.isComplimintOpen = true;
                            if (Data1.Internetcheck((Activity) mContext)) {
                                ComplimintPopup complimintPopup = ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(), mint_list.get(pos).getFeed_type(), pos, mintType, mint_list, "", viewHolder.btn_compli, viewHolder.complimint_count, null, null);
                                // The popup is added into the activity's framMain container and
                                // pushed onto the back stack under 'complimint', so Back pops it.
                                FragmentTransaction fragmentTransaction = ((AppCompatActivity) mContext).getSupportFragmentManager()
                                        .beginTransaction();
                                fragmentTransaction.add(R.id.framMain, complimintPopup, "complimint");
                                fragmentTransaction.addToBackStack("complimint");
                                fragmentTransaction.commit();
                            } else {
                                Data1.getAlertDialog((Activity) mContext);
                                ComplimintPopup.isComplimintOpen = false;
                            }

                        }
                    }
                });
                // Play-button and image taps open the detail screen for pos under the same shared
                // detailClicked debounce as the remint header.
                viewHolder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!detailClicked)
                        {
                            detailClicked = true;
                            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos, upliftViewModals);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                detailClicked = false;
                                }
                            },3000);
                        }
                    }
                });
                viewHolder.mintImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!detailClicked)
                        {
                            detailClicked = true;
                            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos, upliftViewModals);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    detailClicked = false;
                                }
                            },3000);
                        }
                    }
                });
                // The reminter's name and avatar open the reminter's profile (re_user_id); the
                // poster's avatar and name below open the poster's profile (user_id). All four go
                // through gotoUserPofile's debounce.
                viewHolder.reminted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user_id = mint_list.get(pos).getRe_user_id().trim();
                        gotoUserPofile(user_id);
                    }
                });
                viewHolder.remint_User_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user_id = mint_list.get(pos).getRe_user_id().trim();
                        gotoUserPofile(user_id);

                    }
                });
                viewHolder.mintUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String user_id = mint_list.get(pos).getUser_id().trim();
                        gotoUserPofile(user_id);
                    }
                });
                viewHolder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Opens a profile at most once per 3000 ms across all rows. profClicked blocks further calls
     * until the posted Runnable clears it on the main thread, where the click listeners that call
     * this run.
     */
    private void gotoUserPofile(String user_id) {
        if(!profClicked)
        {
            profClicked = true;
            ComanMethods.gotoProfile(user_id, mContext);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    profClicked = false;
                }
            },3000);
        }

    }


    /**
     * Returns 0 for a null or empty list. Otherwise it returns the list size, plus one no-more row
     * only when the list holds at least 500000 entries and the view model reports the last page.
     * For example, 500000 entries on the last page gives 500001, and position 500000 becomes
     * VIEW_NO_MORE.
     */
    @Override
    public int getItemCount() {
        if (mint_list == null || mint_list.isEmpty()) {
            return 0;
        } else {
            if (mint_list.size() >= 500000 && mintsViewModals.getLastPage()) {
                return mint_list.size() + 1;
            } else {
                return mint_list.size();
            }
        }
    }

    @Override
    public void response(String response, String responseFor, final int responcePOs) {

    }

    /**
     * Caches every view of row4myshowmints once at inflation, so binds assign to the cached
     * fields, and applies the fonts and double-column text styles that are the same for every
     * entry.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mintPosted_by, mintPosted_time, remint_txt, hive_count_txt, reminted_by, remint_time, complimint_count, remint_count,
                compliMintAnim, mint_day_txt, mintcategory, textdividercat,live_txt;
        SimpleDraweeView remint_User_img, mintImage, mintUserImage;
        TextView remint_desc, mint_text;
        LinearLayout hifi_panel, complimints_panel, remint_panel, mint_day_linear;
        ImageView hive_button, remint_button, btn_compli, imageMultiImageMint;
        ImageButton play_btn_mp4;
        RelativeLayout relLayoutImage, remint_layout;
        private RelativeLayout ora_bord_rela;


        public ViewHolder(View itemView) {
            super(itemView);
            ora_bord_rela = (RelativeLayout)itemView.findViewById(R.id.ora_bord_rela);
            remint_txt = (TextView) itemView.findViewById(R.id.remint_username);
            // reminted_by holds the remint_static_txt view; the bind fills it with the reminter's
            // name and makes it a profile link.
            reminted_by = (TextView) itemView.findViewById(R.id.remint_static_txt);
            remint_time = (TextView) itemView.findViewById(R.id.remint_time);

            mintPosted_by = (TextView) itemView.findViewById(R.id.posting_details);
            mintPosted_time = (TextView) itemView.findViewById(R.id.posted_time_txt);
            mintcategory = (TextView) itemView.findViewById(R.id.mintcategory);
            textdividercat = (TextView) itemView.findViewById(R.id.textdividercat);

            hive_count_txt = (TextView) itemView.findViewById(R.id.hive_count_txt);
            complimint_count = (TextView) itemView.findViewById(R.id.compli_text);
            remint_count = (TextView) itemView.findViewById(R.id.remint_count_txt);
            remint_desc = (TextView) itemView.findViewById(R.id.remint_desc);
            mint_text = (TextView) itemView.findViewById(R.id.mint_text);

            remint_User_img = (SimpleDraweeView) itemView.findViewById(R.id.remint_img);
            hive_button = (ImageView) itemView.findViewById(R.id.hive_button);
            btn_compli = (ImageView) itemView.findViewById(R.id.btn_compli);
            remint_button = (ImageView) itemView.findViewById(R.id.remint_button);
            remint_layout = (RelativeLayout) itemView.findViewById(R.id.remint_layout);

            relLayoutImage = (RelativeLayout) itemView.findViewById(R.id.relLayoutImage);
            mintImage = (SimpleDraweeView) itemView.findViewById(R.id.imgViewmint);
            mintUserImage = (SimpleDraweeView) itemView.findViewById(R.id.poster_image1);
            play_btn_mp4 = (ImageButton) itemView.findViewById(R.id.play_btn_mp4);
            hifi_panel = (LinearLayout) itemView.findViewById(R.id.hifi_panel);
            complimints_panel = (LinearLayout) itemView.findViewById(R.id.complimints_panel);
            remint_panel = (LinearLayout) itemView.findViewById(R.id.remint_panel);
            imageMultiImageMint = (ImageView) itemView.findViewById(R.id.imageMultiImageMint);

            live_txt = (TextView) itemView.findViewById(R.id.live_txt);
            mint_day_linear = (LinearLayout) itemView.findViewById(R.id.mint_day_linear);
            mint_day_txt = (TextView) itemView.findViewById(R.id.mint_day_txt);
            // Reads the context the row was inflated with.
            Context mContext = itemView.getContext();
            // These styles are applied once here because they do not depend on the entry; the
            // reminter name's font is the only typeface set during each bind.
            CommonStyle.getDoubleMintStyle(mContext, mint_text, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count);
            remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

    /**
     * Holder for the no-more row; it only wraps the inflated no_more_mints view.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }


    /**
     * Delay in milliseconds before the high-five request runs. It equals the spin duration, so the
     * request follows the animation.
     */
    int animationTime = 500;


}
