/*
 * Shows two paged lists for one profile user, its followers and its "in circle" list, each with
 * its own ArrayList, adapter, ListView and pull-to-refresh layout. onCreateView builds the views
 * and requests page 1 of both lists. Results come back through response(), which uses the tag
 * string to pick the list: page 1 clears it, rows are appended, both count buttons are rewritten,
 * and a "more pages" flag is set that the matching scroll listener reads before asking for the
 * next page. The tab buttons only swap which list is visible and set flag, which
 * canScrollVertically and onFlingOver use to choose a list. The adapter's follow button changes a
 * row's status locally and then calls the shared follow utility.
 */
package com.brimeria.profile_tab;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.profile.model.Followers_List;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.CommonStyle;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.Mint_Utilities;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own response handler, so every request made here reports back into response() on
 * this instance.
 */
public class OtherUserFollowersFragment extends FragmentPagerFragment implements MintShowResponseHandler {
    /**
     * The id is set on the field and kept in the arguments, and read by onCreate, onCreateView and
     * both requests.
     */
    public static OtherUserFollowersFragment newInstance(String query_user_id){
        OtherUserFollowersFragment followersFragment = new OtherUserFollowersFragment();
        followersFragment.query_user_id = query_user_id;
        // Fields are not restored when the system recreates a fragment, but arguments are, which
        // is why onCreate falls back to this bundle.
        Bundle args = new Bundle();
        args.putString("query_user_id", query_user_id);
        followersFragment.setArguments(args);
        return followersFragment;
    }

    SharedPreferences prefs;
    RelativeLayout edit_relative;
    ListView list,circle_list;
    TextView end_of_page,follwers_button;
    LinearLayout bottom_pb_layout;
    MainActivity mainActivity;
    MixPanelEvents mixPanelEvents;
    /**
     * Total follower count, kept as the text received from either response; the followers scroll
     * listener parses it to tell when the last row is on screen.
     */
    String followers_count;
    /**
     * Total in-circle count from the latest response of either request; on the viewer's own
     * profile the adapter also moves it up or down by one per follow or unfollow.
     */
    int incircle_count;
    TextView mycircle_count_button,followers_title_text;
    /**
     * Both lists are only changed in place and never reassigned, because each adapter holds the
     * same list object and must see the new rows.
     */
    ArrayList<Followers_List> inCircle_List = new ArrayList<>();
    ArrayList<Followers_List> followers_List = new ArrayList<>();
    SwipeRefreshLayout swipeRefreshLayout,swipeRefreshLayout_circle;
    /**
     * The viewer's id from default preferences, or an empty string when none is stored; it is sent
     * as user_id in both requests.
     */
    String logedin_userid = "";
    /**
     * Page numbers start at 1, are reset to 1 by pull to refresh and go up by one each time a
     * scroll listener asks for more.
     */
    int page_number = 1,page_number_circle=1;
    /**
     * True while the followers list is the active one. Tab clicks set it, and so does each request
     * method, so the last request sent decides which list canScrollVertically and onFlingOver
     * drive.
     */
    boolean flag = true;
    protected int refine_PreviousTotalCount = 0;
    boolean _areLecturesLoaded = false;
    /**
     * Either "followers" or "mycircle"; the adapter's unfollow path reads it to decide whether the
     * circle adapter must be refreshed too.
     */
    String listType = "followers";
    FollowersAdapter follower_adapter, circle_adapter;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    /**
     * The two ApiCallActive flags are true only after a page came back with rows. is_profileopen
     * is shared by every row of both adapters and blocks repeated profile opens.
     */
    boolean incircleApiCallActive=false,followerApiCallActive=false, is_profileopen=false;
    String query_user_id;
    private LinearLayout layoutProgress;
    /**
     * Set by whichever request method ran last, and read by response() to decide whether to stop
     * the pull-to-refresh spinner.
     */
    boolean is_swiping;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a MainActivity or this cast throws; the scroll listeners use
        // it to hide and show the bottom tabs and the floating button.
        this.mainActivity = (MainActivity) getActivity_2();
        requestHandler = new MintShowRequestHandler();
        // The request handler receives this reference and calls response() on it when a request
        // finishes.
        responseHandler = this;
        // The field is set directly by newInstance; after the fragment is recreated it is null, so
        // the id is read back from the arguments.
        if (query_user_id == null && getArguments() != null) {
            query_user_id = getArguments().getString("query_user_id");
        }
        // With no profile id there is nothing to load, so the app goes to the home screen;
        // onResume makes the same check again.
        if (query_user_id == null) {
            ComanMethods.gotoHomeMints(getActivity_2());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View followers_view = inflater.inflate(R.layout.followers_fragments_parents,
                container, false);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity_2());
        logedin_userid = prefs.getString("user_id","");
        // This view is looked up in the activity layout, not in the inflated fragment view.
        edit_relative = (RelativeLayout)getActivity_2().findViewById(R.id.edit_relative);
        bottom_pb_layout = (LinearLayout)followers_view.findViewById(R.id.bottom_pb_layout);
        end_of_page = (TextView)followers_view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));
        follwers_button = (TextView)followers_view.findViewById(R.id.follwers_button);
        mycircle_count_button = (TextView)followers_view.findViewById(R.id.mycircle_count_button);
        list = (ListView) followers_view.findViewById(R.id.followers_list);
        circle_list = (ListView) followers_view.findViewById(R.id.circle_list);
        layoutProgress = (LinearLayout) followers_view.findViewById(R.id.layoutProgress);
        follwers_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));
        mycircle_count_button.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity_2()));
        // Clearing here means a recreated view starts empty until page 1 arrives, not with rows
        // left over from before.
        inCircle_List.clear();
        followers_List.clear();
        follower_adapter = new FollowersAdapter(getActivity_2(), R.layout.followers_list_item, followers_List);
        circle_adapter = new FollowersAdapter(getActivity_2(), R.layout.followers_list_item, inCircle_List);
        list.setAdapter(follower_adapter);
        circle_list.setAdapter(circle_adapter);
        // Each list has its own listener, so the paging state of one list never moves the other.
        list.setOnScrollListener(refineScrollListener);
        circle_list.setOnScrollListener(circle_scroll_listener);
        swipeRefreshLayout = followers_view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout_circle = followers_view.findViewById(R.id.swipeRefreshLayout_circle);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        swipeRefreshLayout_circle.setColorSchemeResources(R.color.loader_orange);
        // The loader stays visible until the first response arrives and hides it.
        progressVisible();
        follwers_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprofileTab();
            }
        });
        mycircle_count_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists are already loaded, so switching tabs sends no request; it only
                // points flag and listType at the circle list and swaps which layout is visible.
                flag = false;
                listType = "mycircle";
                layoutProgress.setVisibility(View.GONE);
                swipeRefreshLayout.setVisibility(View.GONE);
                swipeRefreshLayout_circle.setVisibility(View.VISIBLE);
                mycircle_count_button.setBackgroundResource(R.drawable.overall_border);
                mycircle_count_button.setTextColor(Color.parseColor("#ffffff"));
                follwers_button.setBackgroundResource(0);
                follwers_button.setBackgroundColor(Color.TRANSPARENT);
                follwers_button.setTextColor(Color.parseColor("#1c7aa2"));
            }
        });

        // for pull to refresh listView page
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing is started inside a posted Runnable, and the page is reset to 1 so
                // that response() clears the list before adding the fresh rows.
                swipeRefreshLayout.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                swipeRefreshLayout.setRefreshing(true);
                                                page_number = 1;
                                                getProfileFollowers(1,true);
                                            }
                                        }
                );
            }
        });
        swipeRefreshLayout_circle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout_circle.post(new Runnable() {
                                                   @Override
                                                   public void run() {
                                                       swipeRefreshLayout_circle.setRefreshing(true);
                                                       page_number_circle = 1;
                                                       getProfileIncircel(1,true);
                                                   }
                                               }
                );
            }
        });
        // Both lists are loaded up front, so switching tabs only swaps visibility.
        // getProfileFollowers runs last, which leaves flag true and is_swiping false after this.
        if (query_user_id != null) {
            page_number_circle = 1;
            getProfileIncircel(1,false);
            page_number = 1;
            getProfileFollowers(1,false);
        }
        return followers_view;
    }

    /**
     * The reverse of the circle tab click: it makes the followers list active and visible and
     * restyles both buttons, without sending a request.
     */
    private void myprofileTab() {
        flag = true;
        listType = "followers";

        swipeRefreshLayout_circle.setVisibility(View.GONE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        // The loader is hidden even when the first page has not arrived yet.
        layoutProgress.setVisibility(View.GONE);

        follwers_button.setBackgroundResource(R.drawable.daily_border);
        follwers_button.setTextColor(Color.parseColor("#ffffff"));
        mycircle_count_button.setBackgroundResource(0);
        mycircle_count_button.setTextColor(Color.parseColor("#1c7aa2"));

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }



    /*****
     * Shows a user row with its follow state,
     * follows or unfollows the user and opens the user's profile
     ***********/
    public class FollowersAdapter extends BaseAdapter {
        
        /**
         * Each adapter wraps one of the fragment's two lists and reads fragment state directly,
         * such as the count buttons, query_user_id, listType and the other adapter.
         */
        Context context;
        private final LayoutInflater mLayoutInflater;

        int layout;
        String access_token;
        ArrayList<Followers_List> Following_List;
        SharedPreferences prefs;
        FragmentManager fragmentManager;
        public FollowersAdapter(Activity context, int layout,
                                ArrayList<Followers_List> following_list) {
            this.context = context;
            Following_List = following_list;
            mLayoutInflater=LayoutInflater.from(context);
            this.layout = layout;
            fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        }
        @Override
        public int getCount() {
            return Following_List.size();
        }
        @Override
        public Object getItem(int position) {
            // Returns the position, not the row; code that needs the row reads Following_List
            // directly.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // Standard view-holder recycling: the row is inflated once and its child views are
            // cached in the tag, so a recycled row skips the findViewById calls.
            if(convertView == null) {
                convertView = mLayoutInflater.inflate(R.layout.followers_list_item,parent, false);
                holder = new ViewHolder();
                holder.imgView = (SimpleDraweeView) convertView.findViewById(R.id.follower_list_item_imageview);
                holder.followers_name = (TextView)convertView.findViewById(R.id.followers_name);
                holder.text = (TextView) convertView.findViewById(R.id.following_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Style and text are set on every bind because a recycled row still carries whatever
            // the previous row set.
            CommonStyle.StyleforFollowers(getActivity_2(), holder.followers_name, holder.text);
            holder.followers_name.setText(Following_List.get(position).getName().toString());

            // An empty thumbnail URL skips image loading altogether.
            if(!Following_List.get(position).getUser_thumb_image().isEmpty()) {
                CommanFun.imageLoader(Following_List.get(position).getUser_thumb_image(), Following_List.get(position).getUser_thumb_image(), holder.imgView);
            }
            String loged_in_user_id = SharedPreferencesData.getUserId(context).trim();
            String user_id = Following_List.get(position).getUser_id().trim();
            // Ids are trimmed and compared without case. The viewer's own row gets no button;
            // otherwise the status picks the label: "Yes" shows IN CIRCLE, "No" shows FOLLOW, and
            // the three block statuses show BLOCKED. Any other status leaves the button unchanged.
            if(user_id.compareToIgnoreCase(loged_in_user_id) == 0){
                holder.text.setVisibility(View.GONE);
            }else if(! user_id.equalsIgnoreCase(loged_in_user_id) && Following_List.get(position).getUser_follow_status().equalsIgnoreCase("Yes")){
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText("IN CIRCLE");
                holder.text.setTextColor(Color.parseColor("#e16a2c"));
                holder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.text.setBackgroundResource(R.drawable.following_round);
            }else if(! user_id.equalsIgnoreCase(loged_in_user_id) && Following_List.get(position).getUser_follow_status().equalsIgnoreCase("No")){
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText("FOLLOW");
                holder.text.setTextColor(Color.parseColor("#ffffff"));
                holder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.text.setBackgroundResource(R.drawable.your_how_orange_rounded_edges);
            }
            else if(!user_id.equalsIgnoreCase(loged_in_user_id) && (Following_List.get(position).getUser_follow_status().equalsIgnoreCase("You Blocked This User")
                    ||Following_List.get(position).getUser_follow_status().equalsIgnoreCase("This User Blocked You")
                    ||Following_List.get(position).getUser_follow_status().equalsIgnoreCase("Both are blocked"))){
                holder.text.setVisibility(View.VISIBLE);
                holder.text.setText("BLOCKED");
                holder.text.setTextColor(Color.parseColor("#ffffff"));
                holder.text.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.text.setBackgroundResource(R.drawable.your_how_orange_rounded_edges);

            }

            // position is captured when the row is bound, and the row's data is read again at
            // click time, so a status changed by an earlier click decides the action.
            holder.text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String user_id = Following_List.get(position).getUser_id();
                    String user_name = Following_List.get(position).getName();
                    String user_name2 = Following_List.get(position).getUser_name();
                    String status = Following_List.get(position).getUser_follow_status();
                    // A blocked row does nothing when tapped except write a log line.
                    if(status.equalsIgnoreCase("You Blocked This User")||status.equalsIgnoreCase("This User Blocked You")||status.equalsIgnoreCase( "Both are blocked")){
                        Log.e("blocked",">>>");
                    }else if(status.equalsIgnoreCase("no")){
                        Following_List.get(position).setUser_follow_status("Yes");
                        String followers_tilte = follwers_button.getText().toString();
                        String mycircle_count = mycircle_count_button.getText().toString();
                        // Keeps only the digits of the button text, so "120 Followers" becomes
                        // "120", which is written back unchanged below.
                        followers_tilte  = followers_tilte.replaceAll("[^0-9]", "");
                        mycircle_count = mycircle_count.replaceAll("[^0-9]", "");
                        Integer.parseInt(mycircle_count);
                        notifyDataSetChanged();
                        // Counts are changed only when the profile shown is the viewer's own,
                        // because only then is the circle count the viewer's own followings; for
                        // example "12 in MY Circle" becomes "13 in MY Circle".
                        if(query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(context))) {
                             incircle_count++;
                            mycircle_count_button.setText(String.valueOf(incircle_count)+" in MY Circle");
                            follwers_button.setText(followers_tilte + " Followers");
                        }
                        // "1" asks the shared utility to follow, and passes the display name.
                        Mint_Utilities.getMintUtilsObj().unfollow_follow(user_id, "1",user_name,"Followers on Profile", context);
                    }else{
                    // Every status that is neither blocked nor "no" is treated as followed, so a
                    // tap here unfollows and the row stays in the list with status "No".
                    Following_List.get(position).setUser_follow_status("No");

                        String followers_tilte = follwers_button.getText().toString();
                        String mycircle_count = mycircle_count_button.getText().toString();
                        followers_tilte  = followers_tilte.replaceAll("[^0-9]", "");
                        mycircle_count = mycircle_count.replaceAll("[^0-9]", "");
                        Integer.parseInt(mycircle_count);
                        notifyDataSetChanged();

                        if(query_user_id.equalsIgnoreCase(SharedPreferencesData.getUserId(context))) {
                             incircle_count--;
                            mycircle_count_button.setText(String.valueOf(incircle_count)+" in MY Circle");
                            follwers_button.setText(followers_tilte + " Followers");
                            if(followers_List.size()>0)
                                notifyDataSetChanged();
                        }
                        // This adapter may be the followers adapter, so while the circle tab is
                        // showing the circle adapter is refreshed as well.
                        if(listType.equalsIgnoreCase("mycircle")){
                            getActivity_2().runOnUiThread(new Runnable() {
                                public void run() {
                                    circle_adapter.notifyDataSetChanged();
                                }
                            });
                        }
                        // "0" asks the shared utility to unfollow; unlike the follow path, it
                        // passes user_name rather than the display name.
                        Mint_Utilities.getMintUtilsObj().unfollow_follow(user_id, "0",user_name2,"Followers on Profile", context);
                    }
                }
            });
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shared flag lets one tap through, then blocks taps on any row's image or
                    // name for 3000 ms, after which the posted Runnable clears it.
                    if(!is_profileopen) {
                        is_profileopen = true;
                        //goto profile of that user
                        ComanMethods.gotoProfile(Following_List.get(position).getUser_id(),
                                getActivity_2());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileopen = false;
                            }
                        }, 3000);
                    }

                }
            });
            holder.followers_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!is_profileopen){
                        is_profileopen = true;
                        // Same 3000 ms guard as the image tap, so tapping the picture and then the
                        // name opens the profile only once.
                        ComanMethods.gotoProfile(Following_List.get(position).getUser_id(),
                                getActivity_2());
                        Handler handler =new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                is_profileopen = false;
                            }
                        },3000);
                    }

                }
            });

            return convertView;
        }

        /**
         * One holder per inflated row, stored in the view's tag.
         */
        public class ViewHolder {
            SimpleDraweeView imgView;
            TextView followers_name;
            TextView text;
            RelativeLayout rl;
        }
    }

    /**
     * Loads more followers when the list reaches its bottom, and hides or shows the activity's
     * bottom tabs and floating button as the user scrolls.
     */
    public AbsListView.OnScrollListener refineScrollListener = new AbsListView.OnScrollListener() {

        private int scroll = 0;
        private int mLastFirstVisibleItem;
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // For example, first visible 15 with 5 rows on screen gives 20; with 20 rows in total
            // the bottom has been reached.
            int lastInScreen = firstVisibleItem + visibleItemCount;
            if (lastInScreen == totalItemCount){
                // The flag is cleared before the request, so the many onScroll calls made while at
                // the bottom send only one request. response() sets it again only when the page
                // had rows, so an empty page ends paging.
                if(followerApiCallActive) {
                    followerApiCallActive = false;
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    refine_PreviousTotalCount = totalItemCount;
                    page_number++;
                    getProfileFollowers(page_number,false);
                }
            }

            // The first four onScroll calls, including those made while the list is first laid
            // out, never change the tabs.
            if (++scroll >=5) {
                // Tabs only react once more than 10 rows are above the bottom of the screen.
                if (lastInScreen > 10){
                    /*no animation on end of page*/
                    if(lastInScreen == Integer.parseInt(followers_count)){
                        if(mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE,51);
                        if(mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();
                    }else {
                        // The direction comes from the first visible index compared with its last
                        // stored value; if the index is unchanged, nothing happens.
                        if (mLastFirstVisibleItem < firstVisibleItem) {
                            Log.i("SCROLLING DOWN", "TRUE");
                            if(mainActivity.getbottomhidenstate())
                                mainActivity.showhidebottomtabs(View.GONE,52);
                            if(mainActivity.getFloatHidenStatus())
                                mainActivity.floatHideAnimation();
                        } else if (mLastFirstVisibleItem > firstVisibleItem) {
                            Log.i("SCROLLING UP", "TRUE");

                            if (!mainActivity.getbottomhidenstate())
                                mainActivity.showhidebottomtabs(View.VISIBLE, 53);
                            if(!mainActivity.getFloatHidenStatus())
                                mainActivity.floatShowAnimation();
                        }
                    }
                    // The stored index is only updated inside the more-than-10 branch, so the
                    // first comparison after that point uses 0.
                    mLastFirstVisibleItem = firstVisibleItem;
                }
            }

        }
    };

    /**
     * Same logic as the followers listener, but it uses the circle page number,
     * incircleApiCallActive, and incircle_count as the total.
     */
    public AbsListView.OnScrollListener circle_scroll_listener = new AbsListView.OnScrollListener() {

        private int scroll = 0;
        private int mLastFirstVisibleItem;
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastInScreen = firstVisibleItem + visibleItemCount;

            if (lastInScreen == totalItemCount){
                if(incircleApiCallActive) {
                incircleApiCallActive = false;
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    // As on the followers side, the flag is cleared before requesting, so only one
                    // request is sent per page until response() sets it again.
                    refine_PreviousTotalCount = totalItemCount;
                    page_number_circle++;
                    getProfileIncircel(page_number_circle, false);
                }
            }

            if (++scroll >=5) {
                if (lastInScreen > 10){
                    /*no animation on end of page*/
                    if(lastInScreen == incircle_count){
                        if(mainActivity.getbottomhidenstate())
                            mainActivity.showhidebottomtabs(View.GONE,54);
                        if(mainActivity.getFloatHidenStatus())
                            mainActivity.floatHideAnimation();
                    }else {
                        if (mLastFirstVisibleItem < firstVisibleItem) {
                            Log.i("SCROLLING DOWN", "TRUE");
                            if(mainActivity.getbottomhidenstate())
                                mainActivity.showhidebottomtabs(View.GONE,55);
                            if(mainActivity.getFloatHidenStatus())
                                mainActivity.floatHideAnimation();
                        } else if (mLastFirstVisibleItem > firstVisibleItem) {
                            Log.i("SCROLLING UP", "TRUE");

                            if (!mainActivity.getbottomhidenstate())
                                mainActivity.showhidebottomtabs(View.VISIBLE, 56);
                            if(!mainActivity.getFloatHidenStatus())
                                mainActivity.floatShowAnimation();
                        }
                    }
                    mLastFirstVisibleItem = firstVisibleItem;
                }
            }

        }
    };



    /**
     * Makes followers the active list and records whether a pull to refresh triggered the call.
     * The request sends the viewer id, the profile id and the page, and is tagged so response()
     * can tell it apart. The page number is passed along and returned as page_num.
     */
    public void getProfileFollowers(int page_no,boolean fromSwipe)
    {
        flag = true;
        is_swiping = fromSwipe;
        requestHandler.getRequestWithHeader("https://api.prod.app-service.example/auth/profile-followers" +
                "?user_id=" +  logedin_userid+ "&profile_user_id=" + query_user_id+"&page_number=" + page_no, "FOLLOWERS_PROFILE_LIST_DETAILS", getActivity_2(), responseHandler, page_no);
    }

    /**
     * Same as getProfileFollowers for the circle list, except that it sets flag to false, making
     * the circle list the one scrolling and flings act on.
     */
    public void getProfileIncircel(int page_no,boolean fromSwipe) {
        flag = false;
        is_swiping = fromSwipe;
        requestHandler.getRequestWithHeader("https://api.prod.app-service.example/auth/profile-followings" +
                "?user_id=" +  logedin_userid+ "&profile_user_id=" + query_user_id+"&page_number=" + page_no, "INCIRCLE_PROFILE_LIST_DETAILS", getActivity_2(), responseHandler, page_no);
    }

    @Override
    public void response(String s, String url, final int page_num) {
        JSONObject map = null;
        JSONArray jsonArray = null;
        JSONObject tempMap = null;
        // The loader is shown first and then hidden within each branch, so it is gone once either
        // kind of response has been handled.
        progressVisible();
        if (url.equals("FOLLOWERS_PROFILE_LIST_DETAILS")) {

            // Page 1 replaces the list instead of adding to it, so a refresh never duplicates
            // rows.
            if(page_num==1){
                followers_List.clear();
                follower_adapter.notifyDataSetChanged();
            }

            progressGone();
            if(is_swiping){
                swipeRefreshLayout.setRefreshing(false);
            }

            try {
                // Hides the footer loader that the scroll listener showed when it asked for this
                // page.
                if (bottom_pb_layout.getVisibility()==View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                layoutProgress.setVisibility(View.GONE);
                map = new JSONObject(s);
                String statusString = map.getString("Status");
                // Each response carries both counts: this one gives following_count plus
                // total_count for followers. A missing or non-numeric value throws, and the catch
                // below only logs it.
                incircle_count = map.getInt("following_count");
                followers_count = map.getString("total_count");
                // When the status is not "Success" the counts are still stored, but the list and
                // both buttons stay as they were.
                if (statusString.equalsIgnoreCase("Success")) {
                    jsonArray = map.getJSONArray("followerlist");
                    if(jsonArray.length()>0) {
                        followerApiCallActive = true;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            tempMap = jsonArray.getJSONObject(i);
                            String user_id = tempMap.getString("user_id");
                            String user_name = tempMap.getString("user_name");
                            String name = tempMap.getString("name");
                            // Removes backslashes from the thumbnail URL, turning escaped slashes
                            // like "\/" into "/".
                            String user_thumb_image = tempMap.getString("user_thumb_image").replace("\\", "");
                            String user_location = tempMap.getString("user_location");
                            String user_follow_status = tempMap.getString("user_follow_status");
                            Followers_List obj = new Followers_List(user_id, user_name, name,
                                    user_thumb_image, user_location, user_follow_status, "", user_follow_status);
                            // Marks the row as coming from the followers request, as opposed to
                            // the "incircle" rows built below.
                            obj.setType("follower");
                            followers_List.add(obj);
                        }
                    }else{
                        followerApiCallActive = false;
                    }
                    follwers_button.setText((followers_count + " " + "Followers"));
                    mycircle_count_button.setText(incircle_count + " in MY Circle");
                    // A response can arrive after the fragment has left its activity, which this
                    // null check guards against; runOnUiThread runs the refresh at once when
                    // already on the UI thread.
                    if(getActivity_2()!=null) {

                        getActivity_2().runOnUiThread(new Runnable() {
                            public void run() {
                                follower_adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } if(url.equals("INCIRCLE_PROFILE_LIST_DETAILS")) {

            if(page_num==1){
                inCircle_List.clear();
                circle_adapter.notifyDataSetChanged();
            }
            if(is_swiping){
                swipeRefreshLayout_circle.setRefreshing(false);
            }
            try {
                if (bottom_pb_layout.getVisibility()==View.VISIBLE) {
                    bottom_pb_layout.setVisibility(View.GONE);
                }
                layoutProgress.setVisibility(View.GONE);
                map = new JSONObject(s);
                String statusString = map.getString("Status");
                // In this response the counts are reversed: followers_count is the follower total
                // and total_count is the circle total.
                followers_count = map.getString("followers_count");
                incircle_count = map.getInt("total_count");
                if (statusString.equalsIgnoreCase("Success")) {
                    jsonArray = map.getJSONArray("followinglist");
                    if(jsonArray.length()>0) {
                        incircleApiCallActive = true;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            tempMap = jsonArray.getJSONObject(i);
                            String user_id = tempMap.getString("user_id");
                            String user_name = tempMap.getString("user_name");
                            String name = tempMap.getString("name");
                            String user_thumb_image = tempMap.getString("user_thumb_image").replace("\\", "");
                            String user_location = tempMap.getString("user_location");
                            String user_follow_status = tempMap.getString("user_follow_status");
                            Followers_List obj = new Followers_List(user_id, user_name, name,
                                    user_thumb_image, user_location, user_follow_status, "", user_follow_status);
                            // The row is tagged "incircle", and both buttons are rewritten below
                            // from the counts just read.
                            obj.setType("incircle");
                            inCircle_List.add(obj);
                        }
                    }else{
                        incircleApiCallActive = false;
                    }
                    mycircle_count_button.setText(incircle_count + " in MY Circle");
                    follwers_button.setText((followers_count + " " + "Followers"));
                    getActivity_2().runOnUiThread(new Runnable() {
                        public void run() {
                            circle_adapter.notifyDataSetChanged();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        try {
            if (flag) {
                return list != null && list.canScrollVertically(direction);
            } else {
                return circle_list != null && circle_list.canScrollVertically(direction);
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
            return false;
        }
    }
    @Override
    public void onFlingOver(int y, long duration) {
        try {
            if (flag) {
                if (list != null) {
                    list.smoothScrollBy(y, (int) duration);
                }
            } else {
                if (circle_list != null) {
                    circle_list.smoothScrollBy(y, (int) duration);
                }
            }
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Profile", "Profile Followers");
        } else {
            Log.d("Profile_onResume", "else condition Profile_onResume");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats onCreate's check, so returning to a fragment that has no profile id also goes
        // home.
        if(query_user_id == null)
        ComanMethods.gotoHomeMints(getActivity_2());
    }
    /**
     * The try/catch covers calls made while layoutProgress is still null, before onCreateView has
     * run.
     */
    private void progressVisible() {
        try {
            layoutProgress.setVisibility(View.VISIBLE);
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }
    private void progressGone() {
        try {
            layoutProgress.setVisibility(View.GONE);
        }catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }


}
