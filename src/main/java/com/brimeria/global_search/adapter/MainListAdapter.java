/*
 * Adapter for a sticky-header list with exactly two rows: row 1 stacks one card per suggested
 * user, and the other row (position 0) is a Facebook-connect panel. getView builds both rows from
 * scratch on every call and reads the adapter's flags and lists to choose what is visible. Each
 * row has its own sticky header from getHeaderView. Tapping a card's follow button calls
 * unfollow_follow, which posts a follow toggle over Volley. On success it updates that user's
 * follow status and calls notifyDataSetChanged, so the whole card block is rebuilt with the new
 * button label. The section-index methods read arrays that are only assigned in clear().
 */
package com.brimeria.global_search.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.invite_and_share.FindFriendsTagableFriends;
import com.brimeria.suggest_friend.Find_Friends_Adapter.Find_Friends_Social_List_Adapter;
import com.brimeria.suggest_friend.Find_Friends_Model.Facebook_friends_bean;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;
import com.brimeria.suggest_friend.Find_Friends_Model.UserFriends;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class MainListAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    /**
     * Static, so every instance shares it, and each new constructor call swaps in a new empty
     * list; it holds the rows shown by the expanded Facebook friend list.
     */
    public static ArrayList<UserFriends> facebook_friends_list;
    /**
     * Static companion list handed to the friend list adapter together with facebook_friends_list;
     * it is also reset by each construction.
     */
    public static ArrayList<Facebook_friends_bean> checkingFb_Friends;
    static CallbackManager callbackManager;
    SimpleDraweeView user_image;
    TextView category, user_name, follow_incircle;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    TextView mints_below;
    /**
     * Holds the connected Facebook friends; only its length is used, as the count in the panel
     * text, and null means no count is shown.
     */
    JSONArray list;
    String fb_ids = "";
    private LayoutInflater mInflater;
    /**
     * Suggested users, one card each in row 1; follow responses change an entry's follow status in
     * place by index.
     */
    ArrayList<SocialFriendList> sugg_list;
    RecyclerView.Adapter friendListAdapter;
    /**
     * Owned by the host screen; it is made visible while a follow request is in flight and hidden
     * when the request returns or fails.
     */
    LinearLayout layoutProgress;
    Activity activity;
    MixPanelEvents mixpanel;
    SharedPreferences sharedPreferences;
    private Uri lowResUri, highResUri;
    private String[] mCountries;
    private int[] mSectionIndices;
    private Character[] mSectionLetters;
    private DisplayImageOptions options;
    protected ImageLoader imageLoader;
    int vModule = 0;
    public ArrayList<ArrayList<String>> positions = new ArrayList<>();
    public ArrayList<String> positionList = new ArrayList<>();
    String replace = "";
    /**
     * When true, the social row shows the friend list and the count instead of the connect prompt.
     */
    boolean isOpenFblayout = false;
    /**
     * When true, the social row shows the tick mark and the "Connected to N" text instead of the
     * expand icon.
     */
    boolean isOpenMyFriends = false;
    private ArrayList<SocialFriendList> friendList;
    /**
     * Used only in the collapsed panel, where it decides whether the tick mark or the expand icon
     * is shown.
     */
    boolean IsLogedIn = false;
    AccessTokenTracker accessTokenTracker;
    boolean back_pressed = false;

    /**
     * Keeps the activity, the suggestion list and the progress view for later use. It also
     * initialises the Facebook SDK and the universal image loader singleton with circular, memory-
     * and disk-cached display options. It recreates the static callback manager and friend lists,
     * so a second adapter instance clears what the first one had stored there.
     */
    public MainListAdapter(Activity c, ArrayList<SocialFriendList> sugg_list2, LinearLayout progress) {
        mInflater = LayoutInflater.from(c);
        sugg_list = sugg_list2;
        layoutProgress = progress;
        activity = c;
        mixpanel = new MixPanelEvents(c);
        FacebookSdk.sdkInitialize(activity);
        options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new CircleBitmapDisplayer(0, 0)).build();

        this.imageLoader = ImageLoader.getInstance();
        this.imageLoader.init(ImageLoaderConfiguration.createDefault(c));
        callbackManager = CallbackManager.Factory.create();
        facebook_friends_list = new ArrayList<UserFriends>();
        checkingFb_Friends = new ArrayList<>();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(c);

        vModule = 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position rather than a data object, because the two rows are not
        // backed by a single list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Position 1 is the suggested-users block; every other position (only 0, given getCount)
        // falls through to the social panel. Views are inflated fresh each time, and convertView
        // is never reused.
        if (position == 1) {
            ViewHolder holder;
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.user_header_parent_layout, parent, false);

            LinearLayout linear_layout = (LinearLayout) convertView.findViewById(R.id.linear_layout);
            // one child row per suggested user
            for (int i = 0; i < sugg_list.size(); i++) {
                final int pos = i;
                View childView = mInflater.inflate(R.layout.user_full_header_child_layout, parent, false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayout.HORIZONTAL, false);

                user_image = (SimpleDraweeView) childView.findViewById(R.id.user_image_remint);
                category = (TextView) childView.findViewById(R.id.time_remint);
                user_name = (TextView) childView.findViewById(R.id.user_name_remint);
                follow_incircle = (TextView) childView.findViewById(R.id.follow_incircle);
                category.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                user_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                follow_incircle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                mRecyclerView = (RecyclerView) childView.findViewById(R.id.recycler_view);
                // This vertical manager is replaced by the horizontal one on the next line, so
                // each card's image strip scrolls sideways.
                mLayoutManager = new LinearLayoutManager(null);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setLayoutManager(layoutManager);
                user_name.setText(sugg_list.get(i).getUser_Name());
                replace = sugg_list.get(i).getCategory_Name();
                // Wraps the category name in a bold grey font tag so Html.fromHtml renders it
                // emphasised inside the sentence below; any exception leaves replace unchanged.
                try {
                    if (replace.contains(sugg_list.get(i).getCategory_Name())) {
                        replace = replace.replace(sugg_list.get(i).getCategory_Name(), "<b><font color=" + '#' + "4a4a4a" + '>' + sugg_list.get(i).getCategory_Name() + "</font></b>");
                    }
                } catch (Exception r) {
                }
                category.setText(Html.fromHtml("One of our top members in " + replace + "<br> View some of their Mints below"));
                // The follow status is compared case-insensitively with "YES"; any other value,
                // such as "NO", renders the orange FOLLOW button.
                if (sugg_list.get(i).getFollow_Status().equalsIgnoreCase("YES")) {
                    follow_incircle.setText("IN CIRCLE");
                    follow_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
                    follow_incircle.setCompoundDrawablePadding(2);
                    follow_incircle.setBackgroundResource(R.drawable.back_mint_circle);
                    follow_incircle.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    follow_incircle.setText("FOLLOW");
                    follow_incircle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    follow_incircle.setCompoundDrawablePadding(0);
                    follow_incircle.setBackgroundResource(R.drawable.btn_round);
                    follow_incircle.setTextColor(Color.parseColor("#ffffff"));
                }
                follow_incircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the loop index captured in pos, so the click targets the card it
                        // was built for even though the loop variable has moved on.
                        unfollow_follow(sugg_list.get(pos).getUser_id(), pos);
                    }
                });

                lowResUri = Uri.parse(sugg_list.get(i).getUser_Image());
                highResUri = Uri.parse(sugg_list.get(i).getUser_Image());
                // The same URI is used for both the low- and high-resolution requests. Passing the
                // old controller lets Fresco reuse the view's existing controller.
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setLowResImageRequest(ImageRequest.fromUri(lowResUri)).setImageRequest(ImageRequest.fromUri(highResUri)).setOldController(user_image.getController()).build();
                user_image.setController(controller);
                ArrayList<String> images = sugg_list.get(i).getImages();
                mAdapter = new HorizontalListAdapter(images);
                mRecyclerView.setAdapter(mAdapter);

                linear_layout.addView(childView);
            }
            convertView.setTag(holder);
            return convertView;
        } else {
            SocialHolder social_holder;
            // The typeface is loaded from the assets on every bind of this row; the file name must
            // match the asset exactly, including the space.
            Typeface typeFace2 = Typeface.createFromAsset(activity.getAssets(), "HelveticaNeueLTStd55 Roman.ttf");
            social_holder = new SocialHolder();
            convertView = mInflater.inflate(R.layout.social_layout, parent, false);
            social_holder.facbook_click_expand = (ImageView) convertView.findViewById(R.id.facbook_click_expand);
            social_holder.orange_tick_mark = (ImageView) convertView.findViewById(R.id.orange_tick_mark);
            social_holder.bottom_divider3 = convertView.findViewById(R.id.bottom_divider3);
            social_holder.bottom_divider2 = convertView.findViewById(R.id.bottom_divider2);
            social_holder.friendList_recyclerView = (RecyclerView) convertView.findViewById(R.id.friends_list_recycler_view);
            social_holder.count_friends = (TextView) convertView.findViewById(R.id.count_friends);
            social_holder.share_fb_layout = (RelativeLayout) convertView.findViewById(R.id.share_fb_layout);
            social_holder.relativeFBCount = (RelativeLayout) convertView.findViewById(R.id.relativeFBCount);
            social_holder.share_fb = (TextView) convertView.findViewById(R.id.share_fb);
            social_holder.no_friends = (TextView) convertView.findViewById(R.id.no_friends);

            social_holder.social_network_layout = (RelativeLayout) convertView.findViewById(R.id.social_network_layout);

            // Chooses the icon and headline: connected shows the tick mark and the friend count
            // when list is loaded, and otherwise shows the expand icon and a "Connect to Facebook"
            // prompt.
            if (isOpenMyFriends) {
                social_holder.orange_tick_mark.setVisibility(View.VISIBLE);
                social_holder.facbook_click_expand.setVisibility(View.GONE);

                if (list != null) {
                    social_holder.share_fb.setText(Html.fromHtml("Connected to " + list.length() + " <b><font color=" + '#' + "4a4a4a" + '>' + "Facebook friends" + "</font></b>" + " in MintShow"));
                }

            } else {
                social_holder.orange_tick_mark.setVisibility(View.GONE);
                social_holder.facbook_click_expand.setVisibility(View.VISIBLE);
                social_holder.share_fb.setText(Html.fromHtml("Connect to " + "<b><font color=" + '#' + "4a4a4a" + '>' + "Facebook" + "</font></b>"));
            }

            // The expanded state hides the share prompt and shows the friend list. A null list
            // hides the whole social network layout, so the count line never reads "null".
            if (isOpenFblayout) {
                social_holder.count_friends.setVisibility(View.VISIBLE);
                social_holder.share_fb_layout.setVisibility(View.GONE);
                social_holder.friendList_recyclerView.setVisibility(View.VISIBLE);

                if (list != null) {
                    social_holder.count_friends.setText("Connected to " + list.length() + " Facebook friends in Uplift ");
                } else {
                    social_holder.social_network_layout.setVisibility(View.GONE);
                }

                // A new friend list adapter is built over the static lists on each bind, so the
                // list always reflects their current contents.
                friendListAdapter = new Find_Friends_Social_List_Adapter(activity, facebook_friends_list, checkingFb_Friends, "face");
                social_holder.friendList_recyclerView.setAdapter(friendListAdapter);
                friendListAdapter.notifyDataSetChanged();
            } else {
                social_holder.friendList_recyclerView.setVisibility(View.GONE);
                social_holder.bottom_divider3.setVisibility(View.GONE);
                social_holder.bottom_divider2.setVisibility(View.VISIBLE);
                social_holder.share_fb_layout.setVisibility(View.VISIBLE);
                social_holder.count_friends.setVisibility(View.GONE);
                // In the collapsed state the login flag decides the icon again and overrides what
                // the isOpenMyFriends branch set above.
                if (IsLogedIn) {
                    social_holder.orange_tick_mark.setVisibility(View.VISIBLE);
                    social_holder.facbook_click_expand.setVisibility(View.GONE);

                } else {
                    social_holder.orange_tick_mark.setVisibility(View.GONE);
                    social_holder.facbook_click_expand.setVisibility(View.VISIBLE);

                }
            }

            convertView.setTag(social_holder);

            // The layout manager is attached after the adapter; RecyclerView lays out once both
            // are present, so this order still renders.
            mLayoutManager = new LinearLayoutManager(null);
            social_holder.friendList_recyclerView.setLayoutManager(mLayoutManager);
            social_holder.share_fb.setTypeface(typeFace2);

            social_holder.social_network_layout.setOnClickListener(new View.OnClickListener() {
                /**
                 * Opens the find friends screen
                 */
                @Override
                public void onClick(View v) {
                    Intent intent;
                    intent = new Intent(activity, FindFriendsTagableFriends.class);
                    activity.startActivity(intent);
                }
            });
            convertView.setTag(social_holder);
            return convertView;
        }

    }

    /**
     * Shows the progress view, then posts a JSON body with the stored access token, type "1" and
     * the target user id. The result comes back on the Volley callbacks, so this method returns
     * before the follow status changes. pos must still index the same user in sugg_list when the
     * response arrives.
     */
    public void unfollow_follow(String User_id, final int pos) {
        layoutProgress.setVisibility(View.VISIBLE);

        HashMap<String, String> followMintShow = new HashMap<>();
        followMintShow.put("access_token", sharedPreferences.getString("accesstoken", ""));
        followMintShow.put("type", "1");
        followMintShow.put("user_id", User_id);
        JSONObject response = new JSONObject(followMintShow);

        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                "https://api.service.example/auth/profile-follow", response,
                new com.android.volley.Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Hiding the progress view first means it is cleared even if a missing
                            // key below throws JSONException.
                            layoutProgress.setVisibility(View.GONE);
                            String status = response.getString("Status");
                            // Read before the status check, so a response without following_count
                            // throws and skips the status update even when Status is "Success".
                            String following_count = response.getString("following_count");
                            if (status.equalsIgnoreCase("Success")) {
                                String status_msg = response.getString("StatusMsg");
                                // Only this exact message, compared ignoring case, counts as a
                                // follow; any other success message is treated as an unfollow and
                                // sets "NO".
                                if (status_msg.equalsIgnoreCase("Followed User Successfully")) {
                                    sugg_list.get(pos).setFollow_Status("YES");
                                    mixpanel.Follow(sharedPreferences.getString("user_name", ""), sugg_list.get(pos).getUser_Name(),
                                            following_count, "Suggested Users Discover");
                                    ComanMethods.afterFollowIncircle(activity,User_id,"followed");
                                } else {
                                    sugg_list.get(pos).setFollow_Status("NO");
                                    ComanMethods.afterFollowIncircle(activity,User_id,"unfollowed");
                                }
                                // Makes getView rebuild the card block, so the button switches
                                // between IN CIRCLE and FOLLOW.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new com.android.volley.Response.ErrorListener() {
            /**
             * If any error occurs
             *
             * @param error the request error
             */
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures change no follow state; they only log the message and hide the progress
                // view.
                VolleyLog.e("Error: ", error.getMessage());
                layoutProgress.setVisibility(View.GONE);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String accessToken = AppCommon.getAccessToken(activity);
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        };

        // The request goes through the application's shared queue.
        MintShowApplication.getInstance().addToRequestQueue(jsObjRequest);
    }

    @Override
    public long getHeaderId(int position) {
        // Each position returns its own id, so the two rows never share a sticky header.
        return position;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        // Row 1 gets the "suggested for you" header with styled text. Any other row gets the plain
        // headr_0 layout, whose holder binds no views.
        if (position == 1) {
            HeaderViewHolder holder1;

            holder1 = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.suggested_for_you, parent, false);
            holder1.suggested_for_you = (TextView) convertView.findViewById(R.id.suggested_for_you);
            holder1.suggest_you_folow = (TextView) convertView.findViewById(R.id.suggest_you_folow);
            holder1.suggested_for_you.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            holder1.suggest_you_folow.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            convertView.setTag(holder1);
        } else {
            HeaderViewHolder0 holder;
            holder = new HeaderViewHolder0();
            convertView = mInflater.inflate(R.layout.headr_0, parent, false);
            convertView.setTag(holder);

        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        if (mSectionIndices.length == 0) {
            return 0;
        }

        if (section >= mSectionIndices.length) {
            section = mSectionIndices.length - 1;
        } else if (section < 0) {
            section = 0;
        }
        return mSectionIndices[section];
    }

    @Override
    public int getSectionForPosition(int position) {
        for (int i = 0; i < mSectionIndices.length; i++) {
            if (position < mSectionIndices[i]) {
                return i - 1;
            }
        }
        return mSectionIndices.length - 1;
    }

    @Override
    public Object[] getSections() {
        return mSectionLetters;
    }

    /**
     * Empties the three section arrays, so section lookups fall back to 0 and -1. It does not
     * change the row count, because getCount is fixed.
     */
    public void clear() {
        mCountries = new String[]{};
        mSectionIndices = new int[]{};
        mSectionLetters = new Character[]{};
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Fixed at two rows: position 0 is the social panel and position 1 is the suggested-users
        // block.
        return 2;
    }

    class ViewHolder {
        TextView text;
    }

    class HeaderViewHolder {
        TextView suggested_for_you, suggest_you_folow;
    }

    class HeaderViewHolder0 {
        TextView text;
    }

    /**
     * Holds the views of the social panel row for one bind; find_friends is declared but never
     * looked up here.
     */
    class SocialHolder {
        ImageView facbook_click_expand, orange_tick_mark;
        RecyclerView friendList_recyclerView;
        TextView count_friends, share_fb, no_friends, find_friends;
        RelativeLayout social_network_layout, relativeFBCount;
        RelativeLayout share_fb_layout;
        View bottom_divider2, bottom_divider3;
    }
}
