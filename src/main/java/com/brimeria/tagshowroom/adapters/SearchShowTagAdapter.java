/*
 * Shows suggested search words as a list. Tapping a word trims it, writes it into the search field
 * the screen passed in, and then calls popFragment on the SearchTag fragment. Rows are read from
 * showroomList by the position being bound.
 */
package com.brimeria.tagshowroom.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.tagshowroom.fragments.SearchTag;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.retromodels.SearchShowTagModel;

import java.util.ArrayList;

public class SearchShowTagAdapter extends RecyclerView.Adapter<SearchShowTagAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<SearchShowTagModel.DefaultWords.MyData> showroomList;
    ArrayList<String> selectedtags;
    EditText editSearchTag;
    SearchTag fragSearchTag;

    public SearchShowTagAdapter(Context mContext, SearchTag fragSearchTag, ArrayList<SearchShowTagModel.DefaultWords.MyData> showroomList, EditText editSearchTag) {

        this.mContext = mContext;
        this.showroomList = showroomList;
        this.selectedtags = new ArrayList<>();
        this.editSearchTag = editSearchTag;
        this.fragSearchTag = fragSearchTag;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_tag_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SearchShowTagModel.DefaultWords.MyData data = showroomList.get(position);
        holder.textShoroomgName.setText(data.getText());
        holder.textShoroomgName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before use, so leading or trailing spaces in a suggestion
                // never reach the search field; a null text throws here.
                searchText(data.getText().trim());
            }
        });
    }

    /**
     * Public, so other code can fill the search field and pop the fragment in one step without a
     * row tap. The field is always written before popFragment is called.
     */
    public void searchText(String text) {
        editSearchTag.setText(text);
        fragSearchTag.popFragment();
    }

    @Override
    public int getItemCount() {
        return showroomList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView textShoroomgName;

        /**
         * An inner class, so it reads the adapter's mContext to set the font once for each created
         * row.
         */
        public MyViewHolder(View view) {
            super(view);
            textShoroomgName = (TextView) view.findViewById(R.id.textItem);
            textShoroomgName.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        }
    }
}
