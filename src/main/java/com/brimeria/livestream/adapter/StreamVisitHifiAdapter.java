/*
 * Feeds a list widget with visitor rows, each showing a user image and name from the list passed
 * to the constructor, with the comment text view hidden. getView reuses a recycled row when the
 * widget supplies one and takes its views from the holder stored in that row's tag. Otherwise it
 * inflates a new row, looks up its views, sets fonts and tags it with a new holder. The image goes
 * through CommanFun.imageLoader with the same URI as both arguments.
 */
package com.brimeria.livestream.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.livestream.modal.StreamVisitHifiList;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;

public class StreamVisitHifiAdapter extends BaseAdapter {

	ArrayList<StreamVisitHifiList> streamviewuserlistarrayList = new ArrayList<StreamVisitHifiList>();
	Context context;
	LayoutInflater inflater;
	/**
	 * Shared field, set on each getView call either to a new holder or to the one tagged on the
	 * recycled row.
	 */
	CommentViewHolder holder;

	public StreamVisitHifiAdapter(Context mContext,
			ArrayList<StreamVisitHifiList> streamviewuserlistarrayList) {
		this.context = mContext;
		this.streamviewuserlistarrayList = streamviewuserlistarrayList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return streamviewuserlistarrayList.size();
	}

	@Override
	public Object getItem(int position) {
		return streamviewuserlistarrayList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Only a fresh row needs inflating, view lookups and fonts; a recycled row already carries
		// its holder from setTag.
		if (convertView == null) {
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.visitor_hifi_userlist, null);
			holder = new CommentViewHolder();
			holder.userimg = (SimpleDraweeView) convertView
					.findViewById(R.id.img);
			holder.username = (TextView) convertView
					.findViewById(R.id.username);
			holder.comments = (TextView) convertView
					.findViewById(R.id.cmt_text);

			holder.username.setTypeface(Common_fonts
					.getHelveticaNeueLtstd65Medium(context));
			holder.comments.setTypeface(Common_fonts
					.getHelveticaNeueLTStd55Roman(context));

			convertView.setTag(holder);

		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}
		// The image and name are set on every call because a recycled row still shows the user it
		// last displayed.
		String userImage = streamviewuserlistarrayList.get(position).getUserimage();

		String thumbImage = userImage;
		CommanFun.imageLoader(userImage, thumbImage, holder.userimg);

		holder.username.setText(streamviewuserlistarrayList.get(position)
				.getUsername());

		// The layout has a cmt_text view, but visitor rows show no comment, so it is hidden on
		// every call.
		holder.comments.setVisibility(View.GONE);

		return convertView;
	}

	class CommentViewHolder {
		TextView username, comments;
		SimpleDraweeView userimg;
	}
}
