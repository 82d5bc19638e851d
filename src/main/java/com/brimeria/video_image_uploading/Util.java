package com.brimeria.video_image_uploading;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transfermanager.TransferManager;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Region;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3Client;
import com.brimeria.R;

/**
 * The S3 client, with its region and the short-lived credentials that the identity pool named in
 * the settings hands out, and the transfer helpers built on it. One of each is made and reused.
 */
public class Util {
    private static AmazonS3Client sS3Client;
    private static TransferUtility sTransferUtility;
    private static TransferManager sTransferManager;

    private static synchronized AmazonS3Client getS3Client(Context context) {
        if (sS3Client == null) {
            sS3Client = new AmazonS3Client(new CognitoCachingCredentialsProvider(context.getApplicationContext(),
                    context.getString(R.string.aws_identity_pool_id), Regions.US_EAST_1), Region.getRegion(Regions.US_EAST_1));
        }
        return sS3Client;
    }

    public static synchronized TransferUtility getTransferUtility(Context context) {
        if (sTransferUtility == null) {
            // The transfers need the library's network-loss handler; no TransferService is declared to create it.
            TransferNetworkLossHandler.getInstance(context.getApplicationContext());
            sTransferUtility = TransferUtility.builder().context(context.getApplicationContext()).s3Client(getS3Client(context)).build();
        }
        return sTransferUtility;
    }

    public static synchronized TransferManager getTransferManager(Context context) {
        if (sTransferManager == null) {
            sTransferManager = new TransferManager(getS3Client(context));
        }
        return sTransferManager;
    }
}
