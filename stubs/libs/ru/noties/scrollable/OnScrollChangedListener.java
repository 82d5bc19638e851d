// Stand-in for ru.noties:scrollable (not served by any registry): told each new scroll position of
// ScrollableLayout.
package ru.noties.scrollable;

public interface OnScrollChangedListener {

    void onScrollChanged(int y, int oldY, int maxY);
}
