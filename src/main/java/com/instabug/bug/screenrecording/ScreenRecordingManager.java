/*
 * Connects screen recording events to the current bug report. subscribe initialises the recording
 * helper and keeps at most one live event-bus subscription. On a terminal status, the recording
 * helper is released when needed, the video is attached to the current bug and the preview screen
 * opens. clear() then disposes the subscription and clears the helper, so a new subscribe is
 * needed for the next recording. Other operations forward to InternalScreenRecordHelper.
 */
package com.instabug.bug.screenrecording;

import android.app.Activity;
import android.net.Uri;

import com.instabug.bug.BugIntentFactory;
import com.instabug.bug.BugReportManager;
import com.instabug.library.core.eventbus.ScreenRecordingEventBus;
import com.instabug.library.internal.video.InternalScreenRecordHelper;
import com.instabug.library.internal.video.ScreenRecordingContract;
import com.instabug.library.internal.video.ScreenRecordingEvent;
import com.instabug.library.model.Attachment;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ScreenRecordingManager implements ScreenRecordingContract {

    /**
     * Lazily created without synchronization.
     */
    private static ScreenRecordingManager instance;
    private Disposable subscription;


    public static ScreenRecordingManager getInstance() {
        if (instance == null) {
            instance = new ScreenRecordingManager();
        }
        return instance;
    }

    private void addVideoAttachment(Uri recordingFileUri) {
        if(recordingFileUri != null && BugReportManager.getInstance().getBug() != null) {
            // Skipped for a null URI or when no bug is being prepared.
            BugReportManager.getInstance().getBug().addAttachment(recordingFileUri, Attachment.Type.EXTRA_VIDEO);
        }
    }

    private void onRecordingFinished(Uri recordingFileUri) {
        addVideoAttachment(recordingFileUri);
        startPreviewActivity();
    }

    private void startPreviewActivity() {
        Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();

        if (currentActivity != null) {
            // The preview opens even when no video was attached.
            currentActivity.startActivity(BugIntentFactory.createPreviewIntent(currentActivity.getApplicationContext()));
        }
    }

    private void disposeSubscription() {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    public boolean isRecording() {
        return InternalScreenRecordHelper.getInstance().isRecording();
    }

    @Override
    public void clear() {
        disposeSubscription();
        InternalScreenRecordHelper.getInstance().clear();
    }

    public void subscribe() {
        // Runs on every call, even when a live subscription already exists.
        InternalScreenRecordHelper.getInstance().init();

        // Prevents duplicate subscriptions, which would attach the same video twice.
        if (subscription != null && !subscription.isDisposed()) return;

        subscription = ScreenRecordingEventBus.getInstance().subscribe(new Consumer<ScreenRecordingEvent>() {
            @Override
            public void accept(ScreenRecordingEvent screenRecordingEvent) {
                if (screenRecordingEvent.getStatus() == 2) {
                    onRecordingFinished(screenRecordingEvent.getVideoUri());
                } else if (screenRecordingEvent.getStatus() == 0) {
                    InternalScreenRecordHelper.getInstance().release();
                    // Status 0 releases the helper before handling the result, unlike status 2.
                    onRecordingFinished(screenRecordingEvent.getVideoUri());
                } else if (screenRecordingEvent.getStatus() == 3) {
                    // Status 3 releases the helper without attaching a video or opening the
                    // preview.
                    InternalScreenRecordHelper.getInstance().release();
                } else if (screenRecordingEvent.getStatus() == 4) {
                    InternalScreenRecordHelper.getInstance().release();
                    // Status 4 opens the preview with no video attached.
                    onRecordingFinished(null);
                } else {
                    // other statuses keep the subscription alive
                    return;
                }
                // Disposes this same subscription from inside its consumer, so each subscribe
                // handles at most one terminal event.
                clear();
            }
        });
    }

    @Override
    public void delete() {
        InternalScreenRecordHelper.getInstance().delete();
    }

    @Override
    public Uri getAutoScreenRecordingFileUri() {
        return InternalScreenRecordHelper.getInstance().getAutoScreenRecordingFileUri();
    }

    @Override
    public boolean isEnabled() {
        return InternalScreenRecordHelper.getInstance().isEnabled();
    }
}
