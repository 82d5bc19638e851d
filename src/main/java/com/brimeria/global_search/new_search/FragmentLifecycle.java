package com.brimeria.global_search.new_search;

/**
 * Told by NewSearchFeature when its tab is left (onPauseFragment) or shown (onResumeFragment).
 */
public interface FragmentLifecycle {
    void onPauseFragment();

    void onResumeFragment();
}
