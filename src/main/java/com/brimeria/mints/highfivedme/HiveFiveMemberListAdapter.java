/*
 * Binds each high-fiver row: a round profile image, the name, and a follow button whose look
 * depends on the member's follow status. Tapping the button posts a follow request through
 * MintShowRequestHandler and flips the member's status in the list at once. The reply goes to
 * parsefollowersData, which calls revertFollowStatus to flip it back when the status is not a
 * success. Tapping the photo or name dismisses the owning dialog, if there is one, and opens that
 * user's profile. The list belongs to the caller, so the adapter and the caller share the same
 * member objects.
 */
package com.brimeria.mints.highfivedme;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HiveFiveMemberListAdapter extends BaseAdapter implements MintShowResponseHandler {

    private Context mContext;
    /**
     * Held by reference: the caller clears and refills this list and then calls
     * notifyDataSetChanged on the adapter.
     */
    private ArrayList<HighFiveMemberListBean> mMemberList;
    private LayoutInflater layoutInfator;
    MintShowRequestHandler requestHandler;
    Dialog popup;
    ConnectionDetector connectionDetector;
    Activity activity;
    MixPanelEvents events;
    /**
     * A single Holder instance serves every row. getView refills its fields each time and sets it
     * as the tag of each row.
     */
    private Holder mHolder;
    private DisplayImageOptions options1;
    private SharedPreferences prefs;
    /**
     * Holds the id from the follow request whose reply is being handled. Each reply sets it to the
     * id its own request was sent for.
     */
    private String user_follow_id;
    /**
     * Name of the user in the latest follow request. It is sent as the event label, and only when
     * it is not empty.
     */
    String folllower_name = "";
    String from;

    public HiveFiveMemberListAdapter(Activity context, ArrayList<HighFiveMemberListBean> memberList, Dialog popup, String from) {
        this.mContext = context;
        activity = context;
        this.mMemberList = memberList;
        layoutInfator = LayoutInflater.from(mContext);
        mHolder = new Holder();
        connectionDetector = new ConnectionDetector(mContext);
        requestHandler = new MintShowRequestHandler();
        prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
        this.popup = popup;
        this.from = from;
        events = new MixPanelEvents(context);
    }

    @Override
    public int getCount() {
        return mMemberList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Round images with a transparent border, and a placeholder for empty or failed URLs. They
        // are cached in memory and on disk, so rebinding a row does not fetch the image again.
        options1 = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)

                .displayer(new CircleBitmapDisplayer(Color.TRANSPARENT, 0f)).build();

        // Every call inflates a new row instead of reusing convertView, so each row's listeners
        // are bound to its own position.
        convertView = layoutInfator.inflate(R.layout.hive_five_member, null);

        mHolder.imageProfile = convertView.findViewById(R.id.imageProfile);
        mHolder.follow = convertView.findViewById(R.id.follow);
        mHolder.textviewMemebrName = convertView.findViewById(R.id.textviewMemebrName);
        mHolder.textviewMemebrName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        mHolder.imageProfile.setTag(position);
        mHolder.follow.setTag(position);
        mHolder.textviewMemebrName.setTag(position);


        convertView.setTag(mHolder);
        mHolder.textviewMemebrName.setText(mMemberList.get(position).getName());
        mHolder.follow.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));

        ImageLoader.getInstance().displayImage(mMemberList.get(position).getUser_image_url(), mHolder.imageProfile, options1);


        // Statuses are matched ignoring case. "owner" uses GONE, which hides the button and frees
        // its space; an unknown status uses INVISIBLE, which hides it but keeps its space in the
        // row.
        if (mMemberList.get(position).getFollow_status().equalsIgnoreCase("owner")) {
            mHolder.follow.setText("");
            mHolder.follow.setVisibility(View.GONE);
        } else if (mMemberList.get(position).getFollow_status().equalsIgnoreCase("IN CIRCLE")) {
            mHolder.follow.setVisibility(View.VISIBLE);
            mHolder.follow.setText("IN CIRCLE");

            mHolder.follow.setCompoundDrawablePadding(0);
            mHolder.follow.setBackgroundResource(R.drawable.back_mint_circle);
            mHolder.follow.setTextColor(Color.parseColor("#e16a2c"));
            mHolder.follow.setTextSize(10);

        } else if (mMemberList.get(position).getFollow_status().equalsIgnoreCase("FOLLOW")) {
            mHolder.follow.setVisibility(View.VISIBLE);
            mHolder.follow.setText("FOLLOW");

            mHolder.follow.setCompoundDrawablePadding(0);
            mHolder.follow.setBackgroundResource(R.drawable.btn_round);
            mHolder.follow.setTextColor(Color.parseColor("#ffffff"));
            mHolder.follow.setTextSize(10);
        } else {
            mHolder.follow.setText("");
            mHolder.follow.setVisibility(View.INVISIBLE);
        }


        mHolder.follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The local status flips before the server replies. It is flipped back if the
                // request fails or the reply is not a success.
                user_follow_id = mMemberList.get(position).getUser_id();
                followUnfollow(mHolder.follow, mMemberList.get(position).getUser_id(), mMemberList.get(position).getName());

                // Toggle the local follow state right away
                if (mMemberList.get(position).getFollow_status().equalsIgnoreCase("IN CIRCLE")) {
                    mHolder.follow.setVisibility(View.VISIBLE);
                    mMemberList.get(position).setFollow_status("FOLLOW");
                } else if (mMemberList.get(position).getFollow_status().equalsIgnoreCase("FOLLOW")) {
                    mHolder.follow.setVisibility(View.VISIBLE);
                    mMemberList.get(position).setFollow_status("IN CIRCLE");
                } else {
                    mHolder.follow.setVisibility(View.GONE);
                }

                // Rebinds all rows so the button's text, colours and background follow the new
                // status.
                notifyDataSetChanged();
            }
        });

        mHolder.imageProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // popup is null when the adapter backs the full-screen list, so there is nothing
                // to dismiss there.
                if (popup != null) {
                    popup.dismiss();
                }
                ComanMethods.gotoProfile(mMemberList.get(position).getUser_id().trim(), mContext);

            }
        });

        mHolder.textviewMemebrName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popup != null) {
                    popup.dismiss();
                }
                ComanMethods.gotoProfile(mMemberList.get(position).getUser_id().trim(), mContext);

            }
        });

        return convertView;
    }

    @Override
    public void response(String response, String result, int statusCode) {
        // Only replies tagged "FOLLOWUNFOLLOW" are parsed; other tags are ignored.
        if (result.equalsIgnoreCase("FOLLOWUNFOLLOW")) {
            parsefollowersData(response);
        }
    }

    /**
     * Reads Status, StatusMsg and following_count from a follow reply. On "Success", any message
     * other than the one fixed followed text counts as an unfollow. Any other status undoes the
     * member's local flip. The method uses user_follow_id and folllower_name, so both must hold
     * this request's values before it is called.
     */
    public void parsefollowersData(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String Status = jsonObject.getString("Status");
            if (Status.equalsIgnoreCase("Success")) {
                String StatusMsg = jsonObject.getString("StatusMsg");
                // A missing following_count throws JSONException, which is logged and ends parsing
                // with nothing else done.
                String following_count=jsonObject.getString("following_count");
                if (!StatusMsg.equalsIgnoreCase("Followed User Successfully")) {
                    ComanMethods.afterFollowIncircle(mContext, user_follow_id, "unfollowed");
                } else {

                    // The follower's own user name from preferences, or empty if none was stored.
                    String userNamefromPref = prefs.getString("UserName", "");
                    ComanMethods.afterFollowIncircle(mContext, user_follow_id, "followed");

                    if (!folllower_name.equalsIgnoreCase("")) {
                        events.Follow(userNamefromPref, folllower_name,following_count,from);
                    }

                }
            } else {
                revertFollowStatus(user_follow_id);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the form body from the stored access token, a fixed type and the target user_id,
     * records the target's name, and posts the body with the FOLLOWUNFOLLOW tag.
     */
    public void followUnfollow(TextView ingacirleTxt, String follower_id, String namefollowingid) {
        HashMap<String, String> userMap = new HashMap<String, String>();
        // Empty string when no token is stored.
        String userToken = prefs.getString("accesstoken", "");
        userMap.put("access_token", userToken);
        userMap.put("type", "1");
        userMap.put("user_id", follower_id);
        folllower_name = namefollowingid;
        String url = "https://api.example/auth/profile-follow";
        // Final copies, so this request's reply puts its own id and name back into the shared
        // fields even if a later tap has overwritten them in the meantime.
        final String followId = follower_id;
        final String followName = namefollowingid;
        requestHandler.postRequestWithHeader(url, userMap, "FOLLOWUNFOLLOW", mContext, new MintShowResponseHandler() {
            @Override
            public void response(String response, String result, int statusCode) {
                if (result.equalsIgnoreCase("FOLLOWUNFOLLOW")) {
                    user_follow_id = followId;
                    folllower_name = followName;
                    // A body equal to "connection_lost" is not parsed; the flip is undone
                    // directly.
                    if (response.equals("connection_lost")) {
                        revertFollowStatus(followId);
                    } else {
                        parsefollowersData(response);
                    }
                }
            }
        }, 0);
    }

    /**
     * Swaps "IN CIRCLE" and "FOLLOW" for every member whose id matches exactly, case sensitive,
     * which undoes the click's own swap. Other statuses are untouched. Because it toggles rather
     * than restores, a second call for the same request would bring back the clicked state.
     */
    private void revertFollowStatus(String userId) {
        for (HighFiveMemberListBean member : mMemberList) {
            if (member.getUser_id().equals(userId)) {
                if (member.getFollow_status().equalsIgnoreCase("IN CIRCLE")) {
                    member.setFollow_status("FOLLOW");
                } else if (member.getFollow_status().equalsIgnoreCase("FOLLOW")) {
                    member.setFollow_status("IN CIRCLE");
                }
            }
        }
        notifyDataSetChanged();
    }

    class Holder {
        TextView textviewMemebrName, follow;
        ImageView imageProfile, imageBorder;
    }

}
