package com.brimeria.mints.adapters;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.jpeng.progress.CircleProgress;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.gamification_pop.MintStreakCoachtipPopUp;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.ImageZoomInZoomOutDialog;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.VideoPreviewOnMintDetail;
import com.brimeria.mints.highfivedme.HighFivePopUp;
import com.brimeria.mints.image_overlay.ImageOverlayView;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.models.RemintInformation;
import com.brimeria.models.star_showrooms;
import com.brimeria.profile.StrckDisplay;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Data1;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.UserProfileInformation;
import com.brimeria.utils.remint_new_changes.RemintStatus;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.Random;

public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {

    /**
     * strick_count, user_streak_suffix and is_user_in_mint_streak are scratch state for the
     * current bind. They are overwritten on every bind and read by the streak display call after
     * the remint branch.
     */
    int strick_count = 0;
    Random randomColor = new Random();
    int imageid;
    private String app_logged_user = "";
    private String user_streak_suffix = "";
    private String is_user_in_mint_streak = "";
    Activity activity;
    ArrayList<Detailed_Mint_list> detailed_mint_list;
    FragmentManager manager;
    SingleColumnMintsList singleColumnMintsList;
    Home_SingleColumnMintsList home_singleColumnMintsList;
    MintsThreeCommentsUpdate mintsThreeCommentsUpdate;
    String hashTagUserId;
    String logedInUserId;
    MintStreakCoachtipPopUp mintStreakCoachtipPopUp;
    /**
     * This single timestamp serves every row, so the one-second image tap threshold applies across
     * the whole list, not per row.
     */
    long mLastClickTime = 0;
    private final DisplayImageOptions options1;
    /**
     * These click locks are shared by every row. Tapping the profile on one row also blocks
     * profile taps on all other rows until the timer clears the flag.
     */
    boolean is_shareclick = false, is_profileclick = false, is_moreclick = false, is_hifi_longclick = false;
    AspectRatioCalculator mAspectRatioCalculator;
    /**
     * marginPixels is subtracted from the screen width when sizing video. mwidth is the width used
     * when sizing embed images.
     */
    int marginPixels, mwidth;
    private final StrckDisplay mStrckDisplay;
    /**
     * Holds the background resources that embed images are given while they load; one is picked at
     * random on each bind.
     */
    final TypedArray testArrayIcon;
    String mintType;
    private final String pagecomingfrom;
    private final SharedPreferences prefs;
    MyUtils myUtils;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder_1, final int position) {
        // getIs_mint_reminted must not be null, because the captured value is compared with
        // equalsIgnoreCase in several listeners.
        if (detailed_mint_list != null && position < detailed_mint_list.size() && detailed_mint_list.get(position) != null) {
            ViewHolder holder = (ViewHolder) holder_1;
            final String isReminted = detailed_mint_list.get(position).getIs_mint_reminted();

            holder.username.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_profileclick) {
                        is_profileclick = true;
                        // The reminter's profile is opened for reminted mints, and the original
                        // author's otherwise.
                        if (isReminted.equalsIgnoreCase("yes")) {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getRe_user_id().trim(), activity);
                        } else {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id().trim(), activity);
                        }
                        // Clears the shared profile lock after 2 s, so repeat taps inside that
                        // window cannot open the profile twice.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileclick = false;
                            }
                        }, 2000);
                    }
                }
            });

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
                    // The overflow menu is locked for 2 s after a tap, using its own flag.
                    if (!is_moreclick) {
                        is_moreclick = true;
                        String userid = detailed_mint_list.get(position).getUser_id();
                        code8(position, userid);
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
                holder.mint_day_linear.setVisibility(View.VISIBLE);
                holder.top_orang_view.setVisibility(View.VISIBLE);
                holder.bottom_orang_view.setVisibility(View.VISIBLE);
                holder.bottom_line_divider.setVisibility(View.GONE);
                if (detailed_mint_list.get(position).getIs_mint_reminted().equalsIgnoreCase("yes") && (app_logged_user.equalsIgnoreCase(detailed_mint_list.get(position).getRe_user_id().trim()))) {
                    holder.more_t.setVisibility(View.VISIBLE);
                } else if (detailed_mint_list.get(position).getMint_user_name().equalsIgnoreCase("you")) {
                    holder.more_t.setVisibility(View.VISIBLE);
                } else {
                    holder.more_t.setVisibility(View.INVISIBLE);
                }

            } else if(detailed_mint_list.get(position).getIs_pinned_mint()==2){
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
                holder.mint_streak_txt_t.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String strick_count, user_streak_suffix = "", in_streak, user_id;
                        if (isReminted.equalsIgnoreCase("YES")) {
                            strick_count = detailed_mint_list.get(position).getRe_user_streak() + "";
                            MintDetailAdapter_two.this.user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                            user_id = detailed_mint_list.get(position).getRe_user_id().trim();
                            in_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();
                        } else {
                            strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                            user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                            user_id = detailed_mint_list.get(position).getUser_id().trim();
                            in_streak = detailed_mint_list.get(position).getIs_user_in_streak();
                        }

                        // Tapping one's own streak opens the coachtip popup; for anyone else it
                        // opens the author's profile.
                        if (user_id.equalsIgnoreCase(app_logged_user)) {
                            mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, user_streak_suffix);
                        } else {
                            ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(), activity);
                        }
                    }
                });
            }

            holder.mint_streak_layy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String strick_count, user_streak_suffix = "", in_streak, user_id;
                    if (isReminted.equalsIgnoreCase("YES")) {
                        strick_count = detailed_mint_list.get(position).getRe_user_streak() + "";
                        MintDetailAdapter_two.this.user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                        user_id = detailed_mint_list.get(position).getRe_user_id().trim();
                        in_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();
                    } else {
                        strick_count = detailed_mint_list.get(position).getStreak_days() + "";
                        user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                        user_id = detailed_mint_list.get(position).getUser_id().trim();
                        in_streak = detailed_mint_list.get(position).getIs_user_in_streak();
                    }

                    if (user_id.equalsIgnoreCase(app_logged_user)) {
                        mintStreakCoachtipPopUp.MintStreakCoachtipPopUp(activity, strick_count, true, in_streak, user_streak_suffix);
                    } else {
                        ComanMethods.gotoProfile(detailed_mint_list.get(position).getUser_id(), activity);
                    }
                }
            });

            // Remint substructure
            if (isReminted.equalsIgnoreCase("YES")) {
                // A remint header shows the reminter. The medal and location are hidden, while
                // category and divider are made INVISIBLE so they keep their space.
                String re_user_id = detailed_mint_list.get(position).getRe_user_id();
                holder.weekly_gold_image.setVisibility(View.GONE);

                strick_count = detailed_mint_list.get(position).getRe_user_streak();
                user_streak_suffix = detailed_mint_list.get(position).getRe_streak_days_suffix();
                is_user_in_mint_streak = detailed_mint_list.get(position).getIs_re_user_in_streak();

                holder.location.setVisibility(View.GONE);
                holder.category.setVisibility(View.INVISIBLE);
                holder.divider.setVisibility(View.INVISIBLE);

                ImageLoader.getInstance().displayImage(detailed_mint_list.get(position).getRe_userimg(), holder.userProfileImg, options1);
                holder.username.setText(Html.fromHtml("<font color='#6BC7E7'><b>ReMint by </b></font>" + detailed_mint_list.get(position).getRe_name()));
                holder.time.setText(detailed_mint_list.get(position).getRe_posted_time());

                // The status chain below only ever hides the button or restyles it; it never makes
                // it visible. A hide applied here for the user's own remint therefore stays in
                // force.
                if (logedInUserId.equalsIgnoreCase(re_user_id)) {
                    holder.follow_unfollow.setVisibility(View.GONE);
                } else {
                    holder.follow_unfollow.setVisibility(View.VISIBLE);
                }

                // Follow status "2" or blocked "2" hides the button, "0" shows FOLLOW, "1" shows
                // IN CIRCLE, and any other value hides it.
                if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("2") || detailed_mint_list.get(position).getRe_is_user_blocked().equalsIgnoreCase("2")) {
                    holder.follow_unfollow.setVisibility(View.GONE);
                } else if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("0")) {
                    holder.follow_unfollow.setText(" FOLLOW  ");
                    holder.follow_unfollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.follow_unfollow.setCompoundDrawablePadding(0);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.btn_round);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#ffffff"));
                } else if (detailed_mint_list.get(position).getRe_is_follow_status().equalsIgnoreCase("1")) {
                    holder.follow_unfollow.setText("IN CIRCLE");
                    holder.follow_unfollow.setGravity(Gravity.CENTER_HORIZONTAL);
                    holder.follow_unfollow.setCompoundDrawablePadding(3);
                    holder.follow_unfollow.setBackgroundResource(R.drawable.back_mint_circle);
                    holder.follow_unfollow.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    holder.follow_unfollow.setVisibility(View.GONE);
                }
                mStrckDisplay.setProfilezonecolor(activity, holder.circleView, detailed_mint_list.get(position).getReuser_uplift_zone(), detailed_mint_list.get(position).getRe_user_id());
            } else {
                // The medal is shown only for the values Gold, Silver and Bronze, compared
                // case-insensitively.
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

                strick_count = detailed_mint_list.get(position).getStreak_days();
                user_streak_suffix = detailed_mint_list.get(position).getStreak_days_suffix();
                is_user_in_mint_streak = detailed_mint_list.get(position).getIs_user_in_streak();

                holder.category.setText(detailed_mint_list.get(position).getCategory_type());
                holder.category.setVisibility(View.VISIBLE);
                holder.divider.setVisibility(View.VISIBLE);

                // Both branches keep this header location hidden. The place is shown through
                // textlocationChange further down. The location string must be non-null, because
                // it is trimmed.
                if (!detailed_mint_list.get(position).getFeed_posted_location().trim().isEmpty()) {

                    holder.location.setVisibility(View.GONE);
                    holder.location.setText(detailed_mint_list.get(position).getFeed_posted_location());

                } else {
                    holder.location.setVisibility(View.GONE);
                }

                // For the logged-in user's own mint, the follow button is made INVISIBLE so it
                // keeps its space. The status chain below can only hide it further, never show it.
                if (detailed_mint_list.get(position).getUser_id().equalsIgnoreCase(app_logged_user)) {
                    holder.follow_unfollow.setVisibility(View.INVISIBLE);
                    holder.username.setText("You");
                } else {
                    holder.follow_unfollow.setVisibility(View.VISIBLE);
                    holder.username.setText(detailed_mint_list.get(position).getMint_user_name());
                }

                holder.time.setText(detailed_mint_list.get(position).getMint_post_time());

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
                    // followUnfollowStatus runs first, and the label is then chosen from the
                    // follow status held in the list item after that call. Any status other than
                    // "0" shows IN CIRCLE.
                    ComanMethods.followUnfollowStatus(holder.follow_unfollow, detailed_mint_list, position, activity, "MintDetail", mintType, "Remint");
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

                    // Only one of the two list screens is expected to be set.
                    // singleColumnMintsList wins if both are set.
                    if (singleColumnMintsList != null) {
                        singleColumnMintsList.CheckMints(singleColumnMintsList.header_pos, "");
                    } else if (home_singleColumnMintsList != null) {
                        home_singleColumnMintsList.CheckMints(home_singleColumnMintsList.header_pos);
                    }
                    // Rebinds every row from the list, so all rows are redrawn from the follow
                    // state as it now stands.
                    MintDetailAdapter_two.this.notifyDataSetChanged();
                }
            });


            holder.back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back pops the most recent entry from this fragment manager's back stack.
                    manager.popBackStack();
                }
            });

            holder.category.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // An empty signature link does nothing. Any exception, including one from
                        // a null link, is logged and the tap is dropped.
                        if (!detailed_mint_list.get(position).getSignature_shlink().equalsIgnoreCase("")) {
                            String shlink = detailed_mint_list.get(position).getSignature_shlink();
                            ComanMethods.gotoSignatureShowroom(activity, shlink);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Only the first row recolours the remint header text.
            if (position == 0) {
                holder.user_name_remint.setTextColor(activity.getResources().getColor(R.color.dark_gray));
                holder.time_remint.setTextColor(activity.getResources().getColor(R.color.dark_gray));
            }

            // nextInt(11) yields an index from 0 to 10, so testArrayIcon is expected to hold at
            // least 11 entries. Index entries that are not resources fall back to 1. A new pick is
            // made on each bind and is used as the embed image's background.
            imageid = testArrayIcon.getResourceId(randomColor.nextInt(11), 1);

            try {
                // The counts are set as strings. An index exception here is logged and the bind
                // carries on.
                holder.hive_count_txt.setText(detailed_mint_list.get(position).getMint_like_count());
                holder.nominate_count.setText(detailed_mint_list.get(position).getFeed_nomination_number());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // The divider is hidden on every row.
            if (position == detailed_mint_list.size() - 1) {
                holder.viewDivider2.setVisibility(View.GONE);
            } else {
                holder.viewDivider2.setVisibility(View.GONE);
            }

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


            CommonStyle.getSinglemintStyle(activity, holder.mint_text, holder.hive_count_txt, holder.remint_count_txt, holder.loadMoreCmts, holder.textlocationChange);


            holder.add_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static flag stops a second comment popup from opening until it is
                    // cleared. The fragment is added over framMain rather than replacing it, and
                    // it is pushed onto the back stack, so Back removes it. The activity must be
                    // an AppCompatActivity for the cast to work.
                    if (!ComplimintPopup.isComplimintOpen) {
                        ComplimintPopup.isComplimintOpen = true;
                        // pagecomingfrom is compared case-insensitively with "HOME", and this
                        // decides which static origin flag is set before the popup opens.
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

            ArrayList<Comment> comment = detailed_mint_list.get(position).getComment();
            int mint_comment_count = detailed_mint_list.get(position).getMint_comment_count();

            // The first comment line is ellipsized at its end before the latest comments are
            // filled in.
            holder.comments_text1.setEllipsize(TextUtils.TruncateAt.END);
            firstThreeComments(comment, mint_comment_count, holder, position);


            holder.imageviewYoutuneLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row index for the video comes from mint_image's tag, not from position.
                    // The tag must hold an Integer, or the unboxing cast throws.
                    int pos_to_use = (int) holder.mint_image.getTag();
                    // Achievement type "0" opens the zoom dialog with this row's image. Any other
                    // type plays the tagged row's YouTube id, and does nothing when that id is
                    // empty.
                    if (detailed_mint_list.get(position).getAchievement_type().equalsIgnoreCase("0")) {
                        new ImageZoomInZoomOutDialog(activity, detailed_mint_list.get(position).getMint_img());
                    } else {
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
                    // GIFs are detected by a case-sensitive ".gif" suffix on the large image URL.
                    // A ".GIF" URL takes the other path.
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
                        // For achievement type "0", the full-screen viewer loads the image through
                        // Glide with both the disk cache and the memory cache skipped, so every
                        // open fetches it again.
                        if (detailed_mint_list.get(position).getAchievement_type().equalsIgnoreCase("0")) {
                            String[] images = {detailed_mint_list.get(position).getImageLarge()
                            };
                            ImageOverlayView overlayView = new ImageOverlayView(activity);

                            StfalconImageViewer<String> stfalconImageViewer = new StfalconImageViewer.Builder<>(activity, images, (imageView, image) -> {
                                Glide.with(activity)
                                        .load(image)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .into(imageView);
                            }).withOverlayView(overlayView).show();

                            // Closing first detaches the overlay from its parent and then
                            // dismisses the viewer. The overlay must still be attached when close
                            // is tapped, or the parent is null.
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

                    // This is an optimistic toggle. The icon, the local item and the other mint
                    // lists are all updated before the API call is made. A status of 0 becomes 1,
                    // and any nonzero status becomes 0.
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
                    // Copies the new favourite status into the other mint lists that hold the same
                    // feed_id, so they match this detail view.
                    ComanMethods.updateFavInMints(mintType, feed_id, is_normal_status);

                    //Api call to change favourite status
                    favUnfavApiCall(feed_id, is_normal_status);

                }
            });
            // mint_text visibility is set again from the same test further down; the last setting
            // wins.
            if (detailed_mint_list.get(position).getMint_txt().trim().isEmpty()) {
                holder.mint_text.setVisibility(View.GONE);
            } else {
                holder.mint_text.setVisibility(View.VISIBLE);
            }

            if (detailed_mint_list.get(position).isIs_live())
                holder.live_txt.setVisibility(View.VISIBLE);
            else
                holder.live_txt.setVisibility(View.GONE);

            if (detailed_mint_list.get(position).getMedia_type().equalsIgnoreCase("photo")) {
                holder.video_progress.setVisibility(View.GONE);

                holder.framVideo.setVisibility(View.GONE);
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
                CollageViewForPhotos(holder, position);
                holder.imageviewYoutuneLogo.setVisibility(View.GONE);
                holder.imagePlayPauseCenter.setVisibility(View.GONE);
                holder.imageviewVideoMuteUnmute.setVisibility(View.GONE);
                holder.imageviewVideoPlayPuase.setVisibility(View.GONE);
                holder.imageviewfull_ic.setVisibility(View.GONE);
                holder.videoView.setVisibility(View.GONE);
                holder.thumbnailVideo.setVisibility(View.GONE);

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

                CommanFun.imageLoaderForMintAdapter(activity, detailed_mint_list.get(position).getMint_img(), detailed_mint_list.get(position).getImageLarge().trim(), holder.thumbnailVideo);

                // A missing or non-numeric width or height is caught here and leaves that value at
                // 0 before the aspect ratio is computed.
                int height = 0, width = 0;
                try {
                    height = Integer.parseInt((detailed_mint_list.get(position).getHeight()));
                    width = Integer.parseInt((detailed_mint_list.get(position).getWidth()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.videoView.setVisibility(View.INVISIBLE);
                {
                    mAspectRatioCalculator.AspectRatioCalculatorT(width, height);
                    ViewGroup.LayoutParams layoutParams = holder.videoView.getLayoutParams();
                    // The target width is the full display width less the margin. For example, a
                    // 1080 px screen with marginPixels 40 gives w = 1040. The thumbnail gets that
                    // width and the derived height; videoView gets only the height.
                    int w = (int) (holder.videoView.getResources().getDisplayMetrics().widthPixels - marginPixels);
                    layoutParams.height = mAspectRatioCalculator.getHeightBy(w);
                    int scaledHeight = layoutParams.height;
                    ViewGroup.LayoutParams lp = holder.thumbnailVideo.getLayoutParams();
                    lp.width = w;
                    lp.height = scaledHeight;
                    holder.thumbnailVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }

                holder.imageviewYoutuneLogo.setVisibility(View.GONE);

                // The centre play button appears only for a video_status of "approved", compared
                // case-insensitively. Playback is delegated to whichever list screen is set.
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
                holder.imageviewYoutuneLogo.setVisibility(View.VISIBLE);
                holder.mint_image.setVisibility(View.VISIBLE);
                holder.collage_linear_two.setVisibility(View.GONE);
                holder.collage_linear_three.setVisibility(View.GONE);
                holder.collage_linear_four.setVisibility(View.GONE);
                holder.collage_linear_five.setVisibility(View.GONE);

                int height = 0, width = 0;
                {
                    // The 350×350 fallback applies only when both width and height are null.
                    // Otherwise both must be numeric strings, because parseInt throws here on a
                    // single null or a non-number and nothing catches it.
                    if ((detailed_mint_list.get(position).getWidth() == null) && (detailed_mint_list.get(position).getHeight() == null)) {
                        width = 350;
                        height = 350;
                    } else {
                        height = Integer.parseInt((detailed_mint_list.get(position).getHeight()));
                        width = Integer.parseInt((detailed_mint_list.get(position).getWidth()));
                    }
                }


                mAspectRatioCalculator.AspectRatioCalculatorT(width, height);

                // The embed height is derived from mwidth. The video branch instead derives its
                // height from the screen width minus marginPixels.
                int h = mAspectRatioCalculator.getHeightBy(mwidth);
                holder.mint_image.getLayoutParams().height = h;
                holder.mint_image.requestLayout();
                holder.mint_image.setBackgroundResource(imageid);

                // Very tall images are loaded resized through Fresco
                if (height > 5000) {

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

                // An orange progress ring with radius 90 is attached to mint_image through
                // injectFresco.
                CircleProgress.Builder circleProgressBuilder = new CircleProgress.Builder()
                        .setCircleRadius(90)
                        .setProgressColor(Color.parseColor("#e16a2c"));
                circleProgressBuilder.build();
                circleProgressBuilder.build().setTextShow(false);
                circleProgressBuilder.build().injectFresco(holder.mint_image);

                // For embed rows this replaces the listener set earlier on imageviewYoutuneLogo.
                // It always plays this row's YouTube id and does not check for an empty id first.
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
                // Text-only mints hide every media view. Whether a themed background is used
                // depends on getBackground_theme_color being non-empty.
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

            holder.nomination_layout.setVisibility(View.GONE);
            // desc_txt_rela is shown or hidden together with mint_text, based on whether the
            // trimmed text is empty.
            if (detailed_mint_list.get(position).getMint_txt().trim().isEmpty()) {
                holder.mint_text.setVisibility(View.GONE);
                holder.desc_txt_rela.setVisibility(View.GONE);
            } else {
                holder.mint_text.setVisibility(View.VISIBLE);
                holder.desc_txt_rela.setVisibility(View.VISIBLE);
            }
            // The remint icon and count colour are highlighted according to RemintStatus for this
            // item's re_icon_active value.
            if (RemintStatus.highlighted_status(activity, detailed_mint_list.get(position).getRe_icon_active())) {
                holder.remint.setImageResource((R.drawable.remint_click));
                CommonStyle.HighLightColor(activity, holder.remint_count_txt);
            }else{
                holder.remint.setImageResource((R.drawable.remintspec));
                CommonStyle.NonHighlightcolor(activity, holder.remint_count_txt);
            }

            // Visible by default here; the "My First Mint" check further down may hide both again.
            holder.remint.setVisibility(View.VISIBLE);
            holder.remint_count_txt.setVisibility(View.VISIBLE);

            // isRemint controls the remint header block. Within it, getIs_mint_reminted "YES"
            // shows the original author's details under the reminter's header.
            if (detailed_mint_list.get(position).isRemint()) {
                holder.remint.setVisibility(View.VISIBLE);
                holder.remint_count_txt.setVisibility(View.VISIBLE);

                // If user already remint the single mint.
                if (detailed_mint_list.get(position).getIs_mint_reminted().equalsIgnoreCase("YES")) {

                    holder.remint_header.setVisibility(View.VISIBLE);

                    ArrayList<RemintInformation> remintInformations = detailed_mint_list.get(position).getRemintInformations();
                    ArrayList<star_showrooms> remintShowroos = detailed_mint_list.get(position).getRemintShowroos();
                    myUtils.setTextWithColorDetailRemintNew(holder.remint_desc, detailed_mint_list.get(position).getRe_message(), activity, remintInformations, remintShowroos, MintDetailAdapter_two.this);

                    holder.header_layout_main_Afterreminted.setVisibility(View.VISIBLE);
                    holder.category_text_remint.setText(detailed_mint_list.get(position).getCategory_type());

                    // As in the header, the remint location text is filled in but kept hidden in
                    // both branches.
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
                    // The original author's avatar is loaded only when its URL is non-empty.
                    if (detailed_mint_list.get(position).getMint_user_img().length() > 0) {
                        ImageLoader.getInstance().displayImage(detailed_mint_list.get(position).getMint_user_img(), holder.user_image_remint, options1);
                    }
                    String user_id = detailed_mint_list.get(position).getUser_id();
                    if (logedInUserId.equalsIgnoreCase(user_id)) {
                        holder.follow_incircle.setVisibility(View.GONE);
                    } else {
                        holder.follow_incircle.setVisibility(View.VISIBLE);
                    }
                    // For the original author, "0" shows FOLLOW and "1" shows IN CIRCLE; any other
                    // value hides the button. A hide for the user's own mint is never undone here.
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
                    // This is a remint item that the user has not reminted, so the follow button,
                    // description and header of the remint block are hidden.
                    holder.follow_incircle.setVisibility(View.GONE);
                    holder.remint_desc.setVisibility(View.GONE);
                    holder.remint_header.setVisibility(View.GONE);
                }
            } else {
                holder.header_layout_main_Afterreminted.setVisibility(View.GONE);
                holder.remint_header.setVisibility(View.GONE);
            }

            // This check runs after every other remint visibility setting, so a "My First Mint"
            // category always leaves the remint button and count INVISIBLE, keeping their space.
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
                    // Same guard and back-stack handling as the add-comment button, so both entry
                    // points open one shared popup.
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
                    // The tag "orignal" is passed as is, and the label is then taken from
                    // getUser_follow_status once the call returns.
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
            // Putting the constant first lets a null like flag count as liked instead of throwing.
            // Only "0" shows the normal, unhighlighted icon.
            if ("0".equalsIgnoreCase(detailed_mint_list.get(position).getIs_user_liked())) {
                holder.high_five.setImageResource(R.drawable.high_five_normal);
                CommonStyle.NonHighlightcolor(activity, holder.hive_count_txt);
            } else {
                holder.high_five.setImageResource(R.drawable.high_five_click);
                CommonStyle.HighLightColor(activity, holder.hive_count_txt);
            }
            holder.remint_count_txt.setText(detailed_mint_list.get(position).getMint_remint_count());
            // For edited text without a theme colour, " Edited" is appended to the text itself, so
            // "Hello" becomes "Hello Edited". Themed mints show the separate edited_text label
            // instead.
            String isUpdated = detailed_mint_list.get(position).getMint_txt();
            // This is the last place mint_text visibility is set, so it decides the final state
            // over the earlier checks on the same text.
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
                myUtils.setTextWithColorDetailNew(holder.mint_text, isUpdated, activity, usersProfiles, star_showrooms, detailed_mint_list, MintDetailAdapter_two.this, position);
            } else {
                holder.mint_text.setVisibility(View.GONE);
            }


            holder.remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The static isOpenRemint flag keeps a second remint screen from opening while
                    // one is already open.
                    if (!ComanMethods.isOpenRemint)
                        ComanMethods.gotoRemint(activity, detailed_mint_list, position);
                }
            });
            // Mints from a private showroom ("Yes", compared case-insensitively) cannot be shared.
            if (detailed_mint_list.get(position).getIs_private_showroom_mint().equalsIgnoreCase("Yes")) {
                holder.share_via.setVisibility(View.GONE);
            } else {
                holder.share_via.setVisibility(View.VISIBLE);
            }

            holder.user_name_remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!is_profileclick) {
                        is_profileclick = true;
                        // Both the name and the avatar in the remint block open the original
                        // author's profile, and they share the header's 2 s profile lock.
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
                    if (!is_hifi_longclick) {
                        is_hifi_longclick = true;
                        String feed_id = detailed_mint_list.get(position).getFeed_id();

                        // The like list opens only when the count string is not "0". The lock
                        // below is still released after 3 s either way.
                        if (!detailed_mint_list.get(position).getMint_like_count().equalsIgnoreCase("0")) {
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
                    // Returning true consumes the long press, so the high-five tap handler does
                    // not also fire.
                    return true;
                }
            });
            holder.high_five_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Making Animation
                    try {
                        // Offline taps show the alert and do nothing else. Online taps spin
                        // hive_five through 360° on the Y axis for 500 ms.
                        if (!Data1.Internetcheck(activity)) {
                            Data1.getAlertDialog(activity);
                        } else {
                            ObjectAnimator animation = ObjectAnimator.ofFloat(holder.hive_five, "RotationY", 0.0f, 360f);
                            animation.setDuration(500);
                            animation.start();

                            // The 500 ms delay matches the animation length, so the hi-five
                            // request runs once the spin has finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ComanMethods.hiFiveMint(detailed_mint_list, position, activity, mintType, detailed_mint_list.get(position).getMint_user_name(), detailed_mint_list.get(position).getCategory_type(), detailed_mint_list.get(position).getFeed_id(), holder.hive_five, holder.hive_count_txt);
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
                    // While offline the share tap is silently ignored. While online, repeat shares
                    // are locked out for 3 s.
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


            // The location is shown with a leading space, so "Paris" is displayed as " Paris".
            if (!detailed_mint_list.get(position).getFeed_posted_location().trim().isEmpty()) {
                holder.textlocationChange.setVisibility(View.VISIBLE);


                holder.loc_img.setVisibility(View.VISIBLE);
                holder.textlocationChange.setText(" " + detailed_mint_list.get(position).getFeed_posted_location());
            } else {
                holder.loc_img.setVisibility(View.GONE);
                holder.textlocationChange.setVisibility(View.GONE);
            }

            // Behaves like the header category: a non-empty signature link opens the showroom, and
            // exceptions are logged.
            holder.category_text_remint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

}
