/*
 * Downloads a URL from an intent into a file under the directory from MyDataBuild and announces
 * the result in a broadcast tagged "DownloadService4". onHandleIntent forwards the "path" and
 * "name" extras to downloadImages. That method resolves and checks the target with resolveInDir,
 * pipes the HTTP input stream into the file, then closes both streams and broadcasts from its
 * finally block.
 */
package com.brimeria.downloader.services;

import android.app.IntentService;
import android.content.Intent;

import com.brimeria.downloader.dataprovider.MyDataBuild;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService4 extends IntentService {
    public static final String ACTION_DOWNLOAD = "com.example.dara.myapplication.action.DOWNLOAD";
    public static final String EXTRA_MESSAGE = "com.example.dara.myapplication.extra.message";
    public static final String ACTION_TYPE = "com.example.dara.myapplication.action.TYPE";

    public DownloadService4() {
        super("DownloadService4");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is skipped entirely, so no broadcast is sent for it.
        if (intent != null) {
            downloadImages(intent.getStringExtra("path"), intent.getStringExtra("name"));
        }
    }

    private void downloadImages(String path, String name) {
        String result = "Download failed.";
        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        try {
            // The directory is looked up on each request, so each download resolves the name
            // against the directory that getDir returns at that moment.
            String dir = MyDataBuild.getInstance().getDir(this);
            File target = resolveInDir(dir, name);
            URL url = new URL(path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            inputStream = connection.getInputStream();
            fileOutput = new FileOutputStream(target);

            byte[] buffer = new byte[1024];
            int bufferLength = 0; //used to store a temporary size of the buffer
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            // The success message is set only after the flush, so a write or flush error reports
            // failure.
            fileOutput.flush();
            result = name + " Downloaded service4";

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutput != null) {
                try {
                    // A failure while closing does not change result, which was already decided by
                    // the try block.
                    fileOutput.close();
                } catch (IOException e) {
                }
            }
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                }
            }
            // Report the outcome even when an error propagates
            Intent localIntent =
                    new Intent(ACTION_DOWNLOAD)
                            .putExtra(EXTRA_MESSAGE, result)
                            .putExtra(ACTION_TYPE, "DownloadService4");
            sendBroadcast(localIntent);
        }
    }

    private static File resolveInDir(String dir, String name) throws IOException {
        String basePath = new File(dir + "/").getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath += File.separator;
        }
        File target = new File(dir + "/" + name).getCanonicalFile();
        if (!target.getPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
