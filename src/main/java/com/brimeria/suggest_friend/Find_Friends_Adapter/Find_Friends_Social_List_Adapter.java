/*
 * Builds a RecyclerView list of social-network friends who also appear in a server check list, and
 * shows each one with an avatar, a name and a follow / in-circle button. The constructor filters
 * and annotates the friends, and the filtered list is what binding and the item count read.
 * Tapping a button calls unfollow_follow, which posts to the follow endpoint through one static
 * Volley queue shared by all instances. On success it rewrites the follow flag in that list and in
 * TestBaseAdapter.checkingFb_Friends, then redraws. The static latest list lets getFrindcount
 * count followed entries without holding an adapter.
 */
package com.brimeria.suggest_friend.Find_Friends_Adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.suggest_friend.Find_Friends_Model.Facebook_friends_bean;
import com.brimeria.suggest_friend.Find_Friends_Model.UserFriends;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Find_Friends_Social_List_Adapter extends RecyclerView.Adapter<Find_Friends_Social_List_Adapter.CustomViewHolder> {
   /**
    * Every constructor records its list as the latest one, so getFrindcount counts the list of the
    * most recently built adapter.
    */
   private ArrayList<UserFriends>friends;
    /**
     * The rows actually displayed, filled only by the constructor's matching loop; getItemCount
     * and onBindViewHolder index this list, never friends.
     */
    private ArrayList<UserFriends>twiiter_friends_lists;
    private static ArrayList<UserFriends>latest_friends_lists;
    /**
     * Created lazily on the first unfollow_follow call from the application context, then reused
     * by every adapter instance.
     */
    private static RequestQueue requestQueue;
    Context cont;
    String from;
    private Uri lowResUri;
    private Uri highResUri;
    SharedPreferences sharedPreferences;

    ComanMethods mComanMethods;

    /**
     * Server-side entries whose user ids are matched against the friends' social ids, and whose
     * follow flags are copied onto them.
     */
    ArrayList<Facebook_friends_bean>checking_Mintshow_Server;
    public Find_Friends_Social_List_Adapter(Context cont, ArrayList<UserFriends>friends, ArrayList<Facebook_friends_bean>checking_Mintshow_Server, String from){
        this.friends=friends;
        this.cont=cont;
        this.from=from;
        this.checking_Mintshow_Server = checking_Mintshow_Server;
        this.twiiter_friends_lists=new ArrayList<>();
        latest_friends_lists=this.twiiter_friends_lists;
        this.sharedPreferences = PreferenceManager.getDefaultSharedPreferences(cont);
        mComanMethods = new ComanMethods();
        // Order follows the server list. Example: server ids [a, b] and friends [B, c, A] give [A,
        // B], and c is dropped. A friend matched by two server entries is added twice. The
        // UserFriends objects are the caller's own, so setIs_follow changes them in the caller's
        // list too. Both lists and every social id must be non-null, or equalsIgnoreCase throws
        // here.
        for(int i=0;i<checking_Mintshow_Server.size();i++)
        {
            for(int j=0;j<friends.size();j++)
            {
                if(friends.get(j).getSocial_id().equalsIgnoreCase(checking_Mintshow_Server.get(i).getUser_id()))
                {
                    friends.get(j).setIs_follow(checking_Mintshow_Server.get(i).getIs_follow());
                    twiiter_friends_lists.add(friends.get(j));
                }
            }
        }
    }
    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.find_friend_list,null);
        return  new CustomViewHolder(view);
    }
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        if(holder instanceof CustomViewHolder){
            holder.friend_image.setVisibility(View.VISIBLE);
            try{
                // The image work sits in one try, so a missing or bad profile URL (Uri.parse
                // throws on null) is only logged and the name and button below are still bound.
                Glide.with(cont).load(twiiter_friends_lists.get(holder.getAdapterPosition()).getSocial_profile()).diskCacheStrategy(DiskCacheStrategy.NONE).into((holder.friend_image));

                lowResUri = Uri.parse(twiiter_friends_lists.get(holder.getAdapterPosition()).getSocial_profile());
                highResUri = Uri.parse(twiiter_friends_lists.get(holder.getAdapterPosition()).getSocial_profile());
                // Passing the holder's old controller lets a recycled row replace its previous
                // image request instead of stacking a new one.
                PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder()
                        .setLowResImageRequest(ImageRequest.fromUri(lowResUri));
                AbstractDraweeController controller = builder
                        .setImageRequest(ImageRequest.fromUri(highResUri))
                        .setOldController(holder.friend_image.getController())
                        .build();
                holder.friend_image.setController(controller);
            }catch (Exception e){
                e.printStackTrace();
            }
            // The flag is compared ignoring case, so "Yes" written by unfollow_follow and "yes"
            // from the server both show IN CIRCLE, and any other value shows FOLLOW. A null flag
            // throws here because this check is outside the try.
            if(twiiter_friends_lists.get(holder.getAdapterPosition()).getIs_follow().equalsIgnoreCase("yes")){
                holder.follow_incircle.setText("IN CIRCLE");
                holder.follow_incircle.setGravity(Gravity.CENTER_HORIZONTAL);
                holder.follow_incircle.setCompoundDrawablePadding(3);
                holder.follow_incircle.setBackgroundResource(R.drawable.back_mint_circle);
                holder.follow_incircle.setTextColor(Color.parseColor("#e16a2c"));
            }
            else{
                // Each branch resets text, background, color and padding because holders are
                // recycled, and a reused row must not keep the other state's look.
                holder.follow_incircle.setText("FOLLOW");
                holder.follow_incircle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                holder.follow_incircle.setCompoundDrawablePadding(0);
                holder.follow_incircle.setBackgroundResource(R.drawable.btn_round);
                holder.follow_incircle.setTextColor(Color.parseColor("#ffffff"));
            }
            holder.friend_name.setText(twiiter_friends_lists.get(holder.getAdapterPosition()).getSocial_name());
            // The listener reads holder.getAdapterPosition() when tapped, not the bind-time
            // position, so the request targets the row's current index.
            holder.follow_incircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When from equals "twiiter" in any case, a tap does nothing. Every other
                    // source sends a follow toggle.
                    if(from.equalsIgnoreCase("twiiter")){

                    }else {
                        unfollow_follow(twiiter_friends_lists.get(holder.getAdapterPosition()).getSocial_id(),holder.getAdapterPosition());
                    }
                }
            });



        }

    }

    @Override
    public int getItemCount() {
        return twiiter_friends_lists.size();
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView friend_name,follow_incircle;
        SimpleDraweeView friend_image;
        public CustomViewHolder(View view) {
            super(view);
            this.friend_image=(SimpleDraweeView)view.findViewById(R.id.friend_image);
            this.friend_name=(TextView) view.findViewById(R.id.friend_name);
            this.follow_incircle=(TextView)view.findViewById(R.id.follow_incircle);

        }
    }
    /**
     * Sends type "3" with the target's social id and the stored access token. The server decides
     * whether this follows or unfollows, and its StatusMsg tells which. posi is used as an index
     * into both the displayed list and TestBaseAdapter.checkingFb_Friends.
     */
    public void unfollow_follow(final String User_id,final int posi){
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(cont.getApplicationContext());
        }
        RequestQueue queue = requestQueue;
        Map<String, String> params = new HashMap<String, String>();
        // Sends an empty string when no token has been saved under "accesstoken".
        params.put("access_token", sharedPreferences.getString("accesstoken", ""));
        params.put("type", "3");
        params.put("user_id", User_id);
        JSONObject obj = new JSONObject(params);
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                "https://api.sample-host.example/auth/profile-follow", obj,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Nothing changes unless Status is "Success". Under success, only the
                            // message "Followed User Successfully" (any case) counts as a follow,
                            // and every other message is treated as an unfollow.
                            if (response.getString("Status").equalsIgnoreCase("Success")) {
                                if (response.getString("StatusMsg").equalsIgnoreCase("Followed User Successfully")) {
                                    mComanMethods.afterFollowIncircle(cont,User_id,"followed");
                                    // Catching here keeps an out-of-range posi, for example after
                                    // the list changed while the request was in flight, from
                                    // skipping the redraw below.
                                    try{
                                        twiiter_friends_lists.get(posi).setIs_follow("Yes");
                                        TestBaseAdapter.checkingFb_Friends.get(posi).setIs_follow("yes");
                                    }catch (Exception e){
                                        e.printStackTrace();
                                    }

                                } else {
                                    mComanMethods.afterFollowIncircle(cont,User_id,"unfollowed");
                                    try{
                                        twiiter_friends_lists.get(posi).setIs_follow("no");
                                        TestBaseAdapter.checkingFb_Friends.get(posi).setIs_follow("no");


                                    }catch (Exception e){e.printStackTrace();}

                                }
                                // A full redraw makes onBindViewHolder rebuild the button from the
                                // updated flag.
                                notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, so the button keeps its old state.
                VolleyLog.e("Error: ", error.getMessage());
            }
        }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header token comes from AppCommon, separate from the access_token that the
                // body reads from default preferences.
                String token = AppCommon.getAccessToken(cont);
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", token);
                return headers;
            }
        };
        // No retries and no timeout
        jsObjRequest.setRetryPolicy(new RetryPolicy() {
            @Override
            public int getCurrentTimeout() {
                return 0;
            }

            @Override
            public int getCurrentRetryCount() {
                return 0;
            }

            @Override
            public void retry(VolleyError error) throws VolleyError {
                // Rethrowing at once makes Volley hand the first failure to the error listener
                // instead of retrying.
                throw error;
            }
        });
        queue.add(jsObjRequest);

    }
    /**
     * Counts entries in the most recently built adapter's list whose flag equals "yes" ignoring
     * case. Example: flags [Yes, no, yes] give 2. Before any adapter exists, the null list throws,
     * and the catch returns 0. A null flag stops the loop and returns the count reached so far.
     */
    public static  int getFrindcount(){
        int count=0;
        try{
                for(int i=0;i<latest_friends_lists.size();i++){
                    if(latest_friends_lists.get(i).getIs_follow().equalsIgnoreCase("yes")) {
                        count++;
                    }
                }

        }catch (Exception e){
           e.printStackTrace();
        }
        return count;

    }
}
