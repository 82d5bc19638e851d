package com.brimeria;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.profile_tab.bio_module.Edit_image_video_Activity;
import com.brimeria.utils.CommanFun;

/**
 * Records a video with the device's camera app. From "ADDMINT" the video goes to Upload_Mint
 * (pageflag "Video", VideoPath), from a bio card to the bio editor (VideoPath, MEDIA_TYPE "video");
 * for any other caller the path is left in the CommanFun fields, as the photo camera does, and this
 * screen closes.
 */
public class SecondActivity extends Activity {
    private static final int RECORD_VIDEO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), RECORD_VIDEO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? pathOf(data.getData()) : null;
        if (path != null) {
            String comingFrom = getIntent().getStringExtra("COMING_FROM");
            if ("ADDMINT".equalsIgnoreCase(comingFrom)) {
                Intent intent = new Intent(this, Upload_Mint.class);
                intent.putExtra("pageflag", "Video");
                intent.putExtra("VideoPath", path);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if ("bio_edit".equalsIgnoreCase(comingFrom)) {
                // As the gallery hands a bio video on (OpenGallery.gotoBio).
                Intent intent = new Intent(this, Edit_image_video_Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("VideoPath", path);
                intent.putExtra(Edit_image_video_Activity.MEDIA_TYPE, "video");
                startActivity(intent);
            } else {
                CommanFun.croppe_for = "";
                CommanFun.filepathselected = true;
                CommanFun.path_selected_from = "camera";
                CommanFun.update_attach_path = path;
            }
        }
        finish();
    }

    private String pathOf(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }
}
