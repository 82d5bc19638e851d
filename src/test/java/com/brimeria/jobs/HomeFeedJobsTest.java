/*
 * Drives the home feed through the app's real screens under Robolectric against the stub backend.
 * Mints are posted with forced timestamps so their order in the feed is known, and a member logs
 * in through the login screen, which starts MainActivity. Tests then poll the sticky_list
 * RecyclerView until a row at a given position shows an expected text. Other helpers switch the
 * shadow network state and broadcast the change, find the grid fragment among the attached
 * fragments, and read the feed's private socket client by reflection. Static flags on app classes
 * persist between tests in one process, so home clears them before each login.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.mints.DoubleColumnMintsList;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.stubserver.Store;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.SharedPreferencesData;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The home feed: paging, the offline cache, the new-mint banner, the two-column grid. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedJobsTest {

    /** Bob's mints "<prefix> 1".."<prefix> n", posted in that order (n newest). */
    private static void postMints(Session who, String prefix, int n) {
        // All mints share one base time and mint k gets base + k, so mint n is the newest however
        // quickly the posts are made. With a newest-first feed they run n down to 1.
        long base = Store.now();
        for (int k = 1; k <= n; k++) post(who, prefix + " " + k).time = base + k;
    }

    private static Store.Mint post(Session who, String text) {
        JSONObject a = who.call("POST /auth/mint", "service_type=mint&achievement_category_id=1&achievement_text=" + Session.enc(text));
        // If the backend refuses the post, the test fails with the full response in the message.
        assertEquals(a.toString(), "Success", a.optString("Status"));
        // Returns the stub store's record for the new mint, so the caller can rewrite its time
        // directly.
        return Host.backend().store.mint(a.optString("feed_id"));
    }

    /** Logs the member in through the login screen (terms accepted, interests picked) and opens the main screen it starts. */
    private static MainActivity home(Session s) {
        // Static fields on app classes outlive a test. Resetting them keeps an earlier test's open
        // detail screen, new-mint flag, open popup or remint state from changing this one.
        MainActivity.ismintdetailopenfromhome = false;
        Home_SingleColumnMintsList.newmint_notify = false;
        com.brimeria.complimint.ComplimintPopup.isComplimintOpen = false;
        com.brimeria.utils.ComanMethods.isOpenRemint = false;
        // Sets picked on the member's record in the stub store before logging in.
        Host.backend().store.user(s.userId).picked = true;
        // a returning member: the first mint is long posted (no welcome-mint prompt), below every other row
        post(s, "My first mint").time = 1;
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "yes");
        Activity login = Host.launch(com.brimeria.onborading.Global_Discover_Login.class, new Intent());
        ((EditText) login.findViewById(R.id.mail_login)).setText(s.email);
        ((EditText) login.findViewById(R.id.password_login)).setText(s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        // Login counts as done once an access token is stored. Until then getAccessToken returns
        // an empty string, so the wait keeps polling.
        assertTrue("login answered", Host.idleUntil(() -> !SharedPreferencesData.getAccessToken(login).isEmpty(), 15000));
        // Launches whatever activity the login screen asked to start. It must be MainActivity.
        Activity a = Host.launchNextStarted();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    private static RecyclerView feed(Activity main) {
        return main.findViewById(R.id.sticky_list);
    }

    /** The mint text the feed row at this position shows (scrolled into view). */
    private static String rowText(RecyclerView list, int position) {
        // Scrolling to the position and passing 100 ms lets the RecyclerView bind a holder there.
        // An unbound position yields "" instead of throwing, so a caller that polls on the text
        // simply tries again.
        list.scrollToPosition(position);
        Host.pass(100);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? "" : ((TextView) h.itemView.findViewById(R.id.mint_text)).getText().toString();
    }

    private static boolean feedShows(RecyclerView list, int count, int position, String text) {
        // The item count is checked before the row is read, so no position beyond the loaded rows
        // is scrolled to. A null list or adapter counts as not loaded yet.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= count
                && rowText(list, position).equals(text);
    }

    /** As the system does when the device loses or regains its network: the state, then the broadcast. */
    private static void network(boolean up) {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Both the older NetworkInfo and the capabilities of the active network are set, so the
        // two ways of asking about connectivity give the same answer.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, up));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // When the network is down, the capabilities are left empty, with no transport and no
        // internet capability.
        if (up) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // 200 ms on the looper lets receivers of the broadcast run before the caller asserts.
        Host.pass(200);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMints(bob, "Paged mint", 13);
        MainActivity main = home(Session.register("Ada"));
        RecyclerView list = feed(main);
        // With 13 mints and ten rows to a page, the first page shows mint 13 at row 0 down to mint
        // 4 at row 9.
        assertTrue("first page", Host.idleUntil(() -> feedShows(list, 10, 0, "Paged mint 13"), 30000));
        assertEquals("one page of ten", 10, list.getAdapter().getItemCount());
        assertEquals("Paged mint 4", rowText(list, 9));
        // scrolling to the last row asks the backend for the next page after it
        assertTrue("next page", Host.idleUntil(() -> feedShows(list, 11, 10, "Paged mint 3"), 30000));
        // The second page adds mints 3 to 1 at rows 10 to 12, while row 0 still shows mint 13, so
        // the new page was appended rather than swapped in.
        assertEquals("Paged mint 1", rowText(list, 12));
        assertEquals("Paged mint 13", rowText(list, 0));
        // a new mint, then a pull: the feed starts again from the first page and pages on with no mint lost
        post(bob, "Paged mint 14").time = Store.now() + 1000;
        // Calls the SwipeRefreshLayout's listener directly, as a pull gesture would.
        Host.refreshListener(main.findViewById(R.id.swipeRefreshLayout)).onRefresh();
        assertTrue("fresh first page", Host.idleUntil(() -> feedShows(list, 10, 0, "Paged mint 14"), 30000));
        // After the refresh the first page runs from 14 down to 5. Paging on must then give 4 to 1
        // at rows 10 to 13, 14 rows in all, with no mint skipped or shown twice.
        assertEquals("Paged mint 5", rowText(list, 9));
        assertTrue("paged on", Host.idleUntil(() -> feedShows(list, 14, 13, "Paged mint 1"), 30000));
        assertEquals("Paged mint 4", rowText(list, 10));
    }

    @Test
    public void offlineTheFeedShowsTheLastFirstPageFromTheCache() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        post(bob, "Sunrise run by the river");
        Session ada = Session.register("Ada");
        MainActivity main = home(ada);
        assertTrue("online feed", Host.idleUntil(() -> feedShows(feed(main), 1, 0, "Sunrise run by the river"), 30000));
        Host.pass(1000); // the feed's first page is stored on a worker thread
        post(bob, "Posted while Ada is offline");
        // The count is taken before going offline, and the connectivity broadcast must leave it
        // unchanged.
        int shown = feed(main).getAdapter().getItemCount();
        network(false);
        assertEquals("the open feed is kept, not doubled", shown, feed(main).getAdapter().getItemCount());
        // the app opened again without a network: the feed comes from the cache, the main screen says so
        MainActivity offline = Host.launch(MainActivity.class, new Intent());
        assertTrue("cached feed", Host.idleUntil(() -> feedShows(feed(offline), 1, 0, "Sunrise run by the river"), 15000));
        // Host.texts collects the screen's visible texts, including the offline notice.
        assertTrue(Host.texts(offline).toString(), Host.texts(offline).contains("Please check your internet connection !!!"));
        assertFalse(Host.texts(offline).contains("Posted while Ada is offline"));
        // back online, a pull refreshes the feed from the backend
        network(true);
        // The back-online text follows from the connectivity broadcast alone, before any refresh
        // is made.
        assertTrue(Host.texts(offline).contains("You are Back to Online!"));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = offline.findViewById(R.id.swipeRefreshLayout);
        Host.refreshListener(swipe).onRefresh();
        // After the pull the newer mint is at row 0 and the cached mint is below it, two rows in
        // all.
        assertTrue("fresh feed", Host.idleUntil(() -> feedShows(feed(offline), 2, 0, "Posted while Ada is offline"), 30000));
    }

    @Test
    public void aNewMintOfSomeoneFollowedShowsTheBanner() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMints(bob, "Older mint", 12);
        Session ada = Session.register("Ada");
        // The follow is added directly to the viewer's record in the stub store, so the poster
        // counts as followed without going through any screen.
        Host.backend().store.user(ada.userId).following.add(Integer.parseInt(bob.userId));
        MainActivity main = home(ada);
        RecyclerView list = feed(main);
        // Twelve older mints fill more than a page, so there is room to scroll down before the new
        // post arrives.
        assertTrue("feed", Host.idleUntil(() -> feedShows(list, 10, 0, "Older mint 12"), 30000));
        View banner = main.findViewById(R.id.new_update);
        // Waits until the feed's socket client is connected before anything is posted.
        assertTrue("listening for new mints", Host.idleUntil(() -> socketOpen(main), 15000));
        // Ada reads further down while Bob posts
        rowText(list, 5);
        // Reading row 5 scrolls the list. This assert confirms that the first visible row is no
        // longer row 0 before the new mint is posted.
        assertTrue(((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition() > 0);
        post(bob, "Brand new mint from Bob");
        // The banner becomes visible while the viewer is scrolled down the feed.
        assertTrue("banner", Host.idleUntil(() -> banner.getVisibility() == View.VISIBLE, 15000));
        banner.performClick();
        // A tap hides the banner at once, without waiting. The list then shows the new mint at row
        // 0.
        assertEquals(View.GONE, banner.getVisibility());
        assertTrue("new mint on top", Host.idleUntil(() -> feedShows(list, 10, 0, "Brand new mint from Bob"), 10000));
    }

    @Test
    public void theTwoColumnGridSharesTheFeedAndPagesOn() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMints(bob, "Grid mint", 13);
        MainActivity main = home(Session.register("Ada"));
        assertTrue("feed", Host.idleUntil(() -> feedShows(feed(main), 10, 0, "Grid mint 13"), 30000));
        // Tapping dual_pane adds the DoubleColumnMintsList fragment. grid() returns null until
        // that fragment is attached and has a view.
        main.findViewById(R.id.dual_pane).performClick();
        assertTrue("grid", Host.idleUntil(() -> grid(main) != null && grid(main).getView() != null, 5000));
        RecyclerView cells = grid(main).getView().findViewById(R.id.recycler_view);
        // The grid starts with the same ten rows the single-column feed had already loaded.
        assertTrue("grid lists the same ten", Host.idleUntil(() -> cells.getAdapter().getItemCount() == 10, 5000));
        cells.scrollToPosition(9);
        // Scrolling to the grid's last cell asks for the next page, and any count above ten
        // passes.
        assertTrue("grid loads the next page", Host.idleUntil(() -> cells.getAdapter().getItemCount() > 10, 30000));
        grid(main).getView().findViewById(R.id.single_pane).performClick();
        assertTrue("one column again", Host.idleUntil(() -> grid(main) == null, 5000));
        // Back in one column, the feed must hold all 13 rows the grid loaded, with the oldest mint
        // at row 12.
        assertTrue("with the grid's page", Host.idleUntil(() -> feedShows(feed(main), 13, 12, "Grid mint 1"), 10000));
    }

    /** Every pull on the grid is answered, not only the first one. */
    @Test
    public void theTwoColumnGridAnswersEveryPull() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // The feed's first page has two rows: this mint, a second ahead of now, and the viewer's
        // own first mint, timed at 1.
        post(bob, "Pulled mint").time = Store.now() + 1000;
        MainActivity main = home(Session.register("Ada"));
        assertTrue("feed", Host.idleUntil(() -> feedShows(feed(main), 2, 0, "Pulled mint"), 30000));
        main.findViewById(R.id.dual_pane).performClick();
        assertTrue("grid", Host.idleUntil(() -> grid(main) != null && grid(main).getView() != null, 5000));
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = grid(main).getView().findViewById(R.id.swipeRefreshLayout);
        View nextPage = grid(main).getView().findViewById(R.id.bottom_pb_layout);
        for (int pull = 1; pull <= 2; pull++) {
            Host.pass(500);
            // Before each pull, the loop waits until the bottom page spinner is hidden, so the
            // pull is not made while a page load is still in progress.
            assertTrue("no page loading", Host.idleUntil(() -> nextPage.getVisibility() != View.VISIBLE, 15000));
            Host.refreshListener(swipe).onRefresh();
            // isRefreshing must be true right after the listener is called and false again once
            // the backend answers. The loop checks this for the first pull and then the second.
            assertTrue(swipe.isRefreshing());
            assertTrue("pull " + pull + " answered", Host.idleUntil(() -> !swipe.isRefreshing(), 15000));
        }
    }

    private static DoubleColumnMintsList grid(MainActivity main) {
        // Returns the first attached DoubleColumnMintsList, or null if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof DoubleColumnMintsList) return (DoubleColumnMintsList) f;
        return null;
    }

    /** Whether the home feed's new-mint socket is connected. */
    private static boolean socketOpen(MainActivity main) {
        try {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (!(f instanceof Home_SingleColumnMintsList)) continue;
                // A missing or renamed field throws NoSuchFieldException. That is turned into
                // IllegalStateException below, so it is not mistaken for a socket that is merely
                // closed.
                java.lang.reflect.Field w = Home_SingleColumnMintsList.class.getDeclaredField("mWebSocketClient");
                w.setAccessible(true);
                org.java_websocket.client.WebSocketClient c = (org.java_websocket.client.WebSocketClient) w.get(f);
                // A null client and a connection that is not open both count as closed. Only the
                // first Home_SingleColumnMintsList found is checked.
                return c != null && c.getConnection().isOpen();
            }
            return false;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

}
