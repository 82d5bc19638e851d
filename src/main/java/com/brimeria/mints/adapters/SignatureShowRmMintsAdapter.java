/*
 * Turns a list of mint entries into RecyclerView rows for a showroom screen. A non-null entry gets
 * the full row layout and a null entry gets a footer layout. onBindViewHolder reads the entry at
 * the holder's adapter position, fills in text, pinned styling, the remint header, media preview
 * size and images, the author, and the high-five, complimint and remint highlight states, then
 * attaches click handlers. Those handlers call shared helper classes to open detail, profile,
 * remint and complimint screens. The detailClicked and profClicked flags, cleared by a Handler
 * after three seconds, drop repeated taps across every row of the adapter.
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
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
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
import com.brimeria.showrooms.SignatureShowroomDoubleMints;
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
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

/**
 * Uses the raw Adapter type so onCreateViewHolder can return either ViewHolder or
 * ProgressViewHolder. onBindViewHolder checks the holder's type before casting it.
 */
public class SignatureShowRmMintsAdapter extends RecyclerView.Adapter implements MintShowResponseHandler {
    private Context mContext;
    /**
     * The caller's list, used by reference. A null element marks a footer row. Bind-time positions
     * into this list are handed to helper methods together with the list itself.
     */
    private ArrayList<Detailed_Mint_list> mint_list;
    /**
     * Passed unchanged to every text, navigation, high-five and complimint helper call, together
     * with the position.
     */
    private String mintType;
    private SharedPreferences prefs;
    /**
     * Read only in the constructor, to copy out the placeholder resource ids.
     */
    final TypedArray testArrayIcon;
    /**
     * Bind indexes this array with a random value from 0 to 10, so it needs at least eleven ids. A
     * shorter array throws, and the outer catch in bind then stops that row part way.
     */
    private final int[] randomImageIds;
    /**
     * Picks a fresh placeholder on every bind, so a row can show a different background colour
     * each time it is rebound.
     */
    Random randomColor;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * Pixel height used for video, embed and multimedia previews. It is converted from
     * AppCommon.videoHeight dp once; at density 2.0 a value of 200 gives 400 px.
     */
    private int videoHight;
    /**
     * Both flags belong to the adapter, not to a row. A tap on any row's detail target blocks
     * detail taps on every row for three seconds. profClicked does the same for profile taps.
     */
    private boolean profClicked = false, detailClicked = false;
    /**
     * Receives the adapter position of the most recently bound holder through its current_pos
     * field.
     */
    SignatureShowroomDoubleMints signatureMintsFragmnt;
    MyUtils myUtils;
    String ShowroomTag;
    /**
     * Delay in milliseconds before the high-five request runs. It matches the 500 ms rotation
     * started in the same click.
     */
    int animationTime = 500;
    /**
     * Supplies the hashtag id for the text and detail helpers and is passed to them as well.
     */
    MintsViewModals mintsViewModals;

    /**
     * mContext is cast to Activity and to AppCompatActivity during binding, so the context passed
     * here has to be an AppCompatActivity. The icon ids and the video height in pixels are
     * computed once here and reused for every row.
     */
    public SignatureShowRmMintsAdapter(Context context, ArrayList<Detailed_Mint_list> mint_list, String mintType,
                                       SignatureShowroomDoubleMints frg, String tag, MintsViewModals mintsViewModals) {
        this.mContext = context;
        this.mint_list = mint_list;
        this.mintType = mintType;
        this.signatureMintsFragmnt = frg;
        this.ShowroomTag = tag;
        this.mintsViewModals = mintsViewModals;
        // Its ids are copied once, because every bind picks a placeholder background from them.
        testArrayIcon = mContext.getResources().obtainTypedArray(R.array.random_images);
        // Turns the typed array into a plain int array, so bind does not touch the TypedArray
        // again.
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);
        randomColor = new Random();
        // applyDimension multiplies the dp value by the display density and the cast drops the
        // fraction. For example, 150 dp at density 2.625 gives 393.75, which becomes 393 px.
        videoHight = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight, mContext.getResources()
                        .getDisplayMetrics());
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        // The adapter acts as its own MintShowResponseHandler, so responses for requests made
        // through requestHandler come back to response().
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        myUtils = new MyUtils();
    }

    /**
     * Holds one mint row. Fonts and styling are applied once, when the holder is created, not on
     * each bind. It takes its context from the inflated item view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout ora_bord_rela;
        RelativeLayout relLayoutImage, remint_layout;
        public TextView remint_txt, reminted_by, remint_time, mintPosted_by, mintPosted_time, mintcategory,
                textdividercat, hive_count_txt, complimint_count, remint_count,
                remint_desc, mint_text, live_txt, mint_day_txt;
        ImageView btn_compli;
        ImageView hive_button, remint_button, imageMultiImageMint;
        SimpleDraweeView mintImage, mintUserImage, remint_User_img;
        ImageButton play_btn_mp4;
        LinearLayout hifi_panel, complimints_panel, remint_panel, mint_day_linear;

        public ViewHolder(View itemView) {
            super(itemView);
            Context mContext = itemView.getContext();

            // Each lookup runs once per holder. Every id used here has to exist in
            // row4myshowmints, because the style and typeface calls below dereference these views.
            ora_bord_rela = (RelativeLayout) itemView.findViewById(R.id.ora_bord_rela);
            remint_txt = (TextView) itemView.findViewById(R.id.remint_username);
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

            // set styling for the UI
            CommonStyle.getDoubleMintStyle(mContext, mint_text, mintPosted_by, mintPosted_time,
                    hive_count_txt, complimint_count, remint_count);

            remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

    /**
     * View type for a real mint row. getItemViewType returns it for non-null entries.
     */
    private final int VIEW_ITEM = 1;
    /**
     * View type for a null entry, which is shown with the no_more_mints footer layout.
     */
    private final int VIEW_PROG = 0;

    @Override
    public int getItemViewType(int position) {
        // A null element stands for the footer. For a list [a, b, null], the types are 1, 1 and 0.
        return mint_list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Item rows are inflated with the adapter's context and footer rows with the parent's
        // context. getItemViewType yields only the two known values, so the null branch is not
        // reached from the shown code.
        if (viewType == VIEW_ITEM) {
            View v = LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false);
            vh = new ViewHolder(v);
        } else if (viewType == VIEW_PROG) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_mints, parent, false);
            vh = new ProgressViewHolder(v);
        } else {
            vh = null;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Runs before the type check, so binding a footer row also updates current_pos.
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) at this point.
        signatureMintsFragmnt.current_pos = viewHolder.getAdapterPosition();
        try {
            // Footer holders have nothing to bind.
            if (!(viewHolder instanceof ViewHolder))
                return;
            try {
                // Captured once per bind. Most click handlers below use this index even if items
                // move later. The high-five handler instead reads the position again when it runs.
                final int pos = viewHolder.getAdapterPosition();
                
                // Add bounds checking to prevent IndexOutOfBoundsException
                if (pos < 0 || pos >= mint_list.size()) {
                    return; // Skip rendering if position is out of bounds
                }

                final ViewHolder holder = (ViewHolder) viewHolder;

                // nextInt(11) returns 0 to 10 inclusive. Photo, video, multimedia and embed rows
                // use the chosen id as the preview's background while the image loads.
                int randomIndex = randomColor.nextInt(11);
                int resourceId;
                resourceId = randomImageIds[randomIndex];

                String mintText = mint_list.get(holder.getAdapterPosition()).getMint_txt();

                ArrayList<UserProfileInformation> personList = mint_list.get(holder.getAdapterPosition()).getUsersProfiles();
                ArrayList<star_showrooms> star_showrooms = mint_list.get(holder.getAdapterPosition()).getStar_showrooms();

                // set mint title with the hashtag, showroom and profile link
                myUtils.setTextRedirectionNew(holder.mint_text,
                        mintText,
                        (Activity) mContext,
                        personList,
                        star_showrooms,
                        holder.getAdapterPosition(),
                        mintType,
                        mintsViewModals.getHashTagId(),
                        mintsViewModals,
                        null,
                        null);

                // Three dp in pixels; at density 3.0 this gives a 9 px border around the row.
                final int padding = (int) (3 * mContext.getResources().getDisplayMetrics().density);
                // A value of 1 shows the day banner and pads the border. A value of 2 or any other
                // value hides the banner and clears the padding. Every branch sets both views
                // because holders are reused for other entries.
                if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 1) {
                    holder.mint_day_linear.setVisibility(View.VISIBLE);
                    holder.ora_bord_rela.setPadding(padding, padding, padding, padding);
                } else if (mint_list.get(holder.getAdapterPosition()).getIs_pinned_mint() == 2) {
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                } else {
                    holder.mint_day_linear.setVisibility(View.GONE);
                    holder.ora_bord_rela.setPadding(0, 0, 0, 0);
                }

                //Remint Information Code Is Here
                if (mint_list.get(holder.getAdapterPosition()).isRemint()) {
                    holder.remint_layout.setVisibility(View.VISIBLE);

                    ArrayList<RemintInformation> remintInformations = mint_list.get(holder.getAdapterPosition()).getRemintInformations();
                    ArrayList<star_showrooms> remintShowrooms = mint_list.get(holder.getAdapterPosition()).getRemintShowroos();
                    myUtils.setTextWithColorRemintNew(holder.remint_desc,
                            mint_list.get(holder.getAdapterPosition()).getRe_message(),
                            (Activity) mContext,
                            remintInformations,
                            remintShowrooms,
                            holder.getAdapterPosition(),
                            mintType,
                            mintsViewModals.getHashTagId(),
                            mintsViewModals,
                            null,
                            null);
                    holder.reminted_by.setText(mint_list.get(holder.getAdapterPosition()).getRe_name());
                    holder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
                    holder.remint_time.setText(mint_list.get(holder.getAdapterPosition()).getRe_posted_time());
                    // The remint avatar URL must be non-null. When it is empty, no new controller
                    // is set, so the view keeps whatever image it already shows.
                    if ((mint_list.get(holder.getAdapterPosition()).getRe_userimg()).length() > 0) {
                        // Strips escaping backslashes. For example, "a\/b.jpg" becomes "a/b.jpg".
                        String reminter_img = mint_list.get(holder.getAdapterPosition()).getRe_userimg().replace("\\", "");
                        Uri lowImageUri = Uri.parse(reminter_img);
                        Uri uri = Uri.parse(reminter_img);
                        // The same URI serves as the low-resolution and the full request.
                        // setOldController lets Fresco reuse the view's existing controller
                        // instead of building a second one.
                        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(lowImageUri))
                                .setImageRequest(ImageRequest.fromUri(uri))
                                .setOldController(holder.remint_User_img.getController());
                        AbstractDraweeController controller1 = controller.build();
                        holder.remint_User_img.setController(controller1);
                    }
                    // Opens the detail screen for the position captured at bind. The 3000 ms reset
                    // lets the next tap through.
                    holder.remint_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!detailClicked) {
                                detailClicked = true;
                                ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,
                                        mintsViewModals.getHashTagId(), pos, null);
                                // A Handler built without a Looper uses the current thread's
                                // Looper; click callbacks run on the main thread.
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

                // highlight the remint icon based on the remint status
                boolean isReMinted = RemintStatus.highlighted_status(mContext, mint_list.get(holder.getAdapterPosition()).getRe_icon_active());
                if (isReMinted) {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, holder.remint_count);
                } else {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                }
                // An entry whose text is blank or only whitespace hides the text view. getMint_txt
                // must be non-null, or trim throws and the catch stops binding.
                if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                    holder.mint_text.setVisibility(View.GONE);
                } else {
                    holder.mint_text.setVisibility(View.VISIBLE);
                }

                String MinImage = null;
                int orgHeight = 0, height = 0;
                // The 350 default applies when both width and height are null, or when a value is
                // missing or not numeric. Otherwise the values are parsed.
                if (mint_list.get(holder.getAdapterPosition()).getWidth() == null && mint_list.get(holder.getAdapterPosition()).getHeight() == null) {
                    height = 350;
                    orgHeight = height;
                } else {
                    // getMedia_type must be non-null here and in the media branches below. Text
                    // entries get zero heights because they show no preview.
                    if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")) {
                        height = 0;
                        orgHeight = 0;
                    } else {
                        try {
                            height = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getHeight());
                            orgHeight = Integer.parseInt(mint_list.get(holder.getAdapterPosition()).getOrg_heightt());
                        } catch (NumberFormatException e) {
                            height = 350;
                            orgHeight = height;
                        }
                        // Caps orgHeight at height. For example, height 800 and org height 1200
                        // leave orgHeight at 800, while org height 600 stays 600.
                        if (orgHeight >= height)
                            orgHeight = height;

                    }
                }
                // Hidden first, so only the video and embed branches, and multimedia entries whose
                // first item is a video, show the play button.
                holder.play_btn_mp4.setVisibility(View.GONE);
                // Feed type "1" hides the preview here, but the media branches below set it
                // visible again for photo, video and embed entries. A photo entry with feed type
                // "1" still shows its image.
                if ((mint_list.get(holder.getAdapterPosition()).getFeed_type()).equalsIgnoreCase("1")) {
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

                // Photo entries load the full image, with the 240 px thumbnail as the smaller
                // variant, and show the multi-image badge when extra images exist.
                if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo")) {
                    holder.mintImage.setBackgroundResource(resourceId);
                    holder.mintImage.setVisibility(View.VISIBLE);

                    String MediumImage;
                    MinImage = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    MediumImage = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();

                    // Very tall images load only the thumbnail, and the view height is fixed at
                    // half of 5000 dp. At density 2.0 that is 10000 / 2 = 5000 px, and
                    // ResizeOptions(350, 5000) limits the decoded size.
                    if (height > 5000) {
                        Uri smaller_uri = Uri.parse(MediumImage);
                        int widthInDPs = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources()
                                        .getDisplayMetrics());
                        widthInDPs /= 2;

                        ViewGroup.LayoutParams layoutParams = holder.mintImage.getLayoutParams();
                        layoutParams.height = widthInDPs;
                        holder.mintImage.requestLayout();

                        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(smaller_uri)
                                .setResizeOptions(new ResizeOptions(350, widthInDPs))
                                .build();
                        PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                .setAutoPlayAnimations(true).setImageRequest(imageRequest)
                                .setOldController(holder.mintImage.getController());
                        AbstractDraweeController controller1 = controller.build();
                        holder.mintImage.setController(controller1);
                    } else {
                        // Otherwise the view height is half of orgHeight converted from dp. For
                        // example, orgHeight 600 at density 3.0 gives 1800 / 2 = 900 px.
                        int widthInDPs = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, orgHeight, mContext.getResources()
                                        .getDisplayMetrics());
                        widthInDPs /= 2;
                        ViewGroup.LayoutParams layoutParams = holder.mintImage.getLayoutParams();
                        layoutParams.height = widthInDPs;
                        holder.mintImage.requestLayout();
                        // CommanFun.imageLoader receives the full image URL and the thumbnail URL
                        // for the preview view.
                        CommanFun.imageLoader(MinImage, MediumImage, holder.mintImage);
                    }

                    // This repeats the blank-text check above, so the result is the same here.
                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        //for empty string
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        //for non-empty string
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }

                    // getMultiImagesList must be non-null. Any extra image shows the stacked-image
                    // badge on the preview.
                    if (mint_list.get(holder.getAdapterPosition()).getMultiImagesList().size() > 0) {
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }

                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
                    holder.mintImage.setBackgroundResource(resourceId);
                    holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = holder.mintImage.getLayoutParams();
                    layoutParams.height = videoHight;
                    holder.mintImage.requestLayout();
                    holder.mintImage.setVisibility(View.VISIBLE);
                    String MIntImage = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    String thumbUrl = mint_list.get(holder.getAdapterPosition()).getImagemedium();

                    CommanFun.imageLoader(MIntImage, thumbUrl, holder.mintImage);
                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        //for empty string
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        //for non-empty string
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }

                    holder.imageMultiImageMint.setVisibility(View.GONE);
                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {
                    holder.mintImage.setBackgroundResource(resourceId);
                    ViewGroup.LayoutParams layoutParams = holder.mintImage.getLayoutParams();
                    layoutParams.height = videoHight;
                    holder.mintImage.requestLayout();

                    if ((mint_list.get(holder.getAdapterPosition()).getFirst_media_type()).equalsIgnoreCase("image")) {
                        MinImage = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        String MediumImage = mint_list.get(holder.getAdapterPosition()).getImagefeed_thumb_image_240();

                        if (height > 5000) {
                            Uri smaller_uri = Uri.parse(MediumImage);
                            int widthInDPs = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources()
                                            .getDisplayMetrics());
                            widthInDPs /= 2;

                            ViewGroup.LayoutParams layoutParams2 = holder.mintImage.getLayoutParams();
                            layoutParams2.height = widthInDPs;
                            holder.mintImage.requestLayout();

                            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(smaller_uri)
                                    .setResizeOptions(new ResizeOptions(350, widthInDPs))
                                    .build();
                            PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                                    .setAutoPlayAnimations(true).setImageRequest(imageRequest)
                                    .setOldController(holder.mintImage.getController());
                            AbstractDraweeController controller1 = controller.build();
                            holder.mintImage.setController(controller1);
                        } else {
                            int widthInDPs = (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, orgHeight, mContext.getResources()
                                            .getDisplayMetrics());
                            widthInDPs /= 2;
                            ViewGroup.LayoutParams layoutParams1 = holder.mintImage.getLayoutParams();
                            layoutParams1.height = widthInDPs;
                            holder.mintImage.requestLayout();
                            CommanFun.imageLoader(MinImage, MediumImage, holder.mintImage);
                        }
                    } else {
                        String MIntImage = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        String thumbUrl = mint_list.get(holder.getAdapterPosition()).getMint_img();
                        CommanFun.imageLoader(MIntImage, thumbUrl, holder.mintImage);
                    }

                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        //for empty string
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        //for non-empty string
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                    // Only "image" and "video" change the play button. Any other first-media type
                    // leaves it hidden from the reset above.
                    if ((mint_list.get(holder.getAdapterPosition()).getFirst_media_type()).equalsIgnoreCase("image")) {
                        holder.play_btn_mp4.setVisibility(View.GONE);
                    } else if ((mint_list.get(holder.getAdapterPosition()).getFirst_media_type()).equalsIgnoreCase("video")) {
                        holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    }

                    // This check runs after the GONE just above, so the badge shows whenever the
                    // multimedia list is non-empty.
                    if (mint_list.get(holder.getAdapterPosition()).getMultiMediaMintsList().size() > 0) {
                        holder.imageMultiImageMint.setVisibility(View.VISIBLE);
                    } else {
                        holder.imageMultiImageMint.setVisibility(View.GONE);
                    }

                } else if (mint_list.get(holder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")) {
                    holder.mintImage.setBackgroundResource(resourceId);
                    holder.play_btn_mp4.setVisibility(View.VISIBLE);
                    ViewGroup.LayoutParams layoutParams = holder.mintImage.getLayoutParams();
                    layoutParams.height = videoHight;
                    holder.mintImage.setVisibility(View.VISIBLE);
                    holder.mintImage.requestLayout();
                    String MIntImage = mint_list.get(holder.getAdapterPosition()).getMint_img();
                    String thumbUrl = mint_list.get(holder.getAdapterPosition()).getImagemedium();
                    CommanFun.imageLoader(MIntImage, thumbUrl, holder.mintImage);
                    if (mint_list.get(holder.getAdapterPosition()).getMint_txt().trim().isEmpty()) {
                        //for empty string
                        holder.mint_text.setVisibility(View.GONE);
                    } else {
                        //for non-empty string
                        holder.mint_text.setVisibility(View.VISIBLE);
                    }
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                } else {
                    holder.play_btn_mp4.setVisibility(View.GONE);
                    holder.mintImage.setVisibility(View.GONE);
                    holder.imageMultiImageMint.setVisibility(View.GONE);
                }

                // The avatar loads only when the URL contains ".jpg" or ".png". For example,
                // "pic.jpeg" contains neither and shows the default picture.
                if ((mint_list.get(holder.getAdapterPosition()).getMint_user_img()).contains(".jpg") || (mint_list.get(holder.getAdapterPosition()).getMint_user_img()).contains(".png")) {
                    String  mintUserImage = mint_list.get(holder.getAdapterPosition()).getMint_user_img().replace("\\", "");
                    Uri lowImageMintUsr = Uri.parse(mintUserImage);
                    Uri miniUsr = Uri.parse(mintUserImage);
                    PipelineDraweeControllerBuilder controller2 = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowImageMintUsr))
                            .setImageRequest(ImageRequest.fromUri(miniUsr))
                            .setOldController(holder.mintUserImage.getController());
                    AbstractDraweeController controller3 = controller2.build();
                    holder.mintUserImage.setController(controller3);
                } else {
                    holder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
                }

                // Compares the entry's author with the user_id stored in default preferences; an
                // absent preference compares against an empty string. Both the posted and the
                // edited case show "You ".
                if ((mint_list.get(holder.getAdapterPosition()).getUser_id()).equalsIgnoreCase(prefs.getString("user_id", ""))) {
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

                // Only "0", in any case, shows the grey high-five icon. Every other value, null
                // included, shows the highlighted one, because "0".equalsIgnoreCase(null) is
                // false.
                if ("0".equalsIgnoreCase(mint_list.get(holder.getAdapterPosition()).getIs_user_liked())) {
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.hive_count_txt);
                } else {
                    holder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
                    CommonStyle.HighLightColor(mContext, holder.hive_count_txt);
                }

                // Whether the current user has already left a complimint decides the icon and the
                // count colour.
                if (mint_list.get(holder.getAdapterPosition()).isCommented()) {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
                    CommonStyle.HighLightColor(mContext, holder.complimint_count);
                } else {
                    holder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.complimint_count);
                }

                //for remint button hide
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

                // handle remint button UI responses
                if ((mint_list.get(holder.getAdapterPosition()).getIs_user_riminted()).equalsIgnoreCase("1") || (mint_list.get(holder.getAdapterPosition()).getIs_user_riminted()).equalsIgnoreCase("yes")) {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
                    CommonStyle.HighLightColor(mContext, holder.remint_count);
                } else {
                    holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
                    CommonStyle.NonHighLightColorDoublecolumn(mContext, holder.remint_count);
                }

                // set high five, complimint and remint counts in their respective TextViews
                holder.hive_count_txt.setText(mint_list.get(holder.getAdapterPosition()).getMint_like_count());
                // The concatenation makes the argument a String, so setText shows it as text
                // whatever type the getter returns.
                holder.complimint_count.setText("" + mint_list.get(holder.getAdapterPosition()).getMint_comment_count());
                holder.remint_count.setText(mint_list.get(holder.getAdapterPosition()).getMint_remint_count());

                // Stores the bind-time position on the count and button views.
                holder.hive_count_txt.setTag(pos);

                holder.hive_button.setTag(pos);

                final TextView countTxt = holder.hive_count_txt;
                final ImageView highFiveImg = holder.hive_button;

                // high five on click, list of high fivers on long click
                holder.hifi_panel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Data1.Internetcheck((Activity) mContext)) {
                            ObjectAnimator
                                    .ofFloat(viewHolder.itemView.findViewById(R.id.hive_button), "RotationY", 0, 360)
                                    .setDuration(500)
                                    .start();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    int p = holder.getAdapterPosition();
                                    // Drops the call when the row is no longer attached
                                    // (NO_POSITION is -1) or the list has shrunk past that
                                    // position during the delay.
                                    if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
                                    ComanMethods.hiFiveMint(mint_list, p, mContext, mintType, mint_list.get(p).getMint_user_name(),
                                            mint_list.get(p).getCategory_type(), mint_list.get(p).getFeed_id(),
                                            holder.hive_button, holder.hive_count_txt);
                                }
                            }, animationTime);
                        } else {
                            Data1.getAlertDialog(mContext);
                        }
                    }
                });

                // Opens the list of users who gave a high five only when the count is not "0".
                // Returning true consumes the long press, so the tap handler does not also fire.
                holder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (AppCommon.isNetworkAvailable((Activity) mContext)) {
                            String feedId = mint_list.get(pos).getFeed_id();
                            if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
                                HighFivePopUp.HighFivePopUp((Activity) mContext, feedId, prefs.getString("accesstoken", ""),
                                        "Signature Showroom Mints", mintType, mint_list, pos, holder.hive_count_txt, false);
                            }
                        }
                        return true;
                    }
                });

                // ComanMethods.isOpenRemint is a static flag read here. While it is true, taps do
                // not open a second remint screen.
                holder.remint_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ComanMethods.isOpenRemint)
                            ComanMethods.gotoRemint((Activity) mContext, mint_list, pos);
                    }
                });

                // The static flag is set before the connectivity check and cleared again only when
                // the check fails, so a later tap can retry. On success the popup is added to
                // R.id.framMain and pushed on the back stack, and mContext must be an
                // AppCompatActivity.
                holder.btn_compli.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!ComplimintPopup.isComplimintOpen) {
                            ComplimintPopup.isComplimintOpen = true;
                            if (Data1.Internetcheck((Activity) mContext)) {
                                ComplimintPopup complimintPopup = ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(),
                                        mint_list.get(pos).getFeed_type(), pos, mintType, mint_list, "", holder.btn_compli,
                                        holder.complimint_count, null, null);
                                FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
                                transaction.add(R.id.framMain, complimintPopup, "complimint");
                                transaction.addToBackStack("complimint");
                                transaction.commit();
                            } else {
                                Data1.getAlertDialog((Activity) mContext);
                                ComplimintPopup.isComplimintOpen = false;
                            }
                        }
                    }
                });

                // The play button and the preview image both share detailClicked with the remint
                // header, so one detail opening blocks the others for three seconds.
                holder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!detailClicked) {
                            detailClicked = true;
                            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,
                                    mintsViewModals.getHashTagId(), pos, null);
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
                    public void onClick(View v) {
                        if (!detailClicked) {
                            detailClicked = true;
                            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,
                                    mintsViewModals.getHashTagId(), pos, null);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    detailClicked = false;
                                }
                            }, 3000);
                        }
                    }
                });

                // Reminter name and avatar open the reminter's profile, and the author name and
                // avatar open the author's profile. Each uses the position captured at bind. The
                // id must be non-null, because these clicks run outside bind's try blocks.
                holder.reminted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = mint_list.get(pos).getRe_user_id();
                        userId = userId.trim();
                        gotoUserPofile(userId);
                    }
                });

                holder.remint_User_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = mint_list.get(pos).getRe_user_id();
                        userId = userId.trim();
                        gotoUserPofile(userId);
                    }
                });

                holder.mintUserImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = mint_list.get(pos).getUser_id();
                        userId = userId.trim();
                        gotoUserPofile(userId);
                    }
                });

                holder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String userId = mint_list.get(pos).getUser_id();
                        userId = userId.trim();
                        gotoUserPofile(userId);
                    }
                });

            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * profClicked is shared by all four profile targets on every row, so a second profile tap
     * within three seconds is ignored.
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
        // Counts null footer entries too, so the footer occupies a position like any row.
        return mint_list.size();
    }

    @Override
    public void response(String urlType, String response, int pos) {

    }

    /**
     * Holder for footer rows inflated from no_more_mints. onBindViewHolder returns early for it.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ProgressViewHolder(View v) {
            super(v);
        }
    }
}
