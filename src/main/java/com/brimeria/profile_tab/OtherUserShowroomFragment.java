/*
 * Shows a chosen user's showrooms on a profile tab as two paged grids, one for showrooms the user
 * created and one for showrooms they joined, with two tab buttons to switch between them. Both
 * grids are filled by GET requests sent through MintShowRequestHandler with this fragment as the
 * callback. response routes each reply by its request code, builds a new adapter on page 1 and
 * appends rows on later pages. Scroll listeners request the next page once the last item is
 * visible and the previous non-empty reply has set a flag that allows it. A local broadcast
 * receiver, registered from onStart to onStop, removes a deleted created showroom and lowers the
 * shown counts.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.GuestAccessDialog;
import com.brimeria.profile.CustomShowroom;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.HeaderGridView;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.upload_mint_list;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements MintShowResponseHandler so it can hand itself to the request handler; replies for
 * both lists come back through the single response method below.
 */
public class OtherUserShowroomFragment extends FragmentPagerFragment  implements MintShowResponseHandler {
    /**
     * Joined total as text from the latest page-1 reply of either list; it only feeds the joined
     * button label.
     */
    String joined_count;
   public static String created_count;
    /**
     * uid is the signed-in user's id from default preferences; query_user_id is the profile on
     * display. The adapter compares them to choose the owner layout or the visitor layout for each
     * row.
     */
    String uid,query_user_id;
    ProgressBar progressBar;
    BroadcastReceiver receiver;
    HeaderGridView grid, show_room_porter_grid_joined;
    /**
     * While bottom_pb_layout is visible a next-page load is running; both request methods check it
     * so the centered progressBar does not also appear.
     */
    public LinearLayout connectivity_error, bottom_pb_layout;
    TextView no_showrooms, end_of_page, network_error_string;
    /**
     * Backs the created grid. On page 1 of the owner's own profile, index 0 holds a placeholder
     * row with empty fields that the adapter draws as the add-showroom tile.
     */
    public ArrayList<upload_mint_list> created_upload_list = new ArrayList<>();
    /**
     * Backs the joined grid; rows are added only when their showroom tag is not already present.
     */
    ArrayList<upload_mint_list> joined_upload_list=new ArrayList<upload_mint_list>();
    /**
     * Both adapters are replaced on every page-1 reply and only notified on later pages.
     */
    public Profile_show_room_adapter mAdapter, mAdapter_joined;
    SharedPreferences prefs;
    TextView showroom_title_text;
    public SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayout_joined;
    public TextView created_button;
    TextView joined_count_button;
    boolean showroom_created_count_status = false;
    /**
     * True while the created tab is selected; canScrollVertically and onFlingOver use it to pick
     * which grid to act on.
     */
    boolean flag = true;
    /**
     * Set by the created reply when another user has no created showrooms, so a click on the
     * created tab can show the empty label again after the joined tab hid it.
     */
    boolean isnocreated = false;
    /**
     * True while the joined tab is selected; it hides the empty label and decides which adapter a
     * join click refreshes.
     */
    boolean is_join_click = false;
    public int position;
    /**
     * mintcount and showroomname are overwritten by every joined row parsed, so they hold the
     * values of the last row read; each join click passes them on.
     */
    public String mintcount = "";
    public String showroom_name;
    public String showroomname = "";
    public String showroom_id;
    public String member_count;
    public String is_private;
    public String mint_count;
    public String showroom_img;
    /**
     * One-based page counters, one per list; the scroll listeners increment them and page-1 loads
     * reset them.
     */
    int page_number = 1, page_number_joined = 1;
    RelativeLayout edit_relative;
    MixPanelEvents event;
    MintShowDB mintshowDb;
    MainActivity mainActivity;
    /**
     * is_swiping is shared by both lists: the most recent request of either one decides how the
     * next reply of either kind is treated.
     */
    boolean check_alreday_called_Api = false,is_swiping;
    /**
     * Both scroll listeners store the grid's item count here when they ask for another page.
     */
    protected int refine_PreviousTotalCount = 0;
    MintShowRequestHandler requestHandler;
    /**
     * Points at this fragment, so every reply lands in response below.
     */
    MintShowResponseHandler responseHandler;

    /**
     * When the system rebuilds the fragment through this constructor, query_user_id and
     * showroom_title_text stay null, and onCreate then sends the user to the home screen.
     */
    public OtherUserShowroomFragment(){

    }
  /**
   * Sets the fields directly rather than through an arguments Bundle, so the values live only in
   * this instance. showroom_title_text is a view owned by the caller and is rewritten on deletes
   * and join clicks.
   */
  public static OtherUserShowroomFragment  newInstance(TextView showroom_title_text,String query_user_id){
      OtherUserShowroomFragment otherUserShowroomfragment=new OtherUserShowroomFragment();
      otherUserShowroomfragment.showroom_title_text=showroom_title_text;
      otherUserShowroomfragment.query_user_id=query_user_id;
     return otherUserShowroomfragment;
  }
    /**
     * Casts the host to MainActivity, which the scroll listeners call into; a host of any other
     * type fails this cast.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity_2();
        requestHandler=new MintShowRequestHandler();
        responseHandler=this;
        event = new MixPanelEvents(getActivity_2());
        // Without a profile user id there is nothing to load, so it navigates to the home screen;
        // onResume repeats the same check.
        if (query_user_id==null){
            ComanMethods.gotoHomeMints(getActivity_2());
        }
    }
    /**
     * Binds the views, wires the two tab buttons, both swipe refreshes and the delete receiver,
     * and then starts the page-1 request for each list.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.showroom_fragment_parent, container, false);

        created_button = (TextView) rootView.findViewById(R.id.created_button);
        joined_count_button = (TextView) rootView.findViewById(R.id.joined_count_button);
        // Looked up in the host activity's view tree, not in rootView.
        edit_relative = (RelativeLayout) getActivity_2().findViewById(R.id.edit_relative);

        no_showrooms = (TextView) rootView.findViewById(R.id.no_showrooms);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity_2());
        created_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));
        joined_count_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        swipeRefreshLayout_joined = (SwipeRefreshLayout) rootView.findViewById(R.id.swipeRefreshLayout_joined);
        swipeRefreshLayout_joined.setColorSchemeResources(R.color.loader_orange);

        grid = (HeaderGridView) rootView.findViewById(R.id.show_room_porter_grid_created);
        show_room_porter_grid_joined = (HeaderGridView) rootView.findViewById(R.id.show_room_porter_grid_joined);

        bottom_pb_layout = (LinearLayout) rootView.findViewById(R.id.bottom_pb_layout);
        connectivity_error = (LinearLayout) rootView.findViewById(R.id.connectivity_error);
        network_error_string = (TextView) rootView.findViewById(R.id.network_error_string);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        end_of_page = (TextView) rootView.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));
        // Falls back to "" when no user is stored, in which case no query_user_id matches and
        // every row uses the visitor layout.
        uid = prefs.getString("user_id", "");
        grid.setOnScrollListener(refineScrollListener);
        show_room_porter_grid_joined.setOnScrollListener(joinedlistener);

        // The created tab starts selected, which matches the initial value of flag.
        created_button.setBackgroundResource(R.drawable.daily_border);
        created_button.setTextColor(Color.parseColor("#ffffff"));

        // Switches the views to the created grid without reloading it; the empty label comes back
        // from isnocreated because the joined tab hid it.
        created_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                grid.setVisibility(View.VISIBLE);
                bottom_pb_layout.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                show_room_porter_grid_joined.setVisibility(View.GONE);
                swipeRefreshLayout_joined.setVisibility(View.GONE);
                flag = true;
                created_button.setBackgroundResource(R.drawable.daily_border);
                created_button.setTextColor(Color.parseColor("#ffffff"));
                joined_count_button.setBackgroundResource(0);
                joined_count_button.setTextColor(Color.parseColor("#1c7aa2"));
                is_join_click = false;
                if(isnocreated) {
                    no_showrooms.setVisibility(View.VISIBLE);
                }else{
                    no_showrooms.setVisibility(View.GONE);

                }
            }
        });
        // Only swaps the visible grid and button styles; the joined list was already loaded with
        // the created one.
        joined_count_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                is_join_click = true;
                grid.setVisibility(View.GONE);
                bottom_pb_layout.setVisibility(View.GONE);
                show_room_porter_grid_joined.setVisibility(View.VISIBLE);
                no_showrooms.setVisibility(View.GONE);
                swipeRefreshLayout_joined.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.GONE);
                showroom_created_count_status = false;
                flag = false;
                joined_count_button.setBackgroundResource(R.drawable.overall_border);
                joined_count_button.setTextColor(Color.parseColor("#ffffff"));
                created_button.setBackgroundResource(0);
                created_button.setBackgroundColor(Color.TRANSPARENT);
                created_button.setTextColor(Color.parseColor("#1c7aa2"));
            }
        });

        //created swipe refresh
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout.setRefreshing(true);
                        show_room_porter_grid_joined.setVisibility(View.GONE);
                        grid.setVisibility(View.VISIBLE);
                        page_number =1;
                        getprofileCreatedshowroom(1, true);
                    }
                });
            }
        });
        //Joined swipeRefreshLayout
        swipeRefreshLayout_joined.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout_joined.post(new Runnable() {
                    @Override
                    public void run() {

                        swipeRefreshLayout_joined.setRefreshing(true);
                        grid.setVisibility(View.GONE);
                        show_room_porter_grid_joined.setVisibility(View.VISIBLE);
                        no_showrooms.setVisibility(View.GONE);
                        showroom_created_count_status = false;
                        getProfileJoined(1, true);
                    }
                });
            }
        });

        // Reacts only to broadcasts whose "com.mintshow.type" extra equals "Delete", ignoring
        // case; the index extra defaults to 0 when it is absent.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getStringExtra("com.mintshow.type").equalsIgnoreCase("Delete")) {
                    int index = intent.getIntExtra("com.mintshow.index_delete", 0);

                    // The index must be a valid position in created_upload_list, counting the add
                    // tile at 0 on the owner's profile. This removal sits outside the try, so an
                    // out-of-range index is not caught here.
                    created_upload_list.remove(index);
                    mAdapter.notifyDataSetChanged();
                    try {
                        // The title must hold a plain number; for example "5" becomes "4" and "0"
                        // stays "0". Non-numeric text throws NumberFormatException, which the
                        // catch logs, and then created_count is left unchanged.
                        int count = Integer.parseInt(showroom_title_text.getText().toString().trim());
                        // Decrement count by 1 but limit it to have a minimum value of 0
                        if (count > 0) {
                            count = count - 1;
                        }

                        // Set the decremented count
                        showroom_title_text.setText("" + count);
                        // created_count is static, so it holds the value from the latest page-1
                        // response or delete of any instance of this fragment.
                        int cre_coutn = Integer.parseInt(created_count);
                        // Only a positive count is lowered, so "3" becomes "2 Created" and "0"
                        // leaves the label untouched. Before any page-1 reply created_count is
                        // null, and the parse then throws into the catch.
                        if (cre_coutn > 0) {
                            cre_coutn = cre_coutn - 1;
                            created_count = String.valueOf(cre_coutn);
                            created_button.setText(cre_coutn + " Created");
                        }
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                }
            }
        };

        // The joined list is requested before the created one. Both use isSwipe false so the page
        // counters are stored, and is_swiping ends up false for both replies.
        if (query_user_id!=null){
            page_number_joined=1;
             getProfileJoined(page_number_joined,false);
            page_number=1;
          getprofileCreatedshowroom(page_number, false);
        }

        return rootView;
    }
    /**
     * Reloads created page 1 as a swipe on each resume. On first display this follows the page-1
     * request made in onCreateView, and since page-1 replies clear the list first, rows do not
     * pile up.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (query_user_id==null){
            ComanMethods.gotoHomeMints(getActivity_2());
        }
        try {
            if (created_upload_list != null ) {
                page_number = 1;
                getprofileCreatedshowroom(page_number, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //*****************JOINED_PROFILE_DETAILS****************
    private void getProfileJoined(int page_number, boolean isSwipe) {

        // Requests one page of the user's joined showrooms and returns at once; the result arrives
        // later in response under the code JOINED_PROFILE_DETAILS. If a next-page load already
        // shows the bottom bar, the center spinner stays hidden.
        if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);

        } else {
            progressBar.setVisibility(View.VISIBLE);

        }

        // Only non-swipe calls store the page, so a swipe refresh for page 1 leaves the counter as
        // it was until the reply resets it.
        if (isSwipe == false)
            this.page_number_joined = page_number;
        this.is_swiping = isSwipe;
        // The access token comes from default preferences and is "" when none is stored; it
        // travels as a query parameter.
        String token = prefs.getString("accesstoken", "");
        String url = "https://api.prod.app-host.example/auth/showrooms-list?" + AppCommon.APP_TOKEN + "=" + token + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + page_number + "&user_id=" + query_user_id + "&showroom_list_type=6";
        // The page number travels with the request and comes back as pagenumber in response, which
        // is how page 1 is told apart from later pages.
        requestHandler.getRequestWithHeader(url,"JOINED_PROFILE_DETAILS" , getActivity_2(), responseHandler,page_number);
    }

    //********************Created showroom in Profile Screen******************************
    private void getprofileCreatedshowroom(int page_number, boolean isSwipe) {

        // Same spinner choice as the joined request, with extra null checks on progressBar;
        // bottom_pb_layout itself must already be bound.
        if (bottom_pb_layout.getVisibility() == View.VISIBLE&& progressBar!=null) {
            progressBar.setVisibility(View.GONE);

        } else {
            if(progressBar!=null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        // As with the joined list, only a non-swipe call stores the page in page_number.
        if (isSwipe == false)
            this.page_number = page_number;
        this.is_swiping = isSwipe;
        String token = prefs.getString("accesstoken", "");
        String url = "https://api.prod.app-host.example/auth/showrooms-list?" + AppCommon.APP_TOKEN + "=" + token + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + page_number + "&user_id=" + query_user_id + "&showroom_list_type=6";
        // The code CREATE_PROFILE_DETAILS routes the reply to the created branch of response.
        requestHandler.getRequestWithHeader(url,"CREATE_PROFILE_DETAILS" , getActivity_2(), responseHandler,page_number);
    }
    /**
     * Handles replies for both lists. It first stops both refresh spinners and the center
     * progressBar, then dispatches on REQUEST_CODE. Any JSON error or missing key is caught and
     * logged, and the list keeps whatever it held before the failure point.
     */
    @Override
    public void response(String response, String REQUEST_CODE, int pagenumber) {
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout_joined.setRefreshing(false);
        progressBar.setVisibility(View.GONE);
        if (REQUEST_CODE.equals("JOINED_PROFILE_DETAILS")) {
            progressBar.setVisibility(View.GONE);
            no_showrooms.setVisibility(View.GONE);
            JSONObject json;
            Log.d("response:", "response:" + response);
            // Guards against the public list having been set to null.
            if (joined_upload_list == null) {
                joined_upload_list = new ArrayList<upload_mint_list>();
            }
            try {
                if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                // A reply that is not a JSON object throws here, and the catch below leaves the
                // joined list unchanged.
                json = new JSONObject(response);

                // Counts are only read from page 1; later pages leave the button labels as they
                // are. Page 1 also empties the joined list, so showrooms left since are dropped.
                if(pagenumber==1) {
                    joined_count = json.getString("joined_count");
                    created_count = json.getString("created_count");
                    created_button.setText(created_count + " Created");
                    joined_count_button.setText(joined_count + " Joined");
                    joined_upload_list.clear();
                    page_number_joined = 1;
                }
                if (is_swiping) {
                    swipeRefreshLayout_joined.setRefreshing(false);
                }
                // A reply without "Status" throws here. A page-1 reply has already cleared the
                // list by this point, so the grid keeps the old adapter over an emptied list until
                // it is next notified.
                String jo_status = json.getString("Status");
                if (jo_status.equalsIgnoreCase("Success")) {
                    if (json.getJSONArray("joined") == null) {
                        Log.e("list", "null");
                    } else {
                        // An empty page leaves joinedApiCallActivity as the scroll listener set
                        // it, false, so scrolling asks for no further pages.
                        if (json.getJSONArray("joined").length() == 0 ) {
                            Log.e("list", "null");

                        } else {
                            String sucess_msg = json.getString("StatusMsg");
                            // Rows are read only when StatusMsg matches one of these two texts,
                            // ignoring case; any other message adds nothing but still rebinds or
                            // notifies the adapter below.
                            if (sucess_msg.equalsIgnoreCase("Showrooms Listed Successfully") || sucess_msg.equalsIgnoreCase("Joined showrooms listed successfully")) {
                                JSONArray jsonArray = json.getJSONArray("joined");
                                if (jsonArray.length() > 0) {
                                    // A non-empty page allows the joined scroll listener to
                                    // request one more page.
                                    joinedApiCallActivity = true;
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String showroom_ID = object.getString("showroom_id");
                                        // The joined grid uses the small image, while the created
                                        // branch reads the medium one.
                                        String showroom_img = object.getString("showroom_img_small");
                                        String showroom_name = showroomname = object.getString("showroom_name");
                                        String mint_count = mintcount = object.getString("mint_count");
                                        final String member_count = object.getString("member_count");
                                        final String priva_type = object.getString("privacy_type");
                                        final String priva_set = object.getString("privacy_settings");
                                        final String showroom_tag = object.getString("showroom_tag");
                                        final String show_option = object.getString("show_option");
                                        // The privilege list is kept as JSON text; the adapter
                                        // later checks it for "all" or "edit" access through
                                        // CommanFun.checkAccessAvailable.
                                        String access =object. getJSONArray("privileges_access").toString();

                                        // The "joined" marker keeps these rows from matching the
                                        // add-tile test in getView, which looks for "created" at
                                        // position 0.
                                        upload_mint_list mint_list = new upload_mint_list(showroom_img, showroom_name, mint_count,
                                                member_count, priva_set, priva_type,show_option,showroom_tag, "joined","",access);
                                        // Rows are appended and deduplicated by showroom tag, so
                                        // a page that overlaps rows already shown adds nothing
                                        // twice. A swipe refresh of page 1 emptied the list above;
                                        // pages other than 1 that arrive during a swipe add nothing.
                                        if (is_swiping == false || pagenumber == 1) {
                                            if (isShowroomAvailableJoined(joined_upload_list, mint_list) == false) {
                                                joined_upload_list.add(mint_list);
                                            }
                                        }
                                    }
                                } else {
                                    joinedApiCallActivity = false;
                                }

                            }
                        }
                    }

                    // Page 1 binds a new adapter over the list; later pages rely on the adapter
                    // made by an earlier page-1 reply and only notify it.
                    if (pagenumber == 1) {
                        mAdapter_joined = new Profile_show_room_adapter(getActivity_2(), R.layout.show_room_porter_item, joined_upload_list);
                        show_room_porter_grid_joined.setAdapter(mAdapter_joined);
                    } else {
                        mAdapter_joined.notifyDataSetChanged();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (REQUEST_CODE.equals("CREATE_PROFILE_DETAILS")) {
            progressBar.setVisibility(View.GONE);

            JSONObject json;

            try {
                if (bottom_pb_layout.getVisibility() == View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                progressBar.setVisibility(View.GONE);
                if (is_swiping) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                json = new JSONObject(response);
                // Reading StatusMsg before anything else makes a reply without it fail before the
                // list is cleared.
                String sucess_msg = json.getString("StatusMsg");
                // Page 1 starts the list over. On the signed-in user's own profile it puts the
                // placeholder row first, with every field empty and the "created" marker, so
                // getView draws the add tile there.
                if(pagenumber==1) {
                    created_upload_list.clear();
                    if(query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity_2()))) {
                        created_upload_list.add(new upload_mint_list("", "", "", "", "", "", "", "", "created", "", ""));
                    }
                    // Both counts and button labels come only from page 1, and they also overwrite
                    // what the joined branch set.
                    created_count = json.getString("created_count");
                    joined_count = json.getString("joined_count");
                    created_button.setText(created_count + " Created");
                    joined_count_button.setText(joined_count + " Joined");
                }

                String status = json.getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    if (json.getJSONArray("created") == null) {
                        Log.e("list", "null");
                    } else {
                        // An empty page sets the status flag and leaves createdApiCallActivity
                        // false, as the scroll listener left it, so paging stops.
                        if (json.getJSONArray("created").length() == 0) {
                            showroom_created_count_status = true;
                            Log.e("list", "0");

                        } else {
                            String sucess_msg_cr = json.getString("StatusMsg");
                            if (sucess_msg_cr.equalsIgnoreCase("Showrooms Listed Successfully") || sucess_msg_cr.equalsIgnoreCase("Created showrooms listed successfully")) {
                                JSONArray jsonArray = json.getJSONArray("created");
                                if (jsonArray.length() > 0) {
                                    // A non-empty page allows the created scroll listener to
                                    // request one more page.
                                    createdApiCallActivity = true;
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String showroom_ID = object.getString("showroom_id");
                                        String showroom_img = object.getString("showroom_img_medium");
                                        String showroom_name = object.getString("showroom_name");
                                        final String mint_count = object.getString("mint_count");
                                        final String member_count = object.getString("member_count");
                                        final String priva_type = object.getString("privacy_type");
                                        final String priva_set = object.getString("privacy_settings");
                                        final String showroom_tag = object.getString("showroom_tag");
                                        final String show_option = object.getString("show_option");
                                        String access =object. getJSONArray("privileges_access").toString();

                                        upload_mint_list mint_list = new upload_mint_list(showroom_img, showroom_name, mint_count,
                                                member_count, priva_set, priva_type,show_option,showroom_tag, "created","",access);
                                        // Rows are appended in reply order with no tag check,
                                        // whatever value is_swiping holds.
                                        created_upload_list.add(mint_list);
                                    }
                                } else {
                                    createdApiCallActivity = false;

                                }

                            }
                        }
                    }

                    // Only another user's profile can show the empty label, since the owner's list
                    // holds the add tile. For example, another user's page 1 with no rows shows
                    // the label unless the joined tab is selected, and isnocreated lets the
                    // created tab show it again later.
                    if (created_upload_list.size() == 0 && !query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity_2()))) {
                        if (is_join_click) {
                            no_showrooms.setVisibility(View.GONE);
                        } else {
                            no_showrooms.setVisibility(View.VISIBLE);
                        }
                        isnocreated = true;
                    }else {
                        no_showrooms.setVisibility(View.GONE);
                        isnocreated = false;

                    }

                    // Page 1 binds a new adapter over created_upload_list; later pages notify the
                    // existing one.
                    if (pagenumber == 1) {
                        mAdapter = new Profile_show_room_adapter(getActivity_2(), R.layout.show_room_porter_item, created_upload_list);
                        grid.setAdapter(mAdapter);
                    } else {
                        mAdapter.notifyDataSetChanged();
                    }

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Serves one list to either grid. As an inner class it reads the fragment's query_user_id,
     * uid, tab buttons and event, and each row's look depends on whether the profile belongs to
     * the signed-in user.
     */
    public class Profile_show_room_adapter extends BaseAdapter {
        public int i = 0;
        int item;
        private static final String TAG = "SampleAdapter";

        private LayoutInflater mLayoutInflater;
        SharedPreferencesData prefDara ;
        private Context context;
        public ArrayList<upload_mint_list> upload_list;
        CustomShowroom custmShowroom;
        private Uri lowResUri, highResUri;
        ProgressDialog pd;
        SharedPreferences prefs;
        String str_showroom_name;

        public Profile_show_room_adapter(Activity context, int item, ArrayList<upload_mint_list> upload_list) {
            this.context = context;
            this.item = item;
            // Keeps the fragment's list by reference, so the clears and additions made in response
            // show up after notifyDataSetChanged.
            this.upload_list = upload_list;
            prefDara = new SharedPreferencesData();
        }

        public int getCount() {
            return upload_list.size();
        }

        public Object getItem(int position) {
            return upload_list.get(position);
        }

        /**
         * Uses the position as the id, and 0 for a position past the end; for example, position 3
         * in a two-row list gives 0.
         */
        public long getItemId(int position) {
            long item_count = 0;
            try {
                item_count = position < upload_list.size() ? position : 0;

            } catch (Exception e) {
                e.printStackTrace();
            }
            return item_count;
        }

        /**
         * Reuses the ViewHolder stored in a recycled row's tag and rebinds every field from the
         * row's data. It chooses the owner layout or the visitor layout and attaches fresh click
         * listeners that capture this position.
         */
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            custmShowroom = new CustomShowroom();
            mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Only a new row inflates the layout and looks up its child views; recycled rows reach
            // them through the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.showroom_tab_layout_item, parent, false);

                holder = new ViewHolder();

                holder.imgView = (SimpleDraweeView) convertView.findViewById(R.id.grid_show_images);
                holder.showroom_name = (TextView) convertView.findViewById(R.id.new_sport);
                holder.showroom_name.setTypeface(Typeface.DEFAULT_BOLD);

                holder.mint_count = (TextView) convertView.findViewById(R.id.mint_count);
                holder.follower_num = (TextView) convertView.findViewById(R.id.follower_icon_num);
                holder.join = (TextView) convertView.findViewById(R.id.join);
                holder.top_layout = (RelativeLayout) convertView.findViewById(R.id.top_layout);
                holder.add_showroom_layout = (RelativeLayout) convertView.findViewById(R.id.add_showroom_layout);
                holder.star_option = (TextView) convertView.findViewById(R.id.star_option);
                holder.card_view_favorites_tab = (CardView) convertView.findViewById(R.id.card_view_favorites_tab);
                holder.star_option.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            final String show_option = upload_list.get(position).getShow_option();
            // Text styles are applied on every bind, because a recycled row may come from either
            // grid.
            CommonStyle.StyleforShowrooms(context, holder.showroom_name, holder.mint_count, holder.follower_num, holder.join);


            // Owner layout: the profile belongs to the user whose id was read from preferences.
            if (query_user_id.equalsIgnoreCase(uid)) {
                // Every created row carries "created", so on the owner's profile index 0 is taken
                // as the add tile, which response puts there on page 1. Joined rows carry "joined"
                // and never match.
                if (position == 0 && upload_list.get(0).getIs_created().equalsIgnoreCase("created")) {
                    holder.add_showroom_layout.setVisibility(View.VISIBLE);
                    holder.top_layout.setVisibility(View.GONE);
                } else {
                    holder.add_showroom_layout.setVisibility(View.GONE);
                    holder.top_layout.setVisibility(View.VISIBLE);
                    Log.e("Values", "show_option: "  +show_option);
                    // A showroom the user owns shows the star option in place of the join button.
                    if (show_option!=null&&show_option.equalsIgnoreCase("owner"))  {
                        holder.join.setVisibility(View.GONE);
                        holder.star_option.setVisibility(View.VISIBLE);
                    } else {
                        holder.join.setVisibility(View.VISIBLE);
                        holder.star_option.setVisibility(View.GONE);
                        // Labels are chosen by the first match, in this order: a follower with
                        // collaborator "YES" and "all" or "edit" access gets EDIT, a follower with
                        // collaborator "YES" gets MANAGE, any other follower gets JOINED, and
                        // everything else gets JOIN.
                        if(upload_list.get(position).getShow_option().equalsIgnoreCase("follower")&&upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES") && (CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(),"all")   ||
                                CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(),"edit") ))

                                  {
                            holder.join.setText("EDIT");
                            holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.join.setCompoundDrawablePadding(3);
                            holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.join.setTextColor(Color.parseColor("#e16a2c"));

                        }else if(upload_list.get(position).getShow_option().equalsIgnoreCase("follower")&&upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")){
                            holder.join.setText("MANAGE");
                            holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.join.setCompoundDrawablePadding(3);
                            holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.join.setTextColor(Color.parseColor("#e16a2c"));
                        }else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")) {
                            holder.join.setText("JOINED");
                            holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                            holder.join.setCompoundDrawablePadding(3);
                            holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                            holder.join.setTextColor(Color.parseColor("#e16a2c"));
                        } else {
                            // JOIN removes compound drawables and padding and uses the solid round
                            // background; the other three labels share the circle background and
                            // padding 3.
                            holder.join.setText("JOIN");

                            holder.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                            holder.join.setCompoundDrawablePadding(0);
                            holder.join.setBackgroundResource(R.drawable.btn_round);
                            holder.join.setTextColor(Color.parseColor("#ffffff"));
                        }

                    }
                }

                // The title shows the showroom tag, not the showroom name parsed from the reply.
                holder.showroom_name.setText(upload_list.get(position).getShowroom_tag());
                holder.mint_count.setText(upload_list.get(position).getMint_count());
                holder.follower_num.setText(upload_list.get(position).getMember_count());
                // An image loads only for a non-empty URI. The low-res and full requests use the
                // same URI, and passing the old controller lets Fresco reuse it for the recycled
                // view.
                if (!upload_list.get(position).getTag_img().isEmpty()) {

                    lowResUri = Uri.parse(upload_list.get(position).getTag_img());
                    highResUri = Uri.parse(upload_list.get(position).getTag_img());

                    AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                            .setImageRequest(ImageRequest.fromUri(highResUri))
                            .setOldController(holder.imgView.getController()).build();
                    holder.imgView.setController(controller);

                }
                // Holds the label of the row bound most recently.
                str_showroom_name = holder.showroom_name.getText().toString();
            } else {
                // Visitor layout: the add tile is never shown, and the join button is always
                // visible.
                holder.add_showroom_layout.setVisibility(View.GONE);
                holder.top_layout.setVisibility(View.VISIBLE);
                // A showroom owned by the signed-in user shows EDIT in the solid JOIN style here,
                // instead of the star used on the owner's own profile.
                if (show_option!=null&&show_option.equalsIgnoreCase("owner"))  {
                    holder.join.setVisibility(View.VISIBLE);
                    holder.join.setText("EDIT");
                    holder.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    holder.join.setCompoundDrawablePadding(0);
                    holder.join.setBackgroundResource(R.drawable.btn_round);
                    holder.join.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    // Same first-match label order as the owner layout: EDIT with access, then
                    // MANAGE, then JOINED, then JOIN.
                    if(upload_list.get(position).getShow_option().equalsIgnoreCase("follower")&&upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")&&(CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(),"all")   ||
                            CommanFun.checkAccessAvailable(upload_list.get(position).getPrevAccess(),"edit") ))
                    {
                        holder.join.setVisibility(View.VISIBLE);
                        holder.join.setText("EDIT");
                        holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                        holder.join.setCompoundDrawablePadding(3);
                        holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                        holder.join.setTextColor(Color.parseColor("#e16a2c"));

                    }else if(upload_list.get(position).getShow_option().equalsIgnoreCase("follower")&&upload_list.get(position).getIs_collaborator().equalsIgnoreCase("YES")){
                        holder.join.setVisibility(View.VISIBLE);
                        holder.join.setText("MANAGE");
                        holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                        holder.join.setCompoundDrawablePadding(3);
                        holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                        holder.join.setTextColor(Color.parseColor("#e16a2c"));
                    }
                    else if (upload_list.get(position).getShow_option().equalsIgnoreCase("follower")) {
                        holder.join.setVisibility(View.VISIBLE);
                        holder.join.setText("JOINED");
                        holder.join.setGravity(Gravity.CENTER_HORIZONTAL);
                        holder.join.setCompoundDrawablePadding(3);
                        holder.join.setBackgroundResource(R.drawable.back_mint_circle);
                        holder.join.setTextColor(Color.parseColor("#e16a2c"));
                    } else {
                        holder.join.setVisibility(View.VISIBLE);
                        holder.join.setText("JOIN");

                        holder.join.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                        holder.join.setCompoundDrawablePadding(0);
                        holder.join.setBackgroundResource(R.drawable.btn_round);
                        holder.join.setTextColor(Color.parseColor("#ffffff"));
                    }

                }
                // The star option is hidden on every row of another user's profile.
                holder.star_option.setVisibility(View.GONE);

                holder.showroom_name.setText(upload_list.get(position).getShowroom_tag());
                holder.mint_count.setText(upload_list.get(position).getMint_count());
                holder.follower_num.setText(upload_list.get(position).getMember_count());

                // Unlike the owner branch, image loading here is wrapped in a try, so a failure is
                // logged and the row still shows.
                try {
                    if (!upload_list.get(position).getTag_img().isEmpty()) {
                        lowResUri = Uri.parse(upload_list.get(position).getTag_img());
                        highResUri = Uri.parse(upload_list.get(position).getTag_img());
                        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                .setImageRequest(ImageRequest.fromUri(highResUri))
                                .setOldController(holder.imgView.getController()).build();
                        holder.imgView.setController(controller);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                str_showroom_name = holder.showroom_name.getText().toString();

            }


            // Guests get the access dialog. Other users log a screen event, open the
            // create-showroom screen in "Add" mode and store "class_name" as "FromAdd", written at
            // once with commit.
            holder.add_showroom_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!SharedPreferencesData.getUserMembType(getActivity_2()).equalsIgnoreCase("guest")){
                        event.ViewScreen("Profile", "Profile Add Showroom");
                        ComanMethods.gotoCreateShowRoom(getActivity_2(), "Add",null);
                        prefs.edit().putString("class_name", "FromAdd").commit();
                    }else{
                        new GuestAccessDialog(getActivity_2(),ComanMethods.guest);
                    }
                }
            });

            // The star, the card and the image all open the showroom by its tag, read from the
            // list when clicked.
            holder.star_option.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComanMethods.gotoParticularShowroom(getActivity_2(),upload_list.get(position).getShowroom_tag());
                }
            });
            holder.card_view_favorites_tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComanMethods.gotoParticularShowroom(getActivity_2(),upload_list.get(position).getShowroom_tag());
                }
            });
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ComanMethods.gotoParticularShowroom(getActivity_2(),upload_list.get(position).getShowroom_tag());
                }
            });
            // Acts on the button text: EDIT does nothing, "join" marks the row as follower, and
            // any other label (JOINED or MANAGE) marks it as not_follower. Counts and the grid are
            // updated locally before the server call at the end.
            holder.join.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String click_join = holder.join.getText().toString();

                    if (click_join.equalsIgnoreCase("EDIT")) {
                        // EDIT has no action here
                    } else {
                        String str_click = holder.join.getText().toString();
                        if (str_click.equalsIgnoreCase("join")) {

                            upload_list.get(position).setShow_option("follower");
                            String joined_replace_count = joined_count_button.getText().toString();
                            String created_replace_count = created_button.getText().toString();

                            // Strips every non-digit, so "12 Joined" gives "12". A label with no
                            // digits gives "", and parseInt then throws; nothing in this listener
                            // catches it, so both labels must contain a number.
                            String joined_value = joined_replace_count.replaceAll("[^0-9]", "");
                            String Created_value = created_replace_count.replaceAll("[^0-9]", "");
                            Log.e("f", "replace  value : " +  joined_value + " : "+ Created_value);
                            int joined_value_Int = Integer.parseInt(joined_value);
                            int create_value_Int = Integer.parseInt(Created_value);

                            // Example: with "4 Joined" and "3 Created", joined becomes 5 and the
                            // total 3 + 5 = 8. On the owner's own profile the title shows "8" and
                            // the button "5 Joined"; the created label never changes.
                            joined_value_Int = joined_value_Int + 1;
                            create_value_Int = create_value_Int + joined_value_Int;
                            if (SharedPreferencesData.getUserId(getActivity_2()).equalsIgnoreCase(query_user_id)) {
                                showroom_title_text.setText(String.valueOf(create_value_Int));
                                joined_count_button.setText(String.valueOf(joined_value_Int) + " Joined");
                            }

                            // Notifies the adapter of the selected tab so the row redraws with its
                            // new show_option label.
                            if (is_join_click) {
                                mAdapter_joined.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyDataSetChanged();

                            }

                        } else {

                            // Example when leaving: "4 Joined" and "3 Created" give 3 joined and a
                            // total of 6, shown only on the owner's own profile.
                            upload_list.get(position).setShow_option("not_follower");

                            String joined_replace_count = joined_count_button.getText().toString();
                            String created_replace_count = created_button.getText().toString();
                            String joined_value = joined_replace_count.replaceAll("[^0-9]", "");
                            String Created_value = created_replace_count.replaceAll("[^0-9]", "");
                            Log.e("f", "replace  value : " +  joined_value );
                            int joined_value_Int = Integer.parseInt(joined_value);
                            int create_value_Int = Integer.parseInt(Created_value);

                            joined_value_Int = joined_value_Int - 1;
                            create_value_Int = create_value_Int + joined_value_Int;

                            if (query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(getActivity_2()))) {
                                showroom_title_text.setText(String.valueOf(create_value_Int));
                                joined_count_button.setText(String.valueOf(joined_value_Int) + " Joined");
                            }
                            if (is_join_click) {
                                mAdapter_joined.notifyDataSetChanged();
                            } else {
                                mAdapter.notifyDataSetChanged();
                            }

                        }

                        // Sends the join or leave for the row's tag with the signed-in user's id.
                        // The name and mint count passed are the fragment-level values set by the
                        // last joined row parsed.
                        ComanMethods._Join_Showroom(holder.join, upload_list.get(position).getShowroom_tag().toString(), prefs.getString("user_id", ""), getActivity_2(), getActivity_2(), showroomname, showroom_id, mintcount, false, false);


                    }
                }
            });


            return convertView;
        }

        public void etApiCall(String kl, int po, String JOIN) {
        }

        /**
         * Caches a row's child views so that binding a recycled row needs no further lookups.
         */
        class ViewHolder {
            CardView card_view_favorites_tab;
            SimpleDraweeView imgView;
            TextView  follower_num;
            TextView mint_count, showroom_name,star_option;
            TextView join;
            ImageView follow;
            ImageView mint;
            RelativeLayout top_layout, add_showroom_layout;

        }

    }

    // Returns true when the list already holds a showroom with the same tag
    public boolean isShowroomAvailableJoined(ArrayList<upload_mint_list> list, upload_mint_list object) {
        // A linear, case-insensitive scan, so "Art" and "art" count as the same showroom; adding k
        // rows to a list of n costs up to n times k comparisons.
        for (upload_mint_list feed : list) {
            if (feed.getShowroom_tag().equalsIgnoreCase(object.getShowroom_tag())) {
                return true;
            }
        }
        return false;
    }
    /**
     * Paging gates: a non-empty page sets them true, and a listener sets them false before it
     * requests, so each reply allows at most one next-page request. An empty page or a failed
     * parse leaves them false, which stops paging.
     */
    boolean createdApiCallActivity=false,joinedApiCallActivity=false;
    /**
     * Scroll listener for the created grid: it loads the next page at the bottom and hides or
     * shows MainActivity's bottom tabs and floating button depending on scroll direction.
     */
    public AbsListView.OnScrollListener refineScrollListener = new AbsListView.OnScrollListener() {
        private int mLastFirstVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
        private int scroll = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {


            // The last item is visible when first plus visible equals total; for example, with 20
            // items, first 14 and 6 visible, 14 + 6 = 20 triggers a load. The same check holds
            // when all items fit on screen.
            if ((visibleItemCount + firstVisibleItem == totalItemCount)) {
                {
                    if(createdApiCallActivity){
                        createdApiCallActivity=false;
                        bottom_pb_layout.setVisibility(View.VISIBLE);
                        //Set the Previous Total Count with Current Total Count
                        refine_PreviousTotalCount = totalItemCount;
                        // The counter moves ahead before the request, and isSwipe false stores it
                        // in page_number.
                        page_number++;
                        getprofileCreatedshowroom(page_number,false);

                    }
                }
            }

            // The counter skips the first four onScroll calls, which include calls made during
            // layout. After that every call compares the first visible item with the last one
            // seen.
            if(++scroll >=5) {
                // Moving down hides the bottom tabs and the floating button when MainActivity's
                // state getters return true.
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    Log.i("SCROLLING DOWN", "TRUE");
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE,60);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
                // Moving up shows them again when the same getters return false.
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    Log.i("SCROLLING UP", "TRUE");
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE,61);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                }
                // The last position is updated only after the skip counter is passed, so the first
                // comparison starts from 0.
                mLastFirstVisibleItem = firstVisibleItem;
            }
        }

    };
    /**
     * Mirror of refineScrollListener for the joined grid, using page_number_joined,
     * joinedApiCallActivity and its own codes for showhidebottomtabs.
     */
    public AbsListView.OnScrollListener joinedlistener = new AbsListView.OnScrollListener() {
        private int mLastFirstVisibleItem;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }
        private int scroll = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {


            if ((visibleItemCount + firstVisibleItem == totalItemCount)) {
                {
                    // Cleared before the request so that further onScroll calls at the bottom do
                    // not ask for the same page again while it loads.
                    if(joinedApiCallActivity){
                        joinedApiCallActivity=false;
                        bottom_pb_layout.setVisibility(View.VISIBLE);
                        //Set the Previous Total Count with Current Total Count
                        refine_PreviousTotalCount = totalItemCount;
                        // The counter moves ahead before the request, and isSwipe false stores it
                        // in page_number_joined.
                        page_number_joined++;
                        getProfileJoined(page_number_joined,false);

                    }
                }
            }

            // The same skip-then-compare direction check as the created listener.
            if(  ++scroll >=5) {
                if (mLastFirstVisibleItem < firstVisibleItem) {
                    Log.i("SCROLLING DOWN", "TRUE");
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 62);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }
                if (mLastFirstVisibleItem > firstVisibleItem) {
                    Log.i("SCROLLING UP", "TRUE");
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 63);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                }
                mLastFirstVisibleItem = firstVisibleItem;
            }

        }


    };
    /**
     * Can be called before onCreateView, when the views are still null. In that case only the
     * counters are reset, and onCreateView makes the page-1 requests itself.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible, both lists reload from page 1 (once the view exists)
        // and scroll back to the top.
        if (isVisibleToUser) {
            // Logs a screen view through the application-wide analytics object on each time the
            // tab is shown.
            MintShowApplication.getMixpanelObj().ViewScreen("Profile","Profile Showrooms");
            page_number = 1;
            page_number_joined=1;
            // bottom_pb_layout stands in for "view built", because both request methods read it
            // and the preferences bound in onCreateView.
            if (bottom_pb_layout != null) {
                getProfileJoined(page_number_joined,false);
                getprofileCreatedshowroom(page_number,false);
            }

            try {
                if (show_room_porter_grid_joined!= null) {
                    // Scrolls only a non-empty grid; the try logs any failure.
                    if (joined_upload_list != null && joined_upload_list.size() > 0) {
                        show_room_porter_grid_joined.smoothScrollToPosition(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (grid!= null) {
                    if (created_upload_list != null && created_upload_list.size() > 0) {
                        grid.smoothScrollToPosition(0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            Log.d("Profile_onResume", "else condition Profile_onResume");
        }
    }

    /**
     * Reports whether the grid of the selected tab can scroll in the given direction. It returns
     * false when that grid is not built yet or the check throws.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        try {
            if (flag) {
                if (grid != null) {
                    return grid.canScrollVertically(direction);
                } else {
                    return false;
                }
            } else {
                if (show_room_porter_grid_joined != null) {
                    return show_room_porter_grid_joined.canScrollVertically(direction);
                } else {
                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



    /**
     * Scrolls the grid of the selected tab by y pixels over the given number of milliseconds; the
     * long duration is cast to int.
     */
    @Override
    public void onFlingOver(int y, long duration) {
        try {
            if (flag) {
                if (grid != null) {
                    grid.smoothScrollBy(y, (int) duration);
                }
            } else {
                if (show_room_porter_grid_joined != null) {
                    show_room_porter_grid_joined.smoothScrollBy(y, (int) duration);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Registers the delete receiver for "com.mintshow.notify". The receiver is made in
     * onCreateView, which runs before onStart, so deletes are handled only while the fragment is
     * started.
     */
    @Override
    public void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(getActivity_2()).registerReceiver(receiver, new IntentFilter("com.mintshow.notify"));
    }
    @Override
    public void onStop() {
        // Unregisters before calling super, matching the registration in onStart.
        LocalBroadcastManager.getInstance(getActivity_2()).unregisterReceiver(receiver);
        super.onStop();
    }


}
