/*
 * Drives the Mints tab of search from the shared search box NewSearchFeature.search_text. A
 * TextWatcher added in onCreateView sends each non-empty edit to the complete-search endpoint as a
 * paged, Base64-encoded query, and an empty box loads recent searches instead. Both kinds of reply
 * go through pasring, which fills defaultWords for DefaultWordSearchAdapter and toggles the
 * header, empty and no-result labels. pagenumber and isApiFlag are shared between the watcher and
 * the response listeners, and one Volley queue per view carries all requests. Because the box
 * belongs to another class, onDestroyView must remove the watcher and stop the queue.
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
import com.brimeria.global_search.new_search.adapters.DefaultWordSearchAdapter;
import com.brimeria.global_search.new_search.beans.DefaultWordBean;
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

public class MintsSearch extends Fragment implements FragmentLifecycle

{
    TextView textRecent, textNone;
    RequestQueue CommanRqueue;
    /**
     * Set true by every reply of either kind, and reset to false by each edit just before the
     * query is sent.
     */
    private  boolean isApiFlag=false;
    private String access_token;
    private ArrayList<DefaultWordBean> defaultWords;
    DefaultWordSearchAdapter defaultWorlAdapter;
    private ListView searchMintList;
    TextView searching,no_record;
    private RelativeLayout RelLoading;


    /**
     * Page of complete-search results to request next; a value of 1 means the reply replaces the
     * list.
     */
    int pagenumber=1;
    /**
     * Shared instance for getInstance; onDestroy clears it only when it is this fragment.
     */
    static Fragment fragment;
    com.brimeria.utils.MixPanelEvents event;
    private TextWatcher searchWatcher;

    public static Fragment getInstance()
    {
        if (fragment == null)
        {
         fragment = new MintsSearch();
        }
    return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
         {
        View fragmentView = inflater.inflate(R.layout.search_mint_layout, null);
        // A rebuilt view starts its next query from page 1.
        pagenumber=1;
        searchMintList = (ListView) fragmentView.findViewById(R.id.searchMintList);
        RelLoading=(RelativeLayout)fragmentView.findViewById(R.id.RelLoading);
        RelLoading.setVisibility(View.GONE);
        searching = (TextView) fragmentView.findViewById(R.id.searching);
        searching.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        textRecent = (TextView) fragmentView.findViewById(R.id.textRecent);
        textNone = (TextView) fragmentView.findViewById(R.id.textNone);
        no_record=(TextView)fragmentView.findViewById(R.id.no_record);
        no_record.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        CommanRqueue = Volley.newRequestQueue(getActivity());
        defaultWords = new ArrayList<>();
        Typeface tButton = Common_fonts.GetTyface_GowthamBook(getActivity());
        textRecent.setTypeface(tButton);
        textNone.setTypeface(tButton);
        no_record.setTypeface(tButton);
        defaultWorlAdapter = new DefaultWordSearchAdapter(getActivity(), defaultWords, MintsSearch.this);
        searchMintList.setAdapter(defaultWorlAdapter);
        // The token is read once here for complete-search URLs, while headers and recent-search
        // URLs read it again on each request.
        access_token = AppCommon.getAccessToken(getActivity());
            // An empty box at creation shows recent searches at once, without waiting for an edit.
            if (NewSearchFeature.search_text!=null && NewSearchFeature.search_text.length() == 0)
            {
                defaultWords.clear();
                defaultWorlAdapter.notifyDataSetChanged();
                NewSearchFeature.search_text.requestFocus();
                NewSearchFeature.search_text.setCursorVisible(true);
                recentAPIcall();

            }
        searchWatcher = new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The spinner appears on every edit. A query response or failure hides it, and so
                // does the text becoming empty.
                RelLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public  void afterTextChanged(Editable s)
            {
                // The length check is on the untrimmed text, so a box holding only spaces still
                // sends a query, which is empty after trimming.
                if (s.length() >= 1)
                {
                    // A new query starts again at page 1, so its reply replaces the list.
                    pagenumber=1;
                    isApiFlag=false;
                    final String strParams = s.toString().trim();
                    if (!isApiFlag)

                    {
                        // The query is trimmed and lowercased, so " Cat " is sent as "cat".
                        SuggestionQueryPostMethod(strParams.toLowerCase());
                    }
                } else {

                    // An empty box switches from query results back to recent searches, dropping
                    // the old results first.
                    RelLoading.setVisibility(View.GONE);
                    defaultWords.clear();
                    defaultWorlAdapter.notifyDataSetChanged();
                    recentAPIcall();
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
        };
        // The watcher stays on the shared box until onDestroyView removes it.
        NewSearchFeature.search_text.addTextChangedListener(searchWatcher);
        return fragmentView;
    }

    /**
     * Loads the user's recent searches with type=3 for an empty box; without a connection it only
     * shows a toast and leaves the list as it is.
     */
    public void recentAPIcall()
        {
            if (ComanMethods.isInternetAvailable(getActivity()))
            {
                // Resetting the page means the next typed query starts at page 1.
                pagenumber=1;
                String url = "https://api.app.example/auth/recent-search?token=" + AppCommon.getAccessToken(getActivity()) + "&type=3";
                // The recent header is shown before the request, so it stays visible even when the
                // reply is dropped or fails.
                textRecent.setVisibility(View.VISIBLE);
                textNone.setVisibility(View.GONE);
                no_record.setVisibility(View.GONE);
                StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                        new Response.Listener<String>()
                        {
                            @Override
                            public void onResponse(String sResponse) {
                                // A reply that arrives after the user has started typing is
                                // dropped, so it cannot overwrite query results.
                                if (NewSearchFeature.search_text.length() != 0) {
                                    return;
                                }
                                isApiFlag = true;
                                defaultWords.clear();
                                defaultWorlAdapter.notifyDataSetChanged();
                                RelLoading.setVisibility(View.GONE);
                                pasring(sResponse, "RECENT");
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Errors are only printed, and the labels set above stay as they
                                // are.
                                error.printStackTrace();
                            }
                        }) {
                    //This is for Headers If You Needed
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        String token = AppCommon.getAccessToken(getActivity());
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", "application/json");
                        headers.put("token", token);
                        return headers;
                    }
                };
                // Each attempt may take 20 seconds, and retry rethrows, so a timeout goes straight
                // to the error listener.
                CommanRqueue.add(stringRequest).setRetryPolicy(new RetryPolicy() {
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
                });
            } else {
                CommanFun.showCurtonToast(getActivity(), "Please check your internet connection !!!");
            }
        }
    /**
     * Requests one page of completions for strParams; the watcher passes trimmed, lowercased text.
     */
    public void SuggestionQueryPostMethod(final String strParams)

        {
            if (ComanMethods.isInternetAvailable(getActivity()))
            {
                // The recent header and empty labels are hidden while a query page loads.
                RelLoading.setVisibility(View.VISIBLE);
                textRecent.setVisibility(View.GONE);
                textNone.setVisibility(View.GONE);
                no_record.setVisibility(View.GONE);
                // UTF-8 is always supported, so the catch is not reached in practice; data starts
                // empty in any case.
                byte[] data = new byte[0];
                try {
                    data = strParams.getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The query travels as Base64 of its UTF-8 bytes, on one line and URL-encoded. For
                // example, "cat" becomes "Y2F0".
                String base64 = Base64.encodeToString(data, Base64.NO_WRAP);
                // Uri.encode escapes Base64 padding and symbols: "a" encodes to "YQ==" and is sent
                // as "YQ%3D%3D".
                String url = "https://api.app.example/auth/complete-search?token=" + access_token + "&page=" + pagenumber + "&query=" + Uri.encode(base64);
                // Only requests tagged "DEFAULT" are cancelled. A recent-search request already in
                // flight still delivers its result, which is dropped while the box holds text.
                CommanRqueue.cancelAll("DEFAULT");

            StringRequest stringRequest = new StringRequest(Request.Method.GET, url,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String sResponse) {
                            isApiFlag = true;
                            RelLoading.setVisibility(View.GONE);
                            // Page 1 replaces the list and later pages append to it. The counter
                            // advances after every response and returns to 1 on each edit of the
                            // box, in onCreateView and in recentAPIcall.
                            if (pagenumber==1)
                            {
                                defaultWords.clear();
                            }
                            pasring(sResponse, "Normal");
                            pagenumber++;
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    error.printStackTrace();
                    // A failed query only hides the spinner, and the list keeps what it had.
                    RelLoading.setVisibility(View.GONE);
                }
            }) {
                //This is for Headers If You Needed
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    String token = AppCommon.getAccessToken(getActivity());
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json");
                    headers.put("token", token);
                    return headers;
                }
            };
            // Tagged so that a newer query cancels the pending one
            stringRequest.setTag("DEFAULT");
            // Uses the same policy as recentAPIcall: one attempt of up to 20 seconds.
            CommanRqueue.add(stringRequest).setRetryPolicy(new RetryPolicy() {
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
            });
            } else {
                CommanFun.showCurtonToast(getActivity(), "Please check your internet connection !!!");
            }
        }
    /**
     * Turns a reply into DefaultWordBean rows. type is "RECENT" or "Normal" and is compared
     * ignoring case, so "Normal" matches the "NORMAL" check below. Rows are appended, and clearing
     * the list is left to the callers.
     */
    private void pasring(String sResponse, String type) {
        if (type.equalsIgnoreCase("RECENT"))
        {
            textRecent.setVisibility(View.VISIBLE);
            textNone.setVisibility(View.GONE);
            no_record.setVisibility(View.GONE);
        }
        try {
            JSONObject obj = new JSONObject(sResponse);
            // The word used for the highlight and for analytics is read from the box now, trimmed
            // but not lowercased, so it can differ from the query that was sent.
            String searchWord= NewSearchFeature.search_text.getText().toString().trim();
            String msg = obj.getString("StatusMsg");
            // Success is recognised by the StatusMsg text, not by a status code, and any other
            // message skips filling the list.
            if (msg.equalsIgnoreCase("Suggestion Listed successfully"))
            {
                // search analytics event
                if (!searchWord.isEmpty()){
                    Bundle params = new Bundle();
                    params.putString("fb_content_type", "Mint");
                    params.putString("fb_search_string", searchWord);
                    params.putInt("fb_success",1);
                    MintShowApplication.logger.logEvent("fb_mobile_search", params);
                }


                // A missing default_words object or data array throws, and that case ends in the
                // catch below.
                JSONObject obj1 = obj.getJSONObject("default_words");
                JSONArray ContentArray = obj1.getJSONArray("data");
                if (ContentArray != null && ContentArray.length() > 0)
                {
                    textNone.setVisibility(View.GONE);
                    no_record.setVisibility(View.GONE);
                    for (int i = 0; i < ContentArray.length(); i++)
                    {
                        JSONObject objects = ContentArray.getJSONObject(i);
                        String text = objects.getString("text");
                        // highlight the searched word, matched case-insensitively
                        String s2 = objects.getString("text").replaceAll("(?i)" + Pattern.quote(searchWord), Matcher.quoteReplacement("" + "<font color='#e16a2c'>" + searchWord + "</font>"));
                        // Rows without mint_count show "1 Mint".
                        String mintCount = "1 Mint";
                        if (objects.has("mint_count"))
                        {
                            mintCount = objects.getString("mint_count");
                        }
                        DefaultWordBean model = new DefaultWordBean(s2, mintCount, text, type);
                        defaultWords.add(model);
                    }
                } else {
                    // An empty recent list shows textNone, while an empty query page shows no
                    // label.
                    if (type.equalsIgnoreCase("RECENT"))
                    {
                        textNone.setVisibility(View.VISIBLE);
                        no_record.setVisibility(View.GONE);
                    }
                }
            } else {
                if (type.equalsIgnoreCase("NORMAL"))
                {
                    // Only this exact message, ignoring case, shows no_record, and it empties the
                    // list even on a later page.
                    if (msg.equalsIgnoreCase("No result Found"))
                    {
                        no_record.setVisibility(View.VISIBLE);
                        defaultWords.clear();
                    }
                }
            }
            // The adapter is refreshed after every response, including non-success ones and
            // ones whose parsing throws.
            defaultWorlAdapter.notifyDataSetChanged();

        } catch (Exception e)
        {
            e.printStackTrace();
            // A parse failure still refreshes the adapter, which then shows whatever rows were
            // added before the exception.
            defaultWorlAdapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onPauseFragment() {
        // Shows a toast each time the pager pauses this tab.
        CommanFun.mintshowToast(getActivity(),"Pause Mints1");
    }

    @Override
    public void onResumeFragment() {
        // Returning to the tab with an empty box reloads recent searches; the old rows stay until
        // the reply clears them.
        if (NewSearchFeature.search_text!=null && NewSearchFeature.search_text.length() == 0)
        {
            NewSearchFeature.search_text.requestFocus();
            NewSearchFeature.search_text.setCursorVisible(true);
            recentAPIcall();

        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // The box belongs to NewSearchFeature, so the watcher must be removed here, or later edits
        // would keep reaching this fragment's destroyed views. The queue is stopped, and
        // onCreateView makes a new one.
        NewSearchFeature.search_text.removeTextChangedListener(searchWatcher);
        CommanRqueue.stop();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check keeps a newer instance in place when an older one is destroyed.
        if (fragment == this) {
            fragment = null;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A failure in the analytics call is printed and does not stop the visibility change.
        try {
            if (isVisibleToUser) {
                MintShowApplication.getMixpanelObj().ViewScreen("Search", "Search Mints Tab");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
