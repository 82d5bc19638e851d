package com.brimeria;

import android.app.Activity;
import android.content.Intent;
import com.brimeria.testing.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): Robolectric as the app's host. Starts the backend stand-in, launches
 * SplashScreen with the launcher intent, lets the splash delay pass, launches what the app starts,
 * and prints the screen reached. Not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class HostStart {
    @Test
    public void start() {
        Host.startBackend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity screen = Host.launch(SplashScreen.class, launcher);
        Host.pass(3000);
        for (Activity next; (next = Host.launchNextStarted()) != null; Host.pass(2000)) {
            screen = next;
        }
        System.out.println("Screen reached: " + screen.getClass().getName());
        System.out.println("Fragments: " + Host.fragments(screen));
        System.out.println("Texts on screen: " + Host.texts(screen));
    }
}
