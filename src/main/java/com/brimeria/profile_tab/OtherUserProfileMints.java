/*
 * Shows a user's mints in a two-column staggered grid, loaded page by page from a profile-mints
 * endpoint. onViewCreated binds the view model's mint list to the adapter and requests page 1. It
 * also hooks pull-to-refresh and endless scrolling into profileMintAPI. Each reply comes back
 * through response, and parseProfiledata clears the loading indicators and hands the JSON to
 * ComanMethods.parseMints, which fills that shared list. The is_mintloading flag makes refresh and
 * load-more skip while a request is pending, and the adapter redraws when the view model's notify
 * flag turns true.
 */
package com.brimeria.profile_tab;

import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.complimint.modal.Comment;
import com.brimeria.interfaces.FollowUpdate;
import com.brimeria.interfaces.MintsListUpdate;
import com.brimeria.interfaces.ProfileRefresh;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.ItemOffsetDecoration;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Registers itself as its own MintShowResponseHandler, so every reply sent through requestHandler
 * comes back into response on this instance.
 */
public class OtherUserProfileMints extends FragmentPagerFragment implements MintShowResponseHandler, MintsListUpdate, FollowUpdate {

    private RecyclerView recycler_view;
    private String query_user_id, logedin_userid;
    RequestQueue queue;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView no_mint_txt;
    MintShowRequestHandler requestHandler;
    /**
     * Set just before each request and cleared when a reply is parsed; the refresh and load-more
     * listeners do nothing while it is true.
     */
    private boolean is_mintloading = false;
    private OtherUserProfileMintsAdapter adapter;
    MintShowResponseHandler responseHandler;
    private LinearLayout bottom_pb_layout;
    private TextView end_of_page;
    public static final String mintType = "OtherUserProfileMints";
    /**
     * Static hook pointing at the live instance; it is set in onViewCreated and cleared in
     * onDestroyView only if it still points here, so a newer instance's registration is not wiped.
     */
    public static MintsListUpdate mintsListUpdate ;
    MintsViewModals mintsViewModals;
    ProfileRefresh profileRefresh;
    /**
     * Records whether the latest request came from pull-to-refresh and is passed to parseMints
     * with the reply; each new request overwrites it.
     */
    private boolean isDragcall=false;


    /**
     * Values are stored straight into fields; when query_user_id is null, onViewCreated and
     * onResume send the user to the home mints screen instead of loading.
     */
    public static OtherUserProfileMints newInstance(String query_user_id, ProfileRefresh profileRefresh){
        OtherUserProfileMints otherUserProfileMints =new OtherUserProfileMints();
        otherUserProfileMints.query_user_id=query_user_id;
        otherUserProfileMints.profileRefresh=profileRefresh;
        return otherUserProfileMints;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.profilemints_mints, container, false);
    }
    /**
     * Set when a pull-to-refresh starts and cleared once a page-1 reply arrives.
     */
    boolean isRefreshing=false;
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        responseHandler = this;
        mintsListUpdate = this;
        requestHandler=new MintShowRequestHandler();
        // Scoped to this fragment, so the mint list, page number, next-page cursor and last-page
        // flag live in this view model until onDestroyView clears the store.
        mintsViewModals= new ViewModelProvider(this).get(MintsViewModals.class);

        queue = Volley.newRequestQueue(getActivity());
        bottom_pb_layout = view.findViewById(R.id.bottom_pb_layout);
        end_of_page = view.findViewById(R.id.end_of_page);
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        no_mint_txt = view.findViewById(R.id.no_mint_txt);
        no_mint_txt.setVisibility(View.GONE);
        recycler_view = view.findViewById(R.id.recycler_view);
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);

        final StaggeredGridLayoutManager layoutmanager= new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutmanager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recycler_view.addItemDecoration(itemDecoration);

        // The adapter receives the view model's own list object, so parseMints filling that list
        // in place plus a notify is enough to redraw.
        adapter = new OtherUserProfileMintsAdapter(getActivity(),mintsViewModals.getDetailedMintList(),
                OtherUserProfileMints.mintType, this,query_user_id,mintsViewModals);

        recycler_view.setAdapter(adapter);
        // Defaults to an empty string when no id is stored; it is compared case-insensitively with
        // query_user_id to decide whether this is the user's own profile.
        logedin_userid = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("user_id", "");
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also asks the host through profileRefresh to reload the profile, then
                // requests page 1 with isDrag true.
                if (!is_mintloading) {
                    isRefreshing = true;
                    profileRefresh.profRefresh();
                    profileMintAPI(1,true);
                }
            }
        });

        recycler_view.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutmanager) {
            @Override
            public void onLoadMore(int pageno, int totalItemCount) {
                // Uses the view model's page number rather than the listener's pageno, and stops
                // asking once getLastPage reports the final page.
                if (!mintsViewModals.getLastPage() && !is_mintloading) {
                    profileMintAPI(mintsViewModals.getPageNumber(),false);
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                }
            }
        });

        final MainActivity mainActivity=(MainActivity)getActivity();
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any upward scroll (negative dy) may show the bottom tabs and floating button,
                // but a downward scroll hides them only for dy 21–25 or above 300; for example dy
                // 10 or 100 changes nothing, while dy 22 hides them. Each activity call is made
                // only when its state getter says the change is needed.
                if ((dy < -20 && dy>-26) || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 58);
                    }
                    if(!mainActivity.getFloatHidenStatus()){
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy<26) || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 59);
                    }
                    if(mainActivity.getFloatHidenStatus()){
                        mainActivity.floatHideAnimation();
                    }
                }
            }
        });
        // With a known profile id, page 1 loads and the view model's hash-tag id becomes the
        // profile's user id; a null id redirects home instead.
        if(query_user_id!=null) {
            profileMintAPI(1,false);
            if(logedin_userid.equalsIgnoreCase(query_user_id)){
                mintsViewModals.setHashTagId(logedin_userid);
            }else{
                if(query_user_id!=null){
                    mintsViewModals.setHashTagId(query_user_id);
                }
            }
        }else{
            ComanMethods.gotoHomeMints(getActivity());
        }

        // The observer follows the view lifecycle; resetting the flag to false after notifying
        // makes each true value trigger one full redraw.
        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    adapter.notifyDataSetChanged();
                    mintsViewModals.setIsMintsNeedToNotify(false);
                }
            }
        });
    }

    /**
     * Builds the request URL: on the user's own profile only user_id is sent, otherwise
     * profile_user_id is added. Page 1 carries no cursor, so a page-1 request for another user
     * sends user_id, profile_user_id, page=1 and service_type.
     */
    public void profileMintAPI(int pageno,boolean isDrag) {
        this.isDragcall=isDrag;
        String url="";
        // Pages after the first carry the next_id cursor from the previous response
        if(logedin_userid.equalsIgnoreCase(query_user_id)){
            if (pageno==1){
                url="https://api.prod.example/auth/profile-mints-v2?user_id="+logedin_userid+"&page="+pageno
                        +"&service_type=microservice";
            }else{
                url="https://api.prod.example/auth/profile-mints-v2?user_id="+logedin_userid+"&page="+pageno
                        +"&next_id="+mintsViewModals.getNextPageId()+"&service_type=microservice";
            }
        }else{
           if(pageno==1){
                url="https://api.prod.example/auth/profile-mints-v2?user_id="+logedin_userid
                        +"&profile_user_id="+query_user_id+"&page="+pageno+"&service_type=microservice";
           }else{
                url="https://api.prod.example/auth/profile-mints-v2?user_id="+logedin_userid
                        +"&profile_user_id="+query_user_id+"&page="+pageno+"&next_id="+mintsViewModals.getNextPageId()
                        +"&service_type=microservice";
           }
        }
        // The flag goes up before sending; the "Profilemints" tag and pageno travel with the
        // request and come back in response.
        is_mintloading=true;
        Log.e("Home", "OtherProfileMintsApi>>>" + url);
        requestHandler.getRequestWithHeader(url,"Profilemints",getActivity(),responseHandler,pageno);

    }

    /**
     * Runs for every reply. It stops the refresh spinner, hides the bottom progress bar and clears
     * the loading flag before parsing, so a parse failure does not block later refreshes or page
     * loads. Exceptions are only printed, leaving the list however parseMints left it.
     */
    private void parseProfiledata(String response, int pageno) {
        swipeRefreshLayout.setRefreshing(false);
        bottom_pb_layout.setVisibility(View.GONE);
        is_mintloading = false;
        if(pageno==1){
            isRefreshing = false;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            ComanMethods.parseMints(jsonObject,mintsViewModals.getDetailedMintList(),
                    pageno,getContext(),"",mintsViewModals,
                    SharedPreferencesData.getUserId(getActivity()),isDragcall);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Repeats the null-id check each time the fragment resumes, so a fragment without a
        // profile id keeps redirecting home.
        if(query_user_id==null){
            ComanMethods.gotoHomeMints(getActivity());
        }
    }

    @Override
    public void response(String response, String apiType, int pageno) {
        parseProfiledata(response,pageno);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mintsListUpdate == this) {
            mintsListUpdate = null;
        }
        if (queue != null) {
            queue.stop();
        }
        // Clearing the store discards the view model with this view, so the next onViewCreated
        // starts with an empty list and loads from page 1.
        getViewModelStore().clear();
    }
    @Override
    public boolean canScrollVertically(int i) {
        try {
            if (recycler_view!=null){
                return recycler_view.canScrollVertically(i);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onFlingOver(int i, long l) {
        try {
            if (recycler_view!=null){
                recycler_view.smoothScrollBy(0,i);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void mintCommentUpdate(String caption, boolean isreply, int position,ArrayList<Comment> list) {
    }

    @Override
    public void mintUpdateBlockStatus(String blocked_user_id,boolean isRefreshData) {
        // The handler is bound to the calling thread's looper; after 3000 ms it asks the host to
        // refresh the profile, and both arguments are ignored.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               profileRefresh.profRefresh();
            }
        },3000);
    }

    @Override
    public void mintUpdateMuteUsermints(String muted_user_id) {
    }

    @Override
    public void mintDeleteUpdate(String mint_id) {
    }

    @Override
    public void mintOrginalDeletedReMintUpdate(String blocked_user_id) {
    }

    @Override
    public void mintEditUpdate(String mint_id) {
    }

    @Override
    public void remintEditUpdate(String mint_id) {
    }

    @Override
    public void mintHifiUpdate(String TOhifiMintId , boolean hifistatus, int fifideviderCount){
    }

    @Override
    public void mintRemoveBlockedUserMints(String blocked_user_id) {
    }

    @Override
    public void mintFavupdate(String mint_id, int fav_unfavStatus) {
    }

    @Override
    public void mintFollowUpdate(String UserId, String mfollowStatus) {
        // Matching ignores case. For a remint, a match on the re user id updates only the re
        // follow status, and the user id is checked only when that fails, so a remint where both
        // ids match changes only the re status. A plain mint compares the user id alone. All
        // matching items are updated before one full redraw.
        for (int i=0;i<mintsViewModals.getDetailedMintList().size();i++){
            if(mintsViewModals.getDetailedMintList().get(i).isRemint()){
                if(UserId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getRe_user_id())){
                    mintsViewModals.getDetailedMintList().get(i).setRe_is_follow_status(mfollowStatus);
                }else if(UserId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(mfollowStatus);
                }
            }else{
                if(UserId.equalsIgnoreCase(mintsViewModals.getDetailedMintList().get(i).getUser_id())){
                    mintsViewModals.getDetailedMintList().get(i).setUser_follow_status(mfollowStatus);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
