/*
 * Tests the shared GET request handler and the local mint cache under Robolectric, against the
 * stub backend. The ask helper sends one request and idles the main looper until the callback has
 * recorded a body, a tag and a code. The handler tests check that the caller's tag and code come
 * back unchanged, and that a failed request returns a fixed marker as its body. The cache test
 * posts mints, runs each fetched page through parseMints under a feed flag, and reads the rows
 * back with getMintsFromLocal to see what was stored.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The request handler every screen uses (answers come back on the main thread with the caller's tag and code), and the feeds' offline cache. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {
    /**
     * Each answer is one {body, tag, code} triple. ask stops waiting as soon as the list is
     * non-empty, so a test that calls ask twice must clear the list in between, or the second wait
     * passes at once on the old answer.
     */
    private final List<String[]> answers = new ArrayList<>();

    private void ask(MintShowRequestHandler handler, String url, String tag, int code) {
        // The callback stores the code with String.valueOf, so tests compare it as text, for
        // example "7".
        handler.getRequestWithHeader(url, tag, RuntimeEnvironment.getApplication(),
                (body, t, c) -> answers.add(new String[] {body, t, String.valueOf(c)}), code);
        // The assertion fails the test after 15 s with no answer, before any caller reads
        // answers.get(0) from an empty list.
        assertTrue(Host.idleUntil(() -> !answers.isEmpty(), 15000));
    }

    @Test
    public void requestReachesTheBackendUnderTheCodesHostName() throws Exception {
        Session.signedIn("Core");
        Application app = RuntimeEnvironment.getApplication();
        String userId = SharedPreferencesData.getUserId(app);
        // A body with Status "Success" shows that the request reached a backend that knows the
        // signed-in session's user id.
        ask(new MintShowRequestHandler(), "https://api.prod.service.example/auth/stage-user-details?user_id=" + userId
                + "&service_type=microservice", "PROFILE_DETAILS", 7);
        assertEquals("PROFILE_DETAILS", answers.get(0)[1]);
        assertEquals("7", answers.get(0)[2]);
        assertEquals("Success", new JSONObject(answers.get(0)[0]).getString("Status"));
    }

    @Test
    public void failuresHandBackTheMarkerTheCallerTestsFor() {
        Host.startBackend();
        MintShowRequestHandler handler = new MintShowRequestHandler();
        // Both requests go to the same unreachable host, and the path alone picks the marker. The
        // stage-user-details path gives profdetail_error, and any other path gives connection_lost
        // with the caller's tag still attached.
        ask(handler, "https://unreachable.invalid/auth/stage-user-details", "PROFILE_DETAILS", 1);
        assertEquals("profdetail_error", answers.get(0)[0]);
        // Cleared so that the next ask waits for a fresh answer and does not reread this one.
        answers.clear();
        ask(handler, "https://unreachable.invalid/auth/anything", "SOME_TAG", 2);
        assertEquals("connection_lost", answers.get(0)[0]);
        assertEquals("SOME_TAG", answers.get(0)[1]);
    }

    /** The mints cached under this feed flag, as the feeds read them back offline: "user: text". */
    private static List<String> cached(String flag) {
        ArrayList<Detailed_Mint_list> rows = new ArrayList<>();
        ComanMethods.getMintsFromLocal(RuntimeEnvironment.getApplication(), flag, rows);
        List<String> out = new ArrayList<>();
        // This uses the same "user: text" shape that shown builds, so the cached list and the
        // page's list can be compared with equals.
        for (Detailed_Mint_list m : rows) out.add(m.getMint_user_name() + ": " + m.getMint_txt());
        return out;
    }

    private static List<String> shown(JSONObject page, String myId) throws Exception {
        List<String> out = new ArrayList<>();
        for (int k = 0; k < page.getJSONArray("feeds").length(); k++) {
            JSONObject f = page.getJSONArray("feeds").getJSONObject(k);
            // The viewer's own rows read "You". For example, the viewer's mint "Cached mine"
            // becomes "You: Cached mine", while the other session's rows keep their user_name.
            out.add((f.getString("user_id").equals(myId) ? "You" : f.getString("user_name")) + ": " + f.getString("feed_text"));
        }
        return out;
    }

    @Test
    public void theFeedCacheHoldsTheLatestFirstPageOfEachFeed() throws Exception {
        Session ada = Session.signedIn("Cache");
        Session bob = Session.register("Bob");
        // Ten fillers are posted and each is then moved about a minute into the past. The two
        // mints posted after them therefore sort to the top of the first page.
        for (int k = 0; k < 10; k++) { // more than a page
            String id = bob.call("POST /auth/mint", "service_type=mint&achievement_category_id=1&achievement_text=Filler+" + k).optString("feed_id");
            // Subtracting 60000 - k leaves filler k at its post time - 60000 + k. Filler 9 ends up
            // the newest filler and filler 0 the oldest, which keeps them in posting order.
            Host.backend().store.mint(id).time -= 60000 - k;
        }
        String first = bob.call("POST /auth/mint", "service_type=mint&achievement_category_id=1&achievement_text=Cached+first").optString("feed_id");
        ada.call("POST /auth/mint", "service_type=mint&achievement_category_id=1&achievement_text=Cached+mine");
        // The page number is appended to query. Page 2 also needs the next_id returned with page
        // 1.
        String feed = "GET /auth/home-mints-v4", query = "service_type=microservice&user_id=" + ada.userId + "&page=";
        JSONObject page1 = ada.call(feed, query + "1");
        // the feed screen reads its cache on the main thread before a page comes, so the database is made there first
        assertEquals(new ArrayList<String>(), cached("HomeMints"));
        // One MintsViewModals is shared by all three parseMints calls below, as a feed screen
        // keeps one model across its pages.
        MintsViewModals model = new MintsViewModals();
        // The page argument 1 marks this as a first page. The store is written off the calling
        // thread, so the cache is polled below rather than read once.
        ComanMethods.parseMints(page1, new ArrayList<>(), 1, RuntimeEnvironment.getApplication(), "HomeMints", model, ada.userId, false);
        List<String> expected = shown(page1, ada.userId);
        assertTrue(expected.toString(), expected.contains("You: Cached mine") && expected.contains("Bob Tester: Cached first"));
        // Polls for up to 10 s until the cached rows equal the rows page 1 shows, in the same
        // order.
        assertTrue(cached("HomeMints").toString(), Host.idleUntil(() -> cached("HomeMints").equals(expected), 10000));
        // another feed's cache is its own
        new com.brimeria.database.DbWorkerThread(RuntimeEnvironment.getApplication(), "TrendingMint",
                new org.json.JSONArray().put(page1.getJSONArray("feeds").get(0)), "Mints").run();
        // a later page is not cached; a new first page replaces the whole cached one
        ComanMethods.parseMints(ada.call(feed, query + "2&next_id=" + page1.getString("next_id")), new ArrayList<>(), 2,
                RuntimeEnvironment.getApplication(), "HomeMints", model, ada.userId, false);
        // Read once, right after page 2 has been parsed: the HomeMints rows must still equal page
        // 1's list.
        assertEquals(expected, cached("HomeMints"));
        // Removing one of page 1's mints makes the next first page differ from the cached one, so
        // that a replacement can be observed.
        bob.call("DELETE /auth/mint", "feed_id=" + first);
        JSONObject again = ada.call(feed, query + "1");
        ComanMethods.parseMints(again, new ArrayList<>(), 1, RuntimeEnvironment.getApplication(), "HomeMints", model, ada.userId, false);
        List<String> now = shown(again, ada.userId);
        assertTrue(cached("HomeMints").toString(), Host.idleUntil(() -> cached("HomeMints").equals(now), 10000));
        assertFalse(now.contains("Bob Tester: Cached first"));
        // The HomeMints rewrite leaves the TrendingMint flag alone. It still holds page 1's first
        // entry, which is expected's first element because shown keeps feed order.
        assertEquals(expected.subList(0, 1), cached("TrendingMint"));
    }
}
