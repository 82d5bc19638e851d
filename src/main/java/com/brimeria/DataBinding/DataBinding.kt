/*
 * Data-binding adapters for TextView and SimpleDraweeView. Two of them set a typeface from
 * Common_fonts, using the Context passed as the attribute value. One loads an image URL through a
 * Fresco controller. The last builds a styled HTML line from four string attributes.
 */
package com.brimeria.DataBinding

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.request.ImageRequest
import com.brimeria.utils.Common_fonts

@BindingAdapter("typeFaceHelvetica55")
fun TextView.typeFaceHelvetica55(context: Context) {
    typeface = Common_fonts.getHelveticaNeueLTStd55Roman(context)
}

@BindingAdapter("typeFaceHelveticaBold")
fun TextView.typeFaceHelveticaBold(context: Context) {
    typeface = Common_fonts.getHelveticaNeueLTStd55RomanBold(context)
}

@BindingAdapter("loadImage")
fun SimpleDraweeView.loadImage(url: String) {
    // The same URI is used for both the low-res request and the final request. Passing the old
    // controller lets Fresco reuse it on each rebind.
    val controller: AbstractDraweeController<*, *> = Fresco.newDraweeControllerBuilder()
        .setAutoPlayAnimations(true)
        .setLowResImageRequest(ImageRequest.fromUri(url))
        .setImageRequest(ImageRequest.fromUri(url))
        .setOldController(this.controller)
        .build()
    this.controller = controller
}

@BindingAdapter("showRequestText", "userName", "showTag", "time")
fun TextView.showRequestText(showRequestText: String, userName: String, showTag: String, time: String) {
    // LinkMovementMethod makes links in the parsed HTML clickable.
    movementMethod = LinkMovementMethod.getInstance()

    var displayText = showRequestText
    try {


        displayText = if (displayText.contains(userName)) {
            displayText.replace(userName, "<b><font color=#4a4a4a>$userName</font></b>")
        } else {
            displayText
        }

        try {
            if (displayText.contains("You")) {
                displayText = displayText.replace("You", "<b><font color=#4a4a4a>You</font></b>")

            }

            // This runs only when the tag directly follows a '*'. Then every '*' and every
            // occurrence of the tag turn orange. For example, "added *Sale" with showTag "Sale"
            // colours both '*' and "Sale" #e16a2c.
            if (displayText.contains("*$showTag")) {
                displayText = displayText.replace("*", "<b><font color=#e16a2c>*</font></b>")
                displayText = displayText.replace(showTag, "<b><font color=#e16a2c>$showTag</font></b>")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The time is appended after a space in grey, outside both try blocks, so it still shows if
    // the styling throws.
    text = Html.fromHtml("$displayText <font color=#b1b1b1>$time</font>", Html.FROM_HTML_MODE_LEGACY)

}
