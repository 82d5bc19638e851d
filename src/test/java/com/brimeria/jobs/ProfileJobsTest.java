/*
 * Robolectric tests that drive the app's profile screens by tapping views and checking both the
 * text on screen and the records in the backend's Store. Each test seeds users, mints, bio cards,
 * showrooms or social accounts, either through Session calls or by writing to Host.backend().store
 * directly. It then opens the app through start(), moves between activities with
 * Host.launchNextStarted, and polls with Host.idleUntil until the app and the store agree. Seeding
 * has to happen before start() so that the first profile load already sees it. Tests that change
 * shared state, such as a stub route, the FileProvider cache or the current Facebook token, set it
 * themselves before use; the replaced stats route is put back in a finally block.
 */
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
import com.brimeria.stubserver.Store;
import com.brimeria.stubserver.StubServer;
import com.brimeria.testing.DeviceMedia;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.google.android.material.tabs.TabLayout;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Own profile, another user's profile, edit profile, bio cards, find friends. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /** Signs in as a new user and starts the app from the launcher, reaching the five tabs. */
    private static Activity mainAs(String name) {
        // The session is made before launching, so the app opens already signed in as this user.
        Session.signedIn(name);
        return start();
    }

    /** After the login screen: its next screen, then the launcher start, as a user reopens the app. */
    private static Activity start() {
        // Consumes the activity the login step queued, so the next launchNextStarted call returns
        // whatever the splash starts.
        Host.launchNextStarted();
        // Starts the splash with the same MAIN/LAUNCHER intent the home screen sends.
        Host.startSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The splash must hand off to MainActivity; the assertion message shows which activity
        // came instead.
        Activity main = Host.launchNextStarted();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Lets posted work run for half a second so the tab bar is in place before callers touch
        // it.
        Host.pass(500);
        return main;
    }

    /** Opens the profile tab as the user taps it, and waits for the header to fill. */
    private static Activity ownProfile(String name) {
        // Index 4 is the fifth and last tab of the main bar, which holds the profile.
        Activity main = mainAs(name);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // The header is filled asynchronously, so this waits up to ten seconds for the user's name
        // to appear; on failure the message lists every text that was shown.
        assertTrue(String.valueOf(Host.texts(main)), Host.idleUntil(() -> Host.texts(main).contains(name), 10000));
        return main;
    }

    /**
     * Looks up a Store user by its id string; me() passes an empty string when no user_id is
     * saved.
     */
    private static Store.User user(String id) {
        return Host.backend().store.user(id);
    }

    /** Posts a mint as the user, dated at the time given, with two high-fives. */
    private static void post(Session s, long time) {
        Store st = Host.backend().store;
        // Creates the mint through the same API the app uses, then takes the Store's own Mint
        // object through the returned feed_id so its fields can be changed directly.
        Store.Mint m = st.mint(s.call("POST /auth/mint", "achievement_category_id=1&achievement_text=Morning+run").optString("feed_id"));
        // Overwrites the creation time, which lets the caller place the mint in any past week.
        m.time = time;
        // The first two users in the store's key set each high-five the mint. The keys are copied
        // into a list because subList is only available on lists, and it throws if the store holds
        // fewer than two users.
        for (int id : new java.util.ArrayList<>(st.users.keySet()).subList(0, 2)) m.highfives.put(id, time);
    }

    @Test
    public void ownProfileShowsHeaderTabsAndStageChart() {
        Session s = Session.signedIn("Olive");
        // A week is 604,800,000 ms, and thisWeek is now rounded down to a multiple of that. For
        // example, now = 1,000,000,000,000 gives floorDiv = 1653 and thisWeek = 999,734,400,000.
        long now = System.currentTimeMillis(), week = 7 * 86400000L, thisWeek = Math.floorDiv(now, week) * week;
        int[] perWeek = {10, 5, 2}; // in each of the three weeks before this one: gold, silver, bronze
        // For w = 0, 1 and 2, the mints go into the first, second and third weeks before thisWeek.
        // They are spaced one minute apart, so even ten of them end nine minutes after the week
        // starts and stay inside it.
        for (int w = 0; w < 3; w++) for (int k = 0; k < perWeek[w]; k++) post(s, thisWeek - (w + 1) * week + k * 60000L);
        post(s, now - 86400000L); // yesterday and today: a 2-day streak
        post(s, now);
        // The session is created first because post needs it. start() then runs after all the
        // seeding, so the first profile load already counts 19 mints.
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Olive"), 10000));
        java.util.List<String> seen = Host.texts(main);
        // These are header labels and the profile's own tab titles; each one must be on screen.
        for (String t : new String[] {"Tester", "Mint Streak", "Uplift Score", "Medals", "Mints", "Bio", "Stats", "Followers", "Showrooms"})
            assertTrue(t + " in " + seen, seen.contains(t));
        assertEquals("2", ((TextView) main.findViewById(R.id.textStreak)).getText().toString());
        assertEquals("nd", ((TextView) main.findViewById(R.id.text_suffix)).getText().toString());
        // The three earlier weeks earn one medal each.
        assertEquals("3", ((TextView) main.findViewById(R.id.textmedal)).getText().toString());
        assertEquals("Uplift Zone 1", ((TextView) main.findViewById(R.id.upliftzone_txt)).getText().toString()); // points earned today
        android.widget.ListView stats = main.findViewById(R.id.state_list);
        // The stats list loads separately from the header, so this waits for its adapter to report
        // four rows.
        assertTrue(Host.idleUntil(() -> stats.getAdapter() != null && stats.getAdapter().getCount() == 4, 10000));
        View highFives = stats.getAdapter().getView(0, null, stats);
        // Each of the 19 mints got two high-fives, so the row shows 38 / 19 = 2.0.
        assertEquals("2.0", ((TextView) highFives.findViewById(R.id.hivefive_count_total_text)).getText().toString()); // per mint
        main.findViewById(R.id.linColorMedal).performClick();
        Dialog medals = ShadowDialog.getLatestDialog();
        // With 10, 5 and 2 mints in the three past weeks, the medal dialog shows exactly one gold,
        // one silver and one bronze.
        assertEquals("3 Medals", ((TextView) medals.findViewById(R.id.medal_txt)).getText().toString());
        for (int id : new int[] {R.id.gold_count_txt, R.id.silver_count_txt, R.id.bronze_count_txt})
            assertEquals("1", ((TextView) medals.findViewById(id)).getText().toString());
        medals.dismiss();
        main.findViewById(R.id.level_strip_rela).performClick();
        // The level chart dialog appears only after a load, so this waits until the latest dialog
        // exists and is showing.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000));
        Dialog chart = ShadowDialog.getLatestDialog();
        assertEquals("YOU ARE IN STAGE 1 ON LEVEL 2", ((TextView) chart.findViewById(R.id.chart_title)).getText().toString()); // 19 mints, 190 points
    }

    @Test
    public void anotherUsersProfileFollowUnfollowReportAndBlock() {
        Host.startBackend();
        // The other user is registered on the backend only; the device stays signed in as the
        // viewer.
        Session other = Session.register("Petra");
        Activity main = mainAs("Quinn");
        Store.User me = me(main);
        // gotoProfile adds the profile fragment tagged with the user id, which is how the page is
        // found below.
        ComanMethods.gotoProfile(other.userId, main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Petra"), 10000));
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(other.userId).getView();
        TextView follow = page.findViewById(R.id.following_text);
        assertEquals("FOLLOW", follow.getText().toString());
        follow.performClick();
        // Following has to show both in the store's following list and in the button label; both
        // are polled because the request finishes asynchronously.
        assertTrue(Host.idleUntil(() -> me.following.contains(Integer.valueOf(other.userId)) && follow.getText().toString().equals("IN CIRCLE"), 10000));
        follow.performClick();
        // The check uses isEmpty, so it assumes the viewer follows nobody else.
        assertTrue(Host.idleUntil(() -> me.following.isEmpty() && follow.getText().toString().equals("FOLLOW"), 10000));
        // A user with admin set is added to the store before the report is sent.
        Host.backend().store.user(Session.register("Yara").userId).admin = true;
        page.findViewById(R.id.settings).performClick();
        // Each tap opens a new dialog, so getLatestDialog picks up the options menu here and the
        // confirm dialog on the next line.
        ShadowDialog.getLatestDialog().findViewById(R.id.userReport).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.reportConfirm).performClick();
        // A report is recorded as an act with verb user-report whose sender is the viewer.
        assertTrue(Host.idleUntil(() -> Host.backend().store.acts.stream().anyMatch(a -> "user-report".equals(a.verb) && a.from == me.id), 10000));
        page.findViewById(R.id.settings).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.userBlock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.blockOk).performClick();
        assertTrue(Host.idleUntil(() -> me.blocked.contains(Integer.valueOf(other.userId)), 10000));
    }

    /** The visible views with this id under the root, in layout order. */
    private static java.util.List<View> all(View root, int id) {
        java.util.List<View> out = new java.util.ArrayList<>();
        // A view that is INVISIBLE or GONE is skipped together with all its children, so rows
        // inside a hidden tab are never returned.
        if (root.getVisibility() != View.VISIBLE) return out;
        // The root is added before its children, which makes this a pre-order walk; index k in the
        // result is therefore the k-th match in layout order.
        if (root.getId() == id) out.add(root);
        if (root instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) out.addAll(all(((android.view.ViewGroup) root).getChildAt(k), id));
        return out;
    }

    private static Store.User me(Activity a) {
        // Reads the user_id the app saved in default SharedPreferences and falls back to an empty
        // string when none is stored.
        return user(android.preference.PreferenceManager.getDefaultSharedPreferences(a).getString("user_id", ""));
    }

    @Test
    public void editProfileNameAndCroppedPhoto() throws Exception {
        Activity main = ownProfile("Rosa");
        Store.User me = me(main);
        // The edit link opens a separate activity, which the next line takes.
        main.findViewById(R.id.text_edit).performClick();
        Activity edit = Host.launchNextStarted();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, external storage is mounted; FileProvider keeps the roots it saw first.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(android.os.Environment
                .getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOCUMENTS).getParentFile().toPath());
        // Empties FileProvider's static sCache through reflection, so the provider rebuilds its
        // roots from the storage directory set just above.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        edit.findViewById(R.id.photo_imageview).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tabCamera).performClick();
        // Picking the camera tab starts an ACTION_IMAGE_CAPTURE intent for a result, which is
        // captured here instead of being run.
        org.robolectric.shadows.ShadowActivity.IntentForResult camera = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The edit activity keeps the target file in a private field named image. A 64x64 JPEG is
        // written straight into that file, so no camera is needed.
        java.lang.reflect.Field f = edit.getClass().getDeclaredField("image");
        f.setAccessible(true);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream((java.io.File) f.get(edit))) {
            android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
            photo.eraseColor(android.graphics.Color.BLUE);
            photo.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries an empty intent because the photo is already in the file the activity
        // chose.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        // yes_txt accepts cropping and opens the crop screen; the gallery test uses no_txt to keep
        // the whole picture.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes_txt).performClick();
        Activity crop = Host.launchNextStarted();
        crop.findViewById(R.id.done_lay).performClick();
        Host.pass(500);
        // Resumes the edit screen by hand, as happens on a device after returning from the crop
        // screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        TextView name = edit.findViewById(R.id.name_textview_answer);
        name.requestFocus();
        // Robolectric does not report the focused view by itself, so it is set the way a device
        // window would report it.
        org.robolectric.Shadows.shadowOf(edit).setCurrentFocus(name); // what the window reports on a device
        name.setText("Rosalind");
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(Host.idleUntil(() -> edit.isFinishing(), 15000));
        assertEquals("Rosalind", me.first);
        // The hash is the last path segment of the saved image URL; for example,
        // .../photos/mint_original/abc gives abc.
        String hash = me.image.substring(me.image.lastIndexOf('/') + 1);
        assertFalse(me.image, hash.isEmpty() || !me.image.contains("photos/mint_original/"));
        // Some stored object key must end with that hash, which shows the cropped photo was
        // uploaded.
        assertTrue(Host.backend().store.objects.keySet().stream().anyMatch(k -> k.endsWith(hash)));
    }

    @Test
    public void bioTextAndMediaCardsAreEdited() {
        Activity main = ownProfile("Sana");
        Store.User me = me(main);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.pass(500);
        assertTrue(Host.texts(main).contains("Me In Three"));
        // Edit icons are matched in layout order: index 0 is the Me In Three card, index 1 the
        // MoveMINT card and index 2 the FulfillMINT card.
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(0).performClick();
        Activity edit = Host.launchNextStarted();
        assertTrue(Host.texts(edit).contains("Edit Me In Three"));
        ((TextView) edit.findViewById(R.id.edit_first_text)).setText("kind");
        ((TextView) edit.findViewById(R.id.edit_second_text)).setText("curious");
        ((TextView) edit.findViewById(R.id.edit_third_text)).setText("bold");
        edit.findViewById(R.id.edit_page_save).performClick();
        assertTrue(Host.idleUntil(() -> edit.isFinishing(), 10000));
        // Saving Me In Three adds one bio entry holding the three words under first, second and
        // third.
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
        // The media card is added as a second entry after the Me In Three entry.
        assertEquals(2, me.bio.size());
        assertEquals("movemint", me.bio.get(1).get("type"));
        assertEquals("Sunrise runs by the river", me.bio.get(1).get("text"));
    }

    @Test
    public void bioMediaCardsUploadAGalleryImageAndARecordedVideo() throws Exception {
        Activity main = ownProfile("Zia");
        Store.User me = me(main);
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VIDEO);
        // A small PNG is written to app storage and listed in DeviceMedia.FILES for the gallery to
        // find.
        java.io.File photo = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "beach.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        image.setRGB(5, 5, 0xff8800);
        javax.imageio.ImageIO.write(image, "png", photo);
        DeviceMedia.FILES.add(photo);
        // Registers DeviceMedia under the authority media, which MediaStore content URIs use, so
        // the gallery's queries reach this one file.
        org.robolectric.Robolectric.setupContentProvider(DeviceMedia.class, "media");
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Host.pass(500);
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(1).performClick();
        Activity edit = Host.launchNextStarted();
        ((TextView) edit.findViewById(R.id.desc_text_edit)).setText("Waves at dawn");
        // The capture button opens a chooser activity that offers a gallery option and a video
        // option.
        edit.findViewById(R.id.imagecapture).performClick();
        Activity camera = Host.launchNextStarted();
        camera.findViewById(R.id.gallery_layout).performClick();
        Activity gallery = Host.launchNextStarted();
        Host.pass(300);
        android.widget.ListView albums = first(gallery.getWindow().getDecorView(), android.widget.ListView.class);
        // The single file shows up as one album with a count of one.
        assertEquals("Camera (1)", albums.getAdapter().getItem(0));
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        Activity pick = Host.launchNextStarted();
        androidx.recyclerview.widget.RecyclerView grid = pick.findViewById(R.id.recycler_view);
        assertTrue(Host.idleUntil(() -> grid.getChildCount() == 1, 5000));
        Host.tap(grid, grid.getChildAt(0));
        // Tapping the only thumbnail returns the choice and finishes the picker at once.
        assertTrue(pick.isFinishing());
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        // The crop prompt reappears once the edit screen resumes; no_txt keeps the picture
        // uncropped.
        ShadowDialog.getLatestDialog().findViewById(R.id.no_txt).performClick(); // keep the whole picture
        edit.findViewById(R.id.txt_save).performClick();
        // The swipe card view becomes visible as soon as save is tapped and stays while the upload
        // runs, before the screen closes.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.swipe_card_view).getVisibility());
        // The upload can be slow, so up to thirty seconds are allowed for the screen to finish.
        assertTrue(Host.idleUntil(edit::isFinishing, 30000));
        // Uses the first movemint entry; get throws if none was saved.
        Map<String, Object> card = me.bio.stream().filter(b -> "movemint".equals(b.get("type"))).findFirst().get();
        assertEquals("Waves at dawn", card.get("text"));
        String hash = String.valueOf(card.get("image"));
        assertFalse(hash.isEmpty());
        Store store = Host.backend().store;
        // Reads the keys while holding the store's monitor, so a writer that locks the store
        // cannot change the map mid-stream.
        synchronized (store) {
            assertTrue(store.objects.keySet().toString(), store.objects.keySet().stream().anyMatch(k -> k.endsWith("photos/mint_original/" + hash)));
        }
        // Back on the profile, the bio tab reloads and the card opens the uploaded picture.
        Host.backTo(main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Waves at dawn"), 10000));
        // The first visible image source on the bio tab belongs to the MoveMINT card; tapping it
        // starts a viewer whose ImageUrl extra is checked.
        all(main.getWindow().getDecorView(), R.id.bio_imgsource).get(0).performClick();
        Intent view = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(view.getStringExtra("ImageUrl"), view.getStringExtra("ImageUrl").endsWith("photos/mint_original/" + hash));

        // The FulfillMINT card gets a video recorded with the camera app.
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(2).performClick();
        Activity edit2 = Host.launchNextStarted();
        ((TextView) edit2.findViewById(R.id.desc_text_edit)).setText("Climbing week");
        edit2.findViewById(R.id.imagecapture).performClick();
        // The chooser's video option opens a recorder activity, which starts ACTION_VIDEO_CAPTURE
        // for a result.
        Host.launchNextStarted().findViewById(R.id.video_layout).performClick();
        Activity recorder = Host.launchNextStarted();
        org.robolectric.shadows.ShadowActivity.IntentForResult capture = org.robolectric.Shadows.shadowOf(recorder).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());
        java.io.File clip = new java.io.File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "climb.mp4");
        java.nio.file.Files.write(clip.toPath(), "a recorded clip".getBytes());
        // A small file stands in for the recording, and its file Uri is returned as the result
        // data, as a camera app would return it.
        org.robolectric.Shadows.shadowOf(recorder).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(clip)));
        // The recorder opens a video editing screen next and carries over the description typed
        // earlier.
        Activity video = Host.launchNextStarted();
        assertEquals("Climbing week", ((TextView) video.findViewById(R.id.desc_text_edit)).getText().toString());
        video.findViewById(R.id.txt_save).performClick();
        assertTrue(Host.idleUntil(video::isFinishing, 30000));
        // Video cards are stored under the type fullfillmint, spelled this way.
        Map<String, Object> card2 = me.bio.stream().filter(b -> "fullfillmint".equals(b.get("type"))).findFirst().get();
        String clipName = String.valueOf(card2.get("video"));
        assertEquals("Climbing week", card2.get("text"));
        synchronized (store) {
            // Some uploaded object key must end with original/ followed by the returned clip name.
            assertTrue(store.objects.keySet().toString(), store.objects.keySet().stream().anyMatch(k -> k.endsWith("original/" + clipName)));
        }
        Host.backTo(main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Climbing week"), 10000));
        java.util.List<View> play = all(main.getWindow().getDecorView(), R.id.imageVideoIcon);
        // Only the video card shows a play icon, so exactly one must be visible.
        assertEquals(1, play.size());
        play.get(0).performClick();
        view = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Tapping play starts a player whose videoUrl extra ends with the clip name.
        assertTrue(view.getStringExtra("videoUrl"), view.getStringExtra("videoUrl").endsWith("/" + clipName));
    }

    @Test
    public void bioMediaCardDropsItsPicture() {
        Host.startBackend();
        Store.User ines = user(Session.signedIn("Ines").userId);
        // The seeded card is a mutable copy of the immutable Map.of result, so its values can be
        // changed later.
        ines.bio.add(new java.util.LinkedHashMap<>(Map.of("type", "movemint", "text", "Lake swims", "image", "lake1")));
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Ines"), 10000));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Lake swims"), 5000));
        // Index 1 is the MoveMINT card's edit icon, as in the other bio tests.
        all(main.getWindow().getDecorView(), R.id.bio_edit_icon).get(1).performClick();
        Activity edit = Host.launchNextStarted();
        // While the card has a picture the capture button is hidden; deleting the picture shows it
        // again.
        assertEquals(View.GONE, edit.findViewById(R.id.imagecapture).getVisibility());
        edit.findViewById(R.id.imageDelete).performClick();
        assertEquals(View.VISIBLE, edit.findViewById(R.id.imagecapture).getVisibility());
        edit.findViewById(R.id.txt_save).performClick();
        assertTrue(Host.idleUntil(edit::isFinishing, 10000));
        // Dropping the picture saves image as an empty string and keeps the text.
        assertEquals("", ines.bio.get(0).get("image"));
        assertEquals("Lake swims", ines.bio.get(0).get("text"));
    }

    /** A complimint tap on an own mint while offline says so; back online, the next tap opens its complimints. */
    @Test
    public void profileMintComplimintsOpenAfterAnOfflineTap() {
        Host.startBackend();
        // The mint is posted before start so the profile grid already lists it.
        Session.signedIn("Rosa").call("POST /auth/mint", "achievement_category_id=1&achievement_text=Baked+bread");
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // A one-element array lets the lambda below store the grid it finds.
        View[] grid = new View[1]; // the profile's own mints grid
        // Polls until a RecyclerView using ProfileMintsAdapter exists and one of its rows has a
        // complimint button.
        assertTrue(Host.idleUntil(() -> (grid[0] = all(main.getWindow().getDecorView(), R.id.recycler_view).stream().filter(v ->
                ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.brimeria.profile_tab.ProfileMintsAdapter)
                .findFirst().orElse(null)) != null && !all(grid[0], R.id.btn_compli).isEmpty(), 15000));
        View compli = all(grid[0], R.id.btn_compli).get(0);
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        // A null active network makes the app see the device as offline.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(null);
        compli.performClick();
        android.app.AlertDialog offline = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check Internet Connection !!!", org.robolectric.Shadows.shadowOf(offline).getMessage().toString());
        // The positive button dismisses the offline alert before the network comes back.
        offline.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Reports a connected Wi-Fi network, so the next tap goes through.
        org.robolectric.Shadows.shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, true));
        compli.performClick();
        // Complimints open as a fragment tagged complimint in the main activity.
        assertTrue("complimints open", Host.idleUntil(() -> ((androidx.fragment.app.FragmentActivity) main)
                .getSupportFragmentManager().findFragmentByTag("complimint") != null, 10000));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V first(View root, Class<V> type) {
        // The search goes depth-first and checks the root before its children, so the first match
        // in layout order is returned; it returns null when none is found. Unlike all(), it also
        // looks inside hidden views.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof android.view.ViewGroup)
            for (int k = 0; k < ((android.view.ViewGroup) root).getChildCount(); k++) {
                V v = first(((android.view.ViewGroup) root).getChildAt(k), type);
                if (v != null) return v;
            }
        return null;
    }

    @Test
    public void findFriendsFollowsASuggestedUser() {
        Host.startBackend();
        // The other user is registered before the viewer signs in, so the other user can appear
        // among the suggestions.
        Session other = Session.register("Tova");
        Activity main = ownProfile("Uma");
        Store.User me = me(main);
        // The friends icon on the profile header opens the find-friends activity.
        main.findViewById(R.id.image_frnd).performClick();
        Activity friends = Host.launchNextStarted();
        assertTrue(Host.idleUntil(() -> Host.texts(friends).toString().contains("Tova"), 10000));
        java.util.List<View> names = all(friends.getWindow().getDecorView(), R.id.user_name_remint);
        java.util.List<View> buttons = all(friends.getWindow().getDecorView(), R.id.follow_incircle);
        // Names and follow buttons are paired by index, which assumes each row contributes one of
        // each in the same order.
        for (int k = 0; k < names.size(); k++)
            if (((TextView) names.get(k)).getText().toString().equals("Tova Tester")) buttons.get(k).performClick();
        assertTrue(Host.idleUntil(() -> me.following.contains(Integer.valueOf(other.userId)), 10000));
    }

    private static Store.FbAccount facebookAccount(String token, String id, String first, String... friends) {
        // Builds a social account with the last name Tester and a list of friend ids, then stores
        // it under its access token so the backend can answer for that token.
        Store.FbAccount a = new Store.FbAccount();
        a.id = id;
        a.first = first;
        a.last = "Tester";
        a.friends.addAll(java.util.Arrays.asList(friends));
        Host.backend().store.facebook.put(token, a);
        return a;
    }

    @Test
    public void findFriendsShowsFacebookFriendsOnTheAppAndFollowsOne() {
        Host.startBackend();
        // The nanoTime suffix makes every email, social id and token unique, so accounts left by
        // other tests in the same store cannot match.
        String n = String.valueOf(System.nanoTime());
        // Tova signed up with Facebook; Nora is a Facebook friend who is not on the app.
        org.json.JSONObject tova = Session.post("https://sapi-ipv4.backend.example/v1/users/get_registeruser",
                "email=tova" + n + "@test.example&firstname=Tova&lastname=Tester&social_id=fb-tova" + n + "&social_type=FB");
        facebookAccount("fbtok-tova" + n, "fb-tova" + n, "Tova");
        facebookAccount("fbtok-nora" + n, "fb-nora" + n, "Nora", "fb-uma" + n);
        // The viewer's social friends list holds only the registered user's id. The unregistered
        // account lists the viewer as a friend, but that link is not in the viewer's own list.
        facebookAccount("fbtok-uma" + n, "fb-uma" + n, "Uma", "fb-tova" + n);
        // Sets the SDK's current token to the viewer's, as if signed in with Facebook on the
        // device.
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("fbtok-uma" + n, "fb-uma" + n)); // signed in on the device
        Activity main = ownProfile("Uma");
        Store.User me = me(main);
        main.findViewById(R.id.image_frnd).performClick();
        Activity find = Host.launchNextStarted();
        assertTrue(Host.idleUntil(() -> !all(find.getWindow().getDecorView(), R.id.social_network_layout).isEmpty(), 10000));
        // The first social network row opens the Facebook friends screen.
        all(find.getWindow().getDecorView(), R.id.social_network_layout).get(0).performClick();
        Activity fb = Host.launchNextStarted();
        TextView count = fb.findViewById(R.id.count_friends);
        // Of the viewer's friends, only the registered one is on the app, so the count starts with
        // 1.
        assertTrue(Host.texts(fb).toString(), Host.idleUntil(() -> count.getText().toString().startsWith("1 Facebook Friends"), 15000));
        assertTrue(Host.idleUntil(() -> Host.texts(fb).contains("Tova Tester"), 5000));
        assertFalse(Host.texts(fb).contains("Nora Tester"));
        TextView follow = (TextView) all(fb.getWindow().getDecorView(), R.id.follow_incircle).get(0);
        assertEquals("FOLLOW", follow.getText().toString());
        follow.performClick();
        // The button is looked up again on every poll because the list may rebind its rows after
        // following.
        assertTrue(Host.idleUntil(() -> me.following.contains(Integer.valueOf(tova.optString("user_id")))
                && ((TextView) all(fb.getWindow().getDecorView(), R.id.follow_incircle).get(0)).getText().toString().equals("IN CIRCLE"), 10000));
        all(fb.getWindow().getDecorView(), R.id.follow_incircle).get(0).performClick();
        assertTrue(Host.idleUntil(() -> me.following.isEmpty()
                && ((TextView) all(fb.getWindow().getDecorView(), R.id.follow_incircle).get(0)).getText().toString().equals("FOLLOW"), 10000));
    }

    @Test
    public void findFriendsCountsNoneWhenNoFacebookFriendIsOnTheApp() {
        Host.startBackend();
        String n = String.valueOf(System.nanoTime());
        // The only friend has a social account but no app account.
        facebookAccount("fbtok-omar" + n, "fb-omar" + n, "Omar", "fb-abel" + n);
        facebookAccount("fbtok-abel" + n, "fb-abel" + n, "Abel");
        com.facebook.AccessToken.setCurrentAccessToken(new com.facebook.AccessToken("fbtok-omar" + n, "fb-omar" + n));
        Activity main = ownProfile("Omar");
        main.findViewById(R.id.image_frnd).performClick();
        Activity find = Host.launchNextStarted();
        assertTrue(Host.idleUntil(() -> !all(find.getWindow().getDecorView(), R.id.social_network_layout).isEmpty(), 10000));
        all(find.getWindow().getDecorView(), R.id.social_network_layout).get(0).performClick();
        Activity fb = Host.launchNextStarted();
        TextView count = fb.findViewById(R.id.count_friends);
        // With no matches the count reads zero, and no follow buttons are shown.
        assertTrue(Host.idleUntil(() -> count.getText().toString().trim().equals("0 Facebook friends in MintShow"), 15000));
        assertTrue(all(fb.getWindow().getDecorView(), R.id.follow_incircle).isEmpty());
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
        // Saving an unchanged form only shows a toast.
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("Nothing to save", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A one-letter first name fails the two-character minimum.
        name.setText("V");
        edit.findViewById(R.id.save_button).performClick();
        assertEquals("First name should contain a minimum of 2 characters", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // After a full second the screen is still open and the store still holds the old name, so
        // nothing was sent.
        Host.pass(1000);
        assertFalse(edit.isFinishing());
        assertEquals("Vera", me.first);
    }

    /** Save tapped while no field has the focus (the keyboard already closed) still saves. */
    @Test
    public void editProfileSavesWithNoFieldFocused() {
        Activity main = ownProfile("Wren");
        Store.User me = me(main);
        main.findViewById(R.id.text_edit).performClick();
        Activity edit = Host.launchNextStarted();
        ((TextView) edit.findViewById(R.id.name_textview_answer)).setText("Wilhelmina");
        // No view has focus, as when the keyboard has already closed before save is tapped.
        org.robolectric.Shadows.shadowOf(edit).setCurrentFocus(null);
        edit.findViewById(R.id.save_button).performClick();
        assertTrue(Host.idleUntil(() -> edit.isFinishing(), 15000));
        assertEquals("Wilhelmina", me.first);
    }

    @Test
    public void adminBlocksAMemberFromTheirProfile() {
        Host.startBackend();
        Session other = Session.register("Xena");
        Session admin = Session.signedIn("Wren");
        // The admin flag is set in the store before start, so the app loads the signed-in user as
        // an admin.
        Host.backend().store.user(admin.userId).admin = true;
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Wren"), 10000));
        ComanMethods.gotoProfile(other.userId, main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Xena"), 10000));
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(other.userId).getView();
        page.findViewById(R.id.settings).performClick();
        TextView block = ShadowDialog.getLatestDialog().findViewById(R.id.txt_block);
        // For an admin the options menu offers Block User, which sets the member's status in the
        // store.
        assertEquals("Block User", block.getText().toString());
        block.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(Host.idleUntil(() -> "Blocked".equals(user(other.userId).status), 10000));
    }

    /** Bio words saved as typed may hold a backslash; the bio tab shows them as they are. */
    @Test
    public void bioCardsShowWordsWithABackslash() {
        Host.startBackend();
        Store.User juno = user(Session.signedIn("Juno").userId);
        juno.bio.add(new java.util.LinkedHashMap<>(Map.of("type", "meinthree", "first", "kind", "second", "\\upbeat", "third", "bold")));
        juno.bio.add(new java.util.LinkedHashMap<>(Map.of("type", "movemint", "text", "Early runs \\under the stars")));
        Activity main = start();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Juno"), 10000));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        assertTrue(Host.texts(main).toString(), Host.idleUntil(() -> Host.texts(main).contains("Early runs \\under the stars"), 5000));
        assertTrue(Host.texts(main).contains("Kind.\n\\upbeat.\nBold."));
    }

    /** Another user's joined showrooms drop one they left when the Showrooms tab is opened again. */
    @Test
    public void joinedShowroomsDropOneLeftOnReopen() {
        Host.startBackend();
        Store store = Host.backend().store;
        Session other = Session.register("Lena");
        Session owner = Session.register("Mara");
        String n = String.valueOf(System.nanoTime());
        // Both showrooms belong to the owner, and the nanoTime suffix keeps their names unique in
        // the shared store.
        Store.Showroom kept = store.addShowroom(Integer.parseInt(owner.userId), "Kilns" + n, "Kilns", "");
        Store.Showroom left = store.addShowroom(Integer.parseInt(owner.userId), "Looms" + n, "Looms", "");
        kept.members.put(Integer.valueOf(other.userId), System.currentTimeMillis());
        left.members.put(Integer.valueOf(other.userId), System.currentTimeMillis());
        Activity main = mainAs("Nico");
        ComanMethods.gotoProfile(other.userId, main);
        assertTrue(Host.idleUntil(() -> Host.texts(main).contains("Lena"), 10000));
        View page = ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(other.userId).getView();
        TabLayout tabs = page.findViewById(R.id.tabs);
        // Index 4 of the other user's profile tabs shows showrooms.
        tabs.getTabAt(4).select();
        android.widget.GridView joined = page.findViewById(R.id.show_room_porter_grid_joined);
        assertTrue(Host.idleUntil(() -> joined.getAdapter() != null && joined.getAdapter().getCount() == 2, 10000));
        // The membership is removed only in the store; the app finds out on its next load.
        left.members.remove(Integer.valueOf(other.userId));
        // Switching away and back reopens the Showrooms tab, which loads the joined list again.
        tabs.getTabAt(0).select();
        tabs.getTabAt(4).select();
        assertTrue(Host.idleUntil(() -> joined.getAdapter().getCount() == 1, 10000));
        assertEquals("1 Joined", ((TextView) page.findViewById(R.id.joined_count_button)).getText().toString());
    }

    /** A stats refresh that the server refuses, or that errs, keeps the four rows the list shows; an error stops the spinner and says so. */
    @Test
    public void statsKeepTheirRowsWhenARefreshFails() {
        Activity main = ownProfile("Sage");
        android.widget.ListView stats = main.findViewById(R.id.state_list);
        assertTrue(Host.idleUntil(() -> stats.getAdapter() != null && stats.getAdapter().getCount() == 4, 10000));
        // The stats list sits directly inside the SwipeRefreshLayout, so its parent is the refresh
        // view.
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipe = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) stats.getParent();
        // route returns the handler it replaces, and that handler is put back in the finally
        // block. This first handler answers with a refusal body.
        StubServer.H stand = Host.route("GET /auth/profile-stats", r -> StubServer.fail("Stats unavailable"));
        try {
            // The spinner is turned on by hand because onRefresh is called directly and does not
            // start it.
            swipe.setRefreshing(true); // as a pull on the list
            Host.refreshListener(swipe).onRefresh();
            assertTrue(Host.idleUntil(() -> !swipe.isRefreshing(), 10000));
            assertEquals(4, stats.getAdapter().getCount());
            // This handler answers with HTTP 500, which the app treats as an error and reports
            // with a toast.
            Host.route("GET /auth/profile-stats", r -> StubServer.Resp.json(500, StubServer.fail("Server error")));
            swipe.setRefreshing(true);
            Host.refreshListener(swipe).onRefresh();
            assertTrue(Host.idleUntil(() -> !swipe.isRefreshing(), 10000));
            assertEquals("Unable to load stats. Please try again.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            assertEquals(4, stats.getAdapter().getCount());
        } finally {
            Host.route("GET /auth/profile-stats", stand);
        }
    }

    /** A high five on another user's mint whose row leaves the list before the flip ends is dropped. */
    @Test
    public void highFiveOnARowGoneBeforeItsFlipEndsIsDropped() throws Exception {
        Host.startBackend();
        Session other = Session.register("Vera");
        other.call("POST /auth/mint", "achievement_category_id=1&achievement_text=Sunrise+hike");
        // Only the second mint's feed id is kept; that mint is later marked deleted.
        String gone = other.call("POST /auth/mint", "achievement_category_id=1&achievement_text=Pottery+class").optString("feed_id");
        Activity main = mainAs("Wren");
        ComanMethods.gotoProfile(other.userId, main);
        androidx.recyclerview.widget.RecyclerView[] grid = new androidx.recyclerview.widget.RecyclerView[1];
        // Waits for the other user's grid, found by its OtherUserProfileMintsAdapter, to show two
        // high-five panels.
        assertTrue(Host.idleUntil(() -> (grid[0] = (androidx.recyclerview.widget.RecyclerView) all(main.getWindow().getDecorView(), R.id.recycler_view).stream().filter(v ->
                ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() instanceof com.brimeria.profile_tab.OtherUserProfileMintsAdapter)
                .findFirst().orElse(null)) != null && all(grid[0], R.id.hifi_panel).size() == 2, 15000));
        // The mint is marked deleted in the store only, so the next page load leaves it out.
        Host.backend().store.mint(gone).deleted = true;
        // Tapping a row's high-five panel starts its 500 ms flip.
        all(grid[0], R.id.hifi_panel).get(1).performClick();
        Host.refreshListener((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) grid[0].getParent()).onRefresh();
        // Idles the main looper every 10 ms for up to ten seconds until the grid drops to one row;
        // this way the new page can arrive while the flip is still running.
        for (long end = System.currentTimeMillis() + 10000; grid[0].getAdapter().getItemCount() == 2 && System.currentTimeMillis() < end; Thread.sleep(10))
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // the page arrives within the 500 ms flip
        assertEquals(1, grid[0].getAdapter().getItemCount());
        // Waits past the end of the flip before checking the store.
        Host.pass(1000);
        // No mint by the other user may have any high-five recorded.
        assertTrue(Host.backend().store.mints.values().stream().allMatch(m -> m.userId != Integer.parseInt(other.userId) || m.highfives.isEmpty()));
    }
}
