/*
 * Runs a post's media upload from start to finish while driving an on-screen progress card. It
 * prepares the file or files named in DataSharing, sends them to S3 through TransferUtility, and
 * then posts the mint's parameters as JSON to the API. A single image is orientation-corrected and
 * downscaled, and a single video is transcoded first. A batch goes through ConvertFile, a chained
 * per-video transcode in CheckVideoForCompress, and an index-by-index upload in
 * AmazonMultipleFileUpload that MultiUploadListener advances. Completion listeners put the
 * uploaded keys into the shared para map before uploadFile sends it, and boolean flags shared
 * across these steps let cancelTask and networkCallBack stop, resume or rebuild the work without
 * posting twice.
 */
package com.brimeria.video_image_uploading;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferType;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.services.s3.model.CannedAccessControlList;
import com.amazonaws.services.s3.model.ObjectMetadata;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.loopj.android.http.AsyncHttpClient;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.database.MintShowDB;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.transcoder.MediaTranscoder;
import com.brimeria.transcoder.format.MediaFormatStrategyPresets;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance serves one upload. Its constructor picks the path from
 * DataSharing.getIsVideoOrImage() and starts the work at once, so creating the object is enough to
 * begin. The same instance then receives networkCallBack and cancelTask calls, and its fields
 * carry the state those calls rely on.
 */
public class UploadingTask {

    private  CardView relativeL4Progress;
    private RelativeLayout linearL4Progress,netlost_rela;
    private DataSharing mDataSharing;
    private final ProgressBar progressUplaodStatus;
    private ImageView imageThumb,imagevideoPlayIcon;
    private Activity activity;
    private TextView txtMintHading,textstatus;
    MintShowDB mMintShowDB;
    MixPanelEvents event;
    ComanMethods mComanMethods;

    /**
     * Five minutes, 5 * 60 * 1000 = 300000 ms. The constructor applies it to client as the
     * overall, connect and response timeout.
     */
    private final int TIMEOUT = 5 * 60 * 1000;
    /**
     * Besides its timeouts, client is only cancelled or shut down here, on a failed reply and on
     * cancel. The API post itself goes through the application's Volley queue.
     */
    public AsyncHttpClient client;
    public long mRequestStartTime;
    RelativeLayout relativeLayout_one,relativeLayout_two;

    /**
     * Handle of the most recent transcode. compressVideos overwrites it for each batch video, so
     * cancelTask can stop only the transcode that is running.
     */
    Future<Void> mFuture;

    private Bitmap bm;
    private String url;
    /**
     * True for image uploads and false for video. uploadFile reads it to choose the analytics flag
     * and to decide whether to read video_job_id from the reply.
     */
    private boolean pictureUploadBool;
    /**
     * observer is the transfer started most recently. networkCallBack resumes it by id after a
     * reconnect, so every new upload replaces it before its listener is set.
     */
    public TransferUtility transferUtility;
    public TransferObserver observer;
    private TransferManager transferManager;
    File image;
    Home_SingleColumnMintsList fragment;
    SharedPreferences prefs;
    String LocalpictureFilePath;
    /**
     * FileHashkey is read from DataSharing and is never computed here. It names the single
     * upload's S3 object and becomes the image_name or video_filename in the post.
     */
    String upload_Image_url,mintdetail_url="",FileHashkey="",orignalImagePath;
    HashMap<String, String> para;
    /**
     * imagelist holds the batch's source paths and keylist the matching object keys. ConvertFile
     * derives fixedrotatelist, then finalimagelist, then upload_file from them, one entry per
     * source, so index i in every list refers to the same item.
     */
    private ArrayList<String> imagelist = new ArrayList<String>(),fixedrotatelist = new ArrayList<>(),keylist = new ArrayList<>();
    /**
     * These flags are shared by the upload steps and by cancelTask and networkCallBack.
     * is_started_upload means a batch transfer has begun, is_startmultiimageapicall that the final
     * batch post is in flight, the cancel flags that the user cancelled, and is_multiupload_done
     * that no batch transfer is pending.
     */
    boolean is_started_upload=false,is_startmultiimageapicall=false,cancel_multiupload=false,cancel_singleupload,is_multiupload_done=false;
    public boolean netlost_cancel = false;
    /**
     * Set when the single S3 transfer completes or is cancelled. While it is false, a reconnect
     * resumes observer instead of closing the card.
     */
    boolean is_singleupload_done = false;
    int last_upload_percentage = 0;
    private ArrayList<File> upload_file = new ArrayList<File>();
    private ArrayList<String> finalimagelist = new ArrayList<>();
    /**
     * Keys are added here as each batch file starts uploading, split by media type. The final post
     * joins each list with commas into image_name and video_filename.
     */
    private ArrayList<String> multi_imagekeylist = new ArrayList<>(),multi_videokeylist = new ArrayList<>();
    File myDir_temp;
    String video_job_id="";

    /**
     * The views passed in belong to the caller's progress card. The card is reset to 0% and made
     * visible, and the branch below both shows a thumbnail and starts the preparation, so an
     * upload or transcode may already be running when the constructor returns.
     */
    public UploadingTask(final Activity activity, RelativeLayout relativeLayout_one, RelativeLayout relativeLayout_two, final ProgressBar progressUplaodStatus, final ImageView imageThumb, final TextView textstatus, final CardView relativeL4Progress,
                         final ImageView imagevideoPlayIcon, TextView txtMintHading, Home_SingleColumnMintsList fragment, RelativeLayout linearL4Progress, RelativeLayout netlost_rela, boolean is_appopen_starting) {

        this.fragment = fragment;
        mDataSharing = new DataSharing();

        this.relativeLayout_one = relativeLayout_one;
        this.relativeLayout_two = relativeLayout_two;

        this.progressUplaodStatus = progressUplaodStatus;
        this.imageThumb = imageThumb;
        this.activity = activity;
        this.relativeL4Progress = relativeL4Progress;
        this.textstatus = textstatus;
        this.textstatus.setText("0%");
        this.imagevideoPlayIcon = imagevideoPlayIcon;
        this.txtMintHading = txtMintHading;
        this.linearL4Progress = linearL4Progress;
        this.netlost_rela = netlost_rela;

        // The same five-minute limit is applied to connecting, to waiting for a response and to
        // the request as a whole.
        client = new AsyncHttpClient();
        client.setTimeout(TIMEOUT);
        client.setConnectTimeout(TIMEOUT);
        client.setResponseTimeout(TIMEOUT);

        progressUplaodStatus.setIndeterminate(false);
        progressUplaodStatus.setMax(100);
        progressUplaodStatus.setProgress(0);
        mMintShowDB = new MintShowDB(activity);
        event = new MixPanelEvents(activity);
        mComanMethods = new ComanMethods();
        this.is_appopen_starting = is_appopen_starting;

        this.relativeLayout_one.setVisibility(View.VISIBLE);
        this.relativeL4Progress.setVisibility(View.VISIBLE);

        // For a batch, these are the source paths that ConvertFile later walks in order.
        imagelist = DataSharing.getImagelist();
        transferUtility = Util.getTransferUtility(activity);
        this.txtMintHading.setText("Your mint is getting uploaded...");
        cancel_singleupload = false;
        // para is the request body shared by every path. Upload listeners add the file names to it
        // before uploadFile posts it.
        this.para = mDataSharing.getPostAchivmentPara();

        // MultiImage takes the batch path and SingleMedia inspects the file's extension. Image is
        // handled as a known image, and any other value falls through to the video path.
        if (mDataSharing.getIsVideoOrImage().equalsIgnoreCase("MultiImage")) {

            imagevideoPlayIcon.setVisibility(View.GONE);
            MultiMedia();

        } else if (mDataSharing.getIsVideoOrImage().equalsIgnoreCase("SingleMedia")) {

            final String filepath = mDataSharing.getFilePath();

            String filepath_extension = filepath;
            // A .gif is uploaded byte for byte with no rotation or resizing, since decoding it
            // through BitmapFactory would keep only one frame.
            if (filepath_extension.endsWith(".gif")) {
                FileHashkey = DataSharing.getFileHashkey();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(filepath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageThumb);

                    }
                });
                imagevideoPlayIcon.setVisibility(View.GONE);

                getfileHashKey(activity, filepath, "Image_Upload", false);
            } else if (ComanMethods.CheckImageorVideo(filepath)) {
                FileHashkey = DataSharing.getFileHashkey();

                imageThumb.setVisibility(View.VISIBLE);
                url = "http://stage.uploads.example/ajax_image_mint.php?";
                pictureUploadBool = true;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.with(activity).load(filepath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageThumb);
                    }
                });
                imagevideoPlayIcon.setVisibility(View.GONE);

                // Checkrotateforimages writes a new file, so LocalpictureFilePath differs from the
                // picked file, and resizing works from that copy.
                LocalpictureFilePath = Checkrotateforimages(activity, filepath);

                resizeAndCompressImageBeforeSend(activity, LocalpictureFilePath, "tempfile.jpg");


            } else if (!ComanMethods.CheckImageorVideo(filepath)) {
                FileHashkey = DataSharing.getFileHashkey();

                // MICRO_KIND asks ThumbnailUtils for a small square frame of the video for the
                // card.
                bm = ThumbnailUtils.createVideoThumbnail(mDataSharing.getFilePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
                imageThumb.setVisibility(View.VISIBLE);
                imageThumb.setImageBitmap(bm);
                imagevideoPlayIcon.setVisibility(View.VISIBLE);

                url = "http://stage.uploads.example/ajax_video_mint_new.php?";
                pictureUploadBool = false;

                // Uploading starts from compressWork's transcode callbacks, not from this line.
                compressWork(mDataSharing.getFilePath());

            }


        } else if (mDataSharing.getIsVideoOrImage().equalsIgnoreCase("Image")) {
            FileHashkey = DataSharing.getFileHashkey();
            imageThumb.setVisibility(View.VISIBLE);
            url = "http://stage.uploads.example/ajax_image_mint.php?";
            pictureUploadBool = true;

            // The whole image is decoded here only to show an orientation-corrected thumbnail. The
            // upload works from the file that Checkrotateforimages writes.
            bm = BitmapFactory.decodeFile(mDataSharing.getFilePath());
            Bitmap bitmap = ComanMethods.Checkbitmaporientation(bm, mDataSharing.getFilePath());

            imageThumb.setImageBitmap(bitmap);
            imagevideoPlayIcon.setVisibility(View.GONE);

            LocalpictureFilePath = Checkrotateforimages(activity, mDataSharing.getFilePath());

            resizeAndCompressImageBeforeSend(activity, LocalpictureFilePath, "tempfile.jpg");


        } else {

            // Any other media type is treated as a single video: it gets a thumbnail and is
            // transcoded before upload.
            FileHashkey = DataSharing.getFileHashkey();

            bm = ThumbnailUtils.createVideoThumbnail(mDataSharing.getFilePath(), MediaStore.Images.Thumbnails.MICRO_KIND);
            imageThumb.setVisibility(View.VISIBLE);
            imageThumb.setImageBitmap(bm);
            imagevideoPlayIcon.setVisibility(View.VISIBLE);

            url = "http://stage.uploads.example/ajax_video_mint_new.php?";
            pictureUploadBool = false;

            compressWork(mDataSharing.getFilePath());

        }

        // prefs is read only in uploadFile's response handler, which runs after the S3 transfer
        // has finished.
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        this.linearL4Progress.setVisibility(View.VISIBLE);
        this.netlost_rela.setVisibility(View.GONE);
    }

    /**
     * Downscales an image wider than 650 px to 650 px wide, writes the result to a temp file and
     * uploads it. A narrower image, or one that cannot be decoded, is uploaded from
     * camerastingPath unchanged.
     */
    private void resizeAndCompressImageBeforeSend(Activity activity, String camerastingPath, String tempfile) {

        try {
            // Kept so that uploadFile's image branch can refer to the path before resizing.
            orignalImagePath = camerastingPath;
            image = new File(camerastingPath);

            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmpFactoryOptions.inDither = true;

            // decodeFile returns null for an unreadable file. The getWidth call then throws
            // NullPointerException, and the catch below uploads the path as given.
            Bitmap bmp = BitmapFactory.decodeFile(image.getAbsolutePath(), bmpFactoryOptions);

            int maxWidth = 650;
            int maxHeight = 200;

            int bmpWidth = bmp.getWidth();

            if (bmpWidth > maxWidth) {
                final Matrix matrix = new Matrix();
                final int width = bmp.getWidth();
                final int height = bmp.getHeight();

                // For example, 1300 x 800 gives finalHeight = 800 * 650 / 1300 = 400, so both
                // scales are 0.5 and the output is 650 x 400. A wide 2600 x 600 gives 150, which
                // is under maxHeight, so the height becomes 250 and the scales are 0.25 and about
                // 0.417, which stretches the image vertically.
                int finalHeight = (int) ((double) height * (float) ((double) maxWidth / (double) width));

                float scaleWidth = (float) maxWidth / (float) bmpWidth;

                if ((finalHeight < maxHeight)) {
                    finalHeight = 250;
                }

                float scaleHeight = (float) finalHeight / (float) height;
                matrix.postScale(scaleWidth, scaleHeight);
                // A rotation of 0 leaves the matrix as scaled, because orientation was already
                // corrected before this method ran.
                matrix.postRotate(0);

                Bitmap createdBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

                File newFile = new File(ComanMethods.getRootFile(activity).toString() + File.separator + "mintshow_TEMP");
                newFile.mkdir();
                // Each call gets a new name from the current time. upload_Image_url points to this
                // name even if the write below fails.
                String prev_tempfile = ComanMethods.getRootFile(activity).toString() + File.separator + "mintshow_TEMP" + File.separator + "tempImage" + System.currentTimeMillis() + ".jpg";
                upload_Image_url = prev_tempfile;

                OutputStream fOutputStream;
                try {
                    File file = new File(prev_tempfile);
                    file.createNewFile();
                    fOutputStream = new FileOutputStream(file);

                    // The file is written as PNG even though its name ends in .jpg. Android
                    // ignores the quality value of 100 for PNG.
                    createdBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                    fOutputStream.flush();
                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                upload_Image_url = camerastingPath;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
            upload_Image_url = camerastingPath;
        }

        // The upload starts here on every path through this method, using whichever path ended up
        // in upload_Image_url.
        getfileHashKey(activity, upload_Image_url, "Image_Upload", false);
    }

    /**
     * Starts the batch. It sets image defaults, and it sets is_converting so that a reconnect
     * cannot rebuild the batch while the batch is being prepared. The preview and all conversion
     * work then run off the calling thread.
     */
    private void MultiMedia() {
        keylist = DataSharing.getKeylist();


        imageThumb.setVisibility(View.VISIBLE);
        url = "http://stage.uploads.example/ajax_image_mint.php?";
        pictureUploadBool = true;
        is_converting = true;

        // ConvertFile decodes and writes every file, so it runs on this worker thread. View
        // changes made from here are posted back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String filepath = mDataSharing.getFilePath();
                String filepath_extension = filepath;

                if (filepath_extension.endsWith(".gif")) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(activity).load(filepath).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageThumb);
                            imagevideoPlayIcon.setVisibility(View.GONE);

                        }
                    });
                } else if (ComanMethods.CheckImageorVideo(filepath)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Glide.with(activity).load(filepath).dontAnimate().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).into(imageThumb);
                        }
                    });

                } else if (!ComanMethods.CheckImageorVideo(filepath)) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            bm = ThumbnailUtils.createVideoThumbnail(filepath, MediaStore.Images.Thumbnails.MICRO_KIND);
                            imageThumb.setVisibility(View.VISIBLE);
                            imageThumb.setImageBitmap(bm);
                            imagevideoPlayIcon.setVisibility(View.VISIBLE);
                        }
                    });
                    // url and pictureUploadBool are switched to video here only from the file
                    // used for the thumbnail.
                    url = "http://stage.uploads.example/ajax_video_mint_new.php?";
                    pictureUploadBool = false;
                }

                // The last argument, true, sends this call to ConvertFile. upload_Image_url is not
                // read on that path.
                getfileHashKey(activity, upload_Image_url, "Image_Upload", true);
            }
        }).start();


    }

    /**
     * Transcodes a single video with the 720p preset into the app's external files directory and
     * then uploads the result. The listener below shows transcode progress on the same bar and
     * decides which file is uploaded.
     */
    private void compressWork(String filePathString) {
        final String filePath = filePathString;
        txtMintHading.setText("Preparing Video for upload...");
        final File outputFile;
        try {
            // If no temp file can be created, the method returns after the toast and no upload is
            // started.
            outputFile = File.createTempFile("transcode_test", ".mp4", activity.getExternalFilesDir(null));
        } catch (IOException e) {

            Toast.makeText(activity, "Failed to create temporary file.", Toast.LENGTH_LONG).show();

            return;
        }

        final ContentResolver resolver = activity.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            // The source is opened read-only through the ContentResolver. A missing file also ends
            // the method with no upload.
            parcelFileDescriptor = resolver.openFileDescriptor(Uri.fromFile(new File(filePath)), "r");
        } catch (FileNotFoundException e) {

            Toast.makeText(activity, "File not found.", Toast.LENGTH_LONG).show();

            return;
        }

        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        final ParcelFileDescriptor inputDescriptor = parcelFileDescriptor;
        progressUplaodStatus.setMax(100);
        final long startTime = SystemClock.uptimeMillis();

        MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            @Override
            public void onTranscodeProgress(double progress) {
                // A negative progress switches the bar to indeterminate. Otherwise the 0.0 to 1.0
                // value becomes a percentage; for example, 0.427 rounds to 43%.
                if (progress < 0) {
                    progressUplaodStatus.setIndeterminate(true);
                } else {
                    progressUplaodStatus.setIndeterminate(false);

                    progressUplaodStatus.setProgress((int) Math.round(progress * 100));
                    textstatus.setText(progressUplaodStatus.getProgress() + "%");

                }
            }

            @Override
            public void onTranscodeCompleted() {
                // The source descriptor is closed on every outcome. On completion the bar restarts
                // at 0% so that it can show upload progress next.
                closeDescriptor(inputDescriptor);

                txtMintHading.setText("Uploading in Progress...");
                progressUplaodStatus.setProgress(0);
                textstatus.setText("0%");

                getfileHashKey(activity, outputFile.toString(), "video_upload", false);
            }

            @Override
            public void onTranscodeCanceled() {
                // A cancelled transcode resets the bar and releases the source; no upload follows.
                closeDescriptor(inputDescriptor);
                progressUplaodStatus.setProgress(0);
            }

            @Override
            public void onTranscodeFailed(Exception exception) {
                progressUplaodStatus.setProgress(0);
                closeDescriptor(inputDescriptor);
                // fall back to uploading the original, uncompressed video
                getfileHashKey(activity, filePath, "video_upload", false);
            }

        };

        // The returned future is kept in mFuture so that cancelTask can stop the transcode.
        mFuture = MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outputFile.getAbsolutePath(),
                MediaFormatStrategyPresets.createAndroid720pStrategy(1440000), listener);
    }

    /**
     * Uploads one file with public-read access. An image goes to the images bucket under
     * photos/mint_original/<key>, and anything else to the videos bucket under original/<key>.mp4.
     * upload_type is compared ignoring case, so the callers' "Image_Upload" matches, and
     * UploadListener posts para when the transfer completes.
     */
    private void AmazonFileUpload(String filePath, String filekey, String upload_type) {
        txtMintHading.setText("Uploading in Progress...");
        // Cleared before the null check, so networkCallBack treats the single upload as still
        // pending.
        is_singleupload_done = false;

        if (filePath == null) {
            return;
        }

        File file = new File(filePath);
        if (upload_type.equalsIgnoreCase("image_upload")) {
            observer = transferUtility.upload("uplift-prod-images", "photos/mint_original/" + filekey, file, new ObjectMetadata(), CannedAccessControlList.PublicRead);
        } else {
            observer = transferUtility.upload("uplift-prod-videos", "original/" + filekey + ".mp4", file, new ObjectMetadata(), CannedAccessControlList.PublicRead);
        }
        observer.setTransferListener(new UploadListener(upload_type));

    }

    /**
     * Uploads batch file upload_index. Once the index is past the end of upload_file, it builds
     * the final parameters and posts them instead. MultiUploadListener calls it again with the
     * next index on each completed transfer, so the files go up one at a time in list order.
     */
    private void AmazonMultipleFileUpload(final int upload_index) {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relativeLayout_one.setVisibility(View.VISIBLE);
                relativeLayout_two.setVisibility(View.GONE);
            }
        });
        // An index past the end means every file in the batch has been uploaded.
        if (upload_file.size() < upload_index + 1) {

            // Keys are joined with commas and the trailing comma is dropped; for example, [k1, k2,
            // k3] becomes "k1,k2,k3". keylist must not be empty here, since deleteCharAt(-1) would
            // throw.
            StringBuilder stringBuilder_key = new StringBuilder();
            for (int i = 0; i < keylist.size(); i++) {
                stringBuilder_key.append(keylist.get(i));
                stringBuilder_key.append(",");
            }
            String multimedia_names = stringBuilder_key.deleteCharAt(stringBuilder_key.length() - 1).toString();

            // The per-type lists can be empty, so they are trimmed only when they hold at least
            // one key. An empty list leaves "".
            String image_names = "";
            if (multi_imagekeylist.size() > 0) {
                StringBuilder stringBuilder_key_proj = new StringBuilder();
                for (int i = 0; i < multi_imagekeylist.size(); i++) {
                    stringBuilder_key_proj.append(multi_imagekeylist.get(i));
                    stringBuilder_key_proj.append(",");
                }
                image_names = stringBuilder_key_proj.deleteCharAt(stringBuilder_key_proj.length() - 1).toString();
            }

            String video_names = "";
            if (multi_videokeylist.size() > 0) {
                StringBuilder stringBuilder_key_proj = new StringBuilder();
                for (int i = 0; i < multi_videokeylist.size(); i++) {
                    stringBuilder_key_proj.append(multi_videokeylist.get(i));
                    stringBuilder_key_proj.append(",");
                }
                video_names = stringBuilder_key_proj.deleteCharAt(stringBuilder_key_proj.length() - 1).toString();
            }

            // A batch with no videos is posted as multiple photos. One or more videos make it
            // multimedia and add the full ordered key list.
            if (video_names.isEmpty()) {
                para.put("mint_media_type", "image");
                para.put("MintContentType", "Multiple Photo");
            } else {
                para.put("mint_media_type", "multimedia");
                para.put("MintContentType", "multimedia");
                para.put("multimedia_names", multimedia_names);
            }
            para.put("image_name", image_names);
            para.put("video_filename", video_names);

            // is_startmultiimageapicall keeps the final post from being sent twice. It is cleared
            // when the server responds or the post fails.
            if (!cancel_multiupload && !is_startmultiimageapicall) {
                is_startmultiimageapicall = true;
                is_multiupload_done = true;
                uploadFile(para, "multi");
            }

        } else {

            // A file is still to go, so the batch is not done, and cancelTask now has transfers to
            // stop.
            is_multiupload_done = false;
            is_started_upload = true;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txtMintHading.setText("Uploading in Progress...");
                }
            });
            File file = upload_file.get(upload_index);
            String filekey = keylist.get(upload_index);
            // finalimagelist keeps each converted path with its original extension. The type
            // checks below use it rather than the renamed file in upload_file.
            String file_extension = finalimagelist.get(upload_index);

            // The gif check comes first, as it does in ConvertFile. Gifs and images share the
            // images bucket, while videos get the .mp4 key in the videos bucket.
            if (file_extension.endsWith(".gif")) {
                multi_imagekeylist.add(filekey);
                observer = transferUtility.upload("uplift-prod-images", "photos/mint_original/" + filekey, file, new ObjectMetadata(), CannedAccessControlList.PublicRead);
            } else if (ComanMethods.CheckImageorVideo(finalimagelist.get(upload_index))) {
                multi_imagekeylist.add(filekey);
                observer = transferUtility.upload("uplift-prod-images", "photos/mint_original/" + filekey, file, new ObjectMetadata(), CannedAccessControlList.PublicRead);
            } else if (!ComanMethods.CheckImageorVideo(finalimagelist.get(upload_index))) {
                multi_videokeylist.add(filekey);
                observer = transferUtility.upload("uplift-prod-videos", "original/" + filekey + ".mp4", file, new ObjectMetadata(), CannedAccessControlList.PublicRead);
            }
            // current_percentage restarts so that the new file's share is counted from 0.
            current_percentage = 0;
            observer.setTransferListener(new MultiUploadListener(upload_index));
        }

    }

    boolean is_appopen_starting = false;
    /**
     * This is volatile because the conversion thread sets it and networkCallBack reads it. It is
     * true from MultiMedia, or from a rebuild, until CheckVideoForCompress reaches the end of the
     * list.
     */
    private volatile boolean is_converting = false;

    /**
     * No hash is read or computed here; this only dispatches. A batch goes to ConvertFile, and
     * anything else is uploaded directly under FileHashkey with the given upload_type.
     */
    private void getfileHashKey(Activity activity, String filePath1, String upload_type, boolean video_image_multiupload) {

        if (video_image_multiupload) {
            ConvertFile();
        } else {
            AmazonFileUpload(filePath1, FileHashkey, upload_type);
        }
    }

    /**
     * Called with the connection state. It switches between the progress layout and the
     * connection-lost layout and, on reconnect, continues whatever was interrupted.
     */
    public void networkCallBack(boolean isConnected) {

        try {
            if (isConnected) {

                linearL4Progress.setVisibility(View.VISIBLE);
                netlost_rela.setVisibility(View.GONE);

                if (mDataSharing.getIsVideoOrImage().equalsIgnoreCase("MultiImage")) {
                    // On reconnect, the transfer last assigned to observer is resumed by its id.
                    // If the batch has no observer yet and is neither done, being prepared, nor
                    // starting at app launch, the batch is rebuilt from scratch.
                    if (observer != null && transferUtility != null && !is_multiupload_done) {
                        transferUtility.resume(observer.getId());
                    } else if (!is_multiupload_done && !is_appopen_starting && !is_converting) {

                        is_converting = true;
                        DeleteUploadedfilefromBucket(true);

                    }
                } else {
                    // A pending single upload is resumed by observer's transfer id. Once the
                    // upload has finished or been cancelled, a reconnect clears the saved row for
                    // this post and closes the card.
                    if (transferUtility != null && !is_singleupload_done) {
                        transferUtility.resume(observer.getId());
                    } else {
                        if (mMintShowDB != null)
                            mMintShowDB.deletefileuploads(DataSharing.getPosttime());
                        gotoHome();
                    }
                }


            } else {

                linearL4Progress.setVisibility(View.GONE);
                netlost_rela.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            // Any exception while switching views or resuming is printed and dropped, so the
            // callback never passes an error back to its caller.
            e.printStackTrace();
        }
    }

    /**
     * Posts params as JSON to the mint endpoint through the application's Volley queue, sending
     * the access token as a header. filetype is "multi" for a batch, or "Image" or "video" for a
     * single upload. A Volley error, an unreadable reply and a Success status all end with
     * gotoHome.
     */
    private void uploadFile(final HashMap<String, String> params, final String filetype) {

        Log.e("api_call", "--->started");

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                progressUplaodStatus.setIndeterminate(true);
            }
        });

        // The saved row for this post is deleted before the request is sent, so it is gone whether
        // the post succeeds or fails.
        if (mMintShowDB != null)
            mMintShowDB.deletefileuploads(DataSharing.getPosttime());


        JSONObject jsonObject = new JSONObject(params);
        Log.e("post_jsonparams", "--->>" + jsonObject.toString());

        JsonObjectRequest strReq = new JsonObjectRequest("https://api.uploads.example/auth/mint?service_type=mint", jsonObject, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                try {
                    Log.e("api_call", "res--->>" + response.toString());
                    Log.e("api_call", "--->Done");
                    // The global uploading flag and the final-post guard are cleared as soon as
                    // any reply arrives.
                    MainActivity.is_mint_uploading = false;

                    is_startmultiimageapicall = false;
                    ArrayList<String> phname_array = new ArrayList<String>();

                    try {
                        // getInt and getString throw when a key is missing, as in a failure reply. The
                        // remaining success steps are then skipped, and the catch below shows the
                        // server's message and ends the card.
                        int uplift_blocks = response.getInt("uplift_zone_block");
                        SharedPreferencesData.setUpliftBlocks(activity, uplift_blocks);

                        long mRequestEndTime = System.currentTimeMillis();
                        long mRequestTotalTime = mRequestEndTime - mRequestStartTime;

                        String feed_id = response.getString("feed_id");
                        ComanMethods.afterPostMint(feed_id, activity, phname_array, "add_mint");

                        // A grace value of "1" is replaced with "-1" after a post, and any other
                        // value is left alone.
                        if (SharedPreferencesData.getGraceValue(activity).equalsIgnoreCase("1")) {
                            SharedPreferencesData.setGraceValue(activity, "-1");
                        }
                        // For a single video, the reply must include feed_thumb_image; otherwise
                        // getString throws and the catch below closes the card.
                        if (!filetype.equalsIgnoreCase("multi")) {
                            if (filetype.equalsIgnoreCase("Image")) {
                                String filepath = orignalImagePath;
                            } else {
                                String thumbnail_url = response.getString("feed_thumb_image");
                            }
                        }

                        // The reply must also carry a mixpanel object with every one of these
                        // keys, or the same catch runs. These values go into the analytics event
                        // below.
                        JSONObject mixPanel_jsonObject = response.getJSONObject("mixpanel");

                        String mint_link = mixPanel_jsonObject.getString("Mint Link");
                        String mint_id = mixPanel_jsonObject.getString("Mint Id");
                        String mint_type = mixPanel_jsonObject.getString("Mint Type");
                        String total_posts = mixPanel_jsonObject.getString("Total Posts");
                        String description = mixPanel_jsonObject.getString("Description");
                        String date_of_last_post = mixPanel_jsonObject.getString("Date of last Post");
                        String minttype_posts = mixPanel_jsonObject.getString("Total Minttype Posts");
                        JSONArray showroom_array = mixPanel_jsonObject.getJSONArray("Showroom Name");


                        // The branches below depend on the reply's Status key.
                        if (response.has("Status")) {
                            final String status = response.getString("Status");

                            if (!status.equalsIgnoreCase("Success")) {
                                mDataSharing.setIsCall(false);
                            }
                            if (status.equalsIgnoreCase("Success")) {
                                mDataSharing.setIsCall(false);
                                String user_id_string = prefs.getString("user_id", "");
                                String username_string = prefs.getString("UserName", "");

                                // In the user name, only spaces are encoded, as %20.
                                String enocde_username = username_string.replace(" ", "%20");

                                byte[] userid;
                                try {
                                    userid = user_id_string.getBytes("UTF-8");

                                } catch (UnsupportedEncodingException e) {
                                    userid = new byte[0];
                                    e.printStackTrace();
                                }
                                // Base64.DEFAULT inserts line breaks, so newlines are
                                // percent-encoded along with spaces and plus, slash and equals
                                // signs before the value goes into a query string.
                                String userid_econde = Base64.encodeToString(userid, Base64.DEFAULT);
                                // For example, user id "42" encodes to "NDI=" followed by a
                                // newline, which becomes "NDI%3D%0A". None of the replacement
                                // texts contains a character that a later replace call targets, so
                                // the order of the calls does not change the result.
                                String final_encode_userid = userid_econde.replace(" ", "%20").replace("\n", "%0A").replace("+", "%2B").replace("/", "%2F").replace("=", "%3D");

                                String mintdetail = response.getString("mintdetail_url");

                                // mintdetail_url stores the server's link with the user's name,
                                // encoded id and a from=mobile marker appended.
                                mintdetail_url = mintdetail + "&user_name=" + enocde_username + "&user_id=" + final_encode_userid + "&from=mobile";

                                // video_job_id is taken only from replies to video posts, and only
                                // when the key is present.
                                if(!pictureUploadBool){
                                    if(response.has("video_job_id")){
                                        video_job_id = response.getString("video_job_id");
                                    }
                                }
                                gotoHome();
                            }

                            // upload_file is filled only on the batch path, so filesize is the
                            // number of batch files and is 0 for a single upload.
                            int filesize = upload_file.size();
                            // The analytics event fires for any Status value, and the showroom
                            // names are sent only for image posts.
                            if (pictureUploadBool) {
                                String name = prefs.getString("UserName", "");
                                event.PostMint(Upload_Mint.location_address, "true", "User", mint_id, mint_link, description,
                                        mDataSharing.getContentType(), mint_type, String.valueOf(showroom_array), "", name, total_posts, date_of_last_post, minttype_posts, filesize);

                            } else {
                                String name = prefs.getString("UserName", "");
                                event.PostMint(Upload_Mint.location_address, "false", "User", mint_id, mint_link, description,
                                        mDataSharing.getContentType(), mint_type, "", "", name, total_posts, date_of_last_post, minttype_posts, filesize);
                            }
                            Upload_Mint.location_address = "";
                            // The welcome-mint flow runs once: the flag is cleared here and the
                            // fact is recorded in preferences.
                            if (DataSharing.isWelcomeMint()) {
                                DataSharing.setIsWelcomeMint(false);
                                CommanFun.welcomeMint(activity);
                                SharedPreferencesData.setWelcomeMint(activity, 1);
                                event.welComeMint("Yes");
                            }

                        } else {

                            // Without a Status key, the server's StatusMsg is shown. If StatusMsg
                            // is also missing, getString throws into the catch below.
                            mDataSharing.setIsCall(false);

                            Toast.makeText(activity, response.getString("StatusMsg"), Toast.LENGTH_LONG).show();

                            mRequestEndTime = System.currentTimeMillis();
                            mRequestTotalTime = mRequestEndTime - mRequestStartTime;
                        }

                    } catch (Exception e) {

                        // Any missing key or other failure in the block above lands here. Pending
                        // AsyncHttpClient requests are cancelled, the server's message or "Upload
                        // failed" is shown, and the card is closed.
                        client.cancelAllRequests(true);
                        mDataSharing.setIsCall(false);
                        Toast.makeText(activity, response.optString("StatusMsg", "Upload failed"), Toast.LENGTH_LONG).show();
                        gotoHome();

                        long mRequestEndTime = System.currentTimeMillis();
                        long mRequestTotalTime = mRequestEndTime - mRequestStartTime;
                    }


                    // The call flag is also cleared on the UI thread. The point-animation
                    // broadcast goes out for every reply that gets this far, whether or not it
                    // succeeded.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mDataSharing.setIsCall(false);
                        }
                    });

                    Intent intent = new Intent("point-animation-event");
                    intent.putExtra("message", "MintPost");
                    LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {

            // A network or HTTP error frees the final-post guard so that a later batch completion
            // can post again, then shows a toast and closes the card.
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
                is_startmultiimageapicall = false;
                Toast.makeText(activity, "Upload failed", Toast.LENGTH_LONG).show();
                gotoHome();
            }
        }) {

            /**
             * Passing some request headers
             */
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Every request carries a JSON content type and the stored access token under the
                // "token" header.
                String token = AppCommon.getAccessToken(activity);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", token);
                return headers;
            }

        };

        // The request is queued on the application's shared Volley queue, and the reply arrives
        // through the listeners above.
        MintShowApplication.getInstance().addToRequestQueue(strReq);

    }

    /**
     * Stops the upload at the user's or the connection's request. delete_file also removes the
     * saved row for this post, and isnetlost_cancel is stored in netlost_cancel for callers that
     * read it.
     */
    public final void cancelTask(Context ctx, boolean isnetlost_cancel, boolean delete_file) {

        mDataSharing.setIsCall(false);
        if (mMintShowDB != null && delete_file)
            mMintShowDB.deletefileuploads(DataSharing.getPosttime());

        netlost_cancel = isnetlost_cancel;
        if (mDataSharing.getIsVideoOrImage().equalsIgnoreCase("MultiImage")) {
            cancel_multiupload = true;
            is_multiupload_done = true;
            relativeL4Progress.setVisibility(View.GONE);
            // Transfers are stopped only when a batch file has started and the final post is not
            // yet in flight. is_started_upload is set only after CheckVideoForCompress has
            // assigned transferManager, so transferManager is set here. The cancel flag set above
            // keeps listeners from starting the next file or the post.
            if (is_started_upload && !is_startmultiimageapicall) {
                transferManager.shutdownNow();
                transferUtility.cancelAllWithType(TransferType.UPLOAD);
                client.getHttpClient().getConnectionManager().shutdown();

                // With false, the worker thread clears no lists and no conversion restarts.
                DeleteUploadedfilefromBucket(false);
            }

        } else {
            // The single path stops a running transcode and every upload. cancel_singleupload
            // keeps a late COMPLETED state from posting.
            cancel_singleupload = true;
            is_singleupload_done = true;
            relativeL4Progress.setVisibility(View.GONE);

            if (mFuture != null)
                mFuture.cancel(true);
            transferUtility.cancelAllWithType(TransferType.UPLOAD);
            this.client.getHttpClient().getConnectionManager().shutdown();

            if (client != null)
                client.getHttpClient().getConnectionManager().shutdown();
        }
    }

    /**
     * Ends the upload as far as the card is concerned: it clears the uploading flags, hides the
     * card, and asks the fragment to reload and check for uploads.
     */
    public void gotoHome() {
        MainActivity.is_mint_uploading = false;
        relativeL4Progress.setVisibility(View.GONE);
        mDataSharing.setIsCall(false);

        fragment.apicall(1, true, "auto6");
        fragment.Checkforupload();
    }

    /**
     * Prepares every batch file in three passes. Each pass adds exactly one entry per input,
     * because its gif, image and non-image branches cover every path. The lists are appended to,
     * so a repeat run needs them cleared first, as DeleteUploadedfilefromBucket(true) does. The
     * method ends by starting the video chain at index 0.
     */
    private void ConvertFile() {
        netlost_cancel = false;
        // Pass one corrects image orientation into a new file. Gifs and videos keep their paths.
        for (int i = 0; i < imagelist.size(); i++) {
            String filepath_extension = imagelist.get(i);

            if (filepath_extension.endsWith(".gif")) {
                fixedrotatelist.add(imagelist.get(i));
            } else if (ComanMethods.CheckImageorVideo(imagelist.get(i))) {

                String path = Checkrotateforimages(activity, imagelist.get(i));
                fixedrotatelist.add(path);
            } else if (!ComanMethods.CheckImageorVideo(imagelist.get(i))) {
                fixedrotatelist.add(imagelist.get(i));
            }
        }

        // Pass two downscales the images that are wider than 650 px.
        for (int i = 0; i < fixedrotatelist.size(); i++) {
            String filepath_extension = fixedrotatelist.get(i);

            if (filepath_extension.endsWith(".gif")) {
                finalimagelist.add(fixedrotatelist.get(i));
            } else if (ComanMethods.CheckImageorVideo(fixedrotatelist.get(i))) {
                String path = Resizeandcompressmultiimagebeforeupload(activity, fixedrotatelist.get(i), i);
                finalimagelist.add(path);
            } else if (!ComanMethods.CheckImageorVideo(fixedrotatelist.get(i))) {
                finalimagelist.add(fixedrotatelist.get(i));
            }
        }

        // Pass three re-encodes images as JPEG under their key, keeps each gif's file, and gives
        // each video a placeholder from RenameVideo that compressVideos later replaces.
        for (int i = 0; i < finalimagelist.size(); i++) {
            String filepath_extension = finalimagelist.get(i);

            if (filepath_extension.endsWith(".gif")) {
                File file = new File(finalimagelist.get(i));
                upload_file.add(file);
            } else if (ComanMethods.CheckImageorVideo(finalimagelist.get(i))) {
                File file = ConvertPathFile(finalimagelist.get(i), keylist.get(i));
                upload_file.add(file);
            } else if (!ComanMethods.CheckImageorVideo(finalimagelist.get(i))) {
                File file = RenameVideo(finalimagelist.get(i), keylist.get(i));
                upload_file.add(file);
            }
        }

        CheckVideoForCompress(0);
    }

    /**
     * Walks the batch one index at a time. Images are skipped by direct recursion, and each video
     * goes to compressVideos, whose callbacks call back in with the next index. For example,
     * [image, video, image] checks 0, transcodes 1, then on completion checks 2 and reaches 3,
     * which starts the upload at index 0.
     */
    private void CheckVideoForCompress(int upload_index) {

        // Past the last index, every file is ready. Unless the batch was cancelled, the transfer
        // manager is fetched and the first upload starts; is_converting is cleared either way.
        if (upload_file.size() < upload_index + 1) {

            if (!cancel_multiupload) {
                transferManager = Util.getTransferManager(activity);
                AmazonMultipleFileUpload(0);
            }
            is_converting = false;
        } else {
            if (ComanMethods.CheckImageorVideo(finalimagelist.get(upload_index))) {
                CheckVideoForCompress(upload_index + 1);
            } else if (!ComanMethods.CheckImageorVideo(finalimagelist.get(upload_index))) {
                compressVideos(finalimagelist.get(upload_index), keylist.get(upload_index), upload_index);
            }
        }

    }

    /**
     * Re-encodes an image as JPEG at quality 90 into mintshow_TEMP, using the object key as the
     * file name, and returns that file. Any existing file of that name is deleted first. If
     * decoding or writing fails, the exception is printed and the returned file may not hold the
     * image.
     */
    private File ConvertPathFile(String FileName, String filename) {

        Bitmap bmp = BitmapFactory.decodeFile(FileName);

        File sdCard = ComanMethods.getRootFile(activity);
        String state = sdCard.toString();
        String path = state + "/mintshow_TEMP";

        myDir_temp = new File(path);
        myDir_temp.mkdirs();

        File file = new File(myDir_temp, filename);

        if (file.exists())
            file.delete();

        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * Builds mintshow_TEMP/<key>.mp4 and renames into it a file found under mintshow_TEMP at
     * FileName. It returns that target whether or not a rename happened, or null if the directory
     * is missing. The result is only a placeholder, because compressVideos replaces the slot with
     * the transcoded output or the original path.
     */
    private File RenameVideo(String FileName, String filename) {
        File file = null;
        File sdCard = ComanMethods.getRootFile(activity);
        String state = sdCard.toString();
        String path = state + "/mintshow_TEMP";

        myDir_temp = new File(path);
        myDir_temp.mkdirs();
        if (myDir_temp.exists()) {
            File sdir = new File(myDir_temp, FileName);
            File ddir = new File(myDir_temp, filename + ".mp4");
            if (sdir.exists()) {
                sdir.renameTo(ddir);
            }
            file = ddir;
        }
        return file;
    }

    /**
     * Deletes nothing from the bucket. With check_resume true, a new thread clears the derived
     * lists and the per-type key lists and reruns ConvertFile, which rebuilds and re-uploads the
     * whole batch while keeping imagelist and keylist. With false, the thread does no work.
     */
    public void DeleteUploadedfilefromBucket(final boolean check_resume) {
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                if (check_resume) {
                    fixedrotatelist.clear();
                    upload_file.clear();
                    finalimagelist.clear();
                    multi_imagekeylist.clear();
                    // multi_videokeylist gets a new list instead of being cleared, so it starts
                    // empty either way.
                    multi_videokeylist = new ArrayList<>();
                    ConvertFile();

                }
            }
        });

        thread.start();

    }

    /**
     * current_percentage is the running file's share of the whole bar, and array_percentage holds
     * the share recorded for each completed file.
     */
    int current_percentage=0;
    ArrayList<Integer> array_percentage = new ArrayList<>();

    /**
     * Sum of the completed files' shares; for example, [33, 33] gives 66.
     */
    private int finishedSharesTotal() {
        int total = 0;
        for (int i = 0; i < array_percentage.size(); i++) {
            total = total + array_percentage.get(i);
        }
        return total;
    }

    /**
     * Listens to the transfer for one batch index. The index is fixed at creation, so completion
     * knows which file comes next.
     */
    private class MultiUploadListener implements TransferListener {
        int upload_index;

        public MultiUploadListener(int upload_index) {
            this.upload_index = upload_index;
        }

        /**
         * Errors do not advance the batch; only a COMPLETED state starts the next file.
         */
        @Override
        public void onError(int id, Exception e) {
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {
            if (bytesTotal > 0) {

                try {
                    // bytesCurrent * 100 is computed as a long, so large files do not overflow
                    // before the division.
                    final int per = (int) ((bytesCurrent * 100) / bytesTotal);
                    // The bar only moves forward. An update is applied only when the overall
                    // batch percentage is above the value the bar already shows.
                    if (progressUplaodStatus.getProgress() < finishedSharesTotal() + per / upload_file.size()) {
                        progressUplaodStatus.setIndeterminate(false);

                        // share of the whole batch that this file contributes
                        current_percentage = per/upload_file.size();
                        int total_percentage_complete = 0;
                        for(int i=0;i<array_percentage.size();i++){
                            total_percentage_complete = total_percentage_complete + array_percentage.get(i);
                        }
                        // For example, with 3 files, the first finished with a share of 33. At 60%
                        // of the second file, 60 / 3 = 20, so the bar shows 53%.
                        int total_percent = total_percentage_complete + current_percentage;

                        progressUplaodStatus.setProgress(total_percent);
                        Log.e("TOTAL_PERCENTAGE","---->>"+total_percent);

                        // The text is capped at 100%.
                        if(total_percent<=100) {
                            textstatus.setText(total_percent + "%");
                        }else if(total_percent>=100){
                            textstatus.setText("100%");
                        }

                        if (progressUplaodStatus.getProgress() > 99) {
                            txtMintHading.setText("Almost Done...");
                        }
                    }
                } catch (ArithmeticException err) {
                    // Raised if upload_file is empty, because each share divides by its size.
                    err.printStackTrace();
                }
            }
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {

            // The state is compared by its name. The share last reported for this file is
            // recorded, and then the next index starts unless the batch was cancelled.
            if (newState.toString().equalsIgnoreCase("COMPLETED")) {

                array_percentage.add(current_percentage);
                if(!cancel_multiupload){
                    AmazonMultipleFileUpload(upload_index+1);
                }

            }
        }
    }

    /**
     * Listens to a single upload. Its string tells an image from a video when the transfer
     * completes.
     */
    private class UploadListener implements TransferListener {
        String image_upload;

        public UploadListener(String image_upload) {
            this.image_upload = image_upload;
        }

        @Override
        public void onError(int id, Exception e) {
            Log.d("Amazon file upload", "Error during upload: " + id, e);
        }

        @Override
        public void onProgressChanged(int id, long bytesCurrent, long bytesTotal) {

            if (bytesTotal > 0) {

                try {
                    final int per = (int) ((bytesCurrent * 100) / bytesTotal);
                    // The bar only moves forward, so late or repeated progress reports are
                    // ignored.
                    if (progressUplaodStatus.getProgress() < per) {
                        progressUplaodStatus.setIndeterminate(false);
                        progressUplaodStatus.setProgress(per);
                        textstatus.setText(per + "%");

                        if (progressUplaodStatus.getProgress() > 95) {
                            txtMintHading.setText("Almost Done...");
                        }
                    }
                } catch (ArithmeticException err) {
                    err.printStackTrace();
                }
            }
        }

        @Override
        public void onStateChanged(int id, TransferState newState) {

            Log.d("Amazon file upload", "onStateChanged: " + id + ", " + newState);

            // On completion, the file name goes into para and the post is sent unless the upload
            // was cancelled. is_singleupload_done is set first, so a reconnect no longer resumes
            // the transfer.
            if (newState.toString().equalsIgnoreCase("COMPLETED")) {
                if (image_upload.equalsIgnoreCase("image_upload")) {
                    if (DataSharing.isWelcomeMint()) {
                        // For a welcome mint, the suffix is appended to the FileHashkey field
                        // itself before the value goes into image_name.
                        FileHashkey = FileHashkey + "_welcomemint";
                        para.put("image_name", FileHashkey);
                    } else
                        para.put("image_name", FileHashkey);

                    is_singleupload_done = true;
                    if (!cancel_singleupload) {
                        uploadFile(para, "Image");
                    }
                } else {
                    // A video post names the file with .mp4, matching the key used in
                    // AmazonFileUpload, and adds media_type video.
                    para.put("video_filename", FileHashkey + ".mp4");
                    para.put("media_type", "video");

                    is_singleupload_done = true;

                    if (!cancel_singleupload) {
                        uploadFile(para, "video");
                    }

                }
            }
        }

    }

    /**
     * Batch version of resizeAndCompressImageBeforeSend. It uses the same 650 px width rule and
     * PNG temp file, but it returns the path to use instead of uploading. It returns path when the
     * image is narrow or cannot be decoded.
     */
    private String Resizeandcompressmultiimagebeforeupload(Activity v, String path, int indexofimgpos) {
        String path_final = path;

        try {
            image = new File(path);

            BitmapFactory.Options bmpFactoryOptions = new BitmapFactory.Options();
            bmpFactoryOptions.inJustDecodeBounds = false;
            bmpFactoryOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bmpFactoryOptions.inDither = true;

            Bitmap bmp = BitmapFactory.decodeFile(image.getAbsolutePath(), bmpFactoryOptions);

            int maxWidth = 650;
            int maxHeight = 200;

            int bmpWidth = bmp.getWidth();

            if (bmpWidth > maxWidth) {
                final Matrix matrix = new Matrix();
                final int width = bmp.getWidth();
                final int height = bmp.getHeight();

                int finalHeight = (int) ((double) height * (float) ((double) maxWidth / (double) width));

                float scaleWidth = (float) maxWidth / (float) bmpWidth;

                if ((finalHeight < maxHeight)) {
                    finalHeight = 250;
                }

                float scaleHeight = (float) finalHeight / (float) height;
                matrix.postScale(scaleWidth, scaleHeight);
                matrix.postRotate(0);

                Bitmap createdBitmap = Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);

                File newFile = new File(ComanMethods.getRootFile(v).toString() + File.separator + "mintshow_TEMP");
                newFile.mkdir();
                String prev_tempfile = ComanMethods.getRootFile(v).toString() + File.separator + "mintshow_TEMP" + File.separator + "tempImage" + System.currentTimeMillis() + ".jpg";

                OutputStream fOutputStream;
                try {
                    File file = new File(prev_tempfile);
                    file.createNewFile();
                    fOutputStream = new FileOutputStream(file);

                    createdBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOutputStream);
                    fOutputStream.flush();
                    fOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                path_final = prev_tempfile;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

        return path_final;
    }

    /**
     * Loads the image at path, passes the bitmap through ComanMethods.Checkbitmaporientation, and
     * returns the path that ComanMethods.StoreAndGetFilepath gives for the result, so callers
     * continue from a new file.
     */
    private String Checkrotateforimages(Context context, String path) {
        BitmapDrawable bmpdrawable = new BitmapDrawable(context.getResources(), path);
        Bitmap bmp = bmpdrawable.getBitmap();
        bmp = ComanMethods.Checkbitmaporientation(bmp, path);
        return ComanMethods.StoreAndGetFilepath(bmp, context);
    }

    /**
     * Closes the descriptor if there is one. A failure to close is printed, not thrown, so the
     * transcode callbacks can always carry on.
     */
    private void closeDescriptor(ParcelFileDescriptor descriptor) {
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Transcodes one batch video, stores the file to upload in upload_file[upload_index], and then
     * continues the chain at the next index. While it runs, relativeLayout_two replaces
     * relativeLayout_one, and AmazonMultipleFileUpload switches them back.
     */
    private void compressVideos(final String filePath, String filekey, final int upload_index) {

        final String[] compressedvideo = {""};

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                relativeLayout_one.setVisibility(View.GONE);
                relativeLayout_two.setVisibility(View.VISIBLE);
            }
        });

        File outputFile;
        try {
            // filekey serves as the temp-file prefix, and File.createTempFile requires a prefix of
            // at least three characters.
            outputFile = File.createTempFile(filekey, ".mp4", activity.getExternalFilesDir(null));
        } catch (IOException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "Failed to create temporary file.", Toast.LENGTH_LONG).show();
                }
            });
            outputFile = null;
        }
        // Without a temp file, the original video takes the slot and the chain moves on.
        if (outputFile == null) {
            upload_file.set(upload_index, new File(filePath));
            CheckVideoForCompress(upload_index + 1);
            return;
        }

        final ContentResolver resolver = activity.getContentResolver();
        ParcelFileDescriptor parcelFileDescriptor = null;
        try {
            parcelFileDescriptor = resolver.openFileDescriptor(Uri.fromFile(new File(filePath)), "r");
        } catch (FileNotFoundException e) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(activity, "File not found.", Toast.LENGTH_LONG).show();
                }
            });
            // A missing source ends the chain here, so no later index is checked and the batch
            // upload never starts.
            return;
        }

        final FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        final ParcelFileDescriptor inputDescriptor = parcelFileDescriptor;
        progressUplaodStatus.setMax(100);
        final long startTime = SystemClock.uptimeMillis();
        final File finalFile = outputFile;

        MediaTranscoder.Listener listener = new MediaTranscoder.Listener() {
            // Batch transcodes do not move the bar.
            @Override
            public void onTranscodeProgress(double progress) {

            }

            @Override
            public void onTranscodeCompleted() {
                closeDescriptor(inputDescriptor);
                // The transcoded file takes the slot, replacing the RenameVideo placeholder.
                compressedvideo[0] = finalFile.toString();
                upload_file.set(upload_index, finalFile);

                CheckVideoForCompress(upload_index+1);
            }

            @Override
            public void onTranscodeCanceled() {
                // A cancelled transcode only releases the source, and the chain does not continue.
                closeDescriptor(inputDescriptor);
            }

            @Override
            public void onTranscodeFailed(Exception exception) {
                closeDescriptor(inputDescriptor);
                // A failed transcode falls back to uploading the original video and carries on
                // with the next index.
                compressedvideo[0] = filePath;
                upload_file.set(upload_index, new File(filePath));
                CheckVideoForCompress(upload_index + 1);
            }

        };

        // Each video replaces mFuture, so cancelTask cancels whichever transcode is current.
        mFuture = MediaTranscoder.getInstance().transcodeVideo(fileDescriptor, outputFile.getAbsolutePath(),
                MediaFormatStrategyPresets.createAndroid720pStrategy(1440000), listener);
    }

}
