/*
 * Binds global-search mints from the shared static list into RecyclerView rows. A non-null entry
 * becomes a full mint card, and a null entry becomes a footer row with nothing bound. Each bind
 * reads the entry at its position and sizes the media image from the mint's stored dimensions and
 * media type. It loads images through Fresco or CommanFun.imageLoader and sets the high-five,
 * complimint and remint icons and counts from the entry's flags. Taps hand off to ComanMethods,
 * HighFivePopUp and ComplimintPopup; all but the delayed high-five request use the position
 * captured at bind time. Two boolean flags, each cleared after a 3-second Handler delay, debounce
 * detail and profile taps across all rows of one adapter.
 */
package com.brimeria.global_search.adapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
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
import com.brimeria.global_search.Global_search_Mints;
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
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

public class RecyclerSearchMintsAdapter extends RecyclerView.Adapter implements MintShowResponseHandler {

  /**
   * View type returned for a non-null list entry; such rows use row4myshowmints and are bound in
   * full.
   */
  private final int VIEW_ITEM = 1;
  /**
   * View type returned for a null list entry; such rows use no_more_mints and onBindViewHolder
   * leaves them untouched.
   */
  private final int VIEW_PROG = 0;
  /**
   * mint_list is static, so every adapter instance shares one list. Constructing another adapter
   * replaces it for all instances.
   */
  public static ArrayList<Detailed_Mint_list> mint_list;
  /**
   * Cast to Activity during binding and to AppCompatActivity in the complimint tap, so the adapter
   * needs an AppCompatActivity as its context.
   */
  private Context mContext;
  com.brimeria.utils.MixPanelEvents event;
  /**
   * Passed unchanged to every ComanMethods, MyUtils and popup call so they know which list the
   * tapped mint came from.
   */
  private String mintType;
  private Global_search_Mints globalSearchFragment;
  private MintsViewModals mintsViewModals;
  final TypedArray testArrayIcon;
  private final int[] randomImageIds;
  Random randomColor;
  /**
   * Pixel height given to the image of video, embed and multimedia rows; multimedia rows whose
   * first item is an image get a computed height instead.
   */
  private int videoHight;
  public SharedPreferences prefs;
  MintShowResponseHandler responseHandler;
  MintShowRequestHandler requestHandler;
  MyUtils myUtils;
  /**
   * Both are fields, so each bind overwrites them, and the photo branches also reuse highResUri;
   * they carry a URI only from its parse to the Fresco build in the same bind.
   */
  private Uri lowResUri, highResUri;
  /**
   * Debounce flags shared by every row of this adapter: a profile tap in one row blocks profile
   * taps in all rows until its 3-second reset runs.
   */
  private boolean profiClicked = false;
  private boolean detailClicked = false;

  public RecyclerSearchMintsAdapter(Context context, ArrayList<Detailed_Mint_list> mints, String mType,
      Global_search_Mints mseSearchFragment, MintsViewModals modals) {
    mContext = context;
    // Keeps the caller's list by reference in the static field, so the adapter and the caller read
    // and change the same ArrayList.
    mint_list = mints;
    mintType = mType;
    globalSearchFragment = mseSearchFragment;
    mintsViewModals = modals;
    // Placeholder backgrounds come from R.array.random_images; onBind picks an index from 0 to 10,
    // so the array must hold at least 11 entries.
    testArrayIcon = context.getResources().obtainTypedArray(R.array.random_images);
    randomImageIds = ComanMethods.resourceIds(testArrayIcon);
    randomColor = new Random();
    // Converts AppCommon.videoHeight from dp to pixels once; a value of 200 at density 3.0 would
    // give 600 px.
    videoHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, AppCommon.videoHeight,
        mContext.getResources().getDisplayMetrics());
    prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
    // The adapter registers itself as the MintShowResponseHandler, whose callback is the empty
    // response method below.
    responseHandler = this;
    requestHandler = new MintShowRequestHandler();
    myUtils = new MyUtils();
  }

  @Override
  public int getItemViewType(int position) {
    // A null entry marks the footer position; getItemCount counts these entries too, so the footer
    // occupies a real index.
    return mint_list.get(position) != null ? VIEW_ITEM : VIEW_PROG;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

    RecyclerView.ViewHolder vh;
    View view;
    if (viewType == VIEW_ITEM) {
      view =
          LayoutInflater.from(mContext).inflate(R.layout.row4myshowmints, parent, false);

      vh = new ViewHolder(view);
    } else {
      // The footer is inflated with the parent's context, while item rows use mContext.
      view = LayoutInflater.from(parent.getContext()).inflate(R.layout.no_more_mints, parent, false);
      vh = new ProgressViewHolder(view);
    }

    return vh;
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int pos) {

    // Footer holders fail this check, so they get no data and no listeners.
    if (viewHolder instanceof ViewHolder) {

      ViewHolder holder = null;
      try {

        // Leaves the row unbound when pos is outside the current list, which may have been
        // replaced through the static field.
        if (pos >= mint_list.size() || pos < 0) {
          return;
        }
        holder = (ViewHolder) viewHolder;
        // nextInt(11) yields 0 to 10, so each bind can pick a different placeholder background for
        // the same row.
        final int resourId = randomImageIds[randomColor.nextInt(11)];

        String mintText = mint_list.get(pos).getMint_txt();
        ArrayList<UserProfileInformation> userProfileInformations =
            mint_list.get(pos).getUsersProfiles();
        ArrayList<star_showrooms> star_showrooms = mint_list.get(pos).getStar_showrooms();
        // Hands the mint text to MyUtils with the entry's tagged profiles and showrooms, the
        // hashtag id and the view model, and passes holder.mint_text as the target view.
        myUtils.setTextRedirectionNew(holder.mint_text, mintText, (Activity) mContext, userProfileInformations,
            star_showrooms, pos, mintType, mintsViewModals.getHashTagId(), mintsViewModals, null, null);

        // The border padding is 3 dp turned into pixels and truncated; at density 2.75, 8.25
        // becomes 8 px.
        int paddingDp = 3;
        float density = mContext.getResources().getDisplayMetrics().density;
        int paddingPixel = (int) (paddingDp * density);

        // Only value 1 shows the day banner and the padded border; 2 and every other value reset
        // both, so a recycled row never keeps them.
        if (mint_list.get(pos).getIs_pinned_mint() == 1) {
          holder.mint_day_linear.setVisibility(View.VISIBLE);
          holder.ora_bord_rela.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel);
        } else if (mint_list.get(pos).getIs_pinned_mint() == 2) {
          holder.mint_day_linear.setVisibility(View.GONE);
          holder.ora_bord_rela.setPadding(0, 0, 0, 0);
        } else {
          holder.mint_day_linear.setVisibility(View.GONE);
          holder.ora_bord_rela.setPadding(0, 0, 0, 0);
        }

        // The remint header is shown only for reminted entries and hidden otherwise, again so
        // recycled rows don't keep a stale header.
        if (mint_list.get(pos).isRemint()) {
          holder.remint_layout.setVisibility(View.VISIBLE);

          ArrayList<RemintInformation> mentionProfile = mint_list.get(pos).getRemintInformations();
          ArrayList<star_showrooms> mentionHashTag = mint_list.get(pos).getRemintShowroos();
          myUtils.setTextWithColorRemintNew(holder.remint_desc, mint_list.get(pos).getRe_message(),
              (Activity) mContext,
              mentionProfile, mentionHashTag, pos, mintType, mintsViewModals.getHashTagId(), mintsViewModals, null,
              null);
          holder.reminted_by.setText(mint_list.get(pos).getRe_name());
          holder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
          holder.remint_time.setText(mint_list.get(pos).getRe_posted_time());

          if (mint_list.get(pos).getRe_userimg().length() > 0) {
            // Every backslash is removed before parsing, so "a\/b.jpg" becomes "a/b.jpg". The same
            // URI serves as both the low-res and the high-res request. An empty string shows the
            // default profile picture instead.
            final String urie = mint_list.get(pos).getRe_userimg().replace("\\", "");
            Uri lowUri = Uri.parse(urie);
            Uri highUri = Uri.parse(urie);

            final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri(lowUri))
                .setImageRequest(ImageRequest.fromUri(highUri))
                .setOldController(holder.remint_User_img.getController())
                .build();
            holder.remint_User_img.setController(controller);
          } else {
            holder.remint_User_img.setImageResource(R.drawable.default_profile_picture);
          }

          // The listener captures pos from this bind and passes it to gotoMintDetail, so it opens
          // that index of mint_list.
          holder.remint_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // Ignore repeated taps until the delay has passed
              if (!detailClicked) {
                detailClicked = true;
                ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos,
                    null);

                // The Handler is built on the click's thread, so the flag is cleared on that
                // thread's looper after 3000 ms.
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

        // The remint icon and color set here are set again further down from getIs_mint_reminted,
        // so that later check decides what the row finally shows.
        if (RemintStatus
            .highlighted_status(mContext, mint_list.get(pos).getRe_icon_active())) {
          holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
          holder.remint_count.setTextColor(Color.parseColor("#e16a2c"));
        } else {
          holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
          holder.remint_count.setTextColor(Color.parseColor("#B4B4B4"));
        }
        // trim() treats whitespace-only text as empty, so "  " hides the text view; each media
        // branch below repeats the same rule.
        if (mint_list.get(pos).getMint_txt().trim().isEmpty()) {
          holder.mint_text.setVisibility(View.GONE);
        } else {
          holder.mint_text.setVisibility(View.VISIBLE);
        }

        // Text mints that do have sizes skip the parsing below and keep all three values at 0.
        int orgWidth = 0, orgHeight = 0, imageOrd = 0;

        // When either size is null, orgHeight and imageOrd are both 350, so the photo height
        // computed below uses that default.
        if (mint_list.get(pos).getWidth() == null || mint_list.get(pos).getHeight() == null) {
          orgWidth = 0;
          orgHeight = 350;
          imageOrd = orgHeight;
        } else {

          // Parsing needs numeric strings; a non-numeric size throws NumberFormatException, which
          // the catch at the end swallows and leaves the rest of the row unbound. With height
          // "800" and original height "1200", imageOrd is clamped to 800.
          if (!mint_list.get(pos).getMedia_type().equalsIgnoreCase("text")) {
            orgWidth = Integer.parseInt(mint_list.get(pos).getWidth());
            orgHeight = Integer.parseInt(mint_list.get(pos).getHeight());
            imageOrd = Integer.parseInt(mint_list.get(pos).getOrg_heightt());
            if (imageOrd >= orgHeight) {
              imageOrd = orgHeight;
            }
          }
        }

        float imageHeight;
        holder.play_btn_mp4.setVisibility(View.GONE);
        // Feed type "1" hides the media image; any other value shows it. Visibility is changed
        // only when it differs from the wanted state.
        if (mint_list.get(pos).getFeed_type().equalsIgnoreCase("1")) {
          if (holder.mintImage.getVisibility() == View.VISIBLE || holder.mintImage.getVisibility() == View.INVISIBLE) {
            holder.mintImage.setVisibility(View.GONE);
          }
          holder.play_btn_mp4.setVisibility(View.GONE);
        } else {
          if (holder.mintImage.getVisibility() == View.GONE || holder.mintImage.getVisibility() == View.INVISIBLE) {
            holder.mintImage.setVisibility(View.VISIBLE);
          }
        }

        if (mint_list.get(pos).isIs_live()) {
          holder.live_txt.setVisibility(View.VISIBLE);
        } else {
          holder.live_txt.setVisibility(View.GONE);
        }

        // Each media type below sets the image height, loads its images and sets the multi-image
        // badge; play_btn_mp4 stays hidden unless a branch turns it on.
        if (mint_list.get(pos).getMedia_type().equalsIgnoreCase("photo")) {

          holder.mintImage.setBackgroundResource(resourId);
          String image = mint_list.get(pos).getMint_img();
          String thum_image = mint_list.get(pos).getImagefeed_thumb_image_240();

          // Images taller than 5000 load only the 240 thumbnail at a height fixed from 5000 dp; at
          // density 2.0 that is 10000 / 2.3 ≈ 4347 px.
          if (orgHeight > 5000) {
            highResUri = Uri.parse(thum_image);
            imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000,
                mContext.getResources().getDisplayMetrics()) / 2.3f;

            holder.mintImage.getLayoutParams().height = (int) imageHeight;
            holder.mintImage.requestLayout();

            // Reads the height back as the truncated int that was stored, so the resize request
            // matches the view's layout height.
            imageHeight = holder.mintImage.getLayoutParams().height;
            ImageRequest request = ImageRequestBuilder
                .newBuilderWithSource(highResUri)
                .setResizeOptions(new ResizeOptions(350, (int) imageHeight))
                .build();

            final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setImageRequest(request)
                .setOldController(holder.mintImage.getController())
                .build();
            holder.mintImage.setController(controller);
          } else {
            // Height scales with the clamped original height: imageOrd 700 at density 3.0 gives
            // 2100 / 2.3 ≈ 913 px.
            imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageOrd,
                mContext.getResources().getDisplayMetrics()) / 2.3f;

            holder.mintImage.getLayoutParams().height = (int) imageHeight;
            holder.mintImage.requestLayout();

            // CommanFun.imageLoader receives the full image URL first and the 240 thumbnail URL
            // second.
            CommanFun.imageLoader(image, thum_image, holder.mintImage);
          }
          if (mint_list.get(pos).getMint_txt().trim().isEmpty()) {
            holder.mint_text.setVisibility(View.GONE);
          } else {
            holder.mint_text.setVisibility(View.VISIBLE);
          }
          // The multi-image badge shows whenever the mint has any extra images in
          // getMultiImagesList.
          if (mint_list.get(pos).getMultiImagesList().size() > 0) {
            holder.imageMultiImageMint.setVisibility(View.VISIBLE);
          } else {
            holder.imageMultiImageMint.setVisibility(View.GONE);
          }
        } else if (mint_list.get(pos).getMedia_type().equalsIgnoreCase("video")) {
          // Video rows use the fixed videoHight and show the play button; getMint_img is passed as
          // both the image and the thumbnail URL.
          holder.mintImage.setBackgroundResource(resourId);
          holder.play_btn_mp4.setVisibility(View.VISIBLE);
          ViewGroup.LayoutParams params = holder.mintImage.getLayoutParams();
          params.height = videoHight;
          holder.mintImage.requestLayout();

          CommanFun.imageLoader(mint_list.get(pos).getMint_img(), mint_list.get(pos).getMint_img(),
              holder.mintImage);

          if (mint_list.get(pos).getMint_txt().trim().isEmpty()) {
            holder.mint_text.setVisibility(View.GONE);
          } else {
            holder.mint_text.setVisibility(View.VISIBLE);
          }
          holder.imageMultiImageMint.setVisibility(View.GONE);
        } else if (mint_list.get(pos).getMedia_type().equalsIgnoreCase("multimedia")) {
          // The row starts at videoHight and keeps it unless the first media item is an image,
          // which recomputes the height below.
          holder.mintImage.setBackgroundResource(resourId);
          ViewGroup.LayoutParams params = holder.mintImage.getLayoutParams();
          params.height = videoHight;
          holder.mintImage.requestLayout();

          if (mint_list.get(pos).getFirst_media_type().equalsIgnoreCase("image")) {
            String image = mint_list.get(pos).getMint_img();
            String thum_image = mint_list.get(pos).getImagefeed_thumb_image_240();

            if (orgHeight > 5000) {
              highResUri = Uri.parse(thum_image);
              // Multimedia divides by 2.0 where photos divide by 2.3, so at density 2.0 the capped
              // height is 10000 / 2 = 5000 px.
              imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000,
                  mContext.getResources().getDisplayMetrics()) / 2.0f;

              holder.mintImage.getLayoutParams().height = (int) imageHeight;
              holder.mintImage.requestLayout();

              imageHeight = holder.mintImage.getLayoutParams().height;
              ImageRequest request = ImageRequestBuilder
                  .newBuilderWithSource(highResUri)
                  .setResizeOptions(new ResizeOptions(350, (int) imageHeight))
                  .build();
              final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                  .setAutoPlayAnimations(true)
                  .setImageRequest(request)
                  .setOldController(holder.mintImage.getController())
                  .build();
              holder.mintImage.setController(controller);
            } else {

              // imageOrd 700 at density 2.0 gives 1400 / 2 = 700 px here.
              imageHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, imageOrd,
                  mContext.getResources().getDisplayMetrics()) / 2f;

              holder.mintImage.getLayoutParams().height = (int) imageHeight;
              holder.mintImage.requestLayout();
              CommanFun.imageLoader(image, thum_image, holder.mintImage);
            }
          } else {

            // Any first media type other than "image" loads getMint_img as both URLs at the
            // videoHight height.
            CommanFun.imageLoader(mint_list.get(pos).getMint_img(),
                mint_list.get(pos).getMint_img(), holder.mintImage);
          }

          if (mint_list.get(pos).getMint_txt().trim().isEmpty()) {
            holder.mint_text.setVisibility(View.GONE);
          } else {
            holder.mint_text.setVisibility(View.VISIBLE);
          }
          holder.imageMultiImageMint.setVisibility(View.GONE);
          // The play button shows only for a "video" first item; other first types keep it hidden,
          // as set before the branches.
          if (mint_list.get(pos).getFirst_media_type().equalsIgnoreCase("image")) {
            holder.play_btn_mp4.setVisibility(View.GONE);
          } else if (mint_list.get(pos).getFirst_media_type().equalsIgnoreCase("video")) {
            holder.play_btn_mp4.setVisibility(View.VISIBLE);
          }

          // The badge set just above is replaced here: it shows when the multimedia list has any
          // items.
          if (mint_list.get(pos).getMultiMediaMintsList().size() > 0) {
            holder.imageMultiImageMint.setVisibility(View.VISIBLE);
          } else {
            holder.imageMultiImageMint.setVisibility(View.GONE);
          }
        } else if (mint_list.get(pos).getMedia_type().equalsIgnoreCase("embed")) {
          // Embed rows are laid out like video rows: fixed height, play button shown, getMint_img
          // as both URLs.
          holder.mintImage.setBackgroundResource(resourId);
          holder.play_btn_mp4.setVisibility(View.VISIBLE);
          ViewGroup.LayoutParams params = holder.mintImage.getLayoutParams();
          params.height = videoHight;
          holder.mintImage.requestLayout();

          CommanFun.imageLoader(mint_list.get(pos).getMint_img(), mint_list.get(pos).getMint_img(),
              holder.mintImage);

          if (mint_list.get(pos).getMint_txt().trim().isEmpty()) {
            holder.mint_text.setVisibility(View.GONE);
          } else {
            holder.mint_text.setVisibility(View.VISIBLE);
          }
          holder.imageMultiImageMint.setVisibility(View.GONE);
        } else {
          holder.imageMultiImageMint.setVisibility(View.GONE);
        }

        // The poster image loads only when its URL contains ".jpg" or ".png"; "x.jpeg" matches
        // neither and shows the default picture.
        if (mint_list.get(pos).getMint_user_img().contains(".jpg") ||
            mint_list.get(pos).getMint_user_img().contains(".png")) {

          final String urie = mint_list.get(pos).getMint_user_img().replace("\\", "");

          lowResUri = Uri.parse(urie);
          highResUri = Uri.parse(urie);

          final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
              .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
              .setImageRequest(ImageRequest.fromUri(highResUri))
              .setOldController(holder.mintUserImage.getController())
              .build();
          holder.mintUserImage.setController(controller);
        } else {
          holder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
        }

        // A mint whose user_id matches the stored "user_id" preference, ignoring case, is labeled
        // "You " whether it was posted or edited.
        if (mint_list.get(pos).getUser_id().equalsIgnoreCase(prefs.getString("user_id", ""))) {

          if (mint_list.get(pos).getMint_feed_posted_edited_text()
              .equalsIgnoreCase("posted")) {
            holder.mintPosted_by.setTypeface(
                Common_fonts.getHelveticaNeueLTStdBold75(
                    mContext));
            holder.mintPosted_by.setText("You ");
          } else {
            holder.mintPosted_by.setTypeface(
                Common_fonts.getHelveticaNeueLTStdBold75(
                    mContext));
            holder.mintPosted_by.setText("You ");
          }
        } else {
          holder.mintPosted_by.setTypeface(
              Common_fonts.getHelveticaNeueLTStdBold75(mContext));
          holder.mintPosted_by.setText(mint_list.get(pos).getMint_user_name());
        }
        holder.mintPosted_time.setText(mint_list.get(pos).getMint_post_time());

        // Only the string "0" gives the gray high-five; any other value, including empty, gives
        // the highlighted one.
        if ("0".equalsIgnoreCase(mint_list.get(pos).getIs_user_liked())) {
          holder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
          holder.hive_count_txt.setTextColor(Color.parseColor("#B4B4B4"));
        } else {
          holder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
          holder.hive_count_txt.setTextColor(Color.parseColor("#e16a2c"));
        }

        if (mint_list.get(pos).isCommented()) {
          holder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
          holder.complimint_count.setTextColor(Color.parseColor("#e16a2c"));
        } else {
          holder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
          holder.complimint_count.setTextColor(Color.parseColor("#B4B4B4"));
        }

        // INVISIBLE keeps the remint button's space in the row, so the other controls don't shift
        // for a first mint.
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

        // Either "1" or "yes", in any case, counts as reminted.
        if (mint_list.get(pos).getIs_mint_reminted().equalsIgnoreCase("1") ||
            mint_list.get(pos).getIs_mint_reminted().equalsIgnoreCase("yes")) {
          holder.remint_button.setImageResource(R.drawable.ic_remint_orange);
          holder.remint_count.setTextColor(Color.parseColor("#e16a2c"));
        } else {
          holder.remint_button.setImageResource(R.drawable.ic_remint_gray);
          holder.remint_count.setTextColor(Color.parseColor("#B4B4B4"));
        }

        // Concatenating with "" turns each count into a string, whatever its type.
        holder.hive_count_txt.setText("" + mint_list.get(pos).getMint_like_count());
        holder.complimint_count.setText("" + mint_list.get(pos).getMint_comment_count());
        holder.remint_count.setText("" + mint_list.get(pos).getMint_remint_count());

        // Copied into a final local so the anonymous listeners and the delayed runnable can use
        // this holder.
        final RecyclerSearchMintsAdapter.ViewHolder finalHolder = holder;

        holder.hifi_panel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (Data1.Internetcheck((Activity) mContext)) {

              // Spins the high-five icon one full turn about its Y axis over 500 ms; the lookup by
              // id finds the same view as holder.hive_button.
              ObjectAnimator
                  .ofFloat(viewHolder.itemView.findViewById(R.id.hive_button), "RotationY",
                      0f, 360f)
                  .setDuration(500)
                  .start();

              // This waits the same 500 ms that the spin lasts, so the high-five request and count
              // update follow the finished animation. The row's position is read when it runs,
              // and a row that no longer has one is skipped.
              new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                  int p = finalHolder.getAdapterPosition();
                  if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
                  ComanMethods.hiFiveMint(mint_list, p, mContext, mintType, mint_list.get(p).getMint_user_name(),
                      mint_list.get(p).getCategory_type(), mint_list.get(p).getFeed_id(), finalHolder.hive_button,
                      finalHolder.hive_count_txt);
                }
              }, 500);
            } else {
              Data1.getAlertDialog(mContext);
            }
          }
        });

        // The long press opens the high-five popup only when online and the like count is not the
        // string "0"; it uses the bind-time pos.
        holder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
          @Override
          public boolean onLongClick(View v) {
            if (AppCommon.isNetworkAvailable((Activity) mContext)) {
              String feedID = mint_list.get(pos).getFeed_id();
              if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
                HighFivePopUp.HighFivePopUp((Activity) mContext, feedID,
                    prefs.getString("accesstoken", ""), "Search Mints", mintType,
                    mint_list, pos, finalHolder.hive_count_txt, false);
              }
            }
            // Returning true consumes the long press, so the tap listener does not also fire.
            return true;
          }
        });

        holder.remint_button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The static ComanMethods.isOpenRemint flag blocks opening a second remint screen
            // while one is marked open.
            if (!ComanMethods.isOpenRemint) {
              ComanMethods.gotoRemint((Activity) mContext, mint_list, pos);
            }
          }
        });

        holder.btn_compli.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (!ComplimintPopup.isComplimintOpen) {
              // The static flag is set before the network check and cleared again when offline, so
              // a failed tap doesn't block the next one.
              ComplimintPopup.isComplimintOpen = true;
              if (Data1.Internetcheck((Activity) mContext)) {
                ComplimintPopup newFragment =
                    ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(),
                        mint_list.get(pos).getFeed_type(), pos, mintType, mint_list, "",
                        finalHolder.btn_compli, finalHolder.complimint_count, null, null);

                // Adds the popup to R.id.framMain under the back-stack name "complimint", so the
                // host must be an AppCompatActivity with that container.
                FragmentManager fm = ((AppCompatActivity) mContext).getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.add(R.id.framMain, newFragment, "complimint");
                ft.addToBackStack("complimint");
                ft.commit();
              } else {
                ComplimintPopup.isComplimintOpen = false;
                Data1.getAlertDialog((Activity) mContext);
              }
            }
          }
        });

        holder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Unlike the remint header, the play and image taps have no debounce, so each tap
            // calls gotoMintDetail.
            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos,
                null);
          }
        });

        holder.mintImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType, mintsViewModals.getHashTagId(), pos,
                null);
          }
        });

        holder.reminted_by.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The reminter's id is trimmed before use; the remint name and the remint image both
            // lead to that profile.
            String userId = mint_list.get(pos).getRe_user_id().trim();
            gotoUserPofile(userId);
          }
        });

        holder.remint_User_img.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String userId = mint_list.get(pos).getRe_user_id().trim();
            gotoUserPofile(userId);
          }
        });

        holder.mintUserImage.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The poster image and the poster name both open the mint author's profile.
            String userId = mint_list.get(pos).getUser_id().trim();
            gotoUserPofile(userId);
          }
        });

        holder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            String userId = mint_list.get(pos).getUser_id().trim();
            gotoUserPofile(userId);
          }
        });
      } catch (NumberFormatException e) {
        // Both catches print the stack trace and go on; the listeners set above run later, outside
        // this try.
        e.printStackTrace();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Opens a profile and ignores further calls for 3000 ms; profiClicked is shared by all four
   * profile listeners of every row.
   */
  private void gotoUserPofile(final String userId) {
    // Ignore repeated taps until the delay has passed
    if (!profiClicked) {
      profiClicked = true;
      ComanMethods.gotoProfile(userId, mContext);

      new Handler().postDelayed(new Runnable() {
        @Override
        public void run() {
          profiClicked = false;
        }
      }, 3000);
    }
  }

  @Override
  public int getItemCount() {
    // Counts every list entry, null footer entries included.
    return mint_list.size();
  }

  /**
   * Required by MintShowResponseHandler; responses passed here are ignored.
   */
  @Override
  public void response(String responseString, String request_code, int status_code) {

  }

  public static class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * The border layout padded around pinned mints and reset to zero for the others.
     */
    private RelativeLayout ora_bord_rela;

    public TextView remint_txt, reminted_by, remint_time, mintPosted_by, mintPosted_time, mintcategory, textdividercat,
        hive_count_txt, complimint_count,
        remint_count, live_txt, mint_day_txt;

    SimpleDraweeView remint_User_img;

    TextView remint_desc, mint_text;

    SimpleDraweeView mintUserImage, mintImage;

    ImageView btn_compli, remint_button, imageMultiImageMint, hive_button;

    RelativeLayout remint_layout, relLayoutImage;
    LinearLayout hifi_panel, complimints_panel, remint_panel;
    LinearLayout mint_day_linear;
    ImageButton play_btn_mp4;

    /**
     * Styling and fonts are applied once when the holder is created, not on each bind. This uses
     * the item view's context.
     */
    public ViewHolder(View itemView) {
      super(itemView);
      ora_bord_rela = itemView.findViewById(R.id.ora_bord_rela);

      // Some fields differ from their ids: remint_txt reads R.id.remint_username, while
      // reminted_by reads R.id.remint_static_txt and receives the reminting user's name in onBind.
      remint_txt = itemView.findViewById(R.id.remint_username);
      reminted_by = itemView.findViewById(R.id.remint_static_txt);
      remint_time = itemView.findViewById(R.id.remint_time);
      mintPosted_by = itemView.findViewById(R.id.posting_details);
      mintPosted_time = itemView.findViewById(R.id.posted_time_txt);
      mintcategory = itemView.findViewById(R.id.mintcategory);
      textdividercat = itemView.findViewById(R.id.textdividercat);
      hive_count_txt = itemView.findViewById(R.id.hive_count_txt);
      complimint_count = itemView.findViewById(R.id.compli_text);
      remint_count = itemView.findViewById(R.id.remint_count_txt);
      remint_desc = itemView.findViewById(R.id.remint_desc);
      mint_text = itemView.findViewById(R.id.mint_text);
      // Fresco view for the reminting user's photo, loaded from getRe_userimg or set to the
      // default picture.
      remint_User_img = itemView.findViewById(R.id.remint_img);

      hive_button = itemView.findViewById(R.id.hive_button);
      btn_compli = itemView.findViewById(R.id.btn_compli);
      remint_button = itemView.findViewById(R.id.remint_button);
      remint_layout = itemView.findViewById(R.id.remint_layout);
      relLayoutImage = itemView.findViewById(R.id.relLayoutImage);
      // mintImage holds the mint's media and mintUserImage the author's photo; both are Fresco
      // views so controllers can replace old ones on rebind.
      mintImage = itemView.findViewById(R.id.imgViewmint);
      mintUserImage = itemView.findViewById(R.id.poster_image1);
      play_btn_mp4 = itemView.findViewById(R.id.play_btn_mp4);

      hifi_panel = itemView.findViewById(R.id.hifi_panel);
      complimints_panel = itemView.findViewById(R.id.complimints_panel);
      remint_panel = itemView.findViewById(R.id.remint_panel);
      imageMultiImageMint = itemView.findViewById(R.id.imageMultiImageMint);

      live_txt = itemView.findViewById(R.id.live_txt);

      mint_day_linear = itemView.findViewById(R.id.mint_day_linear);
      mint_day_txt = itemView.findViewById(R.id.mint_day_txt);

      CommonStyle.getDoubleMintStyle(itemView.getContext(), mint_text, mintPosted_by,
          mintPosted_time, hive_count_txt, complimint_count, remint_count);

      remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(itemView.getContext()));
      remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(itemView.getContext()));
      live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(itemView.getContext()));
      mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(itemView.getContext()));
    }
  }

  /**
   * Holder for the footer row shown at null entries; it finds no child views, and nothing is bound
   * to it.
   */
  public static class ProgressViewHolder extends RecyclerView.ViewHolder {
    public ProgressBar progressBar;

    public ProgressViewHolder(View v) {
      super(v);
    }
  }
}
