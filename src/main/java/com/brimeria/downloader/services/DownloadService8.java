/*
 * Same download flow as the other numbered services. It takes the URL from "path" and the file
 * name from "name", saves the response under the MyDataBuild directory through resolveInDir, and
 * always broadcasts ACTION_DOWNLOAD with a result message and the sender tag "DownloadService8".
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

public class DownloadService8 extends IntentService {

    public static final String ACTION_DOWNLOAD = "com.example.sample.myapplication.action.DOWNLOAD";
    public static final String ACTION_TYPE = "com.example.sample.myapplication.action.TYPE";
    public static final String EXTRA_MESSAGE = "com.example.sample.myapplication.extra.message";

    public DownloadService8() {
        super("DownloadService7");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            String url = intent.getStringExtra("path");
            String name = intent.getStringExtra("name");
            downloadImages(url,name);
        }
    }

    private void downloadImages(String urlString, String name){

        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        Intent intent = null;
        // Replaced only after the full copy and flush succeed, so every exception path broadcasts
        // this text.
        String message = "Download failed.";
        try
        {
            String dir= MyDataBuild.getInstance().getDir(this);
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            inputStream = urlConnection.getInputStream();

            fileOutput = new FileOutputStream(resolveInDir(dir, name));

            byte[] buffer = new byte[1024];
            int bufferLength = 0;
            // Loops until read returns -1, writing only the bytes actually read on each pass.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.flush();
            message = name + " Downloaded service7";
        }
        catch (Exception ex){
            ex.printStackTrace();
        }finally {
            // Output is closed before input, and errors from either close are ignored so the
            // broadcast still goes out.
            if(fileOutput != null)
                try {fileOutput.close();}catch(IOException ex){}
            if(inputStream != null)
                try{inputStream.close();}catch(IOException ex){}
            // Broadcast from finally, so receivers see failures as well as successes.
            intent = new Intent(ACTION_DOWNLOAD);
            intent.putExtra(EXTRA_MESSAGE, message);
            intent.putExtra(ACTION_TYPE, "DownloadService8");
            sendBroadcast(intent);
        }
    }

    private static File resolveInDir(String dir, String name) throws IOException {
        // Both base and target are canonicalized, so a name like "../a" or a symlink that leads
        // outside dir fails the prefix check and throws IOException. A plain name such as "a.jpg"
        // under "/d" gives "/d/a.jpg", which passes.
        String basePath = new File(dir + "/").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(dir + "/" + name).getCanonicalFile();
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
