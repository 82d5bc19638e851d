/*
 * Plays one video full screen and, for live items, shows comments timed to the playback position.
 * onCreate reads the launch extras, sizes the player to the screen, and then either starts
 * playback at once or first fetches a sign-in token through MintShowRequestHandler, whose reply
 * comes back through response(). After a custom-token sign-in, a Firestore snapshot listener loads
 * comments four at a time. CollectUserDetail then fills in author names and avatars from the users
 * collection, starts playback once, and chains Pagination for the next page. While the video
 * plays, a one-second ticker moves the seek bar, saves the position into CommanFun and copies each
 * comment whose time has passed into the list the adapter shows. Every snapshot listener is kept
 * in registrations and removed in onDestroy.
 */
package com.brimeria.mints;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.brimeria.R;
import com.brimeria.complimint.UserDetails;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.complimint.modal.ReplyComment;
import com.brimeria.mints.adapters.LivesCommentsAdapter;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import im.ene.lab.toro.widget.ToroVideoView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own MintShowResponseHandler, so the token request's reply arrives in response() on
 * this activity.
 */
public class FullScreenVideo extends AppCompatActivity implements MintShowResponseHandler {
    ToroVideoView videoView;
    /**
     * from selects which CommanFun progress field, home or single, playback resumes from and saves
     * to. width and height start as the launch extras and are replaced by the decoded video size
     * once the player is prepared.
     */
    String height, width, videoPath, image, image_large, from;
    /**
     * Ticker posted on the seek bar. It re-posts itself every 1000 ms only while the video is
     * playing, so a pause stops it until something posts it again.
     */
    Runnable onEverySecond;
    SeekBar vcv_seekbar;
    TextView vcv_txt_total, vcv_txt_elapsed;
    ImageView videoplayIcon, imgPlayPauseLocal, imgMuteUnmuteLocal, res_video_close;
    ProgressBar video_progress;
    private AspectRatioCalculator mAspectRatioCalculator;
    /**
     * Margin subtracted from the screen side when sizing. onCreate computes it as (int)(0 ×
     * density + 0.5) = 0, so the video spans the full side.
     */
    int marginPixels;
    int orientation;
    SimpleDraweeView thumbnailVideo;
    MediaPlayer uPlayer;
    FirebaseAuth mAuth;
    FirebaseFirestore db;
    /**
     * Scratch list filled by one users query in CollectUserDetail and cleared at the end of it.
     */
    ArrayList<UserDetails> userDetailsArrayList;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * Author ids of comments added since the last user lookup. CollectUserDetail turns them into
     * integers and clears the list before querying.
     */
    ArrayList<String> userids_list;
    /**
     * Every comment loaded from all pages, in the order the listeners delivered them.
     */
    private ArrayList<Comment> commentList;
    LivesCommentsAdapter livesCommentsAdapter;
    RecyclerView livecmt_list;
    LinearLayoutManager layoutManager;
    /**
     * Subset of commentList whose live time has passed. This is the list handed to the adapter,
     * and the ticker rebuilds it each second.
     */
    private ArrayList<Comment> list_commentList;
    String mintid;
    LinearLayout new_comp_linear;
    /**
     * Set from the islive extra. Together with a non-empty mintid it decides whether comments are
     * loaded before playback.
     */
    boolean islive = false;
    /**
     * True after the user scrolls the comment list up. While it is set, new comments only reveal
     * the new_comp_linear banner instead of jumping the list to its end.
     */
    boolean is_scrollup = false;
    /**
     * False while playing and true while paused by the play/pause button.
     */
    boolean boolVideoPlayPause = false;
    /**
     * True while muted. It starts true because onPrepared sets the volume to zero.
     */
    boolean boolVideoMuteUnmute = true;
    /**
     * Comment count last pushed to the adapter. The ticker compares against it to spot newly due
     * comments.
     */
    int listsize = 0;
    /**
     * Set once a first-page comment carries a livecomment_time field. The ticker and the seek
     * handler only touch the comment list when it is true.
     */
    boolean is_livecomment_available = false;
    int startindex = 0;
    int forindex = 0;
    ListenerRegistration registration;
    /**
     * Holds every snapshot listener opened, for the first page and each later page, so onDestroy
     * can remove them all.
     */
    ArrayList<ListenerRegistration> registrations = new ArrayList<>();
    /**
     * Guards against starting playback twice, since the first-page listener can fire again after
     * its comments change.
     */
    boolean is_video_started = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView. FLAG_KEEP_SCREEN_ON stops the
        // display from sleeping during playback.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.fullscreen_video);
        ComanMethods.statusBarUpdate(getWindow(), FullScreenVideo.this);
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        userids_list = new ArrayList<>();
        commentList = new ArrayList<>();
        userDetailsArrayList = new ArrayList<>();
        list_commentList = new ArrayList<>();
        videoView = (ToroVideoView) findViewById(R.id.videoView);
        thumbnailVideo = (SimpleDraweeView) findViewById(R.id.thumbnailVideo);
        vcv_seekbar = (SeekBar) findViewById(R.id.vcv_seekbar);
        vcv_txt_elapsed = (TextView) findViewById(R.id.vcv_txt_elapsed);
        vcv_txt_total = (TextView) findViewById(R.id.vcv_txt_total);
        videoplayIcon = (ImageView) findViewById(R.id.imagePlayPauseCenter);
        videoplayIcon.setVisibility(View.GONE);
        imgPlayPauseLocal = (ImageView) findViewById(R.id.imagePlayPause);
        imgMuteUnmuteLocal = (ImageView) findViewById(R.id.imageMuteUnmute);
        res_video_close = (ImageView) findViewById(R.id.res_video_close);
        video_progress = (ProgressBar) findViewById(R.id.video_progress);
        livecmt_list = findViewById(R.id.livecmt_list);
        new_comp_linear = findViewById(R.id.new_comp_linear);
        new_comp_linear.setVisibility(View.GONE);
        float densityUnit = getResources().getDisplayMetrics().density;
        marginPixels = (int) ((0 * densityUnit) + 0.5f);
        // Extras arrive as strings. width and height are used here only to pre-size the player
        // before the real video size is known.
        from = getIntent().getStringExtra("from");
        mintid = getIntent().getStringExtra("mintid");
        width = getIntent().getStringExtra("width");
        height = getIntent().getStringExtra("height");
        videoPath = getIntent().getStringExtra("videourl");
        image = getIntent().getStringExtra("img");
        image_large = getIntent().getStringExtra("img_large");
        islive = getIntent().getBooleanExtra("islive", false);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        // Stacking from the end keeps the newest timed comments at the bottom, next to where the
        // list is scrolled.
        layoutManager.setStackFromEnd(true);
        livecmt_list.setLayoutManager(layoutManager);
        livecmt_list.setHasFixedSize(true);
        livecmt_list.smoothScrollToPosition(0);
        livecmt_list.setNestedScrollingEnabled(false);
        orientation = getResources().getConfiguration().orientation;
        // With a non-empty width extra, the player and thumbnail get their size now, so the
        // thumbnail shows at the right aspect while loading. onPrepared sizes them again from the
        // decoded video.
        if (!(width.isEmpty())) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                CheckPortraiteSize();
            } else {
                CheckLandscapeSize();
            }
        }
        CommanFun.imageLoader(image, image_large, thumbnailVideo);
        res_video_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        livesCommentsAdapter = new LivesCommentsAdapter(this, list_commentList);
        livecmt_list.setAdapter(livesCommentsAdapter);
        // The scroll listener only tracks whether the user is reading older comments. onLoadMore
        // and coming to rest at the bottom both clear is_scrollup, while any upward scroll sets
        // it.
        livecmt_list.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                is_scrollup = false;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    is_scrollup = false;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The first clause is contained in dy < 0, so any upward movement counts.
                if ((dy < -20 && dy > -26) || dy < 0) {
                    is_scrollup = true;
                }
            }
        });
        // Tapping the new-comments banner draws the comments the ticker has already queued and
        // jumps to the last one.
        new_comp_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                livesCommentsAdapter.notifyDataSetChanged();
                livecmt_list.smoothScrollToPosition(livesCommentsAdapter.getItemCount());
                new_comp_linear.setVisibility(View.GONE);
            }
        });
        // Live items with a mint id wait for sign-in and the first page of comments before
        // playing. Every other case plays at once.
        if (islive && !mintid.isEmpty()) {
            getFirebaseAuthAPi();
        } else {
            PlayVideo();
        }
    }

    /**
     * Wires the seek bar, player and button callbacks, then starts playback. It is reached from
     * onCreate, from the sign-in failure paths, and from the first comment page, where
     * is_video_started limits it to one call.
     */
    private void PlayVideo() {
        onEverySecond = new Runnable() {
            public void run() {
                // Progress is in milliseconds, because setMax uses getDuration. Re-posting only
                // while playing is what ends the loop on pause or completion.
                if (videoView != null) {
                    vcv_seekbar.setProgress(videoView.getCurrentPosition());
                }
                if (videoView.isPlaying()) {
                    vcv_seekbar.postDelayed(onEverySecond, 1000);
                }
                // Saving the position under the launching screen's key lets the next full-screen
                // open from that screen resume here.
                if (from.equalsIgnoreCase("home")) {
                    CommanFun.home_videoProg = videoView.getCurrentPosition();
                } else if (from.equalsIgnoreCase("single")) {
                    CommanFun.single_videoProg = videoView.getCurrentPosition();
                }
                ComanMethods.updateCounter(videoView.getCurrentPosition(), vcv_txt_elapsed);
                // Rebuilds the visible comments from scratch each tick. A comment is shown when
                // its live time in ms is not "0" and is below the current position. Example: times
                // 1500, 4000 and "0" at position 2000 give one visible comment, and at 4500 they
                // give two.
                if (is_livecomment_available) {
                    list_commentList.clear();
                    for (int i = 0; i < commentList.size(); i++) {
                        if (!commentList.get(i).getCommentposttime().equalsIgnoreCase("0")) {
                            if (Integer.parseInt(commentList.get(i).getCommentposttime()) < videoView.getCurrentPosition()) {
                                list_commentList.add(commentList.get(i));
                            }
                        }
                    }
                    // The count changes when a comment becomes due or the user seeks back. While
                    // the user is scrolled up, listsize stays behind, so the banner stays visible
                    // on each tick until they return to the bottom or tap it.
                    if (listsize != list_commentList.size()) {
                        if (!is_scrollup) {
                            listsize = list_commentList.size();
                            livesCommentsAdapter.notifyDataSetChanged();
                            livecmt_list.smoothScrollToPosition(livesCommentsAdapter.getItemCount());
                            new_comp_linear.setVisibility(View.GONE);
                        } else {
                            new_comp_linear.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        // Dragging shows the spinner, and onSeekComplete hides it once the player lands on the new
        // position.
        vcv_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                video_progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ComanMethods.updateCounter(progress, vcv_txt_elapsed);
                // Only user drags seek. The ticker's own setProgress calls also arrive here with
                // fromUser false and just refresh the elapsed label. After a user seek, the
                // comment list is redrawn and scrolled to its end and the banner is hidden.
                if (fromUser) {
                    videoView.seekTo(progress);
                    if (is_livecomment_available) {
                        livesCommentsAdapter.notifyDataSetChanged();
                        livecmt_list.smoothScrollToPosition(livesCommentsAdapter.getItemCount());
                        new_comp_linear.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        videoView.setVideoURI(Uri.parse(videoPath));
        videoView.setTag(videoPath);
        // start() is issued before preparation finishes. The seekTo then resumes from the position
        // last saved for home or single, while any other from value starts at the beginning.
        videoView.start();
        if (from.equalsIgnoreCase("home")) {
            videoView.seekTo(CommanFun.home_videoProg);
        } else if (from.equalsIgnoreCase("single")) {
            videoView.seekTo(CommanFun.single_videoProg);
        }
        // Runs once the source is ready. The real dimensions replace the extras, the seek bar gets
        // the duration as its max, the ticker starts, and playback begins muted with the controls
        // shown and the thumbnail and spinner hidden.
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                // uPlayer keeps the prepared player so onPause can silence it.
                uPlayer = player;
                width = String.valueOf(player.getVideoWidth());
                height = String.valueOf(player.getVideoHeight());
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    CheckPortraiteSize();
                } else {
                    CheckLandscapeSize();
                }

                // The seek bar's range is the duration in ms, matching the positions the ticker
                // and seekTo use.
                vcv_seekbar.setMax(videoView.getDuration());
                vcv_seekbar.postDelayed(onEverySecond, 1000);
                ComanMethods.updateCounter(videoView.getDuration(), vcv_txt_total);
                try {
                    // Playback begins muted here, matching boolVideoMuteUnmute starting as true.
                    player.setVolume(0, 0);
                    vcv_txt_elapsed.setVisibility(View.VISIBLE);
                    vcv_txt_total.setVisibility(View.VISIBLE);
                    imgMuteUnmuteLocal.setVisibility(View.VISIBLE);
                    imgPlayPauseLocal.setVisibility(View.VISIBLE);
                    imgMuteUnmuteLocal.setImageResource(R.drawable.unmute_audio);
                    imgPlayPauseLocal.setImageResource(R.drawable.playback_pause);
                    videoplayIcon.setVisibility(View.GONE);
                    thumbnailVideo.setVisibility(View.GONE);
                    video_progress.setVisibility(View.GONE);
                    videoView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Toggles the volume between 0 and 1. The icon shows the action the next tap
                // performs, so the muted state shows the unmute image.
                imgMuteUnmuteLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (boolVideoMuteUnmute == false) {
                                if (player != null) {
                                    boolVideoMuteUnmute = true;
                                    player.setVolume(0, 0);
                                    imgMuteUnmuteLocal.setImageResource(R.drawable.unmute_audio);
                                }
                            } else {
                                if (player != null) {
                                    boolVideoMuteUnmute = false;
                                    player.setVolume(1, 1);
                                    imgMuteUnmuteLocal.setImageResource(R.drawable.mute_audio);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Pausing lets the ticker lapse on its next run, because isPlaying is then false.
                // Resuming must post the ticker again, or the seek bar and comments would stop
                // updating.
                imgPlayPauseLocal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            boolean stateOne = boolVideoPlayPause;
                            if (stateOne == false) {
                                player.pause();
                                boolVideoPlayPause = true;
                                imgPlayPauseLocal.setImageResource(R.drawable.playback_play);
                            } else {
                                player.start();
                                boolVideoPlayPause = false;
                                imgPlayPauseLocal.setImageResource(R.drawable.playback_pause);
                                vcv_seekbar.postDelayed(onEverySecond, 1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // The spinner shown when a drag starts stays up until the player reports that the
                // seek finished.
                player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                    @Override
                    public void onSeekComplete(MediaPlayer mediaPlayer) {
                        video_progress.setVisibility(View.GONE);
                    }
                });
                // Buffering start and end toggle the spinner. Returning false reports the event as
                // not handled.
                player.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            video_progress.setVisibility(View.VISIBLE);
                        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            video_progress.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
            }
        });
        // At the end, the shown comments are emptied and the video is started again, so it loops.
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                list_commentList.clear();
                livesCommentsAdapter.notifyDataSetChanged();
                videoView.start();
            }
        });
        // The center icon is hidden in onCreate and again in onPrepared. Tapping it hides it and
        // starts playback.
        videoplayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    videoplayIcon.setVisibility(View.GONE);
                    videoView.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        res_video_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * In portrait, the video fills the screen width minus marginPixels (0), and getHeightBy
     * derives the height from the source aspect. On a 1080 px wide screen, widthPixels is 1080.
     */
    private void CheckPortraiteSize() {
        if (!(width.isEmpty())) {
            int widthOne = 0, heightOne = 0;
            // If parsing fails, the values not yet parsed stay 0. Height is parsed first, so a bad
            // width still leaves the height set.
            try {
                heightOne = Integer.parseInt(height);
                widthOne = Integer.parseInt(width);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAspectRatioCalculator = new AspectRatioCalculator();
            mAspectRatioCalculator.AspectRatioCalculatorT(widthOne, heightOne);
            int widthPixels = videoView.getResources().getDisplayMetrics().widthPixels - marginPixels;
            int heightOne1 = mAspectRatioCalculator.getHeightBy(widthPixels);
            // The existing LayoutParams objects are edited in place, giving the video and the
            // thumbnail the same box.
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = widthPixels;
            lp.height = heightOne1;
            ViewGroup.LayoutParams lpo = thumbnailVideo.getLayoutParams();
            lpo.width = widthPixels;
            lpo.height = heightOne1;
        }
    }

    /**
     * Mirrors the portrait case: the height fills the screen height, and getWidthBy derives the
     * width from the source aspect.
     */
    private void CheckLandscapeSize() {
        if (!(width.isEmpty())) {
            int widthOne = 0, heightOne = 0;
            try {
                heightOne = Integer.parseInt(height);
                widthOne = Integer.parseInt(width);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mAspectRatioCalculator = new AspectRatioCalculator();
            mAspectRatioCalculator.AspectRatioCalculatorT(widthOne, heightOne);
            int heightPixels = videoView.getResources().getDisplayMetrics().heightPixels - marginPixels;
            int widthPixels = mAspectRatioCalculator.getWidthBy(heightPixels);
            ViewGroup.LayoutParams lp = videoView.getLayoutParams();
            lp.width = widthPixels;
            lp.height = heightPixels;
            ViewGroup.LayoutParams lpo = thumbnailVideo.getLayoutParams();
            lpo.width = widthPixels;
            lpo.height = heightPixels;
        }
    }


    /**
     * Leaving the screen pauses playback and resets to the muted state, with the icons showing
     * unmute and play. stopPlayback then runs only if the view still reports playing after
     * pause().
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            boolVideoMuteUnmute = true;
            if (uPlayer != null) {
                uPlayer.setVolume(0, 0);
            }
            imgMuteUnmuteLocal.setImageResource(R.drawable.unmute_audio);
            imgPlayPauseLocal.setImageResource(R.drawable.playback_play);
        }
        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    /**
     * Removing each registration stops Firestore from delivering more snapshots to listeners that
     * update this activity's lists and views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (ListenerRegistration listener : registrations) {
            listener.remove();
        }
        registrations.clear();
    }

    /**
     * Called instead of recreation when the activity handles orientation changes itself. It
     * re-sizes from the current width and height strings.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            CheckLandscapeSize();
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            CheckPortraiteSize();
        }
    }

    /**
     * Rounds dp × density. For example, 16 dp at density 2.75 gives 44 px.
     */
    public int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * Asks the backend for a custom Firebase token. The reply is tagged "firebaseauth" and comes
     * back through response().
     */
    private void getFirebaseAuthAPi() {
        String url = "https://api.example/auth/complimint-token";
        requestHandler.getRequestWithHeader(url, "firebaseauth", this, responseHandler, 0);
    }

    /**
     * Expects a JSON body with a "token" field for custom-token sign-in. Any parse or sign-in
     * error is printed, and the video then plays without comments.
     */
    private void getFireAuthResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String token = jsonObject.getString("token");
            // Auth and Firestore instances are taken only after the token parses. db is then
            // passed on to every comment listener.
            mAuth = FirebaseAuth.getInstance();
            db = FirebaseFirestore.getInstance();
            mAuth.signInWithCustomToken(token)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Only a successful sign-in loads comments, and the first page's
                            // lookup then starts playback.
                            if (task.isSuccessful()) {
                                /**append to arraylist comments lists**/
                                Firebase_CommentCollection(db);
                            } else {
                                PlayVideo();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            PlayVideo();
        }
    }

    /**
     * Listens to the first four unflagged comments of this mint, oldest cmt_time first. Each ADDED
     * change becomes a Comment. Other change types fall through the switch, so edits and removals
     * do not reach commentList.
     */
    private void Firebase_CommentCollection(FirebaseFirestore db) {
        registration = db.collection("comments")
                .whereEqualTo("cmt_parent_id", mintid)
                .whereEqualTo("is_flag", "0")
                .orderBy("cmt_time", Query.Direction.ASCENDING)
                .limit(4)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {
                        // A null snapshot means the listen failed. e carries the error, and
                        // nothing else happens on this call.
                        if (value == null) {
                            Log.e("data", "listen failed", e);
                            return;
                        }
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    Log.e("data", "ADDED_one" + dc.getDocument().getData());
                                    String cmt_id = dc.getDocument().getData().get("cmt_id").toString();
                                    String desc_text = dc.getDocument().getData().get("desc_text").toString();
                                    String cmt_time = dc.getDocument().getData().get("cmt_time").toString();
                                    String cmt_author_id = dc.getDocument().getData().get("cmt_author_id").toString();
                                    String is_edited = dc.getDocument().getData().get("is_edited").toString();
                                    String mint_owner_id = dc.getDocument().getData().get("mint_owner_id").toString();
                                    String mintHash = dc.getDocument().getData().get("Hash").toString();
                                    String Size = "";
                                    String mint_small_img_size = dc.getDocument().getData().get("mint_small_img_size").toString();
                                    String Size2 = dc.getDocument().getData().get("Size").toString();
                                    String mintExt = dc.getDocument().getData().get("Ext").toString();
                                    String livecomment_time = "0";
                                    // A missing livecomment_time makes toString() throw, which
                                    // leaves the value "0", and the ticker never shows comments
                                    // with that value. Any present value marks live comments as
                                    // available.
                                    try {
                                        livecomment_time = dc.getDocument().getData().get("livecomment_time").toString();
                                        is_livecomment_available = true;
                                    } catch (Exception e2) {
                                        livecomment_time = "0";
                                        e2.printStackTrace();
                                    }
                                    // Sizes come as WIDTHxHEIGHT strings, so "640x480" splits into
                                    // "640" and "480". An empty string leaves both parts empty.
                                    String widthOne = "", Haight = "", sizeWidth = "", sizeHaight = "";
                                    if (!mint_small_img_size.isEmpty()) {
                                        String imagesizeSplit[] = mint_small_img_size.split("x");
                                        widthOne = imagesizeSplit[0];
                                        Haight = imagesizeSplit[1];
                                    }
                                    if (!Size2.isEmpty()) {
                                        String Size2plit[] = Size2.split("x");
                                        sizeWidth = Size2plit[0];
                                        sizeHaight = Size2plit[1];
                                    }
                                    // The author id is queued for CollectUserDetail, which matches
                                    // it back to this comment to fill in the name and avatar.
                                    userids_list.add(cmt_author_id);
                                    ArrayList<ReplyComment> replayList = new ArrayList<>();
                                    commentList.add(new Comment(cmt_id, desc_text, cmt_time, cmt_author_id, "", "",
                                            is_edited, mint_owner_id, "", mintHash, Size, widthOne, Haight, sizeWidth,
                                            sizeHaight, mintExt, livecomment_time, replayList));
                                    break;
                            }
                        }
                        // Any queued authors trigger the lookup, which on this first-page path
                        // also starts playback and paging. An empty first page starts playback
                        // directly, so a mint without comments still plays.
                        if (userids_list.size() != 0) {
                            CollectUserDetail(value, db, true);
                        } else if (commentList.isEmpty() && !is_video_started) {
                            // Set before PlayVideo so a second empty snapshot cannot start
                            // playback again.
                            is_video_started = true;
                            PlayVideo();
                        }
                    }
                });
        registrations.add(registration);
    }

    /**
     * Opens another listener for the next four comments after start, which is the last document of
     * the previous page. The chain continues through CollectUserDetail until a page comes back
     * empty. Example: 10 comments give pages of 4, 4 and 2, then a fourth, empty query ends it.
     */
    private void Pagination(FirebaseFirestore db, DocumentSnapshot start) {
        registration = db.collection("comments")
                .whereEqualTo("cmt_parent_id", mintid)
                .whereEqualTo("is_flag", "0")
                .orderBy("cmt_time", Query.Direction.ASCENDING)
                .startAfter(start)
                .limit(4)
                .addSnapshotListener(new EventListener<QuerySnapshot>() {
                    @Override
                    public void onEvent(@Nullable QuerySnapshot value,
                                        @Nullable FirebaseFirestoreException e) {
                        if (value == null) {
                            Log.e("data", "listen failed", e);
                            return;
                        }
                        for (DocumentChange dc : value.getDocumentChanges()) {
                            switch (dc.getType()) {
                                case ADDED:
                                    Log.e("data", "ADDED_one" + dc.getDocument().getData());
                                    String cmt_id = dc.getDocument().getData().get("cmt_id").toString();
                                    String desc_text = dc.getDocument().getData().get("desc_text").toString();
                                    String cmt_time = dc.getDocument().getData().get("cmt_time").toString();
                                    String cmt_author_id = dc.getDocument().getData().get("cmt_author_id").toString();
                                    String is_edited = dc.getDocument().getData().get("is_edited").toString();
                                    String mint_owner_id = dc.getDocument().getData().get("mint_owner_id").toString();
                                    String mintHash = dc.getDocument().getData().get("Hash").toString();
                                    String Size = "";
                                    String mint_small_img_size = dc.getDocument().getData().get("mint_small_img_size").toString();
                                    String Size2 = dc.getDocument().getData().get("Size").toString();
                                    String mintExt = dc.getDocument().getData().get("Ext").toString();
                                    String livecomment_time = "0";
                                    // Unlike the first page, a livecomment_time found here does
                                    // not set is_livecomment_available.
                                    try {
                                        livecomment_time = dc.getDocument().getData().get("livecomment_time").toString();
                                    } catch (Exception e2) {
                                        livecomment_time = "0";
                                        e2.printStackTrace();
                                    }
                                    String widthOne = "", Haight = "", sizeWidth = "", sizeHaight = "";
                                    if (!mint_small_img_size.isEmpty()) {
                                        String imagesizeSplit[] = mint_small_img_size.split("x");
                                        widthOne = imagesizeSplit[0];
                                        Haight = imagesizeSplit[1];
                                    }
                                    if (!Size2.isEmpty()) {
                                        String Size2plit[] = Size2.split("x");
                                        sizeWidth = Size2plit[0];
                                        sizeHaight = Size2plit[1];
                                    }
                                    userids_list.add(cmt_author_id);
                                    ArrayList<ReplyComment> replayList = new ArrayList<>();
                                    commentList.add(new Comment(cmt_id, desc_text, cmt_time, cmt_author_id, "", "",
                                            is_edited, mint_owner_id, "", mintHash, Size, widthOne, Haight, sizeWidth,
                                            sizeHaight, mintExt, livecomment_time, replayList));
                                    break;
                            }
                        }
                        // Passing false means a later page never starts playback. Pages only
                        // extend commentList and continue the chain.
                        if (userids_list.size() != 0) {
                            CollectUserDetail(value, db, false);
                        }
                    }
                });
        registrations.add(registration);
    }

    /**
     * Resolves queued author ids to user documents and writes names and avatars into matching
     * comments, then continues paging on success. isfirstcall marks the call from the first-page
     * listener, which also starts playback.
     */
    private void CollectUserDetail(QuerySnapshot value, FirebaseFirestore db, boolean isfirstcall) {
        if (commentList.size() > 0) {
            List<Integer> userids = new ArrayList<>();
            for (int i = 0; i < userids_list.size(); i++) {
                // Ids are matched against user_id as integers, so each queued id is parsed before
                // the query.
                userids.add(Integer.parseInt(userids_list.get(i)));
            }
            // Clearing before the asynchronous query lets authors from snapshots arriving
            // meanwhile queue up for the next call.
            userids_list.clear();
            db.collection("users").whereIn("user_id", userids).get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    Log.e("CollectAll", "one--->" + document.getData().toString());
                                    userDetailsArrayList.add(new UserDetails(document.getData().get("gender").toString(),
                                            document.getData().get("user_id").toString(),
                                            document.getData().get("last_name").toString(),
                                            document.getData().get("avatar").toString(),
                                            document.getData().get("first_name").toString()));
                                }

                                // Only comments still without a name are filled, so comments from
                                // earlier pages keep their values, and ids are compared
                                // case-insensitively as strings. An avatar id that is not "0" and
                                // not empty gives an image URL built from that id. Otherwise the
                                // gender picks a default picture for male, female or other, and
                                // any other gender leaves no image.
                                for (int i = 0; i < commentList.size(); i++) {
                                    for (int k = 0; k < userDetailsArrayList.size(); k++) {
                                        if (commentList.get(i).getUser_name().isEmpty() && commentList.get(i).getUser_id()
                                                .equalsIgnoreCase(userDetailsArrayList.get(k).getUser_id())) {
                                            commentList.get(i).setUser_name(userDetailsArrayList.get(k).getFirst_name()
                                                    + " " + userDetailsArrayList.get(k).getLast_name());
                                            if (!userDetailsArrayList.get(k).getAvatar().equalsIgnoreCase("0") &&
                                                    !userDetailsArrayList.get(k).getAvatar().isEmpty()) {
                                                commentList.get(i).setUser_thumb_image("https://images.example/avatar/"
                                                        + userDetailsArrayList.get(k).getAvatar() + ".jpg");
                                            } else {
                                                if (userDetailsArrayList.get(k).getGender().equalsIgnoreCase("male")) {
                                                    commentList.get(i).setUser_thumb_image("https://assets.example/img/man_big.jpg");
                                                } else if (userDetailsArrayList.get(k).getGender().equalsIgnoreCase("Female")) {
                                                    commentList.get(i).setUser_thumb_image("https://assets.example/img/woman_big.jpg");
                                                } else if (userDetailsArrayList.get(k).getGender().equalsIgnoreCase("other")) {
                                                    commentList.get(i).setUser_thumb_image("https://assets.example/img/trans_big.png");
                                                }
                                            }
                                        }
                                    }
                                }
                                for (int j = 0; j < commentList.size(); j++) {
                                    Log.e("Name", "---->>" + commentList.get(j).getUser_name());
                                }
                                userids_list.clear();
                                userDetailsArrayList.clear();
                                // A repeat first-page snapshot that arrives after playback began
                                // returns here, before paging. Only the first successful lookup
                                // from page one starts the pagination chain.
                                if (isfirstcall) {
                                    if (is_video_started) {
                                        return;
                                    }
                                    is_video_started = true;
                                    PlayVideo();
                                }
                                // value.size() counts every document in the snapshot, not just
                                // this round's additions, so start is the last comment of the page
                                // in cmt_time order.
                                if (value.size() != 0) {
                                    Log.e("paginate", ">>>if");
                                    DocumentSnapshot start = value.getDocuments().get(value.size() - 1);
                                    Pagination(db, start);
                                } else {
                                    Log.e("paginate", ">>>else");
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Routes request replies by tag, and only "firebaseauth" is handled. The from parameter is
     * that tag and hides the from field, which names the launching screen elsewhere.
     */
    @Override
    public void response(String data, String from, int index) {
        if (from.equalsIgnoreCase("firebaseauth")) {
            getFireAuthResponse(data);
        }
    }
}
