/*
 * Shows a paged, searchable grid of a showroom's members, loading them from the backend into
 * mMemberList, which backs MemberListAdapter. onCreate reads the showroom and member count from
 * the fragment arguments, onViewCreated builds the views, a per-view request queue and the scroll
 * and search listeners, and onResume triggers the first load. getMemberList is the single loading
 * path: scrolling to the end asks for the next page, typing restarts at page one, and each
 * response either replaces or extends the list depending on pagenumber. The visibility of
 * layoutProgress doubles as the in-flight flag that keeps the scroll listener from firing twice.
 */
package com.brimeria.showrooms;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.showrooms.share.adapter.MemberListAdapter;
import com.brimeria.showrooms.share.beans.MemberListBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.GridViewWithHeaderAndFooter;
import com.brimeria.view_modals.UpliftViewModals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberListShowroomDetail extends Fragment implements View.OnClickListener {

    /**
     * Static, so other classes can see whether this screen is alive; set true when the view is
     * created or resumed and false only in onDestroy.
     */
    public static boolean isMemberListOpned;
    MainActivity mainActivity;
    /**
     * One-based page to request next; reset to 1 by a new search, and a response for page 1 clears
     * the list before adding.
     */
    private int pagenumber = 1;
    private String access_token;
    private GridViewWithHeaderAndFooter gridviewMembers;
    private EditText edittextSearch;
    boolean flag;

    View footer_view;
    private SharedPreferences prefs;
    private ArrayList<MemberListBean> mMemberList;
    MemberListAdapter mMemberListAdapter;
    public TextView txtviewTitle;
    LinearLayout layoutProgress;
    RequestQueue queue;
    private String showroomName,
            Member_List,
            show_option,
            privacy_settings;
    ImageView imageviewBack;
    /**
     * Upper bound for pagenumber in the scroll listener; first estimated from Member_List, then
     * replaced by each response's max_pages.
     */
    int maximum_pages;
    private int maxcount = 1;
    /**
     * total_count from the last response; keeps its previous value if that field cannot be parsed.
     */
    public int UsersCount;
    public TextView memberCount;
    RelativeLayout mem_rel;
    UpliftViewModals upliftViewModals;

    /**
     * Sets upliftViewModals and memberCount straight on the fields, not in the arguments Bundle,
     * so a fragment the system recreates from saved state gets them as null. The caller must still
     * call setArguments with the keys read in onCreate, since onCreate dereferences getArguments()
     * without a check.
     */
    public static MemberListShowroomDetail newInsatnce(UpliftViewModals upliftViewModals,TextView memberCount) {

        MemberListShowroomDetail memberListShowroomDetail = new MemberListShowroomDetail();

        memberListShowroomDetail.upliftViewModals=upliftViewModals;
        memberListShowroomDetail.memberCount=memberCount;

        return memberListShowroomDetail;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_count_showroomdetail, container, false);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Member_List is kept as a String here and parsed in onViewCreated, where a non-numeric
        // value throws NumberFormatException.
        flag = getArguments().getBoolean("is_invite");
        showroomName = getArguments().getString("ShowroomName");
        Member_List = getArguments().getString("Member_List");
        show_option = getArguments().getString("show_option");
        privacy_settings = getArguments().getString("privacy_settings");

        mainActivity = (MainActivity) getActivity();

    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        isMemberListOpned = true;
        // A fresh queue per view; onDestroyView stops it, so it must not be used after the view is
        // gone.
        queue = Volley.newRequestQueue(getActivity());
        maxcount = Integer.parseInt(Member_List);
        int maxLimit = 24;
        // This is a first estimate of the page count with 24 members per page. For example, 50
        // members gives 3 pages. Each response overwrites it with the server's max_pages.
        maximum_pages = (int) Math.ceil(maxcount / (double) maxLimit);

        layoutProgress = (LinearLayout) rootView.findViewById(R.id.layoutProgress);
        LinearLayout lineaBack = (LinearLayout) rootView.findViewById(R.id.lineaBack);
        txtviewTitle = (TextView) rootView.findViewById(R.id.textviwTitle);
        txtviewTitle.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        edittextSearch = (EditText) rootView.findViewById(R.id.edittextSearch);
        gridviewMembers = (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.gridviewMembers);
        txtviewTitle.setText(" Members");
        mem_rel = (RelativeLayout) rootView.findViewById(R.id.mem_rel);
        mem_rel.setOnClickListener(this);
        footer_view = AppCommon.createView(getActivity(),
                R.layout.layout_loading_footer);
        imageviewBack = (ImageView) rootView.findViewById(R.id.imageviewBack);
        imageviewBack.setOnClickListener(this);
        if (maximum_pages > 1) {
            lineaBack.setOnClickListener(this);
        }

        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // This token goes into the URL, while getHeaders reads one through AppCommon for the token
        // header.
        access_token = prefs.getString("accesstoken", "");

        mMemberList = new ArrayList<MemberListBean>();
        mMemberListAdapter = new MemberListAdapter(getActivity(),
                mMemberList,
                showroomName,
                show_option,
                privacy_settings,
                upliftViewModals,
                MemberListShowroomDetail.this);
        gridviewMembers.setAdapter(mMemberListAdapter);


        // Loads the next page when the grid is scrolled to its last item.
        gridviewMembers.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Last-visible position that already triggered a load, so repeated onScroll calls at
            // the same bottom position do not request again.
            private int previousLastPosition;

            public void resetLastIndex() {
                this.previousLastPosition = 0;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                AppCommon.hide_keyboard(getActivity());
            }

            @Override
            public void onScroll(
                    AbsListView view,
                    int firstVisibleItem,
                    int visibleItemCount,
                    int totalItemCount) {

                // Position one past the last visible item. Example: 24 items, first visible 18 and
                // 6 visible gives 24, which equals totalItemCount, so with pagenumber 1 and
                // maximum_pages 3 page 2 is requested and 24 is remembered.
                int myLastVisiblePos = firstVisibleItem + visibleItemCount;

                // A visible progress bar means a request is in flight; skipping then stops a
                // second page being requested before the first arrives.
                if (myLastVisiblePos >= totalItemCount
                        && layoutProgress.getVisibility() != View.VISIBLE) {
                    if (previousLastPosition != myLastVisiblePos) {
                        if (pagenumber < maximum_pages) {
                            pagenumber++;
                            getMemberList(edittextSearch.getText().toString().trim(), "open");
                        }
                    }
                    previousLastPosition = myLastVisiblePos;
                } else if (myLastVisiblePos < previousLastPosition - 1) {
                    resetLastIndex();
                }
            }

        });

        edittextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke restarts at page 1 so the response replaces rather than extends
                // the list; the cancelAll in getMemberList drops the previous keystroke's pending
                // request.
                pagenumber = 1;
                getMemberList(s.toString(), "edit");
            }
        });

    }

    /**
     * Sends one GET for the current pagenumber with the given search text and, on success, updates
     * the list, maximum_pages, UsersCount and the title. pagenumber is read again when the
     * response arrives, not captured at send time.
     */
    private void getMemberList(String searchValue, String fromType) {
        layoutProgress.setVisibility(View.VISIBLE);
        String url = "https://backend.example/auth/"
                + "showrooms-member_list"
                + "?access_token=" + access_token
                + "&showroom_tag=" + showroomName
                + "&search_text=" + Uri.encode(searchValue)
                + "&page_number=" + String.valueOf(pagenumber);

        StringRequest strReq = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        Log.e("$$ Member List ", "" + response);
                        {
                            try {

                                // Clearing here rather than at send time keeps the old rows
                                // visible until the new page-one results arrive.
                                if (pagenumber == 1) {
                                    mMemberList.clear();
                                }
                                layoutProgress.setVisibility(View.GONE);
                                JSONObject mainObj = new JSONObject(response);
                                // getString throws JSONException when Status is absent, so such a
                                // response is abandoned before anything else is read.
                                mainObj.getString("Status");
                                // A non-numeric max_pages throws NumberFormatException, which the
                                // outer catch swallows, so the adapter is not notified for this
                                // response.
                                maximum_pages = Integer.parseInt(mainObj
                                        .getString("max_pages"));
                                try {
                                    UsersCount = Integer.parseInt(mainObj
                                            .getString("total_count"));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                                // With a zero count members_list is not read at all, so a page-one
                                // response leaves the list empty.
                                if (UsersCount > 0) {
                                    JSONArray members_array = mainObj.getJSONArray("members_list");
                                    for (int i = 0; i < members_array.length(); i++) {

                                        // Every listed key is required; a missing one throws
                                        // JSONException after earlier members of this page were
                                        // already added, and the adapter is not notified.
                                        JSONObject object = members_array.getJSONObject(i);
                                        String user_id = object.getString("user_id");
                                        String showroom_owner = object.getString("showroom_owner");
                                        String user_name = object.getString("user_name");
                                        String user_thumb_image = object.getString("user_thumb_image");
                                        String user_location = object.getString("user_location");
                                        String mute_options = object.getString("mute_options");
                                        String user_link = object.getString("user_link");
                                        String follow_status = object.getString("follow_status");
                                        String show_option = object.getString("show_option");
                                        String is_collaborator = object.getString("is_collaborator");

                                        mMemberList.add(new MemberListBean(user_id,
                                                showroom_owner,
                                                user_name,
                                                user_thumb_image,
                                                user_location,
                                                mute_options,
                                                user_link,
                                                follow_status,
                                                show_option,
                                                is_collaborator));
                                    }
                                }

                                // Drops entries that MemberListBean's equals and hashCode treat as
                                // equal while keeping first-seen order, so a page that arrives
                                // twice, for example when onResume reloads the current page, adds
                                // only members that match no existing entry.
                                Set<MemberListBean> set = new LinkedHashSet<>();
                                set.addAll(mMemberList);
                                mMemberList.clear();
                                mMemberList.addAll(set);

                                txtviewTitle.setText(UsersCount + " Members");

                                // If the fragment is detached, getActivity() is null and the
                                // resulting NullPointerException is swallowed by the catch below,
                                // so the grid is not refreshed.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMemberListAdapter.notifyDataSetChanged();
                                    }
                                });

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Response.ErrorListener() {

            // Hides the progress bar so the scroll listener can request again, and reports the
            // failure.
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                layoutProgress.setVisibility(View.GONE);
                Toast.makeText(getActivity(), "Unable to load members", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                String accessToken = AppCommon.getAccessToken(getActivity());
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Content-Type", "application/json");
                headers.put("token", accessToken);
                return headers;
            }
        };
        // The tag is set before cancelAll and add, so cancelAll removes only older requests with
        // this tag; a superseded search or page request still queued or in flight never reaches
        // onResponse.
        strReq.setTag("MemnerSearch");
        queue.cancelAll("MemnerSearch");
        // retry rethrows the error, so Volley never retries: a failure or a 20-second timeout goes
        // straight to the error listener.
        queue.add(strReq).setRetryPolicy(new RetryPolicy() {
            @Override
            public void retry(VolleyError arg0) throws VolleyError {
                final Thread thread = new Thread(new Runnable() {
                    public void run() {
                    }
                });
                thread.start();
                throw arg0;
            }

            @Override
            public int getCurrentTimeout() {
                return 20000;
            }

            @Override
            public int getCurrentRetryCount() {
                return 20000;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only imageviewBack has an action; any other registered view falls through to default.
        switch (v.getId()) {

            case R.id.imageviewBack:
                // Pops this fragment off the back stack and hides the keyboard the search field
                // may have opened.
                getActivity().getSupportFragmentManager().popBackStack();
                AppCommon.hide_keyboard(getActivity());
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isMemberListOpned = true;
        // The floating menu and bottom tabs are hidden while this screen is in front and restored
        // in onPause. Each resume reloads with the current search text and pagenumber, so
        // returning to the screen refreshes the list.
        mainActivity.hideshowFlaotingMenu(View.GONE);
        mainActivity.showhidebottomtabs(View.GONE, 66);
        getMemberList(edittextSearch.getText().toString().trim(), "open");
    }

    @Override
    public void onPause() {
        super.onPause();
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);
        mainActivity.showhidebottomtabs(View.VISIBLE, 67);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels any pending member request before stopping the queue, so no response reaches
        // views that no longer exist; onViewCreated builds a new queue if the view is created
        // again.
        queue.cancelAll("MemnerSearch");
        queue.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only here, so the flag stays true while the fragment is paused or has lost its
        // view but still exists.
        isMemberListOpned = false;
    }

}
