// Stand-in for the 1.x API of Ant Media's webrtc-android-framework (the served 2.17.1 dropped
// CallActivity): the permissions a live stream needs before the client starts (camera, microphone
// and network).
package io.antmedia.webrtcandroidframework.apprtc;

import android.Manifest;

public class CallActivity {

    public static final String[] MANDATORY_PERMISSIONS = {
            Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.INTERNET};

    private CallActivity() {
    }
}
