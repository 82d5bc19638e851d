/*
 * Backs a checkbox list of followed users for choosing whom to invite to a showroom. Picks are
 * kept in the static CreateShowRoom.selectedUserInfo list and the static selectedUserList id set.
 * getView builds each row, ticks it when its user id is already picked, and attaches a listener
 * that adds the user to, or removes it from, both shared collections. getFilter narrows the rows
 * to names starting with the typed text, then may call checkfollowers, which posts that text to
 * the server and appends returned users not already shown.
 */
package com.brimeria.add_mint_showroom.create_showroom.invite_showrooms.invite_adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.squareup.picasso.Transformation;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom;
import com.brimeria.add_mint_showroom.create_showroom.beans.following_list;
import com.brimeria.add_mint_showroom.create_showroom.invite_showrooms.invite_friend;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.HashSet;

import org.json.JSONObject;

public class Showroom_Invite_Adapter extends BaseAdapter {


	/**
	 * Rows currently shown; a filter pass replaces it with a narrowed list, while items keeps the
	 * list given to the constructor.
	 */
	ArrayList<following_list> followingList;
	Context context;
	int layout;
	View_Holder vh;
	boolean notifyChanged;
	/**
	 * Static, so it is shared by every adapter instance; holds the trimmed ids of ticked users.
	 */
	public static HashSet<String> selectedUserList = new HashSet<String>();
	boolean checkAll_flag = false;
	boolean checkItem_flag = false;
	String invitedUsers = "";
	ArrayList<String> useridlist = new ArrayList<String>();
	/**
	 * Unfiltered list that each filter pass starts from; server results reach it only while
	 * followingList is still this same list object.
	 */
	ArrayList<following_list> items;
	ArrayList<String> selectedItems;
	ArrayList<following_list> selectedUserInfo;
	DisplayImageOptions options1;
	/**
	 * Written in performFiltering on the filter thread and read later in publishResults.
	 */
	boolean searchServer;

	public Showroom_Invite_Adapter(Context context,int layout,
			ArrayList<following_list> followingList) {

		this.context = context;
		this.layout = layout;
		this.followingList = followingList;
		this.items = followingList;

		// When CreateShowRoom already has a list, this adapter holds that same object, so
		// getSelectedUserList returns the shared picks; otherwise it holds a private empty list.
		if (CreateShowRoom.selectedUserInfo != null)
			selectedUserInfo = CreateShowRoom.selectedUserInfo;
		else
			selectedUserInfo = new ArrayList<following_list>();

		// Thumbnails are drawn as circles, loading_image stands in for an empty or failing URL,
		// and images are cached in memory and on disk.
		options1 = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading_image)
				.showImageOnFail(R.drawable.loading_image)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new CircleBitmapDisplayer(0, 0.0f))
				.build();



	}

	public Showroom_Invite_Adapter(Context context, int layout,
			ArrayList<following_list> followingList,
			ArrayList<String> selectedItems) {

		this.context = context;
		this.layout = layout;
		this.followingList = followingList;
		this.items = followingList;
		// Unlike the first constructor, this one never links selectedUserInfo to CreateShowRoom
		// and leaves options1 unset.
		selectedUserInfo = new ArrayList<following_list>();
		this.selectedItems = selectedItems;

		selectedUserList.size();
		selectedUserInfo.size();

	}

	public Showroom_Invite_Adapter(Context context, String[] users) {
		this.context = context;
	}

	/**
	 * Compares ids ignoring case but without trimming, and returns false when the shared list is
	 * null or empty.
	 */
	public boolean isFriendSelect(following_list items) {
		if (CreateShowRoom.selectedUserInfo != null
				&& CreateShowRoom.selectedUserInfo.size() > 0) {
			for (following_list selectedItems : CreateShowRoom.selectedUserInfo) {
				if (selectedItems.getUser_id().equalsIgnoreCase(
						items.getUser_id())) {
					System.out.println("Greate values : "
							+ selectedItems.getUser_id());
					return true;
				}

			}

		}
		return false;
	}

	// This is for check if your user enter item already is their or not
	public boolean isUserAvailable(following_list items) {

		// Checks against the rows shown now, which after filtering is only the narrowed list.
		if (followingList != null) {
			for (following_list userName : followingList) {
				if (items.getUser_id().compareToIgnoreCase(userName.getUser_id()) == 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * Sends the access token and search text, turns each entry of the response's followinglist
	 * array into a following_list, and appends it when its id is not already shown. Every field is
	 * read with getString, so an entry missing any key throws; the catch below ends the loop, and
	 * entries added before it stay.
	 */
	public void checkfollowers(final String text) {
		AsyncHttpClient client_getText = new AsyncHttpClient();

		RequestParams params = new RequestParams();
		params.put("access_token", ""
				+ AppCommon.getAccessToken(context));
		params.put("search_text", text);

		client_getText
				.post("https://api.showroom.example/auth/profile-followings?", params,
						new AsyncHttpResponseHandler() {

							private JSONObject res;

							@Override
							public void onSuccess(int code, Header[] arg1,
									byte[] body) {
								String response = new String(body);

								Log.e("request succesfull", "response = "
										+ response);
								try {
									res = new JSONObject(response);

									// The array is looked up again for the bound and for every
									// field on each pass.
									for (int i=0;i<res.getJSONArray("followinglist").length();i++) {

										String user_id = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("user_id");
										String user_name = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("user_name");
										String name = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("name");
										String user_thumb_image = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("user_thumb_image");
										String user_location = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("user_location");
										String follow_status = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("follow_status");
										String refer_status = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("refer_status");
										String user_follow_status = res.getJSONArray("followinglist")
												.getJSONObject(i).getString("user_follow_status");

										following_list follow_new = new following_list(
												user_id, user_name, name,
												user_thumb_image, user_location,
												follow_status, refer_status,
												user_follow_status);

										if (!isUserAvailable(follow_new)) {

											followingList.add(new following_list(
													user_id, user_name, name,
													user_thumb_image, user_location,
													follow_status, refer_status,
													user_follow_status));
										}

										// Runs once per entry, even when that entry was already
										// present and nothing was added.
										notifyDataSetChanged();
									}
								} catch (Exception ex) {
									ex.printStackTrace();
								}

							}

							@Override
							public void onFailure(int code, Header[] arg1,
									byte[] body, Throwable error) {
								Log.e("Throwablew error", "Throwable error"
										+ error);

								// Not re-sent at once, so a failing server is not asked again
								// without end; a later search asks again.

							}
						});

	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position;
	}

	@Override
	public int getCount() {
		// Counts the shown list, so after filtering this is the filtered size.
		return followingList.size();
	}

	@Override
	public Object getItem(int position) {
		return followingList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new holder and a newly created row are made on every call; the passed convertView is
		// not reused.
		vh = new View_Holder();

		convertView = AppCommon.createView((Activity) context, layout);
		vh.user_thumb_image = (ImageView) convertView.findViewById(R.id.user_thumb_image);
		vh.user_name = (CheckBox) convertView.findViewById(R.id.user_name);
		vh.toshare = (TextView) convertView.findViewById(R.id.to_shared);

		convertView.setTag(vh);

		ImageLoader.getInstance().displayImage(followingList.get(position).getUser_thumb_image(), vh.user_thumb_image, options1);

		vh.user_name.setText(followingList.get(position).getName());

		// The shared pick list decides the tick: the row's own selected flag is overwritten from
		// it, and the second check below only repeats the same state.
		if (isContian(followingList.get(position).getUser_id().trim())) {
			vh.user_name.setChecked(true);
			followingList.get(position).setSelected(true);

		} else {
			vh.user_name.setChecked(false);
			followingList.get(position).setSelected(false);

		}

		if (followingList.get(position).getSelected()) {
			vh.user_name.setChecked(true);
		}else{
			vh.user_name.setChecked(false);
		}
		// The listener is attached after setChecked, so the setChecked calls above do not trigger
		// it on this new checkbox.
		vh.user_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
											 boolean isChecked) {

					try {
						followingList.get(position).setSelected(isChecked);
						// Unticking removes the user by trimmed id from both shared collections;
						// ticking adds the row object to the list and its trimmed id to the set.
						if (!isChecked) {
							String checkId = followingList.get(position).getUser_id().trim().trim();
							removeData(checkId);
						} else {
							String userId = followingList.get(position).getUser_id().trim();
							CreateShowRoom.selectedUserInfo.add(followingList.get(position));
							selectedUserList.add(userId);

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			});
		vh.user_name.setTypeface(Common_fonts.GetTyface_HelveticalNeue(context));

		return convertView;
	}

	private void addData(following_list data, String data_id) {
		for (int i = 0; i < CreateShowRoom.selectedUserInfo.size(); i++) {
			if (!CreateShowRoom.selectedUserInfo.get(i).getUser_id().trim().equalsIgnoreCase(data_id)) {
				CreateShowRoom.selectedUserInfo.add(data);
			}
		}
		if (CreateShowRoom.selectedUserInfo.size() == 0)
			CreateShowRoom.selectedUserInfo.add(data);
	}

	/**
	 * Drops entries whose trimmed id matches ignoring case; the id set, though, is matched by
	 * exact string.
	 */
	private void removeData(String id) {
		for (int i = 0; i < CreateShowRoom.selectedUserInfo.size(); i++) {
			if (id.equalsIgnoreCase(CreateShowRoom.selectedUserInfo.get(i).getUser_id().trim())) {
				CreateShowRoom.selectedUserInfo.remove(i);
				selectedUserList.remove(id);
			}
		}
	}

	/**
	 * Scans the whole list without stopping early and is true when any trimmed id matches ignoring
	 * case.
	 */
	private boolean isContian(String userid) {
		boolean isClicked = false;
		for (int i = 0; i < CreateShowRoom.selectedUserInfo.size(); i++) {
			if (userid.equalsIgnoreCase(CreateShowRoom.selectedUserInfo.get(i).getUser_id().trim())) {
				isClicked = true;
			}
		}
		return isClicked;

	}

	public ArrayList<following_list> getSelectedUserList() {
		// Holds the shared picks only when the first constructor found
		// CreateShowRoom.selectedUserInfo non-null.
		return selectedUserInfo;
	}

	public String getInvitedUser() {
		return invitedUsers;
	}

	public Filter getFilter() {
		return new Filter() {

			@Override
			protected FilterResults performFiltering(CharSequence constraint) {
				FilterResults filterResults = new FilterResults();
				ArrayList<following_list> tempList = new ArrayList<following_list>();

				// Every filter pass starts again from the full list held in items, so a narrower
				// query never filters an already filtered result. This runs on the filter's own
				// thread, so it works on a local list; publishResults sets the adapter's.
				ArrayList<following_list> followingList = items;
				// constraint is the result from text you want to filter against.
				if (constraint != null) {
				
					boolean flag = false;
					if (followingList != null && followingList.size() > 0) {

						for (int i = 0; i < followingList.size(); i++) {

							// Prefix match ignoring case: names shorter than the query are
							// skipped. For the query "an", "Anna" and "ANDY" match, while "A" is
							// skipped as too short and "Joan" fails the prefix test.
							if (followingList.get(i).getName().length() >= constraint.length()) {
								flag = true;
								if (constraint.toString()
										.equalsIgnoreCase(followingList.get(i).getName().substring(0, constraint.toString().length()))) {
									tempList.add(followingList.get(i));
								}
							}
						}
					}
					// A server search is sent, from publishResults, only when at least one name
					// was long enough to be compared.
					searchServer = flag;

					// With a null constraint, values stays null; publishResults also skips a null
					// constraint, so the shown rows are unchanged.
					followingList = tempList;
					filterResults.values = followingList;

				}
				return filterResults;
			}

			@Override
			protected void publishResults(CharSequence arg0,FilterResults arg1) {
				if (arg0 != null) {
					// After this the adapter's count, items and rows all come from the filtered
					// list.
					followingList = (ArrayList<following_list>) arg1.values;

					if(followingList.size()==0){
						// no_result is a static view on invite_friend, shown only when no name
						// matched.
						invite_friend.no_result.setVisibility(View.VISIBLE);
					}else{
						invite_friend.no_result.setVisibility(View.GONE);
					}

						notifyDataSetChanged();
					// The server search starts after the filtered rows are shown, and its results
					// are appended to that filtered list.
					if (searchServer) {
						checkfollowers(arg0.toString());
					}

			}

			}
		};
	}

	class View_Holder {

		CheckBox user_name;

		TextView toshare;

		ImageView user_thumb_image;

	}

	class CircleTransform implements Transformation {
		@Override
		public Bitmap transform(Bitmap source) {
			// Crops the centred square of the image; a 300x200 bitmap gives size 200, x 50 and y
			// 0.
			int size = Math.min(source.getWidth(), source.getHeight());
			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;
			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);
			// The source is recycled only when createBitmap returned a new bitmap, since the same
			// object can be returned when the crop covers all of it.
			if (squaredBitmap != source) {
				source.recycle();
			}
			Bitmap bitmap = Bitmap.createBitmap(size, size, source.getConfig());
			Canvas canvas = new Canvas(bitmap);
			Paint paint = new Paint();
			BitmapShader shader = new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP,
					BitmapShader.TileMode.CLAMP);
			paint.setShader(shader);
			paint.setAntiAlias(true);
			float r = size / 2f;
			// The shader fills a circle of radius size/2 centred in the square, and the cropped
			// square is recycled once drawn.
			canvas.drawCircle(r, r, r, paint);
			squaredBitmap.recycle();
			return bitmap;
		}

		@Override
		public String key() {
			// Constant key, so every circle transform shares one cache identity.
			return "circle";
		}
	}

	@Override
	public void notifyDataSetChanged() {

		super.notifyDataSetChanged();
		// Set after every refresh, including each one made while appending server results.
		notifyChanged = true;

	}

	public ArrayList<String> getInvitedUsers() {
		return useridlist;
	}

}
