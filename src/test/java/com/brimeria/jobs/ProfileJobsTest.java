package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.SplashScreen;
import com.brimeria.stubserver.Store;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 33-37: own profile, another user's profile, edit profile, bio cards, find friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** Signs in as a new user and starts the app from the launcher, reaching the five tabs. */
    private static Activity mainAs(String name) {
        Session.signedIn(name);
        return start();
    }

    /** After the login screen: its next screen, then the launcher start, as a user reopens the app. */
    private static Activity start() {
        Host.launchNextStarted();
        Host.launch(SplashScreen.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Host.pass(2500);
        Activity main = Host.launchNextStarted();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        Host.pass(500);
        return main;
    }

    /** Opens the profile tab as the user taps it, and waits for the header to fill. */
    private static Activity ownProfile(String name) {
        Activity main = mainAs(name);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(String.valueOf(Host.texts(main)), Host.idleUntil(() -> Host.texts(main).contains(name), 10000));
        return main;
    }

    private static Store.User user(String id) {
        return Host.backend().store.user(id);
    }

    @Test
    public void ownProfileShowsHeaderTabsAndStageChart() {
        Activity main = ownProfile("Olive");
        java.util.List<String> seen = Host.texts(main);
        for (String t : new String[] {"Tester", "Mint Streak", "Uplift Score", "Medals", "Mints", "Bio", "Stats", "Followers", "Showrooms"})
            assertTrue(t + " in " + seen, seen.contains(t));
        main.findViewById(R.id.level_strip_rela).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog chart = ShadowDialog.getLatestDialog();
        assertEquals("YOU ARE IN STAGE 1 ON LEVEL 1", ((TextView) chart.findViewById(R.id.chart_title)).getText().toString());
    }

    @Test
    public void anotherUsersProfileFollowUnfollowReportAndBlock() {
        Host.startBackend();
        Session other = Session.register("Petra");
        Activity main = mainAs("Quinn");
        Store.User me = me(main);
        ComanMethods.gotoProfile(other.userId, main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Petra"), 10000));
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(other.userId).getView();
        TextView follow = page.findViewById(R.id.following_text);
        assertEquals("FOLLOW", follow.getText().toString());
        follow.performClick();
        assertTrue(Host.idleUntil(() -> me.following.contains(Integer.valueOf(other.userId)) && follow.getText().toString().equals("IN CIRCLE"), 10000));
        follow.performClick();
        assertTrue(Host.idleUntil(() -> me.following.isEmpty() && follow.getText().toString().equals("FOLLOW"), 10000));
        Host.backend().store.user(Session.register("Yara").userId).admin = true;
        page.findViewById(R.id.settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.userReport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reportConfirm).performClick();
        assertTrue(Host.idleUntil(() -> Host.backend().store.acts.stream().anyMatch(a -> "user-report".equals(a.verb) && a.from == me.id), 10000));
        page.findViewById(R.id.settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.userBlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.blockOk).performClick();
        assertTrue(Host.idleUntil(() -> me.blocked.contains(Integer.valueOf(other.userId)), 10000));
    }

    /** The visible views with this id under the root, in layout order. */
    private static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return out;
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) out.addAll(all(((android.view.ViewGroup) root).getChildAt(k), id));
        return out;
    }

    private static Store.User me(Activity a) {
        return user(android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("user_id", ""));
    }

    @Test
    public void editProfileNameAndCroppedPhoto() throws Exception {
        Activity main = ownProfile("Rosa");
        Store.User me = me(main);
        main.findViewById(R.id.text_edit).performClick();
        Activity edit = Host.launchNextStarted();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, external storage is mounted; FileProvider keeps the roots it saw first.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        edit.findViewById(R.id.photo_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tabCamera).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        java.lang.reflect.Field f = edit.getClass().getDeclaredField("image");
        f.setAccessible(true);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream((java.io.File) f.get(edit))) {
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(android.graphics.Color.BLUE);
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        org.robolectric.Shadows.shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();
        Activity crop = Host.launchNextStarted();
        crop.findViewById(R.id.done_lay).performClick();
        Host.pass(500);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        TextView name = edit.findViewById(R.id.name_textview_answer);
        name.requestFocus();
        org.robolectric.Shadows.shadowOf(edit).setCurrentFocus(name); // what the window reports on a device
        name.setText("Rosalind");
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(Host.idleUntil(() -> edit.isFinishing(), 15000));
        assertEquals("Rosalind", me.first);
        String hash = me.image.substring(me.image.lastIndexOf('/') + 1);
        assertFalse(me.image, hash.isEmpty() || !me.image.contains("photos/mint_original/"));
        assertTrue(Host.backend().store.objects.keySet().stream().anyMatch(k -> k.endsWith(hash)));
    }

    @Test
    public void bioTextAndMediaCardsAreEdited() {
        Activity main = ownProfile("Sana");
        Store.User me = me(main);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.pass(500);
        assertTrue(Host.texts(main).contains("Me In Three"));
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(0).performClick();
        Activity edit = Host.launchNextStarted();
        assertTrue(Host.texts(edit).contains("Edit Me In Three"));
        ((TextView) edit.findViewById(R.id.edit_first_text)).setText("kind");
        ((TextView) edit.findViewById(R.id.edit_second_text)).setText("curious");
        ((TextView) edit.findViewById(R.id.edit_third_text)).setText("bold");
        edit.findViewById(R.id.edit_page_save).performClick();
        assertTrue(Host.idleUntil(() -> edit.isFinishing(), 10000));
        assertEquals(1, me.bio.size());
        assertEquals("kind", me.bio.get(0).get("first"));
        assertEquals("curious", me.bio.get(0).get("second"));
        assertEquals("bold", me.bio.get(0).get("third"));
        // The MoveMINT card is a media card: its description is saved without a picture.
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(1).performClick();
        Activity media = Host.launchNextStarted();
        ((TextView) media.findViewById(R.id.desc_text_edit)).setText("Sunrise runs by the river");
        media.findViewById(R.id.txt_save).performClick();
        assertTrue(Host.idleUntil(() -> media.isFinishing(), 10000));
        assertEquals(2, me.bio.size());
        assertEquals("movemint", me.bio.get(1).get("type"));
        assertEquals("Sunrise runs by the river", me.bio.get(1).get("text"));
    }

    @Test
    public void findFriendsFollowsASuggestedUser() {
        Host.startBackend();
        Session other = Session.register("Tova");
        Activity main = ownProfile("Uma");
        Store.User me = me(main);
        main.findViewById(R.id.image_frnd).performClick();
        Activity friends = Host.launchNextStarted();
        assertTrue(Host.idleUntil(() -> Host.texts(friends).toString().contains("Tova"), 10000));
        java.util.List<View> names = all(friends.getWindow().getDecorView(), R.id.user_name_remint);
        java.util.List<View> buttons = all(friends.getWindow().getDecorView(), R.id.follow_incircle);
        for (int k = 0; k < names.size(); k++)
            if (((TextView) names.get(k)).getText().toString().equals("Tova Tester")) buttons.get(k).performClick();
        assertTrue(Host.idleUntil(() -> me.following.contains(Integer.valueOf(other.userId)), 10000));
    }

    @Test
    public void editProfileRefusesShortNamesAndUnchangedForms() {
        Activity main = ownProfile("Vera");
        Store.User me = me(main);
        main.findViewById(R.id.text_edit).performClick();
        Activity edit = Host.launchNextStarted();
        TextView name = edit.findViewById(R.id.name_textview_answer);
        name.requestFocus();
        org.robolectric.Shadows.shadowOf(edit).setCurrentFocus(name);
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("Nothing to save", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        name.setText("V");
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("First name should contain a minimum of 2 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        Host.pass(1000);
        assertFalse(edit.isFinishing());
        assertEquals("Vera", me.first);
    }

    @Test
    public void adminBlocksAMemberFromTheirProfile() {
        Host.startBackend();
        Session other = Session.register("Xena");
        Session admin = Session.signedIn("Wren");
        Host.backend().store.user(admin.userId).admin = true;
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Wren"), 10000));
        ComanMethods.gotoProfile(other.userId, main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Xena"), 10000));
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(other.userId).getView();
        page.findViewById(R.id.settings).performClick();
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.txt_block);
        assertEquals("Block User", block.getText().toString());
        block.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(Host.idleUntil(() -> "Blocked".equals(user(other.userId).status), 10000));
    }
}
