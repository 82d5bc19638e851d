/*
 * Decides which video plays each time a RecyclerView stops scrolling. It gathers candidates: the
 * manager's current player if it is still laid out and eligible, then every visible ToroPlayer
 * view holder that wants to play, can play and is allowed by the strategy. The strategy picks the
 * best candidate. If that is the current player, playback resumes only when it is paused;
 * otherwise the current player's position is saved and it is paused, and the chosen player is
 * installed, restored and started. The VideoPlayerManager is the shared state, holding the active
 * player and the saved positions keyed by video id.
 */
package im.ene.lab.toro;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ToroScrollListener extends RecyclerView.OnScrollListener {

  /**
   * Shared with the rest of the library; this listener reads and replaces its active player and
   * its saved video states.
   */
  private final VideoPlayerManager mManager;

  ToroScrollListener(VideoPlayerManager manager) {
    this.mManager = manager;
  }

  final VideoPlayerManager getManager() {
    return mManager;
  }

  @SuppressWarnings("ConstantConditions") //
  @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // Once scrolling stops, pick the best visible player and hand playback over to it
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      ToroPlayer current = mManager.getPlayer();

      List<ToroPlayer> players = new ArrayList<ToroPlayer>();
      // The current player is kept as a candidate only if its view holder still exists at its
      // layout position, so a player scrolled out of the laid-out range drops out here.
      if (current != null && current.getPlayOrder() != -1
              && recyclerView.findViewHolderForLayoutPosition(current.getPlayOrder()) != null
              && current.wantsToPlay() && current.isAbleToPlay() //
              && Toro.getStrategy().allowsToPlay(current, recyclerView)) {
        players.add(current);
      }

      // The pair -1, -1 means no visible range. For any other layout manager both stay -1 and the
      // loop below is skipped, leaving at most the current player as a candidate.
      int fvp = -1, lvp = -1;
      if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
        fvp = llm.findFirstVisibleItemPosition();
        lvp = llm.findLastVisibleItemPosition();
      } else if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
        StaggeredGridLayoutManager slm = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        // The arrays hold one position per span; taking the smallest first and largest last covers
        // every span, e.g. firsts [4, 3] and lasts [9, 10] give the range 3 to 10.
        int firsts[] = slm.findFirstVisibleItemPositions(null);
        int lasts[] = slm.findLastVisibleItemPositions(null);
        List<Integer> firstsIntegers = ToroUtils.asList(firsts);
        List<Integer> lastsIntegers = ToroUtils.asList(lasts);
        fvp = lvp = -1;
        // If a NullPointerException is thrown here, the trace is printed and both bounds stay -1,
        // so no visible items are scanned.
        try {
          fvp = Collections.min(firstsIntegers);
          lvp = Collections.max(lastsIntegers);
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
      } else if (recyclerView.getLayoutManager() instanceof ToroLayoutManager) {
        ToroLayoutManager tlm = (ToroLayoutManager) recyclerView.getLayoutManager();
        fvp = tlm.getFirstVisibleItemPosition();
        lvp = tlm.getLastVisibleItemPosition();
      }

      if (fvp <= lvp && !(fvp == -1 && lvp == -1)) {
        for (int i = fvp; i <= lvp; i++) {
          RecyclerView.ViewHolder next = recyclerView.findViewHolderForAdapterPosition(i);
          if (next != null && next instanceof ToroPlayer) {
            ToroPlayer nextPlayer = (ToroPlayer) next;
            if (nextPlayer.wantsToPlay() && nextPlayer.isAbleToPlay() //
                    && Toro.getStrategy().allowsToPlay(nextPlayer, recyclerView) //
                    && !players.contains(nextPlayer)) {
              players.add(nextPlayer);
            }
          }
        }
      }

      // Returns null when no candidate is suitable.
      ToroPlayer found = Toro.getStrategy().findBestPlayer(players);

      // Compares by identity. When both are null, nothing happens; when the same player is chosen
      // and already playing, it is left alone.
      if (found == current) {
        if (current != null && !current.isPlaying()) {
          // Restores the saved position by video id before starting, so a paused video continues
          // where it stopped.
          mManager.restoreVideoState(current.getVideoId());
          mManager.startPlayback();
          current.onPlaybackStarted();
        }
        return;
      } else {
        if (current != null) {
          // Saved before pausing and before the manager switches players, so a later
          // restoreVideoState for this id resumes here. If found is null, the paused player is
          // still the manager's player afterwards.
          mManager.saveVideoState(current.getVideoId(), current.getCurrentPosition(), current.getDuration());
          mManager.pausePlayback();
          current.onPlaybackPaused();
        }

        if (found != null) {
          // startPlayback takes no player argument, so the manager must hold the new player before
          // it is called.
          mManager.setPlayer(found);
          mManager.restoreVideoState(found.getVideoId());
          mManager.startPlayback();
          found.onPlaybackStarted();
        }
      }
    }
  }
}
