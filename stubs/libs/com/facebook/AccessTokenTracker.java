/* Stand-in for the Facebook SDK (a sign-in service, not rebuilt here): only the members this app calls. */
package com.facebook;

import java.util.ArrayList;
import java.util.List;

public abstract class AccessTokenTracker {
    private static final List<AccessTokenTracker> TRACKERS = new ArrayList<>();

    public AccessTokenTracker() { TRACKERS.add(this); }

    protected abstract void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken);

    public void stopTracking() { TRACKERS.remove(this); }

    static void notifyAll(AccessToken old, AccessToken now) {
        for (AccessTokenTracker t : new ArrayList<>(TRACKERS)) t.onCurrentAccessTokenChanged(old, now);
    }
}
