// Stand-in for ru.noties:scrollable (not served by any registry): asked by ScrollableLayout whether
// its scrolling content can still scroll in a direction (negative: up, positive: down).
package ru.noties.scrollable;

public interface CanScrollVerticallyDelegate {

    boolean canScrollVertically(int direction);
}
