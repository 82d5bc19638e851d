package com.brimeria.mints.adapters;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.database.MintShowDB;
import com.brimeria.interfaces.MintsThreeCommentsUpdate;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for a list of mints. Deleting, muting or reporting a mint changes detailed_mint_list
 * directly, then tells the source screen (pageComingFrom) to refresh or pop back.
 */
public class MintDetailAdapter_two extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MintShowResponseHandler, MintsThreeCommentsUpdate {
    String mintType;
    private final String pagecomingfrom;
    Activity activity;
    MintShowRequestHandler requestHandler;
    SingleColumnMintsList singleColumnMintsList;
    Home_SingleColumnMintsList home_singleColumnMintsList;
    ArrayList<Detailed_Mint_list> detailed_mint_list;
    private final SharedPreferences prefs;
    MintShowResponseHandler responseHandler;
    MintShowDB mintShowDB;
    FragmentManager manager;
    MintsViewModals mintsViewModals;
    UpliftViewModals upliftViewModals;
    int mint_position;
    MixPanelEvents event;
    private void EditRemint(int position) {
        ComanMethods.gotoReditRemint(activity, detailed_mint_list, position, pagecomingfrom);
    }

    /**
     * Opens the shared edit screen in "edit" mode. gotoPostMintDay below uses the same helper in
     * "mintday" mode.
     */
    private void gotoEditMint(int position) {
        ComanMethods.gotoEditMintDetail(activity, "edit", detailed_mint_list, position, mintType, pagecomingfrom);

    }

    private void gotoPostMintDay(int position) {
        ComanMethods.gotoEditMintDetail(activity, "mintday", detailed_mint_list, position, mintType, pagecomingfrom);
    }

    /**
     * Removes the row locally, sends the delete to the server on a background thread, then updates
     * the screen named by pageComingFrom. The local list change does not wait for the server's
     * answer. On HomeSingleMintsList the row stays in detailed_mint_list, and its database copy is
     * deleted further down.
     */
    private void deleteMyMint(String feed_id, int deleted_position, int delete_type, String originalMintid, String orignialFeedID, int motherMintPos, String pageComingFrom, String mintownerid) {
        if(detailed_mint_list != null && detailed_mint_list.size() > deleted_position) {
            if(!pageComingFrom.equalsIgnoreCase("HomeSingleMintsList")) {
                detailed_mint_list.remove(deleted_position);
                ComanMethods.updateDeletedMints(pageComingFrom, feed_id);
            } else {
                ComanMethods.updateDeletedMints(pageComingFrom, feed_id);
            }
            // After the removal, deleted_position holds the row that followed the deleted one, or
            // lies past the end if the last row was deleted. CheckVideoPlay is called only when
            // that position was the one playing.
            if(singleColumnMintsList != null) {
                if(singleColumnMintsList.current_play_pos == deleted_position) {
                    singleColumnMintsList.CheckVideoPlay(deleted_position);
                }
            } else if (home_singleColumnMintsList != null) {
                if(home_singleColumnMintsList.current_play_pos == deleted_position) {
                    home_singleColumnMintsList.CheckVideoPlay(deleted_position);
                }
            }
            // For delete type 1, every row with the same original feed id has its remint count
            // lowered by one (for example "5" becomes "4") and its remint flags reset. The count
            // must be a numeric string. The stored id is trimmed before the case-insensitive
            // match.
            if(delete_type == 1) {
                for (int i = 0; i < detailed_mint_list.size(); i++) {
                    if (detailed_mint_list.get(i).getOriginal_feed_id().trim().equalsIgnoreCase(orignialFeedID)) {
                        String count = this.detailed_mint_list.get(i).getMint_remint_count();
                        int new_rimnt_count = Integer.parseInt(count) - 1;
                        this.detailed_mint_list.get(i).setMint_remint_count(String.valueOf(new_rimnt_count));
                        this.detailed_mint_list.get(i).setRe_icon_active(0);
                        this.detailed_mint_list.get(i).setRe_icon_clickable(1);
                        this.detailed_mint_list.get(i).setIs_user_riminted("0");
                    }
                }
                ComanMethods.updateOriginalDeletedRemints(pageComingFrom, orignialFeedID);
            }
        }

        // OkHttp's execute blocks, so the call runs off the main thread. Every failure, including
        // a network error, is only logged.
        new Thread (new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient();
                    String token = AppCommon.getAccessToken(activity);
                    String fromLive = "no";
                    String server_url = HttpUrls.API_TYPE;
                    // from_live is "yes" only when HttpUrls.API_TYPE equals "QA", ignoring case.
                    if(server_url.equalsIgnoreCase("QA")){
                        fromLive = "yes";
                    }
                    String newurl = "https://api.prod.service.example/auth/mint?service_type=mint";
                    // feed_id goes through JSONObject.quote so that quotes in it are escaped.
                    // delete_type is written as a bare number. For example, feed "a1" with type 1
                    // on a non-QA build gives {"feed_id":"a1","deletetype":1, "from_live":"no"}.
                    String json = "{\"feed_id\":"+JSONObject.quote(feed_id)+",\"deletetype\":"+delete_type+", \"from_live\":\""+fromLive+"\"}";
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), json);
                    Request request = new Request.Builder()
                            .url(newurl)
                            .delete(body)
                            .addHeader("content-type", "application/json")
                            .addHeader("token", token)
                            .build();
                    Response response = client.newCall(request).execute();

                    String rawJson = response.body().string();
                    try {
                        // Responses other than 200 are read and then dropped without any message.
                        if (response.code() == 200) {
                            JSONObject jsonObject = new JSONObject(rawJson);

                            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                                // The block count is stored only when the response includes it.
                                if(jsonObject.has("uplift_zone_block")) {
                                    int upliftblocks = jsonObject.getInt("uplift_zone_block");
                                    SharedPreferencesData.setUpliftBlocks(activity, upliftblocks);
                                }
                                // Analytics are recorded only after the server confirms success.
                                // An absent user_id is sent as "".
                                event.DeleteMint(feed_id, mintownerid, prefs.getString("user_id", ""));
                            } else {
                                CommanFun.mintshowToast(activity, jsonObject.getString("StatusMsg"));
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).start();

        // This runs right after the thread starts, so the list refresh does not wait for the
        // server.
        notifyDataSetChanged();
        // Navigation after a delete depends on the source page. Profile pages pop back only when
        // the list is now empty; otherwise they flag the shared list for a refresh.
        if(pageComingFrom.equalsIgnoreCase("HomeSingleMintsList")) {
            try {
                mintShowDB.deleteMyShowFeedWithId(feed_id);
            }catch (Exception e) {
                e.printStackTrace();
            }
        } else if(pageComingFrom.equalsIgnoreCase("DiscoverDoubleMints")) {
            // This uses the adapter's mint_position, not deleted_position. The removal is skipped
            // when that index is out of range for the view model's list.
            if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                mintsViewModals.getDetailedMintList().remove(this.mint_position);
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
            if(ComanMethods.isactivityfromfav) {
                ComanMethods.isfavdeleted = true;
            }
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("DeepLinking")) {
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("SignatureShowroom")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("ProfileSingleMintsList")) {
            if(upliftViewModals != null) {
                upliftViewModals.profileApiCallNotify(true);
            }
            if(detailed_mint_list.size() == 0) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                mintsViewModals.setIsMintsNeedToNotify(true);
            }
        } else if(pageComingFrom.equalsIgnoreCase("OtherUserProfileMints")) {
            if(detailed_mint_list.size() == 0) {
                ((AppCompatActivity) activity).getSupportFragmentManager().popBackStack();
            } else {
                mintsViewModals.setIsMintsNeedToNotify(true);
            }
        }
    }

    /**
     * Removes the row locally and flags the shared list for a refresh. It lowers the show mint
     * count, which is held as a string (for example "7" becomes "6"), then asks the server to
     * untag the mint. The count must parse as an integer.
     */
    private void removeShowroomMint(String mint_id, int positon) {
        this.detailed_mint_list.remove(positon);
        notifyDataSetChanged();
        mintsViewModals.setIsMintsNeedToNotify(true);
        // getShowMintCount must hold a numeric string here.
        int showMintCount = Integer.parseInt((String)mintsViewModals.getShowMintCount().getValue());
        mintsViewModals.setShowMintCount(""+(showMintCount - 1));
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", SharedPreferencesData.getAccessToken(activity) );
        data.put("showroom_id", (String)mintsViewModals.getShowRoomId().getValue());
        data.put("mint_id", mint_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showroom_mint_untag", data, "ShowroomRemove", activity, responseHandler, 0);
    }

    /**
     * Removes every row whose author or reminter is the muted user, except rows with
     * is_pinned_mint equal to 1. It loops over a copy because removing from detailed_mint_list
     * while looping over it directly would throw ConcurrentModificationException. The mute request
     * is sent before any of this, and an exception in the local work is only logged.
     */
    private void setMuteUser(String mut_user_id, String pageComingfrom ) {
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", prefs.getString("accesstoken",""));
        data.put("type", "1");
        data.put("mute_user_id", mut_user_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showrooms-mute_user", data, "MuteUser", activity, responseHandler, 1);
        try {
            // This copy is the list that the loop walks, so removals below never touch the list
            // being iterated.
            ArrayList<Detailed_Mint_list> dup_detailed_mint_list = new ArrayList<>(detailed_mint_list);
            for(Detailed_Mint_list d_mint_list : dup_detailed_mint_list) {
                if((mut_user_id.trim().equalsIgnoreCase(d_mint_list.getUser_id().trim()) || mut_user_id.equalsIgnoreCase(d_mint_list.getRe_user_id().trim())) && d_mint_list.getIs_pinned_mint() != 1) {
                    detailed_mint_list.remove(d_mint_list);
                }
            }
            notifyDataSetChanged();
            ComanMethods.updateMutedUserMints(pageComingfrom, mut_user_id);
            if(pageComingfrom.equalsIgnoreCase("DiscoverDoubleMints")) {
                if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                    mintsViewModals.getDetailedMintList().remove(this.mint_position);
                }
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            } else if (pageComingfrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
                manager.popBackStack();
            } else if (pageComingfrom.equalsIgnoreCase("DeepLinking")) {
                manager.popBackStack();
            } else if(pageComingfrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
            } else if (pageComingfrom.equalsIgnoreCase("SignatureShowroom")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
            } else if(pageComingfrom.equalsIgnoreCase("ProfileSingleMintsList")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            } else if(pageComingfrom.equalsIgnoreCase("OtherUserProfileMints")) {
                mintsViewModals.setIsMintsNeedToNotify(true);
                manager.popBackStack();
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the mute request, then removes the row at position only when that index is in range.
     * The rest matches a delete, except that profile pages only flag a refresh and do not pop
     * back.
     */
    private void setMuteMint(String mint_id, String mint_type, int position, String pageComingFrom ) {
        if(mint_type.equalsIgnoreCase("Achievement")) {
        }
        HashMap<String, String> data = new HashMap<>();
        data.put("access_token", prefs.getString("accesstoken",""));
        data.put("mint_id", mint_id);
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/showrooms-mute_mint", data, "MuteMint", activity, responseHandler, 1);
        if(detailed_mint_list != null && detailed_mint_list.size() > position) {
            detailed_mint_list.remove(position);
        }
        ComanMethods.updateDeletedMints(pageComingFrom, mint_id);
        if(singleColumnMintsList != null) {
            if(singleColumnMintsList.current_play_pos == position) {
                singleColumnMintsList.CheckVideoPlay(position);
            }
        } else if (home_singleColumnMintsList != null) {
            if(home_singleColumnMintsList.current_play_pos == position) {
                home_singleColumnMintsList.CheckVideoPlay(position);
            }
        }
        notifyDataSetChanged();
        if(pageComingFrom.equalsIgnoreCase("DiscoverDoubleMints")) {
            if(mintsViewModals.getDetailedMintList().size() > this.mint_position) {
                mintsViewModals.getDetailedMintList().remove(this.mint_position);
            }
            mintsViewModals.setIsMintsNeedToNotify(true);
            manager.popBackStack();
        }else if(pageComingFrom.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
            manager.popBackStack();
        }else if(pageComingFrom.equalsIgnoreCase("DeepLinking")) {
            manager.popBackStack();
        } else if(pageComingFrom.equalsIgnoreCase("ShowroomDoubleMinte")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if (pageComingFrom.equalsIgnoreCase("SignatureShowroom")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("ProfileSingleMintsList")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        } else if(pageComingFrom.equalsIgnoreCase("OtherUserProfileMints")) {
            mintsViewModals.setIsMintsNeedToNotify(true);
        }
    }

    /**
     * Before the JSON body is built, null values are replaced with "". Calling put on a key that
     * already exists is not a structural change, so the loop over entrySet does not throw. Rows
     * are removed and navigation happens only when Status is exactly "Success", which is case
     * sensitive. Any other status shows "You marked already".
     */
    private void reportMint(HashMap<String, String> userparams, int position, String mint_type, String feed_id) {
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        for(Map.Entry<String, String> entry: userparams.entrySet()){
            if (entry.getValue() == null){
                userparams.put(entry.getKey(), "");
            }
        }
        JSONObject postparams = new JSONObject(userparams);
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest("https://api.prod.service.example/auth/showrooms-feed_inappropriate",postparams, new com.android.volley.Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if(response.getString("Status").equals("Success")) {
                        detailed_mint_list.remove(position);
                        if(singleColumnMintsList != null) {
                            if(singleColumnMintsList.current_play_pos == position) {
                                singleColumnMintsList.CheckVideoPlay(position);
                            }
                        } else if (home_singleColumnMintsList != null) {
                            if(home_singleColumnMintsList.current_play_pos == position) {
                                home_singleColumnMintsList.CheckVideoPlay(position);
                            }
                        }
                        notifyDataSetChanged();
                        ComanMethods.updateDeletedMints(mint_type, feed_id);
                        // Here mint_type is compared against page names, so the caller passes the
                        // source page through this argument.
                        if(mint_type.equalsIgnoreCase("DiscoverDoubleMints")) {
                            if(mintsViewModals.getDetailedMintList().size() > mint_position) {
                                mintsViewModals.getDetailedMintList().remove(mint_position);
                            }
                            mintsViewModals.setIsMintsNeedToNotify(true);
                            manager.popBackStack();
                        }else if(mint_type.equalsIgnoreCase("ACTIVITY_SINGLE_MINT")) {
                            manager.popBackStack();
                        }else if(mint_type.equalsIgnoreCase("DeepLinking")) {
                            manager.popBackStack();
                        } else if(mint_type.equalsIgnoreCase("ShowroomDoubleMinte")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if (mint_type.equalsIgnoreCase("SignatureShowroom")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if(mint_type.equalsIgnoreCase("ProfileSingleMintsList")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        } else if(mint_type.equalsIgnoreCase("OtherUserProfileMints")) {
                            mintsViewModals.setIsMintsNeedToNotify(true);
                        }
                    } else {
                        Toast.makeText(activity, "You marked already", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            // Uses the same token header as the delete call.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String accessToken = AppCommon.getAccessToken(activity);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        };
        requestQueue.add(jsonObjectRequest);
        // A retry sends the whole report again
        jsonObjectRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                // Each attempt waits up to 20000 ms.
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                reportMint(userparams, position, mint_type, feed_id);
            }
        });
    }

    private void MintNotificationON_OFF(HashMap<String, String> childpairs, int position) {
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/complimint-notification?service_type=activity", childpairs,"notificationON-OFF", activity, responseHandler, position);
    }

    /**
     * The success toast is shown before the request is sent and does not depend on its outcome.
     */
    private void userReportApiCall(HashMap<String, String> userparams, int position) {
        Toast.makeText(activity, "User Reported Successfully", Toast.LENGTH_SHORT).show();
        requestHandler.postRequestWithHeader("https://api.prod.service.example/auth/profile-report", userparams, "UserReport", activity, responseHandler, position);
    }
}
