/*
 * Downloads one file for each incoming intent. onHandleIntent reads the "path" URL and "name"
 * extras, and downloadImages streams the HTTP response into the directory that MyDataBuild
 * supplies. resolveInDir keeps the target file inside that directory. Every outcome ends with an
 * ACTION_DOWNLOAD broadcast carrying the result text and the sender "DownloadService7".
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

public class DownloadService7 extends IntentService {

    public static final String ACTION_DOWNLOAD = "com.example.sample.myapplication.action.DOWNLOAD";
    public static final String ACTION_TYPE = "com.example.sample.myapplication.action.TYPE";
    public static final String EXTRA_MESSAGE = "com.example.sample.myapplication.extra.message";

    public DownloadService7() {
        super("DownloadService7");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("path");
            String name = intent.getStringExtra("name");
            downloadImages(url, name);
        }
    }

    private void downloadImages(String urlString, String name) {

        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        Intent intent = null;
        // Stays the failure text unless the copy loop and flush complete; any exception (bad URL,
        // HTTP error status, rejected name) skips the reassignment.
        String message = "Download failed.";
        try {
            String dir = MyDataBuild.getInstance().getDir(this);
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            inputStream = urlConnection.getInputStream();

            fileOutput = new FileOutputStream(resolveInDir(dir, name));

            byte[] buffer = new byte[1024];
            int bufferLength;
            // read returns -1 only at end of stream; writing just bufferLength bytes keeps a short
            // final read, say 300 of 1024, from adding stale buffer bytes.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.flush();
            message = name + " Downloaded service7";
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // Close failures are swallowed so the broadcast below is still sent.
            if (fileOutput != null)
                try {
                    fileOutput.close();
                } catch (IOException ex) {
                }
            if (inputStream != null)
                try {
                    inputStream.close();
                } catch (IOException ex) {
                }
            intent = new Intent(ACTION_DOWNLOAD);
            intent.putExtra(EXTRA_MESSAGE, message);
            intent.putExtra(ACTION_TYPE, "DownloadService7");
            sendBroadcast(intent);
        }
    }

    private static File resolveInDir(String dir, String name) throws IOException {
        // Canonical paths resolve "." and ".." before comparing, and the trailing separator stops
        // "/d/imgs2" passing for base "/d/imgs". Name "../x.jpg" under "/d/imgs" resolves to
        // "/d/x.jpg" and throws.
        String basePath = new File(dir + "/").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(dir + "/" + name).getCanonicalFile();
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
