/*
 * Holds a fixed catalogue of twenty GIF entries and gets them downloaded into an images folder
 * under the app's files directory. One shared instance, made on first use, builds the list in its
 * constructor. checkGIFsDownlodable counts the files already in the folder and then does nothing,
 * starts a download for each missing file on a background thread, or starts a full download spread
 * across nine service classes. Each download is started as a service Intent that carries the image
 * URL and the file name. notifySocketConnection reports whether the folder's file count matches
 * the list size, and createDir and getDir give the folder path.
 */
package com.brimeria.downloader.dataprovider;

import android.content.Context;
import android.content.Intent;

import com.brimeria.downloader.model.ImageModel;
import com.brimeria.downloader.services.DownloadService1;
import com.brimeria.downloader.services.DownloadService2;
import com.brimeria.downloader.services.DownloadService3;
import com.brimeria.downloader.services.DownloadService4;
import com.brimeria.downloader.services.DownloadService5;
import com.brimeria.downloader.services.DownloadService6;
import com.brimeria.downloader.services.DownloadService7;
import com.brimeria.downloader.services.DownloadService8;
import com.brimeria.downloader.services.DownloadService9;

import java.io.File;
import java.util.ArrayList;

public class MyDataBuild {

    /**
     * Each image URL is this prefix followed by the same file name that is stored as the image's
     * name.
     */
    private final String BASEURL = "https://assets.example/animationpopup/";
    private ArrayList<ImageModel> imageList;
    /**
     * Single shared instance, created by the first getInstance call and returned unchanged on
     * every later call.
     */
    private static MyDataBuild myDataBuild;

    /**
     * Subfolder of the app's files directory; createDir, getDir, getDownloadedFileCount and
     * downloadImagePartially all join it onto getFilesDir() in the same way.
     */
    public static String IMAGE_DIR = "images";

    private MyDataBuild() {
        addImages();
    }

    public static MyDataBuild getInstance() {
        if (myDataBuild == null)
            myDataBuild = new MyDataBuild();
        return myDataBuild;
    }

    /**
     * Replaces imageList with a new list and returns that same list. It has 20 entries whose ids
     * equal their positions (0 to 19), and each stored name is the last part of its URL.
     */
    private ArrayList<ImageModel> addImages() {
        imageList = new ArrayList<>();
        imageList.add(new ImageModel(0, BASEURL + "level_banner_minterrrific.gif", "level_banner_minterrrific.gif"));
        imageList.add(new ImageModel(1, BASEURL + "level_reach_two.gif", "level_reach_two.gif"));
        imageList.add(new ImageModel(2, BASEURL + "point_thresolt.gif", "point_thresolt.gif"));
        imageList.add(new ImageModel(3, BASEURL + "stage1_popup.gif", "stage1_popup.gif"));
        imageList.add(new ImageModel(4, BASEURL + "stage2_popup.gif", "stage2_popup.gif"));
        imageList.add(new ImageModel(5, BASEURL + "stage3_popup.gif", "stage3_popup.gif"));
        imageList.add(new ImageModel(6, BASEURL + "stage4_popup.gif", "stage4_popup.gif"));
        imageList.add(new ImageModel(7, BASEURL + "stage5_popup.gif", "stage5_popup.gif"));
        imageList.add(new ImageModel(8, BASEURL + "stage6_popup.gif", "stage6_popup.gif"));
        imageList.add(new ImageModel(9, BASEURL + "stage7_popup.gif", "stage7_popup.gif"));
        imageList.add(new ImageModel(10, BASEURL + "stage8_popup.gif", "stage8_popup.gif"));
        imageList.add(new ImageModel(11, BASEURL + "stage9_popup.gif", "stage9_popup.gif"));
        imageList.add(new ImageModel(12, BASEURL + "stage10_popup.gif", "stage10_popup.gif"));
        imageList.add(new ImageModel(13, BASEURL + "stage11_popup.gif", "stage11_popup.gif"));
        imageList.add(new ImageModel(14, BASEURL + "upliftzone_popup_blue.gif", "upliftzone_popup_blue.gif"));
        imageList.add(new ImageModel(15, BASEURL + "upliftzone_popup_green.gif", "upliftzone_popup_green.gif"));
        imageList.add(new ImageModel(16, BASEURL + "upliftzone_popup_orange.gif", "upliftzone_popup_orange.gif"));
        imageList.add(new ImageModel(17, BASEURL + "upliftzone_popup_power.gif", "upliftzone_popup_power.gif"));
        imageList.add(new ImageModel(18, BASEURL + "upliftzone_popup_yellow.gif", "upliftzone_popup_yellow.gif"));
        imageList.add(new ImageModel(19, BASEURL + "mint_celebration_popup.gif", "mint_celebration_popup.gif"));
        return imageList;
    }

    /**
     * Returns the cached list, but rebuilds it through addImages when the field is null or the
     * list is empty.
     */
    public ArrayList<ImageModel> getImageList() {
        if (imageList != null && imageList.size() > 0)
            return imageList;
        else
            return addImages();
    }

    /**
     * method to create concurrent services to download
     */
    private void downloadAllImages(Context mContext) {
        // Image i goes to DownloadService(i / 2 + 1) for i below 16. For example, image 5 gives 5
        // / 2 = 2, so it goes to DownloadService3. Images from 16 to the end of the list (16 to 19
        // here) all go to DownloadService9. Any exception stops the remaining starts and is only
        // printed.
        try {
            //each service is given two images to download
            for (int i = 0; i < 2; i++) {
                Intent downloadService = new Intent(mContext, DownloadService1.class);
                // Every Intent passes the download URL under "path" and the file name under
                // "name"; the other loops and downloadImagePartially use the same keys.
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 2; i < 4; i++) {
                Intent downloadService = new Intent(mContext, DownloadService2.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 4; i < 6; i++) {
                Intent downloadService = new Intent(mContext, DownloadService3.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 6; i < 8; i++) {
                Intent downloadService = new Intent(mContext, DownloadService4.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 8; i < 10; i++) {
                Intent downloadService = new Intent(mContext, DownloadService5.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 10; i < 12; i++) {
                Intent downloadService = new Intent(mContext, DownloadService6.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 12; i < 14; i++) {
                Intent downloadService = new Intent(mContext, DownloadService7.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            for (int i = 14; i < 16; i++) {
                Intent downloadService = new Intent(mContext, DownloadService8.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
            //starting download for rest of the images
            for (int i = 16; i < imageList.size(); i++) {
                Intent downloadService = new Intent(mContext, DownloadService9.class);
                downloadService.putExtra("path", imageList.get(i).getImageUrl());
                downloadService.putExtra("name", imageList.get(i).getImageName());
                mContext.startService(downloadService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * method to remedy partially downloaded files.
     */
    private void downloadImagePartially(final Context mContext) {

        // The work runs on a new thread, so the caller returns at once while file checks happen in
        // the background.
        Thread downloadThread = new Thread(new Runnable() {


            @Override
            public void run() {
                File file = mContext.getFilesDir();
                for (int i = 0; i < imageList.size(); i++) {
                    try {
                        // The expected location is files dir / IMAGE_DIR / image name. Only a file
                        // that does not exist at that path is queued, and every queued file goes
                        // to DownloadService1.
                        String mPath = file + "/" + IMAGE_DIR + "/" + imageList.get(i).getImageName();
                        File mFile = new File(mPath);
                        if (!mFile.exists()) {
                            Intent downloadService = new Intent(mContext, DownloadService1.class);
                            downloadService.putExtra("path", imageList.get(i).getImageUrl());
                            downloadService.putExtra("name", imageList.get(i).getImageName());
                            mContext.startService(downloadService);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        downloadThread.start();
    }

    /**
     * This method will let you know how many files you already have in your directory
     */
    private int getDownloadedFileCount(Context context) {
        try {
            // Creating the folder first means listFiles is called on a directory that exists.
            createDir(context);
            String dir = context.getFilesDir() + "/" + IMAGE_DIR;
            File file = new File(dir);
            File[] fileList = file.listFiles();
            // Counts every entry in the folder, not only names from imageList. If anything throws,
            // such as listFiles returning null, the method returns -1.
            return fileList.length;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Starts downloading the images unless all of them are already in the images directory.
     */
    public void checkGIFsDownlodable(Context mContext) {
        // Three cases follow from the count. With all 20 present, nothing happens. With, say, 7
        // present, only missing files are queued. A count of 0 or -1 is neither equal to the size
        // nor above 0, so the full download runs.
        int downloadedFileCount = MyDataBuild.getInstance().getDownloadedFileCount(mContext);
        // Uses imageList on this object, which the constructor has already filled; the calls below
        // go through getInstance to the same shared object.
        if (imageList.size() == downloadedFileCount)
            return;
        else if (downloadedFileCount > 0) {
            MyDataBuild.getInstance().downloadImagePartially(mContext);
        } else
            MyDataBuild.getInstance().downloadAllImages(mContext);
    }

    /**
     * This method returns whether all images have been downloaded
     */
    public boolean notifySocketConnection(Context mContext) {
        // True only when the entry count equals the list size, for example 20 files for 20 images.
        // A failed count of -1 always gives false.
        return MyDataBuild.getInstance().getDownloadedFileCount(mContext) == imageList.size();
    }

    /**
     * @param context context of who created the directory
     */
    public String createDir(Context context) {
        File file = context.getFilesDir();
        File dir = new File(file, IMAGE_DIR);
        // mkdir creates only the last folder level and its result is not checked, so the path is
        // returned whether or not creation succeeded.
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir.toString();
    }

    /**
     * @param context context of the caller
     * @return this returns the Images directory
     */
    public String getDir(Context context) {
        try {
            // Builds the same path that createDir returns but never creates the folder. An empty
            // string is returned only if building the path throws.
            String dir = context.getFilesDir() + "/" + IMAGE_DIR;
            return dir;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
