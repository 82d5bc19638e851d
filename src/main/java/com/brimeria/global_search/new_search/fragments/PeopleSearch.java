/*
 * Shows people who match the shared search box text, or the recent people searches when the box is
 * empty. A watcher that onCreateView adds to NewSearchFeature.search_text calls
 * SuggestionQueryPostMethod for non-empty text and recentAPIcall for empty text. Both send GET
 * requests on this fragment's own Volley queue and pass the reply to pasring, which fills
 * peopleList and refreshes the adapter. pagenumber carries paging between replies: a query reply
 * clears the list only while it is 1 and then increments it. onDestroyView removes the watcher and
 * stops the queue, and onDestroy clears the static instance.
 */
package com.brimeria.global_search.new_search.fragments;

import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.global_search.new_search.FragmentLifecycle;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.adapters.PeopleSearchAdapter;
import com.brimeria.global_search.new_search.beans.PeopleBeans;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeopleSearch extends Fragment implements FragmentLifecycle {
    com.brimeria.utils.MixPanelEvents event;
    android.content.Context mContext;
    /**
     * Instance returned by getInstance. onDestroy resets it to null only while it still points at
     * the object being destroyed, so a newer instance stored here is kept.
     */
    static PeopleSearch fragment;
    ListView searchMintList;
    /**
     * Rows shown by the list. After onCreateView it is only cleared and refilled, never
     * reassigned, and each change is followed by adapter.notifyDataSetChanged.
     */
    ArrayList<PeopleBeans> peopleList;
    /**
     * Queue created for each view in onCreateView and stopped in onDestroyView. Query requests on
     * it carry the tag "DEFAULT", so each new query can cancel the one before it.
     */
    RequestQueue CommanRqueue;
    private TextView searching;
    private TextView textRecent;
    private TextView textNone;
    private TextView no_record;
    private String access_token;
    /**
     * Reset to false by the watcher just before it sends a query, and set to true by each reply
     * handler.
     */
    private boolean isApiFlag = false;
    private RelativeLayout RelLoading;
    private PeopleSearchAdapter adapter;
    private TextWatcher searchWatcher;
    /**
     * Returns the one instance held in the static field and creates it on the first call. Later
     * calls get the same object until it is destroyed.
     */
    public static PeopleSearch getInstance() {
        if (fragment == null) {
            fragment = new PeopleSearch();
        }
        return fragment;
    }

    /**
     * Page sent with the next query. A new text or a recent call resets it to 1, and each query
     * reply increments it after parsing. So the reply for page 1 replaces the rows, and replies
     * for later pages add to them.
     */
    private int pagenumber = 1;
    /**
     * Public and static, so every instance shares it. A reply with rows sets it to true, and a
     * query reply with no rows sets it to false. onCreateView resets it to true.
     */
    public static boolean noMoreShowrooms = true;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached to container here; the fragment
        // manager attaches the returned view.
        View view = inflater.inflate(R.layout.search_mint_layout, null);


        // A new view starts again from page 1 with paging open, whatever an earlier view left
        // behind.
        pagenumber = 1;
        noMoreShowrooms = true;
        searchMintList = (ListView) view.findViewById(R.id.searchMintList);
        RelLoading = (RelativeLayout) view.findViewById(R.id.RelLoading);
        searching = (TextView) view.findViewById(R.id.searching);
        searching.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textRecent = (TextView) view.findViewById(R.id.textRecent);
        textNone = (TextView) view.findViewById(R.id.textNone);

        no_record = (TextView) view.findViewById(R.id.no_record);
        no_record.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        RelLoading.setVisibility(View.GONE);

        peopleList = new ArrayList<PeopleBeans>();
        // The token read here is fixed into query URLs. The request headers read the token again
        // each time they are built.
        access_token = AppCommon.getAccessToken(getActivity());
        CommanRqueue = Volley.newRequestQueue(getActivity());

        adapter = new PeopleSearchAdapter(getActivity(), peopleList, PeopleSearch.this);
        searchMintList.setAdapter(adapter);
        Typeface gothambook = Common_fonts.GetTyface_GowthamBook(getActivity());
        textRecent.setTypeface(gothambook);
        textNone.setTypeface(gothambook);
        // Each onCreateView adds one watcher to the shared field; onDestroyView removes it.
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Any edit that leaves text starts a new search from page 1. For example, typing
                // "jo" and then "joh" sends two page-1 queries, and the second cancels the first.
                // Clearing the box empties the rows and loads recents instead.
                if (s.length() >= 1) {
                    pagenumber = 1;
                    isApiFlag = false;
                    // Text made only of spaces passes the length check above and sends an empty
                    // query.
                    String query_text = s.toString().trim();
                    if (!isApiFlag) {
                        SuggestionQueryPostMethod(query_text);
                    }
                } else {
                    RelLoading.setVisibility(View.GONE);
                    peopleList.clear();
                    adapter.notifyDataSetChanged();
                    recentAPIcall();
                }
            }
        };
        NewSearchFeature.search_text.addTextChangedListener(searchWatcher);

        return view;
    }

    /**
     * Requests the recent people searches (type=1) and always resets paging to 1. This request has
     * no tag, so a query's cancelAll("DEFAULT") does not stop it.
     */
    public void recentAPIcall() {
        try {
            pagenumber = 1;
            String url = "https://api.prod.searchservice.example/auth/recent-search?token=" + AppCommon.getAccessToken(getActivity()) +
                    "&type=1";

            StringRequest CommanRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // If the user has typed since the request was sent, the reply is dropped, so
                    // recents never overwrite query results.
                    if (NewSearchFeature.search_text.length() != 0) {
                        return;
                    }
                    isApiFlag = true;
                    RelLoading.setVisibility(View.GONE);
                    peopleList.clear();
                    // Clearing first makes recents replace the current rows rather than add to
                    // them.
                    pasring(response, "RECENT");
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    String token = AppCommon.getAccessToken(getActivity());
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("token", token);
                    return headers;
                }
            };

            // Each attempt waits up to 20 seconds. retry rethrows the error, so the first failure
            // goes to the error listener and no second attempt is made.
            RetryPolicy policy = new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 20000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    throw error;
                }
            };
            CommanRequest.setRetryPolicy(policy);
            CommanRqueue.add(CommanRequest);

            // These labels are set as soon as the request is queued, before any reply arrives.
            textRecent.setVisibility(View.VISIBLE);
            textNone.setVisibility(View.GONE);
            no_record.setVisibility(View.GONE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses a reply and adds one PeopleBeans per entry of people.data, tagged with type ("RECENT"
     * or "NORMAL"). The highlight uses the text in the search box at parse time, not the query
     * that produced the reply. If that text is not empty, each name has the matched words wrapped
     * in a font tag.
     */
    private void pasring(String response, String type) {

        if (type.equalsIgnoreCase("RECENT")) {
            textRecent.setVisibility(View.VISIBLE);
            textNone.setVisibility(View.GONE);
            no_record.setVisibility(View.GONE);
        }
        try {

            JSONObject mainjnObject = new JSONObject(response);
            String search_text = null;
            search_text = NewSearchFeature.search_text.getText().toString().trim();
            // A missing key throws JSONException, which ends parsing in the catch below; the
            // adapter is notified there too.
            final String str = mainjnObject.getString("Status");

            // Only a "Success" status, in any letter case, adds rows. Any other status leaves the
            // list as it is and only refreshes the adapter.
            if (str.equalsIgnoreCase("Success")) {

                // A search event with the typed text is logged only for real queries; a recents
                // reply, read with an empty box, logs nothing.
                if (!search_text.isEmpty()) {
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", "People");
                    params.putString("fb_search_string", search_text);
                    params.putInt("fb_success", 1);
                    MintShowApplication.logger.logEvent("fb_mobile_search", params);
                }

                JSONObject people = mainjnObject.getJSONObject("people");
                JSONArray people_list = people.getJSONArray("data");

                if (people_list != null && people_list.length() > 0) {
                    noMoreShowrooms = true;
                    textNone.setVisibility(View.GONE);
                    no_record.setVisibility(View.GONE);
                    for (int i = 0; i < people_list.length(); i++) {
                        // getString throws on a missing field. Parsing then stops at that entry,
                        // the rows added so far stay, and the catch refreshes the adapter.
                        final JSONObject obj = people_list.getJSONObject(i);
                        String user_id = obj.getString("user_id");
                        String user_image = obj.getString("user_image");
                        String user_name = obj.getString("user_name");
                        // Removing "@" lets "@john" match the name "John", and trimming drops a
                        // space it leaves at either end, so no word below is empty. The loop keeps
                        // rewriting search_text; capitalizing words that are already capitalized
                        // leaves them unchanged.
                        search_text = search_text.replace("@", "").trim();
                        if (!search_text.equalsIgnoreCase("")) {
                            String replaced_full_line;
                            // Trimmed text that contains a space splits into at least two
                            // non-empty words, so arr[1] and substring(0, 1) are always in range.
                            // Pattern.quote and quoteReplacement make characters such as "." or
                            // "$" match literally. Example: for "ann lee" and the name "Ann
                            // Leeson", search_text becomes "Ann Lee", and the check below yields
                            // "<font…>Ann Lee</font>son".
                            if (search_text.contains(" ")) {
                                String arr[] = search_text.split("\\s+");
                                String s = arr[0];
                                String capitalizedStr = s.substring(0, 1).toUpperCase() + s.substring(1);
                                replaced_full_line = user_name.replaceAll("(?i)" + Pattern.quote(capitalizedStr), Matcher.quoteReplacement("<font color='#e16a2c'>" + capitalizedStr + "</font>"));

                                String secondWord = arr[1];
                                String capitalizedSecond = secondWord.substring(0, 1).toUpperCase() + secondWord.substring(1);
                                replaced_full_line = user_name.replaceAll("(?i)" + Pattern.quote(capitalizedSecond), Matcher.quoteReplacement("<font color='#e16a2c'>" + capitalizedSecond + "</font>"));
                                String capitalizedWords = capitalizedStr + " " + capitalizedSecond;
                                // Only the first three words are used; any word after the third is
                                // left out of the rebuilt search_text.
                                if (arr.length > 2) {
                                    String thirdWord = arr[2];
                                    String capitalizedThird = thirdWord.substring(0, 1).toUpperCase() + thirdWord.substring(1);
                                    replaced_full_line = user_name.replaceAll("(?i)" + Pattern.quote(capitalizedThird), Matcher.quoteReplacement("<font color='#e16a2c'>" + capitalizedThird + "</font>"));
                                    capitalizedWords += " " + capitalizedThird;
                                }
                                search_text = capitalizedWords;
                            } else {
                                // One word: only its first letter is raised. "jo" becomes "Jo",
                                // and a case-insensitive match on the name, as in "JOHN", is
                                // replaced by "Jo" inside the tag, giving "<font…>Jo</font>HN".
                                String capitalizedStr = search_text.substring(0, 1).toUpperCase() + search_text.substring(1);
                                search_text = capitalizedStr;
                                replaced_full_line = user_name.replaceAll("(?i)" + Pattern.quote(capitalizedStr), Matcher.quoteReplacement("<font color='#e16a2c'>" + capitalizedStr + "</font>"));

                            }

                            // The check is case-sensitive against the capitalized phrase. When the
                            // whole phrase appears in the name, that one highlight replaces the
                            // result built above.
                            if (user_name.contains(search_text)) {
                                replaced_full_line = user_name.replaceAll("(?i)" + Pattern.quote(search_text), Matcher.quoteReplacement("<font color='#e16a2c'>" + search_text + "</font>"));
                            }
                            peopleList.add(new PeopleBeans(user_id, user_image, replaced_full_line,type));
                        } else {
                            // With an empty search box, as for recents, the name is stored without
                            // markup.
                            peopleList.add(new PeopleBeans(user_id, user_image, user_name,type));
                        }
                    }

                } else {
                    // No entries: a recents reply shows the "none" label. A query reply closes
                    // paging, and shows no_record only when no earlier page left rows.
                    if (type.equalsIgnoreCase("RECENT")) {
                        textNone.setVisibility(View.VISIBLE);
                        no_record.setVisibility(View.GONE);
                    } else if (type.equalsIgnoreCase("NORMAL")) {
                        noMoreShowrooms = false;
                        if (peopleList.size() == 0) {
                            no_record.setVisibility(View.VISIBLE);
                        }
                    }
                }

            }
            adapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }

    }


    //Profile
    public void SuggestionQueryPostMethod(final String query) {

        if (ComanMethods.isInternetAvailable(getActivity())) {
            textRecent.setVisibility(View.GONE);
            textNone.setVisibility(View.GONE);
            RelLoading.setVisibility(View.VISIBLE);

            byte[] data = new byte[0];

            try {
                data = query.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The query is sent Base64-encoded on one line and URL-encoded, not as raw text.
            String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
            String url = "https://api.prod.searchservice.example/auth/complete-search?token=" + access_token + "&page=" + pagenumber + "&query=" + Uri.encode(encoded);

            // Drops any earlier query still on this queue, so a late reply for older text does not
            // reach the list.
            CommanRqueue.cancelAll("DEFAULT");

            StringRequest CommanReq = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            isApiFlag = true;
                            RelLoading.setVisibility(View.GONE);
                            // Only the first page replaces the rows; later pages add to them.
                            if (pagenumber == 1) {
                                peopleList.clear();
                            }
                            pasring(response, "NORMAL");
                            pagenumber++;

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // A failed query hides the loading view and leaves the current rows in
                            // place.
                            RelLoading.setVisibility(View.GONE);
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    String token = AppCommon.getAccessToken(getActivity());
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Content-Type", "application/json");
                    headers.put("token", token);
                    return headers;
                }
            };

            CommanReq.setTag("DEFAULT");
            RetryPolicy policy = new RetryPolicy() {
                @Override
                public int getCurrentTimeout() {
                    return 20000;
                }

                @Override
                public int getCurrentRetryCount() {
                    return 20000;
                }

                @Override
                public void retry(VolleyError error) throws VolleyError {
                    // A failed attempt is passed on to the error listener.
                    throw error;

                }
            };
            CommanReq.setRetryPolicy(policy);
            CommanRqueue.add(CommanReq);

        } else {
            CommanFun.showCurtonToast(getActivity(), "Please check your internet connection !!!");
        }
    }

    /**
     * When the tab resumes with an empty box, recents are reloaded.
     */
    @Override
    public void onResumeFragment() {
        if (NewSearchFeature.search_text.length() == 0) {
            recentAPIcall();
        }
    }

    @Override
    public void onPauseFragment() {


    }

    /**
     * The search box outlives this view. Removing the watcher stops it from calling into a
     * destroyed view, and stopping the queue halts its dispatching.
     */
    @Override
    public void onDestroyView() {
        NewSearchFeature.search_text.removeTextChangedListener(searchWatcher);
        CommanRqueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    /**
     * Records a screen view for analytics each time the tab becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            MintShowApplication.getMixpanelObj().ViewScreen("Search", "Search People Tab");
        }
    }


}
