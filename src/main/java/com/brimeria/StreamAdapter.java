/*
 * BaseAdapter that renders each entry of a caller-supplied list as a row showing an avatar image,
 * a username and a message. getCount and getItem read the list directly, so changes the caller
 * makes to that list appear after notifyDataSetChanged. Rows are recycled through a holder stored
 * in each row view's tag.
 */
package com.brimeria;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class StreamAdapter extends BaseAdapter {

    Context context;
    /**
     * The constructor replaces this value with the caller's list reference, so both sides share a
     * single list.
     */
    ArrayList<StreamBeanList> streamBeanLists = new ArrayList<>();
    private LayoutInflater l_Inflater;
    /**
     * Shared across getView calls. It is reassigned at the start of every call, before it is used.
     */
    CommentViewHolder holder;

    public StreamAdapter(Context context, ArrayList<StreamBeanList> chatListBeen) {
        this.context = context;
        this.streamBeanLists = chatListBeen;
        l_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    @Override
    public int getCount() {
        return streamBeanLists.size();
    }

    @Override
    public Object getItem(int position) {
        return streamBeanLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed before
        // a row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // New rows are inflated and their child views looked up once and cached in the tag.
        // Recycled rows reuse that holder, which skips the lookups.
        if (convertView == null) {

            l_Inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = l_Inflater.inflate(R.layout.streamlist_child, null);
            holder = new CommentViewHolder();
            holder.userimg = (ImageView) convertView.findViewById(R.id.img);
            holder.username = (TextView) convertView.findViewById(R.id.username);
            holder.comments = (TextView) convertView.findViewById(R.id.cmt_text);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }

        // Picasso loads the image URL asynchronously into the recycled image view.
        Picasso.with(context)
                .load(streamBeanLists.get(position).getUserimage())
                .into(holder.userimg);
        holder.username.setText(streamBeanLists.get(position).getUsername());
        holder.comments.setText(streamBeanLists.get(position).getMessaage());

        return convertView;
    }

    class CommentViewHolder {
        ImageView userimg;
        TextView username;
        TextView comments;
    }
}
