package com.brimeria.add_mint_showroom;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationListener;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.SecondActivity;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.dialogs.AddMintFeatureCheckDialog;
import com.brimeria.dialogs.AddThreeCharDialog;
import com.brimeria.multi_media_picker.activity.Gallery;
import com.brimeria.profile.model.AtMentions;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;

/**
 * Screen for composing a mint: text with showroom tags, location, photos, video or a YouTube link.
 */
public class Upload_Mint extends FragmentActivity implements LocationListener, MintShowResponseHandler {

    CheckBox Admin_switchOnOff;

    private LinearLayout post_video_linear, post_youtube_linear, post_mint_camera_linear, post_photo_linear;
    private RelativeLayout post_root_layout;
    private TextView post_category_text, upload_post_mint_layout;
    private ImageView post_back_arrow, leftArrow, rightArrow,edit_youtubemint;
    private RelativeLayout relativeTagShowroom;
    private MultiAutoCompleteTextView showRooms;
    private HorizontalScrollView themeHorizontal;
    public static TextView location_list_textView;
    private String cat_id = "";
    private String Youid = "";
    ArrayList<AtMentions> atMentionsArrayList = new ArrayList<AtMentions>();
    boolean for_video = false;
    /**
     * Static, so the count is shared by every instance of this screen.
     */
    public static int captured_count = 0;
    boolean permission_for_camera = false;
    boolean permission_for_gallery = false;
    private AddThreeCharDialog addThreeCharDialog;
    RelativeLayout to_most_root_layout;
    MarshMallowPermission marshMallowPermission;
    public int containShowrooms;
    ImageView textClose;
    RelativeLayout image_coachtip;
    TextView try_it;
    AddMintFeatureCheckDialog addMintFeatrueCheckDailog;
    String pageflag = "";
    Dialog fiveShowroomAlert;
    /**
     * "1" marks the mint as pinned, "0" as not; only the admin checkbox changes it.
     */
    String is_pinned_mint = "0";
    CochingTipUpdateValue cochingTipObj;

    /**
     * Needs every view, both dialogs, marshMallowPermission and cochingTipObj set before it is
     * called, since it dereferences them all.
     */
    private void OnClickListener() {
        textClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                to_most_root_layout.setVisibility(View.GONE);
                SharedPreferencesData.setIsAlReadyPostedMint(Upload_Mint.this, "no");
                cochingTipObj.updateFlag(4);
            }
        });

        post_youtube_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hideSoftKeyboard(Upload_Mint.this);
                SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                SharedPreferencesData.setCatId(Upload_Mint.this, cat_id);
                // Hands the mention list to the YouTube flow through a static field.
                ComanMethods.atMentionsArrayList = atMentionsArrayList;
                FragmentManager fm = getSupportFragmentManager();
                PhraseYoutub_fragment youtub_fragment = PhraseYoutub_fragment.newInstance(post_root_layout);
                if (youtub_fragment != null) {
                    // The root layout is hidden while the YouTube fragment shows; the fragment
                    // gets the layout so it can show it again.
                    post_root_layout.setVisibility(View.GONE);
                    fm.beginTransaction().replace(R.id.youtube_fragment1, youtub_fragment).addToBackStack("cat")
                            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                            .commit();
                }
            }
        });

        try_it.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cochingTipObj.updateFlag(13);

                SharedPreferencesData.setMultiimageCoachtipforuser(Upload_Mint.this, "0");
                fromGallery();
                // Runs 1000 ms later on the main thread, after fromGallery has already been
                // called.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        image_coachtip.setVisibility(View.GONE);
                        ImageSelection(5);
                    }
                }, 1000);
            }
        });
        post_video_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set even when the tap ends in a permission request rather than recording.
                for_video = true;
                // Only the first missing permission is requested per tap; the user has to tap
                // again after granting it.
                if (!marshMallowPermission.checkPermissionForCamera()) {
                    marshMallowPermission.requestPermissionForCamera();
                } else if (!marshMallowPermission.checkPermissionForRecord()) {
                    marshMallowPermission.requestPermissionForRecord();
                } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else if (!marshMallowPermission.checkPermissionForRecord()) {
                    marshMallowPermission.requestPermissionForRecord();
                } else {
                    // Draft text and location go to SharedPreferences before leaving, because
                    // NO_HISTORY keeps the next activity out of the back stack.
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());

                    DestroyApiCall();
                    Intent intent = new Intent(Upload_Mint.this, SecondActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("COMING_FROM", "ADDMINT");
                    startActivity(intent);
                }
            }
        });
        edit_youtubemint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppCommon.hideSoftKeyboard(Upload_Mint.this);
                SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                SharedPreferencesData.setCatId(Upload_Mint.this, cat_id);
                FragmentManager fm = getSupportFragmentManager();
                PhraseYoutub_fragment youtub_fragment = PhraseYoutub_fragment.newInstance(post_root_layout);
                if (youtub_fragment != null) {
                    post_root_layout.setVisibility(View.GONE);
                    fm.beginTransaction().replace(R.id.youtube_fragment1, youtub_fragment).addToBackStack("cat")
                            .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_right)
                            .commit();
                }
            }
        });
        post_mint_camera_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_for_camera = true;
                permission_for_gallery = false;
                // Caps the selection at 30 media items; camera permissions are not requested once
                // the cap is reached.
                if (CommanFun.upload_media_lists.size() < 30) {
                    if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                        marshMallowPermission.requestPermissionForExternalStorage();
                    } else if (!marshMallowPermission.checkPermissionForCamera()) {
                        marshMallowPermission.requestPermissionForCamera();
                    } else if (!marshMallowPermission.checkPermissionForRecord()) {
                        marshMallowPermission.requestPermissionForRecord();
                    } else {

                        DestroyApiCall();
                        Intent intent = new Intent(Upload_Mint.this, Mint.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("video_camera", "camera");
                        intent.putExtra("is_front",false);
                        intent.putExtra("COMING_FROM","ADDMINT");
                        startActivity(intent);
                        // Runs after startActivity, which returns at once, so the draft text and
                        // location are still stored.
                        SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString());
                        SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    }
                } else {
                    CommanFun.showCurtonToast(Upload_Mint.this, "You have selected 30 files, Limit is Reached");
                }

            }
        });
        post_photo_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permission_for_camera = false;
                permission_for_gallery = true;
                if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                    marshMallowPermission.requestPermissionForExternalStorage();
                } else {
                    SharedPreferencesData.setWriteSomething(Upload_Mint.this, showRooms.getText().toString().trim());
                    SharedPreferencesData.setlocation(Upload_Mint.this, location_list_textView.getText().toString());
                    DestroyApiCall();
                    fromGallery();
                }
            }
        });

        post_back_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog();
            }
        });

        addMintFeatrueCheckDailog.button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline the dialog stays open, so the user can retry after reconnecting.
                if (ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
                    addMintFeatrueCheckDailog.dismissDialog();
                    // Disabled after dismissing so a second tap cannot start another post.
                    addMintFeatrueCheckDailog.button_yes.setEnabled(false);
                    finalPostMint();
                } else {
                    CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
                }
            }
        });
        addMintFeatrueCheckDailog.button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addMintFeatrueCheckDailog.dismissDialog();
                // Undoes the disable done when the post button was tapped.
                upload_post_mint_layout.setEnabled(true);
            }
        });
        post_category_text.setText("Choose Mint Type");

        relativeTagShowroom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String editTextvalue = showRooms.getText().toString().trim();
                try {
                    // On an empty field charAt(-1) throws, and the catch skips the append, so no
                    // space is added.
                    char lastCharacter = editTextvalue.charAt(editTextvalue.length() - 1);
                    if (editTextvalue.length() > 0 && lastCharacter != ' ') {
                        showRooms.append(" ");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Receives the trimmed text, without the space appended above.
                ComanMethods.gotoTagAShowroom(Upload_Mint.this, editTextvalue, "post", 1);

            }
        });


        Admin_switchOnOff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Admin_switchOnOff.isChecked()) {
                    is_pinned_mint = "1";
                } else {
                    is_pinned_mint = "0";
                }
            }
        });

        upload_post_mint_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(ComanMethods.isNetworkOnline1(Upload_Mint.this)) {
                    String editTextvalue = showRooms.getText().toString();
                Log.e("post", "editTextvalue>>>>" + editTextvalue);
                // Counts showroom tags as the matches of "*" followed by a letter or digit: "hi
                // *abc and *xyz" splits into 3 pieces, giving 2. The -1 limit keeps trailing empty
                // pieces, so a tag at the very end ("*a" splits into 2 pieces) still counts.
                containShowrooms = editTextvalue.split("\\*+[a-zA-Z0-9]", -1).length - 1;
                // At most one tagged showroom per mint; two or more shows fiveShowroomAlert
                // instead of posting.
                if (containShowrooms <= 1) {

                    // Disabled to block repeat taps while the post is in progress; the
                    // three-character branch and button_no turn it back on.
                    upload_post_mint_layout.setEnabled(false);
                    if(pageflag.equalsIgnoreCase("livestream")) { // livestream posts go through the private tag check
                        checkLivestreamPrivateTag();
                    } else {
                        // With media or a YouTube id, text is optional: empty text posts at once,
                        // otherwise the tags are checked first.
                        if (CommanFun.upload_media_lists.size() > 0 || (Youid != null && Youid.length() != 0)) {
                            if (editTextvalue.length() == 0) {
                                finalPostMint();
                            } else {
                                callApiFORCheckShowRoom(editTextvalue);
                            }
                        } else {
                            // A text-only mint needs at least 3 non-blank characters, but the
                            // untrimmed text is what gets checked.
                            if (showRooms.getText().toString().trim().length() >= 3) {
                                callApiFORCheckShowRoom(editTextvalue);
                            } else {
                                addThreeCharDialog.setText("Please enter minimum 3 characters");
                                addThreeCharDialog.displayCharDialog();
                                upload_post_mint_layout.setEnabled(true);
                            }
                        }
                    }
                } else {
                    fiveShowroomAlert.show();
                }
            } else {
                CommanFun.showCurtonToast(Upload_Mint.this, "Please check Internet Connection !!!");
            }
        }
        });

        leftArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Scrolls by 200 px; HorizontalScrollView clamps the target, so going below 0 or
                // past the end stops at the edge.
                themeHorizontal.smoothScrollTo(themeHorizontal.getScrollX() - 200, 0);

            }
        });
        rightArrow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                themeHorizontal.smoothScrollTo(themeHorizontal.getScrollX() + 200, 0);

            }
        });

    }

    /**
     * Must run before the item at position is removed, since it reads that entry; only "capture"
     * entries lower captured_count.
     */
    private void CheckRemovedIsCapturedMedia(int position) {

        if (CommanFun.upload_media_lists.get(position).getFrom().equalsIgnoreCase("capture")) {
            captured_count = captured_count - 1;
        }
    }

    /**
     * Drops the given path from the static Gallery selection, compared case-insensitively; a null
     * selection is left alone.
     */
    private void RemovefromGallery(String filepath) {
        if (Gallery.imagesSelected != null) {
            for (int i = 0; i < Gallery.imagesSelected.size(); i++) {
                if (Gallery.imagesSelected.get(i).equalsIgnoreCase(filepath)) {
                    Gallery.imagesSelected.remove(i);
                }
            }
        }
    }

    /**
     * Picks ImageSelection(2) if any item came from the gallery, else 1; an empty list gives 1.
     */
    private void CheckmediahasGallery() {
        int item = 0;
        for (int i = 0; i < CommanFun.upload_media_lists.size(); i++) {
            if (CommanFun.upload_media_lists.get(i).getFrom().equalsIgnoreCase("gallery")) {
                item = 1;
            }
        }

        if (item != 0) {
            ImageSelection(2);
        } else {
            ImageSelection(1);

        }
    }

}
