// Stand-in for ru.noties:scrollable (not served by any registry): told the distance and time left
// when a fling of ScrollableLayout runs past its maximum scroll.
package ru.noties.scrollable;

public interface OnFlingOverListener {

    void onFlingOver(int y, long duration);
}
