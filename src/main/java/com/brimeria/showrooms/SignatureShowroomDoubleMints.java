/*
 * Shows one signature showroom: a header with its name, description and image, a row of the other
 * signature showrooms, and a two-column staggered grid of the showroom's mints loaded page by
 * page. Each network call goes through MintShowRequestHandler with a tag, and every result comes
 * back to response(), which branches on that tag ("HeaderShowroom", "SignatureShowroom" or
 * "SignatureMints"). The mint list lives in MintsViewModals and is shared with the adapter, so
 * parsing into it and raising the view model's notify flag is how the grid refreshes. The
 * is_mintcalling flag is shared by paging, refresh and cell taps so that only one mints request
 * runs at a time. Tapping a sibling showroom cell resets paging, swaps ShowroomTag and repeats all
 * three requests.
 */
package com.brimeria.showrooms;

import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.interfaces.OnhandleListener;
import com.brimeria.mints.Home_SingleColumnMintsList;
import com.brimeria.mints.SingleColumnMintsList;
import com.brimeria.mints.adapters.SignatureShowRmMintsAdapter;
import com.brimeria.showrooms.beans.SignatureShowroom;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.EndlessRecyclerViewScrollListener;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.utils.WrapContentStaggeredGridLayoutManager;
import com.brimeria.view_modals.MintsViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SignatureShowroomDoubleMints extends Fragment implements View.OnClickListener, MintShowResponseHandler {


    /**
     * Showroomname is set from the header response or from a tapped cell; access_token is read
     * once in onViewCreated and used in the header and mints URLs.
     */
    String access_token, Showroomname;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    CardView cardview_lay;
    FragmentManager fragmentManager;
    private WrapContentStaggeredGridLayoutManager layoutManager;
    MintsViewModals mintsViewModals;
    LinearLayout bottom_pb_layout, layoutProgress, parent_container;
    RelativeLayout top_rela, layouttop;
    SwipeRefreshLayout swipeRefreshLayout;
    public  TextView  showroom_name;
    private TextView showroom_name_tag;
    TextView showroom_description, signature_showroomname, signature_showrooms_caption;
    SimpleDraweeView cover_image;
    public ArrayList<SignatureShowroom> signatureShowroomArrayList = new ArrayList<>();
    /**
     * Passed to the adapter as its mint type; because it is static final it is the same for every
     * instance.
     */
    public static final String mintType = "SignatureShowroom";
    String coverImageUrl;
    RecyclerView gridShowrooms;
    ImageView headrback_button, header_signature_icon, actionbar_back;
    private SignatureShowRmMintsAdapter mAdapter;
    /**
     * Height the top header animates between; taken from a dimension resource in onViewCreated.
     */
    private float topTabHeight = 0;
    public AnimatorSet animSetHideTop, animSetShowTop;
    /**
     * Scroll position that onScrolled compares against 10 to decide whether to collapse or restore
     * the header.
     */
    public int current_pos = 0;
    private String ShowroomTag;
    /**
     * Records whether the top header is expanded, so each animation starts only once per state
     * change rather than on every scroll event.
     */
    boolean is_top_showing = true;
    /**
     * True from the moment a mints request is sent until its response arrives; it blocks paging
     * and cell taps in the meantime.
     */
    boolean is_mintcalling = false;
    /**
     * Remembers whether the pending mints request came from pull-to-refresh, because response()
     * has to pass it to the parser after the request has returned.
     */
    boolean isRefresh = false;
    OnhandleListener onhandleListener;
    MintShowDB mintshowDb;

    MixPanelEvents event ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment has to be created with an arguments bundle containing the key
        // "shoroom_tag"; without that bundle this line throws before anything is shown.
        ShowroomTag = this.getArguments().getString("shoroom_tag");
        mintshowDb = new MintShowDB(getActivity());
        event = new MixPanelEvents(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.signatureshowroom_double_mints_temp, container, false);

        // Every request in this class passes this fragment as the callback, so all results end up
        // in response().
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();

        return rootView;
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity has to implement OnhandleListener, and further down it is also cast to
        // MainActivity; any other host fails with a ClassCastException.
        onhandleListener = (OnhandleListener) getActivity();
        onhandleListener.ongetEvent();

        // The view model is scoped to this fragment, and the ViewModelStore is cleared when the
        // view or the fragment is destroyed, so the list and paging state are not kept.
        mintsViewModals = new ViewModelProvider(this).get(MintsViewModals.class);

        // The id is the tag repeated around a pipe, so tag "abc" gives "abc|abc"; a tapped cell
        // sets it again in the same format.
        mintsViewModals.setHashTagId(ShowroomTag + "|" + ShowroomTag);
        fragmentManager = getFragmentManager();

        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        gridShowrooms = (RecyclerView) view.findViewById(R.id.recycleMints);
        bottom_pb_layout = (LinearLayout) view.findViewById(R.id.bottom_pb_layout);
        layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);

        top_rela = view.findViewById(R.id.top_rela);
        layouttop = view.findViewById(R.id.layouttop);

        // The compact bar starts hidden and is shown only after the header collapses while
        // scrolling.
        layouttop.setVisibility(View.GONE);
        actionbar_back = view.findViewById(R.id.actionbar_back);


        /* Fonts */

        signature_showroomname = view.findViewById(R.id.signature_showroomname);
        ComanMethods.setTypefaceHeader(getActivity(),signature_showroomname);


        actionbar_back.setOnClickListener(this);

        cover_image = view.findViewById(R.id.cover_image);
        headrback_button = view.findViewById(R.id.headrback_button);
        showroom_name = view.findViewById(R.id.showroom_name);
        showroom_name_tag = view.findViewById(R.id.showroom_tag);
        showroom_description = view.findViewById(R.id.showroom_description);
        header_signature_icon = view.findViewById(R.id.header_signature_icon);

        headrback_button.setOnClickListener(this);
        showroom_name_tag.setOnClickListener(this);
        access_token = AppCommon.getAccessToken(getActivity());
        showroom_name_tag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        showroom_name.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        showroom_description.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        cardview_lay = view.findViewById(R.id.sign_show);
        parent_container = view.findViewById(R.id.parent_container);
        signature_showrooms_caption = view.findViewById(R.id.signature_showrooms_caption);
        signature_showrooms_caption.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));


        // The adapter is given the view model's own list and not a copy, so anything parseMints
        // adds or clearing it on a cell tap shows up once notifyDataSetChanged runs.
        mAdapter = new SignatureShowRmMintsAdapter(getActivity(), mintsViewModals.getDetailedMintList(), mintType, this, ShowroomTag, mintsViewModals);
        layoutManager = new WrapContentStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        gridShowrooms.setLayoutManager(layoutManager);
        gridShowrooms.setNestedScrollingEnabled(false);
        gridShowrooms.setHasFixedSize(true);
        gridShowrooms.setAdapter(mAdapter);


        // The dimension is cast to int before it is stored, which drops any fractional pixels, and
        // both animations below use the same value.
        topTabHeight = (int) getResources().getDimension(R.dimen.two_hundredDP);

        // The hide animation takes top_rela from full height down to 0, and the show animation
        // runs from 0 back up to full height.
        animSetHideTop = ComanMethods.initAnimationObject(top_rela, (int) topTabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(top_rela, 0, (int) topTabHeight);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // Asks for page 1 with showProgress true, which keeps the full-screen loader
                // hidden while the swipe spinner is visible, and with isRefresh true so the parser
                // is told this is a refresh.
                Mint_Api(1, true, false, true);
            }
        });
        MainActivity mainActivity = (MainActivity) getActivity();

        gridShowrooms.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Loads more only when the view model has not reached the last page and no other
                // mints request is pending, so fast scrolling cannot start a second request for
                // the same page.
                if (!mintsViewModals.getLastPage() &&  !is_mintcalling) {
                    ComanMethods.clearCacheGlide(getActivity());
                    ComanMethods.clearMeroyGlide(getActivity());
                    ComanMethods.clearDisckCache(getActivity());
                    // The page number comes from the view model; append=true shows the bottom
                    // loader instead of the full-screen one.
                    Mint_Api(mintsViewModals.getPageNumber(), false, true, false);

                }

            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any negative dy counts as scrolling up and brings back the bottom tabs and
                // floating button. Scrolling down hides them only when dy is 21 to 25 or above
                // 300, so dy=50, for example, changes nothing.
                if ((dy < -20 && dy > -26) || dy < 0) {
                    if (!mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.VISIBLE, 70);
                    }
                    if (!mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatShowAnimation();
                    }
                } else if ((dy > 20 && dy < 26) || dy > 300) {
                    if (mainActivity.getbottomhidenstate()) {
                        mainActivity.showhidebottomtabs(View.GONE, 71);
                    }
                    if (mainActivity.getFloatHidenStatus()) {
                        mainActivity.floatHideAnimation();
                    }
                }


                // When current_pos is exactly 10, neither branch runs and the header keeps its
                // current state.
                if (current_pos < 10 && !is_top_showing) {
                    is_top_showing = true;

                    animSetShowTop.start();
                    layouttop.setVisibility(View.GONE);
                    cardview_lay.setVisibility(View.VISIBLE);

                } else if (current_pos > 10 && is_top_showing) {
                    is_top_showing = false;
                    animSetHideTop.start();
                    layouttop.setVisibility(View.VISIBLE);
                    cardview_lay.setVisibility(View.GONE);

                }


            }
        });


        // Runs the header request, the sibling-showroom request and the first page of mints one
        // after another; each result arrives separately in response().
        getfillHeader();
        Signatureshowroomcall();
        // Requests page 1 with showProgress false, which shows the full-screen loader.
        Mint_Api(1, false, false, false);
        checkMintdetailVideoPlay();

        mintsViewModals.isMintsNeedToNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean needNotify) {


                // The flag is reset to false after the grid is notified, so one request for a
                // refresh leads to one redraw.
                if (needNotify) {
                    mAdapter.notifyDataSetChanged();
                    mintsViewModals.setIsMintsNeedToNotify(false);
                }
            }
        });


    }



    /**
     * Pauses any video playing on the two list screens by passing false to their static videoState
     * holders; onDestroyView passes true to them again.
     */
    private void checkMintdetailVideoPlay() {
        if (Home_SingleColumnMintsList.videoState != null)
            Home_SingleColumnMintsList.videoState.VideoState(false);

        if (SingleColumnMintsList.videoState != null)
            SingleColumnMintsList.videoState.VideoState(false);
    }

    /**
     * Shows the full-screen loader only for page 1 when showProgress is false. Otherwise it shows
     * the bottom loader only when append is true, so a pull-to-refresh call (1, true, false, true)
     * turns on neither loader.
     */
    private void Mint_Api(int page, boolean showProgress, boolean append, boolean isRefresh) {
        this.isRefresh = isRefresh;
        if (page == 1 && !showProgress) {
            layoutProgress.setVisibility(View.VISIBLE);
        } else {
            if (append)
                bottom_pb_layout.setVisibility(View.VISIBLE);
        }

        // Set before the request is sent; it is cleared only in the "SignatureMints" branch of
        // response().
        is_mintcalling = true;

        String url = "https://api.prod.example/auth/showrooms-mints?" + AppCommon.APP_TOKEN + "=" + access_token
                + "&showroom_tag=" + ShowroomTag + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "="+ page  ;
        // Log without the access token
        Log.e("Home", "ShowSignMintApi>>>showroom_tag=" + ShowroomTag + "&" + AppCommon.SHOW_ROOM_PAGE_NO + "=" + page);
        // The page number goes along with the request and comes back as mpagenumber in response(),
        // which passes it to the mint parser.
        requestHandler.getRequestWithHeader(url, "SignatureMints", getActivity(), responseHandler, page);

    }




    private void getfillHeader() {
        getSignatureShowroomAPICall();

    }

    @Override
    public void onClick(View v) {


        // The header back button, the action bar back arrow and the showroom tag label all do the
        // same thing and go back.
        switch (v.getId()) {
            case R.id.headrback_button:
                backCall();
                break;
            case R.id.actionbar_back:
                backCall();
                break;


            case R.id.showroom_tag:
                backCall();
                break;


        }

    }


    private void getSignatureShowroomAPICall() {

        // The result is handled in the "HeaderShowroom" branch of response(), which fills the
        // name, description and cover image.
        String url = "https://api.prod.example/auth/showrooms?access_token=" + access_token + "&showroom_tag=" + ShowroomTag;
        requestHandler.getRequestWithHeader(url, "HeaderShowroom", getActivity(), responseHandler, 1);

    }

    private void Signatureshowroomcall() {

        // Always asks for page 1 of the signature showroom list, and reads the access token again
        // through AppCommon instead of using the field.
        String url = "https://api.prod.example/auth/signature-showroom?" + AppCommon.APP_TOKEN + "=" + AppCommon.getAccessToken(getActivity()) + "&" + AppCommon.PAGE_NUMBER + "=" + "1";
        requestHandler.getRequestWithHeader(url, "SignatureShowroom", getActivity(), responseHandler, 1);


    }

    private void changeheader(String notificationText, String title, String image_url) {


        // Concatenating with an empty string turns a null description into the text "null" instead
        // of throwing.
        showroom_description.setText("" + notificationText);
        showroom_name.setText(title);
        signature_showroomname.setText(title);
        CommanFun.imageLoader(image_url, image_url, cover_image);


    }


    /**
     * Builds one cell for the sibling showroom row; response() adds one cell for each showroom
     * whose tag differs from the current one.
     */
    public View getCellView(SignatureShowroom item) {

        View view;
        view = AppCommon.createView(getActivity(), R.layout.signature_showroom_cell_view);

        Typeface font_NeueBlack_NeueMed = AppCommon.getTypeface_MediumHelveticaNeue(getActivity());

    /* Fonts */
        ProgressBar progrss_bar = (ProgressBar) view.findViewById(R.id.progressBar_discover);

        DisplayImageOptions options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading_image) // resource or drawable
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(15)).build();

    /* GetReference Discover  cell */
        SimpleDraweeView showImages = view.findViewById(R.id.grid_show_images);

        final TextView showTags = view.findViewById(R.id.new_sport);
        final TextView showCounts = view.findViewById(R.id.mint_count);


    /* Set Font to  TV */
        showCounts.setTypeface(font_NeueBlack_NeueMed);
        showTags.setTypeface(font_NeueBlack_NeueMed);
        showTags.setTextColor(Color.parseColor("#4a4a4a"));
        showCounts.setTextColor(Color.parseColor("#b1b1b1"));


        CommanFun.imageLoader(item.getShowroomImageMedium(), item.getShowroomImageMedium(), showImages);


/*Set Up Data*/
        showTags.setText(item.getShowroom_mint_type());
        showCounts.setText(item.getMintCount());

        // Tapping the cell image switches this fragment to that showroom, but only when no mints
        // request is pending.
        showImages.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                if (!is_mintcalling) {

                    String tag = item.getShowroomTag();
                    String name = item.getShowroomName();

                    /*  RemoveAllPrivious Header*/
                    mintsViewModals.getDetailedMintList().clear();
                    // Clears the old mints and raises the notify flag so the grid is emptied at
                    // once, then sets the page back to 1 so paging starts over for the new tag.
                    mintsViewModals.setIsMintsNeedToNotify(true);
                    mintsViewModals.setPageNumber(1);
                    signatureShowroomArrayList.clear();
                /*Change Hashtag */


                    ShowroomTag = tag;
                    Showroomname = name;

                    mintsViewModals.setHashTagId(ShowroomTag + "|" + ShowroomTag);

                    // Fills the header straight from the cell's data so the new showroom shows
                    // before the header request returns.
                    changeheader(item.getDesc(), item.getShowroomName(), item.getShowroomImageMedium());

                /*Calling Api*/

                    Mint_Api(1, true, false, false);
                    getSignatureShowroomAPICall();
                    // Fetches the sibling list again so the row is rebuilt without the newly
                    // chosen showroom and with the previous one added back.
                    Signatureshowroomcall();


                }
            }

        });


        return view;
    }

    @Override
    public void response(String response, String tag, int mpagenumber) {

        // Tags are compared ignoring case; a tag that matches no branch is ignored.
        if (tag.equalsIgnoreCase("HeaderShowroom")) {
            Log.e("Comman", "res--->" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);


                // Any missing key makes getString throw, and the catch then skips the rest of the
                // header update, including showing the signature icon and logging the view event.
                showroom_name.setText(jsonObject.getString("showroom_name"));
                Showroomname = jsonObject.getString("showroom_name");
                signature_showroomname.setText(jsonObject.getString("showroom_name"));

                coverImageUrl = jsonObject.getString("medium_cover");

                String thumbImageUrl = jsonObject.getString("medium_thumb");

                showroom_description.setText(jsonObject.getString("showroom_description"));

                showroom_name.setText(Showroomname);

                signature_showroomname.setText(Showroomname);



                // The cover view is loaded from medium_thumb; medium_cover is only stored in
                // coverImageUrl.
                CommanFun.imageLoader(thumbImageUrl, thumbImageUrl,
                        cover_image);

                header_signature_icon.setVisibility(View.VISIBLE);

                event.ShowroomViewScreen("Showrooms", "Signature Showroom name", Showroomname);




            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (tag.equalsIgnoreCase("SignatureShowroom")) {



            try {
                JSONObject jsonObject = new JSONObject(response);
                JSONArray listarray = jsonObject.getJSONArray("list");
                // When the list is empty, nothing here runs and the cells already in the row stay.
                if (listarray.length() > 0) {

                    // Replaces the list rather than clearing it, so the list the previous cells
                    // were built from is left as it was.
                    signatureShowroomArrayList = new ArrayList<>();

                    for (int i = 0; i < listarray.length(); i++) {

                        JSONObject listObject = listarray.getJSONObject(i);

                        String showroomName = listObject.getString("showroom_name");
                        String showroomTag = listObject.getString("showroom_tag");
                        String showroomImage = listObject.getString("showroom_img_medium");
                        String mintCount = listObject.getString("mint_count");
                        String showroomType = listObject.getString("showroom_type");
                        String desc = listObject.getString("showroom_description");

                        SignatureShowroom signatureShowroom = new SignatureShowroom(showroomName,
                                showroomTag, showroomImage, mintCount,
                                showroomType, desc);

                        signatureShowroomArrayList.add(signatureShowroom);


                    }

                    if (signatureShowroomArrayList.size() == 0) {
                        parent_container.removeAllViews();

                    } else {

                        parent_container.removeAllViews();

                        for (int i = 0; i < signatureShowroomArrayList.size(); i++) {

                            // Leaves out the showroom currently on screen by comparing tags
                            // without regard to case.
                            if (!signatureShowroomArrayList.get(i).getShowroomTag().equalsIgnoreCase(ShowroomTag)) {
                                parent_container.addView(getCellView(signatureShowroomArrayList.get(i)));
                            }

                        }
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (tag.equalsIgnoreCase("SignatureMints")) {


            // The loading flags and loaders are reset before parsing, so a malformed response
            // still allows the next page or refresh to be requested.
            is_mintcalling = false;
            swipeRefreshLayout.setRefreshing(false);
            bottom_pb_layout.setVisibility(View.GONE);
            layoutProgress.setVisibility(View.GONE);
            try {
                JSONObject jObject = new JSONObject(response);
                // Parses into the view model's shared list, passing the page number that came back
                // and the stored isRefresh flag; an empty string is passed as the fourth argument.
                ComanMethods.parseMints(jObject,mintsViewModals.getDetailedMintList(),mpagenumber,getActivity(),"", mintsViewModals, SharedPreferencesData.getUserId(getActivity()),isRefresh);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Logs the total size of the list after parsing, not just the number of mints on this
            // page.
            event.MintsLoaded(mintsViewModals.getDetailedMintList().size(), "Signature Showroom Mints");
        }


    }






    /**
     * Goes back by popping the back stack of the manager captured in onViewCreated; does nothing
     * if it is null.
     */
    private void backCall() {

        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the store throws away MintsViewModals, so the view created next time starts
        // again from page 1.
        getViewModelStore().clear();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getViewModelStore().clear();

        if (Home_SingleColumnMintsList.videoState != null)
            Home_SingleColumnMintsList.videoState.VideoState(true);


        // Resumes the videos on the two list screens that checkMintdetailVideoPlay paused when
        // this view was set up.
        if (SingleColumnMintsList.videoState != null)
            SingleColumnMintsList.videoState.VideoState(true);
    }

}
