/*
 * Runs the presenter side of a live video stream, from camera preview through publishing to an end
 * summary. Start builds a WebRTC client in publish mode and a Socket.IO connection. The start
 * button then sends a backend request, using any '*' showroom tag typed in the description and
 * chosen from a search dropdown. Its room and stream ids feed a Firebase custom-token sign-in and
 * then StartLive. StartLive publishes the stream, joins the socket room for viewer counts and high
 * fives, and listens to the room's Firebase node for comments. Flags such as isoncreate,
 * is_stop_apicall, is_start_clicked, is_stream_started and is_done are shared by UI clicks, the
 * request thread and library callbacks, and decide whether a late result goes live, falls back to
 * the pre-live screen or is ignored.
 */
package com.brimeria.livestream.main;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import at.grabner.circleprogress.CircleProgressView;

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
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.adapters.ShowroomSuggestAdapter;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.livestream.StreamDialog;
import com.brimeria.livestream.adapter.StreamCmtAdapter;
import com.brimeria.livestream.live_anim.Direction;
import com.brimeria.livestream.live_anim.ZeroGravityAnimation;
import com.brimeria.livestream.modal.StreamCmtBeanList;
import com.brimeria.livestream.modal.StreamVisitHifiList;
import com.brimeria.livestream.utils.ActivityCloseAlert;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import de.tavendo.autobahn.WebSocket;

import io.antmedia.webrtcandroidframework.IWebRTCListener;
import io.antmedia.webrtcandroidframework.WebRTCClient;
import io.antmedia.webrtcandroidframework.apprtc.CallActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.SurfaceViewRenderer;

/**
 * The activity is its own WebRTC listener, click handler and MintShowRequestHandler response
 * target, so library events, button taps and backend replies all land on this one object and share
 * its fields.
 */
public class PresenterView extends AppCompatActivity implements IWebRTCListener, View.OnClickListener, MintShowResponseHandler {
    private ImageView ic_switch_camera, ic_comment, stream_live_white;
    private RelativeLayout main_rela, child_main_rela, top_rela, post_desc_rela, cmt_edtxt_rela, live_close_rela, ending_live_rela, start_done_linear, progress_lays, finish_post_save_rela;
    private ImageView close_img, add_comment, view_eye_icon, live_close_img, end_live_tick;
    private EditText multiAutoCompleteTextView;
    private LinearLayout live_status_linear, view_count_linear;
    private TextView live_txt, view_count_txt, you_live_txt, compliMintAnimTxt;
    private LinearLayout new_comp_linear, del_linear, downl_linear;
    private MultiAutoCompleteTextView desc_edit;
    Chronometer chronometer;
    /**
     * Milliseconds since the chronometer base, refreshed on each tick; the end summary turns it
     * into minutes and seconds.
     */
    long elapsed_time;
    private ListView livecmt_list;
    private TextView new_comp_txt, download_Perc_txt, save_ph_txt, end_live_txt, end_cancel_txt, live_total_time_txt, post_txt_btn;
    private TextView done_txt_btn, start_done_txt;
    private ArrayList<StreamCmtBeanList> streamcmtbeanarraylist;
    private StreamCmtAdapter streamcmtadapter;
    private Runnable end_live_runnable;
    /**
     * Both ids are overwritten by a successful start response. stream_id names the published
     * stream, the downloaded file and its path. room_id keys the socket room, the Firebase node
     * and the end, delete, viewer and upload requests.
     */
    private String room_id = "=", stream_id = "";
    private WebRTCClient webRTCClient;
    private ArrayList<StreamVisitHifiList> streamvisitarrayList;
    private RelativeLayout start_rela_btn;
    /**
     * handler posts the delayed switch to the summary screen; end_live_handler holds the
     * ten-second end countdown so the cancel button can remove it.
     */
    private Handler handler, end_live_handler;
    /**
     * visitorCount follows the latest socket count, and finalvisitorCount freezes it when the
     * stream ends, for the summary text. new_comp counts comments that arrive while the list is
     * slid aside or scrolled back. streamCount only feeds the preview stream id in Start.
     */
    private int streamCount = 0, visitorCount = 0, hifi_count = 0, complicount = 0, new_comp = 0, finalvisitorCount = 0;
    Socket socket;
    DatabaseReference rootRef, roomRef;
    /**
     * flagLeftMove and flagRightMove are always set as opposites and record whether the comment
     * list is in place (left) or slid out (right). is_scrollup is true after the user scrolls back
     * in the list. is_socket_disconnected stops onDisconnect from reconnecting after a deliberate
     * disconnect.
     */
    private boolean flagLeftMove = true, flagRightMove = false, is_scrollup = false, is_socket_disconnected = false;
    private SharedPreferences prefs;
    /**
     * isoncreate is cleared in onPause and set again in onCreate and onResume, and decides whether
     * a late start or sign-in result goes live or falls back. is_stop_apicall marks a start the
     * user abandoned. The other flags track progress through start, publishing and ending.
     */
    private boolean isoncreate = true, is_stop_apicall = false, is_start_clicked = false, is_done = false, is_stream_started = false, is_stream_ended = false, is_back_click = false;
    StreamDialog streamdialog;
    /**
     * Trimmed description captured when start is pressed and again in StartLiveApiStream; the post
     * button passes it to the upload screen.
     */
    private String postMintMessage = "";
    FirebaseAuth mAuth;
    /**
     * The start or end HTTP call blocks, so it runs on its own thread created in
     * Start_End_ApiCall.
     */
    Runnable startEndStreamRunnable;
    private Thread startEndStreamThread;
    /**
     * Empty means a user stream; a non-empty id makes the start request a showroom stream and the
     * upload a private post.
     */
    private String showroom_id = "";
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * Built once in onCreate and reused by the description watcher each time a further '*' tag is
     * refused.
     */
    private Dialog fiveShowroomAlert;
    /**
     * Word that ends at the cursor, recomputed on every description edit and searched when it is a
     * '*' tag.
     */
    private String lastcursorSubString = "";
    private String searchedKey = "";
    /**
     * Text lengths taken before and during an edit; the watcher compares them so only additions,
     * not deletions, trigger styling and search.
     */
    private int beforTextChange = 0;
    private int afterTextChange = 0;
    /**
     * Client of the latest start or end call, kept in a field so live_close_img can cancel calls
     * tagged Start_End_ApiCall through its dispatcher.
     */
    private OkHttpClient client;
    private MixPanelEvents events;
    /**
     * Slide animations for the comment list, loaded once in onCreate and replayed by anim1 and
     * anim2.
     */
    private Animation animRightToLeft, animLeftToRight;
    private CircleProgressView endingCircleProgress;
    MarshMallowPermission marshMallowPermission;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("live", "onCreate");
        isoncreate = true;
        // Window features must be requested before setContentView adds content, otherwise Android
        // throws, so this call has to stay ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // Hide action bar
        // Full screen, and the screen is kept on, woken and shown over the lock screen while this
        // activity is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        setContentView(R.layout.presenter_view);
        ComanMethods.statusBarUpdate(getWindow(), PresenterView.this);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        events = new MixPanelEvents(this);
        events.ViewScreen("PresenterView", "Livestream");
        animRightToLeft = AnimationUtils.loadAnimation(this, R.anim.anim1);
        animLeftToRight = AnimationUtils.loadAnimation(this, R.anim.anim2);
        // Responses from requestHandler come back to response(), which routes them by request type
        // (notify, firebaseauth, srchshow).
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        fiveShowroomAlert = CommanFun.showtagLimit(this, 1);
        // CheckPermissions either calls Start at once or asks for the first missing permission and
        // returns, with onRequestPermissionsResult continuing the chain later. Start can therefore
        // run before Initial; it looks up its renderer views itself and touches no field that
        // Initial sets.
        CheckPermissions();
        Initial();
        OnClick();
        Listeners();
        // When launched with a showroom tag, the id is preselected and the description is
        // prefilled with the orange tag '*tag '. At start, the text then holds a '*' and
        // showroom_id is non-empty, so the else branch starts a showroom stream without searching.
        if (getIntent().hasExtra("showTag")) {
            showroom_id = getIntent().getStringExtra("showroomId");
            String tagLine = "<font color='#e16a2c'>" + "*" + getIntent().getStringExtra("showTag") + "" + "</font>" + " ";
            desc_edit.setText(Html.fromHtml(tagLine));
        }
        // The close alert is a singleton created for this activity here. This yes listener is
        // replaced later by onBackPressed and showtagAlert, so whichever was set last answers the
        // button.
        ActivityCloseAlert.getInstance().createDialog(PresenterView.this);

        ActivityCloseAlert.getInstance().yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCloseAlert.getInstance().dissmisDialog();
                // Set before disconnecting so the onDisconnect listener does not reconnect and
                // rejoin.
                is_socket_disconnected = true;
                if (socket != null) {
                    socket.disconnect();
                }
                finish();

            }
        });
    }

    /**
     * Asks for one permission at a time in a fixed order: camera, record, storage, then on Android
     * 12 and above Bluetooth scan and connect. The answer to each request resumes the chain at the
     * next step in onRequestPermissionsResult. On this path Start runs only when every check
     * passes.
     */
    private void CheckPermissions() {
        Log.e("live_checking", "permission");
        marshMallowPermission = new MarshMallowPermission(this);
        if (!marshMallowPermission.checkPermissionForCamera()) {
            marshMallowPermission.requestPermissionForCamera();
        } else if (!marshMallowPermission.checkPermissionForRecord()) {
            marshMallowPermission.requestPermissionForRecord();
        } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (!marshMallowPermission.checkPermissionForBluetoothScan()) {
                marshMallowPermission.requestPermissionForBluetoothScan();
            } else {
                if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                    marshMallowPermission.requestPermissionForBluetoothConnect();
                } else {
                    Start();
                }
            }
        } else {
            Start();
        }
    }

    /**
     * Looks up every view, applies the pre-live visibility and installs the chronometer, touch and
     * description listeners. OnClick and Listeners run after it and attach to the views it has
     * found.
     */
    private void Initial() {
        streamvisitarrayList = new ArrayList<>();
        streamcmtbeanarraylist = new ArrayList<>();
        main_rela = (RelativeLayout) findViewById(R.id.main_rela);
        child_main_rela = (RelativeLayout) findViewById(R.id.child_main_rela);
        top_rela = (RelativeLayout) findViewById(R.id.top_rela);
        live_status_linear = (LinearLayout) findViewById(R.id.live_status_linear);
        live_txt = (TextView) findViewById(R.id.live_txt);
        chronometer = (Chronometer) findViewById(R.id.chronometer);
        view_count_linear = (LinearLayout) findViewById(R.id.view_count_linear);
        view_eye_icon = (ImageView) findViewById(R.id.view_eye_icon);
        view_count_txt = (TextView) findViewById(R.id.view_count_txt);
        close_img = (ImageView) findViewById(R.id.close_img);
        you_live_txt = (TextView) findViewById(R.id.you_live_txt);
        livecmt_list = (ListView) findViewById(R.id.livecmt_list);
        post_desc_rela = (RelativeLayout) findViewById(R.id.post_desc_rela);
        desc_edit = (MultiAutoCompleteTextView) findViewById(R.id.desc_edit);
        // A raw text input class without the multi-line flag makes Enter show the Done action
        // instead of inserting a newline, while the view can still wrap long text.
        desc_edit.setImeOptions(EditorInfo.IME_ACTION_DONE);
        desc_edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
        compliMintAnimTxt = (TextView) findViewById(R.id.compliMintAnim);
        new_comp_linear = (LinearLayout) findViewById(R.id.new_comp_linear);
        new_comp_txt = (TextView) findViewById(R.id.new_comp_txt);
        cmt_edtxt_rela = (RelativeLayout) findViewById(R.id.cmt_edtxt_rela);
        multiAutoCompleteTextView = (EditText) findViewById(R.id.comment_edit);
        add_comment = (ImageView) findViewById(R.id.add_comment);
        start_done_linear = (RelativeLayout) findViewById(R.id.start_done_linear);
        ic_switch_camera = (ImageView) findViewById(R.id.ic_switch_camera);
        ic_comment = (ImageView) findViewById(R.id.ic_comment);
        start_rela_btn = (RelativeLayout) findViewById(R.id.start_rela_btn);
        start_done_txt = (TextView) findViewById(R.id.start_done_txt);
        stream_live_white = (ImageView) findViewById(R.id.stream_live_white);
        done_txt_btn = (TextView) findViewById(R.id.done_txt_btn);
        // live close relative layout
        live_close_rela = (RelativeLayout) findViewById(R.id.live_close_rela);
        live_close_img = (ImageView) findViewById(R.id.live_close_img);
        // ending live relative layout
        starting_live_txt = (TextView) findViewById(R.id.starting_live_txt);
        ending_live_rela = (RelativeLayout) findViewById(R.id.ending_live_rela);
        endingCircleProgress = (CircleProgressView) findViewById(R.id.endingCircleProgress);
        end_live_txt = (TextView) findViewById(R.id.end_live_txt);
        end_cancel_txt = (TextView) findViewById(R.id.end_cancel_txt);
        end_live_tick = (ImageView) findViewById(R.id.end_live_tick);
        // post mp4 on server layout
        finish_post_save_rela = (RelativeLayout) findViewById(R.id.finish_post_save_rela);
        live_total_time_txt = (TextView) findViewById(R.id.live_total_time_txt);
        del_linear = (LinearLayout) findViewById(R.id.del_linear);
        downl_linear = (LinearLayout) findViewById(R.id.downl_linear);
        post_txt_btn = (TextView) findViewById(R.id.post_txt_btn);
        download_Perc_txt = (TextView) findViewById(R.id.download_Perc_txt);
        save_ph_txt = (TextView) findViewById(R.id.save_ph_txt);
        progress_lays = (RelativeLayout) findViewById(R.id.progress_lays);
        // static visible and invisible texts starts
        live_txt.setShadowLayer(20, 10, 8, Color.BLACK);
        chronometer.setShadowLayer(20, 10, 8, Color.BLACK);
        view_count_txt.setShadowLayer(20, 10, 8, Color.BLACK);
        //full Relative
        main_rela.setVisibility(View.VISIBLE);
        child_main_rela.setVisibility(View.VISIBLE);
        // top Relative
        top_rela.setVisibility(View.VISIBLE);
        close_img.setVisibility(View.VISIBLE);
        live_status_linear.setVisibility(View.GONE);
        view_count_linear.setVisibility(View.GONE);
        you_live_txt.setVisibility(View.GONE);
        post_desc_rela.setVisibility(View.VISIBLE);
        //comment new relative
        new_comp_linear.setVisibility(View.GONE);
        cmt_edtxt_rela.setVisibility(View.GONE);
        add_comment.setVisibility(View.GONE);
        livecmt_list.setVisibility(View.GONE);
        /*start & done Relative*/
        start_done_linear.setVisibility(View.VISIBLE);
        start_rela_btn.setVisibility(View.VISIBLE);
        done_txt_btn.setVisibility(View.GONE);
        // Live close Relative layout
        live_close_rela.setVisibility(View.GONE);
        // ending live Relative layout
        ending_live_rela.setVisibility(View.GONE);
        ic_comment.setVisibility(View.GONE);
        // finish post save on server Relative layout
        finish_post_save_rela.setVisibility(View.GONE);
        // static visible and invisible texts ends
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer arg0) {
                chronometer = arg0;
                long base = chronometer.getBase();
                long elapsed = SystemClock.elapsedRealtime() - base;
                elapsed_time = elapsed;
                if (elapsed > 3000 && elapsed < 4000) {
                    you_live_txt.setVisibility(View.GONE);
                }
                Log.e("elapsed", "--->" + elapsed);
            }
        });
        // Returning false lets the field still handle the touch itself, such as placing the
        // cursor, after focus and the keyboard are requested.
        desc_edit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                desc_edit.requestFocus();
                showKeyboard(desc_edit);
                return false;
            }
        });
        multiAutoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                multiAutoCompleteTextView.requestFocus();
                showKeyboard(multiAutoCompleteTextView);
                return false;
            }
        });
        // Styles and searches the '*' word being typed in the description and refuses a second '*'
        // tag.
        desc_edit.addTextChangedListener(new TextWatcher() {
            int cusrsorPos;
            int posOflastSpace;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforTextChange = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                afterTextChange = s.length();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The word before the cursor is the text between the last space before the cursor
                // and the cursor, trimmed. For 'hi *art' with the cursor at 7, the last space is
                // at 2, and substring(2, 7) trimmed gives '*art'.
                cusrsorPos = desc_edit.getSelectionStart();
                if (cusrsorPos == -1) {
                    cusrsorPos = desc_edit.toString().length() - 1;
                }
                String tmpStr = desc_edit.getText().toString().substring(0, cusrsorPos); // Get cursor Text
                posOflastSpace = tmpStr.lastIndexOf(" ");
                //If No spaces Found set default space position To 0
                if (posOflastSpace == -1)
                    posOflastSpace = 0;
                lastcursorSubString = tmpStr.substring(posOflastSpace, cusrsorPos).trim();
                // When CommanFun.getstartcount reports two or more for the text and the character
                // just before the cursor is '*', that character is deleted. The limit dialog is
                // then shown, after dismissing any showing copy so it does not stack.
                if (CommanFun.getstartcount(s.toString()) >= 2 && desc_edit.getText().length() > 1) {
                    int cursorPos = desc_edit.getSelectionEnd();
                    if (cursorPos > 0) {
                        char character = desc_edit.getText().charAt(cursorPos - 1);
                        if (character == '*') {
                            desc_edit.getText().delete(cursorPos - 1, cursorPos);

                            if (fiveShowroomAlert.isShowing()) {
                                fiveShowroomAlert.dismiss();
                            }
                            fiveShowroomAlert.show();
                        }
                    }
                }
                // The dropdown is closed on every edit; only a fresh search result in searchShow
                // opens it again.
                desc_edit.dismissDropDown();
                if (afterTextChange > beforTextChange) {
                    if (lastcursorSubString.length() > 1) {
                        // The word must start with '*' and its second character must pass
                        // AppCommon.containsSpecialCharacter before it is styled and searched;
                        // otherwise the dropdown stays closed.
                        if (AppCommon.containsSpecialCharacter(lastcursorSubString.charAt(1) + "") && lastcursorSubString.charAt(0) == '*') {
                            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.orange));
                            // A word with no space before it starts at 0, so its '*' is styled too.
                            int spanStart = (posOflastSpace == 0 && tmpStr.charAt(0) != ' ') ? 0 : posOflastSpace + 1;
                            // Example: in 'hi *art' with the cursor at 7, the last space is at 2,
                            // so the orange and bold spans cover 3 to 7, the whole '*art'.
                            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside
                            // these spans.
                            s.setSpan(colorSpan, spanStart,
                                    cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            StyleSpan spanBold = new StyleSpan(android.graphics.Typeface.BOLD);
                            s.setSpan(spanBold, spanStart, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // A search is sent for every added character while a tag is typed;
                            // each reply reaches searchShow, and since start is not yet pressed it
                            // fills the dropdown.
                            checkForShowroom(lastcursorSubString);
                        } else {
                            desc_edit.dismissDropDown();
                        }
                    } else {
                        desc_edit.dismissDropDown();
                    }
                }
            }
        });
        desc_edit.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        start_done_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));

        // The adapter is built in "player" mode over streamcmtbeanarraylist. Only the Firebase
        // room listener adds to that list and then calls notifyDataSetChanged.
        streamcmtadapter = new StreamCmtAdapter(PresenterView.this, streamcmtbeanarraylist, "player");
        livecmt_list.setAdapter(streamcmtadapter);
    }

    /**
     * Asks for the keyboard with SHOW_IMPLICIT; any failure from the input service is only
     * printed.
     */
    public void showKeyboard(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles the soft keyboard with SHOW_FORCED, used when the comment entry opens after the
     * comment icon is tapped.
     */
    public void showKeyboardd(View view) {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every listener here is this activity, so all taps go to onClick, which switches on the view
     * id.
     */
    private void OnClick() {
        close_img.setOnClickListener(this);
        ic_switch_camera.setOnClickListener(this);
        ic_comment.setOnClickListener(this);
        view_count_linear.setOnClickListener(this);
        new_comp_linear.setOnClickListener(PresenterView.this);
        start_rela_btn.setOnClickListener(this);
        done_txt_btn.setOnClickListener(this);
        add_comment.setOnClickListener(this);
        live_close_img.setOnClickListener(this);
        end_cancel_txt.setOnClickListener(this);
        // final download save on server layout
        del_linear.setOnClickListener(this);
        downl_linear.setOnClickListener(this);
        post_txt_btn.setOnClickListener(this);
    }

    /**
     * The two touch listeners below slide the comment list in or out depending on where a touch is
     * released; the scroll listener decides auto-scroll and the new-comment badge.
     */
    private void Listeners() {
        child_main_rela.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // On touch down, the parent is told not to intercept, so the whole gesture
                        // stays with this view; touch up undoes that.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP: {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        float x = motionEvent.getX();
                        Log.e("currentX", "--->>" + x);
                        // x is in the view's own pixels, so 800 is a fixed pixel threshold.
                        // Releasing at 900 slides the list out, once, while it is in place.
                        // Releasing at 300 slides it back, once, while it is out. A release at
                        // exactly 800 does nothing.
                        if (x > 800) {
                            if (flagLeftMove == true) {
                                flagRightMove = true;
                                flagLeftMove = false;
                                anim1(PresenterView.this);
                            }

                        } else if (x < 800) {
                            if (flagRightMove == true) {
                                flagRightMove = false;
                                flagLeftMove = true;
                                anim2(PresenterView.this);
                            }

                        }
                        break;
                    }
                }
                // The event still reaches the view's own handling, and returning true keeps later
                // events of the gesture coming to this listener.
                view.onTouchEvent(motionEvent);
                return true;
            }
        });
        // Same slide handling as the container above, so swipes that start on the comment list
        // behave the same way.
        livecmt_list.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        break;
                    case MotionEvent.ACTION_UP: {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                        float x = motionEvent.getX();
                        Log.e("currentX", "--->>" + x);
                        if (x > 800) {
                            if (flagLeftMove == true) {
                                flagRightMove = true;
                                flagLeftMove = false;
                                anim1(PresenterView.this);
                            }

                        } else if (x < 800) {
                            if (flagRightMove == true) {
                                flagRightMove = false;
                                flagLeftMove = true;
                                anim2(PresenterView.this);
                            }

                        }
                        break;
                    }
                }
                view.onTouchEvent(motionEvent);
                return true;
            }
        });
        livecmt_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int mLastFirstVisibleItem;

            @Override
            public void onScrollStateChanged(final AbsListView view, int scrollState) {
                // Parent interception stays blocked while the list scrolls, so the scroll is not
                // taken over by the parent.
                view.getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                view.getParent().requestDisallowInterceptTouchEvent(true);

                // firstVisibleItem growing means the user is moving toward the newest comment.
                // Auto-scroll is switched back on and, if the list is in place, the badge count is
                // cleared.
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    livecmt_list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
                    is_scrollup = false;
                    if (flagRightMove == false) {
                        new_comp = 0;
                        new_comp_linear.setVisibility(View.GONE);
                    }
                }
                // firstVisibleItem shrinking means the user scrolled back. Auto-scroll stops so
                // new comments do not pull the list down, and is_scrollup makes the Firebase
                // listener count them in the badge instead.
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    livecmt_list.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
                    is_scrollup = true;
                }
                // Kept for comparison on the next scroll callback; it starts at 0.
                mLastFirstVisibleItem = firstVisibleItem;
            }
        });
    }

    /**
     * Slides the list with animRightToLeft, loaded from R.anim.anim1, on a hardware layer; anim2
     * plays animLeftToRight the same way.
     */
    private void anim1(Context context) {
        livecmt_list.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        livecmt_list.startAnimation(animRightToLeft);
    }

    private void anim2(Context context) {
        livecmt_list.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        livecmt_list.startAnimation(animLeftToRight);
    }

    /**
     * Returns the screen to the pre-live layout, with the white live icon shown again, and calls
     * Start to build a new WebRTC client and socket. onDisconnected uses it when a stream fails
     * before publishing began.
     */
    private void Restart() {
        main_rela.setVisibility(View.VISIBLE);
        child_main_rela.setVisibility(View.VISIBLE);
        /* top Relative */
        top_rela.setVisibility(View.VISIBLE);
        close_img.setVisibility(View.VISIBLE);
        live_status_linear.setVisibility(View.GONE);
        view_count_linear.setVisibility(View.GONE);
        you_live_txt.setVisibility(View.GONE);
        livecmt_list.setVisibility(View.GONE);
        //post description Relative
        post_desc_rela.setVisibility(View.VISIBLE);
        //comment new relative
        new_comp_linear.setVisibility(View.GONE);
        cmt_edtxt_rela.setVisibility(View.GONE);
        add_comment.setVisibility(View.GONE);
        /*start & done Relative*/
        start_done_linear.setVisibility(View.VISIBLE);
        start_rela_btn.setVisibility(View.VISIBLE);
        stream_live_white.setVisibility(View.VISIBLE);
        done_txt_btn.setVisibility(View.GONE);
        /* Live close Relative layout */
        live_close_rela.setVisibility(View.GONE);
        //ending live Relative layout
        ending_live_rela.setVisibility(View.GONE);
        ic_comment.setVisibility(View.GONE);
        /* finish post save on server Relative layout*/
        finish_post_save_rela.setVisibility(View.GONE);
        Start();
    }

    /**
     * Prepares the preview and the socket but does not publish. It creates a WebRTC client in
     * publish mode with a counter as stream id, wires both renderers and opens the front camera,
     * then swaps in a new socket. StartLive later re-inits this same client with the server's
     * stream id and starts the stream.
     */
    private void Start() {
        Log.e("live", "start");
        // Every permission the WebRTC library lists as mandatory must be granted. The first
        // missing one is shown in a toast and Start returns before creating the client or the
        // socket.
        for (String permission : CallActivity.MANDATORY_PERMISSIONS) {
            if (checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(PresenterView.this, "Permission " + permission + " is not granted", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The WebRTC client reads its capture settings from this intent: texture capture, 30
        // frames per second and a bitrate value of 2000.
        getIntent().putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true);
        getIntent().putExtra("org.appspot.apprtc.VIDEO_FPS", 30);
        getIntent().putExtra("org.appspot.apprtc.VIDEO_BITRATE", 2000);
        getIntent().putExtra("org.appspot.apprtc.CAPTURETOTEXTURE", true);
        webRTCClient = new WebRTCClient(this, this);
        String url = "wss://stream.example/WebRTCAppEE/websocket";
        // Pre-increment gives '1' on the first call and '2' on the next, so each rebuild of the
        // preview uses a new stream id.
        String streamId = String.valueOf(++streamCount);
        String mode = "publish";
        String tokenId = "tokenId";
        SurfaceViewRenderer cameraViewRenderer = (SurfaceViewRenderer) findViewById(R.id.camera_view_renderer);
        SurfaceViewRenderer pipViewRenderer = (SurfaceViewRenderer) findViewById(R.id.pip_view_renderer);
        webRTCClient.setVideoRenderers(pipViewRenderer, cameraViewRenderer);
        //Specifies the camera will be opened is front camera or back camera
        webRTCClient.setOpenFrontCamera(true);
        webRTCClient.init(url, streamId, mode, tokenId, getIntent());
        // StartLive reads the room's comments under this root reference.
        rootRef = FirebaseDatabase.getInstance().getReference();
        // off() removes every listener from the old socket before it disconnects, so its
        // disconnect event cannot reconnect it or call back into this activity.
        if (socket != null) {
            socket.off();
            socket.disconnect();
        }
        try {
            socket = IO.socket("https://livestream.example");
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // connect() returns before the connection is made, so connected() right after it can be
        // false; the EVENT_CONNECT listener logs the actual connection.
        socket.connect();
        if (socket.connected()) {
            Log.e("Socket ", "Connected");
        } else {
            Log.e("Socket ", "Not Connected");
        }
        // Timeouts share the error logger; a disconnect goes to onDisconnect, which rejoins the
        // room unless is_socket_disconnected is set.
        socket.on(Socket.EVENT_CONNECT, onConnect);
        socket.on(Socket.EVENT_DISCONNECT, onDisconnect);
        socket.on(Socket.EVENT_CONNECT_ERROR, onConnectError);
        socket.on(Socket.EVENT_CONNECT_TIMEOUT, onConnectError);
        socket.on(Socket.EVENT_RECONNECT, onReconnect);

    }

    private TextView starting_live_txt;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Leaving before going live stops any preview stream, disconnects the socket on
            // purpose and finishes.
            case R.id.close_img:
                if (webRTCClient != null) {
                    webRTCClient.stopStream();
                }
                is_socket_disconnected = true;
                if (socket != null) {
                    socket.disconnect();
                }
                finish();
                break;
            // The icon turns 180 degrees around its vertical axis over 500 ms, and the camera
            // switches as soon as the animation starts.
            case R.id.ic_switch_camera:
                ObjectAnimator flip = ObjectAnimator.ofFloat(findViewById(R.id.ic_switch_camera), "RotationY", 0f, 180f);
                flip.setDuration(500);
                flip.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (webRTCClient != null) {
                            webRTCClient.switchCamera();
                        }
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                flip.start();
                break;
            case R.id.view_count_linear: {
                streamdialog = new StreamDialog(PresenterView.this);
                streamdialog.StreamDialogPopup();
                // The viewer list dialog is opened for the current room, in presenter mode.
                streamdialog.Show("Viewers", "presenter", room_id);
            }
            break;
            // Jumps to the newest comment, clears the badge count and, if the list was slid out,
            // slides it back in.
            case R.id.new_comp_linear:
                livecmt_list.setSelection(streamcmtadapter.getCount() - 1);
                new_comp_linear.setVisibility(View.GONE);
                new_comp = 0;
                if (flagRightMove == true) {
                    flagRightMove = false;
                    flagLeftMove = true;
                    anim2(PresenterView.this);
                }
                break;
            // With a '*' in the text and no showroom picked, each '*word' is searched and
            // searchShow either starts a showroom stream on an exact tag match or offers a public
            // stream. With a showroom picked but no '*' left, the choice is dropped and a user
            // stream starts. Otherwise the stream starts with showroom_id as it stands.
            case R.id.start_rela_btn:
                // Set before any search is sent, so searchShow takes its start path instead of
                // filling the dropdown.
                is_start_clicked = true;
                postMintMessage = desc_edit.getText().toString().trim();
                AppCommon.hide_keyboard(PresenterView.this);
                if (!postMintMessage.isEmpty() && showroom_id.isEmpty() && postMintMessage.contains("*")) {
                    Log.e("start", "inside>>>>" + lastcursorSubString);
                    String regex = " ";
                    // For 'see *art now' the words are 'see', '*art' and 'now', and only '*art' is
                    // searched; several tags send several searches.
                    String[] descArray = postMintMessage.split(regex);
                    for (int i = 0; i < descArray.length; i++) {
                        // consecutive spaces leave empty words
                        if (!descArray[i].isEmpty() && descArray[i].charAt(0) == '*') {
                            checkForShowroom(descArray[i]);
                        }
                    }

                } else if (!postMintMessage.isEmpty() && !showroom_id.isEmpty() && !postMintMessage.contains("*")) {
                    Log.e("start", "else_if>>>>" + showroom_id);
                    showroom_id = "";

                    StartLiveApiStream();
                } else {
                    Log.e("start", "else>>>>" + showroom_id);
                    StartLiveApiStream();
                }
                break;
            case R.id.done_txt_btn:
                // Done ends the stream only after start was pressed and publishing has been
                // confirmed by onPublishStarted.
                if (is_start_clicked && is_stream_started) {
                    endingCircleProgress.setValue(0);
                    endLiveStreaming_two("User");
                }
                break;
            case R.id.end_cancel_txt:
                // Cancels the ten-second end countdown posted by endLiveStreaming and brings back
                // the live layout with its done button.
                is_done = false;
                end_live_handler.removeCallbacks(end_live_runnable);
                main_rela.setVisibility(View.VISIBLE);
                top_rela.setVisibility(View.VISIBLE);
                start_done_linear.setVisibility(View.VISIBLE);
                view_count_linear.setVisibility(View.VISIBLE);
                live_status_linear.setVisibility(View.VISIBLE);
                livecmt_list.setVisibility(View.VISIBLE);
                cmt_edtxt_rela.setVisibility(View.GONE);
                live_close_rela.setVisibility(View.GONE);
                stream_live_white.setVisibility(View.GONE);
                ending_live_rela.setVisibility(View.GONE);
                done_txt_btn.setVisibility(View.VISIBLE);
                break;
            case R.id.ic_comment:
                // The comment entry toggles between shown and hidden; opening it focuses the field
                // and forces the keyboard up.
                if (cmt_edtxt_rela.getVisibility() == View.GONE) {
                    cmt_edtxt_rela.setVisibility(View.VISIBLE);
                    multiAutoCompleteTextView.requestFocus();
                    showKeyboardd(multiAutoCompleteTextView);
                } else if (cmt_edtxt_rela.getVisibility() == View.VISIBLE) {
                    cmt_edtxt_rela.setVisibility(View.GONE);
                }
                break;
            case R.id.add_comment:
                // The text is trimmed and Java-escaped, so a line break is sent as backslash-n.
                // The field is cleared before the length check, so an all-space entry empties the
                // box and shows the toast.
                String comnt = multiAutoCompleteTextView.getText().toString().trim();
                comnt = StringEscapeUtils.escapeJava(comnt);
                multiAutoCompleteTextView.getText().clear();
                if (comnt.length() > 0) {
                    // The comment id is the user id followed by a 14-digit local timestamp down to
                    // the second; comparelist matches on this id.
                    SimpleDateFormat sdfDate = new SimpleDateFormat("yyyyMMddHHmmss");
                    Date now = new Date();
                    String strDate = sdfDate.format(now);
                    String cmt_id = prefs.getString("user_id", "") + strDate;
                    // commentTime is the comment's offset into the stream in milliseconds,
                    // measured from the chronometer base.
                    long base = chronometer.getBase();
                    long elapsed = SystemClock.elapsedRealtime() - base;
                    try {
                        JSONObject json;
                        json = new JSONObject();
                        json.put("type", "complimints");
                        json.put("userid", prefs.getString("user_id", ""));
                        json.put("username", prefs.getString("UserName", ""));
                        json.put("userimage", prefs.getString("user_image", ""));
                        json.put("roomid", room_id);
                        json.put("cmtid", cmt_id + "");
                        json.put("message", comnt + "");
                        json.put("commentTime", elapsed + "");
                        // The comment goes out over the socket as a 'message' of type complimints.
                        // The list here is filled only by the Firebase room listener, which skips
                        // ids already listed.
                        socket.emit("message", json.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    AppCommon.hide_keyboard(PresenterView.this);
                } else {
                    Toast.makeText(PresenterView.this, "Please type a comment...", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.del_linear:
                DeleteDialog();
                break;
            case R.id.downl_linear:
                DownloadVideo();
                break;
            case R.id.post_txt_btn:
                // Disabled at once so a second tap cannot open the upload screen twice. The
                // description and reset location and category are stored through
                // SharedPreferencesData. The upload screen gets the stream, the room, the text and
                // the privacy flag, which is private when a showroom was picked.
                post_txt_btn.setEnabled(false);
                Intent i = new Intent(PresenterView.this, Upload_Mint.class);
                SharedPreferencesData.setWriteSomething(this, postMintMessage);
                SharedPreferencesData.setlocation(this,"Choose a Location");
                SharedPreferencesData.setCategoryId1(this,"");
                SharedPreferencesData.setCategory(this,"");
                i.putExtra("pageflag", "livestream");
                if (!showroom_id.isEmpty()) {
                    i.putExtra("isprivate", "yes");
                } else {
                    i.putExtra("isprivate", "no");
                }
                i.putExtra("streamid", stream_id);
                i.putExtra("roomid", room_id);
                i.putExtra("mint_text", postMintMessage);
                startActivity(i);
                finish();
                break;
            case R.id.live_close_img:
                // Abandons a pending start. is_stop_apicall makes a late start result re-enable
                // the button instead of going live.
                is_stop_apicall = true;
                if (client != null) {
                    // Queued and running calls carrying the Start_End_ApiCall tag are cancelled. A
                    // cancelled call makes execute() throw an IOException in the request thread,
                    // and that handler sees is_stop_apicall and re-enables start.
                    for (Call call : client.dispatcher().queuedCalls()) {
                        if (call.request().tag().equals("Start_End_ApiCall"))
                            call.cancel();
                    }
                    for (Call call : client.dispatcher().runningCalls()) {
                        if (call.request().tag().equals("Start_End_ApiCall"))
                            call.cancel();
                    }
                }
                live_close_rela.setVisibility(View.GONE);
                main_rela.setVisibility(View.VISIBLE);
                top_rela.setVisibility(View.VISIBLE);
                post_desc_rela.setVisibility(View.VISIBLE);
                start_done_linear.setVisibility(View.VISIBLE);
                // Start stays disabled until the abandoned request reports back, while Start
                // builds a fresh preview.
                startBtnEnabled(false);
                Start();
                break;
        }
    }

    /**
     * Acts only once Start has created the WebRTC client. It stops the preview stream, captures
     * the description and shows the waiting overlay, whose close icon can abandon the wait. Then
     * it sends the start request.
     */
    private void StartLiveApiStream() {
        Log.e("start", ">>>StartLiveApiStream");
        if (webRTCClient != null) {
            is_stop_apicall = false;
            webRTCClient.stopStream();
            is_start_clicked = true;
            postMintMessage = desc_edit.getText().toString().trim();
            endingCircleProgress.setValue(0);
            multiAutoCompleteTextView.setText("");
            top_rela.setVisibility(View.GONE);
            cmt_edtxt_rela.setVisibility(View.GONE);
            post_desc_rela.setVisibility(View.GONE);
            start_done_linear.setVisibility(View.GONE);
            add_comment.setVisibility(View.VISIBLE);
            live_close_rela.setVisibility(View.VISIBLE);

            Start_End_ApiCall("start");
        }
    }

    /**
     * Builds a form body and posts it on a new thread. For a user start the body is
     * 'access_token=T&live_type=user'. With showroom id s1 it is
     * 'access_token=T&live_type=showroom&showroom_id=s1'. The end request sends
     * 'access_token=T&roomid=R'.
     */
    private void Start_End_ApiCall(String endOrstart) {
        String accessTok = prefs.getString("accesstoken", "");
        String url;
        final StringBuffer params = new StringBuffer();
        if (endOrstart.equalsIgnoreCase("start")) {
            params.append("access_token=" + accessTok);
            if (!showroom_id.isEmpty()) {
                params.append("&live_type=showroom&showroom_id=" + showroom_id);
            } else {
                params.append("&live_type=user");
            }
            url = "https://api.example/livestream/v1/stream/start";
        } else {
            params.append("access_token=" + accessTok);
            params.append("&roomid=" + room_id);
            url = "https://api.example/livestream/v1/stream/ends";
        }
        final String finalUrl = url;
        startEndStreamRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    // Connect, read and write timeouts are 120 seconds each, so a stalled request
                    // can hold the waiting overlay that long.
                    clientBuilder.connectTimeout(120, TimeUnit.SECONDS);
                    clientBuilder.readTimeout(120, TimeUnit.SECONDS);
                    clientBuilder.writeTimeout(120, TimeUnit.SECONDS);
                    // A new client is built per call and kept in the field so live_close_img
                    // reaches the latest one.
                    client = clientBuilder.build();
                    MediaType mediaType = MediaType.parse("application/x-www-form-urlencoded");
                    RequestBody body = RequestBody.create(mediaType, params.toString());
                    Request request = new Request.Builder()
                            .url(finalUrl)
                            .post(body)
                            .addHeader("content-type", "application/x-www-form-urlencoded")
                            .addHeader("cache-control", "no-cache")
                            .addHeader("postman-token", "1ce727a2-e765-959f-5aeb-031ce8987f18")
                            .tag("Start_End_ApiCall")
                            .build();
                    // execute() blocks this worker thread until the response arrives, the call
                    // fails or the call is cancelled.
                    Response response = client.newCall(request).execute();
                    final String strResponse = response.body().string();
                    Log.e("strResponse", "strResponse: " + strResponse);
                    try {
                        final JSONObject jsonObject = new JSONObject(strResponse);
                        // StatusMsg is read before Status, so a reply without it throws, is only
                        // printed, and leaves the screen unchanged.
                        final String msg = jsonObject.getString("StatusMsg");
                        // A Failed status, whether for start or end, shows the server's message,
                        // drops any showroom choice and goes back to the pre-live screen with a
                        // new preview.
                        if (jsonObject.has("Status") && jsonObject.getString("Status").equalsIgnoreCase("Failed")) {
                            PresenterView.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    is_start_clicked = false;
                                    showroom_id = "";
                                    ComanMethods.Alert_Tag_popup(PresenterView.this, msg);
                                    StopLive();
                                    Start();
                                }
                            });
                        } else {
                            // A successful start stores the room and stream ids. In the foreground
                            // it signs in to Firebase next; after onPause it only restores the
                            // pre-live screen.
                            if (endOrstart.equalsIgnoreCase("start")) {

                                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                    PresenterView.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Checked on the UI thread, so an abandon tapped while
                                            // the request was running still wins over the
                                            // response.
                                            if (!is_stop_apicall) {
                                                try {
                                                    room_id = jsonObject.getString("room_id");
                                                    stream_id = jsonObject.getString("antmedia_streamId");
                                                    Log.e("presenter_stream_id", "api--->>>" + stream_id);
                                                    Log.e("presenter_room_id", "--->>>" + room_id);
                                                    if (isoncreate) {
                                                        getFirebaseAuthAPi();
                                                    } else {
                                                        StopLive();
                                                    }
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                if (is_stop_apicall) {
                                                    is_stop_apicall = false;
                                                    startBtnEnabled(true);
                                                }
                                            }
                                        }
                                    });
                                }
                            } else {
                                // end live steam api response
                                EndLive();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed or cancelled start either re-enables the button, when the user
                    // abandoned it, or resets the start flag and rebuilds the preview. Failures of
                    // the end request are only printed.
                    if (endOrstart.equalsIgnoreCase("start")) {
                        PresenterView.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (is_stop_apicall) {
                                    is_stop_apicall = false;
                                    startBtnEnabled(true);
                                } else {
                                    is_start_clicked = false;
                                    StopLive();
                                    Start();
                                }
                            }
                        });
                    }
                }
            }
        };
        startEndStreamThread = new Thread(startEndStreamRunnable);
        startEndStreamThread.start();
    }

    /**
     * Asks the backend for a custom Firebase token; the reply reaches getFireAuthResponse through
     * response() with type firebaseauth.
     */
    private void getFirebaseAuthAPi() {
        String url = "https://api.example/auth/complimint-token";
        Log.e("auth_api_started", "-->" + url);
        requestHandler.getRequestWithHeader(url, "firebaseauth", PresenterView.this, responseHandler, 0);
    }

    /**
     * Signs in to Firebase with the returned token, then calls StartLive while still in the
     * foreground, or StopLive otherwise. An abandoned start only re-enables the button. A failed
     * sign-in is only logged, and the waiting overlay stays up.
     */
    private void getFireAuthResponse(String result) {
        if (!is_stop_apicall) {
            // the response carries the sign-in token, so it is not logged
            Log.e("api_end", "-->response received");
            try {
                {
                    JSONObject jsonObject = new JSONObject(result);
                    String token = jsonObject.getString("token");
                    mAuth = FirebaseAuth.getInstance();
                    mAuth.signInWithCustomToken(token)
                            .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                                @Override
                                public void onComplete(Task<AuthResult> task) {
                                    if (task.isSuccessful()) {
                                        Log.e("auth_success", "--->>" + task.toString());
                                        if (isoncreate) {
                                            StartLive();
                                        } else {
                                            StopLive();
                                        }
                                    } else {
                                        Log.e("auth_failed", "--->>" + task.toString());
                                    }
                                }
                            });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            startBtnEnabled(true);
        }
    }

    /**
     * Background drawable and enabled state always change together, so a greyed button never
     * accepts taps.
     */
    private void startBtnEnabled(boolean flag) {
        if (flag) {
            start_rela_btn.setBackground(ContextCompat.getDrawable(PresenterView.this, R.drawable.btn_live_round));
            start_rela_btn.setEnabled(true);
        } else {
            start_rela_btn.setBackground(ContextCompat.getDrawable(PresenterView.this, R.drawable.btn_live_disable_round));
            start_rela_btn.setEnabled(false);
        }

    }

    /**
     * Hides the waiting overlay and shows the pre-live description with start enabled; it leaves
     * the WebRTC client and the socket as they are.
     */
    private void StopLive() {
        live_close_rela.setVisibility(View.GONE);
        main_rela.setVisibility(View.VISIBLE);
        top_rela.setVisibility(View.VISIBLE);
        post_desc_rela.setVisibility(View.VISIBLE);
        start_done_linear.setVisibility(View.VISIBLE);
        startBtnEnabled(true);
    }

    /**
     * Switches to the live layout and publishes with the server's stream id. It joins the socket
     * room and listens for its messages, and attaches the comment listener under the room's
     * Firebase node. It relies on Start having set webRTCClient, socket and rootRef.
     */
    private void StartLive() {
        // relative for go live starts
        main_rela.setVisibility(View.VISIBLE);
        top_rela.setVisibility(View.VISIBLE);
        // The viewer count stays hidden until a visitors message reports a count other than 0.
        view_count_linear.setVisibility(View.GONE);
        view_eye_icon.setVisibility(View.GONE);
        view_count_txt.setVisibility(View.GONE);
        live_status_linear.setVisibility(View.VISIBLE);
        livecmt_list.setVisibility(View.VISIBLE);
        post_desc_rela.setVisibility(View.GONE);
        cmt_edtxt_rela.setVisibility(View.GONE);
        live_close_rela.setVisibility(View.GONE);
        start_done_linear.setVisibility(View.VISIBLE);
        start_rela_btn.setVisibility(View.GONE);
        stream_live_white.setVisibility(View.GONE);
        ic_comment.setVisibility(View.VISIBLE);
        done_txt_btn.setVisibility(View.VISIBLE);
        // Same signalling endpoint and publish mode as in Start, now with the stream id from the
        // start response.
        webRTCClient.init("wss://stream.example/WebRTCAppEE/websocket", stream_id, "publish", "tokenId", getIntent());

        webRTCClient.startStream();
        // relative for go live ends
        close_img.setVisibility(View.GONE);
        try {
            JSONObject json;
            json = new JSONObject();
            json.put("roomid", room_id);
            json.put("userid", prefs.getString("user_id", ""));
            json.put("username", prefs.getString("UserName", ""));
            json.put("userimage", prefs.getString("user_image", ""));
            // joinroom carries the user's id, name and image from preferences; onDisconnect sends
            // the same payload when it reconnects.
            socket.emit("joinroom", json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Viewer counts and high fives arrive as getmessage events and are handled by
        // onNewMessage.
        socket.on("getmessage", onNewMessage);
        // Comments come from Firebase under the room id, not from the socket.
        roomRef = rootRef.child(room_id);
        roomRef.addChildEventListener(childEventListener);
        events.StreamStatus(stream_id, room_id, "Presenter", "Started", "", showroom_id);
    }

    /**
     * Tells the room the stream ended and closes the socket; the flag keeps onDisconnect from
     * reconnecting.
     */
    private void EndLive() {
        try {
            JSONObject json;
            json = new JSONObject();
            json.put("type", "endlive");
            json.put("roomid", room_id);
            socket.emit("message", json.toString());
            socket.disconnect();
            is_socket_disconnected = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends with a ten-second countdown. The ring fills from 0 to 100 over 10 000 ms, and iscancel
     * decides whether end_cancel_txt offers a way back. end_live_runnable then stops the stream,
     * notifies the room and backend, and after three more seconds shows the summary.
     */
    private void endLiveStreaming(boolean iscancel) {
        is_done = true;
        if (iscancel) {
            end_cancel_txt.setVisibility(View.VISIBLE);
        } else {
            end_cancel_txt.setVisibility(View.GONE);
        }
        main_rela.setVisibility(View.GONE);
        top_rela.setVisibility(View.GONE);
        view_count_linear.setVisibility(View.GONE);
        live_status_linear.setVisibility(View.GONE);
        new_comp_linear.setVisibility(View.GONE);
        cmt_edtxt_rela.setVisibility(View.GONE);
        livecmt_list.setVisibility(View.GONE);
        live_close_rela.setVisibility(View.GONE);
        start_done_linear.setVisibility(View.GONE);
        ending_live_rela.setVisibility(View.VISIBLE);
        endingCircleProgress.setValue(0);
        endingCircleProgress.setValueAnimated(0);
        endingCircleProgress.setMaxValue(100);
        endingCircleProgress.setValueAnimated(100, 10000);
        endingCircleProgress.setBarColor(getResources().getColor(R.color.orange));

        handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                ending_live_rela.setVisibility(View.GONE);
                end_live_txt.setVisibility(View.GONE);
                end_live_tick.setVisibility(View.GONE);
                finish_post_save_rela.setVisibility(View.VISIBLE);
                download_Perc_txt.setVisibility(View.GONE);
                save_ph_txt.setVisibility(View.GONE);
                // The summary adds the ten-second countdown to the chronometer time. For example,
                // 50 000 ms elapsed gives 60 s, shown as '1:0'.
                long total_dur = elapsed_time + 10000;
                long seconds = (total_dur / 1000);
                long minutes = seconds / 60;
                seconds = seconds % 60;
                live_total_time_txt.setText("Nice! You went live for " + minutes + ":" + seconds + ". \n" + finalvisitorCount + " live viewers.");

            }
        };
        end_live_handler = new Handler();
        end_live_runnable = new Runnable() {
            @Override
            public void run() {
                endingCircleProgress.setVisibility(View.GONE);
                end_cancel_txt.setVisibility(View.GONE);
                end_live_tick.setVisibility(View.VISIBLE);
                finalvisitorCount = visitorCount;
                webRTCClient.stopStream();
                EndLive();
                Start_End_ApiCall("end");
                handler.postDelayed(r, 3000);
            }
        };
        end_live_handler.postDelayed(end_live_runnable, 10000);
    }

    /**
     * Ends at once, without a countdown. It reports the reason, shows the ending screen with the
     * tick, freezes the viewer count, stops the chronometer and the stream, and notifies the room
     * and backend. After three seconds it swaps to the summary with delete, download and post.
     */
    private void endLiveStreaming_two(final String status) {
        events.StreamStatus(stream_id, room_id, "Presenter", "Ended", status, "");
        is_done = true;
        end_cancel_txt.setVisibility(View.GONE);
        main_rela.setVisibility(View.GONE);
        top_rela.setVisibility(View.GONE);
        view_count_linear.setVisibility(View.GONE);
        live_status_linear.setVisibility(View.GONE);
        new_comp_linear.setVisibility(View.GONE);
        cmt_edtxt_rela.setVisibility(View.GONE);
        livecmt_list.setVisibility(View.GONE);
        live_close_rela.setVisibility(View.GONE);
        start_done_linear.setVisibility(View.GONE);
        ending_live_rela.setVisibility(View.VISIBLE);
        endingCircleProgress.setVisibility(View.GONE);
        end_live_txt.setVisibility(View.VISIBLE);
        end_live_tick.setVisibility(View.VISIBLE);
        end_cancel_txt.setVisibility(View.GONE);
        // Frozen here because later visitor messages keep changing visitorCount.
        finalvisitorCount = visitorCount;
        chronometer.stop();
        webRTCClient.stopStream();
        AppCommon.hideSoftKeyboard(PresenterView.this);
        EndLive();
        Start_End_ApiCall("end");
        final Runnable r = new Runnable() {
            public void run() {
                ending_live_rela.setVisibility(View.GONE);
                end_live_txt.setVisibility(View.GONE);
                end_live_tick.setVisibility(View.GONE);
                finish_post_save_rela.setVisibility(View.VISIBLE);
                download_Perc_txt.setVisibility(View.GONE);
                save_ph_txt.setVisibility(View.GONE);
                // Seconds are not zero-padded: 65 000 ms is 65 s, shown as '1:5'.
                long seconds = (elapsed_time / 1000);
                long minutes = seconds / 60;
                seconds = seconds % 60;
                live_total_time_txt.setText("Nice! You went live for " + minutes + ":" + seconds + ". \n" + finalvisitorCount + " live viewers.");
            }
        };
        handler = new Handler();
        handler.postDelayed(r, 3000);
    }

    /**
     * Socket events arrive off the main thread, so each message is handled on the UI thread.
     */
    private Emitter.Listener onNewMessage = new Emitter.Listener() {
        @Override
        public void call(final Object... args) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // args[0] is cast to JSONObject; any other type or a missing field throws
                        // inside the try and the message is only printed.
                        JSONObject data = (JSONObject) args[0];
                        Log.e("socket_output", "---->>" + data.toString());
                        if (data.getString("type").equalsIgnoreCase("visitors")) {
                            // The viewer count is shown only while the count is not 0; at 0 the
                            // whole viewer block hides.
                            visitorCount = Integer.parseInt(data.getString("count"));
                            if (visitorCount != 0) {
                                view_count_linear.setVisibility(View.VISIBLE);
                                view_eye_icon.setVisibility(View.VISIBLE);
                                view_count_txt.setVisibility(View.VISIBLE);
                                view_count_txt.setText(visitorCount + "");
                            } else {
                                view_count_linear.setVisibility(View.GONE);
                                view_eye_icon.setVisibility(View.GONE);
                                view_count_txt.setVisibility(View.GONE);
                            }
                            // isRoomEnter 'yes' seeds the high-five and comment totals from the
                            // message, once each while they are still 0. It also adds the visitor
                            // unless it is the presenter or already listed. 'no' removes that user
                            // id from the list.
                            if (data.getString("isRoomEnter").equalsIgnoreCase("yes")) {
                                if (hifi_count == 0 && !data.getString("highfivecount").isEmpty()) {
                                    hifi_count = Integer.parseInt(data.getString("highfivecount"));
                                }
                                if (complicount == 0 && !data.getString("commentcount").isEmpty()) {
                                    complicount = Integer.parseInt(data.getString("commentcount"));
                                }
                                if (!prefs.getString("user_id", "").equalsIgnoreCase(data.getString("userid"))) {
                                    StreamVisitHifiList streamVisitHifiList = new StreamVisitHifiList(data.getString("userid"), data.getString("name"), data.getString("user_image"));
                                    if (!comparevisitorlist(streamVisitHifiList.getUserid())) {
                                        streamvisitarrayList.add(streamVisitHifiList);
                                    }
                                }
                            } else if (data.getString("isRoomEnter").equalsIgnoreCase("no")) {
                                for (int i = 0; i < streamvisitarrayList.size(); i++) {
                                    if (streamvisitarrayList.get(i).getUserid().equalsIgnoreCase(data.getString("userid"))) {
                                        streamvisitarrayList.remove(i);
                                    }
                                }
                            }
                            int streamviewsize = streamvisitarrayList.size();
                        }
                        else if (data.getString("type").equalsIgnoreCase("highfive")) {
                            // Each highfive message raises the count by one and sends one flying
                            // image up the screen.
                            hifi_count += 1;
                            startanim();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    };

    /**
     * An id counts as present only when a stored id equals it.
     */
    private boolean comparelist(String cmt_id) {
        boolean is_added = false;
        // The whole list is scanned on every check, so the cost grows with the number of comments
        // shown.
        for (int i = 0; i < streamcmtbeanarraylist.size(); i++) {
            if (streamcmtbeanarraylist.get(i).getCmt_id().equals(cmt_id)) {
                is_added = true;
            }
        }
        return is_added;
    }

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
    Emitter.Listener onDisconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("chat", "onDisconnect");
            // Unless the disconnect was asked for here, the socket reconnects and rejoins the room
            // with the same payload StartLive sends.
            if (!is_socket_disconnected) {
                socket.connect();
                try {
                    JSONObject json = new JSONObject();
                    json.put("roomid", room_id);
                    json.put("userid", prefs.getString("user_id", ""));
                    json.put("username", prefs.getString("UserName", ""));
                    json.put("userimage", prefs.getString("user_image", ""));
                    socket.emit("joinroom", json.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                // Removing before adding keeps exactly one getmessage listener, so messages are
                // not handled twice after a reconnect.
                socket.off("getmessage", onNewMessage);
                socket.on("getmessage", onNewMessage);
            }

        }
    };
    Emitter.Listener onConnectError = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The first argument of a connect error or timeout is logged.
            Log.e("chat", args[0].toString());
        }
    };

    /**
     * As in comparelist, user ids must match exactly.
     */
    private boolean comparevisitorlist(String userid) {
        boolean is_added = false;
        for (int i = 0; i < streamvisitarrayList.size(); i++) {
            if (streamvisitarrayList.get(i).getUserid().equals(userid)) {
                is_added = true;
            }
        }
        return is_added;
    }

    /**
     * One flying high-five image per highfive message.
     */
    public void startanim() {
        flyEmoji(R.drawable.high_five_click);
    }

    /**
     * One image with a scaling factor of 0.5 travels from the bottom to the top inside
     * animation_holder; the listener's callbacks do nothing.
     */
    public void flyEmoji(int res) {
        final ZeroGravityAnimation anim = new ZeroGravityAnimation();
        anim.setCount(1);
        anim.setScalingFactor(0.5f);
        anim.setOriginationDirection(Direction.BOTTOM);
        anim.setDestinationDirection(Direction.TOP);
        anim.setImage(res);
        Animation.AnimationListener al = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
            }
        };
        anim.setAnimationListener(al);
        anim.play(this, (ViewGroup) findViewById(R.id.animation_holder));
    }

    /**
     * Attached at the room node, so each direct child of the room comes through here. Only the
     * hivefives_compliments child is read. Each entry in it with actionType complimints becomes a
     * comment unless its cmtid is already listed.
     */
    ChildEventListener childEventListener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String s) {
            if (dataSnapshot.getKey().equalsIgnoreCase("hivefives_compliments")) {
                for (DataSnapshot post : dataSnapshot.getChildren()) {
                    if (post.child("actionType").getValue().toString().equalsIgnoreCase("complimints")) {
                        StreamCmtBeanList streamCmtBeanList = new StreamCmtBeanList(
                                post.child("message").child("userid").getValue().toString(),
                                post.child("message").child("username").getValue().toString(),
                                post.child("message").child("userimage").getValue().toString(),
                                post.child("message").child("message").getValue().toString(),
                                post.child("message").child("cmtid").getValue().toString());
                        // A new comment raises complicount. When the list is slid out or scrolled
                        // back it also raises new_comp and shows the badge; otherwise the list's
                        // auto-scroll brings it into view. Three arrivals while slid out read '3
                        // New Comments'.
                        if (!comparelist(streamCmtBeanList.getCmt_id())) {
                            complicount += 1;
                            streamcmtbeanarraylist.add(streamCmtBeanList);
                            if (flagRightMove) {
                                new_comp += 1;
                                new_comp_linear.setVisibility(View.VISIBLE);
                                if (new_comp == 1) {
                                    new_comp_txt.setText(new_comp + " New Comment");
                                } else if (new_comp > 1) {
                                    new_comp_txt.setText(new_comp + " New Comments");
                                }
                            } else if (is_scrollup) {
                                new_comp += 1;
                                new_comp_linear.setVisibility(View.VISIBLE);
                                if (new_comp == 1) {
                                    new_comp_txt.setText(new_comp + " New Comment");
                                } else if (new_comp > 1) {
                                    new_comp_txt.setText(new_comp + " New Comments");
                                }
                            }

                        }
                        // The adapter is refreshed for every complimints entry scanned, duplicates
                        // included.
                        streamcmtadapter.notifyDataSetChanged();
                    }
                }
            }
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String s) {
            // A change to hivefives_compliments means entries were added under an existing node.
            // The whole node is rescanned, and comparelist skips comments already listed, so only
            // new ones are added and counted.
            if (dataSnapshot.getKey().equalsIgnoreCase("hivefives_compliments")) {

                for (DataSnapshot post : dataSnapshot.getChildren()) {
                    if (post.child("actionType").getValue().toString().equalsIgnoreCase("complimints")) {
                        StreamCmtBeanList streamCmtBeanList = new StreamCmtBeanList(
                                post.child("message").child("userid").getValue().toString(),
                                post.child("message").child("username").getValue().toString(),
                                post.child("message").child("userimage").getValue().toString(),
                                post.child("message").child("message").getValue().toString(),
                                post.child("message").child("cmtid").getValue().toString());
                        if (!comparelist(streamCmtBeanList.getCmt_id())) {
                            complicount += 1;
                            streamcmtbeanarraylist.add(streamCmtBeanList);
                            if (flagRightMove) {
                                new_comp += 1;
                                new_comp_linear.setVisibility(View.VISIBLE);
                                if (new_comp == 1) {
                                    new_comp_txt.setText(new_comp + " New Comment");
                                } else if (new_comp > 1) {
                                    new_comp_txt.setText(new_comp + " New Comments");
                                }
                            } else if (is_scrollup) {
                                new_comp += 1;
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
     * On a worker thread, downloads the recorded stream's mp4 into a subfolder of
     * ComanMethods.getRootFile, named by stream id and replacing any older copy. Progress, success
     * and failure are reported on the UI thread.
     */
    private void DownloadVideo() {
        Thread splash = new Thread() {
            @Override
            public void run() {
                Log.e("Down", "Started");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PresenterView.this, "Download started", Toast.LENGTH_LONG).show();
                        download_Perc_txt.setVisibility(View.VISIBLE);
                        download_Perc_txt.setText("Downloading:0%");
                    }
                });
                {
                    InputStream input = null;
                    OutputStream output = null;
                    HttpURLConnection connection = null;
                    File large_file = null;
                    try {
                        String rPath = ComanMethods.getRootFile(PresenterView.this).toString();
                        File file = new File(rPath + "/UpliftLive");
                        file.mkdirs();
                        String fileName = stream_id + ".mp4";
                        large_file = new File(file, fileName);
                        if (large_file.exists()) {
                            large_file.delete();
                        }
                        String url = "https://videos.example/original/streams/" + stream_id + ".mp4";
                        URL url1 = new URL(url);
                        connection = (HttpURLConnection) url1.openConnection();
                        input = connection.getInputStream();
                        output = new FileOutputStream(large_file);
                        byte[] data = new byte[1024];
                        // Progress is bytes written times 100 over the content length. For
                        // example, 512 000 of 2 048 000 bytes shows 'Downloading:25%'.
                        final long total = connection.getContentLength();
                        long count;
                        long count_two = 0;
                        while ((count = input.read(data)) != -1) {
                            output.write(data, 0, (int) count);
                            count_two += count;
                            Log.e("Down_progress", "--->>" + 100 * count_two / connection.getContentLength());
                            // count_two keeps changing in the loop, so each update captures its
                            // own final copy for the UI runnable.
                            final long finalTotal = count_two;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    download_Perc_txt.setText("Downloading:" + finalTotal * 100 / total + "%");
                                }
                            });
                        }
                        output.flush();
                        long nw = System.currentTimeMillis();
                        String filename = "" + stream_id;
                        Log.e("" + filename, " " + nw);
                        final File finalLarge_file = large_file;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                download_Perc_txt.setVisibility(View.GONE);
                                save_ph_txt.setVisibility(View.VISIBLE);
                                Toast.makeText(PresenterView.this, "Saved File Location" + finalLarge_file.getAbsolutePath(), Toast.LENGTH_LONG).show();
                            }
                        });
                        // The saved note hides after two seconds. The delay is posted to the main
                        // looper because this code runs on the worker thread.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            public void run() {
                                save_ph_txt.setVisibility(View.GONE);
                            }
                        }, 2000);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any failure deletes the partial file and shows a failure toast.
                        if (large_file != null) {
                            large_file.delete();
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                download_Perc_txt.setVisibility(View.GONE);
                                Toast.makeText(PresenterView.this, "Download failed", Toast.LENGTH_LONG).show();
                            }
                        });
                    } finally {
                        // Both streams are closed whether the download worked or not, each in its
                        // own try so one failure does not skip the other.
                        try {
                            if (output != null)
                                output.close();
                        } catch (IOException ignored) {
                        }
                        try {
                            if (input != null)
                                input.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }

        };
        splash.start();

    }

    /**
     * Confirmation dialog that cannot be cancelled by back or outside taps; only delete goes on to
     * LivePostApi.
     */
    private void DeleteDialog() {
        final Dialog popup = new Dialog(this);
        popup.setCancelable(false);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setContentView(R.layout.delete_video_popup);
        popup.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.show();
        TextView cancel_txt = (TextView) popup.findViewById(R.id.cancel);
        TextView delete_txt = (TextView) popup.findViewById(R.id.delete);
        TextView subtitle_txt = (TextView) popup.findViewById(R.id.subtitle);
        TextView title_txt = (TextView) popup.findViewById(R.id.title);
        cancel_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(this));
        delete_txt.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(this));
        subtitle_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        title_txt.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(this));
        cancel_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });
        delete_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                LivePostApi();
            }
        });
    }

    /**
     * Sends a DELETE for the room's stream data with a JSON body of the access token and room id,
     * and the token also in a header. The progress overlay shows meanwhile. When the reply parses
     * as JSON, the overlay hides and the activity finishes. Otherwise the overlay stays up.
     */
    private void LivePostApi() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress_lays.setVisibility(View.VISIBLE);
                    }
                });
                String access_token = AppCommon.getAccessToken(PresenterView.this);
                MediaType mediaType;
                RequestBody body;
                try {
                    OkHttpClient client = new OkHttpClient();
                    mediaType = MediaType.parse("application/json");
                    body = RequestBody.create(mediaType, "{\n\t\"access_token\" : \"" + prefs.getString("accesstoken", "") + "\",\n\t\"roomid\" : \"" + room_id + "\"\n}");
                    Request request = new Request.Builder()
                            .url("https://api.example/livestream/v1/stream/data")
                            .delete(body)
                            .addHeader("content-type", "application/json")
                            .addHeader("access_token", "" + access_token)
                            .build();

                    Response response = client.newCall(request).execute();
                    String resp = response.body().string();
                    try {
                        new JSONObject(resp);
                        Log.e("Live response", "onResponse: " + resp);
                        PresenterView.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progress_lays.setVisibility(View.GONE);
                            }
                        });
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    /**
     * If publishing had begun and no end is in progress, the stream is ended with reason
     * 'Unfortunately'. If it never started, the failure is reported and Restart rebuilds the
     * preview. When is_done marks an end already under way, only the flags change.
     */
    @Override
    public void onDisconnected() {
        is_start_clicked = false;
        is_stream_ended = true;
        Log.e("presenter", "onDisconnected");
        if (is_stream_started && !is_done) {
            Toast.makeText(this, "unfortunately your stream is stopped", Toast.LENGTH_LONG).show();
            endLiveStreaming_two("Unfortunately");

        } else {
            if (!is_done) {
                events.StreamStatus(stream_id, room_id, "Presenter", "Ended", "UnfortunatelyNotStarted", "");
                Toast.makeText(this, "unfortunately your stream is stopped", Toast.LENGTH_LONG).show();
                Restart();
            }
        }
    }

    @Override
    public void onPublishFinished() {
        Log.e("presenter", "onPublishFinished");
    }

    @Override
    public void onPlayFinished() {
        Log.e("presenter", "onPlayFinished");
    }

    /**
     * Publishing is confirmed here. The chronometer base is set to now, so elapsed time counts
     * from this moment. you_live_txt shows until the 3 s tick hides it, and the room notification
     * request is sent.
     */
    @Override
    public void onPublishStarted() {
        is_stream_ended = false;
        is_stream_started = true;
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        you_live_txt.setVisibility(View.VISIBLE);
        ComanMethods.pointAnimation(compliMintAnimTxt, this);
        Log.e("presenter", "onPublishStarted");
        NotifyApicall(room_id);
    }

    @Override
    public void onPlayStarted() {
        Log.e("presenter", "onPlayStarted");
    }

    @Override
    public void noStreamExistsToPlay() {
        Log.e("presenter", "noStreamExistsToPlay");
    }

    @Override
    public void onError(String description) {
        Log.e("presenter", "onError");
    }

    @Override
    public void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code) {
        Log.e("presenter", "onSignalChannelClosed");
    }

    @Override
    public void onIceConnected() {
        Log.e("presenter", "onIceConnected");
    }

    @Override
    public void onIceDisconnected() {
        Log.e("presenter", "onIceDisconnected");
    }

    @Override
    public void onTrackList(String[] tracks) {
        Log.e("presenter", "onTrackList");
    }

    @Override
    public void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate) {
        Log.e("presenter", "onBitrateMeasurement");
    }

    /**
     * Each case resumes the CheckPermissions chain at the step after the permission it answers. An
     * empty result array, as when a request is interrupted, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // request codes as used by MarshMallowPermission
        switch (requestCode) {
            // Continues from the record check, the step after camera; a denial finishes the
            // activity.
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!marshMallowPermission.checkPermissionForRecord()) {
                        marshMallowPermission.requestPermissionForRecord();
                    } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!marshMallowPermission.checkPermissionForBluetoothScan()) {
                            marshMallowPermission.requestPermissionForBluetoothScan();
                        } else {
                            if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                                marshMallowPermission.requestPermissionForBluetoothConnect();
                            } else {
                                Start();
                            }
                        }
                    } else {
                        Start();
                    }
                } else {
                    finish();
                }
                break;
            }
            // Continues with Bluetooth, the step after storage. A denial here does not finish; it
            // asks for READ_MEDIA_IMAGES and then READ_MEDIA_VIDEO through the launchers below.
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!marshMallowPermission.checkPermissionForBluetoothScan()) {
                            marshMallowPermission.requestPermissionForBluetoothScan();
                        } else {
                            if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                                marshMallowPermission.requestPermissionForBluetoothConnect();
                            } else {
                                Start();
                            }
                        }
                    } else {
                        Start();
                    }
                } else {
                    request_permissions_launcher_image_storage.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
                break;
            }
            // Continues from the storage check, the step after record; a denial finishes the
            // activity.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!marshMallowPermission.checkPermissionForBluetoothScan()) {
                            marshMallowPermission.requestPermissionForBluetoothScan();
                        } else {
                            if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                                marshMallowPermission.requestPermissionForBluetoothConnect();
                            } else {
                                Start();
                            }
                        }
                    } else {
                        Start();
                    }
                } else {
                    finish();
                }
                break;
            }

            // Last step of the chain: Start runs once this is granted.
            case 9: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Start();
                } else {
                    finish();
                }
                break;
            }

            // Continues with Bluetooth connect, the step after scan.
            case 8: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                            marshMallowPermission.requestPermissionForBluetoothConnect();
                        } else {
                            Start();
                        }
                    } else {
                        Start();
                    }
                } else {
                    finish();
                }
                break;
            }
        }

    }

    /**
     * Coming back with no stream published restores isoncreate. If a client exists, its stream is
     * stopped and the permission chain runs again, so Start builds a fresh preview.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.e("live", "resume");
        if (!is_stream_started) {
            if (!isoncreate) {
                isoncreate = true;
                Log.e("live", "resume_2");
                if (webRTCClient != null) {
                    Log.e("live", "resume_3");
                    webRTCClient.stopStream();
                    CheckPermissions();
                    return;
                }
                Log.e("live", "resume_4");
            }
        }
    }

    /**
     * Leaving the foreground clears isoncreate, so pending start or sign-in results restore the
     * pre-live screen instead of going live. A stream still publishing is ended with reason
     * User_Pause.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("live", "onPause");
        isoncreate = false;
        if (!is_back_click) {
            ActivityCloseAlert.getInstance().dissmisDialog();
            is_back_click = false;
        }
        if (is_stream_started && !is_stream_ended) {
            endLiveStreaming_two("User_Pause");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("live", "destroy");
    }

    /**
     * While live, the alert's yes ends the stream with reason User_Back. After the end, yes
     * finishes the activity. Before going live, back stops the preview and finishes, unless start
     * was pressed, when it only shows a toast.
     */
    @Override
    public void onBackPressed() {
        Log.e("onBack", "onBack");
        is_back_click = true;
        if (is_stream_started && !is_stream_ended) {
            ActivityCloseAlert.getInstance().showDialog();
            ActivityCloseAlert.getInstance().yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCloseAlert.getInstance().dissmisDialog();
                    endLiveStreaming_two("User_Back");
                }
            });
            ActivityCloseAlert.getInstance().cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCloseAlert.getInstance().dissmisDialog();
                    is_back_click = false;
                }
            });
        } else if (is_stream_ended) {
            ActivityCloseAlert.getInstance().showDialog();
            ActivityCloseAlert.getInstance().yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            ActivityCloseAlert.getInstance().cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCloseAlert.getInstance().dissmisDialog();
                    is_back_click = false;

                }
            });
        } else {
            if (is_start_clicked) {
                Toast.makeText(this, "streaming is going to start", Toast.LENGTH_SHORT).show();
            } else {
                if (webRTCClient != null) {
                    webRTCClient.stopStream();
                }
                finish();
            }
        }
    }

    /**
     * Posts the user id and room id once publishing starts; response() only parses the reply.
     */
    private void NotifyApicall(String roomid) {
        HashMap<String, String> postData = new HashMap<>();
        postData.put("user_id", prefs.getString("user_id", ""));
        postData.put("room_id", roomid);
        String url = "https://api.example/livestream/v1/stream/notification";
        requestHandler.postRequestWithHeader(url, postData, "notify", PresenterView.this, responseHandler, 0);
    }

    /**
     * Drops the leading '*' and searches private showrooms by the rest, URL-encoded, page 1 only;
     * '*art' searches for 'art'. The reply comes back through response() as srchshow.
     */
    private void checkForShowroom(String lastcursorSubString) {
        searchedKey = lastcursorSubString.substring(1, lastcursorSubString.length());
        String searchUrl = "https://api.example/auth/search-private-showrooms";
        String url = searchUrl + "?service_type=microservice&search_text=" + Uri.encode(searchedKey) + "&page_number=1";
        requestHandler.getRequestWithHeader(url, "srchshow", this, responseHandler, 0);
        Log.e("serach", "url>>" + url);

    }

    /**
     * Two uses of one search. While typing, results fill the description's dropdown, and picking
     * one keeps only that tag and sets showroom_id. After start, a tag matching the searched text,
     * ignoring case, sets showroom_id and starts the stream, and no match asks whether to go
     * public.
     */
    private void searchShow(String result) {
        Log.e("search", "result>>>" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("Status") && jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                JSONArray showroom_list = jsonObject.getJSONArray("showroom_list");
                if (!is_start_clicked) {
                    if (showroom_list.length() > 0) {
                        final ArrayList<ShowRoomBean> disMoreModels = new ArrayList<ShowRoomBean>();
                        JSONObject jsonObject1;
                        for (int i = 0; i < showroom_list.length(); i++) {
                            jsonObject1 = showroom_list.getJSONObject(i);
                            ShowRoomBean rowItem = new ShowRoomBean();
                            rowItem.setAvatar("" + jsonObject1.getString("showroom_img_small"));
                            rowItem.setShowRoomId("" + jsonObject1.getString("showroom_id"));
                            rowItem.setPrivateMode_Status("" + jsonObject1.getString("privacy_settings"));
                            rowItem.setShowRoomName("" + AppCommon.replaceTexts(jsonObject1.getString("showroom_tag")));
                            rowItem.setIsMemberStatus("");
                            rowItem.setSessionType("" + jsonObject1.getString("privacy_type"));
                            disMoreModels.add(rowItem);
                        }
                        final ShowRoomBean[] showRoomsList = disMoreModels
                                .toArray(new ShowRoomBean[disMoreModels
                                        .size()]);
                        ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(
                                this, R.layout.list_item_cell, showRoomsList);
                        // The dropdown adapter and tokenizer are replaced on every search reply.
                        desc_edit.setTokenizer(new SpaceTokenizer());
                        desc_edit.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        desc_edit.showDropDown();
                        desc_edit.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View arg1, int position, long id) {
                                // position indexes the array the adapter was built from, so the
                                // picked row maps straight to its showroom id.
                                ShowRoomBean rowItem = showRoomsList[position];
                                removeShowRooms(rowItem.getShowRoomName());
                                showroom_id = rowItem.getShowRoomId();
                            }
                        });
                    } else {
                        Toast.makeText(this, "No Private Showroom Were Found", Toast.LENGTH_SHORT).show();
                    }
                } else {

                    if (showroom_list.length() > 0) {
                        JSONObject jsonObject1;
                        boolean is_tag_available = false;
                        for (int i = 0; i < showroom_list.length(); i++) {
                            jsonObject1 = showroom_list.getJSONObject(i);
                            // If several entries match, the last one's id is kept.
                            if (jsonObject1.getString("showroom_tag").equalsIgnoreCase(searchedKey)) {
                                showroom_id = jsonObject1.getString("showroom_id");
                                is_tag_available = true;
                            }
                        }
                        if (is_tag_available) {
                            StartLiveApiStream();
                        } else {
                            showtagAlert(searchedKey);
                        }
                    } else {
                        showtagAlert(searchedKey);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the description word by word and collapses all whitespace to single spaces. Tags
     * other than the picked one are dropped, and the kept tag is orange. For example, 'go *art
     * *artx now' with str 'art' becomes 'go *art now ', with '*art' orange. It returns the HTML it
     * built.
     */
    public String removeShowRooms(String str) {
        String html = "";
        try {
            String def_str = "", tmpStr = "";
            if (desc_edit.getText().length() > 0) {

                String rest[] = desc_edit.getText().toString().split("\\s+");
                for (int i = 0; i < rest.length; i++) {
                    if (rest[i].charAt(0) == '*') {
                        tmpStr = rest[i];
                        // only the selected showroom tag is kept, other tags are dropped
                        if ((tmpStr.substring(1, tmpStr.length())).compareToIgnoreCase(str) == 0) {
                            def_str = "<font color='#e16a2c'>" + rest[i]
                                    + "</font> ";
                            html += def_str;
                        }
                    } else {
                        html += rest[i] + " ";
                    }
                }

                desc_edit.setText(Html
                        .fromHtml(html));
            }
            return html;
        } catch (Exception e) {
            e.printStackTrace();
            return html;
        }
    }

    /**
     * Reuses the shared alert with a new subtitle. Yes starts the stream with showroom_id as it
     * stands. Cancel clears is_start_clicked, so later search replies fill the dropdown again.
     */
    private void showtagAlert(String searchedKey) {
        ActivityCloseAlert.getInstance().showDialog();
        ActivityCloseAlert.getInstance().subtitle.setText("Entered Showroom is not private. \n Are you sure want to Start Public Stream");
        ActivityCloseAlert.getInstance().yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityCloseAlert.getInstance().dissmisDialog();
                StartLiveApiStream();
            }
        });
        ActivityCloseAlert.getInstance().cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                is_start_clicked = false;
                ActivityCloseAlert.getInstance().dissmisDialog();
            }
        });
    }


    @Override
    public void response(String strResponse, String requestType, int statusCode) {
        // Routes each backend reply by the request type given when it was sent; notify replies are
        // only parsed.
        if (requestType.equalsIgnoreCase("notify")) {
            try {
                new JSONObject(strResponse);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestType.equalsIgnoreCase("firebaseauth")) {
            getFireAuthResponse(strResponse);
        } else if (requestType.equalsIgnoreCase("srchshow")) {
            searchShow(strResponse);
        }
    }

    /**
     * registerForActivityResult has to be called before the activity starts, so both launchers are
     * created as field initialisers. The image permission is asked first, and if granted the video
     * permission follows; a denial of either shows DeniedPermisionDialog.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                if (isGranted) {
                    videoStorageCall();
                } else {
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });

    /**
     * Second step after the image permission is granted.
     */
    private void videoStorageCall() {
        request_permissions_launcher_video_storage.launch(
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * A granted video permission resumes the chain at Bluetooth scan and connect on Android 12 and
     * above, or calls Start directly on older versions.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                        if (isGranted) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (!marshMallowPermission.checkPermissionForBluetoothScan()) {
                                    marshMallowPermission.requestPermissionForBluetoothScan();
                                } else {
                                    if (!marshMallowPermission.checkPermissionForBluetoothConnect()) {
                                        marshMallowPermission.requestPermissionForBluetoothConnect();
                                    } else {
                                        Start();
                                    }
                                }
                            } else {
                                Start();
                            }
                        } else {
                            new DeniedPermisionDialog(this).displayMsg("External Storage");
                        }
                    }
            );
}
