/*
 * Shows suggested search words as a list. Tapping one writes its trimmed text into the search
 * field and then asks the search fragment to pop itself.
 */
package com.brimeria.showroom_tab.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.showroom_tab.fragments.Showroom_SearchTag;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.retromodels.SearchShowTagModel;

import java.util.ArrayList;

public class Showroom_SearchShowTagAdapter extends RecyclerView.Adapter<Showroom_SearchShowTagAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Suggestion rows, read by position on each bind.
     */
    ArrayList<SearchShowTagModel.DefaultWords.MyData> showroomList;
    ArrayList<String> selectedtags;
    EditText editSearchTag;
    Showroom_SearchTag showroom_searchTag;

    public Showroom_SearchShowTagAdapter(Context mContext, Showroom_SearchTag showroom_searchTag,
                                         ArrayList<SearchShowTagModel.DefaultWords.MyData> showroomList,
                                         EditText editSearchTag) {
        this.mContext = mContext;
        this.showroomList = showroomList;
        this.selectedtags = new ArrayList<String>();
        // The search box owned by the host fragment; searchText writes into it.
        this.editSearchTag = editSearchTag;
        this.showroom_searchTag = showroom_searchTag;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder   {
        public TextView textShoroomgName;

        public MyViewHolder(View view) {
            super(view);

            // The row layout's only view holds the suggestion text.
            textShoroomgName = (TextView) view.findViewById(R.id.textItem);
                textShoroomgName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public Showroom_SearchShowTagAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_tag_item, parent, false);

        Showroom_SearchShowTagAdapter.MyViewHolder mViewHolder = new Showroom_SearchShowTagAdapter.MyViewHolder(v);
        return mViewHolder;
    }


    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final Showroom_SearchShowTagAdapter.MyViewHolder holder, final int position) {
        final SearchShowTagModel.DefaultWords.MyData data= showroomList.get(position);

        holder.textShoroomgName.setText(data.getText());
        holder.textShoroomgName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trims the text before it goes into the search box, so surrounding spaces in the
                // suggestion are dropped.
                searchText(data.getText().trim());
            }
        });
    }

    /**
     * Sets the search text before popping the fragment, so the field already holds the chosen word
     * when the fragment is popped. It can also be called directly with any text.
     */
    public void searchText(String text){
        editSearchTag.setText(text);
        showroom_searchTag.popFragment();
    }

    @Override
    public int getItemCount() {
        return showroomList.size();
    }


}
