package com.brimeria.add_mint_showroom;
import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.LocationListener;
import android.location.LocationManager;
import android.provider.Settings;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.android.gms.maps.model.LatLng;
import com.brimeria.MainActivity;
import com.brimeria.add_mint_showroom.MultiImageSelection.upload_media_list;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.add_mint_showroom.map.MintShowMapActivity;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.GPSTracker;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing a mint. The public static location fields can be changed by any class
 * between calls, and LivestreamMint reads them only at send time.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {
    public static String is_new_location = "";
    public static TextView location_list_textView;
    public static String location_address = "";
    public static boolean is_youtubePage_open = false;
    public static LatLng locationInfo;
    RequestQueue queue;
    boolean isGPSEnabled;
    protected LocationManager mLocationManager;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    LinearLayout progress_layout_center;
    MyUtils myUtils;
    String room_id;
    String stream_id;
    public int crop_select_pos;
    private TextView post_category_text;
    private RelativeLayout location_lay, write_something_text_lay_post;
    private MultiAutoCompleteTextView showRooms;
    private CancelDialogAddMint mCancelDialogAddMint;
    private SharedPreferences prefs1, prefs;
    private ArrayList<String> finalmultiimagelist;
    private String cat_id = "";
    ArrayList<ShowRoomBean> list;
    String selectedPrivateShowroom = "";
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
    boolean is_livestreamLoading = false;
    boolean colorApplied = false;
    GPSTracker gps;
    String is_loca_avail = "";
    String is_newlocation = "";
    String loc_text = "";
    String loc_address = "";
    String loc_lat = "";
    String loc_long = "";
    String is_pinned_mint = "0";

    ArrayList<ShowRoomBean> showroomGridSelection;


    /**
     * Posts the room id with the access token, tagged "livestreampostdatas" for the response
     * handler.
     */
    private void Livestreampostdatas() {
        progress_layout_center.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("access_token", prefs.getString("accesstoken", prefs.getString("accesstoken", "none")));
        hashMap.put("roomid", room_id);
        requestHandler.postRequest("https://api.streamhost.example/livestream/v1/stream/data", hashMap, "livestreampostdatas", Upload_Mint.this, responseHandler, 0);

    }

    private void LivestreamMint() {
        progress_layout_center.setVisibility(View.VISIBLE);
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("is_pinned_mint",is_pinned_mint);
        hashMap.put("access_token", prefs1.getString("accesstoken", prefs1.getString("accesstoken", "none")));
        // escapeJava turns quotes and control characters into backslash escapes, so a line break
        // in the text is sent as the two characters \ and n.
        String mint_text = StringEscapeUtils.escapeJava(showRooms.getText().toString());
        hashMap.put("achievement_text", mint_text);
        hashMap.put("achievement_name", mint_text);
        hashMap.put("MintContentType", "video");

        // The placeholder label "Choose a Location" means no location and sends no location
        // fields. With any other label, is_new_location "-1" sends the label and location_address
        // as location_id. Otherwise coordinates are read from locationInfo, which must then be
        // non-null.
        if (location_list_textView.getText().toString().equalsIgnoreCase("Choose a Location") && !(location_list_textView.getText().toString().equalsIgnoreCase(""))) {
            is_loca_avail = "no";
        } else {
            is_loca_avail = "yes";
            is_newlocation = is_new_location;
            if (!is_newlocation.equalsIgnoreCase("-1")) {
                loc_text = location_list_textView.getText().toString();
                loc_address = location_address;
                // String concatenation uses Double.toString, so 12.5 becomes "12.5".
                loc_lat = locationInfo.latitude + "";
                loc_long = locationInfo.longitude + "";

                hashMap.put("achievement_location_text", location_list_textView.getText().toString());
                hashMap.put("location_name", location_address);
                hashMap.put("location_address", location_address);
                hashMap.put("achievement_lat", locationInfo.latitude + "");
                hashMap.put("achievement_long", locationInfo.longitude + "");
                hashMap.put("location_city", "" + location_address);
                hashMap.put("location_zipcode", "" + location_address);
            } else {
                loc_text = location_list_textView.getText().toString();
                loc_address = location_address;
                hashMap.put("achievement_location_text", location_list_textView.getText().toString());
                hashMap.put("location_id", "" + location_address);
            }

        }

        hashMap.put("achievement_category_id", SharedPreferencesData.getCategoryId1(Upload_Mint.this).trim());
        hashMap.put("device_type", "android");
        String starredRoomJson = getJsonFormat();
        // A "[]" result means no showroom tags, and the field is left out of the request rather
        // than sent empty.
        if (!starredRoomJson.equalsIgnoreCase("[]")) {
            hashMap.put("star_feature_mentioned_showroom", starredRoomJson);
        }
        String atMentionRoomJson = getAtJsonFormat();
        if (!atMentionRoomJson.equalsIgnoreCase("[]")) {
            // getAtJsonFormat runs a second time here; the text has not changed, so the pruning
            // finds nothing more and the result equals atMentionRoomJson.
            hashMap.put("at_feature_mentioned_users", getAtJsonFormat());
        }
        // The video file name is the stream id plus ".mp4", so stream "abc" becomes "abc.mp4".
        hashMap.put("video_filename", stream_id + ".mp4");
        hashMap.put("media_type", "video");
        hashMap.put("mint_media_type", "video");
        hashMap.put("roomid", room_id);

        // from_live is "no" only when the API type is QA; dev and every other value send "yes".
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            hashMap.put("from_live", "no");
        } else if ((HttpUrls.API_TYPE.equalsIgnoreCase("dev"))) {
            hashMap.put("from_live", "yes");
        } else {
            hashMap.put("from_live", "yes");
        }
        requestHandler.postRequestWithHeader("https://api.streamhost.example/auth/mint?service_type=mint", hashMap, "livestream_mint", Upload_Mint.this, responseHandler, 0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelDialog();
    }

    /**
     * Every key-up is consumed, not only back. On back, an open YouTube page is closed first, then
     * an open camera, and only a press with neither open shows the cancel dialog.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (is_youtubePage_open) {
                is_youtubePage_open = false;
            } else if (CommanFun.iscamera_open) {
                CommanFun.iscamera_open = false;
            } else if (!is_youtubePage_open) {
                cancelDialog();
            }
        }
        return true;
    }

    /**
     * While a live stream is loading, leaving is blocked and only a toast is shown.
     */
    private void cancelDialog() {
        if (is_livestreamLoading) {
            CommanFun.mintshowToast(Upload_Mint.this, "Streaming Video is Buffering...");
        } else {
            mCancelDialogAddMint.displayDialog();
            mCancelDialogAddMint.yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Temp folders are kept while a mint upload is still running.
                    if (!MainActivity.is_mint_uploading) {
                        ComanMethods.DeleteAllTempFolders(Upload_Mint.this);
                    }
                    mCancelDialogAddMint.dissmisDialog();
                    SharedPreferencesData.clearSelectedShowRoomList(Upload_Mint.this);
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, "");
                    // The draft is reset to the same placeholder labels that LivestreamMint and
                    // onResume compare against.
                    SharedPreferencesData.setlocation(Upload_Mint.this, "Choose a Location");
                    SharedPreferencesData.setCategory(Upload_Mint.this, "Choose Mint Type");
                    SharedPreferencesData.setCatId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId(Upload_Mint.this, "");
                    SharedPreferencesData.setCategoryId1(Upload_Mint.this, "");

                    ComanMethods.atMentionsArrayList.clear();
                    // cancel any api call still in progress

                    DestroyApiCall();
                    String mintShowDirectoryPath=ComanMethods.getRootFile(Upload_Mint.this).toString() + "/MintShowVideos/";
                    File f = new File(mintShowDirectoryPath);
                    try {
                        if (f.exists()) {
                            f.delete();
                            File[] files = f.listFiles();
                            if (files.length > 0) {
                                for (File file : files) {
                                    file.delete(); //delete individual files
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ClearArrays();
                    finish();
                }
            });
            mCancelDialogAddMint.keep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCancelDialogAddMint.dissmisDialog();

                }
            });
        }

    }


    @Override
    public void onProviderEnabled(String provider) {
        isGPSEnabled = true;
    }

    /**
     * Request code 5 lets onActivityResult re-read the GPS state when the user comes back from
     * settings.
     */
    public void askUserToOpenGPS() {
        new AlertDialog.Builder(this)
                .setTitle("Location not available, Open GPS?")
                .setMessage("Activate GPS to  use location services?")
                .setPositiveButton("Open Settings", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivityForResult(intent, 5);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The location settings screen sets no result, so resultCode is ignored and the GPS
        // provider state is read again.
        if (requestCode == 5) {
            isGPSEnabled = mLocationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            try {
                // The showroom picker returns MESSAGE and a space-separated "data" list. Tags in
                // the text that are no longer selected are removed first, then newly selected ones
                // are appended. If no intent comes back, the resulting exception is caught by the
                // outer catch and the text is left as it was.
                if (requestCode == 1001) {
                    String message = data.getStringExtra("MESSAGE");
                    if (message.equalsIgnoreCase("Success")) {
                        String mintdata = showRooms.getText().toString();
                        String showroomseleted = data.getStringExtra("data");
                        //Remove unselected items
                        //geting all item from the mintshowcontent data
                        String[] mintshowStrArray = ComanMethods.getTags(mintdata);
                        //spliting the selected items
                        String[] showroomarray = showroomseleted.split(" ");
                        if (mintshowStrArray.length > 0) {
                            for (int i = 0; i < mintshowStrArray.length; i++) {
                                String mintshowitem = mintshowStrArray[i].trim();
                                boolean containcheck = false;
                                for (int k = 0; k < showroomarray.length; k++) {
                                    String selectedItem = showroomarray[k].trim();
                                    if (mintshowitem.equalsIgnoreCase(selectedItem)) {
                                        containcheck = true;
                                    }
                                }
                                if (!containcheck) {
                                    //removing unwanted showroom tags
                                    String ftext = ComanMethods.getTagSkeepedStr(showRooms.getText().toString(), mintshowitem);
                                    showRooms.setText(ftext);
                                }
                            }
                        }
                        //Add new selection Items
                        String mint_show_text = showRooms.getText().toString().trim();
                        String[] mintshowStrArrayadd = ComanMethods.getTags(showRooms.getText().toString());
                        String[] unique_showroomItems = ComanMethods.geInverInterSection(showroomarray, mintshowStrArrayadd);
                        for (int s = 0; s < unique_showroomItems.length; s++) {
                            String unique_showroom_item = unique_showroomItems[s].trim();
                            if (mintshowStrArrayadd.length > 0) {
                                boolean iscontain=false;
                                for (int m = 0; m < mintshowStrArray.length; m++) {
                                    String items = mintshowStrArray[m].trim();
                                    if (unique_showroom_item.equalsIgnoreCase(items)) {
                                        iscontain = true;
                                    }
                                }
                                if (!iscontain){
                                    showRooms.append(unique_showroom_item);
                                    showRooms.append(" ");
                                }

                            }else{
                                showRooms.append(unique_showroomItems[s]);
                                showRooms.append(" ");
                            }

                        }

                        try {
                            showRooms.requestFocus();
                            myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, colorApplied);
                            // Moves the cursor to the end of the rebuilt text.
                            showRooms.setSelection(showRooms.getText().length());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        showRooms.requestFocus();
                        showRooms.setFocusable(true);
                        showRooms.setEnabled(true);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //for collageview displaying
        if (CommanFun.Update_collagview) {
            CommanFun.Update_collagview = false;
            CreateCollagView();
        }
        //for collageview displaying
        if (CommanFun.Update_gallery_collageview) {
            finalmultiimagelist = Gallery.imagesSelected;
            for (int k = 0; k < finalmultiimagelist.size(); k++) {
                String path = finalmultiimagelist.get(k);
                boolean iscontain = false;
                // Paths are compared without regard to case, so a gallery item already in the
                // upload list is not added twice.
                for (int g = 0; g < CommanFun.upload_media_lists.size(); g++) {
                    if (CommanFun.upload_media_lists.get(g).getFilepath().equalsIgnoreCase(path)) {
                        iscontain = true;
                    }
                }
                if (!iscontain) {
                    // ".gif" is checked before CheckImageorVideo so GIFs are stored as "gif".
                    // Otherwise a true result means image and false means video.
                    if (path.endsWith(".gif")) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "gif", "gallery"));
                    } else if (ComanMethods.CheckImageorVideo(path)) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "image", "gallery"));
                    } else if (!ComanMethods.CheckImageorVideo(path)) {
                        CommanFun.upload_media_lists.add(new upload_media_list(path, path, "video", "gallery"));
                    }
                }
            }
            CommanFun.Update_gallery_collageview = false;
            CreateCollagView();
        }

        if (CommanFun.filepathselected && CommanFun.is_cropped) {
            //initilise all the flasg
            CommanFun.filepathselected = false;
            CommanFun.is_cropped = false;
            CommanFun.croppe_for = "";
            if (CommanFun.path_selected_from.equalsIgnoreCase("cropped")) {
                // crop_select_pos must still be the index, in upload_media_lists, of the item that
                // was sent for cropping.
                CommanFun.upload_media_lists.get(crop_select_pos).setCropped_filepath(CommanFun.update_attach_path);
                CreateCollagView();
            }

        }
        AppCommon.updatenotificationBooleanFlag();

        // checking the user loged in or not
        String accesstoken= AppCommon.getAccessToken(Upload_Mint.this);
        // An empty access token sends the user to login in a cleared task. finish() does not
        // return early, so the listeners below are still attached.
        if (accesstoken.trim().isEmpty()) {
            Intent loginintend = new Intent(Upload_Mint.this, Global_Discover_Login.class);
            loginintend.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(loginintend);
            finish();
        }
        cat_id = SharedPreferencesData.getCategoryId1(Upload_Mint.this);
        if (cat_id != null && !cat_id.equalsIgnoreCase("")) {
            post_category_text.setText(SharedPreferencesData.getCategory(Upload_Mint.this));
        }
        // Listeners are attached again on every resume and replace the earlier ones.
        showRooms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRooms.setFocusableInTouchMode(true);
                showRooms.setFocusable(true);
                showRooms.requestFocus();
                showKeyboard(showRooms);
            }
        });
        write_something_text_lay_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRooms.setFocusableInTouchMode(true);
                showRooms.setFocusable(true);
                showRooms.requestFocus();
                showKeyboard(showRooms);
            }
        });
        location_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                location_lay.setClickable(false);
                if (ContextCompat.checkSelfPermission(Upload_Mint.this,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(Upload_Mint.this);
                    gps.getLocation();
                    gps.getLatitude();
                    gps.getLongitude();
                    if (gps.canGetLocation()) {
                        Intent myintent = new Intent(Upload_Mint.this, MintShowMapActivity.class);
                        startActivity(myintent);
                    } else {
                        // Can't get location.
                        // GPS or network is not enabled.
                        // Ask user to enable GPS/network in settings.
                        askUserToOpenGPS();
                    }

                } else {
                    // Coarse and fine location are requested one after the other, with request
                    // codes 50 and 101.
                    ActivityCompat.requestPermissions(Upload_Mint.this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            50);
                    ActivityCompat.requestPermissions(Upload_Mint.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            101);
                }
            }
        });
    }


    /**
     * This returns "[]" when either showroom list is null. Otherwise each token starting with '*'
     * becomes one JSON entry, looked up in both lists combined.
     */
    public String getJsonFormat() {
        String jsonString = "";
        JSONArray jsonArray = new JSONArray();
        String poststring = showRooms.getText().toString().trim();
        String[] stringarray = poststring.split("\\s+");
        ArrayList<ShowRoomBean> showRoomswithdatas = new ArrayList<>();
        if (list != null && showroomGridSelection!= null){
            showRoomswithdatas.addAll(list);
            //mintshow showroom displaing column grid showrooms
            showRoomswithdatas.addAll(showroomGridSelection);
        }else{
            return jsonArray.toString();
        }
        //Removing the duplicates and to get unique values
        Set<ShowRoomBean> set = new HashSet<>();
        set.addAll(showRoomswithdatas);
        showRoomswithdatas.clear();
        showRoomswithdatas.addAll(set);
        if (stringarray.length > 0) {
            for (int i = 0; i < stringarray.length; i++) {
                String tagString = stringarray[i];
                if (tagString.length() > 0 && tagString.charAt(0) == '*') {
                    jsonArray.put(CommanFun.getShowroomDetailsJson(showRoomswithdatas, tagString));
                }
            }
        }
        jsonString = jsonArray.toString();
        return jsonString;
    }


    public String getAtJsonFormat() {
        String jsonString = "";
        JSONArray jsonArray = new JSONArray();
        String poststring = showRooms.getText().toString();
        String[] stringarray = poststring.split("\\s+");
        ArrayList<Integer> removedCharIndex = new ArrayList<>();
        for (int m = 0; m < atMentionsArrayList.size(); m++) {
            boolean remover = false;
            for (String val : stringarray) {
                if (val.length() > 0 && val.charAt(0) == '@') {
                    if (atMentionsArrayList.get(m).getName().replace(" ", "").equalsIgnoreCase(val.replace("@", ""))) {
                        remover = true;
                    }
                }
            }
            if (!remover) {
                removedCharIndex.add(m);
            }
        }
        if (!removedCharIndex.isEmpty()) {
            // remove from the highest index down so earlier removals don't shift later ones
            for (int i = removedCharIndex.size() - 1; i >= 0; i--) {
                // Integer.parseInt turns the stored Integer into an int, so List.remove(int)
                // removes by index; passing the Integer itself would call remove(Object) and look
                // for a matching element instead.
                atMentionsArrayList.remove(Integer.parseInt(removedCharIndex.get(i).toString()));
            }
        }
        for (int i = 0; i < atMentionsArrayList.size(); i++) {
            try {
                JSONObject object = new JSONObject();
                object.put("id", atMentionsArrayList.get(i).getUserId());
                object.put("name", atMentionsArrayList.get(i).getName());
                jsonArray.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        jsonString = jsonArray.toString();
        return jsonString;
    }

    /**
     * True when some '*' token, without its '*', equals showRoom ignoring case. Any exception,
     * such as a null or empty list, gives false.
     */
    public boolean isTextDataContain(String showRoom) {
        String poststring = showRooms.getText().toString();
        String[] stringarray = poststring.split("\\s+");
        try {
            if (list.size() > 0) {
                for (String tagString : stringarray) {
                    if (tagString.charAt(0) == '*') {
                        if (showRoom.compareToIgnoreCase(tagString.substring(1, tagString.length()))==0) {
                            return true;
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The text is rebuilt as HTML with @ and # tokens coloured and words joined by single spaces,
     * so the original spacing and line breaks are lost. Returns "" and leaves the text alone when
     * it is empty.
     */
    public String removeShowRooms(String showRoom) {
        String poststring = "";
        try {
            if (showRooms.getText().length() > 0) {
                String text = showRooms.getText().toString();
                String[] stringarray = text.split("\\s+");
                for (int i = 0; i < stringarray.length; i++) {
                    if (stringarray[i].charAt(0) == '*') {
                        if (stringarray[i].substring(1, stringarray[i].length()).compareToIgnoreCase(showRoom)==0) {
                            poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                        }
                    } else if (stringarray[i].charAt(0) == '@') {
                        poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                    } else if (stringarray[i].charAt(0) == '#') {
                        poststring = poststring + "<font color='#e16a2c'>" + stringarray[i] + "</font> ";
                    } else {
                        poststring = poststring + stringarray[i] + " ";
                    }
                }
                CharSequence formatedString = Html.fromHtml(poststring);
                showRooms.setText(formatedString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return poststring;
    }

    /**
     * This is a plain substring check, so a name that is part of a longer tag, such as "Art"
     * within "*Artists", also counts.
     */
    public boolean isContainPrivateShowRoom() {
        if (selectedPrivateShowroom.length() > 0 && showRooms.getText().toString().contains(selectedPrivateShowroom))
            return true;
        else
            return false;

    }

    /**
     * Consuming the back key-down here, together with onKeyUp also returning true, keeps
     * Activity's default back handling from running for the hardware key, so leaving goes through
     * cancelDialog from onKeyUp. Every pending request is cancelled on each back press, even if
     * the user then chooses to keep the draft.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DestroyApiCall();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The filter accepts everything, so every request in this queue is cancelled whatever its tag.
     */
    public void DestroyApiCall() {
        queue.cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }


    /**
     * VideoState(true) is called only on the list screens whose videoState is set; either may be
     * null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
        if (Home_SingleColumnMintsList.videoState != null) {
            Home_SingleColumnMintsList.videoState.VideoState(true);
        }
        if (SingleColumnMintsList.videoState != null) {
            SingleColumnMintsList.videoState.VideoState(true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
