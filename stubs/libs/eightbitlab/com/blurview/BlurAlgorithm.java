// Stand-in for eightbitlab BlurView (com.eightbitlab:blurview, not served by any registry): the
// blur that BlurView applies to the captured background.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {

    Bitmap blur(Bitmap bitmap, float radius);
}
