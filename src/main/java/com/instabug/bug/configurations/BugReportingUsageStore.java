/*
 * Holds a single boolean that says whether bug reporting usage is exceeded, kept in memory and in
 * shared preferences under "bug_reporting_usage_exceeded". The first read loads it from
 * preferences; after that, reads come from the static fields until loadUsageExceeded reloads them.
 * Writes update memory first and then persist asynchronously. With no application context, reads
 * give false and writes stay in memory only.
 */
package com.instabug.bug.configurations;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import kotlin.Unit;

/**
 * Singleton store of the bug reporting "usage exceeded" flag. The flag is persisted in the
 * application's shared preferences and cached in a volatile static field for fast reads.
 */
public final class BugReportingUsageStore implements UsageStore {

    public static final BugReportingUsageStore instance = new BugReportingUsageStore();

    /**
     * Once true it stays true, so later reads never touch preferences unless a reload is
     * requested.
     */
    private static boolean cacheLoaded = false;
    private static volatile boolean usageExceeded = false;

    private BugReportingUsageStore() {
    }

    private SharedPreferences.Editor getEditor() {
        SharedPreferences prefs = getPreferences();
        if (prefs == null) return null;
        else {
            return prefs.edit();
        }
    }

    private SharedPreferences getPreferences() {
        Context context = Instabug.getApplicationContext();
        if (context == null) return null;
        else {
            return CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_bug_reporting");
        }
    }

    private void loadFromPreferences() {
        synchronized (this) {
            SharedPreferences prefs = BugReportingUsageStore.instance.getPreferences();
            // With no context the flag is taken as false, yet cacheLoaded still becomes true, so
            // this default is cached.
            boolean exceeded = prefs != null ? prefs.getBoolean("bug_reporting_usage_exceeded", false) : false;
            cacheLoaded = true;
            usageExceeded = exceeded;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public boolean isUsageExceeded() {
        if (cacheLoaded) return usageExceeded;
        // not cached yet, so load it synchronously
        loadFromPreferences();
        return usageExceeded;
    }

    @Override
    public void setUsageExceeded(boolean exceeded) {
        // The cache changes even when no editor is available, so the value lasts for the process
        // but is not persisted.
        usageExceeded = exceeded;
        cacheLoaded = true;

        SharedPreferences.Editor editor = getEditor();
        if (editor == null) return;
        SharedPreferences.Editor local = editor.putBoolean("bug_reporting_usage_exceeded", exceeded);
        if (local == null) return;
        // apply writes to disk asynchronously; the in-memory value already reflects the change.
        local.apply();
    }

    @Override
    public void loadUsageExceeded() {
        loadFromPreferences();
    }
}
