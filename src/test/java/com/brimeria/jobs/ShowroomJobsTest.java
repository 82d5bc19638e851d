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
import com.brimeria.SplashScreen;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.showrooms.MembersShowFrag;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.google.android.material.tabs.TabLayout;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 28-32: the Showrooms and Discover tabs, a showroom's page, the showroom editor, and managing members. */
@RunWith(RobolectricTestRunner.class)
public class ShowroomJobsTest {
    private Session me;

    /** Signs in as a new user and opens the five tabs from the launcher, on the given tab. */
    private FragmentActivity mainOnTab(String name, int tab) {
        freshProcess();
        me = Session.signedIn(name);
        Host.launchNextStarted();
        Host.launch(SplashScreen.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Host.pass(2500);
        FragmentActivity main = (FragmentActivity) Host.launchNextStarted();
        Host.pass(1000);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        Host.pass(500);
        return main;
    }

    /** A new app process has ComanMethods' 3-second tap lock open; the JVM keeps it between tests while the looper that reopens it is reset. */
    private static void freshProcess() {
        try {
            java.lang.reflect.Field lock = ComanMethods.class.getDeclaredField("is_showclicked");
            lock.setAccessible(true);
            lock.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static View tabView(FragmentActivity main, int tab) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag("f" + tab);
        return f.getView();
    }

    /** The first view below root showing exactly this text (trimmed), or null. */
    private static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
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
        int n = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        for (int p = 0; p < n && withText(list, text) == null; p++) {
            list.scrollToPosition(p);
            Host.pass(50);
        }
        return withText(list, text);
    }

    private JSONObject room(String tag) {
        return me.call("GET /auth/showrooms", "showroom_tag=" + tag);
    }

    private static Fragment top(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.framMain);
    }

    @Test
    public void showroomsTabListsShowroomsAndJoinsOneFromTheList() {
        FragmentActivity main = mainOnTab("Bea", 2);
        View tab = tabView(main, 2);
        RecyclerView list = tab.findViewById(R.id.recyclerview);
        assertTrue("suggested showrooms listed", Host.idleUntil(() -> scrolledTo(list, "Career") != null, 15000));
        assertTrue(Host.texts(main).contains("Fitness"));
        // the row of Career: its JOIN button
        View row = list.getLayoutManager().findContainingItemView(scrolledTo(list, "Career"));
        row.findViewById(R.id.join).performClick();
        assertTrue("joined on the server", Host.idleUntil(() -> "YES".equals(room("Career").optString("is_user_joined")), 10000));
    }

    @Test
    public void discoverTabShowsTrendingShowroomsAndOpensTheSearch() {
        FragmentActivity main = mainOnTab("Cid", 1);
        View tab = tabView(main, 1);
        assertTrue("trending showrooms", Host.idleUntil(() -> withText(tab.findViewById(R.id.trending_linear), "Mindfulness") != null, 15000));
        tab.findViewById(R.id.search_text).performClick();
        Host.pass(500);
        assertEquals("NewSearchFeature", top(main).getClass().getSimpleName());
    }

    @Test
    public void showroomPageOpensFromDiscoverAndJoinsAndLeaves() {
        FragmentActivity main = mainOnTab("Dee", 1);
        View tab = tabView(main, 1);
        assertTrue(Host.idleUntil(() -> withText(tab.findViewById(R.id.trending_linear), "Family") != null, 15000));
        View tile = (View) withText(tab.findViewById(R.id.trending_linear), "Family").getParent();
        tile.findViewById(R.id.trend_image).performClick();
        assertTrue(Host.idleUntil(() -> top(main) != null && top(main).getView() != null
                && withText(top(main).getView(), "JOIN") != null, 15000));
        View page = top(main).getView();
        assertTrue(Host.texts(main).contains("Moments with the people you love"));
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue("joined", Host.idleUntil(() -> "YES".equals(room("Family").optString("is_user_joined")), 10000));
        assertTrue(Host.idleUntil(() -> withText(page, "JOINED") != null, 5000));
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue("left", Host.idleUntil(() -> "NO".equals(room("Family").optString("is_user_joined")), 10000));
    }

    /** A new showroom of mine on the backend, opened from its page; the page once it shows the label. */
    private View myShowroomPage(FragmentActivity main, String tag, String visible, String label) {
        assertEquals("Success", me.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Garden+club"
                + "&showroom_description=" + Session.enc("Seeds, soil and the first green shoots") + "&showroom_categories=1"
                + "&showroom_tag_keywords=seeds,soil&showroom_visible_status=" + visible).optString("Status"));
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(label, Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), label) != null, 15000));
        return top(main).getView();
    }

    @Test
    public void ownerEditsTheirShowroomPrefilledAndDeletesIt() {
        FragmentActivity main = mainOnTab("Eve", 2);
        String tag = "Garden" + System.nanoTime() % 1000000;
        View page = myShowroomPage(main, tag, "0", "EDIT");
        page.findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom, 5000));
        View editor = top(main).getView();
        assertEquals("Garden club", ((EditText) editor.findViewById(R.id.edit_showroom_name)).getText().toString());
        EditText desc = editor.findViewById(R.id.edit_showroom_description);
        assertEquals("Seeds, soil and the first green shoots", desc.getText().toString());
        desc.setText("Seeds, soil, compost and the first green shoots");
        editor.findViewById(R.id.save_showroom_title).performClick();
        assertTrue("saved", Host.idleUntil(() -> room(tag).optString("showroom_description").contains("compost"), 10000));
        assertEquals("seeds,soil", room(tag).optString("showroom_keywords"));

        assertTrue("back on the page", Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "EDIT") != null, 10000));
        top(main).getView().findViewById(R.id.txt_join_unjoin_showroom).performClick();
        assertTrue(Host.idleUntil(() -> top(main) instanceof AddEditShowroom, 5000));
        top(main).getView().findViewById(R.id.show_room_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue("deleted", Host.idleUntil(() -> "Showroom not found".equals(room(tag).optString("StatusMsg")), 10000));
    }

    @Test
    public void newShowroomNeedsACoverPhotoBeforeItIsSent() {
        FragmentActivity main = mainOnTab("Hal", 2);
        main.findViewById(R.id.buttonAddShowroom).performClick();
        assertTrue("editor", Host.idleUntil(() -> top(main) instanceof AddEditShowroom && top(main).getView() != null, 5000));
        View editor = top(main).getView();
        ((EditText) editor.findViewById(R.id.edit_showroom_name)).setText("Bird watchers");
        ((EditText) editor.findViewById(R.id.edit_showroom_description)).setText("Early mornings, binoculars and patient notes");
        editor.findViewById(R.id.save_showroom_title).performClick();
        Host.pass(500);
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No Cover Photo Found") != null);
        assertEquals("Showroom not found", room("Birdwatchers").optString("StatusMsg"));
    }

    @Test
    public void privateShowroomPageAsksToJoinOnceAndTellsTheOwner() {
        Host.startBackend();
        Session owner = Session.register("Ida");
        String tag = "Hidden" + System.nanoTime() % 1000000;
        owner.call("POST /auth/showrooms", "showroom_id=0&showroom_tag=" + tag + "&showroom_name=Hidden+room&showroom_description="
                + Session.enc("A private room for night owls and their notes") + "&showroom_categories=2&showroom_visible_status=1");
        FragmentActivity main = mainOnTab("Jon", 2);
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "Request to Join") != null, 15000));
        Host.pass(2000); // the page's loads have landed, as when a person reads it
        top(main).getView().findViewById(R.id.req_join).performClick();
        assertTrue("pending", Host.idleUntil(() -> withText(top(main).getView(), "Request Pending") != null, 10000));
        assertEquals("pending", room(tag).optString("showroom_request_status"));
        assertEquals("NO", room(tag).optString("is_user_joined"));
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
        assertEquals("Request sent successfully", guest.call("POST /auth/showrooms-join", "showroom_tag=" + tag).optString("StatusMsg"));
        ComanMethods.gotoParticularShowroom(main, tag);
        assertTrue(Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && top(main).getView().findViewById(R.id.linearMemberCount).isShown(), 15000));
        top(main).getView().findViewById(R.id.linearMemberCount).performClick();
        assertTrue("members screen", Host.idleUntil(() -> top(main) instanceof MembersShowFrag && top(main).getView() != null, 5000));
        Fragment members = top(main);
        ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getTabAt(0).select();
        assertTrue("request listed", Host.idleUntil(() -> members.getView().findViewById(R.id.accept_txt) != null
                && members.getView().findViewById(R.id.accept_txt).isShown(), 10000));
        assertTrue(String.join("|", Host.texts(main)).contains("Gus"));
        members.getView().findViewById(R.id.accept_txt).performClick();
        assertTrue("accepted", Host.idleUntil(() -> "YES".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_user_joined")), 10000));

        // the members tab: block Gus; the blocked tab: unblock him
        memberAction(members, 1, "Gus Tester", R.id.blockLinear);
        assertTrue("blocked", Host.idleUntil(() -> "yes".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_block")), 10000));
        memberAction(members, 2, "Gus Tester", R.id.unBlockLinear);
        assertTrue("unblocked", Host.idleUntil(() -> "no".equals(guest.call("GET /auth/showrooms", "showroom_tag=" + tag).optString("is_block")), 10000));
    }

    /** On the members screen's tab, taps the member's "more", the action, and yes in the confirmation. */
    private static void memberAction(Fragment members, int tab, String name, int action) {
        ((TabLayout) members.getView().findViewById(R.id.tabLayout)).getTabAt(tab).select();
        assertTrue(name + " listed on tab " + tab, Host.idleUntil(() -> {
            Fragment page = members.getChildFragmentManager().findFragmentByTag("f" + tab);
            return page != null && page.getView() != null && withText(page.getView(), name) != null;
        }, 10000));
        View row = withText(members.getChildFragmentManager().findFragmentByTag("f" + tab).getView(), name);
        while (row.findViewById(R.id.more) == null) row = (View) row.getParent();
        row.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(action).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
    }
}
