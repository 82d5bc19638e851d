/*
 * Backs a two-row sticky-header list on a friend-finding screen. Row 0 summarizes the connected
 * Facebook friends and embeds a list of them; row 1 stacks one card per suggested user, each with
 * a follow button and a horizontal strip of that user's images. Rows and headers are inflated
 * fresh on every call from the constructor's lists and from static connection flags on
 * FindFriendActivity. A follow tap posts a request through the application's request queue, and a
 * successful reply updates that user's follow status and redraws the cards. The section-index
 * methods read arrays that clear() resets to empty.
 */
package com.brimeria.global_search.new_search.adapters;

import android.app.Activity;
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
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.global_search.adapter.HorizontalListAdapter;
import com.brimeria.global_search.new_search.FindFriendActivity;
import com.brimeria.suggest_friend.Find_Friends_Adapter.Find_Friends_Social_List_Adapter;
import com.brimeria.suggest_friend.Find_Friends_Model.Facebook_friends_bean;
import com.brimeria.suggest_friend.Find_Friends_Model.SocialFriendList;
import com.brimeria.suggest_friend.Find_Friends_Model.UserFriends;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class FbMintShowUserCommanAdapter extends BaseAdapter implements StickyListHeadersAdapter, SectionIndexer {

    // Facebook
    static CallbackManager callbackManager;
    /**
     * Adapter for row 0's embedded friend list, recreated each time that row is built.
     */
    RecyclerView.Adapter friendListAdapter;
    ArrayList<Facebook_friends_bean> existingFbFriendsInMintshow;

    //userholder
    TextView category;
    /**
     * These view fields are reassigned for every suggestion card in the loop, so after getView
     * they refer to the last card built.
     */
    TextView user_name, follow_incircle;
    SimpleDraweeView user_image;
    RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    int vModule = 0;
    String replace = "";
    Activity activity;
    protected ImageLoader imageLoader;
    private LayoutInflater mInflater;
    private Uri lowResUri, highResUri;
    /**
     * Section arrays consulted by the SectionIndexer methods; clear() replaces both with empty
     * arrays.
     */
    private Character[] mSectionLetters;
    private int[] mSectionIndices;
    /**
     * Suggested users, one card each in row 1; unfollow_follow writes follow status back into
     * these items.
     */
    ArrayList<SocialFriendList> sugg_list;
    SharedPreferences sharedPreferences;
    ArrayList<UserFriends> facebook_friends_list;

    /**
     * Initializes the Facebook SDK and the shared ImageLoader with its default configuration, and
     * replaces the static CallbackManager each time an adapter is created.
     */
    public FbMintShowUserCommanAdapter(Activity ctx, ArrayList<SocialFriendList> sugg_list, ArrayList<Facebook_friends_bean> mintShowFacebookFriendsList, ArrayList<UserFriends> facebook_friends_list) {
        existingFbFriendsInMintshow = mintShowFacebookFriendsList;
        this.facebook_friends_list = facebook_friends_list;
        mInflater = LayoutInflater.from(ctx);
        this.sugg_list = sugg_list;
        this.activity = ctx;
        FacebookSdk.sdkInitialize(ctx);
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        callbackManager = CallbackManager.Factory.create();
        new ArrayList<>().clear();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        vModule = 0;
    }

    /**
     * Fixed at two rows: position 0 is the social summary and position 1 is the suggested-users
     * block, regardless of list sizes.
     */
    public int getCount() {
        return 2;
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {


        // Row 1 builds all suggestion cards inside one LinearLayout instead of giving each user
        // its own list row.
        if (position == 1) {

            ViewHolder holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.user_header_parent_layout, parent, false);
            LinearLayout linear = (LinearLayout) convertView.findViewById(R.id.linear_layout);
            for (int i = 0; i < sugg_list.size(); i++) {

                View childView = mInflater.inflate(R.layout.user_full_header_child_layout,
                        parent, false);
                // Horizontal manager for this card's image strip; it is set after the vertical one
                // below, so the strip scrolls horizontally.
                LinearLayoutManager layoutManager = new LinearLayoutManager(null, LinearLayoutManager.HORIZONTAL, false);

                user_image = (SimpleDraweeView) childView.findViewById(R.id.user_image_remint);
                category = (TextView) childView.findViewById(R.id.time_remint);
                user_name = (TextView) childView.findViewById(R.id.user_name_remint);
                follow_incircle = (TextView) childView.findViewById(R.id.follow_incircle);
                category.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                user_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
                follow_incircle.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));

                mRecyclerView = (RecyclerView) childView.findViewById(R.id.recycler_view);
                mLayoutManager = new LinearLayoutManager(null);
                mRecyclerView.setLayoutManager(mLayoutManager);
                mRecyclerView.setLayoutManager(layoutManager);
                user_name.setText(sugg_list.get(i).getUser_Name());
                // replace starts equal to the category name, so the wrap covers the whole name;
                // for example "Art" becomes <b><font color=#4a4a4a>Art</font></b> before
                // Html.fromHtml renders it in bold.
                replace = sugg_list.get(i).getCategory_Name();
                try {
                    if (replace.contains(sugg_list.get(i).getCategory_Name())) {
                        replace = replace.replace(sugg_list.get(i).getCategory_Name(), "<b><font color=#4a4a4a>" + sugg_list.get(i).getCategory_Name() + "</font></b>");
                    }
                } catch (Exception e) {
                }
                category.setText(Html.fromHtml("One of our top members in " + replace + "<br>" + " " + "View some of their Mints below"));
                // A case-insensitive "YES" shows the in-circle style with orange text; any other
                // status shows the white FOLLOW button with compound drawables cleared.
                if (sugg_list.get(i).getFollow_Status().equalsIgnoreCase("YES")) {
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


                // Final copy of the loop index so each button's listener refers to its own user.
                final int pos = i;

                follow_incircle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Sends the follow request for this card's user; the card's look changes
                        // only after the server reply triggers notifyDataSetChanged.
                        unfollow_follow(sugg_list.get(pos).getUser_id(),pos);

                    }
                });

                // The same image address serves as both the low- and high-resolution request, and
                // the previous controller is passed in so Fresco can reuse it.
                lowResUri = Uri.parse(sugg_list.get(i).getUser_Image());
                highResUri = Uri.parse(sugg_list.get(i).getUser_Image());
                PipelineDraweeControllerBuilder controller = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(ImageRequest.fromUri(lowResUri))
                        .setImageRequest(ImageRequest.fromUri(highResUri))
                        .setOldController(user_image.getController());
                AbstractDraweeController finalController = controller.build();
                user_image.setController(finalController);
                ArrayList<String> images = sugg_list.get(i).getImages();
                // Each card's strip shows only that user's own image list.
                mAdapter = new HorizontalListAdapter(images);

                mRecyclerView.setAdapter(mAdapter);

                // The row itself is inflated anew on each call, so cards never pile up from
                // earlier getView calls.
                linear.addView(childView);
            }

            // mAdapter holds only the last card's strip adapter, so only that one is notified
            // here; the others were set with fresh data just above.
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }

            // The tagged ViewHolder carries no views for this row.
            convertView.setTag(holder);

            return convertView;


        } else {
            SocialHolder holder = new SocialHolder();
            // Font loaded from app assets on every call for the share text.
            Typeface custom_font = Typeface.createFromAsset(activity.getAssets(), "HelveticaNeueLTStd55 Roman.ttf");
            convertView = mInflater.inflate(R.layout.social_layout, parent, false);
            holder.facbook_click_expand = (ImageView) convertView.findViewById(R.id.facbook_click_expand);
            holder.orange_tick_mark = (ImageView) convertView.findViewById(R.id.orange_tick_mark);
            holder.orange_tick_mark2 = (ImageView) convertView.findViewById(R.id.orange_tick_mark2);
            holder.bottom_divider3 = convertView.findViewById(R.id.bottom_divider3);
            holder.bottom_divider2 = convertView.findViewById(R.id.bottom_divider2);
            holder.friendList_recyclerView = (RecyclerView) convertView.findViewById(R.id.friends_list_recycler_view);
            holder.count_friends = (TextView) convertView.findViewById(R.id.count_friends);
            holder.share_fb_layout = (RelativeLayout) convertView.findViewById(R.id.share_fb_layout);
            holder.share_fb = (TextView) convertView.findViewById(R.id.share_fb);
            holder.relativeFBCount = (RelativeLayout) convertView.findViewById(R.id.relativeFBCount);
            holder.no_friends = (TextView) convertView.findViewById(R.id.no_friends);
            holder.social_network_layout = (RelativeLayout) convertView.findViewById(R.id.social_network_layout);
            holder.orange_tick_mark.setVisibility(View.VISIBLE);
            holder.facbook_click_expand.setVisibility(View.GONE);
            // With a known friends list, both summary texts show its size, e.g. "Connected to 3
            // Facebook friends"; with a null list the whole social section is hidden.
            if (existingFbFriendsInMintshow != null) {
                holder.share_fb.setText(Html.fromHtml("Connected to " + existingFbFriendsInMintshow.size() + " " + "<b><font color=#4a4a4a>Facebook friends</font></b>" + " in MintShow"));
            }
            holder.count_friends.setVisibility(View.VISIBLE);
            holder.share_fb_layout.setVisibility(View.GONE);
            holder.friendList_recyclerView.setVisibility(View.VISIBLE);
            if (existingFbFriendsInMintshow != null) {
                holder.count_friends.setText(Html.fromHtml("Connected to " + existingFbFriendsInMintshow.size() + "<b> Facebook friends</b> in MintShow "));
            } else {
                holder.social_network_layout.setVisibility(View.GONE);
            }

            mLayoutManager = new LinearLayoutManager(null);
            holder.friendList_recyclerView.setLayoutManager(mLayoutManager);//setting recycler view in linear layout style
            // The friend list receives all of the user's Facebook friends alongside those already
            // on the app, under the "face" source tag.
            friendListAdapter = new Find_Friends_Social_List_Adapter(activity, facebook_friends_list, existingFbFriendsInMintshow, "face");
            holder.friendList_recyclerView.setAdapter(friendListAdapter);
            friendListAdapter.notifyDataSetChanged();
            convertView.setTag(holder);

            holder.share_fb.setTypeface(custom_font);
            // After returning to the screen with Facebook connected, the second tick is shown and
            // the friend list collapses; in every other case the list is visible.
            if (FindFriendActivity.backPressed && FindFriendActivity.isFacebookConnected) {
                holder.orange_tick_mark2.setVisibility(View.VISIBLE);
                holder.friendList_recyclerView.setVisibility(View.GONE);
            }else {
                holder.orange_tick_mark2.setVisibility(View.INVISIBLE);
                holder.friendList_recyclerView.setVisibility(View.VISIBLE);
            }
            // The friend-count block appears only while FindFriendActivity reports a Facebook
            // connection.
            if (FindFriendActivity.isFacebookConnected) {
                holder.relativeFBCount.setVisibility(View.VISIBLE);
            } else {
                holder.relativeFBCount.setVisibility(View.GONE);
            }
            convertView.setTag(holder);
            return convertView;
        }
    }

    /**
     * Toggles following for one suggested user. The body carries the stored access token (empty if
     * none is saved), type "1" and the user id, and the "token" header carries AppCommon's access
     * token. pos must still index the same user in sugg_list when the reply arrives.
     */
    public void unfollow_follow(final String User_id, final int pos) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("access_token", sharedPreferences.getString("accesstoken", ""));
        params.put("type", "1");
        params.put("user_id", User_id);
        JSONObject object = new JSONObject(params);
        // With a non-null JSON body, Volley sends this request as a POST.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest("https://api.app.example/auth/profile-follow", object, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    // Only a reply whose "Status" equals "Success" in any case changes state. Then
                    // the exact "Followed User Successfully" message marks the user as followed,
                    // and any other message marks them as not followed. Missing keys throw a
                    // JSONException, which is only printed.
                    if (response.getString("Status").equalsIgnoreCase("Success")) {
                        if (response.getString("StatusMsg").equalsIgnoreCase("Followed User Successfully")) {
                            sugg_list.get(pos).setFollow_Status("YES");
                            ComanMethods.afterFollowIncircle(activity, User_id, "followed");
                        } else {
                            sugg_list.get(pos).setFollow_Status("NO");
                            ComanMethods.afterFollowIncircle(activity, User_id, "unfollowed");
                        }
                        // Redraws both rows so the tapped card picks up its new follow status.
                        notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network or server errors are only logged; the follow status and button stay as
                // they were.
                VolleyLog.e("Error: ", error.getMessage());
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String token = AppCommon.getAccessToken(activity);
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", token);
                return headers;
            }
        };

        // Adding request to request queue
        MintShowApplication.getInstance().addToRequestQueue(jsonObjReq);

    }
    /**
     * Position 1 gets the "suggested for you" header with its two captions styled; every other
     * position gets an empty headr_0 header whose holder is never filled.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {

        if (position == 1) {
            HeaderViewHolder holder;
            holder = new HeaderViewHolder();
            convertView = mInflater.inflate(R.layout.suggested_for_you, parent, false);
            holder.suggested_for_you = (TextView) convertView.findViewById(R.id.suggested_for_you);
            holder.suggest_you_folow = (TextView) convertView.findViewById(R.id.suggest_you_folow);
            holder.suggested_for_you.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            holder.suggest_you_folow.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(activity));
            convertView.setTag(holder);
        } else {
            HeaderViewHolder0 holder;
            holder = new HeaderViewHolder0();
            convertView = mInflater.inflate(R.layout.headr_0, parent, false);
           convertView.setTag(holder);
        }
        return convertView;
    }

    /**
     * Clamps sectionIndex into range and returns that section's starting position. For example,
     * with indices {0,5,9}, sectionIndex 7 clamps to 2 and returns 9, and -1 clamps to 0 and
     * returns 0. Empty indices return 0.
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mSectionIndices.length == 0) {
            return 0;
        }
        if (sectionIndex >= mSectionIndices.length) {
            sectionIndex = mSectionIndices.length - 1;
        } else if (sectionIndex < 0) {
            sectionIndex = 0;
        }
        return mSectionIndices[sectionIndex];
    }

    /**
     * Returns the last section whose start is at or before position. With indices {0,5,9},
     * position 6 stops at i=2 and returns 1, and position 12 passes every start and returns 2. A
     * position before the first start yields -1.
     */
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
     * Resets both section arrays to empty, so the indexer methods fall back to their empty-case
     * results.
     */
    public void clear() {
        mSectionIndices = new int[0];
        mSectionLetters = new Character[0];
        notifyDataSetChanged();
    }

    /**
     * Each position is its own header id, so every row gets a separate sticky header.
     */
    @Override
    public long getHeaderId(int position) {
        return position;
    }

    //social holder class
    class SocialHolder {
        ImageView orange_tick_mark, orange_tick_mark2;
        TextView share_fb, count_friends, no_friends;
        View bottom_divider2, bottom_divider3;
        RecyclerView friendList_recyclerView;
        ImageView facbook_click_expand;
        RelativeLayout social_network_layout, relativeFBCount;
        RelativeLayout share_fb_layout;
    }

    class ViewHolder {
        TextView text;
    }

    class HeaderViewHolder {
        TextView suggested_for_you;
        TextView suggest_you_folow;
    }

    class HeaderViewHolder0 {
        TextView text;
    }
}
