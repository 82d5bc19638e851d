/*
 * Uploads a file in two asynchronous steps: a request for a key, then an S3 transfer of the file
 * under that key. Call getfileHashKey to start. It calls upload only when the key response reports
 * success. A failed key request, an unreadable or unsuccessful response, or a FAILED transfer each
 * end in finished(null). A COMPLETED transfer ends in finished(key). finished runs on the UI
 * thread, hides the progress views and passes the key to one receiver.
 */
package com.brimeria.video_image_uploading;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom;
import com.brimeria.interfaces.CommentUpload;
import com.brimeria.profile.EditProfile;

import org.json.JSONObject;

import java.io.File;

/**
 * Uploads one picture: gets a file key from the hashkey service, puts the file into the image
 * bucket under that key, and hands the key to the screen that asked: a comment (commentUpload), the
 * profile editor (updatepprofileDetail) or the showroom editor (s3_hashkey, sent as the cover).
 * progressBar shows the upload percentage and progressLayout is hidden at the end; both may be null.
 */
public class Amazon_S3_Upload {
    private final Activity activity;
    private final String tag;
    private final ProgressBar progressBar;
    private final View progressLayout;
    private final CommentUpload commentUpload;
    /**
     * Shared by every instance and built once from the application context, so the queue does not
     * hold on to one Activity.
     */
    private static RequestQueue requestQueue;

    private static synchronized RequestQueue getRequestQueue(Activity activity) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
        }
        return requestQueue;
    }

    public Amazon_S3_Upload(Activity activity, String tag) {
        this(activity, tag, null, null, null);
    }

    public Amazon_S3_Upload(Activity activity, String tag, ProgressBar progressBar, View progressLayout, CommentUpload commentUpload) {
        this.activity = activity;
        this.tag = tag;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.commentUpload = commentUpload;
    }

    public void getfileHashKey(final File file) {
        // The response must be JSON whose "success" string equals "true" ignoring case; "value"
        // then holds the key used as the file name.
        getRequestQueue(activity).add(new StringRequest("https://api.app.example/hashkey", response -> {
            try {
                JSONObject object = new JSONObject(response);
                if (object.getString("success").equalsIgnoreCase("true")) {
                    upload(file, object.getString("value"));
                    // Returning here keeps a successful key from falling through to the failure
                    // call below.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            finished(null);
        }, error -> finished(null)));
    }

    private void upload(File file, final String key) {
        // The object goes under photos/mint_original/<key> with public read access, so the key
        // alone locates the uploaded image.
        Util.getTransferUtility(activity).upload("uplift-prod-images", "photos/mint_original/" + key, file,
                new ObjectMetadata(), CannedAccessControlList.PublicRead).setTransferListener(new TransferListener() {
            @Override
            public void onStateChanged(int id, TransferState state) {
                // Only COMPLETED and FAILED end the flow; any other state calls nothing, so
                // finished does not run for it.
                if (state == TransferState.COMPLETED) {
                    finished(key);
                } else if (state == TransferState.FAILED) {
                    finished(null);
                }
            }

            @Override
            public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
                // The bytesTotal check avoids dividing by zero; the math is done in long before
                // the cast, so 512 of 2048 bytes gives 25.
                if (progressBar != null && bytesTotal > 0) {
                    // Posted to the UI thread because ProgressBar is a view.
                    activity.runOnUiThread(() -> progressBar.setProgress((int) (bytesCurrent * 100 / bytesTotal)));
                }
            }

            @Override
            public void onError(int id, Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * key is the uploaded file's key, or null when the upload failed.
     */
    private void finished(final String key) {
        // Everything here touches views or the calling screen, so the whole block runs on the UI
        // thread.
        activity.runOnUiThread(() -> {
            if (progressLayout != null) {
                progressLayout.setVisibility(View.GONE);
            }
            // For the showroom editor, its static progress view is hidden whether or not the
            // upload worked.
            if ("Create_showroom".equals(tag)) {
                CreateShowRoom.progress_lays.setVisibility(View.GONE);
            }
            // On failure only a toast is shown; no receiver hears of it.
            if (key == null) {
                Toast.makeText(activity, "Upload failed, please try again", Toast.LENGTH_SHORT).show();
            } else if (commentUpload != null) {
                // The receivers are tried in order (comment callback, then EditProfile, then the
                // showroom tag), and only the first match gets the key.
                commentUpload.commentUpload(key);
            } else if (activity instanceof EditProfile) {
                ((EditProfile) activity).updatepprofileDetail(key);
            } else if ("Create_showroom".equals(tag)) {
                // The showroom editor reads the key later from this static field; nothing is
                // called on it here.
                CreateShowRoom.s3_hashkey = key;
            }
        });
    }
}
