// Stand-in for the 1.x API of Ant Media's webrtc-android-framework WebRTCClient (the served 2.17.1
// moved and changed it): a plain stand-in. The media server and the camera are not rebuilt, so no
// media flows and the renderers stay empty; the client only reports the stream's life to its
// listener on the main thread: startStream() gives onPublishStarted (mode "publish") or
// onPlayStarted (mode "play"); stopStream() after a start gives onPublishFinished or
// onPlayFinished, then onDisconnected.
package io.antmedia.webrtcandroidframework;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.webrtc.SurfaceViewRenderer;

public class WebRTCClient {

    private final IWebRTCListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String mode = "";
    private boolean started;

    public WebRTCClient(IWebRTCListener listener, Context context) {
        this.listener = listener;
    }

    public void setVideoRenderers(SurfaceViewRenderer pipRenderer, SurfaceViewRenderer fullscreenRenderer) {
    }

    public void setOpenFrontCamera(boolean openFrontCamera) {
    }

    public void init(String url, String streamId, String mode, String token, Intent intent) {
        this.mode = mode;
    }

    public void startStream() {
        started = true;
        final boolean publish = "publish".equals(mode);
        main.post(() -> {
            if (publish) {
                listener.onPublishStarted();
            } else {
                listener.onPlayStarted();
            }
        });
    }

    public void stopStream() {
        if (!started) {
            return;
        }
        started = false;
        final boolean publish = "publish".equals(mode);
        main.post(() -> {
            if (publish) {
                listener.onPublishFinished();
            } else {
                listener.onPlayFinished();
            }
            listener.onDisconnected();
        });
    }

    public void switchCamera() {
    }

    public void enableAudio() {
    }

    public void MuteUnmute(boolean mute) {
    }
}
