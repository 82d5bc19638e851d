/*
 * Uploads one image or video chosen for a profile bio entry to S3, then reports it to the bio API.
 * The constructor starts a chain of steps. Files that are not videos are first scaled to at most
 * 650 pixels wide into a temp file. A Volley request then fetches a hash key, and the file is
 * uploaded under that key. UploadListener updates the progress bar and, when the upload completes,
 * posts the key and mint text to the API. The reply arrives in response(), which closes the screen
 * after five seconds, while FileHashkey and transferId carry state between the steps.
 */
package com.brimeria.profile_tab.bio_module;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.brimeria.MintShowApplication;
import com.brimeria.profile_tab.BioFragmentCopy;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.video_image_uploading.Util;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageVideoUplaod implements MintShowResponseHandler {
    Context mContext;
    private TransferUtility transferUtility;
    private TransferObserver observer;
    /**
     * Set from the hash key reply; it names the S3 object and is sent as image_name or video_name.
     */
    private String FileHashkey = "";
    /**
     * Id of the running S3 transfer, used by cancelCall; it stays 0 until the key reply arrives
     * and the upload is created.
     */
    private int transferId = 0;
    private ProgressBar progressBar;
    private TextView textPer;
    private CardView cardProglayout;
    private TextView txtMintHading;
    private String mint_type;
    private String mintText;
    int is_delete;

    int per = 86;
    MintShowResponseHandler responseHandler = this;
    MintShowRequestHandler requestHandler = new MintShowRequestHandler();


    /**
     * Starts uploading the selected media: videos are uploaded as they are,
     * images are resized first.
     */

    public ImageVideoUplaod(Context mContext, String selectedMedia, String FileType, ProgressBar progressBar, TextView textPer, CardView cardProglayout, TextView txtMintHading, String mint_type, String mintText, int is_delete) {
        this.is_delete = is_delete;
        this.mContext = mContext;
        this.progressBar = progressBar;
        this.textPer = textPer;
        this.cardProglayout = cardProglayout;
        this.txtMintHading = txtMintHading;
        this.mint_type = mint_type;
        this.mintText = mintText;

        transferUtility = Util.getTransferUtility(mContext);
        // Only "video" (in any case) skips resizing. Every other type goes through
        // resizeAndCompressImageBeforeSend, which decodes and writes the image synchronously here
        // and then makes the same key request.
        if (FileType.equalsIgnoreCase("video"))
            getfileHashKey((Activity) mContext, selectedMedia, FileType);
        else
            resizeAndCompressImageBeforeSend((Activity) mContext, selectedMedia, FileType);

        // Resets the label to 0% once the work above has been started.
        textPer.setText(0 + "%");
    }

    // Get file hashkey, then upload the file under that key
    private void getfileHashKey(final Activity activity, final String imagePath, final String ImageVideo) {
        // This is a GET with no parameters, sent on the app's shared queue.
        StringRequest stringRequest = new StringRequest("https://api.service.example/hashkey",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        try {
                            JSONObject mainObject = new JSONObject(response);
                            // The upload starts only when "success" reads "true" (any case). Any
                            // other reply, or unparsable JSON, ends with a failure message.
                            if (mainObject.has("success")) {
                                if (mainObject.getString("success").equalsIgnoreCase("true")) {
                                    // The key comes from "value". getString throws JSONException
                                    // if it is missing, and that also ends in the failure toast.
                                    FileHashkey = mainObject.getString("value");
                                    Log.d("haskkeylog", FileHashkey + "");
                                    AmazonFileUpload(imagePath, FileHashkey, ImageVideo);
                                    return;
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Toast.makeText(activity, "Upload failed", Toast.LENGTH_LONG).show();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or HTTP errors show the Volley error message, and no upload is started.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
        MintShowApplication.getInstance().addToRequestQueue(stringRequest);
    }


    // Amazon cloud file upload
    private void AmazonFileUpload(final String path, final String FileHashkey, String ImageVideo) {
        // A null path ends the chain with only a log line; the progress card is left as it is.
        if (path == null) {
            Log.d("upload", "Could not find the filepath of the selected file");
            return;
        }
        File file = new File(path);
        // Only "image" (in any case) goes to the image bucket under the bare key. Every other type
        // is stored in the video bucket as <key>.mp4. Both objects are public-read with empty
        // metadata.
        if (ImageVideo.equalsIgnoreCase("image")) {
            observer = transferUtility.upload(
                    "example-prod-images",
                    "photos/mint_original/" + FileHashkey,
                    file,
                    new ObjectMetadata(),
                    CannedAccessControlList.PublicRead
            );
        } else {
            observer = transferUtility.upload(
                    "example-prod-videos",
                    "original/" + FileHashkey + ".mp4",
                    file,
                    new ObjectMetadata(),
                    CannedAccessControlList.PublicRead
            );
        }

        // The listener carries the type string, which it needs later to choose between image_name
        // and video_name.
        observer.setTransferListener(new UploadListener(ImageVideo));

        // Saved so that cancelCall can stop this transfer.
        transferId = observer.getId();

    }

    // For uploading file to Amazon cloud
    private class UploadListener implements TransferListener {
        String ImageVideo;
        int lastProgress = 0;

        public UploadListener(String imageVideo) {
            this.ImageVideo = imageVideo;
        }

        @Override
        public void onError(int id, Exception e) {
            Log.e("Amazon file upload", "Error during upload: " + id, e);
            // The card stays: swiping it to the trash cancels and re-enables the editor's inputs.
            Toast.makeText(mContext, "Upload failed", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onProgressChanged(int id, long current, long total) {
            try {
                // A total of 0 would divide by zero, so progress is shown only once the size is
                // known. For example, 3,000,000 of 4,000,000 bytes gives 300,000,000 / 4,000,000 =
                // 75, shown as 75%. The product is computed as a long, so large files do not
                // overflow it.
                if (total > 0) {
                    long done = current;
                    int percentDone = (int) (done * 100 / total);
                    AsyncHttpClient.log.d("Progress", "" + percentDone);
                    progressBar.setIndeterminate(false);
                    progressBar.setProgress(percentDone);
                    textPer.setText(percentDone + "%");
                    lastProgress=progressBar.getProgress();
                }
            } catch (ArithmeticException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onStateChanged(int id, TransferState state) {
            Log.d("Amazon file upload", "onStateChanged: " + id + ", " + state);

            // Only COMPLETED triggers the API call; every other state is only logged. The call is
            // posted on a Handler to run two seconds later.
            if (state.toString().equalsIgnoreCase("COMPLETED")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field itself is rewritten, so the API receives fullfillmint in place
                        // of fulfillMint on this and any later call.
                        if (mint_type.equalsIgnoreCase("fulfillMint")) {
                            mint_type = "fullfillmint";
                        }
                        Map<String, String> params = new HashMap<>();
                        if (ImageVideo.equalsIgnoreCase("image")) {
                            params.put("image_name", FileHashkey);
                            params.put("is_type", "2");
                        } else {
                            params.put("video_name", FileHashkey);
                            params.put("is_type", "3");
                        }
                        // escapeJava turns newlines, quotes and non-ASCII characters into Java
                        // escapes; for example, a line break becomes a backslash followed by n.
                        params.put("mintText", StringEscapeUtils.escapeJava(mintText));
                        params.put("is_delete", is_delete + "");
                        params.put("mint_type", mint_type);///movemint    fullfillmint
                        params.put("access_token", AppCommon.getAccessToken(mContext));
                        // The tag BioEditMint and this object as handler send the server's reply
                        // to response().
                        requestHandler.postRequestWithHeader("https://api.service.example/auth/profile-bio", params, "BioEditMint", mContext, responseHandler, 1);
                    }
                }, 2000);
            }

        }
    }

    /**
     * Ignores the reply body, tag and code, so any reply starts a five-second timer. When it
     * finishes, it deletes the temp folders, hides the progress card, finishes the hosting
     * Activity and view_image_video_Activity, sets BioFragmentCopy.needtocallAPI and clears
     * ComanMethods.isOpenBioEdit.
     */
    @Override
    public void response(String response, String tag, int responseCode) {

        try {
            CountDownTimer countDownTimer = new CountDownTimer(5000, 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    ComanMethods.DeleteAllTempFolders(mContext);
                    cardProglayout.setVisibility(View.GONE);
                    ((Activity) mContext).finish();
                    view_image_video_Activity.dismissActivity();
                    BioFragmentCopy.needtocallAPI = true;
                    ComanMethods.isOpenBioEdit = false;
                }
            }.start();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the transfer by its saved id; if called before the upload exists, the id passed is
     * 0.
     */
    public void cancelCall() {
        transferUtility.cancel(transferId);

    }

    //Compress image by size, this will modify image width/height.
    // Compress image before uploading
    private void resizeAndCompressImageBeforeSend(Activity context, String filePath, String audio) {
        // Falls back to the original path whenever the image is not resized or a step fails, so
        // the key request below still runs.
        String mypath = filePath;
        try {
            File mFile = new File(filePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            options.inDither = true;
            // decodeFile returns null for a file it cannot read. getWidth then throws a
            // NullPointerException, which is caught below, and the original file is uploaded.
            Bitmap ResizedImage = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
            Bitmap bm = ResizedImage;
            int width = bm.getWidth();
            int height = bm.getHeight();

            int newWidth = 650;
            // Images up to 650 pixels wide are sent unchanged. For example, 1300x1000 gives
            // newHeight 500 and scales of 0.5 and 0.5, so the result is 650x500. 1300x300 gives
            // newHeight 150, which is under 200, so a height of 250 is used with scaleHeight
            // 250/300, giving 650x250.
            if (width > newWidth) {
                int newHeight = (int) ((double) height * (float) (newWidth / (double) width));
                // calculate the scale
                float scaleWidth = ((float) newWidth) / width;
                float scaleHeight = ((float) ((newHeight < 200) ? 250 : newHeight)) / height;
                // createa matrix for the manipulation
                Matrix matrix = new Matrix();
                // resize the bit map
                matrix.postScale(scaleWidth, scaleHeight);
                // rotate the Bitmap
                matrix.postRotate(0);

                // recreate the new Bitmap
                File f = null;
                Bitmap bmp = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
                bm = null;
                // Output goes into a mintshow_TEMP folder under the app root, and mkdir does
                // nothing if the folder already exists. The millisecond timestamp keeps file names
                // distinct, and response() later deletes the temp folders.
                f = new File(ComanMethods.getRootFile(mContext).toString() + File.separator + "mintshow_TEMP");
                f.mkdir();
                mypath = ComanMethods.getRootFile(mContext).toString() + File.separator + "mintshow_TEMP" + File.separator + "bioImage" + System.currentTimeMillis() + ".jpg";

                try {

                    File compressfile = new File(mypath);
                    compressfile.createNewFile();
                    //write the bytes in file
                    FileOutputStream fos = new FileOutputStream(compressfile);
                    // Written with PNG encoding, for which the quality argument of 100 has no
                    // effect.
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

                    fos.flush();
                    fos.close();
                    fos = null;
                    compressfile = null;

                } catch (IOException e) {
                    e.printStackTrace();
                    // If writing fails, the original file is uploaded instead.
                    mypath = filePath;
                }
            } else {
                mypath = filePath;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // Continues with whichever path was chosen above; the type string is passed on under the
        // name audio.
        getfileHashKey((Activity) mContext, mypath, audio);

    }

    /**
     * Scales bm to exactly the given width and height with filtering, without keeping the aspect
     * ratio.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(
                bm, newWidth, newHeight, true);
        return resizedBitmap;
    }
}
