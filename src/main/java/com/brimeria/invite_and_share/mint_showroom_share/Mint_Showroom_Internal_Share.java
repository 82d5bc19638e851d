/*
 * Lets the user search for other users and send them a mint, a showroom share or a showroom
 * invite, depending on the "Type" intent extra. Each edit of the text box sends a search request,
 * and response passes the "Finding_friends" replies to ParseFollowers, which rebuilds the list
 * adapter. Tapping done posts the ids held in the static useridlist, joined by userPrepareCSV, to
 * the endpoint that matches Type. The "ShareMint" reply goes to CheckIfMintIsShared, which records
 * analytics, sets the activity result and closes the screen. The field searchRequestCode is shared
 * by the sender and response so that only the newest search reply is shown.
 */
package com.brimeria.invite_and_share.mint_showroom_share;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.invite_and_share.beans.UserSearchFilterBean;
import com.brimeria.invite_and_share.mint_showroom_share.adapter.Mint_Showroom_Internal_Recycler;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.WrapContentLinearLayoutManager;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Mint_Showroom_Internal_Share extends Activity implements MintShowResponseHandler, View.OnClickListener {
    RecyclerView share_friends_list;
    LinearLayout layoutProgress;
    ArrayList<UserSearchFilterBean> followingList = new ArrayList<>();
    SharedPreferences sharedPreferences;
    MintShowResponseHandler responseHandler;
    public static Fragment fragment;
    Mint_Showroom_Internal_Recycler mint_showroom_internal_recycler;
    EditText editText_to;
    ImageView back_arrrow;
    TextView done, share_text, prefix;
    ArrayList<UserSearchFilterBean> sortEmpList = new ArrayList<>();
    MintShowRequestHandler requestHandler;
    /**
     * Public and static, so code outside this activity can fill it without a reference to the
     * activity, and it outlives any single screen; done sends whatever ids it holds.
     */
    public static ArrayList<String> useridlist = new ArrayList<>();
    /**
     * Sent as page_number with each search and reset to 1 when the text becomes a single
     * character.
     */
    int page_num = 1;
    /**
     * Raised by one before each search request and compared in response. For example, three quick
     * keystrokes send codes 1, 2 and 3, and a late reply tagged 2 no longer equals 3, so it is
     * dropped.
     */
    int searchRequestCode = 0;
    /**
     * Holds the "Type" extra, which selects the header text, the request that done sends and the
     * branch taken in CheckIfMintIsShared; it is read with equalsIgnoreCase, so it must be
     * present.
     */
    String Type = "";
    String loginUserId;
    String showroom_id;
    TextView txt_no_result;
    MixPanelEvents events;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before InitViews, because InitViews looks up every view with
        // findViewById.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_mint_showroom_internal);
        ComanMethods.statusBarUpdate(getWindow(), this);
        // events is created before InitViews so it exists by the time a share reply reaches
        // CheckIfMintIsShared.
        events = new MixPanelEvents(this);
        InitViews();
    }


    public void InitViews() {
        // The activity is its own response handler, so all replies come back to response.
        responseHandler = this;
        // Because the list is static, ids picked on an earlier visit would still be there;
        // clearing it here keeps them from being sent again.
        useridlist.clear();
        requestHandler = new MintShowRequestHandler();
        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(Mint_Showroom_Internal_Share.this);
        loginUserId = sharedPreferences.getString("user_id", "").trim();

        share_friends_list = findViewById(R.id.share_internal_friends);
        layoutProgress = findViewById(R.id.layoutProgress);
        // Progress stays hidden until done sends a request, and response hides it again.
        layoutProgress.setVisibility(View.GONE);
        editText_to = findViewById(R.id.editText_to);
        editText_to.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(Mint_Showroom_Internal_Share.this));
        back_arrrow = findViewById(R.id.back_arrrow);
        done = findViewById(R.id.done);
        done.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(Mint_Showroom_Internal_Share.this));

        share_text = findViewById(R.id.share_text);
        ComanMethods.setTypefaceHeader(this, share_text);

        prefix = findViewById(R.id.prefix);
        prefix.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(Mint_Showroom_Internal_Share.this));

        share_friends_list.setLayoutManager(new WrapContentLinearLayoutManager(Mint_Showroom_Internal_Share.this, RecyclerView.VERTICAL, false));

        back_arrrow.setOnClickListener(this);
        done.setOnClickListener(this);

        Type = getIntent().getStringExtra("Type");
        txt_no_result = findViewById(R.id.txt_no_result);
        showroom_id = getIntent().getStringExtra("showroom_id");

        editText_to.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A non-empty box shows the list and searches. An empty box hides the list and
                // drops its adapter, so the old results vanish right away.
                if (editable.toString().length() > 0) {
                    share_friends_list.setVisibility(View.VISIBLE);
                    if (editable.toString().length() == 1) {
                        page_num = 1;
                    }

                    // Each edit sends a new search request. Only the response to the latest
                    // request replaces the list.
                    initiateSearch(editable.toString(), page_num);
                } else if (editable.toString().length() == 0) {
                    share_friends_list.setVisibility(View.GONE);
                    share_friends_list.setAdapter(null);
                }
            }
        });

        // Type is compared case-insensitively, so "mint" and "Mint" take the same branch. Only the
        // share and mint cases make the header visible; the invite case only changes its text.
        if (Type.equalsIgnoreCase("share_showroom")) {


            share_text.setVisibility(View.VISIBLE);
            share_text.setText("Share this Showroom");

            // When the stored showroom-share flag is "no", the back arrow switches to the white
            // icon; the header text stays the same.
            if (SharedPreferencesData.getShowroomShare(this).equalsIgnoreCase("no")) {
                share_text.setText("Share this Showroom");
                back_arrrow.setImageResource(R.drawable.back_48_white);
            }
        } else if (Type.equalsIgnoreCase("Mint")) {
            share_text.setVisibility(View.VISIBLE);
            share_text.setText("Share this Mint");

        } else if (Type.equalsIgnoreCase("invite_showroom")) {
            share_text.setText("Invite To Showroom");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_arrrow:
                finish();
                break;
            case R.id.done:

                /*if user list is blank*/
                if ((useridlist == null) || (useridlist.size() == 0)) {
                    CommanFun.mintshowToast(getApplicationContext(),
                            "Please select user!");
                    return;
                } else {
                    /*progress bar visible*/
                    layoutProgress.setVisibility(View.VISIBLE);

                    if (Type.equalsIgnoreCase("Mint")) {
                        // A mint share sends the feed id and feed type from the intent, and the
                        // receivers as one comma-separated string.
                        HashMap<String, String> map = new HashMap();
                        map.put("access_token", "" + AppCommon.getAccessToken(this));
                        map.put("feed_id", "" + getIntent().getStringExtra("id"));
                        map.put("receiver_id", "" + userPrepareCSV(useridlist));
                        map.put("feed_type", "" + getIntent().getStringExtra("feed_type"));
                        map.put("share_option", "2");
                        map.put("share_type", "csuite");

                        // Responses are routed by the "ShareMint" tag, not by request code. The
                        // search uses a rising code and the tag "Finding_friends".
                        requestHandler.postRequestWithHeader("https://api.prod.backend.example/auth/mint-share?service_type=mint", map, "ShareMint", this, responseHandler, 0);
                    }
                    else if (Type.equalsIgnoreCase("invite_showroom")) {
                        HashMap<String, String> map = new HashMap();
                        map.put("access_token", "" + AppCommon.getAccessToken(this));
                        map.put("showroom_tag", "" + getIntent().getStringExtra("id"));
                        map.put("receiver_id", "" + userPrepareCSV(useridlist));
                        // Invite and share post to the same showroom endpoint with the same
                        // fields; only "option" differs, "1" for invite and "2" for share.
                        map.put("option", "1");
                        map.put("type", "1");

                        requestHandler.postRequestWithHeader("https://api.prod.backend.example/auth/showrooms-invite_share", map, "ShareMint", this, responseHandler, 0);
                    }
                    else if (Type.equalsIgnoreCase("share_showroom")) {
                        HashMap<String, String> map = new HashMap();
                        map.put("access_token", "" + AppCommon.getAccessToken(this));
                        map.put("showroom_tag", "" + getIntent().getStringExtra("id"));
                        map.put("receiver_id", "" + userPrepareCSV(useridlist));
                        map.put("option", "2");
                        map.put("type", "1");

                        requestHandler.postRequestWithHeader("https://api.prod.backend.example/auth/showrooms-invite_share", map, "ShareMint", this, responseHandler, 0);
                    }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void response(String response, String requestTag, int requestCode) {
        // Hidden on every reply, whether it is a search or a share, so a failed share also clears
        // the spinner.
        layoutProgress.setVisibility(View.GONE);

        if (requestTag.equalsIgnoreCase("Finding_friends")) {
            if (requestCode == searchRequestCode) ParseFollowers(response);
        }
        //CHECK IF MINT IS SHARED OR NOT
        else if (requestTag.equalsIgnoreCase("ShareMint"))
            CheckIfMintIsShared(response);
    }

    /**
     * Any reply whose "Status" is not "Success" only toasts "StatusMsg" and leaves the screen
     * open, so the user can try again. On success the branch follows Type. The share and mint
     * branches call finish(), but finish() only schedules the close, so the uplift check at the
     * end still runs for every Type.
     */
    public void CheckIfMintIsShared(String result) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(result);

            if (!jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                CommanFun.mintshowToast(Mint_Showroom_Internal_Share.this, jsonObject.getString("StatusMsg"));
            }

            else {
                if (Type.equalsIgnoreCase("share_showroom")) {

                    // The showroom analytics fields come from the "mixpanel" object. If it or any
                    // of its keys is missing, getJSONObject or getString throws, the catch below
                    // takes over, and no result is set and the screen does not close.
                    JSONObject jsonObject1 = jsonObject.getJSONObject("mixpanel");
                    String date_of_last_share = jsonObject1.getString("date_of_last_share");
                    String Showroom_Link = jsonObject1.getString("showroom_link");
                    String total_shares = jsonObject1.getString("total_shares");
                    String ShowroomName = getIntent().getStringExtra("showroom_name");
                    String ShowroomId = getIntent().getStringExtra("id");
                    // Mixpanel Events for Showroom Internal Share
                    events.showroomshareInternal(ShowroomId,Showroom_Link ,"Internal Share" ,ShowroomName , total_shares, date_of_last_share );

                    CommanFun.mintshowToast(Mint_Showroom_Internal_Share.this, jsonObject.getString("StatusMsg"));

                    // The launching intent is sent back as the result, with "result" set to
                    // "message".
                    Intent intent = getIntent();
                    intent.putExtra("result", "message");
                    String creator_id = intent.getStringExtra("showRoomCreatorId");

                    // The caller gets RESULT_CANCELED when the showroom creator is the logged-in
                    // user and RESULT_OK otherwise.
                    if (creator_id.equalsIgnoreCase(loginUserId))
                        setResult(RESULT_CANCELED, intent);
                    else
                        setResult(RESULT_OK, intent);
                    finish();
                }
                else if (Type.equalsIgnoreCase("invite_showroom")) {
                    // An invite closes the screen only when the stored showroom-share flag is
                    // "no"; otherwise the screen stays open with no toast.
                    if (SharedPreferencesData.getShowroomShare(this).equalsIgnoreCase("no")) {
                        //Showing Status message
                        CommanFun.mintshowToast(Mint_Showroom_Internal_Share.this, jsonObject.getString("StatusMsg"));
                        finish();
                    }
                }

                else if(Type.equalsIgnoreCase("Mint")){
                    String status = jsonObject.getString("StatusMsg");
                    // Analytics are recorded only when StatusMsg matches "Successfully Shared"
                    // (case ignored). The keys here are spaced, title-case names, unlike the
                    // snake_case keys in the showroom branch.
                    if (status.equalsIgnoreCase("Successfully Shared")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("mixpanel");
                        String date_of_last_share = jsonObject1.getString("Date of last share");
                        String mint_link = jsonObject1.getString("Mint Link");
                        String total_shares = jsonObject1.getString("Total Shares");
                        String mint_id = jsonObject1.getString("Mint ID");
                        // Mixpanel Events
                        events.mintshareInternal(mint_link , mint_id , "Internal Share" , total_shares , date_of_last_share);

                    }

                    // Receives the feed id and the same comma-separated receiver ids that the
                    // share request sent.
                    ComanMethods.afterShareMint(getIntent().getStringExtra("id"), this, userPrepareCSV(useridlist));


                    Toast.makeText(this, "Your mint has shared", Toast.LENGTH_SHORT).show();
                    Intent intent = getIntent();
                    String creator_id = intent.getStringExtra("mintUserId");
                    // Same rule as the showroom branch, but the creator id comes from the
                    // "mintUserId" extra.
                    if (creator_id.equalsIgnoreCase(loginUserId))
                        setResult(RESULT_CANCELED, intent);
                    else
                        setResult(RESULT_OK, intent);
                    Mint_Showroom_Internal_Share.this.finish();
                }

                // Any successful reply that carries "uplift_zone_block" stores it, whatever the
                // Type.
                if (jsonObject.has("uplift_zone_block")) {
                    int UpliftBlocks = jsonObject.getInt("uplift_zone_block");
                    SharedPreferencesData.setUpliftBlocks(this, UpliftBlocks);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*parse the searched users from server*/
    public void ParseFollowers(String result) {
        try {
            followingList.clear();
            if (mint_showroom_internal_recycler != null)
                mint_showroom_internal_recycler.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String Status, StatusCode;
            // "Status" and "StatusCode" are required. If either is missing, getString throws, and
            // the list stays cleared with no new adapter set.
            Status = jsonObject.getString("Status");
            StatusCode = jsonObject.getString("StatusCode");

            // A reply with no "List" still installs a fresh, empty adapter, which clears the view.
            if (jsonObject.has("List")) {
                JSONArray jArray = jsonObject.getJSONArray("List");

                for (int i = 0; i < jArray.length(); i++) {
                    String user_id = jArray.getJSONObject(i).getString("user_id");
                    String user_name = jArray.getJSONObject(i).getString("user_name");
                    String user_thumb_image = jArray.getJSONObject(i).getString("user_thumb_image");
                    UserSearchFilterBean followBackBean = new UserSearchFilterBean(user_id, user_name, user_thumb_image, false);
                    followingList.add(followBackBean);
                }
            }
            // Adapter work is posted to the UI thread, so ParseFollowers does not depend on the
            // thread the reply arrives on.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A new adapter is built from the shared followingList on every reply, instead
                    // of reusing the old one.
                    mint_showroom_internal_recycler = new Mint_Showroom_Internal_Recycler(Mint_Showroom_Internal_Share.this, followingList, Type);
                    share_friends_list.setAdapter(mint_showroom_internal_recycler);
                    mint_showroom_internal_recycler.notifyDataSetChanged();

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Separate the user_id by comma*/
    public String userPrepareCSV(ArrayList<String> list) {
        // Builds "a,b," for the ids a and b, then trims the last comma to give "a,b". A null list
        // returns "".
        String userids = "";
        try {
            if (list == null) {
            } else {
                for (String s : list) {
                    userids += s + ",";
                }
                // Drops only the single trailing comma left by the loop above.
                if (userids.charAt(userids.length() - 1) == ',') {
                    userids = userids.substring(0, userids.length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userids;
    }

    /**
     * Returns a filter over the loaded followingList rather than sending a server search.
     * publishResults replaces followingList with the matches and installs a new adapter.
     */
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
                if (charSequence != null) {
                    followingList = (ArrayList<UserSearchFilterBean>) filterResults.values;
                    // No matches shows the no-result text. With matches, the list is shown only
                    // while the box holds text.
                    if (followingList.size() == 0) {
                        share_friends_list.setVisibility(View.GONE);
                        txt_no_result.setVisibility(View.VISIBLE);

                    } else {
                        if (editText_to.getText().toString().length() == 0) {
                            share_friends_list.setVisibility(View.GONE);
                        } else {
                            share_friends_list.setVisibility(View.VISIBLE);
                            txt_no_result.setVisibility(View.GONE);
                        }
                    }

                    mint_showroom_internal_recycler = new Mint_Showroom_Internal_Recycler(Mint_Showroom_Internal_Share.this, followingList, Type);
                    share_friends_list.setAdapter(mint_showroom_internal_recycler);
                }
            }

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                FilterResults results = new FilterResults();
                ArrayList<UserSearchFilterBean> FilteredArrList = new ArrayList<UserSearchFilterBean>();
                // keep the users whose name starts with the typed text
                if (charSequence != null) {
                    if (followingList != null && followingList.size() > 0) {
                        for (int i = 0; i < followingList.size(); i++) {
                            // Names shorter than the typed text are skipped first, so the
                            // substring below cannot run past the end of the name. For example,
                            // "an" matches "Anna", because "An" equals "an" when case is ignored.
                            if (followingList.get(i).getUser_name().length() >= charSequence.length()) {
                                if (charSequence.toString().equalsIgnoreCase(followingList.get(i).getUser_name()
                                        .substring(0, charSequence.toString().length()))) {
                                    FilteredArrList.add(followingList.get(i));
                                }
                            }
                        }
                    }
                    results.values = FilteredArrList;
                } else {
                    // A null constraint copies the whole list unfiltered.
                    FilteredArrList.addAll(followingList);
                    results.values = FilteredArrList;
                }
                return results;
            }
        };

        return filter;

    }

    public void initiateSearch(String constraints, int pagnum) {

        // Forwards to filterMintShowUsers with the same arguments.
        filterMintShowUsers(constraints, pagnum);
    }

    public void filterMintShowUsers(String constraints, int pagnum) {
        try {

            // Clearing the list and the recycled view pool before the request keeps old rows and
            // cached views out of sight while the new reply is pending.
            followingList.clear();
            share_friends_list.getRecycledViewPool().clear();

            if (mint_showroom_internal_recycler != null)
                mint_showroom_internal_recycler.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The search text is URI-encoded, so "a b" is sent as "a%20b", and the showroom id is sent
        // so the search can be scoped to it.
        String query = "&search_text=" + Uri.encode(constraints) + "&page_number=" + pagnum + "&user_type=all" + "&showroom_id=" + showroom_id;
        // This request takes its token from the "accesstoken" preference, while the share requests
        // use AppCommon.getAccessToken.
        String url = "https://api.prod.backend.example/auth/showrooms-search-user" + "?" + "access_token=" + sharedPreferences.getString("accesstoken", "") + query;

        // The raise must come before the send, so that the code passed with this request is the
        // one response compares against.
        searchRequestCode++;
        requestHandler.getRequestWithHeader(url, "Finding_friends", this, responseHandler, searchRequestCode);
        // the access token is left out of the log
        Log.d("MintAppLog", "Request URL: https://api.prod.backend.example/auth/showrooms-search-user?" + query);
    }


}
