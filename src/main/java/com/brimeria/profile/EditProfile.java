/*
 * Lets the user edit first name, last name, website, location and achievement text, change the
 * profile photo, and post the changes to the profile endpoint. onCreate fills the form from the
 * launching intent and copies those values into SharedPreferencesData. It then attaches text
 * watchers that set one edited flag per field. The save click checks those flags and validates
 * lengths and the URL. It then either uploads a chosen photo through Amazon_S3_Upload or calls
 * updatepprofileDetail with an empty image name. A new photo arrives from the camera result in
 * onActivityResult or from the Gallery activity, which onResume reads through static CommanFun
 * fields; the server reply is handled in response, which stores new user values and closes the
 * screen on success.
 */
package com.brimeria.profile;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.multi_media_picker.crop.CropConfirmDialog;
import com.brimeria.profile_tab.LogedInUserProfileDetail;
import com.brimeria.profile_tab.OtherUserProfileDetail;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.video_image_uploading.Amazon_S3_Upload;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements MintShowResponseHandler so the request handler can deliver the server reply for the
 * profile update to response.
 */
public class EditProfile extends AppCompatActivity implements MintShowResponseHandler {
    TextView name_textview;
    TextView last_name_txt;
    TextView email_textview;
    TextView location_textview;
    TextView level_textview;
    TextView name_textview_answer;
    private TextView last_textview_answer;
    EditText email_textview_answer;
    TextView location_textview_answer;
    TextView level_textview_answer;
    TextView ach_textview;
    TextView long_textview;
    EditText photo_textview;
    TextView edit_profile_text;
    RoundedImageView photo_imageview;
    TextView save_button;

    DisplayImageOptions options1;

    ImageView back_btn;

    SharedPreferences prefs;

    String achieving_text, website, first_name, last_name, level, location,
            user_thumb_image;

    String fullname;

    /**
     * The request code of the camera capture, handled in onActivityResult.
     */
    private final int PICK_FROM_CAMERA = 1;
    /**
     * File the camera app is told to write into. It is set by cameraIntent and read back in
     * onActivityResult, where a non-null value also lets a result with no intent data still reach
     * the switch.
     */
    File image;

    private Bitmap Imagebitmap;

    Intent in;

    Button cancelButton;

    String editedAch, editedWebsite, editedLocation;
    private String lastname;

    /**
     * Path of the photo to upload on save. A gallery pick stores the picked path as it is; a
     * camera shot stores the path returned by ComanMethods.StoreAndGetFilepath.
     */
    private String localImage;
    private Dialog dialog;

    TableRow   tabRowGallery, tabCamera;

    /**
     * Display size in pixels, read once in onCreate, used by gotoDilaog as the picker window's
     * width and height.
     */
    private int dialogwidth,dialogheight;

    MarshMallowPermission marshMallowPermission;

    /**
     * Set by the text watchers and by imageSelected. Save shows "Nothing to save" while all six
     * are false, and response uses nameEdited to decide whether to store the new first name.
     */
    boolean imageSelected = false,
            websiteEdited = false,
            locationEdited = false,
            achievementEdited = false,
            nameEdited = false,
            lastnameEdited=false;

    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    MarshMallowPermission permissions;

    private final String TAG="Edit_Profile";

    /**
     * Intent extra key whose value decides how onCreate fills the form; only the value "Profile",
     * in any letter case, loads the passed fields.
     */
    public static String COMING_FROM = "Curent_Status";

    MixPanelEvents event;

    public LinearLayout progressLayout;

    /**
     * Guards the photo click so taps within two seconds of each other start the permission check
     * or picker dialog only once.
     */
    boolean isdialogopen=false;


    /**
     * Fallback used by the code 2 branch of onRequestPermissionsResult when that request was
     * refused. It asks for READ_MEDIA_IMAGES and, if granted, moves on to the READ_MEDIA_VIDEO
     * request; a refusal shows the denied-permission message.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
            {
                if (isGranted)
                {
                    videoStorageCall();
                }
                else
                {
                    new DeniedPermisionDialog(EditProfile.this).displayMsg("External Storage");
                }
            });

    /**
     * Second step of that chain: once READ_MEDIA_VIDEO is granted the picker dialog opens,
     * otherwise the same denied message is shown.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_video_storage =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted ->
            {
                if (isGranted)
                {
                    gotoDilaog();
                }
                else
                {
                    new DeniedPermisionDialog(EditProfile.this).displayMsg("External Storage");
                }
            });

    private void videoStorageCall()
    {
        request_permissions_launcher_video_storage.launch(Manifest.permission.READ_MEDIA_VIDEO);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState,
                                    @NonNull PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onRestoreInstanceState(@Nullable Bundle savedInstanceState,
                                       @Nullable PersistableBundle persistentState) {
        super.onRestoreInstanceState(savedInstanceState, persistentState);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_profile);
        ComanMethods.statusBarUpdate(getWindow(), this);
        permissions = new MarshMallowPermission(this);
        in = getIntent();

        prefs = PreferenceManager.getDefaultSharedPreferences(EditProfile.this);
        marshMallowPermission = new MarshMallowPermission(this);

        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Color.parseColor("#b1b1b1"), 5))
                .build();
        // The display size is read only here, so the dialog keeps the size measured when the
        // screen was created.
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);

        dialogwidth = wm.getDefaultDisplay().getWidth();
        dialogheight = wm.getDefaultDisplay().getHeight();
        event = new MixPanelEvents(EditProfile.this);
        event.ViewScreen("Profile", "Profile Edit");
        back_btn = (ImageView) findViewById(R.id.cross_btn);

        name_textview = (TextView) findViewById(R.id.name_textview);
        last_name_txt = (TextView) findViewById(R.id.last_name_txt);
        email_textview = (TextView) findViewById(R.id.email_textview);
        location_textview = (TextView) findViewById(R.id.location_textview);
        level_textview = (TextView) findViewById(R.id.level_textview);
        name_textview_answer = (TextView) findViewById(R.id.name_textview_answer);
        last_textview_answer=(TextView) findViewById(R.id.edt_last_name);
        email_textview_answer = (EditText) findViewById(R.id.email_textview_answer);
        location_textview_answer = (TextView) findViewById(R.id.location_textview_answer);
        level_textview_answer = (TextView) findViewById(R.id.level_textview_answer);
        ach_textview = (TextView) findViewById(R.id.ach_textview);
        long_textview = (TextView) findViewById(R.id.long_textview);
        photo_textview = (EditText) findViewById(R.id.photo_textview);
        photo_imageview = (RoundedImageView) findViewById(R.id.photo_imageview);
        save_button = (TextView) findViewById(R.id.save_button);
        // Save starts enabled. It is disabled while an upload or request runs and enabled again at
        // the top of response.
        save_button.setEnabled(true);
        progressLayout = findViewById(R.id.layoutProgress);
        progressLayout.setVisibility(View.GONE);

        edit_profile_text = (TextView) findViewById(R.id.edit_profile_text);

        // Set the fonts for all textview in editprofile.class
        name_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        last_name_txt.setTypeface(AppCommon.getTypeface(EditProfile.this));
        email_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        location_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        level_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        name_textview_answer.setTypeface(AppCommon.getTypeface(EditProfile.this));
        last_textview_answer.setTypeface(AppCommon.getTypeface(EditProfile.this));
        email_textview_answer.setTypeface(AppCommon.getTypeface(EditProfile.this));
        location_textview_answer.setTypeface(AppCommon.getTypeface(EditProfile.this));
        level_textview_answer.setTypeface(AppCommon.getTypeface(EditProfile.this));
        ach_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        long_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        photo_textview.setTypeface(AppCommon.getTypeface(EditProfile.this));
        save_button.setTypeface(AppCommon.getTypeface(EditProfile.this));
        ComanMethods.setTypefaceHeader(EditProfile.this,edit_profile_text);
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;

        if(in!=null){
            // For any value other than "Profile" the form stays empty and nothing is copied into
            // SharedPreferencesData.
            if(in.getStringExtra(COMING_FROM).equalsIgnoreCase("Profile")){
                try
                {
                    // Every value is set before the text watchers below are attached, so filling
                    // the form does not mark any field as edited.
                    user_thumb_image=in.getStringExtra("user_thumb_image");
                    first_name=in.getStringExtra("first_name");
                    last_name=in.getStringExtra("last_name");
                    level=in.getStringExtra("level");
                    location=in.getStringExtra("location");
                    achieving_text=in.getStringExtra("achieving_text");
                    website=in.getStringExtra("website");
                    name_textview_answer.setText(first_name);
                    last_textview_answer.setText(last_name);
                    try
                    {
                        // A website of exactly one space is shown as an empty field, and any other
                        // value is shown as given. If website is null the inner catch absorbs the
                        // error and the remaining steps still run.
                        if(website.equals(" ")){
                            email_textview_answer.setText("");
                        }else{
                            email_textview_answer.setText(website);
                        }
                    }catch (Exception e1){
                        e1.printStackTrace();
                    }

                    location_textview_answer.setText(location);
                    level_textview_answer.setText(level);
                    String text_string = achieving_text;
                    String regex = "\\s+";
                    // Collapses each run of whitespace, newlines included, to one space: "Won
                    // the\n\ncup" becomes "Won the cup". If achieving_text is null, replaceAll
                    // throws and the outer catch skips the rest of the block, so the photo is not
                    // loaded and nothing is stored.
                    text_string = text_string.replaceAll(regex," ");
                    long_textview.setText(text_string);
                    loadImage(user_thumb_image);
                    // Keeps the original values. onActivityResult reloads the stored thumbnail
                    // when the camera returns nothing, so the photo shown is the one received
                    // here.
                    SharedPreferencesData.setEditProfileuserThumb(EditProfile.this,user_thumb_image);
                    SharedPreferencesData.setEditProfilePageFname(EditProfile.this,first_name);
                    SharedPreferencesData.setEditProfilePageLname(EditProfile.this,last_name);
                    SharedPreferencesData.setEditProfilePageLevel(EditProfile.this,level);
                    SharedPreferencesData.setEditProfilePageLocation(EditProfile.this,location);
                    SharedPreferencesData.setEditProfilePageAchivingText(EditProfile.this,achieving_text);
                    SharedPreferencesData.setEditProfilePageWebSite(EditProfile.this,website);
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        photo_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!isdialogopen){
                    isdialogopen=true;
                    // Stores the current unsaved text before the permission request or picker
                    // takes the user to another screen.
                    fullname=name_textview_answer.getText().toString();
                    lastname=last_textview_answer.getText().toString();
                    editedLocation=location_textview_answer.getText().toString();
                    editedWebsite=email_textview_answer.getText().toString();
                    editedAch=long_textview.getText().toString();
                    SharedPreferencesData.setEditProfilePageFname(EditProfile.this, fullname);
                    SharedPreferencesData.setEditProfilePageLname(EditProfile.this, lastname);
                    SharedPreferencesData.setEditProfilePageLocation(EditProfile.this,editedLocation);
                    SharedPreferencesData.setEditProfilePageAchivingText(EditProfile.this,editedAch);
                    SharedPreferencesData.setEditProfilePageWebSite(EditProfile.this,editedWebsite);

                    // Without storage permission no dialog opens here; it opens later from a
                    // permission callback once access is granted.
                    if (!marshMallowPermission.checkPermissionForExternalStorage())
                    {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    }
                    else
                    {
                        gotoDilaog();
                    }
                    // Clears the guard after 2000 ms whatever happened, so a dismissed dialog can
                    // be opened again after that delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isdialogopen=false;
                        }
                    },2000);
                }
            }
        });

        name_textview_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A change counts as an edit while the view has no tag. No tag is set in this
                // class, so any change after the watcher is attached leaves the flag true, even if
                // the user types back the original text.
                if (name_textview_answer.getTag() == null) {
                    nameEdited = true;
                } else {
                    nameEdited = false;
                }
                // Restores the "First Name" hint each time the field becomes empty.
                if (s.length() <= 0) {
                    name_textview_answer.setHint("First Name");
                }
            }
        });

        last_textview_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (last_textview_answer.getTag() == null) {
                    lastnameEdited = true;
                } else {
                    lastnameEdited = false;
                }
            }
        });

        email_textview_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Deleting the trailing space changes the text and runs this watcher again. A
                // pasted run of trailing spaces is therefore removed one per pass until the text
                // ends in another character.
                if (s.length() > 0) {
                    if (s.toString().endsWith(" ")) {
                        email_textview_answer.getText().delete(email_textview_answer.getText().length() - 1, email_textview_answer.getText().length());
                    }
                }
                if (email_textview_answer.getTag() == null) {
                    websiteEdited = true;
                } else {
                    websiteEdited = false;
                }
            }
        });

        location_textview_answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (location_textview_answer.getTag() == null) {
                    locationEdited = true;
                } else {
                    locationEdited = false;
                }
            }
        });

        long_textview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Clears the hint on touch; returning false lets the view still handle the touch
                // itself, such as focus and cursor placement.
                long_textview.setHint("");
                return false;
            }
        });
        long_textview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A space as the whole text is removed, so the field cannot start with a space;
                // later spaces are kept.
                if (s.length() == 1) {
                    if (s.charAt(s.length() - 1) == ' ') {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                if (long_textview.getTag() == null) {
                    achievementEdited = true;
                } else {
                    achievementEdited = false;
                }
                // Each delete re-enters this watcher, so text over 200 characters is cut from the
                // end one character per pass. Pasting up to 203 characters ends at 200.
                if (s.length() > 200) {
                    s.delete(s.length() - 1, s.length());
                }
            }
        });

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // Names are trimmed before the checks, so " A " counts as one character and fails
                // the two-character minimum.
                fullname = name_textview_answer.getText().toString().trim();
                lastname=last_textview_answer.getText().toString().trim();
                if (location_textview_answer.getText().toString().isEmpty()) {
                    editedLocation = "";
                } else {
                    editedLocation = location_textview_answer.getText().toString().trim();
                }
                if (email_textview_answer.getText().toString().isEmpty()) {
                    editedWebsite = "";
                } else {
                    editedWebsite = email_textview_answer.getText().toString().trim();
                }
                if (long_textview.getText().toString().isEmpty()) {
                    editedAch = "";
                } else {
                    editedAch = long_textview.getText().toString().trim();
                }
                // Checks run in this order and only the first failure shows a toast: nothing
                // edited, first name under 2, last name under 2, first name over 20, last name
                // over 20, invalid URL, achievement of 1 to 14 characters. First name "Al" with
                // last name "B" reports the last-name minimum. An empty URL or empty achievement
                // passes.
                if (!nameEdited && !websiteEdited && !locationEdited && !achievementEdited && !imageSelected && !lastnameEdited) {
                    showToast("Nothing to save");
                }
                else if(fullname.length()<2)
                {
                    showToast("First name should contain a minimum of 2 characters");
                }
                else if(lastname.isEmpty() || lastname.length() < 2)
                {
                    showToast("Last name should contain a minimum of 2 characters");
                }
                else if(fullname.length()>20)
                {
                    showToast("First name should contain a maximum of 20 characters");
                }
                else if(lastname.length()>20)
                {
                    showToast("Last name should contain a maximum of 20 characters");
                }
                else if(!isValid(email_textview_answer.getText().toString()))
                {
                    showToast("Url is not valid");
                }
                else if(editedAch.length() > 0 && editedAch.length() < 15)
                {
                    showToast("Achievement should contain a minimum of 15 characters");
                }

                else if (imageSelected)
                {
                    File file = null;
                    try
                    {
                        file = new File(localImage);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Save is disabled and progress shown before the upload starts, so a second
                    // tap cannot start another upload.
                    save_button.setEnabled(false);
                    progressLayout.setVisibility(View.VISIBLE);
                    new Amazon_S3_Upload(EditProfile.this,TAG,null,progressLayout,null).getfileHashKey(file);
                }
                else
                {
                    updatepprofileDetail("");
                }
                // Set after every branch above, including those that only show a message.
                LogedInUserProfileDetail.isEditedProfile = true;
                OtherUserProfileDetail.isEditedProfile = true;
            }
        });
    }

    /**
     * Loads with both memory and disk caching off, so each load goes to the source. On failure the
     * listener calls loadImage again with the same URL, starting a new request. Returning false
     * from both callbacks leaves Glide's normal handling of the result in place.
     */
    private void loadImage(String user_image) {
        try {
            Glide.with(this).load(user_image).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            loadImage(user_image);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    }).into(photo_imageview);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Marks a photo as chosen and shows it. Any code other than "gallery", ignoring case, is
     * treated as a camera file. That file is decoded from the path, passed through
     * ComanMethods.Checkbitmaporientation and written out by ComanMethods.StoreAndGetFilepath, and
     * the returned path becomes localImage.
     */
    private void imageSelected(String imagePath, String code) {
        imageSelected = true;
        if(code.equalsIgnoreCase("gallery"))
        {
            localImage = imagePath;
            Glide.with(EditProfile.this).load(imagePath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo_imageview);
        }
        else
        {
            BitmapDrawable drawable = new BitmapDrawable(this.getResources(), imagePath);
            Bitmap bitmap = drawable.getBitmap();
            bitmap = ComanMethods.Checkbitmaporientation(bitmap, imagePath);
            localImage = ComanMethods.StoreAndGetFilepath(bitmap, EditProfile.this);
            Glide.with(EditProfile.this).load(localImage).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo_imageview);
        }
    }

    /**
     * Sends the values captured by the last save tap. fullname, lastname and the edited fields are
     * only filled in the click handlers, so one of them must have run first.
     */
    public void updatepprofileDetail(String image_name){
        editProfileDetails(image_name, fullname, lastname,editedAch, editedWebsite, editedLocation);
    }

    /**
     * Save stays disabled and progress visible until response runs. The image_name key is added
     * only for a non-empty name, so "" sends the text fields without a photo change. Every other
     * field is sent even when empty, so a cleared location or website goes out as "". The reply is
     * delivered to this activity with tag "EditProfile" and the final argument 1.
     */
    public void editProfileDetails(String image_name, String first_name, String last_name, String text, String website_url, String location_text ) {
        save_button.setEnabled(false);
        progressLayout.setVisibility(View.VISIBLE);
        Map<String, String> param = new HashMap<>();
        param.put("access_token", AppCommon.getAccessToken(this));
       if(!image_name.equals(""))
            param.put("image_name", image_name);

        param.put("first_name",first_name);
        param.put("last_name", last_name);
        param.put("text", text);
        param.put("location_text", location_text);
        param.put("url", website_url);
        requestHandler.postRequestWithHeader("https://api.prod.profileservice.example/auth/profile", param, "EditProfile", EditProfile.this, responseHandler,1);
    }


    /**
     * Builds the camera or gallery chooser as a bottom-anchored window with a transparent
     * background, sized to the display size read in onCreate. FLAG_FULLSCREEN is cleared from the
     * copied attributes so the status bar stays visible. Each row dismisses the dialog before
     * starting its action.
     */
    private void gotoDilaog(){
        dialog = new Dialog(this, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.choose_profile_img_dialog);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = dialogwidth;
        wmlp.height = dialogheight;
        wmlp.gravity = Gravity.BOTTOM;
        wmlp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        dialog.getWindow().setAttributes(wmlp);
        dialog.show();
        //======================Image picker dialog==============//
        tabCamera = (TableRow) dialog.findViewById(R.id.tabCamera);
        tabRowGallery = (TableRow) dialog.findViewById(R.id.tabRowGallery);
        cancelButton = (Button) dialog.findViewById(R.id.buttonCancel);
        TextView dialog_cam=(TextView)dialog.findViewById(R.id.textviewCamera);
        TextView dialog_gal=(TextView)dialog.findViewById(R.id.textviewGallery);
        dialog_cam.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(EditProfile.this));
        dialog_gal.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(EditProfile.this));
        cancelButton.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(EditProfile.this));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tabCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.e("Camera", "Clicked");
                fromcamera();
            }
        });
        tabRowGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                fromGallery();

            }
        });

    }


    /**
     * Gallery is started without a request code, so its choice does not come back through
     * onActivityResult. The chosen path arrives through the CommanFun fields that onResume reads.
     */
    private void fromGallery() {

        Intent intent = new Intent(this, Gallery.class);
        intent.putExtra("from", "edit");
        intent.putExtra("mode", 2);
        this.startActivity(intent);
    }

    /**
     * Asks for camera permission first, then storage, one request per tap. The camera opens here
     * only when both are already granted; otherwise onRequestPermissionsResult opens it when its
     * code 3 request is granted.
     */
    private void fromcamera() {
        try {
            Log.e("Camera", "If");
            if (!marshMallowPermission.checkPermissionForCamera()) {
                marshMallowPermission.requestPermissionForCamera();
            } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {
                Log.e("Camera", "Else_one");
                cameraIntent();
            }
        } catch (ActivityNotFoundException e) {

            e.printStackTrace();
        }
    }

    /**
     * Creates MyImages under the root folder if needed, then gives the camera app a content URI
     * for a new file there through FileProvider. The authority string must match a provider
     * declared for this app, or getUriForFile throws.
     */
    private void cameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File mediaDir = new File(ComanMethods.getRootFile(EditProfile.this), "MyImages");
        if (!mediaDir.exists()) {
            mediaDir.mkdirs();
        }
        image = new File(mediaDir, getFileName());
        Uri imageUri = FileProvider.getUriForFile(this,
                "com.brimeria.provider", image);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, PICK_FROM_CAMERA);

    }

    /**
     * Builds the name from local time to the second, as year_month_day_hour_minute_second.jpg.
     */
    private String getFileName() {
        String timeStamp = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss").format(new Date());
        return timeStamp + ".jpg";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the captured camera image, or restores the saved thumbnail when nothing was picked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imagedata) {
        try {
            // Passes the incoming result and data on as this activity's own result before handling
            // them.
            setResult(resultCode, imagedata);

            // With neither result data nor a camera file, the thumbnail stored in onCreate is
            // shown again. A capture with EXTRA_OUTPUT may return no data, but once cameraIntent
            // has set image the call still reaches the switch.
            if (imagedata == null && image == null) {

                Glide.with(this).load(SharedPreferencesData.getEditProfileuserThumb(EditProfile.this)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo_imageview);
            } else {
                switch (requestCode) {

                    // Request code 0 also shows the stored thumbnail again.
                    case 0: {
                        Glide.with(this).load(SharedPreferencesData.getEditProfileuserThumb(EditProfile.this)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo_imageview);

                        break;
                    }
                    // A cancelled capture leaves the current photo and the edited flags unchanged. This
                    // case falls through into default, which only breaks.
                    case PICK_FROM_CAMERA: {
                        try {
                            if (resultCode != Activity.RESULT_CANCELED) {
                                imageSelected(image.toString(),"camera");
                                CropConfirmDialog cropConfirmDialog = new CropConfirmDialog(this, "profile", "file://" + image.toString());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops the bitmap to a circle.
     */
    Bitmap getCircleBitmap(Bitmap bitmap) {
        // Output matches the input size and uses ARGB_8888 so the corners can be transparent.
        final Bitmap output = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(output);

        final int color = Color.RED;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // The oval fills the whole rectangle, so a square input gives a circle and a 200x100 input
        // gives an ellipse 200 wide and 100 tall.
        canvas.drawOval(rectF, paint);

        // SRC_IN keeps the bitmap's pixels only where the oval was drawn and leaves the rest
        // transparent. The red only supplies opaque coverage and never shows in the output.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * An empty string counts as valid, so the URL is optional. Otherwise the whole trimmed text
     * must match Patterns.WEB_URL, not just contain a URL, so "my site" fails because of the
     * space.
     */
    public boolean isValid(String url)
    {
        if(url.length() > 0) {
            Pattern p = Patterns.WEB_URL;
            Matcher m = p.matcher(url.trim());
            return m.matches();
        }
        else
            return true;
    }


    @Override
    public void response(String output, String tag, int position) {
        // Progress is hidden and save enabled again before parsing, so the button works even if
        // the reply cannot be parsed.
        progressLayout.setVisibility(View.GONE);
        save_button.setEnabled(true);
        try {

            JSONObject jsonObject = new JSONObject(output);

            // Only a "Success" status, ignoring case, stores values and closes the screen; the
            // StatusMsg toast shows for any status. A missing key throws a JSONException, caught
            // below, which skips the remaining steps including the toast.
            if(jsonObject.getString("Status").equalsIgnoreCase("Success")){
                SharedPreferences.Editor editor = prefs.edit();
                // An empty image_url means no new photo. A non-empty one is shown and stored under
                // "user_image".
                if(!jsonObject.getString("image_url").equalsIgnoreCase(""))
                {
                    Glide.with(EditProfile.this).load(jsonObject.getString("image_url")).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(photo_imageview);
                    editor.putString("user_image", jsonObject.getString("image_url"));
                    editor.commit();
                }
                // Stores the untrimmed field text under "UserName", while the request sent the
                // trimmed value.
                if (nameEdited)
                {
                    editor.putString("UserName", name_textview_answer.getText().toString());
                    editor.commit();
                }
            finish();}
            showToast(jsonObject.getString("StatusMsg"));


        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 opens the picker dialog when granted and otherwise starts the READ_MEDIA_IMAGES
        // launcher chain. Code 3 opens the camera only when granted, and other codes are ignored.
        switch (requestCode) {
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gotoDilaog();
                }
                else
                {
                    request_permissions_launcher_image_storage.launch(Manifest.permission.READ_MEDIA_IMAGES);
                }
                break;
            }
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    cameraIntent();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flags are reset before the pick is used, so coming back to this screen again does
        // not apply the same pick twice. A "gallery" source shows the image and opens
        // CropConfirmDialog, and a "cropped" one only shows it. Any other source is dropped after
        // the reset. Both branches pass "gallery" so the path is used as it is.
        if(CommanFun.filepathselected)
        {
            CommanFun.filepathselected =false;
            CommanFun.is_cropped =false;
            CommanFun.croppe_for ="";
            if(CommanFun.path_selected_from.equalsIgnoreCase("gallery"))
            {
                imageSelected(CommanFun.update_attach_path,"gallery");
                CropConfirmDialog confirmDialog = new CropConfirmDialog(this,"profile", "file://" + CommanFun.update_attach_path);
            }
            else if(CommanFun.path_selected_from.equalsIgnoreCase("cropped"))
            {
                imageSelected(CommanFun.update_attach_path,"gallery");
            }
        }
    }
}
