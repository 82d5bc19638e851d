/*
 * Robolectric tests drive the app's background and live features: FCM data messages become
 * notifications whose tap intents open screens, deep links open on launch or through onNewIntent,
 * GIF download services prefetch popup art, a live stream is watched and presented, pending
 * uploads resume from the local database, the in-app update check runs, and MainActivity keeps its
 * sockets, receivers and permission requests in line. Each test calls Session.signedIn, builds or
 * launches components through Robolectric and Host, then checks views, dialogs, notifications or
 * backend state. State made by "another device" and state read back from the server both go
 * through call, which sends HTTP to the API base and parses the JSON answer. Several tests clear
 * the started-activity queue before launching, so later reads of started intents see only what the
 * test itself caused.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.downloader.dataprovider.MyDataBuild;
import com.brimeria.fcm.MyFirebaseMessagingService;
import com.brimeria.gamification_pop.PointThresoldDialog;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.livestream.main.PlayerView;
import com.brimeria.livestream.main.PresenterView;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.firebase.messaging.RemoteMessage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/** Popups, coach tips, live streams, push, deep links, GIF prefetch, pending uploads, update check. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundLiveJobsTest {
    /**
     * Base of every backend URL in these tests; each request appends a path such as /auth/mint to
     * it.
     */
    private static final String API = "https://api.example";

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Calls the backend as another device would; the answer's JSON. */
    private static JSONObject call(String method, String url, String form, String token) {
        // Any failure is rethrown as IllegalStateException, so a backend problem fails the test
        // where the call is made: a connection error, a status of 400 or more (getInputStream
        // throws an IOException then), or a body that is not a JSON object.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setRequestMethod(method);
            // The token travels in a header named "token"; a null token sends none, as the login
            // request does.
            if (token != null) c.setRequestProperty("token", token);
            // Only a non-null form adds a request body, so GET calls pass null; the popup-push
            // call passes "" and so sends an empty form body with the form content type.
            if (form != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // The form is written and its stream closed before the response is read, because
                // the request is only complete once the body has been sent.
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The whole response is buffered in memory and decoded as UTF-8 before parsing.
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                in.transferTo(body);
            }
            // The body must be a JSON object: a top-level array or plain text throws
            // JSONException, which the catch below wraps.
            return new JSONObject(body.toString("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Form values are URL-encoded so that characters in generated emails and passwords survive the
     * form body: "a b@c" is sent as "a+b%40c".
     */
    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** A second user, logged in on another device: the login answer (access_token, user_id). */
    private static JSONObject otherDevice(String name) {
        // The account comes from Session.register, then the login request returns JSON whose
        // access_token and user_id the tests read; these credentials stay apart from the app's own
        // signed-in user.
        Session s = Session.register(name);
        return call("POST", API + "/trending/login/first", "email=" + enc(s.email) + "&password=" + enc(s.password), null);
    }

    /**
     * Clearing the started-activity queue first keeps intents left over from earlier setup from
     * being read as starts caused by this launch.
     */
    private static Activity signedInMain(String name, Intent intent) {
        Session.signedIn(name);
        shadowOf(app()).clearNextStartedActivities();
        return Host.launch(MainActivity.class, intent);
    }

    /**
     * Posts a mint in category 1 with the given token and returns its feed_id; optString gives ""
     * when the answer has no feed_id.
     */
    private static String mintOf(String token, String text) {
        return call("POST", API + "/auth/mint", "achievement_text=" + enc(text) + "&achievement_category_id=1", token).optString("feed_id");
    }

    /**
     * The push is a data-only message: "title" carries the kind ("mintcomment"), "action" the
     * shown text and "feed_id" the mint. The notification's tap intent must open that mint on a
     * cold launch and also when delivered to a MainActivity that is already running.
     */
    @Test
    public void pushDataMessageOpensTheMintWhenTapped() throws Exception {
        Session.signedIn("Pia");
        String mint = mintOf(SharedPreferencesData.getAccessToken(app()), "A push mint");
        // The service is only created; onMessageReceived is then called directly on the test
        // thread, as FCM would call it.
        ServiceController<MyFirebaseMessagingService> service = Robolectric.buildService(MyFirebaseMessagingService.class).create();
        service.get().onMessageReceived(new RemoteMessage.Builder("sender@fcm")
                .addData("title", "mintcomment").addData("action", "Bo commented on your mint").addData("feed_id", mint)
                .addData("notification_id", "n-1").addData("badge", "1").addData("you_count", "1").build());
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        // Exactly one notification is allowed, and its content text must be the "action" value.
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        Notification shown = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("Bo commented on your mint", shadowOf(shown).getContentText().toString());
        // Cleared so that only starts caused by the tapped intent remain queued.
        shadowOf(app()).clearNextStartedActivities();
        // getSavedIntent recovers the Intent wrapped in the PendingIntent, which is what a tap on
        // the notification would fire.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        Activity main = Host.launch(MainActivity.class, tap);
        assertTrue(Host.idleUntil(() -> Host.fragments(main).contains("SingleColumnMintsList")
                && Host.texts(main).contains("A push mint"), 15000));
        // The second half covers the warm path: a plain MainActivity is already running and the
        // same intent reaches it through onNewIntent.
        Activity running = Host.launch(MainActivity.class, new Intent());
        Host.pass(1000);
        deliver(running, tap);
        assertTrue(Host.idleUntil(() -> Host.fragments(running).contains("SingleColumnMintsList")
                && Host.texts(running).contains("A push mint"), 15000));
    }

    /** As Android does for the singleTask MainActivity while it runs: the intent goes to onNewIntent. */
    private static void deliver(Activity running, Intent intent) {
        // Android pauses a resumed activity before onNewIntent and resumes it afterwards; this
        // order reproduces that, so the activity never gets onNewIntent while it is resumed.
        android.app.Instrumentation system = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        system.callActivityOnPause(running);
        system.callActivityOnNewIntent(running, intent);
        system.callActivityOnResume(running);
    }

    @Test
    public void deepLinkToAProfileOpensIt() {
        Host.startBackend();
        String lin = otherDevice("Linnea").optString("user_id");
        Activity main = signedInMain("Dee", new Intent(Intent.ACTION_VIEW, Uri.parse("https://brimeria.example/open?key=prof_" + lin)));
        // Joining with "|" lets the check match part of a text: "Linnea Tester" contains "Linnea",
        // while List.contains would need the whole string.
        assertTrue(Host.idleUntil(() -> Host.fragments(main).contains("OtherUserProfileDetail")
                && String.join("|", Host.texts(main)).contains("Linnea"), 15000));
    }

    /** Runs the GIF download services that the app asked the system to start, as the system would. */
    private static int runStartedDownloads() {
        // Pops every started-service intent, runs those whose class lies in a downloader package,
        // and returns how many it ran.
        Intent next;
        int started = 0;
        // getNextStartedService removes each intent as it returns it, so every start is handled
        // once and the queue ends empty.
        while ((next = shadowOf(app()).getNextStartedService()) != null) {
            // Intents for other services are consumed here but neither run nor counted.
            if (!next.getComponent().getClassName().contains(".downloader.")) continue;
            started++;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends android.app.Service> type = (Class<? extends android.app.Service>) Class.forName(next.getComponent().getClassName());
                // Each service is built with its own start intent, created and then given
                // onStartCommand with flags 0 and startId 1, 2, 3… in order.
                Robolectric.buildService(type, next).create().startCommand(0, started);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        // The boolean from notifySocketConnection only ends the wait here; the GIF test asserts it
        // again separately.
        Host.idleUntil(() -> MyDataBuild.getInstance().notifySocketConnection(app()), 15000);
        // each service thread also ends its download (its broadcast) before the test does
        for (android.os.Looper l : org.robolectric.shadows.ShadowLooper.getAllLoopers())
            if (l.getThread().getName().startsWith("IntentService[Download")) shadowOf(l).idle();
        return started;
    }

    @Test
    public void gifsForTheCelebrationPopupsArePrefetched() {
        Session.signedIn("Gif");
        Host.startSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertEquals(20, runStartedDownloads());
        assertTrue(MyDataBuild.getInstance().notifySocketConnection(app()));
        // File.length() is 0 for a missing file, so this single check fails both when the file is
        // absent and when the download is empty.
        assertTrue(new File(new File(app().getFilesDir(), MyDataBuild.IMAGE_DIR), "point_thresolt.gif").length() > 0);
    }

    @Test
    public void viewerCommentsAndHighFivesALiveStream() throws Exception {
        Host.startBackend();
        String presenter = otherDevice("Host").optString("access_token");
        JSONObject live = call("POST", API + "/livestream/v1/stream/start", "live_type=user", presenter);
        String room = live.getString("room_id");
        Session.signedIn("Vic");
        shadowOf(app()).clearNextStartedActivities();
        Activity player = Host.launch(PlayerView.class, new Intent(app(), PlayerView.class).putExtra("streamid", live.getString("antmedia_streamId"))
                .putExtra("roomid", room).putExtra("username", "Host Tester").putExtra("image", ""));
        // contentEquals compares the TextView's CharSequence directly; a count of "1" means this
        // viewer was counted once.
        assertTrue(Host.idleUntil(() -> "1".contentEquals(((android.widget.TextView) player.findViewById(R.id.viewer_count_txt)).getText()), 15000));
        player.findViewById(R.id.hifi_img).performClick();
        assertTrue(Host.idleUntil(() -> "1".contentEquals(((android.widget.TextView) player.findViewById(R.id.hifi_count_txt)).getText()), 15000));
        ((EditText) player.findViewById(R.id.comment_edit)).setText("Great show");
        player.findViewById(R.id.add_comment).performClick();
        assertTrue(Host.idleUntil(() -> Host.texts(player).contains("Great show"), 15000));
        // The server check also sits inside idleUntil, because the comment appearing on screen
        // does not by itself show that the backend stored it.
        assertTrue(Host.idleUntil(() -> call("GET", API + "/livestream/v1/stream/all-complimints?roomid=" + room, null, presenter)
                .toString().contains("Great show"), 15000));
        JSONObject fivers = call("GET", API + "/livestream/v1/stream/all-highfives?roomid=" + room, null, presenter);
        // The full JSON is the failure message, so a wrong count shows the server's answer.
        assertEquals(fivers.toString(), 1, fivers.getJSONArray("data").length());
        player.findViewById(R.id.view_linear).performClick();
        // The local texts helper walks the dialog's own decor view, which belongs to a separate
        // window from the player's view tree.
        assertTrue(Host.idleUntil(() -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Vic Tester"), 15000));
        // Dismissed so that the comment dialog opened next is the only dialog showing.
        ShadowDialog.getLatestDialog().dismiss();
        player.findViewById(R.id.cmt_linear).performClick();
        assertTrue(Host.idleUntil(() -> String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())).contains("Great show"), 15000));
    }

    @Test
    public void liveCommentWithABackslashFromAnotherClientIsShown() throws Exception {
        Host.startBackend();
        String presenter = otherDevice("Cam").optString("access_token");
        JSONObject live = call("POST", API + "/livestream/v1/stream/start", "live_type=user", presenter);
        String room = live.getString("room_id");
        Session.signedIn("Ned");
        Activity player = Host.launch(PlayerView.class, new Intent(app(), PlayerView.class).putExtra("streamid", live.getString("antmedia_streamId"))
                .putExtra("roomid", room).putExtra("username", "Cam Tester").putExtra("image", ""));
        assertTrue(Host.idleUntil(() -> "1".contentEquals(((android.widget.TextView) player.findViewById(R.id.viewer_count_txt)).getText()), 15000));
        // A web viewer's comment arrives as typed, not escaped by this app.
        com.github.nkzawa.socketio.client.Socket web = com.github.nkzawa.socketio.client.IO.socket("http://socket.example");
        web.connect();
        web.emit("joinroom", new JSONObject().put("roomid", room).put("userid", "web").put("username", "Web").put("userimage", "").toString());
        web.emit("message", new JSONObject().put("type", "complimints").put("roomid", room).put("userid", "web").put("username", "Web")
                .put("userimage", "").put("cmtid", "web1").put("message", "Saved to C:\\users\\web").toString());
        try {
            assertTrue(Host.idleUntil(() -> Host.texts(player).contains("Saved to C:\\users\\web"), 15000));
        } finally {
            web.disconnect();
        }
    }

    @Test
    public void upliftScorePushWithoutABadgeIsShown() {
        Session.signedIn("Upl");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("title", "Uplift Score")
                .addData("action", "Your Uplift Score is 120").addData("notification_id", "n-u1").build());
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        assertEquals("Your Uplift Score is 120", shadowOf(shadowOf(nm).getAllNotifications().get(0)).getContentText().toString());
    }

    @Test
    public void activityPushAfterASupportPushOpensTheActivityTab() {
        Session.signedIn("Sup");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("intercom_push_type", "notification")
                .addData("message", "We replied").build());
        Host.pass(10);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm").addData("title", "following").addData("action", "Bo follows you")
                .addData("notification_id", "n-s2").addData("category", "5").addData("badge", "1").addData("you_count", "1").build());
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        Notification follow = null;
        // The follow notification is found by its text, because the support push may post a
        // notification of its own; if none matches, follow stays null and the final line throws.
        for (Notification n : shadowOf(nm).getAllNotifications())
            if ("Bo follows you".equals(String.valueOf(shadowOf(n).getContentText()))) follow = n;
        assertEquals("activityOpen", shadowOf(follow.contentIntent).getSavedIntent().getStringExtra("from"));
    }

    /**
     * Collects the text of every visible TextView, EditTexts and Buttons included, depth first in
     * child order.
     */
    private static java.util.List<String> texts(android.view.View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Only this view's own visibility is checked, and recursion stops here, so children of an
        // INVISIBLE or GONE parent are never collected even if they are themselves VISIBLE.
        if (v.getVisibility() != android.view.View.VISIBLE) return out;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.addAll(texts(((android.view.ViewGroup) v).getChildAt(i)));
        return out;
    }

    @Test
    public void pendingUploadResumesFromTheLocalDatabase() throws Exception {
        Session.signedIn("Upa");
        File photo = new File(app().getFilesDir(), "pending.png");
        try (OutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        MintShowDB db = new MintShowDB(app());
        // The file name takes System.nanoTime(), so each run inserts a distinct name; the photo
        // path ties the row to the PNG written above.
        db.insertfileuploads("Resumed after a restart", "Resumed after a restart", "image/png", "1", "no", "no", "", "", "", "", "[]", "[]",
                "SingleMedia", "pending" + System.nanoTime() + ".png", "", photo.getPath(), "", "Resumed after a restart", "20260101000000", "0");
        shadowOf(app()).clearNextStartedActivities();
        Activity main = Host.launch(MainActivity.class, new Intent());
        assertTrue(Host.idleUntil(() -> db.getfileuploadsCount() == 0 && Host.texts(main).contains("Resumed after a restart"), 20000));
    }

    @Test
    public void availableStoreUpdateStartsTheImmediateFlow() throws Exception {
        Activity main = signedInMain("Upd", new Intent());
        FakeAppUpdateManager store = new FakeAppUpdateManager(app());
        store.setUpdateAvailable(999, AppUpdateType.IMMEDIATE);
        // Renaming the field in MainActivity makes getDeclaredField throw NoSuchFieldException and
        // fail this test.
        java.lang.reflect.Field f = MainActivity.class.getDeclaredField("appUpdateManager");
        f.setAccessible(true);
        f.set(main, store);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(Host.idleUntil(store::isImmediateFlowVisible, 5000));
    }

    @Test
    public void presenterGoesLiveEndsAndPostsTheRecording() throws Exception {
        Session.signedIn("Liv");
        // The user allows every request; Android grants only what the manifest declares.
        shadowOf(app()).grantPermissions(app().getPackageManager().getPackageInfo(app().getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        shadowOf(app()).clearNextStartedActivities();
        // Because of the clear just above, the later getNextStartedActivity returns the post
        // screen and not an intent left from setup.
        Activity live = Host.launch(PresenterView.class, new Intent(app(), PresenterView.class));
        ((EditText) live.findViewById(R.id.desc_edit)).setText("Live from the lake");
        live.findViewById(R.id.start_rela_btn).performClick();
        assertTrue(Host.idleUntil(() -> live.findViewById(R.id.live_status_linear).isShown()
                && live.findViewById(R.id.done_txt_btn).isShown(), 15000));
        Host.pass(1000);
        live.findViewById(R.id.done_txt_btn).performClick();
        // The summary after Done must include "You went live for".
        assertTrue(Host.idleUntil(() -> String.join("|", Host.texts(live)).contains("You went live for"), 15000));
        live.findViewById(R.id.post_txt_btn).performClick();
        Intent post = shadowOf(app()).getNextStartedActivity();
        assertEquals(Upload_Mint.class.getName(), post.getComponent().getClassName());
        assertEquals("Live from the lake", post.getStringExtra("mint_text"));
        JSONObject status = call("GET", API + "/livestream/v1/stream/mint-status?room_id=" + post.getStringExtra("roomid"), null,
                SharedPreferencesData.getAccessToken(app()));
        // The status is compared as the string "0", taken from the first entry of the data array.
        assertEquals(status.toString(), "0", status.optJSONArray("data").optJSONObject(0).optString("status"));
    }

    @Test
    public void dailySnapshotFromTheSocketIsShownAndMarkedSeen() {
        Session.signedIn("Gam");
        Host.startSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        runStartedDownloads();
        // Launches the activity the splash queued, so the normal start path from splash runs.
        Activity main = Host.launchNextStarted();
        Host.pass(1000);
        // Pause and resume run MainActivity's resume-time work once more, after the downloads have
        // finished.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.gotit_button) != null, 20000));
        android.app.Dialog snapshot = ShadowDialog.getLatestDialog();
        snapshot.findViewById(R.id.gotit_button).performClick();
        Host.pass(1500);
        // An empty form makes this a POST with an empty body, asking the backend to push popups
        // again.
        call("POST", API + "/auth/popup-push", "", SharedPreferencesData.getAccessToken(app()));
        Host.pass(3000);
        // getLatestDialog still being the snapshot means no newer dialog was shown after the push.
        assertTrue(!snapshot.isShowing() && ShadowDialog.getLatestDialog() == snapshot);
    }

    /** A point-threshold popup whose highlighted word begins its text still closes with its close button. */
    @Test
    public void pointThresholdPopupWithItsWordFirstCloses() {
        Activity main = signedInMain("Pam", new Intent());
        ComanMethods.isOpenCongrtulationPop = true; // as MainActivity's socket handler sets it before the popup
        // The highlighted word "Gold" sits at index 0 of "Gold level reached today", the case the
        // test doc describes.
        new PointThresoldDialog().pointThresoldDialog(main, "BRILLIANT", "Gold level reached today", 50, "Gold");
        android.app.Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.textviewTitle) != null);
        popup.findViewById(R.id.close_img).performClick();
        Host.pass(200);
        // Closing must both dismiss the popup and reset isOpenCongrtulationPop to false.
        assertTrue(!popup.isShowing() && !ComanMethods.isOpenCongrtulationPop);
    }

    @Test
    public void levelChartTipClosedOnTheProfileStaysSeen() {
        Activity main = signedInMain("Tip", new Intent());
        Host.pass(1000);
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(4).select();
        // findViewById can return null until the tab's content is built, so presence is checked
        // before isShown.
        assertTrue(Host.idleUntil(() -> main.findViewById(R.id.chart_tip_rela) != null && main.findViewById(R.id.chart_tip_rela).isShown(), 15000));
        main.findViewById(R.id.chart_tip_close).performClick();
        Host.pass(1500);
        JSONObject profile = call("GET", API + "/auth/stage-user-details", null, SharedPreferencesData.getAccessToken(app()));
        assertEquals(profile.toString(), "no", profile.optString("level_chart_firsttime_visit"));
    }

    @Test
    public void repeatedPushIsShownOnceAndOneWithoutAMintOpensTheActivityTab() {
        Session.signedIn("Rep");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        RemoteMessage follow = new RemoteMessage.Builder("sender@fcm").addData("title", "following").addData("action", "Bo follows you")
                .addData("notification_id", "n-7").addData("category", "5").addData("badge", "1").addData("you_count", "1").build();
        service.onMessageReceived(follow);
        service.onMessageReceived(follow);
        NotificationManager nm = app().getSystemService(NotificationManager.class);
        assertEquals(1, shadowOf(nm).getAllNotifications().size());
        shadowOf(app()).clearNextStartedActivities();
        Activity main = Host.launch(MainActivity.class, shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent());
        Host.pass(1000);
        assertEquals(3, ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
    }

    @Test
    public void goingLiveInAShowroomNotJoinedIsRefused() {
        Session.signedIn("Out");
        // Only the permissions the presenter screen asks for are granted, so the refusal comes
        // from the showroom check, not a permission prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.BLUETOOTH_SCAN,
                android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.INTERNET);
        Activity live = Host.launch(PresenterView.class, new Intent(app(), PresenterView.class).putExtra("showTag", "Career").putExtra("showroomId", "Career"));
        live.findViewById(R.id.start_rela_btn).performClick();
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("You can not go live in this showroom"), 15000));
        assertTrue(live.findViewById(R.id.start_rela_btn).isShown());
        assertTrue(!live.findViewById(R.id.done_txt_btn).isShown());
    }

    @Test
    public void deepLinksToAShowroomAndToAMintOpenThem() {
        Host.startBackend();
        JSONObject author = otherDevice("Mia");
        String mint = mintOf(author.optString("access_token"), "Linked mint");
        Activity showroom = signedInMain("Sha", new Intent(Intent.ACTION_VIEW, Uri.parse("https://brimeria.example/open?key=sh_Fitness")));
        assertTrue(Host.idleUntil(() -> Host.fragments(showroom).contains("ShowRoomDoubleMints")
                && String.join("|", Host.texts(showroom)).contains("Fitness"), 15000));
        shadowOf(app()).clearNextStartedActivities();
        Activity linked = Host.launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("https://brimeria.example/open?key=" + mint)));
        assertTrue(Host.idleUntil(() -> Host.fragments(linked).contains("SingleColumnMintsList")
                && Host.texts(linked).contains("Linked mint"), 15000));
        // The showroom link, delivered as a new intent to the running mint screen, must switch it
        // to ShowRoomDoubleMints.
        deliver(linked, new Intent(Intent.ACTION_VIEW, Uri.parse("https://brimeria.example/open?key=sh_Fitness")));
        assertTrue(Host.idleUntil(() -> Host.fragments(linked).contains("ShowRoomDoubleMints"), 15000));
    }

    /** MainActivity's notification sockets that the stand-in holds open for the user. */
    @SuppressWarnings("unchecked")
    private static int gameSockets(String userId) throws Exception {
        // Reads the static WS map of the socket server class by reflection; its keys are "game:"
        // plus the user id and its values list the open sockets, and an absent key counts as 0.
        java.lang.reflect.Field ws = Class.forName("com.brimeria.stubserver.Sockets").getDeclaredField("WS");
        ws.setAccessible(true);
        return ((java.util.Map<String, java.util.List<?>>) ws.get(null)).getOrDefault("game:" + userId, java.util.List.of()).size();
    }

    @Test
    public void notificationSocketReplacedOnResumeOrLeftAtDestroyIsClosed() throws Exception {
        Session me = Session.signedIn("Soc");
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Host.pass(2000);
        Host.backTo(c.get()); // each resume's network broadcast opens the socket anew
        Host.pass(3000);
        assertEquals(1, gameSockets(me.userId));
        // Pause, stop, destroy is the order Android uses when an activity is torn down.
        c.pause().stop().destroy();
        Host.pass(2000);
        assertEquals(0, gameSockets(me.userId));
    }

    /** Turned while it asks for the notification permission at start, the main screen comes back without a crash. */
    @Test
    public void mainTurnedWhileAskingForNotificationsComesBack() {
        // READ_PHONE_STATE is granted beforehand, so the start-up request left pending is the
        // notification one.
        Session.signedIn("Rot");
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        org.robolectric.android.controller.ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        Host.pass(1000);
        c.recreate(); // as on rotation
        Host.pass(500);
        // After recreation the tab layout must exist and the activity must not be finishing.
        assertTrue(c.get().findViewById(R.id.tab_layout) != null && !c.get().isFinishing());
    }

    /** Brought to the front again and again, the main screen holds its network receiver once. */
    @Test
    public void mainResumedHoldsOneNetworkReceiver() {
        // Two returns to the front must leave exactly one registered receiver that belongs to
        // MainActivity or one of its inner classes and filters CONNECTIVITY_ACTION.
        Session.signedIn("Net");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        Host.backTo(main);
        Host.backTo(main);
        // A name prefix is used so that anonymous and nested receiver classes such as
        // MainActivity$1 still count.
        assertEquals(1, shadowOf(app()).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver.getClass().getName().startsWith("com.brimeria.MainActivity")
                && w.intentFilter.hasAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)).count());
    }

    /** Phone state denied after an earlier notification denial: the notification permission is not asked for on it. */
    @Test
    public void deniedPhoneStateAsksNothingMore() {
        // Answering a READ_PHONE_STATE denial must not start a new permission request when
        // notifications were denied before.
        Session.signedIn("Pho");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // A true rationale for POST_NOTIFICATIONS is how Android reports that the user has already
        // denied it once.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS, true);
        // The last request recorded before the denial; if nothing was requested, this is null and
        // must stay null.
        Object asked = shadowOf(main).getLastRequestedPermission();
        // Request code 10 is passed as is; READ_PHONE_STATE is reported as denied.
        main.onRequestPermissionsResult(10, new String[] {android.Manifest.permission.READ_PHONE_STATE}, new int[] {android.content.pm.PackageManager.PERMISSION_DENIED});
        assertEquals(asked, shadowOf(main).getLastRequestedPermission());
    }
}
