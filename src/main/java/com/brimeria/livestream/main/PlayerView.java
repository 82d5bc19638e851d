/*
 * Plays one live video stream in viewer mode through the WebRTC client, and layers a socket.io
 * room and a Firebase comment feed over it. onCreate reads the launching intent in Start and
 * begins playback in startStream. Once onPlayStarted fires, a token request leads to a Firebase
 * custom-token sign-in, and StartSocket then joins the room and listens for viewer counts, high
 * fives and comments. Shared flags steer teardown: is_socket_disconnected decides whether
 * onDisconnect reconnects, and isLive and cleardata decide whether counters reset. When the stream
 * ends, onPlayFinished or noStreamExistsToPlay shows an end banner and finishes two seconds later,
 * while onPause tears the session down and onResume rebuilds it.
 */
package com.brimeria.livestream.main;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.brimeria.R;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.livestream.StreamDialog;
import com.brimeria.livestream.adapter.StreamCmtAdapter;
import com.brimeria.livestream.live_anim.Direction;
import com.brimeria.livestream.live_anim.ZeroGravityAnimation;
import com.brimeria.livestream.modal.StreamCmtBeanList;
import com.brimeria.livestream.utils.ActivityCloseAlert;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import de.tavendo.autobahn.WebSocket;

import io.antmedia.webrtcandroidframework.IWebRTCListener;
import io.antmedia.webrtcandroidframework.WebRTCClient;

import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

/**
 * Implements three callback sets: WebRTC player events, view clicks, and the HTTP response handler
 * that receives the token reply. The activity itself is passed as the listener for each.
 */
public class PlayerView extends AppCompatActivity implements IWebRTCListener, View.OnClickListener, MintShowResponseHandler {

    /**
     * Created in startStream, which Start calls from onCreate and again from each onResume after a
     * pause. It is stopped by onPause, onBackPressed and the close button that StartSocket
     * installs.
     */
    private WebRTCClient webRTCClient;

    private SimpleDraweeView user_img;

    private TextView username, live_txt;

    private ImageView ic_mic, close_img;

    private ListView livecmt_list;

    private LinearLayout new_comp_linear;

    private TextView new_comp_txt;

    private StreamCmtAdapter streamcmtadapter;

    /**
     * Rows behind the comment list. Only the Firebase listener appends to it, skipping ids that
     * comparelist already finds. It is cleared when the stream ends or the socket closes before
     * play ever started.
     */
    private ArrayList<StreamCmtBeanList> streamcmtbeanarraylist;

    /**
     * room_id keys both the socket room and the Firebase node. is_user_highfived holds "1" once
     * this user has high-fived, set either by a tap or by the server's visitors message, and it
     * decides whether a tap sends isFirstLike yes or no.
     */
    private String room_id, is_user_highfived = "";

    private RelativeLayout hifi_img_view, cmt_edtxt_rela, child_main_rela;

    private EditText multiAutoCompleteTextView;

    private ImageView hifi_img, add_comment;

    private LinearLayout hifi_linear, cmt_linear, view_linear;

    private TextView hifi_count_txt, compliment_count_txt, viewer_count_txt;

    private Animation animLeftToRight, animRightToLeft;

    /**
     * flagLeftMove and flagRightMove always hold opposite values and record which list animation
     * ran last; they start in the state that anim2 leaves. isLive becomes true only in
     * onPlayStarted. is_mute mirrors the mic icon.
     */
    private boolean flagLeftMove = true, flagRightMove = false, isLive = false, is_mute = false;

    /**
     * True after the user scrolls the comment list up, so new comments raise the banner instead of
     * moving the list; scrolling down clears it.
     */
    private boolean is_scrollup = false;

    private SharedPreferences prefs;

    /**
     * Set before every deliberate disconnect so that onDisconnect can tell a user or end-of-stream
     * close from a dropped connection. StartSocket clears it again.
     */
    private boolean is_socket_disconnected = false;

    /**
     * Once true, the socket and Firebase handlers ignore all further data. It is set only when the
     * socket is closed on purpose while play never started.
     */
    private boolean cleardata = false;

    /**
     * Set when the stream ends on its own. A later onDisconnected then neither logs a second leave
     * event nor finishes before the two-second end banner has shown.
     */
    private boolean is_autofinish = false;

    /**
     * Set in StartSocket; the query stays registered with childEventListener for the rest of the
     * activity.
     */
    DatabaseReference rootRef, roomRef;

    Query myTopPostsQuery;

    FirebaseAuth mAuth;

    private LinearLayout linearLiveStreamFinish;

    private TextView live_finish_txt;

    /**
     * hifi_count mirrors the room's high-five total and complicount counts the distinct comments
     * listed. new_comp counts comments that arrived while the list was moved by anim1 or scrolled
     * up, and the banner shows that number.
     */
    private int hifi_count = 0, complicount = 0, new_comp = 0;

    private ImageView imageCloseStream;

    private String image;

    /**
     * Replaced with a new dialog on each tap of a counter area.
     */
    StreamDialog streamdialog;

    private MixPanelEvents events;

    private String user_name;

    String streamid;

    /**
     * Shows the stream's running time. Its base is aligned once from stream_time, it is stopped
     * when the stream ends, and comment times are measured from that base.
     */
    Chronometer chronometer;

    /**
     * isoncreate is true only between onCreate and the first onPause, so the first onResume does
     * not start the stream a second time. is_timeadded lets the chronometer be aligned only once
     * per activity.
     */
    boolean isoncreate = false, is_timeadded = false;

    MintShowRequestHandler requestHandler;

    MintShowResponseHandler responseHandler;

    /**
     * Created once in onCreate and reused across every connect and disconnect. It stays null if
     * the URI cannot be parsed, and the close dialog handler checks for that.
     */
    Socket socket;

    /**
     * Guards the close button set up in StartSocket so that repeated taps stop the stream and
     * finish only once.
     */
    boolean is_closeClicked = false;

    /**
     * Order matters here. The window feature is requested before setContentView, the views exist
     * before Onclick and Listeners wire them, and the socket object exists before Start can
     * trigger the play and socket chain. With no network the activity finishes right away and no
     * WebRTC client is created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.e("view", "onCreate");

        isoncreate = true;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Full screen, kept awake, shown over the lock screen and turning the display on, so a
        // stream opened while the device is locked is visible at once.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        setContentView(R.layout.player_view);

        ComanMethods.statusBarUpdate(getWindow(), this);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        events = new MixPanelEvents(this);
        events.ViewScreen("PlayerView", "Livestream");

        animRightToLeft = AnimationUtils.loadAnimation(this, R.anim.anim1);

        animLeftToRight = AnimationUtils.loadAnimation(this, R.anim.anim2);

        responseHandler = this;

        requestHandler = new MintShowRequestHandler();

        try {
            socket = IO.socket("http://socket.example");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        Initialize();

        Onclick();

        Listeners();

        if (ComanMethods.isNetworkOnline1(this)) {
            Start();
        } else {
            Toast.makeText(this, "Please check your network connection!", Toast.LENGTH_SHORT).show();
            finish();
        }

        // The shared close dialog's yes button marks the disconnect as deliberate before closing
        // the socket, so onDisconnect does not reconnect. The video is stopped by onPause as the
        // activity finishes.
        ActivityCloseAlert.getInstance().createDialog(PlayerView.this);
        ActivityCloseAlert.getInstance().yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_socket_disconnected = true;

                if (socket != null)
                    socket.disconnect();

                finish();
            }
        });
    }

    /**
     * Binds every view and attaches the comment adapter to the list that the Firebase listener
     * fills. It also hides the end banner and the new-comment banner until they are needed.
     */
    private void Initialize() {

        isLive = false;

        streamcmtbeanarraylist = new ArrayList<>();

        child_main_rela = (RelativeLayout) findViewById(R.id.child_main_rela);

        user_img = (SimpleDraweeView) findViewById(R.id.user_img);
        username = (TextView) findViewById(R.id.username);

        live_txt = (TextView) findViewById(R.id.live_txt);
        chronometer = (Chronometer) findViewById(R.id.chronometer);

        ic_mic = (ImageView) findViewById(R.id.ic_mic);
        close_img = (ImageView) findViewById(R.id.close_img);

        livecmt_list = (ListView) findViewById(R.id.livecmt_list);

        new_comp_linear = (LinearLayout) findViewById(R.id.new_comp_linear);
        new_comp_txt = (TextView) findViewById(R.id.new_comp_txt);

        cmt_edtxt_rela = (RelativeLayout) findViewById(R.id.cmt_edtxt_rela);
        hifi_img_view = (RelativeLayout) findViewById(R.id.hifi_img_view);

        hifi_img = (ImageView) findViewById(R.id.hifi_img);
        multiAutoCompleteTextView = (EditText) findViewById(R.id.comment_edit);
        add_comment = (ImageView) findViewById(R.id.add_comment);

        hifi_linear = (LinearLayout) findViewById(R.id.hifi_linear);
        hifi_count_txt = (TextView) findViewById(R.id.hifi_count_txt);

        cmt_linear = (LinearLayout) findViewById(R.id.cmt_linear);
        compliment_count_txt = (TextView) findViewById(R.id.compliment_count_txt);

        view_linear = (LinearLayout) findViewById(R.id.view_linear);
        viewer_count_txt = (TextView) findViewById(R.id.viewer_count_txt);

        linearLiveStreamFinish = (LinearLayout) findViewById(R.id.linearLiveStreamFinish);
        live_finish_txt = (TextView) findViewById(R.id.live_finish_txt);

        imageCloseStream = (ImageView) findViewById(R.id.imageCloseStream);
        linearLiveStreamFinish.setVisibility(View.GONE);

        // The adapter holds the same list instance that the Firebase listener appends to and the
        // teardown paths clear, so each change is followed by notifyDataSetChanged.
        streamcmtadapter = new StreamCmtAdapter(PlayerView.this, streamcmtbeanarraylist, "viewer");
        livecmt_list.setAdapter(streamcmtadapter);

        child_main_rela.setVisibility(View.VISIBLE);

        new_comp_linear.setVisibility(View.GONE);

        // Returning false still lets the EditText handle the touch itself after focus and the
        // keyboard are requested.
        multiAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                multiAutoCompleteTextView.requestFocus();
                showKeyboard(multiAutoCompleteTextView);
                return false;
            }
        });

        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            public void onChronometerTick(Chronometer cArg) {
                chronometer = cArg;
            }
        });


    }

    /**
     * Asks for the soft keyboard with SHOW_IMPLICIT; any failure from the system service is
     * printed and ignored.
     */
    public void showKeyboard(View editText) {
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity's onClick switch handles these views. close_img has no case there, so it does
     * nothing until StartSocket gives it its own listener.
     */
    private void Onclick() {
        close_img.setOnClickListener(PlayerView.this);
        ic_mic.setOnClickListener(PlayerView.this);
        hifi_img.setOnClickListener(PlayerView.this);
        add_comment.setOnClickListener(PlayerView.this);
        new_comp_linear.setOnClickListener(PlayerView.this);
        hifi_linear.setOnClickListener(PlayerView.this);
        cmt_linear.setOnClickListener(PlayerView.this);
        view_linear.setOnClickListener(PlayerView.this);
        imageCloseStream.setOnClickListener(PlayerView.this);
    }

    /**
     * Wires release handling on the overlay and on the comment list, plus scroll tracking that
     * controls auto-scroll and the new-comment banner.
     */
    private void Listeners() {
        child_main_rela.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        // Only the release point counts. An x above 800 runs anim1 once while
                        // flagLeftMove holds, an x below 800 runs anim2 once while flagRightMove
                        // holds, and exactly 800 does nothing. The flags stop the same animation
                        // from replaying on every release.
                        float currentXX = event.getX();
                        Log.e("currentXX", "--->>" + currentXX);

                        // A release on the right side slides the comments out, on the left side back in
                        if (currentXX > 800) {
                            if (flagLeftMove) {
                                flagRightMove = true;
                                flagLeftMove = false;
                                anim1(PlayerView.this);
                            }
                        } else if (currentXX < 800) {
                            if (flagRightMove) {
                                flagRightMove = false;
                                flagLeftMove = true;
                                anim2(PlayerView.this);
                            }
                        }

                        break;
                }
                // Returning true skips the view's own touch handling during dispatch, so the event
                // is passed to onTouchEvent by hand first.
                v.onTouchEvent(event);
                return true;
            }
        });

        // Uses the same release rule as the overlay, so a release over the list also moves it. The
        // list's own scrolling still runs through onTouchEvent below.
        livecmt_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Disallow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(true);

                        break;
                    case MotionEvent.ACTION_UP:
                        // Allow the parent to intercept touch events.
                        v.getParent().requestDisallowInterceptTouchEvent(false);

                        float currentXX = event.getX();
                        Log.e("currentXX", "--->>" + currentXX);

                        if (currentXX > 800) {
                            if (flagLeftMove) {
                                flagRightMove = true;
                                flagLeftMove = false;
                                anim1(PlayerView.this);
                            }
                        } else if (currentXX < 800) {
                            if (flagRightMove) {
                                flagRightMove = false;
                                flagLeftMove = true;
                                anim2(PlayerView.this);
                            }
                        }

                        break;
                }
                v.onTouchEvent(event);
                return true;
            }
        });

        // Compares the first visible row with its value on the previous call. A larger index means
        // scrolling down, a smaller one means scrolling up, and an equal index changes nothing.
        livecmt_list.setOnScrollListener(new AbsListView.OnScrollListener() {

            private int mLastFirstVisibleItem;

            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    Log.e("SCROLLING DOWN", "TRUE");
                    // ALWAYS_SCROLL makes the list follow new rows as the adapter changes. The
                    // banner is dismissed here only while flagRightMove is false, because under
                    // that flag the Firebase listener keeps counting.
                    livecmt_list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    is_scrollup = false;
                    if (!flagRightMove) {
                        new_comp = 0;
                        new_comp_linear.setVisibility(View.GONE);
                    }

                }
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    Log.e("SCROLLING UP", "TRUE");
                    // NORMAL stops the list from jumping to new rows while older ones are being
                    // read.
                    livecmt_list.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
                    is_scrollup = true;
                }
                mLastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Starts the animation loaded from R.anim.anim1 on a hardware layer. Callers flip flagLeftMove
     * and flagRightMove before calling it.
     */
    private void anim1(final Context context) {
        livecmt_list.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        livecmt_list.startAnimation(animRightToLeft);
    }

    /**
     * Starts the animation loaded from R.anim.anim2 on a hardware layer; callers set flagLeftMove
     * back to true first.
     */
    private void anim2(final Context context) {
        livecmt_list.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        livecmt_list.startAnimation(animLeftToRight);
    }

    /**
     * Reads the stream id, room id, name and image from the launching intent and starts playback.
     * Without a streamid extra nothing plays, and the socket chain never starts because it depends
     * on onPlayStarted.
     */
    private void Start() {
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("streamid")) {

                streamid = getIntent().getStringExtra("streamid");

                room_id = getIntent().getStringExtra("roomid");

                user_name = getIntent().getStringExtra("username");

                image = getIntent().getStringExtra("image");

                CommanFun.imageLoader(image, image, user_img);

                username.setText(user_name);

                startStream();
            }
        }
    }

    /**
     * The apprtc extras go into the activity's own intent because init receives that intent, so
     * they must be set before init. Renderers and camera choice are set before init as well.
     * startStream then plays streamid in play mode, and the Joined event is logged.
     */
    private void startStream() {
        getIntent().putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true);
        getIntent().putExtra("org.appspot.apprtc.VIDEO_FPS", 30);
        getIntent().putExtra("org.appspot.apprtc.VIDEO_BITRATE", 2000);
        getIntent().putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true);

        webRTCClient = new WebRTCClient(this, this);

        SurfaceViewRenderer cameraViewRenderer = (SurfaceViewRenderer) findViewById(R.id.camera_view_renderer);
        SurfaceViewRenderer pipViewRenderer = (SurfaceViewRenderer) findViewById(R.id.pip_view_renderer);

        webRTCClient.setVideoRenderers(pipViewRenderer, cameraViewRenderer);

        webRTCClient.setOpenFrontCamera(true);

        webRTCClient.init("wss://media.example/WebRTCAppEE/websocket", streamid, "play", "tokenId", getIntent());

        webRTCClient.startStream();

        events.StreamStatus(streamid, room_id, "Viewer", "Joined", "", "");

    }

    /**
     * The fromHeader tag passed here is what response later matches to route the reply to
     * getFireAuthResponse.
     */
    private void getFirebaseAuthAPi() {
        Log.e("auth_api_started", "-->https://api.example/auth/complimint-token");

        requestHandler.getRequestWithHeader("https://api.example/auth/complimint-token", "firebaseauth", PlayerView.this, responseHandler, 0);
    }

    /**
     * Expects a JSON body with a token field. A parse failure or a missing field is caught and
     * printed, leaving video running with no socket or comments. StartSocket runs only inside the
     * successful sign-in callback.
     */
    private void getFireAuthResponse(String response) {
        Log.e("api_end", "-->" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String tokenId = jsonObject.getString("token");
            mAuth = FirebaseAuth.getInstance();

            mAuth.signInWithCustomToken(tokenId)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Signed in, so the socket room can be joined
                                Log.e("auth_success", "--->>" + task.toString());
                                StartSocket();
                            } else {
                                // Sign-in failed; only logged
                                Log.e("auth_failed", "--->>" + task.toString());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the chat room and subscribes to both feeds: socket messages for viewers and high
     * fives, and Firebase for comments. The join payload carries the user's id, name and image
     * from preferences, or empty strings when these are absent.
     */
    private void StartSocket() {

        is_socket_disconnected = false;

        // connect() starts the connection, and the check below reports the state only at that
        // moment.
        socket.connect();

        if (socket.connected())
            Log.e("Socket ", "Connected");
        else
            Log.e("Socket ", "Not Connected");

        socket.on(Socket.EVENT_CONNECT, onConnect);
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.on(Socket.EVENT_RECONNECT, onReconnect);

        try {
            JSONObject object = new JSONObject();
            object.put("roomid", room_id);
            object.put("userid", prefs.getString("user_id", ""));
            object.put("username", prefs.getString("UserName", ""));
            object.put("userimage", prefs.getString("user_image", ""));
            socket.emit("joinroom", object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        socket.on("getmessage", onNewMessage);


        rootRef = FirebaseDatabase.getInstance().getReference();

        // Listens under the room's node, ordered by the cmtid path; the child listener then picks
        // out the hivefives_compliments child.
        myTopPostsQuery = rootRef.child(room_id).orderByChild("hivefives_compliments/message/cmtid");

        myTopPostsQuery.addChildEventListener(childEventListener);

        // Replaces the activity-level click listener for close_img, so closing becomes available
        // only after the socket is set up.
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_closeClicked) {
                    is_closeClicked = true;

                    is_socket_disconnected = true;

                    webRTCClient.stopStream();

                    socket.disconnect();

                    finish();
                }
            }
        });

    }

    /**
     * Dispatches taps by view id; close_img is not handled here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hifi_img:
                // Read before the flag changes, so the first tap of a session sends isFirstLike
                // yes and every later tap sends no. A highfive message arriving on getmessage is
                // what updates the count and plays the icon.
                boolean isHighfived = is_user_highfived.equalsIgnoreCase("1");

                try {
                    JSONObject object = new JSONObject();
                    object.put("type", "highfive");
                    object.put("userid", prefs.getString("user_id", ""));
                    object.put("username", prefs.getString("UserName", ""));
                    object.put("userimage", prefs.getString("user_image", ""));
                    object.put("roomid", room_id);
                    if (!isHighfived) {
                        object.put("isFirstLike", "yes");
                        is_user_highfived = "1";
                    } else {
                        object.put("isFirstLike", "no");
                    }
                    socket.emit("message", object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The flip animation and the highlighted background mark only the first high five.
                if (!isHighfived) {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(hifi_img, "RotationY", 0f, 360f);
                    animator.setDuration(500);
                    animator.start();

                    hifi_img_view.setBackground(getResources().getDrawable(R.drawable.circle_notification_bg));
                }

                break;

            case R.id.ic_mic:
                // MuteUnmute receives the state from before the toggle: false on the mute branch
                // and true on the unmute branch, which calls enableAudio first.
                if (!is_mute) {
                    webRTCClient.MuteUnmute(is_mute);

                    is_mute = true;

                    ic_mic.setImageDrawable(getResources().getDrawable(R.drawable.live_mute));

                } else {
                    webRTCClient.enableAudio();

                    webRTCClient.MuteUnmute(is_mute);

                    is_mute = false;

                    ic_mic.setImageDrawable(getResources().getDrawable(R.drawable.live_unmute));

                }

                break;

            case R.id.new_comp_linear:
                // Jumps to the newest comment and clears the banner count. If anim1 had moved the
                // list, anim2 brings it back.
                livecmt_list.setSelection(streamcmtadapter.getCount() - 1);

                new_comp_linear.setVisibility(View.GONE);

                new_comp = 0;

                if (flagRightMove) {
                    flagRightMove = false;
                    flagLeftMove = true;
                    anim2(PlayerView.this);
                }

                break;

            case R.id.add_comment:
                // Guests get the access dialog instead. A member's text is trimmed, Java-escaped
                // so that quotes, backslashes and line breaks travel as escape sequences, and
                // rejected with a toast when empty.
                if (!SharedPreferencesData.getUserMembType(PlayerView.this).equalsIgnoreCase("guest")) {
                    String _message = multiAutoCompleteTextView.getText().toString().trim();

                    _message = StringEscapeUtils.escapeJava(_message);

                    multiAutoCompleteTextView.getText().clear();

                    if (_message.length() > 0) {
                        // The id is the user id followed by a fourteen-digit timestamp that
                        // changes once per second. comparelist drops a later comment with the same
                        // id, so if one user sends twice within a second, only the first is
                        // listed.
                        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
                        String cmt_id = prefs.getString("user_id", "") + timeStamp;

                        // Milliseconds shown on the chronometer, which stream_time aligned to the
                        // stream's running time, sent as a string in commentTime.
                        long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();

                        try {
                            JSONObject object = new JSONObject();
                            object.put("type", "complimints");
                            object.put("userid", prefs.getString("user_id", ""));
                            object.put("username", prefs.getString("UserName", ""));
                            object.put("userimage", prefs.getString("user_image", ""));
                            object.put("roomid", room_id);
                            object.put("cmtid", cmt_id + "");
                            object.put("message", _message + "");
                            object.put("commentTime", elapsedMillis + "");

                            multiAutoCompleteTextView.getText().clear();

                            socket.emit("message", object.toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        AppCommon.hide_keyboard(PlayerView.this);

                    } else {
                        Toast.makeText(PlayerView.this, "Please type a comment...", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    new GuestAccessDialog(PlayerView.this, ComanMethods.guest);
                }
                break;

            // All three counter areas open the same dialog, which picks its content by the title
            // string.
            case R.id.hifi_linear:
                streamdialog = new StreamDialog(PlayerView.this);
                streamdialog.StreamDialogPopup();
                streamdialog.Show("High Fives", "viewer", room_id);
                break;

            case R.id.cmt_linear:
                streamdialog = new StreamDialog(PlayerView.this);
                streamdialog.StreamDialogPopup();
                streamdialog.Show("Comments", "viewer", room_id);
                break;

            case R.id.view_linear:
                streamdialog = new StreamDialog(PlayerView.this);
                streamdialog.StreamDialogPopup();
                streamdialog.Show("Viewers", "viewer", room_id);
                break;
            // Logs the leave event and finishes; onPause then stops the video and closes the
            // socket.
            case R.id.imageCloseStream:
                events.StreamStatus(streamid, room_id, "Viewer", "UnJoined", "UserBack", "");
                finish();
                break;
        }
    }

    /**
     * Socket callbacks arrive off the main thread, so all handling is posted to the UI thread. Any
     * JSON error is caught and drops the rest of that message.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    JSONObject data;
                    try {
                        data = (JSONObject) args[0];

                        Log.e("socket_output", "---->>" + data.toString());

                        // Once cleardata is set, every incoming message is ignored.
                        if (!cleardata) {

                            String type = data.getString("type");
                            if (type.equalsIgnoreCase("visitors")) {
                                int count = data.getInt("count");

                                viewer_count_txt.setText(count + "");

                                String isRoomEnter = data.getString("isRoomEnter");
                                if (isRoomEnter.equalsIgnoreCase("yes")) {
                                    // The server's high-five total is applied only on a room-enter
                                    // message and only while the local count is still zero. For
                                    // example, highfivecount "12" sets 12, while an empty string
                                    // leaves the count alone.
                                    if (hifi_count == 0) {
                                        if (!data.getString("highfivecount").isEmpty()) {
                                            hifi_count = Integer.parseInt(data.getString("highfivecount"));
                                            hifi_count_txt.setText("" + hifi_count);
                                        }
                                    }
                                } else if (isRoomEnter.equalsIgnoreCase("no")) {

                                }

                                // Only the visitors message about this user restores the high-five
                                // flag, so after a rejoin the next tap still sends isFirstLike no.
                                if (prefs.getString("user_id", "").equalsIgnoreCase(data.getString("userid"))) {
                                    is_user_highfived = data.getString("is_user_highfived");
                                    if (is_user_highfived.equalsIgnoreCase("1")) {
                                        hifi_img_view.setBackground(getResources().getDrawable(R.drawable.circle_notification_bg));
                                    }
                                }

                                // The flag is set before parsing, even when stream_time is absent,
                                // so alignment is tried once. A value without a colon throws into
                                // the catch. Example: "03:25" gives 3*60000 + 25*1000 = 205000 ms,
                                // the base moves 205000 ms into the past, and the display starts
                                // at 03:25.
                                if (!is_timeadded) {
                                    is_timeadded = true;

                                    if (data.has("stream_time")) {
                                        // "mm:ss" of the running stream, used to align the chronometer
                                        String times = data.getString("stream_time");

                                        String[] split = times.split(":");

                                        int minute = Integer.parseInt(split[0]);
                                        int second = Integer.parseInt(split[1]);
                                        long total = minute * 60000 + second * 1000;

                                        chronometer.setBase(SystemClock.elapsedRealtime() - total);

                                        chronometer.start();
                                    }
                                }
                            } else if (type.equalsIgnoreCase("highfive")) {
                                // Only a first like raises the count; every highfive message,
                                // first or not, launches one flying icon.
                                String isFirstLike = data.getString("isFirstLike");
                                if (isFirstLike.equalsIgnoreCase("yes")) {
                                    hifi_count = hifi_count + 1;

                                    hifi_count_txt.setText("" + hifi_count);

                                }

                                startanim();
                            } else if (type.equalsIgnoreCase("endlive")) {

                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }
    };

    /**
     * Connection state is only logged here; joining happens in StartSocket and onDisconnect.
     */
    Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("chat", "connected");
        }
    };

    Emitter.Listener onReconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("chat", "onReconnect");
        }
    };

    /**
     * Runs on the socket thread. A disconnect not flagged as deliberate reconnects and re-sends
     * joinroom, and getmessage is removed then added so that one instance of the handler stays
     * registered. A deliberate disconnect clears the UI only if play never started, since isLive
     * becomes true only in onPlayStarted.
     */
    Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("chat", "onDisconnect");


            if (!is_socket_disconnected) {
                // Unexpected disconnect: reconnect and rejoin the room
                socket.connect();

                try {
                    JSONObject object = new JSONObject();
                    object.put("roomid", room_id);
                    object.put("userid", prefs.getString("user_id", ""));
                    object.put("username", prefs.getString("UserName", ""));
                    object.put("userimage", prefs.getString("user_image", ""));
                    socket.emit("joinroom", object.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                socket.off("getmessage", onNewMessage);
                socket.on("getmessage", onNewMessage);


            } else {

                if (!isLive) {
                    // Set first so the message and Firebase handlers stop adding data while the
                    // counters are reset.
                    cleardata = true;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            viewer_count_txt.setText("0");

                            view_linear.setEnabled(false);
                            hifi_linear.setEnabled(false);
                            cmt_linear.setEnabled(false);

                            hifi_count_txt.setText("0");

                            compliment_count_txt.setText("0");
                        }
                    });

                    streamcmtbeanarraylist.clear();
                    streamcmtadapter.notifyDataSetChanged();
                }
            }
        }
    };

    /**
     * Logs the first argument for both connect errors and connect timeouts.
     */
    Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("chat", args[0].toString());
        }
    };

    /**
     * Firebase delivers the existing children of the room node first and new ones afterwards. Each
     * call rescans the whole hivefives_compliments child, and comparelist skips ids already
     * listed, so only new comments are added and counted.
     */
    ChildEventListener childEventListener = new ChildEventListener() {

        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            if (dataSnapshot.getKey().equalsIgnoreCase("hivefives_compliments")) {
                for (DataSnapshot dataSnapshot_message : dataSnapshot.getChildren()) {
                    if (!cleardata) {
                        // Only entries whose actionType is complimints become rows; their message
                        // child supplies the user id, name, image, text and cmtid.
                        String actionType = dataSnapshot_message.child("actionType").getValue().toString();

                        if (actionType.equalsIgnoreCase("complimints")) {
                            StreamCmtBeanList bean = new StreamCmtBeanList(dataSnapshot_message.child("message").child("userid").getValue().toString(),
                                    dataSnapshot_message.child("message").child("username").getValue().toString(),
                                    dataSnapshot_message.child("message").child("userimage").getValue().toString(),
                                    dataSnapshot_message.child("message").child("message").getValue().toString(),
                                    dataSnapshot_message.child("message").child("cmtid").getValue().toString());

                            boolean comp = comparelist(dataSnapshot_message.child("message").child("cmtid").getValue().toString());
                            if (!comp) {
                                complicount++;

                                compliment_count_txt.setText("" + complicount);

                                streamcmtbeanarraylist.add(bean);

                                // While flagRightMove or is_scrollup holds, each new comment
                                // raises the banner; for example, three arrivals read "3 New
                                // Comments". Otherwise transcript mode brings the row into view.
                                if (flagRightMove) {
                                    new_comp++;

                                    new_comp_linear.setVisibility(View.VISIBLE);

                                    if (new_comp == 1) {
                                        new_comp_txt.setText(new_comp + " New Comment");
                                    } else if (new_comp > 1) {
                                        new_comp_txt.setText(new_comp + " New Comments");
                                    }
                                } else if (is_scrollup) {
                                    new_comp++;

                                    new_comp_linear.setVisibility(View.VISIBLE);

                                    if (new_comp == 1) {
                                        new_comp_txt.setText(new_comp + " New Comment");
                                    } else if (new_comp > 1) {
                                        new_comp_txt.setText(new_comp + " New Comments");
                                    }
                                }
                            }
                            // Refreshes the list even when the id was a duplicate.
                            streamcmtadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            // Same handling as onChildAdded. When more messages are written under an existing
            // hivefives_compliments node this callback fires, and earlier comments are skipped by
            // id.
            if (dataSnapshot.getKey().equalsIgnoreCase("hivefives_compliments")) {
                for (DataSnapshot dataSnapshot_message : dataSnapshot.getChildren()) {
                    if (!cleardata) {
                        String actionType = dataSnapshot_message.child("actionType").getValue().toString();

                        if (actionType.equalsIgnoreCase("complimints")) {
                            StreamCmtBeanList bean = new StreamCmtBeanList(dataSnapshot_message.child("message").child("userid").getValue().toString(),
                                    dataSnapshot_message.child("message").child("username").getValue().toString(),
                                    dataSnapshot_message.child("message").child("userimage").getValue().toString(),
                                    dataSnapshot_message.child("message").child("message").getValue().toString(),
                                    dataSnapshot_message.child("message").child("cmtid").getValue().toString());

                            boolean comp = comparelist(dataSnapshot_message.child("message").child("cmtid").getValue().toString());
                            if (!comp) {
                                complicount++;

                                compliment_count_txt.setText("" + complicount);

                                streamcmtbeanarraylist.add(bean);

                                if (flagRightMove) {
                                    new_comp++;

                                    new_comp_linear.setVisibility(View.VISIBLE);

                                    if (new_comp == 1) {
                                        new_comp_txt.setText(new_comp + " New Comment");
                                    } else if (new_comp > 1) {
                                        new_comp_txt.setText(new_comp + " New Comments");
                                    }
                                } else if (is_scrollup) {
                                    new_comp++;

                                    new_comp_linear.setVisibility(View.VISIBLE);

                                    if (new_comp == 1) {
                                        new_comp_txt.setText(new_comp + " New Comment");
                                    } else if (new_comp > 1) {
                                        new_comp_txt.setText(new_comp + " New Comments");
                                    }
                                }
                            }
                            streamcmtadapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // Removals and moves are only logged, and listed comments stay.
        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
            Log.e("Firebase_three--->", "" + dataSnapshot.getKey());
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String s) {
            Log.e("Firebase_four--->", "" + dataSnapshot.getKey());
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
        }
    };

    /**
     * Scans every stored row without stopping early and returns true if any stored cmt_id exactly
     * equals the given one, with case counting. For example, stored ids a1 and a2 with query a2
     * give true.
     */
    private boolean comparelist(String cmt_id) {
        boolean flag = false;

        for (int i = 0; i < streamcmtbeanarraylist.size(); i++) {
            String stored_id = streamcmtbeanarraylist.get(i).getCmt_id();
            if (stored_id.equals(cmt_id)) {
                flag = true;
            }
        }

        return flag;
    }

    /**
     * Plays one high-five icon for each incoming highfive message.
     */
    public void startanim() {
        flyEmoji(R.drawable.high_five_click);
    }

    /**
     * One icon at half scale rises from the bottom edge to the top inside the animation_holder
     * view; the listener callbacks are empty.
     */
    public void flyEmoji(int image) {
        ZeroGravityAnimation zeroGravityAnimation = new ZeroGravityAnimation();
        zeroGravityAnimation.setCount(1);
        zeroGravityAnimation.setScalingFactor(0.5f);
        zeroGravityAnimation.setOriginationDirection(Direction.BOTTOM);
        zeroGravityAnimation.setDestinationDirection(Direction.TOP);
        zeroGravityAnimation.setImage(image);

        zeroGravityAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        zeroGravityAnimation.play(PlayerView.this, (ViewGroup) findViewById(R.id.animation_holder));
    }

    /**
     * Losing the WebRTC connection finishes the activity with a Disconnected leave event. This is
     * skipped when the stream already ended through onPlayFinished or noStreamExistsToPlay, which
     * finish on their own after the end banner.
     */
    @Override
    public void onDisconnected() {
        Log.e("player", "onDisconnected");

        if (!is_autofinish) {
            events.StreamStatus(streamid, room_id, "Viewer", "UnJoined", "Disconnected", "");

            finish();
        }
    }

    @Override
    public void onPublishFinished() {
        Log.e("player", "onPublishFinished");
    }

    /**
     * End of the stream. It sets is_autofinish and marks the socket close as deliberate, so
     * neither onDisconnected nor onDisconnect reacts. It then stops the clock, shows the end
     * banner, disables high-fiving and commenting, and finishes after 2000 ms. The counters reset
     * only if play never started.
     */
    @Override
    public void onPlayFinished() {
        Log.e("player", "onPlayFinished");

        if (chronometer != null) {

            events.StreamStatus(streamid, room_id, "Viewer", "UnJoined", "User", "");

            is_autofinish = true;

            chronometer.stop();

            is_socket_disconnected = true;

            socket.disconnect();

            linearLiveStreamFinish.setVisibility(View.VISIBLE);
            live_finish_txt.setText("The live streaming has ended");

            hifi_img.setEnabled(false);
            multiAutoCompleteTextView.setEnabled(false);
            add_comment.setEnabled(false);

            if (!isLive) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewer_count_txt.setText("0");

                        view_linear.setEnabled(false);
                        hifi_linear.setEnabled(false);
                        cmt_linear.setEnabled(false);

                        hifi_count_txt.setText("0");

                        compliment_count_txt.setText("0");
                    }
                });

                streamcmtbeanarraylist.clear();
                streamcmtadapter.notifyDataSetChanged();
            }

            // Delays finish by 2000 ms so the end message stays on screen briefly.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    @Override
    public void onPublishStarted() {
        Log.e("player", "onPublishStarted");
    }

    /**
     * Play starting is what triggers the token request, the Firebase sign-in and the socket join,
     * so this chain runs again after each restart from onResume.
     */
    @Override
    public void onPlayStarted() {
        Log.e("player", "onPlayStarted");

        if (chronometer != null) {

            isLive = true;

            getFirebaseAuthAPi();
        }
    }

    /**
     * Same teardown as onPlayFinished, used when the requested stream id has no stream to play,
     * except that no leave event is logged.
     */
    @Override
    public void noStreamExistsToPlay() {
        Log.e("player", "noStreamExistsToPlay");

        if (chronometer != null) {
            is_autofinish = true;

            chronometer.stop();

            is_socket_disconnected = true;

            socket.disconnect();

            linearLiveStreamFinish.setVisibility(View.VISIBLE);
            live_finish_txt.setText("The live streaming has ended");

            hifi_img.setEnabled(false);
            multiAutoCompleteTextView.setEnabled(false);
            add_comment.setEnabled(false);

            if (!isLive) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        viewer_count_txt.setText("0");

                        view_linear.setEnabled(false);
                        hifi_linear.setEnabled(false);
                        cmt_linear.setEnabled(false);

                        hifi_count_txt.setText("0");

                        compliment_count_txt.setText("0");
                    }
                });

                streamcmtbeanarraylist.clear();
                streamcmtadapter.notifyDataSetChanged();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * This and the WebRTC callbacks below only log; they change no state.
     */
    @Override
    public void onError(String description) {
        Log.e("player", "onError");
    }

    @Override
    public void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code) {
        Log.e("player", "onSignalChannelClosed");
    }

    @Override
    public void onIceConnected() {
        Log.e("player", "onIceConnected");
    }

    @Override
    public void onIceDisconnected() {
        Log.e("player", "onIceDisconnected");
    }

    @Override
    public void onTrackList(String[] tracks) {
        Log.e("player", "onTrackList");
    }

    @Override
    public void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate) {
        Log.e("player", "onBitrateMeasurement");
    }

    /**
     * super finishes the activity first. The socket close is flagged as deliberate so that
     * onDisconnect does not reconnect.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        is_socket_disconnected = true;
        socket.disconnect();
        webRTCClient.stopStream();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("view", "onDestroy");
    }

    /**
     * Every pause tears the session down. The flag keeps onDisconnect from reconnecting, and
     * setting isoncreate to false makes the next onResume call Start for a new client and a fresh
     * join.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("view", "onPause");

        isoncreate = false;

        is_socket_disconnected = true;
        socket.disconnect();
        webRTCClient.stopStream();
    }

    /**
     * On return after a pause the stream is restarted, and both the client and the mic icon are
     * put in the muted state, so the next mic tap takes the unmute branch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("view", "onResume");

        if (!isoncreate) {
            Start();

            webRTCClient.MuteUnmute(false);

            is_mute = true;

            ic_mic.setImageDrawable(getResources().getDrawable(R.drawable.live_mute));
        }
    }

    /**
     * Handles only the firebaseauth reply; the status code and any other tag are ignored.
     */
    @Override
    public void response(String json, String fromHeader, int statusCode) {
        if (fromHeader.equalsIgnoreCase("firebaseauth")) {
            getFireAuthResponse(json);
        }
    }
}
