/*
 * Marker base type that joins BaseFragment with the scrollable library's vertical-scroll and fling
 * callbacks.
 */
package com.brimeria.profile_tab;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

abstract class FragmentPagerFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {
}
