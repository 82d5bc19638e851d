/*
 * Builds and shows a dialog listing the users who high-fived a mint, fetched from the server by
 * mint id. The static HighFivePopUp method stores its arguments in static fields, builds the
 * dialog and its adapter, then calls getMemberList, whose Volley reply fills the shared member
 * list, shows the dialog and writes the count back to the caller's TextView and mint list. The
 * dialog is only shown from that reply, and only when the total is not "0". Each reply compares
 * the dialog it was sent for with the current one, so only the latest call's reply touches the
 * views.
 */
package com.brimeria.mints.highfivedme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HighFivePopUp implements MintShowResponseHandler {

    public static Dialog popup;
    public static ListView listviewMembers;
    public static HiveFiveMemberListAdapter highfiveMemberListAdapter;
    public static Context mContext;
    public static ImageView imageviewBack;
    private static String pageFrom, mcomingfrom;
    private static boolean isFromMintDetail;
    private static ArrayList<Detailed_Mint_list> mdetailed_mint_list;
    private static TextView highfive_count_text, holder_hifiCountTxt;
    private static LinearLayout layoutProgress;
    private static int mint_position;
    /**
     * Created once and only ever cleared and refilled. Every adapter built here wraps this same
     * list, so clearing it in getMemberList also empties the newest dialog's adapter.
     */
    private static ArrayList<HighFiveMemberListBean> highfiveMemberList = new ArrayList<>();

    /**
     * A reply is dropped once a newer call has built another popup, so the reply handled reads
     * the values that its own call stored here.
     */
    public static void HighFivePopUp(Activity context, String feed_id, String loggedinuser_id, String pageFrom,
                                     String comingFrom, ArrayList<Detailed_Mint_list> detailed_mint_list,
                                     int position, TextView hifiCountTxt, boolean isFrom) {
        // The reply and dismiss callbacks read these statics later, so a newer call overwrites
        // what an older, still pending request would see.
        mContext = context;
        HighFivePopUp.pageFrom = pageFrom;
        mcomingfrom = comingFrom;
        mdetailed_mint_list = detailed_mint_list;
        mint_position = position;
        holder_hifiCountTxt = hifiCountTxt;
        isFromMintDetail = isFrom;

        // Without an origin, only close a popup that is already showing
        if (mcomingfrom == null) {
            if (popup != null)
                if (popup.isShowing())
                    popup.dismiss();

            return;
        }

        // Each call with an origin builds a fresh dialog. An older dialog is neither reused nor
        // dismissed here.
        popup = new Dialog(context);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.setCancelable(false);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setContentView(R.layout.activity_myshow_who_highfived_me);
        // On Android, setCanceledOnTouchOutside(true) also makes the dialog cancelable, so the
        // back key and taps outside both close it and fire the dismiss listener below.
        popup.setCanceledOnTouchOutside(true);
        Window window = popup.getWindow();
        // The window wraps its content and is centered rather than filling the screen.
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        layoutProgress = popup.findViewById(R.id.layoutProgress);
        imageviewBack = popup.findViewById(R.id.imageviewBack);
        highfive_count_text = popup.findViewById(R.id.highfive_count_text);
        ComanMethods.setTypefaceHeader(mContext, highfive_count_text);
        listviewMembers = popup.findViewById(R.id.listviewMembers);
        // The adapter gets this dialog so that tapping a member's photo or name can dismiss it
        // before opening the profile. pageFrom is passed on as the source label for follow events.
        highfiveMemberListAdapter = new HiveFiveMemberListAdapter(context, highfiveMemberList, popup, pageFrom);
        listviewMembers.setAdapter(highfiveMemberListAdapter);

        getMemberList(context, feed_id, loggedinuser_id);

        imageviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        // Resume the mint videos once the popup closes
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Only popups opened from a mint detail paused the videos when shown, so only
                // those resume them. The flag read is the static one from the latest call.
                if (isFromMintDetail) {
                    if (Home_SingleColumnMintsList.videoState != null) {
                        Home_SingleColumnMintsList.videoState.VideoState(true);
                    }
                    if (SingleColumnMintsList.videoState != null) {
                        SingleColumnMintsList.videoState.VideoState(true);
                    }
                }

            }
        });

    }

    /**
     * Empties the shared list and shows the progress bar, then queues a GET for the mint's
     * high-fivers. The reply parses them into the list and updates every count.
     */
    private static void getMemberList(Context context, String feed_id, String loggedinuser_id) {

        highfiveMemberList.clear();
        highfiveMemberListAdapter.notifyDataSetChanged();
        layoutProgress.setVisibility(View.VISIBLE);
        // Captured so each reply can tell whether a newer call has replaced popup since this
        // request was sent.
        final Dialog requestPopup = popup;

        String url = "https://api.example/auth/mint-highfive-users?service_type=mint&mint_id=" + feed_id;

        StringRequest stringRequest = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (requestPopup != popup) {
                    return;
                }
                // The progress bar is hidden whatever the body holds. A "Failed" status or a zero
                // total leaves the dialog built but never shown.
                layoutProgress.setVisibility(View.GONE);
                try {

                    JSONObject jsonObject = new JSONObject(response);

                    String Status = jsonObject.getString("Status");

                    // Any status other than "Failed", compared ignoring case, counts as success.
                    if (!Status.equalsIgnoreCase("Failed")) {

                        String total_users = jsonObject.getString("total_users");

                        // The popup is shown only when someone has high-fived
                        if (!total_users.equalsIgnoreCase("0")) {

                            // Because the dialog is shown only after a nonzero total, a mint with
                            // no high fives never opens an empty dialog. Videos pause only once
                            // the dialog is actually visible.
                            popup.show();

                            if (isFromMintDetail) {
                                if (Home_SingleColumnMintsList.videoState != null) {
                                    Home_SingleColumnMintsList.videoState.VideoState(false);
                                }
                                if (SingleColumnMintsList.videoState != null) {
                                    SingleColumnMintsList.videoState.VideoState(false);
                                }
                            }

                            JSONArray jsonArray = jsonObject.getJSONArray("highfived_users");

                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject SubObject = jsonArray.getJSONObject(i);

                                String user_id = SubObject.getString("user_id");
                                // Backslashes are stripped from the image URL, so a value like
                                // a\/b.jpg becomes a/b.jpg before the image loader gets it.
                                String user_thumb_image = SubObject.getString("user_thumb_image").replace("\\", "");

                                String user_name = SubObject.getString("user_name");
                                String time = SubObject.getString("time");
                                String follow_status = SubObject.getString("follow_status");

                                HighFiveMemberListBean highFiveMemberListBean = new HighFiveMemberListBean(user_id, user_thumb_image, user_name, time, follow_status);

                                // Users are matched by user_id ignoring case, so only the first of
                                // any repeated entry in the reply is kept.
                                if (!is_userAvailable(highfiveMemberList, highFiveMemberListBean)) {
                                    highfiveMemberList.add(highFiveMemberListBean);
                                }

                            }
                            highfiveMemberListAdapter.notifyDataSetChanged();

                            // The count shown comes from the server's total_users, not from the
                            // list size, so it can differ from the number of rows, for example
                            // after duplicates are dropped.
                            highfive_count_text.setText(total_users + " High Fives");
                            holder_hifiCountTxt.setText(total_users);
                            // total_users is parsed as an int here. The mint at mint_position in
                            // the caller's list supplies the liked flag and feed id for the
                            // update.
                            ComanMethods.updateHifiInMints(pageFrom, mdetailed_mint_list.get(mint_position).getIs_user_liked(),
                                    mdetailed_mint_list.get(mint_position).getFeed_id(), Integer.parseInt(total_users));
                        }

                    }

                } catch (JSONException e) {
                    // A malformed body is only logged. The progress bar is already hidden and the
                    // dialog stays unshown.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (requestPopup != popup) {
                    return;
                }
                // On a network or HTTP error the progress bar is hidden and the dialog is never
                // shown.
                layoutProgress.setVisibility(View.GONE);
                error.printStackTrace();
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                // Volley calls getHeaders when it sends the request, so the token is read at send
                // time, not when the popup was built.
                String token = AppCommon.getAccessToken(context);

                Map<String, String> headersSys = new HashMap<String, String>();

                headersSys.put("Content-Type", "application/json");
                headersSys.put("token", token);

                return headersSys;
            }

        };

        MintShowApplication.getInstance().addToRequestQueue(stringRequest);

    }

    @Override
    public void response(String response, String result, int statusCode) {
    }

    /**
     * Linear scan, so adding n users costs up to n squared comparisons. Returns true at the first
     * user_id that matches ignoring case, and false for an empty list.
     */
    public static boolean is_userAvailable(ArrayList<HighFiveMemberListBean> highFiveMemberListBeans, HighFiveMemberListBean
            memberListBean) {

        for (HighFiveMemberListBean itemBean : highFiveMemberListBeans) {

            if (itemBean.getUser_id().equalsIgnoreCase(memberListBean.getUser_id())) {
                return true;
            }

        }

        return false;

    }
}
