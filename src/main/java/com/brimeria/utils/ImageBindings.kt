/*
 * Lets data-binding layouts use the simpleGlideRoundedImage attribute to load an image URL string
 * into a RoundedImageView through Glide, using the view's own context.
 */
package com.brimeria.utils

import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.makeramen.roundedimageview.RoundedImageView

@BindingAdapter("simpleGlideRoundedImage")
fun simpleGlideRoundedImage(
    imageView: RoundedImageView,
    imageUrl: String
) {
    Glide.with(imageView.context)
        .load(imageUrl)
        .into(imageView)
}
