/*
 * Shows the sixth onboarding page and uses Glide to load the raw resource orange into its
 * ImageView, applying the project's RoundedCornersTransformation. onCreateView inflates
 * newonboard_six and finds the ImageView. onViewCreated then starts the load, so the target view
 * exists before Glide uses it.
 */
package com.brimeria.onborading.login_onbording_new.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.brimeria.R;
import com.brimeria.utils.glide_tranforms.RoundedCornersTransformation;

public class NewOnboardingPost extends Fragment {
    private ImageView imageView;
    /**
     * Passed as the first argument to RoundedCornersTransformation, with 0 as the second.
     */
    int corner = 15;
    public static NewOnboardingPost newInstance() {
        return new NewOnboardingPost();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.newonboard_six, container, false);
        imageView = view.findViewById(R.id.imageview);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Glide.with(getActivity()) ties the request to the activity's lifecycle rather than to
        // this fragment's. DiskCacheStrategy.NONE skips Glide's disk cache, so the raw resource is
        // decoded again on each load.
        Glide.with(getActivity())
                .load(R.raw.orange)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(corner, 0)))
                .diskCacheStrategy(DiskCacheStrategy.NONE).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false, here and in onResourceReady, lets Glide carry on with its
                // normal handling and put the result or error into imageView.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(imageView);
    }
}
