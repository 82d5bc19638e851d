/*
 * Binds a list of Comment objects to streamlist_child rows, each showing the commenter's avatar,
 * name, unescaped comment text and a posting-time label in white. The adapter keeps a reference to
 * the list passed to its constructor, so changes to that list appear once the owner notifies the
 * adapter. Each holder sets its fonts and colours once, when it is created. onBindViewHolder only
 * fills in the data for the given position.
 */
package com.brimeria.mints.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.brimeria.R;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;

import org.apache.commons.lang3.StringEscapeUtils;

public class LivesCommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<Comment> list_commentList;


    public LivesCommentsAdapter(Context context, ArrayList<Comment> commentlist) {
        this.context = context;
        this.list_commentList = commentlist;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches the rows itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.streamlist_child, parent, false);
        return new LivesCommentsAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        LivesCommentsAdapter.ViewHolder itemHolder = (LivesCommentsAdapter.ViewHolder) holder;

        // The same thumbnail URI serves as both the low-res and the full request; passing the
        // holder's old controller lets Fresco reuse it when the row is bound again.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setLowResImageRequest(ImageRequest.fromUri((list_commentList.get(position).getUser_thumb_image())))
                .setImageRequest(ImageRequest.fromUri((list_commentList.get(position).getUser_thumb_image())))
                .setOldController(itemHolder.userimg.getController())
                .build();
        itemHolder.userimg.setController(draweeController);

        itemHolder.username.setText(list_commentList.get(position).getUser_name());



        // Doubled backslashes are collapsed first, and then unescapeJava turns escapes into
        // characters: two backslashes followed by n become one backslash and n, and then a real
        // line break.
        String data2=list_commentList.get(position).getComment_text().replace("\\\\","\\");
        itemHolder.comments.setText(StringEscapeUtils.unescapeJava(data2));

        itemHolder.posted_time.setVisibility(View.VISIBLE);
        // The stored post time must parse as an int; Integer.parseInt throws NumberFormatException
        // on any other text, including null.
        itemHolder.posted_time.setText(ComanMethods.ReturnupdateCounter(Integer.parseInt(list_commentList.get(position).getCommentposttime())));
    }


    @Override
    public int getItemCount() {
        return list_commentList.size();
    }


    /**
     * Each position is its own view type, so RecyclerView keeps a separate holder pool per
     * position and never hands one row's holder to another position.
     */
    @Override
    public int getItemViewType(int i) {
        return i;


    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView username,posted_time,comments;
        SimpleDraweeView userimg;

        public ViewHolder(View itemView) {
            super(itemView);


            userimg=(SimpleDraweeView)itemView.findViewById(R.id.img);

            username=(TextView)itemView.findViewById(R.id.username);
            comments=(TextView)itemView.findViewById(R.id.cmt_text);
            posted_time=(TextView)itemView.findViewById(R.id.posted_time);

            // Fonts and white text colours are applied once per holder here rather than on each
            // bind; context is the adapter's field, reached through this inner class.
            username.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
            comments.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
            posted_time.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));

            username.setTextColor(Color.WHITE);
            comments.setTextColor(Color.WHITE);
            posted_time.setTextColor(Color.WHITE);

        }
    }


}
