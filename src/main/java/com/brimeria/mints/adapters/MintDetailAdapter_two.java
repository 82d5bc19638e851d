/*
 * Binds each entry of a shared detailed-mint list into one large row layout. A row can hold an
 * author or reminter header, a follow button, a streak badge, the text, one of several media
 * layouts, an action bar and up to three comment previews. onBindViewHolder picks branches from
 * string flags on each Detailed_Mint_list entry and wires click listeners that read the list again
 * at tap time. The options menu leads to delete, mute, report, block and showroom-removal methods,
 * which edit the list in place, refresh the adapter, then refresh or pop the source screen.
 * Comment changes made in the comment popup come back through mintThreeComment.
 */
package com.brimeria.mints.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.BlockReportDialog;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.MintDetailMuteUnMuteDialog;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;
import java.util.Random;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jpeng.progress.CircleProgress;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.mints.ImageZoomInZoomOutDialog;
import com.brimeria.mints.VideoPreviewOnMintDetail;
import com.brimeria.mints.highfivedme.HighFivePopUp;
import com.brimeria.mints.image_overlay.ImageOverlayView;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Data1;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.add_mint_showroom.MultiImageSelection.AddMintSelectedImageList;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.utils.AppCommon;
import java.util.HashMap;
import java.util.Map;
import android.widget.Toast;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.GuestAccessDialog;
import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.web_apis.HttpUrls;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import org.apache.commons.lang.StringEscapeUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import at.grabner.circleprogress.CircleProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.utils.CustomAutoCompleteView;
import im.ene.lab.toro.widget.ToroVideoView;

/**
 * RecyclerView adapter over the detailed mint list. It also acts as its own
 * MintShowResponseHandler and MintsThreeCommentsUpdate, so request results and comment updates
 * come back into this class.
 * <p>
 * Adapter for the mint detail list. It also receives mint show responses and three-comment updates
 * through the interfaces it implements.
 * <p>
 * Adapter for a list of mints. Deleting, muting or reporting a mint changes detailed_mint_list
 * directly, then tells the source screen (pageComingFrom) to refresh or pop back.
 * <p>
 * RecyclerView adapter for the detailed mints list. It also receives web API replies through
 * MintShowResponseHandler.
 * <p>
 * Adapter for the detailed mint list; each row's media list picks which collage layout is shown.
 * It also serves as the handler for MintShowResponseHandler and MintsThreeCommentsUpdate.
 * <p>
 * Styles a mint's background and lays out up to three comments with their optional media.
 * <p>
 * Adapter for the mint detail screen. Every row uses the ViewHolder below, whose constructor reads
 * activity, mintType and the three typefaces from this adapter. Those fields must be set before
 * the first holder is created.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {
    /**
     * Context for every inflate, intent, toast and preference read. The comment-popup code and the
     * empty-profile path cast it to AppCompatActivity, so the caller has to pass an
     * AppCompatActivity.
     */
    Activity activity;
    /**
     * Held by reference, not copied. Removals and status edits made here are seen by whoever
     * passed the list in, and every listener reads rows from it again at tap time rather than
     * keeping a snapshot.
     */
    ArrayList<Detailed_Mint_list> detailed_mint_list;

    /**
     * Stateful helper. Each caller first primes it with AspectRatioCalculatorT(width, height) and
     * then asks getHeightBy for the height at a target width. The two calls must stay next to each
     * other, with no other priming in between.
     */
    AspectRatioCalculator mAspectRatioCalculator;
    /**
     * Width that single images are scaled to; their height is derived from it.
     * <p>
     * marginPixels is subtracted from the screen width when sizing video. mwidth is the width used
     * when sizing embed images.
     */
    int mwidth, marginPixels;
    /**
     * Assigned in the adapter constructor and read by the ViewHolder constructor, so the adapter
     * constructor has to finish before any holder is inflated.
     */
    Typeface tf, tfce, tff;
    /**
     * Read from the default SharedPreferences key "user_id". It is compared with reminter and
     * author ids to hide follow buttons and to choose which rows the options menu shows.
     * app_logged_user below holds the id as returned by SharedPreferencesData.getUserId instead.
     */
    String logedInUserId;
    /**
     * Source of the random index into randomImageIds, drawn again on every bind.
     */
    Random randomColor = new Random();
    /**
     * Drawable resource set as the background of every mint image view.
     * <p>
     * Background resource given to every collage tile before its thumbnail is loaded into it.
     */
    int imageid;
    /**
     * Logged-in user id compared, ignoring case, with author, reminter and comment-author ids. The
     * result decides streak coachtips versus profile opens, "You" labels, the remint-delete
     * subtitle and whether a tapped comment opens in edit mode.
     */
    private String app_logged_user = "";
    /**
     * Scratch value, together with strick_count and is_user_in_mint_streak. Each bind writes it in
     * the header branch and reads it in the MintStreakCount call of the same bind. It carries no
     * meaning between binds.
     */
    private String user_streak_suffix = "";
    private String is_user_in_mint_streak = "";
    /**
     * The background resources that embed images are given while they load, read once into
     * randomImageIds and recycled; one of those ids is picked at random on each bind.
     */
    final TypedArray testArrayIcon;
    private final int[] randomImageIds;
    /**
     * "HOME", ignoring case, makes the comment-popup code set
     * ComanMethods.is_complimint_openfrom_home_singlemint; any other value sets the not-home flag.
     * It is also forwarded to the edit and remint-edit screens.
     */
    private final String pagecomingfrom;

    /**
     * Draws the streak badge texts and icon, and colours the uplift-zone ring around the header
     * avatar.
     */
    private final StrckDisplay mStrckDisplay;
    private final SharedPreferences prefs;
    /**
     * Avatar options: the default user image is shown for an empty URL, a failed load and while
     * loading. Images are cached in memory and on disk and drawn as circles.
     */
    private final DisplayImageOptions options1;

    /**
     * Kept as a field rather than a local because userBlockApiCall reuses the instance last
     * created by the block dialog to show the "blocked" notice after the user confirms.
     */
    BlockReportDialog blockReportDialog;
    /**
     * Manager given by the host screen. The back button and the delete, mute and report flows pop
     * its back stack.
     */
    FragmentManager manager;

    /**
     * Parent list screens. Every caller checks singleColumnMintsList first and falls back to
     * home_singleColumnMintsList, so when both are set only the first is used. They are asked to
     * re-check their header or video playback when rows change.
     */
    SingleColumnMintsList singleColumnMintsList;
    Home_SingleColumnMintsList home_singleColumnMintsList;
    /**
     * Shared with the list screens. Code here removes from getDetailedMintList, raises
     * setIsMintsNeedToNotify and reads the showroom owner option, collaborator flag, access list,
     * showroom id and mint count.
     */
    MintsViewModals mintsViewModals;
    UpliftViewModals upliftViewModals;

    /**
     * Size handed to MintDetailMuteUnMuteDialog each time the options menu opens.
     */
    int dialogheight;
    int dialogwidth;

    /**
     * Passed unchanged to ComplimintPopup.newInstance whenever the comment popup opens.
     */
    String hashTagUserId;
    /**
     * Sends form requests. Each reply comes back to response() with the tag given at the call.
     */
    MintShowRequestHandler requestHandler;
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    /**
     * Debounce flags shared by all rows. A tap sets one and a Handler clears it 2000 or 3000 ms
     * later, so a second tap on the same control of any row inside that window does nothing.
     */
    boolean is_shareclick = false, is_profileclick = false, is_moreclick = false, is_hifi_longclick = false;

    /**
     * Elapsed-realtime stamp of the last accepted mint-image tap. It is shared by all rows, so a
     * tap on another row within one second is also ignored.
     */
    long mLastClickTime = 0;
    /**
     * mint_position is the index removed from the view model's detailed list when the source is
     * "DiscoverDoubleMints". strick_count is bind-time scratch like user_streak_suffix.
     */
    int mint_position, strick_count = 0;
    /**
     * Local store. A mint deleted from the "HomeSingleMintsList" source is removed from it by feed
     * id.
     */
    MintShowDB mintShowDB;
    /**
     * Source-screen key. It decides back-button visibility in the ViewHolder and the text-card
     * layout in background(). It is also passed as pageComingFrom to delete, mute and report, so
     * their routing branches test the same strings.
     */
    String mintType;
    MyUtils myUtils;
    /**
     * Replaced by a new dialog on every menu tap. Its row listeners close over the index and ids
     * of the row that opened it.
     */
    public MintDetailMuteUnMuteDialog optionsDialog;

    /**
     * Analytics logger; DeleteMint is sent only after a delete reply with status "Success".
     */
    MixPanelEvents event;

    /**
     * Both fields point at this adapter, so request replies arrive in response() and comment
     * updates in mintThreeComment.
     */
    MintShowResponseHandler responseHandler;
    MintsThreeCommentsUpdate mintsThreeCommentsUpdate;

    public MintDetailAdapter_two(Activity act, ArrayList<Detailed_Mint_list> detailed_mint_list, int dialogwidth, int dialogheight,
                                 FragmentManager fm, String mintType, int mint_position, String hashTagUserId,
                                 SingleColumnMintsList singleColumnMintsList, Home_SingleColumnMintsList home_singleColumnMintsList,
                                 String pagecomingfrom, MintsViewModals mintsViewModals, UpliftViewModals upliftViewModals) {
        this.activity = act;
        this.detailed_mint_list = detailed_mint_list;

        this.dialogwidth = dialogwidth;
        this.dialogheight = dialogheight;

        this.manager = fm;
        this.mintType = mintType;
        this.mint_position = mint_position;
        this.hashTagUserId = hashTagUserId;

        this.singleColumnMintsList = singleColumnMintsList;
        this.home_singleColumnMintsList = home_singleColumnMintsList;
        this.pagecomingfrom = pagecomingfrom;

        this.mintsViewModals = mintsViewModals;
        this.upliftViewModals = upliftViewModals;

        // Two user ids are kept: logedInUserId from the default preferences here, and
        // app_logged_user from SharedPreferencesData further down. Different checks in this class
        // use different ones.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        logedInUserId = prefs.getString("user_id", "");
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.defaul_user_img)
                .showImageOnFail(R.drawable.defaul_user_img)
                .showImageOnLoading(R.drawable.defaul_user_img)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0))
                .build();
        // The two named typefaces come from Common_fonts. The third is read straight from the app
        // assets by file name; Typeface.createFromAsset throws if that asset cannot be found.
        tf = Common_fonts.getHelveticaNeueLtstd65Medium(activity);
        tfce = Common_fonts.getHelveticaNeueLTStd55Roman(activity);
        tff = Typeface.createFromAsset(act.getAssets(), "HelveticaNeue.ttf");
        // One streak helper serves every row, since it only styles the views it is handed.
        mStrckDisplay = new StrckDisplay();

        // Both callback fields alias this adapter, and they are handed to the request handler and
        // to the comment popup.
        responseHandler = this;
        mintsThreeCommentsUpdate = this;

        // The TypedArray is turned into plain resource ids once, so binds only index an int array.
        testArrayIcon = act.getResources().obtainTypedArray(R.array.random_images);
        randomImageIds = ComanMethods.resourceIds(testArrayIcon);

        app_logged_user = SharedPreferencesData.getUserId(activity);
        // One coachtip helper is reused for every streak tap.
        mintStreakCoachtipPopUp = new MintStreakCoachtipPopUp();
        requestHandler = new MintShowRequestHandler();

        mAspectRatioCalculator = new AspectRatioCalculator();

        // The dp value is 0, so any density gives 0 × density + 0.5, which truncates to 0. For
        // example, density 2.75 gives (int) 0.5 = 0, so video rows are sized to the full screen
        // width.
        marginPixels = (int) (0 * activity.getResources().getDisplayMetrics().density + 0.5f);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Reads the display width in pixels. Single images and embeds are scaled to this width, so
        // the row is assumed to span the screen.
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        mwidth = displayMetrics.widthPixels;
        Log.e("Adapter_mintType", ">>>>>>" + mintType);
        myUtils = new MyUtils();

        // Local database handle; only deleteMyMint uses it, for the home-list source.
        mintShowDB = new MintShowDB(activity);
        event = new MixPanelEvents(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout. getItemViewType returns the position, so each
        // position has its own type, and RecyclerView only rebinds a holder at the position it was
        // made for.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mint_detail_repeat_item2, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_1, final int position) {
        // Binding is skipped when the list is null, the index is past its end or the entry is
        // null, and the holder then keeps what it showed before. Listeners below capture this
        // index and look the row up again when tapped.
        if (detailed_mint_list != null && position < detailed_mint_list.size() && detailed_mint_list.get(position) != null) {
            ViewHolder holder = (ViewHolder) holder_1;
            // Compared with "yes", ignoring case, throughout. On a remint the header shows the
            // reminter, so profile taps go to re_user_id rather than user_id.
            final String isReminted = detailed_mint_list.get(position).getIs_mint_reminted();

            holder.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // is_profileclick is shared with the avatar and the remint-header taps, so one
                    // profile open blocks all others for 2000 ms.
                    if (!is_profileclick) {
                        is_profileclick = true;
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getRe_user_id().trim(), activity);
                        } else {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id().trim(), activity);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileclick = false;
                            }
                        }, 2000);
                    }
                }
            });

            // Same target rule and shared 2000 ms debounce as the name tap above.
            holder.userProfileImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_profileclick) {
                        is_profileclick = true;
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getRe_user_id().trim(), activity);
                        } else {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id().trim(), activity);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileclick = false;
                            }
                        }, 2000);
                    }
                }
            });
            holder.more_t.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the options menu for this row. The flag stops a fast double tap from
                    // stacking two dialogs.
                    if (!is_moreclick) {
                        is_moreclick = true;
                        String userid = detailed_mint_list.get(position).getUser_id();
                        showMintOptionsDialog(position, userid);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_moreclick = false;
                            }
                        }, 2000);
                    }
                }
            });


            // Pinned mint content
            if (detailed_mint_list.get(position).getIs_pinned_mint() == 1) {
                // Pinned flag 1 shows the day banner and orange bars and hides the divider. The
                // menu button is shown only on the viewer's own remint or when the author label is
                // "you"; otherwise it is INVISIBLE, keeping its space.
                holder.mint_day_linear.setVisibility(View.VISIBLE);
                holder.top_orang_view.setVisibility(View.VISIBLE);
                holder.bottom_orang_view.setVisibility(View.VISIBLE);
                holder.bottom_line_divider.setVisibility(View.GONE);
                // A remint is the viewer's own when re_user_id, trimmed, equals app_logged_user.
                // An original mint is recognised by the server-sent label "you" instead of by id.
                if (detailed_mint_list.get(position).getIs_mint_reminted().equalsIgnoreCase("yes") && (app_logged_user.equalsIgnoreCase(detailed_mint_list.get(position).getRe_user_id().trim()))) {
                    holder.more_t.setVisibility(View.VISIBLE);
                } else if (detailed_mint_list.get(position).getMint_user_name().equalsIgnoreCase("you")) {
                    holder.more_t.setVisibility(View.VISIBLE);
                } else {
                    holder.more_t.setVisibility(View.INVISIBLE);
                }

            } else if(detailed_mint_list.get(position).getIs_pinned_mint()==2){
                // Flag 2 and every other value get the same unpinned layout, with the menu button
                // and bottom divider shown.
                holder.mint_day_linear.setVisibility(View.GONE);
                holder.top_orang_view.setVisibility(View.GONE);
                holder.bottom_orang_view.setVisibility(View.GONE);
                holder.more_t.setVisibility(View.VISIBLE);
                holder.bottom_line_divider.setVisibility(View.VISIBLE);
            }
            else {
                holder.mint_day_linear.setVisibility(View.GONE);
                holder.top_orang_view.setVisibility(View.GONE);
                holder.bottom_orang_view.setVisibility(View.GONE);
                holder.more_t.setVisibility(View.VISIBLE);
                holder.bottom_line_divider.setVisibility(View.VISIBLE);
            }

            // Streak user date layout
            if (detailed_mint_list.get(position).getStreak_days() != 0) {
                // Attached only when the streak is non-zero. mint_streak_txt_t and mint_streak_txt
                // are bound to the same view id, so the listener set later in this bind on
                // mint_streak_txt replaces this one either way.
                holder.mint_streak_txt_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strick_count, user_streak_suffix = "", in_streak, user_id;
                        // On a remint the badge shows the reminter's streak, so count, suffix, id
                        // and in-streak flag all come from the re_ fields.
                        if (isReminted.equalsIgnoreCase("YES")) {
                            strick_count = detailed_mint_list.get(position).getRe_user_streak() + "";
                            user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                            user_id = detailed_mint_list.get(position).getRe_user_id().trim();
                            in_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();
                        } else {
                            strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                            user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                            user_id = detailed_mint_list.get(position).getUser_id().trim();
                            in_streak = detailed_mint_list.get(position).getIs_user_in_streak();
                        }

                        // Tapping one's own streak opens the coachtip popup; for anyone else it
                        // opens the profile of the user whose streak is shown.
                        if (user_id.equalsIgnoreCase(app_logged_user)) {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, user_streak_suffix);
                        } else {
                            ComanMethods.gotoProfile(user_id, activity);
                        }
                    }
                });
            }

            // mint_streak_layy and mint_streak_lay resolve to the same layout id. The listener
            // attached to mint_streak_lay later in this bind therefore replaces this one.
            holder.mint_streak_layy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strick_count, user_streak_suffix = "", in_streak, user_id;
                    if (isReminted.equalsIgnoreCase("YES")) {
                        strick_count = detailed_mint_list.get(position).getRe_user_streak() + "";
                        user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                        user_id = detailed_mint_list.get(position).getRe_user_id().trim();
                        in_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();
                    } else {
                        strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                        user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                        user_id = detailed_mint_list.get(position).getUser_id().trim();
                        in_streak = detailed_mint_list.get(position).getIs_user_in_streak();
                    }

                    // Tapping one's own streak shows the coachtip with the count, suffix and
                    // in-streak flag; anyone else's opens that user's profile.
                    if (user_id.equalsIgnoreCase(app_logged_user)) {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, user_streak_suffix);
                    } else {
                        ComanMethods.gotoProfile(user_id, activity);
                    }
                }
            });

            // Remint substructure
            if (isReminted.equalsIgnoreCase("YES")) {
                // Remint header: the reminter's avatar, "ReMint by" name, time, follow state and
                // zone ring replace the author's. Location, divider and category are hidden, and
                // the weekly medal is not shown for remints.
                String re_user_id = detailed_mint_list.get(position).getRe_user_id();
                holder.weekly_gold_image.setVisibility(View.GONE);

                // Stored in the shared scratch fields so the MintStreakCount call after both
                // branches draws the reminter's streak.
                strick_count = detailed_mint_list.get(position).getRe_user_streak();
                user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                is_user_in_mint_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();

                holder.location.setVisibility(View.GONE);
                holder.category.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);

                ImageLoader.getInstance().displayImage(detailed_mint_list.get(position).getRe_userimg(), holder.userProfileImg, options1);
                // Html.fromHtml renders the bold coloured "ReMint by" prefix, followed by the
                // reminter's name as the rest of the same HTML string.
                holder.username.setText(Html.fromHtml("<font color='#6BC7E7'><b>ReMint by </b></font>" + detailed_mint_list.get(position).getRe_name()));
                holder.time.setText(detailed_mint_list.get(position).getRe_posted_time());

                // The follow button is hidden on the viewer's own remint; the status chain below
                // can also hide it for other rows.
                if (logedInUserId.equalsIgnoreCase(re_user_id)) {
                    holder.follow_unfollow.setVisibility(View.GONE);
                } else {
                    holder.follow_unfollow.setVisibility(View.VISIBLE);
                }

                // Follow codes as this class writes them: userBlockApiCall sets "2" when blocking
                // and "0" when unblocking, and "1" draws IN CIRCLE. A "2" in either the follow
                // status or the blocked flag hides the button, as does any value not listed.
                if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("2") || detailed_mint_list.get(position).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                    holder.follow_unfollow.setVisibility(View.GONE);
                } else if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("0")) {
                    // "0" gives the filled round FOLLOW style with white text and no compound
                    // drawables.
                    holder.follow_unfollow.setText(" FOLLOW  ");
                    holder.follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.follow_unfollow.setCompoundDrawablePadding(0);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                } else if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("1")) {
                    // "1" gives the outlined IN CIRCLE style with orange text.
                    holder.follow_unfollow.setText("IN CIRCLE");
                    holder.follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.follow_unfollow.setCompoundDrawablePadding(3);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    holder.follow_unfollow.setVisibility(View.GONE);
                }
                // The zone ring follows the reminter's uplift zone and id.
                mStrckDisplay.setProfilezonecolor(activity, holder.circleView, detailed_mint_list.get(position).getReuser_uplift_zone(), detailed_mint_list.get(position).getRe_user_id());
            } else {
                // Weekly winners get a medal: "Gold", "Silver" or "Bronze", ignoring case, picks
                // the drawable. A "yes" flag with any other value leaves the medal view unchanged.
                if (detailed_mint_list.get(position).getIs_weekly_gold().equalsIgnoreCase("yes")) {
                    String weekly_gold = detailed_mint_list.get(position).getWeekly_gold();
                    if (weekly_gold.equalsIgnoreCase("Gold")) {
                        holder.weekly_gold_image.setImageResource(R.drawable.gold_medal);
                        holder.weekly_gold_image.setVisibility(View.VISIBLE);
                    } else if (weekly_gold.equalsIgnoreCase("Silver")) {
                        holder.weekly_gold_image.setImageResource(R.drawable.silver_medal);
                        holder.weekly_gold_image.setVisibility(View.VISIBLE);
                    } else if (weekly_gold.equalsIgnoreCase("Bronze")) {
                        holder.weekly_gold_image.setImageResource(R.drawable.bronze_medal);
                        holder.weekly_gold_image.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.weekly_gold_image.setVisibility(View.GONE);
                }

                // The original author's streak values go into the same shared fields that the
                // remint branch uses.
                strick_count = detailed_mint_list.get(position).getStreak_days();
                user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                is_user_in_mint_streak = detailed_mint_list.get(position).getIs_user_in_streak();

                // An original mint shows its category and the divider before it; a remint hides
                // both.
                holder.category.setText(detailed_mint_list.get(position).getCategory_type());
                holder.category.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);

                if (!detailed_mint_list.get(position).getFeed_posted_location().trim().isEmpty()) {

                    holder.location.setVisibility(View.GONE);
                    holder.location.setText(detailed_mint_list.get(position).getFeed_posted_location());

                } else {
                    holder.location.setVisibility(View.GONE);
                }

                // On one's own mint the name reads "You" and the follow button is INVISIBLE,
                // keeping its width. The status chain below can still switch it to GONE for "2" or
                // an unknown code.
                if (detailed_mint_list.get(position).getUser_id().equalsIgnoreCase(app_logged_user)) {
                    holder.follow_unfollow.setVisibility(View.INVISIBLE);
                    holder.username.setText("You");
                } else {
                    holder.follow_unfollow.setVisibility(View.VISIBLE);
                    holder.username.setText(detailed_mint_list.get(position).getMint_user_name());
                }

                holder.time.setText(detailed_mint_list.get(position).getMint_post_time());

                // The avatar is the author's, loaded through the circle options.
                ImageLoader.getInstance().displayImage(detailed_mint_list.get(position).getMint_user_img(), holder.userProfileImg, options1);

                if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("2") || detailed_mint_list.get(position).getIs_user_blocked().equalsIgnoreCase("2")) {
                    holder.follow_unfollow.setVisibility(View.GONE);
                } else if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("0")) {
                    holder.follow_unfollow.setText("FOLLOW");
                    holder.follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.follow_unfollow.setCompoundDrawablePadding(0);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                } else if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("1")) {
                    holder.follow_unfollow.setText("IN CIRCLE");
                    holder.follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.follow_unfollow.setCompoundDrawablePadding(3);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    holder.follow_unfollow.setVisibility(View.GONE);
                }

                mStrckDisplay.setProfilezonecolor(activity, holder.circleView, detailed_mint_list.get(position).getUser_uplift_zone(), detailed_mint_list.get(position).getUser_id());
            }

            // Streak count display
            mStrckDisplay.MintStreakCount(activity, strick_count + "", holder.mint_streak_txt_t, holder.streak_icon_t, holder.mint_streak_txt_power_t, holder.mint_streak_txt_last_t, user_streak_suffix, is_user_in_mint_streak, holder.mint_streak_layy);

            holder.follow_unfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap hands the button, the list and this index to
                    // ComanMethods.followUnfollowStatus with the tag "Remint". The button is then
                    // restyled from the status the list holds when that call returns.
                    ComanMethods.followUnfollowStatus(holder.follow_unfollow, detailed_mint_list, position, activity, "MintDetail", mintType, "Remint");
                    // The status read depends on whether the header shows the reminter or the
                    // author. Here any value other than "0" draws as IN CIRCLE.
                    if (detailed_mint_list.get(position).getIs_mint_reminted().equalsIgnoreCase("YES")) {
                        if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("0")) {
                            holder.follow_unfollow.setText("FOLLOW");
                            holder.follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.follow_unfollow.setCompoundDrawablePadding(0);
                            holder.follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                            holder.follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            holder.follow_unfollow.setText("IN CIRCLE");
                            holder.follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.follow_unfollow.setCompoundDrawablePadding(3);
                            holder.follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                        }
                    } else {
                        if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("0")) {
                            holder.follow_unfollow.setText("FOLLOW");
                            holder.follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            holder.follow_unfollow.setCompoundDrawablePadding(0);
                            holder.follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                            holder.follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            holder.follow_unfollow.setText("IN CIRCLE");
                            holder.follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.follow_unfollow.setCompoundDrawablePadding(3);
                            holder.follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                        }
                    }

                    // The parent list re-checks its header first, then every row of this adapter
                    // is rebound so other rows by the same user pick up the new state.
                    if (singleColumnMintsList != null) {
                        singleColumnMintsList.CheckMints(singleColumnMintsList.header_pos, "");
                    } else if (home_singleColumnMintsList != null) {
                        home_singleColumnMintsList.CheckMints(home_singleColumnMintsList.header_pos);
                    }
                    MintDetailAdapter_two.this.notifyDataSetChanged();
                }
            });


            holder.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pops the back stack of the host's manager. The ViewHolder hides this button
                    // for some mintType values.
                    manager.popBackStack();
                }
            });

            holder.category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Opens the signature showroom only for a non-empty link. A null link makes
                    // equalsIgnoreCase throw; the catch only prints the stack trace.
                    try {
                        if (!detailed_mint_list.get(position).getSignature_shlink().equalsIgnoreCase("")) {
                            String shlink = detailed_mint_list.get(position).getSignature_shlink();
                            ComanMethods.gotoSignatureShowroom(activity, shlink);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // On the first row, the original author's name and time under a remint are drawn dark
            // gray; other positions keep the layout colours.
            if (position == 0) {
                holder.user_name_remint.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                holder.time_remint.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            }

            // nextInt(11) yields an index from 0 to 10, so random_images is expected to hold at
            // least 11 entries. Index entries that are not resources fall back to 1. A new pick is
            // made on each bind and is used as the embed image's background.
            imageid = randomImageIds[randomColor.nextInt(11)];

            try {
                // Like and nomination counts are set directly as text. An
                // IndexOutOfBoundsException from the lookup is caught and only printed.
                holder.hive_count_txt.setText(detailed_mint_list.get(position).getMint_like_count());
                holder.nominate_count.setText(detailed_mint_list.get(position).getFeed_nomination_number());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            if (position == detailed_mint_list.size() - 1) {
                holder.viewDivider2.setVisibility(View.GONE);
            } else {
                holder.viewDivider2.setVisibility(View.GONE);
            }

            // Always targets the original author, even on a remint. One's own streak opens the
            // coachtip; anyone else's opens their profile. It replaces the streak listener set on
            // the same view above.
            holder.mint_streak_txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                    String suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                    String in_streak = detailed_mint_list.get(position).getIs_user_in_streak();
                    if (detailed_mint_list.get(position).getUser_id().trim().equalsIgnoreCase(app_logged_user)) {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, suffix);
                    } else {
                        ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(), activity);
                    }
                }
            });

            // Same author-only rule for the surrounding streak layout. It replaces the listener
            // set on that layout earlier in this bind.
            holder.mint_streak_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                    String suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                    String in_streak = detailed_mint_list.get(position).getIs_user_in_streak();

                    if (detailed_mint_list.get(position).getUser_id().trim().equalsIgnoreCase(app_logged_user)) {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, suffix);
                    } else {
                        ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(), activity);
                    }
                }
            });


            // Applies the shared single-mint style to the text, high-five count, remint count,
            // comment link and location.
            CommonStyle.getSinglemintStyle(activity, holder.mint_text, holder.hive_count_txt, holder.remint_count_txt, holder.loadMoreCmts, holder.textlocationChange);


            holder.add_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static isComplimintOpen flag is set before the fragment is added. A
                    // second tap on this or any other row then does nothing while it stays true.
                    if (!ComplimintPopup.isComplimintOpen) {
                        ComplimintPopup.isComplimintOpen = true;
                        // Tells ComanMethods whether the popup was opened from the home
                        // single-mint source or from elsewhere.
                        if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                            ComanMethods.is_complimint_openfrom_home_singlemint = true;
                        } else {
                            ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
                        }
                        // The popup gets this holder and this adapter as MintsThreeCommentsUpdate,
                        // so mintThreeComment can repaint this row when comments change.
                        ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
                        FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // Added, not replaced, into R.id.framMain under the back-stack name
                        // "complimint", so back closes the popup and returns here.
                        fragmentTransaction.add(R.id.framMain, fragment, "complimint");
                        fragmentTransaction.addToBackStack("complimint");
                        fragmentTransaction.commit();
                    }

                }
            });

            // The stored comment list and total count drive the three preview slots and the "N
            // CompliMints" link.
            ArrayList<Comment> comment = detailed_mint_list.get(position).getComment();
            int mint_comment_count = detailed_mint_list.get(position).getMint_comment_count();

            // Long first comments are cut with an ellipsis at the end.
            holder.comments_text1.setEllipsize(TextUtils.TruncateAt.END);
            firstThreeComments(comment, mint_comment_count, holder, position);


            holder.imageviewYoutuneLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Set for every row, but embed rows replace this listener further down and
                    // other media types hide the logo. Achievement type "0" opens the zoom dialog
                    // on the mint image; otherwise the index comes from the mint image's tag.
                    int pos_to_use = (int) holder.mint_image.getTag();
                    if (detailed_mint_list.get(position).getAchievement_type().equalsIgnoreCase("0")) {
                        new ImageZoomInZoomOutDialog(activity, detailed_mint_list.get(position).getMint_img());
                    } else {
                        // A non-empty video link opens the preview screen with the trimmed link as
                        // "videoId" and "videoFlag" true.
                        if (!detailed_mint_list.get(pos_to_use).getMint_youtube().equalsIgnoreCase("")) {
                            String url = detailed_mint_list.get(pos_to_use).getMint_youtube().trim();
                            Intent intent = new Intent(activity, VideoPreviewOnMintDetail.class);
                            intent.putExtra("videoFlag", true);
                            intent.putExtra("videoId", url);
                            activity.startActivity(intent);
                        }
                    }
                }
            });


            holder.mint_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preventing multiple clicks, using threshold of 1 second
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                        return;
                    }

                    mLastClickTime = SystemClock.elapsedRealtime();
                    // A large-image URL ending in ".gif" opens the GIF player with the stored
                    // width and height. Other images open the zoomable viewer when the achievement
                    // type is "0"; anything else plays the video link if there is one.
                    if (detailed_mint_list.get(position).getImageLarge().endsWith(".gif")) {
                        Intent intent = new Intent(activity, SingleImageVideo.class);
                        intent.putExtra("type", "gif");
                        intent.putExtra("path", detailed_mint_list.get(position).getImageLarge());
                        intent.putExtra("from", "viewMint");
                        intent.putExtra("videourl", "");
                        intent.putExtra("width", detailed_mint_list.get(position).getWidth());
                        intent.putExtra("height", detailed_mint_list.get(position).getHeight());
                        activity.startActivity(intent);
                    } else {
                        if (detailed_mint_list.get(position).getAchievement_type().equalsIgnoreCase("0")) {
                            String[] images = {detailed_mint_list.get(position).getImageLarge()
                            };
                            // The overlay brings its own close button. Its handler removes the
                            // overlay from its parent before dismissing the viewer.
                            ImageOverlayView overlayView = new ImageOverlayView(activity);

                            StfalconImageViewer<String> stfalconImageViewer = new StfalconImageViewer.Builder<>(activity, images, (imageView, image) -> {
                                // Glide loads the full image with both disk and memory caching
                                // off, so every open loads it again.
                                Glide.with(activity)
                                        .load(image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(imageView);
                            }).withOverlayView(overlayView).show();

                            overlayView.close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ViewGroup parent = (ViewGroup) overlayView.getParent();
                                    parent.removeView(overlayView);
                                    stfalconImageViewer.dismiss();
                                }
                            });
                        } else {
                            if (!detailed_mint_list.get(position).getMint_youtube().equalsIgnoreCase("")) {
                                String url = detailed_mint_list.get(position).getMint_youtube().trim();
                                Intent intent = new Intent(activity, VideoPreviewOnMintDetail.class);
                                intent.putExtra("videoFlag", true);
                                intent.putExtra("videoId", url);
                                activity.startActivity(intent);
                            }
                        }
                    }


                }
            });

            // To check favorite and unfavorite
            if (detailed_mint_list.get(position).getIs_favorite() == 0) {
                // If is_favorite == 0 menas mint is unfavorite.
                holder.favUnfav.setImageResource(R.drawable.favorite_grey);
            } else {
                // If is_favorite == 1 menas mint is favorite.
                holder.favUnfav.setImageResource(R.drawable.favorite_orange);
            }

            // To change, Favourite Icon and UnFavourite Icon
            holder.favUnfav.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    // Toggle: 0 becomes 1, drawn orange, and any non-zero value becomes 0, drawn
                    // grey. The icon and the row model change first, then the copy for mintType is
                    // updated and the request is sent.
                    int is_normal_status = 0;

                    String feed_id = detailed_mint_list.get(position).getFeed_id().trim();

                    if (detailed_mint_list.get(position).getIs_favorite() == 0) {
                        is_normal_status = 1;
                        holder.favUnfav.setImageResource(R.drawable.favorite_orange);
                    } else {
                        is_normal_status = 0;
                        holder.favUnfav.setImageResource(R.drawable.favorite_grey);
                    }

                    //changed favourite in local list data from mintdetail and mintList
                    detailed_mint_list.get(position).setIs_favorite(is_normal_status);
                    ComanMethods.updateFavInMints(mintType, feed_id, is_normal_status);

                    //Api call to change favourite status
                    favUnfavApiCall(feed_id, is_normal_status);

                }
            });
            // First pass at text visibility. It is decided again after the media branches, because
            // the text-only branch forces the text visible.
            if (detailed_mint_list.get(position).getMint_txt().trim().isEmpty()) {
                holder.mint_text.setVisibility(View.GONE);
            } else {
                holder.mint_text.setVisibility(View.VISIBLE);
            }

            // A live mint shows the live label; other rows hide it.
            if (detailed_mint_list.get(position).isIs_live())
                holder.live_txt.setVisibility(View.VISIBLE);
            else
                holder.live_txt.setVisibility(View.GONE);

            // Media type picks one of five layouts: "photo", "video", "multimedia", "embed", or
            // anything else as a text-only mint. Each branch hides the others' views, because all
            // media views sit in one holder layout.
            if (detailed_mint_list.get(position).getMedia_type().equalsIgnoreCase("photo")) {
                holder.video_progress.setVisibility(View.GONE);

                holder.framVideo.setVisibility(View.GONE);
                // Photo and multimedia collages share the same tiles, so photo rows first clear
                // all fourteen play badges that the multimedia layout may set.
                holder.collag_two_one_play.setVisibility(View.GONE);
                holder.collag_two_two_play.setVisibility(View.GONE);
                holder.collag_three_one_play.setVisibility(View.GONE);
                holder.collag_three_two_play.setVisibility(View.GONE);
                holder.collag_three_three_play.setVisibility(View.GONE);
                holder.collag_four_one_play.setVisibility(View.GONE);
                holder.collag_four_two_play.setVisibility(View.GONE);
                holder.collag_four_three_play.setVisibility(View.GONE);
                holder.collag_four_four_play.setVisibility(View.GONE);
                holder.collag_five_one_play.setVisibility(View.GONE);
                holder.collag_five_two_play.setVisibility(View.GONE);
                holder.collag_five_three_play.setVisibility(View.GONE);
                holder.collag_five_four_play.setVisibility(View.GONE);
                holder.collag_five_five_play.setVisibility(View.GONE);
                // CollageViewForPhotos decides between the single image and a two- to five-tile
                // collage.
                CollageViewForPhotos(holder, position);
                holder.imageviewYoutuneLogo.setVisibility(View.GONE);
                holder.imagePlayPauseCenter.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.thumbnailVideo.setVisibility(View.GONE);

                // Media rows keep the white text card. allow_background is false, so the tall
                // minimum height for text-only mints is not applied.
                background(false, holder, position, false);
            } else if (detailed_mint_list.get(position).getMedia_type().equalsIgnoreCase("video")) {
                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);
                holder.video_progress.setVisibility(View.GONE);
                holder.imageMultiImageMint.setVisibility(View.GONE);
                holder.framVideo.setVisibility(View.VISIBLE);
                holder.thumbnailVideo.setVisibility(View.VISIBLE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);

                // The thumbnail goes through the shared mint loader, which gets both the small
                // image and the trimmed large image URL.
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(position).getMint_img(), detailed_mint_list.get(position).getImageLarge().trim(), holder.thumbnailVideo);

                int height = 0, width = 0;
                try {
                    // Width and height arrive as strings. A parse failure leaves them at 0 and
                    // only prints the exception.
                    height = Integer.parseInt((detailed_mint_list.get(position).getHeight()));
                    width = Integer.parseInt((detailed_mint_list.get(position).getWidth()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The video surface stays INVISIBLE, keeping its size, while the thumbnail is
                // shown.
                holder.videoView.setVisibility(View.INVISIBLE);
                {
                    // The video view's height comes from the media aspect ratio at screen width
                    // minus marginPixels. The thumbnail gets the same width and height and is
                    // centre-cropped to fill it.
                    mAspectRatioCalculator.AspectRatioCalculatorT(width, height);
                    ViewGroup.LayoutParams layoutParams = holder.videoView.getLayoutParams();
                    int w = holder.videoView.getResources().getDisplayMetrics().widthPixels - marginPixels;
                    layoutParams.height = mAspectRatioCalculator.getHeightBy(w);
                    int scaledHeight = layoutParams.height;
                    ViewGroup.LayoutParams lp = holder.thumbnailVideo.getLayoutParams();
                    lp.width = w;
                    lp.height = scaledHeight;
                    holder.thumbnailVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                holder.imageviewYoutuneLogo.setVisibility(View.GONE);

                // The centre play button appears only when the video status is "approved",
                // ignoring case. A tap hands this position to the parent list's CheckVideoPlay.
                if (!detailed_mint_list.get(position).getVideo_status().equalsIgnoreCase("approved")) {
                    holder.imagePlayPauseCenter.setVisibility(View.GONE);
                } else {
                    holder.imagePlayPauseCenter.setVisibility(View.VISIBLE);
                    holder.imagePlayPauseCenter.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            if (singleColumnMintsList != null) {
                                singleColumnMintsList.CheckVideoPlay(position);
                            } else {
                                if (home_singleColumnMintsList != null) {
                                    home_singleColumnMintsList.CheckVideoPlay(position);
                                }
                            }
                        }
                    });
                }

                background(false, holder, position, false);
            } else if (detailed_mint_list.get(position).getMedia_type().equalsIgnoreCase("multimedia")) {
                holder.video_progress.setVisibility(View.GONE);

                holder.framVideo.setVisibility(View.GONE);
                // CollageViewForMulti picks the tile layout and the play badges for each media
                // item; the single video views are hidden here.
                CollageViewForMulti(holder, position);
                holder.imageviewYoutuneLogo.setVisibility(View.GONE);
                holder.imagePlayPauseCenter.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.thumbnailVideo.setVisibility(View.GONE);
                background(false, holder, position, false);

            } else if (detailed_mint_list.get(position).getMedia_type().equalsIgnoreCase("embed")) {
                holder.video_progress.setVisibility(View.GONE);
                holder.imageMultiImageMint.setVisibility(View.GONE);
                holder.framVideo.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.imagePlayPauseCenter.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                // Embeds show the still image with the logo overlay; every video control and
                // collage is hidden.
                holder.imageviewYoutuneLogo.setVisibility(View.VISIBLE);
                holder.mint_image.setVisibility(View.VISIBLE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                int height = 0, width = 0;
                {
                    // The 350 by 350 fallback applies only when both dimensions are null;
                    // otherwise both strings are parsed.
                    if ((detailed_mint_list.get(position).getWidth() == null) && (detailed_mint_list.get(position).getHeight() == null)) {
                        width = 350;
                        height = 350;
                    } else {
                        height = Integer.parseInt((detailed_mint_list.get(position).getHeight()));
                        width = Integer.parseInt((detailed_mint_list.get(position).getWidth()));
                    }
                }


                mAspectRatioCalculator.AspectRatioCalculatorT(width, height);

                // The embed image is sized to the full screen width, with its height following the
                // media aspect ratio; requestLayout applies the new height.
                int h = mAspectRatioCalculator.getHeightBy(mwidth);
                holder.mint_image.getLayoutParams().height = h;
                holder.mint_image.requestLayout();
                // The random placeholder picked earlier in this bind shows behind the image while
                // it loads.
                holder.mint_image.setBackgroundResource(imageid);

                // Very tall images are loaded resized through Fresco
                if (height > 5000) {

                    // Example: height 6000 at density 3 is 18000 px; halved, that is 9000, so
                    // Fresco is asked to resize the decode to 350 by 9000.
                    float imageLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics()) / 2;
                    ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(detailed_mint_list.get(position).getImagemedium()))
                            .setResizeOptions(new ResizeOptions(350, (int) imageLength))
                            .build();

                    PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setImageRequest(request)
                            .setOldController(holder.mint_image.getController());
                    AbstractDraweeController build = controller.build();
                    holder.mint_image.setController(build);

                } else {
                    CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(position).getMint_img(), detailed_mint_list.get(position).getImagemedium(), holder.mint_image);

                }

                // Orange progress ring drawn on the drawee while it loads. injectProgress builds
                // its own instance from this builder, hides the percentage text and attaches it.
                CircleProgress.Builder circleProgressBuilder = new CircleProgress.Builder()
                        .setCircleRadius(90)
                        .setProgressColor(Color.parseColor("#e16a2c"));
                circleProgressBuilder.build();
                circleProgressBuilder.build().setTextShow(false);
                injectProgress(circleProgressBuilder, holder.mint_image);

                // Replaces the general logo listener set above: on an embed the logo always opens
                // the preview with the trimmed video link.
                holder.imageviewYoutuneLogo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = detailed_mint_list.get(position).getMint_youtube().trim();
                        Intent intent = new Intent(activity, VideoPreviewOnMintDetail.class);
                        intent.putExtra("videoFlag", true);
                        intent.putExtra("videoId", url);
                        activity.startActivity(intent);
                    }
                });
                holder.thumbnailVideo.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                background(false, holder, position, false);

            } else {
                // Text-only mint: every media view is hidden and the text is shown. A non-empty
                // theme colour gives the large coloured card; otherwise the white card with
                // allow_background true.
                holder.video_progress.setVisibility(View.GONE);
                holder.imageMultiImageMint.setVisibility(View.GONE);
                holder.framVideo.setVisibility(View.GONE);
                holder.mint_text.setVisibility(View.VISIBLE);
                holder.nomination_layout.setVisibility(View.GONE);
                holder.thumbnailVideo.setVisibility(View.GONE);
                holder.mint_image.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.imagePlayPauseCenter.setVisibility(View.GONE);
                holder.imageviewYoutuneLogo.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                if (detailed_mint_list.get(position).getBackground_theme_color().isEmpty()) {
                    background(false, holder, position, true);
                } else {
                    background(true, holder, position, true);
                }

            }

            // The nomination layout is hidden on every row. Text visibility is then settled,
            // including its container, overriding the text-only branch when the text is blank.
            holder.nomination_layout.setVisibility(View.GONE);
            if (detailed_mint_list.get(position).getMint_txt().trim().isEmpty()) {
                holder.mint_text.setVisibility(View.GONE);
                holder.desc_txt_rela.setVisibility(View.GONE);
            } else {
                holder.mint_text.setVisibility(View.VISIBLE);
                holder.desc_txt_rela.setVisibility(View.VISIBLE);
            }
            // The remint icon and count colour follow re_icon_active, as judged by
            // RemintStatus.highlighted_status.
            if (RemintStatus.highlighted_status(activity, detailed_mint_list.get(position).getRe_icon_active())) {
                holder.remint.setImageResource((R.drawable.remint_click));
                CommonStyle.HighLightColor(activity, holder.remint_count_txt);
            }else{
                holder.remint.setImageResource((R.drawable.remintspec));
                CommonStyle.NonHighlightcolor(activity, holder.remint_count_txt);
            }

            // Remint controls start visible; further down they may be made INVISIBLE for "My First
            // Mint".
            holder.remint.setVisibility(View.VISIBLE);
            holder.remint_count_txt.setVisibility(View.VISIBLE);

            // isRemint gates the reminted-header block. On a remint it shows the remint message
            // with tagged users and showrooms, and below it the original author's name, time,
            // avatar, category and follow button.
            if (detailed_mint_list.get(position).isRemint()) {
                holder.remint.setVisibility(View.VISIBLE);
                holder.remint_count_txt.setVisibility(View.VISIBLE);

                // If user already remint the single mint.
                if (detailed_mint_list.get(position).getIs_mint_reminted().equalsIgnoreCase("YES")) {

                    holder.remint_header.setVisibility(View.VISIBLE);

                    ArrayList<RemintInformation> remintInformations = detailed_mint_list.get(position).getRemintInformations();
                    ArrayList<star_showrooms> remintShowroos = detailed_mint_list.get(position).getRemintShowroos();
                    // The helper gets the tagged users and showrooms so it can style them inside
                    // the remint message, plus this adapter.
                    myUtils.setTextWithColorDetailRemintNew(holder.remint_desc, detailed_mint_list.get(position).getRe_message(), activity, remintInformations, remintShowroos, MintDetailAdapter_two.this);

                    holder.header_layout_main_Afterreminted.setVisibility(View.VISIBLE);
                    holder.category_text_remint.setText(detailed_mint_list.get(position).getCategory_type());

                    if (!detailed_mint_list.get(position).getFeed_posted_location().isEmpty()) {
                        holder.location_text_remint.setVisibility(View.GONE);
                        holder.location_text_remint.setText(detailed_mint_list.get(position).getFeed_posted_location());
                    } else {
                        holder.location_text_remint.setVisibility(View.GONE);
                    }

                    if (detailed_mint_list.get(position).getMint_user_name().equalsIgnoreCase("you")) {
                        holder.user_name_remint.setText("You");
                    } else {
                        holder.user_name_remint.setText(detailed_mint_list.get(position).getMint_user_name());
                    }

                    holder.time_remint.setText(detailed_mint_list.get(position).getMint_post_time());
                    // The original author's avatar loads only for a non-empty URL; otherwise the
                    // view keeps its previous image.
                    if (detailed_mint_list.get(position).getMint_user_img().length() > 0) {
                        ImageLoader.getInstance().displayImage(detailed_mint_list.get(position).getMint_user_img(), holder.user_image_remint, options1);
                    }
                    String user_id = detailed_mint_list.get(position).getUser_id();
                    // The viewer never sees a follow button for their own original mint under
                    // someone's remint.
                    if (logedInUserId.equalsIgnoreCase(user_id)) {
                        holder.follow_incircle.setVisibility(View.GONE);
                    } else {
                        holder.follow_incircle.setVisibility(View.VISIBLE);
                    }
                    // Under a remint, "0" shows FOLLOW, "1" shows IN CIRCLE and any other status
                    // hides the button.
                    if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("0")) {
                        holder.follow_incircle.setText(" FOLLOW  ");
                        holder.follow_incircle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        holder.follow_incircle.setCompoundDrawablePadding(0);
                        holder.follow_incircle.setBackgroundResource(R.drawable.btn_round);
                        holder.follow_incircle.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("1")) {
                            holder.follow_incircle.setText("IN CIRCLE");
                            holder.follow_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.follow_incircle.setCompoundDrawablePadding(3);
                            holder.follow_incircle.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.follow_incircle.setTextColor(Color.parseColor("#e16a2c"));
                        } else {
                            holder.follow_incircle.setVisibility(View.GONE);
                        }
                    }


                }
                // If user not remint the single mint.
                else {
                    // A row that can be reminted but is not a remint hides the remint message and
                    // header, and the second follow button.
                    holder.follow_incircle.setVisibility(View.GONE);
                    holder.remint_desc.setVisibility(View.GONE);
                    holder.remint_header.setVisibility(View.GONE);
                }
            } else {
                // Rows that cannot be reminted hide both remint headers.
                holder.header_layout_main_Afterreminted.setVisibility(View.GONE);
                holder.remint_header.setVisibility(View.GONE);
            }

            // "My First Mint" rows hide the remint icon and count with INVISIBLE, so the action
            // bar keeps its spacing. This overrides the VISIBLE set above.
            if (detailed_mint_list.get(position).getCategory_type().equalsIgnoreCase("My First Mint")) {
                holder.remint.setVisibility(View.INVISIBLE);
                holder.remint_count_txt.setVisibility(View.INVISIBLE);
            } else {
                holder.remint.setVisibility(View.VISIBLE);
                holder.remint_count_txt.setVisibility(View.VISIBLE);
            }

            holder.loadMoreCmts.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same static open guard, source flag and fragment transaction as the
                    // add-comment tap.
                    if (!ComplimintPopup.isComplimintOpen) {
                        ComplimintPopup.isComplimintOpen = true;
                        if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                            ComanMethods.is_complimint_openfrom_home_singlemint = true;
                        } else {
                            ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
                        }
                        ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
                        FragmentManager fragmentManager = ((AppCompatActivity) activity).getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.add(R.id.framMain, fragment, "complimint");
                        fragmentTransaction.addToBackStack("complimint");
                        fragmentTransaction.commit();
                    }

                }
            });

            holder.follow_incircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Original-author follow toggle, tagged "orignal". The button is restyled from
                    // the author's status after the call, with any value other than "0" drawn as
                    // IN CIRCLE; unlike the header button, this tap does not refresh the list.
                    ComanMethods.followUnfollowStatus(holder.follow_incircle, detailed_mint_list, position, activity, "MintDetail", mintType, "orignal");
                    if (detailed_mint_list.get(position).getUser_follow_status().equalsIgnoreCase("0")) {
                        holder.follow_incircle.setText("FOLLOW");
                        holder.follow_incircle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        holder.follow_incircle.setCompoundDrawablePadding(0);
                        holder.follow_incircle.setBackgroundResource(R.drawable.btn_round);
                        holder.follow_incircle.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        holder.follow_incircle.setText("IN CIRCLE");
                        holder.follow_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
                        holder.follow_incircle.setCompoundDrawablePadding(3);
                        holder.follow_incircle.setBackgroundResource(R.drawable.back_mint_circle);
                        holder.follow_incircle.setTextColor(Color.parseColor("#e16a2c"));
                    }
                }
            });
            // The string "0" means not liked; any other value draws the highlighted high-five and
            // count.
            if ("0".equalsIgnoreCase(detailed_mint_list.get(position).getIs_user_liked())) {
                holder.high_five.setImageResource(R.drawable.high_five_normal);
                CommonStyle.NonHighlightcolor(activity, holder.hive_count_txt);
            } else {
                holder.high_five.setImageResource(R.drawable.high_five_click);
                CommonStyle.HighLightColor(activity, holder.hive_count_txt);
            }
            holder.remint_count_txt.setText(detailed_mint_list.get(position).getMint_remint_count());
            // Builds the text to render. Edited mints with a theme colour show the separate edited
            // label; edited mints without one get the word appended, so "Nice day" becomes "Nice
            // day Edited".
            String isUpdated = detailed_mint_list.get(position).getMint_txt();
            if (!detailed_mint_list.get(position).getMint_txt().trim().isEmpty()) {
                holder.mint_text.setVisibility(View.VISIBLE);

                if (detailed_mint_list.get(position).getMint_feed_posted_edited_text().equalsIgnoreCase("edited") && !detailed_mint_list.get(position).getBackground_theme_color().isEmpty()) {
                    holder.edited_text.setVisibility(View.VISIBLE);
                } else if (detailed_mint_list.get(position).getMint_feed_posted_edited_text().equalsIgnoreCase("edited") && detailed_mint_list.get(position).getBackground_theme_color().isEmpty()) {
                    holder.edited_text.setVisibility(View.GONE);
                    isUpdated = isUpdated + " Edited";
                } else {
                    holder.edited_text.setVisibility(View.GONE);
                }
                final ArrayList<UserProfileInformation> usersProfiles = detailed_mint_list.get(position).getUsersProfiles();
                final ArrayList<star_showrooms> star_showrooms = detailed_mint_list.get(position).getStar_showrooms();
                // The text helper gets the tagged users and showrooms to style inside the text,
                // plus the whole list, this adapter and the index.
                myUtils.setTextWithColorDetailNew(holder.mint_text, isUpdated, activity, usersProfiles, star_showrooms, detailed_mint_list, MintDetailAdapter_two.this, position);
            } else {
                holder.mint_text.setVisibility(View.GONE);
            }


            holder.remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static isOpenRemint flag on ComanMethods stops the remint screen from
                    // opening twice.
                    if (!ComanMethods.isOpenRemint)
                        ComanMethods.gotoRemint(activity, detailed_mint_list, position);
                }
            });
            // Private-showroom mints, flagged "Yes" ignoring case, lose the share icon; all others
            // show it.
            if (detailed_mint_list.get(position).getIs_private_showroom_mint().equalsIgnoreCase("Yes")) {
                holder.share_via.setVisibility(View.GONE);
            } else {
                holder.share_via.setVisibility(View.VISIBLE);
            }

            holder.user_name_remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the original author's name under a remint always go to user_id, and
                    // they share the profile debounce flag with the top header.
                    if (!is_profileclick) {
                        is_profileclick = true;
                        ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(),activity);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileclick = false;
                            }
                        }, 2000);
                    }
                }
            });
            holder.user_image_remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_profileclick) {
                        is_profileclick = true;
                        ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(),activity);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileclick = false;
                            }
                        }, 2000);
                    }
                }
            });



            holder.high_five_layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long press lists who high-fived, but only when the like count string is not
                    // "0". The flag blocks a repeat for 3000 ms, and returning true consumes the
                    // press so the short-click listener does not also fire.
                    if (!is_hifi_longclick) {
                        is_hifi_longclick = true;
                        String feed_id = detailed_mint_list.get(position).getFeed_id();

                        if (!detailed_mint_list.get(position).getMint_like_count().equalsIgnoreCase("0")) {
                            // The popup's "from" value is "MintDetail" followed by mintType, e.g.
                            // "MintDetailDeepLinking".
                            String from = "MintDetail" + mintType;
                            HighFivePopUp.HighFivePopUp(activity, feed_id, prefs.getString("accesstoken", ""), mintType, from, detailed_mint_list, position, holder.hive_count_txt,true);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_hifi_longclick = false;
                            }
                        }, 3000);
                    }
                    return true;
                }
            });
            holder.high_five_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Making Animation
                    try {
                        // Offline, only the no-connection alert appears. Online, the icon spins
                        // once over 500 ms, and the request waits the same 500 ms so it starts as
                        // the spin ends.
                        if (!Data1.Internetcheck(activity)) {
                            Data1.getAlertDialog(activity);
                        } else {
                            ObjectAnimator animation = ObjectAnimator.ofFloat(holder.hive_five, "RotationY", 0.0f, 360f);
                            animation.setDuration(500);
                            animation.start();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The holder's current position is read again after the delay
                                    // because rows may have moved or been removed meanwhile.
                                    // NO_POSITION or an index past the end skips the request.
                                    int p = holder.getAdapterPosition();
                                    if (p == RecyclerView.NO_POSITION || p >= detailed_mint_list.size()) return;
                                    ComanMethods.hiFiveMint(detailed_mint_list, p, activity, mintType, detailed_mint_list.get(p).getMint_user_name(), detailed_mint_list.get(p).getCategory_type(), detailed_mint_list.get(p).getFeed_id(), holder.hive_five, holder.hive_count_txt);
                                }
                            }, 500);
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.share_via.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing needs a network check first, and the 3000 ms share flag is shared by
                    // all rows.
                    if (ComanMethods.isNetworkOnline1(activity)) {
                        if (!is_shareclick) {
                            is_shareclick = true;
                            ComanMethods.shareMints(activity, detailed_mint_list, position);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    is_shareclick = false;
                                }
                            }, 3000);
                        }
                    }
                }
            });


            // A blank or whitespace-only location hides both the pin and the text; otherwise the
            // text gets a leading space.
            if (!detailed_mint_list.get(position).getFeed_posted_location().trim().isEmpty()) {
                holder.textlocationChange.setVisibility(View.VISIBLE);


                holder.loc_img.setVisibility(View.VISIBLE);
                holder.textlocationChange.setText(" " + detailed_mint_list.get(position).getFeed_posted_location());
            } else {
                holder.loc_img.setVisibility(View.GONE);
                holder.textlocationChange.setVisibility(View.GONE);
            }

            holder.category_text_remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same signature-showroom link rule as the top category tap, with exceptions
                    // only printed.
                    try {
                        if (!detailed_mint_list.get(position).getSignature_shlink().equalsIgnoreCase("")) {
                            String shlink = detailed_mint_list.get(position).getSignature_shlink();
                            ComanMethods.gotoSignatureShowroom(activity, shlink);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return detailed_mint_list == null ? 0 : detailed_mint_list.size();
    }

    @Override
    public void mintThreeComment(ArrayList<Comment> mintCommentArray, int commentcount, ViewHolder holder, int position, String feedId, boolean isCommented) {
        // Every row with this feed id is updated, so each copy of the mint in the list gets the
        // new comment list, count and commented flag.
        for (int i = 0; i < detailed_mint_list.size(); i++){
            if (detailed_mint_list.get(i).getFeed_id().equalsIgnoreCase(feedId)){

                // The row the popup came from is repainted through the passed holder without a
                // full refresh. Any other match triggers notifyDataSetChanged, once per match.
                // Example: feed at rows 2 and 5, callback position 2: row 2 repaints in place and
                // row 5 refreshes the whole list.
                if (i == position){
                    detailed_mint_list.get(position).setIsCommented(isCommented);
                    detailed_mint_list.get(position).setMint_comment_count(commentcount);
                    detailed_mint_list.get(position).setComment(mintCommentArray);
                    firstThreeComments(mintCommentArray, commentcount, holder, position);
                }else {
                    detailed_mint_list.get(i).setIsCommented(isCommented);
                    detailed_mint_list.get(i).setMint_comment_count(commentcount);
                    detailed_mint_list.get(i).setComment(mintCommentArray);
                    notifyDataSetChanged();
                }
            }
        }
    }

    private void openComplimintPopup(int position, ViewHolder holder) {
        // Opens the comment popup for a row with no comment chosen. It uses the same static guard,
        // source flag and "complimint" transaction as the inline listeners.
        if (!ComplimintPopup.isComplimintOpen) {
            ComplimintPopup.isComplimintOpen = true;
            if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                ComanMethods.is_complimint_openfrom_home_singlemint = true;
            } else {
                ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
            }
            ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
            FragmentTransaction trans = ((AppCompatActivity) activity).getSupportFragmentManager()
                    .beginTransaction();
            trans.add(R.id.framMain, fragment, "complimint");
            trans.addToBackStack("complimint");
            trans.commit();
        }
    }

    private void openComplimintPopup(int position, String hastagname, String hashTagname, ViewHolder holder) {
        // Used when the viewer taps their own comment preview. Callers pass the comment id as
        // hastagname and the text as hashTagname, so newInstance receives the text, then the id,
        // then hashTagUserId.
        if (!ComplimintPopup.isComplimintOpen) {
            ComplimintPopup.isComplimintOpen = true;
            if (pagecomingfrom.equalsIgnoreCase("HOME")) {
                ComanMethods.is_complimint_openfrom_home_singlemint = true;
            } else {
                ComanMethods.is_complimint_openfrom_nothome_singlemint = true;
            }
            ComplimintPopup fragment = ComplimintPopup.newInstance(activity, detailed_mint_list.get(position).getFeed_id(), detailed_mint_list.get(position).getFeed_type(), position, mintType, detailed_mint_list, hashTagname, hastagname, hashTagUserId, null, null, holder, mintsThreeCommentsUpdate);
            FragmentTransaction trans = ((AppCompatActivity) activity).getSupportFragmentManager()
                    .beginTransaction();
            trans.add(R.id.framMain, fragment, "complimint");
            trans.addToBackStack("complimint");
            trans.commit();
        }
    }

    private void favUnfavApiCall(String feedid, int favOrUnfav) {
        String accessToken = AppCommon.getAccessToken(activity);
        Map<String, String> map = new HashMap<>();
        // type "1" adds the favourite and "0" removes it. The reply comes back tagged "favUnfav",
        // which response() does not act on.
        map.put("token", accessToken);
        map.put("mint_id", feedid);
        map.put("type", "" + favOrUnfav);

        requestHandler.postRequestWithHeader("https://api.app-backend.example/auth/addremovefavorites_v2?service_type=favorites", map, "favUnfav", activity, responseHandler, 1);
    }

    private void injectProgress(CircleProgress.Builder builder, SimpleDraweeView view) {
        // Each call builds a new CircleProgress from the builder, so every view gets its own
        // indicator with the text hidden.
        CircleProgress progress = builder.build();
        progress.setTextShow(false);
        progress.injectFresco(view);
    }

    private void movetoimagelist(int position, int pos) {
        // Opens the photo collage viewer at tile pos; the row's whole image list travels as a
        // parcelable extra.
        Intent in = new Intent(activity, AddMintSelectedImageList.class);
        in.putExtra("from", "viewMint");
        in.putExtra("childpos", pos);
        in.putParcelableArrayListExtra("imageList", detailed_mint_list.get(position).getMultiImagesList());
        activity.startActivity(in);
    }

    private void movemultimediamintlist(int position, int pos) {
        // Opens the multimedia viewer at tile pos with the row's media list and mint id.
        Intent in = new Intent(activity, CollageMediaList.class);
        in.putExtra("from", "viewMint");
        in.putExtra("childpos", pos);
        in.putExtra("mintid", detailed_mint_list.get(position).getFeed_id());
        in.putParcelableArrayListExtra("imageList", detailed_mint_list.get(position).getMultiMediaMintsList());
        activity.startActivity(in);
    }


// Builds the per-mint action menu: sets which rows are visible for the mint at the given
// position and attaches the handlers for edit, delete, mute, report, block, notification
// and showroom actions.
private void showMintOptionsDialog(int j,String type){
    // i and position both hold j. The listeners below capture these and the values read here, so
    // they act on the row as it was when the menu opened.
    int i = j;

    // Reminter id, trimmed; on an original mint it is what the row holds in re_user_id.
    String apiUserId = detailed_mint_list.get(i).getRe_user_id().trim();

    String user_id = detailed_mint_list.get(i).getUser_id().trim();
    String feed_id = detailed_mint_list.get(i).getFeed_id();
    String feed_Type = detailed_mint_list.get(i).getFeed_type();
    String userWho = detailed_mint_list.get(i).getMint_user_name();
    // Status 2 hides the notification toggle. 0 labels it OFF and any other value ON.
    int complimintStatus = detailed_mint_list.get(i).getComplimint_status();
    int position = i;
    String Remiint_Count = detailed_mint_list.get(i).getMint_remint_count();
    String Mint_Id = detailed_mint_list.get(i).getOriginal_feed_id();
    int Re_Icon = detailed_mint_list.get(i).getRe_icon_active();

    // A new dialog at the size given by the host; each branch below sets every row's visibility
    // for it.
    optionsDialog = new MintDetailMuteUnMuteDialog(activity,dialogwidth,dialogheight);

    if (complimintStatus == 2) {

        optionsDialog.tabRowNotificSetting.setVisibility(View.GONE);
        optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);

    } else {
        if (complimintStatus == 0) {
            optionsDialog.textviewNotification.setText("Notifications for this Mint OFF");
        } else {
            optionsDialog.textviewNotification.setText("Notifications for this Mint ON");
        }
        optionsDialog.tabRowNotificSetting.setVisibility(View.VISIBLE);
        optionsDialog.tabRowNotiDiv.setVisibility(View.VISIBLE);
    }


    // Row sets: own remint gets edit and delete remint only. Someone else's remint gets mute mint,
    // mute user, report user and block, plus delete remint for admins or report mint for others.
    if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {


        // Ownership of a remint is decided by comparing ids, not by the "you" label used for
        // original mints.
        if (logedInUserId.equalsIgnoreCase(apiUserId)) {
            //Re-mint by ME


            optionsDialog.tabRowNotificSetting.setVisibility(View.GONE);
            optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);
            optionsDialog.rowMintssDiv.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
            optionsDialog.tabRowEditRemint.setVisibility(View.VISIBLE);
            optionsDialog.tabRowDeleteRemint.setVisibility(View.VISIBLE);
            optionsDialog.tabMuteUser.setVisibility(View.GONE);
            optionsDialog.tabRowMuteMint.setVisibility(View.GONE);
            optionsDialog.tabMuteUser.setVisibility(View.GONE);
            optionsDialog.tabRowReportInap.setVisibility(View.GONE);
            optionsDialog.tabRowEditMint.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
            optionsDialog.rowMint.setVisibility(View.GONE);
            optionsDialog.rowMintReportLable.setVisibility(View.GONE);
            optionsDialog.rowMuteUserLable.setVisibility(View.GONE);
            optionsDialog.rowMintssDiv.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
            optionsDialog.rowReportUserLable.setVisibility(View.GONE);
            optionsDialog.tabRowReportUser.setVisibility(View.GONE);
            optionsDialog.rowBlockUserLable.setVisibility(View.GONE);
            optionsDialog.tabRowBlockUser.setVisibility(View.GONE);

            optionsDialog.rowMintDayLable.setVisibility(View.GONE);
            optionsDialog.tabMintDay.setVisibility(View.GONE);

        } else {
            //Re-Mint by someother user


            if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);

                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);


            } else {
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.VISIBLE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);

                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);

            }

        }

        // On a remint the block row targets the reminter, so the reminter's follow status "2"
        // labels it Unblock.
        if (detailed_mint_list.get(i).getRe_is_follow_status().equalsIgnoreCase("2")) {
            optionsDialog.textviewBlockUser.setText("Unblock User");
        } else {
            optionsDialog.textviewBlockUser.setText("Block User");
        }

    } else {
        // Own original mint, recognised by the "you" label, gets edit and delete only. Someone
        // else's mint gets mute, report user and block, plus delete and post-as-mint-day for
        // admins or report mint for others.
        if (userWho.equalsIgnoreCase("you")) {

            detailed_mint_list.get(i).getMint_post_time();


            optionsDialog.tabRowNotificSetting.setVisibility(View.GONE);
            optionsDialog.tabRowNotiDiv.setVisibility(View.GONE);
            optionsDialog.rowMintssDiv.setVisibility(View.GONE);
            optionsDialog.rowMint.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);

            optionsDialog.tabRowEditMint.setVisibility(View.VISIBLE);
            optionsDialog.tabRowDeleteMint.setVisibility(View.VISIBLE);
            optionsDialog.tabMuteUser.setVisibility(View.GONE);
            optionsDialog.tabRowMuteMint.setVisibility(View.GONE);
            optionsDialog.tabMuteUser.setVisibility(View.GONE);
            optionsDialog.tabRowReportInap.setVisibility(View.GONE);
            optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
            optionsDialog.rowMintReportLable.setVisibility(View.GONE);
            optionsDialog.rowMuteUserLable.setVisibility(View.GONE);
            optionsDialog.rowMintssDiv.setVisibility(View.GONE);
            optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
            optionsDialog.rowMint.setVisibility(View.GONE);
            optionsDialog.rowReportUserLable.setVisibility(View.GONE);
            optionsDialog.tabRowReportUser.setVisibility(View.GONE);
            optionsDialog.rowBlockUserLable.setVisibility(View.GONE);
            optionsDialog.tabRowBlockUser.setVisibility(View.GONE);

            optionsDialog.rowMintDayLable.setVisibility(View.GONE);
            optionsDialog.tabMintDay.setVisibility(View.GONE);

        } else {
            if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {

                // The admin view of another user's mint is the only case that shows the mint-day
                // row.
                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.GONE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.VISIBLE);

                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);


                optionsDialog.rowMintDayLable.setVisibility(View.VISIBLE);
                optionsDialog.tabMintDay.setVisibility(View.VISIBLE);


            } else {

                optionsDialog.tabRowMuteMint.setVisibility(View.VISIBLE);
                optionsDialog.tabMuteUser.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportInap.setVisibility(View.VISIBLE);
                optionsDialog.tabRowEditMint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMint.setVisibility(View.GONE);
                optionsDialog.rowMint.setVisibility(View.GONE);
                optionsDialog.tabRowEditRemint.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteRemint.setVisibility(View.GONE);
                optionsDialog.rowMintssDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteReMintDiv.setVisibility(View.GONE);
                optionsDialog.tabRowDeleteMintDiv.setVisibility(View.GONE);
                optionsDialog.rowReportUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowReportUser.setVisibility(View.VISIBLE);
                optionsDialog.rowBlockUserLable.setVisibility(View.VISIBLE);
                optionsDialog.tabRowBlockUser.setVisibility(View.VISIBLE);


                optionsDialog.rowMintDayLable.setVisibility(View.GONE);
                optionsDialog.tabMintDay.setVisibility(View.GONE);


            }

        }

        // On an original mint the author's follow status "2" labels the block row Unblock.
        if (detailed_mint_list.get(i).getUser_follow_status().equalsIgnoreCase("2")) {
            optionsDialog.textviewBlockUser.setText("Unblock User");
        } else {
            optionsDialog.textviewBlockUser.setText("Block User");
        }
    }


    //For Showroom Mint

    if (mintType.equalsIgnoreCase("ShowroomDoubleMinte")) {

        // Removing from a showroom is offered only in showroom lists and never on the viewer's own
        // mint or remint. It goes to the showroom owner, or to a collaborator whose access
        // contains "all" or "remove_mint".
        if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {

            if (apiUserId.equalsIgnoreCase(logedInUserId)) {
                optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
                optionsDialog.tabRemoveShow.setVisibility(View.GONE);

            } else {

                if (mintsViewModals.getShowOption().getValue().equalsIgnoreCase("owner")) {

                    optionsDialog.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    optionsDialog.tabRemoveShow.setVisibility(View.VISIBLE);
                } else if (mintsViewModals.isCollaborator().getValue().equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "all")
                                || CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(),
                                "remove_mint"))) {


                    optionsDialog.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    optionsDialog.tabRemoveShow.setVisibility(View.VISIBLE);

                } else {

                    optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
                    optionsDialog.tabRemoveShow.setVisibility(View.GONE);
                }


            }
        } else {

            if (user_id.equalsIgnoreCase(logedInUserId)) {
                optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
                optionsDialog.tabRemoveShow.setVisibility(View.GONE);

            } else {
                if (mintsViewModals.getShowOption().getValue().equalsIgnoreCase("owner")) {

                    optionsDialog.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    optionsDialog.tabRemoveShow.setVisibility(View.VISIBLE);

                } else if (mintsViewModals.isCollaborator().getValue().equalsIgnoreCase("yes") &&
                        (CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(), "all")
                                || CommanFun.checkAccessAvailable(mintsViewModals.getPrevAccess().getValue(),
                                "remove_mint"))) {

                    optionsDialog.rowRemoveShowLable.setVisibility(View.VISIBLE);
                    optionsDialog.tabRemoveShow.setVisibility(View.VISIBLE);

                } else {
                    optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
                    optionsDialog.tabRemoveShow.setVisibility(View.GONE);
                }

            }


        }
    } else {
        optionsDialog.rowRemoveShowLable.setVisibility(View.GONE);
        optionsDialog.tabRemoveShow.setVisibility(View.GONE);
    }


    optionsDialog.tabRowEditRemint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Guest members get the access dialog instead of the editor; the menu closes either
            // way.
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                EditRemint(i);

            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            optionsDialog.dismissDailog();

        }
    });

    optionsDialog.tabRowDeleteRemint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {


                // Confirmation dialog. The subtitle depends on whether the viewer owns the remint
                // and, if not, on admin status; Yes runs deleteMyMint with delete type 1.
                CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(activity);
                mSureLogoutDialog.displayDialog();

                mSureLogoutDialog.edit_list_title.setText("Delete this ReMint?");

                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                if (app_logged_user.equalsIgnoreCase(apiUserId)) {
                    mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                } else {

                    if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                        mSureLogoutDialog.edit_list_subtitle.setText("This ReMint will no longer available after deleting in Uplift.");
                    } else {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your ReMint will be deleted.");
                    }

                }

                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");

                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                        // Arguments follow deleteMyMint's order: Remiint_Count arrives as
                        // originalMintid, Mint_Id as orignialFeedID, Re_Icon as motherMintPos,
                        // mintType as pageComingFrom and the reminter as owner.
                        deleteMyMint(feed_id, position, 1, Remiint_Count, Mint_Id, Re_Icon, mintType, apiUserId);
                    }
                });

                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            optionsDialog.dismissDailog();

        }
    });


    optionsDialog.tabRowEditMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                gotoEditMint(i);


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            optionsDialog.dismissDailog();

        }
    });

    optionsDialog.tabMuteUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // On a remint the reminter is muted, otherwise the author.
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                setMuteUser(apiUserId, mintType);
            } else {
                setMuteUser(user_id, mintType);
            }

            optionsDialog.dismissDailog();

        }
    });

    optionsDialog.tabRowMuteMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Mutes this one mint, passing its feed id and type and the source screen.
            setMuteMint(feed_id, feed_Type, i, mintType);

            optionsDialog.dismissDailog();

        }
    });

    optionsDialog.tabRowDeleteMint.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(activity);
                mSureLogoutDialog.displayDialog();

                mSureLogoutDialog.edit_list_title.setText("Delete this Mint?");

                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                // The subtitle says "Your Mint" for the owner and for non-admins; admins deleting
                // someone else's mint see the longer notice.
                if (userWho.equalsIgnoreCase("you")) {
                    mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                } else {

                    if (SharedPreferencesData.getAdminStatus(activity).equalsIgnoreCase("yes")) {
                        mSureLogoutDialog.edit_list_subtitle.setText("This Mint will no longer available after deleting in Uplift.");
                    } else {
                        mSureLogoutDialog.edit_list_subtitle.setText("Your Mint will be deleted.");
                    }

                }

                mSureLogoutDialog.keep.setText("Keep");
                mSureLogoutDialog.yes.setText("Yes");

                mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                        // Delete type 0 removes an original mint, with the author as owner.
                        deleteMyMint(feed_id, position, 0, Remiint_Count, Mint_Id, Re_Icon, mintType, user_id);
                    }
                });

                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        mSureLogoutDialog.dissmisDialog();
                    }
                });


            } else {
                new GuestAccessDialog(activity, ComanMethods.guest);
            }
            optionsDialog.dismissDailog();

        }
    });

    optionsDialog.tabRowReportInap.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            HashMap<String, String> userparams = new HashMap<>();

            // The access token and mint id go to reportMint, which removes the row only after a
            // "Success" reply.
            userparams.put("access_token", AppCommon.getAccessToken(activity));
            userparams.put("mint_id", feed_id);

            reportMint(userparams, position, mintType, feed_id);


            optionsDialog.dismissDailog();

        }
    });


    optionsDialog.tabRowNotificSetting.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Flips between 0 and 1 using the status stored on the row and shows the matching
            // toast. It sends the action, then stores the new status on the row so the next menu
            // shows the new label.
            int status = 0;

            HashMap<String, String> userparams = new HashMap<>();
            userparams.put("mint_id", feed_id);
            userparams.put("user_id", PreferenceManager.getDefaultSharedPreferences(activity).getString("user_id", ""));


            if (detailed_mint_list.get(i).getComplimint_status() == 0) {

                status = 1;
                userparams.put("action", "1");
                Toast.makeText(activity, "Conversation alerts are turned on for this mint.", Toast.LENGTH_LONG).show();

            } else {
                status = 0;
                userparams.put("action", "0");
                Toast.makeText(activity, "Conversation alerts are turned off for this mint.", Toast.LENGTH_LONG).show();

            }

            MintNotificationON_OFF(userparams, i);

            optionsDialog.dismissDailog();

            detailed_mint_list.get(i).setComplimint_status(status);

        }
    });


    optionsDialog.tabRowReportUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {


            optionsDialog.dismissDailog();

            String report_user_id;
            String user_name;
            //Report Api
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {
                // On a remint the reminter is reported, otherwise the author. The confirm button
                // sends the report with an empty reason.
                user_name = detailed_mint_list.get(i).getRe_name();
                report_user_id = detailed_mint_list.get(i).getRe_user_id();

            } else {
                user_name = detailed_mint_list.get(i).getMint_user_name();
                report_user_id = detailed_mint_list.get(i).getUser_id();
            }

            blockReportDialog = new BlockReportDialog(activity);
            blockReportDialog.showDialog("report", user_name);

            String finalUser_id1 = report_user_id;
            blockReportDialog.getBinding().reportTabUnfollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            blockReportDialog.getBinding().reportCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    blockReportDialog.dismiss();
                }
            });

            blockReportDialog.getBinding().reportConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    blockReportDialog.dismiss();

                    HashMap<String, String> userparams = new HashMap<>();
                    userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                    userparams.put("other_user_id", finalUser_id1);
                    userparams.put("reason", "");

                    userReportApiCall(userparams, position);
                }
            });

        }
    });


    optionsDialog.tabRowBlockUser.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String user_name;
            String block_user_id;
            String is_follow_status;

            // Block target and its current status come from the reminter on a remint. Status "2"
            // opens the unblock dialog, any other value the block dialog, and each confirms
            // through userBlockApiCall with isBlock false or true.
            if (detailed_mint_list.get(i).getIs_mint_reminted().equalsIgnoreCase("yes")) {

                user_name = detailed_mint_list.get(i).getRe_name();
                block_user_id = detailed_mint_list.get(i).getRe_user_id();
                is_follow_status = detailed_mint_list.get(i).getRe_is_follow_status();

            } else {
                user_name = detailed_mint_list.get(i).getMint_user_name();
                block_user_id = detailed_mint_list.get(i).getUser_id();
                is_follow_status = detailed_mint_list.get(i).getUser_follow_status();
            }

            optionsDialog.dismissDailog();


            if (is_follow_status.equalsIgnoreCase("2")) {

                String finalUser_name1 = user_name;
                String finalUser_id5 = block_user_id;

                blockReportDialog = new BlockReportDialog(activity);
                blockReportDialog.showDialog("unblock", user_name);

                blockReportDialog.getBinding().unBlockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                    }
                });

                blockReportDialog.getBinding().unBlockConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        blockReportDialog.dismiss();

                        HashMap<String, String> userparams = new HashMap<>();
                        userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                        userparams.put("other_user_id", finalUser_id5);

                        userBlockApiCall(userparams, finalUser_id5, position, finalUser_name1, false);

                    }
                });


            } else {

                String finalUser_name = user_name;
                String finalUser_id4 = block_user_id;
                blockReportDialog = new BlockReportDialog(activity);
                blockReportDialog.showDialog("block", user_name);

                blockReportDialog.getBinding().blockCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        blockReportDialog.dismiss();
                    }
                });

                blockReportDialog.getBinding().blockOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        blockReportDialog.dismiss();

                        HashMap<String, String> userparams = new HashMap<>();
                        userparams.put("user_id", SharedPreferencesData.getUserId(activity));

                        userparams.put("other_user_id", finalUser_id4);

                        userBlockApiCall(userparams, finalUser_id4, position, finalUser_name, true);

                    }
                });

            }

        }
    });

    optionsDialog.tabMintDay.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            optionsDialog.dismissDailog();
            // Opens the mint editor in "mintday" mode for this row.
            gotoPostMintDay(i);
        }
    });

    optionsDialog.tabRemoveShow.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            optionsDialog.dismissDailog();
            // Removes this mint from the current showroom.
            removeShowroomMint(feed_id,i);
        }
    });
}

    private void EditRemint(int position) {
        // Hands the list, index and source screen to the remint editor.
        ComanMethods.gotoReditRemint(activity, detailed_mint_list, position, pagecomingfrom);
    }

    private void gotoEditMint(int position) {
        // Opens the mint editor in "edit" mode with the list, index, mintType and source screen.
        ComanMethods.gotoEditMintDetail(activity, "edit", detailed_mint_list, position, mintType, pagecomingfrom);

    }

    private void gotoPostMintDay(int position) {
        ComanMethods.gotoEditMintDetail(activity, "mintday", detailed_mint_list, position, mintType, pagecomingfrom);
    }

    private void deleteMyMint(String feed_id, int deleted_position, int delete_type, String originalMintid, String orignialFeedID, int motherMintPos, String pageComingFrom, String mintownerid) {
        // Local changes happen only while the index is still inside the list. The
        // "HomeSingleMintsList" source leaves the row in this list and only tells
        // ComanMethods.updateDeletedMints; every other source removes it here first.
        if(detailed_mint_list != null && detailed_mint_list.size() > deleted_position) {
            if(!pageComingFrom.equalsIgnoreCase("HomeSingleMintsList")) {
                detailed_mint_list.remove(deleted_position);
                ComanMethods.updateDeletedMints(pageComingFrom, feed_id);
            } else {
                ComanMethods.updateDeletedMints(pageComingFrom, feed_id);
            }
            // If the deleted row was the one playing video in the parent list, that list gets
            // CheckVideoPlay with the same index.
            if(singleColumnMintsList != null) {
                if(singleColumnMintsList.current_play_pos == deleted_position) {
                    singleColumnMintsList.CheckVideoPlay(deleted_position);
                }
            } else if (home_singleColumnMintsList != null) {
                if(home_singleColumnMintsList.current_play_pos == deleted_position) {
                    home_singleColumnMintsList.CheckVideoPlay(deleted_position);
                }
            }
            // Deleting a remint, type 1, lowers the remint count on every row of the original mint
            // and resets its remint icon. For example, "4" becomes "3", re_icon_active 0,
            // re_icon_clickable 1 and is_user_riminted "0".
            if(delete_type == 1) {
                for (int i = 0; i < detailed_mint_list.size(); i++) {
                    if (detailed_mint_list.get(i).getOriginal_feed_id().trim().equalsIgnoreCase(orignialFeedID)) {
                        String count = this.detailed_mint_list.get(i).getMint_remint_count();
                        int new_rimnt_count = Integer.parseInt(count) - 1;
                        this.detailed_mint_list.get(i).setMint_remint_count(String.valueOf(new_rimnt_count));
                        this.detailed_mint_list.get(i).setRe_icon_active(0);
                        this.detailed_mint_list.get(i).setRe_icon_clickable(1);
                        this.detailed_mint_list.get(i).setIs_user_riminted("0");
                    }
                }
                ComanMethods.updateOriginalDeletedRemints(pageComingFrom, orignialFeedID);
            }
        }

        // The DELETE runs on its own thread, and the screen updates below do not wait for it. A
        // non-200 reply or a failure only prints, leaving the local removal in place.
        new Thread (new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String token = AppCommon.getAccessToken(activity);
                    String fromLive = "no";
                    String server_url = HttpUrls.API_TYPE;
                    // from_live is "yes" only when HttpUrls.API_TYPE is "QA".
                    if(server_url.equalsIgnoreCase("QA")){
                        fromLive = "yes";
                    }
                    String newurl = "https://api.prod.service.example/auth/mint?service_type=mint";
                    // JSONObject.quote quotes and escapes the feed id, and delete_type goes in as
                    // a bare number, e.g. {"feed_id":"123","deletetype":1, "from_live":"no"}.
                    String json = "{\"feed_id\":"+JSONObject.quote(feed_id)+",\"deletetype\":"+delete_type+", \"from_live\":\""+fromLive+"\"}";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                    Request request = new Request.Builder()
                            .url(newurl)
                            .delete(body)
                            .addHeader("content-type", "application/json")
                            .addHeader("token", token)
                            .build();
                    Response response = client.newCall(request).execute();

                    String rawJson = response.body().string();
                    try {
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(rawJson);

                            // On "Success" the returned uplift_zone_block, if present, is saved
                            // and a DeleteMint event is logged; any other status shows StatusMsg.
                            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                if(jsonObject.has("uplift_zone_block")) {
                                    int upliftblocks = jsonObject.getInt("uplift_zone_block");
                                    SharedPreferencesData.setUpliftBlocks(activity, upliftblocks);
                                }
                                event.DeleteMint(feed_id, mintownerid, prefs.getString("user_id", ""));
                            } else {
                                CommanFun.mintshowToast(activity, jsonObject.getString("StatusMsg"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();

        // Routing by source: home list deletes the local feed row; Discover removes mint_position
        // from the view model and pops; activity and deep-link screens pop, activity also flagging
        // a deleted favourite; showrooms only raise the notify flag; profile lists pop once empty,
        // else raise the flag.
        notifyDataSetChanged();
        if(pageComingFrom.equalsIgnoreCase("HomeSingleMintsList")) {
            try {
                mintShowDB.deleteMyShowFeedWithId(feed_id);
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else if(pageComingFrom.equalsIgnoreCase("DiscoverDoubleMints")) {
            if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                mintsViewModals.getDetailedMintList().remove(this.mint_position);
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
            if(ComanMethods.isactivityfromfav) {
                ComanMethods.isfavdeleted = true;
            }
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("DeepLinking")) {
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("SignatureShowroom")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("ProfileSingleMintsList")) {
            if(upliftViewModals != null) {
                // The own-profile source also asks the uplift view model to reload the profile
                // when one is present.
                upliftViewModals.profileApiCallNotify(true);
            }
            if(detailed_mint_list.size() == 0) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                mintsViewModals.setIsMintsNeedToNotify(true);
            }
        } else if(pageComingFrom.equalsIgnoreCase("OtherUserProfileMints")) {
            if(detailed_mint_list.size() == 0) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                mintsViewModals.setIsMintsNeedToNotify(true);
            }
        }
    }

    private void removeShowroomMint(String mint_id, int positon) {
        // Removes the row and raises the notify flag first. It then lowers the showroom mint count
        // string by one, "12" becoming "11", before sending the untag request; response() toasts
        // success for this tag whatever the reply holds.
        this.detailed_mint_list.remove(positon);
        notifyDataSetChanged();
        mintsViewModals.setIsMintsNeedToNotify(true);
        // Integer.parseInt throws NumberFormatException if the stored count is not a plain
        // integer.
        int showMintCount = Integer.parseInt(mintsViewModals.getShowMintCount().getValue());
        mintsViewModals.setShowMintCount(""+(showMintCount - 1));
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", SharedPreferencesData.getAccessToken(activity) );
        data.put("showroom_id", mintsViewModals.getShowRoomId().getValue());
        data.put("mint_id", mint_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showroom_mint_untag", data, "ShowroomRemove", activity, responseHandler, 0);
    }

    private void setMuteUser(String mut_user_id, String pageComingfrom ) {
        // The mute request is queued first. Then every row written or reminted by that user is
        // removed except pinned rows, flag 1.
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", prefs.getString("accesstoken",""));
        data.put("type", "1");
        data.put("mute_user_id", mut_user_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showrooms-mute_user", data, "MuteUser", activity, responseHandler, 1);
        try {
            // Iterating a copy lets rows leave the real list without a
            // ConcurrentModificationException.
            ArrayList<Detailed_Mint_list> dup_detailed_mint_list = new ArrayList<>(detailed_mint_list);
            for(Detailed_Mint_list d_mint_list : dup_detailed_mint_list) {
                if((mut_user_id.trim().equalsIgnoreCase(d_mint_list.getUser_id().trim()) || mut_user_id.equalsIgnoreCase(d_mint_list.getRe_user_id().trim())) && d_mint_list.getIs_pinned_mint() != 1) {
                    detailed_mint_list.remove(d_mint_list);
                }
            }
            notifyDataSetChanged();
            ComanMethods.updateMutedUserMints(pageComingfrom, mut_user_id);
            // Same source routing as deleteMyMint, except both profile lists always pop after
            // raising the notify flag. The whole block is inside a catch that only prints.
            if(pageComingfrom.equalsIgnoreCase("DiscoverDoubleMints")) {
                if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                    mintsViewModals.getDetailedMintList().remove(this.mint_position);
                }
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            } else if (pageComingfrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
                manager.popBackStack();
            } else if (pageComingfrom.equalsIgnoreCase("DeepLinking")) {
                manager.popBackStack();
            } else if(pageComingfrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
            } else if (pageComingfrom.equalsIgnoreCase("SignatureShowroom")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
            } else if(pageComingfrom.equalsIgnoreCase("ProfileSingleMintsList")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            } else if(pageComingfrom.equalsIgnoreCase("OtherUserProfileMints")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setMuteMint(String mint_id, String mint_type, int position, String pageComingFrom ) {
        if(mint_type.equalsIgnoreCase("Achievement")) {
        }
        // The request goes out, then the row is removed if the index is still valid.
        // ComanMethods.updateDeletedMints is told in both cases.
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", prefs.getString("accesstoken",""));
        data.put("mint_id", mint_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showrooms-mute_mint", data, "MuteMint", activity, responseHandler, 1);
        if(detailed_mint_list != null && detailed_mint_list.size() > position) {
            detailed_mint_list.remove(position);
        }
        ComanMethods.updateDeletedMints(pageComingFrom, mint_id);
        if(singleColumnMintsList != null) {
            if(singleColumnMintsList.current_play_pos == position) {
                singleColumnMintsList.CheckVideoPlay(position);
            }
        } else if (home_singleColumnMintsList != null) {
            if(home_singleColumnMintsList.current_play_pos == position) {
                home_singleColumnMintsList.CheckVideoPlay(position);
            }
        }
        notifyDataSetChanged();
        // Source routing: Discover, activity and deep-link sources pop; showroom and profile
        // sources only raise the notify flag.
        if(pageComingFrom.equalsIgnoreCase("DiscoverDoubleMints")) {
            if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                mintsViewModals.getDetailedMintList().remove(this.mint_position);
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            manager.popBackStack();
        }else if(pageComingFrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
            manager.popBackStack();
        }else if(pageComingFrom.equalsIgnoreCase("DeepLinking")) {
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if (pageComingFrom.equalsIgnoreCase("SignatureShowroom")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("ProfileSingleMintsList")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("OtherUserProfileMints")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        }
    }

    private void reportMint(HashMap<String, String> userparams, int position, String mint_type, String feed_id) {
        // Null values become empty strings before the map becomes JSON. Replacing a value for an
        // existing key is not a structural change, so doing it inside the entry loop does not
        // throw.
        for(Map.Entry<String, String> entry: userparams.entrySet()){
            if (entry.getValue() == null){
                userparams.put(entry.getKey(), "");
            }
        }
        JSONObject postparams = new JSONObject(userparams);
        // With a non-null body this Volley constructor sends a POST, and the reply listener runs
        // on the main thread.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://api.prod.service.example/auth/showrooms-feed_inappropriate",postparams, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only "Success" removes the row and applies the routing, with profile sources
                    // only flagged; any other status shows "You marked already".
                    if(response.getString("Status").equals("Success")) {
                        detailed_mint_list.remove(position);
                        if(singleColumnMintsList != null) {
                            if(singleColumnMintsList.current_play_pos == position) {
                                singleColumnMintsList.CheckVideoPlay(position);
                            }
                        } else if (home_singleColumnMintsList != null) {
                            if(home_singleColumnMintsList.current_play_pos == position) {
                                home_singleColumnMintsList.CheckVideoPlay(position);
                            }
                        }
                        notifyDataSetChanged();
                        ComanMethods.updateDeletedMints(mint_type, feed_id);
                        if(mint_type.equalsIgnoreCase("DiscoverDoubleMints")) {
                            if(mintsViewModals.getDetailedMintList().size() > mint_position) {
                                mintsViewModals.getDetailedMintList().remove(mint_position);
                            }
                            mintsViewModals.setIsMintsNeedToNotify(true);
                            manager.popBackStack();
                        }else if(mint_type.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
                            manager.popBackStack();
                        }else if(mint_type.equalsIgnoreCase("DeepLinking")) {
                            manager.popBackStack();
                        } else if(mint_type.equalsIgnoreCase("ShowroomDoubleMinte")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if (mint_type.equalsIgnoreCase("SignatureShowroom")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if(mint_type.equalsIgnoreCase("ProfileSingleMintsList")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if(mint_type.equalsIgnoreCase("OtherUserProfileMints")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        }
                    } else {
                        Toast.makeText(activity, "You marked already", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network errors are only logged.
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The token header is read at send time, not when the request is built.
                String accessToken = AppCommon.getAccessToken(activity);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        };
        MintShowApplication.getInstance().addToRequestQueue(jsonObjectRequest);
        // A failed attempt is not retried; the error is passed back to the queue.
        jsonObjectRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt may take up to 20000 ms.
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                throw error;
            }
        });
    }

    private void MintNotificationON_OFF(HashMap<String, String> childpairs, int position) {
        // The row index travels as reqCode. The "notificationON-OFF" reply reaches response(),
        // which does not act on it.
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/complimint-notification?service_type=activity", childpairs,"notificationON-OFF", activity, responseHandler, position);
    }

    private void userReportApiCall(HashMap<String, String> userparams, int position) {
        // The toast appears as soon as the request is queued, before any reply.
        Toast.makeText(activity, "User Reported Successfully", Toast.LENGTH_SHORT).show();
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/profile-report", userparams, "UserReport", activity, responseHandler, position);
    }


    private void userBlockApiCall(HashMap<String, String> user_app_data, String userId, int blockReq, String dialogMsg, boolean isBlock) {
        // Blocking gives matching rows follow status "2" and, unless the blocked flag is already
        // "2", sets it to "3"; unblocking writes "0" the same way. Because the tests are else-if,
        // a row whose author matches is not checked against its reminter.
        if (isBlock) {
            for (int j = 0; j < detailed_mint_list.size(); j++) {
                if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getUser_id())) {
                    detailed_mint_list.get(j).setUser_follow_status("2");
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
                    if (!detailed_mint_list.get(j).getIs_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setIs_user_blocked("0");
                } else if (userId.equalsIgnoreCase(detailed_mint_list.get(j).getRe_user_id())) {
                    detailed_mint_list.get(j).setRe_is_follow_status("0");
                    if (!detailed_mint_list.get(j).getRe_is_user_blocked().equalsIgnoreCase("2"))
                        detailed_mint_list.get(j).setRe_is_user_blocked("0");
                }
            }
        }
        // The adapter, the parent list header and the copy for mintType are all updated before the
        // request is sent.
        notifyDataSetChanged();
        if (singleColumnMintsList != null)
            singleColumnMintsList.CheckMints(singleColumnMintsList.header_pos, "");
        else if (home_singleColumnMintsList != null)
            home_singleColumnMintsList.CheckMints(home_singleColumnMintsList.header_pos);
        ComanMethods.updateBlockedUserFollowStatus(mintType, userId, isBlock);

        if (isBlock) {
            // The same dialog instance shows the "blocked" notice. Dismissing it pops the back
            // stack when mintType is "OtherUserProfileMints".
            blockReportDialog.showDialog("blocked", dialogMsg);
            blockReportDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (mintType.equalsIgnoreCase("OtherUserProfileMints"))
                        manager.popBackStack();
                }
            });
        }
        // blockReq, the row index, goes out as reqCode.
        requestHandler.postRequestWithHeader("https://api.app.example/auth/profile-block", user_app_data,
                "UserBlock", activity, responseHandler,
                blockReq);
    }

    @Override
    public void response(String response, String tag, int reqCode) {
        // Only the showroom-removal tag is handled; replies with every other tag are ignored.
        if (tag.equalsIgnoreCase("ShowroomRemove")) {
            Log.e("removeMintRes", ">>>>>" + response);
            Toast.makeText(activity, "Mint Removed Successfully", Toast.LENGTH_SHORT).show();
        }
    }

    private void CollageViewForPhotos(ViewHolder holder, int pos) {

        // An empty multi-image list means one image. It is sized to screen width by aspect ratio,
        // defaulting to 350 by 350 when both dimensions are null; above height 5000 it uses a
        // resized Fresco request, otherwise the shared loader.
        if (detailed_mint_list.get(pos).getMultiImagesList().size() == 0) {

            holder.mint_image.setVisibility(View.VISIBLE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);

            int mintsheight, mintswidth;
            if (!(detailed_mint_list.get(pos).getWidth() == null && detailed_mint_list.get(pos).getHeight() == null)) {
                mintsheight = Integer.parseInt(detailed_mint_list.get(pos).getHeight());
                mintswidth = Integer.parseInt(detailed_mint_list.get(pos).getWidth());
            } else {
                mintsheight = 350;
                mintswidth = 350;
            }
            mAspectRatioCalculator.AspectRatioCalculatorT(mintswidth, mintsheight);
            int height = mAspectRatioCalculator.getHeightBy(mwidth);

            holder.mint_image.getLayoutParams().height = height;
            holder.mint_image.requestLayout();
            holder.mint_image.setBackgroundResource(imageid);
            if (mintsheight > 5000) {
                // Very tall images are decoded at a reduced size
                float divided_height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, mintsheight, activity.getResources().getDisplayMetrics()) / 2;
                // Example: height 5400 at density 2 is 10800 px; halved, that is 5400, so the
                // decode is resized to 350 by 5400.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(detailed_mint_list.get(pos)
                        .getImagemedium()))
                        .setResizeOptions(new ResizeOptions(350, (int) divided_height))
                        .build();
                PipelineDraweeControllerBuilder build = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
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
            CircleProgress.Builder builder = new CircleProgress.Builder();
            builder.setCircleRadius(90);
            builder.setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);
            injectProgress(builder, holder.mint_image);
        } else {
            // Lists of 2, 3, 4, and 5 or more pick the matching collage. A list of exactly one
            // item matches no branch and changes no view.
            if (detailed_mint_list.get(pos).getMultiImagesList().size() == 2) {

                holder.mint_image.setVisibility(View.GONE);
                holder.collage_linear_two.setVisibility(View.VISIBLE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                // The ring builder is made once and injected into each tile; injectProgress builds
                // a separate indicator per tile.
                CircleProgress.Builder builder = new CircleProgress.Builder();
                builder.setCircleRadius(90);
                builder.setProgressColor(Color.parseColor("#e16a2c"));
                builder.build();
                builder.build().setTextShow(false);
                injectProgress(builder, holder.collag_two_one);
                injectProgress(builder, holder.collag_two_two);

                holder.collag_two_one.setVisibility(View.VISIBLE);
                holder.collag_two_one.requestLayout();
                holder.collag_two_one.setBackgroundResource(imageid);
                holder.collag_two_two.setVisibility(View.VISIBLE);
                holder.collag_two_two.requestLayout();
                holder.collag_two_two.setBackgroundResource(imageid);

                // Tiles load each item's thumbnail and medium thumbnail in list order; the random
                // placeholder shows behind them.
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(0).getFeed_thumb_image_medium(), holder.collag_two_one);
                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image(),
                        detailed_mint_list.get(pos).getMultiImagesList().get(1).getFeed_thumb_image_medium(), holder.collag_two_two);

                //click listeners

                holder.collag_two_one.setOnClickListener(new View.OnClickListener() {
                    // Each tile opens the image viewer at its own index.
                    @Override
                    public void onClick(View v) {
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
                injectProgress(builder, holder.collag_three_one);
                injectProgress(builder, holder.collag_three_two);
                injectProgress(builder, holder.collag_three_three);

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
                injectProgress(builder, holder.collag_four_one);
                injectProgress(builder, holder.collag_four_two);
                injectProgress(builder, holder.collag_four_three);
                injectProgress(builder, holder.collag_four_four);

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
                injectProgress(builder, holder.collag_five_one);
                injectProgress(builder, holder.collag_five_two);
                injectProgress(builder, holder.collag_five_three);
                injectProgress(builder, holder.collag_five_four);
                injectProgress(builder, holder.collag_five_five);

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

                // Beyond five, the fifth tile carries a "+n" overlay: 8 images give "+3". Exactly
                // five hides the overlay.
                if (detailed_mint_list.get(pos).getMultiImagesList().size() > 5) {
                    holder.transparent_rela.setVisibility(View.VISIBLE);
                    int position = detailed_mint_list.get(pos).getMultiImagesList().size() - 5;
                    holder.remaining_imagecount.setText("+" + position);
                } else {
                    holder.transparent_rela.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Shows the collage layout that matches the number of media items of the mint at pos.
     * Five or more items use the five-tile layout, with a "+n" overlay for the rest.
     */
    private void CollageViewForMulti(final ViewHolder holder, final int pos) {
        // Sizes 0 and 1 match no branch and change no view. Sizes 2, 3 and 4 use the matching
        // collage, and five or more the five-tile one.
        if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() == 2) {
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.VISIBLE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);
            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            injectProgress(builder, holder.collag_two_one);
            injectProgress(builder, holder.collag_two_two);

            // The play badge shows for "video" items and hides for "image"; any other file type
            // leaves the badge as it was.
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

            holder.collag_two_one.setVisibility(View.VISIBLE);
            holder.collag_two_one.requestLayout();
            holder.collag_two_one.setBackgroundResource(this.imageid);
            holder.collag_two_two.setVisibility(View.VISIBLE);
            holder.collag_two_two.requestLayout();
            holder.collag_two_two.setBackgroundResource(this.imageid);


            // Both loader arguments are the same thumbnail URL, since media items here carry a
            // single thumbnail.
            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(0).getFeed_thumb_image(), holder.collag_two_one);

            CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), detailed_mint_list.get(pos)
                    .getMultiMediaMintsList().get(1).getFeed_thumb_image(), holder.collag_two_two);

            // Each tile opens the multimedia viewer at its own index with the mint id.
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
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.VISIBLE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.GONE);

            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            injectProgress(builder, holder.collag_three_one);
            injectProgress(builder, holder.collag_three_two);
            injectProgress(builder, holder.collag_three_three);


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
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.VISIBLE);
            holder.collage_linear_five.setVisibility(View.GONE);
            CircleProgress.Builder builder= new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            injectProgress(builder, holder.collag_four_one);
            injectProgress(builder, holder.collag_four_two);
            injectProgress(builder, holder.collag_four_three);
            injectProgress(builder, holder.collag_four_four);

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
            holder.mint_image.setVisibility(View.GONE);
            holder.collage_linear_two.setVisibility(View.GONE);
            holder.collage_linear_three.setVisibility(View.GONE);
            holder.collage_linear_four.setVisibility(View.GONE);
            holder.collage_linear_five.setVisibility(View.VISIBLE);
            CircleProgress.Builder builder = new CircleProgress.Builder().setCircleRadius(90).setProgressColor(Color.parseColor("#e16a2c"));
            builder.build();
            builder.build().setTextShow(false);

            injectProgress(builder, holder.collag_five_one);
            injectProgress(builder, holder.collag_five_two);
            injectProgress(builder, holder.collag_five_three);
            injectProgress(builder, holder.collag_five_four);
            injectProgress(builder, holder.collag_five_five);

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

            // The overlay counts items past the fifth: 7 items show "+2".
            if (detailed_mint_list.get(pos).getMultiMediaMintsList().size() > 5) {
                holder.transparent_rela.setVisibility(View.VISIBLE);
                int remaining = detailed_mint_list.get(pos).getMultiMediaMintsList().size() - 5;
                holder.remaining_imagecount.setText("+" + remaining);
            } else {
                holder.transparent_rela.setVisibility(View.GONE);
            }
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

            holder.collag_five_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    movemultimediamintlist(pos, 4);
                }
            });
        }
    }





    private void background(boolean emojiCheck, ViewHolder holder, int position, boolean allow_background) {

        // Coloured card: 25 dp padding (75 px at density 3, since 25 × 3 + 0.5 truncates to 75),
        // centred 22 sp text with 1.2 line spacing, at least 300 dp tall. Color.parseColor throws
        // IllegalArgumentException for a colour string it cannot read.
        if (emojiCheck) {
            int padding_in_dp = 25;
            final float scale = activity.getResources().getDisplayMetrics().density;
            int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
            holder.desc_txt_rela.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
            holder.desc_txt_rela.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            holder.mint_text.setGravity(Gravity.CENTER);
            holder.mint_text.setTextSize(22);
            holder.mint_text.setLineSpacing(0, 1.2f);
            holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 300));

            // The container and the text view are both painted with the theme colour so no white
            // edge shows around the text.
            holder.desc_txt_rela.setBackgroundColor(Color.parseColor(detailed_mint_list.get(position).getBackground_theme_color()));
            holder.mint_text.setBackgroundColor(Color.parseColor(detailed_mint_list.get(position).getBackground_theme_color()));

        } else {
            // White card with 18 sp text and normal line spacing; both views are reset to white
            // because the holder may have held a coloured card before.
            holder.mint_text.setTextSize(18);
            holder.mint_text.setLineSpacing(0, 1f);
            holder.desc_txt_rela.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color));
            holder.mint_text.setBackgroundColor(ContextCompat.getColor(activity, R.color.white_color));

            // Text-only mints from the activity, discover or deep-link sources get a 380 dp
            // minimum height on both container and text, with start-aligned, vertically centred
            // text.
            if (allow_background && (mintType.equalsIgnoreCase("ACTIVITY_SINGLE_MINT") || mintType.equalsIgnoreCase("DiscoverDoubleMints") || mintType.equalsIgnoreCase("DeepLinking"))) {

                holder.desc_txt_rela.setGravity(Gravity.START);
                holder.mint_text.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
                holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 380));
                holder.mint_text.setMinHeight(AppCommon.getDP2PX(activity, 380));

            } else {
                // Every other case gets 1 dp padding (3 px at density 2.5, since 1 × 2.5 + 0.5
                // truncates to 3) and a 50 dp minimum height.
                int padding_in_dp = 1;
                final float scale = activity.getResources().getDisplayMetrics().density;
                int padding_in_px = (int) (padding_in_dp * scale + 0.5f);
                holder.desc_txt_rela.setPadding(padding_in_px, padding_in_px, padding_in_px, padding_in_px);
                holder.desc_txt_rela.setGravity(Gravity.START);
                holder.mint_text.setGravity(Gravity.START);
                holder.desc_txt_rela.setMinimumHeight(AppCommon.getDP2PX(activity, 50));

            }
        }

    }

    private void firstThreeComments(ArrayList<Comment> comment_list, int complimint_count, ViewHolder holder, int position) {

        // A null list, an empty list or a count of zero or less skips the previews. Only the
        // empty-list check at the end then hides everything, so a non-empty list with a zero count
        // leaves the previews as they were.
        if (comment_list == null || comment_list.size() == 0 || complimint_count <= 0) {


        } else {
            holder.loadMoreCmts.setVisibility(View.VISIBLE);
            // The link shows the total count, so 12 gives "12 CompliMints".
            holder.loadMoreCmts.setText(complimint_count + " CompliMints");


            // for first
            if (comment_list.size() > 0) {
                holder.complimint_layout1.setVisibility(View.VISIBLE);

                // Bold name, then the styled comment text. Doubled backslashes are reduced to one
                // before unescapeJava: the characters \\n become \n and then a real newline, and
                // the result is parsed as HTML.
                String user_name = "<b>" + comment_list.get(0).user_name.trim() + "</b>";

                String htmlcommenttext = "";

                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(0).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text1.setText(Html.fromHtml(htmlcommenttext));
                // The comment and the list are handed over so taps inside the comment text can act
                // on it.
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text1, comment_list.get(0), detailed_mint_list, position, false);

                holder.comments_text1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The owner check compares ids case-insensitively. The owner's tap passes
                        // the comment id and text to openComplimintPopup, while any other user's tap passes only
                        // position and holder. The listener is set again on every bind, so it
                        // always refers to the current list.
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(0).user_id)) {
                            String comment_id = comment_list.get(0).comment_id;
                            openComplimintPopup(position, comment_id, comment_list.get(0).comment_text, holder);
                        } else {
                            openComplimintPopup(position,  holder);
                        }
                    }
                });

                // A non-empty media_url shows the attachment card at half its dp-to-pixel size:
                // 200 by 150 dp at density 2 is 400 by 300 px, halved to 200 by 150.
                if (!comment_list.get(0).media_url.isEmpty()) {
                    holder.cardview_one.setVisibility(View.VISIBLE);
                    int width = Integer.parseInt(comment_list.get(0).getWidth());
                    int height = Integer.parseInt(comment_list.get(0).getHeight());


                    float width_in_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
                    holder.gif_image_one.getLayoutParams().width = (int) (width_in_px / 2);
                    holder.gif_image_one.getLayoutParams().height = (int) (height_in_px / 2);

                    // Local media: a "giphy" prefix builds a GIF URL from the part after the
                    // underscore, an "http" URL loads as is, anything else loads as a file path.
                    // Remote: an empty type loads the URL directly, "gif" follows the same prefix
                    // rules, and other types use the image host with "_mint.".
                    if (comment_list.get(0).getMedia_from().equalsIgnoreCase("local")) {

                        if (comment_list.get(0).getMedia_url().startsWith("giphy")) {
                            // media url has the form "giphy_<id>"
                            String[] media_data = comment_list.get(0).getMedia_url().split("_");
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                            // Memory caching stays on for GIF-id images and the remote http GIF,
                            // and is off for the other loads; no load here uses the disk cache.
                            Glide.with(activity).load(image_url).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(false).into(holder.gif_image_one);

                        } else if (comment_list.get(0).getMedia_url().startsWith("http")) {
                            Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);
                        } else {
                            Glide.with(activity).load("file://" + comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);
                        }

                    } else {
                        if (comment_list.get(0).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                    (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_one);

                        } else if (comment_list.get(0).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(0).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(0).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_one);
                            } else if (comment_list.get(0).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(0).getMedia_url()).override((int) (width_in_px / 2),
                                        (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_one);

                            } else {

                                // Remote GIFs that are neither an id nor a URL load from a path
                                // built from the original height, the media name and its type.
                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(0).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(0).getMedia_url() + "." + comment_list.get(0).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_one);
                            }
                        } else {
                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(0).getMedia_url() + "_mint." + comment_list.get(0).getMedia_type()).override((int) (width_in_px / 2), (int) (height_in_px / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(holder.gif_image_one);

                        }
                    }

                } else {
                    holder.cardview_one.setVisibility(View.GONE);
                }
            } else {
                holder.complimint_layout1.setVisibility(View.GONE);
                holder.cardview_one.setVisibility(View.GONE);
            }


            // for second
            if (comment_list.size() > 1) {
                // Second slot works like the first, except GIF-id images use a fixed 200 by 180 px
                // size instead of the computed one.
                holder.complimint_layout2.setVisibility(View.VISIBLE);

                String user_name = "<b>" + comment_list.get(1).user_name.trim() + "</b>";

                String htmlcommenttext = "";
                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(1).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text2.setText(Html.fromHtml(htmlcommenttext));
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text2, comment_list.get(1), detailed_mint_list, position, false);

                holder.comments_text2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the comment's author opens it in edit mode with id and text; anyone
                        // else opens the plain popup.
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(1).user_id)) {
                            String comment_id = comment_list.get(1).comment_id;
                            openComplimintPopup(position, comment_id,comment_list.get(1).comment_text,  holder);
                        } else {
                            openComplimintPopup(position,  holder);
                        }
                    }
                });

                if (!comment_list.get(1).media_url.isEmpty()) {
                    holder.cardview_two.setVisibility(View.VISIBLE);

                    int width = Integer.parseInt(comment_list.get(1).getWidth());
                    int height = Integer.parseInt(comment_list.get(1).getHeight());


                    float width_in_px_two = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px_two = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());
                    holder.gif_image_two.getLayoutParams().width = (int) (width_in_px_two / 2);
                    holder.gif_image_two.getLayoutParams().height = (int) (height_in_px_two / 2);


                    if (comment_list.get(1).getMedia_from().equalsIgnoreCase("local")) {

                        if (comment_list.get(1).getMedia_url().startsWith("giphy")) {
                            String[] media_data = comment_list.get(1).getMedia_url().split("_");
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                            Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                    into(holder.gif_image_two);

                        } else if (comment_list.get(1).getMedia_url().startsWith("http")) {


                            Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);

                        } else {

                            Glide.with(activity).load("file://" + comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);

                        }
                    } else {
                        if (comment_list.get(1).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                    (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);
                        } else if (comment_list.get(1).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(1).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(1).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_two);
                            } else if (comment_list.get(1).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(1).getMedia_url()).override((int) (width_in_px_two / 2),
                                        (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_two);

                            } else {

                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(1).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(1).getMedia_url() + "." + comment_list.get(1).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px_two / 2), (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_two);
                            }

                        } else {
                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(1).getMedia_url() + "_mint." + comment_list.get(1).getMedia_type()).override(((int) (width_in_px_two / 2)), (int) (height_in_px_two / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_two);
                        }
                    }

                } else {
                    holder.cardview_two.setVisibility(View.GONE);

                }

            } else {
                holder.complimint_layout2.setVisibility(View.GONE);
                holder.cardview_two.setVisibility(View.GONE);

            }


            // for third
            if (comment_list.size() > 2) {
                // Third slot also writes the plain user name into comments_user3, which the other
                // slots do not.
                holder.complimint_layout3.setVisibility(View.VISIBLE);

                holder.comments_user3.setText(comment_list.get(2).user_name.trim());

                String user_name = "<b>" + comment_list.get(2).user_name.trim() + "</b>";


                String htmlcommenttext = "";
                htmlcommenttext = user_name + " " + ComanMethods.getComplimintcolorfulldata(comment_list.get(2).comment_text.trim()).replace("\\\\", "\\");
                htmlcommenttext = StringEscapeUtils.unescapeJava(htmlcommenttext);
                holder.comments_text3.setText(Html.fromHtml(htmlcommenttext));
                ComanMethods.redirectComplimintFeature(activity, holder.comments_text3, comment_list.get(2), detailed_mint_list, position, false);

                holder.comments_text3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (app_logged_user.equalsIgnoreCase(comment_list.get(2).user_id)) {
                            String comment_id = comment_list.get(2).comment_id;
                            openComplimintPopup(position, comment_id,comment_list.get(2).comment_text, holder);
                        } else {
                            openComplimintPopup(position,  holder);
                        }

                    }
                });

                if (!comment_list.get(2).media_url.isEmpty()) {
                    holder.cardview_three.setVisibility(View.VISIBLE);

                    int width = Integer.parseInt(comment_list.get(2).getWidth());
                    int height = Integer.parseInt(comment_list.get(2).getHeight());


                    float width_in_px_three = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, activity.getResources().getDisplayMetrics());

                    float height_in_px_three = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, activity.getResources().getDisplayMetrics());

                    holder.gif_image_three.getLayoutParams().width = (int) (width_in_px_three / 2);
                    holder.gif_image_three.getLayoutParams().height = (int) (height_in_px_three / 2);


                    if (comment_list.get(2).getMedia_from().equalsIgnoreCase("local")) {
                        if (comment_list.get(2).getMedia_url().startsWith("giphy")) {
                            String[] media_data = comment_list.get(2).getMedia_url().split("_");
                            String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";

                            // GIF-id images in the third slot also use the fixed 200 by 180 px
                            // size.
                            Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                    into(holder.gif_image_three);
                        } else if (comment_list.get(2).getMedia_url().startsWith("http")) {


                            Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);


                        } else {

                            Glide.with(activity).load("file://" + comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);


                        }
                    } else {
                        if (comment_list.get(2).getMedia_type().isEmpty()) {
                            Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                    (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);

                        } else if (comment_list.get(2).getMedia_type().equalsIgnoreCase("gif")) {

                            if (comment_list.get(2).getMedia_url().startsWith("giphy")) {
                                String[] media_data = comment_list.get(2).getMedia_url().split("_");
                                String image_url = "https://media0.giphy.com/media/" + media_data[1] + "/200.gif";
                                Glide.with(activity).load(image_url).override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).
                                        into(holder.gif_image_three);
                            } else if (comment_list.get(2).getMedia_url().startsWith("http")) {

                                Glide.with(activity).load(comment_list.get(2).getMedia_url()).override((int) (width_in_px_three / 2),
                                        (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(false).into(holder.gif_image_three);

                            } else {

                                String gif_path = "https://res.cloudinary.com/example-cloud/image/upload/e_improve,h_" + "" +
                                        comment_list.get(2).getOriginal_height() + "" + "/v1611740163/app-live/photos/" + comment_list.get(2).getMedia_url() + "." + comment_list.get(2).getMedia_type();
                                Glide.with(activity).load(gif_path).override((int) (width_in_px_three / 2), (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                        skipMemoryCache(true).into(holder.gif_image_three);
                            }
                        } else {

                            Glide.with(activity).load("https://images.app.example/photos/" + comment_list.get(2).getMedia_url() + "_mint." + comment_list.get(2).getMedia_type()).override((int) (width_in_px_three / 2), (int) (height_in_px_three / 2)).diskCacheStrategy(DiskCacheStrategy.NONE).
                                    skipMemoryCache(true).into(holder.gif_image_three);

                        }
                    }
                } else {
                    holder.cardview_three.setVisibility(View.GONE);

                }


            } else {
                holder.complimint_layout3.setVisibility(View.GONE);
                holder.cardview_three.setVisibility(View.GONE);

            }
        }
        // An empty list hides the link, all three slots and their attachment cards.
        if (comment_list != null && comment_list.size() == 0) {

            holder.loadMoreCmts.setVisibility(View.GONE);
            holder.complimint_layout1.setVisibility(View.GONE);
            holder.complimint_layout2.setVisibility(View.GONE);
            holder.complimint_layout3.setVisibility(View.GONE);


            holder.cardview_one.setVisibility(View.GONE);
            holder.cardview_two.setVisibility(View.GONE);
            holder.cardview_three.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the many visibility changes in onBindViewHolder
        // only have to be right for the row that holder was built for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Top-header views; the remint branch of the bind hides location, divider and category.
         */
        TextView category,location,username,time,follow_unfollow;
        View divider;
        /**
         * mint_streak_txt_t and mint_streak_txt are found by the same id, as are streak_icon_t and
         * streak_icon, and mint_streak_layy and mint_streak_lay, so each pair is one view.
         */
        public TextView mint_streak_txt_t;
        public TextView mint_streak_txt_power_t;
        public TextView mint_streak_txt_last_t;
        ImageView streak_icon_t;
        RelativeLayout mint_streak_layy;
        public View view;
        public View bottom_orang_view,top_orang_view;
        TextView mint_text,edited_text,remaining_imagecount;
        ImageView smiley_icon_list;
        TextView follow_incircle;
        CardView cardview_one,cardview_two,cardview_three;
        ImageView userProfileImg;
        CustomAutoCompleteView comment;
        /**
         * high_five and hive_five are both found by R.id.hive_five: the bind sets the icon through
         * one and spins it through the other.
         */
        ImageView share_via,high_five,nominate,remint,imagePlayPauseCenter,back,hive_five;
        ImageView favUnfav,weekly_gold_image;
        ImageView loc_img,complimint_img,streak_icon;
        LinearLayout high_five_layout,nomination_layout, mint_day_linear;
        LinearLayout complimint_layout, complimint_layout1, complimint_layout2, complimint_layout3,layoutmuteUnmute;
        TextView loadMoreCmts,hive_count_txt,nominate_count,remint_count_txt,add_comment,mint_day_txt,live_txt;
        FrameLayout framVideo;
        RelativeLayout mint_streak_lay,desc_txt_rela,header_layout_main_Afterreminted,complimints_root_layout,transparent_rela;
        RelativeLayout add_complimint_layout;
        RelativeLayout remint_header;
        View viewDivider2;
        TextView comments_text1,comments_text2,comments_text3;
        TextView comments_user1,comments_user2,comments_user3,textlocationChange;
        TextView mint_streak_txt;
        TextView mint_streak_txt_power;
        TextView mint_streak_txt_last;
        ImageView gif_image_one,gif_image_two,gif_image_three;
        ImageView user_image_remint;
        /**
         * Views of the original-author header shown under a remint.
         */
        TextView user_name_remint,time_remint,category_text_remint,location_text_remint,bottom_line_divider,remint_desc;
        TextView post_comment;
        ImageView more_t;
        ImageView imageviewVideoPlayPuase,imageviewVideoMuteUnmute,imageviewfull_ic,imageviewYoutuneLogo;
        SeekBar vcv_seekbar;
        TextView vcv_txt_elapsed, vcv_txt_total;
        ToroVideoView videoView;
        SimpleDraweeView thumbnailVideo;
        SimpleDraweeView mint_image;
        ImageView imageMultiImageMint;
        ProgressBar video_progress;
        LinearLayout collage_linear_two, collage_linear_three, collage_linear_four, collage_linear_five;
        /**
         * Tiles of the four collage layouts, one group per item count from two to five.
         */
        SimpleDraweeView collag_two_one, collag_two_two,
                collag_three_one, collag_three_two, collag_three_three,
                collag_four_one, collag_four_two, collag_four_three, collag_four_four,
                collag_five_one, collag_five_two, collag_five_three, collag_five_four, collag_five_five;
        /**
         * Play badges that sit over the tiles, shown for video items in multimedia mints.
         */
        ImageView collag_two_one_play, collag_two_two_play,
                collag_three_one_play, collag_three_two_play, collag_three_three_play,
                collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play,
                collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play,
                collag_five_five_play;
        CircleProgressView circleView;
        public ViewHolder(View mainLayout) {
            super(mainLayout);
            category = mainLayout.findViewById(R.id.category_text);
            location = mainLayout.findViewById(R.id.location_text);
            divider = mainLayout.findViewById(R.id.view5);
            username = mainLayout.findViewById(R.id.user_name);
            userProfileImg = mainLayout.findViewById(R.id.user_image);
            time = mainLayout.findViewById(R.id.time);
            follow_unfollow = mainLayout.findViewById(R.id.follow);
            back = mainLayout.findViewById(R.id.back);
            mint_streak_txt_t = mainLayout.findViewById(R.id.mint_streak_txt);
            mint_streak_txt_power_t = mainLayout.findViewById(R.id.mint_streak_txt_power);
            mint_streak_txt_last_t = mainLayout.findViewById(R.id.mint_streak_txt_last);
            streak_icon_t = mainLayout.findViewById(R.id.streak_icon);
            mint_streak_layy = mainLayout.findViewById(R.id.mint_streak_lay);
            weekly_gold_image = mainLayout.findViewById(R.id.weekly_gold_image);
            circleView = mainLayout.findViewById(R.id.circleView);
            more_t = mainLayout.findViewById(R.id.more);
            // Header styling runs once per holder, before any data is bound.
            CommonStyle.mintDetailHeaderStyle(activity, category, location, divider, username, time, follow_unfollow, mint_streak_txt_t, mint_streak_txt_last_t);

            // The back button is hidden for hashtag, signature-showroom, showroom and home lists
            // and for an empty mintType, and shown for every other source.
            if(mintType.equalsIgnoreCase("HASHTAG_MINTS") || mintType.equalsIgnoreCase("SignatureShowroom") || mintType.equalsIgnoreCase("ShowroomDoubleMinte") || mintType.equalsIgnoreCase("HomeSingleMintsList")){
                back.setVisibility(View.GONE);
            }else if(mintType.isEmpty()){
                back.setVisibility(View.GONE);
            }else {
                back.setVisibility(View.VISIBLE);
            }
            top_orang_view = mainLayout.findViewById(R.id.top_orang_view);

            bottom_orang_view = mainLayout.findViewById(R.id.bottom_orang_view);

            framVideo = mainLayout.findViewById(R.id.framVideo);

            mint_streak_lay = mainLayout.findViewById(R.id.mint_streak_lay);

            mint_streak_txt = mainLayout.findViewById(R.id.mint_streak_txt);
            mint_streak_txt_power = mainLayout.findViewById(R.id.mint_streak_txt_power);
            mint_streak_txt_last = mainLayout.findViewById(R.id.mint_streak_txt_last);
            streak_icon = mainLayout.findViewById(R.id.streak_icon);

            follow_incircle = mainLayout.findViewById(R.id.follow_incircle);
            desc_txt_rela = mainLayout.findViewById(R.id.desc_txt_rela);
            mint_text = mainLayout.findViewById(R.id.mint_text);
            edited_text = mainLayout.findViewById(R.id.edited_text);
            comments_text1 = mainLayout.findViewById(R.id.complimint1);
            comments_text2 = mainLayout.findViewById(R.id.complimint2);
            comments_text3 = mainLayout.findViewById(R.id.complimint3);
            comments_user1 = mainLayout.findViewById(R.id.username1);
            comments_user2 = mainLayout.findViewById(R.id.username2);
            comments_user3 = mainLayout.findViewById(R.id.username3);
            cardview_one = mainLayout.findViewById(R.id.cardview_one);
            cardview_two = mainLayout.findViewById(R.id.cardview_two);
            cardview_three = mainLayout.findViewById(R.id.cardview_three);
            gif_image_one = mainLayout.findViewById(R.id.gif_image_one);
            gif_image_two = mainLayout.findViewById(R.id.gif_image_two);
            gif_image_three = mainLayout.findViewById(R.id.gif_image_three);
            loadMoreCmts = mainLayout.findViewById(R.id.view_all);
            share_via = mainLayout.findViewById(R.id.share);
            add_comment = mainLayout.findViewById(R.id.add_comment);
            nomination_layout = mainLayout.findViewById(R.id.nomination_layout);
            high_five_layout = mainLayout.findViewById(R.id.high_five_layout);
            hive_count_txt = mainLayout.findViewById(R.id.hive_count_txt);
            nominate_count = mainLayout.findViewById(R.id.nominate_count);
            remint_count_txt = mainLayout.findViewById(R.id.remint_count_txt);
            high_five = mainLayout.findViewById(R.id.hive_five);
            nominate = mainLayout.findViewById(R.id.nominate);
            remint = mainLayout.findViewById(R.id.remint);
            view = mainLayout.findViewById(R.id.scrollview_linear);
            smiley_icon_list = mainLayout.findViewById(R.id.smiley_icon_list);
            complimint_layout = mainLayout.findViewById(R.id.complimint_layout);
            complimint_img = mainLayout.findViewById(R.id.complimints);
            complimint_layout1 = mainLayout.findViewById(R.id.comment_layout1);
            complimint_layout2 = mainLayout.findViewById(R.id.comment_layout2);
            complimint_layout3 = mainLayout.findViewById(R.id.comment_layout3);
            remint_header = mainLayout.findViewById(R.id.remint_it_layout);
            remint_desc = mainLayout.findViewById(R.id.remint_desc);
            add_complimint_layout = mainLayout.findViewById(R.id.add_complimint_layout);
            comment = mainLayout.findViewById(R.id.comment);
            post_comment = mainLayout.findViewById(R.id.post_complimint);
            complimints_root_layout = mainLayout.findViewById(R.id.complimints_root_layout);
            imagePlayPauseCenter = mainLayout.findViewById(R.id.imagePlayPauseCenter);
            imageviewYoutuneLogo = mainLayout.findViewById(R.id.imageviewYoutuneLogo);

            header_layout_main_Afterreminted = mainLayout.findViewById(R.id.header_layout_main_Afterreminted);
            user_image_remint = mainLayout.findViewById(R.id.user_image_remint);
            user_name_remint = mainLayout.findViewById(R.id.user_name_remint);
            time_remint = mainLayout.findViewById(R.id.time_remint);
            category_text_remint = mainLayout.findViewById(R.id.category_text_remint);
            location_text_remint = mainLayout.findViewById(R.id.location_text_remint);
            textlocationChange = mainLayout.findViewById(R.id.textlocationChange);
            loc_img = mainLayout.findViewById(R.id.loc_img);

            // For Video
            imageviewVideoPlayPuase = mainLayout.findViewById(R.id.imagePlayPause);
            imageviewVideoMuteUnmute = mainLayout.findViewById(R.id.imageMuteUnmute);
            imageviewfull_ic = mainLayout.findViewById(R.id.full_ic);
            bottom_line_divider = mainLayout.findViewById(R.id.bottom_line_divider);
            viewDivider2 = mainLayout.findViewById(R.id.viewDivider2);
            thumbnailVideo = mainLayout.findViewById(R.id.thumbnailVideo);
            videoView = mainLayout.findViewById(R.id.videoView);
            vcv_seekbar = mainLayout.findViewById(R.id.vcv_seekbar);
            vcv_txt_elapsed = mainLayout.findViewById(R.id.vcv_txt_elapsed);
            vcv_txt_total = mainLayout.findViewById(R.id.vcv_txt_total);
            layoutmuteUnmute = mainLayout.findViewById(R.id.layoutmuteUnmute);
            mint_image = mainLayout.findViewById(R.id.image_mint);
            favUnfav = mainLayout.findViewById(R.id.favUnfav);
            imageMultiImageMint = mainLayout.findViewById(R.id.imageMultiImageMint);
            video_progress = mainLayout.findViewById(R.id.video_progress);
            // MultiImage
            collage_linear_two = mainLayout.findViewById(R.id.collage_linear_two);
            collage_linear_three = mainLayout.findViewById(R.id.collage_linear_three);
            collage_linear_four = mainLayout.findViewById(R.id.collage_linear_four);
            collage_linear_five = mainLayout.findViewById(R.id.collage_linear_five);
            mint_day_linear = mainLayout.findViewById(R.id.mint_day_linear);
            mint_day_txt = mainLayout.findViewById(R.id.mint_day_txt);

            collag_two_one = mainLayout.findViewById(R.id.collag_two_one);
            collag_two_two = mainLayout.findViewById(R.id.collag_two_two);

            collag_three_one = mainLayout.findViewById(R.id.collag_three_one);
            collag_three_two = mainLayout.findViewById(R.id.collag_three_two);
            collag_three_three = mainLayout.findViewById(R.id.collag_three_three);

            collag_four_one = mainLayout.findViewById(R.id.collag_four_one);
            collag_four_two = mainLayout.findViewById(R.id.collag_four_two);
            collag_four_three = mainLayout.findViewById(R.id.collag_four_three);
            collag_four_four = mainLayout.findViewById(R.id.collag_four_four);

            collag_five_one = mainLayout.findViewById(R.id.collag_five_one);
            collag_five_two = mainLayout.findViewById(R.id.collag_five_two);
            collag_five_three = mainLayout.findViewById(R.id.collag_five_three);
            collag_five_four = mainLayout.findViewById(R.id.collag_five_four);
            collag_five_five = mainLayout.findViewById(R.id.collag_five_five);

            collag_two_one_play = mainLayout.findViewById(R.id.collag_two_one_play);
            collag_two_two_play = mainLayout.findViewById(R.id.collag_two_two_play);

            collag_three_one_play = mainLayout.findViewById(R.id.collag_three_one_play);
            collag_three_two_play = mainLayout.findViewById(R.id.collag_three_two_play);
            collag_three_three_play = mainLayout.findViewById(R.id.collag_three_three_play);

            collag_four_one_play = mainLayout.findViewById(R.id.collag_four_one_play);
            collag_four_two_play = mainLayout.findViewById(R.id.collag_four_two_play);
            collag_four_three_play = mainLayout.findViewById(R.id.collag_four_three_play);
            collag_four_four_play = mainLayout.findViewById(R.id.collag_four_four_play);

            collag_five_one_play = mainLayout.findViewById(R.id.collag_five_one_play);
            collag_five_two_play = mainLayout.findViewById(R.id.collag_five_two_play);
            collag_five_three_play = mainLayout.findViewById(R.id.collag_five_three_play);
            collag_five_four_play = mainLayout.findViewById(R.id.collag_five_four_play);
            collag_five_five_play = mainLayout.findViewById(R.id.collag_five_five_play);
            transparent_rela = mainLayout.findViewById(R.id.transparent_rela);

            remaining_imagecount = mainLayout.findViewById(R.id.remaining_imagecount);
            hive_five = mainLayout.findViewById(R.id.hive_five);
            live_txt = mainLayout.findViewById(R.id.live_txt);

            // Bold font for add-comment and roman for comment texts and labels. The adapter's
            // three typefaces go to the remint header, the mint text, the streak texts and the
            // location.
            add_comment.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
            comments_text1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            comments_text2.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            comments_text3.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));

            time_remint.setTypeface(tfce);
            user_name_remint.setTypeface(tf);
            category_text_remint.setTypeface(tf);
            location_text_remint.setTypeface(tfce);
            remint_desc.setTypeface(tf);
            mint_text.setTypeface(tfce);
            textlocationChange.setTypeface(tff);

            mint_streak_txt.setTypeface(tf);
            mint_streak_txt_last.setTypeface(tf);
            follow_incircle.setTypeface(tfce);
            // Making the mint text selectable lets the user highlight and copy it.
            mint_text.setTextIsSelectable(true);

        }
    }
}
