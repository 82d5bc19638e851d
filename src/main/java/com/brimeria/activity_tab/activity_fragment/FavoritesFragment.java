/*
 * Shows the user's favorites as a paged list, fetching 10 entries per request. It reloads on
 * pull-to-refresh, tab selection, back-stack changes or regained connectivity. Every fetch goes
 * through getFavoritesData, which sets is_apicalling. response clears that flag, empties the
 * view-model list on page 1, appends parsed entries and stores the next-page id and load-more flag
 * that the scroll listener uses to request more. The list, page number, next id and load-more flag
 * live in the view model. The adapter hands back a deleted-row position through ComanMethods
 * flags. Listeners added in onCreateView are removed in onDestroyView, and the network receiver
 * registered in onCreate is unregistered in onDestroy.
 */
package com.brimeria.activity_tab.activity_fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.activity_tab.ActivityFragment;
import com.brimeria.activity_tab.activity_adapter.Favorites_Adapter;
import com.brimeria.activity_tab.activity_model.FavoritesTabBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ForceLogout;
import com.brimeria.view_modals.ActivityLiveViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

public class FavoritesFragment extends Fragment implements MintShowResponseHandler {

    Context context;
    TextView txtTitleOne, txtTitleTwo;
    public SharedPreferences prefs;
    public Favorites_Adapter mAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    public LinearLayout layoutNoData;
    LinearLayout bottom_pb_layout;
    TextView end_of_page;
    public SwipeRefreshLayout swipeRefreshLayout;
    RequestQueue queue;
    private Gson gson;
    /**
     * Started at most once per view, when a response reports an authentication failure. threadSafe
     * blocks a second start.
     */
    private Thread forceLogoutThread;
    private ForceLogout forceLogoutRunnable;
    /**
     * Reset with a fresh thread in onCreateView, because a Thread object can only be started once.
     */
    private boolean threadSafe = true;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * True from sending a favorites request until its response arrives. Refresh, tab, back-stack,
     * network and load-more triggers all skip fetching while it is set.
     */
    boolean is_apicalling = false;
    ActivityLiveViewModals activityLiveViewModals;
    private LinearLayout layoutProgress;
    private FragmentManager.OnBackStackChangedListener backStackListener;
    private TabLayout.OnTabSelectedListener tabSelectedListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the view model is set and before any view exists. The
        // receiver guards against that with its NullPointerException catch.
        registerNetworkBroadcastForNougat();
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Scoped to this fragment, so paging state and the list outlive view recreation.
        activityLiveViewModals = new ViewModelProvider(this).get(ActivityLiveViewModals.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.favorites_fragment_parent, container, false);

        // A queue is created per view and stopped in onDestroyView. Fetches themselves go through
        // requestHandler.
        queue = Volley.newRequestQueue(getActivity());
        threadSafe = true;
        forceLogoutRunnable = new ForceLogout(getActivity());
        forceLogoutThread = new Thread(forceLogoutRunnable);
        gson = new Gson();

        mRecyclerView = view.findViewById(R.id.card_recycler_favorite_view);
        layoutNoData = view.findViewById(R.id.layoutNoData);
        txtTitleOne = view.findViewById(R.id.txtTitleOne);
        txtTitleTwo = view.findViewById(R.id.txtTitleTwo);
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        end_of_page = view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        layoutProgress = view.findViewById(R.id.layoutProgress);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);

        layoutProgress.setVisibility(View.GONE);
        bottom_pb_layout.setVisibility(View.GONE);

        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter keeps this list reference, so later changes to the view-model list show
        // after notifyDataSetChanged.
        mAdapter = new Favorites_Adapter(activityLiveViewModals.getFavoritesTabBeans(), getActivity());
        mRecyclerView.setAdapter(mAdapter);

        txtTitleOne.setTypeface(Common_fonts.getHelveticaNeueLTStdBold(getActivity()));
        txtTitleTwo.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));

        MainActivity mainActivity = ((MainActivity) getActivity());
        ActivityFragment activityFragment = ((ActivityFragment) getParentFragment());

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int previousLastPosition;

            public void resetLastIndex() {
                this.previousLastPosition = 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int visibleItemCount = layoutManager.getChildCount();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is visible. Example: 5 visible children starting at
                // position 6 of 11 items gives 11 >= 11. The load-more flag is cleared first, so
                // further scroll events cannot fire again until a non-empty response sets it back
                // to true.
                if ((visibleItemCount + firstVisiblePosition) >= (mLayoutManager.getItemCount()) && activityLiveViewModals.getFavIsLoadMore()) {
                    bottom_pb_layout.setVisibility(View.GONE);
                    activityLiveViewModals.setFavIsLoadMore(false);
                    onLoadMoreItems();
                }

                // Only two bands react. An upward scroll of 21–25 px or more than 300 px shows the
                // bars, and the same magnitudes downward hide them. Example: dy of -22 shows, but
                // -100 or -10 changes nothing.
                if ((dy < -20 && dy > -26)
                        || (dy < -300)) {
                    // Show runs only while getbottomhidenstate() returns false and hide only while
                    // it returns true, so repeated events do not replay the animation.
                    if (!mainActivity.getbottomhidenstate()) {
                        activityFragment.animSetShowTop();
                        mainActivity.showhidebottomtabs(View.VISIBLE, 5);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26)
                        || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        activityFragment.animSetHideTop();
                        mainActivity.showhidebottomtabs(View.GONE, 6);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }

            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Refresh restarts paging at page 1 with no last id, and response clears the list
                // before adding the new page.
                if (!is_apicalling) {
                    swipeRefreshLayout.setRefreshing(true);
                    activityLiveViewModals.setFavPageNumber(1);
                    getFavoritesData(1, "");
                }
            }
        });

        // After detail was opened from this list with deletion reported, the listener removes the
        // row at the stored position locally and clears isactivityfromfav, so the next back-stack
        // change reloads instead. Every other change reloads page 1.
        getActivity().getSupportFragmentManager().addOnBackStackChangedListener(backStackListener = new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if(ComanMethods.isactivityfromfav && ComanMethods.isfavdeleted){
                    ComanMethods.isactivityfromfav = false;
                    activityLiveViewModals.getFavoritesTabBeans().remove(ComanMethods.favDeletePos);
                    mAdapter.notifyDataSetChanged();
                } else{
                    if (!is_apicalling) {
                        activityLiveViewModals.setFavPageNumber(1);
                        getFavoritesData(1, "");
                    }
                }

            }
        });

        ((MainActivity) getActivity()).tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only selecting the tab at index 3 logs the screen view and reloads page 1.
                if(tab.getPosition() == 3){
                    if (!is_apicalling) {
                        MintShowApplication.getMixpanelObj().ViewScreen("Activity", "Activity Favorites");
                        activityLiveViewModals.setFavPageNumber(1);
                        getFavoritesData(1, "");

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        return view;
    }

    /**
     * Increments the page before requesting and sends the last id from the previous response.
     * Example: after page 1 returned last id X, page 2 is requested with LAST_ID set to X. Nothing
     * happens while a request is running.
     */
    public void onLoadMoreItems() {
        if(!is_apicalling){
            activityLiveViewModals.setFavPageNumber(activityLiveViewModals.getFavPageNumber() + 1);
            bottom_pb_layout.setVisibility(View.VISIBLE);
            getFavoritesData(activityLiveViewModals.getFavPageNumber(),activityLiveViewModals.getFavNextPageId());
        }
    }

    /**
     * Does nothing once the fragment is detached. An empty lastID builds the first-page URL, and
     * any other value adds it as the LAST_ID parameter. pageNumber travels through the request
     * handler back into response.
     */
    public void getFavoritesData(int pageNumber, String lastID) {
        if(getActivity() != null){
            is_apicalling = true;
            // Prefs are re-read on every call, so the current access token is sent, or an empty
            // string if none is stored.
            prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            String accesstoken = prefs.getString("accesstoken", "");
            String url = "";
            if (lastID.equalsIgnoreCase("")){
                // default type
                url = "https://api.favapp.example/auth/getfavorites_v2?service_type=favorites&"+AppCommon.FAV_TOKEN+"="+accesstoken+"&"+AppCommon.LIMIT+"=10";
            }else{
                // pagination
                url = "https://api.favapp.example/auth/getfavorites_v2?service_type=favorites&"+AppCommon.FAV_TOKEN+"="+accesstoken+"&"+AppCommon.LIMIT+"=10&"+AppCommon.LAST_ID+"="+lastID;
            }
            // response matches on this request name, so the two must stay equal.
            requestHandler.getRequestWithHeader(url, "favorites_list", getActivity(),responseHandler,pageNumber);
        }
    }

    @Override
    public void response(String response, String requestName, int pageNumber) {
        // Both progress indicators stop before parsing, whatever the request or outcome.
        bottom_pb_layout.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);

        try {
            // A body with error_message "Authentication failed" starts the logout thread. A
            // non-JSON body is logged and handling continues.
            JSONObject jObject = new JSONObject(response);
            if (jObject.has("error_message") && jObject.getString("error_message").
                    equalsIgnoreCase("Authentication failed")) {
                if (threadSafe) {
                    threadSafe = false;
                    forceLogoutThread.start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (requestName.equalsIgnoreCase("favorites_list")) {
                is_apicalling = false;
                layoutProgress.setVisibility(View.GONE);
                // Clearing on page 1 makes a refresh replace the list rather than append to it.
                if (pageNumber == 1) {
                    activityLiveViewModals.getFavoritesTabBeans().clear();
                    mAdapter.notifyDataSetChanged();
                }

                // A JsonSyntaxException jumps to the catch below with is_apicalling already false,
                // so later fetches are not blocked.
                FavoritesTabBean userArray = gson.fromJson(response.toString(),FavoritesTabBean.class);
                if (userArray != null && userArray.getFavoriteMints() != null && (userArray.getFavoriteMints().getList() != null) && (userArray.getFavoriteMints().getList().size() > 0)) {
                    layoutNoData.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    bottom_pb_layout.setVisibility(View.GONE);
                    // Saved for the next onLoadMoreItems request.
                    activityLiveViewModals.setFavNextPageId(userArray.getFavoriteMints().getLast_id().toString());
                    ArrayList<FavoritesTabBean.FavoriteMints.FavoriteMintsList> userArrayList = userArray.getFavoriteMints().getList();
                    for(int i=0; i<userArrayList.size(); i++){
                        FavoritesTabBean.FavoriteMints.FavoriteMintsList favoritesTabBean = userArrayList.get(i);
                        activityLiveViewModals.getFavoritesTabBeans().add(favoritesTabBean);
                    }
                    if(userArrayList.size() == 0){
                        activityLiveViewModals.setFavIsLoadMore(false);
                    } else{
                        // Only a non-empty page re-enables loading more. An empty or missing page
                        // leaves the flag false, which ends paging until a reload.
                        activityLiveViewModals.setFavIsLoadMore(true);
                    }
                    mAdapter.notifyDataSetChanged();

                } else {
                    // With nothing accumulated, the no-data layout replaces the list. With 1 to 7
                    // entries, ComanMethods.Visiblebottomandfloat is called instead.
                    if(activityLiveViewModals.getFavoritesTabBeans().size() == 0){
                        layoutNoData.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    }else if(activityLiveViewModals.getFavoritesTabBeans().size() <= 7){
                        ComanMethods.Visiblebottomandfloat(getActivity());
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Listens for connectivity changes through the CONNECTIVITY_ACTION broadcast.
     */
    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * On a broadcast, loads page 1 only when online, no request is running and the list is empty.
     * A broadcast before onCreateView ends in a caught NullPointerException, because
     * layoutProgress is still unset.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context)) {
                    if(!is_apicalling) {
                        if(activityLiveViewModals.getFavoritesTabBeans().size() == 0){
                            activityLiveViewModals.setFavPageNumber(1);
                            layoutProgress.setVisibility(View.VISIBLE);
                            getFavoritesData(activityLiveViewModals.getFavPageNumber(), "");
                        }
                    }
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        @SuppressWarnings("deprecation")
        private boolean isOnline(Context context) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                return (netInfo != null && netInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }
    };

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * caught and logged.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The queue stops and both listeners are removed, so no callback touches this destroyed
        // view.
        queue.stop();
        getActivity().getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
        ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to pair with the registration in onCreate, so the receiver spans the
        // whole fragment lifetime, not just its view.
        unregisterNetworkChanges();
    }
}
