package com.brimeria.add_mint_showroom;

import android.location.LocationListener;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.model.LatLng;
import com.brimeria.MainActivity;
import com.brimeria.adapters.HashSuggestAdapter;
import com.brimeria.adapters.ShowroomSuggestAdapter;
import com.brimeria.adapters.UserSuggestAdapter;
import com.brimeria.add_mint_showroom.MultiImageSelection.upload_media_list;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.database.MintShowDB;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.SpaceTokenizer;
import com.brimeria.video_image_uploading.DataSharing;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen composes a mint, which can be text, media or a YouTube link, and sends it to the
 * server. Media posts are queued instead: they go into the local upload table and are handed to
 * the background uploader.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    private MultiAutoCompleteTextView showRooms;
    private HashSet<String> onlySelectedPrivateShowroom;
    boolean search_status_flag = true;
    String contentType="";
    private String cat_id="";
    private String Youid="";
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
    boolean colorApplied = false;
    /**
     * These static fields are shared with other screens and outlive this activity.
     * location_list_textView holds the location label that the post methods read.
     */
    public static LatLng locationInfo;
    public static String location_address = "";
    public static String is_new_location = "";
    public static TextView location_list_textView;
    private ArrayList<String> keylist =new ArrayList<>();
    MintShowDB mMintShowDB;
    private DataSharing mDataSharing;
    private String FileHashkey="";
    private String keyhases="";
    private String local_imglist="";

    String category_id="";
    String is_loca_avail="";
    String is_newlocation="";
    String loc_text="";
    String loc_address="";
    String loc_lat="";
    String loc_long="";
    String star_feature_mentioned_showroom="";
    String at_feature_mentioned_users="";
    String image_or_video="";
    String filepath = "";
    String mintdesc = "";
    String post_time = "";
    String mediaType = "";
    /**
     * "0" is the default, meaning the mint is not pinned.
     */
    String is_pinned_mint = "0";
    String selectedColor = "";

    LinearLayout progress_layout_center;
    boolean pictureUploadBool;
    RelativeLayout progress_lays;

    /**
     * This fills the suggestion dropdown for showRooms from a search response. The first character
     * of getText picks the kind: '#' for hashtags, '@' for users, anything else for showrooms. An
     * empty or null getText throws inside the outer try and is only logged, so nothing is shown.
     */
    private void getListData(final String response, final String getText) {
        String etText;
        try {
            etText = getText;
            if (etText.charAt(0) == '#') {
                JSONObject json = new JSONObject(response);
                if (json.has("hashtag_list")) {
                    final JSONArray explrObjects = json.getJSONArray("hashtag_list");
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[explrObjects.length()];
                    for (int i = 0; i < explrObjects.length(); i++) {
                        JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                        ShowRoomBean showroomBean = new ShowRoomBean();
                        // Hashtags have no avatar, privacy or membership data, so those fields are
                        // set to empty strings.
                        showroomBean.setAvatar("" + "");
                        showroomBean.setShowRoomId("" + jsonChildObject.getString("id"));
                        showroomBean.setPrivateMode_Status("" + "");
                        showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("name")));
                        showroomBean.setIsMemberStatus("" + "");
                        showroomBean.setSessionType("" + "");
                        showRoomsList[i] = showroomBean;
                    }

                    HashSuggestAdapter adapter = new HashSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    // SpaceTokenizer splits the text on spaces, so each word is completed on its
                    // own.
                    showRooms.setTokenizer(new SpaceTokenizer());
                    showRooms.setAdapter(adapter);
                    showRooms.showDropDown();
                    adapter.notifyDataSetChanged();
                    showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            showRooms.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
            else if (etText.charAt(0) == '@') {
                try {
                    JSONObject mainObject = new JSONObject(String.valueOf(response));
                    final JSONArray explrObjects = mainObject.getJSONArray("users_list");
                    final ShowRoomBean[] showRoomsList = new ShowRoomBean[explrObjects.length()];
                    for (int i = 0; i < explrObjects.length(); i++) {
                        JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                        ShowRoomBean showroomBean = new ShowRoomBean();
                        showroomBean.setAvatar("" + jsonChildObject.getString("image_url"));
                        showroomBean.setShowRoomId("" + jsonChildObject.getString("ID"));
                        showroomBean.setPrivateMode_Status("" + "");
                        // First and last names are joined with no separator between them.
                        showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("FirstName")+""+jsonChildObject.getString("LastName")));
                        showroomBean.setIsMemberStatus("" + "");
                        showroomBean.setSessionType("" + "");
                        showRoomsList[i] = showroomBean;

                    }
                    UserSuggestAdapter adapter = new UserSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                    search_status_flag = false;
                    showRooms.setTokenizer(new SpaceTokenizer());
                    showRooms.setAdapter(adapter);
                    showRooms.showDropDown();
                    showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                            // Every pick is appended to atMentionsArrayList, so choosing the same
                            // user twice adds two entries.
                            atMentionsArrayList.add(new AtMentions(showRoomsList[position].showRoomId,showRoomsList[position].showRoomName,showRoomsList[position].avatar));
                            showRooms.requestFocus();
                            adapter.notifyDataSetChanged();
                        }
                    });
                    // A second refresh is posted 50 ms later on hanlder, after the dropdown has
                    // been shown.
                    hanlder.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyDataSetChanged();
                        }
                    }, 50);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
            else{

                try {
                    // Showroom results are parsed on a new thread. Every change to the view goes
                    // back through runOnUiThread below.
                    Thread thread = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if (!Thread.currentThread().isInterrupted()) {

                                try {
                                    JSONObject mainObject = new JSONObject(response);
                                    String statusMsg = mainObject.getString("StatusMsg");
                                    // The response is only used when StatusMsg equals this text,
                                    // ignoring case. Any other status leaves the dropdown
                                    // unchanged.
                                    if (statusMsg.compareToIgnoreCase("Suggestion Listed successfully") == 0) {
                                        JSONArray explrObjects = mainObject.getJSONArray("showroom_list");
                                        List<ShowRoomBean> tempList = new ArrayList<>();
                                        for (int i = 0; i < explrObjects.length(); i++) {
                                            JSONObject jsonChildObject = explrObjects.getJSONObject(i);
                                            ShowRoomBean showroomBean = new ShowRoomBean();
                                            showroomBean.setAvatar("" + jsonChildObject.getString("showroom_img_small"));
                                            showroomBean.setShowRoomId("" + jsonChildObject.getString("showroom_id"));
                                            showroomBean.setPrivateMode_Status("" + jsonChildObject.getString("privacy_settings"));
                                            showroomBean.setShowRoomName("" + AppCommon.replaceTexts(jsonChildObject.getString("showroom_tag")));
                                            showroomBean.setIsMemberStatus("" + jsonChildObject.getString("is_member"));
                                            showroomBean.setSessionType("" + jsonChildObject.getString("privacy_type"));
                                            // Only showrooms whose name is not already in list go
                                            // into tempList, so the dropdown shows just the newly
                                            // seen entries. This check must run before the bean is
                                            // added to list below; in the other order every bean
                                            // would look already seen and the dropdown would
                                            // always be empty.
                                            if (list.size() > 0) {
                                                if (!isTextDataContain(showroomBean.getShowRoomName())) {
                                                    tempList.add(showroomBean);
                                                }
                                            } else {
                                                tempList.add(showroomBean);
                                            }

                                            if (list.size() > 0) {
                                                if (!list.contains(showroomBean)) {
                                                    list.add((showroomBean));
                                                }
                                            } else {
                                                list.add(showroomBean);
                                            }

                                        }
                                        final ShowRoomBean[] beans = tempList.toArray(new ShowRoomBean[tempList.size()]);

                                        try {
                                            // Passing list through a HashSet drops duplicates but
                                            // loses their order. list is a shared field filled on
                                            // this background thread, so a
                                            // ConcurrentModificationException here is logged and
                                            // the list is left as it was.
                                            HashSet<ShowRoomBean> hashSet = new HashSet<ShowRoomBean>();
                                            hashSet.addAll(list);
                                            list.clear();
                                            list.addAll(hashSet);
                                        }catch (java.util.ConcurrentModificationException e){
                                            e.printStackTrace();
                                        }
                                        final ShowRoomBean[] showRoomsList = beans;

                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                final ShowroomSuggestAdapter adapter = new ShowroomSuggestAdapter(Upload_Mint.this, com.brimeria.R.layout.list_item_cell, showRoomsList);
                                                // adapteref always points at the most recently
                                                // created showroom adapter.
                                                adapteref = adapter;
                                                search_status_flag = false;
                                                try {
                                                    showRooms.setTokenizer(new SpaceTokenizer());
                                                    showRooms.setAdapter(adapter);
                                                }catch (Exception e){e.printStackTrace();}
                                                try {
                                                    // When no new showrooms are found, the dropdown is
                                                    // dismissed instead of showing an empty popup.
                                                    if (showRoomsList.length > 0) {
                                                        showRooms.showDropDown();
                                                        adapter.notifyDataSetChanged();
                                                    } else {
                                                        showRooms.dismissDropDown();
                                                        adapter.notifyDataSetChanged();
                                                    }
                                                }catch (Exception e){
                                                    e.printStackTrace();
                                                }

                                                showRooms.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                                                    @Override
                                                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                                                        try {
                                                            if (showRoomsList[position].getShowRoomName().equalsIgnoreCase("")
                                                                    || showRoomsList[position].getShowRoomName()
                                                                    .equalsIgnoreCase(null)) {

                                                                try {
                                                                    if (showRoomsList[position].getPrivateMode_Status()
                                                                            .equalsIgnoreCase("on")) {
                                                                        onlySelectedPrivateShowroom.add("*"+showRoomsList[position].getShowRoomName());
                                                                    }
                                                                } catch (Exception e) {
                                                                    e.printStackTrace();
                                                                }
                                                                showRooms.requestFocus();
                                                                adapter.notifyDataSetChanged();
                                                            }

                                                        } catch (Exception e) {
                                                            e.printStackTrace();
                                                        }


                                                    }
                                                });
                                            }
                                        });

                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    });
                    thread.start();
                }catch (Exception e){e.printStackTrace();}
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showToast(String message) {
        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    Handler hanlder;
    ShowroomSuggestAdapter adapteref;
    /**
     * list collects every showroom seen across searches and is used to filter later suggestions.
     */
    ArrayList<ShowRoomBean> list;
    /**
     * Builds the upload parameters for selected media, stores the post in MintShowDB, starts the
     * background upload and closes this screen. The number of entries in
     * CommanFun.upload_media_lists decides single or multi media. When there are none, contentType
     * and mediaType keep their earlier values.
     */
    private void getPost_Achievement(final String filepath, final boolean uploadFlag, ArrayList<upload_media_list> upload_media_list_lists) {
        ArrayList FileList = new ArrayList();
        try {
            if (CommanFun.upload_media_lists.size() == 1) {
                DataSharing.setFileHashkey(FileHashkey);
                image_or_video = "SingleMedia";
                mDataSharing.setIsVideoOrImage("SingleMedia");
                // A .gif is always sent as an image, whatever CheckImageorVideo would report for
                // it.
                if (filepath.endsWith(".gif")) {
                    contentType = "Gallery Photo";
                    mediaType = "image";
                } else if (ComanMethods.CheckImageorVideo(filepath)) {
                    contentType = "Gallery Photo";
                    mediaType = "image";
                } else if (!ComanMethods.CheckImageorVideo(filepath)) {
                    contentType = "Gallery Video";
                    mediaType = "video";
                }
            } else if (CommanFun.upload_media_lists.size() > 1) {
                contentType = "multimedia";
                mediaType = "multimedia";
                DataSharing.setKeylist(keylist);
                image_or_video = "MultiImage";
                mDataSharing.setIsVideoOrImage("MultiImage");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        progress_layout_center.setVisibility(View.VISIBLE);
        pictureUploadBool = uploadFlag;
        mDataSharing.setIsCall(true);
        mDataSharing.setFilePath(filepath);
        mDataSharing.setContentType(contentType);
        // FileList keeps the cropped file paths in the same order as the selection.
        for (int i = 0; i < upload_media_list_lists.size(); i++) {
            FileList.add(upload_media_list_lists.get(i).getCropped_filepath());
        }
        DataSharing.setImagelist(FileList);
        this.filepath = filepath;

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        // escapeJava runs first and spaces are replaced after it. For example, "hi there" followed
        // by a newline becomes hi%20there\n, with a literal backslash and n. The same encoding is
        // used in postMint and YouTubeMint.
        String str = showRooms.getText().toString();
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");

        params.put("achievement_text", escapedString);
        params.put("achievement_name", escapedString);
        params.put("MintContentType", contentType);
        // mint_media_type is only sent for a single item. Multi-media posts rely on
        // MintContentType alone.
        if (CommanFun.upload_media_lists.size() == 1) {
            params.put("mint_media_type", mediaType);
        }
        // The placeholder text "Choose a Location" means no location was picked. Otherwise
        // is_new_location decides: "-1" sends location_address as location_id, and any other value
        // sends coordinates. That branch reads locationInfo, which must be non-null whenever a
        // location other than "-1" was chosen.
        if (location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location") && !location_list_textView.getText().toString().equalsIgnoreCase("")) {
            is_loca_avail = "no";
        } else if (!is_new_location.equalsIgnoreCase("-1")) {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            loc_text = location_list_textView.getText().toString();
            loc_address = location_address;
            loc_lat = "" + locationInfo.latitude;
            loc_long = "" + locationInfo.longitude;

            params.put("achievement_location_text", location_list_textView.getText().toString());
            params.put("location_name", location_address);
            params.put("location_address", location_address);
            params.put("achievement_lat", "" + locationInfo.latitude);
            params.put("achievement_long", "" + locationInfo.longitude);
            params.put("location_city", "" + location_address);
            params.put("location_zipcode", "" + location_address);


        } else {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            loc_text = location_list_textView.getText().toString();
            loc_address = location_address;

            params.put("achievement_location_text", location_list_textView.getText().toString());
            params.put("location_id", "" + location_address);

        }
        // The category is read here, before the preferences are reset below. After
        // setCategoryId1(""), the same call would return an empty string.
        category_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim();
        params.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim());
        params.put("device_type", "android");

        // "[]" means no showroom mentions, so the key is left out rather than sent empty. The
        // @-mentions below follow the same rule.
        String gson = getJsonFormat();
        if (!gson.equalsIgnoreCase("[]")) {
            params.put("star_feature_mentioned_showroom", gson);
            star_feature_mentioned_showroom = gson;
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
            at_feature_mentioned_users = getAtJsonFormat();

        }

        // The params are handed to DataSharing before the draft preferences are cleared, so the
        // queued upload keeps the values the user entered.
        mDataSharing.setPostAchivmentPara(params);

        // The draft is reset to its placeholder values so the next compose starts empty.
        SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
        SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
        SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
        SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
        SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
        SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");
        ComanMethods.atMentionsArrayList.clear();

        progress_layout_center.setVisibility(View.GONE);
        progress_lays.setVisibility(View.GONE);
        // post_time has 14 digits: year, month, day, then hour (24-hour), minute and second.
        post_time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        DataSharing.setPosttime(post_time);
        // This joins the keys with commas and then removes the trailing comma, so ["a","b"]
        // becomes "a,b". The size check keeps deleteCharAt off an empty builder. When keylist is
        // empty, keyhases keeps its previous value.
        if (keylist.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < keylist.size(); i++) {
                sb.append(keylist.get(i));
                sb.append(",");
            }
            keyhases = sb.deleteCharAt(sb.length() - 1).toString();
        }
        if (FileList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < FileList.size(); i++) {
                sb.append(FileList.get(i));
                sb.append(",");
            }
            local_imglist = sb.deleteCharAt(sb.length() - 1).toString();
        }
        Log.e("MintParams", ">>>>"+params.toString());
        // The escaped text is stored as both the text and the name, matching achievement_text and
        // achievement_name in params.
        mMintShowDB.insertfileuploads(escapedString, escapedString, contentType, category_id, is_loca_avail, is_new_location, loc_text, loc_address, loc_lat, loc_long, star_feature_mentioned_showroom, at_feature_mentioned_users, image_or_video, FileHashkey, keyhases, this.filepath, local_imglist, mintdesc, post_time,is_pinned_mint);
        MainActivity.is_upload_call=true;
        MainActivity.is_media_uploading=true;
        ClearArrays();
        // This relies on Home_SingleColumnMintsList.startUpload already being set. The upload
        // flags above are raised before it runs and before finish() closes the screen.
        Home_SingleColumnMintsList.startUpload.StartUpload();
        finish();
    }

    /**
     * Sends a text-only mint straight to the server. The reply comes back through responseHandler
     * with the tag "post_text_mint".
     */
    private void postMint() {
        progress_lays.setVisibility(View.VISIBLE);
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        String str = showRooms.getText().toString();
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        params.put("achievement_text", escapedString);
        params.put("achievement_category_id", cat_id);
        params.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this));
        params.put("device_type", "android");
        params.put("MintContentType", contentType);
        params.put("mint_media_type", mediaType);
        if (!(location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location")) || location_list_textView.getText().toString().equalsIgnoreCase("")) {
            if (!is_new_location.equalsIgnoreCase("-1")) {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_name", location_address);
                params.put("location_address", location_address);
                params.put("achievement_lat", "" + locationInfo.latitude);
                params.put("achievement_long", "" + locationInfo.longitude);
                params.put("location_city", "" + location_address);
                params.put("location_zipcode", "" + location_address);

            } else {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_id", "" + location_address);
            }

        }
        try {
            String gson= getJsonFormat();
            // The mentions string is parsed back into a JSONArray. If it is malformed, only the
            // mentions are dropped and the request is still sent.
            JSONArray jsonArray = new JSONArray(gson);
            if (!(jsonArray.length() == 0)) {
                params.put("star_feature_mentioned_showroom", jsonArray.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }

        // from_live is "no" only when the API type is QA, ignoring case. Every other API type
        // sends "yes".
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA"))
        {
            params.put("from_live", "no");
        }
        else
        {
            params.put("from_live", "yes");
        }
        // The background colour is only sent once a colour has been applied.
        if(colorApplied) {
            params.put("background_theme_color", selectedColor);
        }

        Log.e("textmint", "params>>>>"+params.toString());
        requestHandler.postRequestWithHeader("https://api.mintservice.example/auth/mint?service_type=mint", params, "post_text_mint", this, responseHandler, 0);
    }

    /**
     * Sends a YouTube mint using Youid, which is appended after v= in the watch link. The reply
     * arrives tagged "youtube_upload".
     */
    private void YouTubeMint()
    {
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        String str = showRooms.getText().toString();
        String escapedString = StringEscapeUtils.escapeJava(str);
        escapedString = escapedString.replace(" ", "%20");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("is_pinned_mint",is_pinned_mint );
        params.put("achievement_text", escapedString);
        params.put("achievement_category_id", cat_id);
        params.put("device_type", "android");
        params.put("MintContentType", contentType);
        params.put("mint_media_type", mediaType);
        if (!(location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location")) || location_list_textView.getText().toString().equalsIgnoreCase("")) {
            if (!is_new_location.equalsIgnoreCase("-1")) {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_name", location_address);
                params.put("location_address", location_address);
                params.put("achievement_lat", "" + locationInfo.latitude);
                params.put("achievement_long", "" + locationInfo.longitude);
                params.put("location_city", "" + location_address);
                params.put("location_zipcode", "" + location_address);

            } else {
                params.put("achievement_location_text", location_list_textView.getText().toString());
                params.put("location_id", "" + location_address);
            }

        }

        params.put("achievement_youtube_code", "https://www.youtube.com/watch?v=" + Youid);

        if (!getJsonFormat().equalsIgnoreCase("[]")) {
            params.put("star_feature_mentioned_showroom", getJsonFormat());
        }

        if (!getAtJsonFormat().equalsIgnoreCase("[]")) {
            params.put("at_feature_mentioned_users", getAtJsonFormat());
        }

        params.put("achievement_youtube_code", "https://www.youtube.com/watch?v=" + Youid);
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA"))
        {
            params.put("from_live", "no");
        }
        else
        {
            params.put("from_live", "yes");
        }
        Log.e("Youtube-MintParams",">>>>"+ params.toString());
        progress_layout_center.setVisibility(View.VISIBLE);
        requestHandler.postRequestWithHeader("https://api.mintservice.example/auth/mint?service_type=mint", params, "youtube_upload", this, responseHandler, 0);
    }


}
