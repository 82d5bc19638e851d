package com.brimeria.web_apis;

/**
 * Build settings sent to or tested against the backend.
 */
public class HttpUrls {
    /** "QA", "dev" or "live": the backend the build talks to. */
    public static String API_TYPE = "live";
    /** Sent as app_env / from on log-out and e-mail invites. */
    public static String BUILD_TYPE = "live";
    /** "PLAY_LIVE" turns on the Play in-app update check. */
    public static String PLAY_API_TYPE = "PLAY_LIVE";
    /** Sent as app_env with the FCM log-in calls. */
    public static String app_env = "live";
    /** Shown in the settings screen. */
    public static String buildReleaseDate = "2026-08-01";
}
