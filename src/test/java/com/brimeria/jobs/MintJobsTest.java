/*
 * Drives the app's mint screens under Robolectric against a backend reached over HTTP, and checks
 * each action both on screen and in what the backend then holds. The api helper sends raw form
 * requests as any member's token: tests use it to seed mints, complimints, high-fives and
 * showrooms as other members, and to read results back. home logs a fresh member in through the
 * real login screen and hands back the MainActivity it starts, while rowShowing, commentRow,
 * replyRow and textsOf find views once the asynchronous loads have laid them out. Each test starts
 * the backend first, seeds data, and only then opens screens.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.mints.VideoPreviewOnMintDetail;
import com.brimeria.testing.DeviceMedia;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.SharedPreferencesData;
import com.google.android.material.tabs.TabLayout;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The mints' screens (feed, detail, high-fives, complimints, remint, edit, menu, favourites, media, sharing). */
@RunWith(RobolectricTestRunner.class)
public class MintJobsTest {

    /** Calls the backend stand-in as the given user; the form is "a=b&c=d" with values already plain. */
    private static JSONObject api(String method, String path, String token, String... form) {
        // Turns the name/value pairs into an urlencoded form, sends it with the token header, and
        // parses the whole reply as one JSON object; every failure, including a non-JSON reply,
        // ends as an IllegalStateException.
        try {
            StringBuilder body = new StringBuilder();
            // Walks the varargs two at a time and stops while a full pair remains, so an odd
            // trailing name is dropped: {"a","1","b"} gives just "a=1".
            for (int k = 0; k + 1 < form.length; k += 2) {
                if (body.length() > 0) body.append('&');
                // Only the value is percent-encoded as UTF-8; the name goes in as given, so names
                // must already be URL-safe.
                body.append(form[k]).append('=').append(URLEncoder.encode(form[k + 1], StandardCharsets.UTF_8));
            }
            // GET carries the form in the query string; every other method carries it as the
            // request body.
            boolean get = method.equals("GET");
            // The form is joined with "&" when the path already has a query, as in
            // "/auth/mint?service_type=mint", and with "?" otherwise, so "/x" with "a=1" becomes
            // "/x?a=1".
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.example" + path
                    + (get && body.length() > 0 ? (path.contains("?") ? "&" : "?") + body : "")).openConnection();
            c.setRequestMethod(method);
            // The token chooses which member the backend treats as the caller, so one test can act
            // as several members.
            c.setRequestProperty("token", token);
            // For POST, DELETE and the rest a body is always written, even an empty one when no
            // pairs were given.
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Closing the output stream finishes the request body before the reply is read
                // below.
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            // HttpURLConnection throws here for an error status such as 404 or 500, so a refused
            // call fails the test instead of returning a JSON error body.
            try (InputStream in = c.getInputStream()) {
                in.transferTo(answer);
            }
            // The reply must be a JSON object; an array or plain text throws JSONException, which
            // the catch below wraps.
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            // Checked exceptions are wrapped so callers, including the polling lambdas, need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The token the app saved after logging in; home waits until this turns non-empty before it
     * treats the login as answered.
     */
    private static String myToken() {
        return SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication());
    }

    /**
     * The signed-in member's id as the app stored it; detail uses it in the path and tests parse
     * it to compare with store ids.
     */
    private static String myId() {
        return SharedPreferencesData.getUserId(RuntimeEnvironment.getApplication());
    }

    /** A text mint posted by the given user (setup, as the post screen would). */
    private static String postMint(Session who, String text) {
        // Posts a plain text mint in category "1" as the given member; the whole reply goes into
        // the failure message when Status is not "Success".
        JSONObject a = api("POST", "/auth/mint?service_type=mint", who.token, "achievement_text", text, "achievement_category_id", "1");
        assertEquals(a.toString(), "Success", a.optString("Status"));
        // feed_id in the reply is the new mint's id, which tests pass to detail, the store and api
        // calls.
        return a.optString("feed_id");
    }

    /**
     * Reads the mint as the signed-in member, so per-viewer fields such as is_user_liked or
     * is_favorite describe that member; it returns null when the reply has no "feeds" object,
     * which the mute test relies on.
     */
    private static JSONObject detail(String mintId) {
        return api("GET", "/trending/v1/" + myId() + "/mintdetail", myToken(), "mint_id", mintId).optJSONObject("feeds");
    }

    /**
     * Sets the text and puts the cursor at its end, the state a member leaves after typing, so
     * watchers that read the selection see the cursor after the last character.
     */
    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.setText(text);
        e.setSelection(text.length());
    }

    /** A new user, signed in on the main screen. */
    private static MainActivity home(String name) {
        // The backend must run before Session.register can create the member.
        Host.startBackend();
        return home(Session.register(name));
    }

    /** Logs the registered member in through the login screen (terms accepted, interests picked) and opens the main screen it starts. */
    private static MainActivity home(Session s) {
        // a fresh app process: no screen of an earlier test still counts as open
        MainActivity.ismintdetailopenfromhome = false;
        // Each of these is a static field, so without a reset a value set in one test would still
        // hold in the next test run in the same JVM.
        com.brimeria.complimint.ComplimintPopup.isComplimintOpen = false;
        com.brimeria.utils.ComanMethods.isOpenRemint = false;
        com.brimeria.utils.CommanFun.isReplyComplimintPageOpen = false;
        // Marks the member's interests as already picked in the store, so the screen the login
        // starts is expected to be MainActivity, as asserted below.
        Host.backend().store.user(s.userId).picked = true;
        // a returning member: the first mint is long posted (no welcome-mint prompt), below every other row
        Host.backend().store.mint(postMint(s, "My first mint")).time = 1;
        // Terms are recorded as accepted in preferences before the login screen opens, so no terms
        // step runs.
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "yes");
        Activity login = Host.launch(com.brimeria.onborading.Global_Discover_Login.class, new Intent());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        // The tap sends the login request; the reply arrives asynchronously, hence the wait that
        // follows.
        login.findViewById(R.id.next_btn_layout).performClick();
        // Polls for up to 15 s until the app has stored a token, the sign that the login reply was
        // handled.
        assertTrue("login answered", Host.idleUntil(() -> !myToken().isEmpty(), 15000));
        // Launches whichever activity the login screen started last; it must be MainActivity for
        // the cast below.
        Activity a = Host.launchNextStarted();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    /** The home feed row that shows this text, once the feed has loaded it. */
    private static View rowShowing(Activity main, String text) {
        // The feed list is looked up again on every poll, since it may not exist yet while the
        // first page is still loading.
        return rowShowing(main, () -> main.findViewById(R.id.sticky_list), text);
    }

    /**
     * Takes a supplier so each poll reads the current list; a list captured once could be null or
     * replaced when a fragment rebuilds its views.
     */
    private static View rowShowing(Activity main, java.util.function.Supplier<RecyclerView> lists, String text) {
        // A one-element array, because a lambda cannot assign a local variable it captures.
        View[] found = new View[1];
        boolean shown = Host.idleUntil(() -> {
            RecyclerView list = lists.get();
            if (list == null) return false;
            // Only rows the RecyclerView has laid out are children, so the wanted row must be
            // within the visible part of the list.
            for (int k = 0; k < list.getChildCount(); k++) {
                View r = list.getChildAt(k);
                // A plain mint's text sits in mint_text, and a remint's own message in
                // remint_desc; either may hold the wanted text.
                for (int id : new int[] {R.id.mint_text, R.id.remint_desc}) {
                    TextView t = r.findViewById(id);
                    // Matching is by substring and the first hit is kept, so "Thanks" finds the
                    // row of "Thanks @ann,@bob".
                    if (found[0] == null && t != null && t.getText().toString().contains(text)) found[0] = r;
                }
            }
            return found[0] != null;
        }, 30000);
        // On timeout the message lists the screen's texts and fragment names to show what loaded
        // instead.
        assertTrue("feed shows " + text + ": " + Host.texts(main) + Host.fragments(main), shown);
        return found[0];
    }

    // ---- main screen ----

    @Test
    public void mainScreenTabsAndFloatingMenu() {
        Host.startBackend();
        MainActivity main = home("Ada");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        // Five tabs; index 3 is the page backed by ActivityFragment, as the next asserts show.
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(3).select();
        // Lets the pager's page change settle before its current item is read.
        Host.pass(500);
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.viewpagerMain)).getCurrentItem());
        assertTrue(Host.fragments(main).contains("ActivityFragment"));
        // the back key walks the newest tab visits back
        for (int t : new int[] {0, 1, 2, 3, 4, 2}) tabs.getTabAt(t).select();
        // After visits 0,1,2,3,4,2 each back pops the newest visit and shows the one before: 4,
        // then 3, then 2, then 1, so repeated visits stay in the history.
        for (int t : new int[] {4, 3, 2, 1}) {
            // Calls onKeyDown directly, so the activity's own back-key handling runs without a
            // window dispatching the event.
            main.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            assertEquals(t, tabs.getSelectedTabPosition());
        }
        // The floating add button only starts Upload_Mint; the intent is inspected without
        // launching that screen.
        main.findViewById(R.id.buttondAdMint).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Upload_Mint.class.getName(), next.getComponent().getClassName());
    }

    // ---- home feed ----

    @Test
    public void homeFeedListsPostedMintsAndRefreshes() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // Posted before the member signs in, so the first feed load already holds it.
        postMint(bob, "Morning swim in the lake");
        MainActivity main = home("Ada");
        rowShowing(main, "Morning swim in the lake");
        // Posted after the feed loaded, so it can only appear through the refresh below.
        postMint(bob, "Evening walk with the dog");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        // setRefreshing(true) shows the spinner but does not notify the listener, so the listener
        // is called directly to run the reload.
        swipe.setRefreshing(true);
        Host.refreshListener(swipe).onRefresh();
        rowShowing(main, "Evening walk with the dog");
        // the two-column grid and back
        main.findViewById(R.id.dual_pane).performClick();
        assertTrue("grid shown", Host.idleUntil(() -> Host.fragments(main).contains("DoubleColumnMintsList"), 5000));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.brimeria.mints.DoubleColumnMintsList) f.getView().findViewById(R.id.single_pane).performClick();
        }
        assertTrue("back to one column", Host.idleUntil(() -> !Host.fragments(main).contains("DoubleColumnMintsList"), 5000));
    }

    // ---- a mint in detail ----

    @Test
    public void deepLinkOpensTheMintInDetail() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Read twelve books this year");
        Session.signedIn("Ada");
        MainActivity main = Host.launch(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("brimeria://open?key=" + mint)));
        // The deep link opens the mint in the single-column detail list, and waits for the mint's
        // text there.
        assertTrue("detail list shows the mint", Host.idleUntil(() -> Host.fragments(main).contains("SingleColumnMintsList")
                && Host.texts(main).contains("Read twelve books this year"), 20000));
        // a link to a mint that does not exist shows the not-available card
        MainActivity gone = Host.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("brimeria://open?key=999999")));
        assertTrue("not-available card", Host.idleUntil(() -> Host.texts(gone).contains("No mints available"), 20000));
    }

    // ---- high-five ----

    @Test
    public void highFiveAMintFromTheFeed() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session dora = Session.register("Dorothea");
        String mint = postMint(bob, "Climbed the north ridge");
        // A second member's high five makes the count start at 1, so the tap below should make it
        // 2.
        api("POST", "/auth/mint-highfive?service_type=mint", dora.token, "mint_id", mint);
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Climbed the north ridge");
        row.findViewById(R.id.high_five_layout).performClick();
        // Polls the backend as the viewer until feed_like_count reads "2".
        assertTrue("high five stored", Host.idleUntil(() -> "2".equals(detail(mint).optString("feed_like_count")), 15000));
        // is_user_liked is per viewer, so "1" means the high five is stored as the signed-in
        // member's.
        assertEquals("1", detail(mint).optString("is_user_liked"));
        assertEquals("the row counts both high-fives", "2", ((TextView) row.findViewById(R.id.hive_count_txt)).getText().toString());
        // long-press: who high-fived, and follow one of them
        android.widget.ListView who = highFivers(row, 2);
        // getView builds a fresh row from the adapter's data at position k, so the follow tap
        // reaches the adapter's listener even though the row is not on screen.
        for (int k = 0; k < who.getAdapter().getCount(); k++) {
            View member = who.getAdapter().getView(k, null, who);
            // Follows only the entry whose name starts with the other high-fiver's name, not the
            // poster or the viewer.
            if (((TextView) member.findViewById(R.id.textviewMemebrName)).getText().toString().startsWith("Dorothea")) {
                member.findViewById(R.id.follow).performClick();
            }
        }
        // The follow is checked in the JSON text of the high-fivers list, where the followed
        // member's status reads "IN CIRCLE".
        assertTrue("now following", Host.idleUntil(() -> api("GET", "/auth/mint-highfive-users", myToken(), "mint_id", mint)
                .toString().contains("\"follow_status\":\"IN CIRCLE\""), 15000));
    }

    /** Long-presses the row's high five once its spin is over and waits for the list of who high-fived to hold count members. */
    private static android.widget.ListView highFivers(View row, int count) {
        // A fixed pause rather than a polled condition, covering the spin started by any earlier
        // tap on the same button.
        Host.pass(3000);
        row.findViewById(R.id.high_five_layout).performLongClick();
        assertTrue("high-fivers listed", Host.idleUntil(() -> {
            // The list is read from the newest dialog, and only while that dialog is showing.
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            android.widget.ListView l = d == null || !d.isShowing() ? null : d.findViewById(R.id.listviewMembers);
            // The count must match exactly, so a list still growing or holding extra entries keeps
            // the wait going.
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == count;
        }, 15000));
        // The dialog is read again after the wait, which ended when this list held count entries.
        return ShadowDialog.getLatestDialog().findViewById(R.id.listviewMembers);
    }

    @Test
    public void aRefusedFollowOfAHighFiverShowsFollowAgain() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session dora = Session.register("Dorothea");
        String mint = postMint(bob, "Climbed the north ridge");
        api("POST", "/auth/mint-highfive?service_type=mint", dora.token, "mint_id", mint);
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Climbed the north ridge");
        android.widget.ListView who = highFivers(row, 1);
        // Each call builds a fresh row from the adapter, so the label shows the adapter's current
        // data rather than a stale view.
        java.util.function.Supplier<String> button = () -> ((TextView) who.getAdapter().getView(0, null, who).findViewById(R.id.follow)).getText().toString();
        assertEquals("FOLLOW", button.get());
        // Dorothea blocks Ada while the list is open, so the server refuses the follow
        api("POST", "/auth/profile-block", dora.token, "other_user_id", myId());
        who.getAdapter().getView(0, null, who).findViewById(R.id.follow).performClick();
        // The label changes to "IN CIRCLE" at the tap, before the server has answered.
        assertEquals("IN CIRCLE", button.get());
        // Once the server refuses, the label must return to "FOLLOW" within 15 s.
        assertTrue("the refused follow is undone: " + button.get(), Host.idleUntil(() -> "FOLLOW".equals(button.get()), 15000));
    }

    /** On Wi-Fi alone (the device has no mobile network) a high five still reaches the server. */
    @Test
    public void highFiveOnWifiAlone() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Swept the whole yard");
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Swept the whole yard");
        // The connectivity shadow is set so Wi-Fi is connected and active and the mobile entry is
        // null.
        android.net.ConnectivityManager cm = main.getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkInfo wifi = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        shadowOf(cm).setActiveNetworkInfo(wifi);
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_WIFI, wifi);
        // A null entry for TYPE_MOBILE is what code asking for the mobile network gets back on
        // this device.
        shadowOf(cm).setNetworkInfo(android.net.ConnectivityManager.TYPE_MOBILE, null);
        row.findViewById(R.id.high_five_layout).performClick();
        // The tap must still store the high five, seen as a count of "1" on the backend.
        assertTrue("high five stored", Host.idleUntil(() -> "1".equals(detail(mint).optString("feed_like_count")), 15000));
    }

    /** The high five reaches the server when the point call before it fails or answers with no JSON. */
    @Test
    public void highFiveStoredWhenThePointCallFails() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // Two mints, one for each way the point call can fail, so each high five is checked
        // separately.
        String failed = postMint(bob, "Planted ten trees"), garbled = postMint(bob, "Painted the fence");
        MainActivity main = home("Ada");
        View a = rowShowing(main, "Planted ten trees"), b = rowShowing(main, "Painted the fence");
        // The route call hands back the handler it replaces; it is kept so the finally block can
        // restore it.
        com.brimeria.stubserver.StubServer.H points = Host.route("GET /auth/point-animation",
                r -> com.brimeria.stubserver.StubServer.Resp.json(500, com.brimeria.stubserver.StubServer.fail("Server error")));
        try {
            a.findViewById(R.id.high_five_layout).performClick();
            assertTrue("stored after a failed call", Host.idleUntil(() -> "1".equals(detail(failed).optString("feed_like_count")), 15000));
            // Second failure mode: a plain-text reply that is not JSON at all.
            Host.route("GET /auth/point-animation", r -> "Service busy");
            b.findViewById(R.id.high_five_layout).performClick();
            assertTrue("stored after a reply with no JSON", Host.idleUntil(() -> "1".equals(detail(garbled).optString("feed_like_count")), 15000));
        } finally {
            // Restores the saved handler even when an assert fails, so later calls get normal
            // point replies.
            Host.route("GET /auth/point-animation", points);
        }
    }

    // ---- favourites ----

    @Test
    public void favouriteAMintFromTheFeed() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Finished the puzzle");
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Finished the puzzle");
        // favUnfav toggles the favourite; one tap on a fresh mint should set it.
        row.findViewById(R.id.favUnfav).performClick();
        // is_favorite is read as an int, so 1 means favourited by the viewer.
        assertTrue("favourite stored", Host.idleUntil(() -> detail(mint).optInt("is_favorite") == 1, 15000));
        // the Favorites page (Activity tab) lists it
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        assertTrue("Favorites lists it", Host.idleUntil(() -> {
            // The favourites list is null until that page has built its view, so each poll looks
            // it up again.
            View favs = main.findViewById(R.id.card_recycler_favorite_view);
            return favs != null && textsOf(favs).toString().contains("Finished the puzzle");
        }, 15000));
    }

    /**
     * Collects the text of every TextView under v in depth-first order, parent before children;
     * EditText and Button count too, being TextView subclasses.
     */
    private static java.util.List<String> textsOf(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // List.contains on the result needs an exact whole text, while contains on its toString
        // matches any substring.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) out.addAll(textsOf(((android.view.ViewGroup) v).getChildAt(k)));
        }
        return out;
    }

    // ---- complimints ----

    @Test
    public void readAndPostComplimints() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Ran my first half marathon");
        // The poster's own complimint makes the count start at 1, so the post below should make it
        // 2.
        api("POST", "/auth/complimint?service_type=microservice", bob.token, "mint_id", mint, "complimint_text", "Thanks everyone");
        MainActivity main = home("Ada");
        // The row's complimint button opens the popup fragment tagged "complimint", which the test
        // then reads its views from.
        rowShowing(main, "Ran my first half marathon").findViewById(R.id.add_comment).performClick();
        assertTrue("the mint's complimints show", Host.idleUntil(() -> Host.texts(main).contains("Thanks everyone"), 20000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        ((EditText) popup.findViewById(R.id.comment_text)).setText("Well done Bob");
        // The popup has its own add_comment view, the send button, looked up in the popup so the
        // feed row's button of the same id is not hit.
        popup.findViewById(R.id.add_comment).performClick();
        assertTrue("complimint stored", Host.idleUntil(() -> detail(mint).optInt("feed_comment_count") == 2, 15000));
        // The store can hold the complimint before the list has a row for it, hence this second
        // wait on screen.
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Well done Bob"), 5000)); // once the list has laid out its new row
        // reply inline to Bob's complimint
        android.widget.ListView comments = popup.findViewById(R.id.comments_list);
        // The send button must be enabled again before the next post, as it is polled here.
        assertTrue("ready to reply", Host.idleUntil(() -> popup.findViewById(R.id.add_comment).isEnabled(), 15000));
        for (int k = 0; k < comments.getChildCount(); k++) {
            // add_reply_txt on the matching row puts the box in reply mode, so the next send posts
            // a reply to that complimint.
            if (textsOf(comments.getChildAt(k)).contains("Thanks everyone")) comments.getChildAt(k).findViewById(R.id.add_reply_txt).performClick();
        }
        ((EditText) popup.findViewById(R.id.comment_text)).setText("Agreed, a great run");
        popup.findViewById(R.id.add_comment).performClick();
        // A reply is recognised in the store by having a parentId.
        assertTrue("reply stored", Host.idleUntil(() -> anyStored(c -> c.parentId != null && c.text.contains("Agreed, a great run")), 15000));
    }

    /** The complimint written by this user with this text, as the backend holds it. */
    private static com.brimeria.stubserver.Store.Comment stored(Session who, String text) {
        // Locks the store because the server can write to it while the test reads.
        synchronized (Host.backend().store) {
            return Host.backend().store.comments.values().stream()
                    .filter(c -> c.userId == Integer.parseInt(who.userId) && c.text.equals(text)).findFirst().orElseThrow();
        }
    }

    /** Whether the backend holds a complimint that matches, read under the store's lock while the server may write. */
    private static boolean anyStored(java.util.function.Predicate<com.brimeria.stubserver.Store.Comment> match) {
        synchronized (Host.backend().store) {
            return Host.backend().store.comments.values().stream().anyMatch(match);
        }
    }

    /** The row of the complimint list that shows this text, once it shows. */
    private static View commentRow(View popup, String text) {
        // Scans only laid-out rows and keeps the last one whose texts include this exact text.
        android.widget.ListView comments = popup.findViewById(R.id.comments_list);
        View[] found = new View[1];
        assertTrue("complimint shown: " + text, Host.idleUntil(() -> {
            for (int k = 0; k < comments.getChildCount(); k++) {
                // Matches whole texts only, so "Nice job" does not match a row showing "Very nice
                // job".
                if (textsOf(comments.getChildAt(k)).contains(text)) found[0] = comments.getChildAt(k);
            }
            return found[0] != null;
        }, 20000));
        return found[0];
    }

    /** Own complimint edited then deleted, another member's flagged, from the swipe menu of each row. */
    @Test
    public void editDeleteAndFlagComplimints() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carl = Session.register("Carl");
        Session ada = Session.register("Ada");
        String mint = postMint(bob, "Swam across the bay");
        api("POST", "/auth/complimint?service_type=microservice", carl.token, "mint_id", mint, "complimint_text", "Rude remark");
        api("POST", "/auth/complimint?service_type=microservice", ada.token, "mint_id", mint, "complimint_text", "Nice job");
        // Both complimints are fetched from the store before the app opens, to be watched as the
        // server changes them.
        com.brimeria.stubserver.Store.Comment mine = stored(ada, "Nice job"), carls = stored(carl, "Rude remark");
        MainActivity main = home(ada);
        rowShowing(main, "Swam across the bay").findViewById(R.id.add_comment).performClick();
        assertTrue("popup open", Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        // edit
        commentRow(popup, "Nice job").findViewById(R.id.linEdit).performClick();
        EditText box = popup.findViewById(R.id.comment_text);
        assertEquals("Nice job", box.getText().toString().trim());
        box.setText("Very nice job");
        // The send button reads "Update" while the box edits an existing complimint rather than
        // posting a new one.
        assertEquals("Update", ((TextView) popup.findViewById(R.id.add_comment)).getText().toString());
        popup.findViewById(R.id.add_comment).performClick();
        // The edit must change the text and set the edited flag on the same stored complimint.
        assertTrue("edit stored", Host.idleUntil(() -> mine.text.equals("Very nice job") && mine.edited, 15000));
        commentRow(popup, "Very nice job");
        // flag
        commentRow(popup, "Rude remark").findViewById(R.id.linFlag).performClick();
        // Gives the confirm dialog time to show before its yes button is tapped.
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Flagging marks another member's complimint as flagged on the backend.
        assertTrue("flag stored", Host.idleUntil(() -> carls.flagged, 15000));
        // delete
        commentRow(popup, "Very nice job").findViewById(R.id.linDelete).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The delete must be both stored and gone from every text on the screen.
        assertTrue("delete stored and shown", Host.idleUntil(() -> mine.deleted
                && !Host.texts(main).contains("Very nice job"), 15000));
    }

    /** The row holding this complimint or reply text with its own edit/delete actions, once it shows under root. */
    private static View replyRow(View root, String text) {
        View[] found = new View[1];
        boolean shown = Host.idleUntil(() -> {
            // Reset on each poll, so a row that has left the screen is not returned from an
            // earlier poll.
            found[0] = null;
            java.util.ArrayList<View> hits = new java.util.ArrayList<>();
            // findViewsWithText matches ignoring case and by substring, so the loop below keeps
            // only cmt_text views whose trimmed text equals this text exactly.
            root.findViewsWithText(hits, text, View.FIND_VIEWS_WITH_TEXT);
            for (View v : hits) {
                if (v.getId() != R.id.cmt_text || !((TextView) v).getText().toString().trim().equals(text)) continue;
                View p = v;
                while (p.getParent() instanceof View && p.findViewById(R.id.edit_txt) == null) p = (View) p.getParent();
                found[0] = p;
            }
            return found[0] != null;
        }, 20000);
        android.widget.ListView l = root.findViewById(R.id.comments_list);
        // On timeout the message shows all texts, laid-out rows against adapter entries, and the
        // list height, to tell an unloaded list from one not laid out.
        assertTrue("reply shown: " + text + " in " + textsOf(root) + " " + l.getChildCount() + "/" + l.getAdapter().getCount() + " " + l.getHeight(), shown);
        return found[0];
    }

    /** Complimint rules: blank text posts nothing and says so; flagging a complimint its author deleted meanwhile drops its row. */
    @Test
    public void complimintsRefuseBlankTextAndGoneComments() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carl = Session.register("Carl");
        String mint = postMint(bob, "Learned to knit a scarf");
        api("POST", "/auth/complimint?service_type=microservice", carl.token, "mint_id", mint, "complimint_text", "Soon gone");
        com.brimeria.stubserver.Store.Comment carls = stored(carl, "Soon gone");
        MainActivity main = home("Ada");
        rowShowing(main, "Learned to knit a scarf").findViewById(R.id.add_comment).performClick();
        assertTrue("popup open", Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        View row = commentRow(popup, "Soon gone");
        ((EditText) popup.findViewById(R.id.comment_text)).setText("   ");
        popup.findViewById(R.id.add_comment).performClick();
        Host.pass(500);
        // A blank post shows this toast and sends nothing, so the count stays at the one seeded
        // complimint.
        assertEquals("Please enter text...", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail(mint).optInt("feed_comment_count"));
        // Carl deletes his complimint on his phone; Ada, still seeing it, flags it
        assertEquals("Success", api("DELETE", "/auth/mint-complimint?service_type=microservice", carl.token,
                "complimint_id", String.valueOf(carls.id)).optString("Status"));
        // The row captured before the delete is used, since the popup still shows it.
        row.findViewById(R.id.linFlag).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Flagging a complimint that is gone removes its row and shows the deleted toast, and the
        // store leaves it unflagged.
        assertTrue("row dropped", Host.idleUntil(() -> !textsOf(popup.findViewById(R.id.comments_list)).contains("Soon gone"), 15000));
        assertEquals("This complimint has been deleted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!carls.flagged);
    }

    /** A star typed at the end is dropped again (stars are not typed in complimints), also after a word ending in @. */
    @Test
    public void complimintBoxDropsATypedStarAfterAWordEndingInAt() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMint(bob, "Fixed the old bike");
        MainActivity main = home("Ada");
        rowShowing(main, "Fixed the old bike").findViewById(R.id.add_comment).performClick();
        assertTrue("popup open", Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
        EditText box = main.getSupportFragmentManager().findFragmentByTag("complimint").getView().findViewById(R.id.comment_text);
        // The star is typed last, after a word that ends in "@"; the box must drop it while
        // keeping the rest of the text.
        box.setText("ping bob@ now*");
        String shown = box.getText().toString();
        // Spacing may change, so only the start, the trimmed end and the absence of any star are
        // checked.
        assertTrue(shown, shown.startsWith("ping bob") && shown.trim().endsWith("now") && !shown.contains("*"));
    }

    /** Replies: inline in the complimints (post, edit, delete), then in the full reply thread (post, edit, delete). */
    @Test
    public void replyInlineAndInTheFullThread() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carl = Session.register("Carl");
        Session ada = Session.register("Ada");
        String mint = postMint(bob, "Cycled to the coast");
        api("POST", "/auth/complimint?service_type=microservice", bob.token, "mint_id", mint, "complimint_text", "Thanks all");
        // The parent complimint's id as text, matched against each stored reply's parentId.
        String parent = String.valueOf(stored(bob, "Thanks all").id);
        // Three replies from another member on one complimint, so its "view more" link shows.
        for (String t : new String[] {"Reply one", "Reply two", "Reply three"}) {
            api("POST", "/auth/complimint-reply?service_type=microservice", carl.token, "complimint_id", parent, "complimint_text", t);
        }
        MainActivity main = home(ada);
        rowShowing(main, "Cycled to the coast").findViewById(R.id.add_comment).performClick();
        assertTrue("popup open", Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        EditText box = popup.findViewById(R.id.comment_text);
        // inline: post, edit, delete
        commentRow(popup, "Thanks all").findViewById(R.id.add_reply_txt).performClick();
        box.setText("Inline hello");
        popup.findViewById(R.id.add_comment).performClick();
        // String.valueOf turns a null parentId into "null", so top-level complimints never match
        // the parent.
        assertTrue("inline reply stored", Host.idleUntil(() -> anyStored(c -> String.valueOf(c.parentId).equals(parent) && c.text.equals("Inline hello")), 15000));
        com.brimeria.stubserver.Store.Comment inline = stored(ada, "Inline hello");
        // The send button must be enabled again before the edit starts.
        assertTrue("ready", Host.idleUntil(() -> popup.findViewById(R.id.add_comment).isEnabled(), 15000));
        // The inline reply's own edit action copies its text back into the box.
        replyRow(popup, "Inline hello").findViewById(R.id.edit_txt).performClick();
        assertEquals("Inline hello", box.getText().toString().trim());
        box.setText("Inline hello again");
        popup.findViewById(R.id.add_comment).performClick();
        // The same stored reply must get the new text and the edited flag.
        assertTrue("inline edit stored", Host.idleUntil(() -> inline.text.equals("Inline hello again") && inline.edited, 15000));
        replyRow(popup, "Inline hello again").findViewById(R.id.delete_txt).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue("inline delete stored", Host.idleUntil(() -> inline.deleted, 15000));
        // the full thread
        View more = commentRow(popup, "Thanks all").findViewById(R.id.view_more);
        assertTrue(more.isShown());
        more.performClick();
        assertTrue("thread open", Host.idleUntil(() -> Host.fragments(main).contains("ComplimintReplyFrag"), 10000));
        // The thread is the ComplimintReplyFrag fragment; its view holds its own list and bottom
        // box.
        View thread = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.brimeria.complimint.ComplimintReplyFrag).findFirst().get().getView();
        // Waits until the thread lists a seeded reply, which shows its replies have loaded.
        replyRow(thread, "Reply two");
        EditText bottom = thread.findViewById(R.id.comment_bottom_text);
        bottom.setText("Thread hello");
        thread.findViewById(R.id.add_bottom_comment).performClick();
        // Only a live reply counts, so a deleted reply with the same text does not end the wait.
        assertTrue("thread reply stored", Host.idleUntil(() -> anyStored(c -> String.valueOf(c.parentId).equals(parent) && c.text.equals("Thread hello") && !c.deleted), 15000));
        com.brimeria.stubserver.Store.Comment threaded = stored(ada, "Thread hello");
        assertTrue("ready", Host.idleUntil(() -> thread.findViewById(R.id.add_bottom_comment).isEnabled(), 15000));
        replyRow(thread, "Thread hello").findViewById(R.id.edit_txt).performClick();
        bottom.setText("Thread hello again");
        thread.findViewById(R.id.add_bottom_comment).performClick();
        // Only the text is checked for the thread edit, unlike the inline edit, which also checks
        // the edited flag.
        assertTrue("thread edit stored", Host.idleUntil(() -> threaded.text.equals("Thread hello again"), 15000));
        replyRow(thread, "Thread hello again").findViewById(R.id.delete_txt).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // The deleted reply must be flagged deleted in the store and gone from the thread's texts.
        assertTrue("thread delete stored", Host.idleUntil(() -> threaded.deleted
                && !textsOf(thread).contains("Thread hello again"), 15000));
    }

    /** Text with @user and #tag picked from the suggestions while typing, then a GIF from the GIF search and a photo from the gallery. */
    @Test
    public void complimintsWithSuggestionsGifAndImage() throws Exception {
        Host.startBackend();
        Session bob = Session.register("Quentin");
        String mint = postMint(bob, "Hiked the ridge #hiking");
        Session ada = Session.register("Ada");
        MainActivity main = home(ada);
        rowShowing(main, "Hiked the ridge").findViewById(R.id.add_comment).performClick();
        assertTrue("popup open", Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        android.widget.MultiAutoCompleteTextView box = popup.findViewById(R.id.comment_text);
        // @user, then #tag, each picked from the list offered while typing
        box.append("Great hike @Quen");
        // The box swaps adapters by trigger: UserSuggestAdapter after "@", HashSuggestAdapter
        // after "#".
        assertTrue("users offered", Host.idleUntil(() -> box.getAdapter() instanceof com.brimeria.adapters.UserSuggestAdapter && box.isPopupShowing(), 15000));
        pickFirstSuggestion(box);
        box.append("#hik");
        assertTrue("tags offered", Host.idleUntil(() -> box.getAdapter() instanceof com.brimeria.adapters.HashSuggestAdapter && box.isPopupShowing(), 15000));
        pickFirstSuggestion(box);
        // Each pick replaces the partial word with the full username or tag from the list.
        assertEquals("Great hike @QuentinTester #hiking", box.getText().toString().trim());
        popup.findViewById(R.id.add_comment).performClick();
        // The stored complimint must carry the exact text and list the mentioned member's id among
        // its mentions.
        boolean posted = Host.idleUntil(() -> anyStored(c -> c.text.trim().equals("Great hike @QuentinTester #hiking") && c.mentions.toString().contains(bob.userId)), 15000);
        synchronized (Host.backend().store) {
            // Read under the store's lock so the failure message lists what was stored.
            assertTrue("text stored with its mention: " + Host.backend().store.comments.values().stream().map(c -> c.text + c.mentions).toList(), posted);
        }
        // a GIF
        assertTrue("ready", Host.idleUntil(() -> popup.findViewById(R.id.add_comment).isEnabled(), 15000));
        // The GIF icon opens the grid, which first fills with trending GIFs.
        popup.findViewById(R.id.gif_icon).performClick();
        android.widget.GridView gifs = popup.findViewById(R.id.giphy_grid);
        assertTrue("trending GIFs listed", Host.idleUntil(() -> gifs.getAdapter().getCount() > 1, 15000));
        ((EditText) popup.findViewById(R.id.giphy_search_text)).setText("applause");
        // A search for "applause" narrows the grid to exactly one result.
        assertTrue("GIFs found", Host.idleUntil(() -> gifs.getAdapter().getCount() == 1, 15000));
        // Tapping that result's image picks it, and the bottom area then shows the picked media.
        gifs.getAdapter().getView(0, null, gifs).findViewById(R.id.image).performClick();
        assertTrue(popup.findViewById(R.id.bottom_rela).isShown());
        popup.findViewById(R.id.add_bottom_comment).performClick();
        int me = Integer.parseInt(ada.userId);
        // The stored complimint belongs to the viewer and holds the GIF id of that single result.
        assertTrue("GIF stored", Host.idleUntil(() -> anyStored(c -> c.userId == me && c.gif.equals("gifapplause02")), 15000));
        // a photo from the gallery
        assertTrue("ready", Host.idleUntil(() -> popup.findViewById(R.id.add_comment).isEnabled(), 15000));
        // Grants both the newer per-media read permissions and the older storage permission, so
        // the gallery may read images whichever it asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "summit.png");
        // A blank 40 by 30 RGB PNG written with the JVM's javax.imageio, as the one photo on the
        // device.
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", photo);
        DeviceMedia.FILES.add(photo);
        // Registers DeviceMedia under the "media" authority, the MediaStore authority, so the
        // gallery's media queries reach it.
        org.robolectric.Robolectric.setupContentProvider(DeviceMedia.class, "media");
        // smiley_icon_list opens the gallery screen, which lists albums first.
        popup.findViewById(R.id.smiley_icon_list).performClick();
        Activity gallery = Host.launchNextStarted();
        Host.pass(300);
        // The first ListView in the gallery's view tree is the album list.
        android.widget.ListView albums = firstOf(gallery.getWindow().getDecorView(), android.widget.ListView.class);
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        Activity pick = Host.launchNextStarted();
        RecyclerView grid = pick.findViewById(R.id.recycler_view);
        // The grid holds one cell, the photo written above.
        assertTrue(Host.idleUntil(() -> grid.getChildCount() == 1, 5000));
        Host.tap(grid, grid.getChildAt(0));
        // Picking a photo finishes the picker so its result can go back to the popup.
        assertTrue(pick.isFinishing());
        Host.backTo(main);
        assertTrue(popup.findViewById(R.id.bottom_rela).isShown());
        popup.findViewById(R.id.add_bottom_comment).performClick();
        // The stored complimint holds a non-empty image value; 30 s leaves room for the upload.
        assertTrue("photo stored", Host.idleUntil(() -> anyStored(c -> c.userId == me && !c.image.isEmpty()), 30000));
        synchronized (Host.backend().store) {
            String hash = Host.backend().store.comments.values().stream().filter(c -> c.userId == me && !c.image.isEmpty()).findFirst().get().image;
            // Some key of the backend's object store contains that image value, which shows the
            // file itself was uploaded.
            assertTrue(Host.backend().store.objects.keySet().stream().anyMatch(k -> k.contains(hash)));
        }
    }

    /** A tap on the first row of the list offered under the field. */
    private static void pickFirstSuggestion(android.widget.AutoCompleteTextView box) {
        // The suggestion list lives in AutoCompleteTextView's private mPopup field, read by
        // reflection since no public call returns it.
        android.widget.ListView list = ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(box, "mPopup")).getListView();
        // An item click runs the box's selection handling, which writes the picked entry into the
        // text.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V firstOf(View root, Class<V> type) {
        // Checks root before its children, so the first match is in depth-first preorder; null
        // when no view in the tree is of that type.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) {
                V v = firstOf(((android.view.ViewGroup) root).getChildAt(k), type);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void adminPostsMintOfTheDay() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // Four older mints make the feed long enough to scroll later in the test.
        for (int k = 1; k <= 4; k++) postMint(bob, "Older mint " + k);
        // The store's mint is turned into a photo mint so the mint-of-the-day screen has an image
        // to show.
        com.brimeria.stubserver.Store.Mint photo = Host.backend().store.mint(postMint(bob, "Taught my kid to ride a bike"));
        photo.media = "photo";
        photo.images.add("bike.jpg");
        Session ada = Session.register("Ada");
        com.brimeria.stubserver.Store.User admin = Host.backend().store.user(ada.userId);
        // Only an admin's mint menu is expected to offer the mint-of-the-day entry.
        admin.admin = true;
        MainActivity main = home(ada);
        rowShowing(main, "Taught my kid to ride a bike").findViewById(R.id.more).performClick();
        Host.pass(300);
        // tabMintDay opens EditMintDetail, where the admin writes the mint-of-the-day text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tabMintDay).performClick();
        Activity day = Host.launchNextStarted();
        assertTrue(String.valueOf(day), day instanceof com.brimeria.mints.EditMintDetail);
        assertTrue("the mint's photo is on screen", day.findViewById(R.id.image_mint).isShown());
        // The admin's score before posting; posting the mint of the day must raise it.
        int before = admin.score;
        type(day, R.id.suggestList, "A lovely moment of patience");
        day.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue("mint of the day posted", Host.idleUntil(day::isFinishing, 15000));
        assertTrue(admin.score > before);
        // home reloads and shows it; a later return to home stays where the member scrolled
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(day);
        Host.backTo(main);
        rowShowing(main, "A lovely moment of patience");
        RecyclerView list = main.findViewById(R.id.sticky_list);
        // Scrolls the feed to its last row so a later reset to the top would be seen.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.pass(500);
        // A second return to main; the first visible row must still be past the top afterwards.
        Host.backTo(main);
        Host.pass(2000);
        assertTrue("no jump to the top", ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
    }

    // ---- mint menu ----

    @Test
    public void muteAMintFromItsMenu() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Painted the fence blue");
        MainActivity main = home("Ada");
        rowShowing(main, "Painted the fence blue").findViewById(R.id.more).performClick();
        Host.pass(300);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.tabRowMuteMint).performClick();
        // After muting, the backend no longer returns the mint to this viewer, so detail gives
        // null.
        assertTrue("mint muted", Host.idleUntil(() -> detail(mint) == null, 15000));
    }

    /** Opens the menu of the home feed row that shows this text. */
    private static android.app.Dialog menuOf(Activity main, String text) {
        // The row is found first, so the menu opens only once the row is on screen.
        View row = rowShowing(main, text);
        Host.pass(2100); // the menu takes no second tap within 2 s
        row.findViewById(R.id.more).performClick();
        Host.pass(300);
        // The menu is the newest dialog shown.
        return ShadowDialog.getLatestDialog();
    }

    /** Another member's mint: conversation alerts off, report its poster, block and unblock him, report the mint, mute a user. */
    @Test
    public void mintMenuOnAnotherMembersMint() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carl = Session.register("Carl");
        Session dora = Session.register("Dora");
        // The admin receives report notices in her activity feed.
        Host.backend().store.user(dora.userId).admin = true;
        String shed = postMint(bob, "Painted the shed green");
        postMint(carl, "Baked a lemon cake");
        MainActivity main = home("Ada");
        com.brimeria.stubserver.Store st = Host.backend().store;
        // The viewer's id as an int, to compare with store sets.
        int ada = Integer.parseInt(myId());
        // conversation alerts off
        menuOf(main, "Painted the shed green").findViewById(R.id.tabRowNotificSetting).performClick();
        // The viewer's id lands in the mint's notifOff set.
        assertTrue("alerts off", Host.idleUntil(() -> st.mint(shed).notifOff.contains(ada), 15000));
        assertEquals("Notifications for this Mint OFF",
                ((TextView) menuOf(main, "Painted the shed green").findViewById(R.id.textviewNotification)).getText().toString());
        // The menu opened only to read its label is dismissed before the next one opens.
        ShadowDialog.getLatestDialog().dismiss();
        // report the poster: the admins are told
        menuOf(main, "Painted the shed green").findViewById(R.id.tabRowReportUser).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.reportConfirm).performClick();
        // The report is seen through the admin's activity feed, which must mention the reported
        // poster.
        assertTrue("user reported", Host.idleUntil(() -> api("GET", "/auth/activity-you", dora.token).toString().contains("reported Bob"), 15000));
        // block, then unblock
        menuOf(main, "Painted the shed green").findViewById(R.id.tabRowBlockUser).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.blockOk).performClick();
        // The poster's id lands in the viewer's blocked set.
        assertTrue("blocked", Host.idleUntil(() -> st.user(ada).blocked.contains(Integer.parseInt(bob.userId)), 15000));
        android.app.Dialog menu = menuOf(main, "Painted the shed green");
        // With the poster blocked, the same menu entry now offers to unblock.
        assertEquals("Unblock User", ((TextView) menu.findViewById(R.id.textviewBlockUser)).getText().toString());
        menu.findViewById(R.id.tabRowBlockUser).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.unBlockConfirm).performClick();
        // Unblocking leaves the viewer's blocked set empty, as it held only the poster.
        assertTrue("unblocked", Host.idleUntil(() -> st.user(ada).blocked.isEmpty(), 15000));
        // report the mint: it leaves the feed
        menuOf(main, "Painted the shed green").findViewById(R.id.tabRowReportInap).performClick();
        // A reported mint is stored against the viewer and leaves the feed.
        assertTrue("mint reported", Host.idleUntil(() -> st.mint(shed).reportedBy.contains(ada)
                && !Host.texts(main).toString().contains("Painted the shed green"), 15000));
        // mute Carl: his mints leave the feed and the server holds the mute
        menuOf(main, "Baked a lemon cake").findViewById(R.id.tabRowMutetUser).performClick();
        // The muted member's id is stored, and his mint leaves the feed.
        assertTrue("user muted", Host.idleUntil(() -> st.user(ada).muted.contains(Integer.parseInt(carl.userId))
                && !Host.texts(main).toString().contains("Baked a lemon cake"), 15000));
    }

    /** Own mint and own remint deleted from their menus; a member's mint taken out of the showroom its owner runs. */
    @Test
    public void mintMenuDeletesAndRemovesFromShowroom() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session ada = Session.register("Ada");
        String bobs = postMint(bob, "Repaired the old clock");
        // The viewer creates a showroom named by tag, which she then runs.
        JSONObject room = api("POST", "/auth/showrooms", ada.token, "showroom_tag", "Tulips", "showroom_name", "Tulips");
        assertEquals(room.toString(), "Success", room.optString("Status"));
        // "*Tulips" in the text puts the mint in that showroom, seen as one entry in its stars.
        String tagged = postMint(bob, "Planted red tulips *Tulips");
        // A remint of the poster's mint with its own message, by the viewer.
        String remint = api("POST", "/auth/remint?service_type=mint", ada.token, "original_id", bobs, "feed_id", bobs, "mint_text", "Lovely work")
                .optString("remint_id");
        String mine = postMint(ada, "Sketched the old bridge");
        com.brimeria.stubserver.Store st = Host.backend().store;
        assertEquals(1, st.mint(tagged).stars.size());
        MainActivity main = home(ada);
        // delete own mint
        menuOf(main, "Sketched the old bridge").findViewById(R.id.tabRowDeleteMint).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Deletion is read from the store's mints map by numeric id and must also clear the feed's
        // text.
        assertTrue("mint deleted", Host.idleUntil(() -> st.mints.get(Integer.valueOf(mine)).deleted
                && !Host.texts(main).toString().contains("Sketched the old bridge"), 15000));
        // delete own remint
        menuOf(main, "Lovely work").findViewById(R.id.tabRowDeleteRemint).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue("remint deleted", Host.idleUntil(() -> st.mints.get(Integer.valueOf(remint)).deleted, 15000));
        // the showroom's page, its mint in detail, then its menu
        MainActivity page = Host.launch(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("brimeria://open?key=sh_Tulips")));
        View[] tile = new View[1];
        assertTrue("showroom lists the mint", Host.idleUntil(() -> {
            java.util.ArrayList<View> hits = new java.util.ArrayList<>();
            page.getWindow().getDecorView().findViewsWithText(hits, "Planted red tulips", View.FIND_VIEWS_WITH_TEXT);
            for (View v : hits) {
                View p = v;
                while (p.getParent() instanceof View && p.findViewById(R.id.imgViewmint) == null) p = (View) p.getParent();
                if (p.findViewById(R.id.imgViewmint) != null) tile[0] = p.findViewById(R.id.imgViewmint);
            }
            return tile[0] != null;
        }, 20000));
        tile[0].performClick();
        assertTrue("detail list", Host.idleUntil(() -> Host.fragments(page).contains("SingleColumnMintsList"), 10000));
        // The detail list is the SingleColumnMintsList fragment's own list, not the home feed.
        rowShowing(page, () -> page.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof com.brimeria.mints.SingleColumnMintsList)
                .findFirst().get().getView().findViewById(R.id.sticky_list), "Planted red tulips").findViewById(R.id.more).performClick();
        Host.pass(300);
        android.app.Dialog menu = ShadowDialog.getLatestDialog();
        // The entry for taking the mint out of the showroom shows for the showroom's owner.
        assertTrue(menu.findViewById(R.id.tabRemoveShow).isShown());
        menu.findViewById(R.id.tabRemoveShow).performClick();
        // The mint leaves the showroom when its stars are empty.
        assertTrue("taken out of the showroom", Host.idleUntil(() -> st.mint(tagged).stars.isEmpty(), 15000));
    }

    // ---- media ----

    @Test
    public void youTubeMintPlaysInItsPreview() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // The mint carries a video link next to its text.
        JSONObject a = api("POST", "/auth/mint?service_type=mint", bob.token, "achievement_text", "My favourite talk",
                "achievement_category_id", "1", "achievement_youtube_code", "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        assertEquals(a.toString(), "Success", a.optString("Status"));
        MainActivity main = home("Ada");
        // The video logo on the row opens VideoPreviewOnMintDetail.
        rowShowing(main, "My favourite talk").findViewById(R.id.imageviewYoutuneLogo).performClick();
        Activity preview = Host.launchNextStarted();
        assertTrue(String.valueOf(preview), preview instanceof VideoPreviewOnMintDetail);
        android.webkit.WebView web = preview.findViewById(R.id.webView);
        // The web view may be loaded either with or without a base URL, so whichever was used last
        // must hold the link's video id.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL() == null
                ? shadowOf(web).getLastLoadData().data.contains("videoId=dQw4w9WgXcQ")
                : shadowOf(web).getLastLoadDataWithBaseURL().data.contains("videoId=dQw4w9WgXcQ"));
    }

    // ---- sharing ----

    @Test
    public void shareAMintWithAnAppUser() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carolyn = Session.register("Carolyn");
        postMint(bob, "Built a birdhouse");
        MainActivity main = home("Ada");
        // Share opens a chooser screen, whose in-app entry opens a member picker.
        rowShowing(main, "Built a birdhouse").findViewById(R.id.share).performClick();
        Activity share = Host.launchNextStarted();
        share.findViewById(R.id.share_internal).performClick();
        Activity pick = Host.launchNextStarted();
        // Typing the name searches members, and the first match is checked.
        type(pick, R.id.editText_to, "Carolyn");
        RecyclerView users = pick.findViewById(R.id.share_internal_friends);
        assertTrue("users found", Host.idleUntil(() -> users.getChildCount() > 0, 15000));
        users.getChildAt(0).findViewById(R.id.check).performClick();
        pick.findViewById(R.id.done).performClick();
        assertTrue("mint shared", Host.idleUntil(pick::isFinishing, 15000));
        // The receiving member's activity feed must report the shared mint.
        assertTrue(api("GET", "/auth/activity-you", carolyn.token).toString().contains("shared a mint with you"));
    }

    // ---- remint ----

    @Test
    public void remintAMintWithText() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Finished my first marathon");
        MainActivity main = home("Ada");
        rowShowing(main, "Finished my first marathon").findViewById(R.id.remint).performClick();
        Activity remint = Host.launchNextStarted();
        // The remint screen shows the original mint's text above the box.
        assertEquals("Finished my first marathon", ((android.widget.TextView) remint.findViewById(R.id.feed_txt)).getText().toString().trim());
        type(remint, R.id.remint_text, "So proud of this run #running");
        remint.findViewById(R.id.remint_btn_layout).performClick();
        assertTrue("remint posted", Host.idleUntil(remint::isFinishing, 15000));
        JSONObject f = detail(mint);
        // The original mint counts one remint and reports it as reminted by the viewer.
        assertEquals("1", f.optString("remint_count"));
        assertEquals("yes", f.optString("is_user_reminted"));
    }

    /** Remint text rules: a blank or too short text, or two showroom tags, posts nothing and says why. */
    @Test
    public void remintRefusesTextThatBreaksTheRules() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Learned to juggle");
        MainActivity main = home("Ada");
        rowShowing(main, "Learned to juggle").findViewById(R.id.remint).performClick();
        Activity remint = Host.launchNextStarted();
        // Three refused texts: blank, two characters, and two showroom tags; each must show a
        // dialog instead of posting.
        for (String text : new String[] {"   ", "ab", "hi *art *food"}) {
            type(remint, R.id.remint_text, text);
            remint.findViewById(R.id.remint_btn_layout).performClick();
            Host.pass(500);
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(text, d != null && d.isShowing());
            if (text.equals("ab")) {
                // The too-short text names the 3-character minimum.
                assertTrue(((TextView) d.findViewById(R.id.edit_list_title)).getText().toString().contains("minimum 3 character"));
            }
            d.dismiss();
        }
        // None of the tries reached the server, and the screen stays open until close is tapped.
        assertEquals("0", detail(mint).optString("remint_count"));
        assertTrue(!remint.isFinishing());
        remint.findViewById(R.id.close).performClick();
        assertTrue(remint.isFinishing());
    }

    /** A private showroom's mint whose text names no showroom opens in Remint with an empty box. */
    @Test
    public void remintAPrivateShowroomMintWhoseTextNamesNoShowroom() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session ada = Session.register("Ada");
        api("POST", "/auth/showrooms", bob.token, "showroom_tag", "Quiet", "showroom_name", "Quiet");
        com.brimeria.stubserver.Store.Showroom quiet = Host.backend().store.room("Quiet");
        // The showroom is private and the viewer is a member.
        quiet.privacySettings = "on";
        quiet.members.put(Integer.parseInt(ada.userId), 1L);
        // The mint is put in the showroom directly in the store, so its text names no showroom.
        Host.backend().store.mint(postMint(bob, "Read by the fire")).stars.add(quiet.id);
        MainActivity main = home(ada);
        rowShowing(main, "Read by the fire").findViewById(R.id.remint).performClick();
        Activity remint = Host.launchNextStarted();
        // The box opens empty and the showroom tag area is hidden.
        assertEquals("", ((EditText) remint.findViewById(R.id.remint_text)).getText().toString().trim());
        assertTrue(!remint.findViewById(R.id.relativeTagShowroom).isShown());
    }

    @Test
    public void editOwnRemint() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Planted twenty trees today");
        Session ada = Session.register("Ada");
        String remintId = api("POST", "/auth/remint?service_type=mint", ada.token, "original_id", mint, "feed_id", mint, "mint_text", "Great work")
                .optString("remint_id");
        MainActivity main = home(ada);
        rowShowing(main, "Great work").findViewById(R.id.more).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tabRowEditRemint).performClick();
        Activity edit = Host.launchNextStarted();
        assertEquals("Great work", ((EditText) edit.findViewById(R.id.remint_text)).getText().toString().trim());
        // a tag character put in front of the text
        EditText text = edit.findViewById(R.id.remint_text);
        // Puts the cursor at the start, then inserts "#" there.
        text.setSelection(0);
        text.getText().insert(0, "#");
        // The inserted "#" stays in the text in front of the message.
        assertEquals("#Great work", text.getText().toString().trim());
        type(edit, R.id.remint_text, "Great work, Bob");
        edit.findViewById(R.id.remint_btn_layout).performClick();
        assertTrue("remint saved", Host.idleUntil(edit::isFinishing, 15000));
        // The edited message is stored under the remint's re_message.
        assertEquals("Great work, Bob", detail(remintId).optJSONObject("remint").optString("re_message"));
    }

    // ---- edit own mint ----

    @Test
    public void editOwnMint() {
        Host.startBackend();
        Session ada = Session.register("Ada");
        String mint = postMint(ada, "Baked bread for the first time");
        MainActivity main = home(ada);
        rowShowing(main, "Baked bread for the first time").findViewById(R.id.more).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tabRowEditMint).performClick();
        Activity edit = Host.launchNextStarted();
        // Edit Mint opens with the mint's current text in its box.
        assertEquals("Baked bread for the first time", ((EditText) edit.findViewById(R.id.suggestList)).getText().toString().trim());
        assertTrue("the mint's text is on screen", edit.findViewById(R.id.suggestList).isShown());
        type(edit, R.id.suggestList, "Baked sourdough bread for the first time");
        edit.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue("mint saved", Host.idleUntil(edit::isFinishing, 15000));
        JSONObject f = detail(mint);
        assertEquals("Baked sourdough bread for the first time", f.optString("feed_text"));
        // An edited mint is marked "Edited" in its detail.
        assertEquals("Edited", f.optString("feed_posted_edited_text"));
    }

    /** A text mint edited down to under 3 characters is refused on screen and stays as it was. */
    @Test
    public void editOwnMintRefusesTooShortText() {
        Host.startBackend();
        Session ada = Session.register("Ada");
        String mint = postMint(ada, "Walked ten thousand steps");
        MainActivity main = home(ada);
        rowShowing(main, "Walked ten thousand steps").findViewById(R.id.more).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tabRowEditMint).performClick();
        Activity edit = Host.launchNextStarted();
        type(edit, R.id.suggestList, "ok");
        edit.findViewById(R.id.upload_post_mint_layout).performClick();
        // Gives the check time to show its dialog before it is read.
        Host.pass(1000);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.edit_list_title)).getText().toString().contains("minimum 3 characters"));
        assertTrue(!edit.isFinishing());
        // A refused edit leaves the stored text as it was.
        assertEquals("Walked ten thousand steps", detail(mint).optString("feed_text"));
    }

    /** A mint naming two members joined by a comma opens in Edit Mint with its text as it is. */
    @Test
    public void editOwnMintWithMentionsJoinedByAComma() {
        Host.startBackend();
        Session.register("ann");
        Session.register("bob");
        Session ada = Session.register("Ada");
        postMint(ada, "Thanks @ann,@bob");
        MainActivity main = home(ada);
        rowShowing(main, "Thanks").findViewById(R.id.more).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tabRowEditMint).performClick();
        Activity edit = Host.launchNextStarted();
        // The text must open unchanged, mentions and comma kept as posted.
        assertEquals("Thanks @ann,@bob", ((EditText) edit.findViewById(R.id.suggestList)).getText().toString().trim());
    }
}
