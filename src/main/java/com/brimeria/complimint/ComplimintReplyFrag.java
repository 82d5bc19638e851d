/*
 * Shows one parent complimint with its media and lets the user read, post and edit replies to it.
 * Replies come from the Firestore comments_reply collection five at a time through snapshot
 * listeners. Names and avatars are then filled in from the users collection, and paging repeats
 * every second until a page comes back empty or a "Just now" reply appears. Posting first adds a
 * local row with placeholder id "0000", may upload an attachment, then sends the reply to the
 * backend; response() swaps in the server data and tells the parent list through CommentReply.
 * While typing, @mentions are looked up with Volley and kept in atMentionsArrayList, which
 * getAtJsonFormat trims to names still in the text.
 */
package com.brimeria.complimint;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.adapters.UserSuggestAdapter;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.complimint.adapter.CommentReplyAdapter;
import com.brimeria.complimint.adapter.GiphyAdapter;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.complimint.modal.ReplyComment;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.interfaces.CommentReply;
import com.brimeria.interfaces.CommentUpload;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.video_image_uploading.Amazon_S3_Upload;
import com.brimeria.video_image_uploading.Util;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener, its own backend response handler and its own upload
 * callback, so network results, upload completion and taps all land on methods of this one object
 * and share its fields.
 */
public class ComplimintReplyFrag extends Fragment implements View.OnClickListener, MintShowResponseHandler, CommentUpload {
    ImageView back_arrow, userimg, gif_image, gif_bottom_icon, attach_icon, selected_gif_image, close_gif;
    ListView comments_list;
    /**
     * Backing list of CommentReplyAdapter, newest first for replies posted here or marked "Just
     * now". It is changed in place and the adapter is notified, so the list object itself must
     * never be replaced.
     */
    ArrayList<ReplyComment> replyComments;
    RelativeLayout gif_frame, reply_info_rela;
    TextView reply_user_name, reply_cancel;
    MultiAutoCompleteTextView comment_bottom_text;
    TextView username, cmt_text, comment_date, add_reply_txt, add_bottom_comment;
    /**
     * Holds the selected GIF's preview URL and id. close_gif and editComment reset both to empty
     * strings.
     */
    String gif_selectedpath, giphy_id;
    Context mcontext;
    Comment comment;
    SharedPreferences prefs;
    /**
     * is_giphy_api_call stops the GIF panel from refetching trending GIFs each time it opens.
     * is_giphyselect and is_imgselected say which kind of attachment postComment sends, and
     * is_posting blocks a second send until the backend answers.
     */
    boolean is_giphy_api_call = false, is_giphyselect = false, is_imgselected = false, is_posting = false;
    /**
     * Text of the reply being posted. It is saved before the input box is cleared because
     * apiCallAddReply may run only later, after an attachment upload finishes.
     */
    String cmtposttxt = "";
    DisplayImageOptions options;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    CommentUpload commentUpload;
    MediaPermission mediaPermission;
    TextView compliMintAnim;
    /**
     * Position of the parent comment in the calling list. It is passed back through commentReply
     * so the caller knows which row to update.
     */
    int position;
    CommentReplyAdapter commentReplyAdapter;
    CommentReply commentReply;
    FirebaseAuth mAuth;
    FirebaseFirestore db;
    CardView bottom_cardview;
    /**
     * Last Firestore document of the current list. It is the startAfter cursor for the next page,
     * and null means there is nothing more to load.
     */
    DocumentSnapshot lastVisible;
    /**
     * Latest snapshot listener only; onPause removes just this one. Every listener is also kept in
     * registrations so that onDestroy can remove them all.
     */
    ListenerRegistration registration;
    ArrayList<ListenerRegistration> registrations = new ArrayList<>();
    private RequestQueue suggestQueue;
    /**
     * userDetailsArrayList and useridlist are per-page buffers. The listener fills useridlist,
     * CollectAllUserDetails resolves it, and both are cleared after each lookup.
     */
    ArrayList<UserDetails> userDetailsArrayList;
    ArrayList<String> useridlist;
    public LinearLayout layoutProgress;
    /**
     * Index in replyComments of the reply being edited. It is set by editComment and read by
     * apiCallEditReply and editReplyCommentResponse.
     */
    int editPos;
    public TransferUtility transferUtility;
    public TransferObserver observer;
    ImageView giphy_close;
    EditText giphy_search_text;
    GridView giphy_grid;
    GiphyAdapter giphyAdapter;
    ArrayList<giphys> giphy_url;
    BottomSheetBehavior bottombehavior;
    View bottomSheet;
    LinearLayout giphy_bottom_linear;
    private String mintUserId;
    /**
     * Each change of source text that "*" contains is dropped from the reply box.
     */
    private String blockCharacterSet = "*";

    private InputFilter filter = new InputFilter() {
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" throws away the inserted text and returning null keeps it. Example:
            // typing "*" gives source "*", which the set contains, so nothing is inserted. A
            // pasted "a*b" is not contained in "*", so it passes unchanged.
            if (source != null && blockCharacterSet.contains(("" + source))) {
                return "";
            }
            return null;
        }
    };
    /**
     * beforTextChange and afterTextChange hold the reply text's length before and after each edit.
     * Mention handling runs only when the length grew, so deleting text never opens suggestions.
     */
    int beforTextChange = 0;  /*EXtra Propoties for @person Mention*/
    int afterTextChange = 0;   /*EXtra Propoties for @person Mention*/
    /**
     * Every user returned by any mention lookup on this screen. getListData uses it to leave out
     * users who are already @-mentioned in the text.
     */
    ArrayList<ShowRoomBean> atlist = new ArrayList<>();  /*EXtra Propoties for @person Mention*/
    /**
     * Set once a reply whose time formats as "Just now" is listed. After that the automatic
     * load-more chain in CollectAllUserDetails stops.
     */
    boolean isJustNow = false;
    /**
     * Users picked from the suggestion list, or preloaded by editComment. getAtJsonFormat trims it
     * to names still in the text, and both response handlers clear it.
     */
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();

    /**
     * All inputs arrive through this constructor rather than fragment arguments. comment must be
     * set before onCreateView, which logs its id, and commentReply receives the results of posts
     * and edits.
     */
    public ComplimintReplyFrag(Context mcontext, Comment comment, int position, CommentReply commentReply, String mintUserId) {
        this.mcontext = mcontext;
        this.comment = comment;
        this.position = position;
        this.commentReply = commentReply;
        this.mintUserId = mintUserId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Lists and helpers are created here, before onViewCreated builds the adapters that hold
        // references to them.
        View view = inflater.inflate(R.layout.comments_layout2, container, false);
        Log.e("mainCommentID", ">>>" + comment.getComment_id());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // These point at this fragment so that requestHandler and the upload helper call back into
        // response() and commentUpload().
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        commentUpload = this;
        // Media picking goes through the activity's static MediaPermission. Its result comes back
        // through CommanFun fields that onResume reads.
        mediaPermission = MainActivity.mediaPermission;
        transferUtility = Util.getTransferUtility(getActivity());
        replyComments = new ArrayList<>();
        useridlist = new ArrayList<>();
        userDetailsArrayList = new ArrayList<>();
        giphy_url = new ArrayList<>();
        // Avatar options: the default profile picture stands in for an empty or failing URL, and
        // CircleBitmapDisplayer makes the image round.
        options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.default_profile_picture)
                .showImageOnFail(R.drawable.default_profile_picture)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Integer.valueOf(0), 0.0F)).build();

        back_arrow = (ImageView) view.findViewById(R.id.back_arrow);
        userimg = (ImageView) view.findViewById(R.id.userimg);
        gif_image = (ImageView) view.findViewById(R.id.gif_image);
        gif_bottom_icon = (ImageView) view.findViewById(R.id.gif_bottom_icon);
        attach_icon = (ImageView) view.findViewById(R.id.attach_icon);
        selected_gif_image = (ImageView) view.findViewById(R.id.selected_gif_image);
        close_gif = (ImageView) view.findViewById(R.id.close_gif);
        comments_list = (ListView) view.findViewById(R.id.comments_list);
        gif_frame = (RelativeLayout) view.findViewById(R.id.gif_frame);
        reply_info_rela = (RelativeLayout) view.findViewById(R.id.reply_info_rela);
        reply_user_name = (TextView) view.findViewById(R.id.reply_user_name);
        reply_cancel = (TextView) view.findViewById(R.id.reply_cancel);
        comment_bottom_text = (MultiAutoCompleteTextView) view.findViewById(R.id.comment_bottom_text);
        username = (TextView) view.findViewById(R.id.username);
        cmt_text = (TextView) view.findViewById(R.id.cmt_text);
        comment_date = (TextView) view.findViewById(R.id.comment_date);
        add_reply_txt = (TextView) view.findViewById(R.id.add_reply_txt);
        add_bottom_comment = (TextView) view.findViewById(R.id.add_bottom_comment);
        layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);
        bottom_cardview = (CardView) view.findViewById(R.id.bottom_cardview);
        compliMintAnim = (TextView) view.findViewById(R.id.compliMintAnim);
        bottomSheet = view.findViewById(R.id.giphy_bottom_linear);
        // The GIF panel is a bottom sheet. Its peek height is set to half the screen each time the
        // GIF icon is tapped.
        bottombehavior = BottomSheetBehavior.from(bottomSheet);
        giphy_bottom_linear = (LinearLayout) view.findViewById(R.id.giphy_bottom_linear);
        giphy_close = (ImageView) view.findViewById(R.id.giphy_close);
        giphy_search_text = (EditText) view.findViewById(R.id.giphy_search_text);
        giphy_grid = (GridView) view.findViewById(R.id.giphy_grid);

        username.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()), Typeface.BOLD);
        cmt_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        comment_date.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        add_reply_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        compliMintAnim.setTypeface(Common_fonts.getGameCuben(getActivity()));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Parent comment first, then the first page of replies. Firestore delivers snapshot events
        // asynchronously on the main thread, so the adapter created below exists before the first
        // event is handled.
        renderParentComment();
        getfirebase(false);
        // Adds the "*" filter defined above to the reply box.
        comment_bottom_text.setFilters(new InputFilter[]{filter});
        // No attachment and no reply banner show until the user picks one.
        gif_frame.setVisibility(View.GONE);
        reply_info_rela.setVisibility(View.GONE);
        back_arrow.setOnClickListener(this);
        gif_bottom_icon.setOnClickListener(this);
        attach_icon.setOnClickListener(this);
        add_bottom_comment.setOnClickListener(this);
        close_gif.setOnClickListener(this);
        reply_cancel.setOnClickListener(this);
        commentReplyAdapter = new CommentReplyAdapter(getActivity(), replyComments, this, position, commentReply);
        comments_list.setAdapter(commentReplyAdapter);
        giphyAdapter = new GiphyAdapter(getActivity(), giphy_url, null, this);
        giphy_grid.setAdapter(giphyAdapter);
        // Each change in the GIF search box starts a new GIPHY request. Empty text asks for
        // trending GIFs instead, which also happens when giphy_select clears the box.
        giphy_search_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("aftertext", "--->" + s.toString());
                getGiphyList(s.toString());
            }
        });

        comment_bottom_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests can focus the box, but tapping it opens the guest access dialog.
                if (SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }
            }
        });


       /*EXtra Propoties for @person Mention */
        comment_bottom_text.addTextChangedListener(new TextWatcher() {
            // Scratch values for the current mention word: the word before the cursor, the cursor
            // position and the index of the last space before it.
            String lastcursorSubString;
            int cusrsorPos, posOflastSpace;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Length before the edit, compared in afterTextChanged to detect insertion.
                beforTextChange = s.length();


            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                afterTextChange = s.length();
                // The Post/Update label turns orange while there is text and black when the box is
                // empty.
                if (comment_bottom_text.getText().length() > 0) {
                    add_bottom_comment.setTextColor(getActivity().getResources().getColor(R.color.orange));
                } else {
                    add_bottom_comment.setTextColor(getActivity().getResources().getColor(R.color.blacks));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds the word that ends at the cursor. Example: for "hi @jo" with the cursor at
                // 6, subString is "hi @jo", the last space is at 2, and substring(2, 6) trimmed
                // gives "@jo".
                cusrsorPos = comment_bottom_text.getSelectionStart();
                if (cusrsorPos == -1) {
                    cusrsorPos = (s.toString().length()) - 1;
                }
                // Only text up to the cursor counts, so editing in the middle of a sentence looks
                // at the word being typed, not the last word.
                String subString = s.toString().substring(0, cusrsorPos);


                int lastSpaceIndex = subString.lastIndexOf(" ");
                posOflastSpace = lastSpaceIndex;
                // With no space before the cursor the word starts at 0. The span start
                // posOflastSpace + 1 then skips the first character, which is why the second block
                // below styles index 0 on its own.
                if (posOflastSpace == -1) {
                    posOflastSpace = 0;

                }

                lastcursorSubString = (subString.substring(posOflastSpace, cusrsorPos)).trim();
                // Any open suggestion list is closed on every edit. It reopens only if getListData
                // gets a fresh result.
                comment_bottom_text.dismissDropDown();
                if (afterTextChange > beforTextChange) {
                    if (!(lastcursorSubString == null) && subString.length() > 0) {
                        /* this condition for auto first @person word select */
                        if (lastcursorSubString.equalsIgnoreCase("") && subString.charAt(0) == '@') {
                            String[] lousyAtReply = subString.split(" ");
                            if (lousyAtReply.length <= 1) {
                                if (lousyAtReply.length > 0) {
                                    lastcursorSubString = lousyAtReply[0];
                                    posOflastSpace = -1;
                                    cusrsorPos = lastcursorSubString.length();
                                }
                            }

                        }
                        // A word is treated as a mention only if it starts with '@', has a second
                        // character and AppCommon.containsSpecialCharacter accepts that second
                        // character. Only then is it coloured, made bold and searched.
                        if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)) && lastcursorSubString.charAt(0) == '@') {

                            if (lastcursorSubString.charAt(0) == '@') {
                                ForegroundColorSpan foregroundSpanColor = new ForegroundColorSpan(getResources().getColor(R.color.black_bold));
                                // SPAN_EXCLUSIVE_EXCLUSIVE keeps later typing at either end of the
                                // word from inheriting the colour.
                                s.setSpan(foregroundSpanColor, posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make the mention bold


                            s.setSpan(bss, posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Starts the user lookup for the word, '@' included.
                            setFilter(lastcursorSubString);
                        } else {
                            comment_bottom_text.dismissDropDown();
                        }
                    }
                    if (s != null & s.length() > 0) {
                        if (lastcursorSubString.length() > 0) {
                            if (s != null & s.length() >= 1) {
                                // When the text starts with '@' and has no space before the
                                // cursor, the first-character styling is applied separately.
                                if (lastSpaceIndex == -1 && s.charAt(0) == '@') {
                                    if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))) {
                                        // Setting a span can throw if the indexes do not fit the
                                        // current text. The exception is logged and typing goes
                                        // on.
                                        try {
                                            ForegroundColorSpan foregroundSpanColor = new ForegroundColorSpan(getResources().getColor(R.color.black_bold));
                                            s.setSpan(foregroundSpanColor, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                            StyleSpan bss = new StyleSpan(Typeface.BOLD); // Span to make the mention bold
                                            s.setSpan(bss, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        add_reply_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Add reply" only moves focus to the reply box and asks for the keyboard. It does
                // not change the Post/Update mode.
                comment_bottom_text.requestFocus();
                showKeyboard(comment_bottom_text);
            }
        });

    }


    /*EXtra Propoties for @person Mention*/
    public void showKeyboard(View v) {
        try {
            // Any failure, such as a detached fragment, is logged and ignored.
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*EXtra Propoties for @person Mention*/
    public void setFilter(String key) {
        // Only words starting with '@' and at least two characters long, such as "@j", start a
        // lookup. Any other word removes the adapter and closes the list.
        if (key.charAt(0) == '@') {
            if (key.length() >= 2) {
                // The old adapter is removed first so earlier results are not shown while the new
                // request is in flight.
                comment_bottom_text.setAdapter(null);
                comment_bottom_text.dismissDropDown();
                getSusggetion("" + key);
            }
        } else {
            comment_bottom_text.setAdapter(null);
            comment_bottom_text.dismissDropDown();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_arrow:
                // Clears the shared flag that marks this page as open before leaving it by popping
                // the back stack.
                CommanFun.isReplyComplimintPageOpen = false;
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.gif_bottom_icon:

                // Guests see the access dialog instead of the GIF panel.
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {

                    AppCommon.hideSoftKeyboard(getActivity());
                    /** adding code to show gify layout **/
                    if (giphy_bottom_linear.getVisibility() == View.GONE) {
                        giphy_bottom_linear.setVisibility(View.VISIBLE);
                    } else if (giphy_bottom_linear.getVisibility() == View.VISIBLE) {
                        giphy_bottom_linear.setVisibility(View.GONE);
                    }
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int deviceHeight = (displayMetrics.heightPixels);
                    // Example: a screen 2000 px tall gets a peek height of 1000.
                    bottombehavior.setPeekHeight((deviceHeight / 2));
                    // Trending GIFs are fetched only on the first open; the flag stays true after
                    // that.
                    if (!is_giphy_api_call) {
                        getGiphyList("");
                    }

                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }

                break;
            case R.id.attach_icon:
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    // Starts the activity's media picker for comments. The chosen path comes back
                    // through CommanFun and is applied in onResume.
                    mediaPermission.mediapermission("comments");
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }

                break;
            case R.id.close_gif:
                // Drops either kind of attachment, including the shared picked-file path, so the
                // next post has text only.
                gif_frame.setVisibility(View.GONE);
                is_giphyselect = false;
                gif_selectedpath = "";
                giphy_id = "";
                is_imgselected = false;
                CommanFun.update_attach_path = "";

                break;
            case R.id.add_bottom_comment:
                if (!SharedPreferencesData.getUserMembType(getActivity()).equalsIgnoreCase("guest")) {
                    // Empty text is rejected only when there is no attachment. A GIF or image can
                    // be sent with a blank caption.
                    if (!is_posting && !is_imgselected && !is_giphyselect) {
                        if (comment_bottom_text.getText().toString().trim().length() == 0) {
                            Toast.makeText(getActivity(), "Please enter text...", Toast.LENGTH_LONG).show();
                            return;
                        }
                    }
                    // is_posting stays true until response() gets the post or edit result, so taps
                    // in between are ignored.
                    if (!is_posting) {
                        // The button label is the only mode switch: editComment sets "Update" and
                        // revertUi resets it to "Post".
                        if (add_bottom_comment.getText().toString().equalsIgnoreCase("Update")) {
                            apiCallEditReply();
                        } else {
                            postComment();
                        }
                    }
                } else {
                    new GuestAccessDialog(getActivity(), ComanMethods.guest);
                }

                break;

            case R.id.reply_cancel:
                revertUi();
                break;
            default:
                break;

        }

    }

    public void revertUi() {
        // Leaves edit mode: the media icons come back, the text is cleared and the label goes back
        // to "Post". It runs on cancel and after every edit response.
        reply_info_rela.setVisibility(View.GONE);
        gif_bottom_icon.setVisibility(View.VISIBLE);
        attach_icon.setVisibility(View.VISIBLE);
        comment_bottom_text.getText().clear();
        add_bottom_comment.setText("Post");
    }

    private void renderParentComment() {
        // getFrom() chooses how the parent's media is sourced: "local" means media attached on
        // this device and still being posted, "res" means data already returned by the server.
        if (comment.getFrom().equalsIgnoreCase("local")) {
            if (!comment.getMedia_url().isEmpty()) {
                bottom_cardview.setVisibility(View.VISIBLE);
                // Locally posted media use a fixed 200 x 180 frame because the server has not yet
                // sent real sizes.
                gif_image.getLayoutParams().width = 200;
                gif_image.getLayoutParams().height = 180;

                // GIPHY media are stored as "giphy_<id>". Example: "giphy_abc" splits on "_" into
                // ["giphy", "abc"], and "abc" is put into the GIPHY media URL.
                if (comment.getMedia_url().startsWith("giphy")) {
                    String text = comment.getMedia_url();
                    String[] words = text.split("_");
                    Glide.with(getActivity()).load("https://media0.giphy.com/media/" + words[1] + "/200.gif").override(200, 180).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);
                } else if (comment.getMedia_url().startsWith("http")) {
                    Glide.with(getActivity()).load(comment.getMedia_url()).override(200, 180).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                } else {
                    Glide.with(getActivity()).load("file://" + comment.getMedia_url()).override(200, 180).placeholder(R.drawable.gallery_placeholder).centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                }
            } else {
                bottom_cardview.setVisibility(View.GONE);
            }
        } else if (comment.getFrom().equalsIgnoreCase("res")) {

            if (!comment.getMedia_url().isEmpty()) {
                bottom_cardview.setVisibility(View.VISIBLE);

                // Server sizes are strings and are parsed here. Each is turned from dp into pixels
                // and halved. Example: width "400" at density 2.0 gives 800 px, then 400 px.
                int w = Integer.parseInt(comment.getWidth());
                int h = Integer.parseInt(comment.getHeight());
                float image_width_in_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, w, getActivity().getResources().getDisplayMetrics()) / 2;
                float image_height_in_dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, h, getActivity().getResources().getDisplayMetrics()) / 2;
                gif_image.getLayoutParams().width = (int) image_width_in_dp;
                gif_image.getLayoutParams().height = (int) image_height_in_dp;


                // getMedia_from() picks the URL form: "local" as above, "get" for server-stored
                // names built into image host URLs, "get_edit" for a URL used as is.
                if (comment.getMedia_from().equalsIgnoreCase("local")) {
                    if (comment.getMedia_url().startsWith("giphy")) {
                        String text = comment.getMedia_url();
                        String[] words = text.split("_");
                        Glide.with(getActivity()).load("https://media0.giphy.com/media/" + words[1] + "/200.gif").override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);
                    } else if (comment.getMedia_url().startsWith("http")) {
                        Glide.with(getActivity()).load(comment.getMedia_url()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                    } else {
                        Glide.with(getActivity()).load("file://" + comment.getMedia_url()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                    }

                } else if (comment.getMedia_from().equalsIgnoreCase("get")) {

                    // Server GIFs that are neither GIPHY nor full URLs are requested from an image
                    // service at their original height with the media type as extension. Other
                    // media use the "_mint" name on the backend image host.
                    if (comment.getMedia_type().equalsIgnoreCase("gif")) {
                        if (comment.getMedia_url().startsWith("giphy")) {
                            String text = comment.getMedia_url();
                            String[] words = text.split("_");
                            Glide.with(getActivity()).load("https://media0.giphy.com/media/" + words[1] + "/200.gif").override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);
                        } else if (comment.getMedia_url().startsWith("http")) {
                            Glide.with(getActivity()).load(comment.getMedia_url()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                        } else {
                            Glide.with(getActivity()).load("https://res.cloudinary.com/sample-account/image/upload/e_improve,h_" + comment.getOriginal_height() + "/v1611740163/app-live/photos/" + comment.getMedia_url() + "." + comment.getMedia_type()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                        }

                    } else {
                        Glide.with(getActivity()).load("https://images.backend.example/photos/" + comment.getMedia_url() + "_mint." + comment.getMedia_type()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                    }

                } else if (comment.getMedia_from().equalsIgnoreCase("get_edit")) {
                    Glide.with(getActivity()).load(comment.getMedia_url()).override((int) image_width_in_dp, (int) image_height_in_dp).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(gif_image);

                }


            } else {
                bottom_cardview.setVisibility(View.GONE);
            }
        }

        // A parent still posting shows "posting...". Otherwise the server's relative time is
        // shown, with "- Edited" added when is_edited is "1".
        if (comment.getFrom().equalsIgnoreCase("local")) {

            comment_date.setText("posting...");
        } else {
            if (comment.getIs_edited().equalsIgnoreCase("1")) {
                // A zero-minute time in past or future form is shown as "Just now". Other times go
                // through CommanFun.TimeFormat.
                if (comment.getComment_time().equalsIgnoreCase("0 minutes ago") || (comment.getComment_time().equalsIgnoreCase("In 0 minutes"))) {
                    comment_date.setText("Just now - Edited");
                } else if (comment.getComment_time().equalsIgnoreCase("Just now")) {
                    comment_date.setText("Just now" + " - Edited");
                } else {
                    comment_date.setText(CommanFun.TimeFormat(comment.getComment_time()) + " - Edited");
                }
            } else {
                if (comment.getComment_time().equalsIgnoreCase("0 minutes ago") || (comment.getComment_time().equalsIgnoreCase("In 0 minutes"))) {
                    comment_date.setText("Just now");
                } else if (comment.getComment_time().equalsIgnoreCase("Just now")) {
                    comment_date.setText("Just now");
                } else {
                    comment_date.setText(CommanFun.TimeFormat(comment.getComment_time()));
                }

            }
        }
        String unescptxt = comment.getComment_text();
        // Stored text has doubled backslashes, which are collapsed to single ones before display.
        // MyUtils then renders it with the mentioned users as highlighted links.
        String nespt = unescptxt.replace("\\\\", "\\");
        ArrayList<CommentUser> usersMentioned = new ArrayList<>();
        usersMentioned = comment.getUsersMentioned();
        MyUtils myUtils = new MyUtils();
        myUtils.setTextWithColorRedirecitonComment(cmt_text, nespt, getActivity(), usersMentioned);

        username.setText(comment.getUser_name());
        // Without text the caption is hidden and the media card gets a small top margin instead.
        if (comment.getComment_text().isEmpty()) {
            cmt_text.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottom_cardview.getLayoutParams();
            params.topMargin = 10;
            bottom_cardview.setLayoutParams(params);

        } else {
            cmt_text.setVisibility(View.VISIBLE);
        }
        if (!comment.getUser_thumb_image().isEmpty()) {
            userimg.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.displayImage(comment.getUser_thumb_image(), userimg, options);
        } else {
            // The avatar view stays visible even without a thumbnail.
            userimg.setVisibility(View.VISIBLE);
        }
        userimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComanMethods.gotoProfile(comment.getUser_id(), getActivity());
            }
        });
        // Tapping the parent's media opens SingleImageVideo full screen. The path is built by the
        // same branches as the thumbnail, but only for server comments ("res"), so taps during
        // posting do nothing.
        gif_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment.getFrom().equalsIgnoreCase("res")) {
                    if (!comment.getMedia_url().isEmpty()) {
                        if (comment.getMedia_from().equalsIgnoreCase("local")) {
                            if (comment.getMedia_url().startsWith("giphy")) {
                                String text = comment.getMedia_url();
                                String[] words = text.split("_");
                                Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", comment.getWidth());
                                intent.putExtra("height", comment.getHeight());
                                intent.putExtra("path", "https://media0.giphy.com/media/" + words[1] + "/200.gif");
                                startActivity(intent);
                            } else if (comment.getMedia_url().startsWith("http")) {
                                Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", comment.getWidth());
                                intent.putExtra("height", comment.getHeight());
                                intent.putExtra("path", comment.getMedia_url());
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", comment.getWidth());
                                intent.putExtra("height", comment.getHeight());
                                intent.putExtra("path", "file://" + comment.getMedia_url());
                                startActivity(intent);

                            }
                        } else if (comment.getMedia_from().equalsIgnoreCase("get")) {
                            if (comment.getMedia_type().equalsIgnoreCase("gif")) {
                                if (comment.getMedia_url().startsWith("giphy")) {
                                    String text = comment.getMedia_url();
                                    String[] words = text.split("_");
                                    Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", comment.getWidth());
                                    intent.putExtra("height", comment.getHeight());
                                    intent.putExtra("path", "https://media0.giphy.com/media/" + words[1] + "/200.gif");
                                    startActivity(intent);
                                } else if (comment.getMedia_url().startsWith("http")) {
                                    Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", comment.getWidth());
                                    intent.putExtra("height", comment.getHeight());
                                    intent.putExtra("path", comment.getMedia_url());
                                    startActivity(intent);

                                } else {
                                    Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                    intent.putExtra("type", "image");
                                    intent.putExtra("from", "comment");
                                    intent.putExtra("width", comment.getWidth());
                                    intent.putExtra("height", comment.getHeight());
                                    intent.putExtra("path", "https://res.cloudinary.com/sample-account/image/upload/e_improve,h_" + comment.getOriginal_height() + "/v1611740163/app-live/photos/" + comment.getMedia_url() + "." + comment.getMedia_type());
                                    startActivity(intent);

                                }
                            } else {
                                Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                                intent.putExtra("type", "image");
                                intent.putExtra("from", "comment");
                                intent.putExtra("width", comment.getWidth());
                                intent.putExtra("height", comment.getHeight());
                                intent.putExtra("path", "https://images.backend.example/photos/" + comment.getMedia_url() + "_mint." + comment.getMedia_type());

                                startActivity(intent);

                            }

                        } else if (comment.getMedia_from().equalsIgnoreCase("get_edit")) {
                            Intent intent = new Intent(getActivity(), SingleImageVideo.class);
                            intent.putExtra("type", "image");
                            intent.putExtra("from", "comment");
                            intent.putExtra("width", comment.getWidth());
                            intent.putExtra("height", comment.getHeight());
                            intent.putExtra("path", comment.getMedia_url());
                            startActivity(intent);
                        }

                    }
                }

            }
        });
    }

    /**
     * Asks the backend for a custom token with the "firebaseauth" tag and shows the progress bar.
     * That bar is hidden again in getfirebase when a page comes back empty.
     */
    private void getFirebaseAuthAPi() {
        String apiUrl = "https://api.prod.backend.example/auth/complimint-token";
        Log.e("api_started", "-->" + apiUrl);
        layoutProgress.setVisibility(View.VISIBLE);
        requestHandler.getRequestWithHeader(apiUrl, "firebaseauth", getActivity(), responseHandler, 0);
    }

    /**
     * Reads "token" from the response and signs in to Firebase with it. Only a successful sign-in
     * reloads the first page of replies. Bad JSON is logged and nothing else happens.
     */
    private void getFireAuthResponse(String resposnse) {
        try {
            JSONObject jsonObject = new JSONObject(resposnse);
            String authKey = jsonObject.getString("token");
            mAuth = FirebaseAuth.getInstance();
            mAuth.signInWithCustomToken(authKey)
                    .addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, load the replies
                                Log.e("success", "--->>" + task.toString());
                                getfirebase(false);

                            } else {
                                Log.e("failed", "--->>" + task.toString());
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up a live Firestore query for this parent's replies, newest first and five per page.
     * isLoadMore picks the next page after lastVisible. Each call adds a new listener, so earlier
     * pages keep getting updates.
     */
    private void getfirebase(boolean isLoadMore) {
        db = FirebaseFirestore.getInstance();
        final CollectionReference mDocRef = db.collection("comments_reply");
        Query query = null;
        if (!isLoadMore) {
            query = mDocRef.whereEqualTo("reply_cmt_id", comment.getComment_id()).orderBy("reply_cmt_time", Query.Direction.DESCENDING).limit(5);
        } else {
            query = mDocRef.whereEqualTo("reply_cmt_id", comment.getComment_id()).orderBy("reply_cmt_time", Query.Direction.DESCENDING).startAfter(lastVisible).limit(5);
        }
        // The listener fires once with the current page and again on every change that touches it.
        // Only ADDED changes are handled, so edits or deletions made elsewhere do not update the
        // list.
        registration = query.addSnapshotListener(new EventListener<QuerySnapshot>() {
            @Override
            public void onEvent(@Nullable QuerySnapshot documentSnapshots, @Nullable FirebaseFirestoreException error) {
                // On error or a null snapshot the event is skipped. The listener stays registered.
                if (error != null || documentSnapshots == null) {
                    Log.e("Reply", "error>>>" + error);
                    return;
                }
                Log.e("Reply", "size>>>>" + documentSnapshots.size());
                for (DocumentChange doc : documentSnapshots.getDocumentChanges()) {
                    switch (doc.getType()) {
                        case ADDED:
                            Log.e("Reply", "Comment>>>" + doc.getDocument().getData().toString());
                            QueryDocumentSnapshot document = doc.getDocument();
                            // Every field read here must be present in the document; a missing one
                            // makes toString throw.
                            String commentId = doc.getDocument().getData().get("reply_cmt_reply_id").toString();
                            String commentTxt = doc.getDocument().getData().get("reply_cmt_text").toString();
                            String commentTime = doc.getDocument().getData().get("reply_cmt_time").toString();
                            String userId = doc.getDocument().getData().get("reply_cmt_author_id").toString();
                            String isEdited = doc.getDocument().getData().get("reply_is_edited").toString();
                            String mintOwnerId = doc.getDocument().getData().get("reply_mint_owner_id").toString();
                            String imageHahs = doc.getDocument().getData().get("reply_Hash").toString();
                            String small_image_size = doc.getDocument().getData().get("reply_mint_small_img_size").toString();
                            String originalSize = doc.getDocument().getData().get("reply_Size").toString();
                            String ext = doc.getDocument().getData().get("reply_Ext").toString();
                            String jsonfromat = doc.getDocument().getData().get("reply_json_cmt").toString();

                            String width = "", height = "", prop_width = "", prop_height = "";
                            // Sizes are stored as "WxH". Example: "320x240" splits into width
                            // "320" and height "240", and an empty string leaves both blank.
                            if (!small_image_size.isEmpty()) {
                                String[] values = small_image_size.split("x");
                                width = values[0];
                                height = values[1];
                            }
                            if (!originalSize.isEmpty()) {
                                String[] values = originalSize.split("x");
                                prop_width = values[0];
                                prop_height = values[1];
                            }



                            /* setup and prepare atmention user name list here. */
                            ArrayList<CommentUser> mentionUserList = new ArrayList<>();
                            // reply_json_cmt is a JSON array of {name, id} mentions. Spaces are
                            // removed from names so they match the single-word @tokens in the
                            // text. A parse error leaves the list partly filled.
                            if (jsonfromat != null) {
                                try {
                                    JSONArray jsonObject = new JSONArray(jsonfromat);
                                    if (jsonObject.length() > 0) {
                                        for (int j = 0; j < jsonObject.length(); j++) {
                                            JSONObject jsonObject1 = jsonObject.getJSONObject(j);
                                            mentionUserList.add(new CommentUser(jsonObject1.getString("name").replaceAll(" ", ""), jsonObject1.getString("id")));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            useridlist.add(userId);
                            // While any entry still carries the placeholder id "0000", the
                            // user's own reply is waiting for the server. Every ADDED document by
                            // the same user is skipped during that time, so the server's copy of that
                            // reply is not listed a second time. postReplyCommentResposne later gives
                            // the local entry its real id. The user id was still collected above for
                            // the name lookup.
                            boolean ownReplyPending = false;
                            for (ReplyComment listed : replyComments) {
                                ownReplyPending |= listed.getComment_id().equalsIgnoreCase("0000");
                            }
                            if (ownReplyPending && userId.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                                continue;
                            }
                            // Server replies start with an empty name and avatar;
                            // CollectAllUserDetails fills them in after this page.
                            ReplyComment replyComment = new ReplyComment(comment.getComment_id(), commentId, commentTxt, commentTime, userId, isEdited, "", "", mintOwnerId, "res", imageHahs, "get", width, height, prop_width, prop_height, ext, mentionUserList, document, false);
                            // Adds the reply unless one with the same id is already listed. This
                            // matters because overlapping listeners can report the same document
                            // more than once.
                            removeDuplicate(replyComment);
                            break;
                        default:
                            break;
                    }
                }
                // The cursor comes from the last row of the whole list, not from this snapshot. If
                // that row is the same as the snapshot's last document, the next page continues
                // from there.
                if (documentSnapshots.size() != 0) {
                    /*This code for load more data*/
                    lastVisible = replyComments.get(replyComments.size() - 1).getDocument();
                    CollectAllUserDetails();   ///Get all post related users detail
                } else {
                    // An empty page ends the paging chain, because CollectAllUserDetails is not
                    // called and the delayed load-more checks for null.
                    lastVisible = null;
                    layoutProgress.setVisibility(View.GONE);
                }
            }
        });
        // Kept so onDestroy can remove every listener, not only the latest.
        registrations.add(registration);
    }

    /**
     * Matches on comment id, ignoring case. A reply whose time formats as "Just now" goes to the
     * top and sets isJustNow; older replies are added at the end, keeping newest-first order
     * within a page.
     */
    private void removeDuplicate(ReplyComment reply) {
        boolean isExist = false;
        for (int i = 0; i < replyComments.size(); i++) {
            if (reply.getComment_id().equalsIgnoreCase(replyComments.get(i).getComment_id())) {
                isExist = true;
            }
        }
        if (!isExist) {
            Log.e("cmt", "Time>>>" + CommanFun.TimeFormat(reply.getComment_time()));
            if (CommanFun.TimeFormat(reply.getComment_time()).equalsIgnoreCase("Just now")) {
                replyComments.add(0, reply);
                isJustNow = true;
            } else {
                replyComments.add(reply);
            }
        }
    }

    /**
     * Resolves names and avatars for the collected author ids with one whereIn query on users. The
     * ids are parsed as integers, so each must be numeric. Nothing happens if no ids were
     * collected.
     */
    private void CollectAllUserDetails() {
        if (useridlist.size() > 0) {
            List<Integer> idlist = new ArrayList<>();
            for (int i = 0; i < useridlist.size(); i++) {
                idlist.add(Integer.parseInt(useridlist.get(i)));
            }
            db.collection("users").whereIn("user_id", idlist)
                    .get()
                    .addOnCompleteListener(new OnCompleteListener<QuerySnapshot>() {
                        @Override
                        public void onComplete(@NonNull Task<QuerySnapshot> task) {
                            if (task.isSuccessful()) {
                                for (QueryDocumentSnapshot document : task.getResult()) {
                                    userDetailsArrayList.add(new UserDetails(document.getData().get("gender").toString(), document.getData().get("user_id").toString(), document.getData().get("last_name").toString(), document.getData().get("avatar").toString(), document.getData().get("first_name").toString()));
                                }
                                for (int i = 0; i < replyComments.size(); i++) {
                                    for (int j = 0; j < userDetailsArrayList.size(); j++) {
                                        // Only rows still without a name are filled, so local rows
                                        // that already carry the poster's name are left as they
                                        // are.
                                        if (replyComments.get(i).getUser_name().isEmpty() && replyComments.get(i).getUser_id().equalsIgnoreCase(userDetailsArrayList.get(j).getUser_id())) {
                                            replyComments.get(i).setUser_name(userDetailsArrayList.get(j).getFirst_name() + " " + userDetailsArrayList.get(j).getLast_name());
                                            // An avatar of "0" or empty falls back to a default
                                            // image chosen by gender: "male", "Female" or "other",
                                            // ignoring case. Any other gender leaves the avatar
                                            // unset.
                                            if (!userDetailsArrayList.get(j).getAvatar().equalsIgnoreCase("0") && !userDetailsArrayList.get(j).getAvatar().isEmpty()) {
                                                replyComments.get(i).setUser_thumb_image("https://images.backend.example/avatar/" + userDetailsArrayList.get(j).getAvatar() + ".jpg");
                                            } else {
                                                if (userDetailsArrayList.get(j).getGender().equalsIgnoreCase("male")) {
                                                    replyComments.get(i).setUser_thumb_image("https://assets.prod.backend.example/img/man_big.jpg");
                                                } else if (userDetailsArrayList.get(j).getGender().equalsIgnoreCase("Female")) {
                                                    replyComments.get(i).setUser_thumb_image("https://assets.prod.backend.example/img/woman_big.jpg");
                                                } else if (userDetailsArrayList.get(j).getGender().equalsIgnoreCase("other")) {
                                                    replyComments.get(i).setUser_thumb_image("https://assets.prod.backend.example/img/trans_big.png");
                                                }
                                            }
                                        }
                                    }
                                }
                                /* This code add  for pending complete all comment load process */
                                userDetailsArrayList.clear();
                                useridlist.clear();
                                commentReplyAdapter.notifyDataSetChanged();

                                /*this code call again loadmore for get all pending 5 comment from current comment*/
                                Handler handler = new Handler();
                                // One second after each page is resolved the next page is
                                // requested, until a page is empty or a "Just now" reply has
                                // appeared.
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (lastVisible != null && !isJustNow) {
                                            getfirebase(true);  //Load More
                                        }
                                    }
                                }, 1000); // 1 SECONDS.

                            }
                        }

                    });
        }
    }

    /**
     * Empty text asks for trending GIFs and other text searches, URL-encoded. Both use the
     * "giphy_trend" tag, so response() handles them the same way, and the last response to arrive
     * is the one shown.
     */
    private void getGiphyList(String search) {
        is_giphy_api_call = true;
        String api_url;
        if (search.isEmpty()) {
            api_url = "https://api.giphy.com/v1/gifs/trending?api_key=YOUR_GIPHY_API_KEY";
        } else {
            api_url = "https://api.giphy.com/v1/gifs/search?api_key=YOUR_GIPHY_API_KEY&q=" + Uri.encode(search);
        }
        requestHandler.getRequest(api_url, "giphy_trend", getActivity(), responseHandler, 0);

    }

    /**
     * Replaces the grid contents with each GIF's id, original URL and preview URL. A missing key
     * ends parsing, leaving the GIFs read so far.
     */
    private void getGiphyResponse(String resposne) {
        try {
            giphy_url.clear();
            JSONObject jsonObject = new JSONObject(resposne);
            JSONArray jsonArray = jsonObject.getJSONArray("data");
            for (int i = 0; i < jsonArray.length(); i++) {
                String id = jsonArray.getJSONObject(i).getString("id");
                String go_url = jsonArray.getJSONObject(i).getJSONObject("images").getJSONObject("original").getString("url");
                String gif_url = jsonArray.getJSONObject(i).getJSONObject("images").getJSONObject("preview_gif").getString("url");
                giphy_url.add(new giphys(id, go_url, gif_url));
            }
            giphyAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The third argument, the GIF URL, is what gets previewed and later posted as the filename.
     * Picking a GIF replaces any chosen image, and the search box is cleared, which fetches
     * trending GIFs again.
     */
    public void giphy_select(String id, String giphy_url, String gif_url, int position) {
        is_giphyselect = true;
        is_imgselected = false;
        giphy_id = id;
        gif_selectedpath = gif_url;
        AppCommon.hideSoftKeyboard(getActivity());
        giphy_search_text.getText().clear();
        giphy_bottom_linear.setVisibility(View.GONE);
        gif_frame.setVisibility(View.VISIBLE);
        Glide.with(getActivity()).load(gif_url).override(200, 180).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(selected_gif_image);
    }

    /**
     * Shows the reply at once as a local row with placeholder id "0000" and time "Just now". The
     * three cases differ only in the media path: the GIF URL, the picked file, or none.
     */
    private void postComment() {
        is_posting = true;
        String userId = prefs.getString("user_id", "");
        String userName = prefs.getString("UserName", "");
        String userImage = prefs.getString("user_image", "");
        ArrayList<CommentUser> mentionUserList = new ArrayList<>();
        ReplyComment replyComment = null;
        if (is_giphyselect) {
            replyComment = new ReplyComment(comment.getComment_id(), "0000", comment_bottom_text.getText().toString(), "Just now", userId, "0", userName, userImage, comment.getMint_owner_id(), "local", gif_selectedpath, "local", "", "", "", "", "",mentionUserList, null, false);
        } else if (is_imgselected) {
            replyComment = new ReplyComment(comment.getComment_id(), "0000", comment_bottom_text.getText().toString(), "Just now", userId, "0", userName, userImage, comment.getMint_owner_id(), "local", CommanFun.update_attach_path, "local", "", "", "", "", "",mentionUserList, null, false);
        } else {
            replyComment = new ReplyComment(comment.getComment_id(), "0000", comment_bottom_text.getText().toString(), "Just now", userId, "0", userName, userImage, comment.getMint_owner_id(), "local", "", "local", "", "", "", "", "",mentionUserList, null, false);
        }
        // Index 0 makes the new reply appear at the top of the newest-first list.
        // postReplyCommentResposne finds it again by its "0000" id.
        replyComments.add(0, replyComment);
        commentReplyAdapter.notifyDataSetChanged();
        gif_frame.setVisibility(View.GONE);
        // Saved before the box is cleared, because the image case posts only after the upload
        // finishes.
        cmtposttxt = comment_bottom_text.getText().toString();
        comment_bottom_text.getText().clear();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_bottom_text.getWindowToken(), 0);
        if (is_giphyselect) {
            apiCallAddReply(gif_selectedpath, giphy_id);
        } else if (is_imgselected) {
            /* Upload the attachment first; the reply is posted from commentUpload() */
            Amazon_S3_Upload amazon_s3_upload = new Amazon_S3_Upload(getActivity(), "Comments", null, null, commentUpload);
            File file = new File(CommanFun.update_attach_path);
            amazon_s3_upload.getfileHashKey(file);

        } else {
            apiCallAddReply("", "");
        }
    }

    /**
     * Loads the reply at position into the input box for editing. Attachments are dropped and the
     * media icons hidden, because an edit sends text only.
     */
    public void editComment(int position) {
        editPos = position;
        gif_frame.setVisibility(View.GONE);
        is_giphyselect = false;
        gif_selectedpath = "";
        giphy_id = "";
        is_imgselected = false;
        CommanFun.update_attach_path = "";
        gif_bottom_icon.setVisibility(View.GONE);
        attach_icon.setVisibility(View.GONE);
        reply_info_rela.setVisibility(View.GONE);
        // Doubled backslashes are collapsed and the result is passed through getcolordata and Java
        // unescaping. Newlines become <br/> so Html.fromHtml keeps the line breaks.
        String text = StringEscapeUtils.unescapeJava(ComanMethods.getcolordata(replyComments.get(position).getComment_text().replace("\\\\", "\\").trim(), false, false));
        String formattedText = text.replace("\n", "<br/>");
        comment_bottom_text.setText(Html.fromHtml(formattedText));
        // The cursor goes to the end of the trimmed text so typing continues after it.
        comment_bottom_text.setSelection(comment_bottom_text.getText().toString().trim().length());
        comment_bottom_text.requestFocus();
        showKeyboard(comment_bottom_text);
        // This label makes the next tap on the button call apiCallEditReply instead of
        // postComment.
        add_bottom_comment.setText("Update");
        add_bottom_comment.setTextColor(Color.parseColor("#e16a2c"));

        // Existing mentions are preloaded so getAtJsonFormat keeps them if their names are still
        // in the edited text.
        updateAtMention(replyComments.get(position).getUsersMentioned());
    }

    /**
     * Sends the new reply. The media buttons and Post stay disabled until response() gets the
     * "postreplycmt" result. The attachment flags are cleared now, so a later tap starts with no
     * attachment.
     */
    private void apiCallAddReply(String mdedia_url, String giphyid) {
        gif_bottom_icon.setEnabled(false);
        attach_icon.setEnabled(false);
        add_bottom_comment.setEnabled(false);
        is_giphyselect = false;
        is_imgselected = false;
        HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("access_token", AppCommon.getAccessToken(getActivity()));
        postParam.put("complimint_id", comment.getComment_id());
        if (!mdedia_url.isEmpty()) {
            // The text is Java-escaped before sending. filename and giphy_id are added only with
            // media, and giphy_id is empty for uploaded images.
            postParam.put("complimint_text", StringEscapeUtils.escapeJava(cmtposttxt));
            postParam.put("filename", mdedia_url);
            postParam.put("giphy_id", giphyid);
        } else {
            postParam.put("complimint_text", StringEscapeUtils.escapeJava(cmtposttxt));
        }
        // Sends the mentions still present in the posted text as a JSON array.
        postParam.put("at_feature_mentioned_users", getAtJsonFormat(cmtposttxt));
        String apiUrl = "https://api.prod.backend.example/auth/complimint-reply?service_type=microservice";
        requestHandler.postRequestWithHeader(apiUrl, postParam, "postreplycmt", getActivity(), responseHandler, 0);
    }

    private void postReplyCommentResposne(String resposne) {
        // Mentions are cleared whatever the result, so the next reply starts with none picked.
        atMentionsArrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(resposne);
            // Only this exact status message counts as success. Any other reply leaves the local
            // row with its placeholder id.
            if (jsonObject.has("StatusMsg") && jsonObject.getString("StatusMsg").equalsIgnoreCase("Complimint added successfully")) {
                ReplyComment posted = replyComments.get(0);
                for (int i = 0; i < replyComments.size(); i++) {
                    // Every row still holding "0000" gets the server id, time, sizes and mentions
                    // and becomes "res", so the adapter renders it as a server reply.
                    if (replyComments.get(i).getComment_id().equalsIgnoreCase("0000")) {
                        posted = replyComments.get(i);
                        JSONArray jsArray = jsonObject.getJSONArray("json_cmt");
                        ArrayList<CommentUser> mentionUserList = new ArrayList<>();
                        /** This parsing code for atMentions Users in Feed Section **/
                        if (jsArray.length() > 0) {
                            try {
                                for (int j = 0; j < jsArray.length(); j++) {
                                    JSONObject jsonObject1 = jsArray.getJSONObject(j);
                                    mentionUserList.add(new CommentUser(jsonObject1.getString("name").replaceAll(" ", ""), jsonObject1.getString("id")));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        replyComments.get(i).setComment_id(jsonObject.getString("comment_id"));
                        replyComments.get(i).setFrom("res");
                        replyComments.get(i).setComment_time(jsonObject.getString("comment_time"));
                        replyComments.get(i).setWidth(jsonObject.getString("width_small"));
                        replyComments.get(i).setHeight(jsonObject.getString("height_small"));
                        replyComments.get(i).setOriginal_width(jsonObject.getString("original_width"));
                        replyComments.get(i).setOriginal_height(jsonObject.getString("original_height"));
                        replyComments.get(i).setUsersMentioned(mentionUserList);
                        // The points animation plays only when the poster is not the mint's owner,
                        // compared with the trimmed stored user id.
                        if (!prefs.getString("user_id", "").trim().equalsIgnoreCase(mintUserId)) {
                            ComanMethods.pointAnimation(compliMintAnim, getActivity());
                        }
                    }
                }
                commentReplyAdapter.notifyDataSetChanged();
                // The parent list is told about the reply that was posted. postComment placed it
                // at index 0, but another user's reply may have been listed above it since.
                commentReply.commentReply(position, posted);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the edited text for the reply at editPos with a PUT to the reply endpoint. The row
     * shows "Posting..." and the plain new text until the response comes back.
     */
    private void apiCallEditReply() {
        is_posting = true;
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_bottom_text.getWindowToken(), 0);
        HashMap<String, String> postParam = new HashMap<String, String>();
        postParam.put("access_token", AppCommon.getAccessToken(getActivity()));
        postParam.put("complimint_reply_id", replyComments.get(editPos).getComment_id());
        postParam.put("complimint_text", StringEscapeUtils.escapeJava(comment_bottom_text.getText().toString()));
        // Computed before the box is cleared, because getAtJsonFormat reads the same text.
        postParam.put("at_feature_mentioned_users", getAtJsonFormat(comment_bottom_text.getText().toString()));
        replyComments.get(editPos).setComment_time("Posting...");
        replyComments.get(editPos).setComment_text(comment_bottom_text.getText().toString());
        commentReplyAdapter.notifyDataSetChanged();
        comment_bottom_text.getText().clear();
        String apiUrl = "https://api.prod.backend.example/auth/complimint-reply?service_type=microservice";
        requestHandler.putRequestWithHeader(apiUrl, postParam, "editreplycmt", getActivity(), responseHandler, 0);
    }

    /**
     * On success the row's time becomes "Just now" and its mentions are replaced with the server's
     * list. The parent list then gets the parent position, the reply's index and the updated
     * reply.
     */
    private void editReplyCommentResponse(String resposne) {
        atMentionsArrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(resposne);
            if (jsonObject.has("StatusMsg") && jsonObject.getString("StatusMsg").equalsIgnoreCase("Complimint edited successfully")) {
                JSONArray jsArray = jsonObject.getJSONArray("json_cmt");
                ArrayList<CommentUser> mentionUserList = new ArrayList<>();
                /** This parsing code for atMentions Users in Feed Section **/
                if (jsArray.length() > 0) {
                    try {
                        for (int j = 0; j < jsArray.length(); j++) {
                            JSONObject jsonObject1 = jsArray.getJSONObject(j);
                            mentionUserList.add(new CommentUser(jsonObject1.getString("name").replaceAll(" ", ""), jsonObject1.getString("id")));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Time and mentions change only here. The text was already set locally in
                // apiCallEditReply.
                replyComments.get(editPos).setComment_time("Just now");
                replyComments.get(editPos).setUsersMentioned(mentionUserList);
                commentReplyAdapter.notifyDataSetChanged();
                commentReply.commentReplyEdit(position, editPos, replyComments.get(editPos));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one AtMentions per existing mention, with an empty avatar. It appends to the list
     * without clearing it.
     */
    public void updateAtMention(ArrayList<CommentUser> mList) {
        for (int i = 0; i < mList.size(); i++) {
            atMentionsArrayList.add(new AtMentions(mList.get(i).getUserId(), mList.get(i).getUserName(), ""));
        }
    }


    /** Common Methods **/
    /**
     * getAtJsonFormat methods use to get comment mentioned @ arraylist from json Formate
     **/

    public String getAtJsonFormat(String cmttext) {
        JSONArray jsonArray = new JSONArray();
        String[] aList = (cmttext).split("\\s+");
        ArrayList<Integer> integers = new ArrayList<>();
        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            boolean isExitName = false;
            for (String s : aList) {
                // Each whitespace-separated word starting with '@' has every '@' removed before
                // the name comparison.
                if (!s.isEmpty() && s.charAt(0) == '@') {
                    if (atMentionsArrayList.get(i).getName().equalsIgnoreCase(s.replace("@", ""))) {
                        isExitName = true;
                    }
                }
            }
            if (!isExitName) {
                integers.add(i);
            }
        }
        if (!integers.isEmpty()) {
            // remove from the end so earlier removals don't shift later indices
            for (int j = integers.size() - 1; j >= 0; j--) {
                atMentionsArrayList.remove(Integer.parseInt(integers.get(j).toString()));
            }
        }
        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", atMentionsArrayList.get(i).getUserId());
                jsonObject.put("name", atMentionsArrayList.get(i).getName());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Routes backend results by request tag. The post and edit branches reset is_posting and
     * restore the controls before parsing, so a failed response also unlocks the screen.
     */
    @Override
    public void response(String result, String tag, int status_code) {
        if (tag.equalsIgnoreCase("firebaseauth")) {
            getFireAuthResponse(result);

        } else if (tag.equalsIgnoreCase("giphy_trend")) {
            getGiphyResponse(result);
        } else if (tag.equalsIgnoreCase("postreplycmt")) {
            is_posting = false;
            // Temporary folders are deleted once the post finishes, with or without an attachment.
            ComanMethods.DeleteAllTempFolders(getActivity());
            gif_bottom_icon.setEnabled(true);
            attach_icon.setEnabled(true);
            add_bottom_comment.setEnabled(true);
            postReplyCommentResposne(result);
        } else if (tag.equalsIgnoreCase("editreplycmt")) {
            is_posting = false;
            // revertUi runs before the edit result is parsed, so the box leaves edit mode even
            // when the edit failed.
            revertUi();
            editReplyCommentResponse(result);
        }
    }

    @Override
    public void commentUpload(String imageUrl) {
        apiCallAddReply(imageUrl, "");
    }

    /**
     * Looks up users matching the mention word without its '@' and passes the raw response to
     * getListData with the original key. One Volley queue is reused for every lookup and stopped
     * in onDestroy.
     */
    private void getSusggetion(String key) {
        if (suggestQueue == null) {
            suggestQueue = Volley.newRequestQueue(getActivity());
        }
        RequestQueue requestQueue = suggestQueue;
        String URL = "";
        // Example: key "@jo" becomes search text "jo", URL-encoded.
        String newKey = key.substring(1, key.length());
        if (key.charAt(0) == '@') {
            URL = "https://api.prod.backend.example/auth/search-users?service_type=microservice&search_text=" + Uri.encode(newKey) + "&page_number=1";
        }
        StringRequest jsonObjectRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        getListData(response, key);
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {

            // The backend expects the access token in a "token" header.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String access_token_Key = AppCommon.getAccessToken(getActivity());

                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json");
                params.put("token", access_token_Key);
                return params;
            }

        };
        requestQueue.add(jsonObjectRequest);
        // Each attempt gets a 20-second timeout. retry() rethrows the error, so a failed lookup is
        // not retried and goes to the error listener, which only logs it.
        jsonObjectRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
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

    /**
     * Turns the user search result into the mention drop-down. Users already @-mentioned in the
     * text are left out of the list, but every user is still recorded in atlist.
     */
    public void getListData(String response, String key) {
        try {
            if (key.charAt(0) == '@') {
                JSONObject managerObject = new JSONObject(response);
                JSONArray jsonArray = managerObject.getJSONArray("users_list");
                ShowRoomBean[] foundList = new ShowRoomBean[jsonArray.length()];
                int index = 0;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject obj = jsonArray.getJSONObject(i);
                    ShowRoomBean showRoomBeans = new ShowRoomBean();
                    showRoomBeans.setAvatar("" + obj.getString("image_url"));
                    showRoomBeans.setShowRoomId("" + obj.getString("ID"));
                    showRoomBeans.setPrivateMode_Status("");
                    showRoomBeans.setShowRoomName("" + AppCommon.replaceTexts(obj.getString("name")));
                    showRoomBeans.setIsMemberStatus("");
                    showRoomBeans.setSessionType("");

                    // The exclusion check runs only after atlist has entries, so the first lookup
                    // on this screen shows every user returned.
                    if (atlist != null & atlist.size() > 0) {
                        if (!isATTextDataContain(showRoomBeans.getShowRoomName())) {
                            foundList[index] = showRoomBeans;
                            index++;
                        }
                    } else {
                        foundList[index] = showRoomBeans;
                        index++;
                    }
                    if (atlist != null & atlist.size() > 0) {
                        if (!atlist.contains(showRoomBeans)) {
                            atlist.add(showRoomBeans);
                        }
                    } else {
                        atlist.add(showRoomBeans);
                    }
                }
                // removing duplicates

                HashSet hs = new HashSet();
                // Duplicates are removed through a HashSet, so equality depends on ShowRoomBean's
                // equals and hashCode. The order of atlist is not kept.
                hs.addAll(atlist);
                atlist.clear();
                atlist.addAll(hs);

                // foundList was sized for every user. Copying the first index entries drops the
                // unused null slots.
                final ShowRoomBean[] showRoomsList = Arrays.copyOf(foundList, index);
                UserSuggestAdapter tagAdapter = new UserSuggestAdapter(getActivity(), R.layout.list_item_cell, showRoomsList);
                // SpaceTokenizer makes a picked suggestion replace only the current
                // space-delimited word.
                comment_bottom_text.setTokenizer(new SpaceTokenizer());
                comment_bottom_text.setAdapter(tagAdapter);
                comment_bottom_text.showDropDown();
                tagAdapter.notifyDataSetChanged();
                comment_bottom_text.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The picked user is stored for getAtJsonFormat. It is added again each
                        // time it is picked, and duplicates are not merged.
                        atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId, showRoomsList[position].showRoomName, showRoomsList[position].avatar));
                        comment_bottom_text.requestFocus();
                        tagAdapter.notifyDataSetChanged();

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when some whitespace-separated word in the input, minus its leading '@', equals
     * addedname ignoring case. It is always false while atlist is empty. Exceptions are caught and
     * the result found so far is returned.
     */
    public boolean isATTextDataContain(String addedname) {
        boolean isDataExist = false;
        String cmttext = comment_bottom_text.getText().toString();
        String[] aList = cmttext.split("\\s+");
        try {
            if (atlist.size() > 0) {
                for (int j = 0; j < aList.length; j++) {
                    if (aList[j].charAt(0) == '@') {
                        if ((addedname.compareToIgnoreCase(aList[j].substring(1, aList[j].length())) == 0)) {
                            isDataExist = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isDataExist;
    }
  /* EXtra Propoties for @person Mention end */

    @Override
    public void onResume() {
        super.onResume();
        Log.e("subpage", ">>>resume");
        // CommanFun.filepathselected is set when the media picker returns a file. It is used once
        // and reset, and then switches this screen to image-attachment mode with a preview.
        if (CommanFun.filepathselected) {
            CommanFun.croppe_for = "";
            CommanFun.filepathselected = false;
            is_giphyselect = false;
            is_imgselected = true;
            gif_frame.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load("file://" + CommanFun.update_attach_path).override(200, 180).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(selected_gif_image);
        }
    }

    @Override
    public void onDestroy() {
        // Removes every snapshot listener, including earlier pages' listeners that onPause leaves
        // in place, and stops the mention lookup queue.
        super.onDestroy();
        CommanFun.isReplyComplimintPageOpen = false;
        for (ListenerRegistration reg : registrations) {
            reg.remove();
        }
        registrations.clear();
        if (suggestQueue != null) {
            suggestQueue.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("Reply", "pause");
        if (registration != null) {
            Log.e("Reply", "pauseReg>>>" + registration);
            registration.remove();
            registration = null;
        }
    }

}
