/*
 * Declares a one-method callback through which an implementer receives a String notification via
 * onNotify.
 */
package com.brimeria.profile;

public interface DatasetNotifyHandler {

	public void onNotify(String string);
	
}
