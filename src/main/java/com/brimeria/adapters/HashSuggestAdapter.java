/*
 * Feeds hashtag suggestions to a text field's autocomplete dropdown from a fixed array of
 * ShowRoomBean items. getView fills one hash_suggest_list row per item with the showroom name
 * passed through AppCommon.reverseReplaceTexts. The Filter hands the whole array back for any
 * non-null text, so the dropdown offers every item. When a row is picked, the Filter turns it into
 * the text put into the field: "#" followed by the trimmed name.
 */
package com.brimeria.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.List;

public class HashSuggestAdapter extends ArrayAdapter<ShowRoomBean> implements Filterable {

    final String TAG = "ShowroomSuggestAdapter.java";
    /**
     * The base class is given this same array, so the positions passed to getView run from 0 to
     * data.length - 1.
     */
    ShowRoomBean data[] = null;
    Context mContext;
    int layoutResourceId;
    View convertView;

    /**
     * getView inflates its own row layout, so the layout id handed to the base class here is not
     * used for rows.
     */
    public HashSuggestAdapter(Context mContext, int layoutResourceId, ShowRoomBean[] data) {
        super(mContext, R.layout.list_item_cell, data);
        this.layoutResourceId = layoutResourceId;
        this.mContext = mContext;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        this.convertView = convertView;
        try {
            if (convertView == null) {
                // inflate the layout
                LayoutInflater inflater = LayoutInflater.from(mContext);
                convertView = inflater.inflate(R.layout.hash_suggest_list, parent, false);
                this.convertView = convertView;
            }
            // object item based on the position
            final ShowRoomBean objectItem = data[position];
            TextView login_usename = (TextView) convertView.findViewById(R.id.hashtag_username);
            login_usename.setText("" + AppCommon.reverseReplaceTexts(objectItem.getShowRoomName().toString()));
            login_usename.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));


        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns the recycled or newly inflated row; if an exception is thrown, it is printed and
        // the row is returned as far as it was filled.
        return convertView;
    }

    private Filter mFilter = new Filter() {
        @Override
        public String convertResultToString(Object resultValue) {
            // Used when a suggestion is chosen, e.g. a name " spring " becomes "#spring"; only the
            // ends are trimmed and inner spaces stay.
            return "#" + ((ShowRoomBean) resultValue).getShowRoomName().trim();

        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // performFiltering runs on a worker thread; a null constraint returns results with
            // count 0 and null values.
            if (constraint != null) {
                // every item is offered, whatever the typed text
                List<ShowRoomBean> suggestions = new ArrayList<>();

                for (ShowRoomBean element : data) {
                    suggestions.add(element);
                }
                filterResults.values = suggestions;
                filterResults.count = suggestions.size();


            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults result) {
            // the shown list is left unchanged
        }

    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }

}
