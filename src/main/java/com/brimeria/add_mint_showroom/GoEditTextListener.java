/*
 * Listener contract with a single onUpdate method that takes no arguments and returns nothing.
 */
package com.brimeria.add_mint_showroom;

public interface GoEditTextListener {
	void onUpdate();
}
