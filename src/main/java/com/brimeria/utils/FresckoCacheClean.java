/*
 * Clears Fresco's image caches on an AsyncTask worker thread and then asks the VM to collect
 * garbage. The pipeline is fetched in the constructor, so Fresco must already be initialized when
 * this object is created.
 */
package com.brimeria.utils;

import android.os.AsyncTask;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;

public class FresckoCacheClean extends AsyncTask<Void, Void, Void> {

    //Clearing FresckoLibrary Cache
    ImagePipeline imagePipeline;

    public FresckoCacheClean() {
        imagePipeline = Fresco.getImagePipeline();
    }

    @Override
    protected Void doInBackground(Void... voids) {
        imagePipeline.clearCaches();
        // System.gc() is only a request; the VM may ignore it.
        System.gc();
        return null;
    }
}
