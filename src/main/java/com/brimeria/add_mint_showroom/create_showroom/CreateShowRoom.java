/*
 * Builds the form that creates a new showroom or edits an existing one; the "Flag" argument picks
 * the mode, and "EDIT" means edit. onCreateView inflates the layout, calls initiate to bind views
 * and listeners, attaches text watchers and, in edit mode, fills every field from the
 * "DataResponse…" arguments and restores collaborators from default SharedPreferences. In create
 * mode, when the name or tag field loses focus, ShowTagExist sends a tag lookup, and its reply
 * reaches response(), which fills a suggestion list. Save validates the form, builds a parameter
 * map and sends it as POST or PUT through MintShowRequestHandler. response() then routes each
 * reply by its message tag to Update_Add_Showroom or Getting_Showroom_Tags, while delete uses its
 * own Volley queue. Much of the state sits in public static fields that outlive the instance, so
 * onCreateView and the cancel paths reset them.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.orhanobut.logger.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tokenautocomplete.FilteredArrayAdapter;
import com.tokenautocomplete.TokenCompleteTextView;
import com.brimeria.MainActivity;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.CancelDialogDeleteShowroom;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.SerialableData;
import com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ShowRoomCommon;
import com.brimeria.add_mint_showroom.create_showroom.beans.Person;
import com.brimeria.add_mint_showroom.create_showroom.beans.collaborator_list;
import com.brimeria.add_mint_showroom.create_showroom.beans.following_list;
import com.brimeria.add_mint_showroom.create_showroom.collaborators.Collaborators;
import com.brimeria.add_mint_showroom.create_showroom.croppart.ImageParser;
import com.brimeria.add_mint_showroom.create_showroom.invite_showrooms.invite_friend;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.profile_tab.LogedInUserShowroomFragment;
import com.brimeria.showroom_tab.ShowroomMainTags;
import com.brimeria.showroom_tab.adapters.Showroom_FilterShowTagAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_RecentShowTagAdapter;
import com.brimeria.showrooms.CategoryProvider;
import com.brimeria.showrooms.CategoryRepository;
import com.brimeria.utils.AppCommon;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MarshMallowPermission;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.upload_mint_list;
import com.brimeria.video_image_uploading.Amazon_S3_Upload;
import com.brimeria.web_apis.CustomHurlStack;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.ShowRoomWebServices;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment serves as its own network response handler and as its own click, focus, touch and
 * token listener. For that reason each callback method holds one switch on the view id, or on the
 * message tag, that covers every registered view or request.
 */
public class CreateShowRoom extends Fragment implements MintShowResponseHandler, View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener, TokenCompleteTextView.TokenListener {
    public static String CLASS_TAG = "CreateShowroom";
    /**
     * Upload key that validateShowroom copies into imageUrlUpload on every save attempt.
     * onCreateView resets it to empty, so a create attempt with no fresh upload fails validation
     * with code 6.
     */
    public static String s3_hashkey = "";
    /**
     * onResume starts a cover upload only while this flag is true and ImageParser holds a bitmap,
     * and then clears it. onCreateView also clears it, so a crop from an earlier screen is never
     * uploaded.
     */
    public static boolean isImageSelected;
    /**
     * Comma-joined keyword string that populateKewords rebuilds. The save step sends it unchanged
     * as SHOWROOM_TAG_KEYWORDS.
     */
    public static String userKeywords;
    /**
     * Cover image key for the current save. Edit mode starts it empty, and the save step adds
     * SHOWROOM_IMAGE_PATH only when it is non-empty.
     */
    public static String imageUrlUpload = "";
    public static boolean coverPicselected;
    /**
     * Set to true in onCreateView and onResume and set back to false in onDestroy, so it reads
     * true while this form is on screen.
     */
    public static boolean hideFloatingButton;

    /**
     * These lists are static and outlive the fragment. The cancel dialogs and showDialog clear the
     * keyword, user and invite lists, and onCreateView clears selectedUserInfo.
     */
    public static ArrayList<following_list> selectedUserInfo = new ArrayList<following_list>();
    public static ArrayList<following_list> invitiesList = new ArrayList<following_list>();
    public static ArrayList<collaborator_list> selectedCollaborator = new ArrayList<collaborator_list>();
    /**
     * Edit-mode cache of collaborators. It is reloaded from preferences only when empty, and after
     * a save it points at the same empty list as selectedCollaborator.
     */
    public static ArrayList<collaborator_list> temp_selectedCollaborator = new ArrayList<collaborator_list>();

    public static ArrayList<collaborator_list> collaboratorList = new ArrayList<>();
    /**
     * Guards the tag lookup. It becomes true once suggestions are shown or one is picked, and any
     * edit to the name or tag text sets it back to false. The focus-loss check runs only while it
     * is false, so unchanged text is not looked up twice.
     */
    public boolean isApiFlag = false;
    /**
     * Raw collaborator id string. onCreateView resets it, and the save step turns it into a plain
     * comma list before sending it.
     */
    public static String CollaboratorUser = "", InvitedUser = "";
    public static ArrayList<String> listInvitedUsers = new ArrayList<String>();
    public static int inviteUsersCount = 0;
    /**
     * Set to the number of restored collaborators when edit mode starts.
     */
    public static int checkedCounter = 0;
    public static RelativeLayout collabrators_iconic_panel, collab_main, invite_user_panel;
    public static LinearLayout invites_iconic_panel;
    public static ImageView colla_user1, colla_user2, colla_user3, invite_user1, invite_user2, more_keywords;

    public static TextView dummy_showtag_namecaption, dummy_showTag, edit_showroom_name_count, collabrator_user_count, invites_user_count, keyword_caption, showtag_namecaption, edt_show_tag_textcount, edt_show_tag_description_textcount, add_cover_image_text, categoryText, privacy_quote_text
            , create_showroom_title, showroom_namecaption, post_save_data;
    public static ImageView add_coverpicture, add_keywords,
            showroom_cover_image, editPicture;
    public Dialog cat_dialog;
    private String TAG = "Create_showroom";
    ImageView privacy_toggle;
    static boolean is_video;
    public static String responseData = "";
    RadioGroup radio_post_user;
    /**
     * Mode marker read from the "Flag" argument. Because it is static, the text watchers added
     * before it is assigned in onCreateView read the value that is current when they fire, not the
     * value at registration time.
     */
    public static String flag = "";
    /**
     * Raw JSON from the "DataResponse11" argument. Edit mode reads its "collab_lists" array to
     * build collablistids.
     */
    public static String collablist = "";
    /**
     * Comma list of collaborator user ids, for example "7,9". It is sent unchanged when a
     * collaborator, not the owner, saves an edit.
     */
    public static String collablistids = "";
    /**
     * Static copy of the hosting activity, set in onCreateView. Edit mode reads preferences
     * through it, and the post-save navigation is passed it.
     */
    private static Context context;
    private CancelDialogAddMint mCancelDialogAddMint;
    View divider11;
    RadioButton anyone_radio, members_only_radio, none_radio;
    TextView can_text;
    TextView header_text;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * true means the showroom is hidden. The toggle flips it, edit mode reads it from
     * "DataResponse8", and the save step sends it as 1 or 0.
     */
    public static boolean privacyFlag;
    public String showroom_id = "";
    /**
     * Posting permission code taken from the radio group: "0" for anyone, "1" for members only and
     * "2" for none. Edit mode seeds it from "DataResponse9", and the save step reads it again from
     * the checked button.
     */
    public String private_public_closed = "0";
    private String Cateegory_textselected;
    RelativeLayout create_showroom_root;
    private CancelDialogDeleteShowroom cancelDialogDeleteShowroom;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Keyword entries mirrored from the keyword token view. populateKewords empties it and then
     * adds at most one entry.
     */
    public static ArrayList<Person> selectedKeywords = new ArrayList<Person>();
    // List to display for Keywords
    ArrayAdapter<Person> adapter;
    public static ContactsCompletionView keywords, custom_categories;
    private SharedPreferencesData spreData;
    /**
     * The "is_collaborator" argument. "YES" hides the owner-only panels in edit mode. It is only
     * dereferenced after an EDIT check, because the && short-circuits in create mode.
     */
    private String is_collaborator = "";
    public static String showroomshareImage, showroomshareLink;
    public static TextView special_charcter;
    TextView description_quote, collabrator_Text, invite_text, category_selected_text;
    /**
     * Id of the chosen category. Empty means none is chosen, which makes create-mode validation
     * return 4. The category list and edit-mode arguments set it, and the category token click
     * resets it.
     */
    String cat_id = "";
    public static ProgressBar download_progressbar;
    public static LinearLayout progress_lays;
    public static LinearLayout suggest_panel;
    RecyclerView categories_populate;
    EditText edit_showroom_name, edit_showroom_description, edit_showroom_tag;

    String products_url;
    String filter_type;
    String filter_color;
    String child_cat_id;
    String child_cat_name;
    String price_item_selected;
    String price_selected;
    String prod_cat_id;
    String product_cat_name;
    String s;
    String sort_type;
    String sub_cat_id;
    String sub_cat_name;
    String test_id;
    LinearLayout progress_lay;

    MarshMallowPermission marshMallowPermission;
    MediaPermission mediaPermission;
    @Inject
    MixPanelEvents event;

    ImageView add_category, add_collabrators, back_to_showroom, invite_add;
    ScrollView add_showroom_scroll;
    LocalBroadcastManager broadcaster;
    RelativeLayout category_layout, user_post_panel, edit_showroom_tag_panel, showtag_align_panel;
    DisplayImageOptions options1;
    Typeface font;
    TextView show_room_delete;
    private View rootView;
    private View divider5, divider6, viewtemp;
    TextView apply;

    /**
     * Keeps the callback that the add-cover button uses to ask for media access with the
     * "showroom" key.
     */
    public CreateShowRoom(MediaPermission mediaPermission) {
        this.mediaPermission = mediaPermission;
    }

    /**
     * Leaves mediaPermission unset. Android recreates fragments through a public no-argument
     * constructor, so this form must stay.
     */
    public CreateShowRoom() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater_crit, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root parameters are not resolved against the
        // container.
        final View view = inflater_crit.inflate(R.layout.create_showroom, null);
        rootView = view;
        // Refreshes the static context on each view creation, so it always refers to the current
        // activity.
        context = getActivity();
        hideFloatingButton = true;
        broadcaster = LocalBroadcastManager.getInstance(getActivity());
        // Resets the shared statics so a new form does not inherit an upload key, a selected user
        // list or a collaborator string from an earlier instance.
        imageUrlUpload = "";
        s3_hashkey = "";
        selectedUserInfo.clear();
        CollaboratorUser = "";
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        ((MintShowApplication) getActivity().getApplication()).getAppComponent().inject(this);
        marshMallowPermission = new MarshMallowPermission(getActivity());

        // for display images from uri
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image)
                .considerExifParams(true)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .displayer(new CircleBitmapDisplayer(0, 0.0f))
                .build();


        is_collaborator = getArguments().getString("is_collaborator");
        // initiate binds every view field. It must run before the watchers below and before the
        // edit-mode setup, since all of them dereference those fields.
        initiate(view);
        cancelDialogDeleteShowroom = new CancelDialogDeleteShowroom(getActivity());
        spreData = new SharedPreferencesData();
        // delete old cropped pic
        ShowRoomCommon.deleteImage(Environment.getExternalStorageDirectory().toString() + File.separator + "mintshow_images" + File.separator + "cropped_image.jpg");
        isImageSelected = false;
        edit_showroom_name.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Any change to the name reopens the tag lookup for the next focus loss.
                isApiFlag = false;
                if (s.length() > 0) {
                    // The full name becomes the keyword token. For example, "Blue Shoes" yields
                    // userKeywords "Blue,Shoes" (see populateKewords).
                    populateKewords(s.toString());
                    // Remaining-characters counter out of 50. A 12-character name shows "38". No
                    // cap is enforced on the name here.
                    int text_count = 50;
                    text_count = text_count - s.length();
                    edit_showroom_name_count.setText("" + text_count);
                    // In create mode the tag mirrors the name. Whitespace is removed first, then
                    // every non-alphanumeric character, so "My Shop #1!" becomes "MyShop1".
                    // Setting the tag text fires the tag watcher as well.
                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        edit_showroom_tag.setText("" + s.toString().replaceAll("\\s+", "").replaceAll("[^a-zA-Z0-9]", ""));
                        if (edit_showroom_tag.getText().length() > 0) {
                            // The tag counter comes from CommanFun.getTypedCountTemp with a limit
                            // of 50. The empty and non-empty branches compute it the same way.
                            int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                            edt_show_tag_textcount.setText("" + typed_count);
                        } else {
                            int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                            edt_show_tag_textcount.setText("" + typed_count);
                        }
                    }
                } else {

                    // An empty name resets the counter and drops every keyword token. In create
                    // mode it also clears the derived tag, which fires the tag watcher.
                    edit_showroom_name_count.setText("50");
                    removeKeyWords();
                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        removeKeyWords();
                        edit_showroom_tag.setText("");
                        edit_showroom_name_count.setText("50");
                    }
                }


            }
        });

        edit_showroom_tag.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // In create mode, any change to the tag hides the suggestion panel, because the
                // suggestions were fetched for the old text.
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    if (s.toString().isEmpty()) {
                        if (suggest_panel.getVisibility() == View.VISIBLE) {
                            suggest_panel.setVisibility(View.GONE);
                        }
                    }
                    if (s.length() >= 1) {
                        String temp = edit_showroom_tag.getText().toString();
                        if (suggest_panel.getVisibility() == View.VISIBLE) {
                            suggest_panel.setVisibility(View.GONE);
                        }
                    }
                    isApiFlag = false;
                }
                if (s.length() > 0) {
                    int text_count = 50;
                    text_count = text_count - s.length();
                    int typed_count = CommanFun.getTypedCountTemp(s.toString(), 50);
                    // Over 50 characters, one trailing character is deleted. That deletion
                    // re-enters this watcher, so a paste that reaches 53 characters is cut back
                    // over three nested passes until 50 remain and the counter updates.
                    if (text_count < 0) {
                        edit_showroom_tag.getText().delete(edit_showroom_tag.getText().length() - 1, edit_showroom_tag.getText().length());
                    } else {
                        edt_show_tag_textcount.setText("" + typed_count);
                    }
                } else {
                    int typed_count = CommanFun.getTypedCountTemp(s.toString(), 50);
                    edt_show_tag_textcount.setText("" + typed_count);
                }

            }
        });

        edit_showroom_description.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Description counter out of 200. A 30-character description shows "170". Nothing
                // is trimmed, so the value can drop below zero.
                int text_count = 200;
                int text_count_temp = s.toString().length();
                text_count = text_count - text_count_temp;
                edt_show_tag_description_textcount.setText("" + text_count);


            }

        });


        // In edit mode every field below is filled from the arguments. Setting the name fires its
        // watcher, which builds a keyword token from the name, and since flag is already "EDIT"
        // the tag is not mirrored.
        flag = getArguments().getString("Flag");
        if (flag.compareToIgnoreCase("EDIT") == 0) {


            try {

                /**
                 * Collaborator List for Show room
                 */
                collablist = getArguments().getString("DataResponse11");
                // Joins each "user_id" in "collab_lists" with commas, and deleteCharAt drops the
                // trailing comma. The length check keeps that call away from an empty builder.
                JSONObject collab_obj = new JSONObject(collablist);
                JSONArray collaboratorsList = collab_obj.getJSONArray("collab_lists");
                if (collaboratorsList.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < collaboratorsList.length(); i++) {
                        JSONObject jsonObject = collaboratorsList.getJSONObject(i);
                        sb.append(jsonObject.getString("user_id")).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    collablistids = sb.toString();
                }


                // in edit mode no new cover image is uploaded yet
                imageUrlUpload = "";
                create_showroom_title.setText("Edit Showroom");
                add_coverpicture.setVisibility(View.GONE);
                add_cover_image_text.setVisibility(View.INVISIBLE);
                String resp_data = getArguments().getString("DataResponse");

                // Only res_data[6] is read, in the log below. Fewer than seven "#"-separated parts
                // would throw into the catch at the end of this block and skip the keyword step.
                String[] res_data = resp_data.split("#");

                edit_showroom_name.setText(getArguments().getString("DataResponse1"));
                System.out.println("Data Res ponse Showrom tag " + getArguments().getString("DataResponse10"));

                showroom_namecaption.setVisibility(View.VISIBLE);
                showtag_namecaption.setVisibility(View.VISIBLE);
                edt_show_tag_description_textcount.setVisibility(View.INVISIBLE);
                edt_show_tag_textcount.setVisibility(View.INVISIBLE);
                edit_showroom_name_count.setVisibility(View.INVISIBLE);
                invite_user_panel.setVisibility(View.GONE);
                divider11.setVisibility(View.GONE);


                System.out.println("cover image : " + getArguments().getString("DataResponse3") + "\n " + getArguments().getString("DataResponse7"));
                ImageLoader imageLoader = MintShowApplication.getInstance().getImageLoader();
                editPicture.setVisibility(View.VISIBLE);
                // Picasso puts the cover into the image view and loads it again when the first
                // load succeeds.
                Picasso.with(getActivity()).load(getArguments().getString("DataResponse3")).fit().into(showroom_cover_image, new Callback() {
                    @Override
                    public void onSuccess() {
                        editPicture.setVisibility(View.VISIBLE);
                        System.out.println("inside small_cover loaded");
                        Picasso.with(getActivity()).load(getArguments().getString("DataResponse3")).fit().into(showroom_cover_image);

                    }

                    @Override
                    public void onError() {
                        System.out.println("inside small_cover error");
                    }
                });


                // Volley's ImageLoader also sets the cover as the view background. The getActivity
                // check guards against a reply that arrives after the fragment has detached, when
                // getResources could not be used.
                imageLoader.get(getArguments().getString("DataResponse3"), new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                        if (getActivity() != null) {
                            BitmapDrawable d = new BitmapDrawable(getResources(), imageContainer.getBitmap());
                            showroom_cover_image.setBackground(d);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                    }
                });
                // Edit mode shows the tag read-only in the display panel and hides the editable
                // panel.
                showtag_align_panel.setVisibility(View.VISIBLE);
                edit_showroom_tag_panel.setVisibility(View.GONE);

                // Edit show tag Html
                dummy_showTag.setText(Html.fromHtml("*" + getArguments().getString("DataResponse10")));
                Spannable sb = new SpannableString(dummy_showTag.getText());
                sb.setSpan(new RelativeSizeSpan(1.1f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                dummy_showTag.setText(sb);

                dummy_showTag.setTextColor(Color.parseColor("#9b9b9b"));
                edit_showroom_tag.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                edit_showroom_name.setTextColor(Color.parseColor("#4a4a4a"));
                edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                add_category.setVisibility(View.GONE);
                add_category.setEnabled(false);
                category_selected_text.setVisibility(View.VISIBLE);
                custom_categories.setVisibility(View.VISIBLE);
                edit_showroom_tag.setTextColor(Color.parseColor("#9b9b9b"));
                category_selected_text.setTextColor(Color.parseColor("#9b9b9b"));

                special_charcter.setTextColor(Color.parseColor("#9b9b9b"));
                special_charcter.setVisibility(View.GONE);

                showroom_id = getArguments().getString("DataResponse0");
                /**
                 * Check Delete Button Shown or Not
                 */
                if (is_collaborator.equalsIgnoreCase("YES")) {
                    collab_main.setVisibility(View.GONE);
                    divider5.setVisibility(View.GONE);
                    divider6.setVisibility(View.GONE);
                    user_post_panel.setVisibility(View.GONE);
                    show_room_delete.setVisibility(View.GONE);
                    show_room_delete.setTypeface(font);
                    viewtemp.setVisibility(View.VISIBLE);

                } else {
                    collab_main.setVisibility(View.VISIBLE);
                    divider5.setVisibility(View.VISIBLE);
                    divider6.setVisibility(View.VISIBLE);
                    user_post_panel.setVisibility(View.VISIBLE);
                    show_room_delete.setVisibility(View.VISIBLE);
                    show_room_delete.setTypeface(font);

                }
                // The tag is locked in edit mode, so the PUT carries the same tag that names the
                // preferences entry and the delete request.
                edit_showroom_tag.setText(getArguments().getString("DataResponse10"));
                edit_showroom_tag.setFocusable(false);
                edit_showroom_tag.setFocusableInTouchMode(false);
                edit_showroom_tag.setClickable(false);
                edit_showroom_tag.setEnabled(false);
                edit_showroom_description.setText(getArguments().getString("DataResponse2"));
                categoryText.setClickable(false);
                cat_id = getArguments().getString("DataResponse4");
                // The category token shows the name from "DataResponse5" with the id from
                // "DataResponse4", which also goes into cat_id.
                custom_categories.addObject(new Person(getArguments().getString("DataResponse5"), getArguments().getString("DataResponse4")));
                custom_categories.setEnabled(false);
                System.out.println(" category id : " + cat_id);

                String resultOfListCondition = getArguments().getString("DataResponse6");

                // Preferences are read only when the in-memory list is empty, so a list filled
                // earlier in this process wins over the stored copy. A save leaves it empty.
                if (temp_selectedCollaborator.isEmpty()) {
                    SharedPreferences customSharedPreference = PreferenceManager.getDefaultSharedPreferences(CreateShowRoom.context);
                    Gson gson = new Gson();
                    // The list survives restarts as Gson JSON under "collaborator_user_list" and
                    // the showroom's tag, written when that showroom is saved. With no stored
                    // value, fromJson returns null, hence the fallback below.
                    temp_selectedCollaborator = gson.fromJson(customSharedPreference.getString("collaborator_user_list" + edit_showroom_tag.getText(), null), new TypeToken<ArrayList<collaborator_list>>() {
                    }.getType());
                    if (temp_selectedCollaborator == null) {
                        temp_selectedCollaborator = new ArrayList<collaborator_list>();
                    }
                }
                // After these assignments, selectedCollaborator and temp_selectedCollaborator are
                // one list object, so clearing either one empties both.
                int counter_values = temp_selectedCollaborator.size();
                selectedCollaborator = new ArrayList<collaborator_list>();
                selectedCollaborator = temp_selectedCollaborator;
                checkedCounter = selectedCollaborator.size();
                String len_of_fol = "";
                selectedCollaborator = temp_selectedCollaborator;
                // Overflow label for more than two collaborators. Five gives "+3".
                if (counter_values > 2) {
                    len_of_fol = "+" + (counter_values - 2);
                } else {
                    len_of_fol = "";
                }

                // Thumbnail slots fill from the right. With three, all slots are used. With two,
                // slots 2 and 3 are used. With one, only slot 3 is used. Zero, and also four or
                // more, fall to default and hide the panel.
                switch (counter_values) {
                    case 3:
                        collabrators_iconic_panel.setVisibility(View.VISIBLE);
                        colla_user3.setVisibility(View.VISIBLE);
                        colla_user2.setVisibility(View.VISIBLE);
                        colla_user1.setVisibility(View.VISIBLE);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(0).getUser_thumb_image(), colla_user1, options1);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(1).getUser_thumb_image(), colla_user2, options1);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(2).getUser_thumb_image(), colla_user3, options1);

                        break;
                    case 2:
                        collabrators_iconic_panel.setVisibility(View.VISIBLE);
                        colla_user2.setVisibility(View.VISIBLE);
                        colla_user3.setVisibility(View.VISIBLE);
                        colla_user1.setVisibility(View.GONE);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(0).getUser_thumb_image(), colla_user2, options1);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(1).getUser_thumb_image(), colla_user3, options1);

                        break;
                    case 1:
                        collabrators_iconic_panel.setVisibility(View.VISIBLE);
                        colla_user3.setVisibility(View.VISIBLE);
                        colla_user2.setVisibility(View.GONE);
                        colla_user1.setVisibility(View.GONE);
                        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(selectedCollaborator.get(0).getUser_thumb_image(), colla_user3, options1);
                        break;
                    default:
                        collabrators_iconic_panel.setVisibility(View.GONE);
                        colla_user3.setVisibility(View.GONE);
                        colla_user2.setVisibility(View.GONE);
                        colla_user1.setVisibility(View.GONE);
                        break;
                }

                // "anyone" maps to "0", "memb_only" maps to "1", and any other value maps to "2".
                // Each comparison ignores case, and the matching radio button is checked.
                if (getArguments().getString("DataResponse9").compareToIgnoreCase("anyone") == 0) {
                    private_public_closed = "0";
                    radio_post_user.check(R.id.anyone_radio);
                } else {
                    if (getArguments().getString("DataResponse9").compareToIgnoreCase("memb_only") == 0) {
                        private_public_closed = "1";
                        radio_post_user.check(R.id.members_only_radio);
                    } else {
                        private_public_closed = "2";
                        radio_post_user.check(R.id.none_radio);
                    }
                }
                // Privacy is on only when "DataResponse8" equals "on", ignoring case.
                privacyFlag = (getArguments().getString("DataResponse8").compareToIgnoreCase("on") == 0 ? true : false);

                if (privacyFlag) {
                    privacy_toggle.setImageResource(R.drawable.privacy_on);
                    privacy_quote_text.setText("This Showroom is hidden and Mints are only posted and viewed by approved members.");
                } else {
                    privacy_toggle.setImageResource(R.drawable.privacy_off);
                    // The quote uses the checked button's label in lower case, so a label "Anyone"
                    // gives "Currently, this showroom is viewable to anyone."
                    int selectRadio = radio_post_user.getCheckedRadioButtonId();
                    final RadioButton radioSexButton = (RadioButton) view.findViewById(selectRadio);
                    privacy_quote_text.setText("Currently, this showroom is viewable to " + radioSexButton.getText().toString().toLowerCase() + ".");
                }

                System.out.println("Mint selection data response : " + res_data[6]);

                // Strips one leading comma and one trailing comma, so ",shoes,bags," becomes
                // "shoes,bags". An empty argument makes charAt throw, which falls into the catch
                // below.
                if (getArguments().getString("DataResponse6").charAt(0) == ',') {
                    resultOfListCondition = resultOfListCondition.substring(1, resultOfListCondition.length());
                }
                System.out.println("keyWords : " + resultOfListCondition);
                if (getArguments().getString("DataResponse6").charAt(getArguments().getString("DataResponse6").length() - 1) == ',') {
                    resultOfListCondition = resultOfListCondition.substring(0, resultOfListCondition.length() - 1);
                }
                System.out.println("keyWords : " + resultOfListCondition);
                // Replaces the name-derived token set by the name watcher with the stored keyword
                // list, because populateKewords clears all tokens first.
                populateKewords(resultOfListCondition);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            // Create mode starts with no collaborators, even if an earlier instance left some in
            // the static list.
            selectedCollaborator.clear();
            edit_showroom_description.setHintTextColor(Color.BLACK);
            edit_showroom_name.setHintTextColor(Color.BLACK);
            edit_showroom_tag.setHintTextColor(Color.BLACK);
            show_room_delete.setVisibility(View.GONE);
            edit_showroom_tag.setEnabled(true);
        }

        // A touch-down on the scroll area hides the keyboard. Returning false lets the scroll view
        // still handle the gesture.
        add_showroom_scroll.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AppCommon.hide_keyboard(getActivity());
                }
                return false;
            }
        });

        // Keeps the privacy quote in step with the chosen posting permission.
        radio_post_user.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                RadioButton checkedRadioButton = (RadioButton) group.findViewById(group.getCheckedRadioButtonId());
                privacy_quote_text.setText("Currently, this showroom is viewable to " + checkedRadioButton.getText().toString().toLowerCase() + ".");
            }
        });


        // The root view takes focus so it receives the back key. The listener consumes back by
        // returning true, so the cancel dialog opens instead of the screen closing at once.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
          public boolean onKey(View v, int keyCode, KeyEvent event) {
              if (event.getAction() == KeyEvent.ACTION_DOWN) {
                  if (keyCode == KeyEvent.KEYCODE_BACK ) {
                      backPressFunctioncall();
                      return true;
                  }
              }
              return false;
          }
      });

        edit_showroom_name.setFocusableInTouchMode(true);
        edit_showroom_name.requestFocus();
        // Key events go to the focused view, so each input field repeats the back-key handling of
        // the root view.
        edit_showroom_name.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK ) {
                        backPressFunctioncall();
                        return true;
                    }
                }
                return false;
            }
        });

        edit_showroom_tag.setFocusableInTouchMode(true);

        edit_showroom_tag.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK ) {
                        backPressFunctioncall();
                        return true;
                    }
                }
                return false;
            }
        });


        edit_showroom_description.setFocusableInTouchMode(true);
        edit_showroom_description.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK ) {
                        backPressFunctioncall();
                        return true;
                    }
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Opens the cancel confirmation. "yes" clears the shared lists and pops the back stack, while
     * "keep" only closes the dialog.
     */
    private void backPressFunctioncall() {
        try {
            mCancelDialogAddMint = new CancelDialogAddMint(getActivity());
            if (flag.compareToIgnoreCase("EDIT") == 0) {
                mCancelDialogAddMint.setDialogContent("Cancel the Showroom Edits", "Your Showroom won't save.");
            } else {
                mCancelDialogAddMint.setDialogContent("Cancel the Showroom Creation", "Your Showroom won't save.");
            }
            mCancelDialogAddMint.displayDialog();

            mCancelDialogAddMint.yes.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mCancelDialogAddMint.dissmisDialog();
                    // In edit mode selectedCollaborator shares its list object with
                    // temp_selectedCollaborator, so clearing it empties the edit cache too.
                    if (selectedKeywords != null) {
                        selectedKeywords.clear();
                    }
                    if (selectedUserInfo != null) {
                        selectedUserInfo.clear();
                    }
                    if (invitiesList != null) {
                        invitiesList.clear();
                    }
                    if (selectedCollaborator != null) {
                        selectedCollaborator.clear();
                    }

                    try {
                        // getFragmentManager returns null once the fragment is detached, so the
                        // pop is skipped in that case.
                        if (getFragmentManager() != null)
                            getFragmentManager().popBackStack();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });

            mCancelDialogAddMint.keep.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    mCancelDialogAddMint.dissmisDialog();


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds every view field, sets fonts and registers this fragment as click, focus and touch
     * listener. Later code in onCreateView and the callbacks assumes these fields are non-null.
     */
    public void initiate(View view) {
        create_showroom_root = (RelativeLayout) view.findViewById(R.id.create_showroom_root);
        font = Common_fonts.GetTyface_HelveticalNeue(getActivity());
        editPicture = (ImageView) view.findViewById(R.id.imageButton);
        edit_showroom_name = (EditText) view.findViewById(R.id.edit_showroom_name);
        edit_showroom_description = (EditText) view.findViewById(R.id.edit_showroom_description);
        edit_showroom_tag = (EditText) view.findViewById(R.id.edit_showroom_tag);
        // The visible-password variation keeps the text readable and is commonly used so that
        // keyboards skip word suggestions and autocorrect.
        edit_showroom_name.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        edit_showroom_description.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        edit_showroom_tag.setInputType(InputType.TYPE_CLASS_TEXT
                | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Replies from requestHandler come back to this fragment's response method.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        invites_iconic_panel = (LinearLayout) view.findViewById(R.id.invites_iconic_panel);

        suggest_panel = (LinearLayout) view.findViewById(R.id.suggest_panel);

        collabrators_iconic_panel = (RelativeLayout) view.findViewById(R.id.collabrators_iconic_panel);

        user_post_panel = (RelativeLayout) view.findViewById(R.id.user_post_panel);
        category_layout = (RelativeLayout) view.findViewById(R.id.category_layout);

        edit_showroom_tag_panel = (RelativeLayout) view.findViewById(R.id.edit_showroom_tag_panel);
        showtag_align_panel = (RelativeLayout) view.findViewById(R.id.showtag_align_panel);

        invite_user_panel = (RelativeLayout) view.findViewById(R.id.invite_user_panel);
        collab_main = (RelativeLayout) view.findViewById(R.id.collab_lay);
        divider5 = view.findViewById(R.id.divider5);
        divider6 = view.findViewById(R.id.divider6);
        viewtemp = view.findViewById(R.id.viewtemp);
        add_showroom_scroll = (ScrollView) view.findViewById(R.id.add_showroom_scroll);
        progress_lays = (LinearLayout) view.findViewById(R.id.layoutProgress);
        progress_lays.setVisibility(View.GONE);
        colla_user1 = (ImageView) view.findViewById(R.id.colla_user1);
        colla_user2 = (ImageView) view.findViewById(R.id.colla_user2);
        colla_user3 = (ImageView) view.findViewById(R.id.colla_user3);

        invite_user1 = (ImageView) view.findViewById(R.id.invite_user1);
        invite_user2 = (ImageView) view.findViewById(R.id.invite_user2);

        back_to_showroom = (ImageView) view.findViewById(R.id.back_to_showroom);
        more_keywords = (ImageView) view.findViewById(R.id.more_keywords);
        dummy_showtag_namecaption = (TextView) view.findViewById(R.id.dummy_showtag_namecaption);
        dummy_showTag = (TextView) view.findViewById(R.id.dummy_showTag);

        privacy_quote_text = (TextView) view.findViewById(R.id.privacy_quote_text);
        edit_showroom_name_count = (TextView) view.findViewById(R.id.edit_showroom_count);
        special_charcter = (TextView) view.findViewById(R.id.special_charcter);
        description_quote = (TextView) view.findViewById(R.id.description_quote);

        show_room_delete = (TextView) view.findViewById(R.id.show_room_delete);
        edt_show_tag_textcount = (TextView) view.findViewById(R.id.edt_show_tag_textcount);
        edt_show_tag_description_textcount = (TextView) view.findViewById(R.id.edt_show_tag_description_textcount);
        add_cover_image_text = (TextView) view.findViewById(R.id.add_cover_image_text);
        categoryText = (TextView) view.findViewById(R.id.category_selection);
        collabrator_user_count = (TextView) view.findViewById(R.id.collabrator_user_count);
        invites_user_count = (TextView) view.findViewById(R.id.invites_user_count);
        privacy_quote_text = (TextView) view.findViewById(R.id.privacy_quote_text);
        post_save_data = (TextView) view.findViewById(R.id.save_showroom_title);
        keyword_caption = (TextView) view.findViewById(R.id.keyword_caption);
        showroom_namecaption = (TextView) view.findViewById(R.id.showroom_namecaption);
        showtag_namecaption = (TextView) view.findViewById(R.id.showtag_namecaption);
        category_selected_text = (TextView) view.findViewById(R.id.category_selected_text);

        dummy_showtag_namecaption.setTypeface(font);
        dummy_showTag.setTypeface(font);
        edt_show_tag_textcount.setTypeface(font);
        edt_show_tag_description_textcount.setTypeface(font);
        post_save_data.setTypeface(font);

        add_category = (ImageView) view.findViewById(R.id.add_category);
        add_keywords = (ImageView) view.findViewById(R.id.add_keywords);
        add_collabrators = (ImageView) view.findViewById(R.id.add_collabrators);
        invite_add = (ImageView) view.findViewById(R.id.invite_add);
        privacy_toggle = (ImageView) view.findViewById(R.id.privacy_toggle);
        showroom_cover_image = (ImageView) view.findViewById(R.id.imageviewShowroom);
        add_coverpicture = (ImageView) view.findViewById(R.id.btn_add);


        keywords = (ContactsCompletionView) view.findViewById(R.id.custom_keywords);

        // Adapter for suggestions
        adapter = new FilteredArrayAdapter<Person>(getActivity(), R.layout.person_layout, keywords.getObjects()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row view when one is passed in, and inflates a new one only
                // otherwise.
                if (convertView == null) {
                    LayoutInflater l = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    convertView = l.inflate(R.layout.person_layout, parent, false);
                }

                Person p = getItem(position);
                TextView tv2 = ((TextView) convertView.findViewById(R.id.name));
                tv2.setTypeface(Common_fonts.GetTyface_HelveticalNeue(getActivity()));
                tv2.setText(p.getName());

                return convertView;
            }

            @Override
            protected boolean keepObject(Person obj, String mask) {
                mask = mask.toLowerCase();
                return obj.getName().toLowerCase().startsWith(mask);
            }
        };


        keywords.setAdapter(adapter);
        // Token add and remove events reach onTokenAdded and onTokenRemoved, which only log.
        keywords.setTokenListener(this);
        keywords.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Delete);

        custom_categories = (ContactsCompletionView) view.findViewById(R.id.custom_categories);

        download_progressbar = (ProgressBar) view.findViewById(R.id.download_progressbar);


        radio_post_user = (RadioGroup) view.findViewById(R.id.radio_post_user);
        divider11 = view.findViewById(R.id.divider11);
        can_text = (TextView) view.findViewById(R.id.can_text);

        anyone_radio = (RadioButton) view.findViewById(R.id.anyone_radio);
        members_only_radio = (RadioButton) view.findViewById(R.id.members_only_radio);
        none_radio = (RadioButton) view.findViewById(R.id.none_radio);
        header_text = (TextView) view.findViewById(R.id.header_text);
        // Create mode starts with "anyone" checked. Edit mode checks a button later from
        // "DataResponse9".
        if (getArguments().getString("Flag").compareToIgnoreCase("EDIT") != 0) {
            radio_post_user.check(R.id.anyone_radio);
        }


        invite_text = (TextView) view.findViewById(R.id.invites);
        collabrator_Text = (TextView) view.findViewById(R.id.collabrators);
        create_showroom_title = (TextView) view.findViewById(R.id.create_showroom_title);
        ComanMethods.setTypefaceHeader(getActivity(), create_showroom_title);

        invite_text.setOnClickListener(this);
        collabrator_Text.setOnClickListener(this);

        //setting typeface
        can_text.setTypeface(font);
        anyone_radio.setTypeface(font);
        members_only_radio.setTypeface(font);
        none_radio.setTypeface(font);
        header_text.setTypeface(font);
        description_quote.setTypeface(font);
        category_selected_text.setTypeface(font);
        post_save_data.setTypeface(font);
        collabrator_Text.setTypeface(font);
        edit_showroom_name.setTypeface(font);
        edit_showroom_tag.setTypeface(font);
        showroom_namecaption.setTypeface(font);
        showtag_namecaption.setTypeface(font);
        edit_showroom_description.setTypeface(font);
        add_cover_image_text.setTypeface(font);
        categoryText.setTypeface(font);
        collabrator_user_count.setTypeface(font);
        keywords.setTypeface(font);
        invite_text.setTypeface(font);
        privacy_quote_text.setTypeface(font);
        invites_user_count.setTypeface(font);
        keyword_caption.setTypeface(font);

        // Focus changes on the three input fields go to onFocusChange, which switches the name and
        // tag between the caption display and the editing display.
        edit_showroom_name.setOnFocusChangeListener(this);
        edit_showroom_tag.setOnFocusChangeListener(this);
        edit_showroom_description.setOnFocusChangeListener(this);

        // Touches on the fields and on their caption or display views go to onTouch, which returns
        // false so normal focus and cursor handling still follow.
        showtag_align_panel.setOnTouchListener(this);
        dummy_showTag.setOnTouchListener(this);
        dummy_showtag_namecaption.setOnTouchListener(this);
        edit_showroom_name.setOnTouchListener(this);
        edit_showroom_tag.setOnTouchListener(this);
        edit_showroom_description.setOnTouchListener(this);
        showtag_namecaption.setOnTouchListener(this);
        showroom_namecaption.setOnTouchListener(this);

        show_room_delete.setOnClickListener(this);
        more_keywords.setOnClickListener(this);
        post_save_data.setOnClickListener(this);
        editPicture.setOnClickListener(this);
        invite_add.setOnClickListener(this);
        keyword_caption.setOnClickListener(this);
        collab_main.setOnClickListener(this);
        add_keywords.setOnClickListener(this);
        add_category.setOnClickListener(this);
        privacy_toggle.setOnClickListener(this);
        add_coverpicture.setOnClickListener(this);
        back_to_showroom.setOnClickListener(this);
        keywords.setOnClickListener(this);
        custom_categories.setOnClickListener(this);
        categoryText.setOnClickListener(this);
        category_layout.setOnClickListener(this);

        // The cover edit button stays hidden until a cover exists: after a picture loads in edit
        // mode, an upload starts, or a save attempt passes the cover check.
        editPicture.setVisibility(View.GONE);
    }

    /**
     * for validate showroom information
     * return 0 Proceed
     * return 1 Showroom name
     * return 2 Showtag
     * return 3 Description
     * return 4 Categories were selected
     * return 6 No Cover Photo Info
     *
     * @return valid=0; //
     */
    public int validateShowroom() {
        // Checks run in a fixed order and only the first failure is shown, through showDialog.
        int valid = 0;
        // Taking the current upload key here means a cover uploaded after the form opened is the
        // one checked and sent.
        imageUrlUpload = s3_hashkey;
        editPicture.setVisibility(View.VISIBLE);
        // Edit mode checks only the name (at least 3 characters) and the description (at least 25
        // characters), both after trimming. A name "  ab " trims to "ab" and fails with code 1.
        if (flag.compareToIgnoreCase("EDIT") == 0) {
            if (edit_showroom_name.getText().toString().trim().length() < 3) {
                showDialog(getActivity(),
                        "Showroom name should have minimum 3 letters", false);
                valid = 1;
            } else {
                if (edit_showroom_description.getText().toString().trim()
                        .length() < 25) {
                    showDialog(getActivity(),
                            "Description should have minimum 25 letters", false);
                    valid = 3;
                } else {
                    valid = 0;
                }
            }
        } else {

            // Create mode checks the cover, then the name, the tag, the description and the
            // category, returning 6, 1, 2, 3 or 4 for the first one that fails.
            if (imageUrlUpload.isEmpty()) {
                if (flag.compareToIgnoreCase("EDIT") == 0) {
                    valid = 0;
                } else {
                    // no cover image defined
                    showDialog(getActivity(),
                            "No Cover Photo Found", false);
                    editPicture.setVisibility(View.GONE);
                    valid = 6;
                }
            } else if (edit_showroom_name.getText().toString().trim().length() < 3) {
                showDialog(getActivity(),
                        "Showroom name should have minimum 3 letters",
                        false);
                valid = 1;
            } else if (edit_showroom_tag.getText().toString().trim().length() < 3) {
                showDialog(getActivity(),
                        "ShowTag should have minimum 3 letters", false);
                valid = 2;
            } else if (edit_showroom_description.getText().toString().trim()
                    .length() < 25) {
                showDialog(getActivity(),
                        "Description should have minimum 25 letters", false);
                valid = 3;
            } else if (cat_id.isEmpty()) {
                showDialog(getActivity(), "No Categories were selected..", false);
                valid = 4;
            }


        }


        return valid;
    }

    /**
     * Gaining focus switches a field to editing style, with left alignment, dark text and a
     * visible counter. Losing focus restores the hints and, in create mode, may run the tag
     * lookup.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            switch (v.getId()) {
                case R.id.edit_showroom_name:
                    // In create mode, focusing the name also opens the editable tag panel, because
                    // the tag is derived from the name.
                    edit_showroom_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    edit_showroom_name.requestFocus();
                    edit_showroom_name.setTextColor(Color.parseColor("#4a4a4a"));
                    showroom_namecaption.setVisibility(View.GONE);
                    edit_showroom_name_count.setVisibility(View.VISIBLE);

                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        special_charcter.setVisibility(View.VISIBLE);
                        showtag_namecaption.setVisibility(View.GONE);
                        edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        edt_show_tag_textcount.setVisibility(View.VISIBLE);
                        showtag_align_panel.setVisibility(View.GONE);
                        edit_showroom_tag_panel.setVisibility(View.VISIBLE);
                    }
                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    break;
                case R.id.edit_showroom_tag:
                    // While the tag is edited, the name turns into a grey caption, right-aligned
                    // when it has text.
                    edit_showroom_tag.setHint("");
                    special_charcter.setVisibility(View.VISIBLE);
                    edt_show_tag_textcount.setVisibility(View.VISIBLE);

                    if (edit_showroom_name.getText().toString().length() == 0) {
                        edit_showroom_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        edit_showroom_name.setHint("");
                    } else {
                        edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }
                    showroom_namecaption.setVisibility(View.VISIBLE);

                    edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                    if (edit_showroom_tag.getText().length() > 0) {
                        int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                        edt_show_tag_textcount.setText("" + typed_count);
                    }

                    showtag_namecaption.setVisibility(View.GONE);
                    edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    showtag_align_panel.setVisibility(View.GONE);
                    edit_showroom_tag_panel.setVisibility(View.VISIBLE);

                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    break;
                case R.id.edit_showroom_description:
                    // Focusing the description hides the name and tag counters and shows the
                    // description counter.
                    if (edit_showroom_name.getText().toString().length() == 0) {
                        edit_showroom_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        edit_showroom_name.setHint("");
                    } else {
                        edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    }
                    showroom_namecaption.setVisibility(View.VISIBLE);
                    edit_showroom_description.setHint("");
                    edt_show_tag_description_textcount.setVisibility(View.VISIBLE);
                    edt_show_tag_textcount.setVisibility(View.INVISIBLE);
                    edt_show_tag_textcount.setText("");
                    edit_showroom_name_count.setVisibility(View.GONE);
                    edit_showroom_description.setBackgroundResource(R.drawable.showroom_rounded);
                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }


        } else {

            // The hint comes back only when the field is empty, because it is set to "" whenever
            // text is present.
            String description_text = "";

            switch (v.getId()) {
                case R.id.edit_showroom_name:
                    description_text = edit_showroom_name.length() == 0 ? "Showroom name" : "";
                    edit_showroom_name.setHint(description_text);
                    edit_showroom_name.setError(null);
                    edit_showroom_name_count.setVisibility(View.GONE);

                    // The lookup runs only in create mode, only for a non-empty field, and only
                    // while isApiFlag is false.
                    if (description_text.isEmpty() && !isApiFlag) {
                        if (flag.compareToIgnoreCase("EDIT") != 0) {
                            String currentshowtagname = edit_showroom_name.getText().toString();
                            Log.e("checkword", "--->" + currentshowtagname);
                            // Rejects a fixed set of reserved prefixes. Each is matched
                            // case-sensitively in two spellings, as listed and in lower case, so
                            // other mixed-case forms pass. Pressing OK clears both the name and
                            // the tag.
                            if (currentshowtagname.startsWith("Uplift") || currentshowtagname.startsWith("You Are A CEO") || currentshowtagname.startsWith("MoneyCEO")
                                    || currentshowtagname.startsWith("AHQ") || currentshowtagname.startsWith("2DoLife")
                                    || currentshowtagname.startsWith("uplift") || currentshowtagname.startsWith("you are a ceo") || currentshowtagname.startsWith("moneyceo")
                                    || currentshowtagname.startsWith("ahq") || currentshowtagname.startsWith("2dolife")) {
                                final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
                                mSureLogoutDialog.displayDialog();
                                mSureLogoutDialog.edit_list_title.setText("First word of showroom \nshould not be started with \nbelow phrases");
                                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                                mSureLogoutDialog.edit_list_subtitle.setText("Uplift, You Are A CEO, \nMoneyCEO, AHQ, \n2DoLife");
                                mSureLogoutDialog.keep.setText("OK");
                                mSureLogoutDialog.yes.setVisibility(View.GONE);
                                mSureLogoutDialog.linear_vertical_divider.setVisibility(View.GONE);
                                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        edit_showroom_name.setHint("Showroom name");
                                        edit_showroom_tag.setHint("ShowTag");
                                        edit_showroom_name.getText().clear();
                                        edit_showroom_tag.getText().clear();
                                        mSureLogoutDialog.dissmisDialog();
                                    }
                                });
                            } else {
                                // The value looked up is the tag even when the name field lost
                                // focus, since in create mode the tag is the name with spaces and
                                // symbols removed. The tag is URI-encoded, so "My Shop" is sent as
                                // "MyShop".
                                String apiUrl = "https://api.showroomhost.example/auth/showroom-tag-exits?access_token=" + AppCommon.getAccessToken(getActivity()) + "&showroom_tag=" + Uri.encode(edit_showroom_tag.getText().toString());
                                // ShowTagExist only sends the request. Its reply arrives in
                                // response under "GetShowroomTag".
                                new ShowTagExist(getActivity(), apiUrl).execute();
                            }
                        }

                    }

                    break;
                case R.id.edit_showroom_tag:
                    description_text = edit_showroom_tag.length() == 0 ? "ShowTag" : "";
                    edit_showroom_tag.setHint(description_text);

                    edit_showroom_tag.setError(null);
                    edt_show_tag_textcount.setVisibility(View.INVISIBLE);

                    if (description_text.isEmpty() && !isApiFlag) {
                        if (flag.compareToIgnoreCase("EDIT") != 0) {
                            String currentshowtagname = edit_showroom_tag.getText().toString();
                            Log.e("checkword", "--->" + currentshowtagname);
                            if (currentshowtagname.startsWith("Uplift") || currentshowtagname.startsWith("You Are A CEO") || currentshowtagname.startsWith("MoneyCEO")
                                    || currentshowtagname.startsWith("AHQ") || currentshowtagname.startsWith("2DoLife")
                                    || currentshowtagname.startsWith("uplift") || currentshowtagname.startsWith("you are a ceo") || currentshowtagname.startsWith("moneyceo")
                                    || currentshowtagname.startsWith("ahq") || currentshowtagname.startsWith("2dolife")) {
                                final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
                                mSureLogoutDialog.displayDialog();
                                mSureLogoutDialog.edit_list_title.setText("First word of showroom \nshould not be started with \nbelow phrases");
                                mSureLogoutDialog.edit_list_subtitle.setVisibility(View.VISIBLE);
                                mSureLogoutDialog.edit_list_subtitle.setText("Uplift, You Are A CEO, \nMoneyCEO, AHQ, \n2DoLife");
                                mSureLogoutDialog.keep.setText("OK");
                                mSureLogoutDialog.yes.setVisibility(View.GONE);
                                mSureLogoutDialog.linear_vertical_divider.setVisibility(View.GONE);
                                mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View v) {
                                        edit_showroom_name.setHint("Showroom name");
                                        edit_showroom_tag.setHint("ShowTag");
                                        edit_showroom_name.getText().clear();
                                        edit_showroom_tag.getText().clear();
                                        mSureLogoutDialog.dissmisDialog();
                                    }
                                });
                            } else {
                                String apiUrl = "https://api.showroomhost.example/auth/showroom-tag-exits?access_token=" + AppCommon.getAccessToken(getActivity()) + "&showroom_tag=" + Uri.encode(edit_showroom_tag.getText().toString());
                                new ShowTagExist(getActivity(), apiUrl).execute();
                            }
                        }

                    }
                    break;
                // Losing focus restores the description hint when the field is empty, paints the
                // background white and hides the counter.
                case R.id.edit_showroom_description:
                    description_text = edit_showroom_description.length() == 0 ? "Describe your Showroom and the type of Mints you want post " : "";
                    edit_showroom_description.setError(null);
                    edit_showroom_description.setHint(description_text);
                    edit_showroom_description
                            .setBackgroundColor(Color.parseColor("#ffffff"));
                    edt_show_tag_description_textcount.setVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Clears focus from all three fields, shows a non-empty tag as "*tag" in the display panel
     * and, in create mode, turns a non-empty name into a grey right-aligned caption. Errors are
     * only printed.
     */
    public void clearFieldFocus() {
        try {
            edit_showroom_description.clearFocus();
            edit_showroom_tag.clearFocus();
            edit_showroom_name.clearFocus();

            edit_showroom_name.setTextColor(Color.BLACK);

            if (edit_showroom_tag.getText().length() > 0) {
                showtag_align_panel.setVisibility(View.VISIBLE);
                edit_showroom_tag_panel.setVisibility(View.GONE);

                // The span from 0 to 1 enlarges the leading asterisk, as in edit mode.
                dummy_showTag.setText("*" + edit_showroom_tag.getText());
                Spannable sb = new SpannableString(dummy_showTag.getText());
                sb.setSpan(new RelativeSizeSpan(1.1f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                dummy_showTag.setText(sb);


            }


            if (edit_showroom_name.getText().length() > 0 && flag.compareToIgnoreCase("EDIT") != 0) {
                showroom_namecaption.setVisibility(View.VISIBLE);
                edit_showroom_name_count.setVisibility(View.INVISIBLE);

                edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            } else {
                edit_showroom_name.setTextColor(Color.parseColor("#4a4a4a"));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the delete on a new Volley queue of its own and shows the progress overlay until the
     * reply arrives.
     */
    public void Deleteshowroom() {
        progress_lays.setVisibility(View.VISIBLE);
        CustomHurlStack customHurlStack = null;
        // Below API level 20 the stack is null, and Volley then picks its default network stack.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            customHurlStack = new CustomHurlStack();
        }
        final RequestQueue que = Volley.newRequestQueue(getActivity(), customHurlStack);
        JSONObject jsonObject = new JSONObject();
        try {
            // The body carries the token and the tag, and the headers below carry the token too.
            jsonObject.put("access_token", "" + AppCommon.getAccessToken(getActivity()));
            jsonObject.put("showroom_tag", "" + getArguments().getString("DataResponse10"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Volley's HurlStack sends no body with a DELETE, so the ShowTag also goes in the query
        JsonObjectRequest jreq = new JsonObjectRequest(Request.Method.DELETE, "https://api.showroomhost.example/auth/showrooms?showroom_tag="
                + Uri.encode("" + getArguments().getString("DataResponse10")),
                jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(final JSONObject response) {
                        Log.e("delete_show", "res===>>>" + response);
                        CreateShowRoom.progress_lays.setVisibility(View.GONE);
                        // The queue serves only this request, so it is stopped once either
                        // callback runs.
                        que.stop();
                        try {
                            // Reparsing checks that the reply is valid JSON. A JSONException skips
                            // Update_Delete_Showroom.
                            new JSONObject(response.toString());
                            Update_Delete_Showroom(response.toString());

                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("onErrorResponse", error.toString());
                que.stop();
                CreateShowRoom.progress_lays.setVisibility(View.GONE);
                // The toast is skipped when the fragment has already detached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Unable to delete the showroom. Please try again.", Toast.LENGTH_LONG).show();
                }
            }
        }) {


            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String access_token = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", access_token);
                return headers;
            }

            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // Replaces the error with one whose message is the response body, decoded using
                // the charset from the response headers. The returned error no longer carries the
                // network response.
                if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                    String jsonError = "";
                    try {
                        jsonError = new String(volleyError.networkResponse.data,
                                HttpHeaderParser.parseCharset(volleyError.networkResponse.headers));

                    } catch (UnsupportedEncodingException e) {
                        return new VolleyError(e.getMessage());
                    }
                    return new VolleyError(jsonError);
                }
                return volleyError;
            }
        };


        que.add(jreq);
    }


    /**
     * A single handler for all clicks, switching on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The category picker opens only in create mode, because edit mode locks the category.
            case R.id.add_category:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    clearFieldFocus();


                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    loadCategories();

                }

                break;
            case R.id.add_keywords:


                clearFieldFocus();


                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }

                // Keyword, keyword caption and more-keywords clicks all open AddKeywords after
                // focus is cleared.
                Intent i_add_keyword = new Intent(getActivity(), AddKeywords.class);
                startActivity(i_add_keyword);


                break;

            case R.id.privacy_toggle:

                clearFieldFocus();

                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }
                // Turning privacy on hides the posting-permission panel. Turning it off shows the
                // panel again and rebuilds the quote from the checked radio button.
                if (!privacyFlag) {
                    privacy_quote_text
                            .setText("This Showroom is hidden and Mints are only posted and viewed by approved members.");
                    privacy_toggle.setImageResource(R.drawable.privacy_on);
                    user_post_panel.setVisibility(View.GONE);
                    privacyFlag = true;
                } else {
                    int selectRadio = radio_post_user.getCheckedRadioButtonId();
                    final RadioButton radioSexButton = (RadioButton) getView().findViewById(selectRadio);
                    privacy_quote_text.setText("Currently, this showroom is viewable to " + radioSexButton.getText().toString().toLowerCase() + ".");
                    privacy_toggle.setImageResource(R.drawable.privacy_off);
                    user_post_panel.setVisibility(View.VISIBLE);
                    privacyFlag = false;
                }

                break;
            case R.id.invite_add:

                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }


                Intent in_invite = new Intent(getActivity(), invite_friend.class);
                startActivity(in_invite);

                break;
            case R.id.collab_lay:


                clearFieldFocus();

                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }
                // An existing collaborator list goes to the picker wrapped in SerialableData under
                // "mySerialData". "isData" tells the picker whether that extra is present.
                Intent collaborator_intent = new Intent(getActivity(), Collaborators.class);
                if (null != collaboratorList && collaboratorList.size() > 0) {
                    collaborator_intent.putExtra("isData", true);
                    collaborator_intent.putExtra("mySerialData", new SerialableData(collaboratorList));
                } else {
                    collaborator_intent.putExtra("isData", false); // Empty data
                }
                startActivity(collaborator_intent);
                break;

            // The same confirmation as the back key. Here the lists are cleared before the dialog
            // is dismissed.
            case R.id.back_to_showroom:
                mCancelDialogAddMint = new CancelDialogAddMint(getActivity());
                if (flag.compareToIgnoreCase("EDIT") == 0) {
                    mCancelDialogAddMint.setDialogContent("Cancel the Showroom Edits", "Your Showroom won't save.");
                } else {
                    mCancelDialogAddMint.setDialogContent("Cancel the Showroom Creation", "Your Showroom won't save.");
                }
                mCancelDialogAddMint.displayDialog();

                mCancelDialogAddMint.yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {

                        if (selectedKeywords != null) {
                            selectedKeywords.clear();
                        }
                        if (selectedUserInfo != null) {
                            selectedUserInfo.clear();
                        }
                        if (invitiesList != null) {
                            invitiesList.clear();
                        }
                        if (selectedCollaborator != null) {
                            selectedCollaborator.clear();
                        }
                        mCancelDialogAddMint.dissmisDialog();
                        if (getFragmentManager() != null)
                            getFragmentManager().popBackStack();
                    }
                });

                mCancelDialogAddMint.keep.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        mCancelDialogAddMint.dissmisDialog();

                    }
                });

                break;

            case R.id.category_selection:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    clearFieldFocus();

                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    loadCategories();
                }

                break;
            case R.id.category_layout:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    clearFieldFocus();


                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    loadCategories();
                }
                break;
            case R.id.keyword_caption:
                clearFieldFocus();

                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }

                Intent i_add_keyword_mint = new Intent(getActivity(), AddKeywords.class);
                startActivity(i_add_keyword_mint);

                break;
            case R.id.more_keywords:
                clearFieldFocus();

                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }

                Intent in_name = new Intent(getActivity(), AddKeywords.class);
                startActivity(in_name);

                break;

            // The cover edit button reaches media access through MainActivity's static field,
            // while the add button uses the instance passed to the constructor.
            case R.id.imageButton:
                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }
                MainActivity.mediaPermission.mediapermission("showroom");
                break;
            case R.id.btn_add:
                if (suggest_panel.getVisibility() == View.VISIBLE) {
                    suggest_panel.setVisibility(View.GONE);
                }
                mediaPermission.mediapermission("showroom");
                break;
            // Deletion starts only after the second dialog is confirmed.
            case R.id.show_room_delete:
                cancelDialogDeleteShowroom.displayDialogDeleteShowroom();

                cancelDialogDeleteShowroom.yes.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        cancelDialogDeleteShowroom.dissmisDialogDeleteShowroom();
                        Deleteshowroom();
                    }
                });

                cancelDialogDeleteShowroom.no.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        cancelDialogDeleteShowroom.dissmisDialogDeleteShowroom();

                    }
                });

                break;
            case R.id.save_showroom_title:

                // Nothing below runs unless validation returns 0.
                if (validateShowroom() == 0) {

                    // These preference writes happen before the request is sent, so they remain in
                    // place whether or not the save succeeds.
                    ArrayList<upload_mint_list> images_list = new ArrayList<>();
                    spreData.saveShowroomList4Page1(images_list, getActivity());
                    SharedPreferencesData.setShowTab(getActivity(), "no");


                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }

                    HashMap<String, String> hParam = new HashMap<String, String>();
                    hParam.put(ShowRoomWebServices.ACCESS_TOKEN, "" + AppCommon.getAccessToken(getActivity()));

                    // A new showroom is sent with id "0". An edit sends the id from
                    // "DataResponse0".
                    if (flag.compareToIgnoreCase("EDIT") == 0) {
                        hParam.put(ShowRoomWebServices.SHOWROOM_ID, getArguments().getString("DataResponse0"));
                    } else {
                        hParam.put(ShowRoomWebServices.SHOWROOM_ID, "0");
                    }
                    hParam.put(ShowRoomWebServices.SHOWROOM_NAME, "" + edit_showroom_name.getText().toString());
                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        // substring(0, length) yields the whole text, so both branches send the
                        // same tag.
                        hParam.put(ShowRoomWebServices.SHOWTAG, "" + edit_showroom_tag.getText().toString().substring(0, edit_showroom_tag.getText().toString().length()));
                    } else {
                        hParam.put(ShowRoomWebServices.SHOWTAG, "" + edit_showroom_tag.getText().toString());
                    }
                    hParam.put(ShowRoomWebServices.SHOWROOM_DESCRIPTION, "" + edit_showroom_description.getText().toString());
                    hParam.put(ShowRoomWebServices.SHOWROOM_CATEGORIES, "" + cat_id);
                    System.out.println("Description text " + edit_showroom_description.getText().toString());
                    hParam.put(ShowRoomWebServices.SHOWROOM_TAG_KEYWORDS, "" + userKeywords);

                    // An edit sends an image path only when a new upload key exists.
                    if (flag.compareToIgnoreCase("EDIT") == 0) {
                        if (imageUrlUpload.length() > 0) {
                            hParam.put(ShowRoomWebServices.SHOWROOM_IMAGE_PATH, imageUrlUpload);
                        }
                    } else {
                        if (imageUrlUpload.length() > 0) {
                            System.out.println(" Uploaded image url asdf : " + imageUrlUpload);

                            hParam.put(ShowRoomWebServices.SHOWROOM_IMAGE_PATH, imageUrlUpload);
                        } else {
                            showDialog(getActivity(), "Image is not yet prepare to update server", false);
                        }

                    }

                    int privacy_status = privacyFlag ? 1 : 0;
                    System.out.println("Privacy Status :" + privacy_status);
                    hParam.put(ShowRoomWebServices.SHOWROOM_PRIVACY_STATUS, "" + privacy_status);

                    // If no button is checked, the switch matches nothing and
                    // private_public_closed keeps its previous value.
                    int selectedId = radio_post_user.getCheckedRadioButtonId();
                    switch (selectedId) {
                        case R.id.anyone_radio:
                            private_public_closed = "0";
                            break;
                        case R.id.members_only_radio:
                            private_public_closed = "1";
                            break;
                        case R.id.none_radio:
                            private_public_closed = "2";
                            break;
                    }

                    System.out.println("private_public_closed :" + private_public_closed);
                    // An owner's edit and a create both send the normalized CollaboratorUser. A
                    // collaborator's edit sends collablistids unchanged.
                    if (flag.compareToIgnoreCase("EDIT") == 0 && is_collaborator.equalsIgnoreCase("NO")) {
                        hParam.put(ShowRoomWebServices.SHOWROOM_VISIBLE_STATUS, private_public_closed);
                        if (null != selectedCollaborator) {

                            Logger.d("Test old friends list " + CollaboratorUser);
                            // Normalization: commas and non-breaking spaces (char 160) become
                            // spaces, the result is trimmed, and each space becomes a comma.
                            // "12,15," becomes "12 15 ", then "12 15", then "12,15".
                            String items = CollaboratorUser.trim();
                            items.trim();
                            items = items.replace(",", " ");
                            items.trim();
                            items = items.replace(String.valueOf((char) 160), " ");
                            items = items.trim().replace(" ", ",");
                            Logger.d("Test new friends list " + items);
                            hParam.put(ShowRoomWebServices.SHOWROOM_COLLABRATOR_LIST, items);

                        }
                    } else if (flag.compareToIgnoreCase("EDIT") == 0 && is_collaborator.equalsIgnoreCase("YES")) {
                        hParam.put(ShowRoomWebServices.SHOWROOM_VISIBLE_STATUS, private_public_closed);
                        hParam.put(ShowRoomWebServices.SHOWROOM_COLLABRATOR_LIST, collablistids);
                    } else {
                        hParam.put(ShowRoomWebServices.SHOWROOM_VISIBLE_STATUS, private_public_closed);
                        if (null != selectedCollaborator) {
                            Logger.d("Test old friends list " + CollaboratorUser);
                            String items = CollaboratorUser.trim();
                            items.trim();
                            items = items.replace(",", " ");
                            items.trim();
                            items = items.replace(String.valueOf((char) 160), " ");
                            items = items.trim().replace(" ", ",");
                            Logger.d("Test new friends list " + items);
                            hParam.put(ShowRoomWebServices.SHOWROOM_COLLABRATOR_LIST, items);
                        }
                    }
                    // The overlay is hidden again in response.
                    progress_lays.setVisibility(View.VISIBLE);
                    // the access token is left out of the logged parameters
                    Map<String, String> loggedParams = new HashMap<String, String>(hParam);
                    loggedParams.remove(ShowRoomWebServices.ACCESS_TOKEN);
                    Log.d("params", "" + loggedParams);
                    if (flag.compareToIgnoreCase("EDIT") == 0) {
                        // Both modes use one endpoint, with PUT for an edit and POST for a create.
                        // The "Addshowroom" tag routes the reply to Update_Add_Showroom.
                        requestHandler.putRequestWithHeader("https://api.showroomhost.example/auth/showrooms", hParam, "Addshowroom", getActivity(), responseHandler, 0);
                    } else {
                        requestHandler.postRequestWithHeader("https://api.showroomhost.example/auth/showrooms", hParam, "Addshowroom", getActivity(), responseHandler, 0);
                    }
                    Log.e("Request--TAG ", "Addshowroom " + System.currentTimeMillis());

                    SharedPreferences customSharedPreference = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());

                    // Below code to remove stored data in sharedPref
                    SharedPreferences.Editor editor = customSharedPreference.edit();
                    // The old value is removed and committed before the new JSON is written. The
                    // stored value, kept under this showroom's tag, ends up as selectedCollaborator
                    // at this moment, before the clear below.
                    editor.remove("collaborator_user_list" + edit_showroom_tag.getText());
                    editor.commit();

                    // Below code to store collaborator data into sharedPref
                    SharedPreferences customSharedPreference1 = PreferenceManager
                            .getDefaultSharedPreferences(getActivity());
                    editor = customSharedPreference1.edit();
                    Gson gson = new Gson();
                    // The list is stored right after the request is sent, not after a successful
                    // reply. An empty list is stored as "[]".
                    String json = gson.toJson(selectedCollaborator);
                    editor.putString("collaborator_user_list" + edit_showroom_tag.getText(), json);
                    editor.commit();
                    selectedCollaborator.clear();
                    // selectedCollaborator was written to preferences just above, before this
                    // clear. After the swap, temp_selectedCollaborator and selectedCollaborator
                    // point at one empty list, so the next edit reads its own showroom's copy.
                    temp_selectedCollaborator = selectedCollaborator;

                }

                break;
            // In create mode, tapping the category token removes it and empties cat_id, so a save
            // fails validation with code 4 until a new category is picked.
            case R.id.custom_categories:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    custom_categories.getObjects().clear();
                    cat_id = "";
                    custom_categories.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs when the form returns from the cropper and from other screens, and restores the focus
     * and navigation state each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        hideFloatingButton = true;
        CommanFun.cmtpathselected = false;
        // A crop is uploaded only once, because the flag is cleared first. Amazon_S3_Upload
        // receives the fixed crop path and this fragment's TAG.
        if (ImageParser.getBitmap() != null && isImageSelected) {
            isImageSelected = false;
            File croppedFile = new File(Environment.getExternalStorageDirectory().toString() + File.separator + "mintshow_images" + File.separator + "cropped_image.jpg");
            Amazon_S3_Upload amazon_s3_upload = new Amazon_S3_Upload(getActivity(), TAG);
            amazon_s3_upload.getfileHashKey(croppedFile);
            progress_lays.setVisibility(View.VISIBLE);
            editPicture.setVisibility(View.VISIBLE);
        }

        FragmentActivity fragmentActivity = getActivity();
        String access_token = AppCommon.getAccessToken(fragmentActivity);
        // With no access token, the login screen opens on a cleared task and this form is popped.
        if (access_token.trim().isEmpty()) {
            Intent intent = new Intent(fragmentActivity, Global_Discover_Login.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            getFragmentManager().popBackStack();
        }

        // The main floating menu and bottom tabs stay hidden while the form is shown. onDestroy
        // shows them again.
        MainActivity.showFloatingMenu(View.GONE);
        MainActivity.setBottomMainTabVisiblity(View.GONE);

        if (rootView != null)
            rootView.requestFocus();
    }

    /**
     * Restores the main menu and tabs and clears hideFloatingButton.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MainActivity.showFloatingMenu(View.VISIBLE);
        MainActivity.setBottomMainTabVisiblity(View.VISIBLE);
        hideFloatingButton = false;
    }

    /**
     * Removes every token from the keyword view, then empties selectedKeywords and the view's
     * text. Nothing happens before initiate has bound the view.
     */
    public void removeKeyWords() {
        if (keywords != null) {
            Iterator<Person> iterator = keywords.getObjects().iterator();
            while (iterator.hasNext()) {
                Person p = iterator.next();
                keywords.removeObject(p);
            }
            selectedKeywords.clear();
            keywords.clear();
        }
    }

    /**
     * Replaces all keyword tokens with one token holding the whole string. It also rebuilds
     * userKeywords.
     */
    public void populateKewords(String keywordsss) {

        Log.e("select keywords size ", ",," + selectedKeywords.size());

        removeKeyWords();
        userKeywords = "";

        // The token is added even for an empty string, but selectedKeywords gets an entry only
        // when the string is non-empty.
        keywords.addObject(new Person(keywordsss, keywordsss));
        if (!keywordsss.isEmpty()) {
            selectedKeywords.add(new Person(keywordsss.trim(), keywordsss));
        }

        // Commas and spaces both become separators: "a b,c" becomes "a b,c,", then "a b c ", then
        // "a b c" after trimming, then "a,b,c".
        userKeywords = userKeywords + keywordsss + ",";

        userKeywords = userKeywords.replace(",", " ");
        userKeywords = userKeywords.trim();
        userKeywords = userKeywords.replace(" ", ",");
        System.out.println("USER KEYWORDS " + userKeywords);

        // removeKeyWords has just emptied selectedKeywords, so it holds at most one entry at this
        // point.
        if (selectedKeywords.size() > 1)
            more_keywords.setVisibility(View.VISIBLE);
        else
            more_keywords.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }


    /**
     * Opens a full-screen dialog, fetches the categories asynchronously and fills the list from
     * the reply. The done button is hidden, so picking a category both selects it and closes the
     * dialog.
     */
    public void loadCategories() {

            cat_dialog = new Dialog(getActivity(), android.R.style.Theme_Black_NoTitleBar);
            cat_dialog.setContentView(R.layout.filter_new);
            cat_dialog.show();

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            ProgressBar progress_bar = (ProgressBar) cat_dialog.findViewById(R.id.progressBar1);
            progress_lay = (LinearLayout) cat_dialog.findViewById(R.id.layoutProgress);
            categories_populate = (RecyclerView) cat_dialog.findViewById(R.id.category_list);
            categories_populate.setLayoutManager(linearLayoutManager);

            ImageView back_to_showroom = (ImageView) cat_dialog.findViewById(R.id.filter_back_arrow);
            TextView done = (TextView) cat_dialog.findViewById(R.id.done_cat);
            TextView category_title = (TextView) cat_dialog.findViewById(R.id.filter_text);
            category_title.setText("Add Category");
            ComanMethods.setTypefaceHeader(getActivity(), category_title);
            done.setVisibility(View.INVISIBLE);

            back_to_showroom.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    cat_dialog.dismiss();

                }
            });

            done.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                }
            });

            // The dialog's spinner is shown until the category reply arrives. response also hides
            // it once progress_lay has been bound here.
            progress_lay.setVisibility(View.VISIBLE);
            /**
             *Network call for category
             */
            new CategoryRepository().categoryAPICall(getActivity(), new CategoryProvider() {
                @Override
                public void getCategoryList(List<MintTypeBean> data) {
                    try {
                        progress_lay.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    ArrayList<MintTypeBean> categoryList = new ArrayList<>();
                    categoryList.addAll(data);
                    Recycler_Category_Adapter recycler_category_adapter = new Recycler_Category_Adapter(getActivity(), categoryList);
                    categories_populate.setAdapter(recycler_category_adapter);
                }
            });
    }

    /**
     * One checkbox per category. A box is checked when its id equals cat_id ignoring case, so
     * reopening the picker shows the current choice.
     */
    class Recycler_Category_Adapter extends RecyclerView.Adapter {

        ArrayList<MintTypeBean> categories;
        Context context;

        public class ViewHolder extends RecyclerView.ViewHolder {
            CheckBox category;

            public ViewHolder(View itemView) {
                super(itemView);
                category = (CheckBox) itemView.findViewById(R.id.custom_check);
                category.setTypeface(AppCommon.getTypeface(context));
            }
        }

        public Recycler_Category_Adapter(Context context, ArrayList<MintTypeBean> categories) {
            this.context = context;
            this.categories = categories;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.filters_page_redesign_repeat_items, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (holder instanceof ViewHolder) {
                try {
                    ViewHolder viewHolder = (ViewHolder) holder;
                    viewHolder.category.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
                    viewHolder.category.setText(categories.get(position).getName());
                    if (cat_id.equalsIgnoreCase(categories.get(position).getId())) {
                        viewHolder.category.setChecked(true);
                    } else {
                        viewHolder.category.setChecked(false);
                    }

                    viewHolder.category.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // The click stores the id in cat_id and the name in
                            // Cateegory_textselected, then replaces the category token. The token
                            // keeps an empty id, and cat_id holds the real one.
                            cat_id = categories.get(position).getId();
                            Cateegory_textselected = categories.get(position).getName();
                            custom_categories.setVisibility(View.VISIBLE);
                            custom_categories.clear();
                            custom_categories.addObject(new Person(categories.get(position).getName(), ""));
                            cat_dialog.dismiss();
                            if (rootView != null)
                                rootView.requestFocus();
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }


    /**
     * Touch handling only adjusts which captions and panels are shown. It always returns false, so
     * each view still handles the touch as usual.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (view.getId()) {
            // In create mode, a tap on the tag display swaps back to the editable tag panel with
            // its counter.
            case R.id.showtag_align_panel:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    edit_showroom_tag.setHint("");

                    special_charcter.setVisibility(View.VISIBLE);
                    edt_show_tag_textcount.setVisibility(View.VISIBLE);
                    showroom_namecaption.setVisibility(View.VISIBLE);

                    edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                    edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                    if (edit_showroom_tag.getText().length() > 0) {
                        int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                        edt_show_tag_textcount.setText("" + typed_count);
                    }
                    showtag_namecaption.setVisibility(View.GONE);
                    edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    showtag_align_panel.setVisibility(View.GONE);
                    edit_showroom_tag_panel.setVisibility(View.VISIBLE);

                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }
                }
                break;
            // The tag caption swaps to the editor only in create mode and when a tag exists. Both
            // modes then style the name as a caption and focus the tag.
            case R.id.showtag_namecaption:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    if (edit_showroom_tag.getText().length() > 0) {
                        special_charcter.setVisibility(View.VISIBLE);
                        showtag_namecaption.setVisibility(View.GONE);
                        edt_show_tag_textcount.setVisibility(View.VISIBLE);
                        edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                        showtag_align_panel.setVisibility(View.GONE);
                        edit_showroom_tag_panel.setVisibility(View.VISIBLE);
                    }
                }
                showroom_namecaption.setVisibility(View.VISIBLE);
                edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);


                edit_showroom_tag.requestFocus();
                break;
            case R.id.showroom_namecaption:
                // In create mode the name caption turns back into the editor with a counter. In
                // either mode the name field takes focus.
                if (flag.compareToIgnoreCase("EDIT") != 0 && edit_showroom_name.getText().length() > 0) {
                    showroom_namecaption.setVisibility(View.GONE);
                    edit_showroom_name_count.setVisibility(View.VISIBLE);
                    edit_showroom_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                }
                edit_showroom_name.requestFocus();
                break;
            case R.id.edit_showroom_name:
                edit_showroom_name.requestFocus();
                AppCommon.showKeyboard(getActivity(), edit_showroom_name);
                break;
            case R.id.edit_showroom_tag:
                edit_showroom_tag.requestFocus();
                break;
            // Touching the description turns a non-empty name into a caption. In create mode it
            // also shows the tag as "*tag" in the display panel.
            case R.id.edit_showroom_description:
                edit_showroom_description.requestFocus();
                try {
                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        if (edit_showroom_name.length() > 0) {
                            special_charcter.setVisibility(View.INVISIBLE);
                            showroom_namecaption.setVisibility(View.VISIBLE);
                            edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                            edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                            if (suggest_panel.getVisibility() == View.VISIBLE) {
                                suggest_panel.setVisibility(View.GONE);
                            }
                        }
                        if (edit_showroom_name.length() > 0) {
                            showtag_align_panel.setVisibility(View.VISIBLE);
                            edit_showroom_tag_panel.setVisibility(View.GONE);

                            // flag is reloaded from the arguments here, since other code can
                            // change the static value.
                            flag = getArguments().getString("Flag");
                            try {
                                if (flag.compareToIgnoreCase("EDIT") != 0) {
                                    dummy_showTag.setTextColor(Color.parseColor("#e16a2c"));
                                } else {
                                    dummy_showTag.setTextColor(Color.parseColor("#4a4a4a"));
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            dummy_showTag.setText("*" + edit_showroom_tag.getText());
                            Spannable sb = new SpannableString(dummy_showTag.getText());
                            sb.setSpan(new RelativeSizeSpan(1.1f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                            dummy_showTag.setText(sb);

                            if (suggest_panel.getVisibility() == View.VISIBLE) {
                                suggest_panel.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (edit_showroom_name.length() > 0) {
                            special_charcter.setVisibility(View.INVISIBLE);
                            showroom_namecaption.setVisibility(View.VISIBLE);
                            edit_showroom_name.setTextColor(Color.parseColor("#4a4a4a"));
                            edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                            if (suggest_panel.getVisibility() == View.VISIBLE) {
                                suggest_panel.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.dummy_showTag:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    edit_showroom_tag.requestFocus();
                    edit_showroom_tag.setHint("");
                    special_charcter.setVisibility(View.VISIBLE);
                    edt_show_tag_textcount.setVisibility(View.VISIBLE);
                    showroom_namecaption.setVisibility(View.VISIBLE);
                    edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                    edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                    if (edit_showroom_tag.getText().length() > 0) {
                        int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                        edt_show_tag_textcount.setText("" + typed_count);
                    }
                    showtag_namecaption.setVisibility(View.GONE);
                    edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    showtag_align_panel.setVisibility(View.GONE);
                    edit_showroom_tag_panel.setVisibility(View.VISIBLE);

                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.dummy_showtag_namecaption:
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    edit_showroom_tag.setHint("");
                    edit_showroom_tag.requestFocus();
                    special_charcter.setVisibility(View.VISIBLE);
                    edt_show_tag_textcount.setVisibility(View.VISIBLE);
                    showroom_namecaption.setVisibility(View.VISIBLE);
                    edit_showroom_name.setTextColor(Color.parseColor("#9b9b9b"));
                    edit_showroom_name.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);

                    if (edit_showroom_tag.getText().length() > 0) {
                        int typed_count = CommanFun.getTypedCountTemp(edit_showroom_tag.getText().toString(), 50);
                        edt_show_tag_textcount.setText("" + typed_count);
                    }
                    showtag_namecaption.setVisibility(View.GONE);
                    edit_showroom_tag.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                    showtag_align_panel.setVisibility(View.GONE);
                    edit_showroom_tag_panel.setVisibility(View.VISIBLE);

                    if (suggest_panel.getVisibility() == View.VISIBLE) {
                        suggest_panel.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Sends a GET tagged "GetShowroomTag", so the reply reaches Getting_Showroom_Tags through
     * response.
     */
    public void MintShowGetMethod(Context context, String sb) {

        String url = sb;
        requestHandler.getRequestWithHeader(url, "GetShowroomTag", getActivity(), responseHandler, 0);
    }

    /**
     * Shows a message dialog on the UI thread that closes itself after 3000 ms. When status is
     * true it also stores the current tag with setStarAtHashName.
     */
    public void showDialog(final Context context, final String message, final boolean status) {

        getActivity().runOnUiThread(new Runnable() {
            public void run() {
                final Dialog acknowledge_dialog = new Dialog(context);
                acknowledge_dialog
                        .requestWindowFeature(Window.FEATURE_NO_TITLE);
                acknowledge_dialog.setContentView(R.layout.mintshow_dialog);
                acknowledge_dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
                acknowledge_dialog.setCancelable(true);

                TextView content = (TextView) acknowledge_dialog.findViewById(R.id.content);
                content.setTypeface(font);
                content.setTextColor(Color.parseColor("#e16a2c"));
                content.setText("" + message);
                // Each time a message is shown, the keyword, user and invite lists are emptied,
                // including after a failed validation.
                if (selectedKeywords != null) {
                    selectedKeywords.clear();
                }
                if (selectedUserInfo != null) {
                    selectedUserInfo.clear();
                }
                if (invitiesList != null) {
                    invitiesList.clear();
                }
                if (acknowledge_dialog.isShowing())
                    acknowledge_dialog.dismiss();
                acknowledge_dialog.show();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        acknowledge_dialog.dismiss();
                        if (status) {
                            new SharedPreferencesData();
                            SharedPreferencesData.setStarAtHashName(context, edit_showroom_tag.getText().toString());
                        }
                    }
                }, 3000);

                acknowledge_dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

            }
        });

    }

    @Override
    public void onTokenAdded(Object token) {
        System.out.println("Added the selected token Added the selcted token");
    }

    @Override
    public void onTokenRemoved(Object token) {
        System.out.println("Removed the selected token Removed the selcted token");
    }

    /**
     * Handles the delete reply. It reads "Status" and "StatusMsg", and a missing key throws into
     * the outer catch so nothing below runs. Navigation then depends on the "class_name"
     * preference.
     */
    public void Update_Delete_Showroom(String response) {
        try {
            final FragmentManager fragmentManager =
                    getActivity().getSupportFragmentManager();

            JSONObject jsonObject1 = new JSONObject(response);

            String msg = jsonObject1.getString("Status");
            String error = jsonObject1.getString("StatusMsg");
            String showtagname = edit_showroom_tag.getText().toString().trim();
            SharedPreferencesData.setShowTab(getActivity(), "yes");

            SharedPreferencesData.setShowTagName(getActivity(), edit_showroom_tag.getText().toString());
            String _class_name = prefs.getString("class_name", "");
            System.out.println("inside class _class_name : " + _class_name);
            // From the profile screen, marks the showroom as deleted, clears the saved tag and
            // pops at most two entries.
            if (_class_name.equalsIgnoreCase("SuccessProfileShowroom")) {
                System.out.println("inside class : profile");
                try {
                    SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "yes");
                    SharedPreferencesData.setShowroomTag_back(getActivity(), "");

                    if (fragmentManager.getBackStackEntryCount() > 0)
                        fragmentManager.popBackStack();
                    if (fragmentManager.getBackStackEntryCount() > 0)
                        fragmentManager.popBackStack();
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();

                } catch (Exception ex) {
                    ex.printStackTrace();

                }


            } else if (_class_name.equalsIgnoreCase("showroom")) {
                System.out.println("inside class : " + _class_name);
                AppCommon.activityFlag = "SHOWROOM";

                // From the showroom tab, removes the deleted row from the filter or recent list at
                // the adapter's stored position, then resets "showroom_from" to "none".
                String showroom_from = prefs.getString("showroom_from", "");
                if (showroom_from.equalsIgnoreCase("filter")) {
                    ShowroomMainTags.filterShowRooms.remove(Showroom_FilterShowTagAdapter.Position_Deleted);
                    ShowroomMainTags.filterShowTagAdapter.notifyDataSetChanged();
                    prefs.edit().putString("showroom_from", "none").apply();
                } else if (showroom_from.equalsIgnoreCase("recent")) {
                    ShowroomMainTags.recentSearchData.remove(Showroom_RecentShowTagAdapter.Position_Deleted);
                    ShowroomMainTags.recentShowTagAdapter.notifyDataSetChanged();
                    prefs.edit().putString("showroom_from", "none").apply();
                }

                SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "yes");
                SharedPreferencesData.setShowroomTag_back(getActivity(), "");
                // popBackStack only queues the pop, so the count does not change during the loop
                // and one pop is queued per existing entry.
                for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                    fragmentManager.popBackStack();
                }

            } else {
                SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "yes");
                SharedPreferencesData.setShowroomTag_back(getActivity(), "");
                if (fragmentManager.getBackStackEntryCount() > 0)
                    fragmentManager.popBackStack();
                if (fragmentManager.getBackStackEntryCount() > 0)
                    fragmentManager.popBackStack();
            }
            try {

                // Asks the profile's showroom fragment, found through view pager position 4, to
                // reload. The fragment may not exist, hence the null checks.
                String currentFragmentTag = ComanMethods.getTagFromViewPagerFrag(4, R.id.view_pager);
                if (currentFragmentTag != null) {

                    LogedInUserShowroomFragment logedInUserShowroomFragment = (LogedInUserShowroomFragment) getActivity().getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
                    if (logedInUserShowroomFragment != null && logedInUserShowroomFragment instanceof LogedInUserShowroomFragment) {
                        logedInUserShowroomFragment.pullToRefreshFromOutside();
                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Handles the save reply. Both "status" and "Status" are accepted, and the capitalized key
     * wins when both are present.
     */
    public void Update_Add_Showroom(String response) {
        Log.d("Add_Showroom", "" + response);

        add_coverpicture.setVisibility(View.GONE);
        add_cover_image_text.setVisibility(View.INVISIBLE);

        try {
            AppCommon.activityFlag = "SHOWROOM";

            JSONObject jsonObject1 = new JSONObject(response);

            String msg = "";
            if (jsonObject1.has("status")) {
                msg = jsonObject1.getString("status");
            }
            if (jsonObject1.has("Status")) {
                msg = jsonObject1.getString("Status");
            }


            if (msg.equalsIgnoreCase("success")) {

                // An optional integer is stored through setUpliftBlocks when present.
                if (jsonObject1.has("uplift_zone_block")) {
                    int uplift_zone_block = jsonObject1.getInt("uplift_zone_block");
                    SharedPreferencesData.setUpliftBlocks(getActivity(), uplift_zone_block);
                }

                String showroom_id = "";
                // The "mixpanel" object is required, and a missing one throws into the catch. The
                // create totals are read only in create mode.
                JSONObject jsonObject = jsonObject1.getJSONObject("mixpanel");
                showroom_id = jsonObject.getString("showroom_id");
                showroomshareLink = jsonObject.getString("showroom_link");

                /**
                 * To send date_of_showroom_created and total_showrooms_created only there is showroom create . no edit
                 */
                String total_showrooms_created = "", date_of_last_showroom_created = "";
                if (flag.compareToIgnoreCase("EDIT") != 0) {
                    total_showrooms_created = jsonObject.getString("total_showrooms_created");
                    date_of_last_showroom_created = jsonObject.getString("date_of_last_showroom_created");
                }


                if (flag.equalsIgnoreCase("EDIT"))
                    Toast.makeText(getActivity(), jsonObject1.getString("StatusMsg"), Toast.LENGTH_LONG).show();

                String No_of_collaborators = jsonObject.getString("number_of_collaborators");
                JSONArray jsonArray_user_arrays = jsonObject.getJSONArray("list_of_collaborators");
                String String_of_collaborators = "";
                // Joins the collaborator user names with commas, for example "ann,bob".
                if (jsonArray_user_arrays.length() != 0) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < jsonArray_user_arrays.length(); i++) {
                        JSONObject jsonObject12 = jsonArray_user_arrays.getJSONObject(i);
                        sb.append(jsonObject12.getString("user_name")).append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                    String_of_collaborators = sb.toString();
                }
                String total_category_of_showrooms_created = jsonObject.getString("total_category_of_showrooms_created");


                String SHOWTAG_NAME = edit_showroom_tag.getText().toString().trim();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                // Navigation runs only when "StatusCode" is 1 and "StatusMsg" equals "Successfully
                // Updated" ignoring case. Other successful replies only show a toast in edit mode.
                if (jsonObject1.getInt("StatusCode") == 1 && jsonObject1.getString("StatusMsg").compareToIgnoreCase("Successfully Updated") == 0) {
                    // With an image in the reply, the share image is kept and create mode logs the
                    // analytics event. An edit pops one extra entry before the shared pop below.
                    if (jsonObject1.has("showroom_img")) {

                        showroomshareImage = jsonObject1.getString("showroom_img");


                    /**
                     * For Mixpanel logEvent on showroom upload event with success
                     */

                        if (private_public_closed == "0") {
                            String user_name = prefs.getString("UserName", "");
                            if (flag.compareToIgnoreCase("EDIT") != 0) {
                                event.CreateShowroom(user_name, edit_showroom_name.getText().toString(), edit_showroom_description.getText().toString(), Cateegory_textselected, userKeywords, showroom_id, showroomshareLink, No_of_collaborators, String_of_collaborators, "Anyone", "", "", total_showrooms_created, date_of_last_showroom_created, total_category_of_showrooms_created);
                            }
                        } else if (private_public_closed == "1") {
                            String user_name = prefs.getString("UserName", "");
                            if (flag.compareToIgnoreCase("EDIT") != 0) {

                                event.CreateShowroom(user_name, edit_showroom_name.getText().toString(), edit_showroom_description.getText().toString(), Cateegory_textselected, userKeywords, showroom_id, showroomshareLink, No_of_collaborators, String_of_collaborators, "Member Only", "", "", total_showrooms_created, date_of_last_showroom_created, total_category_of_showrooms_created);
                            }
                        } else if (private_public_closed == "2") {
                            String user_name = prefs.getString("UserName", "");
                            if (flag.compareToIgnoreCase("EDIT") != 0) {
                                event.CreateShowroom(user_name, edit_showroom_name.getText().toString(), edit_showroom_description.getText().toString(), Cateegory_textselected, userKeywords, showroom_id, showroomshareLink, No_of_collaborators, String_of_collaborators, "No One", "", "", total_showrooms_created, date_of_last_showroom_created, total_category_of_showrooms_created);

                            }
                        }

                        new SharedPreferencesData();
                        int count = fragmentManager.getBackStackEntryCount();
                        System.out.print("count" + count);

                        SharedPreferencesData.setStarAtHashName(getActivity(), edit_showroom_tag.getText().toString());

                        if (flag.compareToIgnoreCase("EDIT") == 0) {
                            if (fragmentManager.getBackStackEntryCount() > 0)
                                fragmentManager.popBackStack();
                            SharedPreferencesData.setIsShowroom_Invite(getActivity(), "no");
                        } else {
                            SharedPreferencesData.setIsShowroom_Invite(getActivity(), "yes");
                        }

                        if (fragmentManager.getBackStackEntryCount() > 0)
                            fragmentManager.popBackStack();
                        // nextInt(6) gives a value from 0 to 5, so the suffix is between 5 and 10.
                        // The tag "MyShop" might become "MyShop7". It is passed along with the
                        // plain tag.
                        Random r = new Random();
                        int randomnumber = 5 + r.nextInt(5 + 1);
                        String randomShowtag = SHOWTAG_NAME + randomnumber;
                        ComanMethods.gotoParticularShowroomFromCreateShowroom(context, SHOWTAG_NAME, randomShowtag);
                    } else {

                        // Without an image in the reply, an edit records the tag for the profile
                        // screen to refresh. Up to two entries are popped before the navigation.
                        new SharedPreferencesData();
                        if (flag.compareToIgnoreCase("EDIT") == 0) {
                            SharedPreferencesData.setIsShowroom_Invite(getActivity(), "no");
                        } else {
                            SharedPreferencesData.setIsShowroom_Invite(getActivity(), "yes");
                        }
                        SharedPreferencesData.setStarAtHashName(getActivity(), edit_showroom_tag.getText().toString());
                        //For checking showroom deleted or edit to refresh in profile class
                        if (flag.compareToIgnoreCase("EDIT") == 0) {
                            SharedPreferencesData.setShowroomDeleteoredit(getActivity(), "No");
                            SharedPreferencesData.setShowroomTag_back(getActivity(),
                                    SHOWTAG_NAME);

                        }
                        if (fragmentManager.getBackStackEntryCount() > 0)
                            fragmentManager.popBackStack();
                        if (fragmentManager.getBackStackEntryCount() > 0)
                            fragmentManager.popBackStack();
                        Random r = new Random();
                        int randomnumber = 5 + r.nextInt(5 + 1);
                        String randomShowtag = SHOWTAG_NAME + randomnumber;
                        ComanMethods.gotoParticularShowroomFromCreateShowroom(context, SHOWTAG_NAME, randomShowtag);
                    }

                }

            } else {
                Toast.makeText(getActivity(), jsonObject1.getString("StatusMsg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }


    }

    /**
     * Turns each "suggestion" name into a bean whose other fields are empty and shows them in the
     * suggestion panel. A reply without the array throws, and the panel stays hidden.
     */
    public void Getting_Showroom_Tags(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray suggestion_arrays = jsonObject.getJSONArray("suggestion");
            ShowRoomBean[] data = new ShowRoomBean[suggestion_arrays.length()];
            for (int i = 0; i < suggestion_arrays.length(); i++) {
                JSONObject jsonObject_inner = suggestion_arrays.getJSONObject(i);
                ShowRoomBean showRoomBean = new ShowRoomBean();
                showRoomBean.setAvatar("");
                showRoomBean.setShowRoomId("");
                showRoomBean.setPrivateMode_Status("");
                showRoomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonObject_inner.getString("name")));
                showRoomBean.setIsMemberStatus("");
                showRoomBean.setSessionType("");
                data[i] = showRoomBean;
            }
            suggest_panel.setVisibility(View.VISIBLE);
            SuggestionAdapter adapter = new SuggestionAdapter(getActivity(), data);
            ListView listView = (ListView) getView().findViewById(R.id.name);
            listView.setAdapter(adapter);
            AppCommon.hide_keyboard(getActivity());
            // Stops further lookups until the name or tag text changes again.
            isApiFlag = true;


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Suggestion rows: each shows "*name" as a radio button, and a click copies that name into the
     * tag.
     */
    public class SuggestionAdapter extends BaseAdapter {

        boolean[] checkBoxState;
        SuggestionAdapter.ViewHolder viewHolder;
        public LayoutInflater mInflater;
        public ShowRoomBean data[];

        public SuggestionAdapter(Context context, ShowRoomBean data[]) {
            mInflater = LayoutInflater.from(context);
            this.data = data;
        }

        /**
         * Replaces the rows and allocates one state slot per row.
         */
        public void setData(ShowRoomBean data[]) {
            this.data = data;
            checkBoxState = new boolean[data.length];
        }

        @Override
        public int getCount() {

            return data.length;
        }

        @Override
        public Object getItem(int position) {

            return data[position];
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        class ViewHolder {
            RadioButton name;
            TextView header_text;
            View divider_below_name;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // The holder is created only for a new row, and a recycled row brings it back from its
            // tag.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.showtag_suggest_layout, null);
                viewHolder = new SuggestionAdapter.ViewHolder();

                viewHolder.name = (RadioButton) convertView
                        .findViewById(R.id.name);
                convertView.setTag(viewHolder);

            } else {

                viewHolder = (SuggestionAdapter.ViewHolder) convertView.getTag();
            }

            viewHolder.name.setTypeface(font, Typeface.BOLD);
            viewHolder.name.setText("*" + data[position].getShowRoomName());

            viewHolder.name.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    edt_show_tag_textcount.setVisibility(View.INVISIBLE);
                    // Setting the tag fires the tag watcher, which clears isApiFlag and hides the
                    // panel. Setting the flag back to true afterwards keeps the next focus loss
                    // from looking up the picked tag.
                    edit_showroom_tag.setText("" + data[position].getShowRoomName());
                    if (flag.compareToIgnoreCase("EDIT") != 0) {
                        dummy_showTag.setTextColor(Color.parseColor("#e16a2c"));
                    } else {
                        dummy_showTag.setTextColor(Color.parseColor("#4a4a4a"));
                    }
                    dummy_showTag.setText("*" + data[position].getShowRoomName());
                    Spannable sb = new SpannableString(dummy_showTag.getText());
                    sb.setSpan(new RelativeSizeSpan(1.1f), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    dummy_showTag.setText(sb);
                    edt_show_tag_textcount.setText("");
                    edit_showroom_tag.setTextColor(Color.parseColor("#e16a2c"));
                    edit_showroom_tag.setError(null);
                    suggest_panel.setVisibility(View.GONE);
                    isApiFlag = true;
                }
            });

            return convertView;
        }
    }

    /**
     * Routes each reply by the message tag given with the request. Both progress views are hidden
     * first, and progress_lay stays null until the category dialog has been opened once.
     */
    @Override
    public void response(String data, String message, int statusCode) {
        progress_lays.setVisibility(View.GONE);
        try {
            if (progress_lay != null)
                progress_lay.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (message.equalsIgnoreCase("Deleteshowroom")) {
            Log.e("Response--TAG ", "Deleteshowroom " + System.currentTimeMillis());
            Update_Delete_Showroom(data);
        } else if (message.equalsIgnoreCase("Addshowroom")) {
            Log.e("Response--TAG ", "Addshowroom " + System.currentTimeMillis());
            Update_Add_Showroom(data);
            /**
             * Gamification: point animation after a showroom is created
             */
            try {
                // The save reply is parsed again here. In create mode, a success broadcasts
                // "point-animation-event" with message "CreateShowroom" and refreshes the
                // profile's showroom list.
                String msg = "";
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("status")) {
                    msg = jsonObject.getString("status");
                }
                if (jsonObject.has("Status")) {
                    msg = jsonObject.getString("Status");
                }

                if (msg.equalsIgnoreCase("success")) {

                    if (flag.compareToIgnoreCase("EDIT") != 0)
                    {
                        Intent i = new Intent("point-animation-event");
                        i.putExtra("message", "CreateShowroom");
                        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(i);

                        try {
                            String currentFragmentTag = ComanMethods.getTagFromViewPagerFrag(4, R.id.view_pager);
                            if (currentFragmentTag != null) {

                                LogedInUserShowroomFragment logedInUserShowroomFragment = (LogedInUserShowroomFragment) getActivity().getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
                                if (logedInUserShowroomFragment != null && logedInUserShowroomFragment instanceof LogedInUserShowroomFragment) {
                                    logedInUserShowroomFragment.pullToRefreshFromOutside();
                                }
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                    }
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }


        } else if (message.equalsIgnoreCase("GetShowroomTag")) {
            Getting_Showroom_Tags(data);
        }

    }

    // Checks whether the entered ShowTag already exists and fetches suggestions
    public class ShowTagExist extends AsyncTask<Void, Void, Void> {
        String responseData;
        Context context;
        String APIURL;

        /**
         * Keeps the context used for the network check and the full lookup URL.
         */
        public ShowTagExist(Context context, String url) {
            this.context = context;
            APIURL = url;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Offline, no request is sent and nothing is reported. Online, the call only queues
            // the request, and the reply arrives later through response.
            if (AppCommon.isNetworkAvailable(context)) {
                MintShowGetMethod(context, APIURL);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }
    }

}
