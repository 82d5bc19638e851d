/*
 * Binds a user's list of mints into RecyclerView rows, each showing text, an optional remint
 * header, a media preview sized from the item's dimensions, the poster's picture and name, and
 * high-five, complimint and remint controls with their counts. onCreateViewHolder inflates one row
 * layout, and the ViewHolder looks up and styles its views once. onBindViewHolder then fills them
 * from the Detailed_Mint_list at the holder's position and attaches the click listeners. Taps hand
 * off to ComanMethods, HighFivePopUp and ComplimintPopup, which receive the shared mint list
 * together with the row position. Two adapter-wide flags, one for detail screens and one for
 * profiles, drop repeat taps for three seconds after each navigation, and detail navigation is
 * also refused while the owning fragment reports that it is refreshing.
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
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

public class OtherUserProfileMintsAdapter extends RecyclerView.Adapter<OtherUserProfileMintsAdapter.ViewHolder>implements MintShowResponseHandler {

	/**
	 * Placeholder backgrounds from R.array.random_images; each bind picks one of its first eleven
	 * entries and sets it as the media view's background.
	 */
	final TypedArray testArrayIcon;
	/**
	 * Default shared preferences, read for the signed-in user's "user_id" (to label the user's own
	 * posts as "You ") and "accesstoken" (passed to the high-five popup).
	 */
	public SharedPreferences prefs;
	/**
	 * The context this adapter was built with. Holders style themselves with the context of
	 * their own item view, which is inflated from this context.
	 */
	private Context mContext;
	/**
	 * Draws a fresh index into testArrayIcon on every bind, so a row's placeholder background can
	 * change each time the row is rebound.
	 */
	Random randomColor;
	/**
	 * Scratch URIs overwritten during a bind and read only right after being set; they carry
	 * nothing from one row to another.
	 */
	private Uri highResUri;
	private Uri lowResUri;
	/**
	 * Row height in pixels for video, multimedia and embed previews, converted once from
	 * AppCommon.videoHeight dp; for example, 200 dp on a density-2.0 screen would give 400 px.
	 */
	private int videoHight;
	/**
	 * The caller's list itself, not a copy: getItemCount and every bind read it live, and the
	 * popups and helpers receive this same list along with a position into it.
	 */
	private ArrayList<Detailed_Mint_list> mint_list;
	/**
	 * Owning fragment; only its isRefreshing flag is read here, to refuse opening a mint's detail
	 * while the list is reloading.
	 */
	OtherUserProfileMints fragment;
	private String mintType;
	/**
	 * Id of the profile this list belongs to; taps on that same user's name or picture do not
	 * navigate, and the id is also passed to the complimint popup.
	 */
	String query_user_id;
	/**
	 * Set for three seconds after a profile navigation, so repeated taps on names or pictures in
	 * any row start only one navigation.
	 */
	private boolean profClicked = false;
	/**
	 * Shared by the remint header, play button and media image of every row: once one of them
	 * opens a detail screen, all of them are ignored for 3000 ms.
	 */
	private boolean detailClicked = false;
	MintsViewModals mintsViewModals;
	MintShowResponseHandler responseHandler;
	MintShowRequestHandler requestHandler;
	MyUtils myUtils;
	MixPanelEvents event;

	/**
	 * The context must be an Activity: binds cast it to Activity, and the complimint tap casts it
	 * to AppCompatActivity to reach its fragment manager.
	 */
	public OtherUserProfileMintsAdapter(Context mContext, ArrayList<Detailed_Mint_list> mint_list, String mintType, OtherUserProfileMints fragment, String query_user_id,MintsViewModals mintsViewModals) {
		this.mContext = mContext;
		this.mint_list  = mint_list;
		this.mintType = mintType;
		this.fragment = fragment;
		this.query_user_id = query_user_id;
		this.mintsViewModals = mintsViewModals;
		testArrayIcon = mContext.getResources().obtainTypedArray(R.array.random_images);
		randomColor =  new Random();
		videoHight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,  AppCommon.videoHeight, this.mContext.getResources().getDisplayMetrics());
		prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
		// The adapter acts as its own response handler, and each adapter gets its own
		// MintShowRequestHandler.
		responseHandler = this;
		requestHandler = new MintShowRequestHandler();
		myUtils = new MyUtils();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view;
		// Every row uses the same layout whatever the viewType; the holder's constructor then
		// looks up and styles the views once per holder.
		view = LayoutInflater.from(mContext).inflate( R.layout.row4myshowmints, parent, false);
		return new ViewHolder(view);
	}

	/**
	 * Fills one row from mint_list in this order: pin strip, text, remint header, media preview,
	 * poster, action states and counts, and finally the listeners.
	 */
	@Override
	public void onBindViewHolder(final ViewHolder mholder, final int position) {

		// This position is captured once per bind and used by the click listeners below (the
		// delayed high five reads the holder's position again when it runs). The
		// bounds check rejects NO_POSITION (-1) and any position past the end of a list that has
		// since shrunk.
		final int pos = mholder.getAdapterPosition();

		mholder.getAdapterPosition();
		mint_list.size();

		// An out-of-range position binds nothing and leaves the holder's previous content and
		// listeners in place.
		if (pos >= 0 && pos < mint_list.size()) {
			try {
				// nextInt(11) gives an index from 0 to 10; 1 is what getResourceId returns if the
				// entry at that index is not a resource.
				final int resourceId = testArrayIcon.getResourceId(randomColor.nextInt(11), 1);

				// The text, the users and showrooms it refers to, and the row position are handed
				// together to setTextRedirectionNew, which fills mint_text.
				String mint_txt = mint_list.get(mholder.getAdapterPosition()).getMint_txt();
				ArrayList<UserProfileInformation> usersProfiles = mint_list.get(mholder.getAdapterPosition()).getUsersProfiles();
				ArrayList<star_showrooms> star_showrooms = mint_list.get(mholder.getAdapterPosition()).getStar_showrooms();

				// SetTextColor
				myUtils.setTextRedirectionNew(mholder.mint_text, mint_txt, (Activity)mContext, usersProfiles,star_showrooms, mholder.getAdapterPosition(),mintType, mintsViewModals.getHashTagId(), mintsViewModals,null,null);

				// 3 dp in pixels, truncated to an int; at density 3.0 this is 9 px. Only pinned
				// mints get this padding on the border layout.
				final int padding = (int) (3 * mContext.getResources().getDisplayMetrics().density);

				// Set it as per Pin status
				if(mint_list.get(mholder.getAdapterPosition()).getIs_pinned_mint() == 1) {
					// means pin mint
					mholder.mint_day_linear.setVisibility(View.VISIBLE);
					// Status 2 and any other value both take the hiding branch, so only an exact 1
					// marks a pinned row. The strip and padding are reset each time because a
					// holder keeps whatever an earlier bind set.
					mholder.ora_bord_rela.setPadding(padding,padding,padding,padding);
				} else if (mint_list.get(mholder.getAdapterPosition()).getIs_pinned_mint() == 2) {
					// means removed from pin mint
					mholder.mint_day_linear.setVisibility(View.GONE);
					mholder.ora_bord_rela.setPadding(0,0,0,0);
				} else {
					mholder.mint_day_linear.setVisibility(View.GONE);
					mholder.ora_bord_rela.setPadding(0,0,0,0);
				}


				// The remint header is shown only for reminted items, with the reminter's message,
				// name, time and picture; otherwise it is hidden so no stale header remains.
				if (mint_list.get(mholder.getAdapterPosition()).isRemint()) {

					mholder.remint_layout.setVisibility(View.VISIBLE);

					ArrayList<RemintInformation> reMintInformations = mint_list.get(mholder.getAdapterPosition()).getRemintInformations();
					ArrayList<star_showrooms> remintShowroos = mint_list.get(mholder.getAdapterPosition()).getRemintShowroos();
					myUtils.setTextWithColorRemintNew(mholder.remint_desc, mint_list.get(mholder.getAdapterPosition()).getRe_message(), (Activity)mContext,
							reMintInformations, remintShowroos, mholder.getAdapterPosition(), mintType, mintsViewModals.getHashTagId(), mintsViewModals,null,null);

					mholder.reminted_by.setText(mint_list.get(mholder.getAdapterPosition()).getRe_name());
					mholder.reminted_by.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
					mholder.remint_time.setText(mint_list.get(mholder.getAdapterPosition()).getRe_posted_time());
					if(mint_list.get(mholder.getAdapterPosition()).getRe_userimg().length() >0){
						// Backslashes are stripped before parsing, so an escaped path such as
						// a\/b.jpg becomes a/b.jpg. The same URI serves as both the low-res and
						// the final request. An empty string skips this and leaves whatever
						// picture the view already had.
						String modifyImg = mint_list.get(mholder.getAdapterPosition()).getRe_userimg().replace("\\","");
						Uri uri = Uri.parse(modifyImg);
						Uri uri2 = Uri.parse(modifyImg);
						// setOldController lets Fresco reuse the view's existing controller rather
						// than starting fresh for every bind.
						AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setLowResImageRequest(ImageRequest.fromUri(uri)).setImageRequest(ImageRequest.fromUri(uri2)).setOldController(mholder.remint_User_img.getController()).build();
						mholder.remint_User_img.setController(draweeController);
					}

					// The listener uses pos captured at bind time, so it opens the detail for the
					// position the row had when it was last bound.
					mholder.remint_layout.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
                            if (!detailClicked && !fragment.isRefreshing) {
                                detailClicked = true;
								ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,mintsViewModals.getHashTagId(), pos,null);

							// Clears the shared flag after 3000 ms on the thread that made the
							// tap; until then every detail-opening tap in the list is ignored.
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									detailClicked = false;
								}
							},3000);

                            }

						}
					});
				}else {
					mholder.remint_layout.setVisibility(View.GONE);
				}



				// The icon and colour set here are replaced by the is_user_riminted check further
				// down in the same bind, which runs later and so decides what is shown.
				if (RemintStatus.highlighted_status(mContext,mint_list.get(mholder.getAdapterPosition()).getRe_icon_active())) {
					mholder.remint_button.setImageResource(R.drawable.ic_remint_orange); // Reminted
					CommonStyle.HighLightColor(mContext, mholder.remint_count);
				} else {
					mholder.remint_button.setImageResource(R.drawable.ic_remint_gray); // Remint
					CommonStyle.NonHighLightColorDoublecolumn(mContext, mholder.remint_count);
				}

				if(mint_list.get(mholder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
					mholder.mint_text.setVisibility(View.GONE);
				}else{
					mholder.mint_text.setVisibility(View.VISIBLE);
				}

				// The play button starts hidden on every bind; only the video, embed and
				// video-first multimedia branches below show it again.
				mholder.play_btn_mp4.setVisibility(View.GONE);
				// Feed type "1" hides the media view and play button, and the media-type branches
				// below do not change that visibility; any other feed type makes the media view
				// visible.
				if(mint_list.get(mholder.getAdapterPosition()).getFeed_type().equalsIgnoreCase("1")){
					if (mholder.mintImage.getVisibility() == View.VISIBLE || mholder.mintImage.getVisibility() == View.INVISIBLE) {
						mholder.mintImage.setVisibility(View.GONE);
					}
					mholder.play_btn_mp4.setVisibility(View.GONE);
				}else{
					if (mholder.mintImage.getVisibility() == View.GONE || mholder.mintImage.getVisibility() == View.INVISIBLE) {
						mholder.mintImage.setVisibility(View.VISIBLE);
					}
				}

				// Live Text
				if(mint_list.get(mholder.getAdapterPosition()).isIs_live()){
					mholder.live_txt.setVisibility(View.VISIBLE);
				}else{
					mholder.live_txt.setVisibility(View.GONE);
				}

				// For photo rows, the preview height is half the pixel size of the clamped height
				// computed below, treated as dp.
				if(mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("photo")) {

					int w = 0;
					int h = 0;
					int master_height = 0;

					// If both dimensions are null, or a value is missing or not numeric, h and
					// master_height fall back to 350. Otherwise all three strings are parsed.
					if ((mint_list.get(mholder.getAdapterPosition()).getWidth()) == null && (mint_list.get(mholder.getAdapterPosition()).getHeight() == null)) {
						h = 350;
						master_height = h;
					} else if(mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")){

					}else{
						try {
							w = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getWidth());
							h = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getHeight());
							master_height = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getOrg_heightt());
						} catch (NumberFormatException e) {
							h = 350;
							master_height = h;
						}
						// This keeps master_height at no more than h, so the result is the smaller
						// of the original height and the height.
						if(master_height >= h){
							master_height = h;
						}
					}

					mholder.mintImage.setBackgroundResource(resourceId);
					String image_path = mint_list.get(mholder.getAdapterPosition()).getMint_img();
					String thumb_imag_240 = mint_list.get(mholder.getAdapterPosition()).getImagefeed_thumb_image_240();


					// Items taller than 5000 skip the normal loader: the row is fixed at half of
					// 5000 dp in pixels, and the 240 thumbnail is requested resized to 350 wide by
					// that height.
					if (h > 5000){
						highResUri = Uri.parse(thumb_imag_240);
						float h_50 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2;
						mholder.mintImage.getLayoutParams().height = (int) h_50 ;
						mholder.mintImage.requestLayout();
						ImageRequest request = ImageRequestBuilder.newBuilderWithSource(highResUri).setResizeOptions(new ResizeOptions(350,  mholder.mintImage.getLayoutParams().height)).build();
						// With autoplay on, an animated image starts playing as soon as it has
						// loaded.
						AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setImageRequest(request).setOldController(mholder.mintImage.getController()).build();
						mholder.mintImage.setController(mDraweeController);
					}else{
						// Example: with a height of 1920 and an original height of 1200,
						// master_height stays 1200; at density 2.0 that is 2400 px, halved to a
						// 1200 px row. The 350 fallback gives 700 px halved to 350 px at the same
						// density.
						float h_50 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, master_height, mContext.getResources().getDisplayMetrics()) / 2;
						mholder.mintImage.getLayoutParams().height = (int) h_50 ;
						mholder.mintImage.requestLayout();

						// CommanFun.imageLoader receives both the full image path and the 240
						// thumbnail path for the media view.
						CommanFun.imageLoader(image_path,thumb_imag_240,mholder.mintImage);
					}

					if(mint_list.get(mholder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
						mholder.mint_text.setVisibility(View.GONE);
					}else{
						mholder.mint_text.setVisibility(View.VISIBLE);
					}

					// The multi-image badge shows only when the item's multi-image list has at
					// least one entry.
					if(mint_list.get(mholder.getAdapterPosition()).getMultiImagesList().size()>0)
						mholder.imageMultiImageMint.setVisibility(View.VISIBLE);
					else mholder.imageMultiImageMint.setVisibility(View.GONE);
				} else if (mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("video")) {
					// Video rows use the fixed videoHight instead of the item's dimensions, and
					// mint_img is passed as both the image and the thumbnail path.
					mholder.mintImage.setBackgroundResource(resourceId);
					mholder.play_btn_mp4.setVisibility(View.VISIBLE);
					mholder.mintImage.getLayoutParams().height = videoHight;
					mholder.mintImage.requestLayout();

					String image_path = mint_list.get(mholder.getAdapterPosition()).getMint_img();
					String thumb_imag_240 = mint_list.get(mholder.getAdapterPosition()).getMint_img();
					CommanFun.imageLoader(image_path, thumb_imag_240, mholder.mintImage);

					if(mint_list.get(mholder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
						mholder.mint_text.setVisibility(View.GONE);
					}else{
						mholder.mint_text.setVisibility(View.VISIBLE);
					}
					mholder.imageMultiImageMint.setVisibility(View.GONE);
				}  else if (mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("multimedia")) {

					// Multimedia rows start at videoHight; when the first media is an image, the
					// photo-style sizing below replaces that height.
					mholder.mintImage.setBackgroundResource(resourceId);
					mholder.mintImage.getLayoutParams().height = videoHight;
					mholder.mintImage.requestLayout();

					// Load Image MultiMedia
					if (mint_list.get(mholder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {

						int w = 0;
						int h = 0;
						int master_height = 0;

						// Same sizing as the photo branch: null dimensions or values that don't
						// parse give 350, master_height is clamped to h, and heights over 5000 use
						// the capped thumbnail path.
						if ((mint_list.get(mholder.getAdapterPosition()).getWidth()) == null && (mint_list.get(mholder.getAdapterPosition()).getHeight() == null)) {
							h = 350;
							master_height = h;
						} else if(mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("text")){

						}else{
							try {
								w = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getWidth());
								h = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getHeight());
								master_height = Integer.parseInt(mint_list.get(mholder.getAdapterPosition()).getOrg_heightt());
							} catch (NumberFormatException e) {
								h = 350;
								master_height = h;
							}
							if(master_height >= h){
								master_height = h;
							}
						}

						mholder.mintImage.setBackgroundResource(resourceId);
						String image_path = mint_list.get(mholder.getAdapterPosition()).getMint_img();
						String thumb_imag_240 = mint_list.get(mholder.getAdapterPosition()).getImagefeed_thumb_image_240();


						if (h > 5000){
							highResUri = Uri.parse(thumb_imag_240);
							float h_50 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5000, mContext.getResources().getDisplayMetrics()) / 2;
							mholder.mintImage.getLayoutParams().height = (int) h_50 ;
							mholder.mintImage.requestLayout();
							ImageRequest request = ImageRequestBuilder.newBuilderWithSource(highResUri).setResizeOptions(new ResizeOptions(350,  mholder.mintImage.getLayoutParams().height)).build();
							AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true).setImageRequest(request).setOldController(mholder.mintImage.getController()).build();
							mholder.mintImage.setController(mDraweeController);
						}else{
							float h_50 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, master_height, mContext.getResources().getDisplayMetrics()) / 2;
							mholder.mintImage.getLayoutParams().height = (int) h_50 ;
							mholder.mintImage.requestLayout();

							CommanFun.imageLoader(image_path, thumb_imag_240, mholder.mintImage);
						}

					} else{
						// When the first media is not an image, the row keeps the videoHight
						// height and loads mint_img as both paths.
						String image_path = mint_list.get(mholder.getAdapterPosition()).getMint_img();
						String thumb_imag_240 = mint_list.get(mholder.getAdapterPosition()).getMint_img();
						CommanFun.imageLoader(image_path, thumb_imag_240, mholder.mintImage);
					}

					if(mint_list.get(mholder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
						mholder.mint_text.setVisibility(View.GONE);
					}else{
						mholder.mint_text.setVisibility(View.VISIBLE);
					}
					mholder.imageMultiImageMint.setVisibility(View.GONE);

					// The play button appears only when the first media is a video; any other
					// first media leaves it as set at the start of the bind, which is hidden.
					if (mint_list.get(mholder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("image")) {
						mholder.play_btn_mp4.setVisibility(View.GONE);

					} else if(mint_list.get(mholder.getAdapterPosition()).getFirst_media_type().equalsIgnoreCase("video")) {
						mholder.play_btn_mp4.setVisibility(View.VISIBLE);
					}

					// This overrides the GONE set just above whenever the multimedia list is
					// non-empty.
					if(mint_list.get(mholder.getAdapterPosition()).getMultiMediaMintsList().size()>0)
						mholder.imageMultiImageMint.setVisibility(View.VISIBLE);
					else mholder.imageMultiImageMint.setVisibility(View.GONE);

				}else if(mint_list.get(mholder.getAdapterPosition()).getMedia_type().equalsIgnoreCase("embed")){
					// Embed rows are laid out like videos: fixed height, visible play button, and
					// mint_img as both paths.
					mholder.mintImage.setBackgroundResource(resourceId);
					mholder.play_btn_mp4.setVisibility(View.VISIBLE);
					mholder.mintImage.getLayoutParams().height = videoHight;
					mholder.mintImage.requestLayout();
					String image_path = mint_list.get(mholder.getAdapterPosition()).getMint_img();
					String thumb_imag_240 = mint_list.get(mholder.getAdapterPosition()).getMint_img();
					CommanFun.imageLoader(image_path, thumb_imag_240, mholder.mintImage);
					if(mint_list.get(mholder.getAdapterPosition()).getMint_txt().trim().isEmpty()){
						mholder.mint_text.setVisibility(View.GONE);
					}else{
						mholder.mint_text.setVisibility(View.VISIBLE);
					}
					mholder.imageMultiImageMint.setVisibility(View.GONE);
				}
				else {
					// Any other media type leaves the media view's height and image as the holder
					// last had them, and only hides the badge.
					mholder.imageMultiImageMint.setVisibility(View.GONE);
				}

				// Profile Pic
				if (mint_list.get(mholder.getAdapterPosition()).getMint_user_img().contains(".jpg") || mint_list.get(mholder.getAdapterPosition()).getMint_user_img().contains(".png")) {
					// Only paths containing .jpg or .png are loaded, after removing backslashes;
					// anything else, including an empty string, shows the default picture.
					String modifyImg = mint_list.get(mholder.getAdapterPosition()).getMint_user_img().replace("\\","");
					lowResUri = Uri.parse(modifyImg);
					highResUri = Uri.parse(modifyImg);
					AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setLowResImageRequest(ImageRequest.fromUri(lowResUri)).setImageRequest(ImageRequest.fromUri(highResUri)).setOldController(mholder.mintUserImage.getController()).build();
					mholder.mintUserImage.setController(draweeController);
				} else {
					mholder.mintUserImage.setImageResource(R.drawable.default_profile_picture);
				}

				// is it self posted Mint ?
				if (mint_list.get(mholder.getAdapterPosition()).getUser_id().equalsIgnoreCase(prefs.getString("user_id", ""))) {
					// Rows posted by the signed-in user show "You " in bold whatever the
					// posted/edited text says. A missing stored id reads as "" and so matches only
					// an empty user id.
					if (mint_list.get(mholder.getAdapterPosition()).getMint_feed_posted_edited_text().equalsIgnoreCase("posted")) {
						mholder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
						mholder.mintPosted_by.setText("You ");
					} else {
						mholder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
						mholder.mintPosted_by.setText("You ");
					}
				} else {
					mholder.mintPosted_by.setTypeface(Common_fonts.getHelveticaNeueLTStdBold75(mContext));
					mholder.mintPosted_by.setText(mint_list.get(mholder.getAdapterPosition()).getMint_user_name());
				}

				mholder.mintPosted_time.setText(mint_list.get(mholder.getAdapterPosition()).getMint_post_time());


				// Is it Like by  User
				if ("0".equalsIgnoreCase(mint_list.get(mholder.getAdapterPosition()).getIs_user_liked())) {
					// Only the string "0" shows the gray icon; any other value, including null,
					// shows the liked state, because "0".equalsIgnoreCase(null) is false.
					mholder.hive_button.setImageResource(R.drawable.ic_highfive_gray);
					CommonStyle.NonHighLightColorDoublecolumn(mContext, mholder.hive_count_txt);
				} else {
					mholder.hive_button.setImageResource(R.drawable.ic_highfive_orange);
					CommonStyle.HighLightColor(mContext, mholder.hive_count_txt);
				}

				// Is it Commented by  User
				if (mint_list.get(mholder.getAdapterPosition()).isCommented()) {
					mholder.btn_compli.setImageResource(R.drawable.ic_complimint_orange);
					CommonStyle.HighLightColor(mContext, mholder.complimint_count);
				} else {
					mholder.btn_compli.setImageResource(R.drawable.ic_complimint_gray);
					CommonStyle.NonHighLightColorDoublecolumn(mContext, mholder.complimint_count);
				}

				// The first mint can't be reminted and shows its category
				if (mint_list.get(pos).getCategory_type().equalsIgnoreCase("My First Mint")) {
					mholder.remint_button.setVisibility(View.INVISIBLE);
					mholder.remint_count.setVisibility(View.INVISIBLE);
					mholder.mintcategory.setVisibility(View.VISIBLE);
					mholder.textdividercat.setVisibility(View.VISIBLE);
				} else {
					mholder.remint_button.setVisibility(View.VISIBLE);
					mholder.remint_count.setVisibility(View.VISIBLE);
					mholder.mintcategory.setVisibility(View.GONE);
					mholder.textdividercat.setVisibility(View.GONE);
				}
				// Reminted by User
				if (mint_list.get(mholder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("1") || mint_list.get(mholder.getAdapterPosition()).getIs_user_riminted().equalsIgnoreCase("yes")) {
					// "1" or "yes", in any case, counts as reminted by the signed-in user.
					mholder.remint_button.setImageResource(R.drawable.ic_remint_orange);
					CommonStyle.HighLightColor(mContext, mholder.remint_count);
				} else {
					mholder.remint_button.setImageResource(R.drawable.ic_remint_gray);
					CommonStyle.NonHighLightColorDoublecolumn(mContext, mholder.remint_count);
				}



				// String concatenation turns each count into text, so a null like count would show
				// as "null".
				mholder.hive_count_txt.setText(""+ mint_list.get(mholder.getAdapterPosition()).getMint_like_count());
				mholder.complimint_count.setText("" + mint_list.get(mholder.getAdapterPosition()).getMint_comment_count());
				mholder.remint_count.setText("" + mint_list.get(mholder.getAdapterPosition()).getMint_remint_count());


				// A tap needs a connection: offline shows an alert; online spins the icon once
				// around Y and sends the high-five after 500 ms, the same time the spin takes.
				mholder.hifi_panel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						if (!Data1.Internetcheck((Activity)mContext)) {
							Data1.getAlertDialog(mContext);
						} else {

							// Looks up the same hive_button view that the holder already holds, so
							// the spin plays on the icon whose image hiFiveMint later updates.
							ObjectAnimator animator = ObjectAnimator.ofFloat(mholder.itemView.findViewById(R.id.hive_button),"RotationY", 0f, 360f).setDuration(500);

							animator.start();
							Handler handler = new Handler();
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// The position is read from the holder when the runnable runs,
									// and a row that no longer has one is skipped.
									int p = mholder.getAdapterPosition();
									if (p == RecyclerView.NO_POSITION || p >= mint_list.size()) return;
									ComanMethods.hiFiveMint(mint_list, p,mContext,"OtherUserProfileMints", mint_list.get(p).getMint_user_name(), mint_list.get(p).getCategory_type(),  mint_list.get(p).getFeed_id(), mholder.hive_button, mholder.hive_count_txt);
								}
							}, 500);

						}

					}
				});

				// A long press opens the high-five list for the item, but only when online and the
				// like count is not "0". Returning true consumes the press, so the tap handler
				// does not also run.
				mholder.hifi_panel.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View view) {
						if (AppCommon.isNetworkAvailable((Activity)mContext)) {
							String feed_id = mint_list.get(pos).getFeed_id();
							if (!mint_list.get(pos).getMint_like_count().equalsIgnoreCase("0")) {
								HighFivePopUp.HighFivePopUp((Activity)mContext, feed_id, prefs.getString("accesstoken", ""), "Profile Mints", mintType,mint_list, pos, mholder.hive_count_txt,false);
							}
						}

						return true;
					}
				});



				// Remint methods
				mholder.remint_button.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {

						// ComanMethods.isOpenRemint stops a second remint screen from opening
						// while one is already open.
						if (!ComanMethods.isOpenRemint) {
							ComanMethods.gotoRemint((Activity)mContext, mint_list, pos);
						}
					}
				});

				// complimint methods
				mholder.btn_compli.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!ComplimintPopup.isComplimintOpen) {
							// The static flag is set before the connection check, so a second tap
							// cannot open another popup; when offline it is cleared again so a
							// later tap can retry.
							ComplimintPopup.isComplimintOpen = true;
							if (!Data1.Internetcheck((Activity)mContext)) {
								Data1.getAlertDialog((Activity)mContext);
								ComplimintPopup.isComplimintOpen = false;
							} else {
								ComplimintPopup popup = ComplimintPopup.newInstance(mContext, mint_list.get(pos).getFeed_id(), mint_list.get(pos).getFeed_type(), pos, mintType,mint_list, query_user_id,mholder.btn_compli,mholder.complimint_count,null,null);
								// The popup is added over R.id.framMain and put on the back stack
								// under "complimint", so Back removes it.
								FragmentTransaction transaction = ((AppCompatActivity) mContext).getSupportFragmentManager().beginTransaction();
								transaction.add(R.id.framMain, popup, "complimint");
								transaction.addToBackStack("complimint");
								transaction.commit();
							}
						}

					}
				});


				// The play button, media image and remint header all open the same detail screen
				// behind the shared detailClicked guard.
				mholder.play_btn_mp4.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (!detailClicked && !fragment.isRefreshing) {
							detailClicked = true;
							ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,mintsViewModals.getHashTagId(), pos, null);

							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									detailClicked = false;
								}
							},3000);
						}

					}
				});

				mholder.mintImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
                        if (!detailClicked && !fragment.isRefreshing) {
                            detailClicked = true;
							ComanMethods.gotoMintDetail(mintsViewModals, mContext, mintType,mintsViewModals.getHashTagId(), pos, null);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									detailClicked = false;
								}
							},3000);
                        }


					}
				});


				// Tapping the reminter's name or picture opens that user's profile; tapping the
				// poster's picture or name opens the poster's. Ids are trimmed before comparing.
				mholder.reminted_by.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String userId = mint_list.get(pos).getRe_user_id().trim();
						gotoUserPofile(userId);
					}
				});

				mholder.remint_User_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String userId = mint_list.get(pos).getRe_user_id().trim();
						gotoUserPofile(userId);
					}
				});

				mholder.mintUserImage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String userId = mint_list.get(pos).getUser_id().trim();
						gotoUserPofile(userId);
					}
				});

				mholder.mintPosted_by.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						String userId = mint_list.get(pos).getUser_id().trim();
						gotoUserPofile(userId);
					}
				});

			} catch (NumberFormatException e) {
				// Any exception during the bind is printed and the rest of the bind is skipped, so
				// a row can be left partly filled with the previous item's values and listeners.
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Taps on the profile already being shown do nothing. Otherwise the profile opens, and taps on
	 * any row's name or picture are ignored for 3000 ms.
	 */
	private void gotoUserPofile(String userId) {
		if (!profClicked) {
			if(!query_user_id.equals(userId)){
				profClicked = true;
				ComanMethods.gotoProfile(userId,mContext);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						profClicked = false;
					}
				},3000);

			}
		}
	}

	@Override
	public int getItemCount() {
		// The size is read from the live list, so rows the owner adds or removes appear once the
		// adapter is notified.
		return mint_list.size() ;
	}

	@Override
	public int getItemViewType(int position) {
		// Every position is its own view type, so RecyclerView reuses a holder only for a row at
		// that same position; onCreateViewHolder ignores the type.
		return  position;
	}

	/**
	 * The constructor styles the row with its item view's context.
	 */
	public static class ViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Views from row4myshowmints, looked up once for each holder.
		 */
		public TextView remint_txt, reminted_by, remint_time, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count,mintcategory,textdividercat;
		TextView remint_desc, mint_text;
		SimpleDraweeView remint_User_img;
		ImageView hive_button, btn_compli, remint_button;
		RelativeLayout remint_layout;
		RelativeLayout relLayoutImage;
		SimpleDraweeView mintImage, mintUserImage;
		ImageButton play_btn_mp4;
		LinearLayout hifi_panel, complimints_panel, remint_panel;
		ImageView imageMultiImageMint;
		public TextView live_txt;
		LinearLayout mint_day_linear;
		public TextView mint_day_txt;
		private RelativeLayout ora_bord_rela;

		public ViewHolder(View itemView) {
			super(itemView);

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
			//  ------------------------  Setting Styles and Fonts ------------------------------
			Context mContext = itemView.getContext();
			// Fonts and styles are applied once per holder here; onBindViewHolder changes only the
			// typefaces of the name lines it fills.
			CommonStyle.getDoubleMintStyle(mContext, mint_text, mintPosted_by, mintPosted_time, hive_count_txt, complimint_count, remint_count);
			remint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
			remint_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
			live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
			mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

		}

	}

	/**
	 * Required by MintShowResponseHandler; this adapter takes no action on responses.
	 */
	@Override
	public void response(String response, String url_response, int position) {

	}


	public static class ProgressViewHolder extends RecyclerView.ViewHolder {
		public ProgressBar progressBar;

		public ProgressViewHolder(View v) {
			super(v);
		}
	}

}
