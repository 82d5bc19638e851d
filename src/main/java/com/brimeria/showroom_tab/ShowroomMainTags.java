/*
 * Runs the showroom browsing screen. It shows a strip of signature showrooms, a list of recent and
 * suggested showrooms, and paged filter-search results, and it hands the chosen tags back to the
 * hosting activity. onCreateView builds the views and wires the listeners. Tab selection,
 * connectivity broadcasts, swipe-to-refresh and search-text changes send tagged GET requests
 * through MintShowRequestHandler, with this fragment as the handler, and response() dispatches on
 * that tag to fill the view model's lists and attach adapters. The static pagenumber,
 * apiCallBlocler and selectedtags fields are shared with the rest of the code, and the
 * showroomAction string ("RECENT" or FILTER) decides which request a refresh sends and whether the
 * delayed recent-list work runs. The network receiver lives from onCreate to onDestroy, and the
 * tab listener lives from onCreateView to onDestroyView.
 */
package com.brimeria.showroom_tab;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.showroom_tab.adapters.Showroom_CategoriesAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_FilterShowTagAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_RecentShowTagAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_SortByAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_TypeAdapter;
import com.brimeria.showroom_tab.fragments.Showroom_SearchTag;
import com.brimeria.showrooms.CategoryProvider;
import com.brimeria.showrooms.CategoryRepository;
import com.brimeria.showrooms.beans.SignatureShowroom;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.RecyclerSectionItemDecoration;
import com.brimeria.utils.RecyclerSectionItemDecoration.SectionCallback;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom.ShowroomsData.DataList;
import com.brimeria.web_apis.retromodels.RecentSearchModel;
import com.brimeria.web_apis.retromodels.RecentSearchModel.RecentTaggedShowroom;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the response handler for every request it sends and the category callback used by the
 * recent-list adapter. Several fields are public static so that adapters and the filter dialog can
 * read or change the same state.
 */
public class ShowroomMainTags extends Fragment implements MintShowResponseHandler, Showroom_CategoryCallBack {
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    public static final String CATEGORY = "CATEGORY";
    public static final String TYPE = "TYPE";
    public static final String SORTBY = "SortBy";
    public static final String FILTER = "FILTER";
    TextView list_item_section_text;
    /**
     * When true, filterSearchtags sends no further page requests. It is set true when a filter
     * page comes back with no rows. It goes back to false on each page-1 request or reply and on
     * any page that holds rows.
     */
    public static boolean apiCallBlocler = false;
    /**
     * Tag strings chosen on this screen. A row is marked as tagged when "*" plus its showroom_tag
     * equals an entry here, ignoring case. The list is recreated empty in onCreateView, and
     * buttonFinish clears it after building its result.
     */
    public static ArrayList<String> selectedtags;
    View converview;
    LinearLayout linearMember, linearType, linearCate;
    LinearLayout linearSelectedTags;
    HorizontalScrollView horizontalFilterScroll;
    TextView textNumberTagSelected, textSelectedTags;
    LinearLayout signature_linear;
    EditText editSearchTag;
    ImageView imageClear;
    TextView textFilter, textCatelable1, textTypeelable1, textSortByLable;
    TextView textGotit, profile_title, textClearAll, no_result;
    ImageView ImageSortByLable,ImageTypeelable1;
    ImageView imageCatedown1;
    Button buttonFinish;
    RecyclerView recyclerview;
    /**
     * Sends every GET on this screen. The string tag passed with each call is what response()
     * switches on.
     */
    MintShowRequestHandler requestHandler;
    /**
     * Set to this fragment in onCreateView and passed with each request, so replies come back to
     * response().
     */
    MintShowResponseHandler responseHandler;

    private Gson gson;
    /**
     * listMintType holds the categories that CategoryRepository loads. listSortyBy and listType
     * are fixed three-entry lists whose selection flags clearAllFilter resets.
     */
    public static ArrayList<MintTypeBean> listMintType,listSortyBy,listType;
    /**
     * Static so that the observers and other screens can notify them. A new recent adapter is
     * created on each recent load, and a new filter adapter on each page-1 filter reply.
     */
    public static Showroom_RecentShowTagAdapter recentShowTagAdapter;
    public static Showroom_FilterShowTagAdapter filterShowTagAdapter;
    /**
     * The lists the two adapters above show, for screens that remove a row from them.
     */
    public static ArrayList<RecentTaggedShowroom> recentSearchData;
    /**
     * Points at the view model's filter list once the page-1 filter adapter has been built.
     */
    public static ArrayList<DataList> filterShowRooms;
    /**
     * Image options for the signature strip, built once per onCreateView.
     */
    DisplayImageOptions options;
    Showroom_CategoryCallBack showroom_categoryCallBack;
    /**
     * Access token read in onCreateView and placed in the filter-search query.
     */
    String token = "";
    UpliftViewModals upliftViewModals;
    RelativeLayout head_rela, top_rela, signature_rela;
    TextView signature_showrooms_caption;
    Showroom_FilterDialog filterDialog;
    /**
     * showroomAction is "RECENT" or FILTER and is always compared ignoring case. While it is still
     * empty, a swipe refresh sends no request.
     */
    String accesstoken,  showroomAction = "",lastCall="";
    CardView card_viewNoShowrooms;
    SwipeRefreshLayout swipeRefreshLayout;
    TextView end_of_page;
    /**
     * Static page counter. Every fresh load resets it to 1, filterSearchtags sets it to the page
     * it requests, and it is incremented once after the recent adapter is attached.
     */
    public static int pagenumber = 1;
    /**
     * Animations that move head_rela between the tab height and zero. The scroll listener starts
     * them.
     */
    public static AnimatorSet animSetHideTop, animSetShowTop;
    LinearLayout bottom_pb_layout,layoutProgress;
    HorizontalScrollView signature_horizontalScroll;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here, while the fragment is attached, lets a connectivity change start the
        // first loads. getActivity() is not null at this point.
        registerNetworkBroadcastForNougat();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes from the XML are not
        // applied.
        converview = inflater.inflate(R.layout.showroom_tag_main, null);
        // Shows loading_image for an empty URI and on failure, and caches in memory and on disk.
        // RGB_565 uses two bytes per pixel, half of ARGB_8888, and the displayer rounds the
        // corners with radius 15.
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image).cacheInMemory(true).cacheOnDisk(true)

                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(15)).build();

        // Resets the shared static state each time the view is built, so tags and the paging block
        // from an earlier view do not carry over.
        selectedtags = new ArrayList<>();
        showroom_categoryCallBack = this;
        apiCallBlocler = false;
        // The view model is scoped to the fragment, not to its view, so its lists survive a view
        // rebuild such as returning from the back stack.
        upliftViewModals = new ViewModelProvider(this).get(UpliftViewModals.class);
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        token = AppCommon.getAccessToken(getActivity());


        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        gson = new Gson();
        listMintType = new ArrayList<MintTypeBean>();
        listSortyBy = new ArrayList<>();
        listType = new ArrayList<>();

        // These replace the empty lists created just above with the three fixed sort and type
        // options.
        listSortyBy = getSortyByList();
        listType = getTypeByList();
        accesstoken = AppCommon.getAccessToken(getActivity());



        top_rela = (RelativeLayout) converview.findViewById(R.id.top_rela);
        head_rela = (RelativeLayout) converview.findViewById(R.id.head_rela);
        signature_rela = (RelativeLayout) converview.findViewById(R.id.signature_rela);
        signature_horizontalScroll = (HorizontalScrollView) converview.findViewById(R.id.signature_horizontalScroll);
        signature_linear = (LinearLayout) converview.findViewById(R.id.signature_linear);
        signature_showrooms_caption=(TextView)converview.findViewById(R.id.signature_showrooms_caption);
        end_of_page = (TextView) converview.findViewById(R.id.end_of_page);
        end_of_page.setText("More Showrooms");
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        bottom_pb_layout = (LinearLayout) converview.findViewById(R.id.bottom_pb_layout);
        // Stays hidden until filterSearchtags asks for a page after the first. Any successful
        // reply hides it again.
        bottom_pb_layout.setVisibility(View.GONE);
        linearMember = (LinearLayout) converview.findViewById(R.id.linearMember);
        linearType = (LinearLayout) converview.findViewById(R.id.linearType);
        linearCate = (LinearLayout) converview.findViewById(R.id.linearCate);
        swipeRefreshLayout = (SwipeRefreshLayout) converview.findViewById(R.id.swipeRefreshLayout);
        recyclerview = (RecyclerView) converview.findViewById(R.id.recyclerview);
        linearSelectedTags = (LinearLayout) converview.findViewById(R.id.linearSelectedTags);
        textNumberTagSelected = (TextView) converview.findViewById(R.id.textNumberTagSelected);
        textSelectedTags = (TextView) converview.findViewById(R.id.textSelectedTags);
        editSearchTag = (EditText) converview.findViewById(R.id.editSearchTag);
        imageClear = (ImageView) converview.findViewById(R.id.imageClear);
        imageClear.setVisibility(View.GONE);

        textFilter = (TextView) converview.findViewById(R.id.textFilter);
        textSortByLable = (TextView) converview.findViewById(R.id.textSortByLable);
        textSortByLable.setText("SORT BY:");
        textNumberTagSelected.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textSelectedTags.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textFilter.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textSortByLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textCatelable1 = (TextView) converview.findViewById(R.id.textCatelable1);
        textTypeelable1 = (TextView) converview.findViewById(R.id.textTypeelable1);
        textGotit = (TextView) converview.findViewById(R.id.textGotit);
        profile_title = (TextView) converview.findViewById(R.id.profile_title);
        textClearAll = (TextView) converview.findViewById(R.id.textClearAll);
        textClearAll.setVisibility(View.GONE);
        list_item_section_text = (TextView) converview.findViewById(R.id.list_item_section_text);
        horizontalFilterScroll = (HorizontalScrollView) converview.findViewById(R.id.horizontalFilterScroll);
        horizontalFilterScroll.setVisibility(View.GONE);
        signature_showrooms_caption.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textCatelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textTypeelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textGotit.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        profile_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textClearAll.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        list_item_section_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        ImageTypeelable1 = (ImageView) converview.findViewById(R.id.ImageTypeelable1);
        imageCatedown1 = (ImageView) converview.findViewById(R.id.imageCatedown1);
        ImageSortByLable = (ImageView) converview.findViewById(R.id.ImageSortByLable);
        buttonFinish = (Button) converview.findViewById(R.id.buttonFinish);
        buttonFinish.setVisibility(View.GONE);
        layoutProgress = (LinearLayout) converview.findViewById(R.id.layoutProgress);
        card_viewNoShowrooms =converview.findViewById(R.id.card_viewNoShowrooms);
        no_result=converview.findViewById(R.id.no_result);
        no_result.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(layoutManager);
        swipeRefreshLayout.setColorSchemeResources(R.color.loader_orange);
        swipeRefreshLayout.setRefreshing(false);
        // The hide animation runs from the tab height to 0 and the show animation from 0 to the
        // tab height. The pair below does the same for the signature strip, using the two_tenDP
        // dimension.
        float mactionBartabHeight = getResources().getDimension(R.dimen.tabs_height);
        animSetHideTop = ComanMethods.initAnimationObject(head_rela, (int) mactionBartabHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(head_rela, 0, (int) mactionBartabHeight);
        float signaturetabHeight = getResources().getDimension(R.dimen.two_tenDP);
        animSetHideTop_two = ComanMethods.initAnimationObject(signature_rela, (int) signaturetabHeight, 0);
        animSetShowTop_two = ComanMethods.initAnimationObject(signature_rela, 0, (int) signaturetabHeight);
        // The section callback keeps the list reference it gets here, so headers follow whatever
        // that list holds when the RecyclerView draws.
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height),
                        true,
                        getSectionCallback(upliftViewModals.getRecentSearchData()), getActivity());
        recyclerview.addItemDecoration(sectionItemDecoration);
        // Not focusable, so a tap opens the search screen through the click listener instead of
        // the keyboard. The text is changed from the search screen, which receives this EditText.
        editSearchTag.setFocusable(false);
        editSearchTag.addTextChangedListener(new TextWatcher() {

            // Any non-empty text starts a filter search from page 1. Empty text hides the
            // search-mode controls; the clear button's clearAllFilter then loads the recent list.
            public void afterTextChanged(Editable s) {

                int length = s.length();
                if (length > 0) {
                    horizontalFilterScroll.setVisibility(View.VISIBLE);
                    imageClear.setVisibility(View.VISIBLE);
                    // A new query always starts at page 1. Calling filterSearchtags with 1 also
                    // lifts the paging block.
                    pagenumber = 1;
                    showroomAction = FILTER;

                    filterSearchtags(pagenumber);
                } else {
                    pagenumber = 1;
                    showroomAction = "RECENT";
                    imageClear.setVisibility(View.GONE);
                    horizontalFilterScroll.setVisibility(View.GONE);
                    textClearAll.setVisibility(View.GONE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

        });
        // setText("") fires the text watcher at once, which hides the search-mode controls. The
        // filter selections are cleared afterwards, and that loads the recent list once.
        imageClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editSearchTag.setText("");
                showroomAction = "RECENT";
                clearAllFilter(showroomAction);
            }
        });
        editSearchTag.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                card_viewNoShowrooms.setVisibility(View.GONE);
                // Swaps the search screen into framContainer and adds it to the back stack under
                // "SearchTag", so Back returns here. The no-showrooms card is hidden first so it
                // does not show through.
                FragmentTransaction ft = ((AppCompatActivity) getActivity()).getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.framContainer, Showroom_SearchTag.newInstance(editSearchTag));
                ft.addToBackStack("SearchTag");
                ft.commit();
            }

        });

        linearMember.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each of the four controls opens the same filter dialog at a different section.
                // The first argument picks the section: SORTBY, TYPE, CATEGORY or FILTER.
                openDilaog(SORTBY, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        linearType.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDilaog(TYPE, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        linearCate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDilaog(CATEGORY, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });
        textFilter.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDilaog(FILTER, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        buttonFinish.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Builds the result for the calling activity. Duplicates are dropped, the tags are
                // joined with spaces and trimmed, and the list is emptied. For example,
                // ["*red","*blue","*red"] gives "*red *blue". The activity then finishes with
                // RESULT_OK and the "MESSAGE" and "data" extras.
                pagenumber = 1;
                // drop duplicate tags while keeping their order
                LinkedHashSet<String> hashSet = new LinkedHashSet<String>(selectedtags);
                selectedtags.clear();
                selectedtags.addAll(hashSet);
                StringBuffer tagsText = new StringBuffer();
                for (String temp : selectedtags) {
                    tagsText.append(temp.toString());
                    tagsText.append(" ");
                }
                selectedtags.clear();
                Intent data = new Intent();
                data.putExtra("MESSAGE", "Success");
                data.putExtra("data", tagsText.toString().trim());
                ((AppCompatActivity) getActivity()).setResult(Activity.RESULT_OK, data);
                getActivity().finish();
            }
        });
        textGotit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Stores "No" for the filter coach-tip preference when the user taps the got-it
                // label.
                SharedPreferencesData.setTagAShowroomFilterCoachtip(getActivity(), "No");
            }
        });
        setFontStype();
        textClearAll.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Ignores further taps until a recent or filter reply resets is_clearclicked. This
                // keeps one clear from starting several loads.
                if (!is_clearclicked){
                    is_clearclicked = true;
                    // While a search query is present, only the filter selections are cleared and
                    // the search stays on screen. With no query, the screen goes back to the
                    // recent list.
                    if (editSearchTag.getText().length() > 0) {
                        showroomAction = "FILTER";
                        clearAllFilterOnly(showroomAction);
                    } else {
                        showroomAction = "RECENT";
                        clearAllFilter(showroomAction);
                    }
                }
            }
        });

        // The dialog gets the same label and icon views and this fragment, so its selections drive
        // the makeFilter calls seen in clearAllFilter and showcategoryClick.
        filterDialog = new Showroom_FilterDialog(getActivity(), this, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter, textClearAll, editSearchTag);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // is_refresh keeps the full-screen layoutProgress hidden while the pull-to-refresh
                // spinner shows. A successful reply sets it back to false.
                is_refresh = true;
                swipeRefreshLayout.setRefreshing(true);
                swipeRefreshLayout.bringToFront();
                    pagenumber = 1;
                    // Only FILTER and "RECENT" send a request, restarting at page 1.
                    if (showroomAction.equalsIgnoreCase(FILTER)) {
                        filterSearchtags(pagenumber);
                    } else if (showroomAction.equalsIgnoreCase("RECENT")) {
                        getRecentSearchtags();
                    }

            }
        });
        // Assumes the host is MainActivity, which owns the bottom tabs and the floating button
        // that this listener shows and hides.
        final MainActivity mainActivity = (MainActivity) getActivity();
        recyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                                 super.onScrolled(recyclerView, dx, dy);
                                                 int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                                                 // && binds tighter than ||, so this reads as (dy <
                                                 // -20 && dy > -26) || dy < 0 and is true for any
                                                 // upward scroll. For example, dy = -3 shows the
                                                 // bars.
                                                 if (dy < -20 && dy > -26 || dy < 0) {
                                                     // The show calls run only when getbottomhidenstate()
                                                     // is false, and the hide calls below only when it is
                                                     // true, so animations start only from the matching
                                                     // state.
                                                     if (!mainActivity.getbottomhidenstate()) {
                                                         animSetShowTop.start();
                                                         mainActivity.showhidebottomtabs(View.VISIBLE,64);
                                                     }
                                                     if (!mainActivity.getFloatHidenStatus()) {
                                                         mainActivity.floatShowAnimation();
                                                     }

                                                 } else if (dy > 20 && dy < 26 ||dy > 300) {
                                                     if (mainActivity.getbottomhidenstate()) {
                                                         animSetHideTop.start();
                                                         mainActivity.showhidebottomtabs(View.GONE,65);
                                                     }
                                                     if (mainActivity.getFloatHidenStatus()) {
                                                         mainActivity.floatHideAnimation();
                                                     }
                                                 }
                                                 // Shows the signature strip when the first visible
                                                 // row is below 5 and hides it above 5. At exactly 5
                                                 // nothing changes. For example, scrolling to row 8
                                                 // hides it, and returning to row 3 shows it.
                                                 // is_top_showing stops the same animation from
                                                 // restarting on every scroll event.
                                                 if (firstVisibleItemPosition < 5 && !is_top_showing) {
                                                     is_top_showing = true;
                                                     animSetShowTop_two.start();
                                                 } else if (firstVisibleItemPosition > 5 && is_top_showing) {
                                                     is_top_showing = false;
                                                     animSetHideTop_two.start();
                                                 }
                                             }
                                         }
        );


        ((MainActivity) getActivity()).tabLayout.addOnTabSelectedListener(tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reloads from page 1 only until the first signature or recent reply has set
                // is_apihappening. The signature call is skipped when the view model already holds
                // entries.
                if (!is_apihappening) {
                    pagenumber = 1;
                    if (upliftViewModals.getSignatureShowroomList().size() == 0) {

                        Signatureshowroomcall();
                    }
                    getRecentSearchtags();
                }

                // Selecting the tab at position 2 also refreshes the account status, whether or
                // not a load has happened.
                if (tab.getPosition() ==2) {
                    CheckStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // After a view rebuild, the view model still holds the signature entries, so the strip is
        // redrawn without a request.
        if (upliftViewModals.getSignatureShowroomList().size() > 0) {
            SignatureShowList(upliftViewModals.getSignatureShowroomList());
        }
        // Observers are tied to the fragment view's lifecycle. The flag is
        // set back to false before notifying, so each request triggers one refresh.
        upliftViewModals.getRecentNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNeedToNotify) {
                if (isNeedToNotify) {
                    upliftViewModals.recentNeedToNotify(false);
                    if (recentShowTagAdapter != null)
                        recentShowTagAdapter.notifyDataSetChanged();
                }
            }
        });
        // Same pattern as above for the filter results. response() raises this flag after adding
        // each page.
        upliftViewModals.getFilterNotify().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNeedToNotify) {
                if (isNeedToNotify) {
                    upliftViewModals.filterNeedToNotify(false);
                    if (filterShowTagAdapter != null)
                        filterShowTagAdapter.notifyDataSetChanged();
                }
            }
        });

        return converview;
    }

    /**
     * Sends the status request with the user_id from the default preferences, or an empty id when
     * none is stored. The "STATUS" branch of response() saves the returned account fields.
     */
    private void CheckStatus() {
        String url ="https://api.showroom-service.example/auth/account-status?user_id="+
                 prefs.getString("user_id","");
        requestHandler.getRequestWithHeader(url, "STATUS",getActivity(), responseHandler, 0);

    }

    /**
     * Empties the three static selections, clears each option's flag, and notifies the dialog's
     * adapter only for lists that hold entries. The exception catch covers a failing clear() on
     * the static lists. makeFilter then applies the given action.
     */
    public void clearAllFilter(String action) {
        try {
            Showroom_CategoriesAdapter.selectedCategory.clear();
            Showroom_SortByAdapter.selectedSortBy.clear();
            Showroom_TypeAdapter.selectedType.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listMintType != null && listMintType.size() > 0) {
            for (int i = 0; i < listMintType.size(); i++) {
                listMintType.get(i).setItemSelected(false);
            }
            filterDialog.notifyCatAdapter();
        }
        if (listSortyBy != null && listSortyBy.size() > 0) {
            for (int i = 0; i < listSortyBy.size(); i++) {
                listSortyBy.get(i).setItemSelected(false);
            }
            filterDialog.notifySortByAdapter();
        }
        if (listType != null && listType.size() > 0) {
            for (int i = 0; i < listType.size(); i++) {
                listType.get(i).setItemSelected(false);
            }
            filterDialog.notifyTypeByAdapter();
        }
        filterDialog.makeFilter(action);
    }
    /**
     * Same steps as clearAllFilter. The only difference is the final makeFilterOnly call, which
     * the clear-all handler uses while a search query is present.
     */
    public void clearAllFilterOnly(String action) {
        try {
            Showroom_CategoriesAdapter.selectedCategory.clear();
            Showroom_SortByAdapter.selectedSortBy.clear();
            Showroom_TypeAdapter.selectedType.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listMintType != null && listMintType.size() > 0) {
            for (int i = 0; i < listMintType.size(); i++) {
                listMintType.get(i).setItemSelected(false);
            }
            filterDialog.notifyCatAdapter();
        }
        if (listSortyBy != null && listSortyBy.size() > 0) {
            for (int i = 0; i < listSortyBy.size(); i++) {
                listSortyBy.get(i).setItemSelected(false);
            }
            filterDialog.notifySortByAdapter();
        }
        if (listType != null && listType.size() > 0) {
            for (int i = 0; i < listType.size(); i++) {
                listType.get(i).setItemSelected(false);
            }
            filterDialog.notifyTypeByAdapter();
        }
        filterDialog.makeFilterOnly(action);
    }
    /**
     * Fixed options with ids "1" to "3". filterSearchtags sends the id of the first selected entry
     * as select_type.
     */
    private ArrayList<MintTypeBean> getTypeByList() {

        ArrayList<MintTypeBean> listMintType = new ArrayList<>();
        MintTypeBean data = new MintTypeBean("1", "All", "path", false);
        listMintType.add(data);
        MintTypeBean data1 = new MintTypeBean("2", "Joined", "path", false);
        listMintType.add(data1);
        MintTypeBean data2 = new MintTypeBean("3", "Created", "path", false);
        listMintType.add(data2);

        return listMintType;
    }

    /**
     * Fixed options with ids "1" to "3". filterSearchtags sends the id of the first selected entry
     * as sort_by.
     */
    private ArrayList<MintTypeBean> getSortyByList() {

        ArrayList<MintTypeBean> listMintType = new ArrayList<MintTypeBean>();
        MintTypeBean data = new MintTypeBean("1", "Most Members", "path", false);
        listMintType.add(data);
        MintTypeBean data1 = new MintTypeBean("2", "Most Mints", "path", false);
        listMintType.add(data1);
        MintTypeBean data2 = new MintTypeBean("3", "New Showrooms", "path", false);
        listMintType.add(data2);

        return listMintType;
    }

    /**
     * Decides where the decoration draws headers. A row starts a section only when it is past
     * position 0, the screen is in "RECENT", its type is not "temp", and the first letter of its
     * type differs from the row above. For example, with types [Temp, RECENT SHOWROOMS, RECENT
     * SHOWROOMS, SUGGESTED FOR YOU], positions 1 ('R' after 'T') and 3 ('S' after 'R') start
     * sections, and position 2 does not.
     */
    private SectionCallback getSectionCallback(final List<RecentTaggedShowroom> people) {
        return new SectionCallback() {
            @Override
            public boolean isSection(int position) {
                boolean isSection=false;

                if(people!=null && people.size()>position && people.size()>0) {

                    if (position != 0) {
                        String type=people.get(position).getType();
                        // section headers are only shown for the recent list, not for the placeholder row
                        if(showroomAction.equalsIgnoreCase("RECENT") && !type.equalsIgnoreCase("temp")){
                            isSection = position == 0
                                    || people.get(position).getType().charAt(0) != people.get(position - 1).getType().charAt(0);
                        }
                    }
                }
                return  isSection;
            }
            @Override
            public CharSequence getSectionHeader(int position) {

                String recenttaggedShowrooms="";


                if(position==0){
                    recenttaggedShowrooms="";
                }else{
                    if(people!=null && people.size()>position)
                        if(showroomAction.equalsIgnoreCase("RECENT")){
                            recenttaggedShowrooms= people.get(position).getType();
                        }
                }

                return recenttaggedShowrooms ;
            }
        };

    }


    /**
     * Always asks for page 1 with the access token in the query. The reply is handled under the
     * "SignatureShowroom" tag and replaces the strip's entries.
     */
    private void Signatureshowroomcall() {
        String url = "https://api.showroom-service.example/auth/signature-showroom?" + AppCommon.APP_TOKEN + "=" +
                AppCommon.getAccessToken(getActivity()) + "&" + AppCommon.PAGE_NUMBER + "=" + 1;
        Log.e("signature_url" ,"--->"+url);

        requestHandler.getRequestWithHeader(url,
                "SignatureShowroom", getActivity(), responseHandler, 1);

    }
    /**
     * Hides the filter bar and section label before loading, and shows layoutProgress unless a
     * swipe refresh already shows a spinner. The reply comes back under "recentsearch".
     */
    public void getRecentSearchtags() {
        horizontalFilterScroll.setVisibility(View.GONE);
        list_item_section_text.setVisibility(View.GONE);
        if(!is_refresh) {
            layoutProgress.setVisibility(View.VISIBLE);
        }
        String url = "https://api.showroom-service.example/auth/showroom-filter-recent?token=" +
                AppCommon.getAccessToken(getActivity());
        Log.e("signature_recent" ,"url-->"+url);
        requestHandler.getRequestWithHeader(url,"recentsearch",getActivity(), responseHandler, pagenumber);

    }

    /**
     * Runs after the typefaces set earlier in onCreateView, so these choices win. For example, the
     * three labels end up with the 45 weight instead of 55 Roman.
     */
    private void setFontStype() {
        textTypeelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textCatelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        textSortByLable.setTypeface(Common_fonts.getHelveticaNeueLTStd45(getActivity()));
        editSearchTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        ComanMethods.setTypefaceHeader(getActivity(), profile_title);
        buttonFinish.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
    }

    /**
     * Shows the shared filter dialog opened at the section named by selecteItem.
     */
    private void openDilaog(String selecteItem, LinearLayout linearMember, LinearLayout linearCate, LinearLayout linearType, TextView textSortByLable, TextView textCatelable1, TextView textTypeelable1, ImageView ImageSortByLable, ImageView imageCatedown1, ImageView ImageTypeelable1, TextView textFilter) {

        filterDialog.displayDialog(selecteItem);
    }


    @Override
    public void response(String responseString, String requestTag, int pageNumber) {
        // The "showroomerror" string reloads both the signature strip and the recent list from
        // page 1.
        if(responseString.equalsIgnoreCase("showroomerror")){
            pagenumber = 1;
            Signatureshowroomcall();
            getRecentSearchtags();

        }else {
            try {
                JSONObject jsonObject = new JSONObject(responseString);
                // Replies that carry "error_message" are skipped. A reply that is not JSON throws
                // here and is caught at the end. Replies that arrive after the fragment has left
                // its activity are dropped by the getActivity() check.
                if (!jsonObject.has("error_message")) {

                    if (getActivity() != null) {
                        bottom_pb_layout.setVisibility(View.GONE);
                        swipeRefreshLayout.setRefreshing(false);
                        is_refresh = false;
                        // Entries replace the view model's list, and SignatureShowList
                        // rebuilds signature_linear with one view per entry.
                        if (requestTag.equalsIgnoreCase("SignatureShowroom")) {
                            // Marks that a load has completed. From then on, tab selection and
                            // connectivity broadcasts no longer reload, because this class never
                            // sets the flag back to false.
                            is_apihappening = true;
                            try {
                                jsonObject = new JSONObject(responseString);
                                JSONArray jsonArrayList = jsonObject.getJSONArray("list");
                                // An empty "list" keeps the current entries and skips the redraw.
                                // A missing key in any entry throws at the getString calls,
                                // leaving the entries parsed so far in the list without a redraw.
                                if (jsonArrayList.length() > 0) {
                                    upliftViewModals.getSignatureShowroomList().clear();
                                    for (int i = 0; i < jsonArrayList.length(); i++) {
                                        JSONObject catObject =jsonArrayList.getJSONObject(i);
                                        String showroomName = catObject.getString("showroom_name");
                                        String postImage = catObject.getString("showroom_name");
                                        String showroom_name = catObject.getString("showroom_name");
                                        String showroomTag = catObject.getString("showroom_tag");
                                        String showroomImageMedium = catObject.getString("showroom_img_medium");
                                        String mintCount = catObject.getString("mint_count");
                                        String showroom_type = catObject.getString("showroom_type");
                                        String showroom_description = catObject.getString("showroom_description");
                                        SignatureShowroom signatureShowroom = new SignatureShowroom(
                                                showroomName, showroomTag, showroomImageMedium, mintCount,
                                                showroom_type, showroom_description);
                                        upliftViewModals.getSignatureShowroomList().add(signatureShowroom);
                                    }
                                    SignatureShowList(upliftViewModals.getSignatureShowroomList());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if ("recentsearch".equalsIgnoreCase(requestTag)) {
                            layoutProgress.setVisibility(View.GONE);
                            is_apihappening = true;
                            lastCall="recentsearch";
                            // The list is cleared and the adapter notified before refilling, so
                            // the RecyclerView never draws rows that have been removed.
                            // addOneRemoveAll then puts the placeholder at position 0, which keeps
                            // recent rows from starting at row 0.
                            upliftViewModals.getRecentSearchData().clear();
                            if (recentShowTagAdapter != null)
                                recentShowTagAdapter.notifyDataSetChanged();
                            addOneRemoveAll(upliftViewModals.getRecentSearchData());
                            try {
                                showroomAction="RECENT";
                                list_item_section_text.setVisibility(View.GONE);
                                layoutProgress.setVisibility(View.GONE);
                                    RecentSearchModel people = gson.fromJson(responseString, RecentSearchModel.class);
                                    if (people != null && people.getRecent_tagged_showrooms().size() > 0) {
                                        ArrayList<RecentTaggedShowroom> buzz = people.getRecent_tagged_showrooms();
                                        Log.d("TAG", "Number of movies received: " + buzz.size());
                                        for (int i = 0; i < buzz.size(); i++) {
                                            RecentTaggedShowroom post = buzz.get(i);
                                            // Recent rows get the "RECENT SHOWROOMS" type, which
                                            // the section callback shows as their header. A row is
                                            // tagged when "*" plus its tag matches a selected tag.
                                            // For example, tag "red" matches "*RED".
                                            post.setType("RECENT SHOWROOMS");
                                            if (selectedtags != null && selectedtags.size() > 0) {
                                                boolean selected = false;
                                                for (int selecttedTagCount = 0; selecttedTagCount < selectedtags.size(); selecttedTagCount++) {
                                                    String selecteTag = "*" + post.getShowroom_tag();
                                                    if (selecteTag.equalsIgnoreCase(selectedtags.get(selecttedTagCount))) {
                                                        post.setTaged(true);
                                                        selected = true;
                                                        break;
                                                    }
                                                }
                                                if (!selected)
                                                    post.setTaged(false);
                                            } else {
                                                post.setTaged(false);
                                            }
                                            upliftViewModals.getRecentSearchData().add(post);

                                        }
                                    }
                                            // suggestions and the adapter are set up after a short delay
                                            Handler handler = recentHandler;
                                            // Cancels any runnable still pending from an earlier
                                            // recent reply, so after quick successive replies only
                                            // the last one fills suggestions and builds the
                                            // adapter, 1000 ms later.
                                            handler.removeCallbacksAndMessages(null);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // A search started meanwhile keeps its results on
                                                    // screen; only the categories still load.
                                                    if (!showroomAction.equalsIgnoreCase("RECENT")) {
                                                        if (getActivity() != null)
                                                            new CategoryRepository().categoryAPICall(getActivity(), savedItems -> {
                                                                listMintType.clear();
                                                                listMintType.addAll(savedItems);
                                                            });
                                                        return;
                                                    }

                                                    // Suggestions are appended after the recent rows
                                                    // with the "SUGGESTED FOR YOU" type. Their differing
                                                    // first letter starts a new section.
                                                    if (people != null && people.getSuggested_for_you().size() > 0) {
                                                        ArrayList<RecentTaggedShowroom> buzz = people.getSuggested_for_you();
                                                        for (int i = 0; i < buzz.size(); i++) {
                                                            RecentTaggedShowroom post = buzz.get(i);
                                                            post.setType("SUGGESTED FOR YOU");
                                                            if (selectedtags != null && selectedtags.size() > 0) {
                                                                boolean selected = false;
                                                                for (int selecttedTagCount = 0; selecttedTagCount < selectedtags.size(); selecttedTagCount++) {
                                                                    String selecteTag = "*" + post.getShowroom_tag();
                                                                    if (selecteTag.equalsIgnoreCase(selectedtags.get(selecttedTagCount))) {
                                                                        post.setTaged(true);
                                                                        selected = true;
                                                                        break;
                                                                    }
                                                                }
                                                                if (!selected)
                                                                    post.setTaged(false);
                                                            } else {
                                                                post.setTaged(false);
                                                            }
                                                            upliftViewModals.getRecentSearchData().add(post);

                                                        }
                                                    }

                                                    // The no-showrooms card follows the server's total
                                                    // count, not the number of rows in the list.
                                                    if (people != null && people.getTotal_showrooms_count() > 0) {
                                                        card_viewNoShowrooms.setVisibility(View.GONE);
                                                    } else {
                                                        card_viewNoShowrooms.setVisibility(View.VISIBLE);
                                                    }

                                                    if (getActivity() != null) {

                                                        // A new adapter is built over the view model's list,
                                                        // and recentSearchData is pointed at the same list
                                                        // in the same statement. The page counter then moves
                                                        // past the page just shown.
                                                        recentShowTagAdapter = new Showroom_RecentShowTagAdapter(getActivity(), ShowroomMainTags.this, recentSearchData = upliftViewModals.getRecentSearchData(), linearSelectedTags, textNumberTagSelected, textSelectedTags, buttonFinish, listMintType, showroom_categoryCallBack, upliftViewModals);
                                                        recyclerview.setAdapter(recentShowTagAdapter);
                                                        pagenumber++;

                                                        // The category reply refills listMintType in place,
                                                        // the same list the new adapter received, and then
                                                        // asks the adapter to refresh its horizontal
                                                        // category row.
                                                        new CategoryRepository().categoryAPICall(getActivity(),
                                                                new CategoryProvider(){
                                                                    @Override
                                                                    public void getCategoryList(List<MintTypeBean> savedItems) {
                                                                        listMintType.clear();
                                                                        listMintType.addAll(savedItems);
                                                                            recentShowTagAdapter.notifyHorizontalAdapter();

                                                                    }
                                                                });
                                                    }
                                                }
                                            },1000);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Lets the clear-all label respond again once a recent reply has been
                            // handled.
                            is_clearclicked = false;
                        } else if ("filtersearch".equalsIgnoreCase(requestTag)) {
                            try {
                                layoutProgress.setVisibility(View.GONE);
                                card_viewNoShowrooms.setVisibility(View.GONE);
                                lastCall="filtersearch";
                                showroomAction = FILTER;
                                list_item_section_text.setVisibility(View.VISIBLE);
                                    // This reads the page the request was sent for, not the
                                    // static pagenumber. A response for page 1 drops
                                    // earlier results and lifts the paging block. On later pages
                                    // the adapter is kept, and the new rows reach it through the
                                    // filterNotify observer.
                                    if (pageNumber == 1) {
                                        // A page-1 reply drops earlier results and lifts the
                                        // paging block. Later pages append to the same list.
                                        upliftViewModals.getFilterShowRooms().clear();
                                        apiCallBlocler = false;
                                    }
                                    FilterSearchShowrooom people = gson.fromJson(responseString, FilterSearchShowrooom.class);
                                    ArrayList<DataList> buzz = people.getShowrooms().getData();
                                    Log.d("TAG", "Number of movies received: " + buzz.size());
                                    if (buzz.size() > 0) {
                                        for (int i = 0; i < buzz.size(); i++) {
                                            DataList post = buzz.get(i);
                                            if (selectedtags != null && selectedtags.size() > 0) {
                                                boolean selected = false;
                                                for (int selecttedTagCount = 0; selecttedTagCount < selectedtags.size(); selecttedTagCount++) {
                                                    // Unlike the recent path, both sides are trimmed
                                                    // before comparing. For example, tag " red " matches
                                                    // "*red ".
                                                    String selecteTag = "*" + post.getShowroom_tag().trim();
                                                    if (selecteTag.equalsIgnoreCase(selectedtags.get(selecttedTagCount).trim())) {
                                                        post.setTged(true);
                                                        selected = true;
                                                        break;
                                                    }
                                                }
                                                if (!selected)
                                                    post.setTged(false);
                                            } else {
                                                post.setTged(false);
                                            }
                                            upliftViewModals.getFilterShowRooms().add(post);
                                        }
                                        // Any rows mean more pages may follow, so the block stays
                                        // lifted.
                                        apiCallBlocler = false;
                                    } else {
                                        // an empty page means there is nothing more to load
                                        apiCallBlocler = true;
                                    }
                                    if (pageNumber == 1) {

                                        // The adapter is only created for page 1, with this
                                        // fragment as its owner. filterShowRooms is pointed at the
                                        // view model's list in the same statement.
                                        filterShowTagAdapter = new Showroom_FilterShowTagAdapter(getActivity(), this, filterShowRooms = upliftViewModals.getFilterShowRooms(), linearSelectedTags, textNumberTagSelected, textSelectedTags, buttonFinish, upliftViewModals);
                                        recyclerview.setAdapter(filterShowTagAdapter);
                                    }
                                    // Raising the flag makes the filterNotify observer notify the
                                    // adapter once and then lower the flag.
                                    upliftViewModals.filterNeedToNotify(true);
                                    // The header shows the server's total count, not the number of
                                    // rows loaded so far.
                                    list_item_section_text.setText("SEARCH RESULTS : " + people.getShowrooms().getTotal_showrooms_count());
                                    if (upliftViewModals.getFilterShowRooms().size() == 0) {
                                        card_viewNoShowrooms.setVisibility(View.VISIBLE);
                                    } else {
                                        card_viewNoShowrooms.setVisibility(View.GONE);
                                    }
                                is_clearclicked = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if ("STATUS".equalsIgnoreCase(requestTag)) {
                            try {
                                jsonObject = new JSONObject(responseString);
                                // Saves nothing unless Status is "Success" and deactivate_account
                                // is present. Every value, including acl entries 0 ("livestream")
                                // and 1 ("private_showroom"), is read before the first write, so a
                                // missing key throws before any preference changes.
                                if (jsonObject.has("Status")) {
                                    String statusResponse = jsonObject.getString("Status");
                                    if (statusResponse.equalsIgnoreCase("Success")) {
                                        if (jsonObject.has("deactivate_account")) {
                                            int deactivateAccount = jsonObject.getInt("deactivate_account");
                                            int memberStatus = jsonObject.getInt("user_membership_status");
                                            String memberType = jsonObject.getString("user_member_type");

                                            JSONArray aclArray = jsonObject.getJSONArray("acl");
                                            JSONObject aclObject = aclArray.getJSONObject(0);
                                            String liveStramAcl = aclObject.getString("livestream");
                                            aclObject = aclArray.getJSONObject(1);
                                            String privateShowroom = aclObject.getString("private_showroom");

                                            SharedPreferencesData.setDeactivateAcctStatus(getActivity(),
                                                    deactivateAccount);
                                            SharedPreferencesData.setMembershipAcctStatus(getActivity(),
                                                    memberStatus);

                                            SharedPreferencesData.setACLLiveStream(getActivity(),
                                                    liveStramAcl);
                                            SharedPreferencesData.setACLPrivateShow(getActivity(),
                                                    privateShowroom);
                                            SharedPreferencesData.setUserMembType(getActivity(),
                                                    memberType);

                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the strip from scratch. The old item views are removed and one view is inflated per
     * entry, with its image loaded through ImageLoader using options and its tag and mint count
     * filled in.
     */
    private void SignatureShowList(ArrayList<SignatureShowroom> signatureshowroomList) {
        if(getActivity()!=null) {
            Typeface TypefaceRegular = Common_fonts.getHelveticaNeueLTStdMD(getActivity());
            signature_linear.removeAllViews();
            for (int i = 0; i < signatureshowroomList.size(); i++) {
                View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.trending_showroom_items2, null);
                TextView mint_count = (TextView) convertView.findViewById(R.id.mint_count);
                mint_count.setTypeface(TypefaceRegular);
                TextView trend_text = (TextView) convertView.findViewById(R.id.trend_text);
                trend_text.setTypeface(TypefaceRegular);
                ImageView trend_image = (ImageView) convertView.findViewById(R.id.trend_image);
                TextView hash_tag_text = (TextView) convertView.findViewById(R.id.hash_tag_text);
                ImageLoader.getInstance().displayImage(signatureshowroomList.get(i).getShowroomImageMedium(), trend_image, options);
                trend_text.setText(signatureshowroomList.get(i).getShowroomTag());
                mint_count.setText(signatureshowroomList.get(i).getMintCount());
                hash_tag_text.setVisibility(View.GONE);
                // finalI gives the click listener a fixed index for its entry. A tap opens the
                // signature showroom for that entry's trimmed tag.
                final int finalI = i;
                trend_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String showroom_tag = signatureshowroomList.get(finalI).getShowroomTag().trim();
                        ComanMethods.gotoSignatureShowroom(getActivity(), showroom_tag);
                    }
                });
                signature_linear.addView(convertView);
            }
        }
    }

    /**
     * Does nothing in "RECENT" mode. A page-1 call shows layoutProgress unless refreshing, and
     * always lifts the paging block.
     */
    public void filterSearchtags(int PageNumber) {
        if (!showroomAction.equalsIgnoreCase("RECENT")) {
            if (PageNumber == 1) {
                if(!is_refresh) {
                    layoutProgress.setVisibility(View.VISIBLE);
                }
                apiCallBlocler = false;
            }
            // Checks the static pagenumber before it is set to PageNumber. For example, asking for
            // page 3 while pagenumber is 2 shows the bottom spinner, because 2 > 1.
            if (!apiCallBlocler && pagenumber > 0) {

                if (pagenumber > 1) {
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                }
                pagenumber = PageNumber;
                // The query text is URL-encoded. Type, sort and category each send the id of the
                // first entry in their static selection list, or an empty value when nothing is
                // selected. The reply is handled under "filtersearch" with PageNumber attached.
                String q = editSearchTag.getText().toString();
                String type = "";
                if (Showroom_TypeAdapter.selectedType.size() > 0)
                    type = Showroom_TypeAdapter.selectedType.get(0).getId();
                String sortBy = "";
                if (Showroom_SortByAdapter.selectedSortBy.size() > 0)
                    sortBy = Showroom_SortByAdapter.selectedSortBy.get(0).getId();
                String category_id = "";
                if (Showroom_CategoriesAdapter.selectedCategory.size() > 0)
                    category_id = Showroom_CategoriesAdapter.selectedCategory.get(0).getId();
                String url = "https://api.showroom-service.example/auth/showroom-filter?token=" +
                        token + "&q=" + Uri.encode(q) + "&sort_by=" + sortBy + "&select_type=" +
                        type + "&category_id=" + category_id + "&page=" + PageNumber;
                requestHandler.getRequestWithHeader(url,
                        "filtersearch", getActivity(), responseHandler, PageNumber);
            }
        }
    }
    /**
     * Default shared preferences, read by CheckStatus for the user id.
     */
    public SharedPreferences prefs;
    /**
     * On a connectivity broadcast, reloads the strip and the recent list from page 1 while online
     * and before any load has completed. If it fires before onCreateView has set the view model
     * and views, the NullPointerException is caught and nothing loads.
     */
    private final BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (isOnline(context) && (!is_apihappening)) {
                    pagenumber = 1;
                    if (upliftViewModals.getSignatureShowroomList().size() == 0) {
                        Signatureshowroomcall();
                    }
                    getRecentSearchtags();
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

        // Returns false when there is no active network or the ConnectivityManager lookup throws a
        // NullPointerException.
        private boolean isOnline(Context context) {
            boolean isconnected = false;
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo netInfo = cm.getActiveNetworkInfo();
                // the active network info is null when there is no connection
                if (netInfo != null && netInfo.isConnected()) {
                    isconnected = true;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return isconnected;
        }
    };

    /**
     * is_refresh marks a swipe refresh in progress. is_top_showing records whether the signature
     * strip is shown. is_apihappening becomes true after the first signature or recent reply.
     * is_clearclicked blocks repeat clear-all taps.
     */
    public boolean is_refresh = false;
    public boolean is_top_showing = true;
    public boolean is_apihappening = false;
    public boolean is_clearclicked = false;
    /**
     * Animations that move signature_rela between zero and the two_tenDP height.
     */
    public AnimatorSet animSetHideTop_two, animSetShowTop_two;
    /**
     * Created with the fragment, on the thread that constructs it. It runs the delayed recent-list
     * step, and response() cancels its pending work before posting new work.
     */
    private final Handler recentHandler = new Handler();


    // resets the list to a single placeholder entry
    private void addOneRemoveAll(ArrayList<RecentTaggedShowroom> recentSearchData) {
        recentSearchData.clear();
        RecentTaggedShowroom showroomtemp = new RecentTaggedShowroom(0,
                "temp", "temp", "temp", 0, 0,
                "temp", "temp", false, "temp",
                "temp", "temp");
        // The type "Temp" matches "temp" ignoring case, so the placeholder never starts a section.
        // The section callback also never marks position 0 as a section.
        showroomtemp.setType("Temp");
        recentSearchData.add(showroomtemp);

    }

    @Override
    public void showcategoryClick(int postion) {
        Log.e("position",">>>>"+postion);
        if (!listMintType.isEmpty()) {
            Log.e("position","Clicked>>>>"+postion);
            MintTypeBean data4 = listMintType.get(postion);
            data4.setSelected(true);
            Showroom_CategoriesAdapter.selectedCategory.add(data4);
            showroomAction="FILTER";
            filterDialog.makeFilter(FILTER);
            horizontalFilterScroll.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the search-mode controls, as the empty-text branch of the text watcher does, but
     * leaves showroomAction and pagenumber unchanged.
     */
    public void action4Recent(){
        imageClear.setVisibility(View.GONE);
        horizontalFilterScroll.setVisibility(View.GONE);
        textClearAll.setVisibility(View.GONE);

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(tabSelectedListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterNetworkChanges();
    }
    private void registerNetworkBroadcastForNougat() {
        getActivity().registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver is not registered. That
     * exception is caught, so this can run without a matching registration.
     */
    protected void unregisterNetworkChanges() {
        try {
            getActivity().unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

}
