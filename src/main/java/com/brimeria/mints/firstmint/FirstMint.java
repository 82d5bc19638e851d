/*
 * Lets a user write a caption of up to 100 characters, optionally pick a photo by camera or
 * gallery, and post the result as a welcome mint. Tapping the Mint view hides the editing controls
 * and, after 200 ms, requests a hash key with Volley. On success it copies framimage's drawing
 * cache, writes it to a JPEG in a background task, then fills DataSharing with the path, hash key,
 * caption and fixed post fields, sends NOTIFY_WELCOMEMINT_POST through LocalBroadcastManager and
 * pops the back stack. Picked images come back as crop results, either through onActivityResult or
 * through the public action_result_* methods, which set profileBitmap and istakenImage. The host
 * must be a MainActivity, because it is cast in onCreateView and its floating menu and bottom tabs
 * are hidden in onResume and shown again in onDestroyView.
 */
package com.brimeria.mints.firstmint;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.loopj.android.http.RequestParams;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.add_mint_showroom.GoEditTextListener;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.CustomAutoCompleteView;
import com.brimeria.video_image_uploading.DataSharing;
import com.vdurmont.emoji.EmojiParser;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstMint extends Fragment {

    /**
     * Action of the local broadcast sent once the post data is stored; BROADCAST_TYPE is the extra
     * key, always set to "WelcomeMint".
     */
    public static final String NOTIFY_WELCOMEMINT_POST = "NOTIFY_WELCOMEMINT_POST";
    public static final String BROADCAST_TYPE = "com.mintshow.type";
    LocalBroadcastManager broadcaster;
    CustomAutoCompleteView editMsg;
    LinearLayout linMintIt;
    ImageView imageUser, imageCamera;
    /**
     * File the camera app is told to write into; set by cameraIntent and checked in
     * onActivityResult, so a camera result with null data is still handled.
     */
    File image;
    private int dialogwidth, dialogheight;
    private Dialog dialog;
    ImageView imageUserdummy;
    private Bitmap profileBitmap;
    SharedPreferences prefs;
    boolean imageSelected = false;
    /**
     * True once a cropped image is shown; it decides whether the no-image layout appears at submit
     * and whether makeDummyVisible brings the dummy image back.
     */
    boolean istakenImage = false;
    boolean isDefaultImage = true;
    LinearLayout layoutProgress;
    MarshMallowPermission marshMallowPermission;
    MarshMallowPermission permissions;
    private RelativeLayout relativeNoImageSelected;
    private TextView textNewTitle;

    MainActivity mainActivity;

    /**
     * Request codes for startActivityForResult; of these, only ACTION_CROP_IMAGE leads to the
     * image being shown in onActivityResult.
     */
    public static final int PICK_FROM_CAMERA = 1;
    public static final int RESULT_LOAD_IMAGE = 2;
    public static final int ACTION_CROP_IMAGE = 3;

    /**
     * Static, so it is shared by every instance; onCreateView sets it false while this screen is
     * built.
     */
    public static boolean backPress = true;
    TextView add_photo;
    /**
     * Holds "camera" or "gallery", recorded when a source is chosen, so a cancelled crop can
     * reopen the same source.
     */
    String isCameraGellary = "";
    /**
     * Path of the cropped image from an ACTION_CROP_IMAGE result; handed to DataSharing as the
     * profile image URL.
     */
    String profileLocalPic = "";
    FrameLayout framimage;

    public static final int RETAKE_IMAGE = 4;
    /**
     * Value from the hash-key response; stored before the snapshot is taken and read later by
     * uploadWelcomeMint.
     */
    private String FileHashkey = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied.
        View rootView = inflater.inflate(R.layout.first_mint_popup1, null);

        RelativeLayout layoutmain = (RelativeLayout) rootView.findViewById(R.id.layoutmain);
        broadcaster = LocalBroadcastManager.getInstance(getActivity());
        backPress = false;
        marshMallowPermission = new MarshMallowPermission(getActivity());
        mainActivity = (MainActivity) getActivity();

        final TextView textCount = (TextView) rootView.findViewById(R.id.textCount);
        textCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        TextView postfirstmint_txt = (TextView) rootView.findViewById(R.id.postfirstmint_txt);
        postfirstmint_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        TextView mintit_txt = (TextView) rootView.findViewById(R.id.mintit_txt);
        mintit_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textNewTitle = (TextView) rootView.findViewById(R.id.textNewTitle);
        permissions = new MarshMallowPermission(getActivity());
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        framimage = (FrameLayout) rootView.findViewById(R.id.framimage);

        relativeNoImageSelected = (RelativeLayout) rootView.findViewById(R.id.relativeNoImageSelected);
        layoutProgress = (LinearLayout) rootView.findViewById(R.id.layoutProgress);
        layoutProgress.setVisibility(View.GONE);
        // Needed so getDrawingCache in getfileHashKey returns a bitmap of the frame's current
        // content.
        framimage.setDrawingCacheEnabled(true);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Full display size, later used as the image-source dialog's window size in gotoDilaog.
        dialogwidth = wm.getDefaultDisplay().getWidth();
        dialogheight = wm.getDefaultDisplay().getHeight();

        linMintIt = (LinearLayout) rootView.findViewById(R.id.linMintIt);
        linMintIt.setClickable(true);
        imageCamera = (ImageView) rootView.findViewById(R.id.imagetakeCamera);
        add_photo = (TextView) rootView.findViewById(R.id.add_photo);
        add_photo.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        imageUser = (ImageView) rootView.findViewById(R.id.imageUser);
        imageUserdummy = (ImageView) rootView.findViewById(R.id.imageUserdummy);
        imageCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read, then write, storage permission is checked; a missing one is only requested
                // and the dialog is not opened, so the user taps again after granting.
                if (!permissions.checkPermissionForReadExternal()) {
                    permissions.requestPermissionForReadExternal();
                } else if (!permissions.checkPermissionForWriteExternal()) {
                    permissions.requestPermissionForWriteExternal();
                } else {
                    gotoDilaog();
                }
            }
        });
        linMintIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Blocks a second tap from starting another hash-key request and upload. It is
                // made clickable again only if the request or the snapshot fails.
                linMintIt.setClickable(false);
                imageCamera.setVisibility(View.GONE);
                add_photo.setVisibility(View.GONE);
                textNewTitle.setVisibility(View.GONE);
                imageUserdummy.setVisibility(View.GONE);
                // Without a taken image the no-image layout is shown before the snapshot is taken.
                if (!istakenImage)
                    relativeNoImageSelected.setVisibility(View.VISIBLE);
                // The 200 ms delay lets the visibility changes above lay out and draw before
                // submitMint reads the drawing cache.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        submitMint();
                    }
                }, 200);

            }
        });
        editMsg = (CustomAutoCompleteView) rootView.findViewById(R.id.editMsg);
        editMsg.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        // At most one missing permission is requested here, in this order; the rest are asked for
        // again from the camera button or fromcamera.
        if (!marshMallowPermission.checkPermissionForReadExternal()) {
            marshMallowPermission.requestPermissionForReadExternal();
        } else if (!marshMallowPermission.checkPermissionForWriteExternal()) {
            marshMallowPermission.requestPermissionForWriteExternal();
        } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
            marshMallowPermission.requestPermissionForExternalStorage();
        }
        editMsg.addListener(new GoEditTextListener() {

            @Override
            public void onUpdate() {
                // Text longer than 100 characters is cut to its first 100 and the cursor moved to
                // the end; pasting 120 characters leaves 100.
                if (editMsg.getText().toString().length() > 100) {
                    String editTextMsg = editMsg.getText().toString().substring(0, 100);
                    editMsg.setText(editTextMsg);
                }
                editMsg.setSelection(editMsg.length());

            }
        });
        editMsg.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                String typedcount = editMsg.getText().toString();

                // The limit uses the length of the string CommanFun.getTypedCountWelcomeMint
                // returns, not the raw text length; when it is over 100 the last character is
                // deleted, which fires afterTextChanged again until the count fits.
                typedcount = CommanFun.getTypedCountWelcomeMint(typedcount, 100);
                int inputCount = typedcount.length();
                if (inputCount > 100) {
                    editMsg.getText().delete(editMsg.getText().length() - 1, editMsg.getText().length());
                } else {
                    textCount.setText(inputCount + "/100");
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        String editTextMsg = editMsg.getText().toString();
        // The first count ignores emoji; text of "hi" plus one emoji shows 2/100, and that count
        // is also used as the cursor index.
        int count = EmojiParser.removeAllEmojis(editTextMsg).length();
        textCount.setText((count) + "/100");
        editMsg.setSelection(count);
        // Back on the root finishes the whole host activity rather than popping this fragment;
        // onResume later replaces this listener with one that checks for a detached activity.
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {

                        getActivity().finish();

                        return true;
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    private void submitMint() {

        // Starts only the hash-key request; the snapshot, file write and hand-off follow through
        // callbacks.
        getfileHashKey(getActivity());
    }

    /**
     * Undoes the in-progress state so the user can tap Mint again; every failure path calls it.
     */
    private void resetMintState() {
        layoutProgress.setVisibility(View.GONE);
        linMintIt.setClickable(true);
    }
    private void getfileHashKey(final Activity activity) {

        // Progress stays visible until uploadWelcomeMint hides it or a failure calls
        // resetMintState.
        layoutProgress.setVisibility(View.VISIBLE);
        final String url = "https://api.example/hashkey";
        // This constructor sends a GET. The body must be JSON whose "success" string equals "true"
        // ignoring case; {"success":"true","value":"k"} stores k as FileHashkey, and any other
        // shape falls through to the reset.
        StringRequest currencyRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {

                    JSONObject json = new JSONObject(response);
                    if (json.has("success")) {
                        if ((json.getString("success")).equalsIgnoreCase("true")) {
                            FileHashkey = json.getString("value");
                            // A copy is made because the view owns the cache bitmap and may
                            // rebuild or release it while the background task runs.
                            Bitmap bmp = Bitmap.createBitmap(framimage.getDrawingCache());
                            MakeBitmap makeBitmap = new MakeBitmap(bmp);
                            makeBitmap.execute();
                            // Returning here skips the reset, so Mint stays disabled while the
                            // file is written.
                            return;
                        }
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when "success" is missing or not true, or when the body is not valid
                // JSON.
                resetMintState();

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
                resetMintState();
            }
        });
        // Queued on the application's shared request queue; Volley delivers both callbacks on the
        // main thread.
        MintShowApplication.getInstance().addToRequestQueue(currencyRequest);
    }

    /**
     * Writes the snapshot to a timestamped file under /sdcard/Profile/temp and passes its path to
     * uploadWelcomeMint on the main thread, or re-enables the Mint button if writing fails. If the
     * bitmap is null, the path passed on is "".
     */
    class MakeBitmap extends AsyncTask<String, String, String> {
        Bitmap croppedImage;
        String filepath = "";

        public MakeBitmap(Bitmap cropeedImage) {
            this.croppedImage = cropeedImage;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            // Null means only that writing failed; the "" from a null bitmap still goes on to
            // uploadWelcomeMint.
            if (s == null) {
                resetMintState();
                return;
            }
            uploadWelcomeMint(s);
        }

        @Override
        protected String doInBackground(String... params) {
            File file;
            if (croppedImage != null) {
                String root = String.valueOf("/sdcard");
                // The pattern yyyyMMdd_HHmmss resolves to seconds, so two snapshots in the same
                // second share a name, which the delete below handles.
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new java.util.Date());
                String imageFileName = timeStamp + ".jpg";
                String directoryPath = "/Profile/temp";
                if (!(new File(ComanMethods.getRootFile(getActivity()).toString() + directoryPath)).exists()) {
                    (new File(root + directoryPath + "/")).mkdirs();
                }
                File storageDir = new File(new File(root + directoryPath + "/"), imageFileName);

                if (storageDir.exists()) {
                    storageDir.delete(); // clear the same file first if exist
                }
                // The path is recorded before writing so the catch can replace it with null.
                filepath = storageDir.toString();
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(storageDir);
                    croppedImage.compress(Bitmap.CompressFormat.JPEG, 100, out);  //100-best quality
                    out.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    // The partial file is removed and null returned, so onPostExecute re-enables
                    // Mint instead of passing on a broken file.
                    storageDir.delete();
                    filepath = null;
                } finally {
                    // The stream is closed on both the success and the failure path; an error
                    // while closing is only logged.
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            return filepath;
        }
    }

    /**
     * Uploads nothing itself; it stores the file, token, caption and post fields in DataSharing
     * and then signals by broadcast.
     */
    private void uploadWelcomeMint(String imagePath) {
        DataSharing dataSharing = new DataSharing();

        AppCommon.activityFlag = "MINTS";
        dataSharing.setIsVideoOrImage("Image");
        DataSharing.setFileHashkey(FileHashkey);
        dataSharing.setIsCall(true);
        File file = new File(imagePath);

        RequestParams params = new RequestParams();
        // The access token is the only file-upload parameter.
        params.put("access_token", AppCommon.getAccessToken(getActivity()));
        dataSharing.setFileUploadPara(params);


        dataSharing.setFilePath(imagePath); // Image
        dataSharing.setContentType("");

        String editTextMsg = editMsg.getText().toString();
        // Each run of carriage returns and spaces becomes one space, so "a \r\r  b" gives "a b";
        // \n is left as it is.
        editTextMsg = editTextMsg.replaceAll("[\r ]+", " ");
        HashMap<String, String> postParmas = new HashMap<>();
        // Location and coordinates are sent empty and both media types are "image"; the caption is
        // the only field the user sets.
        postParmas.put("achievement_text", "" + editTextMsg);
        postParmas.put("achievement_category_id", "9");
        postParmas.put("media_type", "image");
        postParmas.put("achievement_location_text", "");
        postParmas.put("achievement_lat", "");
        postParmas.put("achievement_long", "");
        postParmas.put("mint_media_type", "image");
        postParmas.put("MintContentType", "Gallery%20Photo");
        postParmas.put("device_type", "android");
        dataSharing.setPostAchivmentPara(postParmas);

        DataSharing.setIsWelcomeMint(true);
        // profileBitmap stays null when no image was cropped.
        DataSharing.setProfileBitmap(profileBitmap);
        DataSharing.setProfileImageUrl(profileLocalPic);
        if (profileLocalPic == null || profileLocalPic.length() == 0) {
            DataSharing.setIsUplaodProfileImage(false);
        } else
            DataSharing.setIsUplaodProfileImage(false);

        // Only the progress is hidden; Mint is not re-enabled because the fragment is popped next.
        layoutProgress.setVisibility(View.GONE);
        try {
            // The broadcast runs 100 ms later while popBackStack runs at once, so it is sent after
            // the pop is requested; exceptions, such as a detached activity, are caught and
            // logged.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    Intent intent = new Intent(NOTIFY_WELCOMEMINT_POST);
                    intent.putExtra(BROADCAST_TYPE, "WelcomeMint");
                    broadcaster.sendBroadcast(intent);
                }
            }, 100);
            getActivity().getSupportFragmentManager().popBackStack();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Shows a bottom-anchored dialog sized to the full display, offering camera, gallery or
     * cancel.
     */
    private void gotoDilaog() {

        dialog = new Dialog(getActivity(), R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.choose_profile_img_dialog);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = dialogwidth;
        lp.height = dialogheight;
        lp.gravity = Gravity.BOTTOM;
        // Clearing FLAG_FULLSCREEN keeps the status bar visible over the dialog.
        lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        dialog.getWindow().setAttributes(lp);
        dialog.show();

        TextView textCamera = (TextView) dialog.findViewById(R.id.textviewCamera);
        textCamera.setTextColor(getResources().getColor(R.color.default_line_indicator_selected_color));
        TextView textviewGallery = (TextView) dialog.findViewById(R.id.textviewGallery);
        textviewGallery.setTextColor(getResources().getColor(R.color.default_line_indicator_selected_color));

        TableRow tabCamera = (TableRow) dialog.findViewById(R.id.tabCamera);
        TableRow tabRowGallery = (TableRow) dialog.findViewById(R.id.tabRowGallery);
        Button buttonCancel = (Button) dialog.findViewById(R.id.buttonCancel);
        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tabCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the picker opens, so it does not remain over the
                // screen when the result returns.
                dialog.dismiss();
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
     * The source is recorded first; then the first missing permission, in this order, is
     * requested, and the camera opens only when all are granted. ActivityNotFoundException, thrown
     * when no app can capture, is only logged.
     */
    private void fromcamera() {
        isCameraGellary = "camera";
        try {
            if (!marshMallowPermission.checkPermissionForCamera()) {
                marshMallowPermission.requestPermissionForCamera();
            } else if (!marshMallowPermission.checkPermissionForReadExternal()) {
                marshMallowPermission.requestPermissionForReadExternal();
            } else if (!marshMallowPermission.checkPermissionForWriteExternal()) {
                marshMallowPermission.requestPermissionForWriteExternal();
            } else if (!marshMallowPermission.checkPermissionForExternalStorage()) {
                marshMallowPermission.requestPermissionForExternalStorage();
            } else {
                cameraIntent();
            }
        } catch (ActivityNotFoundException anfe) {
            anfe.printStackTrace();
        }

    }

    private void cameraIntent() {

        Intent m_intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // MyImages is created under ComanMethods' root; the capture file gets a per-second
        // timestamp name from getFileName.
        File newfile = new File(ComanMethods.getRootFile(getActivity()), "MyImages");
        newfile.mkdirs();
        image = new File(newfile, getFileName());
        // FileProvider wraps the path in a content URI, since a plain file URI in an intent throws
        // on Android 7 and later; the authority must match the provider declared in the manifest.
        m_intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getActivity(), "com.brimeria.provider", image));
        startActivityForResult(m_intent, PICK_FROM_CAMERA);

    }

    private String getFileName() {
        // Underscore-separated date and time to the second, plus ".jpg".
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");

        return dateformat.format(new Date()) + ".jpg";

    }

    private void fromGallery() {
        isCameraGellary = "gallery";
        Intent i = new Intent();
        i.setType("image/*");
        i.setAction(Intent.ACTION_GET_CONTENT);

        startActivityForResult(Intent.createChooser(i, "Select Picture"), RESULT_LOAD_IMAGE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // The result code and data are also set as the host activity's own result.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            getActivity().setResult(resultCode, data);
            // Handling continues when there is either result data or a camera file.
            if (data == null && image == null) {

            } else
                switch (requestCode) {

                    // Request code 0 only restores the dummy image.
                    case 0:
                        makeDummyVisible();
                        break;

                    /* Gallery */
                    case RESULT_LOAD_IMAGE:

                        if (data != null) {
                            data.getData();
                        }
                        break;
                    // A successful crop carries the cropped file's path in "image_path"; it is
                    // decoded as ARGB_8888, shown and kept for DataSharing.
                    case ACTION_CROP_IMAGE: {

                        if (resultCode == Activity.RESULT_OK) {

                            profileLocalPic = data.getStringExtra("image_path");
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                            Bitmap bitmap = BitmapFactory.decodeFile(profileLocalPic, options);
                            profileBitmap = bitmap;
                            imageUser.setImageBitmap(bitmap);
                            imageUserdummy.setVisibility(View.GONE);
                            textNewTitle.setVisibility(View.GONE);
                            istakenImage = true;
                            isDefaultImage = false;
                        } else if (resultCode == Activity.RESULT_CANCELED) {
                            makeDummyVisible();

                            if (!data.hasExtra("cancel")) {

                                if (isCameraGellary.equalsIgnoreCase("camera")) {
                                    cameraIntent();
                                } else {
                                    fromGallery();
                                }


                            }
                        }
                    }
                }
        } catch (Exception e) {
            // Any exception while handling the result is only logged.
            e.printStackTrace();
        }
    }


    /**
     * Public form of the cancelled-crop branch in onActivityResult, for results the host delivers
     * itself.
     */
    public void action_result_cancel4_crop(Intent intent) {
        makeDummyVisible();

        if (!intent.hasExtra("cancel")) {

            if (isCameraGellary.equalsIgnoreCase("camera")) {
                cameraIntent();
            } else {
                fromGallery();
            }


        }
    }

    /**
     * Public form of the successful-crop branch, taking the cropped file's path; it does not set
     * profileLocalPic.
     */
    public void action_result_imageCrop(String uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(uri, options);
        profileBitmap = bitmap;
        imageUser.setImageBitmap(bitmap);
        imageUserdummy.setVisibility(View.GONE);
        textNewTitle.setVisibility(View.GONE);
        istakenImage = true;
        isDefaultImage = false;
    }

    /**
     * The dummy image returns only if no image has been taken; textNewTitle stays hidden either
     * way.
     */
    public void makeDummyVisible() {
        if (!istakenImage) {
            imageUserdummy.setVisibility(View.VISIBLE);
            textNewTitle.setVisibility(View.GONE);

        }
    }

    /**
     * Hides the host's floating menu and bottom tabs while this screen shows; onDestroyView shows
     * them again.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainActivity.hideshowFlaotingMenu(View.GONE);
        mainActivity.showhidebottomtabs(View.GONE, 34);
        // The root view needs focus to receive key events, so the back listener below fires.
        this.getView().setFocusableInTouchMode(true);
        this.getView().requestFocus();
        this.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Guards against the fragment being detached before the activity is
                        // finished.
                        if (getActivity() != null)
                            getActivity().finish();

                        return true;
                    }
                }
                return false;
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the host controls hidden in onResume.
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);
        mainActivity.showhidebottomtabs(View.VISIBLE, 35);
    }

}
