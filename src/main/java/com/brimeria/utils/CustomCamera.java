/*
 * Fragment that shows a live Camera2 preview in a TextureView and takes a photo by copying the
 * preview frame shown on screen. Opening runs as a chain of callbacks: onResume or surface
 * availability calls openCamera, StateCallback.onOpened builds the preview session, and its
 * onConfigured starts a repeating request in updatePreview. onPause closes the session and the
 * device, then stops the background thread. After a capture, the image path goes either to
 * Upload_Mint or into static CommanFun fields before the host activity finishes. The COMING_FROM
 * argument selects among these exits.
 */
package com.brimeria.utils;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimeria.R;
import com.brimeria.SecondActivity;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.multi_media_picker.activity.Gallery;

import java.util.Arrays;

public class CustomCamera extends Fragment implements View.OnClickListener {

    private TextureView textureView;
    ImageView close_img;
    ImageView btn_camera_reverse;
    ImageButton capture_old;
    ImageView camera_btn;
    private String coming_from = "";

    RelativeLayout gallery_layout;
    RelativeLayout video_layout;

    /**
     * is_front mirrors camera_pos (0 back, 1 front) and is set in openCamera; is_picturetaken
     * blocks both a second capture and camera switching once a photo is taken.
     */
    private boolean is_front = false;
    private boolean is_VideoOpen = false;
    private boolean is_camerachangeclicked = false;
    private boolean is_picturetaken = false;

    private int camera_pos = 0;

    private static final SparseIntArray ORIENTATIONS = new SparseIntArray();

    static {
        ORIENTATIONS.append(Surface.ROTATION_0, 90);
        ORIENTATIONS.append(Surface.ROTATION_90, 0);
        ORIENTATIONS.append(Surface.ROTATION_180, 270);
        ORIENTATIONS.append(Surface.ROTATION_270, 180);
    }


    /**
     * Opens the camera once the preview surface exists, covering the case where onResume ran
     * before the TextureView had a surface.
     */
    TextureView.SurfaceTextureListener textureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
            //open your camera here
            openCamera();

        }

        @Override
        public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
            return false;
        }

        @Override
        public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.custom_camera, container, false);
        // Shared static flag marking the camera screen as open; the button and capture exits below
        // clear it.
        CommanFun.iscamera_open = true;



        Bundle extras = getArguments();
        if (extras != null) {
            // COMING_FROM is compared ignoring case: "bio_edit" and "ADDMINT" get their own paths,
            // and anything else gets the default one.
            coming_from = extras.getString("COMING_FROM", "");
        }


        Initial(view);


        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // Back closes the host activity outright instead of popping the fragment.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    getActivity().finish();

                    return true;
                } else
                    return false;

            }
        });


        return view;
    }

    private void Initial(View view) {
        textureView = (TextureView) view.findViewById(R.id.imagePreview);
        close_img = (ImageView) view.findViewById(R.id.camera_cross_arrow);
        btn_camera_reverse = (ImageView) view.findViewById(R.id.btn_camera_reverse);
        capture_old = (ImageButton) view.findViewById(R.id.capture_old);
        camera_btn = (ImageView) view.findViewById(R.id.camera_btn);
        gallery_layout = (RelativeLayout) view.findViewById(R.id.gallery_layout);
        video_layout = (RelativeLayout) view.findViewById(R.id.video_layout);

        close_img.setOnClickListener(this);
        capture_old.setOnClickListener(this);
        btn_camera_reverse.setOnClickListener(this);
        camera_btn.setOnClickListener(this);
        gallery_layout.setOnClickListener(this);
        video_layout.setOnClickListener(this);

        textureView.setSurfaceTextureListener(textureListener);


    }





    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.capture_old:
                // A picture is taken at most once per fragment, since is_picturetaken is never
                // reset.
                if (!this.is_picturetaken) {
                    takePicture();
                }

                break;

            case R.id.btn_camera_reverse:

                // Taps are ignored for 3000 ms after a switch starts, so repeated taps cannot
                // start overlapping close/reopen cycles; the reset runs on the main thread through
                // a Handler on its looper.
                if (!is_camerachangeclicked && !is_picturetaken) {
                    is_camerachangeclicked = true;


                    changeCamera();
                    Handler d = new Handler();
                    d.postDelayed(new Runnable() {
                        public void run() {
                            is_camerachangeclicked = false;
                        }
                    }, 3000);

                }


                break;

            case R.id.camera_btn:
                break;

            case R.id.gallery_layout:


                // From the bio editor the gallery opens in mode 2 without task flags. Otherwise it
                // opens in mode 1, allowing up to 30 items, with NEW_TASK and CLEAR_TOP. Both
                // paths finish the host activity.
                if (coming_from.equalsIgnoreCase("bio_edit")) {
                    CommanFun.iscamera_open = false;
                    Intent gallery = new Intent(getActivity(), Gallery.class);
                    gallery.putExtra("from", "bio");
                    gallery.putExtra("mode", 2);

                    startActivity(gallery);

                    getActivity().finish();

                } else {
                    CommanFun.iscamera_open = false;
                    Intent gallery = new Intent(getActivity(), Gallery.class);
                    gallery.putExtra("from", "");
                    gallery.putExtra("title", "Select media");
                    gallery.putExtra("mode", 1);
                    gallery.putExtra("maxSelection", 30);
                    gallery.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(gallery);

                    getActivity().finish();

                }


                break;

            case R.id.video_layout:


                // The camera is released before SecondActivity starts, and is_VideoOpen blocks a
                // second launch from repeated taps.
                if (!is_VideoOpen && !is_picturetaken) {
                    is_VideoOpen = true;


                    CommanFun.iscamera_open = false;

                    closeCamera();

                    Intent secondActivity = new Intent(getActivity(), SecondActivity.class);
                    secondActivity.putExtra("COMING_FROM", coming_from);
                    secondActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(secondActivity);
                    getActivity().finish();

                }


                break;

            case R.id.camera_cross_arrow:

                CommanFun.iscamera_open = false;
                getActivity().finish();

        }
    }

    /**
     * Picks the other lens by setting camera_pos from the current is_front, closing the current
     * device before opening the next.
     */
    private void changeCamera() {

        if (this.is_front) {

            closeCamera();

            this.camera_pos = 0;


            openCamera();

        } else {

            closeCamera();

            this.camera_pos = 1;

            openCamera();




        }
    }


    /**
     * Closes the session before the device and nulls both, so repeated calls do nothing and later
     * callbacks see no device.
     */
    private void closeCamera() {
        if (null != cameraCaptureSessions) {
            cameraCaptureSessions.close();
            cameraCaptureSessions = null;
        }
        if (null != cameraDevice) {
            cameraDevice.close();
            cameraDevice = null;
        }

    }


    private void openCamera() {

        if (camera_pos == 0)
            is_front = false;
        else
            is_front = true;


        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            // camera_pos selects the back (0) or front (1) lens. Without a matching lens the first
            // reported camera is used and camera_pos returns to 0.
            String id = findCameraId(manager, is_front ? CameraCharacteristics.LENS_FACING_FRONT : CameraCharacteristics.LENS_FACING_BACK);
            if (id == null) {
                camera_pos = 0;
                is_front = false;
                id = manager.getCameraIdList()[0];
            }
            cameraId = id;
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Uses the first size the camera reports for SurfaceTexture output;
            // createCameraPreview sizes the preview buffers to it.
            imageDimension = map.getOutputSizes(SurfaceTexture.class)[0];
            // With a null handler, the state callbacks run on the calling thread's looper, here
            // the main thread.
            manager.openCamera(cameraId, stateCallback, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the first camera id whose LENS_FACING equals facing, or null when none matches; a
     * camera that reports no facing is skipped.
     */
    private String findCameraId(CameraManager manager, int facing) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            Integer f = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (f != null && f == facing) {
                return id;
            }
        }
        return null;
    }


    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            //This is called when the camera is open
            Log.e("cameraDevice", ">>>>>" + camera);
            // The field must be set before building the preview, since createCameraPreview reads
            // it.
            cameraDevice = camera;
            createCameraPreview();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            // Clearing the field lets a pending onConfigured detect the closed device and stop.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
        }
    };
    private Size imageDimension;

    protected void createCameraPreview() {

        try {
            SurfaceTexture texture = textureView.getSurfaceTexture();
            // Sizes the preview buffers to imageDimension; the TextureView scales them to its own
            // size.
            texture.setDefaultBufferSize(imageDimension.getWidth(), imageDimension.getHeight());
            Surface surface = new Surface(texture);
            captureRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            captureRequestBuilder.addTarget(surface);

            // Configuration is asynchronous and uses only the preview surface; with a null handler
            // its callbacks also run on the calling thread.
            cameraDevice.createCaptureSession(Arrays.asList(surface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession session) {
                    //The camera is already close
                    if (null == cameraDevice) {
                        return;
                    }

                    // When the session is ready, we start displaying the preview.
                    cameraCaptureSessions = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession session) {
                    Toast.makeText(getActivity(), "Configuration change", Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    private String cameraId;
    protected CameraDevice cameraDevice;
    protected CameraCaptureSession cameraCaptureSessions;
    protected CaptureRequest.Builder captureRequestBuilder;

    /**
     * Supplies the handler on which the repeating preview request delivers its callbacks. onResume
     * starts the thread and onPause stops it.
     */
    protected void startBackgroundThread() {
        mBackgroundThread = new HandlerThread("Camera Background");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    protected void stopBackgroundThread() {
        // quitSafely lets already queued messages run, and join waits for the thread to end before
        // the references are dropped.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    protected void updatePreview() {
        if (null == cameraDevice) {
            Log.e("", "updatePreview error, return");
        }
        // CONTROL_MODE_AUTO hands exposure, focus and white balance to the device's automatic
        // routines.
        captureRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        try {
            // A repeating request keeps sending frames to the preview surface until the session is
            // closed.
            cameraCaptureSessions.setRepeatingRequest(captureRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }


    protected void takePicture() {


        // Set first so that capture and switch taps arriving during the capture are ignored.
        this.is_picturetaken = true;



        // Closing stops new frames, so the TextureView keeps showing the last one, which getBitmap
        // then copies at the view's size.
        closeCamera();


        Bitmap noIcon = textureView.getBitmap();

        // Writes the frame through ComanMethods and passes the resulting file path on.
        String path = ComanMethods.StoreAndGetFilepath(noIcon, getActivity());

        startCropImage(path);



    }



    public void startCropImage(String update_attach_path) {


        // With "ADDMINT" the path goes to Upload_Mint as gallery_image_path with pageflag
        // "camera", and the host activity is not finished here.
        if (this.coming_from.equalsIgnoreCase("ADDMINT")) {

            CommanFun.iscamera_open = false;
            Intent intent = new Intent(getActivity(), Upload_Mint.class);
            intent.putExtra("byteArray", 0);
            intent.putExtra("gallery_image_path", update_attach_path);
            intent.putExtra("pageflag", "camera");
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);




        } else {
            CommanFun.iscamera_open = false;

            // Otherwise the result is left in CommanFun statics: croppe_for is "bio" for the bio
            // editor and empty otherwise. The path and the "camera" source are stored with it, and
            // then the host activity finishes.
            if (coming_from.equalsIgnoreCase("bio_edit")) {
                CommanFun.croppe_for = "bio";
            } else {
                CommanFun.croppe_for = "";
            }

            CommanFun.filepathselected = true;
            CommanFun.path_selected_from = "camera";
            CommanFun.update_attach_path = update_attach_path;
            getActivity().finish();


        }


    }







    @Override
    public void onResume() {
        super.onResume();
        startBackgroundThread();
        // When the surface already exists, as after a pause, onSurfaceTextureAvailable does not
        // fire again, so the camera is opened directly.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(textureListener);
        }
    }

    @Override
    public void onPause() {
        // The camera is closed before its callback thread stops, so no request is left posting to
        // a stopped handler.
        closeCamera();
        stopBackgroundThread();
        super.onPause();
    }


}
