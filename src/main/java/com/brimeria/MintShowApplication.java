/*
 * Sets up the process-wide services when the app starts and hands them out afterwards. onCreate
 * first stores the single instance, then builds and injects the Dagger component and starts the
 * image, analytics, deep-link, messaging and push libraries. The Volley queue and its image loader
 * are created on first use, and after reSetRequestQueue the next call builds fresh ones. The
 * static getters return null, or fail, until onCreate has run.
 */
package com.brimeria;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.brimeria.dagger.AppComponent;
import com.brimeria.dagger.AppModule;
import com.brimeria.dagger.DaggerAppComponent;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.OneSignalEvents;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import io.branch.referral.Branch;
import io.intercom.android.sdk.Intercom;

/**
 * The application: builds the Dagger component, holds the app-wide Volley queue (requests tagged
 * "DEFAULT") and its image loader, the Mixpanel wrapper, and starts the SDKs the screens use:
 * Fresco, Firebase, Branch, Intercom and OneSignal.
 */
public class MintShowApplication extends Application {

    private static MintShowApplication mInstance;
    private static MixPanelEvents mixPanelEvents;
    public static AppEventsLogger logger;

    private RequestQueue mRequestQueue;
    private ImageLoader mImageLoader;
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything the following initializers reach through getInstance or
        // getAppContext already finds this instance.
        mInstance = this;
        appComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        appComponent.inject(this);
        Fresco.initialize(this);
        com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .init(com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(this));
        // A default Firebase app may already exist at this point, and initializing a second
        // default app throws, so the options are only built when none is registered.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this, new FirebaseOptions.Builder()
                    .setApplicationId(getString(R.string.google_app_id))
                    .setApiKey(getString(R.string.google_api_key))
                    .setProjectId(getString(R.string.project_id))
                    .setGcmSenderId(getString(R.string.gcm_defaultSenderId))
                    .build());
        }
        mixPanelEvents = new MixPanelEvents(this);
        logger = AppEventsLogger.newLogger(this);
        Branch.getAutoInstance(this);
        Intercom.initialize(this, getString(R.string.intercom_api_key), getString(R.string.intercom_app_id));
        new OneSignalEvents(this).Initial(getString(R.string.onesignal_app_id));
    }

    public static synchronized MintShowApplication getInstance() {
        return mInstance;
    }

    public static Context getAppContext() {
        // Throws NullPointerException if called before onCreate has stored mInstance.
        return mInstance.getApplicationContext();
    }

    public static MixPanelEvents getMixpanelObj() {
        return mixPanelEvents;
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public RequestQueue getRequestQueue() {
        // Built on first request, with the application context so the queue keeps no activity
        // alive.
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    /** Drops every queued request and starts over with a new queue. */
    public void reSetRequestQueue() {
        if (mRequestQueue != null) {
            // The always-true filter matches every request whatever its tag, not only those tagged
            // "DEFAULT".
            mRequestQueue.cancelAll(request -> true);
            mRequestQueue.stop();
        }
        mRequestQueue = null;
        // The loader is bound to the queue it was built with, so it is cleared too; the next
        // getImageLoader then builds one on the new queue.
        mImageLoader = null;
    }

    public ImageLoader getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
                // sizeOf is not overridden, so the limit counts entries: up to 20 bitmaps keyed by
                // URL, with the least recently used evicted first.
                private final LruCache<String, Bitmap> cache = new LruCache<>(20);

                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return mImageLoader;
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Overwrites any tag the caller set, so cancelAll("DEFAULT") on the queue reaches every
        // request added this way.
        req.setTag("DEFAULT");
        getRequestQueue().add(req);
    }
}
