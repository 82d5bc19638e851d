/*
 * Feeds a list widget with comment rows, each showing the commenter's image, name and message from
 * the list passed to the constructor. The adapter keeps that list by reference, so it reads
 * whatever the caller's list holds when the widget asks for counts and rows. getView chooses one
 * of two row layouts by the from string. It sets fixed fonts and white text on the name and
 * message, loads the image through a Fresco controller and shows the message with Java-style
 * escapes turned into characters.
 */
package com.brimeria.livestream.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.livestream.modal.StreamCmtBeanList;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class StreamCmtAdapter  extends BaseAdapter{

	/**
	 * The constructor replaces this empty list with the caller's list; no copy is made.
	 */
	ArrayList<StreamCmtBeanList> streamcmtbeanarraylist = new ArrayList<StreamCmtBeanList>();
	Context context;
	private LayoutInflater l_Inflater;
	/**
	 * Shared field, overwritten on every getView call, so it only refers to the row most recently
	 * built.
	 */
	CommentViewHolder holder;
	/**
	 * Compared case-insensitively with "dialog" in getView, so it must not be null or every
	 * getView call throws.
	 */
	String from;
	public StreamCmtAdapter(Context mContext,ArrayList<StreamCmtBeanList> streamcmtbeanarraylist,String from) {
		this.context=mContext;
		this.streamcmtbeanarraylist=streamcmtbeanarraylist;
		this.from=from;
		l_Inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return streamcmtbeanarraylist.size();
	}

	@Override
	public Object getItem(int position) {
		return streamcmtbeanarraylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the ID, so an item's ID changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row and a new holder are made on every call and convertView is never used.
		View convertView1=null;
		// the dialog variant uses its own row layout
		if(from.equalsIgnoreCase("dialog"))
		convertView1=l_Inflater.inflate(R.layout.streamlist_child_two, null);
		else
		convertView1 = l_Inflater.inflate(R.layout.streamlist_child, null);
		holder=new CommentViewHolder();		

		holder.userimg =(SimpleDraweeView)convertView1.findViewById(R.id.img);
		holder.username = (TextView) convertView1.findViewById(R.id.username);
		holder.comments = (TextView) convertView1.findViewById(R.id.cmt_text);

		holder.username.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
		holder.comments.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

		holder.username.setTextColor(Color.WHITE);
		holder.comments.setTextColor(Color.WHITE);

		convertView1.setTag(holder);  
		// The same image URI serves as both the low-resolution and the full request; passing the
		// view's current controller lets Fresco reuse it when it can.
		AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
				.setLowResImageRequest(ImageRequest.fromUri(streamcmtbeanarraylist.get(position).getUserimage()))
				.setImageRequest(ImageRequest
						.fromUri(streamcmtbeanarraylist.get(position).getUserimage()))// image URI
				.setOldController(holder.userimg.getController()).build();
		holder.userimg.setController(controller);
        
		streamcmtbeanarraylist.get(position).getUserimage();

		holder.username.setText(streamcmtbeanarraylist.get(position).getUsername());
		String message = streamcmtbeanarraylist.get(position).getMessaage();
		// unescapeJava turns sequences such as backslash-n or a backslash-u escape into real
		// characters; a malformed escape throws IllegalArgumentException and the raw message is
		// shown.
		try {
			holder.comments.setText(StringEscapeUtils.unescapeJava(message));
		} catch (IllegalArgumentException e) {
			holder.comments.setText(message);
		}

		return convertView1;
	}

	class CommentViewHolder {
		TextView username,comments;
		com.facebook.drawee.view.SimpleDraweeView userimg;
	}
}
