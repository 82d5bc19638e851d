/*
 * Runs the app's Activity tab, Discover search screen and settings screens under Robolectric, each
 * test starting with Host.startBackend and one or more users made through Session. Each test seeds
 * data by calling the backend directly, reaches a screen by tapping as a user would, and taps
 * views. It then polls with Host.idleUntil until the screen text or a backend reply shows the
 * result. The call helpers send a token header and an optional form body and parse the reply as
 * JSON, so a check can be made from either user's side. Search tests share the static search box
 * and the tab fragments, so each one backs out with closeAll when it ends.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.discover_tab.DiscoverTrendingMints;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.fragments.MintsSearch;
import com.brimeria.global_search.new_search.fragments.PeopleSearch;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch;
import com.brimeria.stubserver.StubServer;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;
import com.google.android.material.tabs.TabLayout;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The Activity tab (You, Messages, badges), search and settings, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySearchSettingsJobsTest {

    /** A plain app-themed activity whose content is the framMain container the app's screens are added to. */
    private static AppCompatActivity host() {
        // buildActivity only constructs the activity, so the theme can still be set before setup
        // runs its creation; AppCompat views need an AppCompat theme in place when the window's
        // decor is made.
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        c.get().setTheme(R.style.AppTheme);
        c.setup();
        FrameLayout frame = new FrameLayout(c.get());
        // setContentView replaces whatever content setup produced, so this id is the only
        // container in the view tree for screens that look it up.
        frame.setId(R.id.framMain);
        c.get().setContentView(frame);
        return c.get();
    }

    /** Calls the backend as the signed-in user (token header); form may be null for a GET. */
    private static JSONObject call(String method, String path, String form) {
        // The token comes from the app's own shared preferences, so these calls act as the same
        // account the screens under test are showing.
        return call(SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication()), method, path, form);
    }

    private static JSONObject call(String token, String method, String path, String form) {
        try {
            // The path is appended as given, query string included, and the form below is sent as
            // is, so callers must encode values themselves; '+' in a form value reads as a space,
            // and tags made of letters and nanoTime digits need no encoding.
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.app.example" + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            // A null form leaves output off, so a GET sends no body; otherwise the body is fully
            // written and closed before the reply is read.
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // HttpURLConnection throws from getInputStream on error statuses of 400 and up, so
            // such a reply never reaches the JSON parse and surfaces through the catch below
            // instead.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            // The reply must be a JSON object; an array or empty body makes the constructor throw,
            // and that is wrapped too.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            // Rethrowing unchecked lets the idleUntil lambdas call this without a try block; only
            // the muted-list poll catches, and it treats a failure as not done yet.
            throw new IllegalStateException(e);
        }
    }

    private static boolean shows(Activity a, String text) {
        // This is a substring match, so "Fanny Tester started following you" also matches a longer
        // row text; the loop stops at the first hit.
        for (String t : Host.texts(a)) if (t.contains(text)) return true;
        return false;
    }

    /** The signed-in user's five tabs (what login started), with the Activity tab chosen as a user taps it. */
    private static MainActivity openActivityTab() {
        Activity main = Host.launchNextStarted();
        // The message is the launched activity itself, so a failure shows which activity opened
        // instead.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Host.pass(1000);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        Host.pass(500);
        return (MainActivity) main;
    }

    /** The scroll listeners get dy as from a finger's scroll (the list is too short to scroll itself). */
    private static void scroll(RecyclerView list, int dy) {
        try {
            // dispatchOnScrolled is a non-public method of RecyclerView that notifies its scroll
            // listeners; calling it with dx 0 delivers the given dy without moving any item.
            java.lang.reflect.Method dispatch = RecyclerView.class.getDeclaredMethod("dispatchOnScrolled", int.class, int.class);
            dispatch.setAccessible(true);
            dispatch.invoke(list, 0, dy);
        } catch (ReflectiveOperationException e) {
            // If RecyclerView has no such method, the test fails here rather than going on without
            // the scroll.
            throw new AssertionError(e);
        }
        Host.pass(600);
    }

    @Test
    public void youFeedShowsAFollowerAndFollowsBack() {
        Host.startBackend();
        Session me = Session.signedIn("Youfeed");
        Session fan = Session.register("Fanny");
        String tag = "club" + System.nanoTime(); // Fanny's private showroom lets me in: a you-joined-showroom row
        call(fan.token, "POST", "/auth/showrooms", "showroom_tag=" + tag + "&showroom_name=Club&showroom_visible_status=1");
        // The showroom was made with showroom_visible_status=1, and this join from my token is
        // followed by the owner's answer to my request on the next line; the test then expects me
        // to be a member.
        call("POST", "/auth/showrooms-join", "showroom_tag=" + tag);
        call(fan.token, "POST", "/auth/showrooms-request_accept_decline", "showroom_tag=" + tag + "&requester_id=" + me.userId + "&action_type=0&request_type=0");
        // The follow is made after the showroom steps, and the test expects its row at position 0,
        // above the joined-showroom row at position 1.
        call(fan.token, "POST", "/auth/profile-follow", "user_id=" + me.userId);
        MainActivity main = openActivityTab();
        assertTrue(Host.texts(main).toString(), Host.idleUntil(() -> shows(main, "Fanny Tester started following you"), 15000));

        RecyclerView list = main.findViewById(R.id.card_recycler_you_view);
        scroll(list, 301); // a fast scroll down hides the tabs row, one up shows it again
        scroll(list, -30);
        // Both heights must still be positive after the hide-and-show pair, so the pager and the
        // first row have not collapsed.
        assertTrue(main.findViewById(R.id.viewpager).getHeight() > 0 && list.getChildAt(0).getHeight() > 0);
        // The follow-back is checked from Fanny's side: her own You feed must carry the row naming
        // Youfeed Tester.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mint_image).performClick();
        assertTrue(Host.idleUntil(() -> call(fan.token, "GET", "/auth/activity-you", null).toString().contains("Youfeed Tester started following you"), 15000));

        TextView joined = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.Joined_btn);
        assertTrue(Host.texts(main).toString(), joined.isShown() && joined.getText().toString().equals("JOINED"));
        joined.performClick(); // a tap on JOINED leaves, and the button then offers JOIN
        assertTrue(Host.idleUntil(() -> joined.getText().toString().equals("JOIN"), 15000));
        // Leaving is confirmed from my side through the showroom lookup, not only by the button
        // label.
        assertTrue(call("GET", "/auth/showrooms?showroom_tag=" + tag, null).toString().contains("\"is_user_joined\":\"NO\""));
    }

    @Test
    public void messagesAcceptACollaboratorInvite() {
        Host.startBackend();
        Session me = Session.signedIn("Invitee");
        Session owner = Session.register("Owner");
        String tag = "room" + System.nanoTime();
        // Naming my user id in collaborators when the showroom is made is what puts the invite
        // into my Messages.
        call(owner.token, "POST", "/auth/showrooms", "showroom_tag=" + tag + "&showroom_name=Garden&collaborators=" + me.userId);
        MainActivity main = openActivityTab();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        assertTrue(Host.texts(main).toString(), Host.idleUntil(() -> shows(main, "invited you to collaborate on Garden"), 15000));

        // findViewById returns the first accept_txt in the hierarchy; with one invite that is the
        // invite's row.
        View accept = main.findViewById(R.id.accept_txt);
        assertTrue(accept.isShown());
        accept.performClick();
        // The accept is confirmed through the showroom lookup from my token, whose is_collaborator
        // must turn to YES.
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/showrooms?showroom_tag=" + tag, null).toString().contains("\"is_collaborator\":\"YES\""), 15000));
    }

    @Test
    public void messagesDeclineAJoinRequest() {
        Host.startBackend();
        Session.signedIn("Keeper");
        Session asker = Session.register("Asker");
        String tag = "priv" + System.nanoTime();
        // The room is made by the signed-in Keeper, with visible status 1, so the asker's join
        // below becomes a request that Keeper sees in Messages.
        call("POST", "/auth/showrooms", "showroom_tag=" + tag + "&showroom_name=Quiet&showroom_visible_status=1");
        call(asker.token, "POST", "/auth/showrooms-join", "showroom_tag=" + tag);
        MainActivity main = openActivityTab();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).select();
        assertTrue(Host.texts(main).toString(), Host.idleUntil(() -> shows(main, "wants to join Quiet"), 15000));

        main.findViewById(R.id.decline_txt).performClick();
        // Both checks run with the asker's token: the request must be gone (no_request) and the
        // asker must not have been let in instead.
        assertTrue(Host.idleUntil(() -> call(asker.token, "GET", "/auth/showrooms?showroom_tag=" + tag, null).toString().contains("\"showroom_request_status\":\"no_request\""), 15000));
        assertTrue(call(asker.token, "GET", "/auth/showrooms?showroom_tag=" + tag, null).toString().contains("\"is_user_joined\":\"NO\""));
    }

    @Test
    public void activityBadgesCountUnreadAndClearOnViewing() {
        Host.startBackend();
        Session me = Session.signedIn("Badged");
        Session fan = Session.register("Fan");
        call(fan.token, "POST", "/auth/profile-follow", "user_id=" + me.userId);
        call(fan.token, "POST", "/auth/showrooms", "showroom_tag=b" + System.nanoTime() + "&showroom_name=Den&collaborators=" + me.userId);
        // The counts are read before the app starts, so the badge can be compared with the
        // server's own total_count string.
        JSONObject counts = call("GET", "/auth/activity-count", null);
        assertTrue(counts.toString(), counts.optInt("you_count") >= 1 && counts.optInt("message_count") >= 1);
        Activity main = Host.launchNextStarted();
        TextView total = main.findViewById(R.id.notificatin);
        // The badge must be shown and carry exactly the same text as total_count, e.g. "2" for one
        // follow and one invite.
        assertTrue(Host.idleUntil(() -> total.isShown() && total.getText().toString().equals(counts.optString("total_count")), 15000));

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        Host.pass(500);
        TabLayout inner = main.findViewById(R.id.tabs);
        // The test opens the Messages tab and then the You tab, and expects the server total to
        // fall to 0 and the badge to hide after both are viewed.
        inner.getTabAt(2).select();
        Host.pass(500);
        inner.getTabAt(1).select();
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/activity-count", null).optInt("total_count") == 0, 15000));
        assertTrue(Host.idleUntil(() -> !total.isShown(), 5000));
    }

    @Test
    public void activityTabRecreatedBySystemTakesACountBroadcast() {
        Host.startBackend();
        Session.signedIn("Recreated");
        // With both permissions granted, any permission check MainActivity makes while it starts
        // passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The activity is built from the intent login started, not through Host.launchNextStarted,
        // because recreate below needs this controller.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup();
        Host.pass(1000);
        ((TabLayout) c.get().findViewById(R.id.tab_layout)).getTabAt(3).select();
        Host.pass(500);
        c.recreate(); // as the system does: the restored Activity tab has no view model, so it sends the user home
        Host.pass(500);
        // The message lists the fragments present, so a failure shows what the recreated activity
        // holds in place of ActivityFragment.
        assertTrue(Host.fragments(c.get()).toString(), Host.fragments(c.get()).contains("ActivityFragment"));
        // a push's count broadcast reaches the restored tab before the new home screen replaces it
        LocalBroadcastManager.getInstance(c.get()).sendBroadcast(new Intent("com.mintshow.noti").putExtra("com.mintshow.YOU", 1));
        // Nothing is asserted after the broadcast; the test passes as long as delivering it to the
        // restored tab throws nothing.
        Host.pass(500);
    }

    /** The Discover tab's search box, tapped as a user does; the search screen it opens. */
    private static Fragment openSearch(MainActivity a) {
        Host.pass(1000);
        ((TabLayout) a.findViewById(R.id.tab_layout)).getTabAt(1).select();
        Host.pass(500);
        // Each DiscoverTrendingMints fragment present gets its search_text tapped; a missing one
        // leaves nothing tapped, and the lookup below then fails.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof DiscoverTrendingMints) f.getView().findViewById(R.id.search_text).performClick();
        Host.pass(500);
        // The first NewSearchFeature fragment found is returned; if the tap opened none, the test
        // fails with this message.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof NewSearchFeature) return f;
        throw new AssertionError("no search screen");
    }

    /** Backs out of every screen stacked over the tabs, so the search tabs (kept in statics) are free for the next search. */
    private static void closeAll(MainActivity a) {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once, before
        // this returns; fragments added without a back-stack entry stay in place.
        a.getSupportFragmentManager().popBackStackImmediate(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Host.pass(300);
    }

    private static ListView tabList(Fragment search, Class<?> tab) {
        // Every search tab's list uses the id searchMintList, so the tab is picked by fragment
        // class inside the search screen's child manager, and the first one of that class is used.
        for (Fragment f : search.getChildFragmentManager().getFragments())
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.searchMintList);
        throw new AssertionError("no tab " + tab);
    }

    private static View row(ListView list, int i) {
        // A fresh row is built from the adapter with no convertView, so it shows the adapter's
        // current data even before the ListView has laid itself out; past the end it gives null,
        // which ends rowTexts' loop and keeps the polls waiting.
        return list.getCount() > i ? list.getAdapter().getView(i, null, list) : null;
    }

    @Test
    public void searchConnectPeopleAndRecentSearches() {
        Host.startBackend();
        Session other = Session.register("Zenobia");
        Session.signedIn("Searcher");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        Fragment search = openSearch(a);
        // the Connect tab suggests users not yet followed
        assertTrue(Host.texts(a).toString(), Host.idleUntil(() -> shows(a, "Zenobia Tester"), 15000));

        // Typing is done by setting text on the search screen's static search box; every tab then
        // has to act on the same text.
        NewSearchFeature.search_text.setText("Zenob");
        ListView list = tabList(search, PeopleSearch.class);
        assertTrue(Host.idleUntil(() -> row(list, 0) != null
                && String.valueOf(((TextView) row(list, 0).findViewById(R.id.user_name)).getText()).contains("Zenobia"), 15000));
        row(list, 0).performClick();
        // The tap on a person is expected to store a recent search of type 1 that holds Zenobia's
        // user id.
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/recent-search?type=1", null).toString().contains(other.userId), 15000));
        closeAll(a);
    }

    @Test
    public void searchAMintWordOpensTheMintGrid() {
        Host.startBackend();
        Session poster = Session.register("Poster");
        // Under form encoding the '+' signs are spaces, so the mint's text is "Sunflowerfield in
        // bloom".
        call(poster.token, "POST", "/auth/mint", "achievement_text=Sunflowerfield+in+bloom&mint_media_type=text");
        Session.signedIn("Looker");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        Fragment search = openSearch(a);
        NewSearchFeature.search_text.setText("Sunflower");
        ListView words = tabList(search, MintsSearch.class);
        // The textmint null check keeps the poll waiting while row 0 is a row without that view.
        assertTrue(Host.idleUntil(() -> row(words, 0) != null && row(words, 0).findViewById(R.id.textmint) != null
                && String.valueOf(((TextView) row(words, 0).findViewById(R.id.textmint)).getText()).contains("Sunflowerfield"), 15000));
        row(words, 0).performClick();
        Host.pass(500);
        // This view is looked up once, so if it is absent now, grid stays null and the poll can
        // only time out.
        RecyclerView grid = a.findViewById(R.id.search_mints);
        assertTrue(Host.idleUntil(() -> grid != null && grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0, 15000));
        closeAll(a);
        // back in search, the Mints tab's recent list shows that search
        ListView recent = tabList(openSearch(a), MintsSearch.class);
        assertTrue(Host.idleUntil(() -> row(recent, 0) != null
                && String.valueOf(((TextView) row(recent, 0).findViewById(R.id.textmint)).getText()).contains("Sunflowerfield"), 15000));
        closeAll(a);
    }

    @Test
    public void searchThatFailsHidesTheLoaderInThePeopleAndMintsTabs() {
        Host.startBackend();
        Session.signedIn("Failer");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        Fragment search = openSearch(a);
        // Host.route hands back the handler it replaces; it is put back in finally, so later tests
        // get normal search replies even if the assert fails.
        StubServer.H complete = Host.route("GET /auth/complete-search", r -> StubServer.Resp.json(500, StubServer.fail("Server error")));
        try {
            NewSearchFeature.search_text.setText("Zenob");
            // The loader sits in the same parent as each tab's list, so it is found from the
            // list's parent.
            View people = ((View) tabList(search, PeopleSearch.class).getParent()).findViewById(R.id.RelLoading);
            View mints = ((View) tabList(search, MintsSearch.class).getParent()).findViewById(R.id.RelLoading);
            // Both loaders must end GONE even though no results arrive.
            assertTrue(Host.idleUntil(() -> people.getVisibility() == View.GONE && mints.getVisibility() == View.GONE, 15000));
        } finally {
            Host.route("GET /auth/complete-search", complete);
        }
        closeAll(a);
    }

    /** The texts of a search tab's rows (the word or the user's name). */
    private static String rowTexts(ListView list, int id) {
        java.util.List<String> t = new java.util.ArrayList<>();
        // The loop ends at the first index where row gives null; for rows "Qzalpha" and "Qzbeta"
        // the result is "[Qzalpha, Qzbeta]".
        for (int i = 0; row(list, i) != null; i++) t.add(String.valueOf(((TextView) row(list, i).findViewById(id)).getText()));
        return t.toString();
    }

    @Test
    public void searchMintsTabNextLetterReplacesTheWords() {
        Host.startBackend();
        Session poster = Session.register("Letters");
        call(poster.token, "POST", "/auth/mint", "achievement_text=Qzalpha+and+Qzbeta&mint_media_type=text");
        Session.signedIn("Typist");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        ListView words = tabList(openSearch(a), MintsSearch.class);
        NewSearchFeature.search_text.setText("Qz");
        // For "Qz" the Mints tab lists words from the mint's text one per row, so Qzbeta must
        // appear.
        assertTrue(Host.idleUntil(() -> rowTexts(words, R.id.textmint).contains("Qzbeta"), 15000));
        NewSearchFeature.search_text.setText("Qza"); // a new query: its first page replaces the rows
        // An exact "[Qzalpha]" is required, so a leftover Qzbeta row from the "Qz" query, or the
        // new rows added after the old ones, fails the test.
        assertTrue(rowTexts(words, R.id.textmint), Host.idleUntil(() -> rowTexts(words, R.id.textmint).equals("[Qzalpha]"), 15000));
        closeAll(a);
    }

    @Test
    public void searchALongWordFindsPeopleAndMintWords() {
        Host.startBackend();
        String word = "Supercalifragilisticexpialidocious" + "Antidisestablishmentarianism"; // its Base64 is over 76 characters
        Session poster = Session.register(word);
        call(poster.token, "POST", "/auth/mint", "achievement_text=" + word + "+again&mint_media_type=text");
        // The same long word is used as a user's first name, in a mint and as a showroom's name,
        // so all three tabs have something to find.
        call(poster.token, "POST", "/auth/showrooms", "showroom_tag=l" + System.nanoTime() + "&showroom_name=" + word);
        Session.signedIn("Longer");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        Fragment search = openSearch(a);
        NewSearchFeature.search_text.setText(word);
        ListView people = tabList(search, PeopleSearch.class), words = tabList(search, MintsSearch.class), rooms = tabList(search, ShowRoomSearch.class);
        // All three conditions are polled together; the people row shows the registered name with
        // " Tester" appended.
        assertTrue(Host.idleUntil(() -> rowTexts(people, R.id.user_name).contains(word + " Tester")
                && rowTexts(words, R.id.textmint).contains(word) && rowTexts(rooms, R.id.user_name).contains(word), 15000));
        closeAll(a);
    }

    @Test
    public void searchPeopleAfterAnAtSignAndSpace() {
        Host.startBackend();
        Session.register("Zara Quokka");
        Session.signedIn("Atter");
        MainActivity a = (MainActivity) Host.launchNextStarted();
        ListView people = tabList(openSearch(a), PeopleSearch.class);
        // The query starts with "@" and a space, and "quok" differs in case from "Quokka", yet the
        // people tab is still expected to find Zara Quokka Tester.
        NewSearchFeature.search_text.setText("@ quok");
        assertTrue(Host.idleUntil(() -> rowTexts(people, R.id.user_name).contains("Zara Quokka Tester"), 15000));
        closeAll(a);
    }

    @Test
    public void settingsEditNameAndUnmute() throws Exception {
        Host.startBackend();
        Session mutie = Session.register("Mutie");
        Session.signedIn("Setter");
        // The mute is set up through the backend, so the muted list later has exactly this user to
        // unmute.
        call("POST", "/auth/showrooms-mute_user", "mute_user_id=" + mutie.userId);
        // Settings here runs inside a bare host activity, whose framMain container receives the
        // screens that gotoSettings adds.
        AppCompatActivity a = host();
        ComanMethods.gotoSettings(a, "profile");
        Host.pass(300);
        EditText first = a.findViewById(R.id.editFname);
        // The first name field fills from the server, so it must read "Setter" before any edit.
        assertTrue(Host.idleUntil(() -> first.getText().toString().equals("Setter"), 15000));

        first.setText("Renamed");
        a.findViewById(R.id.buttonSave).performClick();
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/settings-profile_info", null).toString().contains("Renamed"), 15000));

        a.findViewById(R.id.textPrivacy).performClick();
        Host.pass(300);
        // The privacy screen is found by its fragment tag "privacy", and its WebView's last loaded
        // URL must end with the policy page.
        assertTrue(shadowOf((WebView) inFragment(a, "privacy", R.id.webView)).getLastLoadedUrl().endsWith("/privacypolicy.html"));
        inFragment(a, "privacy", R.id.backButton).performClick();
        Host.pass(300);

        a.findViewById(R.id.textRaiseIssue).performClick();
        // The check passes if any log line under this tag starts with "present messenger" after
        // the tap; the whole log list is the failure message.
        assertTrue(ShadowLog.getLogsForTag("Intercom").toString(), ShadowLog.getLogsForTag("Intercom").stream().anyMatch(l -> l.msg.startsWith("present messenger")));

        a.findViewById(R.id.relMutedUsers).performClick();
        assertTrue(Host.idleUntil(() -> a.findViewById(R.id.textUnmute) != null && a.findViewById(R.id.textUnmute).isShown(), 15000));
        a.findViewById(R.id.textUnmute).performClick();
        // getJSONArray throws a checked JSONException, so the poll catches it and keeps waiting
        // instead of failing.
        assertTrue(Host.idleUntil(() -> {
            try {
                return call("GET", "/auth/settings-muted_user_list", null).getJSONArray("muted_users_list").length() == 0;
            } catch (Exception e) {
                return false;
            }
        }, 15000));
        a.findViewById(R.id.backButton).performClick();
        Host.pass(300);
    }

    @Test
    public void settingsRefuseAShortOrEmptyName() {
        Host.startBackend();
        Session.signedIn("Keeper");
        AppCompatActivity a = host();
        ComanMethods.gotoSettings(a, "profile");
        Host.pass(300);
        EditText first = a.findViewById(R.id.editFname);
        EditText last = a.findViewById(R.id.editLname);
        assertTrue(Host.idleUntil(() -> first.getText().toString().equals("Keeper"), 15000));
        // Four saves: an empty first name, a one-letter first name, an empty last name and a
        // one-letter last name; after all four, the server must still hold Keeper Tester.
        for (String[] name : new String[][] {{"", "Tester"}, {"K", "Tester"}, {"Kept", ""}, {"Kept", "T"}}) {
            first.setText(name[0]);
            last.setText(name[1]);
            a.findViewById(R.id.buttonSave).performClick();
            Host.pass(500);
        }
        // The substring fixes both values and their order in the reply, so a save of any pair
        // above would show here.
        assertTrue(call("GET", "/auth/settings-profile_info", null).toString().contains("\"FirstName\":\"Keeper\",\"LastName\":\"Tester\""));
    }

    private static View inFragment(AppCompatActivity a, String tag, int id) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // This gives null while the fragment is absent or has no view yet, so the polls can call
        // it before the screen opens.
        return f == null || f.getView() == null ? null : f.getView().findViewById(id);
    }

    private static boolean shown(View v) {
        // A null view counts as not shown, so polling can start before the fragment exists.
        return v != null && v.isShown();
    }

    @Test
    public void settingsPushPrefsUnblockSubscriptionAndDeleteAccount() {
        Host.startBackend();
        Session blocky = Session.register("Blocky");
        Session.signedIn("Prefs");
        // The block is set up through the backend, so the blocked list starts with exactly this
        // user.
        call("POST", "/auth/profile-block", "other_user_id=" + blocky.userId);
        MainActivity main = (MainActivity) Host.launchNextStarted();
        Host.pass(1000);
        ComanMethods.gotoSettings(main, "profile");
        Host.pass(300);
        // This view is taken once and reused below, so the later taps assume the Settings fragment
        // keeps the same view while screens open over it.
        View settings = main.getSupportFragmentManager().findFragmentByTag("Settings").getView();

        settings.findViewById(R.id.relPushNotification).performClick();
        assertTrue(Host.idleUntil(() -> inFragment(main, "PushNotificationsFragment", R.id.switchNotify) != null, 15000));
        inFragment(main, "PushNotificationsFragment", R.id.switchNotify).performClick();
        inFragment(main, "PushNotificationsFragment", R.id.buttonSave).performClick();
        // Tapping the switch once and saving is expected to store a push setting whose Status
        // reads "false".
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/settings-push_notification", null).toString().contains("\"Status\":\"false\""), 15000));
        inFragment(main, "PushNotificationsFragment", R.id.backButton).performClick();
        Host.pass(300);

        settings.findViewById(R.id.relBlockedUsers).performClick();
        assertTrue(Host.idleUntil(() -> shown(inFragment(main, "BlockedUserListFragment", R.id.unBlockBtn)), 15000));
        inFragment(main, "BlockedUserListFragment", R.id.unBlockBtn).performClick();
        // Unblocking asks for confirmation in a dialog; the latest dialog's confirm button
        // finishes it.
        ShadowDialog.getLatestDialog().findViewById(R.id.unBlockConfirm).performClick();
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/profile-blocked-users", null).toString().contains("\"blockedlist\":[]"), 15000));
        inFragment(main, "BlockedUserListFragment", R.id.backButton).performClick();
        Host.pass(300);

        settings.findViewById(R.id.manageAcct).performClick();
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(page.isShowing());
        // The subscription page is a dialog, so its WebView is found by searching the dialog
        // window's views.
        WebView web = findWebView(page.getWindow().getDecorView());
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("/my-subscriptions"));
        page.dismiss();

        // After the dialog is dismissed, the test waits for the delete entry to be shown again
        // before tapping it.
        assertTrue(Host.idleUntil(() -> settings.findViewById(R.id.deleteAcct).isShown(), 5000));
        settings.findViewById(R.id.deleteAcct).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Once the account is deleted, the same token is expected to come back with
        // "Authentication failed".
        assertTrue(Host.idleUntil(() -> call("GET", "/auth/activity-count", null).toString().contains("Authentication failed"), 15000));
    }

    @Test
    public void settingsDeleteAccountRefusedKeepsTheUserSignedIn() {
        Host.startBackend();
        Session.signedIn("Stayer");
        MainActivity main = (MainActivity) Host.launchNextStarted();
        Host.pass(1000);
        ComanMethods.gotoSettings(main, "profile");
        Host.pass(300);
        View settings = main.getSupportFragmentManager().findFragmentByTag("Settings").getView();
        assertTrue(Host.idleUntil(() -> settings.findViewById(R.id.deleteAcct).isShown(), 5000));
        // This replacement handler returns the fail body with the message the test later looks for
        // in the toast; the old handler is restored in finally.
        StubServer.H deactivate = Host.route("PUT /auth/user-deactivate", r -> StubServer.fail("Account could not be deleted"));
        try {
            settings.findViewById(R.id.deleteAcct).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
            // The toast must carry exactly the server's message text.
            assertTrue(Host.idleUntil(() -> "Account could not be deleted".equals(ShadowToast.getTextOfLatestToast()), 15000));
        } finally {
            Host.route("PUT /auth/user-deactivate", deactivate);
        }
        // After the refusal the activity is not finishing and the token still reads counts, so the
        // user stays signed in.
        assertFalse(main.isFinishing());
        assertTrue(call("GET", "/auth/activity-count", null).toString().contains("total_count"));
    }

    private static WebView findWebView(View v) {
        // Depth-first search in child order: the first WebView met is returned, and null if the
        // tree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = findWebView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }
}
