/*
 * Shows a full-screen dialog that lists a live room's viewers, high fives or comments, fetched
 * from the stream API one page at a time. `StreamDialogPopup` must run once before `Show`, because
 * it builds the dialog, finds its views and attaches the scroll listener. `Show` clears the old
 * rows and the paging cursor, picks an endpoint from the title, and requests page 1. The scroll
 * listener asks for later pages while the last reply gave a non-empty next id. Each reply arrives
 * in `response`, which hides the matching spinner and appends rows to the shared list. It then
 * either creates the adapter, on page 1, or notifies the existing one.
 */
package com.brimeria.livestream;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.livestream.adapter.StreamCmtAdapter;
import com.brimeria.livestream.adapter.StreamVisitHifiAdapter;
import com.brimeria.livestream.modal.StreamCmtBeanList;
import com.brimeria.livestream.modal.StreamVisitHifiList;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamDialog implements MintShowResponseHandler {
    Context context;
    String title,room_id;
    ListView liveviewerlist;
    TextView textTitle, noUser;
    StreamVisitHifiAdapter streamvisithifiadapter;
    ArrayList<StreamVisitHifiList> streamvisithifiarraylist;
    ArrayList<StreamCmtBeanList> allcmtarraylist;
    StreamCmtAdapter allcmtsadapter;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    LinearLayout layoutProgress;
    Dialog dialog;
    ImageView close_img;
    /**
     * Holds the page last requested. It starts at 1 in `Show` and goes up by one for each load
     * triggered by scrolling.
     */
    int page_number = 0;
    /**
     * Holds the paging cursor from the last reply, sent back as `next_id`. An empty value stops
     * the scroll listener from loading more.
     */
    String nextid = "";
    SharedPreferences prefs;
    /**
     * Holds the `lastItem` value seen at the bottom the last time. It keeps one bottom position
     * from sending more than one request.
     */
    int preLast;
    ProgressBar btm_progressbar;


    //Scroll Listener
    public AbsListView.OnScrollListener listscrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // For example, `firstVisibleItem` 15 plus `visibleItemCount` 5 gives 20. With
            // `totalItemCount` 20 the condition holds, so the list is scrolled to the end.
            final int lastItem = firstVisibleItem + visibleItemCount;
            if (lastItem >= totalItemCount) {
                // `onScroll` fires again and again while the list rests at the bottom. A new
                // request goes out only after the list grows and `lastItem` changes.
                if (preLast != lastItem) { //to avoid multiple calls for last item
                    if (!nextid.isEmpty()) {
                        // The page number is raised before the request. It comes back as
                        // `page_number` in `response`, where any value other than 1 picks the
                        // bottom spinner instead of the full overlay.
                        page_number++;
                        if (title.equalsIgnoreCase("Viewers")) {
                            btm_progressbar.setVisibility(View.VISIBLE);
                            viewersapicall(page_number);
                        }
                        else if (title.equalsIgnoreCase("High Fives")) {
                            btm_progressbar.setVisibility(View.VISIBLE);
                            hifiapicall(page_number);
                        }else if (title.equalsIgnoreCase("Comments")) {
                            btm_progressbar.setVisibility(View.VISIBLE);
                            commentsapicall(page_number);
                        }
                    }
                }
                // This is updated even when no request went out because `nextid` was empty.
                preLast = lastItem;
            }
        }
    };

    public StreamDialog(Context context) {
        this.context = context;
    }

    public void StreamDialogPopup() {
        // Replies are sent back to this object's `response`, so it must be set before any request
        // goes out.
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);

        dialog = new Dialog(context);
        dialog.setContentView(R.layout.streamdialog);
        // `RecyclerView.LayoutParams.MATCH_PARENT` is the inherited `ViewGroup` constant, so the
        // dialog window fills the screen. The transparent background lets the layout draw its own
        // edges.
        dialog.getWindow().setLayout(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noUser=dialog.findViewById(R.id.noUser);

        close_img = dialog.findViewById(R.id.close_img);

        layoutProgress = dialog.findViewById(R.id.layoutProgress);

        liveviewerlist = dialog.findViewById(R.id.liveviewerlist);
        btm_progressbar = dialog.findViewById(R.id.btm_progressbar);

        textTitle = dialog.findViewById(R.id.textTitle);
        textTitle.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dismiss();
            }
        });

        liveviewerlist.setOnScrollListener(listscrollListener);

    }

    public void Dismiss() {
        dialog.dismiss();
    }

    /**
     * Loads nothing if the title is not "Viewers", "High Fives" or "Comments" (case ignored). In
     * that case the dialog opens with whatever content the list already holds.
     */
    public void Show(String title, String subtitle, String roomid) {
        if (title != null && textTitle != null) {
            textTitle.setText("" + title);
        }
        dialog.show();
        // Clears any rows left from the last opening and refreshes the adapters, so old entries
        // are not shown while page 1 loads.
        if(streamvisithifiarraylist != null)
        {
            streamvisithifiarraylist.clear();
        }
        if(streamvisithifiadapter != null)
        {
            streamvisithifiadapter.notifyDataSetChanged();
        }
        if(allcmtarraylist != null)
        {
            allcmtarraylist.clear();
        }
        if(allcmtsadapter != null)
        {
            allcmtsadapter.notifyDataSetChanged();
        }
        this.title = title;
        this.room_id = roomid;
        // Resets the cursor so the first request sends an empty `next_id` and starts from the top.
        nextid = "";
        if (title.equalsIgnoreCase("Viewers")) {
            layoutProgress.setVisibility(View.VISIBLE);
            // This is a new list object; the adapter from the last opening still holds the old,
            // cleared list. The list view moves to the new list only when the page-1 reply builds
            // a new adapter.
            streamvisithifiarraylist = new ArrayList<StreamVisitHifiList>();
            page_number = 1;
            viewersapicall(1);
        } else if (title.equalsIgnoreCase("High Fives")) {
            layoutProgress.setVisibility(View.VISIBLE);
            streamvisithifiarraylist = new ArrayList<StreamVisitHifiList>();
            page_number = 1;
            hifiapicall(1);
        } else if (title.equalsIgnoreCase("Comments")) {
            layoutProgress.setVisibility(View.VISIBLE);
            allcmtarraylist = new ArrayList<StreamCmtBeanList>();
            page_number = 1;
            commentsapicall(1);
        }
    }

    /**
     * Puts the access token, room id, page and cursor into the URL query. The tag "HiFiveUsers"
     * routes the reply to the matching branch in `response`, and `pgnum` comes back with it.
     */
    private void hifiapicall(int pgnum) {
        String url = "https://api.streamapp.example/livestream/v1/stream/all-highfives?access_token=" + prefs.getString("accesstoken", "")
                + "&roomid=" + room_id
                + "&page=" + pgnum
                + "&next_id=" + nextid;

        requestHandler.getRequest(url, "HiFiveUsers", context, responseHandler, pgnum);
    }

    /**
     * Works the same way as `hifiapicall`, but for the viewers endpoint, with the tag "ViewUsers".
     */
    private void viewersapicall(int pgnum) {
        String url = "https://api.streamapp.example/livestream/v1/stream/all-viewers?access_token=" + prefs.getString("accesstoken", "")
                + "&roomid=" + room_id
                + "&page=" + pgnum
                + "&next_id=" + nextid;

        requestHandler.getRequest(url, "ViewUsers", context, responseHandler, pgnum);
    }

    /**
     * Works the same way as `hifiapicall`, but for the comments endpoint, with the tag "Comments".
     */
    private void commentsapicall(int pgnum) {
        String url = "https://api.streamapp.example/livestream/v1/stream/all-complimints?access_token=" + prefs.getString("accesstoken", "")
                + "&roomid=" + room_id
                + "&page=" + pgnum
                + "&next_id=" + nextid;

        requestHandler.getRequest(url, "Comments", context, responseHandler, pgnum);
    }

    @Override
    public void response(String result, String APITAG, int page_number) {
        // Page 1 was started by `Show` under the full overlay; later pages were started by
        // scrolling under the bottom spinner.
        if(page_number == 1) {
            layoutProgress.setVisibility(View.GONE);
        }else{
            btm_progressbar.setVisibility(View.GONE);
        }
        if (APITAG.equalsIgnoreCase("HiFiveUsers")) {
            try {
                JSONObject jobj = new JSONObject(result);
                String status = jobj.getString("StatusMsg");
                // The end of the list is signalled by this status message. On page 1 the empty
                // view takes the list's place. On later pages the rows and `nextid` stay as they
                // are.
                if (status.equalsIgnoreCase("No more likers")) {
                    if(page_number == 1) {
                        noUser.setVisibility(View.VISIBLE);
                        liveviewerlist.setVisibility(View.GONE);
                    }
                } else {
                    noUser.setVisibility(View.GONE);
                    liveviewerlist.setVisibility(View.VISIBLE);

                    JSONArray data = jobj.getJSONArray("data");
                    // `nextid` is stored before the data is checked. An empty cursor here stops
                    // later scroll loads.
                    nextid = jobj.getString("nextid");
                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jobdata = data.getJSONObject(i);
                            String userid = jobdata.getString("userid");
                            String userimage = jobdata.getString("userimage");
                            String username = jobdata.getString("username");
                            // The timestamp value is not kept, but the key is still required. If
                            // it is missing, a `JSONException` is thrown and the catch skips the
                            // remaining rows of this reply.
                            jobdata.getString("timestamp");
                            streamvisithifiarraylist.add(new StreamVisitHifiList(userid, username, userimage));
                        }
                    } else {
                        // An empty data array returns before the adapter step. On page 1 this
                        // leaves no new adapter attached to the list.
                        return;
                    }
                    // Page 1 builds the adapter over the list created in `Show`. Later pages have
                    // appended to that same list, so notifying the adapter is enough.
                    if (page_number == 1) {
                        streamvisithifiadapter = new StreamVisitHifiAdapter(context, streamvisithifiarraylist);
                        liveviewerlist.setAdapter(streamvisithifiadapter);
                    } else {
                        streamvisithifiadapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else if (APITAG.equalsIgnoreCase("ViewUsers")) {
            try {
                JSONObject jobj = new JSONObject(result);
                String status = jobj.getString("StatusMsg");
                // This branch matches the high-five branch, except that it has its own end message
                // and does not read a timestamp.
                if (status.equalsIgnoreCase("No more viewers")) {
                    if(page_number == 1) {
                        noUser.setVisibility(View.VISIBLE);
                        liveviewerlist.setVisibility(View.GONE);
                    }
                } else {
                    noUser.setVisibility(View.GONE);
                    liveviewerlist.setVisibility(View.VISIBLE);

                    JSONArray data = jobj.getJSONArray("data");
                    nextid = jobj.getString("nextid");
                    if (data.length() > 0) {
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jobdata = data.getJSONObject(i);
                            String userid = jobdata.getString("userid");
                            String userimage = jobdata.getString("userimage");
                            String username = jobdata.getString("username");
                            streamvisithifiarraylist.add(new StreamVisitHifiList(userid, username, userimage));
                        }
                    } else {
                        return;
                    }
                    if (page_number == 1) {
                        streamvisithifiadapter = new StreamVisitHifiAdapter(context, streamvisithifiarraylist);
                        liveviewerlist.setAdapter(streamvisithifiadapter);
                    } else {
                        streamvisithifiadapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else if (APITAG.equalsIgnoreCase("Comments")) {
            try {
                JSONObject jobj = new JSONObject(result);
                String status = jobj.getString("StatusMsg");
                // When page 1 is empty, the empty-view text is set to "No Comments!"; the two user
                // branches leave that text unchanged.
                if (status.equalsIgnoreCase("No more complimints")) {
                    if(page_number == 1) {

                        noUser.setVisibility(View.VISIBLE);
                        liveviewerlist.setVisibility(View.GONE);
                        noUser.setText("No Comments!");
                    }
                } else {

                    noUser.setVisibility(View.GONE);
                    liveviewerlist.setVisibility(View.VISIBLE);
                    JSONArray data = jobj.getJSONArray("data");
                    nextid = jobj.getString("nextid");
                    // This branch has no early return on empty data. An empty page 1 still creates
                    // the adapter and attaches it to the list.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject mbj = data.getJSONObject(i);
                        allcmtarraylist.add(new StreamCmtBeanList(mbj.getString("userid"),
                                mbj.getString("username"), mbj.getString("userimage"), mbj.getString("message"), mbj.getString("cmtid")));
                    }
                    // The adapter is built over `allcmtarraylist`, which later pages append to
                    // before it is notified.
                    if (page_number == 1) {
                        allcmtsadapter = new StreamCmtAdapter(context, allcmtarraylist, "dialog");
                        liveviewerlist.setAdapter(allcmtsadapter);
                    } else {
                        allcmtsadapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
