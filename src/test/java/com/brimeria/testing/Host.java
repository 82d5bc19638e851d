package com.brimeria.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.brimeria.stubserver.StubServer;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** What Android does for the app here: the backend stand-in, launching activities that the app starts, the looper. */
public final class Host {
    private static Object preparedFor;

    private Host() {}

    /** Starts the backend stand-in in this JVM unless one already listens. */
    public static void startBackend() {
        try {
            StubServer.startIfNeeded(new File(System.getProperty("test.net.dir", "target/test-net")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The backend stand-in running in this JVM (started if needed), to read what it now holds. */
    public static StubServer backend() {
        try {
            return StubServer.startIfNeeded(new File(System.getProperty("test.net.dir", "target/test-net")));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper in small steps of real time until the condition holds; false on time-out. */
    /** Puts the handler in place of the stand-in's route and returns the one it replaced. */
    @SuppressWarnings("unchecked")
    public static StubServer.H route(String spec, StubServer.H handler) {
        try {
            java.lang.reflect.Field exact = StubServer.class.getDeclaredField("exact");
            exact.setAccessible(true);
            StubServer.H old = ((java.util.Map<String, StubServer.H>) exact.get(backend())).get(spec);
            backend().route(spec, handler);
            return old;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What a pull on the list calls. */
    public static SwipeRefreshLayout.OnRefreshListener refreshListener(SwipeRefreshLayout swipe) {
        try {
            java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
            f.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) f.get(swipe);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            tellNetwork();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }

    private static final java.util.Set<org.robolectric.shadows.ShadowApplication.Wrapper> toldNetwork =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<>());

    /**
     * The system's sticky "network is up" broadcast: as on a device, each registration of a CONNECTIVITY_ACTION
     * receiver gets it in a later main-thread message than the one that registered it (Robolectric's sticky broadcast would call
     * it at once, inside registerReceiver).
     */
    private static void tellNetwork() {
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION) && toldNetwork.add(w)) {
                w.broadcastReceiver.onReceive(w.context, new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }

    /** Lets time pass on the main looper (delayed posts run), in real time too for network answers. */
    /** A tap as a finger makes it, at the middle of the view, sent to the parent that handles it. */
    public static void tap(ViewGroup parent, View child) {
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        parent.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 60, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The activity comes to the front again, as when the screen over it closes: paused, then resumed with its fragments. */
    public static void backTo(Activity a) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(a, "onPostResume"); // where its fragments resume
    }

    /**
     * Starts SplashScreen with the intent, as the launcher or a link does, and idles until it asks for the screen it routes to
     * (its start-up thread, then its delay), at most 15 s; that request is the next started activity.
     */
    public static void startSplash(Intent intent) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        launch(com.brimeria.SplashScreen.class, intent);
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 15000);
    }

    public static void pass(long millis) {
        long end = System.currentTimeMillis() + millis;
        idleUntil(() -> System.currentTimeMillis() > end, millis + 1000);
    }

    /** As on a device: the installed app has its signing certificate, an Android id and a working network, and a crash in any thread is logged. */
    private static void prepareDevice() {
        try {
            android.content.pm.PackageInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), 0);
            if (info.signatures == null) {
                shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(info.packageName)
                        .signatures = new android.content.pm.Signature[] {new android.content.pm.Signature("30")};
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        android.net.ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f3a9c2e7b1d4a60");
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        if (next instanceof Logging) return;
        Thread.setDefaultUncaughtExceptionHandler((Logging) (thread, e) -> {
            System.err.println("Uncaught in " + thread.getName());
            e.printStackTrace();
            if (next != null) next.uncaughtException(thread, e);
        });
    }

    private interface Logging extends Thread.UncaughtExceptionHandler {}

    public static <A extends Activity> A launch(Class<A> type, Intent intent) {
        if (preparedFor != RuntimeEnvironment.getApplication()) {
            preparedFor = RuntimeEnvironment.getApplication();
            prepareDevice();
        }
        ActivityController<A> c = Robolectric.buildActivity(type, intent);
        return c.setup().get();
    }

    /** Launches the activity the app asked the system for last, as the system would; null if none. */
    @SuppressWarnings("unchecked")
    public static Activity launchNextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null) return null;
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(type, next);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees on the activity's screen, in order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    public static List<String> fragments(Activity activity) {
        List<String> out = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                out.add(f.getClass().getSimpleName());
            }
        }
        return out;
    }
}
