package com.brimeria.multi_media_picker.fragment;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * The Videos tab of the media picker: the device's video folders.
 */
public class TwoFragment extends OneFragment {

    @Override
    Uri collection() {
        return MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
    }

    @Override
    String from() {
        return "Videos";
    }
}
