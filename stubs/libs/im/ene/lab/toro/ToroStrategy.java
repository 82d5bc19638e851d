// Stand-in for the Toro library (not served by any registry): the rule ToroScrollListener asks
// which visible player may play.
package im.ene.lab.toro;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ToroStrategy {

    boolean allowsToPlay(ToroPlayer player, RecyclerView parent);

    ToroPlayer findBestPlayer(List<ToroPlayer> candidates);
}
