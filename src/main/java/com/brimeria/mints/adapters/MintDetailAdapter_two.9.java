package com.brimeria.mints.adapters;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.CustomAutoCompleteView;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

/**
 * Adapter for the mint detail screen. Every row uses the ViewHolder below, whose constructor reads
 * activity, mintType and the three typefaces from this adapter. Those fields must be set before
 * the first holder is created.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler,MintsThreeCommentsUpdate{
    /**
     * Used as the Context for styling and font lookups inside every holder constructor.
     */
    Activity activity;
    /**
     * Decides whether the back button shows. A null value makes holder construction throw at the
     * equalsIgnoreCase check.
     */
    String mintType;
    /**
     * Applied once per holder when it is built, so assigning new typefaces later does not restyle
     * holders that already exist.
     */
    Typeface tff,tf,tfce;

    /**
     * Returning the position gives every row its own view type. RecyclerView then reuses a holder
     * only for the same position, and the viewType passed to onCreateViewHolder equals the adapter
     * position. With a constant type, holders would be recycled between rows, and state left in
     * their views would carry over to other rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Inner class, so it reads the adapter's activity, mintType and typefaces directly while it is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView category,location,username,time,follow_unfollow;
        View divider;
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
        SimpleDraweeView collag_two_one, collag_two_two,
                collag_three_one, collag_three_two, collag_three_three,
                collag_four_one, collag_four_two, collag_four_three, collag_four_four,
                collag_five_one, collag_five_two, collag_five_three, collag_five_four, collag_five_five;
        ImageView collag_two_one_play, collag_two_two_play,
                collag_three_one_play, collag_three_two_play, collag_three_three_play,
                collag_four_one_play, collag_four_two_play, collag_four_three_play, collag_four_four_play,
                collag_five_one_play, collag_five_two_play, collag_five_three_play, collag_five_four_play,
                collag_five_five_play;
        CircleProgressView circleView;
        /**
         * Only looks views up and styles them; nothing item-specific is bound here. Every id used
         * by a setTypeface call below must exist in mainLayout. findViewById returns null for a
         * missing id, and the call would then throw.
         */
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
            // These streak views are looked up again further down into mint_streak_txt,
            // mint_streak_txt_power, mint_streak_txt_last, streak_icon and mint_streak_lay. Both
            // sets of fields point at the same views, so a change made through either shows in
            // both.
            mint_streak_txt_t = mainLayout.findViewById(R.id.mint_streak_txt);
            mint_streak_txt_power_t = mainLayout.findViewById(R.id.mint_streak_txt_power);
            mint_streak_txt_last_t = mainLayout.findViewById(R.id.mint_streak_txt_last);
            streak_icon_t = mainLayout.findViewById(R.id.streak_icon);
            mint_streak_layy = mainLayout.findViewById(R.id.mint_streak_lay);
            weekly_gold_image = mainLayout.findViewById(R.id.weekly_gold_image);
            circleView = mainLayout.findViewById(R.id.circleView);
            more_t = mainLayout.findViewById(R.id.more);
            // Runs before the remaining lookups, so it styles only the header views found above.
            // They must all be assigned by this point.
            CommonStyle.mintDetailHeaderStyle(activity, category, location, divider, username, time, follow_unfollow, mint_streak_txt_t, mint_streak_txt_last_t);

            // A case-insensitive match on these four list types hides the back button. Any other
            // non-empty type shows it.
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
            // hive_five further down is looked up from the same id, so high_five and hive_five are
            // one view.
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

            // These fonts are fetched through the activity on every call. The views further down
            // use the typefaces stored on the adapter instead.
            add_comment.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(activity));
            comments_text1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            comments_text2.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            comments_text3.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            live_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            mint_day_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));

            // tf, tff and tfce are taken as they stand on the adapter at the moment this holder is
            // built.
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
            // Makes the mint text selectable so it can be copied. A selectable TextView also
            // becomes focusable and long-clickable.
            mint_text.setTextIsSelectable(true);

        }
    }
}
