/*
 * Callbacks for reporting when a scrollable fragment is attached or detached, with its position.
 */
package com.brimeria.profile.tools;

public abstract interface ScrollableFragmentListener {
	
	public abstract void onFragmentAttached(ScrollableListener scrollableFragment, int position);
	
	public abstract void onFragmentDetached(ScrollableListener scrollableFragment, int position);
	
}
