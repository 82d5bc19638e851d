/*
 * Callback that reports a new string value for a position, tagged with a reference id.
 */
package com.brimeria.mints.Inerfaces;

public interface DynamicDataUpdater {

    void updateValue(int position, String value, String reff_id);
}
