/*
 * Lists search suggestions held as DefaultWordBean items and shows each item's text as HTML, with
 * encoded spaces turned back into spaces. Tapping a row hides the keyboard and opens
 * Global_search_Mints in the main frame, passing that item's original text as its search argument.
 * It then empties the list and the shared search box. A row beyond the list's end would show a
 * see-more entry that calls back into MintsSearch. That entry picks the recent-items call or the
 * suggestion query by the type of the last row bound.
 */
package com.brimeria.global_search.new_search.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.brimeria.R;
import com.brimeria.global_search.Global_search_Mints;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.beans.DefaultWordBean;
import com.brimeria.global_search.new_search.fragments.MintsSearch;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;

public class DefaultWordSearchAdapter extends BaseAdapter {

    Activity activity;
    SeachHolder holder;
    ArrayList<DefaultWordBean> mintList;
    View tempView;
    private MintsSearch mintsSearch;
    private String type;

    public DefaultWordSearchAdapter(Activity act, ArrayList<DefaultWordBean> mintList, MintsSearch mintsSearch) {
        this.mintList = mintList;
        this.activity = act;
        this.mintsSearch = mintsSearch;
        // Blank placeholder that getView returns when neither branch produced a view and none was
        // passed in, so the list is never handed null.
        this.tempView = new View(act);
    }


    /**
     * Both branches return the list size, so an empty list yields zero rows.
     */
    public int getCount() {
        if (mintList.size() > 0) {
            return mintList.size();
        }
        return mintList.size();

    }

    public Object getItem(int position) {
        return mintList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(final int pos, View view, ViewGroup arg2) {

        if (pos < mintList.size()) {


            // A new row is inflated on every call and the passed-in view is not reused, so the
            // holder stored as its tag is only written, never read back here.
            view = activity.getLayoutInflater().inflate(R.layout.search_mint_child_view, null);
            holder = new SeachHolder();
            holder.textViewMint = (TextView) view.findViewById(R.id.textmint);
            holder.textViewTime = (TextView) view.findViewById(R.id.textTime);
            holder.textViewTime.setVisibility(View.GONE);
            holder.textViewMint.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(activity));

            view.setTag(holder);
            holder.textViewTime.setText(mintList.get(pos).getMintCount() + "");
            // Encoded spaces are replaced before HTML parsing; for example "new%20york" displays
            // as "new york".
            holder.textViewMint.setText(Html.fromHtml(mintList.get(pos).getText().replace("%20", " ")));
            // Holds the type of the most recently bound row; the see-more branch and its click
            // listener read this shared value rather than a per-row one.
            type = mintList.get(pos).getType();

            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    AppCommon.hide_keyboard(activity);
                    try {
                        Bundle bundle = new Bundle();
                        Fragment fragment = new Global_search_Mints();
                        // The untransformed original text, not the displayed text, becomes the new
                        // fragment's "search_text" argument.
                        bundle.putString("search_text", mintList.get(pos).getOrignaltext() + "");

                        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
                        transaction.replace(R.id.framMain, fragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                        fragment.setArguments(bundle);
                        // Clearing the backing list and the shared search field, then notifying,
                        // leaves this list empty once a suggestion has been chosen.
                        mintList.clear();
                        NewSearchFeature.search_text.setText("");
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            });

        } else if (!type.equalsIgnoreCase("RECENT")) {
            view = activity.getLayoutInflater().inflate(R.layout.see_more_onsearch, null);
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if(type.equalsIgnoreCase("RECENT"))
                    {
                        mintsSearch.recentAPIcall();
                    } else {
                        mintsSearch.SuggestionQueryPostMethod(NewSearchFeature.search_text.getText().toString());

                    }

                }
            });

        }

        // When no branch inflated a row, the recycled view passed in is returned, or the blank
        // placeholder if there was none.
        if (view == null) {
            return tempView;
        } else {
            return view;
        }

    }

    class SeachHolder {

        TextView textViewMint;
        TextView textViewTime;
    }

}
