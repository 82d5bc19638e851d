// Stand-in for the Toro library (not served by any registry): a layout manager that reports its
// visible range to ToroScrollListener.
package im.ene.lab.toro;

public interface ToroLayoutManager {

    int getFirstVisibleItemPosition();

    int getLastVisibleItemPosition();
}
