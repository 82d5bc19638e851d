/*
 * Shows a captured photo passed in the "image-path" extra and lets the user turn it before handing
 * it on to NewCropImage. onCreate decodes the file through getBitmap, which keeps its longest side
 * near 1024 pixels, flips it by 180 degrees when "cam_type" is true, and shows it. The rotate
 * button keeps replacing the shared mBitmap, and usePhoto writes whatever mBitmap holds to one
 * fixed file under external storage and passes that path on. onSaveClicked and saveOutput hold a
 * crop-and-save path that also ends by writing mBitmap to that same file and opening NewCropImage.
 * onResume sends the user to login when no access token is stored.
 */
package com.brimeria.crop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.Mint;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CustomCamera;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

public class Camera_rotate_from_camera extends Activity implements android.view.View.OnClickListener {
    /**
     * Longest side, in pixels, that getBitmap aims for when it picks a power-of-two sample size.
     */
    final int IMAGE_MAX_SIZE = 1024;
    final int SELECT_PHOTO = 2;
    private static final int ON_TOUCH = 1;
    private static final int ROTATE_NINETY_DEGREES = 90;

    public static final String IMAGE_PATH = "image-path";

    public static final String SCALE = "scale";
    public static final String RETURN_DATA = "return-data";
    public static final String ACTION_INLINE_DATA = "inline-data";

    private static final String ASPECT_RATIO_X = "ASPECT_RATIO_X";
    private static final String ASPECT_RATIO_Y = "ASPECT_RATIO_Y";
    private int mAspectRatioX = 100;
    private int mAspectRatioY = 100;

    public static final String RETURN_DATA_AS_BITMAP = "data";

    public static final String CIRCLE_CROP = "circleCrop";
    public static final String OUTPUT_X = "outputX";
    public static final String OUTPUT_Y = "outputY";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";
    public static final String SCALE_UP_IF_NEEDED = "scaleUpIfNeeded";
    public static final String FRONT = "cam_type";
    public static final String ORIENTATION_IN_DEGREES = "orientation_in_degrees";
    private static final int DEFAULT_ASPECT_RATIO_VALUES = 100;
    static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 1;
    private int mOutputX, mOutputY;
    private int mAspectX, mAspectY;
    private boolean mScale;
    boolean mSaving;
    String CamType;
    private boolean mfront;

    ImageView close_crop;
    TextView retake_text, use_photo_text, next_text;
    private ContentResolver mContentResolver;
    private Bitmap mBitmap;

    private Bundle extras = null;
    Bitmap temp;
    private String mImagePath;
    private ImageView cropImageView;
    private boolean mScaleUp = true;
    /**
     * Built from the same "image-path" extra that is decoded, so saveOutput writes its result back
     * over the source file.
     */
    private Uri mSaveUri = null;
    private boolean mDoFaceDetection = true;
    private boolean mCircleCrop = false;
    private final Handler mHandler = new Handler();
    private Bitmap.CompressFormat mOutputFormat = Bitmap.CompressFormat.PNG;

    /**
     * Read by onSaveClicked to choose whole-image saving over cropping. saveOutput sets it to true
     * after writing, and the background job resets it to false before saving.
     */
    private boolean image_is_cropped;
    HighlightView mCrop;
    private boolean is_rotated;

    ImageView camera_reverse_seelctor;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.newcropimage_rotate);
        mContentResolver = getContentResolver();

        close_crop = (ImageView) findViewById(R.id.close_crop);
        retake_text = (TextView) findViewById(R.id.retake_text);
        use_photo_text = (TextView) findViewById(R.id.use_photo_text);
        next_text = (TextView) findViewById(R.id.next_text);
        camera_reverse_seelctor = (ImageView) findViewById(R.id.camera_reverse_seelctor);

        cropImageView = (ImageView) findViewById(R.id.image);


        close_crop.setOnClickListener(this);
        retake_text.setOnClickListener(this);
        use_photo_text.setOnClickListener(this);


        // Every setup step below, and the later reading of "cam_type", depends on these extras.
        // When they are null, the activity has no image path to decode.
        extras = getIntent().getExtras();

        if (extras != null) {
            // A circle crop forces a 1:1 aspect. Software layering on the view is turned on above
            // API 11 because the circle clearing in onSaveClicked relies on clipPath.
            if (extras.getString("circleCrop") != null) {
                if (Build.VERSION.SDK_INT > 11) {
                    cropImageView.setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
                }
                mCircleCrop = true;
                mAspectX = 1;
                mAspectY = 1;
            }
            mImagePath = extras.getString("image-path");
            mSaveUri = getImageUri(mImagePath);
            mBitmap = getBitmap(mImagePath);


            // Both aspect extras must be present and stored as Integer, or the activity fails at
            // creation. A value stored as a String or Long also throws here.
            if (extras.containsKey(Camera_rotate_from_camera.ASPECT_X)
                    && extras.get(Camera_rotate_from_camera.ASPECT_X) instanceof Integer) {
                mAspectX = extras.getInt(Camera_rotate_from_camera.ASPECT_X);
            } else {
                throw new IllegalArgumentException("aspect_x must be integer");
            }
            if (extras.containsKey(Camera_rotate_from_camera.ASPECT_Y)
                    && extras.get(Camera_rotate_from_camera.ASPECT_Y) instanceof Integer) {
                mAspectY = extras.getInt(Camera_rotate_from_camera.ASPECT_Y);
            } else {
                throw new IllegalArgumentException("aspect_y must be integer");
            }
            // getInt returns 0 for a missing key, and onSaveClicked skips output resizing unless
            // both values are non-zero.
            mOutputX = extras.getInt(Camera_rotate_from_camera.OUTPUT_X);
            mOutputY = extras.getInt(Camera_rotate_from_camera.OUTPUT_Y);

            Log.i("The mOutPutX is ",""+mOutputX);
            Log.i("The mOutPutY is ",""+mOutputY);
            mScale = extras.getBoolean(Camera_rotate_from_camera.SCALE, true);
            mScaleUp = extras.getBoolean(Camera_rotate_from_camera.SCALE_UP_IF_NEEDED, true);
            mfront = extras.getBoolean(Camera_rotate_from_camera.FRONT, true);
        }


        final String path = extras != null ? extras.getString("image-path") : null;
        // Recomputed here with a default of false when the key is absent, so the value read with a
        // true default a few lines above does not survive.
        mfront = extras != null && extras.getBoolean("cam_type");
        if (mfront) {
            Matrix matrix = new Matrix();
            matrix.postRotate(180);
            mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        }

        // Failures while setting up the display are only printed, so the activity stays open even
        // if showing the image fails.
        try {
            getImageUri(path);
            temp = getBitmap(path);
            cropImageView.setImageBitmap(mBitmap);

            System.out.println("widht and height " + cropImageView.getLayoutParams().height + " , " + cropImageView.getLayoutParams().width + " , " + mBitmap.getHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }

        camera_reverse_seelctor.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each tap replaces mBitmap with the turned result, so turns add up. usePhoto
                // saves whatever orientation is current at that moment.
                mBitmap = Util.rotateImage(mBitmap, ROTATE_NINETY_DEGREES);

                cropImageView.setImageBitmap(mBitmap);

                System.out.println("height " + cropImageView.getLayoutParams().height + " , " + mBitmap.getHeight());
            }
        });
    }

    private Uri getImageUri(String path) {

        return Uri.fromFile(new File(path));
    }

    /**
     * Opens the file twice. The first pass reads only the bounds and the second decodes at the
     * chosen sample size, and each stream is closed before the next step. Returns null when the
     * file cannot be opened or read.
     */
    private Bitmap getBitmap(String path) {
        Uri uri = getImageUri(path);
        InputStream in = null;

        try {
            in = mContentResolver.openInputStream(uri);

            // Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(in, null, o);
            in.close();

            int scale = 1;
            // Images at or under 1024 on both sides load at full size. Larger ones get scale =
            // 2^round(log2(longest/1024)). For example, with 4000x3000 the ratio 1024/4000 is
            // 0.256, log(0.256)/log(0.5) is about 1.97 and rounds to 2, so scale is 4 and the
            // decode is about 1000x750.
            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                scale = (int) Math.pow(
                        2,
                        (int) Math.round(Math.log(IMAGE_MAX_SIZE
                                / (double) Math.max(o.outHeight, o.outWidth))
                                / Math.log(0.5)));
            }

            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            in = mContentResolver.openInputStream(uri);
            Bitmap b = BitmapFactory.decodeStream(in, null, o2);
            in.close();

            return b;
        } catch (FileNotFoundException e) {
            Log.e("file ", " not found" + path);
        } catch (IOException e) {
            Log.e("", "file " + path + " not found");
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only close_crop, retake_text and use_photo_text have this listener set in onCreate, so
        // the next_text case is never reached from a click. Closing and retaking both lead to
        // Retake.
        switch (v.getId()) {
            case R.id.next_text:
                break;
            case R.id.close_crop:
                Retake();
                break;
            case R.id.retake_text:
                Retake();
                break;

            case R.id.use_photo_text:
                usePhoto();
                break;

            default:
                break;
        }
    }

    /**
     * Goes back to the Mint screen in photo mode with the front camera off. This activity is not
     * finished here, so the flags decide what happens to it.
     */
    private void Retake() {
        Intent intent = new Intent(Camera_rotate_from_camera.this, Mint.class);
        intent.putExtra("video_camera", "camera");
        intent.putExtra("is_front", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

    }

    /**
     * The target file name is fixed, so each use overwrites the earlier photo. The random number
     * only appears in the log line. mBitmap is written as JPEG at quality 90 even though the name
     * ends in .png.
     */
    private void usePhoto() {
        Intent intent;
        try {

            System.out.println("~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~");
            intent = new Intent(Camera_rotate_from_camera.this,
                    NewCropImage.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            FileOutputStream share_fos = null;

            // Create imageDir
            String PATH = Environment.getExternalStorageDirectory().toString();
            File file = new File(PATH + "/mintshow_images");
            file.mkdirs();
            Random num = new Random();
            int number = num.nextInt(10000);

            File share_fileImage = new File(file, "yaac_mint_img" + ".png");
            // An existing file is deleted first so the new stream starts from an empty file.
            if (share_fileImage.exists()) {
                share_fileImage.delete();
            }

            try {
                share_fos = new FileOutputStream(share_fileImage);
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, share_fos);
                share_fos.flush();
                share_fos.close();

            } catch (Exception e) {
                e.printStackTrace();
                // When writing fails, NewCropImage is not started and the user stays on this
                // screen.
                return;
            }

            System.out
                    .println("pathhhhuuuuuuuuuuuu "
                            + PATH
                            + "/mintshow_images/yaac_mint_img"
                            + number
                            + ".png");

            intent.putExtra("pageflag", "Camera");
            // Both "mint_type" and "image-path" carry the full file path. The front-camera flag is
            // sent under both "front" and "cam_type".
            intent.putExtra("mint_type", PATH + "/mintshow_images/yaac_mint_img" + ".png");
            intent.putExtra("image-path", PATH + "/mintshow_images/yaac_mint_img" + ".png");
            intent.putExtra("front", mfront);
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 2);
            intent.putExtra("aspectY", 2);
            intent.putExtra("cam_type", mfront);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The whole mBitmap is saved without cropping when no crop was made or the image was turned.
     * Otherwise the crop rectangle from mCrop is drawn into a new bitmap.
     */
    private void onSaveClicked() throws Exception {
        if (!image_is_cropped || is_rotated == true) {
            Log.i("Inside the mCrop","Inside the mCrop");
            saveOutput(mBitmap);
            return;

        }

        mSaving = true;

        Rect r = mCrop.getCropRect();
        int width = r.width();
        int height = r.height();

        Bitmap croppedImage;

        try {
            // Both branches build an 830-pixel-wide bitmap at the crop height, so the crop
            // rectangle is stretched or squeezed horizontally to 830 when it is drawn.
            if (mCircleCrop == true)
                croppedImage = Bitmap.createBitmap(830, height,
                        Bitmap.Config.ARGB_8888);

            else
                croppedImage = Bitmap.createBitmap(830, height,
                        Bitmap.Config.ARGB_8888);

        } catch (Exception e) {
            throw e;

        }
        if (croppedImage == null) {
            return;
        }

        Canvas canvas = new Canvas(croppedImage);
        Rect dstRect = new Rect(0, 0, 830, height);

        canvas.drawBitmap(mBitmap, r, dstRect, null);

        // The circle is centred on half the crop rectangle's width and height with radius width/2.
        // Everything outside it is cleared to transparent, and the ARGB_8888 config keeps that
        // transparency.
        if (mCircleCrop) {
            // Clear everything outside the crop circle
            Canvas c = new Canvas(croppedImage);
            Path p = new Path();
            p.addCircle(width / 2F, height / 2F, width / 2F, Path.Direction.CW);
            c.clipPath(p, Region.Op.DIFFERENCE);
            c.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
        }

        if (mOutputX != 0 && mOutputY != 0) {
            Log.i("Inside the mOutPutX","Inside the mOutPutX");

            if (mScale) {
                Log.i("Inside the mScale","Inside the mScale");


                /* Scale the image to the required dimensions */

                Bitmap old = croppedImage;
                croppedImage = Util.transform(new Matrix(), croppedImage,
                        mOutputX, mOutputY, mScaleUp);



                // Recycles the old bitmap only when transform returned a different object, so a
                // bitmap that is still in use is never recycled.
                if (old != croppedImage) {
                    old.recycle();
                }
            } else {

                // Don't scale the image but instead fill it so it's the
                // requested dimension, with the crop centered
                Bitmap b = Bitmap.createBitmap(mOutputX, mOutputY,
                        Bitmap.Config.RGB_565);
                Canvas canvasOut = new Canvas(b);

                Rect source = mCrop.getCropRect();
                Rect dest = new Rect(0, 0, mOutputX, mOutputY);

                // Centres one rectangle on the other. For example, a 600x400 source and a 300x300
                // destination give dx=150 and dy=50, so the source shrinks to 300x300 and the
                // destination is unchanged. With a 200x200 source, dx=-50, so the destination
                // shrinks by 50 on each side to a centred 200x200.
                int dx = (source.width() - dest.width()) / 2;
                int dy = (source.height() - dest.height()) / 2;

                // Shrink the larger rectangle so both share the same center
                source.inset(Math.max(0, dx), Math.max(0, dy));
                dest.inset(Math.max(0, -dx), Math.max(0, -dy));

                // This draws from mBitmap using the crop rectangle, so the cropped bitmap built
                // above is only recycled in this branch.
                canvasOut.drawBitmap(mBitmap, source, dest, null);

                croppedImage.recycle();
                croppedImage = b;
            }
        }

        Bundle myExtras = getIntent().getExtras();

        // The caller asked for the bitmap inline when it passed a "data" parcelable or set
        // "return-data". The bitmap then goes back in the result Intent and no file is written.
        if (myExtras != null
                && (myExtras.getParcelable("data") != null || myExtras
                .getBoolean(RETURN_DATA))) {
            Bundle extras = new Bundle();
            extras.putParcelable("data", croppedImage);
            Intent intent = new Intent();
            intent.setAction(ACTION_INLINE_DATA).putExtras(extras);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            final Bitmap b = croppedImage;
            Util.startBackgroundJob(this, null, getString(R.string.saving_image),
                    new Runnable() {
                        public void run() {
                            Log.i("78787878787878787", "78787878787878787");
                            // Both sides must be at least 200 pixels. For example, 830x150 fails,
                            // and the user gets the upload error instead of a save.
                            boolean isFitsInSizes = b.getHeight() >= 200 & b.getWidth() >= 200;

                            if (isFitsInSizes) {
                                image_is_cropped = false;
                                saveOutput(b);

                            } else {
                                mSaving = false;
                                // The dialog is shown from inside the job's Runnable, so it is
                                // posted through runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        CommanFun.getAlertDialogWithbothMessage(Camera_rotate_from_camera.this, "Upload Error!", "Try uploading a different photo. Photos must be at least 200 x 200 pixels.");
                                    }
                                });


                            }
                        }
                    }, mHandler);
        }
    }

    /**
     * Saving to mSaveUri is optional. When it succeeds, the result Intent carries the URI string
     * as its action, the image path and the device orientation. On an IOException the result is
     * cancelled, a CustomCamera fragment replaces R.id.layout, and the method returns before any
     * file is written.
     */
    private void saveOutput(Bitmap croppedImage) {
        if (mSaveUri != null) {
            OutputStream outputStream = null;
            try {
                outputStream = mContentResolver.openOutputStream(mSaveUri);
                if (outputStream != null) {
                    // mOutputFormat defaults to PNG, and Android ignores the quality value for
                    // PNG.
                    croppedImage.compress(mOutputFormat, 90, outputStream);
                }
            } catch (IOException ex) {
                setResult(RESULT_CANCELED);
                CustomCamera cam_intent=new CustomCamera();
                getFragmentManager()
                        .beginTransaction()
                        .replace(
                                R.id.layout,
                                cam_intent)
                        .commit();
                return;
            } finally {
                // Runs on success and on failure, so the stream is closed either way.
                Util.closeSilently(outputStream);
            }

            Bundle extras = new Bundle();
            Intent intent = new Intent(mSaveUri.toString());
            intent.putExtras(extras);
            intent.putExtra(IMAGE_PATH, mImagePath);
            intent.putExtra(ORIENTATION_IN_DEGREES, Util.getOrientationInDegree(this));
            setResult(RESULT_OK, intent);
        }
        // The passed bitmap is recycled only when neither flag is set.
        if (!image_is_cropped && !is_rotated)

        {
            croppedImage.recycle();
        }


        // Set before the file write so later calls into onSaveClicked take the crop branch.
        image_is_cropped = true;
        String PATH = Environment.getExternalStorageDirectory().toString();
        File file = new File(PATH + "/mintshow_images");
        file.mkdirs();
        Random num = new Random();
        int number = num.nextInt(10000);

        File share_fileImage = new File(file, "yaac_mint_img" + ".png");
        if (share_fileImage.exists()) {
            share_fileImage.delete();
        }
        FileOutputStream share_fos = null;
        try {
            share_fos = new FileOutputStream(share_fileImage);
            // Writes mBitmap, not the croppedImage parameter, to the same fixed file that usePhoto
            // uses.
            mBitmap.compress(Bitmap.CompressFormat.PNG, 90, share_fos);
            share_fos.flush();
            share_fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent;
        intent = new Intent(Camera_rotate_from_camera.this,
                NewCropImage.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();

        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        intent.putExtra("pageflag", "Camera");
        intent.putExtra("mint_type", "image");
        intent.putExtra("image-path", PATH
                + "/mintshow_images/yaac_mint_img" + ".png");

        intent.putExtra("front", mfront);

        startActivity(intent);
        // Finished after starting NewCropImage, so Back does not return to this screen.
        finish();
    }

    @Override
    public void onResume() {
        // Runs on every return to the foreground, so a token cleared while the user was away also
        // leads to the redirect.
        super.onResume();
        // Without an access token the user is not logged in, so send them
        // to the login screen.
        if (AppCommon.getAccessToken(this).trim().isEmpty()) {
            startActivity(new Intent(this, Global_Discover_Login.class)
                    .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
        }
    }
}
