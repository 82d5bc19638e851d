/*
 * Finds the device's most recent last-known location among the GPS and network providers, reading
 * it once when built and again on each getLocation call. The fix, and whether any provider is on,
 * are kept in fields that the latitude, longitude and canGetLocation getters read, so those
 * getters reflect the last refresh.
 */
package com.brimeria.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known location (GPS or network), read when built and on getLocation().
 */
public class GPSTracker {

    private final Context context;
    private Location location;
    private boolean canGetLocation;

    public GPSTracker(Context context) {
        this.context = context;
        getLocation();
    }

    /** Reads the newest last-known location of the enabled providers; null if none. */
    @SuppressLint("MissingPermission")
    public Location getLocation() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Reset before the scan so that a refresh finding no provider or no fix does not keep an
        // old result.
        location = null;
        canGetLocation = false;
        if (lm == null) {
            return null;
        }
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (lm.isProviderEnabled(provider)) {
                    canGetLocation = true;
                    Location l = lm.getLastKnownLocation(provider);
                    // Keeps the newer fix by timestamp, so a GPS fix is replaced when the network
                    // fix is more recent.
                    if (l != null && (location == null || l.getTime() > location.getTime())) {
                        location = l;
                    }
                }
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return location;
    }

    public double getLatitude() {
        return location != null ? location.getLatitude() : 0.0;
    }

    public double getLongitude() {
        return location != null ? location.getLongitude() : 0.0;
    }

    /** True when a location provider is on. */
    public boolean canGetLocation() {
        return canGetLocation;
    }
}
