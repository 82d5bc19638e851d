// Stand-in for the Toro library's ToroVideoView (im.ene.lab:toro, not served by any registry): a
// plain VideoView, which carries every member this app calls (setVideoURI, setVideoPath, start,
// pause, resume, isPlaying, seekTo, getCurrentPosition, getDuration, stopPlayback, listeners).
package im.ene.lab.toro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class ToroVideoView extends VideoView {

    public ToroVideoView(Context context) {
        super(context);
    }

    public ToroVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToroVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
