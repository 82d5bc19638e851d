/*
 * Shows one image file, named by the "URL" extra, at full screen width with a close icon. First it
 * reads only the file's pixel size and sets the ImageView height from the aspect ratio at screen
 * width. Then Glide loads it with both disk and memory caching off. Files taller than 4000 px are
 * requested at a fixed smaller override size; others are loaded at natural size with bounds
 * adjusted.
 */
package com.brimeria.add_mint_showroom.MultiImageSelection;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brimeria.R;
import com.brimeria.utils.AspectRatioCalculator;
import com.brimeria.utils.ComanMethods;

public class FullImageViewActivity extends AppCompatActivity {
    /**
     * Holds the image's width and height so `getHeightBy` can scale them to the screen width.
     */
    AspectRatioCalculator mAspectRatioCalculator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullimageview);
        ComanMethods.statusBarUpdate(getWindow(),FullImageViewActivity.this);

        mAspectRatioCalculator = new AspectRatioCalculator();
        String image = getIntent().getStringExtra("URL");

        ImageView imageClose = (ImageView) findViewById(R.id.imageClose);
        ImageView mintImage = (ImageView) findViewById(R.id.mintImage);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The screen width in pixels; this is the target width the view height is scaled to.
        int width = dm.widthPixels;

        BitmapFactory.Options options = new BitmapFactory.Options();
        // With `inJustDecodeBounds` set, `decodeFile` decodes no pixels and only fills `outWidth`
        // and `outHeight`.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image, options);
        int imageHeight = options.outHeight;
        int imageWidth = options.outWidth;
        mAspectRatioCalculator.AspectRatioCalculatorT(imageWidth, imageHeight);

        // The view height comes from the file's aspect ratio at screen width.
        int heigh = mAspectRatioCalculator.getHeightBy(width);

        ViewGroup.LayoutParams params = mintImage.getLayoutParams();
        params.height = heigh;
        // The height is changed in place on the existing params, so `requestLayout` is needed for
        // it to take effect.
        mintImage.requestLayout();

        // Nothing is cached, so each opening decodes the file again. A later `into` on the same
        // view clears this request in Glide.
        Glide.with(FullImageViewActivity.this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(mintImage);


        try {
            if (imageHeight > 4000) {
                // very tall images are loaded at a reduced size
                float h = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1800, getResources().getDisplayMetrics())) / 2f;


                Glide.with(FullImageViewActivity.this)
                        .load(image)
                        .override(650, (int) h)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mintImage);

            } else {
                // Lets the view's bounds follow the loaded image's proportions.
                mintImage.setAdjustViewBounds(true);
                Glide.with(FullImageViewActivity.this)
                        .load(image)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(true)
                        .into(mintImage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });




    }


}
