/*
 * Robolectric tests that drive the app's showroom screens as a user would and check the outcome on
 * the backend through Session calls. Most tests start with mainOnTab, which resets the app's tap
 * lock, signs a new user in as `me`, optionally runs backend setup, launches the splash and then
 * the home screen, and selects a tab. The tests find views by id or by visible text with withText,
 * scrolledTo, rowContaining and near, advance simulated time with Host.pass, and poll with
 * Host.idleUntil until a view or a backend answer matches. room() reads a showroom as `me`, so
 * `me` must be set before it is called. Tests that swap a backend route with Host.route put the
 * previous handler back in a finally block, so later tests get the usual answers.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.showroom_tab.fragments.Showroom_SearchTag;
import com.brimeria.showrooms.MembersShowFrag;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.showrooms.SignatureShowroomDoubleMints;
import com.brimeria.stubserver.StubServer;
import com.brimeria.testing.DeviceMedia;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.google.android.material.tabs.TabLayout;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The Showrooms and Discover tabs, a showroom's page, the showroom editor, and managing members. */
@RunWith(RobolectricTestRunner.class)
public class ShowroomJobsTest {
    /**
     * The session of the user the current test signed in. mainOnTab sets it, and a few tests set
     * it directly; room() and several tests send backend calls through it.
     */
    private Session me;

    /** Signs in as a new user and opens the five tabs from the launcher, on the given tab. */
    private FragmentActivity mainOnTab(String name, int tab) {
        // Delegates with a no-op, so nothing changes on the backend between sign-in and the app's
        // launch.
        return mainOnTab(name, tab, () -> {});
    }

    /** The same, with what happens on the backend once signed in and before the app starts. */
    private FragmentActivity mainOnTab(String name, int tab, Runnable meanwhile) {
        // Runs before anything else, so a tap lock left set by an earlier test in the same JVM
        // cannot swallow this test's first showroom tap.
        freshProcess();
        // Sign-in comes before `meanwhile`, so the setup code can already call the backend through
        // `me`.
        me = Session.signedIn(name);
        // Runs before the launch, so what it creates on the backend is already there when the home
        // screen and its tabs make their first loads.
        meanwhile.run();
        // The activity returned here is dropped. The one that counts is the activity the splash
        // starts, which is taken next.
        Host.launchNextStarted();
        // The splash is started with the launcher's MAIN/LAUNCHER intent, as the home screen would
        // start it.
        Host.startSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The activity the splash starts next is the tabbed home screen. The cast to
        // FragmentActivity is what lets tabView and top read its fragment manager.
        FragmentActivity main = (FragmentActivity) Host.launchNextStarted();
        // One second of simulated time lets the home screen finish its first loads before a tab is
        // selected.
        Host.pass(1000);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Half a second for the selected tab's page to be created and laid out before the caller
        // looks it up with tabView.
        Host.pass(500);
        return main;
    }

    /** A new app process has ComanMethods' 3-second tap lock open; the JVM keeps it between tests while the looper that reopens it is reset. */
    private static void freshProcess() {
        // The lock is a static field, so setBoolean is passed a null instance. If the field is
        // renamed, the reflective lookup throws, and the test fails at once with an
        // IllegalStateException instead of stalling later on an ignored tap.
        try {
            java.lang.reflect.Field lock = ComanMethods.class.getDeclaredField("is_showclicked");
            lock.setAccessible(true);
            lock.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The tab's page fragment is looked up by the tag "f" plus its position, the tag ViewPager2's
     * FragmentStateAdapter gives pages with default item ids. If the page has not been created
     * yet, f is null and getView throws.
     */
    private static View tabView(FragmentActivity main, int tab) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f.getView();
    }

    /** The first view below root showing exactly this text (trimmed), or null. */
    private static TextView withText(View root, String text) {
        // Each level checks only its own visibility, so a match needs every view from root down to
        // it to be VISIBLE. Hidden copies of a text, such as collapsed sections, are never
        // returned.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The whole trimmed text must be equal, so "Mind" does not match "Mindfulness". Children
        // are searched depth-first in order, so the first match in layout order wins.
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** Scrolls the list, as a user would, until a row shows the text; that view, or null. */
    private static TextView scrolledTo(RecyclerView list, String text) {
        // With no adapter, n is 0, the loop is skipped, and only the rows already laid out are
        // searched.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        // Positions are scrolled to one at a time from 0, with 50 ms of simulated time each so the
        // rows lay out. The loop stops as soon as the text shows. For a list of 20 rows that never
        // shows it, the search costs 1000 ms of simulated time.
        for (int p = 0; p < n && withText(list, text) == null; p++) {
            list.scrollToPosition(p);
            Host.pass(50);
        }
        // One last check after the final scroll. If no row ever showed the text, the result is
        // null.
        return withText(list, text);
    }

    /**
     * Reads a showroom by tag as `me`. Tests read fields such as is_user_joined, showroom_keywords
     * or StatusMsg from the answer. The tag is put into the query unencoded, and every tag these
     * tests use is letters and digits only.
     */
    private JSONObject room(String tag) {
        return me.call("GET /auth/showrooms", "showroom_tag=" + tag);
    }

    /**
     * The fragment currently in framMain, the container where the showroom page, the editor and
     * the members screen open in these tests. It is null while that container is empty.
     */
    private static Fragment top(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.framMain);
    }

    @Test
    public void showroomsTabListsShowroomsAndJoinsOneFromTheList() {
        FragmentActivity main = mainOnTab("Bea", 2);
        View tab = tabView(main, 2);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        // Matched by Career's description, because its name also shows in the category strip above
        // the rows. The list gets up to 15 s of simulated time to fill.
        assertTrue("suggested showrooms listed", Host.idleUntil(() -> scrolledTo(list, "Goals at work and what you learnt") != null, 15000));
        // Host.texts collects every text on the screen, so this only checks that Fitness shows
        // somewhere.
        assertTrue(Host.texts(main).contains("Fitness"));
        // the row of Career (its description: the category strip above also shows the word): its JOIN button
        View row = list.getLayoutManager().findContainingItemView(scrolledTo(list, "Goals at work and what you learnt"));
        row.findViewById(R.id.join).performClick();
        // The join is checked on the server and not on the button. The server answers "YES" in
        // capitals.
        assertTrue("joined on the server", Host.idleUntil(() -> "YES".equals(room("Career").optString("is_user_joined")), 10000));
    }

    /** Scrolls the list until a row holds a text containing the part; that row, or null. */
    private static View rowContaining(RecyclerView list, String part) {
        // Unlike scrolledTo, every position is visited, only the row bound at that position is
        // read, and a part of a text is enough to match.
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < n; p++) {
            list.scrollToPosition(p);
            Host.pass(50);
            // The holder is null when the position has not been laid out. Its text list then stays
            // empty, so a non-empty part cannot match that position.
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            java.util.List<String> texts = new java.util.ArrayList<>();
            if (h != null) collectTexts(h.itemView, texts);
            // Texts are joined with "|", so a part can match only inside one text view's text, not
            // across two of them.
            if (String.join("|", texts).contains(part)) return h.itemView;
        }
        return null;
    }

    /**
     * Collects the raw texts of v and every view below it, depth-first. Unlike withText, hidden
     * views are included and the texts are not trimmed.
     */
    private static void collectTexts(View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
    }

    /** The nearest view with this id around the given one: in it, or in one of its parents. */
    private static View near(View from, int id) {
        while (from.findViewById(id) == null) from = (View) from.getParent();
        // Looked up again, because the loop only moved `from` to the ancestor that holds the id.
        return from.findViewById(id);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp") // a phone's screen: the list keeps its room below the filter bar
    public void showroomsTabFiltersByCategoryTypeAndKeywordAndListsRecentAndSignature() {
        FragmentActivity main = mainOnTab("Kim", 2);
        View tab = tabView(main, 2);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        TextView results = tab.findViewById(R.id.list_item_section_text);
        // The signature strip is matched by name. It is expected to hold Fitness and Mindfulness
        // and not Career.
        assertTrue("signature strip", Host.idleUntil(() -> withText(tab.findViewById(R.id.signature_linear), "Fitness") != null, 15000));
        assertTrue(withText(tab.findViewById(R.id.signature_linear), "Mindfulness") != null);
        // assertEquals against null checks that no visible view in the strip reads exactly
        // "Career".
        assertEquals(null, withText(tab.findViewById(R.id.signature_linear), "Career"));

        // the category strip atop the list: Mind
        assertTrue("category strip", Host.idleUntil(() -> withText(list, "Mind") != null, 15000));
        ((RecyclerView) list.findViewById(R.id.categoryList)).findContainingItemView(withText(list, "Mind")).performClick();
        // The header counts matching showrooms. Picking Mind leaves exactly one result.
        assertTrue(Host.idleUntil(() -> results.isShown() && results.getText().toString().equals("SEARCH RESULTS : 1"), 10000));
        assertTrue(Host.idleUntil(() -> scrolledTo(list, "Mindfulness") != null, 5000));
        // The category label repeats the picked category in capitals, here "MIND".
        assertEquals("MIND", ((TextView) tab.findViewById(R.id.textCatelable1)).getText().toString());

        // the filter bar's dialog: not Mind any more, only the showrooms I joined
        assertEquals("Success", me.call("POST /auth/showrooms-join", "showroom_tag=Family").optString("Status"));
        // The filter bar shows only while a search or filter is active. The Mind pick above made
        // it show.
        assertTrue("the filter bar", tab.findViewById(R.id.textFilter).isShown());
        tab.findViewById(R.id.textFilter).performClick();
        // The filter bar's tap opens a dialog, and its views are searched through the window's
        // decor view.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.relCategory).performClick();
        assertTrue("categories listed", Host.idleUntil(() -> withText(dialog, "Mind") != null, 3000));
        // The box toggles. Mind was ticked by the strip tap, so this tap unticks it. That is why
        // the category label reads the plain "CATEGORY" afterwards.
        near(withText(dialog, "Mind"), R.id.custom_check).performClick();
        dialog.findViewById(R.id.relType).performClick();
        assertTrue("types listed", Host.idleUntil(() -> withText(dialog, "Joined") != null, 3000));
        near(withText(dialog, "Joined"), R.id.custom_check).performClick();
        dialog.findViewById(R.id.finshFilterButton).performClick();
        // With no category and the Joined type, the only result is Family, the showroom joined
        // above.
        assertTrue(Host.idleUntil(() -> results.isShown() && results.getText().toString().equals("SEARCH RESULTS : 1") && withText(list, "Family") != null, 10000));
        assertEquals("JOINED", ((TextView) tab.findViewById(R.id.textTypeelable1)).getText().toString());
        assertEquals("CATEGORY", ((TextView) tab.findViewById(R.id.textCatelable1)).getText().toString());
        // The bar counts active filters: one type and no category gives "FILTERS(1)".
        assertEquals("FILTERS(1)", ((TextView) tab.findViewById(R.id.textFilter)).getText().toString());

        // keyword search: the suggestion picked fills the search and lists its showroom
        tab.findViewById(R.id.textClearAll).performClick();
        // Clearing everything brings back the suggested list, found here by Fitness's description.
        assertTrue("back to the suggestions", Host.idleUntil(() -> scrolledTo(list, "Workouts, runs and small wins") != null, 10000));
        // Extra time lets the suggested rows finish loading before the search opens over them.
        Host.pass(1500);
        tab.findViewById(R.id.editSearchTag).performClick();
        // The search opens as Showroom_SearchTag in framContainer, not in framMain, so top() would
        // not find it.
        assertTrue(Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.framContainer) instanceof Showroom_SearchTag, 5000));
        View search = main.getSupportFragmentManager().findFragmentById(R.id.framContainer).getView();
        ((EditText) search.findViewById(R.id.editSearchTag)).setText("medit");
        // The suggestions are expected to include the full word "meditation" for the typed part
        // "medit".
        assertTrue("suggestion", Host.idleUntil(() -> withText(search, "meditation") != null, 10000));
        withText(search, "meditation").performClick();
        // Picking the suggestion closes the search and copies the word into the tab's own search
        // box. The results then list only Mindfulness.
        assertTrue(Host.idleUntil(() -> "meditation".equals(((EditText) tab.findViewById(R.id.editSearchTag)).getText().toString())
                && results.isShown() && results.getText().toString().equals("SEARCH RESULTS : 1") && withText(list, "Mindfulness") != null, 10000));

        // a showroom of mine that I tagged in a mint comes back under recent showrooms once the search is cleared
        String tag = "Pottery" + System.nanoTime() % 1000000;
        // showroom_id=0 asks the backend to create a new showroom. In these tests,
        // showroom_visible_status 0 gives a public showroom and 1 a private one that needs a join
        // request.
        assertEquals("Success", me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Pottery+corner"
                + "&showroom_description=" + Session.enc("Clay, wheels and kilns") + "&showroom_categories=5&showroom_visible_status=0").optString("Status"));
        // The mint's text ends with "*" and the tag, the form these tests use to tag a showroom in
        // a mint.
        assertEquals("Success", me.call("POST /auth/mint", "achievement_text=" + Session.enc("My first bowl *" + tag) + "&achievement_category_id=5").optString("Status"));
        tab.findViewById(R.id.imageClear).performClick();
        // The recent section is matched by the new showroom's name.
        assertTrue("recent", Host.idleUntil(() -> scrolledTo(list, "Pottery corner") != null, 10000));
        // Without the wait, the count below could run before the suggested rows arrive and find
        // none.
        Host.pass(1500); // the suggested rows follow a second later
        // Every position is visited, because a row scrolled away is not in the view tree, and a
        // simple search would stop at the first match.
        int fitness = 0;
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            Host.pass(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(p);
            if (h != null && withText(h.itemView, "Workouts, runs and small wins") != null) fitness++;
        }
        // Exactly one row with Fitness's description shows that the suggested rows are not added
        // twice next to the recent ones.
        assertEquals("each suggested showroom listed once", 1, fitness);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aFilterPickCancelledIsGoneWhenTheFilterReopens() {
        FragmentActivity main = mainOnTab("Uma", 2);
        View tab = tabView(main, 2);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        assertTrue("category strip", Host.idleUntil(() -> withText(list, "Mind") != null, 15000));
        ((RecyclerView) list.findViewById(R.id.categoryList)).findContainingItemView(withText(list, "Mind")).performClick();
        assertTrue("the filter bar", Host.idleUntil(() -> tab.findViewById(R.id.textFilter).isShown(), 10000));
        tab.findViewById(R.id.textFilter).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.relType).performClick();
        assertTrue("types listed", Host.idleUntil(() -> withText(dialog, "Joined") != null, 3000));
        near(withText(dialog, "Joined"), R.id.custom_check).performClick();
        // Cancel closes the dialog without applying the Joined pick.
        dialog.findViewById(R.id.textCancel).performClick();

        // The same dialog view is used again, so this test relies on the filter bar showing the
        // same dialog instance each time it opens.
        tab.findViewById(R.id.textFilter).performClick();
        dialog.findViewById(R.id.relType).performClick();
        assertTrue("the types open on the first tap", Host.idleUntil(() -> withText(dialog, "Joined") != null, 3000));
        Host.pass(500); // the rows redraw
        // The row's CheckBox is found next to the label. After a cancel it must be unchecked.
        assertTrue("the cancelled pick is gone", !((android.widget.CheckBox) near(withText(dialog, "Joined"), R.id.custom_check)).isChecked());
        dialog.findViewById(R.id.finshFilterButton).performClick();
        // Applying with nothing picked leaves the plain "TYPE" label, so the cancelled Joined pick
        // was never applied.
        assertTrue(Host.idleUntil(() -> "TYPE".equals(((TextView) tab.findViewById(R.id.textTypeelable1)).getText().toString()), 5000));
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aKeywordWithoutMatchesSuggestsNothingAndFindsNoShowrooms() {
        FragmentActivity main = mainOnTab("Yan", 2);
        View tab = tabView(main, 2);
        tab.findViewById(R.id.editSearchTag).performClick();
        assertTrue(Host.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.framContainer) instanceof Showroom_SearchTag, 5000));
        View search = main.getSupportFragmentManager().findFragmentById(R.id.framContainer).getView();
        EditText words = search.findViewById(R.id.editSearchTag);
        words.setText("zzqx");
        // The suggestion panel shows its no_text view when the keyword matches nothing.
        assertTrue("no suggestions", Host.idleUntil(() -> search.findViewById(R.id.no_text).isShown(), 10000));
        // IME_ACTION_SEARCH acts as the keyboard's search key, which runs the search without a
        // suggestion being picked.
        words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TextView results = tab.findViewById(R.id.list_item_section_text);
        // The header reads zero results, and the empty-state card shows in place of rows.
        assertTrue(Host.idleUntil(() -> results.isShown() && results.getText().toString().equals("SEARCH RESULTS : 0"), 10000));
        assertTrue(tab.findViewById(R.id.card_viewNoShowrooms).isShown());
        // The unmatched keyword still comes back into the tab's search box.
        assertEquals("zzqx", ((EditText) tab.findViewById(R.id.editSearchTag)).getText().toString());
    }

    @Test
    public void discoverTabShowsTrendingShowroomsAndOpensTheSearch() {
        FragmentActivity main = mainOnTab("Cid", 1);
        View tab = tabView(main, 1);
        // Trending showrooms are matched by name inside trending_linear, with up to 15 s for the
        // Discover tab to load.
        assertTrue("trending showrooms", Host.idleUntil(() -> withText(tab.findViewById(R.id.trending_linear), "Mindfulness") != null, 15000));
        tab.findViewById(R.id.search_text).performClick();
        Host.pass(500);
        // The search screen is checked by class simple name, so it needs no import. A renamed
        // class fails here.
        assertEquals("NewSearchFeature", top(main).getClass().getSimpleName());
    }

    @Test
    public void showroomPageOpensFromDiscoverAndJoinsAndLeaves() {
        FragmentActivity main = mainOnTab("Dee", 1);
        com.brimeria.utils.SharedPreferencesData.setShowRoomFirstVisit(main, "yes"); // as the login's second call (a service, not run here) stores
        View tab = tabView(main, 1);
        assertTrue(Host.idleUntil(() -> withText(tab.findViewById(R.id.trending_linear), "Family") != null, 15000));
        // A tile's name text sits directly in the tile, so its parent is the tile that holds the
        // tap target trend_image.
        View tile = (View) withText(tab.findViewById(R.id.trending_linear), "Family").getParent();
        tile.findViewById(R.id.trend_image).performClick();
        // The page counts as open once the fragment in framMain has a view showing JOIN, which a
        // non-member sees.
        assertTrue(Host.idleUntil(() -> top(main) != null && top(main).getView() != null
                && withText(top(main).getView(), "JOIN") != null, 15000));
        View page = top(main).getView();
        // Family's description shows on the page.
        assertTrue(Host.texts(main).contains("Moments with the people you love"));
        Host.pass(1000);
        // Only dialogs still showing and holding a textsdesc view count, so the tip must be up
        // exactly once, not twice and not zero times.
        assertEquals("the first-visit tip opens once", 1, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.textsdesc) != null).count());
        // For a non-member, txt_join_unjoin_showroom joins.
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue("joined", Host.idleUntil(() -> "YES".equals(room("Family").optString("is_user_joined")), 10000));
        // The button's label turns to JOINED once the join lands.
        assertTrue(Host.idleUntil(() -> withText(page, "JOINED") != null, 5000));
        // Tapped again, the same button leaves the showroom.
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue("left", Host.idleUntil(() -> "NO".equals(room("Family").optString("is_user_joined")), 10000));
    }

    /** A new showroom of mine on the backend, opened from its page; the page once it shows the label. */
    private View myShowroomPage(FragmentActivity main, String tag, String visible, String label) {
        // Creates the showroom on the backend as `me`, with keywords "seeds,soil" that the edit
        // test checks later. `visible` is "0" for public or "1" for private.
        assertEquals("Success", me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Garden+club"
                + "&showroom_description=" + Session.enc("Seeds, soil and the first green shoots") + "&showroom_categories=1"
                + "&showroom_tag_keywords=seeds,soil&showroom_visible_status=" + visible).optString("Status"));
        // Opens the page as the app's own showroom links do, through
        // ComanMethods.gotoParticularShowroom.
        ComanMethods.gotoParticularShowroom(main, tag);
        // The wait ends when a ShowRoomDoubleMints page in framMain shows `label`, for example
        // "EDIT" for the owner. The label also serves as the failure message.
        assertTrue(label, Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), label) != null, 15000));
        return top(main).getView();
    }

    /** On the app-user picker (invite or share), picks the user found by name and sends. */
    private static void pickAndSend(String name) {
        // The picker must already be started by the caller's tap, because it is taken from the
        // next started activity.
        android.app.Activity pick = Host.launchNextStarted();
        ((EditText) pick.findViewById(R.id.editText_to)).setText(name);
        RecyclerView users = pick.findViewById(R.id.share_internal_friends);
        // The first row is used, so the name given must find the intended user first.
        assertTrue(name + " found", Host.idleUntil(() -> users.getChildCount() > 0, 15000));
        // The row's check box selects the user.
        users.getChildAt(0).findViewById(R.id.check).performClick();
        pick.findViewById(R.id.done).performClick();
        // The picker finishing is the sign the send went out.
        assertTrue("sent", Host.idleUntil(pick::isFinishing, 15000));
    }

    @Test
    public void ownerInvitesAndSharesTheirShowroomWithAnAppUser() {
        FragmentActivity main = mainOnTab("Lea", 2);
        // Moe is registered before the picker opens, so the name search can find him.
        Session moe = Session.register("Moe");
        String tag = "Garden" + System.nanoTime() % 1000000;
        View page = myShowroomPage(main, tag, "0", "EDIT");
        page.findViewById(R.id.invite_icon_image).performClick();
        android.app.Activity none = Host.launchNextStarted(); // sending to no one is refused
        none.findViewById(R.id.done).performClick();
        // The refusal is a toast with this text, and the picker stays open.
        assertEquals("Please select user!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(!none.isFinishing());
        // The refused picker is closed by hand, so the next launchNextStarted returns the new
        // picker.
        none.finish();
        assertTrue(Host.idleUntil(() -> page.findViewById(R.id.invite_icon_image).isEnabled(), 5000)); // the icon rests 3 seconds after a tap
        page.findViewById(R.id.invite_icon_image).performClick();
        pickAndSend("Moe");
        // Session users show as their first name plus " Tester". The invite reaches Moe's message
        // tab with the showroom's name.
        assertTrue(moe.call("GET /auth/message-tab", "").toString().contains("Lea Tester invited you to join Garden club"));

        // The share icon opens a chooser, and share_internal picks sharing inside the app, which
        // opens the same user picker.
        page.findViewById(R.id.share_icon_image).performClick();
        Host.launchNextStarted().findViewById(R.id.share_internal).performClick();
        pickAndSend("Moe");
        // A share lands in Moe's activity-you feed, not in his message tab.
        assertTrue(moe.call("GET /auth/activity-you", "").toString().contains("Lea Tester shared Garden club with you"));
    }

    @Test
    public void showroomRulesAndTheSignatureShowroomPage() {
        FragmentActivity main = mainOnTab("Nia", 2);
        ComanMethods.gotoParticularShowroom(main, "Family");
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && top(main).getView().findViewById(R.id.rule_linear).isShown(), 15000));
        top(main).getView().findViewById(R.id.rule_linear).performClick();
        // The rules open in a dialog, and its texts are searched through the window's decor view.
        View rules = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(withText(rules, "Be kind") != null);
        assertTrue(withText(rules, "Post only pictures you took or may share.") != null);
        // back closes the rules dialog.
        rules.findViewById(R.id.back).performClick();
        // Popping the back stack leaves the showroom page, so the Showrooms tab is usable again.
        main.getSupportFragmentManager().popBackStack();
        Host.pass(3000); // as a person reads the rules: the app takes no second showroom tap within 3 seconds

        // the signature strip on the Showrooms tab opens a signature showroom; its own strip switches to another
        View tab = tabView(main, 2);
        assertTrue(Host.idleUntil(() -> withText(tab.findViewById(R.id.signature_linear), "Fitness") != null, 15000));
        // near finds the tile's image beside the Fitness name. That image is the tile's tap
        // target.
        near(withText(tab.findViewById(R.id.signature_linear), "Fitness"), R.id.trend_image).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof SignatureShowroomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "Workouts, runs and small wins") != null, 15000));
        View signature = top(main).getView();
        ViewGroup strip = signature.findViewById(R.id.parent_container); // the other signature showrooms: Mindfulness
        // With Fitness open, exactly one other signature showroom fills the page's strip.
        assertTrue(Host.idleUntil(() -> strip.getChildCount() == 1, 10000));
        // the page takes no strip tap while its mints are loading
        assertTrue(Host.idleUntil(() -> !(boolean) org.robolectric.util.ReflectionHelpers.getField(top(main), "is_mintcalling"), 10000));
        // The strip item's grid_show_images is the tap target that switches the page.
        strip.getChildAt(0).findViewById(R.id.grid_show_images).performClick();
        // Mindfulness's description shows once the switch lands.
        assertTrue(Host.idleUntil(() -> top(main).getView() != null && withText(top(main).getView(), "Calm, focus and gratitude") != null, 10000));
    }

    @Test
    public void ownerEditsTheirShowroomPrefilledAndDeletesIt() {
        FragmentActivity main = mainOnTab("Eve", 2);
        String tag = "Garden" + System.nanoTime() % 1000000;
        View page = myShowroomPage(main, tag, "0", "EDIT");
        // For the owner, txt_join_unjoin_showroom reads EDIT and opens the editor.
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom, 5000));
        View editor = top(main).getView();
        // The editor is prefilled with the name and description stored on the backend.
        assertEquals("Garden club", ((EditText) editor.findViewById(R.id.edit_showroom_name)).getText().toString());
        EditText desc = editor.findViewById(R.id.edit_showroom_description);
        assertEquals("Seeds, soil and the first green shoots", desc.getText().toString());
        // Only the description changes. The keywords are left as the editor loaded them.
        desc.setText("Seeds, soil, compost and the first green shoots");
        editor.findViewById(R.id.save_showroom_title).performClick();
        // Polled until the saved description holds the new word "compost".
        assertTrue("saved", Host.idleUntil(() -> room(tag).optString("showroom_description").contains("compost"), 10000));
        // The keywords survive an edit that did not touch them, still in the order they were
        // created in.
        assertEquals("seeds,soil", room(tag).optString("showroom_keywords"));

        assertTrue("back on the page", Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "EDIT") != null, 10000));
        top(main).getView().findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom, 5000));
        // show_room_delete asks for a confirmation, and yes in that dialog deletes.
        top(main).getView().findViewById(R.id.show_room_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // A deleted showroom reads back with the StatusMsg "Showroom not found".
        assertTrue("deleted", Host.idleUntil(() -> "Showroom not found".equals(room(tag).optString("StatusMsg")), 10000));
    }

    /** Back on the home screen after another screen closed: it pauses and resumes, and so does the editor on it. */
    private static void backTo(FragmentActivity main) {
        // onPause goes through the instrumentation, as the platform pauses an activity.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Activity.performResume is a hidden platform method, called by reflection with false and
        // the reason "back". It runs the activity's and its fragments' resume steps, which is
        // where the editor picks up the result of the screen that just closed.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, main, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
        // A short pass lets work posted during the resume run.
        Host.pass(300);
    }

    @Test
    public void createsAShowroomWithACroppedCoverKeywordsACollaboratorAndPrivacy() throws Exception {
        Host.startBackend();
        Session cole = Session.register("Cole");
        FragmentActivity main = mainOnTab("Wren", 2);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Storage and media-image permissions are granted up front, so the gallery reads pictures
        // without asking.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_MEDIA_IMAGES);
        // The external storage state is set to mounted so the app treats it as available.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        // The picture lives in the app's external Pictures directory, and the parent directories
        // are made first.
        java.io.File photo = new java.io.File(app.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "birds.jpg");
        photo.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 1000x600 bitmap filled green and written as a JPEG at quality 90 gives the gallery
            // and the crop screen a real image to decode.
            android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(1000, 600, android.graphics.Bitmap.Config.ARGB_8888);
            b.eraseColor(android.graphics.Color.GREEN);
            b.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Files added to DeviceMedia.FILES are what the media provider below lists.
        DeviceMedia.FILES.add(photo);
        // "media" is MediaStore's authority, so the gallery's MediaStore queries reach
        // DeviceMedia.
        org.robolectric.Robolectric.buildContentProvider(DeviceMedia.class).create("media");

        main.findViewById(R.id.buttonAddShowroom).performClick();
        assertTrue("editor", Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        View editor = top(main).getView();

        // the cover: the album, the picture, yes to cropping, the crop's done; it goes up to the object store
        editor.findViewById(R.id.btn_add).performClick();
        FragmentActivity gallery = (FragmentActivity) Host.launchNextStarted();
        // "Camera (1)" is the album holding the one picture registered above.
        assertTrue(Host.idleUntil(() -> withText(gallery.getWindow().getDecorView(), "Camera (1)") != null, 3000));
        // The album's text view is itself the ListView's row, so its parent is the ListView.
        android.widget.ListView albums = (android.widget.ListView) withText(gallery.getWindow().getDecorView(), "Camera (1)").getParent();
        // Position 0 is the Camera album, the only album.
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        android.app.Activity pictures = Host.launchNextStarted();
        RecyclerView grid = pictures.findViewById(R.id.recycler_view);
        // The album's grid shows exactly one picture.
        assertTrue(Host.idleUntil(() -> grid.getChildCount() == 1, 3000));
        Host.tap(grid, grid.getChildAt(0));
        // Picking a picture finishes the picture screen at once.
        assertTrue("picked", pictures.isFinishing());
        // The album screen is closed by hand. Then the editor is resumed, which is where it reads
        // the pick.
        gallery.finish();
        backTo(main);
        // The editor asks whether to crop, and yes_txt accepts.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();
        android.app.Activity crop = Host.launchNextStarted();
        // done_lay ends the crop and finishes the crop screen.
        crop.findViewById(R.id.done_lay).performClick();
        assertTrue("cropped", crop.isFinishing());
        // A one-element array lets the lambda below record a value.
        String[] first = {""};
        // The static s3_hashkey is recorded once it turns non-empty, within up to 5 s. The wait's
        // result is not asserted, so the recorded value may still be empty.
        Host.idleUntil(() -> !(first[0] = com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom.s3_hashkey).isEmpty(), 5000);
        backTo(main);
        // The test passes only when the key is non-empty and differs from the one recorded after
        // the first resume. That way the key checked is the one set after the crop result came
        // back.
        assertTrue("cropped cover uploaded", Host.idleUntil(() -> !com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom.s3_hashkey.isEmpty()
                && !com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom.s3_hashkey.equals(first[0]), 15000));
        // Kept to compare with the saved cover and with the key in the backend's object store.
        String cover = com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom.s3_hashkey;

        ((EditText) editor.findViewById(R.id.edit_showroom_name)).setText("Night owls");
        ((EditText) editor.findViewById(R.id.edit_showroom_description)).setText("Early mornings, binoculars and patient notes");
        // The tag field's content, read after the name is typed, is what the showroom is looked up
        // by once it is saved.
        String tag = ((EditText) editor.findViewById(R.id.edit_showroom_tag)).getText().toString();
        editor.findViewById(R.id.add_category).performClick();
        View categories = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.idleUntil(() -> withText(categories, "Hobbies") != null, 10000));
        // Tapping the Hobbies text in the category dialog picks that category.
        withText(categories, "Hobbies").performClick();

        editor.findViewById(R.id.add_keywords).performClick();
        android.app.Activity keywords = Host.launchNextStarted();
        EditText words = keywords.findViewById(R.id.custom_List);
        for (String w : new String[] {"birds", "dawn"}) {
            // Each word is appended and then closed with the keyboard's done action, which makes
            // it one token. The 300 ms pass lets the token form before the next word.
            words.append(w);
            words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            Host.pass(300);
        }
        // The keyword screen has its own save_showroom_title, which finishes it.
        keywords.findViewById(R.id.save_showroom_title).performClick();
        assertTrue(keywords.isFinishing());

        editor.findViewById(R.id.collab_lay).performClick();
        android.app.Activity collaborators = Host.launchNextStarted();
        Host.pass(1500); // the opening (empty) search answers first, as when a user starts typing
        ((EditText) collaborators.findViewById(R.id.editText_collaborator)).setText("Cole");
        android.widget.ListView found = collaborators.findViewById(R.id.listView_collaborator);
        // Cole is the only user the typed search should find.
        assertTrue("Cole found", Host.idleUntil(() -> found.getCount() == 1, 10000));
        View cole1 = found.getAdapter().getView(0, null, found); // the list's row, as it draws it
        assertEquals("Cole Tester", ((TextView) cole1.findViewById(R.id.name)).getText().toString());
        // Ticking the row's box selects Cole as a collaborator, and text_done_follow closes the
        // screen.
        cole1.findViewById(R.id.checkbox).performClick();
        collaborators.findViewById(R.id.text_done_follow).performClick();
        assertTrue(collaborators.isFinishing());

        // One tap makes the showroom private, and the quote text explains what that means.
        editor.findViewById(R.id.privacy_toggle).performClick();
        assertEquals("This Showroom is hidden and Mints are only posted and viewed by approved members.",
                ((TextView) editor.findViewById(R.id.privacy_quote_text)).getText().toString());
        editor.findViewById(R.id.save_showroom_title).performClick();
        // Polled until the backend has a showroom with this tag named "Night owls".
        assertTrue("created", Host.idleUntil(() -> "Night owls".equals(room(tag).optString("showroom_name")), 10000));
        JSONObject made = room(tag);
        assertEquals("Night owls,birds,dawn", made.optString("showroom_keywords")); // the name is the first keyword, as typed
        // A private showroom reads back with privacy_settings "on".
        assertEquals("on", made.optString("privacy_settings"));
        // The saved cover URL ends with the uploaded key. The URL is the failure message.
        assertTrue(made.optString("medium_cover"), made.optString("medium_cover").endsWith(cover));
        // The backend's object store holds an object whose key ends with the same key, so the
        // upload itself reached the store.
        assertTrue(Host.backend().store.objects.keySet().stream().anyMatch(k -> k.endsWith(cover)));
        // Choosing a collaborator sends them an invitation to collaborate, addressed by the
        // owner's name.
        assertTrue(cole.call("GET /auth/message-tab", "").toString().contains("Wren Tester invited you to collaborate on Night owls"));
    }

    @Test
    public void keywordsTypedWithSpacesBecomeOneTokenEach() {
        FragmentActivity main = mainOnTab("Ola", 2);
        main.findViewById(R.id.buttonAddShowroom).performClick();
        assertTrue("editor", Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        top(main).getView().findViewById(R.id.add_keywords).performClick();
        android.app.Activity keywords = Host.launchNextStarted();
        // Read as ContactsCompletionView, so the tokens it holds can be listed with getObjects.
        com.brimeria.add_mint_showroom.create_showroom.add_showroom_utils.ContactsCompletionView words = keywords.findViewById(R.id.custom_List);
        for (String w : new String[] {"bird watching", "dawn"}) {
            // The first word holds a space. The done action below closes it as one token.
            words.append(w);
            words.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
            Host.pass(300);
        }
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.brimeria.add_mint_showroom.create_showroom.beans.Person p : words.getObjects()) names.add(p.getName());
        // "bird watching" becomes the single token "birdwatching", with the space removed, and
        // "dawn" stays as typed.
        assertEquals("[birdwatching, dawn]", names.toString());
    }

    @Test
    public void showroomLinkPageOpensAndShowsTheNotificationCount() {
        // The page is started on its own with the NavigationPath extra naming the Family showroom,
        // as a showroom link would open it.
        android.app.Activity page = Host.launch(com.brimeria.add_mint_showroom.create_showroom.Showroom_Detail_Page.class,
                new Intent().putExtra("NavigationPath", "Family"));
        // The badge listens for this local broadcast action and reads the count from the extra; 3
        // is sent.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(page)
                .sendBroadcast(new Intent("com.mintshow.noti").putExtra("com.mintshow.SMG", 3));
        TextView badge = page.findViewById(R.id.textviewTotalNotificationCount);
        // The badge must show and read "3".
        assertTrue("badge", Host.idleUntil(() -> badge.isShown() && "3".equals(badge.getText().toString()), 3000));
    }

    @Test
    public void newShowroomNeedsACoverPhotoBeforeItIsSent() {
        FragmentActivity main = mainOnTab("Hal", 2);
        main.findViewById(R.id.buttonAddShowroom).performClick();
        assertTrue("editor", Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        View editor = top(main).getView();
        ((EditText) editor.findViewById(R.id.edit_showroom_name)).setText("Bird watchers");
        ((EditText) editor.findViewById(R.id.edit_showroom_description)).setText("Early mornings, binoculars and patient notes");
        // Saving without a cover stops in a dialog instead of sending the showroom.
        editor.findViewById(R.id.save_showroom_title).performClick();
        Host.pass(500);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No Cover Photo Found") != null);
        // The tag queried is the typed name without its space. The backend has no such showroom,
        // so nothing was created.
        assertEquals("Showroom not found", room("Birdwatchers").optString("StatusMsg"));
    }

    @Test
    public void privateShowroomPageAsksToJoinOnceAndTellsTheOwner() {
        Host.startBackend();
        Session owner = Session.register("Ida");
        String tag = "Hidden" + System.nanoTime() % 1000000;
        // Visible status 1 makes this showroom private, so a non-member sees a join request and
        // not JOIN.
        owner.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Hidden+room&showroom_description="
                + Session.enc("A private room for night owls and their notes") + "&showroom_categories=2&showroom_visible_status=1");
        FragmentActivity main = mainOnTab("Jon", 2);
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "Request to Join") != null, 15000));
        Host.pass(2000); // the page's loads have landed, as when a person reads it
        // req_join sends the request, and the button's label turns to "Request Pending".
        top(main).getView().findViewById(R.id.req_join).performClick();
        assertTrue("pending", Host.idleUntil(() -> withText(top(main).getView(), "Request Pending") != null, 10000));
        // The backend records the request as pending, and the user is not yet joined.
        assertEquals("pending", room(tag).optString("showroom_request_status"));
        assertEquals("NO", room(tag).optString("is_user_joined"));
        // The owner's message tab, filtered to this showroom and the request_showroom action,
        // names the requesting user.
        assertTrue(owner.call("GET /auth/message-tab", "showroom_id=" + room(tag).optString("showroom_id") + "&activity_action=request_showroom")
                .toString().contains("Jon"));
    }

    @Test
    public void ownerAcceptsAJoinRequestAndBlocksAndUnblocksTheMember() {
        FragmentActivity main = mainOnTab("Flo", 2);
        String tag = "Quiet" + System.nanoTime() % 1000000;
        Session guest = Session.register("Gus");
        me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Quiet+room&showroom_description="
                + Session.enc("A private room for quiet readers") + "&showroom_categories=2&showroom_visible_status=1");
        // A join on a private showroom only sends a request, which is why the owner's requests tab
        // has one to accept.
        assertEquals("Request sent successfully", guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag).optString("StatusMsg"));
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && top(main).getView().findViewById(R.id.linearMemberCount).isShown(), 15000));
        // The member count opens MembersShowFrag in framMain.
        top(main).getView().findViewById(R.id.linearMemberCount).performClick();
        assertTrue("members screen", Host.idleUntil(() -> top(main) instanceof MembersShowFrag && top(main).getView() != null, 5000));
        Fragment members = top(main);
        ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        // accept_txt does not exist until the requests list has loaded, hence the null check
        // before isShown.
        assertTrue("request listed", Host.idleUntil(() -> members.getView().findViewById(R.id.accept_txt) != null
                && members.getView().findViewById(R.id.accept_txt).isShown(), 10000));
        assertTrue(String.join("|", Host.texts(main)).contains("Gus"));
        members.getView().findViewById(R.id.accept_txt).performClick();
        // The acceptance is checked from the guest's side, where is_user_joined turns "YES".
        assertTrue("accepted", Host.idleUntil(() -> "YES".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_user_joined")), 10000));

        // the members tab: block Gus; the blocked tab: unblock him
        memberAction(members, 1, "Gus Tester", R.id.blockLinear);
        // is_block reads "yes" in lower case once the block lands, and "no" once it is undone.
        assertTrue("blocked", Host.idleUntil(() -> "yes".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_block")), 10000));
        memberAction(members, 2, "Gus Tester", R.id.unBlockLinear);
        assertTrue("unblocked", Host.idleUntil(() -> "no".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_block")), 10000));
    }

    @Test
    public void ownerRemovesAMemberAndRestoresThem() {
        FragmentActivity main = mainOnTab("Rae", 2);
        String tag = "Open" + System.nanoTime() % 1000000;
        Session guest = Session.register("Sid");
        me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Open+room&showroom_description="
                + Session.enc("A public room for morning walkers") + "&showroom_categories=1&showroom_visible_status=0");
        // On a public showroom, the join takes effect at once with this message.
        assertEquals("You Successfully follow this showroom!", guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag).optString("StatusMsg"));
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && top(main).getView().findViewById(R.id.linearMemberCount).isShown(), 15000));
        top(main).getView().findViewById(R.id.linearMemberCount).performClick();
        assertTrue("members screen", Host.idleUntil(() -> top(main) instanceof MembersShowFrag && top(main).getView() != null, 5000));
        Fragment members = top(main);

        // a public showroom's tabs: Members, Blocked, Removed
        memberAction(members, 0, "Sid Tester", R.id.removeLinear);
        assertTrue("removed", Host.idleUntil(() -> "NO".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_user_joined")), 10000));
        // A removed member who tries to join again gets the blocked message.
        assertEquals("You are blocked from this showroom", guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag).optString("StatusMsg"));
        // Tab 2 lists removed members, and restoreLinear puts Sid back.
        memberAction(members, 2, "Sid Tester", R.id.restoreLinear);
        // Restored once the owner's member list queried with action=2 no longer names Sid.
        assertTrue("restored", Host.idleUntil(() -> !me.call("GET /auth/showrooms-member_list", "showroom_tag=" + tag + "&action=2").toString().contains("Sid"), 10000));
        // After the restore, the guest can join again as before.
        assertEquals("You Successfully follow this showroom!", guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag).optString("StatusMsg"));
    }

    @Test
    public void ownerOpensTheShowroomReportFromTheActivityTab() {
        Host.startBackend();
        Session poster = Session.register("Ugo"), critic = Session.register("Val");
        String tag = "Walk" + System.nanoTime() % 1000000;
        // Tab 3 opens with the report already on the backend, because the setup runs before the
        // app starts.
        FragmentActivity main = mainOnTab("Tess", 3, () -> {
            me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Walkers&showroom_description="
                    + Session.enc("Paths, parks and early walks") + "&showroom_categories=1&showroom_visible_status=0");
            assertEquals("Success", poster.call("POST /auth/mint", "achievement_text=" + Session.enc("Ten miles today *" + tag) + "&achievement_category_id=1").optString("Status"));
            // The mint's id is read from the showroom's feed, as its first entry.
            String mint = poster.call("GET /auth/showrooms-mints", "showroom_tag=" + tag).optJSONArray("feeds").optJSONObject(0).optString("feed_id");
            // The critic flags the mint, and that report is what the owner's activity feed shows.
            assertEquals("Success", critic.call("POST /auth/showrooms-feed_inappropriate", "mint_id=" + mint).optString("Status"));
        });
        // The activity feed's list is looked up on the home screen itself.
        RecyclerView feed = main.findViewById(R.id.card_recycler_you_view);
        // A one-element array lets the lambda hand back the row it found.
        View[] row = new View[1];
        // A part of the row's text is enough, so rowContaining is used and not withText.
        assertTrue("report listed", Host.idleUntil(() -> (row[0] = rowContaining(feed, "a mint in Walkers was reported")) != null, 15000));
        // The row's mint_image opens the report popup.
        row[0].findViewById(R.id.mint_image).performClick();
        View report = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue("report popup", Host.idleUntil(() -> withText(report, "Walkers") != null, 10000));
        ((View) withText(report, "Walkers").getParent()).performClick();
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The detail dialog shows one mint and one member for this showroom.
        assertEquals("1", ((TextView) detail.findViewById(R.id.totMintCount)).getText().toString());
        assertEquals("1", ((TextView) detail.findViewById(R.id.totMembCount)).getText().toString());
    }

    /** A join that the server fails leaves the showroom page usable: its progress goes away. */
    @Test
    public void joinFailedOnTheServerHidesTheProgress() {
        FragmentActivity main = mainOnTab("Joy", 2);
        com.brimeria.utils.SharedPreferencesData.setShowRoomFirstVisit(main, "yes");
        // The page is opened for Family, which this new user has not joined, so its button reads
        // JOIN.
        ComanMethods.gotoParticularShowroom(main, "Family");
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "JOIN") != null, 15000));
        Host.pass(2000); // the page's loads have landed
        View page = top(main).getView();
        // Host.route returns the handler it replaces. The finally block puts that handler back, so
        // later tests get the usual answer.
        StubServer.H join = Host.route("POST /auth/showrooms-join", r -> StubServer.Resp.json(500, StubServer.fail("Server error")));
        try {
            page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
            // The progress shows right after the tap, before any simulated time has passed for the
            // answer.
            assertTrue(page.findViewById(R.id.layoutProgress).isShown());
            // Three seconds of simulated time let the failed answer arrive and be handled.
            Host.pass(3000);
            assertTrue(!page.findViewById(R.id.layoutProgress).isShown());
        } finally {
            Host.route("POST /auth/showrooms-join", join);
        }
    }

    /** The members screen opened on a given tab shows that tab, page and strip alike. */
    @Test
    public void membersScreenOpensOnItsSelectedTab() {
        FragmentActivity main = mainOnTab("Tia", 2);
        String tag = "Tabs" + System.nanoTime() % 1000000;
        me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Tab+room&showroom_description="
                + Session.enc("A public room for tab pickers") + "&showroom_categories=1&showroom_visible_status=0");
        // The fragment reads these arguments by key, with selected_tab asking it to open on tab 2.
        android.os.Bundle args = new android.os.Bundle();
        for (String[] kv : new String[][] {{"ShowroomID", room(tag).optString("showroom_id")}, {"ShowroomTag", tag}, {"ShowOption", "owner"},
                {"IsCollaborator", "no"}, {"PrevilAccess", ""}, {"PrivacySettings", "off"}}) args.putString(kv[0], kv[1]);
        args.putInt("selected_tab", 2);
        Fragment members = MembersShowFrag.newInstance();
        members.setArguments(args);
        // The screen is added straight to framMain, without opening it from a showroom page.
        main.getSupportFragmentManager().beginTransaction().add(R.id.framMain, members).addToBackStack("MemberList").commit();
        Host.pass(500);
        // Both the pager and the tab strip must be on index 2. A mismatch would show one tab's
        // page under another tab's label.
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) members.getView().findViewById(R.id.viewpagerMain)).getCurrentItem());
        assertEquals(2, ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getSelectedTabPosition());
    }

    /** The owner's removed-members page, recreated by the system, still lists them. */
    @Test
    public void removedAndMembersPagesRecreatedBySystemStillListThem() {
        // No home screen is started through mainOnTab here. The tap lock is reset and the user
        // signed in by hand.
        freshProcess();
        me = Session.signedIn("Uma");
        String tag = "Gone" + System.nanoTime() % 1000000;
        Session guest = Session.register("Ned");
        me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Gone+room&showroom_description="
                + Session.enc("A public room for evening walkers") + "&showroom_categories=1&showroom_visible_status=0");
        guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag);
        // Ned is removed on the backend as the owner, using his user id.
        assertEquals("Success", me.call("POST /auth/remove-showroom-member", "showroom_tag=" + tag + "&user_id=" + guest.userId).optString("Status"));
        // A second showroom, whose tag is the first plus "k", keeps Ned as a member for the
        // MembersPage check.
        String kept = tag + "k";
        me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + kept + "&showroom_name=Kept+room&showroom_description="
                + Session.enc("A public room for evening walkers") + "&showroom_categories=1&showroom_visible_status=0");
        guest.call("POST /auth/showrooms-join", "showroom_tag=" + kept);
        org.robolectric.shadows.ShadowApplication device = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        // Phone-state and notification permissions are granted before the home screen is built.
        device.grantPermissions(android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.POST_NOTIFICATIONS);
        // The home screen is built from the intent most recently queued to start, and setup()
        // takes it through create, start and resume.
        org.robolectric.android.controller.ActivityController<com.brimeria.MainActivity> c =
                org.robolectric.Robolectric.buildActivity(com.brimeria.MainActivity.class, device.getNextStartedActivity()).setup();
        Host.pass(1000);
        // Both pages are added in one transaction, each built with its showroom's id and tag.
        c.get().getSupportFragmentManager().beginTransaction()
                .add(R.id.framMain, com.brimeria.showrooms.pagers.RemovedPage.newInstance("owner", "no", room(tag).optString("showroom_id"), tag, ""))
                .add(R.id.framMain, com.brimeria.showrooms.pagers.MembersPage.newInstance("owner", "no", room(kept).optString("showroom_id"), kept, "")).commit();
        Host.pass(1000);
        // recreate() destroys the activity and builds it again, and the pages come back from saved
        // state, not from these newInstance calls.
        c.recreate();
        Host.pass(1000);
        for (Class<?> type : java.util.List.of(com.brimeria.showrooms.pagers.RemovedPage.class, com.brimeria.showrooms.pagers.MembersPage.class)) {
            // The restored page is found by its class. get() throws if recreation did not bring it
            // back.
            Fragment page = c.get().getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
            assertTrue(type.getSimpleName() + " lists Ned", Host.idleUntil(() -> page.getView() != null && withText(page.getView(), "Ned Tester") != null, 10000));
        }
    }

    /** Categories the server refuses still end the picker's wait: its progress goes away. */
    @Test
    public void categoriesRefusedStillEndThePickersWait() {
        FragmentActivity main = mainOnTab("Ria", 2);
        main.findViewById(R.id.buttonAddShowroom).performClick();
        assertTrue("editor", Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        // This failure answer is built with StubServer.fail only, without the 500 status other
        // tests send.
        StubServer.H cats = Host.route("GET /auth/showrooms-categories", r -> StubServer.fail("No categories"));
        try {
            top(main).getView().findViewById(R.id.add_category).performClick();
            // The progress view sits inside the category dialog, not in the editor.
            View progress = ShadowDialog.getLatestDialog().findViewById(R.id.layoutProgress);
            assertTrue(progress.isShown());
            assertTrue(Host.idleUntil(() -> !progress.isShown(), 5000));
        } finally {
            Host.route("GET /auth/showrooms-categories", cats);
        }
    }

    /** A failed search for people to invite is not sent again at once, without end. */
    @Test
    public void inviteSearchFailedIsNotSentAgainWithoutEnd() {
        // Only a sign-in is needed, because the invite screen is launched directly below.
        me = Session.signedIn("Ivo");
        // A one-element array counts calls from inside the route lambda.
        int[] asked = {0};
        StubServer.H people = Host.route("POST /auth/profile-followings", r -> {
            asked[0]++;
            return StubServer.Resp.json(500, StubServer.fail("Server error"));
        });
        try {
            // The invite screen is started on its own, with an empty intent.
            Host.launch(com.brimeria.add_mint_showroom.create_showroom.invite_showrooms.invite_friend.class, new Intent());
            Host.pass(3000);
            // Within 3 s of simulated time, the failed search was sent exactly once.
            assertEquals(1, asked[0]);
        } finally {
            Host.route("POST /auth/profile-followings", people);
        }
    }

    /** The collaborators saved on one showroom of mine don't show on the editor of another. */
    @Test
    public void anotherShowroomsEditorShowsNoneOfTheCollaboratorsSavedOnOne() {
        Host.startBackend();
        // Pip is registered first, so the collaborator search can find him.
        Session.register("Pip");
        FragmentActivity main = mainOnTab("Oda", 2);
        String tag = "Garden" + System.nanoTime() % 1000000;
        // Opens the editor of the first showroom from its page.
        myShowroomPage(main, tag, "0", "EDIT").findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        View editor = top(main).getView();
        editor.findViewById(R.id.collab_lay).performClick();
        android.app.Activity collaborators = Host.launchNextStarted();
        Host.pass(1500);
        ((EditText) collaborators.findViewById(R.id.editText_collaborator)).setText("Pip");
        android.widget.ListView found = collaborators.findViewById(R.id.listView_collaborator);
        assertTrue("Pip found", Host.idleUntil(() -> found.getCount() == 1, 10000));
        // The adapter draws the first row, and its box selects Pip.
        found.getAdapter().getView(0, null, found).findViewById(R.id.checkbox).performClick();
        collaborators.findViewById(R.id.text_done_follow).performClick();
        editor.findViewById(R.id.save_showroom_title).performClick();
        // Saving returns to the showroom page.
        assertTrue("saved", Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints, 10000));
        main.getSupportFragmentManager().popBackStack();
        Host.pass(3000); // the app takes no second showroom tap within 3 seconds

        // The second showroom's tag is the first one's plus "b".
        myShowroomPage(main, tag + "b", "0", "EDIT").findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        // The collaborator button shows, but the panel of collaborator icons does not, because
        // none are saved on this showroom.
        assertTrue(top(main).getView().findViewById(R.id.collab_lay).isShown());
        assertTrue(!top(main).getView().findViewById(R.id.collabrators_iconic_panel).isShown());
        top(main).getView().findViewById(R.id.back_to_showroom).performClick(); // left as a user leaves it
        // Leaving the editor asks for a confirmation, and yes accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }

    /** On the members screen's tab, taps the member's "more", the action, and yes in the confirmation. */
    private static void memberAction(Fragment members, int tab, String name, int action) {
        ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // The page under the selected tab is looked up by its "f" plus position tag in the
        // screen's child fragment manager. The wait ends once it shows the member's name.
        assertTrue(name + " listed on tab " + tab, Host.idleUntil(() -> {
            Fragment page = members.getChildFragmentManager().findFragmentByTag("f" + tab);
            return page != null && page.getView() != null && withText(page.getView(), name) != null;
        }, 10000));
        // Starts from the name's TextView and walks up until the row that holds the "more" button.
        View row = withText(members.getChildFragmentManager().findFragmentByTag("f" + tab).getView(), name);
        while (row.findViewById(R.id.more) == null) row = (View) row.getParent();
        row.findViewById(R.id.more).performClick();
        // The action dialog opens from "more"; the given action is tapped, and a second dialog
        // asks for the yes tapped next.
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }
}
