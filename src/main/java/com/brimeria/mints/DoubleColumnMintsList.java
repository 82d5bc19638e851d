/*
 * Shows the mint feed in a two-column staggered grid, loading pages from a remote endpoint as the
 * user scrolls or swipes to refresh. onCreateView builds the request handler, queue and
 * preferences. If newInstance supplied a mint type, it wires the views and starts the list;
 * otherwise it sends the user to the home mints. mintsApiCall sends page requests, and response
 * routes each answer by its tag to the feed parser, to error cleanup or to the SSO deep-link flow.
 * The shared view model holds the list, page number and next id, and on pause and view teardown
 * this fragment asks the home list to reload and adjusts the bottom tabs and floating menu.
 */
package com.brimeria.mints;

import android.animation.AnimatorSet;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.complimint.ComplimintPopup;
import com.brimeria.database.MintShowDB;
import com.brimeria.interfaces.ScrollPos;
import com.brimeria.mints.adapters.RecyclerMintsAdapter;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.ForceLogout;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.WrapContentStaggeredGridLayoutManager;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DoubleColumnMintsList extends Fragment implements
        MintShowResponseHandler, View.OnClickListener {
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private ImageView colapse_ic, single_pane, appswitch_close_ic;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recycler_view;
    private LinearLayout bottom_pb_layout, layoutProgress;
    private RequestQueue queue;
    public RecyclerMintsAdapter adapter;
    MintsViewModals mintsViewModals;
    private NavigationDrawerHelper navigationDrawerHelper;
    MainActivity mainActivity;
    private WrapContentStaggeredGridLayoutManager mLayoutManager;
    public SharedPreferences prefs;
    /**
     * feedFlag goes to the parser with every page; deepLinkApp records which app the pending SSO
     * request is for, because only the tag comes back with the answer.
     */
    String mintType, feedFlag = "HomeMints", deepLinkApp = "", hashTagUserId;
    private boolean apicallhappen = false, isLastPage = false;
    /**
     * True while no feed request is waiting: swipe and load-more clear it before sending, and the
     * answer, the error answer or the no-network branch sets it again.
     */
    private boolean check = true;
    /**
     * Position the grid scrolls to once the adapter is attached; scrollPos is a separate callback
     * handed to the adapter.
     */
    int scrollpos;

    private RelativeLayout header_rela;
    private LinearLayout colapse_linear, moneyceo_lay, yaac_ic_lay, aclub_lay;
    private ForceLogout forceLogoutRunnable;
    /**
     * Built once per view, so a second authentication failure calls start on the same Thread
     * object, which Java rejects with IllegalThreadStateException, caught and printed in response.
     */
    private Thread forceLogoutThread;
    private TextView end_of_page;
    /**
     * Header height in pixels; the hide and show animations run the header between this value and
     * zero.
     */
    private float topTabHeight = 0;
    private AnimatorSet animSetHideTop, animSetShowTop;
    ScrollPos scrollPos;
    MintShowDB myshowDB;
    MixPanelEvents mixPanelEvents;

    /**
     * True for a pull-to-refresh request and false for a load-more; it is handed to parseMints
     * with each answer.
     */
    private boolean DragCall = false;

    /**
     * The arguments go straight into fields, not a Bundle, so a fragment the system recreates has
     * a null mintType, which onCreateView and onResume treat as a cue to go to the home mints.
     */
    public static DoubleColumnMintsList newInstance(MintsViewModals mintsViewModals, String mintType,
                                            String hashTagUserId, int scrollpos, ScrollPos scrollPos) {
        DoubleColumnMintsList myMintsList = new DoubleColumnMintsList();
        myMintsList.mintsViewModals = mintsViewModals;
        myMintsList.mintType = mintType;
        myMintsList.hashTagUserId = hashTagUserId;
        myMintsList.scrollpos=scrollpos;
        myMintsList.scrollPos= scrollPos;
        return myMintsList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.double_column_mints, container, false);
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        queue = Volley.newRequestQueue(getContext());
        forceLogoutRunnable = new ForceLogout(getActivity());
        forceLogoutThread = new Thread(forceLogoutRunnable);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The cast drops any fraction of the pixel size, e.g. 160.5 px is stored as 160.0.
        topTabHeight = (int) getResources().getDimension(R.dimen.sixtyoneDP);

        mainActivity = (MainActivity) getActivity();

        ComanMethods.initTopAmimObject(topTabHeight);

        // With no mintType, no views are wired and no list is built; only the navigation drawer
        // helper below is still created.
        if (mintType == null) {
            ComanMethods.gotoHomeMints(getActivity());
        } else {
            InitalViews(view);
            Start();
        }
        navigationDrawerHelper = new NavigationDrawerHelper(getActivity(), view);
        return view;
    }

    private void InitalViews(View view) {
        colapse_ic = view.findViewById(R.id.colapse_ic);
        colapse_linear = view.findViewById(R.id.colapse_linear);
        appswitch_close_ic = view.findViewById(R.id.appswitch_close_ic);
        moneyceo_lay = view.findViewById(R.id.moneyceo_lay);
        yaac_ic_lay = view.findViewById(R.id.yaac_ic_lay);
        aclub_lay = view.findViewById(R.id.aclub_lay);
        single_pane=view.findViewById(R.id.single_pane);
        header_rela = view.findViewById(R.id.header_rela);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        recycler_view = view.findViewById(R.id.recycler_view);
        layoutProgress = view.findViewById(R.id.layoutProgress);
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        end_of_page = view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);

        colapse_ic.setOnClickListener(this);
        appswitch_close_ic.setOnClickListener(this);
        moneyceo_lay.setOnClickListener(this);
        yaac_ic_lay.setOnClickListener(this);
        aclub_lay.setOnClickListener(this);
        single_pane.setOnClickListener(this);
        colapse_ic.setVisibility(View.VISIBLE);

        bottom_pb_layout.setVisibility(View.GONE);

        // Hide runs the header from full height to 0 and show runs it back; the scroll listener in
        // Start picks which one to play.
        animSetHideTop = ComanMethods.initAnimationObject(header_rela, (int) topTabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(header_rela, 0, (int) topTabHeight);
    }

    private void Start() {
        mLayoutManager = new WrapContentStaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);

        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setHasFixedSize(true);
        ((SimpleItemAnimator) recycler_view.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter holds the view model's list object, the same one later passed to parseMints,
        // so a notify after parsing redraws from that list.
        adapter = new RecyclerMintsAdapter(getActivity(),
                mintsViewModals.getDetailedMintList(), mintType, this,
                getActivity().getSupportFragmentManager(), scrollPos);
        recycler_view.setAdapter(adapter);
        // Restores the position handed to newInstance, e.g. scrollpos 14 brings item 14 into view
        // once the grid lays out.
        recycler_view.scrollToPosition(scrollpos);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                DragCall=true;
                swipeRefreshLayout.setRefreshing(true);
                // While a load-more is waiting, the swipe sends nothing but leaves the spinner on;
                // that request's answer turns it off.
                if (check) {
                    check = false;
                    mintsApiCall(1,DragCall);
                }

            }
        });

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(mLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (!isLastPage && check) {
                    DragCall=false;
                    swipeRefreshLayout.setRefreshing(false);
                    // Sends the page number the view model holds, not the listener's own page
                    // counter; a value below 1 stops further loads.
                    if (mintsViewModals.getPageNumber() >= 1) {
                        check = false;
                        bottom_pb_layout.setVisibility(View.VISIBLE);
                        mintsApiCall(mintsViewModals.getPageNumber(),DragCall);
                    }
                } else if (!check) {
                    // A request is still running: this load-more is tried again on a later scroll.
                    resetState();
                }
            }
        });

        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward scroll (dy below 0) shows the header, bottom tabs and floating
                // button. Downward, only steps of 21 to 25 px or over 300 px hide them, e.g. dy -3
                // shows, dy 22 hides, and dy 100 leaves them unchanged.
                if ((dy < -20 && dy > -26) || (dy < 0)) {
                    if (!mainActivity.getbottomhidenstate()) {
                        animSetShowTop.start();
                        mainActivity.showhidebottomtabs(View.VISIBLE, 23);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }

                } else if ((dy > 20 && dy < 26) || (dy > 300)) {
                    if (mainActivity.getbottomhidenstate()) {
                        animSetHideTop.start();
                        mainActivity.showhidebottomtabs(View.GONE, 24);
                    }

                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
            }
        });

        // Bound to the view's lifecycle, not the activity's. Resetting the flag after notifying
        // means each set-to-true gives exactly one full rebind.
        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    adapter.notifyDataSetChanged();
                    mintsViewModals.setIsMintsNeedToNotify(false);
                }
            }
        });

    }

    /**
     * Does nothing without an activity or network. The DragCall stored here is read when the
     * answer is parsed.
     */
    public void mintsApiCall(final int pageNumber, boolean dragCall) {
        if (getActivity() != null && AppCommon.isNetworkAvailable(getActivity())) {
            DragCall=dragCall;
            // The spinner is turned on only for a page-1 refresh; runOnUiThread lets callers off
            // the main thread use this public method.
            if (pageNumber == 1 && dragCall) {
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        swipeRefreshLayout.setRefreshing(true);
                    }
                });
            }
            // The query carries the stored user id, which is empty if none is saved, plus the page
            // number.
            StringBuilder apiurl = new StringBuilder();
            apiurl.append("https://api.prod.mintfeed.example/auth/home-mints-v4?user_id=" + prefs.getString("user_id", "")
                    + "&page=" + pageNumber + "&service_type=microservice");

            // Later pages add the next id the view model kept from the previous answer; page 1
            // leaves it out and starts the feed from the top.
            if (pageNumber > 1) {
                apiurl.append("&next_id=" + mintsViewModals.getNextPageId());
            }
            Log.e("HomeDouble","Api>>>"+apiurl.toString());
            // The myshowmints tag is what response matches to send the answer to
            // parseMyShowMintsData.
            requestHandler.getRequestWithHeader(apiurl.toString(),
                    "myshowmints", getActivity(), responseHandler, pageNumber, queue);
        } else if (swipeRefreshLayout != null) {
            bottom_pb_layout.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            check = true;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.colapse_ic:
                if (navigationDrawerHelper != null) {

                    if (navigationDrawerHelper.isDrawerOpen()) {
                        navigationDrawerHelper.closeDrawer();
                    } else {
                        navigationDrawerHelper.openDrawer();
                    }
                }
                break;
            case R.id.single_pane:
                getActivity().getSupportFragmentManager().popBackStack();
                break;
            case R.id.appswitch_close_ic:
                // Each of the three app entries below starts an SSO token request and, like the
                // close icon, collapses the app switcher back to the menu icon.
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            case R.id.moneyceo_lay:
                ssoTokenApiCall("money");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            case R.id.yaac_ic_lay:
                ssoTokenApiCall("yaac");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
            case R.id.aclub_lay:
                ssoTokenApiCall("aclub");
                colapse_ic.setVisibility(View.VISIBLE);
                colapse_linear.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The progress layout stays up until the SSOTOKEN answer arrives, whatever its content.
     */
    private void ssoTokenApiCall(String deepLinkApp) {
        this.deepLinkApp = deepLinkApp;
        layoutProgress.setVisibility(View.VISIBLE);
        HashMap<String, String> params = new HashMap<String, String>();
        // The login name is trimmed before sending, so stray spaces saved in preferences do not
        // reach the server.
        params.put("email", prefs.getString("user_login_name", "").trim());
        params.put("from", "uplift");
        requestHandler.postRequest("https://api.prod.ssohub.example/moneyceo/yaac-sso-token", params,
                "SSOTOKEN", getActivity(), responseHandler, 0);
    }

    @Override
    public void response(String data, String url, int siteName) {
        try {
            // Any JSON answer with the error message Authentication failed starts the forced
            // logout, whatever its tag; a body that does not parse is printed, and routing goes
            // on.
            if (!data.isEmpty()) {
                try {
                    JSONObject j = new JSONObject(data);
                    if (j.has("error_message")) {
                        String mError = j.getString("error_message");
                        if (mError.equalsIgnoreCase("Authentication failed")) {
                            forceLogoutThread.start();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Loaders and check are reset before parsing, so a parse failure still leaves the list
            // ready for the next request.
            if (url.equalsIgnoreCase("myshowmints")) {
                bottom_pb_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                apicallhappen = true;
                check = true;
                parseMyShowMintsData(data, siteName);
            } else if (url.equalsIgnoreCase("myshowmints_error")) {
                // Not re-sent at once, so a failing server is not asked again without end; a
                // swipe or a scroll asks again.
                apicallhappen = true;
                bottom_pb_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
                check = true;
            } else if (url.equalsIgnoreCase("SSOTOKEN")) {
                // The progress layout is hidden first, so it goes away even when the body is not
                // JSON or reports an error.
                layoutProgress.setVisibility(View.GONE);
                try {
                    JSONObject j_post = new JSONObject(data);
                    // Navigation happens only when error is false; a missing error, sso_token or
                    // app_token key throws JSONException, which is printed, and nothing opens.
                    if (!j_post.getBoolean("error")) {
                        ComanMethods.deepLinkNavigate(getActivity(), deepLinkApp,
                                j_post.getString("sso_token"), j_post.getString("app_token"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * pageno is the page the answering request carried.
     */
    private void parseMyShowMintsData(String data, int pageno) {
        try {
            try {
                // The inner catch handles a body that is not JSON; the outer one catches anything
                // parseMints itself throws, so neither failure reaches the caller.
                ComanMethods.parseMints(new JSONObject(data), mintsViewModals.getDetailedMintList(),
                        pageno, getContext(), feedFlag, mintsViewModals,
                        SharedPreferencesData.getUserId(getActivity()),DragCall);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers a recreated fragment that comes back to the foreground without a mint type: the
        // user is sent to the home mints again.
        if (mintType == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment set up through newInstance acts on pause. Setting the flag to true makes
        // the observer in Start rebind the adapter once, and it then resets the flag.
        if (mintType != null && mintsViewModals != null) {
            mintsViewModals.setIsMintsNeedToNotify(true);
            MainActivity.ismintdetailopenfromhome = false;
            // The same call is made on every pause; newmint_notify only chooses whether true or
            // false is passed.
            if (Home_SingleColumnMintsList.newmint_notify) {
                Home_SingleColumnMintsList.callHomeApi.CallHomeApi(true);
            } else {
                Home_SingleColumnMintsList.callHomeApi.CallHomeApi(false);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (queue != null) {
            // Stopping the queue halts its dispatchers, so requests still waiting are not sent
            // after the view is gone; onCreateView builds a new queue.
            queue.stop();
        }
        if (mintType != null && mintsViewModals != null) {
            // While the complimint popup is open, the floating menu and bottom tabs are hidden
            // before Visiblebottomandfloat runs.
            if (ComplimintPopup.isComplimintOpen) {
                mainActivity.hideshowFlaotingMenu(View.GONE);
                mainActivity.showhidebottomtabs(View.GONE,25);
            }
            ComanMethods.Visiblebottomandfloat(getActivity());
            Home_SingleColumnMintsList.videoState.VideoState(true);
        }
    }

}
