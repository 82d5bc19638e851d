/*
 * Activity that shows a streak celebration for the count passed as the "streak_count" string
 * extra. onCreate injects the MixPanelEvents field, sets up a MintShowPlayer, hides the texts and
 * shows them after two seconds, colors them by streak band, plays an animation for the shortest
 * band, and wires the mute toggle. The activity is dismissed by the gotit text or by a lifted
 * touch outside the decor view's hit rect. Either way, it posts the access token to a read-status
 * endpoint, and a "Success" reply forwards the response's mixpanel fields plus isMuted to
 * MixPanelEvents.MintStreak.
 */
package com.brimeria.gamification_pop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.gamification_pop.music.MintShowPlayer;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;

import cz.msebera.android.httpclient.Header;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.json.JSONObject;

public class MintStreakPopUp extends Activity {
    /**
     * Assigned only when Glide hands back a GifDrawable in the 2 to 7 band; stays null for every
     * other count.
     */
    GifDrawable gifDrawable;
    Button btn_streak_pop_cancel;
    private ImageView imageView;
    TextView txt_streak_pop_cancel;

    private int rid;
    TextView name;
    private TextView txt_streak_cnt, txt_streak_days_cnt;
    /**
     * Written by the network callback with the reply's "Status" value, so it is only meaningful
     * after a response has arrived.
     */
    private String status;

    /**
     * Filled by MintStreakPopUp_MembersInjector during the inject call in onCreate; the network
     * callback reads it, so injection must happen before any dismissal.
     */
    @Inject
    MixPanelEvents event;

    View color_layer;
    ImageView mute_unmute_mintstreak;
    /**
     * Corner radius handed to RoundedCornersTransformation together with a margin of 0.
     */
    int corner = 15;
    /**
     * In onCreate and the toggle this is always set to the opposite of the value passed to
     * setMuteMusic, and the same flag is reported to MintStreak.
     */
    boolean isMuted = false;
    ImageView color_imageView;

    TextView posted, keepitup;

    MintShowPlayer mintShowPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, and injection follows
        // straight after so event is ready before any click can reach the network callback.
        this.setContentView(R.layout.mint_streak_popup);

        ((MintShowApplication)getApplication()).getAppComponent().inject(this);


        mintShowPlayer = new MintShowPlayer();
        // The player starts with true passed to setMuteMusic; the global preference check further
        // down then sets the value again.
        mintShowPlayer.setMediafile("mint_streak.mp3",this);
        mintShowPlayer.setMuteMusic(true);


        Intent intent = this.getIntent();

        // Parsed with Integer.parseInt below, which throws NumberFormatException on null or
        // non-numeric text, so callers must always put a decimal integer here.
        String strValue = intent.getStringExtra("streak_count");

        txt_streak_cnt = (TextView) findViewById(R.id.txt_streak_cnt);
        txt_streak_days_cnt = (TextView) findViewById(R.id.txt_streak_days_cnt);
        txt_streak_pop_cancel = (TextView) findViewById(R.id.gotit);
        posted = (TextView) findViewById(R.id.posted);
        keepitup = (TextView) findViewById(R.id.keepitup);
        mute_unmute_mintstreak = (ImageView) findViewById(R.id.mute_unmute_mintstreak);

        // All texts, including the dismiss text, stay hidden until the delayed runnable makes them
        // visible 2000 ms later, so the pop-up cannot be closed by the gotit text before then.
        txt_streak_cnt.setVisibility(View.GONE);
        txt_streak_days_cnt.setVisibility(View.GONE);
        posted.setVisibility(View.GONE);
        keepitup.setVisibility(View.GONE);
        txt_streak_pop_cancel.setVisibility(View.GONE);

        //Set custom fonts
        Typeface tfMedium = Common_fonts.getHelveticaNeueLtstd65Medium(this);
        txt_streak_pop_cancel.setTypeface(tfMedium);

        // A Handler created here is bound to the main looper, so the runnable runs on the UI
        // thread where changing view visibility is allowed.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                txt_streak_cnt.setVisibility(View.VISIBLE);
                posted.setVisibility(View.VISIBLE);
                txt_streak_days_cnt.setVisibility(View.VISIBLE);
                keepitup.setVisibility(View.VISIBLE);
                txt_streak_pop_cancel.setVisibility(View.VISIBLE);
            }
        }, 2000);

        imageView = (ImageView) findViewById(R.id.imageview);
        DrawableImageViewTarget imageViewTarget = new DrawableImageViewTarget(imageView);
        int streak_cnt = Integer.parseInt(strValue);

        // Bands are 2 to 7, 8 to 14, 15 to 21 and above 21. For example, a count of 10 takes the
        // second branch. A count below 2 matches no branch, so text and color stay as the layout
        // defines them, and no animation is loaded.
        if (streak_cnt >=2)
        {
            if(streak_cnt<=7)
            {
                txt_streak_cnt.setText("" + strValue);
                txt_streak_days_cnt.setText(strValue + " day streak");
                txt_streak_cnt.setTextColor(Color.parseColor("#e16a2c"));
                txt_streak_days_cnt.setTextColor(Color.parseColor("#e16a2c"));
                txt_streak_pop_cancel.setTextColor(Color.parseColor("#e16a2c"));

                // Only this band loads an animation. The raw resource is decoded with rounded
                // corners and DiskCacheStrategy.NONE, so nothing is written to the disk cache and
                // each opening decodes it again.
                Glide.with(this)
                        .load(R.raw.orange)
                        .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)).diskCacheStrategy(DiskCacheStrategy.NONE))
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide's default path
                                // for the target.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                Handler vmntHandler = new Handler();

                                if (resource instanceof GifDrawable) {
                                    gifDrawable = (GifDrawable) resource;
                                    // Plays twenty times, then stops. Glide 4 keeps the frame
                                    // delays private, so one play is taken as 2 s.
                                    gifDrawable.setLoopCount(20);
                                    int duration = (int) TimeUnit.SECONDS.toMillis(2);
                                    vmntHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, duration);
                                } else {
                                    vmntHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    }, TimeUnit.SECONDS.toMillis(2));
                                }

                                // Returning false lets Glide still place the drawable into
                                // imageView; the listener only observes it.
                                return false;
                            }
                        })
                        .into(imageView);

            }else if(streak_cnt<=14){

                txt_streak_cnt.setText("" + strValue);
                txt_streak_days_cnt.setText(strValue + " day streak");
                txt_streak_cnt.setTextColor(Color.parseColor("#4caf50"));
                txt_streak_days_cnt.setTextColor(Color.parseColor("#4caf50"));
                txt_streak_pop_cancel.setTextColor(Color.parseColor("#4caf50"));
            }
            else if(streak_cnt<=21){

                txt_streak_cnt.setText("" + strValue);
                txt_streak_days_cnt.setText(strValue + " day streak");
                txt_streak_cnt.setTextColor(Color.parseColor("#0e81c4"));
                txt_streak_days_cnt.setTextColor(Color.parseColor("#0e81c4"));
                txt_streak_pop_cancel.setTextColor(Color.parseColor("#0e81c4"));
            }
            else
            {
                // This branch uses the same color as the 15 to 21 band, so every count above 14
                // beyond the green band looks identical.
                txt_streak_cnt.setText("" + strValue);
                txt_streak_days_cnt.setText(strValue + " day streak");
                txt_streak_cnt.setTextColor(Color.parseColor("#0e81c4"));
                txt_streak_days_cnt.setTextColor(Color.parseColor("#0e81c4"));
                txt_streak_pop_cancel.setTextColor(Color.parseColor("#0e81c4"));
            }

        }

        // finish() only schedules teardown, so the read-status request and the setMuteMusic(true)
        // call still run during this same click.
        txt_streak_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                /**Update Reading Status**/
                Streak_Pop_Up_ReadStatus(AppCommon.getAccessToken(MintStreakPopUp.this));
                //Close Music
                mintShowPlayer.setMuteMusic(true);
            }
        });

        // If CheckGlobal_MuteUnmute is true, the code passes true to the player, sets isMuted to
        // false and shows un_mute_white. Otherwise it passes false, sets isMuted to true and shows
        // mute_white.
        if (ComanMethods.CheckGlobal_MuteUnmute(this)) {
            mintShowPlayer.setMuteMusic(true);
            isMuted = false;
            mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);

        }
        else {
            mintShowPlayer.setMuteMusic(false);

            isMuted = true;
            mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
        }

        mute_unmute_mintstreak.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Mute clicked
                if (isMuted == false) {
                    isMuted = true;
                    mintShowPlayer.setMuteMusic(false);
                    mute_unmute_mintstreak.setImageResource(R.drawable.mute_white);
                }
                // UnMute Clicked
                else {

                    mintShowPlayer.setMuteMusic(true);
                    isMuted = false;
                    mute_unmute_mintstreak.setImageResource(R.drawable.un_mute_white);
                }

            }
        });

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is examined, so a gesture dismisses once, when the finger lifts.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            Rect dialogBounds = new Rect(0, 0, 0, 0);

            getWindow().getDecorView().getHitRect(dialogBounds);

            // Example: if the hit rect is (0,0,800,600) and the finger lifts at (850,100), the
            // point is outside, so the activity finishes and reports read status. A point inside
            // falls through to the default handling.
            if (!dialogBounds.contains((int) event.getX(), (int) event.getY())) {

                this.finish();
                /**
                 * Update Reading Status
                 *
                 * */
                Streak_Pop_Up_ReadStatus(AppCommon.getAccessToken(MintStreakPopUp.this));
                // Returning true consumes the event so the superclass does not handle it as well.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * Web service to Update Read Status
     */

    private void Streak_Pop_Up_ReadStatus(final String _token) {
        RequestParams _params = new RequestParams();

        //HTTP POST parameter
        _params.put("access_token", _token);

        AsyncHttpClient client = new AsyncHttpClient();
        // The timeout is 50000 * 6 = 300000 ms, which is five minutes.
        client.setTimeout(50000 * 6);
        client.post("https://rest.example/v1/auth/streak-popup", _params, new AsyncHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers,
                                  byte[] responseBody) {
                // called when response HTTP status is "200 OK"

                String str = new String(responseBody);


                JSONObject jsonobject1;
                try {

                    jsonobject1 = new JSONObject(str);
                    // getString and getJSONObject throw JSONException when a key is absent. All
                    // three mixpanel fields are read before the status test, so a reply missing
                    // any of them reaches the catch and sends no event, even if Status is
                    // "Success".
                    status = jsonobject1.getString("Status");

                    JSONObject jsonMixpanel = jsonobject1.getJSONObject("mixpanel");
                    String highest_streak = jsonMixpanel.getString("User Highest Streak Days");
                    String date_of_last_streak = jsonMixpanel.getString("User Date of last streak");
                    String total_no_times_streak = jsonMixpanel.getString("Total no of times user has been on a streak");

                    if (status.equalsIgnoreCase("Success")) {
                        // Fires only on a case-insensitive "Success", with isMuted as it stands
                        // when the response arrives, which may be after the activity has finished.
                        event.MintStreak(highest_streak, date_of_last_streak, total_no_times_streak, isMuted);
                        Log.d("UPDATE_STREAK_POP_UP", ""+status);
                    }
                } catch (Exception e) {
                    // Every parse or tracking error ends here: it is printed and dropped, and the
                    // user sees no change.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                // A failed request is only logged; the read status is not retried.
                Log.e("FailURE:", error.toString());
            }

        });
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The null check covers an onStop that could arrive before onCreate assigned the player;
        // otherwise true is passed to setMuteMusic whenever the activity leaves view.
        if(mintShowPlayer != null){
            mintShowPlayer.setMuteMusic(true);
        }
    }
}
