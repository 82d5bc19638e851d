package com.brimeria.add_mint_showroom;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.add_mint_showroom.map.MintShowMapActivity;
import com.brimeria.dialogs.AddThreeCharDialog;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.DeniedPermisionDialog;
import com.brimeria.utils.GPSTracker;
import com.brimeria.utils.MyUtils;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;

public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    public static int captured_count;
    public static TextView location_list_textView;

    private AddThreeCharDialog addThreeCharDialog;
    GPSTracker gps;
    RelativeLayout image_coachtip;
    String isprivatelive;
    String livestreamShowTag;
    MarshMallowPermission marshMallowPermission;
    MyUtils myUtils;
    LinearLayout progress_layout_center;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private TextView upload_post_mint_layout;

    private CardView writeCardView;
    private MultiAutoCompleteTextView showRooms;

    int selectedThemePosition;

    private RelativeLayout themeLinear;
    private LinearLayout themeLinearList;

    private LinearLayout post_mint_camera_linear, post_photo_linear, post_youtube_linear ,option_linear;

    int count = 0;
    private String Youid = "";
    boolean for_video = false;
    boolean is_gallery_open = false;
    boolean colorThemeSelected = false;
    boolean  colorEnable =true;
    boolean colorApplied = false;
    boolean checkNewLine = false;
    boolean checkThemeOne = false;
    boolean checkThemeTwo = false;
    boolean checkThemeThree = false;
    boolean checkThemeFour = false;

    boolean permission_for_camera = false;
    boolean permission_for_gallery = false;

    String whiteColor="#ffffff";
    String selectedColor ="";

    private TextView textCount;

    /**
     * Storage permission result. A grant moves on to ask for video storage through
     * videoStorageCall, so images and videos are granted one after the other. A denial shows the
     * denied-permission dialog and stops there.
     */
    private final ActivityResultLauncher<String> request_permissions_launcher_image_storage = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isGranted -> {
                if (isGranted) {
                    videoStorageCall();
                } else {
                    new DeniedPermisionDialog(this).displayMsg("External Storage");
                }
            });

    /**
     * Builds one swatch per colour code. Index 0 is always the revert button, so its colour code
     * is never parsed. Every other entry must be a string Color.parseColor accepts (e.g.
     * "#ff0000"); anything else throws IllegalArgumentException.
     */
    private void mintThemeView(ArrayList<String> colorCodes) {
        Log.e("ColorCode", "Size>>>>" + colorCodes.size());
        for (int i = 0; i < colorCodes.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.color_view, null);
            CardView colorView = view.findViewById(R.id.colorView);
            CardView colorCard = view.findViewById(R.id.colorCard);
            ImageView revertIcon = view.findViewById(R.id.revertIcon);

            if (i == 0) {
                colorView.setVisibility(View.GONE);
                revertIcon.setVisibility(View.VISIBLE);
                revertIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // colorEnable mirrors the last enableTheme passed to setMintTheme. While
                        // the theme strip is disabled, swatch taps do nothing.
                        if (colorEnable) {
                            updateSelectedView(-1);
                            colorThemeSelected = false;
                            // Revert goes back to a white card with black text and keeps the strip
                            // usable.
                            setMintTheme(false,whiteColor,true,3);
                            // Text colouring is only re-run on non-blank text, and the cursor is
                            // then put back at the end.
                            if (!showRooms.getText().toString().trim().isEmpty()) {
                                myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                                showRooms.setSelection(showRooms.getText().length());
                            }
                        }
                    }
                });
            } else {
                colorView.setVisibility(View.VISIBLE);
                revertIcon.setVisibility(View.GONE);
                colorCard.setCardBackgroundColor(Color.parseColor(colorCodes.get(i)));
                // Copy of i, because the anonymous listener can only capture an effectively final
                // local.
                int finalI = i;
                colorCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (colorEnable) {

                            updateSelectedView(finalI);
                            selectedColor = colorCodes.get(finalI);
                            colorThemeSelected = true;
                            setMintTheme(true,selectedColor,true,4);
                            if (!showRooms.getText().toString().trim().isEmpty()) {
                                myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, true);
                                showRooms.setSelection(showRooms.getText().length());
                            }
                        }
                    }
                });
            }

            themeLinearList.addView(view);
        }
        // -1 means no swatch is selected. getChildAt returns null for it, so updateSelectedView
        // finds nothing to restore.
        selectedThemePosition = -1;
    }

    /**
     * Restores the previous swatch to 26dp and shrinks the new one to 23dp to mark it. Passing -1
     * only clears the old mark. An index outside the children also yields null and is skipped.
     */
    private void updateSelectedView(int newSelectedPosition) {
        View previousSelectedView = themeLinearList.getChildAt(selectedThemePosition);
        if (previousSelectedView != null) {
            CardView previousColorCard = previousSelectedView.findViewById(R.id.colorCard);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) previousColorCard.getLayoutParams();
            layoutParams.width = ComanMethods.dpToPx(26, Upload_Mint.this);
            layoutParams.height = ComanMethods.dpToPx(26, Upload_Mint.this);
            previousColorCard.setLayoutParams(layoutParams);
        }
        View newSelectedView = themeLinearList.getChildAt(newSelectedPosition);
        if (newSelectedView != null) {
            CardView newColorCard = newSelectedView.findViewById(R.id.colorCard);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) newColorCard.getLayoutParams();
            layoutParams.width = ComanMethods.dpToPx(23, Upload_Mint.this);
            layoutParams.height = ComanMethods.dpToPx(23, Upload_Mint.this);
            newColorCard.setLayoutParams(layoutParams);
        }
        selectedThemePosition = newSelectedPosition;
    }

    /**
     * Re-evaluates the theme after the text changes; the argument is not read. With three or more
     * line breaks, the plain white theme is forced. Otherwise, and only for text-only posts, one
     * of four states is chosen from colorThemeSelected and count.
     */
    private void checkColorTextCount(int str) {

        int countLine = 0;
        for (int i = 0; i < showRooms.getText().length(); i++) {
            if (showRooms.getText().charAt(i) == '\n') {
                countLine++;
            }
        }
        // More than 2 line breaks, e.g. "a\nb\nc\nd" gives 3, so the coloured layout is dropped
        // and the strip is locked.
        if (countLine > 2) {
            // checkNewLine latches so the reset runs once per crossing, not on every keystroke.
            // The four theme flags are cleared so the matching branch applies again once the line
            // count falls back to 2 or fewer.
            if (!checkNewLine) {
                checkNewLine = true;
                checkThemeOne = false;
                checkThemeTwo = false;
                checkThemeThree = false;
                checkThemeFour = false;
                setMintTheme(false,whiteColor,false,5);

                if (!showRooms.getText().toString().trim().isEmpty()) {
                    myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                    showRooms.setSelection(showRooms.getText().length());
                }
            }
        } else {
            checkNewLine = false;
            // Colour themes apply only with no picked media and no YouTube id.
            if (CommanFun.upload_media_lists.isEmpty() && Youid.isEmpty()) {
                // Each checkTheme flag lets its branch run once until another state wins. 1049 and
                // 1050 split count into two ranges with no gap. setMintTheme(false, ...) leaves
                // colorThemeSelected and selectedColor as they are, so the chosen colour comes
                // back in branch 2.
                if (colorThemeSelected && count<=1049 && !checkThemeOne) {
                    Log.e("setMint", ">>>1");
                    checkThemeOne = true;
                    checkThemeTwo = false;
                    checkThemeThree = false;
                    checkThemeFour = false;
                    setMintTheme(false,whiteColor,false,6);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                } else if (colorThemeSelected && count>=1050 &&  !checkThemeTwo) {
                    Log.e("setMint", ">>>2");
                    checkThemeOne = false;
                    checkThemeTwo = true;
                    checkThemeThree = false;
                    checkThemeFour = false;
                    setMintTheme(true,selectedColor,true,7);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, true);
                        showRooms.setSelection(showRooms.getText().length());
                    }

                } else if (!colorThemeSelected && count<=1049 && !checkThemeThree) {
                    Log.e("setMint", ">>>3");
                    checkThemeOne = false;
                    checkThemeTwo = false;
                    checkThemeThree = true;
                    checkThemeFour = false;
                    setMintTheme(false,whiteColor,false,8);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                } else if (!colorThemeSelected && count >=1050 && !checkThemeFour) {
                    Log.e("setMint", ">>>4");
                    checkThemeOne = false;
                    checkThemeTwo = false;
                    checkThemeThree = false;
                    checkThemeFour = true;
                    setMintTheme(false,whiteColor,true,9);
                    if (!showRooms.getText().toString().trim().isEmpty()) {
                        myUtils.setTextColorNoReDirection(Upload_Mint.this, showRooms, false);
                        showRooms.setSelection(showRooms.getText().length());
                    }
                }
            }
        }
    }

    /**
     * pos is only logged. isTextColor true gives a coloured card with white, centred 22sp text and
     * disables the three media buttons. It also records colorCode as the selected colour. false
     * puts colorCode behind black, top-start 18sp text and re-enables them. colorCode must parse
     * with Color.parseColor. enableTheme alone decides whether the colour strip is usable.
     */
    private void setMintTheme(boolean isTextColor, String colorCode,boolean enableTheme , int pos) {
        Log.e("enableTheme", ">>>" + enableTheme);
        Log.e("pos", ">>>>" + pos);
        colorEnable = enableTheme;
        if (isTextColor) {
            colorApplied = true;
            selectedColor = colorCode;
            colorThemeSelected = true;
            writeCardView.setCardBackgroundColor(Color.parseColor(colorCode));
            showRooms.setBackgroundColor(Color.parseColor(colorCode));
            showRooms.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            showRooms.setHintTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            textCount.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.white));
            // 25dp to pixels, rounded: density 2.0 gives 50.5, stored as 50.
            int padding = (int) (25 * getResources().getDisplayMetrics().density + 0.5f);
            showRooms.setPadding(padding, padding, padding, padding);
            showRooms.setTextSize(22);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.CENTER);
            option_linear.setAlpha(0.5f);
            post_mint_camera_linear.setEnabled(false);
            post_photo_linear.setEnabled(false);
            post_youtube_linear.setEnabled(false);

        } else {
            colorApplied = false;
            writeCardView.setCardBackgroundColor(Color.parseColor(colorCode));
            showRooms.setBackgroundColor(Color.parseColor(colorCode));
            showRooms.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            showRooms.setHintTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            textCount.setTextColor(ContextCompat.getColor(Upload_Mint.this, R.color.blacks));
            // Raw pixels, not dp, unlike the coloured layout.
            showRooms.setPadding(6, 6, 6, 6);
            showRooms.setTextSize(18);
            showRooms.setTypeface(null, Typeface.NORMAL);
            showRooms.setGravity(Gravity.START | Gravity.TOP);
            option_linear.setAlpha(1.0f);
            option_linear.setEnabled(true);
            post_mint_camera_linear.setEnabled(true);
            post_photo_linear.setEnabled(true);
            post_youtube_linear.setEnabled(true);
        }

        if (enableTheme){
            themeLinear.setAlpha(1.0f);
            themeLinear.setEnabled(true);
        }else {
            themeLinear.setAlpha(0.5f);
            themeLinear.setEnabled(false);
        }

     }

    /**
     * Request codes: 1 is the camera, 2 storage for camera or gallery, 3 the step before the
     * record check, 50 location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // The draft text and location are written to preferences before leaving this
                    // screen.
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    DestroyApiCall();
                    Intent intent = new Intent(this, Mint.class);
                    intent.putExtra("video_camera", "camera");
                    intent.putExtra("is_front", false);
                    intent.putExtra("COMING_FROM", "ADDMINT");
                    // NO_HISTORY keeps the Mint screen out of the back stack once the user leaves
                    // it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                break;
            }
            case 2: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", ">>>>IF");
                    // permission_for_camera and permission_for_gallery decide which action this
                    // grant resumes. When the camera permission is still missing, it is requested
                    // and the flow carries on in that result.
                    if (permission_for_camera) {
                        if (!marshMallowPermission.checkPermissionForCamera()) {
                            marshMallowPermission.requestPermissionForCamera();
                        } else {
                            DestroyApiCall();
                            Intent intent50 = new Intent(this, Mint.class);
                            intent50.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent50.putExtra("video_camera", "camera");
                            intent50.putExtra("is_front", false);
                            intent50.putExtra("COMING_FROM", "ADDMINT");
                            startActivity(intent50);
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());

                        }
                    }else if (permission_for_gallery) {
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                        DestroyApiCall();
                        fromGallery();
                    }

                } else {
                    Log.e("Permission", ">>>>ELSE");
                    // On refusal the image-storage launcher asks for READ_MEDIA_IMAGES instead,
                    // and a grant there goes on to ask for READ_MEDIA_VIDEO.
                    request_permissions_launcher_image_storage.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                }
                break;
            }
            case 3: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Both paths need the record permission first. for_video picks the gallery,
                    // otherwise the camera.
                    if (for_video) {
                        if (!marshMallowPermission.checkPermissionForRecord()) {
                            marshMallowPermission.requestPermissionForRecord();
                        } else {
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                            DestroyApiCall();
                            fromGallery();
                        }
                    } else {
                        if (!marshMallowPermission.checkPermissionForRecord()) {
                            marshMallowPermission.requestPermissionForRecord();
                        } else {
                            SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                            SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                            DestroyApiCall();
                            Intent intent50 = new Intent(this, Mint.class);
                            intent50.putExtra("video_camera", "camera");
                            intent50.putExtra("is_front", false);
                            intent50.putExtra("COMING_FROM", "ADDMINT");
                            intent50.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent50);
                        }
                    }
                }
                break;
            }

            case 50: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    gps = new GPSTracker(Upload_Mint.this);
                    gps.getLocation();
                    gps.getLatitude();
                    gps.getLongitude();
                    // The map opens only when the tracker reports a usable location; otherwise the
                    // user is asked to turn on GPS.
                    if (gps.canGetLocation()) {
                        Intent map = new Intent(Upload_Mint.this, MintShowMapActivity.class);
                        startActivity(map);

                    } else {
                        askUserToOpenGPS();
                    }
                }
                break;
            }
        }
    }


    /**
     * While the multi-image coachtip preference is "2", the coachtip is shown instead of opening
     * the gallery.
     */
    private void fromGallery() {

        if (SharedPreferencesData.getMultiimageCoachtipforuser(Upload_Mint.this).equalsIgnoreCase("2")){
            image_coachtip.setVisibility(View.VISIBLE);
            ImageSelection(2);
            return;
        }
        // is_gallery_open blocks a second Gallery launch from quick repeated taps for 2000ms,
        // after which it is reset.
        if (!is_gallery_open) {
            is_gallery_open = true;
            Intent i2 = new Intent(Upload_Mint.this, Gallery.class);
            i2.putExtra("from", "");
            i2.putExtra("mode", 1);
            startActivity(i2);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    is_gallery_open = false;
                }
            }, 2000);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    /**
     * Resets the static selection state shared with the gallery. Gallery.imagesSelected may be
     * null, so it is checked first.
     */
    private void ClearArrays() {
        captured_count = 0;
        CommanFun.upload_media_lists.clear();
        if (Gallery.imagesSelected != null) {
            Gallery.imagesSelected.clear();
        }
    }

    /**
     * CONNECTIVITY_ACTION is registered at runtime, since since Android N receivers declared in
     * the manifest do not get this broadcast.
     */
    private void registerNetworkBroadcastForNougat() {
        registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered.
     * Catching it makes a repeated unregister harmless.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Splits on single spaces only, so a tag after a line break stays glued to the word before it.
     * The last word starting with '*' wins. Every '*' is then removed before the request, e.g.
     * "*my*tag" is sent as "mytag". Without a tag the post goes out directly.
     */
    private void CheckValidTags(){
        String[] spliturl = showRooms.getText().toString().split(" ");
        String firsttag="";
        for (int i=0;i<spliturl.length;i++){
            // Consecutive spaces produce empty strings from split, and charAt(0) would throw on
            // them.
            if (!spliturl[i].isEmpty() && spliturl[i].charAt(0) == '*') {
                // This will check content have tag or not
                firsttag = spliturl[i];
            }
        }
        if (!firsttag.isEmpty()) {
            progress_layout_center.setVisibility(View.VISIBLE);
            String url = "https://api.showroom.example/auth/showrooms?access_token=" + AppCommon.getAccessToken(Upload_Mint.this)+"&showroom_tag="+firsttag.replace("*","");
            // The reply arrives through responseHandler with request code 1.
            requestHandler.getRequestWithHeader(url,"ShowroomHeader",Upload_Mint.this,responseHandler,1);

        } else finalPostMint();
    }

    /**
     * For a private livestream the text must contain a '*' word, and the last one must equal
     * livestreamShowTag, ignoring case. Otherwise a dialog is shown and the upload button is
     * enabled again so the user can retry.
     */
    private void checkLivestreamPrivateTag(){
        String str = showRooms.getText().toString();
        String[] spliturl = str.split(" ");
        if (isprivatelive.equalsIgnoreCase("yes")){

            boolean checktag = false;
            String firsttag = "";
            for (int i = 0; i < spliturl.length; i++) {
                if (!spliturl[i].isEmpty() && spliturl[i].charAt(0) == '*') {
                    // This will check content have tag or not
                    firsttag = spliturl[i];
                    checktag = true;
                }

            }
            if (!checktag) {
                String msg = "Please add your livestream private showroom "+livestreamShowTag;
                addThreeCharDialog.setText(Html.fromHtml(ComanMethods.makeColorText(msg)));
                addThreeCharDialog.displayCharDialog();
                addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addThreeCharDialog.dissmisCharDialog();
                        upload_post_mint_layout.setEnabled(true);
                    }
                });

            } else {
                // firsttag keeps its leading '*', so this matches only when livestreamShowTag
                // starts with '*' as well.
                if (firsttag.equalsIgnoreCase(livestreamShowTag)) {
                    String content = showRooms.getText().toString();
                    if (content.length() == 0) {
                        finalPostMint();
                    } else {
                        callApiFORCheckShowRoom(content);
                    }
                }
                else{
                    String msg = "Please add your livestream private showroom "+livestreamShowTag;
                    addThreeCharDialog.setText(Html.fromHtml(ComanMethods.makeColorText(msg)));
                    addThreeCharDialog.displayCharDialog();
                    addThreeCharDialog.btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addThreeCharDialog.dissmisCharDialog();
                            upload_post_mint_layout.setEnabled(true);
                        }

                    });
                }
            }
        }
        else{
            String content = showRooms.getText().toString();
            // Empty text skips the showroom check and posts directly.
            if (content.length() == 0) {
                finalPostMint();
            } else {
                callApiFORCheckShowRoom(content);
            }
        }
    }

    private void videoStorageCall() {
        request_permissions_launcher_video_storage.launch(android.Manifest.permission.READ_MEDIA_VIDEO);
    }

    private void getMintTypesInList(){
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

}
