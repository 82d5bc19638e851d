/*
 * Shows a picture loaded from the file path in the launching intent inside a crop view, lets the
 * user turn the view in quarter turns, and saves the cropped result under a Profile folder on
 * external storage. The "for" extra picks the exit route. When it equals "Profile" in any case,
 * saving opens EditProfile with the new file path and cancelling just finishes. Otherwise the
 * path, or a cancel, goes back to the caller through setResult. The view's rotation angle is state
 * shared by the rotate button and the save step, which turns the cropped bitmap by that same
 * angle.
 */
package com.brimeria.profile.new_profile_crop;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.profile.EditProfile;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCropingFucAtivity extends Activity implements View.OnClickListener {
	SharedPreferences prefs;
	ImageView close_crop, imageRotate;
	TextView use_photo_text, retake_text;
	CropImageViewProfile imagecropview;

	Bitmap bitmap = null;
	private String fromEditProfile;
	String mImagePath;
	private Intent extras = null;
	private String actionFor;
	TextView textviewTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.imagecrop_fuc_profile);

		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		close_crop = (ImageView) findViewById(R.id.close_crop);
		imageRotate = (ImageView) findViewById(R.id.imageRotate);
		textviewTitle = (TextView) findViewById(R.id.textviewTitle);
		use_photo_text = (TextView) findViewById(R.id.use_photo_text);
		retake_text = (TextView) findViewById(R.id.retake_text);
		imagecropview = (CropImageViewProfile) findViewById(R.id.image);
		imagecropview.setGuidelines(0);

		textviewTitle.setTypeface(Common_fonts
				.getHelveticaNeueLTStd55Roman(this));
		use_photo_text.setTypeface(Common_fonts
				.getHelveticaNeueLTStd55Roman(this));
		retake_text.setTypeface(Common_fonts
				.getHelveticaNeueLTStd55Roman(this));

		close_crop.setOnClickListener(this);
		retake_text.setOnClickListener(this);
		use_photo_text.setOnClickListener(this);
		imageRotate.setOnClickListener(this);
		extras = getIntent();
		mImagePath = extras.getStringExtra("image-path");
		fromEditProfile = extras.getStringExtra("fromGallery");
		actionFor = extras.getStringExtra("for");
		if (mImagePath != null) {
			BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
			bitmapOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bitmap = BitmapFactory.decodeFile(mImagePath, bitmapOptions);
		}
		// The decoded file is turned a quarter turn (90 degrees) once before display; the user's
		// later turns rotate the view, not this bitmap.
		Bitmap bmpimage = CommanFun.rotateBitmap(bitmap, 90);
		imagecropview.setImageBitmap(bmpimage);

	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.close_crop:
			if (actionFor.equalsIgnoreCase("Profile")) {
				finish();
			} else {
				Intent returnIntentcat = new Intent();
				setResult(RESULT_CANCELED, returnIntentcat);
				returnIntentcat.putExtra("cancel", "cancel");
				finish();
			}
			break;
		case R.id.imageRotate:
			// Turns the whole view rather than its bitmap, so getRotation grows by 90 on each tap
			// (90, 180, 270, 360, ...) without wrapping; saveCropImage reads that value back.
			imagecropview.setRotation(imagecropview.getRotation() + 90);
			break;
		case R.id.retake_text:
			if (actionFor.equalsIgnoreCase("Profile")) {
				finish();
			} else {
				Intent returnIntentcrop = new Intent();
				setResult(RESULT_CANCELED, returnIntentcrop);
				finish();
			}
			break;
		case R.id.use_photo_text:
			saveCropImage();
			break;
		}
	}

	/**
	 * Builds a new bitmap through a rotation matrix over the full source area, so a 400x300 input
	 * turned 90 degrees comes out 300x400; angles of 360 or more act like their remainder.
	 */
	public static Bitmap rotate(Bitmap in, float angle) {
		Matrix mat = new Matrix();
		mat.postRotate(angle);
		return Bitmap.createBitmap(in, 0, 0, in.getWidth(), in.getHeight(),
				mat, false);
	}

	private void saveCropImage() {
		// The crop comes from the unrotated image content and is then turned by the view's
		// accumulated angle, so the saved file matches the screen; after three taps that is 270
		// degrees.
		Bitmap bitmp = imagecropview.getCroppedImage();
		bitmp = rotate(bitmp, imagecropview.getRotation());
		if (bitmp != null) {
			SimpleDateFormat dateFormat = new SimpleDateFormat(
					"yyyyMMdd_HHmmss");
			Date date = new Date();
			// Names the file from the current time to the second, so a second save within the same
			// second reuses the name and the older file is deleted first.
			String strFimeName = dateFormat.format(date) + ".png";
			String strFilePath = Environment.getExternalStorageDirectory()
					+ "/Profile";
			File fileDirectory = new File(strFilePath);
			// mkdirs creates the Profile folder along with any missing parent folders.
			if (!new File(strFilePath).exists()) {
				fileDirectory.mkdirs();
			}
			File file = new File(fileDirectory, strFimeName);
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(file);
				bitmp.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
				fOut.flush();
			} catch (Exception e) {
				e.printStackTrace();
				// On a write failure the method returns without finishing, so the screen stays
				// open and no path is passed on.
				return;
			} finally {
				if (fOut != null) {
					try {
						fOut.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			if (actionFor.equalsIgnoreCase("Profile")) {
				CommanFun.cmtpathselected = true;
				Intent i = new Intent(ImageCropingFucAtivity.this,
						EditProfile.class);
				// CLEAR_TOP reuses an EditProfile already in the task instead of stacking a new
				// one, and the COMING_FROM value plus the CropedImage path tell it which file to
				// show.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra(EditProfile.COMING_FROM,
						"Croping");
				i.putExtra("CropedImage", file.toString());
				Log.d("CropedImage_path", "" + file.toString());
				startActivity(i);
				finish();
			} else {
				// Callers other than the profile flow receive the saved file's path under
				// "image_path" along with RESULT_OK.
				Intent returnIntentcrop = new Intent();
				returnIntentcrop
						.putExtra("image_path", file.toString());
				setResult(RESULT_OK, returnIntentcrop);
				finish();
			}
		}
	}
}
