/*
 * Tests viewing a mint's media full screen and sharing mints, showrooms and profiles, driving the
 * app's real screens under Robolectric against the stub backend. A nested ContentProvider serves
 * fixed device contacts, and ready() acts as the video player finishing its load so that video
 * screens can continue. Each test posts mints, logs in through home(), scrolls the feed until a
 * row with the wanted text appears, and taps into the screen under test. Activities the app starts
 * are taken from the shadow application's queue and launched by hand from their intents. Sharing
 * tests pull the short link out of the composed message, request it without following the
 * redirect, and decode the long link's payload to check what was sent.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.MultiImageSelection.AddMintSelectedImageList;
import com.brimeria.add_mint_showroom.MultiImageSelection.CollageMediaList;
import com.brimeria.add_mint_showroom.MultiImageSelection.SingleImageVideo;
import com.brimeria.invite_and_share.Contacts_Share.Mint_showroom_ContactEmail_share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_External_Share;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.mints.FullScreenVideo;
import com.brimeria.showrooms.ShowRoomDoubleMints;
import com.brimeria.stubserver.Json;
import com.brimeria.stubserver.Store;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.SharedPreferencesData;
import com.google.android.material.tabs.TabLayout;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A mint's media full screen (video with its live complimints, image, collage), and sharing a mint, showroom or profile. */
@RunWith(RobolectricTestRunner.class)
public class MediaShareJobsTest {

    // ---- the device ----

    /** The device's contacts (id, name, email, phone), served as the contacts provider serves them. */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Static, so that the provider instance Robolectric creates and the test code read the
         * same rows. Each row is {id, display name, email, phone}, and an empty string means the
         * contact has no such field.
         */
        static final List<String[]> PEOPLE = new ArrayList<>();

        static void fill() {
            // Cleared first because fill runs once for every contacts screen opened, and a test
            // may open more than one.
            PEOPLE.clear();
            PEOPLE.add(new String[] {"1", "Grace Hopper", "grace@mail.example", "+1 555 0100"});
            PEOPLE.add(new String[] {"2", "Alan Turing", "", "+1 555 0199"});
            // Registers this class under the contacts authority, so the app's ContactsContract
            // queries resolve here, then grants READ_CONTACTS so the permission check passes.
            Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A /contacts query returns one row per person with no photo. HAS_PHONE_NUMBER is 1
            // only when the phone field is non-empty.
            if (uri.getPath().startsWith("/contacts")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.PHOTO_URI, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                for (String[] p : PEOPLE) c.addRow(new Object[] {p[0], p[1], null, p[3].isEmpty() ? 0 : 1});
                return c;
            }
            // Any other path is treated as a lookup of one contact's details: a path containing
            // "emails" returns addresses, and anything else returns phone numbers.
            boolean emails = uri.getPath().contains("emails");
            // The contact id is the first selection argument. With no arguments it is whatever
            // follows the last '=' in the selection, so "contact_id = 2" gives "2".
            String id = args != null && args.length > 0 ? args[0] : selection.replaceAll(".*=\\s*", "").trim();
            MatrixCursor c = new MatrixCursor(new String[] {"contact_id", "data1", "display_name"});
            // Adds a row only for the matching id, and only if that person has the field asked
            // for. The email lookup for id 2, whose email is empty, therefore returns an empty
            // cursor.
            for (String[] p : PEOPLE) if (p[0].equals(id) && !p[emails ? 2 : 3].isEmpty()) c.addRow(new Object[] {p[0], p[emails ? 2 : 3], p[1]});
            return c;
        }

        /**
         * The provider only answers queries. It gives no MIME type and ignores inserts, deletes
         * and updates.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The device's player has the video ready: it reports its length, as a real one does once it has loaded. */
    private static void ready(VideoView v) throws java.io.IOException {
        // Waits until the screen has given the view both a video URI and a prepared listener,
        // since the fake load below needs both.
        assertTrue("a video was given to the player", Host.idleUntil(() -> shadowOf(v).getOnPreparedListener() != null
                && shadowOf(v).getVideoURIString() != null, 15000));
        // The view reports a 20 s length, and the same 20 s MediaInfo is registered for the view's
        // URL so that the MediaPlayer below can set that source and prepare.
        shadowOf(v).setDuration(20000);
        String url = shadowOf(v).getVideoURIString();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(url),
                new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(20000, 0));
        MediaPlayer player = new MediaPlayer();
        player.setDataSource(url);
        player.prepare();
        // Calls the screen's own prepared listener with the prepared player, in place of the real
        // VideoView's callback when loading ends.
        shadowOf(v).getOnPreparedListener().onPrepared(player);
    }

    // ---- the backend and the app ----

    private static JSONObject call(Session who, String method, String path, String form) {
        // Every backend call made here must succeed, and on failure the full response is put in
        // the message.
        JSONObject a = who.call(method + " " + path, form);
        assertEquals(a.toString(), "Success", a.optString("Status"));
        return a;
    }

    private static String postMint(Session who, String form) {
        // Category 1 is put in front of every post. The caller's form supplies the rest, already
        // URL-encoded.
        return call(who, "POST", "/auth/mint", "achievement_category_id=1&" + form).optString("feed_id");
    }

    /** Logs the member in through the login screen and opens the main screen it starts. */
    private static MainActivity home(Session s) {
        // a fresh app process: no screen of an earlier test still counts as open, no video as paused
        MainActivity.ismintdetailopenfromhome = false;
        // The chained assignment sets both static video flags to false.
        com.brimeria.utils.CommanFun.homepage_paused = com.brimeria.utils.CommanFun.home_videoPause = false;
        Host.backend().store.user(s.userId).picked = true;
        // The member's own first mint is timed at 1, earlier than anything else posted, so it
        // sorts below every other row.
        Host.backend().store.mint(postMint(s, "achievement_text=My+first+mint")).time = 1;
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "yes");
        Activity login = Host.launch(com.brimeria.onborading.Global_Discover_Login.class, new Intent());
        ((EditText) login.findViewById(R.id.mail_login)).setText(s.email);
        ((EditText) login.findViewById(R.id.password_login)).setText(s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        // Login counts as done once the access token is no longer empty.
        assertTrue("login answered", Host.idleUntil(() -> !SharedPreferencesData.getAccessToken(login).isEmpty(), 15000));
        Activity a = Host.launchNextStarted();
        assertTrue(String.valueOf(a), a instanceof MainActivity);
        return (MainActivity) a;
    }

    /** The home feed row that shows this text, once the feed has loaded it. */
    private static View rowShowing(Activity main, String text) {
        // A one-element array lets the lambda pass the found row out.
        View[] found = new View[1];
        assertTrue("feed shows " + text, Host.idleUntil(() -> {
            RecyclerView list = main.findViewById(R.id.sticky_list);
            // Only attached children are searched. A row off screen is found after a later pass
            // has scrolled it into view.
            for (int k = 0; list != null && k < list.getChildCount(); k++) {
                TextView t = list.getChildAt(k).findViewById(R.id.mint_text);
                // Uses contains rather than equals, so a row whose text holds more around the
                // wanted phrase still matches. If several match, the last one wins.
                if (t != null && t.getText().toString().contains(text)) found[0] = list.getChildAt(k);
            }
            if (found[0] == null && list != null) list.scrollBy(0, 100); // as a person scrolls down to it
            return found[0] != null;
        }, 30000));
        return found[0];
    }

    private static List<String> textsOf(View v) {
        List<String> out = new ArrayList<>();
        // Hidden views and all their children are skipped, so the result lists only what can be
        // seen, in depth-first order.
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) out.addAll(textsOf(((ViewGroup) v).getChildAt(k)));
        return out;
    }

    private static Intent nextStarted() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off the shadow queue. The assignment inside the
        // lambda keeps the intent that ended the wait.
        assertTrue("a screen was asked for", Host.idleUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 15000));
        return next[0];
    }

    // ---- media ----

    @Test
    public void liveVideoPlaysFullScreenAndReplaysItsComplimintsInStep() throws Exception {
        Host.startBackend();
        Session bob = Session.register("Bob");
        Session dora = Session.register("Dorothea");
        // Bob's live stream, two complimints made 2 s and 9 s into it (kept as its socket.io room keeps them), then the mint of the stream
        String room = call(bob, "POST", "/livestream/v1/stream/start", "live_type=user").optString("room_id");
        Store.Stream live = Host.backend().store.streams.get(room);
        // commentTime is in milliseconds, so these two complimints fall 2 s and 9 s into the
        // video.
        live.comments.add(Json.o("userid", dora.userId, "username", "Dorothea Tester", "userimage", "", "message", "Lovely colours", "cmtid", "c1", "commentTime", "2000"));
        live.comments.add(Json.o("userid", dora.userId, "username", "Dorothea Tester", "userimage", "", "message", "The sun is down", "cmtid", "c2", "commentTime", "9000"));
        // Setting mint_media_type=video together with roomid ties the mint to the stream just
        // started.
        String mint = postMint(bob, "achievement_text=Sunset+from+the+pier&mint_media_type=video&roomid=" + room);
        MainActivity main = home(Session.register("Ada"));
        View row = rowShowing(main, "Sunset from the pier");
        // The feed row of a stream mint shows its live label.
        assertEquals(View.VISIBLE, row.findViewById(R.id.live_txt).getVisibility());
        RecyclerView feed = main.findViewById(R.id.sticky_list);
        // Finds the video's and the feed's positions in the window and scrolls by the vertical
        // difference. For example, a video at y 900 in a feed at y 200 means scrolling 700, which
        // brings the video's top to the feed's top.
        int[] at = new int[2], top = new int[2];
        row.findViewById(R.id.videoView).getLocationInWindow(at);
        feed.getLocationInWindow(top);
        feed.scrollBy(0, at[1] - top[1]); // the video in full view
        Host.pass(300);
        // Taps play, then makes the video ready. The full-screen icon is checked only after that.
        row.findViewById(R.id.imagePlayPauseCenter).performClick();
        ready(row.findViewById(R.id.videoView));
        assertTrue(row.findViewById(R.id.full_ic).isShown());
        row.findViewById(R.id.full_ic).performClick();
        // The full-screen tap asks for FullScreenVideo with the mint id. Since the intent is only
        // recorded, it is launched by hand below.
        Intent full = nextStarted();
        assertEquals(FullScreenVideo.class.getName(), full.getComponent().getClassName());
        assertEquals(mint, full.getStringExtra("mintid"));
        FullScreenVideo player = (FullScreenVideo) Host.launch(FullScreenVideo.class, full);
        VideoView video = player.findViewById(R.id.videoView);
        ready(video);
        // The full-screen player plays the stream's recording, named by the room id, under the
        // video base's original/streams path.
        assertEquals(Store.VID + "original/streams/" + room + ".mp4", shadowOf(video).getVideoURIString());
        View comments = player.findViewById(R.id.livecmt_list);
        // At 5 s only the complimint made at 2 s is due, shown with its author's name. The one at
        // 9 s must stay hidden until the seek to 10 s.
        video.seekTo(5000);
        assertTrue("the first complimint shows at 5 s", Host.idleUntil(() -> textsOf(comments).contains("Lovely colours"), 5000));
        assertTrue(textsOf(comments).contains("Dorothea Tester"));
        assertFalse(textsOf(comments).contains("The sun is down"));
        video.seekTo(10000);
        assertTrue("the second one at 10 s", Host.idleUntil(() -> textsOf(comments).contains("The sun is down"), 5000));
        player.findViewById(R.id.res_video_close).performClick();
        // The close button finishes the player activity.
        assertTrue(player.isFinishing());
    }

    @Test
    public void photoOpensFullScreenAndAGifInItsViewer() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // One GIF mint and one PNG mint. The two open different viewers.
        postMint(bob, "achievement_text=Party+hats+on&image_name=party.gif");
        postMint(bob, "achievement_text=The+old+lighthouse&image_name=lighthouse.png");
        MainActivity main = home(Session.register("Ada"));
        View photo = rowShowing(main, "The old lighthouse").findViewById(R.id.image_mint);
        assertTrue(photo.isShown());
        // Tapping a still image opens a full-screen dialog on the same screen, with no new
        // activity.
        photo.performClick();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue("full-screen image", viewer != null && viewer.isShowing());
        assertTrue(viewer.findViewById(R.id.close) != null);
        viewer.findViewById(R.id.close).performClick();
        assertFalse(viewer.isShowing());
        Host.pass(1100); // the image's tap lock
        rowShowing(main, "Party hats on").findViewById(R.id.image_mint).performClick();
        // The GIF starts SingleImageVideo instead, given the GIF's path in the original-size mint
        // photos.
        Intent gif = nextStarted();
        assertEquals(SingleImageVideo.class.getName(), gif.getComponent().getClassName());
        assertEquals(Store.IMG + "photos/mint_original/party.gif", gif.getStringExtra("path"));
        Activity shown = Host.launch(SingleImageVideo.class, gif);
        // The viewer shows its GIF layout, and its close button finishes the activity.
        assertEquals(View.VISIBLE, shown.findViewById(R.id.gif_res_rela).getVisibility());
        shown.findViewById(R.id.gif_res_close).performClick();
        assertTrue(shown.isFinishing());
    }

    @Test
    public void collageOfAMintOpensItsMediaOneByOne() throws Exception {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // Two collage mints: one with three images only, and a multimedia one with two images and
        // a video.
        postMint(bob, "achievement_text=Three+photos+of+the+hike&image_name=hike1.png,hike2.png,hike3.png");
        postMint(bob, "achievement_text=Beach+day+in+pictures+and+video&mint_media_type=multimedia&multimedia_names=sand.png,waves.png,surf.mp4");
        MainActivity main = home(Session.register("Ada"));
        // Tapping this tile of the multimedia mint opens CollageMediaList with the mint's three
        // items.
        View tile = rowShowing(main, "Beach day in pictures and video").findViewById(R.id.collag_three_three);
        assertTrue(tile.isShown());
        tile.performClick();
        Intent collage = nextStarted();
        assertEquals(CollageMediaList.class.getName(), collage.getComponent().getClassName());
        Activity list = Host.launch(CollageMediaList.class, collage);
        RecyclerView media = list.findViewById(R.id.recyclerList);
        assertEquals(3, media.getAdapter().getItemCount());
        // The play badge shows on item 2, the video, and stays hidden on item 0, an image.
        assertEquals(View.VISIBLE, item(media, 2).findViewById(R.id.play_btn_img_two).getVisibility());
        assertEquals(View.GONE, item(media, 0).findViewById(R.id.play_btn_img_two).getVisibility());
        // Tapping an image item opens the full-screen dialog in place. Tapping the video item
        // starts FullScreenVideo.
        item(media, 0).findViewById(R.id.mintImage_draw).performClick();
        assertTrue("the photo full screen", ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        item(media, 2).findViewById(R.id.mintImage_draw).performClick();
        Intent video = nextStarted();
        assertEquals(FullScreenVideo.class.getName(), video.getComponent().getClassName());
        FullScreenVideo player = (FullScreenVideo) Host.launch(FullScreenVideo.class, video);
        ready(player.findViewById(R.id.videoView));
        // A collage video's URL is the video base followed by the bare file name, unlike the
        // stream recording's path.
        assertEquals(Store.VID + "surf.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        // the photos-only mint: its images listed one under the other
        tile = rowShowing(main, "Three photos of the hike").findViewById(R.id.collag_three_two);
        // The images-only mint's tile starts AddMintSelectedImageList, and the intent carries
        // position 1 for this tile.
        assertTrue(tile.isShown());
        tile.performClick();
        Intent photos = nextStarted();
        assertEquals(AddMintSelectedImageList.class.getName(), photos.getComponent().getClassName());
        assertEquals(1, photos.getIntExtra("childpos", -1));
        Activity three = Host.launch(AddMintSelectedImageList.class, photos);
        assertEquals(3, ((RecyclerView) three.findViewById(R.id.recyclerList)).getAdapter().getItemCount());
    }

    /** The list's row at this position, scrolled into view as a person would. */
    private static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        Host.pass(100);
        // If no holder is bound after the 100 ms pass, this throws NullPointerException and the
        // test fails at that point.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---- sharing outside the app ----

    /** The contacts screen of the share screen's email or SMS button, its device contacts synced and listed. */
    private static Activity contactsFrom(Activity share, int button, int count) {
        // Refills the contacts and clears earlier started activities, so nextStarted sees only the
        // intent from this button.
        DeviceContacts.fill();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        share.findViewById(button).performClick();
        Intent next = nextStarted();
        assertEquals(Mint_showroom_ContactEmail_share.class.getName(), next.getComponent().getClassName());
        Activity contacts = Host.launch(Mint_showroom_ContactEmail_share.class, next);
        // select_contacts makes the screen load the device contacts. The wait needs count rows
        // both in the adapter and attached as children, because tapContact walks the children.
        contacts.findViewById(R.id.select_contacts).performClick();
        RecyclerView list = contacts.findViewById(R.id.contactList);
        // The email button lists one contact, as only one has an address. The SMS button lists
        // two, as both have numbers.
        assertTrue("contacts listed", Host.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.getChildCount() == count, 15000));
        return contacts;
    }

    private static void tapContact(Activity contacts, String name) {
        RecyclerView list = contacts.findViewById(R.id.contactList);
        for (int k = 0; k < list.getChildCount(); k++) {
            // Taps every attached row that shows the name as one of its texts. If no row matches,
            // nothing happens.
            if (textsOf(list.getChildAt(k)).contains(name)) list.getChildAt(k).findViewById(R.id.main_rela).performClick();
        }
    }

    /** The short link in the text, and what the backend keeps for it: the payload of the long link it stands for. */
    private static JSONObject shortLink(String text, String longPrefix) throws Exception {
        // The group captures the short link's key of lowercase letters and digits, which the stub
        // store keeps in shortUrls.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("https://tiny\\.mintshare\\.example/tiny/url/([0-9a-z]+)").matcher(text);
        assertTrue(text, m.find());
        HttpURLConnection c = (HttpURLConnection) new URL(m.group()).openConnection();
        // Redirects are not followed, so the 302 and its Location header can be read here.
        c.setInstanceFollowRedirects(false);
        assertEquals(302, c.getResponseCode());
        String to = c.getHeaderField("Location");
        // The body is read fully and the connection closed before the store is checked.
        try (java.io.InputStream in = c.getInputStream()) {
            in.readAllBytes();
        }
        c.disconnect();
        // The Location header must equal what the stub stored under the captured key.
        assertEquals(to, Host.backend().store.shortUrls.get(m.group(1)));
        assertTrue(to, to.startsWith(longPrefix));
        // The text after the long prefix is URL-decoded, then decoded with the MIME Base64
        // decoder, which skips line breaks, and finally parsed as JSON.
        String payload = java.net.URLDecoder.decode(to.substring(longPrefix.length()), StandardCharsets.UTF_8);
        return new JSONObject(new String(java.util.Base64.getMimeDecoder().decode(payload), StandardCharsets.UTF_8));
    }

    @Test
    public void shareAMintByEmailWithAShortLink() throws Exception {
        Host.startBackend();
        Session bob = Session.register("Bob");
        // %27 is an encoded apostrophe, so the feed row reads "Fixed my grandfather's clock".
        String mint = postMint(bob, "achievement_text=Fixed+my+grandfather%27s+clock");
        Session ada = Session.register("Ada");
        MainActivity main = home(ada);
        rowShowing(main, "Fixed my grandfather's clock").findViewById(R.id.share).performClick();
        Activity share = Host.launchNextStarted();
        assertTrue(String.valueOf(share), share instanceof Mint_Showroom_External_Share);
        // Only the contact with an email address is listed for the email button.
        Activity contacts = contactsFrom(share, R.id.share_email, 1);
        assertTrue(Host.texts(contacts).contains("grace@mail.example"));
        tapContact(contacts, "Grace Hopper");
        Intent chooser = nextStarted();
        // The mail is a chooser wrapping an ACTION_SEND intent, addressed to the tapped contact's
        // email.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("grace@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The greeting uses the contact's first name and starts with a space.
        assertTrue(body, body.startsWith(" Hey Grace,"));
        JSONObject sent = shortLink(body, "https://share.mintshare.example/mintdetails/");
        assertEquals(mint, sent.getString("mint_id"));
        assertEquals(ada.userId, sent.getString("user_id"));
        // first_name is the first word of the tapped contact's display name.
        assertEquals("Grace", sent.getString("first_name"));
        assertEquals("email", sent.getString("social_type"));
        // Polled, because the share count reaches the store after the intent has been sent.
        assertTrue("share counted", Host.idleUntil(() -> Host.backend().store.mint(mint).shares == 1, 10000));
    }

    /** A public showroom's page: shared with an app user, then by SMS with a short link. */
    @Test
    public void shareAShowroomWithAnAppUserAndBySms() throws Exception {
        Host.startBackend();
        Session carolyn = Session.register("Carolyn");
        MainActivity main = home(Session.register("Ada"));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Tab 1 lists the public showrooms. The test waits until a visible "Family" label is found
        // anywhere on the screen.
        assertTrue("Discover lists Family", Host.idleUntil(() -> withText(main.getWindow().getDecorView(), "Family") != null, 15000));
        ((View) withText(main.findViewById(R.id.trending_linear), "Family").getParent()).findViewById(R.id.trend_image).performClick();
        // The trend_image next to the Family label, found through the label's parent, opens the
        // showroom page. top() is then the fragment in framMain, and the page counts as loaded
        // once it shows "JOIN".
        assertTrue("the showroom page", Host.idleUntil(() -> top(main) instanceof ShowRoomDoubleMints && top(main).getView() != null
                && withText(top(main).getView(), "JOIN") != null, 15000));
        Host.pass(1000);
        View page = top(main).getView();
        // Either of the two share icons may be the visible one, and whichever is shown gets
        // tapped.
        View icon = page.findViewById(R.id.share_icon).isShown() ? page.findViewById(R.id.share_icon) : page.findViewById(R.id.share_icon_image);
        icon.performClick();
        Activity share = Host.launchNextStarted();
        assertTrue(String.valueOf(share), share instanceof Mint_Showroom_External_Share);
        // with an app user
        share.findViewById(R.id.share_internal).performClick();
        Activity pick = Host.launchNextStarted();
        assertTrue(String.valueOf(pick), pick instanceof Mint_Showroom_Internal_Share);
        assertTrue(Host.texts(pick).contains("Share this Showroom"));
        ((EditText) pick.findViewById(R.id.editText_to)).setText("Carolyn");
        // Typing the name searches the app's users. The first result's check box is ticked and
        // Done sends the share.
        RecyclerView users = pick.findViewById(R.id.share_internal_friends);
        assertTrue("users found", Host.idleUntil(() -> users.getChildCount() > 0, 15000));
        users.getChildAt(0).findViewById(R.id.check).performClick();
        pick.findViewById(R.id.done).performClick();
        assertTrue("showroom shared", Host.idleUntil(pick::isFinishing, 15000));
        // The member it was shared with sees the share in their activity feed.
        assertTrue(call(carolyn, "GET", "/auth/activity-you", "").toString().contains("shared Family with you"));
        // by SMS
        Activity contacts = contactsFrom(share, R.id.share_contact, 2);
        tapContact(contacts, "Alan Turing");
        Intent sms = nextStarted();
        // SMS goes out as ACTION_VIEW, with address and sms_body extras holding the contact's
        // number and the message.
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("+1 555 0199", sms.getStringExtra("address"));
        String body = sms.getStringExtra("sms_body");
        assertTrue(body, body.startsWith("Hey Alan! Check out this inspiring showroom."));
        JSONObject sent = shortLink(body, "https://share.mintshare.example/showroomdetails/");
        // showroom_id in the payload is the stub store's id for the Family room.
        assertEquals(String.valueOf(Host.backend().store.room("Family").id), sent.getString("showroom_id"));
        assertEquals("Alan", sent.getString("first_name"));
    }

    /** A device whose SMS app takes only "smsto:" links: the share goes there and counts once. */
    @Test
    public void shareAMintBySmsToAnSmstoOnlyAppCountsOnce() throws Exception {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "achievement_text=Planted+a+pear+tree");
        MainActivity main = home(Session.register("Ada"));
        rowShowing(main, "Planted a pear tree").findViewById(R.id.share).performClick();
        Activity contacts = contactsFrom(Host.launchNextStarted(), R.id.share_contact, 2);
        // A made-up SMS app whose only VIEW filter takes smsto: data. checkActivities(true) makes
        // the shadow application refuse to start intents that no activity resolves.
        android.content.ComponentName smsApp = new android.content.ComponentName("org.example.sms", "org.example.sms.Compose");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(smsApp);
        android.content.IntentFilter smsto = new android.content.IntentFilter(Intent.ACTION_VIEW);
        smsto.addCategory(Intent.CATEGORY_DEFAULT);
        smsto.addDataScheme("smsto");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(smsApp, smsto);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tapContact(contacts, "Alan Turing");
        Intent sms = nextStarted();
        // The intent the app got started uses the smsto scheme.
        assertEquals("smsto", sms.getData().getScheme());
        assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").startsWith("Hey Alan! Check out this inspiring post."));
        assertTrue("share counted", Host.idleUntil(() -> Host.backend().store.mint(mint).shares > 0, 10000));
        // After the first count arrives, the test waits 1.5 s more and then requires exactly one,
        // so a second count arriving late also fails it.
        Host.pass(1500);
        assertEquals(1, Host.backend().store.mint(mint).shares);
    }

    @Test
    public void shareMyProfileByEmailButNotInsideTheApp() throws Exception {
        Host.startBackend();
        Session ada = Session.register("Ada");
        MainActivity main = home(ada);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // Tab 4 is the member's own profile. The wait ends once its share button is shown.
        assertTrue("own profile", Host.idleUntil(() -> main.findViewById(R.id.prof_share) != null && main.findViewById(R.id.prof_share).isShown(), 15000));
        main.findViewById(R.id.prof_share).performClick();
        Activity share = Host.launchNextStarted();
        assertTrue(String.valueOf(share), share instanceof Mint_Showroom_External_Share);
        // A profile share offers no in-app option, so share_internal is not shown.
        assertFalse(share.findViewById(R.id.share_internal).isShown());
        Activity contacts = contactsFrom(share, R.id.share_email, 1);
        tapContact(contacts, "Grace Hopper");
        Intent mail = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Check out this Uplift profile", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Profile shares use their own long-link prefix and payload keys: user_id, firstname,
        // invite_username and email.
        JSONObject sent = shortLink(mail.getStringExtra(Intent.EXTRA_TEXT), "https://www.profilepage.example/profile-landing-page?invite=");
        assertEquals(ada.userId, sent.getString("user_id"));
        assertEquals("Ada", sent.getString("firstname"));
        assertEquals("Grace", sent.getString("invite_username"));
        assertEquals(ada.email, sent.getString("email"));
    }

    /** The share screens' rules: no app user picked sends nothing; without the contacts permission the contacts screen closes; the search narrows the contacts by name. */
    @Test
    public void shareScreensNeedAPickAndTheContactsPermission() {
        Host.startBackend();
        Session bob = Session.register("Bob");
        String mint = postMint(bob, "achievement_text=Learned+three+chords");
        MainActivity main = home(Session.register("Ada"));
        rowShowing(main, "Learned three chords").findViewById(R.id.share).performClick();
        Activity share = Host.launchNextStarted();
        share.findViewById(R.id.share_internal).performClick();
        Activity pick = Host.launchNextStarted();
        // Done with no user picked shows a toast, keeps the screen open and leaves the mint's
        // share count at 0.
        pick.findViewById(R.id.done).performClick();
        Host.pass(500);
        assertEquals("Please select user!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        assertEquals(0, Host.backend().store.mint(mint).shares);
        // the contacts permission refused
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        share.findViewById(R.id.share_contact).performClick();
        // fill has not run in this test yet, so READ_CONTACTS is not granted and tapping select
        // asks for it.
        Activity refused = Host.launch(Mint_showroom_ContactEmail_share.class, nextStarted());
        refused.findViewById(R.id.select_contacts).performClick();
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(refused).getLastRequestedPermission().requestedPermissions[0]);
        // Answers that request as denied, using the request code the screen asked with. The screen
        // then shows a toast and finishes.
        refused.onRequestPermissionsResult(shadowOf(refused).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_CONTACTS}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals("Until you grant the permission, we can't display the names", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        // granted: the search narrows the list by name, and clearing it brings all back
        Activity contacts = contactsFrom(share, R.id.share_contact, 2);
        // Once granted, both contacts are listed because both have phone numbers.
        RecyclerView list = contacts.findViewById(R.id.contactList);
        ((EditText) contacts.findViewById(R.id.searchEtxt)).setText("ala");
        // Typing "ala" must leave one row, the contact with a phone and no email, so the match
        // ignores case.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 1 && textsOf(list).contains("Alan Turing"), 5000));
        ((EditText) contacts.findViewById(R.id.searchEtxt)).setText("");
        // Clearing the search brings back both rows.
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
    }

    private static Fragment top(MainActivity main) {
        // The fragment currently in framMain, the main screen's content container.
        return main.getSupportFragmentManager().findFragmentById(R.id.framMain);
    }

    private static TextView withText(View root, String text) {
        // Depth-first search for a visible TextView whose trimmed text equals the given text
        // exactly. Hidden subtrees are skipped, and null is returned when nothing matches.
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = withText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
