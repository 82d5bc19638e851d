/*
 * Drives the account screens under Robolectric against a local backend and checks both sides of
 * each step. One side is what the app asked the system to start, read from the shadow
 * application's queue of started activities and services. The other is the server's Store of
 * users, showrooms and tokens, which tests also change directly to set up a case. Backend answers
 * arrive asynchronously, so checks poll with Host.idleUntil instead of asserting at once. Reading
 * the start queue consumes it, so each test either clears it or reads it in the order the app made
 * its requests.
 */
package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.onborading.AcceptTermCond;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.onborading.Global_Signup_Web;
import com.brimeria.onborading.Global_discover_signup;
import com.brimeria.onborading.Is_User_Exist;
import com.brimeria.onborading.LoginForgotPassword;
import com.brimeria.onborading.LoginSecindAPIService;
import com.brimeria.onborading.Terms_Condition;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.onborading.new_onboarding.activities.SelectThreeInterest;
import com.brimeria.onborading.new_onboarding.fragments.OnBoardingSlidingFifth;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingFirst;
import com.brimeria.onborading.new_onboarding.fragments.OnBordingSlidingFourth;
import com.brimeria.stubserver.Store;
import com.brimeria.stubserver.StubServer;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;
import java.io.File;
import java.lang.reflect.Method;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start routing, terms, welcome slides, log-in (email, SSO, Facebook), sign-up, forgotten password, interests, log-out. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Base address for calls the tests make to the backend directly through Session.post,
     * bypassing the app.
     */
    private static final String API = "https://sapi-ipv4.backend.example";

    /**
     * Starts the server only if it is not already running, in the directory from the test.net.dir
     * property or target/test-net, and returns its live Store.
     */
    private static Store store() {
        try {
            return StubServer.startIfNeeded(new File(System.getProperty("test.net.dir", "target/test-net"))).store;
        } catch (Exception e) {
            // Checked startup failures are rethrown unchecked so store() can be called inside
            // lambdas and loops.
            throw new IllegalStateException(e);
        }
    }

    private static Store.User user(String email) {
        // Linear, case-insensitive scan returning the first match; null when nobody has that
        // e-mail, which then fails callers that dereference it.
        for (Store.User u : store().users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    /** The activity the app asked the system for last, without launching it; null if none. */
    private static String nextStarted() {
        // getNextStartedActivity removes the intent it returns, so two calls see two different
        // requests; an implicit intent with no component also gives null.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    /** Whether the app has asked for this activity since the last look (all pending requests are taken). */
    private static boolean started(Class<?> type) {
        // Drains every pending request rather than stopping at the first match, so later checks
        // see only requests made after this call.
        boolean found = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Example: a queue holding Main then Slides, asked for Main, returns true and leaves
            // the queue empty.
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** SplashScreen started with the intent; returns the class it routes to after its delay. */
    private static String splashRoute(Intent intent) {
        // Relies on Host.startSplash letting the splash delay pass, so the routing request is
        // already queued.
        Host.startSplash(intent);
        return nextStarted();
    }

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    }

    private static <F extends Fragment> View fragmentView(FragmentActivity a, Class<F> type) {
        // Fails with the list of fragments actually present instead of returning null, which makes
        // a wrong-slide failure readable.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName() + " in " + Host.fragments(a));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** As on a device registered with FCM: the instance-id store holds this install's token. */
    private static String deviceHasFcmToken() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Resets the token store to this test's application first, so the write below lands where
        // the library reads.
        deviceHasNoFcmTokenYet();
        // nanoTime makes each call's token distinct, so a test cannot match a token left by an
        // earlier one.
        String fcm = "fcm-" + System.nanoTime();
        String token = new JSONObject().put("token", fcm).put("appVersion", "1")
                .put("timestamp", System.currentTimeMillis()).toString();
        // commit() writes synchronously, so the token is readable by the very next line.
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("|T|" + app.getString(R.string.gcm_defaultSenderId) + "|*", token).commit();
        // Confirms the library's own getToken sees the written value before the test depends on
        // it.
        assertEquals(fcm, com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken());
        return fcm;
    }

    /** As on a device that FCM has not registered yet: the instance-id store of this app, holding no token. */
    private static void deviceHasNoFcmTokenYet() throws Exception {
        // The library keeps its token store (firebase-iid 20.1.5: static zzb) for the first app of the JVM; point it at this one.
        java.lang.reflect.Constructor<?> store = Class.forName("com.google.firebase.iid.zzaz").getDeclaredConstructor(android.content.Context.class);
        // The constructor is not public, so access is forced.
        store.setAccessible(true);
        java.lang.reflect.Field current = com.google.firebase.iid.FirebaseInstanceId.class.getDeclaredField("zzb");
        current.setAccessible(true);
        // Lets the library build its instance first, so the replacement below is not overwritten
        // by that setup; the new store holds no token.
        com.google.firebase.iid.FirebaseInstanceId.getInstance();
        current.set(null, store.newInstance(RuntimeEnvironment.getApplication()));
    }

    /**
     * "Logged in" means a non-empty stored access token; tests poll this because the login answer
     * arrives later.
     */
    private static boolean loggedIn() {
        return !SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication()).isEmpty();
    }

    @Test
    public void splashRoutesAcceptedTermsToSlidesAndPendingInterestsToThePicker() {
        Host.startBackend();
        // The route depends on both preferences; with terms accepted and no pending interests the
        // splash goes to the slides.
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "YES");
        assertEquals(OnBordingSlidingMainActivity.class.getName(), splashRoute(launcher()));
        // Terms stay accepted, so the only change between the two launches is the
        // pending-interests flag.
        SharedPreferencesData.setThreeInspiratinSelected(RuntimeEnvironment.getApplication(), true);
        assertEquals(SelectThreeInterest.class.getName(), splashRoute(launcher()));
    }

    @Test
    public void acceptingTheTermsLeadsANewUserToTheWelcomeSlides() {
        Host.startBackend();
        // Without accepted terms the first screen is the terms activity.
        Host.startSplash(launcher());
        Activity terms = Host.launchNextStarted();
        assertTrue(String.valueOf(terms), terms instanceof AcceptTermCond);
        terms.findViewById(R.id.privacyText).performClick();
        // Read directly, not through nextStarted: the browser intent is implicit and has no
        // component.
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().endsWith("privacypolicy.html"));
        terms.findViewById(R.id.agreeBtn).performClick();
        assertEquals(OnBordingSlidingMainActivity.class.getName(), nextStarted());
        // Agreeing both routes on and stores "YES".
        assertEquals("YES", SharedPreferencesData.getAcceptedTerms(terms));
    }

    @Test
    public void welcomeSlidesLeadToLoginAndWebSignUp() {
        Host.startBackend();
        AppCompatActivity slides = Host.launch(OnBordingSlidingMainActivity.class, new Intent());
        // Three Next taps move the pager from page 0 to 3, the fourth slide; each pass lets the
        // page change settle.
        for (int i = 0; i < 3; i++) {
            slides.findViewById(R.id.textNext).performClick();
            Host.pass(300);
        }
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) slides.findViewById(R.id.pager)).getCurrentItem());
        View fourth = fragmentView(slides, OnBordingSlidingFourth.class);
        fourth.findViewById(R.id.textLogin).performClick();
        // The login target is only checked in the queue, while sign-up is launched so its WebView
        // URL can be inspected.
        assertEquals(Global_Discover_Login.class.getName(), nextStarted());
        fourth.findViewById(R.id.textGetStart).performClick();
        Activity web = Host.launchNextStarted();
        assertTrue(String.valueOf(web), web instanceof Global_Signup_Web);
        assertTrue(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl().contains("guest-registration"));
    }

    @Test
    public void lastSlideGoesBackAfterTheScreenIsRecreated() {
        Host.startBackend();
        Host.launch(OnBordingSlidingMainActivity.class, new Intent());
        // A separate controller is built because only it can recreate the activity.
        org.robolectric.android.controller.ActivityController<OnBordingSlidingMainActivity> c =
                Robolectric.buildActivity(OnBordingSlidingMainActivity.class, new Intent()).setup();
        ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.pager)).setCurrentItem(4); // swiped to the last slide
        // The pager was set to index 4, the fifth slide; after recreation its back button must
        // still move to index 3.
        c.recreate(); // as on rotation
        fragmentView(c.get(), OnBoardingSlidingFifth.class).findViewById(R.id.textback).performClick();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) c.get().findViewById(R.id.pager)).getCurrentItem());
    }

    @Test
    public void emailLoginRemembersTheUserAndGoesHome() throws Exception {
        Host.startBackend();
        deviceHasFcmToken();
        Session s = Session.register("Lena");
        // Marks the server user as having picked interests, so login goes to MainActivity instead
        // of the interest picker (compare the first-login picker test below).
        user(s.email).picked = true;
        AppCompatActivity slides = Host.launch(OnBordingSlidingMainActivity.class, new Intent());
        fragmentView(slides, OnBordingSlidingFirst.class).findViewById(R.id.login_btn).performClick();
        Activity login = Host.launchNextStarted();
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        // Ticking remember is checked at the end by the pre-filled e-mail on a fresh login screen.
        login.findViewById(R.id.remember_txt).performClick();
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue("login answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(String.valueOf(user(s.email).id), SharedPreferencesData.getUserId(login));

        // The second login is queued as a service start right after the MainActivity request.
        Intent second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LoginSecindAPIService.class.getName(), second.getComponent().getClassName());
        // create() alone does not run the work, so onHandleIntent is invoked reflectively.
        LoginSecindAPIService service = Robolectric.buildIntentService(LoginSecindAPIService.class, second).create().get();
        Method handle = LoginSecindAPIService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, second);
        // The server counts one second-login call for the user.
        assertEquals(1, user(s.email).logins);

        Activity again = Host.launch(Global_Discover_Login.class, new Intent());
        assertEquals(s.email, ((EditText) again.findViewById(R.id.mail_login)).getText().toString());
    }

    @Test
    public void loginBeforeThePushTokenExistsStillSendsTheSecondLogin() throws Exception {
        Host.startBackend();
        Session s = Session.register("Noor");
        user(s.email).picked = true;
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue("login answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        Intent second;
        // Skips other services queued earlier; if none is the second login the queue runs dry and
        // the loop fails on null.
        do second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginSecindAPIService.class.getName().equals(second.getComponent().getClassName()));
        // Removing the extra reproduces an intent built before FCM issued a token.
        second.removeExtra("fcm_token"); // FCM has not issued a token yet
        LoginSecindAPIService service = Robolectric.buildIntentService(LoginSecindAPIService.class, second).create().get();
        Method handle = LoginSecindAPIService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        handle.invoke(service, second);
        assertEquals(1, user(s.email).logins);
    }

    @Test
    public void ssoDeepLinkLogsTheUserIn() throws Exception {
        Host.startBackend();
        Session s = Session.register("Sso");
        user(s.email).picked = true;
        String fcm = deviceHasFcmToken();
        // The SSO tokens come straight from the server, so the test starts from a deep link as the
        // portal would produce it.
        JSONObject tokens = Session.post(API + "/sso/app-sso-token", "email=" + s.email);
        Uri link = Uri.parse("https://portal.example/app?app_token=" + tokens.getString("app_token") + "&sso_token=" + tokens.getString("sso_token"));
        // The splash routes the VIEW link to the login screen, which logs in without any typing.
        Host.startSplash(new Intent(Intent.ACTION_VIEW, link));
        Activity login = Host.launchNextStarted();
        assertTrue(String.valueOf(login), login instanceof Global_Discover_Login);
        assertTrue("sso login answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(String.valueOf(user(s.email).id), SharedPreferencesData.getUserId(login));
        Intent second;
        do second = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!LoginSecindAPIService.class.getName().equals(second.getComponent().getClassName()));
        // The second login carries the device's FCM token.
        assertEquals(fcm, second.getStringExtra("fcm_token"));
    }

    @Test
    public void facebookLoginPicksInterestsFirstThenSignsUpOrLogsIn() {
        Host.startBackend();
        String email = "fiona" + System.nanoTime() + "@test.example";
        // Registers a Facebook user on the server so the last part of the test can log in as an
        // existing account.
        Session.post(API + "/v1/users/get_registeruser", "email=" + email + "&firstname=Fiona&lastname=Fb&social_id=fb-" + email + "&social_type=FB");
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.relativeLayout7).getVisibility());
        LinearLayout progress = login.findViewById(R.id.layoutProgress);

        // An unknown social id leads to the interest picker before any account exists.
        Is_User_Exist.IsUserExist(login, "fb-unknown" + System.nanoTime(), "", "new@test.example", "New", "Fb", null, "login", 1, "female", progress);
        assertTrue(Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SelectThreeInterest.class.getName(), pick.getComponent().getClassName());
        // The "from" extra tells the picker this is a Facebook sign-up.
        assertEquals("facebook_register", pick.getStringExtra("from"));
        GridView offered = Host.launch(SelectThreeInterest.class, pick).findViewById(R.id.gridShowrooms); // no account yet
        assertTrue("showrooms listed", Host.idleUntil(() -> offered.getAdapter().getCount() >= 3, 15000));

        // The first showroom on the server is chosen, listed twice as the three-interest
        // selection.
        String newId = "fb-new" + System.nanoTime(), room = String.valueOf(store().showrooms.keySet().iterator().next());
        SharedPreferencesData.setShowRoomIdsForSelectedThreeInterest(login, room + "," + room);
        // A new social id with no usable e-mail brings up a popup to confirm the details.
        Is_User_Exist.IsUserExist(login, newId, "", "Enter email", "Nora", "Fb", null, "login", 1, "female", progress);
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String newEmail = "nora" + System.nanoTime() + "@test.example";
        ((EditText) confirm.findViewById(R.id.email_id)).setText(newEmail);
        confirm.findViewById(R.id.accept).performClick();
        assertTrue("facebook sign-up answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        assertTrue(started(MainActivity.class));
        // The new account is a member of the preselected showroom on the server.
        assertTrue(store().showrooms.get(Integer.valueOf(room)).members.containsKey(user(newEmail).id));
        // Clearing the token lets loggedIn become true again only when the next login answers.
        SharedPreferencesData.setAccessToken(login, "");

        // The existing user is marked as having picked interests, so this login goes to
        // MainActivity.
        user(email).picked = true;
        Is_User_Exist.IsUserExist(login, "fb-" + email, "", email, "Fiona", "Fb", null, "login", 1, "female", progress);
        assertTrue("facebook login answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        assertEquals(MainActivity.class.getName(), nextStarted());
        assertEquals(String.valueOf(user(email).id), SharedPreferencesData.getUserId(login));
    }

    @Test
    public void facebookSignUpKeepsTheLastNameAndEmailTypedInThePopup() throws Exception {
        Host.startBackend();
        deviceHasFcmToken();
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        String room = String.valueOf(store().showrooms.keySet().iterator().next());
        SharedPreferencesData.setShowRoomIdsForSelectedThreeInterest(login, room + "," + room);
        Is_User_Exist.IsUserExist(login, "fb-lara" + System.nanoTime(), "", "", "Lara", "L_Name", null, "login", 1, "female",
                (LinearLayout) login.findViewById(R.id.layoutProgress));
        // The popup is shown asynchronously, so the test waits for it.
        assertTrue(Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 15000));
        Dialog confirm = ShadowDialog.getLatestDialog();
        String email = "lara" + System.nanoTime() + "@test.example";
        ((EditText) confirm.findViewById(R.id.last_name)).setText("Lane");
        ((EditText) confirm.findViewById(R.id.email_id)).setText(email);
        confirm.findViewById(R.id.accept).performClick();
        assertTrue("facebook sign-up answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        // The last name typed in the popup replaces the "L_Name" passed in.
        assertEquals("Lane", user(email).last);
        assertEquals(email, android.preference.PreferenceManager.getDefaultSharedPreferences(login).getString("user_login_name", ""));
    }

    /**
     * Opens the field's popup and clicks the check box in the given row; row is an adapter index,
     * not a value.
     */
    private static void pick(Activity a, int field, int row) {
        a.findViewById(field).performClick();
        Dialog popup = ShadowDialog.getLatestDialog();
        ListView list = popup.findViewById(R.id.list_month);
        list.getAdapter().getView(row, null, list).findViewById(R.id.custom_check).performClick();
    }

    /** Fills the e-mail sign-up form (last name Tester, password secret-pass, gender female) and taps Done. */
    private static void signUp(Activity signup, String first, String email) {
        type(signup, R.id.first_name, first);
        type(signup, R.id.last_name, "Tester");
        type(signup, R.id.signup_Email, email);
        type(signup, R.id.mail_signup_password, "secret-pass");
        type(signup, R.id.mail_signup_confirm_password, "secret-pass");
        // Rows 40 and 4 pick a year and a month from their popups; row 1 picks the gender that the
        // e-mail sign-up test checks as female.
        pick(signup, R.id.year_txt, 40);
        pick(signup, R.id.month_txt, 4);
        pick(signup, R.id.select_gender, 1);
        signup.findViewById(R.id.Done_btn).performClick();
    }

    @Test
    public void emailSignUpCreatesTheAccountAndShowsTheTerms() throws Exception {
        Host.startBackend();
        deviceHasFcmToken();
        String email = "sina" + System.nanoTime() + "@test.example";
        Activity signup = Host.launch(Global_discover_signup.class, new Intent());
        signup.findViewById(R.id.teermsagreement).performClick();
        // The terms link only queues Terms_Condition; the form stays open for sign-up.
        assertEquals(Terms_Condition.class.getName(), nextStarted());
        signUp(signup, "Sina", email);
        assertTrue("signed up", Host.idleUntil(() -> user(email) != null && loggedIn(), 15000));
        assertEquals("female", user(email).gender.toLowerCase());
        // started() drains the queue on each poll, so this waits until MainActivity appears among
        // the requests.
        assertTrue(Host.idleUntil(() -> started(MainActivity.class), 5000));
    }

    @Test
    public void emailSignUpBeforeThePushTokenExistsCreatesTheAccount() throws Exception {
        Host.startBackend();
        deviceHasNoFcmTokenYet();
        // Confirms the reset left the library with no token before the sign-up runs.
        assertEquals(null, com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken());
        String email = "nell" + System.nanoTime() + "@test.example";
        Activity signup = Host.launch(Global_discover_signup.class, new Intent());
        signUp(signup, "Nell", email);
        assertTrue("signed up", Host.idleUntil(() -> user(email) != null && loggedIn(), 15000));
        // Without an FCM token the server stores an empty device id.
        assertEquals("", user(email).deviceId);
    }

    @Test
    public void forgottenPasswordSendsTheResetLink() {
        Host.startBackend();
        Session s = Session.register("Fay");
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        login.findViewById(R.id.forgot_password_text).performClick();
        Activity forgot = Host.launchNextStarted();
        assertTrue(String.valueOf(forgot), forgot instanceof LoginForgotPassword);
        type(forgot, R.id.edt_email_id, s.email);
        forgot.findViewById(R.id.btn_submit).performClick();
        // Only the start of the toast is compared.
        assertTrue(Host.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("A link have been sent"), 15000));
    }

    @Test
    public void aNewUserPicksThreeInterestsAtFirstLoginThenGoesHome() {
        Host.startBackend();
        // This user has not picked interests, so login leads to the picker.
        Session s = Session.register("Ivy");
        SharedPreferencesData.setAcceptedTerms(RuntimeEnvironment.getApplication(), "YES");
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue("login answered", Host.idleUntil(AccountJobsTest::loggedIn, 15000));
        Activity picker = Host.launchNextStarted();
        assertTrue(String.valueOf(picker), picker instanceof SelectThreeInterest);
        // The pending-interests flag is set while the picker is open and is cleared once the
        // choice is done.
        assertTrue(SharedPreferencesData.isThreeInspiratinSelected(picker));
        GridView grid = picker.findViewById(R.id.gridShowrooms);
        assertTrue("showrooms listed", Host.idleUntil(() -> grid.getAdapter().getCount() >= 3, 15000));
        // Clicks the first three tiles with their adapter views; position and id are both i.
        for (int i = 0; i < 3; i++) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.findViewById(R.id.got_it_text).performClick();
        assertTrue(Host.idleUntil(() -> started(MainActivity.class), 15000));
        int joined = 0;
        for (Store.Showroom room : store().showrooms.values()) if (room.members.containsKey(user(s.email).id)) joined++;
        // Each picked showroom must show the user as a member on the server.
        assertEquals(3, joined);
        assertFalse(SharedPreferencesData.isThreeInspiratinSelected(picker));
    }

    @Test
    public void logoutFromSettingsEndsTheSession() {
        Session.signedIn("Otto");
        // Drops requests queued by signing in, so the next entry read is the one logout makes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String token = SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication());
        org.robolectric.android.controller.ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so the AppCompat views build.
        c.get().setTheme(R.style.AppTheme);
        AppCompatActivity a = c.setup().get();
        FrameLayout frame = new FrameLayout(a);
        // The settings fragment is placed into a view with this id, so the bare activity provides
        // one.
        frame.setId(R.id.framMain);
        a.setContentView(frame);
        ComanMethods.gotoSettings(a, "settings");
        // Gives the fragment transaction time to run before its views are clicked.
        Host.pass(500);
        a.findViewById(R.id.textLogout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertEquals(OnBordingSlidingMainActivity.class.getName(), nextStarted());
        assertFalse(loggedIn());
        // The server ends the token after an asynchronous call, so the test polls for it.
        assertTrue(Host.idleUntil(() -> !store().tokens.containsKey(token), 15000));
    }

    @Test
    public void deactivatedAccountIsForcedOutAndCannotLogInAgain() {
        Session s = Session.signedIn("Dee");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        String token = SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication());
        // The account is deactivated on the server after sign-in, so the app finds out only from
        // its next status check.
        user(s.email).deactivated = true;
        // Opening the picker from login starts that check, which forces the user out.
        Host.launch(SelectThreeInterest.class, new Intent().putExtra("from", "login"));
        assertTrue("forced out", Host.idleUntil(() -> started(OnBordingSlidingMainActivity.class), 15000));
        assertTrue(Host.idleUntil(() -> !loggedIn() && !store().tokens.containsKey(token), 15000));

        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, s.password);
        login.findViewById(R.id.next_btn_layout).performClick();
        // A second login is refused with a toast and stores no token.
        assertTrue(Host.idleUntil(() -> "Your account is deactivated".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        assertFalse(loggedIn());
    }

    @Test
    public void expiredAccountIsForcedOutAtTheNextTabChange() {
        // Two rounds: the first round expires the membership only; the second round also
        // deactivates the account, and the user must still be forced out once.
        for (boolean deactivated : new boolean[] {false, true}) { // expired; then expired and deactivated, forced out once
            // Each round clears the queue so the forced-out check sees only this round's requests.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            Session s = Session.signedIn(deactivated ? "Dex" : "Exa");
            String token = SharedPreferencesData.getAccessToken(RuntimeEnvironment.getApplication());
            Activity main = Host.launchNextStarted();
            assertTrue(String.valueOf(main), main instanceof MainActivity);
            // Waits until the first status and profile answers are stored and the Activity tab
            // exists, so the server change below is not overwritten by them.
            assertTrue("status and profile answered", Host.idleUntil(() -> "member".equals(SharedPreferencesData.getUserMembType(main))
                    && s.userId.equals(SharedPreferencesData.getYaacUserId(main))
                    && main.findViewById(R.id.textYouCountNotification) != null, 15000)); // the Activity tab is built and listens for its selection
            user(s.email).membership = 0;
            user(s.email).deactivated = deactivated;
            com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tab_layout);
            tabs.getTabAt(3).select(); // the Activity tab asks for the account status again
            // a deactivation that another tab's answer stored first may force the user out at this tab change already
            assertTrue(Host.idleUntil(() -> main.isFinishing() || SharedPreferencesData.getMembershipAcctStatus(main) == 0
                    && SharedPreferencesData.getDeactivateAcctStatus(main) == (deactivated ? 1 : 0), 15000));
            // The next tab change acts on the stored statuses and forces the user out.
            tabs.getTabAt(1).select();
            assertTrue("forced out", Host.idleUntil(() -> started(OnBordingSlidingMainActivity.class), 15000));
            assertTrue("signed out", Host.idleUntil(() -> !loggedIn(), 15000));
            assertTrue("token ended", Host.idleUntil(() -> !store().tokens.containsKey(token), 15000));
        }
    }

    @Test
    public void loginChecksItsFieldsAndThePassword() {
        Host.startBackend();
        Session s = Session.register("Wanda");
        Activity login = Host.launch(Global_Discover_Login.class, new Intent());
        login.findViewById(R.id.next_btn_layout).performClick();
        // The two leading spaces are part of the expected text.
        assertEquals("  Please Enter Email", ((android.widget.TextView) login.findViewById(R.id.login_email_error_baloon)).getText().toString());
        assertTrue(login.findViewById(R.id.ll_login_pass_error_layout).isShown());
        type(login, R.id.mail_login, s.email);
        type(login, R.id.password_login, "wrong-pass");
        login.findViewById(R.id.next_btn_layout).performClick();
        assertTrue(Host.idleUntil(() -> "Invalid email or password".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        assertFalse(loggedIn());
        // A failed login requests no screen.
        assertEquals(null, nextStarted());
    }

    @Test
    public void signUpRefusesAnEmailThatIsTaken() throws Exception {
        Host.startBackend();
        deviceHasFcmToken();
        Session s = Session.register("Tina");
        // The user count before sign-up, so the test can show that no account was added.
        int users = store().users.size();
        Activity signup = Host.launch(Global_discover_signup.class, new Intent());
        type(signup, R.id.first_name, "Tina");
        type(signup, R.id.last_name, "Again");
        type(signup, R.id.signup_Email, s.email);
        type(signup, R.id.mail_signup_password, "other-pass");
        type(signup, R.id.mail_signup_confirm_password, "other-pass");
        pick(signup, R.id.year_txt, 30);
        pick(signup, R.id.month_txt, 1);
        pick(signup, R.id.select_gender, 0);
        signup.findViewById(R.id.Done_btn).performClick();
        assertTrue(Host.idleUntil(() -> "Email already exists".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        assertFalse(loggedIn());
        assertEquals(users, store().users.size());
    }

    @Test
    public void forgottenPasswordNeedsAKnownEmail() {
        Host.startBackend();
        Activity forgot = Host.launch(LoginForgotPassword.class, new Intent());
        forgot.findViewById(R.id.btn_submit).performClick();
        // The expected text includes its leading and trailing spaces.
        assertEquals("   Please Enter Email  ", ((android.widget.TextView) forgot.findViewById(R.id.login_email_error_baloon)).getText().toString());
        type(forgot, R.id.edt_email_id, "nobody" + System.nanoTime() + "@test.example");
        forgot.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.idleUntil(() -> "No account with this email".equals(String.valueOf(ShadowToast.getTextOfLatestToast())), 15000));
        // The screen stays open after the error so the e-mail can be corrected.
        assertFalse(forgot.isFinishing());
    }
}
