/*
 * Shows a paginated grid of showrooms during onboarding and lets the user pick three of them. Each
 * page is fetched over the network and arrives through response(), which checks the status and
 * account flag before Response() appends the parsed items to the list behind the grid adapter. The
 * scroll listener asks for the next page once the last cell is visible. It uses needToCall, page,
 * pageCount and calledPagelist to allow one request at a time and to stop after an empty page.
 * Taps toggle items into three parallel selection lists; reaching exactly three saves the joined
 * ids and names to preferences, logs an event and opens the auto-join dialog, while dropping below
 * three closes it.
 */
package com.brimeria.onborading.new_onboarding.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.onborading.new_onboarding.Showing_Auto_Join_Popup;
import com.brimeria.onborading.new_onboarding.adapter.showroomAdapter;
import com.brimeria.onborading.new_onboarding.model.ShowrooomBeanFirstTimeLogin;
import com.brimeria.onborading.new_onboarding.model.Static_showroom_Bean;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.ExpandableHeightGridView;
import com.brimeria.utils.ForceLogout;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class Select3InterestCochingTip extends Fragment implements MintShowResponseHandler {

    private ImageView imageClose;
    private TextView top_txt;
    private ExpandableHeightGridView gridShowrooms;
    private showroomAdapter madapter;
    private ArrayList<ShowrooomBeanFirstTimeLogin> showroomlist;
    RequestQueue queue;
    private SharedPreferences prefs;
    private String accessToken, user_id;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    RelativeLayout progress_lay;
    MixPanelEvents event;
    private TextView textviewSelect;
    String from;

    /**
     * Parallel lists kept in tap order, so index i of each refers to the same showroom, which the
     * comma joining at three selections relies on. Removal drops the first equal string from each
     * list.
     */
    ArrayList<String> selectedIds = new ArrayList<>();
    ArrayList<String> selectedShowrooms = new ArrayList<>();
    ArrayList<String> selectedShowroomsCat = new ArrayList<>();
    Showing_Auto_Join_Popup showing_auto_join_popup;
    //Variables For pagination
    LinearLayout layoutProgress, bottom_pb_layout;
    /**
     * True while more pages may exist and no page request is outstanding. The scroll listener
     * clears it before requesting, Response() sets it from whether the page had items, and a
     * failed later page sets it back to true.
     */
    boolean needToCall = false;
    /**
     * Built once per view; the thread is started only when a successful response reports the
     * account as deactivated.
     */
    private ForceLogout forceLogoutRunnable;
    private Thread forceLogoutThread;
    /**
     * Static, so shared by every instance of this fragment. onCreateView resets it to 1, and each
     * fully parsed page records it in calledPagelist and then increments it.
     */
    private static int pageCount = 0;
    private HashSet<Integer> calledPagelist = new HashSet<Integer>();
    /**
     * Number of the last page requested. The first request passes 1 directly, so the first
     * scroll-triggered request raises this to 2.
     */
    int page = 1;
    ArrayList<Static_showroom_Bean> dup_stat_beens = new ArrayList<>();
    ArrayList<String> showroom_list_duplicate = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.first_time_login_showroom_fragment, null);
        forceLogoutRunnable = new ForceLogout(getActivity());
        forceLogoutThread = new Thread(forceLogoutRunnable);
        event = new MixPanelEvents(getActivity());
        from = getActivity().getIntent().getStringExtra("from");
        showing_auto_join_popup = new Showing_Auto_Join_Popup(getActivity(), from);
        showing_auto_join_popup.show_first_time_insipration_showRooms();
        showroomlist = new ArrayList<>();
        queue = Volley.newRequestQueue(getActivity());
        imageClose = (ImageView) v.findViewById(R.id.imageClose);
        top_txt = (TextView) v.findViewById(R.id.top_txt);
        top_txt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        gridShowrooms = (ExpandableHeightGridView) v.findViewById(R.id.gridShowrooms);
        bottom_pb_layout = (LinearLayout) v.findViewById(R.id.bottom_pb_layout);
        textviewSelect = (TextView) v.findViewById(R.id.textviewSelect);
        layoutProgress = (LinearLayout) v.findViewById(R.id.layoutProgress);
        gridShowrooms.setOnScrollListener(ScrollListener);
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;

        event.on_View_Boarding("3 Inspirations Screen", "Welcome Screens");
        progress_lay = (RelativeLayout) v.findViewById(R.id.progress_lay);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Both fall back to "none" when absent; user_id is sent in every page URL.
        accessToken = prefs.getString("accesstoken", "none");
        user_id = prefs.getString("user_id", "none");
        // Reset here because the static value may still hold a count from an earlier instance.
        pageCount = 1;
        madapter = new showroomAdapter(getActivity(), showroomlist);
        gridShowrooms.setAdapter(madapter);
        // Cleared by response() only for page 1; later pages use bottom_pb_layout instead.
        progress_lay.setVisibility(View.VISIBLE);
        getShowroomList(1);

        gridShowrooms.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (showroomlist.get(position).isChecked()) {
                    showroomlist.get(position).setChecked(false);
                    selectedIds.remove(showroomlist.get(position).getShowroomId());
                    selectedShowrooms.remove(showroomlist.get(position).getShowroomName());
                    selectedShowroomsCat.remove(showroomlist.get(position).getShowroomCategory());
                } else {

                    showroomlist.get(position).setChecked(true);
                    selectedIds.add(showroomlist.get(position).getShowroomId());
                    selectedShowrooms.add(showroomlist.get(position).getShowroomName());
                    selectedShowroomsCat.add(showroomlist.get(position).getShowroomCategory());

                }

                // Exactly three triggers saving and the dialog. Example: ids a, b, c give "a,b,c",
                // since the comma is skipped only after index 2. A fourth tap makes the size 4,
                // which falls to the next branch and does not cancel the dialog.
                if (selectedIds.size() == 3) {

                    textviewSelect.setText("Selected (" + selectedIds.size() + ")");
                    textviewSelect.setBackgroundResource(R.drawable.rounded_4select3interest_seelcted);
                    StringBuffer sb_ids = new StringBuffer();
                    StringBuffer sb_ids_names = new StringBuffer();
                    StringBuffer sb_ids_names_category = new StringBuffer();
                    for (int i = 0; i < selectedIds.size(); i++) {
                        sb_ids.append(selectedIds.get(i));
                        sb_ids_names.append(selectedShowrooms.get(i));
                        sb_ids_names_category.append(selectedShowroomsCat.get(i));
                        if (i != 2) {
                            sb_ids.append(",");
                            sb_ids_names.append(",");
                            sb_ids_names_category.append(",");
                        }
                    }
                    event.select_Three_Inspiration(String.valueOf(selectedIds.size()), sb_ids_names_category.toString());
                    SharedPreferencesData.setShowRoomIdsForSelectedThreeInterest(getActivity(), sb_ids.toString());
                    SharedPreferencesData.setShowRoomNamesForSelectedThreeInterest(getActivity(), sb_ids_names.toString());
                    showing_auto_join_popup.showDialog();



                } else if (selectedIds.size() > 0) {
                    textviewSelect.setText("Selected (" + selectedIds.size() + ")");
                    textviewSelect.setBackgroundResource(R.drawable.rounded_4select3interest);
                } else {
                    textviewSelect.setText("     Select     ");
                    textviewSelect.setBackgroundResource(R.drawable.rounded_4select3interest);
                }
                // Closes the dialog whenever fewer than three remain, for example after
                // deselecting one of three.
                if (selectedIds.size() < 3) {
                    showing_auto_join_popup.cancelDialog();
                }
                // Redraws the grid so the toggled checked state shows.
                madapter.notifyDataSetChanged();

            }
        });
        // The close button is hidden only when the stored flag equals "no"; any other value shows
        // it.
        if (SharedPreferencesData.getIsAlReadyPostedMintCopy(getActivity()).equalsIgnoreCase("no")){
            imageClose.setVisibility(View.GONE);
        }
        else{
            imageClose.setVisibility(View.VISIBLE);
        }
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves onboarding for MainActivity and finishes the host activity, so back does
                // not return to this screen.
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                getActivity().finish();
            }
        });
        return v;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the queue created in onCreateView once the view is gone.
        if (queue != null) {
            queue.stop();
        }
    }

    private void gotoRegistration(String sb_ids, String sb_ids_names) {

        SharedPreferencesData.setShowRoomIdsForSelectedThreeInterest(getActivity(), sb_ids);
        SharedPreferencesData.setShowRoomNamesForSelectedThreeInterest(getActivity(), sb_ids_names);
        new Showing_Auto_Join_Popup(getActivity(), from).show_first_time_insipration_showRooms();
    }

    private void getShowroomList(int i) {

        if (new ConnectionDetector(getActivity()).isNetworkAvailable()) {
            String settingListUrl = "https://api.prod.onboarding-service.example/auth/showrooms-onboard_showrooms?page_number="+i+"&user_id=" + user_id;
            // The page number is passed as the index, so response() can tell the first page from
            // later ones. Without a network nothing is requested; the progress views are hidden
            // and a later page is made available to request again.
            requestHandler.getRequestWithHeader(settingListUrl, "GetShowrooms", getActivity(), responseHandler, i);
        } else {
            CommanFun.showCurtonToast(getActivity(), "Please check Internet Connection !!!");
            progress_lay.setVisibility(View.GONE);
            bottom_pb_layout.setVisibility(View.GONE);
            // Example: a failed request for page 3 sets page to 2 and needToCall to true, so the
            // next scroll to the end increments page to 3 and retries it. Page 1 gets no such
            // rollback.
            if (i > 1) {
                page = i - 1;
                needToCall = true;
            }
        }
    }

    @Override
    public void response(String response, String url, int index) {
        if (url.equalsIgnoreCase("GetShowrooms")) {
            // Only the first page uses the full-screen progress; later pages use the bottom bar
            // hidden just below.
            if (index == 1) {
                progress_lay.setVisibility(View.GONE);
            }
            JSONObject json;
            try {
                json = new JSONObject(response);
                bottom_pb_layout.setVisibility(View.GONE);
                // Only Success responses are handled: a missing or "0" deactivate_account flag
                // means parse the list, and "1" starts the force-logout thread and stops. Any
                // other status or flag value does nothing, leaving needToCall false, so no further
                // page is requested.
                if (json.getString("Status").equalsIgnoreCase("Success")) {
                    if (!json.has("deactivate_account")) {
                        Response(response);
                    } else if (json.getString("deactivate_account").equalsIgnoreCase("0")) {
                        Response(response);
                    } else if (json.getString("deactivate_account").equalsIgnoreCase("1")) {
                        forceLogoutThread.start();
                        return;
                    }

                }
            } catch (Exception e) {

                e.printStackTrace();
                bottom_pb_layout.setVisibility(View.GONE);
                // A response that cannot be parsed rolls back page the same way as a missing
                // network, so the failed page is requested again on the next scroll.
                if (index > 1) {
                    page = index - 1;
                    needToCall = true;
                }
            }

        }
    }

    /**
     * Parses the list array of a successful page and appends one unchecked bean per entry, keeping
     * earlier pages' items and any selections. A missing key throws and is only logged, so a page
     * with a bad entry keeps the entries added before it and does not advance pageCount.
     */
    private void Response(String response) {

        try {
            JSONObject json;
            JSONArray data_jsonArray;

            json = new JSONObject(response);
            data_jsonArray = json.getJSONArray("list");
            if (data_jsonArray.length() > 0) {
                needToCall = true;

                for (int i = 0; i < data_jsonArray.length(); i++) {
                    JSONObject data = data_jsonArray.getJSONObject(i);
                    String showroom_id = data.getString("showroom_id");
                    String showroom_img_medium = data.getString("showroom_img_medium");
                    String showroom_category = data.getString("showroom_category");
                    String showroom_name = data.getString("showroom_name");

                    ShowrooomBeanFirstTimeLogin showrooomBeanFirstTimeLogin = new ShowrooomBeanFirstTimeLogin(showroom_img_medium, showroom_name, showroom_id, false, showroom_category);
                    showroomlist.add(showrooomBeanFirstTimeLogin);
                }
            } else {
                // An empty list marks the end; with needToCall false the scroll listener requests
                // nothing more.
                needToCall = false;
            }
            // Records the page just parsed and moves pageCount to the next one, which the scroll
            // listener checks against calledPagelist. Example: after page 1 the set holds 1 and
            // pageCount is 2, so page 2 may be requested.
            calledPagelist.add(pageCount);
            pageCount++;
            madapter.notifyDataSetChanged();

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    protected int PreviousTotalCount = 0;

    /**
     * Attached to the grid in onCreateView; only onScroll does any work.
     */
    public AbsListView.OnScrollListener ScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // An empty grid or a missing adapter triggers nothing.
            if (totalItemCount == 0 || madapter == null) {
            } else {
                if (PreviousTotalCount != totalItemCount) {
                    // Load the next page once the last item is visible
                    if ((firstVisibleItem + visibleItemCount) == totalItemCount) {

                        // Skips a page whose number was already parsed, even if needToCall is
                        // true.
                        if (!calledPagelist.contains(pageCount)) {

                            if (needToCall) {
                                // Cleared before the request so repeated scroll callbacks while it
                                // is pending don't start another one.
                                needToCall = false;
                                bottom_pb_layout.setVisibility(View.VISIBLE);
                                page = page + 1;
                                getShowroomList(page);
                            }
                        }
                    }
                }
            }
        }

    };
}
