package com.brimeria.add_mint_showroom;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.database.MintShowDB;
import com.brimeria.fragments.NextFrag;
import com.brimeria.multi_media_picker.crop.MediaCrop;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing and posting a mint. Each request passes a tag such as "getMintTypeByAPI",
 * "MintTheme" or "ApiFORCheckShowRoom", which identifies the response when it returns to this
 * class as the response handler.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    private TextView post_camera_text, post_photo, post_video_text, post_youtube_text;

    private SharedPreferences prefs;

    private LinearLayout post_mint_camera_linear, post_photo_linear,
            post_youtube_linear;

    private ImageView post_icon_camera_new, post_icon_photo, post_icon_video,
            post_icon_youtube;

    ArrayList<MintTypeBean> listMintType;
    MintTypesAdapter mintTypesAdapter;
    public int crop_select_pos;

    ImageView collag_two_one_trash,
            collag_two_two_trash,
            collag_three_one_trash,
            collag_three_two_trash,
            collag_three_three_trash,
            collag_four_one_trash,
            collag_four_two_trash,
            collag_four_three_trash,
            collag_four_four_trash,
            collag_five_one_trash,
            collag_five_two_trash,
            collag_five_three_trash, collag_five_four_trash, collag_five_five_trash;
    ImageView  img_trash;

    String pageflag = "", contentType = "";
    /**
     * Filled with one key per media item in multi mode.
     */
    private ArrayList<String> keylist = new ArrayList<>();
    private MultiAutoCompleteTextView showRooms;

    private String FileHashkey = "";
    private TextView upload_post_mint_layout;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    RelativeLayout progress_lays;
    private String Youid = "";
    boolean colorThemeSelected = false;
    MintShowDB mMintShowDB;
    String whiteColor = "#ffffff";


    String mediaType = "";
    /**
     * Sent as is to the tag check request.
     */
    String is_pinned_mint = "0";


    /**
     * The view updates go through runOnUiThread, so this can be called from a background thread. A
     * ".gif" suffix is matched case-sensitively and shows the gif view; other files go to the
     * image or video branch depending on CheckImageorVideo.
     */
    private void SetCollagImage(final String filepath, final RoundedImageView rmedia_icon, final ImageView gif_imageView, final ImageView play_btn, final String from, final ImageView crop_img) {

        if (filepath.endsWith(".gif")) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    play_btn.setVisibility(View.GONE);
                    rmedia_icon.setVisibility(View.GONE);
                    gif_imageView.setVisibility(View.VISIBLE);
                    crop_img.setVisibility(View.GONE);
                    Glide.with(Upload_Mint.this)
                            .load("file://" + filepath)
                            .placeholder(R.drawable.gallery_placeholder)
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                            .into(gif_imageView);
                }
            });

        } else if (ComanMethods.CheckImageorVideo(filepath)) {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    gif_imageView.setVisibility(View.GONE);
                    rmedia_icon.setVisibility(View.VISIBLE);
                    play_btn.setVisibility(View.GONE);
                    crop_img.setVisibility(View.VISIBLE);
                    if (from.equalsIgnoreCase("gallery")) {
                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    } else {

                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    }

                }
            });


        } else if (!ComanMethods.CheckImageorVideo(filepath)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    play_btn.setVisibility(View.VISIBLE);
                    crop_img.setVisibility(View.GONE);

                    if (from.equalsIgnoreCase("gallery")) {
                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    } else {

                        Glide.with(Upload_Mint.this)
                                .load("file://" + filepath)
                                .dontAnimate()
                                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                                .into(rmedia_icon);
                    }

                }
            });

        }


        // The list size is checked at click time: one item opens the single viewer, and more items
        // open the collage list. Each call replaces the listeners set earlier on these views.
        rmedia_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommanFun.upload_media_lists.size() == 1) {

                    Intent singleintent = new Intent(Upload_Mint.this, SingleImageVideo.class);
                    if (ComanMethods.CheckImageorVideo(filepath)) {
                        singleintent.putExtra("type", "image");

                    } else if (!ComanMethods.CheckImageorVideo(filepath)) {

                        singleintent.putExtra("type", "video");
                    }
                    singleintent.putExtra("path", filepath);
                    singleintent.putExtra("from", "local");
                    singleintent.putExtra("videourl", "");
                    startActivity(singleintent);

                } else {

                    Intent intent = new Intent(Upload_Mint.this, CollageMediaList.class);
                    intent.putExtra("from", "local");
                    intent.putExtra("mintid", "");
                    startActivity(intent);
                }
            }
        });

        gif_imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (CommanFun.upload_media_lists.size() == 1) {
                    Intent singleintent = new Intent(Upload_Mint.this, SingleImageVideo.class);
                    singleintent.putExtra("type", "gif");
                    singleintent.putExtra("path", filepath);
                    singleintent.putExtra("from", "local");
                    singleintent.putExtra("videourl", "");
                    startActivity(singleintent);

                } else {

                    Intent intent = new Intent(Upload_Mint.this, CollageMediaList.class);
                    intent.putExtra("from", "local");
                    intent.putExtra("mintid", "");
                    startActivity(intent);
                }
            }
        });


    }

    private void goforCrop(int pos) {
        crop_select_pos = pos;
        Intent intent = new Intent(Upload_Mint.this, MediaCrop.class);
        intent.putExtra("from", "mint");
        intent.putExtra("filepath", "file://" + CommanFun.upload_media_lists.get(pos).getFilepath());
        startActivity(intent);

    }


    /**
     * 1 is camera, 2 is photo, 3 is video, 4 is YouTube and 5 is none. Other values leave the
     * icons unchanged, but the text colours are still updated.
     */
    public void ImageSelection(int pos) {
        try {

            switch (pos) {

                case 1: // Camera
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_selected);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 2: // Photo
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_selected);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 3: // video
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_selected);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
                case 4: // youtube
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_selected);
                    break;
                case 5:   // none selected
                    post_icon_camera_new.setImageResource(R.drawable.camera_icon_deselect);
                    post_icon_photo.setImageResource(R.drawable.photo_icon_deselect);
                    post_icon_video.setImageResource(R.drawable.video_icon_deselect);
                    post_icon_youtube.setImageResource(R.drawable.youtube_icon_deselect);
                    break;
            }
            // Text Color show
            setTextSelector(pos);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Locks the source pickers and every trash icon while an upload is in progress.
     */
    private void disableClicks() {
        post_mint_camera_linear.setEnabled(false);
        post_photo_linear.setEnabled(false);
        post_youtube_linear.setEnabled(false);
        img_trash.setEnabled(false);
        collag_two_one_trash.setEnabled(false);
        collag_two_two_trash.setEnabled(false);
        collag_three_one_trash.setEnabled(false);
        collag_three_two_trash.setEnabled(false);
        collag_three_three_trash.setEnabled(false);
        collag_four_one_trash.setEnabled(false);
        collag_four_two_trash.setEnabled(false);
        collag_four_three_trash.setEnabled(false);
        collag_four_four_trash.setEnabled(false);
        collag_five_one_trash.setEnabled(false);
        collag_five_two_trash.setEnabled(false);
        collag_five_three_trash.setEnabled(false);
        collag_five_four_trash.setEnabled(false);
        collag_five_five_trash.setEnabled(false);

    }

    /**
     * The selected label uses "#1c7aa2" and the others turn black; the position codes match
     * ImageSelection.
     */
    public void setTextSelector(int pos) {

        try {

            switch (pos) {

                case 1: // Camera
                    post_camera_text.setTextColor(Color.parseColor("#1c7aa2"));
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 2: // Photo
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.parseColor("#1c7aa2"));
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 3: // video
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.parseColor("#1c7aa2"));
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
                case 4: // youtube
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.parseColor("#1c7aa2"));
                    break;
                case 5:
                    post_camera_text.setTextColor(Color.BLACK);
                    post_photo.setTextColor(Color.BLACK);
                    post_video_text.setTextColor(Color.BLACK);
                    post_youtube_text.setTextColor(Color.BLACK);
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void getnewmintslist() {
        try {

            Cursor cursor = mMintShowDB.getDiscovershowrooms("ADDMINT");
            // The local table is used only when it holds at least 9 rows; fewer rows, or any
            // exception such as a null cursor, falls back to the API.
            if (cursor.getCount() >= 9) {
                cursor.moveToFirst();
                getMintTypeFromLocalDB(cursor);
            } else {
                getMintTypeByAPI();
            }
        } catch (Exception e) {
            getMintTypeByAPI();
            e.printStackTrace();
        }
    }

    /**
     * The cursor must already be on its first row and hold at least one row, because the do-while
     * reads before it checks. Columns 1, 2 and 21 are read as id, name and image URL.
     */
    private void getMintTypeFromLocalDB(Cursor cursor) {
        // Clearing first keeps repeated loads from duplicating entries.
        listMintType.clear();
        do {
            String ShowRoomID = cursor.getString(1);
            String ShowRoomName = cursor.getString(2);
            String imageURL = cursor.getString(21);
            listMintType.add(new MintTypeBean(ShowRoomID, ShowRoomName, false, imageURL));
        } while (cursor.moveToNext());
        // The first type is selected by default and its id and name are saved as the current
        // category.
        listMintType.get(0).setItemSelected(true);
        SharedPreferencesData.setCategoryId1(Upload_Mint.this, listMintType.get(0).getId());
        SharedPreferencesData.setCategory(Upload_Mint.this, listMintType.get(0).getName());
        mintTypesAdapter.notifyDataSetChanged();

    }

    private void getMintTypeByAPI() {
        String url = "https://api.app.example/auth/mint-type-v2?service_type=microservice";
        requestHandler.getRequestWithHeader(url, "getMintTypeByAPI", Upload_Mint.this, responseHandler, 0);
    }

    private void getMintThemeApi() {
        String url = "https://api.app.example/auth/mint-theme";
        requestHandler.getRequestWithHeader(url, "MintTheme", Upload_Mint.this, responseHandler, 0);
    }

    private void callApiFORCheckShowRoom(String text) {
        progress_lays.setVisibility(View.VISIBLE);
        HashMap<String, String> map = new HashMap<>();
        // A missing user id is sent as an empty string.
        map.put("user_id", prefs.getString("user_id", ""));
        map.put("achievement_text", text);
        map.put("is_pinned_mint",is_pinned_mint);
        // "from_live" is "no" only when API_TYPE is "QA" in any letter case; every other value
        // sends "yes".
        if (HttpUrls.API_TYPE.equalsIgnoreCase("QA")) {
            map.put("from_live", "no");
        } else {
            map.put("from_live", "yes");
        }
        String url = "https://api.app.example/auth/check-tags?service_type=mint";
        requestHandler.postRequestWithHeader(url, map, "ApiFORCheckShowRoom", Upload_Mint.this, responseHandler, 0);

    }

    private void getfileHashKey(final Activity activity, final boolean is_multi) {
        // Clicks are disabled before the network check, so they are off even when the offline
        // branch runs.
        disableClicks();
        if (ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
            upload_post_mint_layout.setEnabled(false);
            progress_lays.setVisibility(View.VISIBLE);
            String Haskurl = "";
            if(is_multi){
                // The count sent equals the number of selected media items, so the server returns
                // that many keys. For example, three items send "?count=3".
                Haskurl = "https://api.app.example/hashkey"+"?count="+CommanFun.upload_media_lists.size();
            }else {
                  Haskurl = "https://api.app.example/hashkey";
            }
            StringRequest stringRequest = new StringRequest(Haskurl,
                    response -> {
                        try {
                            JSONObject object = new JSONObject(response);
                            if (object.has("success")) {
                                if (object.getString("success").equalsIgnoreCase("true")) {
                                    if (CommanFun.upload_media_lists.size() > 0) {
                                        if(is_multi){
                                            // In multi mode "value" is a JSON array with one key
                                            // per requested item; in single mode it is a plain
                                            // string stored in FileHashkey.
                                            JSONArray objectarray = object.getJSONArray("value");
                                            for (int i=0; i<objectarray.length(); i++){
                                                keylist.add(objectarray.get(i).toString());
                                            }
                                            getPost_Achievement(CommanFun.upload_media_lists.get(0).getCropped_filepath(), false, CommanFun.upload_media_lists);
                                        }else{
                                            FileHashkey = object.getString("value");
                                            getPost_Achievement(CommanFun.upload_media_lists.get(0).getCropped_filepath(), false, CommanFun.upload_media_lists);
                                        }


                                    }
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }, error -> {
                // retry on any request error
                getfileHashKey(Upload_Mint.this, is_multi);
            });

            Volley.newRequestQueue(activity).add(stringRequest);
        } else {
            progress_lays.setVisibility(View.GONE);
            upload_post_mint_layout.setEnabled(true);
            CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
        }
    }

    private void finalPostMint() {

        // Branch order sets the priority: livestream first, then attached media, then a YouTube
        // id, and plain text only when none of these apply.
        if (pageflag.equalsIgnoreCase("livestream")) {
            Log.e("post", ">>>>>1");
            Livestreampostdatas();
        } else {

            if (CommanFun.upload_media_lists.size() > 0) {
                Log.e("post", ">>>>>2");
                try {
                // One item asks for a single key; more than one asks for a list of keys.
                if (CommanFun.upload_media_lists.size() == 1) {
                    getfileHashKey(Upload_Mint.this, false);
                } else if(CommanFun.upload_media_lists.size() > 1){
                    getfileHashKey(Upload_Mint.this, true);
                }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (Youid != null && Youid.length() != 0) {
                Log.e("post", ">>>>>3");
                contentType = "YouTube";
                mediaType = "youtube";
                YouTubeMint();
            } else {
                Log.e("post", ">>>>>4");
                mediaType = "text";
                contentType = "Text";
                postMint();
            }
        }
        // These flags are reset as soon as the request is dispatched, before any upload or post
        // has finished.
        SharedPreferencesData.setIsAlReadyPostedMint(Upload_Mint.this, "no");
        SharedPreferencesData.setIsAlReadyPostedMintCopy(Upload_Mint.this, "no");
    }

    /**
     * Marks words starting with '@', '#' or '*' in orange and leaves other words plain; every
     * word, including the last, is followed by one space. For example, "hi #tag" becomes "hi <font
     * color='#e16a2c'>#tag</font> ". A null input throws, and an empty input returns "".
     */
    public static String getcolorfulldata(String data) {

        StringBuffer finalstring = new StringBuffer();
        String word[];
        if (data.contains(" ") && data.length() > 0) {

            // Splitting on a single space keeps empty tokens between repeated spaces, and each
            // empty token adds an extra space. Trailing empty tokens are dropped by String.split,
            // so "a " gives "a ".
            word = data.split(" ");

            for (int i = 0; i < word.length; i++) {

                String wordd = word[i];

                if (wordd.length() > 0) {

                    if (word[i].charAt(0) == '@' || word[i].charAt(0) == '#' || word[i].charAt(0) == '*') {

                        finalstring.append("<font color='#e16a2c'>" + word[i] + "</font>");
                    } else {

                        finalstring.append(wordd);
                    }
                } else {
                    finalstring.append(" ");
                }
                finalstring.append(" ");
            }

        } else if (data.length() > 0) {

            if (data.charAt(0) == '@' || data.charAt(0) == '#' || data.charAt(0) == '*') {

                finalstring.append("<font color='#e16a2c'>" + data + " </font>");
            } else {
                finalstring.append(data + " ");
            }
        }

        return finalstring.toString();
    }

    public void setReTainedData(final String text) {

        try {

            // An empty text leaves the field unchanged; a null text throws here and is caught
            // below.
            if (text.length() > 0) {

                // Every "˙" is removed, and the text is split on runs of whitespace, so no word is
                // empty. For example, "*win @bob" becomes "<b><font
                // color='#e16a2c'>*win</font></b> <b><font color='#000000'>@bob</font></b> ".
                String word[] = text.toString().trim().replaceAll("˙", "").split("\\s+");
                String finalstring = "";

                for (int i = 0; i < word.length; i++) {

                    if (word[i].length() > 0) {
                        if (word[i].charAt(0) == '*') {
                            finalstring += "<b><font color='#e16a2c'>" + word[i] + "</font></b>".trim() + " ";
                        } else if (word[i].charAt(0) == '@') {
                            finalstring += "<b><font color='#000000'>" + word[i] + "</font></b>".trim() + " ";
                        } else if (word[i].charAt(0) == '#') {
                            finalstring += "<b><font color='#000000'>" + word[i] + "</font></b>".trim() + " ";
                        } else {
                            finalstring += word[i] + " ";
                        }
                    }
                }


                showRooms.setText(Html.fromHtml("" + finalstring));
                // Moves the cursor to the end so typing continues after the restored text.
                showRooms.setSelection(showRooms.getText().length());

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void showKeyboard(View view) {

        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The YouTube id is passed to NextFrag under "VIDEO_ID". The theme is reset to white with
     * nothing selected before the fragment is shown.
     */
    private void Initilize() {

        Resources resource = getResources();
        Bundle bundle = new Bundle();
        bundle.putString("VIDEO_ID", Youid);
        Fragment fragment = NextFrag.newInstance(resource, Upload_Mint.this);
        fragment.setArguments(bundle);
        colorThemeSelected = false;
        setMintTheme(false, whiteColor, false, 2);
        if (fragment != null) {
            // Adding to the back stack means Back removes this fragment before it closes the
            // activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.youtube_fragment2, fragment)
                    .addToBackStack("cat")
                    .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                    .commit();
        }

    }


}
