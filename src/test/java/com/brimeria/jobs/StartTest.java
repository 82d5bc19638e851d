package com.brimeria.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.brimeria.MainActivity;
import com.brimeria.onborading.AcceptTermCond;
import com.brimeria.testing.Host;
import com.brimeria.testing.Session;
import com.google.android.material.tabs.TabLayout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher start: SplashScreen routes a new install to the terms, a signed-in user to the five tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private static Activity launchFromLauncher() {
        Host.startSplash(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return Host.launchNextStarted();
    }

    @Test
    public void newInstallGoesToTheTerms() {
        Host.startBackend();
        assertTrue(launchFromLauncher() instanceof AcceptTermCond);
    }

    @Test
    public void signedInUserReachesTheFiveTabs() {
        Session.signedIn("Ada");
        // Takes the screen the login started and launches it; startSplash clears any other queued
        // start anyway.
        Host.launchNextStarted();
        Activity main = launchFromLauncher();
        // If the check fails, the message names the activity that was reached instead.
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // About a second of main-looper and real time passes, so delayed posts run before the tabs
        // are counted.
        Host.pass(1000);
        TabLayout tabs = main.findViewById(com.brimeria.R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());
    }
}
