/*
 * Lists what a playable list item must provide: MediaController playback controls and MediaPlayer
 * callbacks, plus the queries and hooks ToroScrollListener uses to pick and switch the active
 * video. That listener calls wantsToPlay and isAbleToPlay to filter candidates, uses getVideoId as
 * the key for saved playback state, and calls onPlaybackStarted or onPlaybackPaused right after
 * the manager starts or pauses playback.
 */
package im.ene.lab.toro;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.MediaController;

public interface ToroPlayer extends MediaController.MediaPlayerControl, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnSeekCompleteListener{
  boolean isAbleToPlay();

  View getVideoView();

  String getVideoId();

  void onPlaybackStarted();

  void onPlaybackPaused();

  void onPlaybackStopped();

  /**
   * ToroScrollListener treats -1 as having no position; any other value is looked up as a
   * RecyclerView layout position.
   */
  int getPlayOrder();

  float visibleAreaOffset();

  boolean wantsToPlay();

  boolean isLoopAble();

  void onVideoPrepared(MediaPlayer player);

  void onPlaybackProgress(int progress, int duration);

  boolean onPlaybackError(MediaPlayer mp, int what, int extra);

  void onPlaybackInfo(MediaPlayer mp, int what, int extra);

  void onActivityResumed();

  void onActivityPaused();
}
