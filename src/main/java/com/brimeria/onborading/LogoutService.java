/*
 * Sends a logout request for one device on an IntentService worker thread. onHandleIntent creates
 * the request handler and reads the extras, then downloadImages posts device_id through
 * MintShowRequestHandler with this service as the response callback.
 */
package com.brimeria.onborading;

import android.app.IntentService;
import android.content.Intent;

import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

public class LogoutService extends IntentService implements MintShowResponseHandler {

    private MintShowRequestHandler requestHandler;
    private MintShowResponseHandler responseHandler;

    public LogoutService() {
        super("LogoutService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The handler and the callback are set again on each run, before downloadImages uses them.
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;

        if (intent != null) {
            String device_id = intent.getStringExtra("device_id");
            String access_token = intent.getStringExtra("access_token");

            downloadImages(device_id,access_token);
        }
    }

    private void downloadImages(String device_id, String access_token) {

        HashMap<String,String> map = new HashMap<>();
        // The body map holds a single entry, device_id, which is null if the extra was absent.
        map.put("device_id",device_id);

        requestHandler.postRequestWithHeader("https://api.backend.example/auth/logout?service_type=microservice",map, "Logout",
                this, responseHandler,0);

    }

    @Override
    public void response(String response, String message, int responseCode) {

    }
}
