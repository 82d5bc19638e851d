// Stand-in for the vendored video transcoder (android-transcoder API): no transcoding is done here.
// transcodeVideo copies the input as it is to the output path on a background thread and reports
// progress and completion (or failure) to the listener on the main thread.
package com.brimeria.transcoder;

import android.os.Handler;
import android.os.Looper;

import com.brimeria.transcoder.format.MediaFormatStrategy;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class MediaTranscoder {
    private static MediaTranscoder sInstance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public interface Listener {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    public static synchronized MediaTranscoder getInstance() {
        if (sInstance == null) {
            sInstance = new MediaTranscoder();
        }
        return sInstance;
    }

    /**
     * Unlike the library, which re-encodes with MediaCodec to the strategy's format and reports
     * progress as it goes, this copies the bytes unchanged, ignores outFormatStrategy and reports
     * progress once, at 1.0.
     */
    public Future<Void> transcodeVideo(final FileDescriptor inFileDescriptor, final String outPath,
                                       MediaFormatStrategy outFormatStrategy, final Listener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        return executor.submit(() -> {
            try (FileInputStream in = new FileInputStream(inFileDescriptor); FileOutputStream out = new FileOutputStream(outPath)) {
                byte[] buffer = new byte[64 * 1024];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    if (Thread.currentThread().isInterrupted()) {
                        main.post(listener::onTranscodeCanceled);
                        return null;
                    }
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                main.post(() -> listener.onTranscodeFailed(e));
                return null;
            }
            main.post(() -> {
                listener.onTranscodeProgress(1.0);
                listener.onTranscodeCompleted();
            });
            return null;
        });
    }
}
