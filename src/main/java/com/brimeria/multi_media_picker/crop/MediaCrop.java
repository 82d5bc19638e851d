/*
 * Crop screen: it loads the image at the "filepath" extra into a CropImageView, with crop limits
 * chosen by the "from" extra. Cancel simply closes it. Done crops, saves the bitmap through
 * ComanMethods and publishes the saved path and flags in static CommanFun fields instead of
 * returning an activity result. One clicked flag is shared by both buttons, and the activity
 * finishes itself whenever it is paused.
 */
package com.brimeria.multi_media_picker.crop;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.brimeria.R;
import com.brimeria.cropper.CropImageView;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;


public class MediaCrop extends AppCompatActivity {

    /**
     * Shared by cancel and done, so only the first tap on either button takes effect. Later taps
     * during finish() are ignored.
     */
    boolean clicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_crop);

        ComanMethods.statusBarUpdate(getWindow(), this);

        final String from = getIntent().getStringExtra("from");
        final String filepath = getIntent().getStringExtra("filepath");

        final CropImageView mCropImageView = findViewById(R.id.cropImageView);
        final RelativeLayout top_rela = findViewById(R.id.top_rela);
        final LinearLayout cancelLayout = findViewById(R.id.cancel_lay);
        final LinearLayout doneLayout = findViewById(R.id.done_lay);
        // The top bar stays hidden until the async image load reports back. The completion
        // listener then shows it whether or not an error was reported.
        top_rela.setVisibility(View.GONE);


        // from must be non-null, or this call throws. "bio", "mint" and any unmatched value keep
        // the view's default crop settings.
        if (from.equalsIgnoreCase("bio")) {

        } else if (from.equalsIgnoreCase("profile")) {
            mCropImageView.setFixedAspectRatio(true);
            // 8:8 is a fixed square, drawn as an oval (a circle) for profile pictures.
            mCropImageView.setAspectRatio(8, 8);
            mCropImageView.setCropShape(CropImageView.CropShape.OVAL);
        } else if (from.equalsIgnoreCase("showroom")) {
            mCropImageView.setFixedAspectRatio(true);
            // 10:6 fixes a 5:3 landscape rectangle.
            mCropImageView.setAspectRatio(10, 6);
            mCropImageView.setCropShape(CropImageView.CropShape.RECTANGLE);

        } else if (from.equalsIgnoreCase("mint")) {

        }

        mCropImageView.setAutoZoomEnabled(false);
        // Stops the crop window from being shrunk below 500×500 result pixels.
        mCropImageView.setMinCropResultSize(500,
                500);
        mCropImageView.setImageUriAsync(Uri.parse(filepath));

        mCropImageView.setOnSetImageUriCompleteListener(new CropImageView.OnSetImageUriCompleteListener() {
            @Override
            public void onSetImageUriComplete(CropImageView view, Uri uri, Exception error) {
                top_rela.setVisibility(View.VISIBLE);
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!clicked) {
                    clicked = true;
                    finish();
                }
            }
        });
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!clicked) {
                    clicked = true;
                    // getCroppedImage applies the current crop window, shape setting and aspect
                    // limits to the loaded image.
                    Bitmap cropped_img = mCropImageView.getCroppedImage();
                    final String path = ComanMethods.StoreAndGetFilepath(cropped_img, MediaCrop.this);
                    CommanFun.filepathselected = true;
                    CommanFun.is_cropped = true;
                    // croppe_for is cleared to an empty string while the other fields mark that a
                    // cropped file is ready at path.
                    CommanFun.croppe_for = "";
                    CommanFun.path_selected_from = "cropped";
                    CommanFun.update_attach_path = path;
                    finish();
                }

            }


        });
    }



    /**
     * Finishing on pause means leaving the screen, even briefly, throws the crop away with no
     * result published.
     */
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }

}
