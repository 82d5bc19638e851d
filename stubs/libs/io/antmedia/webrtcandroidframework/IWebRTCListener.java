// Stand-in for the 1.x API of Ant Media's webrtc-android-framework (the served 2.17.1 moved and
// changed it): the callbacks the app's live-stream screens implement.
package io.antmedia.webrtcandroidframework;

import de.tavendo.autobahn.WebSocket;

public interface IWebRTCListener {

    void onDisconnected();

    void onPublishFinished();

    void onPlayFinished();

    void onPublishStarted();

    void onPlayStarted();

    void noStreamExistsToPlay();

    void onError(String description);

    void onSignalChannelClosed(WebSocket.WebSocketConnectionObserver.WebSocketCloseNotification code);

    void onIceConnected();

    void onIceDisconnected();

    void onTrackList(String[] tracks);

    void onBitrateMeasurement(String streamId, int targetBitrate, int videoBitrate, int audioBitrate);
}
