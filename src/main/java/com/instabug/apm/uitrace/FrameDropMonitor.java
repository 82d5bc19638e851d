/*
 * Reports long gaps between frames by measuring the time between consecutive Choreographer frame
 * callbacks. start resets the previous timestamp and registers the callback, and each doFrame
 * re-registers itself, so monitoring continues until stop removes it. Each gap is checked on an IO
 * task, not on the frame thread, and the listener gets the gap in microseconds when it exceeds the
 * threshold.
 */
package com.instabug.apm.uitrace;

import android.view.Choreographer;

import com.instabug.apm.handler.uitrace.FrameDropListener;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.threading.PoolProvider;

import java.util.concurrent.TimeUnit;

public class FrameDropMonitor implements FrameMonitor, Choreographer.FrameCallback {
    private FrameDropListener callback;
    private float threshold;
    private Choreographer choreographer;
    /**
     * Previous frame time in nanoseconds; -1 means no frame has been seen since start.
     */
    private long lastFrameTime = -1;

    public FrameDropMonitor(FrameDropListener callback, float threshold) {

        this.callback = callback;
        this.threshold = threshold;
        this.choreographer = Choreographer.getInstance();
    }

    @Override
    public void start() {
        lastFrameTime = -1;
        choreographer.postFrameCallback(this);
    }

    @Override
    public void stop() {
        choreographer.removeFrameCallback(this);
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // For example, frames at 100,000,000 ns and 133,000,000 ns give 33,000 µs, which is
        // reported if the threshold is below that.
        final long frameDurationUs = TimeUnit.NANOSECONDS.toMicros(frameTimeNanos - lastFrameTime);
        // the first frame after start has no previous frame to compare with
        final boolean validation = lastFrameTime > 0;
        PoolProvider.postIOTask(() -> {
            try {
                if (callback != null && validation) {
                    if (frameDurationUs > threshold) {
                        callback.onFrameDrop(frameDurationUs);
                    }
                }
            } catch (Exception e) {
                InstabugCore.reportError(e, "couldn't call callback.onFrameDrop\u00ac");
            }
        });

        lastFrameTime = frameTimeNanos;
        // Choreographer callbacks fire once, so re-posting is what keeps the measurement going
        // frame after frame.
        choreographer.postFrameCallback(this);
    }
}
