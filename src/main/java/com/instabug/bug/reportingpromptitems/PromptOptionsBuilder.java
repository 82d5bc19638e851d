package com.instabug.bug.reportingpromptitems;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugPlugin;
import com.instabug.bug.BugReportManager;
import com.instabug.bug.model.ReportCategory;
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyCapturer;
import com.instabug.bug.settings.BugSettings;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.memory.MemoryUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds prompt option trees from report categories, recursing through each category's
 * sub-categories.
 */
public abstract class PromptOptionsBuilder {
    static void notifySdkInvoked() {
        if (InstabugCore.getOnSdkInvokedCallback() != null) {
            InstabugCore.getOnSdkInvokedCallback().onSdkInvoked();
        }
    }

    /**
     * The bug is prepared first so the screenshot path below has a bug to attach to; the path is
     * set only when screenshots are enabled and a uri is given.
     */
    static void handleUri(Uri uri) {
        BugPlugin bugPlugin = (BugPlugin) InstabugCore.getXPlugin(BugPlugin.class);
        if (bugPlugin != null && bugPlugin.getAppContext() != null) {
            BugReportManager.getInstance().prepareBug(bugPlugin.getAppContext());
        }

        if (uri != null && BugSettings.getInstance().getAttachmentsSettings().isScreenshotEnabled()
                && BugReportManager.getInstance().getBug() != null) {
            BugReportManager.getInstance().getBug().setScreenshotPath(uri.getPath());
        }
    }

    static void captureViewHierarchy() {
        Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getTargetActivity();
        // Without a target activity or a current bug there is nothing to capture.
        if (currentActivity == null || BugReportManager.getInstance().getBug() == null)
            return;

        if (BugReportManager.getInstance().getBug().shouldCaptureViewHierarchy() && !MemoryUtils.isLowMemory(currentActivity)) {
            ViewHierarchyCapturer.capture(currentActivity);
        }
    }

    /**
     * create prompt option with the category's title and description
     *
     * @param mainCategory the actual prompt
     * @param parentOption the actual parent option
     * @param invokedFrom  the source the prompt was invoked from
     * @param order        the option order
     */
    protected PluginPromptOption createPromptOption(final ReportCategory mainCategory, final PluginPromptOption parentOption, final String invokedFrom, final int order) {
        PluginPromptOption option = new PluginPromptOption();
        // order is the index among siblings, starting at 0.
        option.setOrder(order);
        option.setTitle(mainCategory.getLabel());
        option.setDescription(mainCategory.getDescription());
        // Every option, at any depth, is marked as needing an initial screenshot.
        option.setInitialScreenshotRequired(true);
        option.setParent(parentOption);
        // Recursion: the new option becomes parent of its sub-options, so depth follows the
        // category tree.
        option.setSubOptions(createOptions(mainCategory.getSubs(), option, invokedFrom));
        return option;
    }

    /**
     * create prompt sub-options
     * ex  ["Opt1","Opt2"]
     *
     * @param invokedFrom the source the prompt was invoked from
     * @return the sub options array
     */
    protected ArrayList<PluginPromptOption> createSubOptions(final String invokedFrom) {
        // Top-level options get a null parent.
        return createOptions(ReportCategory.getSubReportCategories(invokedFrom), null, invokedFrom);
    }


    /**
     * create prompt options instance
     * ex ["Opt1", "Opt2"]
     *
     * @param categories   the actual promptReportingCategories
     * @param parentOption the actual parent option
     * @param invokedFrom  the source the prompt was invoked from
     * @return the prompt options array
     */
    protected ArrayList<PluginPromptOption> createOptions(final List<ReportCategory> categories, final PluginPromptOption parentOption, final String invokedFrom) {
        ArrayList<PluginPromptOption> options = new ArrayList();
        int optionsSize = 0;

        // Null categories yield an empty list, not null.
        if (categories != null)
            optionsSize = categories.size();

        for (int i = 0; i < optionsSize; i++) {
            options.add(createPromptOption(categories.get(i), parentOption, invokedFrom, i));
        }
        return options;
    }

}
