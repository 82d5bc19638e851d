/*
 * Shows a popup for a weekly medal result. It inflates a layout, picks an animated medal image by
 * medal name, and sets up a celebration sound through MintShowPlayer, whose mute state starts from
 * a global setting. The dialog, player and mute flag live in instance fields, so the click,
 * dismiss and cancel listeners and dimDialog and muteDialog all act on the same popup.
 * weeklyGoldNotification must run first, or the other two methods find nothing to act on. Closing
 * through the button posts a request to a web endpoint and clears the shared
 * ComanMethods.isOpenCongrtulationPop flag.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements MintShowResponseHandler so the instance can pass itself as the callback to
 * postRequestWithHeader, and the result arrives in response().
 */
public class WeeklyGoldNotification implements MintShowResponseHandler{

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    Activity mContext;
    Dialog comment_dialog;
    TextView gotit;
    private ImageView imageView,mute_unmute_clebration;
    private MintShowPlayer mintShowPlayer;
    String medal_status,weeklyGold;
    GifDrawable gifDrawable;
    /**
     * Corner radius given to RoundedCornersTransformation, with a margin of 0, for whichever medal
     * image is loaded.
     */
    int corner=15;
    /**
     * Kept in step with the icon: false goes with setMuteMusic(true) and the un_mute_black icon,
     * true with setMuteMusic(false) and mute_black.
     */
    private boolean isMuted = true;

    /**
     * This is an ordinary method, not a constructor, so callers create the object and then call
     * it. weeklyGold must not be null because equals is called on it. iview may be null; when
     * given, it is re-enabled on every close path.
     */
    public void weeklyGoldNotification(Activity mContext, String weeklyGold, ImageView iview) {

        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        this.mContext = mContext;
        this.medal_status=medal_status;
        this.weeklyGold = weeklyGold;

        // findViewById below only works after setContentView. Showing the dialog first does not
        // stop the views from being looked up and bound afterwards.
        comment_dialog = new Dialog(mContext);
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.goldnotification);
        comment_dialog.show();

        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        gotit = (TextView) comment_dialog.findViewById(R.id.gotit);
        imageView = (ImageView) comment_dialog.findViewById(R.id.imageview);

        Typeface custom_font_meduim = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
        gotit.setTypeface(custom_font_meduim);

        mute_unmute_clebration=(ImageView)comment_dialog.findViewById(R.id.mute_unmute_clebration);


        mintShowPlayer = new MintShowPlayer();
        mintShowPlayer.setMediafile("weekly_gold.mp3",mContext);
        // This setting is replaced a few lines below by the global mute check, which runs before
        // the user can interact.
        mintShowPlayer.setMuteMusic(true);

        // Exact, case-sensitive match on "Silver", "Gold" or "Bronze". Any other value loads no
        // image into imageView.
        if(weeklyGold.equals("Silver")){

            // Loads the raw medal resource with rounded corners and no disk cache. The listener
            // returns false, so Glide still places the drawable into imageView itself.
            Glide.with(mContext).load(R.raw.medal_popup_silver).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0))).diskCacheStrategy(DiskCacheStrategy.NONE).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Once the image is ready, the view background becomes fully
                            // transparent (alpha 00).
                            imageView.setBackgroundColor(Color.parseColor("#00ffffff"));

                            if(resource instanceof GifDrawable){
                                GifDrawable gifDrawable = (GifDrawable)resource;
                                // An animated result plays 20 times and then stops instead of
                                // looping without end.
                                gifDrawable.setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(imageView);
        }

        else if(weeklyGold.equals("Gold"))
        {
            Glide.with(mContext).load(R.raw.medal_popup_gold).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0))).diskCacheStrategy(DiskCacheStrategy.NONE).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setBackgroundColor(Color.parseColor("#00ffffff"));

                            if(resource instanceof GifDrawable){
                                GifDrawable gifDrawable = (GifDrawable)resource;
                                gifDrawable.setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(imageView);
        }

        else if(weeklyGold.equals("Bronze"))
        {

            Glide.with(mContext).load(R.raw.medal_popup_bronze).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0))).diskCacheStrategy(DiskCacheStrategy.NONE).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            imageView.setBackgroundColor(Color.parseColor("#00ffffff"));

                            if(resource instanceof GifDrawable){
                                GifDrawable gifDrawable = (GifDrawable)resource;
                                gifDrawable.setLoopCount(20);
                            }
                            return false;
                        }
                    }).into(imageView);
        }


        // Dismissing here also fires the OnDismissListener set below, which again re-enables
        // iview, stops the player and clears the flag.
        gotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(iview!=null)
                {
                    iview.setEnabled(true);
                }
                mintShowPlayer.setMuteMusic(true);
                comment_dialog.dismiss();

                PreferenceManager.getDefaultSharedPreferences(mContext);

                ComanMethods.isOpenCongrtulationPop = false;

                final Map<String, String> params = new HashMap<>();
                // Sends an empty parameter map with the tag "Socket Refresh" and request code 1.
                // The reply goes to response(), which does nothing with it.
                requestHandler.postRequestWithHeader("https://api.prod.example/auth/popup-push?service_type=microservice",params,"Socket Refresh",mContext, WeeklyGoldNotification.this,1);

            }
        });

        // Sets up the starting pairing: if the global check is true, setMuteMusic(true), isMuted
        // false and the un_mute icon; otherwise the opposite. The click listener below flips
        // between these two pairings.
        if(ComanMethods.CheckGlobal_MuteUnmute(mContext)){

            mintShowPlayer.setMuteMusic(true);
            isMuted = false;
            mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
        }else {
            mintShowPlayer.setMuteMusic(false);
            isMuted = true;
            mute_unmute_clebration.setImageResource(R.drawable.mute_black);
        }

        mute_unmute_clebration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isMuted) {
                    isMuted = true;
                    mintShowPlayer.setMuteMusic(false);
                    mute_unmute_clebration.setImageResource(R.drawable.mute_black);
                }else {
                    isMuted = false;
                    mintShowPlayer.setMuteMusic(true);
                    mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
                }
            }
        });




        // Runs on every way the dialog closes, including the button, dimDialog and cancel, so
        // playback always stops here.
        comment_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(final DialogInterface dialog) {
                if(iview!=null)
                {
                    iview.setEnabled(true);
                }
                mintShowPlayer.stopPlaying();
                ComanMethods.isOpenCongrtulationPop = false;

            }
        });

        // Cancel comes from back or an outside touch. It resets the sound to the
        // setMuteMusic(true) state and stops playback. Android then dismisses the dialog, so
        // onDismiss runs too.
        comment_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if(iview!=null)
                {
                    iview.setEnabled(true);
                }
                isMuted = true;
                mintShowPlayer.setMuteMusic(true);
                mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
                mintShowPlayer.stopPlaying();
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

    }

    @Override
    public void response(String result, String result_status, int resultCode) {

    }


    /**
     * Puts the sound into the setMuteMusic(true) state with the un_mute icon and then closes the
     * popup. The null checks let it be called before weeklyGoldNotification without effect.
     */
    public void dimDialog() {

        try {
            if (mintShowPlayer!=null)
            {
                mintShowPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
            }
            if (comment_dialog != null) {
                comment_dialog.dismiss();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same sound reset as dimDialog but leaves the dialog open.
     */
    public void muteDialog() {
        try {
            if (mintShowPlayer!=null)
            {
                mintShowPlayer.setMuteMusic(true);
                isMuted = false;
                mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }



}
