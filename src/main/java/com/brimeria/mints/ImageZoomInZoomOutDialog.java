/*
 * Opens a full-screen translucent dialog showing one image, loaded from a URL into a zoomable
 * TouchImageView; the constructor builds and shows it, so creating the object is enough. A tap on
 * the background reveals the close button, which dismisses the dialog.
 */
package com.brimeria.mints;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimeria.R;
import com.brimeria.utils.TouchImageView;

public class ImageZoomInZoomOutDialog {
	String Url;
	Activity activity;
	private DisplayImageOptions options1;

	public ImageZoomInZoomOutDialog(Activity activity, String url) {
		Url = url;
		this.activity = activity;
		// An empty URI or a failed load shows the loading placeholder, and EXIF orientation is
		// applied when the image is decoded.
		options1 = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.loading_image)
		.showImageOnFail(R.drawable.loading_image)

		.considerExifParams(true).build();
		
		final Dialog cat_dialog = new Dialog(activity,
				android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		cat_dialog.setContentView(R.layout.full_screen_image);
		RelativeLayout parent_layout=(RelativeLayout)cat_dialog.findViewById(R.id.parent_full_image_layout);
		TouchImageView preview_image = (TouchImageView) cat_dialog.findViewById(R.id.preview_image);
        final ImageView back = (ImageView) cat_dialog.findViewById(R.id.close_button);
        ImageLoader.getInstance().displayImage(Url, preview_image, options1);
		
		
		cat_dialog.show();
		
		parent_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The close button is revealed by a tap on the background and is never hidden
				// again while the dialog lives.
				back.setVisibility(View.VISIBLE);
				
			}
		});
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				cat_dialog.dismiss();
				
				// System.gc is only a request; the runtime may ignore it.
				System.gc();	
			}
		});
	}

}
