/*
 * Drives a two-row sticky-header list for finding people to follow: row 0 is a Facebook panel, and
 * row 1 stacks one card per suggested member, each with a follow toggle and a horizontal strip of
 * that member's images. Facebook login runs through Fb_Call, whose chained Graph requests collect
 * the user's friends into the static facebook_friends_list and a comma-joined id string.
 * checking_Fb_Friends then sends that string to the backend to learn which friends are members and
 * whether each is followed. Shared boolean flags, the JSONArray list and the static lists hold the
 * state that getView reads on every rebuild, so the callbacks that change them call
 * notifyDataSetChanged. The hosting activity must forward its activity results to the static
 * onActivityResult so the login callback fires.
 */
package com.brimeria.suggest_friend.Find_Friends_Adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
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
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.invite_and_share.FindFriendsTagableFriends;
import com.brimeria.suggest_friend.Find_Friends_Model.Facebook_friends_bean;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;
import com.brimeria.suggest_friend.Find_Friends_Model.UserFriends;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class TestBaseAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {
    Activity activity;
    /**
     * Reassigned for every suggestion card built in getView, so after a rebuild it points at the
     * last card's image view.
     */
    SimpleDraweeView user_image;
    private LayoutInflater mInflater;
    /**
     * Suggested members shown in row 1. Follow responses update entries in place by index, and an
     * empty list makes the back arrow finish the activity at once.
     */
    ArrayList<SocialFriendList> sugg_list;

    /**
     * Static, so every instance shares it and each constructor recreates it empty. Fb_Call clears
     * and refills it, and the friend-list adapters read it.
     */
    public static ArrayList<UserFriends> facebook_friends_list;
    /**
     * Both are replaced with new adapter objects on each getView or lookup response rather than
     * updated in place.
     */
    RecyclerView.Adapter mAdapter, friendListAdapter;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * Sets up the Facebook SDK, the Universal Image Loader singleton with circular, cached display
     * options, a new CallbackManager, the static friend lists and the preferences that supply the
     * access token. backarrow is a view owned by the caller, and getView replaces its click
     * listener each time row 0 is built. coming_from is passed unchanged to every analytics event.
     */
    public TestBaseAdapter(Activity activity, ArrayList<SocialFriendList> sugg_list, ImageView backarrow,String coming_from) {
        mInflater = LayoutInflater.from(activity);
        this.sugg_list = sugg_list;
        this.activity = activity;
        this.backarrow = backarrow;
        this.coming_from=coming_from;
        FacebookSdk.sdkInitialize(activity);
        options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(0, 0))
                .build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        // Stored in a static field, so onActivityResult feeds the manager of the most recently
        // constructed adapter.
        callbackManager = CallbackManager.Factory.create();

        // Both friend lists are static, so creating a new adapter discards any friends gathered by
        // an earlier one.
        facebook_friends_list = new ArrayList<>();
        facebook_friends_list.clear();
        checkingFb_Friends = new ArrayList<>();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);

        // vModule counts back-arrow presses; starting at zero makes the first press collapse the
        // Facebook panel rather than close the screen.
        vModule = 0;
        mixpanel = new MixPanelEvents(activity);
    }


    @Override
    public int getCount() {
        // Exactly two rows whatever the size of sugg_list: 0 is the Facebook panel and 1 is the
        // stack of suggestion cards.
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // The row index is returned as the item, since each row's content comes from adapter
        // fields rather than a backing list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reset at the start of each Fb_Call and filled from the friends response; sent as the
     * facebook_id query parameter of the member lookup.
     */
    String fb_ids = "";
    int vModule = 0;
    public ArrayList<ArrayList<String>> positions = new ArrayList<>();
    public ArrayList<String> positionList = new ArrayList<>();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        if (position == 1) {
            // The holder set as the tag carries no views, because row 1 is rebuilt in full on
            // every call.
            ViewHolder holder = null;
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.user_header_parent_layout, parent, false);
            final LinearLayout layout = (LinearLayout) v.findViewById(R.id.linear_layout);
            // Appends one child card per suggestion to the parent's linear layout in list order;
            // an empty list leaves only the inflated parent.
            for (int i = 0; i < sugg_list.size(); i++) {
                View v1;
                v1 = mInflater.inflate(R.layout.user_full_header_child_layout, parent, false);
                // Horizontal, non-reversed manager for this card's image strip.
                LinearLayoutManager horizontalLayoutManagaer
                        = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);

                user_image = (SimpleDraweeView) v1.findViewById(R.id.user_image_remint);
                category = (TextView) v1.findViewById(R.id.time_remint);
                user_name = (TextView) v1.findViewById(R.id.user_name_remint);
                follow_incircle = (TextView) v1.findViewById(R.id.follow_incircle);

                category.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                user_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                follow_incircle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));


                mRecyclerView = (RecyclerView) v1.findViewById(R.id.recycler_view);
                mLayoutManager = new LinearLayoutManager(null);
                mRecyclerView.setLayoutManager(mLayoutManager);
                // The second call replaces the vertical manager, so the strip scrolls horizontally
                // while mLayoutManager keeps the vertical one.
                mRecyclerView.setLayoutManager(horizontalLayoutManagaer);

                user_name.setText(sugg_list.get(i).getUser_Name());
                // replace carries the category into the HTML below. If reading the name throws,
                // replace keeps its earlier value: the empty initial string or the previous card's
                // text.
                try {
                    replace = sugg_list.get(i).getCategory_Name();
                    // A non-null name contains itself, so the whole category is wrapped in bold
                    // dark-grey markup; for example, Music becomes <b><font
                    // color=#4a4a4a>Music</font></b>.
                    if (replace.contains(sugg_list.get(i).getCategory_Name())) {
                        replace = replace.replace(sugg_list.get(i).getCategory_Name(), "<b><font color=#4a4a4a>" + sugg_list.get(i).getCategory_Name() + "</font></b>");
                    }
                } catch (Exception e) {

                }
                category.setText(Html.fromHtml("One of our top members in " + replace + "<br> View some of their Mints below"));
                // The status is compared ignoring case; any value other than yes shows the FOLLOW
                // style with a round button and white text.
                if (sugg_list.get(i).getFollow_Status().equalsIgnoreCase("yes")) {
                    follow_incircle.setText("IN CIRCLE");
                    follow_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
                    follow_incircle.setCompoundDrawablePadding(3);
                    follow_incircle.setBackgroundResource(R.drawable.back_mint_circle);
                    follow_incircle.setTextColor(Color.parseColor("#e16a2c"));
                } else {
                    follow_incircle.setText("FOLLOW");
                    follow_incircle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    follow_incircle.setCompoundDrawablePadding(0);
                    follow_incircle.setBackgroundResource(R.drawable.btn_round);
                    follow_incircle.setTextColor(Color.parseColor("#ffffff"));
                }

                // Captures the index for the listener. A click only sends the request, and the
                // card changes after the response triggers a rebuild.
                final int pos = i;
                follow_incircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        unfollow_follow(sugg_list.get(pos).getUser_id(), pos);
                    }
                });

                // Both requests use the same URI, so Fresco shows a single image. Passing the old
                // controller lets the view reuse it.
                lowResUri = Uri.parse(sugg_list.get(i).getUser_Image());
                highResUri = Uri.parse(sugg_list.get(i).getUser_Image());

                PipelineDraweeControllerBuilder controller =
                        Fresco.newDraweeControllerBuilder()
                                .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                                .setImageRequest(ImageRequest.fromUri(highResUri))
                                .setOldController(user_image.getController());

                user_image.setController(controller.build());

                // Each card gets its own horizontal adapter over that member's image URLs, and
                // that adapter receives this outer adapter as its first argument.
                ArrayList<String> image_user = sugg_list.get(i).getImages();
                mAdapter = new Find_Friends_User_Mint_List_Horizontal_Adapter(this, image_user);
                mRecyclerView.setAdapter(mAdapter);
                layout.addView(v1);
            }
            v.setTag(holder);
        } else {
            // Row 0: the holder is filled once here and captured by the back-arrow listener, which
            // later changes these views directly.
            final SocialHolder social_holder = new SocialHolder();
            // The font is loaded from assets on every rebuild of row 0 and is applied only to
            // share_fb.
            Typeface tf = Typeface.createFromAsset(activity.getAssets(), "HelveticaNeueLTStd55 Roman.ttf");
            v = mInflater.inflate(R.layout.social_layout, parent, false);

            social_holder.facbook_click_expand = (ImageView) v.findViewById(R.id.facbook_click_expand);
            social_holder.orange_tick_mark = (ImageView) v.findViewById(R.id.orange_tick_mark);
            social_holder.bottom_divider3 = v.findViewById(R.id.bottom_divider3);
            social_holder.bottom_divider2 = v.findViewById(R.id.bottom_divider2);
            social_holder.friendList_recyclerView = (RecyclerView) v.findViewById(R.id.friends_list_recycler_view);
            social_holder.count_friends = (TextView) v.findViewById(R.id.count_friends);
            social_holder.share_fb_layout = (RelativeLayout) v.findViewById(R.id.share_fb_layout);
            social_holder.share_fb = (TextView) v.findViewById(R.id.share_fb);
            social_holder.no_friends = (TextView) v.findViewById(R.id.no_friends);
            social_holder.social_network_layout = (RelativeLayout) v.findViewById(R.id.social_network_layout);


            // isOpenMyFriends is set by a cancelled or failed login. When an earlier lookup has
            // filled list, the panel states how many member friends were found.
            if (isOpenMyFriends) {

                social_holder.orange_tick_mark.setVisibility(View.VISIBLE);
                social_holder.facbook_click_expand.setVisibility(View.GONE);
                if (list != null) {
                    // list.length() counts backend matches, not all Facebook friends; for example,
                    // 120 friends of whom 4 are members gives Connected to 4.
                    social_holder.share_fb.setText(Html.fromHtml("Connected to " + list.length() + " <b><font color=#4a4a4a>Facebook friends</font></b> in MintShow"));
                }
            } else {
                social_holder.orange_tick_mark.setVisibility(View.GONE);
                social_holder.facbook_click_expand.setVisibility(View.VISIBLE);
                social_holder.share_fb.setText(Html.fromHtml("Connect to " + "<b><font color=#4a4a4a>Facebook</font></b>"));
            }
            // Expanded state: the share row is hidden and the friend list is shown, rebuilt from
            // the two static lists.
            if (isOpenFblayout) {
                social_holder.count_friends.setVisibility(View.VISIBLE);
                social_holder.share_fb_layout.setVisibility(View.GONE);
                social_holder.friendList_recyclerView.setVisibility(View.VISIBLE);
                if (list != null) {
                    social_holder.count_friends.setText(list.length() + " Facebook friends in MintShow ");
                } else {
                    // Without a lookup result, the whole social network row is hidden.
                    social_holder.social_network_layout.setVisibility(View.GONE);
                }

                friendListAdapter = new Find_Friends_Social_List_Adapter(activity, facebook_friends_list, checkingFb_Friends, "face");
                social_holder.friendList_recyclerView.setAdapter(friendListAdapter);
                friendListAdapter.notifyDataSetChanged();
            } else {
                // Collapsed state. IsLogedIn, set on a successful login and cleared on cancel or
                // error, decides between the tick and the expand arrow.
                social_holder.friendList_recyclerView.setVisibility(View.GONE);
                social_holder.bottom_divider3.setVisibility(View.GONE);
                social_holder.bottom_divider2.setVisibility(View.VISIBLE);
                social_holder.share_fb_layout.setVisibility(View.VISIBLE);
                social_holder.count_friends.setVisibility(View.GONE);
                if (IsLogedIn) {

                    social_holder.orange_tick_mark.setVisibility(View.VISIBLE);
                    social_holder.facbook_click_expand.setVisibility(View.GONE);
                } else {
                    social_holder.orange_tick_mark.setVisibility(View.GONE);
                    social_holder.facbook_click_expand.setVisibility(View.VISIBLE);
                }
            }
            // The tag is set again at the end of this branch; both calls store the same holder.
            v.setTag(social_holder);
            // A vertical manager for the friend list, assigned after the adapter; it also
            // overwrites the mLayoutManager field.
            mLayoutManager = new LinearLayoutManager(null);
            social_holder.friendList_recyclerView.setLayoutManager(mLayoutManager);
            social_holder.share_fb.setTypeface(tf);
            // Before the first back-arrow collapse, tapping the row opens the taggable-friends
            // screen. Afterwards back_pressed stays true and a tap only rebuilds the list.
            social_holder.social_network_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!back_pressed) {
                        Intent i = new Intent(activity, FindFriendsTagableFriends.class);
                        activity.startActivity(i);
                    } else {
                        notifyDataSetChanged();
                    }
                }
            });
            // Replaces the caller's back-arrow listener on each rebuild of row 0. vModule lives in
            // the adapter, so presses are counted across rebuilds.
            backarrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sugg_list.size() == 0) {
                        activity.finish();
                    } else {
                        // Even counts collapse and odd counts finish. From 0, the first press
                        // collapses and makes the count 1; the second press finishes the activity
                        // and makes it 2.
                        if (vModule % 2 == 0) {
                            isOpenFblayout = false;
                            back_pressed = true;
                            social_holder.share_fb_layout.setVisibility(View.VISIBLE);
                            social_holder.share_fb.setVisibility(View.VISIBLE);
                            social_holder.orange_tick_mark.setVisibility(View.VISIBLE);
                            social_holder.bottom_divider3.setVisibility(View.GONE);
                            social_holder.bottom_divider2.setVisibility(View.GONE);
                            social_holder.friendList_recyclerView.setVisibility(View.GONE);
                            social_holder.count_friends.setVisibility(View.GONE);
                            social_holder.facbook_click_expand.setVisibility(View.GONE);
                            // Reports the number of Facebook friends marked as followed, computed
                            // from checkingFb_Friends by getFrindcount.
                            mixpanel.find_Friends_Facebook("true", getFrindcount() + "",coming_from);
                            // The rebuild runs with isOpenFblayout false, so the new row 0 takes
                            // its look from the collapsed branch of getView rather than from the
                            // visibilities set just above.
                            notifyDataSetChanged();
                        } else {
                            activity.finish();
                        }
                        vModule = vModule + 1;
                    }
                }
            });

            v.setTag(social_holder);
        }
        return v;
    }

    class ViewHolder {
        TextView text;
    }

    /**
     * Views of the Facebook panel row, looked up once per rebuild and captured by the back-arrow
     * listener.
     */
    class SocialHolder {
        View bottom_divider2, bottom_divider3;
        TextView no_friends, count_friends, share_fb, find_friends;
        RecyclerView friendList_recyclerView;
        RelativeLayout share_fb_layout, social_network_layout;
        ImageView facbook_click_expand, orange_tick_mark;
    }

    /**
     * Shared across cards and reassigned per card in getView, so they end up pointing at the last
     * card's views.
     */
    TextView category, user_name, follow_incircle, mints_below;

    /**
     * Toggles following of one member. It sends the saved access token, type 1 and the member id
     * as a JSON body, then sets that member's follow status from the reply and rebuilds. The same
     * call serves both directions and the server decides which applies: only the message Followed
     * User Successfully, ignoring case, marks the member as followed. Network errors are only
     * logged and leave the card unchanged.
     */
    public void unfollow_follow(String User_id, final int pos) {
        String url = "https://api.service.example/auth/profile-follow";
        Map<String, String> map = new HashMap<>();
        map.put("access_token", sharedPreferences.getString("accesstoken", ""));
        map.put("type", "1");
        map.put("user_id", User_id);
        JSONObject jsonObject = new JSONObject(map);
        // A Volley JsonObjectRequest built with a body and no method argument sends a POST.
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url, jsonObject,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // A Status other than Success changes nothing. A missing key throws
                            // JSONException, which is only printed.
                            if (response.getString("Status").equalsIgnoreCase("Success")) {
                                String msg = response.getString("StatusMsg");
                                // following_count is read before the branch, so a success reply
                                // without it aborts the update in either direction.
                                String text = response.getString("following_count");
                                if (msg.equalsIgnoreCase("Followed User Successfully")) {
                                    sugg_list.get(pos).setFollow_Status("yes");
                                    // Analytics receive the current user's saved name, the
                                    // followed member's name and the new following count.
                                    mixpanel.Follow(sharedPreferences.getString("UserName", ""), sugg_list.get(pos).getUser_Name(), text,coming_from);
                                    // Passes the member id and the action taken to shared code
                                    // after the local status is updated.
                                    ComanMethods.afterFollowIncircle(activity, User_id,"followed");
                                } else {
                                    sugg_list.get(pos).setFollow_Status("no");
                                    ComanMethods.afterFollowIncircle(activity, User_id,"unfollowed");
                                }
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String authToken = AppCommon.getAccessToken(activity);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", authToken);
                return headers;
            }
        };

        // Queued on the application-wide Volley queue. Volley delivers responses on the main
        // thread, so the listeners can touch views and call notifyDataSetChanged.
        MintShowApplication.getInstance().addToRequestQueue(jsonObjectRequest);
    }


    /**
     * Holds the category HTML of the card being built. It is shared across cards; see getView.
     */
    String replace = "";

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (position == 1) {
            HeaderViewHolder holder = new HeaderViewHolder();
            View view = mInflater.inflate(R.layout.suggested_for_you, parent, false);
            holder.suggested_for_you = (TextView) view.findViewById(R.id.suggested_for_you);
            holder.suggest_you_folow = (TextView) view.findViewById(R.id.suggest_you_folow);

            holder.suggested_for_you.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            holder.suggest_you_folow.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));

            view.setTag(holder);
            return view;
        } else {
            HeaderViewHolder0 holder0 = new HeaderViewHolder0();
            View view0 = mInflater.inflate(R.layout.headr_0, parent, false);
            view0.setTag(holder0);

            return view0;
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Each row has its own header id, so row 0 and row 1 each keep a separate sticky header.
        return position;
    }

    /**
     * Set only by clear(), and the section methods below read them, so clear() must run before the
     * list asks for sections.
     */
    private int[] mSectionIndices;
    private Character[] mSectionLetters;
    private String[] mCountries;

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
     * Empties the section arrays so the indexer reports no sections and maps every section to
     * position 0, then rebuilds. It leaves sugg_list and the friend lists untouched.
     */
    public void clear() {
        mCountries = new String[]{};
        mSectionIndices = new int[]{};
        mSectionLetters = new Character[]{};
        notifyDataSetChanged();
    }

    /**
     * Static so the static onActivityResult can reach it; each constructor replaces it.
     */
    static CallbackManager callbackManager;
    String email = "";
    //to store Facebookfrient's list
    public static ArrayList<Facebook_friends_bean> checkingFb_Friends;

    /**
     * Panel state read by getView: isOpenFblayout expands the friend list, isOpenMyFriends shows
     * the connected text, and IsLogedIn chooses the tick when the panel is collapsed.
     */
    boolean isOpenFblayout = false, isOpenMyFriends = false, IsLogedIn = false;
    /**
     * Set by the first back-arrow collapse and cleared nowhere in this class, so later taps on the
     * social row only rebuild.
     */
    boolean back_pressed = false;
    ImageView backarrow;
    private DisplayImageOptions options;
    private Uri highResUri;
    private Uri lowResUri;
    protected ImageLoader imageLoader;

    SharedPreferences sharedPreferences;
    MixPanelEvents mixpanel;
    String coming_from = "";

    /**
     * Must be called from the hosting activity's onActivityResult. It hands the login result to
     * the static callbackManager, which the latest constructor created.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Starts a fresh Facebook login and loads the user's friends. Logging out first and clearing
     * facebook_friends_list and fb_ids stops a second call from appending to the first run's
     * results. The result arrives through onActivityResult and then runs three chained Graph
     * requests: a me request, a second me request inside its callback, and the friends edge for
     * the returned id.
     */
    public void Fb_Call(final RecyclerView recyclerView, final TextView no_friends, final TextView count_text, final RelativeLayout social_layout) {
        LoginManager.getInstance().logOut();
        facebook_friends_list.clear();
        fb_ids = "";
        // Login is launched before the callback below is registered. The result arrives later
        // through onActivityResult, so the registration is in place by the time it is delivered.
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("email", "user_friends", "user_status", "public_profile"));
        try {
            LoginManager.getInstance().registerCallback(callbackManager,
                    new FacebookCallback<LoginResult>() {
                        @Override
                        public void onSuccess(final LoginResult loginResults) {
                            // Marks the session as logged in before any friend data arrives, so a
                            // rebuild now shows the tick.
                            IsLogedIn = true;
                            GraphRequest request = GraphRequest.newMeRequest(loginResults.getAccessToken(),
                                    new GraphRequest.GraphJSONObjectCallback() {
                                        @Override
                                        public void onCompleted(JSONObject object, GraphResponse response) {
                                            // The outer reply only triggers the next step. The
                                            // nested request repeats the me lookup with a limit
                                            // and a smaller field set, and only its result is
                                            // parsed.
                                            if (response != null) {
                                                try {
                                                    GraphRequest request = GraphRequest.newMeRequest(loginResults.getAccessToken(),
                                                            new GraphRequest.GraphJSONObjectCallback() {
                                                                @Override
                                                                public void onCompleted(JSONObject object, GraphResponse response) {
                                                                    if (object != null) {
                                                                        try {
                                                                            // Email is optional on the profile. The id is
                                                                            // required, and a missing one ends the chain with a
                                                                            // printed JSONException.
                                                                            if (object.has("email")) {
                                                                                email = object.getString("email");
                                                                            }
                                                                            String fb_id = object.getString("id");
                                                                            object.getString("name");
                                                                            // Fetches the friends edge with the current access
                                                                            // token, which after a successful login is the one
                                                                            // just granted.
                                                                            new GraphRequest(
                                                                                    AccessToken.getCurrentAccessToken(),
                                                                                    "/" + fb_id + "/friends",
                                                                                    null,
                                                                                    HttpMethod.GET,
                                                                                    new GraphRequest.Callback() {
                                                                                        public void onCompleted(GraphResponse response) {
                                                                                            try {
                                                                                                // Copies the response through its string form. A
                                                                                                // null body becomes the text null, which fails to
                                                                                                // parse, and a reply without a data array also
                                                                                                // throws; either way the views are left untouched.
                                                                                                JSONObject jsonObject = new JSONObject(String.valueOf(
                                                                                                        response.getJSONObject()));
                                                                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                                                                for (int i = 0; i < jsonArray.length(); i++) {
                                                                                                    // FACEBOOK ID OF USER
                                                                                                    String fb_Id = jsonArray.getJSONObject(i).getString("id");

                                                                                                    // NAME OF USER
                                                                                                    String name =
                                                                                                            jsonArray.getJSONObject(i).getString("name");

                                                                                                    String imageurl = "https://graph.facebook.com/" + fb_Id + "/picture?type=large";
                                                                                                    // Every id is followed by a comma, so friends 11 and
                                                                                                    // 22 give 11,22, with a trailing comma, which is
                                                                                                    // sent as is to the lookup.
                                                                                                    fb_ids = fb_ids + fb_Id + ",";
                                                                                                    facebook_friends_list.add(new UserFriends(fb_Id, name, imageurl));
                                                                                                }
                                                                                                // Starts the backend lookup before showing the list.
                                                                                                // Its reply arrives later and replaces the list
                                                                                                // adapter, while the lines below only change
                                                                                                // visibility.
                                                                                                checking_Fb_Friends(fb_ids, recyclerView, no_friends, count_text);
                                                                                                if (facebook_friends_list.size() > 0) {
                                                                                                    social_layout.setVisibility(View.VISIBLE);
                                                                                                    recyclerView.setVisibility(View.VISIBLE);
                                                                                                } else {
                                                                                                    // With no friends, the row stays visible and the
                                                                                                    // count reads zero; the lookup is still sent, with
                                                                                                    // an empty id string.
                                                                                                    social_layout.setVisibility(View.VISIBLE);
                                                                                                    count_text.setText(" 0 Facebook friends in MintShow " );
                                                                                                }
                                                                                            } catch (JSONException e) {
                                                                                                e.printStackTrace();
                                                                                            }
                                                                                        }
                                                                                    }).executeAsync();
                                                                        } catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                    Bundle parameters = new Bundle();
                                                    parameters.putInt("limit", 5000);
                                                    parameters.putString("fields", "id,name,email,gender,birthday");
                                                    request.setParameters(parameters);
                                                    request.executeAsync();
                                                    Log.e("LoginActivity", "LoginActivity Response : " + response.toString());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                    });
                            Bundle parameters = new Bundle();
                            parameters.putString("fields", "id,picture,name,first_name,last_name,email,gender, birthday");
                            request.setParameters(parameters);
                            request.executeAsync();
                        }

                        @Override
                        public void onCancel() {
                            Log.e("dd", "facebook login canceled");
                            isOpenMyFriends = true;
                            isOpenFblayout = false;
                            IsLogedIn = false;
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onError(FacebookException exception) {
                            isOpenMyFriends = true;
                            isOpenFblayout = false;
                            IsLogedIn = false;
                            // On an authorization failure while a token is still present, the user
                            // is logged out so no stale token remains for the next attempt.
                            if (exception instanceof FacebookAuthorizationException) {
                                if (AccessToken.getCurrentAccessToken() != null) {
                                    LoginManager.getInstance().logOut();
                                }
                            }
                            notifyDataSetChanged();
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while registering the callback land here; failures inside the
            // callbacks are handled by their own catches.
            Log.e("Exception", " Exception :" + e);
        }
    }

    /**
     * Last successful lookup result, one entry per Facebook friend who is a member. getView reads
     * its length for the counts, and null means no lookup has returned Success.
     */
    JSONArray list;
    private ArrayList<SocialFriendList> friendList;

    /**
     * Asks the backend which of the given Facebook ids belong to members and whether each is
     * followed. A Success reply stores the array in list, rebuilds checkingFb_Friends as id and
     * is_follow pairs, reports the followed count and fills the passed views. Any other status
     * shows the server message as a toast.
     */
    public void checking_Fb_Friends(final String fb_ids, final RecyclerView recyclerView, final TextView no_friends, final TextView count_text) {
        sharedPreferences.getString("accesstoken", "");
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                "https://rest.service.example/v1/auth/connect-facebook-users?service_type=microservice&facebook_id=" + fb_ids,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // Cleared first, so each reply fully replaces the previous pairs even when
                        // parsing then fails.
                        checkingFb_Friends.clear();
                        JSONObject obj = null;
                        try {
                            obj = new JSONObject(response);
                            String Status = obj.getString("Status");
                            // StatusCode must be present even though its value is ignored; a
                            // missing key aborts the whole handler.
                            obj.getString("StatusCode");
                            String StatusMsg = obj.getString("StatusMsg");
                            if (Status.equalsIgnoreCase("Success")) {
                                list = obj.getJSONArray("list");
                                if(list.length()>0){
                                    int count = 0;
                                    // Counts Yes ignoring case. Three entries of which two are Yes
                                    // give count 2 and the text 3 Facebook Friends in MintShow.
                                    for (int j = 0; j < list.length(); j++) {
                                        String cc_facebook_id = list.getJSONObject(j).getString("facebookid");
                                        String check = list.getJSONObject(j).getString("is_follow");
                                        if (check.equalsIgnoreCase("Yes")) {
                                            count++;
                                        }
                                        checkingFb_Friends.add(new Facebook_friends_bean(cc_facebook_id, check));
                                    }
                                    mixpanel.find_Friends_Facebook("true", "" + count,coming_from);
                                    no_friends.setVisibility(View.GONE);
                                    count_text.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    count_text.setText(list.length() + " Facebook Friends in MintShow ");
                                    // A fresh adapter over both static lists replaces the old one
                                    // on the passed list view.
                                    friendListAdapter = new Find_Friends_Social_List_Adapter(activity, facebook_friends_list, checkingFb_Friends,"face");
                                    recyclerView.setAdapter(friendListAdapter);
                                    friendListAdapter.notifyDataSetChanged();
                                }else{
                                    count_text.setText(" 0 Facebook friends in MintShow ");
                                    no_friends.setVisibility(View.GONE);
                                }

                            } else {
                                count_text.setVisibility(View.GONE);
                                no_friends.setVisibility(View.GONE);
                                Toast.makeText(activity,StatusMsg,Toast.LENGTH_SHORT).show();
                            }
                            // Rebuilds on every reply that parses; the rebuilt row 0 reads list
                            // for its counts.
                            notifyDataSetChanged();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            // Network errors are ignored, leaving the panel as it was.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Uses the same token header as the follow request; Content-Type is sent even
                // though this GET has no body.
                String authToken = AppCommon.getAccessToken(activity);
                Map<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                headers.put("token", authToken);
                return headers;
            }
        };
        // On failure the lookup is not retried
        stringRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 0;
            }

            @Override
            public int getCurrentRetryCount() {
                return 0;
            }

            @Override
            public void retry(VolleyError error)
                    throws VolleyError {
                // Rethrowing ends the request at the first failure, and Volley then hands the
                // error to the error listener above.
                throw error;
            }
        });
        MintShowApplication.getInstance().addToRequestQueue(stringRequest);
    }

    /**
     * Counts pairs whose is_follow is yes ignoring case; for example, Yes, no and YES give 2. It
     * is static and reads the static list, and if an entry throws, it returns the count reached so
     * far.
     */
    public static int getFrindcount() {
        int count = 0;
        try {
            for (int i = 0; i < checkingFb_Friends.size(); i++) {
                if (checkingFb_Friends.get(i).getIs_follow().equalsIgnoreCase("yes")) {
                    count = count + 1;
                }
            }
            return count;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;
    }

    /**
     * Holder set as the tag of the row 1 header, holding its two labels.
     */
    class HeaderViewHolder {

        TextView suggested_for_you, suggest_you_folow;
    }

    class HeaderViewHolder0 {

        TextView text;
    }

}
