package com.brimeria.utils.zoomImage;

import android.content.Context;
import android.util.AttributeSet;

import com.brimeria.utils.TouchImageView;

/**
 * The zoomable image view of the media preview: pinch to zoom, drag to pan.
 */
public class ZoomableImageView extends TouchImageView {

    public ZoomableImageView(Context context) {
        super(context);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
