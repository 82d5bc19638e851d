// Stand-in for the Toro library (not served by any registry): the saved playback state that the
// app's own LinkedStateList holds.
package im.ene.lab.toro;

final class State {

    final int position;
    final int duration;

    State(int position, int duration) {
        this.position = position;
        this.duration = duration;
    }
}
