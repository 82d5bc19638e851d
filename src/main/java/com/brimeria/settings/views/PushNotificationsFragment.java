/*
 * Shows and saves the user's push notification preferences, split into mint, gamification,
 * showroom and other groups. onCreateView builds four RecyclerViews, each backed by an
 * instance-owned list and a static adapter, fills them with local defaults and then requests the
 * server's list. The request handler reports back through response(), which tells the load (tag
 * "pushlist") from the save (tag "PushUpdate") and, for a successful load, replaces every list by
 * group. The global switch overwrites the status of every row in all four lists, and Save posts
 * each row's verb and status in one request. onDestroyView clears the static references and
 * restores the host activity's floating menu.
 */
package com.brimeria.settings.views;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.settings.adapters.PushNotificationListAdapter;
import com.brimeria.settings.modals.ActionList;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Settings screen listing push notification types in four groups. The switch and adapters are
 * static so NotifyAllAdapter can reach them without an instance; they point at the views of the
 * most recently created view and are cleared when that view is destroyed.
 */
public class PushNotificationsFragment extends Fragment implements View.OnClickListener, MintShowResponseHandler {
    /**
     * Reassigned on every onCreateView, so it always refers to the switch of the newest view; it
     * is also passed to each adapter at construction.
     */
    public static SwitchCompat globlePushSwitch;
    private RecyclerView recyclerMints,recyclerGamification,recyclerShowrooms,recyclerOthers;


    /**
     * Each list is owned by this instance and shared by reference with its adapter, so editing an
     * element's status and calling notifyDataSetChanged is enough to redraw that row.
     */
    private ArrayList<ActionList> mints_pushlist;
    public static PushNotificationListAdapter mints_pushadapter;

    private ArrayList<ActionList> gamifi_pushlist;
    public static PushNotificationListAdapter gamifi_pushadapter;

    private ArrayList<ActionList> showroom_pushlist;
    public static PushNotificationListAdapter showroom_pushadapter;

    private ArrayList<ActionList> user_pushlist;
    public static PushNotificationListAdapter user_pushadapter;
    /**
     * Shown while a load or save request is in flight and hidden again at the start of response()
     * for either tag.
     */
    private LinearLayout layoutProgress;


    /**
     * responseHandler is set to this fragment, so results of both requests come back to
     * response().
     */
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.push_noti_list_layout, container, false);
        requestHandler = new MintShowRequestHandler();
        // Must be set before getReponse() runs below, which passes it to the request handler.
        responseHandler = this;

        Button buttonSave = view.findViewById(R.id.buttonSave);
        ImageView backButton = view.findViewById(R.id.backButton);
        TextView textGlobale = view.findViewById(R.id.textGlobale);
        TextView textMints = view.findViewById(R.id.textMints);
        TextView textGamifications = view.findViewById(R.id.textGamifications);
        TextView textShowrooms = view.findViewById(R.id.textShowrooms);
        TextView textUser = view.findViewById(R.id.textUser);
        TextView textEmailTitle = view.findViewById(R.id.textEmailTitle);

        textEmailTitle.setText("Notifications");
        textEmailTitle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        globlePushSwitch = view.findViewById(R.id.switchOnOff);

        recyclerMints = view.findViewById(R.id.recyclerMints);
        recyclerGamification = view.findViewById(R.id.recyclerGamification);
        recyclerShowrooms = view.findViewById(R.id.recyclerShowrooms);
        recyclerOthers = view.findViewById(R.id.recyclerOthers);

        recyclerMints.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerGamification.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerShowrooms.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerOthers.setLayoutManager(new LinearLayoutManager(getActivity()));

        layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);
        // Hidden at first; getReponse() shows it again a few lines later.
        layoutProgress.setVisibility(View.GONE);

        ((TextView) view.findViewById(R.id.textTitle)).setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textGlobale.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textMints.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textGamifications.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textShowrooms.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textUser.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        buttonSave.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));


        backButton.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        mints_pushlist = new ArrayList<>();
        gamifi_pushlist = new ArrayList<>();
        showroom_pushlist = new ArrayList<>();
        user_pushlist = new ArrayList<>();

        // The adapters must exist before BindLocalData() and getReponse(), because both call
        // notifyDataSetChanged on them.
        mints_pushadapter = new PushNotificationListAdapter(mints_pushlist,globlePushSwitch);
        recyclerMints.setAdapter(mints_pushadapter);

        gamifi_pushadapter = new PushNotificationListAdapter(gamifi_pushlist,globlePushSwitch);
        recyclerGamification.setAdapter(gamifi_pushadapter);

        showroom_pushadapter = new PushNotificationListAdapter(showroom_pushlist,globlePushSwitch);
        recyclerShowrooms.setAdapter(showroom_pushadapter);

        user_pushadapter = new PushNotificationListAdapter(user_pushlist,globlePushSwitch);
        recyclerOthers.setAdapter(user_pushadapter);

        // Turned off so each list does not take part in nested scrolling with its parent.
        recyclerMints.setNestedScrollingEnabled(false);
        recyclerGamification.setNestedScrollingEnabled(false);
        recyclerShowrooms.setNestedScrollingEnabled(false);
        recyclerOthers.setNestedScrollingEnabled(false);


        // Defaults go in first so the screen has rows at once; a successful server response clears
        // them and rebuilds each group.
        BindLocalData();
        getReponse();

        // The cast throws ClassCastException if the host is not MainActivity, and the catch lets
        // the screen open anyway.
        try {
            ((MainActivity) getActivity()).hideshowFlaotingMenu(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set here and reset to false in onDestroyView, so it stays true only while this screen's
        // view exists.
        SettingFragment.isInnerPaseOpened = true;

        // The global switch turns every notification type on or off at once
        globlePushSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // By the time a CompoundButton's click listener runs the toggle has already
                // happened, so isChecked gives the new state: switching on turns every row in all
                // four groups to "true".
                if (globlePushSwitch.isChecked()){
                    UpdateList("true");

                }else{
                    UpdateList("false");
                }
            }
        });

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButton:
                ComanMethods.getPopbackstack(getActivity());
                break;
            // Builds one flat map from all four groups, keyed by verb with the status as a string
            // value; if two groups held the same verb, the later group's value would win, since
            // HashMap.put replaces it.
            case R.id.buttonSave:
                try {
                    layoutProgress.setVisibility(View.VISIBLE);
                    Map<String, String> postparams = new HashMap<String, String>();

                    for (int i = 0; i < mints_pushlist.size(); i++) {
                        postparams.put(mints_pushlist.get(i).getVerb(), "" + mints_pushlist.get(i).getStatus());
                    }

                    for (int i = 0; i < gamifi_pushlist.size(); i++) {
                        postparams.put(gamifi_pushlist.get(i).getVerb(), "" + gamifi_pushlist.get(i).getStatus());
                    }

                    for (int i = 0; i < showroom_pushlist.size(); i++) {
                        postparams.put(showroom_pushlist.get(i).getVerb(), "" + showroom_pushlist.get(i).getStatus());
                    }

                    for (int i = 0; i < user_pushlist.size(); i++) {
                        postparams.put(user_pushlist.get(i).getVerb(), "" + user_pushlist.get(i).getStatus());
                    }

                    // Sent with tag "PushUpdate" and request type 1; response() matches on that
                    // tag. Tapping Save before the load finishes sends the local default statuses.
                    String userId = SharedPreferencesData.getUserId(getActivity());
                    requestHandler.postRequestWithHeader("https://api.prod.app.example/auth/settings-update_push_notification?user_id=" + userId + "&service_type=microservice"  , postparams, "PushUpdate", getActivity(), responseHandler, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * Loads the saved settings for the stored user id; the tag "pushlist" is what response() uses
     * to recognise the reply.
     */
    private void getReponse() {
        layoutProgress.setVisibility(View.VISIBLE);

        String userId = SharedPreferencesData.getUserId(getActivity());

        String GET_NOTIFICATION = "https://api.prod.app.example/auth/settings-push_notification?user_id=" + userId + "&service_type=microservice";
        requestHandler.getRequestWithHeader(GET_NOTIFICATION, "pushlist", getActivity(), responseHandler, 0);

    }

    @Override
    public void response(String result, String requestFrom, int requestType) {

        if (requestFrom.equalsIgnoreCase("pushlist")) {
            try {
                // Hidden before parsing, so the spinner goes away even if the JSON below fails to
                // parse.
                layoutProgress.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(result);
                String status = jsonObject.getString("Status");
                // Lists are cleared only on "Success", so any other status leaves the current
                // rows, such as the local defaults, on screen.
                if (status.equalsIgnoreCase("Success")) {
                    mints_pushlist.clear();
                    gamifi_pushlist.clear();
                    showroom_pushlist.clear();
                    user_pushlist.clear();
                    // Notifying right after clearing keeps each adapter in step with its now-empty
                    // list before the rebuild.
                    mints_pushadapter.notifyDataSetChanged();
                    gamifi_pushadapter.notifyDataSetChanged();
                    showroom_pushadapter.notifyDataSetChanged();
                    user_pushadapter.notifyDataSetChanged();

                    // Each entry names a group in "Action" and its rows in "ActionList". The
                    // comparison ignores case, so "mints" and "MINTS" both fill the mint list,
                    // while an unknown Action is skipped. A missing key makes getString throw and
                    // jumps to the catch, which can leave some groups filled and others empty.
                    JSONArray data_list = jsonObject.getJSONArray("push_notification");
                    for (int i = 0; i < data_list.length(); i++) {
                        JSONObject jsonObj = data_list.getJSONObject(i);
                        if (jsonObj.getString("Action").equalsIgnoreCase("MINTS")) {
                            JSONArray subArray = jsonObj.getJSONArray("ActionList");
                            for (int j= 0 ; j < subArray.length(); j++){
                                // Every row needs Verb, Title, UserId and Status, passed to
                                // ActionList in that order, the same order BindLocalData uses.
                                mints_pushlist.add(new ActionList(subArray.getJSONObject(j).getString("Verb"),subArray.getJSONObject(j).getString("Title"),subArray.getJSONObject(j).getString("UserId"),subArray.getJSONObject(j).getString("Status")));
                            }
                            mints_pushadapter.notifyDataSetChanged();

                        }else if (jsonObj.getString("Action").equalsIgnoreCase("GAMIFICATIONS")) {
                            JSONArray subArray = jsonObj.getJSONArray("ActionList");
                            for (int j= 0 ; j < subArray.length(); j++){
                                gamifi_pushlist.add(new ActionList(subArray.getJSONObject(j).getString("Verb"),subArray.getJSONObject(j).getString("Title"),subArray.getJSONObject(j).getString("UserId"),subArray.getJSONObject(j).getString("Status")));
                            }
                            gamifi_pushadapter.notifyDataSetChanged();

                        }else if (jsonObj.getString("Action").equalsIgnoreCase("SHOWROOMS")) {
                            JSONArray subArray = jsonObj.getJSONArray("ActionList");
                            for (int j= 0 ; j < subArray.length(); j++){
                                showroom_pushlist.add(new ActionList(subArray.getJSONObject(j).getString("Verb"),subArray.getJSONObject(j).getString("Title"),subArray.getJSONObject(j).getString("UserId"),subArray.getJSONObject(j).getString("Status")));
                            }
                            showroom_pushadapter.notifyDataSetChanged();

                        }else if (jsonObj.getString("Action").equalsIgnoreCase("OTHERS")) {
                            JSONArray subArray = jsonObj.getJSONArray("ActionList");
                            for (int j= 0 ; j < subArray.length(); j++){
                                user_pushlist.add(new ActionList(subArray.getJSONObject(j).getString("Verb"),subArray.getJSONObject(j).getString("Title"),subArray.getJSONObject(j).getString("UserId"),subArray.getJSONObject(j).getString("Status")));
                            }
                            user_pushadapter.notifyDataSetChanged();

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (requestFrom.equalsIgnoreCase("PushUpdate")) {
            // Only a "Success" status shows the toast; any other status just hides the progress
            // view with no message.
            try {
                layoutProgress.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(result);
                Log.d("TAG", "" + jsonObject);
                jsonObject.getString("StatusMsg");
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                    Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Statics are cleared only if they still point to this instance's adapter. If a newer
        // instance has already replaced them in its own onCreateView, this older instance's
        // teardown leaves them alone.
        if (mints_pushadapter == recyclerMints.getAdapter()) {
            globlePushSwitch = null;
            mints_pushadapter = null;
            gamifi_pushadapter = null;
            showroom_pushadapter = null;
            user_pushadapter = null;
        }
        // The flag is reset inside the try before the cast, so it is cleared even when the host is
        // not MainActivity.
        try {
            SettingFragment.isInnerPaseOpened = false;
            ((MainActivity) getActivity()).hideshowFlaotingMenu(View.VISIBLE);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Gives every row in all four groups the same status string and then redraws all four lists.
     * It saves nothing; the new statuses reach the server only when Save is tapped. With empty
     * lists it just refreshes the adapters.
     */
    private void UpdateList(String str){
        for (int i=0;i<mints_pushlist.size();i++){
            mints_pushlist.get(i).setStatus(str);
        }
        for (int i=0;i<gamifi_pushlist.size();i++){
            gamifi_pushlist.get(i).setStatus(str);
        }

        for (int i=0;i<showroom_pushlist.size();i++){
            showroom_pushlist.get(i).setStatus(str);
        }

        for (int i=0;i<user_pushlist.size();i++){
            user_pushlist.get(i).setStatus(str);
        }
        mints_pushadapter.notifyDataSetChanged();
        gamifi_pushadapter.notifyDataSetChanged();
        showroom_pushadapter.notifyDataSetChanged();
        user_pushadapter.notifyDataSetChanged();
    }
    // Default entries shown until the server list arrives
    private void BindLocalData() {
        // Every default row starts with status "false", so the screen first shows all types as off
        // until the server's list replaces these rows.
        mints_pushlist.add(new ActionList("highfived-mint_1","High Five Mint","000","false"));
        mints_pushlist.add(new ActionList("compliminted-mint_2","CompliMint Mint","000","false"));
        mints_pushlist.add(new ActionList("compl-conversation_3","CompliMint Conversation","000","false"));
        mints_pushlist.add(new ActionList("mentioned-complimint_4","CompliMint @ Mention","000","false"));
        mints_pushlist.add(new ActionList("mentioned-mint_5","Mint @ Mention","000","false"));
        mints_pushlist.add(new ActionList("reminted-mint_6","ReMint","000","false"));
        mints_pushlist.add(new ActionList("shared-mint_10","Mint Share","000","false"));

        gamifi_pushlist.add(new ActionList("mint-milestone_12","Milestone","000","false"));
        gamifi_pushlist.add(new ActionList("mint-streak_13","Mint Streak","000","false"));
        gamifi_pushlist.add(new ActionList("weekly-gold_19","Weekly Gold","000","false"));
        gamifi_pushlist.add(new ActionList("daily-uplift_21","Daily Snapshot","000","false"));
        gamifi_pushlist.add(new ActionList("uplift-zone_22","Uplift Zone","000","false"));
        gamifi_pushlist.add(new ActionList("level-stage_23","Levels","000","false"));

        showroom_pushlist.add(new ActionList("joined-showroom_8","Showroom Join","000","false"));

        user_pushlist.add(new ActionList("following-user_7","Someone follows you","000","false"));

        // Needed because the rows were added to lists the adapters already hold, and the adapters
        // are not told about the change until they are notified.
        mints_pushadapter.notifyDataSetChanged();
        gamifi_pushadapter.notifyDataSetChanged();
        showroom_pushadapter.notifyDataSetChanged();
        user_pushadapter.notifyDataSetChanged();
    }
    /**
     * Each field is null-checked because the statics stay null until the screen has been created
     * and again after its view is destroyed. setChecked does not fire the switch's
     * OnClickListener, so unchecking here leaves row statuses unchanged; only the displayed switch
     * and rows are refreshed.
     */
    public static void NotifyAllAdapter(){
        try{
            if (globlePushSwitch!=null){
                globlePushSwitch.setChecked(false);
            }
            // Each adapter redraws from whatever statuses its list holds at that moment; this
            // method changes none of them.
            if (mints_pushadapter!=null){
                mints_pushadapter.notifyDataSetChanged();
            }
            if (gamifi_pushadapter!=null){
                gamifi_pushadapter.notifyDataSetChanged();
            }
            if (showroom_pushadapter!=null){
                showroom_pushadapter.notifyDataSetChanged();
            }
            if ( user_pushadapter!=null){
                user_pushadapter.notifyDataSetChanged();
            }
        }
        catch (NullPointerException e){
            e.printStackTrace();
        }

    }
}
