// Stand-in for stfalcon StfalconImageViewer (JitPack only, not served by any registry): the app's
// callback that loads one image into the viewer's ImageView.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {

    void loadImage(ImageView imageView, T image);
}
