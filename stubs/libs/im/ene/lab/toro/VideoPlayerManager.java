// Stand-in for the Toro library (not served by any registry): keeps the current player and the
// positions saved per video (the last few, in the app's own LinkedStateList).
package im.ene.lab.toro;

public class VideoPlayerManager {

    private final LinkedStateList states = new LinkedStateList(8);
    private ToroPlayer player;

    public ToroPlayer getPlayer() {
        return player;
    }

    public void setPlayer(ToroPlayer player) {
        this.player = player;
    }

    public void saveVideoState(String videoId, int position, int duration) {
        states.put(videoId.hashCode(), new State(position, duration));
    }

    public void restoreVideoState(String videoId) {
        State state = states.get(videoId.hashCode());
        if (player != null && state != null) {
            player.seekTo(state.position);
        }
    }

    public void startPlayback() {
        if (player != null) {
            player.start();
        }
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }
}
