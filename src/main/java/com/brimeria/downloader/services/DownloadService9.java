/*
 * Fetches the URL given in the "path" extra and writes it to a file named by the "name" extra in
 * the MyDataBuild directory, with resolveInDir rejecting names that escape it. A broadcast on
 * ACTION_DOWNLOAD reports the message and the sender "DownloadService9" whether the download
 * worked or not.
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

public class DownloadService9 extends IntentService {

    public static final String ACTION_DOWNLOAD = "com.example.sample.myapplication.action.DOWNLOAD";
    public static final String ACTION_TYPE = "com.example.sample.myapplication.action.TYPE";
    public static final String EXTRA_MESSAGE = "com.example.sample.myapplication.extra.message";

    public DownloadService9() {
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

    private void downloadImages(String urlString,String name){

        FileOutputStream fileOutput = null;
        InputStream inputStream = null;
        Intent intent = null;
        // Only a completed copy changes this; any caught exception leaves the failure text in
        // place.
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
            // -1 marks end of stream; each write covers only the bytesLength just read, for
            // example 512 bytes on a partial final read.
            while ((bufferLength = inputStream.read(buffer)) != -1) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            fileOutput.flush();
            message = name + " Downloaded service7";
        }
        catch (Exception ex){
            ex.printStackTrace();
        }finally {
            // Both streams are closed here even after an exception, and close errors are dropped
            // so the broadcast still runs.
            if(fileOutput != null)
                try {fileOutput.close();}catch(IOException ex){}
            if(inputStream != null)
                try{inputStream.close();}catch(IOException ex){}
            // Sent on every path because it sits in finally.
            intent = new Intent(ACTION_DOWNLOAD);
            intent.putExtra(EXTRA_MESSAGE, message);
            intent.putExtra(ACTION_TYPE, "DownloadService9");
            sendBroadcast(intent);
        }
    }

    private static File resolveInDir(String dir, String name) throws IOException {
        // Appending File.separator only when missing makes "/d/" and "/d" compare alike. After
        // canonicalization, "../b.png" under "/d" becomes "/b.png", fails startsWith("/d/") and
        // raises IOException.
        String basePath = new File(dir + "/").getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        File target = new File(dir + "/" + name).getCanonicalFile();
        if (!target.getPath().startsWith(prefix)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }
}
