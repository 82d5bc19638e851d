/*
 * Binds a list of users into rows that show an avatar, a name and a checkbox, and keeps each tick
 * in step with the static `useridlist` held by `Mint_Showroom_Internal_Share`. On bind, a row's
 * checkbox is set from whether that list holds the user's id. Because of this, the shared list,
 * not the recycled row, decides what shows as ticked. A click sets the bean's sharing flag and
 * adds the id to that list or removes it. The `response` callback has an empty body.
 */
package com.brimeria.invite_and_share.mint_showroom_share.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.invite_and_share.beans.UserSearchFilterBean;
import com.brimeria.invite_and_share.mint_showroom_share.Mint_Showroom_Internal_Share;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

public class Mint_Showroom_Internal_Recycler  extends RecyclerView.Adapter implements MintShowResponseHandler {
    Context mContext;
    ArrayList<UserSearchFilterBean> followingList;


    ArrayList<UserSearchFilterBean> items;

    ArrayList<UserSearchFilterBean> selectedUserInfo = new ArrayList<>();

    public String selectedUsers;
    String Type;

    public Mint_Showroom_Internal_Recycler(Context context, ArrayList<UserSearchFilterBean> followingList,String Type)
    {
        this.followingList = followingList ;
        this.mContext = context;
        // `items` and `followingList` point to the same list object, not to copies, so a change
        // made through either one is seen through both.
        this.items = followingList;
        this.Type = Type;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.share_friendlist_mintshow, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position){
        try {

            // The position argument is not used; every lookup goes through `getAdapterPosition`.
            final ViewHolder holder = (ViewHolder) holder1;

            CommanFun.imageLoader(followingList.get(holder.getAdapterPosition()).getUser_thumb_image(), followingList.get(holder.getAdapterPosition()).getUser_thumb_image(), holder.draweeView);
            holder.user_name.setText(followingList.get(holder.getAdapterPosition()).getUser_name());
            holder.user_name.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(mContext));


            // The checked state has to be set on every bind, both true and false, because a
            // recycled `CheckBox` keeps whatever state its last row left it in.
            if(is_UserAvailable(followingList.get(holder.getAdapterPosition()).getUser_id()))
            {
                holder.checkbox.setChecked(true);
            }
            else{
                holder.checkbox.setChecked(false);
            }



            holder.checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `NO_POSITION` (-1) comes back while the row is being removed or is not laid
                    // out. The size check avoids an `IndexOutOfBoundsException` if the list shrank
                    // before the click arrived.
                    if(holder.getAdapterPosition()!=RecyclerView.NO_POSITION && followingList.size()>holder.getAdapterPosition())
                    {
                        // The `CheckBox` toggles itself before the listener runs, so `isChecked`
                        // already holds the new state that the user chose.
                        if(holder.checkbox.isChecked())
                        {
                            followingList.get(holder.getAdapterPosition()).setIs_sharing(true) ;

                            String _uId = followingList.get(holder.getAdapterPosition()).getUser_id();

                            Mint_Showroom_Internal_Share.useridlist.add(_uId);
                        }
                        else{
                            followingList.get(holder.getAdapterPosition()).setIs_sharing(false);

                            String _uId = followingList.get(holder.getAdapterPosition()).getUser_id();
                            // Removal matches the id with `equals`, which is case-sensitive. The
                            // lookup in `is_UserAvailable` ignores case.
                            Mint_Showroom_Internal_Share.useridlist.remove(_uId);
                        }

                    }


                }
            });



        }catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Scans the shared id list one entry at a time and compares ids without regard to case. It
     * returns false for an empty list, and also for a null `userId`, since
     * `equalsIgnoreCase(null)` is false.
     */
    public boolean is_UserAvailable(String userId)
    {
        for(String j : Mint_Showroom_Internal_Share.useridlist) {
            if(j.equalsIgnoreCase(userId)) {
                return true;
            }
        }

        return false;


    }


    @Override
    public int getItemCount() {
        try{
            return followingList.size();
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return followingList.size();
    }

    @Override
    public void response(String result, String APITAG, int page_number) {

    }


    /**
     * Looks up the name, checkbox and image views once per inflated row, so binding does not
     * repeat `findViewById`.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);

            user_name = (TextView) v.findViewById(R.id.user_name);
            checkbox = (CheckBox) v.findViewById(R.id.check);
            draweeView = (SimpleDraweeView) v.findViewById(R.id.user_thumb_image_drwee);


        }

        TextView user_name;
        CheckBox checkbox;
        SimpleDraweeView draweeView;
    }
}
