/*
 * Shows the comment thread of one mint and lets the user post, edit and reply to comments,
 * optionally with a picked image or a GIF. Initial wires the views and listeners and then asks the
 * server for a token. response routes every request result by its tag, and a successful Firebase
 * sign-in starts a Firestore snapshot listener that loads comments five at a time, newest first.
 * New posts appear at once as placeholder rows (comment id "xxxx01", reply id "0000") that the
 * listener or the post response later replaces. UserCollection fills in author names and avatars,
 * then checkProgress pages on and UpdateCount reports the count back to the mint row.
 */
package com.brimeria.complimint;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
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
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.adapters.HashSuggestAdapter;
import com.brimeria.adapters.ShowroomSuggestAdapter;
import com.brimeria.adapters.UserSuggestAdapter;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.complimint.adapter.CommentAdapter;
import com.brimeria.complimint.adapter.GiphyAdapter;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.complimint.modal.CommentUser;
import com.brimeria.complimint.modal.ReplyComment;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.interfaces.CommentReply;
import com.brimeria.interfaces.CommentUpload;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.adapters.MintDetailAdapter_two;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.CustomTypefaceSpan;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.video_image_uploading.Amazon_S3_Upload;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ComplimintPopup extends Fragment implements View.OnClickListener, MintShowResponseHandler, CommentUpload, CommentReply {
    /**
     * Static, so every instance shares it. Initial sets it true and onDestroyView sets it false,
     * so it tells code outside one instance whether a popup view currently exists.
     */
    public static boolean isComplimintOpen;
    /**
     * Static progress overlay that each Initial reassigns. It is shown while the token request and
     * comment edits run, and hidden by the response handlers, by an empty snapshot and by
     * checkProgress once every loaded author has a name.
     */
    public static LinearLayout layoutProgress;
    View footerView;
    TextView post_mint_text, compliMintAnimMain, new_cmt, no_cmt_txt, add_comment, edit_comment, add_bottom_comment, bottom_reply_cancel, reply_cancel, bottom_reply_user_name, reply_user_name, load_more_text;
    ImageView giphy_close, smiley_bottom_icon_list, gif_bottom_icon, close_gif, selected_gif_image;
    public ImageView imageSiley, post_back_arrow;
    public ImageView gif_icon;
    /**
     * Character limit passed to CommanFun.getTypedCount in the main text watcher. The Post and
     * Update buttons check the same 500 limit through ComanMethods.getTypedCount500 before
     * sending.
     */
    final int CHAT_COUNT_COMIMINT = 500;
    /**
     * Both factories set mode to an empty string, so Initial opens the composer in the new-comment
     * state with the Cancel label. original_feed_id is the feed whose comments are queried;
     * getfirebase chooses it.
     */
    private String mode, feed_id, feedType, complimintId, content, mintType,original_feed_id;
    private int mintImageCount;
    RelativeLayout bottom_rela, reply_info_rela, bottom_reply_info_rela;
    LinearLayout giphy_bottom_linear;
    View layoutLoadMore;
    /**
     * is_reply sends the next post or update to the reply calls. is_giphyselect and is_imgselected
     * tell which attachment the bottom composer holds. is_posting blocks the attachment buttons
     * and new reply targets while a post is in flight. need_clear marks an empty snapshot so that
     * onPause empties the list.
     */
    boolean isEditable, is_reply,is_giphyselect,is_imgselected,is_giphy_api_call,is_posting,need_clear;
    boolean search_status_flag = true;
    /**
     * reply_parent_cmtID and reply_child_cmtID are the server ids that apiCallAddReply and
     * apiCallEditReply send. giphy_id and gif_selectedpath describe the chosen GIF until it is
     * posted or removed with close_gif.
     */
    String isEditableContent = "", giphy_id,gif_selectedpath,reply_parent_cmtID="",reply_child_cmtID="";
    boolean isTouched = false;
    /**
     * Tokens that the delete-key handler re-renders: the one around the caret in black and every
     * other entry in orange.
     */
    public ArrayList<String> parts1 = new ArrayList<String>();

    MultiAutoCompleteTextView comment_txt, comment_bottom_text;
    EditText giphy_search_text;
    ListView listviewCommnets;
    CommentAdapter commentadapter;
    GiphyAdapter giphyAdapter;
    /**
     * Parallel to commentList, with one flag per row, and handed to CommentAdapter.
     * removeDuplicateForAddPost sets true only for the row whose id equals complimintId, and the
     * placeholder swap removes index 0 from both lists together.
     */
    ArrayList<Boolean> isRowSelected;
    private ArrayList<Comment> commentList;
    private ArrayList<Detailed_Mint_list> detailed_mint_list;
    BottomSheetBehavior bottombehavior;
    /**
     * GIF results for the bottom-sheet grid; getGiphyResponse clears and refills it on every
     * response.
     */
    ArrayList<giphys> giphy_url;
    ShowroomSuggestAdapter adapteref;
    GridView giphy_grid;
    /**
     * Showroom suggestions collected across requests for '*' tokens. getListData removes
     * duplicates through a HashSet after each response, and isTextDataContain only checks while
     * this list is non-empty.
     */
    ArrayList<ShowRoomBean> list = new ArrayList<ShowRoomBean>();
    private InputFilter filter;
    /**
     * The input filter on comment_txt drops any inserted text that this string contains, so a
     * single typed '*' never reaches the field.
     */
    private String blockCharacterSet = "*";
    View bottomSheet;
    private HashSet<String> onlySelectedPrivateShowroom;
    /**
     * Shared by both composer text watchers. beforeTextChanged stores the old length and
     * onTextChanged the new one, so afterTextChanged colours tokens and asks for suggestions only
     * when the text grew, never on deletion.
     */
    private int beforTextChange = 0, afterTextChange = 0;
    private Context mContext;
    ImageView btn_compli;
    TextView complimint_count;
    /**
     * comp_count starts from the mint row's comment count and rises by one each time the listener
     * swaps a placeholder for the stored comment. main_pos_for_reply and child_pos_for_reply index
     * commentList and that comment's replies for the reply in progress.
     */
    public int comp_count, child_pos_for_reply, main_pos_for_reply;
    public SharedPreferences prefs;
    public int mintRowPosition;
    MintDetailAdapter_two.ViewHolder mintsHolder;
    MintsThreeCommentsUpdate mintsThreeCommentsUpdate;
    Activity activity;
    /**
     * Firestore cursor for the next page. checkProgress sets it to the document of the last loaded
     * comment, and a page that returns nothing sets it back to null, which stops the scroll
     * listener from loading more.
     */
    DocumentSnapshot lastVisible;
    private String lastcursorSubString,profile_user_id;
    boolean isApiFlag = false;
    int scrollpos;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    FirebaseAuth mAuth;
    /**
     * Listener for the newest page. When a new page is requested, the older listener moves to
     * earlierRegistrations. onPause removes only this one, and onDestroyView removes the older
     * ones.
     */
    ListenerRegistration registration;
    FirebaseFirestore db;
    /**
     * onPause sets onpause so that onResume can reload an emptied list and checkProgress skips
     * UpdateCount while paused. isAutoPaginate lets checkProgress start the automatic next-page
     * load only once.
     */
    boolean onpause,isAutoPaginate;
    /**
     * Users picked from the '@' dropdown or copied from a reply being edited. getAtJsonFormat
     * drops entries whose name is no longer in the text and sends the rest with each post or edit.
     */
    ArrayList<AtMentions> atMentionsArrayList= new ArrayList<>();
    CommentUpload commentUpload;
    CommentReply commentReply;
    MyUtils myUtils;
    MixPanelEvents event;
    ComanMethods mComanMethods;
    MediaPermission mediaPermission;
    MainActivity mainActivity;
    FragmentManager fragmentManager;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    private final ArrayList<ListenerRegistration> earlierRegistrations = new ArrayList<>();
    /**
     * Created on the first suggestion request and reused after that; onDestroyView stops it and
     * sets it back to null.
     */
    private RequestQueue suggestQueue;


    /**
     * Builds the popup for one mint row. mContext must be an Activity because it is cast here, and
     * mintRowPosition must be a valid index into detailed_mint_list because Initial reads that
     * entry at once. complimintId marks the comment row that gets a true flag in isRowSelected.
     */
    public static ComplimintPopup newInstance(Context mContext, String feed_id, String feedType, int mintRowPosition, String mintType, ArrayList<Detailed_Mint_list> detailed_mint_list,String content,String complimintId,String profile_user_id, ImageView btn_compli,TextView complimint_count,MintDetailAdapter_two.ViewHolder mintsHolder,MintsThreeCommentsUpdate mintsThreeCommentsUpdate) {
        ComplimintPopup complimintPopup = new ComplimintPopup();
        complimintPopup.profile_user_id=profile_user_id;
        complimintPopup.mContext = mContext;
        complimintPopup.activity=(Activity)mContext;
        complimintPopup.feed_id = feed_id;
        complimintPopup.complimintId = complimintId;
        complimintPopup.feedType = feedType;
        complimintPopup.content = content;
        complimintPopup.mintRowPosition = mintRowPosition;
        complimintPopup.mintType = mintType;
        complimintPopup.detailed_mint_list = detailed_mint_list;
        // The same default preferences supply the user id, name and image for placeholders,
        // request parameters and the own-comment checks.
        complimintPopup.prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        complimintPopup.mode = "";
        complimintPopup.isEditable = false;
        complimintPopup.btn_compli=btn_compli;
        complimintPopup.complimint_count=complimint_count;
        complimintPopup.mintsHolder=mintsHolder;
        complimintPopup.mintsThreeCommentsUpdate=mintsThreeCommentsUpdate;
        return complimintPopup;

    }

    /**
     * Same as the factory above but without content or a comment to highlight. complimintId stays
     * null, so ("" + complimintId) becomes the text "null" and only a comment whose id is "null"
     * would match it in removeDuplicateForAddPost.
     */
    public static ComplimintPopup newInstance(Context mContext, String feed_id, String feedType, int mintRowPosition, String mintType, ArrayList<Detailed_Mint_list> detailed_mint_list,String profile_user_id, ImageView btn_compli,TextView cmt_count,MintDetailAdapter_two.ViewHolder mintsHolder,MintsThreeCommentsUpdate mintsThreeCommentsUpdate) {
        ComplimintPopup complimintPopup = new ComplimintPopup();
        complimintPopup.profile_user_id=profile_user_id;
        complimintPopup.mContext = mContext;
        complimintPopup.activity=(Activity)mContext;
        complimintPopup.feed_id = feed_id;
        complimintPopup.feedType = feedType;
        complimintPopup.content = "";
        complimintPopup.mintRowPosition = mintRowPosition;
        complimintPopup.mintType = mintType;
        complimintPopup.detailed_mint_list = detailed_mint_list;
        complimintPopup.prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        complimintPopup.mode = "";
        complimintPopup.isEditable = false;
        complimintPopup.btn_compli=btn_compli;
        complimintPopup.complimint_count=cmt_count;
        complimintPopup.mintsHolder=mintsHolder;
        complimintPopup.mintsThreeCommentsUpdate=mintsThreeCommentsUpdate;
        return complimintPopup;

    }


    /**
     * Pauses any playing mint video first, then inflates the layout; the rest of the setup is in
     * Initial.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.comments_layout1, container, false);
        checkMintdetailVideoPlay();
        myUtils = new MyUtils();
        event = new MixPanelEvents(mContext);
        fragmentManager=getFragmentManager();
        mainActivity=(MainActivity)getActivity();
        // A null feedType, as in an instance not built by one of the factories above, closes the
        // popup at once and returns the bare view without any listeners.
        if (feedType == null) {
            fragmentManager.popBackStack();
            return view;
        } else {
            Initial(view);
        }
       return view;
    }


    /**
     * Does all setup in one pass: hides the bottom tabs and floating menu, styles the window,
     * finds every view, installs the filter, watchers and click listeners, and builds the
     * adapters. Only then does it call getFirebaseAuthAPi, so both adapters exist before any
     * response can reach them.
     */
    private void Initial(View view) {
        // Both callback fields point at this fragment; the S3 upload and CommentAdapter receive
        // them.
        commentUpload=this;
        commentReply=this;
        mainActivity.showhidebottomtabs(View.GONE,11);
        // A static from MainActivity; the smiley buttons use it to start picking media for
        // comments.
        mediaPermission=MainActivity.mediaPermission;
        requestHandler =  new MintShowRequestHandler();
        responseHandler =  this;
        isComplimintOpen = true;
        layoutProgress=(LinearLayout)view.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        mainActivity.hideshowFlaotingMenu(View.GONE);
        // Seeds the counter that UpdateCount reports back to the mint row.
        comp_count=detailed_mint_list.get(mintRowPosition).getMint_comment_count();
        getActivity().getWindow().getAttributes().windowAnimations = R.style.DialogSlideAnim;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android applies setStatusBarColor only when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is cleared, which is why both flag changes come before the
        // colour.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getActivity().getWindow().setStatusBarColor(Color.parseColor("#091A35"));
        view.findViewById(R.id.rootView);
        new_cmt = (TextView) view.findViewById(R.id.new_cmt);
        compliMintAnimMain = (TextView) view.findViewById(R.id.compliMintAnim);
        post_mint_text = (TextView) view.findViewById(R.id.post_mint_text);
        no_cmt_txt = (TextView) view.findViewById(R.id.no_cmt_txt);
        post_back_arrow = (ImageView) view.findViewById(R.id.post_back_arrow);
        listviewCommnets = (ListView) view.findViewById(R.id.comments_list);
        add_comment = (TextView) view.findViewById(R.id.add_comment);
        edit_comment = (TextView) view.findViewById(R.id.edit_comment);
        comment_txt = (MultiAutoCompleteTextView) view.findViewById(R.id.comment_text);
        gif_icon = (ImageView) view.findViewById(R.id.gif_icon);
        imageSiley = (ImageView) view.findViewById(R.id.smiley_icon_list);
        layoutLoadMore =  view.findViewById(R.id.incLoadmore);
        load_more_text =  (TextView) view.findViewById(R.id.load_more_text);
        reply_info_rela =  (RelativeLayout) view.findViewById(R.id.reply_info_rela);
        reply_user_name =  (TextView) view.findViewById(R.id.reply_user_name);
        reply_cancel =  (TextView) view.findViewById(R.id.reply_cancel);
        bottom_reply_info_rela =  (RelativeLayout) view.findViewById(R.id.bottom_reply_info_rela);
        bottom_reply_user_name =  (TextView) view.findViewById(R.id.bottom_reply_user_name);
        bottom_reply_cancel =  (TextView) view.findViewById(R.id.bottom_reply_cancel);
        bottom_rela =  (RelativeLayout) view.findViewById(R.id.bottom_rela);
        gif_bottom_icon =  (ImageView) view.findViewById(R.id.gif_bottom_icon);
        smiley_bottom_icon_list =  (ImageView) view.findViewById(R.id.smiley_bottom_icon_list);
        comment_bottom_text =  (MultiAutoCompleteTextView) view.findViewById(R.id.comment_bottom_text);
        add_bottom_comment =  (TextView) view.findViewById(R.id.add_bottom_comment);
        selected_gif_image =  (ImageView) view.findViewById(R.id.selected_gif_image);
        close_gif =  (ImageView) view.findViewById(R.id.close_gif);
        bottomSheet = view.findViewById(R.id.giphy_bottom_linear);
        // The behaviour only supplies the peek height, which the GIF buttons set to half the
        // screen; the sheet itself is shown and hidden through giphy_bottom_linear's visibility.
        bottombehavior = BottomSheetBehavior.from(bottomSheet);
        giphy_bottom_linear =  (LinearLayout) view.findViewById(R.id.giphy_bottom_linear);
        giphy_close =  (ImageView) view.findViewById(R.id.giphy_close);
        giphy_search_text =  (EditText) view.findViewById(R.id.giphy_search_text);
        giphy_grid =  (GridView) view.findViewById(R.id.giphy_grid);
        scrollpos = 0;
        new_cmt.setVisibility(View.GONE);
        no_cmt_txt.setVisibility(View.GONE);
        gif_icon.setVisibility(View.VISIBLE);
        imageSiley.setVisibility(View.VISIBLE);
        layoutLoadMore.setVisibility(View.GONE);
        reply_info_rela.setVisibility(View.GONE);
        ComanMethods.setTypefaceHeader(getActivity(), post_mint_text);
        compliMintAnimMain.setTypeface(Common_fonts.getGameCuben(mContext));
        add_comment.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        edit_comment.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        comment_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        load_more_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        no_cmt_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        comment_txt.requestFocus();
        // Returning an empty string discards the inserted text; returning null keeps it unchanged.
        filter = new InputFilter() {
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source != null && blockCharacterSet.contains(("" + source))) {
                    return "";
                }
                return null;
            }
        };
        comment_txt.setFilters(new InputFilter[]{filter});
        comment_txt.setTextIsSelectable(true);
        new_cmt.setOnClickListener(this);
        gif_icon.setOnClickListener(this);
        add_comment.setOnClickListener(this);
        post_back_arrow.setOnClickListener(this);
        reply_cancel.setOnClickListener(this);
        bottom_reply_cancel.setOnClickListener(this);
        isRowSelected = new ArrayList<>();
        commentList = new ArrayList<>();
        giphy_url = new ArrayList<>();
        showKeyboard(comment_txt);
        CustomTypefaceSpan customTypefaceSpan = new CustomTypefaceSpan("", Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        SpannableString spannableString = new SpannableString("Search");
        spannableString.setSpan(customTypefaceSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        giphy_search_text.setHint(spannableString);
        bottom_rela.setVisibility(View.GONE);
        giphy_bottom_linear.setVisibility(View.GONE);
        smiley_bottom_icon_list.setOnClickListener(this);
        add_bottom_comment.setOnClickListener(this);
        gif_bottom_icon.setOnClickListener(this);
        close_gif.setOnClickListener(this);
        giphy_close.setOnClickListener(this);

        // Any touch on the list hides the soft keyboard. Returning false passes the touch on to
        // the list, so scrolling and row clicks still work.
        listviewCommnets.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                System.out.println("Touch view  True ");
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
                return false;
            }
        });

        // The load-more footer is inflated with a null parent and kept hidden; paging progress is
        // shown through layoutLoadMore.
        LayoutInflater inflator = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        footerView = inflator.inflate(R.layout.loadmore_complimints, null);
        footerView.setVisibility(View.GONE);
        // With an empty mode the composer starts blank with a grey Cancel. The other branch would
        // load content for editing, with an orange Update and the attachment icons hidden.
        if (mode.trim().isEmpty()) {
            add_comment.setTextColor(Color.parseColor("#4a4a4a"));
            add_comment.setText("Cancel");
            comment_txt.setText("");
            showKeyboard(comment_txt);
        } else {
            add_comment.setTextColor(Color.parseColor("#e16a2c"));
            add_comment.setText("Update");
            imageSiley.setVisibility(View.GONE);
            gif_icon.setVisibility(View.GONE);
            comment_txt.setText(Html.fromHtml(ComanMethods.getComplimintcolorfulldata(content)));
            comment_txt.setSelection(comment_txt.getText().length());
            showKeyboard(comment_txt);

        }


        // Drives infinite scroll and the new-comments button. The scroll position is recorded on
        // every state change, and paging is tried only once scrolling stops.
        listviewCommnets.setOnScrollListener(new AbsListView.OnScrollListener() {
            int previousLastPosition;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Log.e("list", "visible_position--->>" + listviewCommnets.getFirstVisiblePosition());
                scrollpos = listviewCommnets.getFirstVisiblePosition();
                // Near the top the newest comments are already in view, so the jump button is
                // hidden.
                if (scrollpos < 1 && new_cmt.getVisibility() == View.VISIBLE) {
                    new_cmt.setVisibility(View.GONE);
                }
                // State 0 is SCROLL_STATE_IDLE. Example: with no headers or footers and 10 rows, a
                // last visible position of 9 meets 10 - 1, so the next page is requested when
                // lastVisible is set.
                if (scrollState == 0) {
                    // Reached the end of the list: load the next page
                    if (listviewCommnets.getLastVisiblePosition() - listviewCommnets.getHeaderViewsCount() - listviewCommnets.getFooterViewsCount() >= (commentadapter.getCount() - 1) && lastVisible != null) {
                        // Stays visible until checkProgress or an empty page hides it.
                        layoutLoadMore.setVisibility(View.VISIBLE);
                        Firebase_CommentCollection(db, true);
                    }


                }

            }

            // Records the end of the visible window while it touches the end of the data, and
            // resets that mark once the window moves back by more than one row.
            public void onScroll(AbsListView listView, int firstVisible, int visibleCount, int totalCount) {

                if (firstVisible + visibleCount >= totalCount) {
                    previousLastPosition = firstVisible + visibleCount;

                } else {
                    if (firstVisible + visibleCount < (previousLastPosition - 1)) {
                        resetLastIndex();
                    }
                }


            }

            public void resetLastIndex() {
                previousLastPosition = 0;
            }
        });


        // Guests get the access dialog. Members start the media permission flow unless a post is
        // in flight; onResume later moves a picked file into the bottom composer.
        imageSiley.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    if (!is_posting){
                        mediaPermission.mediapermission("comments");
                    }
                } else {
                    Log.e("Access","one");
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }

            }
        });

        // For a guest, tapping the field only shows the access dialog; typing itself is not
        // blocked here.
        comment_txt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }

            }
        });



        // Returning false lets the field handle the touch as usual, so the caret still moves after
        // focus and the keyboard are requested.
        comment_txt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                comment_txt.requestFocus();
                showKeyboard(comment_txt);
                return false;
            }
        });

        // Hides the keyboard but returns false, so the default long-press selection still happens.
        comment_txt.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                AppCommon.hide_keyboard(activity);
                return false;
            }
        });

        // Main composer watcher. It keeps the action label in step with the text, strips a
        // trailing '*', enforces the length and marker limits, and opens suggestions for '@', '#'
        // and '*' tokens.
        comment_txt.addTextChangedListener(new TextWatcher() {
            private final long DELAY =  800 ;
            String[] splitData;
            int STAR_COUNt = 0, AT_COUNT = 0, HASH_COUNT = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Every edit first turns the label grey; onTextChanged and afterTextChanged then
                // recolour it from the resulting text.
                add_comment.setTextColor(Color.parseColor("#4a4a4a"));
                beforTextChange = s.length();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afterTextChange = s.length();
                // The next label depends on the current one. Example: with Cancel shown, not
                // editing, and one letter typed, the label becomes an orange "Post". Update stays
                // Update and sets isEditable. Any other label falls back to Cancel and clears the
                // picked mentions.
                String textStripe = add_comment.getText().toString().trim();

                if (textStripe.length() > 0 && (textStripe.equalsIgnoreCase("Post") || textStripe.equalsIgnoreCase("Cancel"))) {
                    if (isEditable) {
                        add_comment.setText("Update");
                        imageSiley.setVisibility(View.GONE);
                        gif_icon.setVisibility(View.GONE);
                    } else {
                        imageSiley.setVisibility(View.VISIBLE);
                        gif_icon.setVisibility(View.VISIBLE);
                        add_comment.setText("Post");
                    }
                    add_comment.setTextColor(mContext.getResources().getColor(R.color.orange));
                } else if (textStripe.length() > 0 && textStripe.equalsIgnoreCase("Update")) {
                    add_comment.setText("Update");
                    isEditable = true;
                    add_comment.setTextColor(mContext.getResources().getColor(R.color.orange));
                    imageSiley.setVisibility(View.GONE);
                    gif_icon.setVisibility(View.GONE);
                } else {
                    imageSiley.setVisibility(View.VISIBLE);
                    gif_icon.setVisibility(View.VISIBLE);
                    add_comment.setText("Cancel");
                    add_comment.setTextColor(mContext.getResources().getColor(R.color.black));
                    atMentionsArrayList.clear();
                }


                // An empty field always ends on a grey Cancel and clears the picked mentions,
                // whatever the branch above chose; any text turns the label orange.
                if (comment_txt.getText().toString().isEmpty()) {
                    add_comment.setTextColor(Color.parseColor("#4a4a4a"));
                    add_comment.setText("Cancel");
                    atMentionsArrayList.clear();
                } else {
                    add_comment.setTextColor(Color.parseColor("#e16a2c"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                int cusrsorPos, posOflastSpace;

                // A trailing '*' is removed and the text is re-rendered through
                // ComanMethods.makeColorText. setText runs this watcher again on the new text,
                // which no longer ends in '*', so the removal does not repeat.
                if (s.length() > 0 && s.charAt(s.length() - 1) == '*') {
                    s.delete(s.length() - 1, s.length());
                    comment_txt.setText(Html.fromHtml(ComanMethods.makeColorText(s.toString())));
                    comment_txt.setSelection(comment_txt.getText().toString().length());
                }
                // When edit_comment is visible, its colour and clickability follow whether the
                // text still equals isEditableContent; otherwise only add_comment is recoloured.
                if (comment_txt.getText().toString().trim().isEmpty()) {
                    if (edit_comment.getVisibility() == View.VISIBLE) {
                        edit_comment.setTextColor(Color.parseColor("#808080"));
                    } else {
                        add_comment.setTextColor(Color.parseColor("#808080"));
                        if (add_comment.getText().toString().equalsIgnoreCase("Update")) {
                            imageSiley.setVisibility(View.GONE);
                            gif_icon.setVisibility(View.GONE);
                        } else {
                            imageSiley.setVisibility(View.VISIBLE);
                            gif_icon.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    if (edit_comment.getVisibility() == View.VISIBLE) {
                        if (isEditableContent.trim().equalsIgnoreCase(s.toString().trim())) {
                            edit_comment.setTextColor(Color.parseColor("#808080"));
                            edit_comment.setClickable(false);
                            imageSiley.setVisibility(View.VISIBLE);
                            gif_icon.setVisibility(View.VISIBLE);
                        } else {
                            imageSiley.setVisibility(View.GONE);
                            gif_icon.setVisibility(View.GONE);
                            edit_comment.setTextColor(Color.parseColor("#e16a2c"));
                            edit_comment.setClickable(true);
                        }
                    } else {
                        add_comment.setTextColor(Color.parseColor("#e16a2c"));
                    }
                }
                // getSelectionStart returns -1 when there is no selection; falling back to length
                // - 1 keeps the substring below in range.
                int posofCursor = comment_txt.getSelectionStart();
                if (posofCursor == -1) {
                    posofCursor = s.toString().length() - 1;
                }
                // Finds the token that ends at the caret. Example: for "hi @jo" with the caret at
                // 6, the last space is at 2, the substring " @jo" trims to "@jo", and spans from 3
                // to 6 cover exactly "@jo".
                String sub = comment_txt.getText().toString().substring(0, posofCursor);
                int posOflastspace = sub.lastIndexOf(" ");
                // With no space the start is 0, so the spans begin at index 1; the block further
                // down colours index 0 for a token at the very start of the text.
                posOflastSpace = posOflastspace == -1 ? 0 : posOflastspace;
                lastcursorSubString = sub.substring(posOflastSpace, posofCursor).trim();
                cusrsorPos = posofCursor;
                // A negative count from CommanFun.getTypedCount against CHAT_COUNT_COMIMINT
                // deletes the last character, unless CommanFun.getLastWord returns true for the
                // text.
                int countUpdated = CommanFun.getTypedCount(s.toString(), CHAT_COUNT_COMIMINT);
                boolean iscount = CommanFun.getLastWord(s.toString());
                if (countUpdated < 0) {
                    if (!iscount) {
                        comment_txt.getText().delete(comment_txt.getText().length() - 1, comment_txt.getText().length());
                    }
                } else {
                    System.out.println("count : " + countUpdated);
                }
                // Closes any open dropdown on each edit; setFilter opens a new one only when the
                // token qualifies.
                comment_txt.dismissDropDown();

                // Only react when text was added
                if (afterTextChange > beforTextChange)
                {

                    // A caret right after a space gives an empty token. If the text before the
                    // caret is one word starting with a marker, that word is used instead.
                    // Example: "@jo " splits to ["@jo"], which gives the token "@jo", an end of 3
                    // and a start of -1, so the spans cover 0 to 3.
                    if (lastcursorSubString.equalsIgnoreCase("") && sub.length() > 0 && (sub.charAt(0) == '@' || sub.charAt(0) == '*' || sub.charAt(0) == '#'))
                    {
                        String[] subStringarray = sub.split(" ");
                        if (subStringarray.length > 1) {

                        } else if (subStringarray.length > 0) {
                            lastcursorSubString = subStringarray[0];
                            cusrsorPos = lastcursorSubString.length();
                            posOflastSpace = -1;

                        }
                    }
                    // A token qualifies when it starts with '@', '*' or '#', has at least two
                    // characters, and its second character passes
                    // AppCommon.containsSpecialCharacter. It is then bolded and passed to
                    // setFilter for suggestions.
                    if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#')) {

                        s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        setFilter(lastcursorSubString, false, comment_txt);
                    }

                    if ((s != null & lastcursorSubString.length() > 1)) {
                        // posOflastspace is the raw lastIndexOf result, so -1 means there is no
                        // space before the caret and the token starts at index 0.
                        if (s != null && s.length() >= 2 && posOflastspace == -1 && (((s.charAt(0) == '*' || s.charAt(0) == '@' || s.charAt(0) == '#') && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)))
                        )) {
                            try {
                                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                s.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The counts cover the whole text. Each marker is capped at 7: typing an eighth
                // '@' gives a count of 8 and deletes the last character of the text.
                STAR_COUNt = StringUtils.countMatches("" + s, "*");
                AT_COUNT = StringUtils.countMatches("" + s, "@");
                HASH_COUNT = StringUtils.countMatches("" + s, "#");
                if (STAR_COUNt > 7)

                {
                    comment_txt.getText().delete(comment_txt.length() - 1, comment_txt.length());
                }
                if (HASH_COUNT > 7)

                {
                    comment_txt.getText().delete(comment_txt.length() - 1, comment_txt.length());
                }

                if (AT_COUNT > 7)

                {
                    comment_txt.getText().delete(comment_txt.length() - 1, comment_txt.length());
                }


                ImageSpan[] ss = s.getSpans(0, s.length(), ImageSpan.class);
            // Set again on every change; setOnKeyListener replaces the previous listener, so only
            // one is attached at a time. On a delete key press it re-renders '*' tokens and
            // refreshes suggestions for '#' or '@'.
            comment_txt.setOnKeyListener(new View.OnKeyListener()

        {
            public boolean onKey (View v, int keyCode, KeyEvent event)
            {
                if ((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_DEL)) {
                    try {
                        splitData = comment_txt.getText().toString().split(" ");

                        // Example: for "hi *abc" with the caret at 7, the last space before index
                        // 6 is at 2 and no space follows, so the token under the caret is "*abc".
                        if (splitData.length > 0 && splitData[splitData.length - 1].charAt(0) == '*' && splitData[splitData.length - 1].charAt(splitData[splitData.length - 1].length() - 1) != ' ') {
                            int caretPosition = comment_txt.getSelectionStart();
                            int a = comment_txt.getText().toString().lastIndexOf(" ", caretPosition - 1);
                            int b = comment_txt.getText().toString().indexOf(" ", a + 1);
                            String tokenString = comment_txt.getText().toString().substring(a + 1, b == -1 ? comment_txt.getText().toString().length() : b);
                            Log.e("search token", "search token" + tokenString);
                            String getContent = comment_txt.getText().toString();
                            int selvalue = 0;
                            for (int i = 0; i < parts1.size(); i++) {
                                if (tokenString.equals(parts1.get(i))) {
                                    selvalue = comment_txt.getSelectionStart();
                                    Log.e("selvalue", "selvalue if" + selvalue);
                                    // Each parts1 entry is wrapped in a font tag, black for the
                                    // token under the caret and orange for the others, and the
                                    // whole text is set again from HTML inside the loop.
                                    getContent = getContent.replace(tokenString, "<font color='#000000'>" + tokenString + "</font> ");
                                } else if (!tokenString.equals(parts1.get(i))) {
                                    selvalue = comment_txt.getSelectionStart();
                                    getContent = getContent.replace(parts1.get(i), "<font color='#e16a2c'>" + parts1.get(i) + "</font> ");
                                    Log.e("selvalue", "selvalue" + selvalue);
                                }
                                comment_txt.setText(Html.fromHtml(getContent));
                                // Deleting back to a single "*" at the start puts the caret at 0
                                // instead of 1.
                                if (selvalue == 1 && tokenString.equals("*")) {
                                    comment_txt.setSelection(0);
                                    tokenString = " ";
                                } else {
                                    comment_txt.setSelection(selvalue);
                                }
                            }
                        }
                        // Suggestions are refreshed for the last word when it starts with '#' or
                        // '@'; errors such as charAt on an empty word are caught and logged.
                        if (splitData.length > 0 && splitData[splitData.length - 1].charAt(0) == '#' || splitData[splitData.length - 1].charAt(0) == '@') {
                            setFilter(splitData[splitData.length - 1], false, comment_txt);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                return false;

            }
        });

        }

        });

        // Watcher for the bottom composer used with an attachment. Token detection is the same as
        // above, but only '@' tokens are bolded and sent for suggestions.
        comment_bottom_text.addTextChangedListener(new TextWatcher() {
            String lastcursorSubString;
            int posOflastSpace,cusrsorPos;

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                beforTextChange = s.length();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                afterTextChange = s.length();

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same caret fallback and token search as the main watcher, kept in this watcher's
                // own fields.
                cusrsorPos = comment_bottom_text.getSelectionStart();
                if(cusrsorPos==-1){
                    cusrsorPos=s.toString().length()-1;
                }
                String sub = comment_bottom_text.getText().toString().substring(0, cusrsorPos);
                int posOflastspace = sub.lastIndexOf(" ");
                posOflastSpace = posOflastspace == -1 ? 0 : posOflastspace;
                lastcursorSubString = sub.substring(posOflastSpace, cusrsorPos).trim();
                comment_bottom_text.dismissDropDown();

                // Only react when text was added
                if (afterTextChange > beforTextChange)
                {

                    if (lastcursorSubString != null && sub.length() > 0) {
                        // Same start-of-text case as the main watcher, limited to '@'.
                        if (lastcursorSubString.equalsIgnoreCase("") && sub.charAt(0) == '@')
                        {
                            String[] subStringarray = sub.split(" ");
                            if (subStringarray.length > 1) {

                            } else if (subStringarray.length > 0) {
                                lastcursorSubString = subStringarray[0];
                                cusrsorPos = lastcursorSubString.length();
                                posOflastSpace = -1;
                            }
                        }


                        if (lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1)) && lastcursorSubString.charAt(0) == '@') {
                            if (lastcursorSubString.charAt(0) == '@') {
                                s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                            s.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace + 1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            setFilter(lastcursorSubString, false, comment_bottom_text);
                        } else {
                            comment_bottom_text.dismissDropDown();
                        }

                    }

                    // Colours index 0 when the '@' token starts the text and there is no space
                    // before the caret.
                    if ((s != null & s.length() > 0) && lastcursorSubString.length() > 0 && (s != null & s.length() >= 1) && posOflastspace == -1 && (s.charAt(0) == '@') && lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter("" + lastcursorSubString.charAt(1))) {
                        try {
                            s.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            s.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        // The keyboard is requested once more at the end of setup, after every listener exists.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(comment_txt, InputMethodManager.SHOW_IMPLICIT);
        // When a fragment above this popup is popped and the top entry is named "complimint", the
        // bottom tabs and floating menu are hidden again, as they are on first open.
        backStackListener =
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                        FragmentManager manager = ((AppCompatActivity) activity).getSupportFragmentManager();
                        int backStackEntryCount = manager.getBackStackEntryCount();
                        if (backStackEntryCount > 0) {
                            FragmentManager.BackStackEntry fragment = manager.getBackStackEntryAt(backStackEntryCount - 1);
                            String fragmentCon = fragment.getName();
                            if ("complimint".equalsIgnoreCase(fragmentCon)) {
                                mainActivity.hideshowFlaotingMenu(View.GONE);
                                mainActivity.showhidebottomtabs(View.GONE,12);
                                customResume();
                            }
                        }
                    }
                };
        // Added to the activity's fragment manager, which lives longer than this view, so
        // onDestroyView removes it.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        giphy_grid.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


            }
        });


        // Every change to the search box sends a request: empty text loads trending GIFs and any
        // other text searches. Clearing the box in giphy_close or giphy_select therefore also
        // fetches the trending list.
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


        // The adapter shares commentList, isRowSelected, the composer field and its action label
        // with this fragment. It also receives this fragment for the reply callbacks, plus the
        // mint owner's id.
        commentadapter = new CommentAdapter(mContext, commentList, comment_txt, add_comment, mintRowPosition, isRowSelected,profile_user_id,this,commentReply,detailed_mint_list.get(mintRowPosition).getUser_id());
        listviewCommnets.setAdapter(commentadapter);
        giphyAdapter = new GiphyAdapter(getActivity(), giphy_url, this, null);
        giphy_grid.setAdapter(giphyAdapter);
        // Starts the load chain: token request, then Firebase sign-in, then the comment listener.
        getFirebaseAuthAPi();
    }


    /**
     * Handles every click registered with this fragment. The length check is computed up front but
     * only Post and Update use it.
     */
    @Override
    public void onClick(View v) {
        String textStripe;
        String getMintContent = comment_txt.getText().toString().trim();
        int Count = ComanMethods.getTypedCount500(getMintContent);
        switch (v.getId()) {
            case R.id.new_cmt:
                new_cmt.setVisibility(View.GONE);
                listviewCommnets.smoothScrollToPosition(0);
                break;

            case R.id.add_comment:
                // The label decides the action. Cancel always closes the popup; for guests the
                // other labels do nothing here.
                textStripe = add_comment.getText().toString().trim();
                if (textStripe.equalsIgnoreCase("Cancel")) {
                    fragmentManager.popBackStack();
                } else if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {

                    if (textStripe.equalsIgnoreCase("Post")) {

                        // Text is required even for a reply; beyond 500 counted characters the
                        // post is refused with a toast.
                        if (comment_txt.getText().toString().trim().length() > 0) {
                            if (Count >= 0) {
                                if (is_reply){
                                    addReplyCommentToList(main_pos_for_reply);
                                }else {
                                    addComment("","");
                                }
                            } else {
                                Toast.makeText(mContext, "Max lenght is 500...", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(mContext, "Please enter text...", Toast.LENGTH_LONG).show();
                        }
                    } else if (textStripe.equalsIgnoreCase("Update")) {

                        if (is_reply){
                            apiCallEditReply();
                        }else {
                            if (comment_txt.getText().toString().trim().length() > 0) {
                                // CommentAdapter.toUpdatetext holds the text the edit started
                                // from; if the text is unchanged, edit mode ends without a
                                // request.
                                if (!CommentAdapter.toUpdatetext.trim().equalsIgnoreCase(comment_txt.getText().toString().trim())) {

                                    if (Count >= 0) {
                                        // The row being edited comes from the tag on add_comment;
                                        // an index past the end of commentList is ignored.
                                        int pos = (Integer) add_comment.getTag();
                                        try {
                                            if (pos < commentList.size()) {
                                                Comment cmt = commentList.get(pos);
                                                // If the row's text already equals the new text,
                                                // nothing is sent and the composer is reset.
                                                if (cmt.comment_text.equalsIgnoreCase(comment_txt.getText().toString().trim())) {
                                                    commentList.set(pos, cmt);
                                                    commentadapter.notifyDataSetChanged();
                                                    isEditable = false;
                                                    comment_txt.setText("");
                                                    add_comment.setText("Cancel");
                                                    atMentionsArrayList.clear();
                                                    CommentAdapter.makebackgroundColorSelected(CommentAdapter.rowIndex, CommentAdapter.isRowSelected, "nocheck");
                                                } else {
                                                    updateComment(pos);
                                                }
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Toast.makeText(mContext, "Max lenght is 500...", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    add_comment.setText("Cancel");
                                    atMentionsArrayList.clear();
                                    imageSiley.setVisibility(View.VISIBLE);
                                    gif_icon.setVisibility(View.VISIBLE);
                                    comment_txt.setText("");
                                    CommentAdapter.makebackgroundColorSelected(CommentAdapter.rowIndex, CommentAdapter.isRowSelected, "nocheck");
                                    commentadapter.notifyDataSetChanged();
                                    isEditable = false;
                                }

                            } else {
                                Toast.makeText(mContext, "Please enter text...", Toast.LENGTH_LONG).show();
                            }

                        }

                    }

                }
                break;

            case R.id.post_back_arrow:
                AppCommon.hide_keyboard(activity);
                fragmentManager.popBackStack();
                break;

            case R.id.gif_icon:
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    if (!is_posting){
                        AppCommon.hideSoftKeyboard(getActivity());
                        // Toggles the GIF sheet. The peek height is half the screen height; for
                        // example, a 2000 px tall screen gives 1000 px.
                        if (giphy_bottom_linear.getVisibility() == View.GONE) {
                            giphy_bottom_linear.setVisibility(View.VISIBLE);
                        } else if (giphy_bottom_linear.getVisibility() == View.VISIBLE) {
                            giphy_bottom_linear.setVisibility(View.GONE);
                        }

                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;
                        bottombehavior.setPeekHeight(height / 2);
                        // The first getGiphyList call sets is_giphy_api_call, so only the first
                        // opening loads trending GIFs; later openings keep whatever the grid last
                        // showed.
                        if (!is_giphy_api_call) {
                            getGiphyList("");
                        }
                    }

                } else {
                    Log.e("Access","six");
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                break;

            case R.id.smiley_bottom_icon_list:
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    if (!is_posting){
                        mediaPermission.mediapermission("comments");
                    }
                } else {
                    Log.e("Access","four");
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                break;
            // Same as gif_icon, for the icon inside the bottom composer.
            case R.id.gif_bottom_icon:
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    if (!is_posting){
                        AppCommon.hideSoftKeyboard(getActivity());
                        if (giphy_bottom_linear.getVisibility() == View.GONE) {
                            giphy_bottom_linear.setVisibility(View.VISIBLE);
                        } else if (giphy_bottom_linear.getVisibility() == View.VISIBLE) {
                            giphy_bottom_linear.setVisibility(View.GONE);
                        }

                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        int height = displayMetrics.heightPixels;

                        bottombehavior.setPeekHeight(height / 2);


                        if (!is_giphy_api_call) {
                            getGiphyList("");
                        }
                    }

                } else {
                    Log.e("Access","six");
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                break;
            case R.id.giphy_close:
                // Clearing the search text also triggers a trending request through the search
                // watcher.
                AppCommon.hideSoftKeyboard(getActivity());
                giphy_search_text.getText().clear();
                giphy_bottom_linear.setVisibility(View.GONE);
                break;
            // Discards the chosen attachment and moves any bottom-composer text back to the main
            // field, recoloured by setReTainedData.
            case R.id.close_gif:
                bottom_rela.setVisibility(View.GONE);

                is_giphyselect=false;
                gif_selectedpath="";
                giphy_id="";
                is_imgselected=false;
                CommanFun.update_attach_path="";
                if (!comment_bottom_text.getText().toString().isEmpty()){
                    comment_txt.setText(comment_bottom_text.getText().toString());
                    setReTainedData(comment_bottom_text.getText().toString(),comment_txt);
                }
                break;
            case R.id.add_bottom_comment:
                if (!SharedPreferencesData.getUserMembType(activity).equalsIgnoreCase("guest")) {
                    String userId = prefs.getString("user_id", "");
                    String full_name = prefs.getString("UserName", "");
                    String user_img = prefs.getString("user_image", "");
                    // Posting an attachment hides the bottom composer and keyboard first. A reply
                    // goes to addReplyCommentToList; a new comment is handled by the branch below.
                    bottom_rela.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
                    if (is_reply){
                        addReplyCommentToList(main_pos_for_reply);
                    }else {
                        ArrayList<ReplyComment> commentsReplyList = new ArrayList<>();
                        Comment tempCmt;
                        // The local placeholder uses id "xxxx01", a 200 by 180 preview, and the
                        // GIF URL or the local file path as its image. The Firestore listener
                        // later swaps it for the stored comment.
                        if (is_giphyselect){
                            tempCmt = new Comment("xxxx01", comment_bottom_text.getText().toString(), "Just now", userId, full_name, user_img, "0", "", "local", gif_selectedpath, "local", "200", "180", "", "", "", commentsReplyList,null,"0");
                        }else {
                            tempCmt = new Comment("xxxx01", comment_bottom_text.getText().toString(), "Just now", userId, full_name, user_img, "0", "", "local", CommanFun.update_attach_path, "local", "200", "180", "", "", "", commentsReplyList,null,"0");
                        }
                        removeDuplicateForAddPost(commentList, tempCmt, true, false);
                        commentadapter.notifyDataSetChanged();
                        listviewCommnets.smoothScrollToPosition(0);
                        no_cmt_txt.setVisibility(View.GONE);
                        imageSiley.setEnabled(false);
                        add_comment.setEnabled(false);
                        comment_txt.setEnabled(false);
                        // A GIF is posted at once with its URL and id. A picked image is uploaded
                        // first; commentUpload is handed to the uploader as the callback that
                        // later posts with the file hash key.
                        if (is_giphyselect) {
                            addComment(gif_selectedpath,giphy_id);
                        }else {
                            Amazon_S3_Upload s3_upload = new Amazon_S3_Upload(getActivity(), "Comments", null, null, commentUpload);
                            s3_upload.getfileHashKey(new File(CommanFun.update_attach_path));
                        }
                    }

                } else {
                    Log.e("Access","five");
                    new GuestAccessDialog(activity, ComanMethods.guest);
                }
                break;
            case R.id.reply_cancel:
                // Both cancel buttons leave reply or edit mode in the same way.
                ReplyCancel();
                break;
            case R.id.bottom_reply_cancel:
                ReplyCancel();
                break;



        }
    }

    /**
     * Copies the users already mentioned in a reply into the picked list, with an empty avatar, so
     * that getAtJsonFormat keeps them when the reply is sent again.
     */
    public void updateAtMention(ArrayList<CommentUser> usersMentioned){
        for (int i=0;i<usersMentioned.size();i++){
            atMentionsArrayList.add(new AtMentions(usersMentioned.get(i).getUserId(),usersMentioned.get(i).getUserName(), ""));
        }
    }


    /**
     * Adds a reply created elsewhere as the newest entry of the comment at pos and raises its
     * reply count. The count is stored as a string and must parse as an integer.
     */
    @Override
    public void commentReply(int pos, ReplyComment replyComment) {
        ArrayList<ReplyComment> replyComments = commentList.get(pos).getReplyComments();
        replyComments.add(0,replyComment);
        int replyCount = Integer.parseInt(commentList.get(pos).getCmt_reply_count()) + 1;
        commentList.get(pos).setCmt_reply_count(String.valueOf(replyCount));
        commentList.get(pos).setReplyComments(replyComments);
        commentadapter.notifyDataSetChanged();
    }

    /**
     * Replaces one reply in place; a childPos outside the reply list is ignored.
     */
    @Override
    public void commentReplyEdit(int mainPos, int childPos, ReplyComment replyComment) {
        ArrayList<ReplyComment> replyComments = commentList.get(mainPos).getReplyComments();
        if (replyComments.size()!=0 && childPos<replyComments.size()){
            replyComments.set(childPos,replyComment);
            commentList.get(mainPos).setReplyComments(replyComments);
            commentadapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes one reply when childPos is in range and lowers the count without going below zero.
     * Example: a count of "3" becomes "2", while "0" stays "0".
     */
    @Override
    public void commentReplyDelete(int mainPos, int childPos) {
        ArrayList<ReplyComment> replyComments = commentList.get(mainPos).getReplyComments();
        if (replyComments.size()!=0 && childPos<replyComments.size()){
            replyComments.remove(childPos);
            commentList.get(mainPos).setReplyComments(replyComments);
        }
        int replyCount = Integer.parseInt(commentList.get(mainPos).getCmt_reply_count());
        if (replyCount!=0){
            replyCount = replyCount-1;
            commentList.get(mainPos).setCmt_reply_count(String.valueOf(replyCount));
        }
        commentadapter.notifyDataSetChanged();
    }

    /**
     * Upload callback with the stored file's hash key. In reply mode the reply is posted with that
     * key as its filename; otherwise a new comment is.
     */
    @Override
    public void commentUpload(String fileHashKey) {
        if (is_reply){
            apiCallAddReply(fileHashKey,"");
        }else {
            addComment(fileHashKey,"");
        }
    }

    /**
     * Routes every request result by the tag given when the request was sent. pos is the row index
     * passed with the request; only edits use it.
     */
    @Override
    public void response(String response, String apiName, int pos) {
        // A posted comment re-enables the inputs, deletes temporary files and clears the bottom
        // composer before the response is parsed; the Firestore listener replaces the placeholder
        // row itself.
        if (apiName.equalsIgnoreCase("postcmt")) {
            isEditable = false;
            is_posting=false;
            layoutProgress.setVisibility(View.GONE);
            ComanMethods.DeleteAllTempFolders(mContext);
            imageSiley.setEnabled(true);
            add_comment.setEnabled(true);
            comment_txt.setEnabled(true);
            comment_bottom_text.getText().clear();
            postcommentres(response);
        }else if (apiName.equalsIgnoreCase("editcmt")) {
            layoutProgress.setVisibility(View.GONE);
            editcommentres(response, pos);
        }else if (apiName.equalsIgnoreCase("firebaseauth")) {
            getFireAuthResponse(response);
        }else if (apiName.equalsIgnoreCase("giphy_trend")) {
            getGiphyResponse(response);
        }else if (apiName.equalsIgnoreCase("postreplycmt")) {
            isEditable = false;
            is_posting=false;
            ComanMethods.DeleteAllTempFolders(mContext);
            imageSiley.setEnabled(true);
            add_comment.setEnabled(true);
            comment_txt.setEnabled(true);
            postReplyCommentResposne(response);
        }else if (apiName.equalsIgnoreCase("editreplycmt")) {
            isEditable = false;
            editReplyCommentResponse(response);
        }

    }


    /**
     * Posts a new top-level comment. A non-empty path means an attachment whose placeholder the
     * add_bottom_comment click already added, so this branch only sends the bottom text with the
     * filename and giphy id. Otherwise it adds a text placeholder and sends the main text.
     */
    private void addComment(String path,String giphy_id){
        imageSiley.setEnabled(false);
        add_comment.setEnabled(false);
        comment_txt.setEnabled(false);
        is_giphyselect=false;
        is_imgselected=false;
        is_posting=true;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
        if (!path.isEmpty()){
            no_cmt_txt.setVisibility(View.GONE);
            HashMap<String, String> params = new HashMap<>();
            params.put("user_id",prefs.getString("user_id", ""));
            params.put("mint_id", feed_id);
            // escapeJava turns special characters into Java escapes; for example, a line break
            // becomes a backslash followed by "n". EditReplyComments reverses this with
            // unescapeJava.
            params.put("complimint_text",  StringEscapeUtils.escapeJava(comment_bottom_text.getText().toString()));
            params.put("filename", path);
            params.put("giphy_id", giphy_id);
            params.put("at_feature_mentioned_users",getAtJsonFormat(comment_bottom_text.getText().toString()));
            requestHandler.postRequestWithHeader("https://api.prod.appservice.example/auth/complimint?service_type=microservice", params,"postcmt",getActivity(),responseHandler,0);

        }else {
            if (!comment_txt.getText().toString().trim().isEmpty()) {
                String userId = prefs.getString("user_id", "");
                String full_name = prefs.getString("UserName", "");
                String user_img = prefs.getString("user_image", "");
                Comment tempCmt1;
                ArrayList<ReplyComment> commentsReplyList = new ArrayList<>();
                // The text placeholder has no image and uses "post" where attachment placeholders
                // use "local"; empty main text never reaches this point.
                tempCmt1 = new Comment("xxxx01", comment_txt.getText().toString(), "Just now", userId, full_name, user_img, "0", "", "local", "", "post", "", "", "", "", "", commentsReplyList,null,"0");
                removeDuplicateForAddPost(commentList, tempCmt1, true, false);
                commentadapter.notifyDataSetChanged();
                listviewCommnets.smoothScrollToPosition(0);
                AppCommon.hide_keyboard(activity);
                HashMap<String, String> params = new HashMap<>();
                params.put("user_id",prefs.getString("user_id", ""));
                params.put("mint_id", feed_id);
                params.put("complimint_text",  StringEscapeUtils.escapeJava(comment_txt.getText().toString()));
                params.put("at_feature_mentioned_users",getAtJsonFormat(comment_txt.getText().toString()));
                requestHandler.postRequestWithHeader("https://api.prod.appservice.example/auth/complimint?service_type=microservice", params,"postcmt",getActivity(),responseHandler,0);

            }
        }
        // Runs in both branches, so the main field is cleared after an attachment post too.
        comment_txt.setText("");
    }

    public String getAtJsonFormat(String txtUploadString) {

        JSONArray jsonArray = new JSONArray();
        String[] atWords = txtUploadString.split("\\s+");
        ArrayList<Integer> posAtList = new ArrayList<>();
        Log.e("At-Size",">>>>"+atMentionsArrayList.size());
        for (int j=0;j<atMentionsArrayList.size();j++){
            boolean strContains=false;
            for (String atWord : atWords) {
                if (!atWord.isEmpty() && atWord.charAt(0) == '@') {
                    // A word matches when it starts with '@' and, with every '@' removed, equals
                    // the name ignoring case; punctuation attached to the word, as in "@ann,",
                    // prevents a match.
                    if (atMentionsArrayList.get(j).getName().equalsIgnoreCase(atWord.replace("@",""))) {
                        strContains=true;
                    }
                }
            }
            if (!strContains){
                posAtList.add(j);
            }
        }
        if (!posAtList.isEmpty()){
            // Remove from the end so earlier indices stay valid
            for (int k=posAtList.size()-1;k>=0;k--){
                // Converting the Integer to an int selects the index overload of remove rather
                // than the object overload.
                atMentionsArrayList.remove(Integer.parseInt(posAtList.get(k).toString()));
            }
        }
        for (int i=0;i<atMentionsArrayList.size();i++){
            Log.e("id",">>>>"+atMentionsArrayList.get(i).getUserId());
            Log.e("name",">>>>"+atMentionsArrayList.get(i).getName());
            try {
                JSONObject jsonObject= new JSONObject();
                jsonObject.put("id",atMentionsArrayList.get(i).getUserId());
                jsonObject.put("name",atMentionsArrayList.get(i).getName());
                jsonArray.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonArray.toString();
    }

    /**
     * Shows the new text at once with the time "posting...", then sends the edit with pos so that
     * editcommentres can find the row. The field is cleared only after the parameters have read
     * it.
     */
    private void updateComment(int pos) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
        layoutProgress.setVisibility(View.VISIBLE);

        commentList.get(pos).setComment_text(comment_txt.getText().toString());
        commentList.get(pos).setComment_time("posting...");
        commentadapter.notifyDataSetChanged();
        String comment_id = commentList.get(pos).comment_id;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id",prefs.getString("user_id", ""));
        params.put("complimint_id", comment_id);
        params.put("complimint_text",  StringEscapeUtils.escapeJava(comment_txt.getText().toString()));
        params.put("at_feature_mentioned_users",getAtJsonFormat(comment_txt.getText().toString()));
        comment_txt.getText().clear();
        requestHandler.putRequestWithHeader("https://api.prod.appservice.example/auth/mint-complimint?service_type=microservice", params,"editcmt",getActivity(),responseHandler,pos);

    }

    /**
     * Leaves reply mode and clears both composers; the label becomes "Post" even though the field
     * is now empty.
     */
    public void ReplyCancel(){
        isEditable = false;
        is_reply=false;
        reply_info_rela.setVisibility(View.GONE);
        bottom_reply_info_rela.setVisibility(View.GONE);
        imageSiley.setVisibility(View.VISIBLE);
        gif_icon.setVisibility(View.VISIBLE);
        add_comment.setText("Post");
        comment_txt.getText().clear();
        comment_bottom_text.getText().clear();
    }

    /**
     * Enters reply mode for the comment at mainPos unless a post is in flight. ReplyCancel runs
     * first, so no earlier reply or edit state carries over.
     */
    public void ReplyComments(int mainPos) {
        if (!is_posting){
            ReplyCancel();
            is_reply=true;
            main_pos_for_reply=mainPos;
            reply_parent_cmtID=commentList.get(mainPos).getComment_id();
            reply_info_rela.setVisibility(View.VISIBLE);
            reply_user_name.setText(commentList.get(mainPos).getUser_name());
            bottom_reply_info_rela.setVisibility(View.VISIBLE);
            bottom_reply_user_name.setText(commentList.get(mainPos).getUser_name());
            comment_txt.requestFocus();
            showKeyboard(comment_txt);
        }
    }
    /**
     * Loads an existing reply into the main field for editing. Stored doubled backslashes are
     * collapsed, ComanMethods.getcolordata colours the text, the result is unescaped, and line
     * breaks become <br/> for Html.fromHtml.
     */
    public void EditReplyComments(int mainPos, int childPos) {
        is_reply=true;
        main_pos_for_reply=mainPos;
        child_pos_for_reply=childPos;
        reply_child_cmtID=commentList.get(mainPos).getReplyComments().get(childPos).getComment_id();
        add_comment.setTextColor(Color.parseColor("#e16a2c"));
        add_comment.setText("Update");
        imageSiley.setVisibility(View.GONE);
        gif_icon.setVisibility(View.GONE);
        String data=StringEscapeUtils.unescapeJava(ComanMethods.getcolordata(commentList.get(mainPos).getReplyComments().get(childPos).
                getComment_text().replace("\\\\","\\").trim(),false,false));
        comment_txt.setText(Html.fromHtml("" + data.replace("\n", "<br/>")));
        comment_txt.setSelection(comment_txt.getText().toString().trim().length());
        reply_info_rela.setVisibility(View.VISIBLE);
        reply_user_name.setText(commentList.get(mainPos).getUser_name());
        showKeyboard(comment_txt);
        updateAtMention(commentList.get(mainPos).getReplyComments().get(childPos).getUsersMentioned());
    }



    /**
     * Adds the reply to the parent comment at once with the temporary id "0000", then sends it.
     * The text comes from the bottom composer when a GIF or image is attached, and from the main
     * field otherwise.
     */
    private void addReplyCommentToList(int mainPos) {
        reply_info_rela.setVisibility(View.GONE);
        is_posting=true;
        ReplyComment tempReplyCmt;
        String userId = prefs.getString("user_id", "");
        String full_name = prefs.getString("UserName", "");
        String user_img = prefs.getString("user_image", "");
        ArrayList<CommentUser> usersMentioned = new ArrayList<>();
        ArrayList<ReplyComment> commentsReplyList = commentList.get(mainPos).getReplyComments();
        if (is_giphyselect){
            tempReplyCmt = new ReplyComment(commentList.get(mainPos).getComment_id(),"0000",comment_bottom_text.getText().toString(), "Just now", userId, "0",full_name, user_img, commentList.get(mainPos).getMint_owner_id(),"local",gif_selectedpath, "local", "", "", "", "","",usersMentioned,null,false);
        }else if (is_imgselected){
            tempReplyCmt = new ReplyComment(commentList.get(mainPos).getComment_id(),"0000",comment_bottom_text.getText().toString(), "Just now", userId, "0",full_name, user_img, commentList.get(mainPos).getMint_owner_id(),"local",CommanFun.update_attach_path, "local", "", "", "", "","",usersMentioned,null,false);
        }else {
            tempReplyCmt = new ReplyComment(commentList.get(mainPos).getComment_id(),"0000",comment_txt.getText().toString(), "Just now", userId, "0",full_name, user_img, commentList.get(mainPos).getMint_owner_id(),"local","", "local", "", "", "", "","",usersMentioned,null,false);
        }
        // Index 0 keeps the newest reply first, matching commentReply; postReplyCommentResposne
        // later finds this entry by its "0000" id.
        commentsReplyList.add(0,tempReplyCmt);
        commentList.get(mainPos).setReplyComments(commentsReplyList);
        commentadapter.notifyDataSetChanged();
        if (is_giphyselect) {
            apiCallAddReply(gif_selectedpath, giphy_id);
        }else if (is_imgselected) {
            Amazon_S3_Upload s3_upload = new Amazon_S3_Upload(getActivity(), "Comments", null, null, commentUpload);
            s3_upload.getfileHashKey(new File(CommanFun.update_attach_path));
        }else {
            apiCallAddReply("","");
        }
    }

    /**
     * Sends a reply to reply_parent_cmtID. The reply and attachment flags are reset before
     * sending, and both fields are read into the parameters before they are cleared.
     */
    private void apiCallAddReply(String path,String giphy_id) {
        is_reply = false;
        imageSiley.setEnabled(false);
        add_comment.setEnabled(false);
        comment_txt.setEnabled(false);
        is_giphyselect = false;
        is_imgselected = false;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
        HashMap<String, String> params = new HashMap<>();
        // Reply requests carry the access token in their parameters, whereas top-level posts send
        // user_id.
        params.put("access_token", AppCommon.getAccessToken(mContext));
        params.put("complimint_id", reply_parent_cmtID);
        if (!path.isEmpty()){
            params.put("complimint_text", StringEscapeUtils.escapeJava(comment_bottom_text.getText().toString()));
            params.put("filename", path);
            params.put("giphy_id", giphy_id);
            params.put("at_feature_mentioned_users",getAtJsonFormat(comment_bottom_text.getText().toString()));
        }else {
            params.put("complimint_text", StringEscapeUtils.escapeJava(comment_txt.getText().toString()));
            params.put("at_feature_mentioned_users",getAtJsonFormat(comment_txt.getText().toString()));
        }
        comment_bottom_text.getText().clear();
        comment_txt.getText().clear();
        requestHandler.postRequestWithHeader("https://api.prod.appservice.example/auth/complimint-reply?service_type=microservice", params,"postreplycmt",getActivity(),responseHandler,0);
    }

    /**
     * Sends an edit of reply_child_cmtID after showing the new text and "Posting..." in the row;
     * the list indexes come from EditReplyComments.
     */
    private void apiCallEditReply() {
        is_reply = false;
        reply_info_rela.setVisibility(View.GONE);
        bottom_reply_info_rela.setVisibility(View.GONE);
        imageSiley.setVisibility(View.VISIBLE);
        gif_icon.setVisibility(View.VISIBLE);
        add_comment.setText("Post");
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(comment_txt.getWindowToken(), 0);
        HashMap<String, String> params = new HashMap<>();
        params.put("access_token", AppCommon.getAccessToken(mContext));
        params.put("complimint_reply_id", reply_child_cmtID);
        params.put("complimint_text", StringEscapeUtils.escapeJava(comment_txt.getText().toString()));
        params.put("at_feature_mentioned_users",getAtJsonFormat(comment_txt.getText().toString()));
        commentList.get(main_pos_for_reply).getReplyComments().get(child_pos_for_reply).setComment_time("Posting...");
        commentList.get(main_pos_for_reply).getReplyComments().get(child_pos_for_reply).setComment_text(comment_txt.getText().toString());
        commentadapter.notifyDataSetChanged();
        comment_bottom_text.getText().clear();
        comment_txt.getText().clear();
        requestHandler.putRequestWithHeader("https://api.prod.appservice.example/auth/complimint-reply?service_type=microservice", params,"editreplycmt",getActivity(),responseHandler,0);
    }


    /**
     * Parses the response to a top-level post. On success it stores the uplift block count, sends
     * the analytics event with the server's counters, and animates points when the commenter is
     * not the mint's owner. org.json throws on any missing key, which skips the remaining steps.
     */
    private void postcommentres(String response) {
        try {
            JSONObject jobject = new JSONObject(response);
            if (jobject.getString("Status").equalsIgnoreCase("Success")) {

                int uplift_block = jobject.getInt("uplift_zone_block");
                SharedPreferencesData.setUpliftBlocks(getActivity(), uplift_block);

                JSONObject jsonObjectMix = jobject.getJSONObject("mixpanel");
                String totalComments = jsonObjectMix.getString("Total Comments");
                String totalCategoryCommented = jsonObjectMix.getString("Total Category Commented");
                String MintTotalComments = jsonObjectMix.getString("Mint Total Comments");
                String dateOfLastComment = jsonObjectMix.getString("Date of Last Comment");
                String MintBrandLink = jsonObjectMix.getString("Mint Link");
                String MintContentType = jsonObjectMix.getString("Content Type");
                edit_comment.setVisibility(View.GONE);
                // A complimint status of 2 on the mint row becomes 1 after a successful post.
                if (detailed_mint_list.get(mintRowPosition).getComplimint_status() == 2) {
                    detailed_mint_list.get(mintRowPosition).setComplimint_status(1);
                }
                String mint_media_type = "";
                String mint_user_name = "";
                mint_user_name = detailed_mint_list.get(mintRowPosition).getMint_user_name();
                String categoryType = detailed_mint_list.get(mintRowPosition).getCategory_type();
                if (detailed_mint_list.get(mintRowPosition).getMedia_type() != null) {
                    mint_media_type = detailed_mint_list.get(mintRowPosition).getMedia_type();
                }
                if (detailed_mint_list.get(mintRowPosition).getMultiImagesList() != null) {
                    mintImageCount = detailed_mint_list.get(mintRowPosition).getMultiImagesList().size();
                } else {
                    mintImageCount = 0;
                }
                event.Comment(mint_user_name, feed_id, MintBrandLink, MintContentType, categoryType, totalComments, MintTotalComments, totalCategoryCommented, dateOfLastComment, mintImageCount, mint_media_type);
                String mintuserId = detailed_mint_list.get(mintRowPosition).getUser_id();
                if (!prefs.getString("user_id", "").trim().equalsIgnoreCase(mintuserId.trim())) {
                    ComanMethods.pointAnimation(compliMintAnimMain, mContext);
                }
            } else {
                // A non-success status shows a toast; the popup closes only when the message is
                // "Invalid Mint id".
                Toast.makeText(mContext, "Mint Removed", Toast.LENGTH_SHORT).show();
                String statusmsg = jobject.getString("StatusMsg");
                if (statusmsg.equalsIgnoreCase("Invalid Mint id")) {
                    AppCommon.hide_keyboard(activity);
                    fragmentManager.popBackStack();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the composer before parsing, so even a failed or unreadable response ends edit mode.
     * On success the row keeps the text that updateComment showed and takes the server's time, the
     * edited flag and the mention list.
     */
    private void editcommentres(String response, final int pos) {
        layoutProgress.setVisibility(View.GONE);
        edit_comment.setClickable(true);
        isEditable = false;
        comment_txt.setText("");
        add_comment.setText("Cancel");
        atMentionsArrayList.clear();
        try {
            isEditable = false;
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                comment_txt.setText("");
                add_comment.setText("Cancel");
                atMentionsArrayList.clear();
                CommentAdapter.makebackgroundColorSelected(CommentAdapter.rowIndex, CommentAdapter.isRowSelected, "nocheck");
                String comment_id = jsonObject.getString("comment_id");
                String cmt_text = jsonObject.getString("comment_text");
                String cmt_time = jsonObject.getString("comment_time");
                String uId = prefs.getString("user_id", "");
                String fName = prefs.getString("UserName", "");
                String userImg = commentList.get(pos).getUser_thumb_image();

                String thumb_small = jsonObject.getString("comment_thumb_medium");
                String theWidth = jsonObject.getString("width_small");
                String theHeight = jsonObject.getString("height_small");
                String oWidth = jsonObject.getString("original_width");
                String oHeight = jsonObject.getString("original_height");

                // json_cmt arrives as a string holding a JSON array of name and id pairs; spaces
                // are removed from each name.
                String json_cmt = jsonObject.getString("json_cmt");
                JSONArray jsonArray = new JSONArray(json_cmt);
                ArrayList<CommentUser> usersMentioned = new ArrayList<>();
                ArrayList<String> usersId = new ArrayList<>();
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObjcts = jsonArray.getJSONObject(j);
                        String userstring = jsonObjcts.getString("name").replaceAll(" ", "");
                        String userid = jsonObjcts.getString("id");
                        usersMentioned.add(new CommentUser(userstring,userid));
                        usersId.add(userid);
                    }
                }

                commentList.get(pos).setComment_time(cmt_time);
                commentList.get(pos).setIs_edited("1");
                commentList.get(pos).setUsersMentioned(usersMentioned);
                commentadapter.notifyDataSetChanged();
                UpdateCount();
            }else {
                Toast.makeText(mContext,""+jsonObject.getString("error_message"),Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds every reply of the parent that still has the temporary id "0000" and gives it the
     * server's id, time, image sizes and mentions, then raises the parent's reply count by one.
     * Only the message "Complimint added successfully" is handled.
     */
    private void postReplyCommentResposne(String response) {
        atMentionsArrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
                if (jsonObject.has("StatusMsg")){
                    if (jsonObject.getString("StatusMsg").equalsIgnoreCase("Complimint added successfully")){
                        ArrayList<ReplyComment> replyComments = commentList.get(main_pos_for_reply).getReplyComments();
                        for (int i=0;i<replyComments.size();i++){
                            if (replyComments.get(i).getComment_id().equalsIgnoreCase("0000")) {
                                JSONArray jsonArray= jsonObject.getJSONArray("json_cmt");
                                ArrayList<CommentUser> usersMentioned = new ArrayList<>();
                                if (jsonArray.length() > 0) {
                                    try {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObjcts = jsonArray.getJSONObject(j);
                                            String userstring = jsonObjcts.getString("name").replaceAll(" ", "");
                                            String userid = jsonObjcts.getString("id");
                                            usersMentioned.add(new CommentUser(userstring,userid));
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
                                replyComments.get(i).setUsersMentioned(usersMentioned);
                            }
                        }
                        int replyCount = Integer.parseInt(commentList.get(main_pos_for_reply).getCmt_reply_count()) + 1;
                        commentList.get(main_pos_for_reply).setCmt_reply_count(String.valueOf(replyCount));
                        commentList.get(main_pos_for_reply).setReplyComments(replyComments);
                        commentadapter.notifyDataSetChanged();

                        String mintuserId = detailed_mint_list.get(mintRowPosition).getUser_id();
                        if (!prefs.getString("user_id", "").trim().equalsIgnoreCase(mintuserId.trim())) {
                            ComanMethods.pointAnimation(compliMintAnimMain, mContext);
                        }
                    }

                }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * On "Complimint edited successfully", marks the edited reply "Just now" and stores the
     * mentions the server returned; any other message changes nothing.
     */
    private void editReplyCommentResponse(String response) {
        atMentionsArrayList.clear();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if (jsonObject.has("StatusMsg")){
                if (jsonObject.getString("StatusMsg").equalsIgnoreCase("Complimint edited successfully")){

                    JSONArray jsonArray= jsonObject.getJSONArray("json_cmt");
                    ArrayList<CommentUser> usersMentioned = new ArrayList<>();
                    if (jsonArray.length() > 0) {
                        try {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObjcts = jsonArray.getJSONObject(j);
                                String userstring = jsonObjcts.getString("name").replaceAll(" ", "");
                                String userid = jsonObjcts.getString("id");
                                usersMentioned.add(new CommentUser(userstring,userid));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    commentList.get(main_pos_for_reply).getReplyComments().get(child_pos_for_reply).setComment_time("Just now");
                    commentList.get(main_pos_for_reply).getReplyComments().get(child_pos_for_reply).setUsersMentioned(usersMentioned);
                    commentadapter.notifyDataSetChanged();
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }



    /**
     * Empty text asks for trending GIFs and any other text searches, with the query encoded by
     * Uri.encode; for example, "thank you" becomes "thank%20you". Either way the result comes back
     * under the tag "giphy_trend".
     */
    private void getGiphyList(final String search){
        is_giphy_api_call=true;
        String giphy_apiurl="";
        if (search.isEmpty()){
            giphy_apiurl="https://api.giphy.com/v1/gifs/trending?api_key=YOUR_GIPHY_API_KEY";
        }else {
             giphy_apiurl="https://api.giphy.com/v1/gifs/search?api_key=YOUR_GIPHY_API_KEY&q="+Uri.encode(search);
        }
        requestHandler.getRequest(giphy_apiurl,"giphy_trend",getActivity(),responseHandler,0);
    }
    /**
     * Reads each item of "data" into an id, the original URL and the preview_gif URL, replacing
     * the previous results.
     */
    private void getGiphyResponse(String response) {

        try {
            giphy_url.clear();
            JSONObject jsonObject=new JSONObject(response);
            JSONArray jsonArray=jsonObject.getJSONArray("data");
            for (int i=0;i<jsonArray.length();i++){
                String id=jsonArray.getJSONObject(i).getString("id");
                String original_url=jsonArray.getJSONObject(i).getJSONObject("images").getJSONObject("original").getString("url");
                String thumb_url=jsonArray.getJSONObject(i).getJSONObject("images").getJSONObject("preview_gif").getString("url");
                giphy_url.add(new giphys(id,original_url,thumb_url));
            }
            giphyAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Records a chosen GIF. The compressed URL becomes the attachment path, the sheet closes, and
     * the bottom composer opens with a 200 by 180 preview loaded without disk or memory cache,
     * taking over any text from the main field.
     */
    public void giphy_select(String path_id,String path_original_url,String path_compressed_url,int position){
        is_giphyselect=true;
        is_imgselected=false;
        giphy_id=path_id;
        gif_selectedpath=path_compressed_url;
        AppCommon.hideSoftKeyboard(getActivity());
        giphy_search_text.getText().clear();
        giphy_bottom_linear.setVisibility(View.GONE);
        bottom_rela.setVisibility(View.VISIBLE);
        if (!comment_txt.getText().toString().isEmpty()){
            comment_bottom_text.setText(comment_txt.getText().toString());
            setReTainedData(comment_txt.getText().toString(),comment_bottom_text);
        }
        add_bottom_comment.setTextColor(mContext.getResources().getColor(R.color.orange));
        Glide.with(getActivity()).load(path_compressed_url).override(200, 180).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true).into(selected_gif_image);
    }



    /**
     * Adds a comment unless some row already has the same id, ignoring case. With flag set it goes
     * to the top. Otherwise a time that CommanFun.TimeFormat shows as "Just now" goes to the top
     * and older ones are appended, keeping newest-first pages in order. Example: while an "xxxx01"
     * placeholder is shown, a second one is skipped.
     */
    private void removeDuplicateForAddPost(final ArrayList<Comment> commentList, final Comment cmt, boolean flag, boolean isFire) {
        boolean alreadyExists = false;
        String newcmtId = cmt.getComment_id();
        for (int i = 0; i < commentList.size(); i++) {
            String commentId = commentList.get(i).getComment_id();
            if (newcmtId.equalsIgnoreCase(commentId)) {
                alreadyExists = true;
            }
        }

        if (!alreadyExists && flag) {
            ((Activity) mContext).runOnUiThread(new Runnable() {
                public void run() {
                    commentList.add(0,cmt);
                    commentadapter.notifyDataSetChanged();
                }
            });
            // Author details are fetched only for listener comments; local placeholders already
            // carry the user's name.
            if (isFire) {
                UserCollection(cmt.getUser_id(), true);
            }
            if (("" + complimintId).equalsIgnoreCase(cmt.getComment_id())) {
                isRowSelected.add(0, true);
            } else {
                isRowSelected.add(0, false);
            }
        }

        // Comments from Firestore arrive here with flag false unless they replace the user's own
        // placeholder.
        if (!alreadyExists && !flag) {
            Log.e("Comment", "cmt_Time>>" + CommanFun.TimeFormat(cmt.getComment_time()));
            if (CommanFun.TimeFormat(cmt.getComment_time()).equalsIgnoreCase("Just now")){
                commentList.add(0, cmt);
                if (("" + complimintId).equalsIgnoreCase(cmt.getComment_id())) {
                    isRowSelected.add(0, true);
                } else {
                    isRowSelected.add(0, false);
                }
            }else {
                commentList.add(cmt);
                if (("" + complimintId).equalsIgnoreCase(cmt.getComment_id())) {
                    isRowSelected.add(true);
                } else {
                    isRowSelected.add(false);
                }
            }
            UserCollection(cmt.getUser_id(), true);
        }
    }
    /**
     * Shows the progress overlay and asks the server for a Firebase custom token; the answer comes
     * back through response under "firebaseauth".
     */
    private void getFirebaseAuthAPi() {
        Log.e("api_started", "-->https://api.prod.appservice.example/auth/complimint-token");
        layoutProgress.setVisibility(View.VISIBLE);
        requestHandler.getRequestWithHeader("https://api.prod.appservice.example/auth/complimint-token","firebaseauth",getActivity(),responseHandler,0);
    }
    /**
     * Signs in with the returned token and starts loading comments once sign-in succeeds. A failed
     * sign-in is only logged, so the overlay stays up.
     */
    private void getFireAuthResponse(String response) {
        Log.e("api_end", "-->" + response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            String auth_token = jsonObject.getString("token");
            mAuth = FirebaseAuth.getInstance();
            mAuth.signInWithCustomToken(auth_token).addOnCompleteListener(new OnCompleteListener < AuthResult > () {
                @Override
                public void onComplete(Task < AuthResult > task) {
                    if (task.isSuccessful()) {
                        Log.e("success", "--->>" + task.toString());
                        getfirebase();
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
     * For a remint the comments belong to the original feed, so original_feed_id points there;
     * otherwise it is feed_id itself.
     */
    private void getfirebase()
    {
        db = FirebaseFirestore.getInstance();
        if (detailed_mint_list.get(mintRowPosition).isRemint()){
            original_feed_id = detailed_mint_list.get(mintRowPosition).getOriginal_feed_id();
        }else {
            original_feed_id = feed_id;
        }
        Firebase_CommentCollection(db, false);

    }




    /**
     * Listens to one page of comments on original_feed_id whose is_flag is "0", newest cmt_time
     * first, five per page; a pagination call starts after lastVisible. The previous page's
     * listener is kept in earlierRegistrations, so pages already loaded keep listening.
     */
    private void Firebase_CommentCollection(FirebaseFirestore db, boolean isAutoPagination) {
        Query query;
        if (!isAutoPagination) {
            query = db.collection("comments").whereEqualTo("cmt_parent_id", original_feed_id).whereEqualTo("is_flag","0").orderBy("cmt_time", Query.Direction.DESCENDING).limit(5);
        } else {
            query = db.collection("comments").whereEqualTo("cmt_parent_id", original_feed_id).whereEqualTo("is_flag","0").orderBy("cmt_time", Query.Direction.DESCENDING).startAfter(lastVisible).limit(5);
        }
        if (registration != null) {
            earlierRegistrations.add(registration);
        }
        registration = query.addSnapshotListener(new EventListener < QuerySnapshot > () {
            @Override
            public void onEvent(QuerySnapshot snapshots, FirebaseFirestoreException e) {
                // On an error or a null snapshot nothing changes, and the progress overlay stays
                // as it was.
                if (e != null || snapshots == null) {
                    Log.e("Comment", "listen failed", e);
                    return;
                }
                // Only ADDED changes are handled; modified or removed documents do not update the
                // list.
                for (DocumentChange dc: snapshots.getDocumentChanges()) {
                    switch (dc.getType()) {
                        case ADDED:
                            ArrayList<ReplyComment> commentsReplyList = new ArrayList<>();
                            Log.e("Comment", "Parent_id>>" + dc.getDocument().getData().toString());
                            // Replies are read once rather than listened to, and they arrive after
                            // the comment is built. They fill the list object handed to the
                            // Comment below, and UserCollection resolves their authors.
                            dc.getDocument().getReference().collection("comment_reply")
                                    .get()
                                    .addOnCompleteListener(new OnCompleteListener < QuerySnapshot > () {
                                        @Override
                                        public void onComplete(Task < QuerySnapshot > task) {
                                            if (task.isSuccessful()) {
                                                for (QueryDocumentSnapshot document: task.getResult()) {
                                                    Log.e("Comment", "SubBrands Name:>>" + document.getData().toString());
                                                    ReplyComment replyComment = Reply_SubCollection(document);
                                                    commentsReplyList.add(replyComment);
                                                    UserCollection(replyComment.getUser_id(), false);
                                                }

                                            } else {
                                                Log.e("Comment", "SubBrands Name:>>empty");
                                            }
                                        }
                                    });
                            // Each of these fields must be present in the document, since every
                            // value is read with toString.
                            String cmt_id = dc.getDocument().getData().get("cmt_id").toString();
                            String desc_text = dc.getDocument().getData().get("desc_text").toString();
                            String cmt_time = dc.getDocument().getData().get("cmt_time").toString();
                            String cmt_author_id = dc.getDocument().getData().get("cmt_author_id").toString();
                            String cmt_is_edited = dc.getDocument().getData().get("is_edited").toString();
                            String mint_owner_id = dc.getDocument().getData().get("mint_owner_id").toString();
                            String cmt_imgage_hash = dc.getDocument().getData().get("Hash").toString();
                            String img_size = dc.getDocument().getData().get("mint_small_img_size").toString();
                            String cmt_full_size = dc.getDocument().getData().get("Size").toString();
                            String cmt_ext = dc.getDocument().getData().get("Ext").toString();
                            String reply_count = dc.getDocument().getData().get("cmt_reply_count").toString();
                            String json_cmt = dc.getDocument().getData().get("json_cmt").toString();
                            String from="get";
                            boolean is_temp_cmt =false;
                            ArrayList<CommentUser> usersMentioned = new ArrayList<>();
                            if (json_cmt!= null) {
                                try {
                                    JSONArray jsonArray= new JSONArray(json_cmt);
                                    if (jsonArray.length() > 0) {
                                        for (int j = 0; j < jsonArray.length(); j++) {
                                            JSONObject jsonObjcts = jsonArray.getJSONObject(j);
                                            String userstring = jsonObjcts.getString("name").replaceAll(" ", "");
                                            String userid = jsonObjcts.getString("id");
                                            usersMentioned.add(new CommentUser(userstring,userid));
                                        }
                                    }
                                }catch (Exception e1){
                                    e1.printStackTrace();
                                }

                            }
                            String user_thumb_img;
                            // Replace the local placeholder comment with the stored one
                            if (commentList.size()>0 && commentList.get(0).getComment_id().equalsIgnoreCase("xxxx01") && cmt_author_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {

                                // The stored copy of the user's own placeholder has arrived: the
                                // inputs are enabled again, the placeholder row and its selection
                                // flag are removed, and the count rises by one.
                                comment_txt.setEnabled(true);
                                imageSiley.setEnabled(true);
                                add_comment.setEnabled(true);
                                commentList.remove(0);
                                isRowSelected.remove(0);
                                comp_count++;
                                from="local";
                                is_temp_cmt =true;
                                // Chooses the image shown for the user's own new comment. A giphy
                                // hash keeps the stored value, an http hash shows the selected GIF
                                // URL, and anything else shows the local file that was uploaded.
                                if (!cmt_imgage_hash.isEmpty()){
                                    if (cmt_imgage_hash.startsWith("giphy")){
                                        cmt_imgage_hash = dc.getDocument().getData().get("Hash").toString();
                                    }else if (cmt_imgage_hash.startsWith("http")){
                                        cmt_imgage_hash = gif_selectedpath;
                                    }else {
                                        cmt_imgage_hash = CommanFun.update_attach_path;
                                    }
                                }
                            }else {
                                cmt_imgage_hash = dc.getDocument().getData().get("Hash").toString();
                            }



                            // The user's own comments use the saved image; others get a default
                            // image until UserCollection sets the author's avatar.
                            if (cmt_author_id.equalsIgnoreCase(prefs.getString("user_id", ""))) {
                                Log.e("user_img","if");
                                user_thumb_img = prefs.getString("user_image", "");
                            } else {
                                Log.e("user_img","else");
                                user_thumb_img = "https://cdn.appservice.example/img/trans_big.png";
                            }
                            String thumb_width="";
                            String thumb_height="";
                            String cmt_full_width="";
                            String cmt_full_height="";
                            // Sizes are stored as width "x" height; for example, "200x180" gives a
                            // width of 200 and a height of 180.
                            if (!img_size.isEmpty()){
                                String [] thumb_sizes = img_size.split("x");
                                thumb_width=thumb_sizes[0];
                                thumb_height=thumb_sizes[1];
                            }
                            if (!cmt_full_size.isEmpty()){
                                String [] full_sizes = cmt_full_size.split("x");
                                cmt_full_width=full_sizes[0];
                                cmt_full_height=full_sizes[1];
                            }
                            // The picked mentions are cleared for each added comment.
                            atMentionsArrayList.clear();
                            Comment c = new Comment(cmt_id, desc_text, cmt_time, cmt_author_id, "", user_thumb_img, cmt_is_edited, mint_owner_id, "res", cmt_imgage_hash, from, thumb_width, thumb_height, cmt_full_width,cmt_full_height, cmt_ext, commentsReplyList, dc.getDocument(),reply_count);
                            c.setUsersMentioned(usersMentioned);
                            // The stored comment that replaces a placeholder goes to the top like
                            // a new one; other documents are placed by their time.
                            removeDuplicateForAddPost(commentList, c, is_temp_cmt, true);
                            break;

                    }

                }

                // After the batch, an empty page with rows already loaded ends paging by clearing
                // lastVisible. No rows at all shows the empty label, hides the overlay and sets
                // need_clear. Example: a second page with 0 documents after 5 rows sets
                // lastVisible to null.
                if (snapshots.size() > 0 || commentList.size() > 0) {
                    no_cmt_txt.setVisibility(View.GONE);
                    need_clear = false;
                    if (snapshots.size() == 0) {
                        lastVisible = null;
                        layoutLoadMore.setVisibility(View.GONE);
                    }
                } else {
                    no_cmt_txt.setVisibility(View.VISIBLE);
                    need_clear = true;
                    layoutProgress.setVisibility(View.GONE);
                }

            }
        });

    }


    /**
     * Maps one reply document to a ReplyComment. Name and image start empty for UserCollection to
     * fill, and sizes in width "x" height form are split as they are for comments.
     */
    private ReplyComment Reply_SubCollection(QueryDocumentSnapshot document) {
        String reply_cmt_id = document.get("reply_cmt_id").toString();
        String reply_cmt_reply_id = document.get("reply_cmt_reply_id").toString();
        String reply_cmt_text = document.get("reply_cmt_text").toString();
        String reply_cmt_time = document.get("reply_cmt_time").toString();
        String reply_user_id = document.get("reply_cmt_author_id").toString();
        String reply_is_edited = document.get("reply_is_edited").toString();
        String reply_cmt_print_time = "";
        String reply_user_img = "";
        String reply_mint_owner_id = document.get("reply_mint_owner_id").toString();
        String reply_cmt_img = document.get("reply_Hash").toString();
        String reply_img_size = document.get("reply_mint_small_img_size").toString();
        String reply_full_size = document.get("reply_Size").toString();
        String reply_ext = document.get("reply_Ext").toString();
        String from="get";
        String thumb_width = "";
        String thumb_height = "";
        String full_width = "";
        String full_height = "";
        if (!reply_img_size.isEmpty()) {
            String[] reply_thumb_sizes = reply_img_size.split("x");
            thumb_width = reply_thumb_sizes[0];
            thumb_height = reply_thumb_sizes[1];
        }
        if (!reply_full_size.isEmpty()) {
            String[] reply_full_sizes = reply_full_size.split("x");
            full_width = reply_full_sizes[0];
            full_height = reply_full_sizes[1];
        }
        String json_cmt = document.get("reply_json_cmt").toString();
        ArrayList<CommentUser> usersMentioned = new ArrayList<>();
        if (json_cmt!= null) {
            try {
                JSONArray jsonArray= new JSONArray(json_cmt);
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject jsonObjcts = jsonArray.getJSONObject(j);
                        String userstring = jsonObjcts.getString("name").replaceAll(" ", "");
                        String userid = jsonObjcts.getString("id");
                        usersMentioned.add(new CommentUser(userstring,userid));
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        // Every reply built here is marked "res" with source "get", the same markers the listener
        // uses for stored comments.
        ReplyComment replyComment = new ReplyComment(reply_cmt_id,reply_cmt_reply_id,reply_cmt_text, reply_cmt_time, reply_user_id,reply_is_edited, reply_cmt_print_time, reply_user_img, reply_mint_owner_id,"res",reply_cmt_img, from, thumb_width, thumb_height, full_width, full_height,reply_ext,usersMentioned,document,true);
        return replyComment;

    }


    /**
     * Loads one user by numeric id, so user_id must parse as an integer. It fills the name and
     * image of every comment (is_parent) or every reply by that user whose name is still empty,
     * then checks progress again.
     */
    private void UserCollection(String user_id, final boolean is_parent) {
        db.collection("users")
                .whereEqualTo("user_id", Integer.parseInt(user_id))
                .get()
                .addOnSuccessListener(new OnSuccessListener < QuerySnapshot > () {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        for (DocumentChange dc : queryDocumentSnapshots.getDocumentChanges()) {
                            String ID = dc.getDocument().getData().get("user_id").toString();
                            String gender = dc.getDocument().getData().get("gender").toString();
                            String avatar = dc.getDocument().getData().get("avatar").toString();
                            String first_name = dc.getDocument().getData().get("first_name").toString();
                            String last_name = dc.getDocument().getData().get("last_name").toString();
                            if (is_parent) {
                                for (int i = 0; i < commentList.size(); i++) {
                                    if (commentList.get(i).getUser_id().equalsIgnoreCase(ID) && commentList.get(i).getUser_name().isEmpty()) {
                                        commentList.get(i).setUser_name(first_name + " " + last_name);
                                        // An avatar of "0" or an empty avatar selects a default
                                        // image by gender, and a gender other than male, female or
                                        // other leaves the image unchanged. Any other avatar id
                                        // becomes an image URL.
                                        if (avatar.equalsIgnoreCase("0") || avatar.isEmpty()) {
                                            if (gender.equalsIgnoreCase("male")) {
                                                commentList.get(i).setUser_thumb_image("https://assets.prod.appservice.example/img/man_big.jpg");
                                            } else if (gender.equalsIgnoreCase("Female")) {
                                                commentList.get(i).setUser_thumb_image("https://assets.prod.appservice.example/img/woman_big.jpg");
                                            } else if (gender.equalsIgnoreCase("other")) {
                                                commentList.get(i).setUser_thumb_image("https://assets.prod.appservice.example/img/trans_big.png");
                                            }
                                        } else {
                                            String image = "https://images.prod.appservice.example/avatar/" + avatar + ".jpg";
                                            commentList.get(i).setUser_thumb_image(image);
                                        }
                                    }

                                }

                            } else {
                                for (int i = 0; i < commentList.size(); i++) {
                                    for (int j = 0; j < commentList.get(i).getReplyComments().size(); j++) {
                                        if (commentList.get(i).getReplyComments().get(j).getUser_id().equalsIgnoreCase(ID) && commentList.get(i).getReplyComments().get(j).getUser_name().isEmpty()) {
                                            commentList.get(i).getReplyComments().get(j).setUser_name(first_name + " " + last_name);

                                            if (avatar.equalsIgnoreCase("0") || avatar.isEmpty()) {
                                                if (gender.equalsIgnoreCase("male")) {
                                                    commentList.get(i).getReplyComments().get(j).setUser_thumb_image("https://assets.prod.appservice.example/img/man_big.jpg");
                                                } else if (gender.equalsIgnoreCase("Female")) {
                                                    commentList.get(i).getReplyComments().get(j).setUser_thumb_image("https://assets.prod.appservice.example/img/woman_big.jpg");
                                                } else if (gender.equalsIgnoreCase("other")) {
                                                    commentList.get(i).getReplyComments().get(j).setUser_thumb_image("https://assets.prod.appservice.example/img/trans_big.png");
                                                }
                                            } else {
                                                String image = "https://images.prod.appservice.example/avatar/" + avatar + ".jpg";
                                                commentList.get(i).getReplyComments().get(j).setUser_thumb_image(image);
                                            }
                                        }
                                    }


                                }

                            }
                        }
                        checkProgress();
                    }
                });
    }

    /**
     * Progress counts as pending while any comment or reply has an empty author name. Once all
     * have names, the overlays are hidden, lastVisible becomes the last row's document, and the
     * next page is loaded automatically, once.
     */
    private void checkProgress() {
        boolean flag = false;
        for (int i = 0; i < commentList.size(); i++) {

            if (commentList.get(i).getUser_name().isEmpty()) {
                flag = true;
            }
        }
        for (int i = 0; i < commentList.size(); i++) {
            for (int j = 0; j < commentList.get(i).getReplyComments().size(); j++) {

                if (commentList.get(i).getReplyComments().get(j).getUser_name().isEmpty()) {
                    flag = true;
                }
            }
        }
        if (!flag) {
            layoutProgress.setVisibility(View.GONE);
            layoutLoadMore.setVisibility(View.GONE);
            commentadapter.notifyDataSetChanged();
            lastVisible = commentList.get(commentList.size() - 1).getDocument();
            if (lastVisible != null && !isAutoPaginate) {
                isAutoPaginate = true;
                Firebase_CommentCollection(db, true);
            }

        }

        // While paused, the mint row is not updated.
        if (!onpause){
            UpdateCount();
        }
    }

    /**
     * Reports the loaded comment count and whether the current user wrote any loaded comment. With
     * a MintsThreeCommentsUpdate callback the mint row is updated through it; otherwise the passed
     * button and count view are set directly. ComanMethods.updateCommentInMints receives the same
     * values.
     */
    public void UpdateCount(){
        boolean complimint_act_status = false;
        for (int i = 0; i < commentList.size(); i++) {
            if (commentList.get(i).getUser_id().equalsIgnoreCase(prefs.getString("user_id", ""))){
                complimint_act_status = true;
            }
        }

        if (mintsThreeCommentsUpdate != null) {
            mintsThreeCommentsUpdate.mintThreeComment(commentList, comp_count, mintsHolder, mintRowPosition,feed_id,complimint_act_status);
        } else {
            if (complimint_act_status) {
                btn_compli.setImageResource(R.drawable.ic_complimint_orange);
            }
            complimint_count.setText(comp_count+"");
        }
        ComanMethods.updateCommentInMints(mintType,feed_id,complimint_act_status, comp_count,commentList);

    }


    /**
     * Shows the empty label when no comments are loaded.
     */
    public void CheckCommentsList() {
        if (commentList.size() == 0) {
            no_cmt_txt.setVisibility(View.VISIBLE);
        }
    }








    /**
     * Pauses video on both mint list screens while the popup is open; onDestroyView resumes the
     * one the popup was opened from.
     */
    private void checkMintdetailVideoPlay() {
        if (Home_SingleColumnMintsList.videoState != null) {
            Home_SingleColumnMintsList.videoState.VideoState(false);
        }
        if (SingleColumnMintsList.videoState != null) {
            SingleColumnMintsList.videoState.VideoState(false);
        }

    }

    /**
     * Exceptions are caught and logged, for example when getActivity returns null after the
     * fragment has been detached.
     */
    public void showKeyboard(View v) {
        try {
            InputMethodManager imm = (InputMethodManager)
                    getActivity().
                            getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the bottom tabs and floating menu again; onResume and the back-stack listener call it.
     */
    public void customResume() {
        try {

            mainActivity.hideshowFlaotingMenu(View.GONE);
            mainActivity.showhidebottomtabs(View.GONE,18);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Needs a non-empty token. A marker token of two or more characters clears the old suggestions
     * and requests new ones; anything else just clears them. The clearing always acts on
     * comment_txt, even when view is the bottom field.
     */
    public void setFilter(String cursorString, boolean flag, MultiAutoCompleteTextView view) {
        if (cursorString.charAt(0) == '@' || cursorString.charAt(0) == '*' || cursorString.charAt(0) == '#') {
            if (cursorString.length() >= 2 && (cursorString.charAt(0) == '@' || cursorString.charAt(0) == '*'|| cursorString.charAt(0) == '#' )) {
                if (flag) {

                    comment_txt.setAdapter(null);
                    comment_txt.dismissDropDown();
                } else {

                    comment_txt.setAdapter(null);
                    comment_txt.dismissDropDown();
                }
                getSusggetion(mContext, "" + cursorString, flag, view);
            }
        } else {
            comment_txt.setAdapter(null);
            comment_txt.dismissDropDown();
        }
    }


    /**
     * '@' searches users and '#' searches hashtags, using the token without its first character,
     * URL-encoded, from page 1. One Volley queue is reused across calls, and the access token
     * goes in the "token" header.
     */
    private void getSusggetion(final Context context, final String search, final boolean flag, final MultiAutoCompleteTextView view) {
        if (suggestQueue == null) {
            suggestQueue = Volley.newRequestQueue(activity);
        }
        RequestQueue queue = suggestQueue;
        String URL = "";
        // Removes the marker, so "@jo" searches for "jo".
        String text = search.substring(1, search.length());
        if (search.charAt(0)=='@') {
            URL = "https://api.prod.appservice.example/auth/search-users?service_type=microservice&search_text=" + Uri.encode(text) + "&page_number=1";
        }
        if (search.charAt(0)=='#') {
            URL ="https://api.prod.appservice.example/auth/search-hashtags?service_type=microservice&search_text=" + Uri.encode(text)+ "&page_number=1";
        }




        StringRequest getRequest = new StringRequest(Request.Method.GET, URL,
                new Response.Listener < String > () {

                    @Override
                    public void onResponse(String response) {

                        getListData(response, search, flag, view);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        error.printStackTrace();

                    }
                }) {
            // The token header is read at send time, so it reflects the access token saved at that
            // moment.
            @Override
            public Map < String, String > getHeaders() throws AuthFailureError {
                String access_token = AppCommon.getAccessToken(mContext);
                Map < String, String > params = new HashMap < String, String > ();
                params.put("Content-Type", "application/json");
                params.put("token", access_token);
                return params;
            }
        };

        // Timeout of 20 seconds. retry rethrows the error, so a failed request is not repeated and
        // the error listener only logs it.
        queue.add(getRequest).setRetryPolicy(new RetryPolicy() {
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
     * Turns a suggestion response into a dropdown on the field that asked. '#' reads hashtag_list
     * when present, '@' reads users_list, and anything else reads showroom_list when StatusMsg
     * matches. Each case builds ShowRoomBean rows and shows them through a SpaceTokenizer on view.
     */
    public void getListData(String response1, final String search, boolean flag, final MultiAutoCompleteTextView view) {

        try {

            if (search.charAt(0) == '#') {
                JSONObject jsonObject = new JSONObject(response1);
                if (jsonObject.has("hashtag_list")){
                    JSONArray jsonArrayHastag = jsonObject.getJSONArray("hashtag_list");
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArrayHastag.length()];
                    for (int i = 0; i < jsonArrayHastag.length(); i++) {
                        JSONObject json_data = jsonArrayHastag.getJSONObject(i);
                        ShowRoomBean showRoomBean = new ShowRoomBean();
                        showRoomBean.setAvatar("");
                        showRoomBean.setShowRoomId(json_data.getString("id"));
                        showRoomBean.setPrivateMode_Status("");
                        showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(json_data.getString("name")));
                        showRoomBean.setIsMemberStatus("");
                        showRoomBean.setSessionType("");
                        showRoomsList[i] = showRoomBean;
                    }
                    final HashSuggestAdapter adapter = new HashSuggestAdapter(activity, R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    if (flag) {
                        view.setTokenizer(new SpaceTokenizer());
                        view.setAdapter(adapter);
                        view.showDropDown();
                        adapter.notifyDataSetChanged();
                        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                                view.requestFocus();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    } else {
                        view.setTokenizer(new SpaceTokenizer());
                        view.setAdapter(adapter);
                        view.showDropDown();
                        adapter.notifyDataSetChanged();
                        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                                view.requestFocus();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            } else if (search.charAt(0) == '@') {
                JSONObject jsonObject = new JSONObject(response1);
                JSONArray jsonArray = jsonObject.getJSONArray("users_list");
                final ShowRoomBean[] showRoomsList = new ShowRoomBean[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject json_data = jsonArray.getJSONObject(i);
                    ShowRoomBean showRoomBean = new ShowRoomBean();
                    showRoomBean.setAvatar("" + (json_data.getString("image_url")));
                    showRoomBean.setShowRoomId(json_data.getString("ID"));
                    showRoomBean.setPrivateMode_Status("");
                    showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(json_data.getString("name")));
                    showRoomBean.setIsMemberStatus("");
                    showRoomBean.setSessionType("");
                    showRoomsList[i] = showRoomBean;
                }
                final UserSuggestAdapter adapter = new UserSuggestAdapter(activity, R.layout.list_item_cell, showRoomsList);
                search_status_flag = false;
                if (flag) {
                    view.setTokenizer(new SpaceTokenizer());
                    view.setAdapter(adapter);
                    view.showDropDown();
                    adapter.notifyDataSetChanged();
                    view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                            // Choosing a user records the id, name and avatar in
                            // atMentionsArrayList, which getAtJsonFormat sends with the post.
                            atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId,showRoomsList[position].showRoomName,showRoomsList[position].avatar));
                            view.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    view.setTokenizer(new SpaceTokenizer());
                    view.setAdapter(adapter);
                    view.showDropDown();
                    adapter.notifyDataSetChanged();
                    view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                            atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId,showRoomsList[position].showRoomName,showRoomsList[position].avatar));
                            view.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(response1);
                    if (jsonObject.getString("StatusMsg").compareToIgnoreCase("Suggestion Listed successfully") == 0) {
                        JSONArray jsonArray = jsonObject.getJSONArray("showroom_list");

                        List <ShowRoomBean> list1 = new ArrayList <ShowRoomBean>();

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json_data = jsonArray.getJSONObject(i);
                            ShowRoomBean showRoomBean = new ShowRoomBean();
                            showRoomBean.setAvatar("" + (json_data.getString("showroom_img_small")));
                            showRoomBean.setShowRoomId(json_data.getString("showroom_id"));
                            showRoomBean.setPrivateMode_Status("" + json_data.getString("privacy_settings"));
                            showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(json_data.getString("showroom_tag")));
                            showRoomBean.setIsMemberStatus("" + json_data.getString("is_member"));
                            showRoomBean.setSessionType("" + json_data.getString("privacy_type"));


                            // Showrooms already typed as "*name" are left out of the dropdown,
                            // while list keeps every showroom seen across requests.
                            if (list.size() > 0) {
                                if (!isTextDataContain(showRoomBean.getShowRoomName())) {
                                    list1.add(showRoomBean);
                                }
                            } else {
                                list1.add(showRoomBean);
                            }

                            if (list.size() > 0) {
                                if (!list.contains(showRoomBean)) {
                                    list.add(showRoomBean);
                                }
                            } else {
                                list.add(showRoomBean);
                            }
                        }


                        final ShowRoomBean[] showRoomsList = list1.toArray(new ShowRoomBean[list1.size()]);

                        // Passing list through a HashSet removes duplicates, based on
                        // ShowRoomBean's equals and hashCode; the order afterwards is not kept.
                        HashSet hashSet = new HashSet();
                        hashSet.addAll(list);
                        list.clear();
                        list.addAll(hashSet);
                        final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(activity, R.layout.list_item_cell, showRoomsList);
                        adapteref = adapter;
                        search_status_flag = false;
                        if (flag) {
                            view.setTokenizer(new SpaceTokenizer());
                            view.setAdapter(adapter);
                            view.showDropDown();
                            adapter.notifyDataSetChanged();
                            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                                    if (showRoomsList[position].getPrivateMode_Status().equalsIgnoreCase("on")) {
                                        onlySelectedPrivateShowroom.add("*" + showRoomsList[position].getShowRoomName());
                                    }

                                    view.requestFocus();
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            view.setTokenizer(new SpaceTokenizer());
                            view.setAdapter(adapter);
                            view.showDropDown();
                            adapter.notifyDataSetChanged();
                            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView <?> parent, View view1, int position, long id) {
                                    view.requestFocus();
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Set after any response that parsed without an exception.
            isApiFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when some whitespace-separated word of comment_txt starts with '*' and the rest equals
     * text ignoring case; for example, "*Shoes" matches "shoes". The check runs only while list is
     * non-empty, and any exception returns false.
     */
    public boolean isTextDataContain(String text) {
        String[] aSplit = comment_txt.getText().toString().split("\\s+");
        try {
            if (list.size() > 0) {

                for (String s : aSplit) {
                    if (s.charAt(0) == '*') {
                        String comText = s.substring(1, s.length());
                        if (text.compareToIgnoreCase(comText) == 0) {
                            return true;
                        }
                    }
                }

            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    public void setReTainedData(String content, MultiAutoCompleteTextView edt_message) {
        try {
            if (content.length() > 0) {
                String[] subString = content.toString().trim().replaceAll("\u02d9", "").split("\\s+");
                String contentfinal = "";
                for (int i = 0; i < subString.length; i++) {
                    if (subString[i].length() > 0) {
                        if (subString[i].charAt(0) == '*') {
                            String text = subString[i];
                            // A '*' word equal to the whole content is left out, so content of
                            // only "*shop" renders as nothing.
                            if (text.substring(0, text.length()).compareToIgnoreCase(content) != 0) {
                                contentfinal = contentfinal + "<b><font color='#e16a2c'>" + subString[i] + "</font></b> ";
                            }
                        } else if (subString[i].charAt(0) == '@') {
                            contentfinal = contentfinal + "<b><font color='#000000'>" + subString[i] + "</font></b> ";
                        }else if (subString[i].charAt(0) == '#') {
                            contentfinal = contentfinal + "<b><font color='#000000'>" + subString[i] + "</font></b> ";
                        } else {
                            contentfinal = contentfinal + subString[i] + " ";
                        }
                    }
                }
                System.out.println("content final with color : " + contentfinal);
                edt_message.setText(Html.fromHtml("" + contentfinal));
                edt_message.setSelection(edt_message.getText().length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Hides the bottom tabs and floating menu again on every resume. When a file was picked and
     * the reply page is not open, the picked image goes into the bottom composer as an image
     * attachment, taking over any main text. Either way, returning from a pause with an empty list
     * reloads the comments.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.e("mainpage",">>>resume");
        mainActivity.hideshowFlaotingMenu(View.GONE);
        mainActivity.showhidebottomtabs(View.GONE,13);
        if (CommanFun.filepathselected && !CommanFun.isReplyComplimintPageOpen){
            customResume();
            CommanFun.croppe_for="";
            CommanFun.filepathselected=false;
            is_giphyselect=false;
            // Marks the attachment as an image, so add_bottom_comment and addReplyCommentToList
            // upload the file from CommanFun.update_attach_path.
            is_imgselected=true;
            bottom_rela.setVisibility(View.VISIBLE);
            if (!comment_txt.getText().toString().isEmpty()){
                comment_bottom_text.setText(comment_txt.getText().toString());
                setReTainedData(comment_txt.getText().toString(),comment_bottom_text);
            }
            add_bottom_comment.setTextColor(mContext.getResources().getColor(R.color.orange));
            Glide.with(getActivity()) .load("file://" + CommanFun.update_attach_path).override(200, 180).centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true).into(selected_gif_image);
            // onPause removed the live listener; comments are reloaded here only when the list is
            // empty.
            if (onpause){
                onpause=false;
                if (commentList.size()==0){
                    getfirebase();
                }

            }

        }else {
            if (onpause){
                onpause=false;
                if (commentList.size()==0){
                    getfirebase();
                }
            }
        }
    }

    /**
     * Hides the keyboard, mutes ComanMethods.mintShowPlayer and removes the current page listener.
     * Rows are dropped only when the last snapshot found none (need_clear), and earlier page
     * listeners stay until onDestroyView.
     */
    @Override
    public void onPause() {
        super.onPause();
        AppCommon.hide_keyboard(activity);
        mainActivity.hideshowFlaotingMenu(View.GONE);
        mainActivity.showhidebottomtabs(View.GONE,14);
        if (ComanMethods.mintShowPlayer != null) {
            ComanMethods.mintShowPlayer.setMuteMusic(true);
        }
        if (need_clear){
            commentList.clear();
        }
        if (registration!=null){
            registration.remove();
            registration=null;
        }
        onpause=true;

    }

    /**
     * Restores the bottom tabs and floating menu, clears the open flag, removes every listener and
     * queue this popup added, and then resumes video on the list the popup was opened from.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);
        mainActivity.showhidebottomtabs(View.VISIBLE,15);
        isComplimintOpen=false;
        if (backStackListener != null) {
            ((AppCompatActivity) activity).getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
            backStackListener = null;
        }
        // Listeners of earlier pages are removed here rather than in onPause.
        for (ListenerRegistration earlier : earlierRegistrations) {
            earlier.remove();
        }
        earlierRegistrations.clear();
        if (suggestQueue != null) {
            suggestQueue.stop();
            suggestQueue = null;
        }
        if (ComanMethods.is_complimint_openfrom_home_singlemint){
            if (Home_SingleColumnMintsList.videoState != null) {
                Home_SingleColumnMintsList.videoState.VideoState(true);
            }
        }
        if (ComanMethods.is_complimint_openfrom_nothome_singlemint){
            if (SingleColumnMintsList.videoState != null) {
                SingleColumnMintsList.videoState.VideoState(true);
            }
        }

    }

}
