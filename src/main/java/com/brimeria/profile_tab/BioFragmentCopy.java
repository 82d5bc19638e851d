/*
 * Shows one user's profile bio as a two-column staggered grid of entries fetched from a web API.
 * InitView wires the views, reads the access token and logged-in user id from default preferences,
 * and starts the first request. ProfileBioAPICall sends the request, response passes the body to
 * parse_Bio_data, and parse_Bio_data refills the list the adapter holds and then notifies the
 * adapter. Requests are also started by pull-to-refresh, by onResume when the static needtocallAPI
 * flag is set, and by connectivity broadcasts. Scrolling shows or hides MainActivity's bottom tabs
 * and floating button, and the two delegate methods let an outer scrollable container query and
 * drive the list.
 */
package com.brimeria.profile_tab;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.interfaces.MediaPermission;
import com.brimeria.profile_tab.bio_module.BioRecyclerViewAdapter;
import com.brimeria.profile_tab.bio_module.Bio_Mint_list;
import com.brimeria.profile_tab.bio_module.Edit_image_video_Activity;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BioFragmentCopy extends FragmentPagerFragment implements MintShowResponseHandler {
    private RecyclerView recyclerView;

    private String url = "";


    private String access_token = "";

    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * True only while a pull-to-refresh request is outstanding. response and parse_Bio_data check
     * it to stop the spinner once and reset it, so requests started any other way leave the
     * spinner alone.
     */
    private boolean dragcall = false;


    /**
     * Scratch fields that parse_Bio_data overwrites for every JSON row before passing them to a
     * new Bio_Mint_list; after parsing they hold only the last row's values.
     */
    String bio_Type = "";
    String bio_Media_Type = "";
    String bio_text = "";
    String bio_Image_thumburl = "";
    String bio_Image_largeurl = "";
    String bio_thumb_large_height = "";
    String bio_thumb_small_height = "";
    String bio_thumb_large_width = "";
    String bio_thumb_small_width = "";
    String bio_Video_url = "";
    String bio_First_Text = "";
    String bio_Second_Text = "";
    String bio_Third_Text = "";
    String Bio_Default_Text = "";

    private String bio_mint_type = "";
    /**
     * The profile being shown, set by newInstance. Instances built with the default constructor
     * keep the empty string; it is null only when newInstance received null, and then the fragment
     * sends the user home and never registers its network receiver.
     */
    private String query_user_id = "";
    private String logedin_userid = "";

    private String default_image = "";
    private String default_image_height = "";
    private String default_image_width = "";

    private BioRecyclerViewAdapter rcAdapter;
    /**
     * parse_Bio_data clears and refills this list in place, then calls notifyDataSetChanged on the
     * adapter that was given this list in InitView.
     */
    private ArrayList<Bio_Mint_list> bio_mint_Lsit_data;
    RelativeLayout bio_root_layout;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    MediaPermission mediaPermission;
    private SharedPreferences prefs;
    private StaggeredGridLayoutManager gaggeredGridLayoutManager;
    /**
     * parse_Bio_data sets this to true and nothing in this class clears it, so after the first
     * parsed response, connectivity broadcasts no longer start requests; InitView, pull-to-refresh
     * and onResume still do.
     */
    boolean is_apihappening = false;


    /**
     * The fields are assigned directly, not through setArguments, so they exist only on this
     * instance. A null mediaPermission is replaced in InitView with MainActivity's static one.
     */
    public static BioFragmentCopy newInstance(MediaPermission mediaPermission, String user_id) {
        BioFragmentCopy fragment = new BioFragmentCopy();
        /*
         * You can pass variables to fragment using this.
         */
        fragment.mediaPermission = mediaPermission;
        fragment.query_user_id = user_id;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onDestroy uses the same null test, so the receiver is unregistered only when it was
        // registered here.
        if (query_user_id != null) {
            registerNetworkBroadcastForNougat();
        }
    }

    private boolean isFirstCall = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bio_main_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity_2());
        } else {
            InitView(view);
        }
    }

    /**
     * Order matters here: the token and user id must be read from preferences before
     * ProfileBioAPICall builds its URL, and requestHandler and responseHandler must exist before
     * that call.
     */
    private void InitView(View view) {
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        dragcall = false;

        bio_root_layout = (RelativeLayout) view.findViewById(R.id.bio_root_layout);
        recyclerView = (RecyclerView) view.findViewById(R.id.bio_recycler_view);
        recyclerView.setHasFixedSize(true);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity_2());
        // Missing preferences yield empty strings, so the request then carries an empty token.
        access_token = prefs.getString("accesstoken", "");
        logedin_userid = prefs.getString("user_id", "");
        ProfileBioAPICall();
        if (mediaPermission == null)
            mediaPermission = MainActivity.mediaPermission;

        bio_mint_Lsit_data = new ArrayList<Bio_Mint_list>();
        // Two spans with orientation 1, which is StaggeredGridLayoutManager.VERTICAL, so items
        // fill two columns and the list scrolls up and down.
        gaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, 1);
        recyclerView.setLayoutManager(gaggeredGridLayoutManager);
        rcAdapter = new BioRecyclerViewAdapter(bio_mint_Lsit_data, getActivity_2(), logedin_userid, query_user_id, mediaPermission);
        recyclerView.setAdapter(rcAdapter);

        MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Bio");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks this request as a refresh so that handling its reply stops the spinner.
                dragcall = true;
                ProfileBioAPICall();
            }
        });

        final MainActivity mainActivity = (MainActivity) getActivity_2();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any negative dy passes this test, so every upward movement can show the tabs and
                // button. A downward movement hides them only for dy from 21 to 25 or above 300;
                // for example, dy 22 or 400 hides them, while dy 100 changes nothing.
                if ((dy < -20 && dy > -26) || dy < 0) { //up
                    // The show calls run only when these MainActivity queries return false, and
                    // the hide calls below run only when they return true.
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 36);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26) || dy > 300) { //down
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 37);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        // This check is repeated because onResume also runs for an instance whose view setup was
        // skipped in onViewCreated.
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity_2());
        } else {
            // needtocallAPI is static and shared by every instance, so the first instance to
            // resume after it is set clears it and refetches, and instances that resume later do
            // not.
            if (needtocallAPI) {
                needtocallAPI = false;
                ProfileBioAPICall();
            }
            Log.e("resume", "bio");
            // The crop target is cleared before the editor is launched, so a later resume does not
            // launch the editor again.
            if (CommanFun.filepathselected && CommanFun.croppe_for.equalsIgnoreCase("bio")) {
                CommanFun.croppe_for = "";
                startActivity(new Intent(getActivity_2(), Edit_image_video_Activity.class));
            }
        }
    }

    public static boolean needtocallAPI;

    @Override
    public boolean canScrollVertically(int direction) {
        try {
            return recyclerView != null && recyclerView.canScrollVertically(direction);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFlingOver(int y, long duration) {
        try {
            if (recyclerView != null) {
                recyclerView.smoothScrollBy(0, y);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For the logged-in user's own profile (ids equal ignoring case), the URL carries only the
     * token; for any other profile it also appends user_id. The reply comes back through response.
     */
    public void ProfileBioAPICall() {
        if (logedin_userid.equalsIgnoreCase(query_user_id)) {
            url = "https://api.profile-service.example/auth/profile-bio?access_token=" + access_token;
        } else {
            url = "https://api.profile-service.example/auth/profile-bio?access_token=" + access_token + "&user_id=" + query_user_id;
        }
        requestHandler.getRequestWithHeader(url, "biomints", getActivity_2(), responseHandler, 1);
    }

    @Override
    public void response(String body, String tag, int resultcode) {
        // The handler reports failure with the body "biomints_error", which is not requested again
        // here; a pull-to-refresh spinner is stopped. Anything else is parsed as JSON.
        if (body.equalsIgnoreCase("biomints_error")) {
            if (dragcall) {
                dragcall = false;
                swipeRefreshLayout.setRefreshing(false);
            }
        } else {
            parse_Bio_data(body);
        }

    }

    private void parse_Bio_data(String body) {
        is_apihappening = true;
        try {

            JSONObject jsonObject = new JSONObject(body);
            // The spinner stops as soon as the body parses as JSON, before Status is checked; a
            // body that is not JSON throws first and leaves the spinner running.
            if (dragcall) {
                dragcall = false;
                swipeRefreshLayout.setRefreshing(false);
            }
            // The list is emptied before the status check, so a reply whose Status is not Success,
            // or whose data array is empty, shows an empty grid after notifyAdapter.
            bio_mint_Lsit_data.clear();

            if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {

                JSONArray jsonArray = jsonObject.getJSONArray("data");

                if (jsonArray.length() > 0) {
                    bio_mint_Lsit_data.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        // getString throws JSONException for any missing key, which ends the loop.
                        // Rows added so far stay in the list, but notifyAdapter is skipped, so the
                        // adapter is not told of the change.
                        bio_Type = jsonObject1.getString("bio_Type");
                        bio_Media_Type = jsonObject1.getString("bio_Media_Type");
                        bio_text = jsonObject1.getString("bio_text");
                        bio_Image_thumburl = jsonObject1.getString("bio_Image_thumburl");
                        bio_Image_largeurl = jsonObject1.getString("bio_Image_largeurl");
                        bio_thumb_large_height = jsonObject1.getString("bio_thumb_large_height");
                        bio_thumb_small_height = jsonObject1.getString("bio_thumb_small_height");
                        bio_thumb_large_width = jsonObject1.getString("bio_thumb_large_width");
                        bio_thumb_small_width = jsonObject1.getString("bio_thumb_small_width");
                        bio_Video_url = jsonObject1.getString("bio_Video_url");
                        bio_First_Text = jsonObject1.getString("bio_First_Text");
                        bio_Second_Text = jsonObject1.getString("bio_Second_Text");
                        bio_Third_Text = jsonObject1.getString("bio_Third_Text");
                        Bio_Default_Text = jsonObject1.getString("bio_Default_Text");
                        bio_mint_type = jsonObject1.getString("bio_mint_type");
                        default_image = jsonObject1.getString("default_image");
                        default_image_height = jsonObject1.getString("default_image_height");
                        default_image_width = jsonObject1.getString("default_image_width");

                        Bio_Mint_list m = new Bio_Mint_list(

                                bio_Type,
                                bio_Media_Type,
                                bio_text,
                                bio_Image_thumburl,
                                bio_Image_largeurl,
                                bio_thumb_large_height,
                                bio_thumb_small_height,
                                bio_thumb_large_width,
                                bio_thumb_small_width,
                                bio_Video_url,
                                bio_First_Text,
                                bio_Second_Text,
                                bio_Third_Text,
                                Bio_Default_Text,
                                bio_mint_type,
                                default_image,
                                default_image_height,
                                default_image_width);


                        bio_mint_Lsit_data.add(m);
                    }
                }

            }
            notifyAdapter();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void notifyAdapter() {
        // Posts notifyDataSetChanged to the UI thread through the activity. It does nothing while
        // the fragment is detached and getActivity_2 returns null, and a null rcAdapter is skipped
        // for calls made before InitView.
        if (getActivity_2() != null) {
            getActivity_2().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (rcAdapter != null)
                            rcAdapter.notifyDataSetChanged();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (query_user_id != null) {
            unregisterNetworkChanges();
        }
    }

    /**
     * The receiver is registered on the activity, which is available in onCreate because the
     * fragment is attached by then. unregisterNetworkChanges unregisters it from the activity in
     * the same way.
     */
    private void registerNetworkBroadcastForNougat() {
        getActivity_2().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    protected void unregisterNetworkChanges() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it keeps onDestroy from crashing.
        try {
            getActivity_2().unregisterReceiver(mNetworkReceiver);
        } catch (final IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                // The receiver is registered in onCreate, before InitView runs. A
                // NullPointerException, such as one from ProfileBioAPICall before requestHandler
                // exists, is caught and logged here.
                if (isOnline(context)) {
                    Log.e("profile", "isonline");
                    if (!is_apihappening)
                        ProfileBioAPICall();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        private boolean isOnline(final Context context) {
            // Returns true only when there is an active network that reports it is connected. It
            // returns false when there is no active network or when the service lookup yields
            // null.
            try {
                final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
                return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return false;
        }
    };
}
