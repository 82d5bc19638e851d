package com.brimeria.video_image_uploading;

import android.content.Context;

import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;

/**
 * The S3 client, with its credentials and region, and the transfer helpers built on it. One of
 * each is made and reused.
 */
public class Util {
    private static final String ACCESS_KEY = "YOUR_AWS_ACCESS_KEY", SECRET_KEY = "YOUR_AWS_SECRET_KEY";
    private static AmazonS3Client sS3Client;
    private static TransferUtility sTransferUtility;
    private static TransferManager sTransferManager;

    private static synchronized AmazonS3Client getS3Client() {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(new BasicAWSCredentials(ACCESS_KEY, SECRET_KEY), Region.getRegion(Regions.US_EAST_1));
        }
        return sS3Client;
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (sTransferUtility == null) {
            // The transfers need the library's network-loss handler; no TransferService is declared to create it.
            TransferNetworkLossHandler.getInstance(context.getApplicationContext());
            sTransferUtility = TransferUtility.builder().context(context.getApplicationContext()).s3Client(getS3Client()).build();
        }
        return sTransferUtility;
    }

    public static synchronized TransferManager getTransferManager(Context context) {
        if (sTransferManager == null) {
            sTransferManager = new TransferManager(getS3Client());
        }
        return sTransferManager;
    }
}
