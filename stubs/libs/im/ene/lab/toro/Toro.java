// Stand-in for the Toro library (not served by any registry): holds the strategy that
// ToroScrollListener uses. A player may play once at least three quarters of it are visible,
// and the first such candidate is chosen.
package im.ene.lab.toro;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class Toro {

    private static final ToroStrategy STRATEGY = new ToroStrategy() {
        @Override
        public boolean allowsToPlay(ToroPlayer player, RecyclerView parent) {
            return player.visibleAreaOffset() >= 0.75f;
        }

        @Override
        public ToroPlayer findBestPlayer(List<ToroPlayer> candidates) {
            return candidates.isEmpty() ? null : candidates.get(0);
        }
    };

    private Toro() {
    }

    static ToroStrategy getStrategy() {
        return STRATEGY;
    }
}
