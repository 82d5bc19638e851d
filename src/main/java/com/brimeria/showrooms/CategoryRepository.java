/*
 * Fetches showroom categories from the backend, turns each JSON entry into a MintTypeBean, stores
 * each one in the local MintShowDB and passes the collected list to a CategoryProvider callback.
 * The request goes through Volley's shared application queue, so categoryAPICall returns before
 * any data arrives and results reach the caller only through the callback. The inner AsyncTask is
 * a second route that reads categories through the database and reports them to the same kind of
 * callback; it depends on mintShowDB having been set by categoryAPICall first.
 */
package com.brimeria.showrooms;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.database.MintShowDB;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MintTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryRepository {

    /**
     * Runs the one-argument insertShowroomCategory on a background thread and gathers what it
     * returns into categoryList, then hands that list to the provider in onPostExecute on the main
     * thread. It reads the outer mintShowDB field, which is null until categoryAPICall has run.
     */
    private  class  getLocalCategories extends AsyncTask<String, Integer, String> {

         final List<MintTypeBean> categoryList = new ArrayList<>();

         CategoryProvider categoryProvider;

         public getLocalCategories(CategoryProvider categoryProvider){
            this.categoryProvider = categoryProvider;
         }

        @Override
        protected String doInBackground(String... params) {
            categoryList.addAll(mintShowDB.insertShowroomCategory("ShowroomCategory"));
            return "";
        }

        @Override
        protected void onPostExecute(String photo) {
            super.onPostExecute(photo);
            categoryProvider.getCategoryList(categoryList);
        }
    }



    /**
     * Assigned anew on every categoryAPICall and shared by the response listener and the inner
     * task.
     */
    MintShowDB mintShowDB;

    /**
     * Always returns null, so the result must come through callback. mContext must be an Activity:
     * the cast below sits outside the try block, so any other Context throws ClassCastException to
     * the caller. When offline only a toast is shown and callback is never called; a network error
     * or malformed JSON also ends without a callback.
     */
    public CategoryRepository categoryAPICall(Context mContext,CategoryProvider callback){
        final Activity activity = (Activity) mContext;
        final List<MintTypeBean> categoryList = new ArrayList<>();
        mintShowDB = new MintShowDB(mContext);

        try {
            Log.e("category", "from_response");

            if (ComanMethods.isInternetAvailable(mContext)) {

                final String accesstoken = AppCommon.getAccessToken(mContext);
                String urlFetch = "https://backend.example/auth/showrooms-categories?access_token=" + accesstoken;

                StringRequest strRequest1 = new StringRequest(urlFetch,

                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                try {

                                    JSONObject mjsonResponse = new JSONObject(response);
                                    // The callback fires only when Status is present; a Status
                                    // other than Success still calls it, with an empty list.
                                    if (mjsonResponse.has("Status")) {
                                        String status = mjsonResponse.getString("Status");

                                        if (status.equalsIgnoreCase("Success")) {
                                            // Only a success carries the "category" array.
                                            JSONArray jsonArray = mjsonResponse.getJSONArray("category");
                                            for (int i = 0; i < jsonArray.length(); i++) {

                                                // Each entry must carry all three keys; a missing
                                                // one throws JSONException, so entries before it
                                                // stay in the database but callback is not called.
                                                String category_name = jsonArray.getJSONObject(i).getString("achievement_category_name");
                                                String category_id = jsonArray.getJSONObject(i).getString("achievement_category_id");
                                                String category_icon = jsonArray.getJSONObject(i).getString("category_icon");
                                                categoryList.add(new MintTypeBean(category_id, category_name, category_icon, false));

                                                mintShowDB.insertShowroomCategory("ShowroomCategory",
                                                        category_id,
                                                        category_name,
                                                        category_icon
                                                );
                                            }

                                        }
                                        callback.getCategoryList(categoryList);


                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.d("onErrorResponse", "onErrorResponse :" + error);
                    }
                }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        String accessToken = AppCommon.getAccessToken(activity);
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("token", accessToken);
                        return headers;
                    }
                };

                MintShowApplication.getInstance().addToRequestQueue(strRequest1);
            } else {
                CommanFun.showCurtonToast(mContext, "Please check your internet connection !!!");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
