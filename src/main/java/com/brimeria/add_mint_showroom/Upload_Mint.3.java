package com.brimeria.add_mint_showroom;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.LocationListener;
import android.os.Handler;
import android.os.StrictMode;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.maps.model.LatLng;
import com.makeramen.roundedimageview.RoundedImageView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.upload_media_list;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.dialogs.AddMintFeatureCheckDialog;
import com.brimeria.dialogs.AddThreeCharDialog;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.mints.FullScreenVideo;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.ErrorDialogPopUp;
import com.brimeria.utils.GPSTracker;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;

/**
 * Screen for composing and posting a mint from a captured photo, a recorded video, a video id or a
 * finished livestream. It listens for location updates and receives web API responses through
 * MintShowResponseHandler.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {
    RoundedImageView photo_view;
    FrameLayout youtube_fragment2;
    /**
     * Static, so the count of captured items carries over between instances of this screen for the
     * life of the process.
     */
    public static int captured_count = 0;
    private TextView post_category_text;
    public static LatLng locationInfo;
    public ArrayList<String> parts1 = new ArrayList<String>();
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    ConnectionDetector cd;
    CochingTipUpdateValue cochingTipObj;
    ImageView img_crop, img_trash;
    String pageflag = "";
    boolean flagCancelDialog = false;
    private LinearLayout option_linear;
    private CancelDialogAddMint mCancelDialogAddMint;
    LinearLayout progress_layout_center;
    RelativeLayout single_rela;
    ImageView play_btn;
    private RelativeLayout foto_video_lay;
    private ScrollView parent_scroll_view;
    private TextView upload_post_mint_layout;
    MintTypesAdapter mintTypesAdapter;
    ArrayList<MintTypeBean> listMintType;
    private GridView minttype_grid;
    public static TextView location_list_textView;
    private RelativeLayout themeLinear;

    Intent intents;
    private String cat_id = "";
    private String Youid = "";
    private RelativeLayout post_root_layout;
    private RelativeLayout relativeTagShowroom;
    private RelativeLayout online_status_rela;
    private ImageView rightArrow;
    private ImageView leftArrow;
    private LinearLayout youtub_layout2;
    private MultiAutoCompleteTextView showRooms;
    ArrayList<ShowRoomBean> showroomGridSelection;
    String livestreamShowTag;
    String room_id, isprivatelive, stream_id;
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<>();
    RelativeLayout to_most_root_layout;
    TextView textGotit;
    LinearLayout collage_linear_two;
    LinearLayout collage_linear_three;
    LinearLayout collage_linear_four;
    LinearLayout collage_linear_five;

    boolean is_livestreamLoading = false;

    private AddThreeCharDialog addThreeCharDialog;

    MixPanelEvents event;

    // Drops typed input that is one of the blocked characters
    private InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning an empty string discards the inserted text, while returning null keeps it
            // as typed.
            if (source != null && blockCharacterSet.contains("" + source)) {
                return "";
            }
            return null;
        }
    };

    private void OnCreate() {
        listMintType = new ArrayList<>();

        to_most_root_layout.setVisibility(View.GONE);
        // Once the user has posted a mint before, the top layout is shown and the showroom field's
        // background is removed.
        if (SharedPreferencesData.getIsAlReadyPostedMint(this).equalsIgnoreCase("yes")) {
            to_most_root_layout.setVisibility(View.VISIBLE);
            showRooms.setBackground(null);
        }

        /*MixPanel*/
        event.ViewScreen("PostMint", "");

        addMintFeatrueCheckDailog = new AddMintFeatureCheckDialog(this);
        mCancelDialogAddMint = new CancelDialogAddMint(this);

        addThreeCharDialog = new AddThreeCharDialog(this);

        GPSTracker gpsTracker = new GPSTracker(this);
        // The position is read once here and kept in a static field, so it is not refreshed for
        // the rest of this screen's life.
        locationInfo = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());


        //for addmint coachtip
        RelativeLayout relCochtipMain = (RelativeLayout) findViewById(R.id.relCochtipMain);
        relCochtipMain.setVisibility(View.GONE);
        // The showroom coach tip shows only while its preference is "yes". Tapping "got it" sets
        // it to "no", so the tip does not show again.
        if (SharedPreferencesData.getTagAShowroomAddMintCoachtip(this).equalsIgnoreCase("yes")) {
            relCochtipMain.setVisibility(View.VISIBLE);
            showRooms.setBackground(null);
            textGotit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    relCochtipMain.setVisibility(View.GONE);
                    cochingTipObj.updateFlag(11);
                    SharedPreferencesData.setTagAShowroomAddMintCoachtip(Upload_Mint.this, "no");
                    // The text is read before the space is appended, so the showroom picker gets
                    // the text without that space.
                    String showTxt = showRooms.getText().toString();
                    try {
                        int showTextPos = showTxt.length();
                        // A trailing space is added only when the text is non-empty and does not
                        // already end in one, so the next tag starts as a new word. For example,
                        // "hi" becomes "hi " and "hi " stays as it is.
                        if (showTextPos > 0) {
                            if (showTxt.charAt(showTextPos - 1) != ' ') {
                                showRooms.append(" ");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ComanMethods.gotoTagAShowroom(Upload_Mint.this, showTxt, "post", 1);
                }
            });
        }


        // Suggestions start after the first typed character.
        showRooms.setThreshold(1);

        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        cd = new ConnectionDetector(getApplicationContext());
        upload_post_mint_layout.setEnabled(true);
        location_list_textView.setEnabled(false);
        themeLinear.setVisibility(View.GONE);
        youtube_fragment2.setVisibility(View.GONE);
        leftArrow.setVisibility(View.GONE);
        rightArrow.setVisibility(View.GONE);


        cat_id = SharedPreferencesData.getCategoryId1(this);
        String str = showRooms.getText().toString();
        String[] parts;
        parts = str.toString().split("\\s+");

        // Each word in parts1 that appears as a whole word in the field is wrapped in orange font
        // markup, and the field is re-rendered as HTML. Because replace swaps every occurrence, a
        // match inside a longer word is coloured too. Any exception is ignored.
        for (int i = 0; i < parts1.size(); i++) {
            for (int j = 0; j < parts.length; j++) {

                try {
                    if (parts[j].equals(parts1.get(i))) {
                        str = str.replace(parts1.get(i), " <font color='#e16a2c'>" + parts1.get(i) + "</font> ");
                        showRooms.setText(Html.fromHtml(str));
                    } else if (parts[j].equals(parts1.get(i)))
                        parts1.remove(i);
                } catch (Exception e) {

                }
            }
        }


        post_category_text.setText(SharedPreferencesData.getCategory(this));
        location_list_textView.setText(SharedPreferencesData.getlocation(this));
        // The scroll view takes focus ahead of its children, so an input field does not grab focus
        // and open the keyboard when the screen opens.
        parent_scroll_view.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        parent_scroll_view.setFocusable(true);
        parent_scroll_view.setFocusableInTouchMode(true);
        parent_scroll_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    AppCommon.hide_keyboard(Upload_Mint.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false lets the scroll view go on handling the touch after the keyboard
                // is hidden.
                return false;
            }
        });
        AppCommon.hide_keyboard(Upload_Mint.this);
        showroomGridSelection = new ArrayList<>();

        // A non-empty saved draft text brings back the chosen showrooms, the text and the category
        // from the last visit.
        if (SharedPreferencesData.getWriteSomething(this).isEmpty()) {
        } else {

            showroomGridSelection = SharedPreferencesData.getSelectedShowroomList(this);
            setReTainedData(SharedPreferencesData.getWriteSomething(this));
            cat_id = SharedPreferencesData.getCategoryId1(this);
        }


        post_category_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getMintTypesInList();
            }
        });


        intents = getIntent();



        // A VIDEO_ID extra takes precedence, and pageflag is then ignored. An empty id leaves the
        // video layouts hidden.
        if (intents.getStringExtra("VIDEO_ID") != null) {
            atMentionsArrayList = ComanMethods.atMentionsArrayList;//to show atmentions people
            ClearArrays();


            flagCancelDialog = true;
            Youid = intents.getExtras().getString("VIDEO_ID");
            cat_id = SharedPreferencesData.getCategoryId1(this).trim();
            if (!Youid.isEmpty()) {
                post_root_layout.setVisibility(View.VISIBLE);
                foto_video_lay.setVisibility(View.VISIBLE);
                youtube_fragment2.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.VISIBLE);
                ImageSelection(4);
                Initilize();
            }




        } else
            if (getIntent().hasExtra("pageflag")) {
            pageflag = getIntent().getExtras().getString("pageflag");
            if (pageflag.equalsIgnoreCase("camera")) {
                option_linear.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.GONE);
                String path = getIntent().getStringExtra("gallery_image_path");
                path = ComanMethods.CheckImageSizeandReduce(Upload_Mint.this, path);
                captured_count++;
                // The resized image path is used as both paths of the entry. It is added to the
                // shared static media list that the collage is built from.
                CommanFun.upload_media_lists.add(new upload_media_list(path, path, "image", "capture"));
                CreateCollagView();
            } else if (pageflag.equalsIgnoreCase("Video")) {
                option_linear.setVisibility(View.VISIBLE);
                youtub_layout2.setVisibility(View.GONE);
                String path = intents.getStringExtra("VideoPath");
                long size = CommanFun.getFileSize(path);
                // A video is added only when its reported size is at most 1500. Above that an
                // error is shown, but the collage is rebuilt either way.
                if (size <= 1500) {
                    captured_count++;
                    CommanFun.upload_media_lists.add(new upload_media_list(path, path, "video", "capture"));
                } else
                    new ErrorDialogPopUp(this).ErrorDialog("Please select Video less than 1.5 gb!!");
                CreateCollagView();
            } else if(pageflag.equalsIgnoreCase("livestream")){
                room_id = getIntent().getStringExtra("roomid");

                stream_id = getIntent().getStringExtra("streamid");
                String mint_text = getIntent().getStringExtra("mint_text");
                isprivatelive = getIntent().getStringExtra("isprivate");
                // For a private livestream, showroom tagging is hidden and the typing filter is
                // applied. The last word of the text that starts with '*' is kept as the show tag.
                // Empty words produced by repeated spaces are skipped before charAt(0) is read.
                if(isprivatelive.equalsIgnoreCase("yes")){
                    relativeTagShowroom.setVisibility(View.GONE);
                    showRooms.setFilters(new InputFilter[]{filter});
                    String[] words = mint_text.split(" ");
                    for(int i = 0; i < words.length; i++){
                        if(!words[i].isEmpty()) {
                            if (words[i].charAt(0) == '*') {
                                livestreamShowTag = words[i];
                            }
                        }
                    }
                } else {
                    relativeTagShowroom.setVisibility(View.VISIBLE);
                }
                option_linear.setVisibility(View.GONE);
                foto_video_lay.setVisibility(View.VISIBLE);
                // This already runs on the UI thread, so runOnUiThread runs the block at once
                // rather than queuing it.
                this.runOnUiThread(new Runnable() {
                    public void run() {
                        img_trash.setVisibility(View.GONE);
                        img_crop.setVisibility(View.GONE);
                        single_rela.setVisibility(View.VISIBLE);
                        collage_linear_two.setVisibility(View.GONE);
                        collage_linear_three.setVisibility(View.GONE);
                        collage_linear_four.setVisibility(View.GONE);
                        collage_linear_five.setVisibility(View.GONE);
                        play_btn.setVisibility(View.VISIBLE);


                        // The height is set in pixels before the thumbnail loads, so the preview
                        // opens at a fixed height.
                        photo_view.getLayoutParams().height = 700;
                        loadstreamimage();

                    }
                });



            }
        }
        mintTypesAdapter = new MintTypesAdapter(this, listMintType);
        minttype_grid.setAdapter(mintTypesAdapter);
        getnewmintslist();



            // The theme list is not requested for a livestream post.
            if (!pageflag.equalsIgnoreCase("livestream")) {
                getMintThemeApi();
        }



    }

    /**
     * Loads the livestream thumbnail, for example stream_id "42" gives ".../video/42.jpg". The
     * spinner stays visible and is_livestreamLoading stays true until a load succeeds.
     */
    private void loadstreamimage(){
        is_livestreamLoading = true;
        progress_layout_center.setVisibility(View.VISIBLE);
        String thumb = "https://media-images.example/video/"+stream_id+".jpg";

        try {
            Glide.with(Upload_Mint.this)
                    .load(thumb)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            Log.e("image_load", "again_calling");
                            // Every failure schedules the same load again after 1000 ms, and this
                            // repeats until one succeeds. The offline banner is shown only while
                            // the device has no network.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loadstreamimage();
                                }
                            },1000);

                            if(!ComanMethods.isNetworkOnline1(Upload_Mint.this)){
                                online_status_rela.setVisibility(View.VISIBLE);
                            }
                            // Returning false leaves Glide to finish its own failure handling on
                            // the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            is_livestreamLoading = false;
                            progress_layout_center.setVisibility(View.GONE);
                            online_status_rela.setVisibility(View.GONE);

                            Log.e("image_load", "success");
                            // Returning false lets Glide place the drawable into photo_view.
                            return false;
                        }
                    })
                    .into(photo_view);
        } catch (IllegalStateException e){
            e.printStackTrace();
            Log.e("image_load_Exception", "again_calling");
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadstreamimage();
                }
            },1000);
        }


        // The play button and the photo open the same full-screen player, using the stream's mp4
        // URL built from stream_id and the thumbnail as its image. Each retry sets these listeners
        // again, which replaces the earlier ones rather than adding more.
        play_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upload_Mint.this, FullScreenVideo.class);
                intent.putExtra("from", "postmint");
                intent.putExtra("islive", false);



                intent.putExtra("mintid", "");
                intent.putExtra("width", "");
                intent.putExtra("height", "");
                intent.putExtra("videourl", "http://media-videos.example/original/streams/"+stream_id+".mp4");

                intent.putExtra("img", thumb);
                intent.putExtra("img_large", thumb);

                startActivity(intent);
            }
        });
        photo_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Upload_Mint.this, FullScreenVideo.class);
                intent.putExtra("from", "postmint");
                intent.putExtra("islive", false);



                intent.putExtra("mintid", "");
                intent.putExtra("width", "");
                intent.putExtra("height", "");
                intent.putExtra("videourl", "http://media-videos.example/original/streams/"+stream_id+".mp4");

                intent.putExtra("img", thumb);
                intent.putExtra("img_large", thumb);

                startActivity(intent);
            }
        });

    }

}
