/*
 * Shows one animated image: after the layout is set, Glide loads it from the network into the
 * ImageView with a cross-fade and keeps both the source and transformed data in its disk cache.
 */
package com.brimeria;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class GifLoadTemp extends Activity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gif);

        ImageView view = (ImageView)findViewById(R.id.imageGif);

        // Glide.with(this) binds the request to this activity's lifecycle, so the load stops when
        // the activity is destroyed.
        Glide.with(this)
                .load("http://media.example/img/stage_popup.gif")
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }
}
