/*
 * Shows a celebration dialog for a user's mint count, with a looping GIF from app storage, the
 * user's image, their name, the count with an ordinal suffix, and a sound whose mute state starts
 * from a global setting. showCelebratipnPoUp builds and shows the dialog, hides the texts and
 * reveals them after a delay, and wires a got-it button, a mute toggle and dismiss and cancel
 * listeners. Every way the dialog closes re-enables the caller's view, mutes the player and clears
 * ComanMethods.isOpenCongrtulationPop. The got-it button also posts a request whose reply goes to
 * the empty response method. dissmissDialog and muteDialog act on the state left by the last
 * showCelebratipnPoUp call.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.text.DecimalFormat;
import java.util.HashMap;

/**
 * Passes itself as the response handler for the request sent by the got-it button; each
 * showCelebratipnPoUp call replaces the fields below, so an instance can be shown again.
 */
public class MintMintStoneCelebratipnPoUp implements MintShowResponseHandler {
    Dialog comment_dialog;
    Activity mContext;
    TextView text_name;
    TextView txt_streak_days_cnt;
    String streak_count;
    private MintShowPlayer mintShowPlayer;
    TextView txt_streak_pop_cancel, posted, keepitup;
    String mint_user_img;
    SimpleDraweeView txt_streak_cnt;
    Button btn_streak_pop_cancel;
    SharedPreferences prefs;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * Corner radius in pixels given to RoundedCornersTransformation for the GIF, with a margin of
     * 0.
     */
    int corner = 15;
    GifDrawable gifDrawable;
    private ImageView mute_unmute_clebration;
    /**
     * True while the player is muted; each toggle flips it together with the player and the icon,
     * so all three stay in step.
     */
    private boolean isMuted = true;
    String userName;
    private ImageView imageView;

    String mintCount;

    public MintMintStoneCelebratipnPoUp() {
    }

    /**
     * Must run on a thread with a Looper, because new Handler() below binds to the calling
     * thread's Looper, and mintCount must be non-null because its length is read. view may be
     * null; if given, it is enabled again on every way the dialog closes.
     */
    public void showCelebratipnPoUp(final Activity mContext, String mint_user_img, String mintCount, final String userName, final ImageView view) {
        // The player starts muted; the global mute check further down decides whether it is
        // unmuted.
        mintShowPlayer = new MintShowPlayer();
        mintShowPlayer.setMediafile("milestone.mp3", mContext);
        mintShowPlayer.setMuteMusic(true);
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        this.userName = userName;
        this.mintCount = mintCount;

        this.mint_user_img = mint_user_img;

        this.mContext = mContext;
        comment_dialog = new Dialog(mContext);
        comment_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        comment_dialog.setContentView(R.layout.mintstreakcelebrationpopup);

        comment_dialog.show();
        // Removes the default opaque window background behind the layout.
        comment_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        txt_streak_cnt = comment_dialog.findViewById(R.id.txt_streak_cnt);
        txt_streak_days_cnt = comment_dialog.findViewById(R.id.txt_streak_days_cnt);
        text_name = comment_dialog.findViewById(R.id.name);
        txt_streak_pop_cancel = comment_dialog.findViewById(R.id.gotit);
        posted = comment_dialog.findViewById(R.id.posted);
        keepitup = comment_dialog.findViewById(R.id.keepitup);

        mute_unmute_clebration = comment_dialog.findViewById(R.id.mute_unmute_clebration);
        Typeface typeface = Common_fonts.getHelveticaNeueLtstd65Medium(mContext);
        txt_streak_pop_cancel.setTypeface(typeface);

        // All texts and the user image start hidden; the delayed runnable below makes them
        // visible.
        txt_streak_cnt.setVisibility(View.GONE);
        txt_streak_days_cnt.setVisibility(View.GONE);
        text_name.setVisibility(View.GONE);
        posted.setVisibility(View.GONE);
        keepitup.setVisibility(View.GONE);
        txt_streak_pop_cancel.setVisibility(View.GONE);

        txt_streak_days_cnt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        text_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        txt_streak_pop_cancel.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        posted.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        keepitup.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));


        // Reveal the texts once the celebration animation has played for a moment
        Handler handler = new Handler();
        // Fires 2000 ms after this call, independent of the GIF, which may still be loading.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_streak_cnt.setVisibility(View.VISIBLE);
                posted.setVisibility(View.VISIBLE);
                txt_streak_days_cnt.setVisibility(View.VISIBLE);
                text_name.setVisibility(View.VISIBLE);
                keepitup.setVisibility(View.VISIBLE);
                txt_streak_pop_cancel.setVisibility(View.VISIBLE);
            }
        }, 2000);

        // Concatenating with an empty string turns a null name into the text "null" instead of
        // throwing.
        text_name.setText("" + userName);
        imageView = comment_dialog.findViewById(R.id.imageview);


        // Ordinal suffix for the mint count
        String textApendedPost = "";
        // A count of two or more characters ending in 1, 2 or 3 (but not 11 to 13) gets st, nd or
        // rd, and any other such count gets "th". A single
        // "1", "2" or "3" gets st, nd or rd. "0" or "4" to "9" get no suffix, and an empty count
        // gets none either.
        int len = mintCount.length();
        // Example: "112" has tens '1', so it falls to "th" and reads "112th"; "42" has tens '4'
        // and last '2', giving "nd".
        if (len > 1) {
            char tens = mintCount.charAt(len - 2);
            char last = mintCount.charAt(len - 1);
            if (tens != '1' && last == '1') {
                textApendedPost = "st Mint!";
            } else if (tens != '1' && last == '2') {
                textApendedPost = "nd Mint!";
            } else if (tens != '1' && last == '3') {
                textApendedPost = "rd Mint!";
            } else {
                textApendedPost = "th Mint!";
            }
        } else if (len == 1) {
            // Example: "3" parses to 3 and takes "rd"; "7" matches no branch and keeps the empty
            // suffix.
            long selectedNumber = Integer.parseInt(mintCount);
            if (selectedNumber == 1) {
                textApendedPost = "st Mint!";
            } else if (selectedNumber == 2) {
                textApendedPost = "nd Mint!";
            } else if (selectedNumber == 3) {
                textApendedPost = "rd Mint!";
            }
        }

        try {
            // The count is parsed as a number only to format it; if it is empty or not numeric,
            // parsing throws, the catch logs it, and the count text keeps what the layout set.
            double mint_count = Double.parseDouble(mintCount);
            DecimalFormat formatter = new DecimalFormat(ComanMethods.numberFormat);
            String mint_counts = formatter.format(mint_count);
            // Whitespace in the formatted number is removed so the number and suffix read as one
            // token.
            mint_counts = mint_counts.replaceAll("\\s", "");
            txt_streak_days_cnt.setText(mint_counts + textApendedPost);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The same value is passed as both of the first two arguments; the image lands in
        // txt_streak_cnt, the drawee view hidden until the reveal.
        CommanFun.imageLoader(mint_user_img, mint_user_img, txt_streak_cnt);

        // The GIF is read from a file under the app's internal files directory, so it must already
        // have been saved there; it is not fetched here.
        String path = mContext.getFilesDir() + "/" + MyDataBuild.IMAGE_DIR +
                "/" + "mint_celebration_popup" + ".gif";

        // DiskCacheStrategy.NONE keeps Glide from reading or writing a disk cache copy, so a newer
        // file at the same path is picked up on the next show.
        RequestBuilder<Drawable> build = Glide.with(mContext).
                load(path).
                apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0))).
                diskCacheStrategy(DiskCacheStrategy.NONE);
        build.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling for
                // imageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Caps the animation at 20 loops; returning false then lets Glide set the drawable
                // on imageView as usual.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(20);
                }
                return false;
            }
        }).into(imageView);


        // Dismissing here also fires the dismiss listener below, so the re-enable, mute and flag
        // reset run twice and end in the same state.
        txt_streak_pop_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (view != null) view.setEnabled(true);
                comment_dialog.dismiss();
                mintShowPlayer.setMuteMusic(true);
                ComanMethods.isOpenCongrtulationPop = false;
                HashMap<String, String> hash = new HashMap<>();
                String url = "https://api.prod.mintapp.example/auth/popup-push?service_type=microservice";
                // Posts an empty body with request code 1; the reply arrives in response, which
                // does nothing with it.
                requestHandler.postRequestWithHeader(url, hash, "Socket Refresh", mContext, responseHandler, 1);
            }
        });


        // The shared mute setting picks the starting sound and icon; the icon shows un_mute_black
        // while muted and mute_black while sound is on.
        boolean isMute = ComanMethods.CheckGlobal_MuteUnmute(mContext);
        if (isMute) {
            mintShowPlayer.setMuteMusic(true);
            isMuted = true;
            mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
        } else {
            mintShowPlayer.setMuteMusic(false);
            isMuted = false;
            mute_unmute_clebration.setImageResource(R.drawable.mute_black);
        }

        mute_unmute_clebration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips isMuted, the player and the icon together so the icon keeps matching the
                // sound.
                if (isMuted) {
                    isMuted = false;
                    mintShowPlayer.setMuteMusic(false);
                    mute_unmute_clebration.setImageResource(R.drawable.mute_black);
                } else {
                    isMuted = true;
                    mintShowPlayer.setMuteMusic(true);
                    mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
                }
            }
        });


        // Runs on every dismissal, whether from the button, dissmissDialog or a cancel.
        comment_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (view != null) view.setEnabled(true);
                mintShowPlayer.setMuteMusic(true);
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });

        // Cancelling a dialog, for example with the back key, also dismisses it, so the dismiss
        // listener repeats these same steps afterwards.
        comment_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (view != null) view.setEnabled(true);
                mintShowPlayer.setMuteMusic(true);
                ComanMethods.isOpenCongrtulationPop = false;
            }
        });
    }


    @Override
    public void response(String url, String resp, int resultCode) {

    }

    /**
     * Mutes the player, resets isMuted and the icon, then dismisses, which also triggers the
     * dismiss listener; the null checks make it a no-op before the first showCelebratipnPoUp call.
     */
    public void dissmissDialog() {
        try {
            if (mintShowPlayer != null) {
                isMuted = true;
                mintShowPlayer.setMuteMusic(true);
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
     * Mutes the player and resets the icon but leaves the dialog open; the next tap on the toggle
     * unmutes again.
     */
    public void muteDialog() {
        try {
            if (mintShowPlayer != null) {
                mintShowPlayer.setMuteMusic(true);
                isMuted = true;
                mute_unmute_clebration.setImageResource(R.drawable.un_mute_black);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
}
