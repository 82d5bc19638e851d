/*
 * Shows paged mint search results for a query in a two-column staggered grid. onViewCreated takes
 * the query from the "search_text" argument into the static query_String, binds an adapter to the
 * view model's detailed mint list and requests page 1. MintShowRequestHandler calls back into
 * response, which hides the spinners, hands the JSON and the view-model list to
 * ComanMethods.parseMints, and switches between the result count and the no-record label. A scroll
 * listener asks for further pages using the view model's page number, unless it reports the last
 * page or a request is still in flight. The static adapter lets notifyAdapter refresh the grid
 * from any thread.
 */
package com.brimeria.global_search;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.global_search.adapter.RecyclerSearchMintsAdapter;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class Global_search_Mints extends Fragment implements MintShowResponseHandler {
    RecyclerView recyclerView;
    /**
     * Static so that notifyAdapter can reach it. onDestroyView nulls it only while it is still the
     * adapter attached to this fragment's list.
     */
    static RecyclerSearchMintsAdapter adapter;

    TextView mints_count, no_record;
    TextView end_of_page;
    ImageView   back_navigation;

    ActionEditText search_text;

    /**
     * Static, so it outlives this instance: when no arguments arrive, the previous query is reused
     * for both the text field and the request.
     */
    public static String query_String;
    MintShowRequestHandler requestHandler;

    private final static String mintType = "SearchMints";
    MintShowResponseHandler responseHandler;


    MintsViewModals mintsViewModals;
    /**
     * Set in onViewCreated and nulled in onDestroyView, so the static field does not keep a
     * destroyed activity.
     */
    private static Context mContext;
    com.brimeria.utils.MixPanelEvents event;
    android.content.SharedPreferences sharedPreferences;
    View progress;
    MainActivity mainActivity;
    LinearLayout bottom_pb_layout;
    Bundle bundle;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.global_search_mints,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mainActivity=(MainActivity)getActivity();
        bundle=getArguments();
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;

        // Scoped to this fragment; onDestroyView clears the store, so a recreated view starts with
        // an empty list and fresh paging state.
        mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);
        mContext=getActivity();
        ImageView clear_icon = view.findViewById(R.id.clear_icon);

        search_text = (ActionEditText) view.findViewById(R.id.search_text);
        search_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        // Not focusable, so a tap never opens the keyboard; the click listener below runs instead
        // and pops back.
        search_text.setFocusable(false);


        recyclerView = (RecyclerView) view.findViewById(R.id.search_mints);

        mints_count = view.findViewById(R.id.mints_count);
        mints_count.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(mContext));
        no_record = view.findViewById(R.id.no_record);
        no_record.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        back_navigation=view.findViewById(R.id.back_navigation);
        sharedPreferences= PreferenceManager.getDefaultSharedPreferences(getActivity());
        bottom_pb_layout=(LinearLayout)view.findViewById(R.id.bottom_pb_layout);

        end_of_page = (TextView)view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));


        progress = view.findViewById(R.id.progress);
        // Stays visible until the first response arrives, whatever that response contains.
        progress.setVisibility(View.VISIBLE);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // The adapter reads the same list object that parseMints fills, so notifying the adapter
        // is enough to show newly parsed mints.
        adapter = new RecyclerSearchMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this,mintsViewModals);
        recyclerView.setAdapter(adapter);

        if (bundle!=null) {
            query_String=bundle.getString("search_text");
        }

        search_text.setText(query_String);

        // The first request always asks for page 1; later pages take their number from the view
        // model, not from the scroll listener's page argument.
        Search_Mints_Api(1);

        //back press navigation
        back_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        clear_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the clear icon and a tap on the field clear the text and pop this fragment
                // off the back stack.
                search_text.setText("");
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });

        search_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search_text.setText("");
                getActivity().getSupportFragmentManager().popBackStack();
            }
        });


        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(staggeredGridLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // is_mintloading stops a second request while one is pending; the flag is cleared
                // only when a response arrives.
                if (!mintsViewModals.getLastPage() && !is_mintloading) {
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                    Search_Mints_Api(mintsViewModals.getPageNumber());
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // The first test lies inside dy<0, so any upward scroll shows the bars. Downward,
                // only a dy of 21 to 25 or above 300 hides them: dy=23 hides, dy=100 changes
                // nothing.
                if ((dy<-20 && dy>-26) || dy<0) {
                    // Each toggle is guarded by the matching MainActivity state getter, so the
                    // show or hide call runs only when the getter reports the opposite state.
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE,21);
                    }
                    if(!mainActivity.getFloatHidenStatus()){
                        mainActivity.floatShowAnimation();

                    }


                } else if ((dy>20 && dy<26) || dy>300) {

                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE,22);
                    }

                    if(mainActivity.getFloatHidenStatus()){
                        mainActivity.floatHideAnimation();
                    }

                }




            }
        });
        mainActivity.hideshowFlaotingMenu(View.VISIBLE);


    }


    /**
     * Set just before each request and reset at the start of every response callback, whatever its
     * type.
     */
    private boolean is_mintloading = false;


    /**
     * Appends the stored token, the URL-encoded query_String and pageNumber to the URL. With no
     * stored token, the token value is empty.
     */
    public void Search_Mints_Api(int pageNumber) {

        // With no stored token the default is an empty string, and the request is still sent.
        String token=sharedPreferences.getString("accesstoken", "");

        String url = "https://api.search-service.example/auth/search-mint-v2?" + AppCommon.APP_TOKEN + "=" + token
                + "&"+AppCommon.SHOW_ROOM_SEARCH_TEXT+"="+Uri.encode(query_String) + "&"+AppCommon.SHOW_ROOM_PAGE_NO+"=" + pageNumber +"&service_type="+"microservice";

        is_mintloading = true;
        // The "search_mints" tag is what response matches to pick this result; the page number
        // goes to the handler with the request.
        requestHandler.getRequestWithHeader(url, "search_mints", getActivity(), responseHandler, pageNumber);
    }

    @Override
    public void response(String response, String type, int totalcount) {
        // Both spinners and the loading flag are reset before the type check, so a callback of any
        // type ends the loading state.
        progress.setVisibility(View.GONE);
        bottom_pb_layout.setVisibility(View.GONE);
        is_mintloading = false;

        if (type.equalsIgnoreCase("search_mints")) {

            try {
                JSONObject obj = new JSONObject(response);
                String statusMsg = obj.getString("StatusMsg");
                // The match ignores case; any other status falls through to reading the "feeds"
                // array.
                if (!statusMsg.equalsIgnoreCase("No more mints")) {
                    JSONArray jsonArray = obj.getJSONArray("feeds");
                    int count = jsonArray.length();
                    if (count > 0) {
                        // Parsing happens before the labels are updated, so the list already holds
                        // the new items when the count becomes visible.
                        ParseSearchMints(response, totalcount);

                        mints_count.setVisibility(View.VISIBLE);
                        no_record.setVisibility(View.GONE);

                        if (obj.has("total_count")) {
                            // The count arrives as a string and is parsed: "42" gives a bold
                            // "SEARCH RESULTS: 42 MINTS". A non-numeric value throws, and the
                            // catch below swallows it.
                            int fullnumber=Integer.parseInt(obj.getString("total_count"));

                            mints_count.setText(Html.fromHtml("<b>SEARCH RESULTS: "+fullnumber+" MINTS</b>"));
                        }



                    } else {
                        // The empty state replaces the count only when totalcount is 1; for any
                        // other value the results already shown stay as they are.
                        if (totalcount == 1) {
                            mints_count.setVisibility(View.GONE);
                            no_record.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    if (statusMsg.equalsIgnoreCase("No more mints")) {

                        if (totalcount == 1) {
                            mints_count.setVisibility(View.GONE);
                            no_record.setVisibility(View.VISIBLE);
                        }
                    }
                }

            } catch (Exception e) {
                // A missing StatusMsg or feeds key ends here; the spinners are already hidden, so
                // the screen keeps its last state.
                e.printStackTrace();
            }

        }

    }

    public void ParseSearchMints(String response, int totalcount) {
        try {

            // The current user's id is passed through to parseMints together with the view-model
            // list.
            String user_id= SharedPreferencesData.getUserId(getActivity());


            JSONObject mObject = new JSONObject(response);
            // Mints are added to the view model's detailed list, the one the adapter displays;
            // this method does not notify the adapter itself.
            ComanMethods.parseMints(mObject, mintsViewModals.getDetailedMintList(), totalcount, getContext(), "", mintsViewModals, user_id,false);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void notifyAdapter() {
        // Posting to the main looper lets callers on any thread use this, because adapter changes
        // must happen on the UI thread.
        final Handler handle = new Handler(Looper.getMainLooper());
        handle.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // adapter is null after onDestroyView, and then the post does nothing.
                    if(adapter != null)
                        adapter.notifyDataSetChanged();


                } catch (NullPointerException e) {
                    e.printStackTrace();
                }catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the store discards the view model with its list and page state, so nothing
        // carries over to a later view.
        getViewModelStore().clear();
        ComanMethods.Visiblebottomandfloat(getActivity());
        // The static adapter is dropped only if this fragment's list still uses it, so an adapter
        // set by a newer instance is left alone.
        if (recyclerView != null && recyclerView.getAdapter() == adapter) {
            adapter = null;
        }
        mContext = null;
    }


    }
