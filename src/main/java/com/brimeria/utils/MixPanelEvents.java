/*
 * Sends the app's analytics to Mixpanel through the MixpanelAPI instance obtained at construction.
 * Most event methods pass their arguments to track as alternating property names and values,
 * building one JSONObject per event. A few others use the people API to identify the user or set
 * profile fields. Call order matters for identity: firstTimeInitilization or signupalias ties
 * events to a user, the profile setters write to whatever distinct id is current, and clearData
 * flushes and resets so that later events start a new identity.
 */
package com.brimeria.utils;

import android.app.Activity;
import android.content.Context;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's analytics events, sent through Mixpanel: one method per event, its arguments as the
 * event's properties.
 */
public class MixPanelEvents {

    /**
     * Kept so that the stored user details can be read from SharedPreferencesData when identifying
     * the user or building the profile.
     */
    private final Context context;
    private final MixpanelAPI mixpanel;

    public MixPanelEvents(Context context) {
        this.context = context;
        // MixpanelAPI.getInstance returns the shared instance for this context and token, and
        // every method below sends through it.
        this.mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
    }

    /** Tracks the event with the given property names and values, taken in pairs. */
    private void track(String event, Object... nameValues) {
        JSONObject properties = new JSONObject();
        try {
            // Reads the varargs as name/value pairs. The condition i + 1 < length drops a trailing
            // name with no value, so ("A", 1, "B") sends only A=1.
            for (int i = 0; i + 1 < nameValues.length; i += 2) {
                // A null value makes JSONObject.put remove the key instead of storing it, so null
                // arguments leave that property out.
                properties.put((String) nameValues[i], nameValues[i + 1]);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put fails, the loop stops, but the event is still sent with the properties added so
        // far.
        mixpanel.track(event, properties);
    }

    /**
     * Sends the bare event name with no property object.
     */
    public void trackEvent(String event) {
        mixpanel.track(event);
    }

    public void ViewScreen(String category, String screen) {
        track("View Screen", "Screen Category", category, "Screen Name", screen);
    }

    public void ShowroomViewScreen(String category, String nameKey, String name) {
        // Same event as ViewScreen, but the caller picks the key for the name property.
        track("View Screen", "Screen Category", category, nameKey, name);
    }

    public void on_View_Boarding(String screen, String category) {
        // Arguments come as screen then category, the reverse of ViewScreen's order.
        track("View Onboarding", "Screen Name", screen, "Screen Category", category);
    }

    /** Lets Mixpanel show its in-app notifications on this screen. */
    public void Inapppnotification(Activity activity) {
        mixpanel.getPeople().showNotificationIfAvailable(activity);
    }

    /** Identifies this install: the user id (or device id) the following events belong to. */
    public void firstTimeInitilization(String distinctId) {
        // A null or empty argument falls back to the stored user id; if that is also empty,
        // nothing is identified.
        String id = distinctId == null || distinctId.isEmpty() ? SharedPreferencesData.getUserId(context) : distinctId;
        if (!id.isEmpty()) {
            // The event stream and the people profile are tied to the same id, so later events and
            // profile updates land on one user.
            mixpanel.identify(id);
            mixpanel.getPeople().identify(id);
        }
    }

    /** Sets the people profile from the stored user. */
    public void setUserProfile_main() {
        // People updates go to whatever distinct id is current at call time, so the profile
        // matches the user's events only after identification.
        mixpanel.getPeople().identify(mixpanel.getDistinctId());
        mixpanel.getPeople().set("$name", SharedPreferencesData.getUserName(context));
        mixpanel.getPeople().set("$email", SharedPreferencesData.getUserEmail(context));
        mixpanel.getPeople().set("User Id", SharedPreferencesData.getUserId(context));
    }

    public void setUserProfile(String firstName, String lastName, String email, String gender, String created, String invitedBy, String fcmToken) {
        // Re-identifies people with the current distinct id, as setUserProfile_main does, before
        // writing the sign-up fields.
        mixpanel.getPeople().identify(mixpanel.getDistinctId());
        mixpanel.getPeople().set("$first_name", firstName);
        mixpanel.getPeople().set("$last_name", lastName);
        mixpanel.getPeople().set("$email", email);
        mixpanel.getPeople().set("Gender", gender);
        mixpanel.getPeople().set("$created", created);
        mixpanel.getPeople().set("Invited By", invitedBy);
        if (fcmToken != null && !fcmToken.isEmpty()) {
            mixpanel.getPeople().setPushRegistrationId(fcmToken);
        }
    }

    public void signupalias(String userId) {
        // A null second argument aliases the new user id to the current distinct id, so events
        // sent before sign-up join the account.
        mixpanel.alias(userId, null);
    }

    public void userLogin(String method, int totalLogins, String lastLoginDate) {
        track("Login", "Login Method", method, "Total Logins", totalLogins, "Date of last login", lastLoginDate);
        // Total Logins is also written to the people profile, so the profile keeps the latest
        // count beyond this single event.
        mixpanel.getPeople().set("Total Logins", totalLogins);
    }

    /** Log-out: forgets the identified user. */
    public void clearData() {
        // Flushes first so queued events are sent under the old identity before reset clears the
        // stored ids.
        mixpanel.flush();
        mixpanel.reset();
    }

    public void Follow(String userName, String followedUser, String followingCount, String from) {
        track("Follow", "User Name", userName, "Followed User", followedUser, "Total Following", followingCount, "From", from);
    }

    public void find_Friends_Facebook(String connected, String friendCount, String from) {
        track("Find Friends Facebook", "Connected", connected, "Friends Count", friendCount, "From", from);
    }

    public void HighFiveMint(String userName, String mintId, String mintLink, String category, String totalHighFives,
                             String lastHighFiveDate, String totalCategoryHighFived, String contentType, int imageCount, String mediaType) {
        // imageCount goes out as a JSON number; the other arguments are sent as strings.
        track("High Five", "Mint Owner", userName, "Mint Id", mintId, "Mint Link", mintLink, "Category", category,
                "Total High Fives", totalHighFives, "Date of Last High Five", lastHighFiveDate,
                "Total Category High Fived", totalCategoryHighFived, "Content Type", contentType,
                "Image Count", imageCount, "Media Type", mediaType);
    }

    public void Comment(String userName, String mintId, String mintLink, String contentType, String category, String totalComments,
                        String mintTotalComments, String totalCategoryCommented, String lastCommentDate, int imageCount, String mediaType) {
        // Same shape as HighFiveMint, plus the user's and the mint's comment totals; imageCount
        // again goes out as a number.
        track("Comment", "Mint Owner", userName, "Mint Id", mintId, "Mint Link", mintLink, "Content Type", contentType,
                "Category", category, "Total Comments", totalComments, "Mint Total Comments", mintTotalComments,
                "Total Category Commented", totalCategoryCommented, "Date of Last Comment", lastCommentDate,
                "Image Count", imageCount, "Media Type", mediaType);
    }

    public void ReMint(String userName, String originalPoster, String category, String remintCount, String lastRemintDate,
                       String totalCategory, String contentType, int imageCount, String mediaType) {
        track("Remint", "User Name", userName, "Original Poster", originalPoster, "Category", category,
                "Total Remints", remintCount, "Date of Last Remint", lastRemintDate, "Total Category Reminted", totalCategory,
                "Content Type", contentType, "Image Count", imageCount, "Media Type", mediaType);
    }

    public void PostMint(String location, String picture, String postedBy, String mintId, String mintLink, String description,
                         String contentType, String mintType, String showrooms, String hashtags, String userName,
                         String totalPosts, String lastPostDate, String mintTypePosts, int fileCount) {
        track("Post Mint", "Location", location, "Picture", picture, "Posted By", postedBy, "Mint Id", mintId,
                "Mint Link", mintLink, "Description", description, "Content Type", contentType, "Mint Type", mintType,
                "Showrooms", showrooms, "Hashtags", hashtags, "User Name", userName, "Total Posts", totalPosts,
                "Date of Last Post", lastPostDate, "Total Mint Type Posts", mintTypePosts, "File Count", fileCount);
    }

    public void CreateShowroom(String userName, String name, String description, String category, String keywords,
                               String showroomId, String link, String collaboratorCount, String collaborators, String type,
                               String extra1, String extra2, String totalCreated, String lastCreatedDate, String totalCategory) {
        track("Create Showroom", "User Name", userName, "Showroom Name", name, "Showroom Description", description,
                "Showroom Category", category, "Showroom Tag Keywords", keywords, "Showroom Id", showroomId,
                "Showroom Link", link, "Number of Collaborators", collaboratorCount, "List of Collaborators", collaborators,
                "Showroom Type", type, "Total Showrooms Created", totalCreated,
                "Date of Last Showroom Created", lastCreatedDate, "Total Category of Showrooms Created", totalCategory);
    }

    public void JoinShowroom(String name, String description, String category, String type, String keywords, String categoryIds,
                             String showroomId, String link, String totalJoined, String collaboratorCount, String mintCount,
                             String invitedBy, String totalCategory) {
        // All thirteen arguments become properties, each sent as a string.
        track("Join Showroom", "Showroom Name", name, "Showroom Description", description, "Showroom Category", category,
                "Showroom Type", type, "Showroom Tag Keywords", keywords, "Category Ids", categoryIds, "Showroom Id", showroomId,
                "Showroom Link", link, "Total Showrooms Joined", totalJoined, "Number of Collaborators", collaboratorCount,
                "Mint Count", mintCount, "Invited By", invitedBy, "Total Category", totalCategory);
    }

    public void DeleteMint(String mintId, String ownerId, String userId) {
        track("Delete Mint", "Mint Id", mintId, "Mint Owner Id", ownerId, "User Id", userId);
    }

    public void MintsLoaded(int count, String screen) {
        // count is sent as a JSON number.
        track("Mints Loaded", "Mints Count", count, "Screen Name", screen);
    }

    /**
     * muted is sent as a JSON boolean.
     */
    public void MintStreak(String highestStreak, String lastStreakDate, String streakTimes, boolean muted) {
        track("Mint Streak", "User Highest Streak Days", highestStreak, "User Date of last streak", lastStreakDate,
                "Total no of times user has been on a streak", streakTimes, "Sound Muted", muted);
    }

    /**
     * The event name comes from the caller, so this one method covers several share events.
     */
    public void ShareMint(String event, String userName, String mintId, String mintLink, String shareType, String extra) {
        track(event, "User Name", userName, "Mint Id", mintId, "Mint Link", mintLink, "Share Type", shareType, "Details", extra);
    }

    public void showroomshare(String userName, String showroomId, String link, String shareType, String showroomName, String extra) {
        track("Share Showroom", "User Name", userName, "Showroom Id", showroomId, "Showroom Link", link,
                "Share Type", shareType, "Showroom Name", showroomName, "Details", extra);
    }

    public void showroomshareInternal(String showroomId, String link, String shareType, String showroomName, String totalShares, String lastShareDate) {
        // Uses the same event name as showroomshare, but with share counters in place of the user
        // name and details, so two property sets appear under one event.
        track("Share Showroom", "Showroom Id", showroomId, "Showroom Link", link, "Share Type", shareType,
                "Showroom Name", showroomName, "Total Shares", totalShares, "Date of Last Share", lastShareDate);
    }

    public void mintshareInternal(String mintLink, String mintId, String shareType, String totalShares, String lastShareDate) {
        track("Share Mint", "Mint Link", mintLink, "Mint Id", mintId, "Share Type", shareType,
                "Total Shares", totalShares, "Date of Last Share", lastShareDate);
    }

    public void StreamStatus(String streamId, String roomId, String role, String status, String reason, String extra) {
        track("Live Stream", "Stream Id", streamId, "Room Id", roomId, "Role", role, "Status", status, "Reason", reason, "Details", extra);
    }

    public void select_Three_Inspiration(String count, String names) {
        track("Select Inspirations", "Inspiration Count", count, "Inspirations", names);
    }

    public void welComeMint(String posted) {
        track("Welcome Mint", "Posted", posted);
    }

    public void EditBio(String mintType, String removed) {
        track("Edit Bio", "Bio Type", mintType, "Removed", removed);
    }

    public void showroomsLaoded(String loaded, String more) {
        track("Showrooms Loaded", "Loaded", loaded, "More", more);
    }
}
