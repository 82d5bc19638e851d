/*
 * Robolectric tests that drive the mint composer (Upload_Mint), the showroom picker, the map
 * location screen and the home feed by clicking their views, then check the stub backend's Store
 * or the screen. Each test signs a user in through Session, opens screens through Host, and waits
 * with Host.idleUntil for background work to land. lastMintOf reads the shared store to find what
 * a session posted, and freshProcess clears MainActivity's static upload flags before every test.
 * Tests that swap a stub server route keep the handler Host.route hands back and restore it in a
 * finally block, so later tests get the usual answer.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.add_mint_showroom.map.MintShowMapActivity;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.stubserver.Store;
import com.brimeria.stubserver.StubServer;
import com.brimeria.tagshowroom.TagAShowroom;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Posting text, media and YouTube mints, tagging showrooms, picking a location, the first mint. */
@RunWith(RobolectricTestRunner.class)
public class PostingJobsTest {
    /**
     * Walks every stored mint and keeps the last one, in the map's iteration order, whose author's
     * email matches the session's email. Returns null when the user has posted nothing, which the
     * tests use both as "not yet posted" and as "never posted". The store's lock is held so the
     * walk does not interleave with writes made under the same lock.
     */
    private static Store.Mint lastMintOf(Session s) {
        Store store = Host.backend().store;
        synchronized (store) {
            Store.Mint last = null;
            for (Store.Mint m : store.mints.values()) {
                // A mint whose userId has no user in the store is skipped, not treated as a match.
                Store.User u = store.users.get(m.userId);
                if (u != null && s.email.equals(u.email)) last = m;
            }
            return last;
        }
    }

    /**
     * Runs before each test and clears all four static upload flags that MainActivity exposes.
     */
    @Before
    public void freshProcess() {
        // As in a new app process: no post of an earlier test waits for the home screen.
        MainActivity.is_text_youtube_upload = MainActivity.is_media_uploading = false;
        MainActivity.is_upload_call = MainActivity.is_mint_uploading = false;
    }

    /**
     * Starts the composer with an empty Intent, so it gets no pageflag extra; the camera and
     * livestream tests build their own Intent with extras instead.
     */
    private static Upload_Mint openComposer() {
        return Host.launch(Upload_Mint.class, new Intent());
    }

    @Test
    public void postsATextMint() {
        Session s = Session.signedIn("Tess");
        Upload_Mint up = openComposer();
        ((EditText) up.findViewById(R.id.suggestList)).append("Finished my first marathon today");
        // The post button is the layout, not a Button, so the click goes to that view.
        up.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue(Host.idleUntil(() -> lastMintOf(s) != null, 15000));
        assertEquals("Finished my first marathon today", lastMintOf(s).text);
        // Posting closes the composer; the home screen it starts is then picked up by openHome.
        assertTrue(Host.idleUntil(up::isFinishing, 5000));
        Activity main = openHome();
        // The new mint must also show up as text somewhere on the home feed, not only in the
        // store.
        assertTrue(Host.idleUntil(() -> Host.texts(main).stream().anyMatch(t -> t.contains("Finished my first marathon today")), 15000));
    }

    @Test
    public void postsAYouTubeMint() {
        Session s = Session.signedIn("Yuri");
        Upload_Mint up = openComposer();
        // Opens the YouTube search page inside the composer; the short pass lets its fragment
        // attach before its views are looked up.
        up.findViewById(R.id.post_youtube_linear).performClick();
        Host.pass(300);
        EditText search = up.findViewById(R.id.editeyoutub);
        search.setText("morning yoga");
        // Fires the keyboard's search action, which is what starts the query, rather than a button
        // click.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = up.findViewById(R.id.listyoutub);
        assertTrue(Host.idleUntil(() -> results.getAdapter() != null && results.getAdapter().getCount() > 0, 10000));
        String picked = ((TextView) results.getAdapter().getView(0, null, results).findViewById(R.id.video_title)).getText().toString();
        // The stub's results are expected to echo the query at the start of each title; the
        // message shows the title actually found.
        assertTrue(picked, picked.startsWith("morning yoga"));
        results.performItemClick(null, 0, 0);
        Host.pass(300);
        // Adding the link starts a fresh composer carrying the chosen video, so the post is made
        // from that second instance, not from the first one.
        up.findViewById(R.id.addlinkbtn).performClick();
        Upload_Mint back = (Upload_Mint) Host.launchNextStarted();
        ((EditText) back.findViewById(R.id.suggestList)).append("Great stretch routine");
        back.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue(Host.idleUntil(() -> lastMintOf(s) != null, 15000));
        // A YouTube mint is stored with media "embed" and a non-empty youtube field.
        assertEquals("embed", lastMintOf(s).media);
        assertTrue(lastMintOf(s).youtube.length() > 0);
        assertTrue(Host.idleUntil(back::isFinishing, 5000));
    }

    @Test
    public void cancelOnTheYouTubePageReturnsToTheComposer() {
        Session.signedIn("Yves");
        Upload_Mint up = openComposer();
        up.findViewById(R.id.post_youtube_linear).performClick();
        Host.pass(300);
        // Host.fragments lists the composer's fragments by class name; the YouTube page must be
        // present before cancel is tried.
        assertTrue(Host.fragments(up).toString(), Host.fragments(up).contains("PhraseYoutub_fragment"));
        // The cancel view lives inside the fragment's own view, so it is reached through the
        // fragment manager rather than the activity.
        up.getSupportFragmentManager().findFragmentById(R.id.youtube_fragment1).getView().findViewById(R.id.cancel).performClick();
        Host.pass(300);
        assertTrue(Host.fragments(up).toString(), !Host.fragments(up).contains("PhraseYoutub_fragment"));
        // After cancel the fragment is gone and the composer's root layout is visible again.
        assertTrue(up.findViewById(R.id.post_root_layout).isShown());
    }

    @Test
    public void tagsAShowroomWithThePicker() {
        Session.signedIn("Tara");
        Upload_Mint up = openComposer();
        ((EditText) up.findViewById(R.id.suggestList)).append("Leg day done");
        up.findViewById(R.id.relativeTagShowroom).performClick();
        // The picker is started for a result; launching it by hand lets the test drive it and hand
        // the result back itself.
        TagAShowroom picker = (TagAShowroom) Host.launchNextStarted();
        RecyclerView list = picker.findViewById(R.id.recyclerview);
        TextView found = picker.findViewById(R.id.list_item_section_text);
        // the filter dialog with the search box empty: the first category (Health) checked, FINISH lists its showroom
        assertTrue("categories", Host.idleUntil(() -> Host.texts(picker).contains("Health"), 10000));
        picker.findViewById(R.id.textFilter).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        dialog.findViewById(R.id.relCategory).performClick();
        RecyclerView cats = dialog.findViewById(R.id.recyclerviewcate);
        assertTrue(Host.idleUntil(() -> cats.getChildCount() > 0, 10000));
        cats.getChildAt(0).findViewById(R.id.custom_check).performClick();
        dialog.findViewById(R.id.finshFilterButton).performClick();
        // With only the first category ticked, the filter yields exactly one showroom.
        assertTrue(Host.idleUntil(() -> found.isShown() && found.getText().toString().equals("SEARCH RESULTS : 1"), 10000));
        ((EditText) picker.findViewById(R.id.editSearchTag)).setText("Fitness");
        assertTrue(Host.idleUntil(() -> found.getText().toString().startsWith("SEARCH RESULTS") && list.getChildCount() > 0, 10000));
        list.getChildAt(0).findViewById(R.id.linearTagMe).performClick();
        picker.findViewById(R.id.buttonFinish).performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not hand a result back on its own, so the picker's result code and
        // intent are passed to the composer under the request it started.
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Host.pass(300);
        // A tagged showroom appears in the text as its name with a leading star, the same form the
        // refusal test types by hand.
        assertTrue(((EditText) up.findViewById(R.id.suggestList)).getText().toString(),
                ((EditText) up.findViewById(R.id.suggestList)).getText().toString().contains("*Fitness"));
    }

    /** A sort ticked in the picker's filter and then cancelled is not ticked, nor applied, when the filter opens again. */
    @Test
    public void aCancelledSortPickIsGoneWhenThePickersFilterReopens() {
        Session.signedIn("Tomi");
        Upload_Mint up = openComposer();
        up.findViewById(R.id.relativeTagShowroom).performClick();
        TagAShowroom picker = (TagAShowroom) Host.launchNextStarted();
        assertTrue("categories", Host.idleUntil(() -> Host.texts(picker).contains("Health"), 10000));
        picker.findViewById(R.id.textFilter).performClick();
        // The dialog's decor view is captured once and reused after the filter is opened again, so
        // the test expects the picker to show the same dialog the second time.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        RecyclerView sorts = dialog.findViewById(R.id.recyclerviewSortBy);
        // Scans only the sort rows currently bound and returns the checkbox of the "New Showrooms"
        // row, or null while the rows are not yet laid out.
        java.util.function.Supplier<android.widget.CheckBox> newest = () -> {
            for (int k = 0; k < sorts.getChildCount(); k++)
                if (((TextView) sorts.getChildAt(k).findViewById(R.id.title)).getText().toString().equals("New Showrooms"))
                    return sorts.getChildAt(k).findViewById(R.id.custom_check);
            return null;
        };
        dialog.findViewById(R.id.relSorted).performClick();
        assertTrue("sorts listed", Host.idleUntil(() -> newest.get() != null, 5000));
        newest.get().performClick();
        // Cancel closes the filter without applying the ticked sort.
        dialog.findViewById(R.id.textCancel).performClick();

        picker.findViewById(R.id.textFilter).performClick();
        dialog.findViewById(R.id.relSorted).performClick();
        assertTrue("sorts listed", Host.idleUntil(() -> newest.get() != null, 5000));
        Host.pass(500); // the rows redraw
        assertFalse("the cancelled pick is gone", newest.get().isChecked());
        dialog.findViewById(R.id.finshFilterButton).performClick();
        // A label of just "SORT BY:" with nothing after it means no sort was applied.
        assertEquals("SORT BY:", ((TextView) picker.findViewById(R.id.textSortByLable)).getText().toString());
    }

    @Test
    public void picksANearbyLocation() {
        Session s = Session.signedIn("Lena");
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front so the map never asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(40.7128);
        here.setLongitude(-74.0060);
        here.setTime(System.currentTimeMillis());
        // Feeds a GPS fix to the shadow LocationManager before the composer opens, so the map can
        // find places near these coordinates.
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(here);
        Upload_Mint up = openComposer();
        up.findViewById(R.id.location_lay).performClick();
        MintShowMapActivity map = (MintShowMapActivity) Host.launchNextStarted();
        // Gives the map time to take the simulated fix before the place list is asked for.
        Host.pass(1500);
        map.findViewById(R.id.loc_append).performClick();
        ListView places = map.findViewById(R.id.places_suggestion);
        assertTrue(Host.idleUntil(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0, 10000));
        places.getAdapter().getView(0, null, places).findViewById(R.id.place_item).performClick();
        assertTrue(map.isFinishing());
        // The composer shows the picked place in a static TextView, read here after the map has
        // finished.
        String shown = Upload_Mint.location_list_textView.getText().toString();
        assertTrue(shown, shown.contains("Main Street"));
        ((EditText) up.findViewById(R.id.suggestList)).append("Coffee with friends");
        up.findViewById(R.id.upload_post_mint_layout).performClick();
        assertTrue(Host.idleUntil(() -> lastMintOf(s) != null, 15000));
        // The stored mint's location must be exactly the text the composer showed.
        assertEquals(shown, lastMintOf(s).location);
        assertTrue(Host.idleUntil(up::isFinishing, 5000));
    }

    /**
     * No location is simulated and nothing is waited for: the my-location and pin clicks come
     * straight after launch, and the map must still finish.
     */
    @Test
    public void myLocationButtonWorksBeforeTheMapHasLoaded() {
        Session.signedIn("Milo");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Upload_Mint up = openComposer();
        up.findViewById(R.id.location_lay).performClick();
        MintShowMapActivity map = (MintShowMapActivity) Host.launchNextStarted();
        map.findViewById(R.id.imageMyLocation).performClick();
        map.findViewById(R.id.imagePin).performClick();
        assertTrue(map.isFinishing());
    }

    /** The home feed that runs the background uploads: MainActivity, opened as login opens it. */
    private static Activity openHome() {
        // Takes the activity most recently started, so it only works right after something has
        // started the home screen.
        Activity main = Host.launchNextStarted();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Home_SingleColumnMintsList.startUpload becomes non-null once the home feed can run
        // background uploads; posting before that point would have nothing to pick the upload up.
        assertTrue(Host.idleUntil(() -> Home_SingleColumnMintsList.startUpload != null, 10000));
        return main;
    }

    @Test
    public void postsAPhotoMintThroughTheBackgroundUpload() throws Exception {
        Session s = Session.signedIn("Pia");
        // The home feed is opened first because the photo is uploaded in the background from
        // there.
        openHome();
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "capture.png");
        // A 64 by 48 RGB image with one red pixel at (10, 10), written as PNG; the composer gets
        // its path as if the camera had just captured it.
        BufferedImage image = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        image.setRGB(10, 10, 0xff0000);
        ImageIO.write(image, "png", photo);
        // What the camera screen (CustomCamera) hands on after a capture.
        Upload_Mint up = Host.launch(Upload_Mint.class, new Intent().putExtra("pageflag", "camera").putExtra("gallery_image_path", photo.getPath()));
        ((EditText) up.findViewById(R.id.suggestList)).append("Sunrise from the summit");
        up.findViewById(R.id.upload_post_mint_layout).performClick();
        // The longer wait covers uploading the image and then posting the mint.
        assertTrue(Host.idleUntil(() -> lastMintOf(s) != null, 30000));
        Store.Mint m = lastMintOf(s);
        assertEquals("Sunrise from the summit", m.text);
        assertEquals(1, m.images.size());
        Store store = Host.backend().store;
        synchronized (store) {
            // An object key containing photos/mint_original/ shows the full-size photo itself
            // reached storage, not only the mint record.
            assertTrue(store.objects.keySet().toString(), store.objects.keySet().stream().anyMatch(k -> k.contains("photos/mint_original/")));
        }
        // The flag falling back to false means the home's upload card has ended.
        assertTrue("the upload card finished", Host.idleUntil(() -> !MainActivity.is_mint_uploading, 10000));
    }

    /** A photo mint whose final post meets a server error ends the upload card and says so. */
    @Test
    public void aPhotoMintWhosePostFailsEndsTheUploadCard() throws Exception {
        // A 500 status with a failure body gives the generic "Upload failed" toast.
        postAPhotoMintWhilePostAnswers(StubServer.Resp.json(500, StubServer.fail("Server error")));
        assertEquals("Upload failed", ShadowToast.getTextOfLatestToast());
    }

    /** A photo mint whose final post the server refuses ends the upload card with the server's reason. */
    @Test
    public void aPhotoMintWhosePostIsRefusedEndsTheUploadCard() throws Exception {
        // A failure body passed as the answer on its own gives a toast carrying the server's own
        // message.
        postAPhotoMintWhilePostAnswers(StubServer.fail("Invalid token"));
        assertEquals("Invalid token", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Replaces the POST /auth/mint handler with one that records the call and returns the given
     * answer, then posts a photo mint from the camera path. It returns only once the post was
     * seen, the upload flag is false and the home's progress view is hidden, and it puts back the
     * earlier handler whatever happens.
     */
    private static void postAPhotoMintWhilePostAnswers(Object answer) throws Exception {
        Session.signedIn("Pia");
        Activity main = openHome();
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "capture.png");
        // An all-black image is enough here, since only the final post's answer matters.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        java.util.concurrent.atomic.AtomicBoolean posted = new java.util.concurrent.atomic.AtomicBoolean();
        StubServer.H post = Host.route("POST /auth/mint", r -> {
            posted.set(true);
            return answer;
        });
        try {
            Upload_Mint up = Host.launch(Upload_Mint.class, new Intent().putExtra("pageflag", "camera").putExtra("gallery_image_path", photo.getPath()));
            ((EditText) up.findViewById(R.id.suggestList)).append("Sunrise from the summit");
            up.findViewById(R.id.upload_post_mint_layout).performClick();
            // All three conditions are needed: the post must really have been made, and both the
            // flag and the progress view must show the card ended.
            assertTrue("the upload card ended", Host.idleUntil(() -> posted.get() && !MainActivity.is_mint_uploading
                    && !main.findViewById(R.id.relativeProgress).isShown(), 30000));
        } finally {
            Host.route("POST /auth/mint", post);
        }
    }

    /** A hash key reply without success ends the post as a failed request does: a message, and the post button back. */
    @Test
    public void aHashKeyReplyWithoutSuccessGivesThePostButtonBack() throws Exception {
        Session.signedIn("Hana");
        File photo = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "capture.png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        java.util.concurrent.atomic.AtomicBoolean asked = new java.util.concurrent.atomic.AtomicBoolean();
        // The hash key reply carries success as the string "false", not a boolean.
        StubServer.H old = Host.route("GET /hashkey", r -> {
            asked.set(true);
            return com.brimeria.stubserver.Json.o("success", "false");
        });
        try {
            Upload_Mint up = Host.launch(Upload_Mint.class, new Intent().putExtra("pageflag", "camera").putExtra("gallery_image_path", photo.getPath()));
            View post = up.findViewById(R.id.upload_post_mint_layout);
            post.performClick();
            // The post button being enabled again shows the composer gave it back after the
            // refused reply.
            assertTrue(Host.idleUntil(() -> asked.get() && post.isEnabled(), 10000));
            assertEquals("Something went wrong, please try again", ShadowToast.getTextOfLatestToast());
        } finally {
            Host.route("GET /hashkey", old);
            // upload_media_lists is static, so emptying it keeps this test's photo out of the
            // tests that follow.
            com.brimeria.utils.CommanFun.upload_media_lists.clear();
        }
    }

    /** A livestream thumbnail that keeps failing is asked for again each second only until the composer is destroyed. */
    @Test
    public void aFailingLivestreamThumbnailIsNotAskedForAfterTheComposerCloses() {
        Session.signedIn("Lior");
        java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
        // Every thumbnail request for stream s77 is counted and answered with a 404.
        StubServer.H old = Host.route("GET /video/s77.jpg", r -> {
            asked.incrementAndGet();
            return StubServer.Resp.json(404, com.brimeria.stubserver.Json.o());
        });
        try {
            // The livestream composer keeps asking for the stream's thumbnail while it fails.
            Upload_Mint up = Host.launch(Upload_Mint.class, new Intent().putExtra("pageflag", "livestream").putExtra("streamid", "s77").putExtra("isprivate", "no"));
            // Three asks show the retry loop is running and not a single attempt.
            assertTrue(Host.idleUntil(() -> asked.get() >= 3, 10000)); // failed, and asked again
            Host.pass(300); // the failure is in: the next ask waits
            android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
            // Pause, stop and destroy are driven through Instrumentation so the composer's
            // lifecycle ends as it would when closed.
            system.callActivityOnPause(up);
            system.callActivityOnStop(up);
            system.callActivityOnDestroy(up);
            Host.pass(500);
            // The count is taken after destroy has settled; over the next 2500 of waiting it must
            // not grow.
            int n = asked.get();
            Host.pass(2500);
            assertEquals(n, asked.get());
        } finally {
            Host.route("GET /video/s77.jpg", old);
        }
    }

    @Test
    public void postsTheFirstWelcomeMint() {
        Session s = Session.signedIn("Wren");
        Activity main = openHome();
        // A freshly signed-in user's home shows the FirstMint fragment, which holds its own text
        // box and post button.
        assertTrue(Host.fragments(main).toString(), Host.fragments(main).contains("FirstMint"));
        ((EditText) main.findViewById(R.id.editMsg)).append("Hello everyone, glad to be here");
        main.findViewById(R.id.linMintIt).performClick();
        assertTrue(Host.idleUntil(() -> lastMintOf(s) != null, 30000));
        assertEquals("Hello everyone, glad to be here", lastMintOf(s).text);
        // Only text is typed, yet the stored welcome mint carries one image.
        assertEquals(1, lastMintOf(s).images.size());
        assertTrue("the upload card finished", Host.idleUntil(() -> !MainActivity.is_mint_uploading, 10000));
    }

    /**
     * Returns "" when no dialog was shown or the latest one is closed; otherwise all non-empty
     * texts in its views, joined with " | ", so a message can be matched anywhere in it.
     */
    private static String latestDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        List<String> out = new ArrayList<>();
        collect(d.getWindow().getDecorView(), out);
        return String.join(" | ", out);
    }

    /**
     * Visits views depth first, a view before its children; an EditText counts as a TextView, so
     * typed text is collected too.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void composerRefusesShortTextTwoShowroomsAndAShowroomNotJoined() {
        Session s = Session.signedIn("Rafa");
        Upload_Mint up = openComposer();
        EditText text = up.findViewById(R.id.suggestList);
        View post = up.findViewById(R.id.upload_post_mint_layout);
        // "hi" has two characters, one under the minimum of three.
        text.append("hi");
        post.performClick();
        assertTrue(latestDialogText(), latestDialogText().contains("Please enter minimum 3 characters"));
        ShadowDialog.getLatestDialog().dismiss();

        text.getText().clear();
        // Two starred showroom names go over the limit of one tag.
        text.append("Great week in *Fitness and *Career ");
        post.performClick();
        Host.pass(300);
        assertTrue(latestDialogText(), latestDialogText().contains("You can tag up to 1 showroom."));
        ShadowDialog.getLatestDialog().dismiss();

        text.getText().clear();
        // One tag passes the count, but this user has not joined that showroom, so the post is
        // refused by membership.
        text.append("Great week in *Fitness ");
        post.performClick();
        assertTrue(Host.idleUntil(() -> latestDialogText().contains("Only members can post in this showroom"), 10000));
        // None of the three attempts stored a mint for this user.
        assertNull(lastMintOf(s));
    }

    /** The first mint's text box, on a device whose app has the smiley's emoji drawable: pasted text after the smiley stays. */
    @Test
    public void pastedTextBeginningWithAnEmojiKeepsItsWords() {
        Application app = RuntimeEnvironment.getApplication();
        // Resources that report the drawable back_arw for the name emoji_1f600, so the box finds
        // an image for the smiley.
        android.content.res.Resources withSmiley = new android.content.res.Resources(app.getAssets(),
                app.getResources().getDisplayMetrics(), app.getResources().getConfiguration()) {
            @Override
            public int getIdentifier(String name, String type, String pkg) {
                return name.equals("emoji_1f600") ? R.drawable.back_arw : super.getIdentifier(name, type, pkg);
            }
        };
        // The box is built on a context whose resources are the ones above; the null is its
        // attribute set.
        com.brimeria.utils.CustomAutoCompleteView box = new com.brimeria.utils.CustomAutoCompleteView(new android.content.ContextWrapper(app) {
            @Override
            public android.content.res.Resources getResources() {
                return withSmiley;
            }
        }, null);
        // The surrogate pair is U+1F600, the smiley, followed by ordinary words.
        box.setText("\uD83D\uDE00 off to the lake");
        // The smiley becomes the marker [1f600] and the words after it are kept unchanged.
        assertEquals("[1f600] off to the lake", box.getText().toString());
    }
}
