// Stand-in for the Toro library (not served by any registry): the helper ToroScrollListener calls.
package im.ene.lab.toro;

import java.util.ArrayList;
import java.util.List;

final class ToroUtils {

    private ToroUtils() {
    }

    static List<Integer> asList(int[] values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }
}
