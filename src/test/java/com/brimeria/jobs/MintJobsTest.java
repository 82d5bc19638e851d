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

/** Jobs 11-21: the mints' screens (feed, detail, high-fives, complimints, remint, edit, menu, favourites, media, sharing). */
@RunWith(RobolectricTestRunner.class)
public class MintJobsTest {

    /** Calls the backend stand-in as the given user; the form is "a=b&c=d" with values already plain. */
    private static JSONObject api(String method, String path, String token, String... form) {
        try {
            StringBuilder body = new StringBuilder();
            for (int k = 0; k + 1 < form.length; k += 2) {
                if (body.length() > 0) body.append('&');
                body.append(form[k]).append('=').append(URLEncoder.encode(form[k + 1], StandardCharsets.UTF_8));
            }
            boolean get = method.equals("GET");
            HttpURLConnection c = (HttpURLConnection) new URL("https://api.example" + path
                    + (get && body.length() > 0 ? (path.contains("?") ? "&" : "?") + body : "")).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("token", token);
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(answer);
            }
            return new JSONObject(answer.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String myToken() {
        return SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication());
    }

    private static String myId() {
        return SharedPreferencesData.getUserId(RuntimeEnvironment.getApplication());
    }

    /** A text mint posted by the given user (setup, as the post screen would). */
    private static String postMint(Session who, String text) {
        JSONObject a = api("POST", "/auth/mint?service_type=mint", who.token, "achievement_text", text, "achievement_category_id", "1");
        assertEquals(a.toString(), "Success", a.optString("Status"));
        return a.optString("feed_id");
    }

    private static JSONObject detail(String mintId) {
        return api("GET", "/trending/v1/" + myId() + "/mintdetail", myToken(), "mint_id", mintId).optJSONObject("feeds");
    }

    private static void type(Activity a, int id, String text) {
        EditText e = a.findViewById(id);
        e.setText(text);
        e.setSelection(text.length());
    }

    /** A new user, signed in on the main screen. */
    private static MainActivity home(String name) {
        Host.startBackend();
        return home(Session.register(name));
    }

    /** Logs the registered member in through the login screen (terms accepted, interests picked) and opens the main screen it starts. */
    private static MainActivity home(Session s) {
        // a fresh app process: no screen of an earlier test still counts as open
        MainActivity.ismintdetailopenfromhome = false;
        com.brimeria.complimint.ComplimintPopup.isComplimintOpen = false;
        com.brimeria.utils.ComanMethods.isOpenRemint = false;
        Host.backend().store.user(s.userId).picked = true;
        // a returning member: the first mint is long posted (no welcome-mint prompt), below every other row
        Host.backend().store.mint(postMint(s, "My first mint")).time = 1;
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "yes");
        Activity login = Host.launch(com.brimeria.onborading.Global_Discover_Login.class, new Intent());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue("login answered", Host.idleUntil(() -> !myToken().isEmpty(), 15000));
        Activity a = Host.launchNextStarted();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    /** The home feed row that shows this text, once the feed has loaded it. */
    private static View rowShowing(Activity main, String text) {
        View[] found = new View[1];
        boolean shown = Host.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.sticky_list);
            if (list == null) return false;
            for (int k = 0; k < list.getChildCount(); k++) {
                View r = list.getChildAt(k);
                for (int id : new int[] {R.id.mint_text, R.id.remint_desc}) {
                    TextView t = r.findViewById(id);
                    if (found[0] == null && t != null && t.getText().toString().contains(text)) found[0] = r;
                }
            }
            return found[0] != null;
        }, 30000);
        assertTrue("feed shows " + text + ": " + Host.texts(main) + Host.fragments(main), shown);
        return found[0];
    }

    /** What a pull on the list calls. */
    private static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- job 11: main screen ----

    @Test
    public void mainScreenTabsAndFloatingMenu() {
        Host.startBackend();
        MainActivity main = home("Ada");
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
        tabs.getTabAt(3).select();
        Host.pass(500);
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.viewpagerMain)).getCurrentItem());
        assertTrue(Host.fragments(main).contains("ActivityFragment"));
        main.findViewById(R.id.buttondAdMint).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Upload_Mint.class.getName(), next.getComponent().getClassName());
    }

    // ---- job 12: home feed ----

    @Test
    public void homeFeedListsPostedMintsAndRefreshes() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMint(bob, "Morning swim in the lake");
        MainActivity main = home("Ada");
        rowShowing(main, "Morning swim in the lake");
        postMint(bob, "Evening walk with the dog");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipeRefreshLayout);
        swipe.setRefreshing(true);
        refreshListener(swipe).onRefresh();
        rowShowing(main, "Evening walk with the dog");
        // the two-column grid and back
        main.findViewById(R.id.dual_pane).performClick();
        assertTrue("grid shown", Host.idleUntil(() -> Host.fragments(main).contains("DoubleColumnMintsList"), 5000));
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.brimeria.mints.DoubleColumnMintsList) f.getView().findViewById(R.id.single_pane).performClick();
        }
        assertTrue("back to one column", Host.idleUntil(() -> !Host.fragments(main).contains("DoubleColumnMintsList"), 5000));
    }

    // ---- job 13: a mint in detail ----

    @Test
    public void deepLinkOpensTheMintInDetail() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Read twelve books this year");
        Session.signedIn("Ada");
        MainActivity main = Host.launch(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("brimeria://open?key=" + mint)));
        assertTrue("detail list shows the mint", Host.idleUntil(() -> Host.fragments(main).contains("SingleColumnMintsList")
                && Host.texts(main).contains("Read twelve books this year"), 20000));
    }

    // ---- job 14: high-five ----

    @Test
    public void highFiveAMintFromTheFeed() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session dora = Session.register("Dorothea");
        String mint = postMint(bob, "Climbed the north ridge");
        api("POST", "/auth/mint-highfive?service_type=mint", dora.token, "mint_id", mint);
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Climbed the north ridge");
        row.findViewById(R.id.high_five_layout).performClick();
        assertTrue("high five stored", Host.idleUntil(() -> "2".equals(detail(mint).optString("feed_like_count")), 15000));
        assertEquals("yes", detail(mint).optString("is_user_liked"));
        // long-press: who high-fived, and follow one of them
        Host.pass(3000);
        row.findViewById(R.id.high_five_layout).performLongClick();
        assertTrue("high-fivers listed", Host.idleUntil(() -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            android.widget.ListView l = d == null || !d.isShowing() ? null : d.findViewById(R.id.listviewMembers);
            return l != null && l.getAdapter() != null && l.getAdapter().getCount() == 2;
        }, 15000));
        android.widget.ListView who = ShadowDialog.getLatestDialog().findViewById(R.id.listviewMembers);
        for (int k = 0; k < who.getAdapter().getCount(); k++) {
            View member = who.getAdapter().getView(k, null, who);
            if (((TextView) member.findViewById(R.id.textviewMemebrName)).getText().toString().startsWith("Dorothea")) {
                member.findViewById(R.id.follow).performClick();
            }
        }
        assertTrue("now following", Host.idleUntil(() -> api("GET", "/auth/mint-highfive-users", myToken(), "mint_id", mint)
                .toString().contains("\"follow_status\":\"IN CIRCLE\""), 15000));
    }

    // ---- job 19: favourites ----

    @Test
    public void favouriteAMintFromTheFeed() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Finished the puzzle");
        MainActivity main = home("Ada");
        View row = rowShowing(main, "Finished the puzzle");
        row.findViewById(R.id.favUnfav).performClick();
        assertTrue("favourite stored", Host.idleUntil(() -> detail(mint).optInt("is_favorite") == 1, 15000));
        // the Favorites page (Activity tab) lists it
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(3).select();
        assertTrue("Favorites lists it", Host.idleUntil(() -> {
            View favs = main.findViewById(R.id.card_recycler_favorite_view);
            return favs != null && textsOf(favs).toString().contains("Finished the puzzle");
        }, 15000));
    }

    private static java.util.List<String> textsOf(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) out.addAll(textsOf(((android.view.ViewGroup) v).getChildAt(k)));
        }
        return out;
    }

    // ---- job 15: complimints ----

    @Test
    public void readAndPostComplimints() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Ran my first half marathon");
        api("POST", "/auth/complimint?service_type=microservice", bob.token, "mint_id", mint, "complimint_text", "Thanks everyone");
        MainActivity main = home("Ada");
        rowShowing(main, "Ran my first half marathon").findViewById(R.id.add_comment).performClick();
        assertTrue("the mint's complimints show", Host.idleUntil(() -> Host.texts(main).contains("Thanks everyone"), 20000));
        View popup = main.getSupportFragmentManager().findFragmentByTag("complimint").getView();
        ((EditText) popup.findViewById(R.id.comment_text)).setText("Well done Bob");
        popup.findViewById(R.id.add_comment).performClick();
        assertTrue("complimint stored", Host.idleUntil(() -> detail(mint).optInt("feed_comment_count") == 2, 15000));
        assertTrue(Host.texts(main).contains("Well done Bob"));
        // reply inline to Bob's complimint
        android.widget.ListView comments = popup.findViewById(R.id.comments_list);
        assertTrue("ready to reply", Host.idleUntil(() -> popup.findViewById(R.id.add_comment).isEnabled(), 15000));
        for (int k = 0; k < comments.getChildCount(); k++) {
            if (textsOf(comments.getChildAt(k)).contains("Thanks everyone")) comments.getChildAt(k).findViewById(R.id.add_reply_txt).performClick();
        }
        ((EditText) popup.findViewById(R.id.comment_text)).setText("Agreed, a great run");
        popup.findViewById(R.id.add_comment).performClick();
        assertTrue("reply stored", Host.idleUntil(() -> Host.backend().store.comments.values().stream()
                .anyMatch(c -> c.parentId != null && c.text.contains("Agreed, a great run")), 15000));
    }

    @Test
    public void adminPostsMintOfTheDay() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        postMint(bob, "Taught my kid to ride a bike");
        Session ada = Session.register("Ada");
        com.brimeria.stubserver.Store.User admin = Host.backend().store.user(ada.userId);
        admin.admin = true;
        MainActivity main = home(ada);
        rowShowing(main, "Taught my kid to ride a bike").findViewById(R.id.more).performClick();
        Host.pass(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.tabMintDay).performClick();
        Activity day = Host.launchNextStarted();
        assertTrue(String.valueOf(day), day instanceof com.brimeria.mints.EditMintDetail);
        int before = admin.score;
        type(day, R.id.suggestList, "A lovely moment of patience");
        day.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue("mint of the day posted", Host.idleUntil(day::isFinishing, 15000));
        assertTrue(admin.score > before);
    }

    // ---- job 18: mint menu ----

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
        assertTrue("mint muted", Host.idleUntil(() -> detail(mint) == null, 15000));
    }

    // ---- job 20: media ----

    @Test
    public void youTubeMintPlaysInItsPreview() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        JSONObject a = api("POST", "/auth/mint?service_type=mint", bob.token, "achievement_text", "My favourite talk",
                "achievement_category_id", "1", "achievement_youtube_code", "https://www.youtube.com/watch?v=dQw4w9WgXcQ");
        assertEquals(a.toString(), "Success", a.optString("Status"));
        MainActivity main = home("Ada");
        rowShowing(main, "My favourite talk").findViewById(R.id.imageviewYoutuneLogo).performClick();
        Activity preview = Host.launchNextStarted();
        assertTrue(String.valueOf(preview), preview instanceof VideoPreviewOnMintDetail);
        android.webkit.WebView web = preview.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL() == null
                ? shadowOf(web).getLastLoadData().data.contains("videoId=dQw4w9WgXcQ")
                : shadowOf(web).getLastLoadDataWithBaseURL().data.contains("videoId=dQw4w9WgXcQ"));
    }

    // ---- job 21: sharing ----

    @Test
    public void shareAMintWithAnAppUser() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session carolyn = Session.register("Carolyn");
        postMint(bob, "Built a birdhouse");
        MainActivity main = home("Ada");
        rowShowing(main, "Built a birdhouse").findViewById(R.id.share).performClick();
        Activity share = Host.launchNextStarted();
        share.findViewById(R.id.share_internal).performClick();
        Activity pick = Host.launchNextStarted();
        type(pick, R.id.editText_to, "Carolyn");
        RecyclerView users = pick.findViewById(R.id.share_internal_friends);
        assertTrue("users found", Host.idleUntil(() -> users.getChildCount() > 0, 15000));
        users.getChildAt(0).findViewById(R.id.check).performClick();
        pick.findViewById(R.id.done).performClick();
        assertTrue("mint shared", Host.idleUntil(pick::isFinishing, 15000));
        assertTrue(api("GET", "/auth/activity-you", carolyn.token).toString().contains("shared a mint with you"));
    }

    // ---- job 16: remint ----

    @Test
    public void remintAMintWithText() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "Finished my first marathon");
        MainActivity main = home("Ada");
        rowShowing(main, "Finished my first marathon").findViewById(R.id.remint).performClick();
        Activity remint = Host.launchNextStarted();
        assertEquals("Finished my first marathon", ((android.widget.TextView) remint.findViewById(R.id.feed_txt)).getText().toString().trim());
        type(remint, R.id.remint_text, "So proud of this run #running");
        remint.findViewById(R.id.remint_btn_layout).performClick();
        assertTrue("remint posted", Host.idleUntil(remint::isFinishing, 15000));
        JSONObject f = detail(mint);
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
        for (String text : new String[] {"   ", "ab", "hi *art *food"}) {
            type(remint, R.id.remint_text, text);
            remint.findViewById(R.id.remint_btn_layout).performClick();
            Host.pass(500);
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(text, d != null && d.isShowing());
            if (text.equals("ab")) {
                assertTrue(((TextView) d.findViewById(R.id.edit_list_title)).getText().toString().contains("minimum 3 character"));
            }
            d.dismiss();
        }
        assertEquals("0", detail(mint).optString("remint_count"));
        assertTrue(!remint.isFinishing());
        remint.findViewById(R.id.close).performClick();
        assertTrue(remint.isFinishing());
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
        type(edit, R.id.remint_text, "Great work, Bob");
        edit.findViewById(R.id.remint_btn_layout).performClick();
        assertTrue("remint saved", Host.idleUntil(edit::isFinishing, 15000));
        assertEquals("Great work, Bob", detail(remintId).optJSONObject("remint").optString("re_message"));
    }

    // ---- job 17: edit own mint ----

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
        assertEquals("Baked bread for the first time", ((EditText) edit.findViewById(R.id.suggestList)).getText().toString().trim());
        type(edit, R.id.suggestList, "Baked sourdough bread for the first time");
        edit.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue("mint saved", Host.idleUntil(edit::isFinishing, 15000));
        JSONObject f = detail(mint);
        assertEquals("Baked sourdough bread for the first time", f.optString("feed_text"));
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
        Host.pass(1000);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertTrue(((TextView) d.findViewById(R.id.edit_list_title)).getText().toString().contains("minimum 3 characters"));
        assertTrue(!edit.isFinishing());
        assertEquals("Walked ten thousand steps", detail(mint).optString("feed_text"));
    }
}
