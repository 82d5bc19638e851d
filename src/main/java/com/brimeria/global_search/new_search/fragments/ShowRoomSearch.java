/*
 * Shows showrooms that match the shared search box text, or the recent showroom searches when the
 * box is empty. A watcher that onCreateView adds to NewSearchFeature.search_text calls
 * SuggestionQueryPostMethod for non-empty text and recentAPIcall for empty text. Both send GET
 * requests on the application-wide Volley queue and pass the reply to pasring, which fills
 * searchShowrooms and refreshes the adapter. Recents also load when the tab becomes visible with
 * an empty box. pagenumber and isMoreRecords carry paging between replies, and onDestroy clears
 * the static instance.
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
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.global_search.new_search.FragmentLifecycle;
import com.brimeria.global_search.new_search.NewSearchFeature;
import com.brimeria.global_search.new_search.adapters.SearchShowRoomAdapter;
import com.brimeria.global_search.new_search.beans.SearchShowRoomBean;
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

public class ShowRoomSearch extends Fragment implements FragmentLifecycle {
    com.brimeria.utils.MixPanelEvents event;
    ListView searchMintList;
    RelativeLayout RelLoading;
    TextView searching;
    FragmentLifecycle life;
    TextView textRecent;
    TextView textNone;
     TextView no_record;
    private String access_token;
    private boolean isApiFlag = false;
    private SearchShowRoomAdapter adapter;
    /**
     * Rows shown by the list. After onCreateView it is only cleared and refilled, and each change
     * is followed by adapter.notifyDataSetChanged.
     */
    private ArrayList<SearchShowRoomBean> searchShowrooms;
    private TextWatcher searchWatcher;

    /**
     * Instance returned by getInstance. onDestroy resets it only while it still points at the
     * object being destroyed.
     */
    static ShowRoomSearch fragment;

    /**
     * Returns the one instance held in the static field and creates it on the first call. Later
     * calls get the same object until it is destroyed.
     */
    public static ShowRoomSearch getInstance() {
        if (fragment == null) {
            fragment = new ShowRoomSearch();
        }
        return fragment;
    }

    /**
     * Page sent with the next query. It is reset to 1 by onCreateView, by every text change and by
     * recentAPIcall, and incremented after each query reply.
     */
    private int pagenumber = 1;
    /**
     * Public and static, so every instance shares it. A reply with rows sets it to true, and a
     * query reply with no rows sets it to false. onCreateView does not reset it.
     */
    public static boolean isMoreRecords = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_mint_layout, null);
        life = this;
        pagenumber = 1;

        searchMintList = (ListView) view.findViewById(R.id.searchMintList);
        RelLoading = (RelativeLayout) view.findViewById(R.id.RelLoading);
        searching = (TextView) view.findViewById(R.id.searching);
        searching.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textRecent = (TextView) view.findViewById(R.id.textRecent);
        textNone = (TextView) view.findViewById(R.id.textNone);

        no_record = (TextView) view.findViewById(R.id.no_record);
        no_record.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        RelLoading.setVisibility(View.GONE);

        access_token = AppCommon.getAccessToken(getActivity());

        searchShowrooms = new ArrayList<SearchShowRoomBean>();

        adapter = new SearchShowRoomAdapter(getActivity(), searchShowrooms, ShowRoomSearch.this);
        searchMintList.setAdapter(adapter);

        Typeface typeface = Common_fonts.GetTyface_GowthamBook(getActivity());
        textRecent.setTypeface(typeface);
        textNone.setTypeface(typeface);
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
                // Reset before the length check, so clearing the box also returns paging to page
                // 1.
                pagenumber = 1;

                if (s.length() >= 1) {

                    isApiFlag = false;
                    // Text made only of spaces passes the length check and sends an empty query.
                    String query_text = s.toString().trim();
                    if (!isApiFlag) {
                        SuggestionQueryPostMethod(query_text);
                    }

                } else {
                    RelLoading.setVisibility(View.GONE);
                    searchShowrooms.clear();
                    adapter.notifyDataSetChanged();
                    recentAPIcall();
                }
            }
        };
        NewSearchFeature.search_text.addTextChangedListener(searchWatcher);

        return view;
    }

    /**
     * Requests the recent showroom searches (type=2) on the application-wide queue. Offline, it
     * only shows a toast. The labels change before the request is queued. The request has no tag,
     * so a query's cancelAll("DEFAULT") does not stop it.
     */
    public void recentAPIcall() {
        if (ComanMethods.isInternetAvailable(getActivity())) {

            pagenumber = 1;
            String url = "https://api.prod.searchservice.example/auth/recent-search?token=" + AppCommon.getAccessToken(getActivity()) +
                    "&type=2";


            textRecent.setVisibility(View.VISIBLE);
            textNone.setVisibility(View.GONE);
            no_record.setVisibility(View.GONE);

            StringRequest CommanRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    // If the user has typed since the request was sent, the reply is dropped, so
                    // recents never overwrite query results.
                    if (NewSearchFeature.search_text.length() != 0) {
                        return;
                    }
                    isApiFlag = true;
                    // Clearing first makes recents replace the current rows.
                    searchShowrooms.clear();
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
            MintShowApplication.getInstance().getRequestQueue().add(CommanRequest);
        } else {
            CommanFun.showCurtonToast(getActivity(), "Please check your internet connection !!!");
        }

    }

    /**
     * Parses a reply and adds one SearchShowRoomBean per entry of showrooms.data, tagged with
     * type. The highlight uses the search box text at parse time. Any missing field throws, which
     * stops parsing; rows added so far stay, and the catch refreshes the adapter.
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
            // Rows are added only when StatusMsg equals this fixed message, in any letter case.
            // Any other message leaves the list as it is.
            final String str = mainjnObject.getString("StatusMsg");
            if (str.equalsIgnoreCase("Suggestion Listed successfully")) {
                // A search event is logged only when the box has text, which rules out a recents
                // reply read with an empty box.
                if (!search_text.isEmpty()) {
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", "Showroom");
                    params.putString("fb_search_string", search_text);
                    params.putInt("fb_success", 1);
                    MintShowApplication.logger.logEvent("fb_mobile_search", params);
                }
                JSONObject showroom = mainjnObject.getJSONObject("showrooms");
                JSONArray showroom_list = showroom.getJSONArray("data");
                if (showroom_list != null && showroom_list.length() > 0) {

                    isMoreRecords = true;
                    textNone.setVisibility(View.GONE);
                    no_record.setVisibility(View.GONE);
                    for (int i = 0; i < showroom_list.length(); i++) {
                        final JSONObject obj = showroom_list.getJSONObject(i);
                        String showroom_id = obj.getString("showroom_id");
                        String showroom_image = obj.getString("showroom_image");
                        String showroom_name = obj.getString("showroom_name");
                        String showroom_tag = obj.getString("showroom_tag");
                        String showroom_type = obj.getString("showroom_type");

                        if (!search_text.equalsIgnoreCase("")) {
                            String replaced_full_line;
                            // Every word is capitalized and the words are rejoined with single
                            // spaces, so the whole phrase is highlighted at once. Example: "red
                            // shoe" becomes "Red Shoe", and the name "Big Red Shoes" becomes "Big
                            // <font…>Red Shoe</font>s". search_text keeps this form for later
                            // entries, and capitalizing it again leaves it the same.
                            if (search_text.contains(" ")) {
                                String arr[] = search_text.split("\\s+");
                                String capitalizedWords = "";
                                for (int j = 0; j < arr.length; j++) {
                                    String s = arr[j];
                                    String capitalizedStr = s.substring(0, 1).toUpperCase() + s.substring(1);
                                    search_text = capitalizedStr;
                                    capitalizedWords += " " + capitalizedStr;
                                }
                                search_text = capitalizedWords.trim();
                                replaced_full_line = showroom_name.replaceAll("(?i)" + Pattern.quote(search_text), Matcher.quoteReplacement("<font color='#e16a2c'>" + search_text + "</font>"));

                            } else {
                                // One word: only its first letter is raised, and a
                                // case-insensitive match in the name is replaced by that
                                // capitalized word inside the tag.
                                String capitalizedStr = search_text.substring(0, 1).toUpperCase() + search_text.substring(1);
                                search_text = capitalizedStr;
                                replaced_full_line = showroom_name.replaceAll("(?i)" + Pattern.quote(capitalizedStr), Matcher.quoteReplacement("<font color='#e16a2c'>" + capitalizedStr + "</font>"));

                            }

                            if (showroom_name.contains(search_text)) {
                                replaced_full_line = showroom_name.replaceAll("(?i)" + Pattern.quote(search_text), Matcher.quoteReplacement("<font color='#e16a2c'>" + search_text + "</font>"));
                            }
                            searchShowrooms.add(new SearchShowRoomBean(showroom_id, showroom_image, replaced_full_line, showroom_tag, showroom_type, type));
                        } else {
                            // With an empty box, as for recents, the name is stored without
                            // markup.
                            searchShowrooms.add(new SearchShowRoomBean(showroom_id, showroom_image, showroom_name, showroom_tag, showroom_type, type));
                        }

                    }
                } else {
                    // No entries: a recents reply shows the "none" label. A query reply closes
                    // paging, and shows no_record only if no earlier page left rows.
                    if (type.equalsIgnoreCase("RECENT")) {
                        textNone.setVisibility(View.VISIBLE);

                    } else if (type.equalsIgnoreCase("NORMAL")) {
                        isMoreRecords = false;
                        if(searchShowrooms.size()==0){
                            no_record.setVisibility(View.VISIBLE);
                        }else {
                            no_record.setVisibility(View.GONE);
                        }

                    }
                }
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any parse failure still refreshes the adapter, so a list cleared before parsing
            // shows as empty.
            e.printStackTrace();
            adapter.notifyDataSetChanged();
        }

    }

    //Showroom
    public void SuggestionQueryPostMethod(final String query) {

        if (ComanMethods.isInternetAvailable(getActivity())) {

            RelLoading.setVisibility(View.VISIBLE);
            textRecent.setVisibility(View.GONE);
            textNone.setVisibility(View.GONE);
            no_record.setVisibility(View.GONE);

            byte[] data = new byte[0];

            try {
                data = query.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The query is sent Base64-encoded on one line and URL-encoded, not as raw text.
            String encoded = Base64.encodeToString(data, Base64.NO_WRAP);
            String url = "https://api.prod.searchservice.example/auth/complete-search?token=" + access_token + "&page=" + pagenumber + "&query=" + Uri.encode(encoded);


            // Cancels every request tagged "DEFAULT" on the application-wide queue before queuing
            // the new one, so a late reply for older text is not delivered.
            MintShowApplication.getInstance().getRequestQueue().cancelAll("DEFAULT");
            StringRequest CommanReq = new StringRequest(Request.Method.GET, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            isApiFlag = true;
                            RelLoading.setVisibility(View.GONE);
                            // Only the first page replaces the rows; later pages add to them.
                            if (pagenumber == 1) {
                                searchShowrooms.clear();
                            }
                            pasring(response, "NORMAL");
                            pagenumber++;

                        }
                    },
                    new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            error.printStackTrace();
                            // A failed query hides the loading view and keeps the current rows.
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
            MintShowApplication.getInstance().getRequestQueue().add(CommanReq);

        } else {
            CommanFun.showCurtonToast(getActivity(), "Please check your internet connection !!!");
        }
    }

    @Override
    public void onResumeFragment() {

    }

    @Override
    public void onPauseFragment() {
        CommanFun.mintshowToast(getActivity(), "Puase Mints2");
    }

    /**
     * The search box outlives this view, so the watcher is removed here. Otherwise it would keep
     * calling into a destroyed view.
     */
    @Override
    public void onDestroyView() {
        NewSearchFeature.search_text.removeTextChangedListener(searchWatcher);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Records an analytics screen view when the tab is shown. With an empty box it also
        // reloads recents, which onResumeFragment does not do for this tab.
        if (isVisibleToUser) {
            // Refresh tab data:
            MintShowApplication.getMixpanelObj().ViewScreen("Search", "Search Showrooms Tab");
            if (NewSearchFeature.search_text.length() == 0) {
                recentAPIcall();
            }
        }
    }

}
