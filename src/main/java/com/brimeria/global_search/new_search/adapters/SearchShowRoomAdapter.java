/*
 * Backs a list of showroom search results, each row showing a showroom name and image. Tapping a
 * row hides the keyboard and opens the showroom by its tag, on the signature or the regular screen
 * depending on showroomtype. It then posts a recent-search tracking request with type "2" and the
 * showroom id, clears the shared list and empties the search box. Unlike the people adapter, a row
 * tap does not ask the owning fragment to reload. Positions past the list end get a see-more
 * footer, driven by the type of the last bound row and ShowRoomSearch.isMoreRecords.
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
import com.brimeria.global_search.new_search.beans.SearchShowRoomBean;
import com.brimeria.global_search.new_search.fragments.ShowRoomSearch;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SearchShowRoomAdapter extends BaseAdapter implements MintShowResponseHandler {

    Activity activity;
    ArrayList<SearchShowRoomBean> showroomlist;
    /**
     * Replaced on every getView call, so it only holds the views of the latest row.
     */
    ShowroomHolder holder;
    /**
     * A blank fallback view created once, returned when getView ends with no view.
     */
    View tempView;
    MintShowRequestHandler requesthander;
    MintShowResponseHandler responseHandler;
    ShowRoomSearch mShowRoomSearch;
    /**
     * Type of the last row bound inside the list; it is read both when building the footer and
     * when the footer is tapped.
     */
    private String type;

    /**
     * The list is stored by reference, so the click handler's clear() empties the caller's list as
     * well.
     */
    public SearchShowRoomAdapter(Activity context, ArrayList<SearchShowRoomBean> friendsList, ShowRoomSearch showRoomSearch) {
        this.activity = context;
        showroomlist = friendsList;
        responseHandler = SearchShowRoomAdapter.this;
        requesthander = new MintShowRequestHandler();
        mShowRoomSearch = showRoomSearch;
        tempView = new View(activity);
    }

    @Override
    public int getCount() {
        return showroomlist.size();
    }

    @Override
    public Object getItem(int i) {
        return showroomlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids move when the list changes.
        return i;
    }


    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        // Positions inside the list get a showroom row; others reach the footer branch.
        if (pos < showroomlist.size()) {
            // A new row is inflated each call; the recycled view argument is not reused.
            view = activity.getLayoutInflater().inflate(R.layout.search_showroom_childview, null);
            holder = new ShowroomHolder();
            // Only search_image receives the showroom picture; the layout's user image view is
            // left as inflated.
            holder.search_image = (SimpleDraweeView) view.findViewById(R.id.search_image);
            holder.user_name = (TextView) view.findViewById(R.id.user_name);
            holder.user_name.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(activity));
            type = showroomlist.get(pos).getType();

                // The showroom name is parsed as HTML before display.
                holder.user_name.setText(Html.fromHtml(showroomlist.get(pos).getShowroom_name()));
                CommanFun.imageLoader(showroomlist.get(pos).getShowroom_image(), showroomlist.get(pos).getShowroom_image(),
                        holder.search_image);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppCommon.hide_keyboard(activity);
                    // showroomtype is compared ignoring case: "signature_showroom" opens the
                    // signature screen and any other value opens the regular showroom screen, both
                    // keyed by showroom_tag.
                    if (showroomlist.get(pos).getShowroomtype().equalsIgnoreCase("signature_showroom")) {
                        ComanMethods.gotoSignatureShowroom(activity, showroomlist.get(pos).getShowroom_tag());
                    } else {
                        ComanMethods.gotoParticularShowroom(activity, showroomlist.get(pos).getShowroom_tag());
                    }
                    // The tracking request sends the access token, type 2 and the showroom id; the
                    // reply goes to the empty response method.
                    Map<String, String> params = new HashMap<>();
                    params.put("token", AppCommon.getAccessToken(activity));
                    params.put("type", "2");
                    params.put("id", showroomlist.get(pos).getShowroom_id());
                    requesthander.postRequestWithHeader("https://api.app.example/auth/recent-search",
                            params, "TrackShowroom", activity,
                            responseHandler, 1);
                    // Clearing follows every showroomlist.get(pos) read, since that lookup would
                    // fail once the list is empty.
                    showroomlist.clear();
                    notifyDataSetChanged();
                    NewSearchFeature.search_text.setText("");
                }
            });
        } else {
            // The footer appears only when the last bound type is not RECENT, ignoring case;
            // otherwise the passed-in view, or tempView, is returned.
            if (!type.equalsIgnoreCase("RECENT")) {
                view = activity.getLayoutInflater().inflate(R.layout.see_more_onsearch, null);

                final TextView text = view.findViewById(R.id.textTitle);
                // With isMoreRecords true, a tap loads more results. With it false, the footer
                // reads "No More Records" and has no listener.
                if (ShowRoomSearch.isMoreRecords) {
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // type is read again at tap time. The footer is only built when type
                            // is not RECENT, so the recent call runs only if a RECENT row was
                            // bound between building and tapping.
                            if (type.equalsIgnoreCase("RECENT")) {
                                mShowRoomSearch.recentAPIcall();
                            } else {
                                mShowRoomSearch.SuggestionQueryPostMethod(NewSearchFeature.search_text.getText().toString());
                            }
                        }
                    });
                } else {
                    text.setText("No More Records");
                }
            }
        }
        // Falls back to the blank view when no view was built or passed in.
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

    class ShowroomHolder {
        SimpleDraweeView search_image;
        TextView user_name;
    }
}
