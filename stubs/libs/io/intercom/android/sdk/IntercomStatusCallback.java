/* Stand-in for the Intercom support-chat SDK (a service not rebuilt here; the served 10.6.0 lacks the log-in calls the app makes): only the members this app calls. */
package io.intercom.android.sdk;

public interface IntercomStatusCallback {
    void onSuccess();

    void onFailure(IntercomError intercomError);
}
