/*
 * Backs a list of users where each row shows a circular thumbnail, a name and a label that toggles
 * between SHARE and SHARED. Tapping the label adds or removes the user's id in useridlist, which
 * is the caller's own list and is read back through getInvitedUsers. The same tap adds or removes
 * the user bean in selectedUserInfo, read through getSelectedUserList. The Filter narrows rows by
 * a case-insensitive name prefix: it always searches the full items list, then swaps
 * followingList, which getCount, getItem and getView read, and refreshes the view. Two static
 * string helpers do case-insensitive containment and prefix checks.
 */
package com.brimeria.invite_and_share.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.invite_and_share.beans.UserSearchFilterBean;

import java.util.ArrayList;

public class UserFilterAdapter extends BaseAdapter
{
	/**
	 * Rows currently shown. It starts as the same list object as items and is replaced by each
	 * filter result, so the positions used in getView and in the click listeners index this list.
	 */
	ArrayList<UserSearchFilterBean> followingList;
    /**
     * Ids marked SHARED. The constructor keeps the caller's list itself, so toggles change that
     * list, and getView redraws the SHARED look for any row whose id is in it.
     */
    ArrayList<String> useridlist=new ArrayList<>();
    /**
     * Full, unfiltered user list. Every filter pass reads from here, so widening a search after
     * narrowing it brings rows back.
     */
    ArrayList<UserSearchFilterBean> items;
    Context context;
    int layout;
    View_Holder vh;

    public  String selectedUsers=new String();
	private DisplayImageOptions options;

    /**
     * Beans toggled to SHARED in this adapter. It starts empty, so an id already in useridlist at
     * construction has no bean here until its row is toggled off and on again.
     */
    ArrayList<UserSearchFilterBean> selectedUserInfo = new ArrayList<UserSearchFilterBean>();
    boolean notifyChanged;
    long getitemid;

	public UserFilterAdapter(Context context, int layout, ArrayList<UserSearchFilterBean> allUsers, ArrayList<String> useridlist)
	{
        this.context=context;
        this.layout=layout;
        this.followingList=allUsers;
        this.items = allUsers;
        this.selectedUsers="";
        this.useridlist = useridlist;


        // Image options: loading_image is shown for an empty or failed URI, results are cached in
        // memory and on disk, and bitmaps are drawn through a circle displayer.
        options = new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.loading_image)
            .showImageOnFail(R.drawable.loading_image)

            .cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true)
            .displayer(new CircleBitmapDisplayer(Integer.valueOf(0),0))


            .build();



    }
	@Override
	public int getCount() {

		return followingList.size();
	}

	@Override
	public Object getItem(int position) {
		return followingList.get(position);
	}

	@Override
	public long getItemId(int position)
	{

        // Ids are just positions, so the same user gets a different id when filtering moves its
        // row.
        return position;
	}
	@Override
	public View getView(final int position, View convertView,  ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		vh=new View_Holder();

		{
			// A new row is inflated on every call, replacing convertView, so each row gets its own
			// holder and a click listener bound to this position.
			convertView = inflater.inflate(layout, null);
			vh.user_thumb_image = (ImageView) convertView.findViewById(R.id.user_thumb_image);
            vh.user_name=(TextView) convertView.findViewById(R.id.user_name);
            vh.user_name.setSingleLine(true);
            vh.user_name.setGravity(Gravity.CENTER_VERTICAL);
            vh.share=(TextView)convertView.findViewById(R.id.sharing);

            convertView.setTag(vh);
            vh.share.setTag(Integer.valueOf(position));
            long getitemid=getItemId(position);


			ImageLoader imageLoader = ImageLoader.getInstance();
			// The shared ImageLoader singleton loads the thumbnail asynchronously into the image
			// view, using the options built in the constructor.
			imageLoader.displayImage(followingList.get(position).getUser_thumb_image(), vh.user_thumb_image, options);



            final TextView share=(TextView)convertView.findViewById(R.id.sharing);

            // The label text is the toggle state: SHARED means selected and SHARE means not. Any
            // other text makes the click do nothing.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (share.getText().equals("SHARED")) {

                        share.setText("SHARE");
                        share.setPadding(3, 3, 3, 3);
                        share.setTextColor(Color.parseColor("#ffffff"));
                        share.setBackgroundResource(R.drawable.btn_round);

                        String userid = followingList.get(position).getUser_id();
                        // Undo the selection in both lists. remove(Object) drops the first element
                        // equal to the argument and does nothing when none matches.
                        useridlist.remove(userid);
                        selectedUserInfo.remove(followingList.get(position));

                    } else if (share.getText().equals("SHARE")) {

                        share.setText("SHARED");
                        String name =followingList.get(position).getName();
                        String userid = followingList.get(position).getUser_id();
                        Log.e("User id","user id"+userid);
                        // The id is recorded so the selection survives row rebuilds: getView
                        // checks useridlist to redraw SHARED after scrolling or filtering.
                        useridlist.add(userid);

                        /*
                        * selectedUserInfo holds the users to be invited on send;
                        * useridlist holds the ids of the users currently marked as shared.
                        * */

                        selectedUserInfo.add(followingList.get(position));

                        share.setBackground(null);
                        share.setPadding(3, 3, 3, 3);
                        share.setBackgroundResource(R.drawable.back_mint_circle);
                        share.setTextColor(Color.parseColor("#e16a2c"));

                    }
                }
            });

            if(!followingList.get(position).getApp_name().contains("MintshowFriend") && vh.add_mess != null){
                vh.add_mess.setVisibility(View.INVISIBLE);
            }

            if(followingList.get(position).getApp_name().contains("Email")){
                Log.e("followingList.get","Get user email"+followingList.get(position).getUser_name());
            }


            vh.user_name.setText(followingList.get(position).getName());
            // Any row whose user id appears in useridlist is drawn SHARED. Other rows keep the
            // layout's own label text, and the click handler only acts when that text is exactly
            // SHARE or SHARED.
            for(int i=0;i<useridlist.size();i++) {

                if (followingList.get(position).getUser_id().equals(useridlist.get(i))) {

                    share.setText("SHARED");
                    share.setBackground(null);
                    share.setPadding(3, 3, 3, 3);
                    share.setBackgroundResource(R.drawable.back_mint_circle);
                    share.setTextColor(Color.parseColor("#e16a2c"));
                }
            }
        }
        return convertView;
	}

    /**
     * Returns the field itself, not a copy, so later toggles show up in the returned list.
     */
    public ArrayList<UserSearchFilterBean> getSelectedUserList() {
        return selectedUserInfo;
    }


	/**
	 * Builds a new Filter on each call. Android's Filter runs performFiltering on a worker thread
	 * and publishResults on the UI thread.
	 */
	public Filter getFilter()
    {
		Filter filter= new Filter()
		{
			@SuppressWarnings("unchecked")
			        @Override
			protected void publishResults(CharSequence constraint,
                                          FilterResults results)
            {
				// Results are published on the UI thread for every constraint; a null constraint
				// gives back every user.
				if (results.values != null)
                {
					// Only followingList is replaced; items stays whole for the next search, and
					// notifyDataSetChanged redraws the list with the new count.
					followingList = (ArrayList<UserSearchFilterBean>) results.values;
					notifyDataSetChanged();

				}
			}

			@Override
			protected FilterResults performFiltering(CharSequence constraint)
            {
				FilterResults filterResults = new FilterResults();
				ArrayList<UserSearchFilterBean> FilteredArrayNames = new ArrayList<UserSearchFilterBean>();
				// This local shadows the field and points at the full list, so matching ignores
				// any earlier filter result.
				ArrayList<UserSearchFilterBean> followingList = items;
				if (constraint != null)
                {
					if (followingList != null && followingList.size() > 0) {
						for (int i = 0; i < followingList.size(); i++)
                        {
							// keep names that start with the constraint, ignoring case
							if (followingList.get(i).getName().length() >= constraint.length())
                            {
								// Example with constraint "jo": "John" gives substring(0, 2) =
								// "Jo", which equalsIgnoreCase accepts. "Bob" gives "Bo" and is
								// rejected. "J" is skipped by the length check before substring is
								// called.
								if (constraint.toString().equalsIgnoreCase(
										followingList.get(i).getName().substring(0,constraint.toString().length())))
                                {


									FilteredArrayNames.add(followingList.get(i));


								}
							}
                        }

					}
					// An empty constraint has length 0, so every name passes. A search with no
					// matches still yields a non-null empty list, and publishResults then shows
					// zero rows.
					filterResults.values = FilteredArrayNames;

				}
                else
                {
					followingList = items;
					// A null constraint returns a fresh list holding every item.
					FilteredArrayNames.addAll(followingList);
					filterResults.values = FilteredArrayNames;

				}

				return filterResults;
			}
		};
		return filter;
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
		notifyChanged = true;
	}
    /**
     * Returns the same list object passed to the constructor, with all toggles applied.
     */
    public ArrayList<String> getInvitedUsers(){

    return  useridlist;

}

    /**
     * Null-safe prefix test that ignores case. For example, ("Johnny", "jo") is true, (null, null)
     * is true, and ("Jo", "john") is false because the prefix is longer.
     */
    public static boolean startsWithIgnoreCase(String str, String prefix) {
        return startsWith(str, prefix, true);
    }

    /**
     * Checks if {@code str} contains {@code searchStr}, ignoring case.
     * Returns {@code false} if either is {@code null}.
     */
    public static boolean containsIgnoreCase(final String str, final String searchStr) {
        if (str == null || searchStr == null) {
            return false;
        }
        // Tries each start index from 0 to max. For example, "Hello" with "LL" gives len 2 and max
        // 3, and regionMatches succeeds at i = 2. A longer searchStr makes max negative, so the
        // loop never runs; an empty searchStr matches at i = 0.
        final int len = searchStr.length();
        final int max = str.length() - len;
        for (int i = 0; i <= max; i++) {
            if (str.regionMatches(true, i, searchStr, 0, len)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Checks if {@code str} starts with {@code prefix}, optionally ignoring case.
     * Two {@code null} references are considered to match.
     */
    private static boolean startsWith(String str, final String prefix, final boolean ignoreCase)
    {
        if (str == null || prefix == null) {
            return (str == null && prefix == null);
        }
        // A prefix longer than str is rejected before the region compare is attempted.
        if (prefix.length() > str.length()) {
            return false;
        }
        return str.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

}
