/*
 * Backs a list of people search results. getView inflates a fresh row for each position in the
 * list, showing that person's name and picture. Tapping a row hides the keyboard and opens the
 * profile. It then posts a recent-search tracking request with type "1" and the user id, clears
 * the shared list, empties the search box and asks the owning PeopleSearch to reload recent items.
 * Positions past the list end get a see-more footer, driven by the type of the last bound row and
 * by PeopleSearch.noMoreShowrooms.
 */
package com.brimeria.global_search.new_search.adapters;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.beans.PeopleBeans;
import com.brimeria.global_search.new_search.fragments.PeopleSearch;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PeopleSearchAdapter extends BaseAdapter implements MintShowResponseHandler {

    Activity activity;
    ArrayList<PeopleBeans> peopleList;
    /**
     * Overwritten on every getView call, so it only refers to the views of the row built most
     * recently.
     */
    PeopleHolder holder;
    /**
     * A blank view made once in the constructor, returned whenever getView would otherwise end
     * with no view.
     */
    View tempView;
    MintShowRequestHandler requesthander;
    MintShowResponseHandler responseHandler;
    PeopleSearch mPeopleSearch;
    /**
     * Type of the last row bound inside the list; the footer branch compares it with RECENT, so
     * footers depend on which row was bound before them.
     */
    private String type;

    /**
     * The list is kept by reference, so the clear() in the row click handler also empties the
     * caller's list.
     */
    public PeopleSearchAdapter(Activity context, ArrayList<PeopleBeans> friendsList, PeopleSearch peopleSearch) {
        this.peopleList = friendsList;
        activity = context;
        responseHandler = PeopleSearchAdapter.this;
        mPeopleSearch = peopleSearch;
        requesthander = new MintShowRequestHandler();
        tempView = new View(activity);
    }

    @Override
    public int getCount() {
        return peopleList.size();
    }

    @Override
    public Object getItem(int i) {
        return peopleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position itself, so ids shift whenever the list changes.
        return i;
    }


    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // Positions inside the list get a person row; any other position falls through to the
        // footer branch.
        if (pos < peopleList.size()) {
            // A new row is inflated on each call, and the recycled view passed in is discarded.
            view = activity.getLayoutInflater().inflate(R.layout.search_showroom_childview, null);

            holder = new PeopleHolder();
            holder.userImage = view.findViewById(R.id.userImage);
            holder.searchImage = view.findViewById(R.id.search_image);
            // The layout also serves showroom rows, so the search image is hidden and the user
            // image shown.
            holder.searchImage.setVisibility(View.GONE);
            holder.userName = view.findViewById(R.id.user_name);
            holder.userName.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(activity));
            holder.userImage.setVisibility(View.VISIBLE);

            // Names are parsed as HTML, so entities and tags in the user name render as formatted
            // text.
            holder.userName.setText(Html.fromHtml(peopleList.get(pos).getUser_name()));
            type = peopleList.get(pos).getType();
            CommanFun.imageLoader(peopleList.get(pos).getUser_image(), peopleList.get(pos).getUser_image(),
                    holder.userImage);
            // pos is captured as final, so the tap reads the list entry at that index when it
            // happens.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppCommon.hide_keyboard(activity);
                    ComanMethods.gotoProfile(peopleList.get(pos).getUser_id(), activity);
                    // The tracking request sends the access token, type 1 and the user id; its
                    // reply goes to response, which does nothing.
                    Map<String, String> params = new HashMap<>();
                    params.put("token", AppCommon.getAccessToken(activity));
                    params.put("type", "1");
                    params.put("id", peopleList.get(pos).getUser_id());
                    requesthander.postRequestWithHeader(
                            "https://api.app.example/auth/recent-search", params,
                            "TrackUser", activity, responseHandler, 1);
                    // Clearing comes after every peopleList.get(pos) read, because after clear()
                    // that lookup would fail for any position.
                    peopleList.clear();
                    notifyDataSetChanged();
                    NewSearchFeature.search_text.setText("");
                    mPeopleSearch.recentAPIcall();


                }
            });
        } else {
            // The footer is built only when the last bound type is not RECENT, ignoring case;
            // otherwise the passed-in view is returned, or tempView if that is null.
            if (!type.equalsIgnoreCase("RECENT")) {
                view = activity.getLayoutInflater().inflate(R.layout.see_more_onsearch, null);

                final TextView text = view.findViewById(R.id.textTitle);
                // If noMoreShowrooms is true, the footer keeps its layout text and a tap re-runs
                // the suggestion query with the current search text. If false, it reads "No More
                // Records" and has no click listener.
                if (PeopleSearch.noMoreShowrooms) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The static flag is checked again at tap time, since it can change
                            // after the footer was built.
                            if (PeopleSearch.noMoreShowrooms) {
                                mPeopleSearch.SuggestionQueryPostMethod(NewSearchFeature.search_text.getText().toString());

                            }


                        }
                    });
                } else {
                    text.setText("No More Records");
                }
            }
        }
        if (view == null) {
            return tempView;
        }
        return view;
    }

    /**
     * Replies to the tracking request are ignored.
     */
    @Override
    public void response(String response, String error, int requestCode) {
    }

    class PeopleHolder {
        SimpleDraweeView userImage, searchImage;
        TextView userName;
    }
}
