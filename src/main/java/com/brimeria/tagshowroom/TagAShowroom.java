/*
 * Lets the user pick showroom tags for a piece of text. By default it lists recent and suggested
 * showrooms; when the search box has text it shows paged filter results instead. onCreate wires
 * the views and listeners, preselects tags from the incoming starArr extra and requests the recent
 * list. MintShowRequestHandler reports back through response(), which branches on the category
 * string "recentsearch" or "filtersearch" and installs the matching adapter. showroomAction
 * records the active mode. The static pagenumber, apiCallBlocler and selectedtags fields, and the
 * adapters' static selection lists, are state shared with the filter dialog and adapters. Finish
 * returns the chosen tags as RESULT_OK; confirming the back dialog returns result code 1001.
 */
package com.brimeria.tagshowroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.brimeria.R;
import com.brimeria.coaching_tips.CochingTipUpdateValue;
import com.brimeria.showrooms.CategoryProvider;
import com.brimeria.showrooms.CategoryRepository;
import com.brimeria.tagshowroom.adapters.CategoriesAdapter;
import com.brimeria.tagshowroom.adapters.FilterShowTagAdapter;
import com.brimeria.tagshowroom.adapters.RecentShowTagAdapter;
import com.brimeria.tagshowroom.adapters.SortByAdapter;
import com.brimeria.tagshowroom.adapters.TypeAdapter;
import com.brimeria.tagshowroom.fragments.SearchTag;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.utils.RecyclerSectionItemDecoration;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;
import com.brimeria.web_apis.retromodels.FilterSearchShowrooom;
import com.brimeria.web_apis.retromodels.RecentSearchModel;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Implements MintShowResponseHandler so network results arrive in response(), and CategoryCallBack
 * so a category tapped inside the recent adapter arrives in categoryClick and switches the screen
 * to filtering.
 */
public class TagAShowroom extends AppCompatActivity implements MintShowResponseHandler, CategoryCallBack {
    LinearLayout linearMember, linearType, linearCate, linearSelectedTags, layoutProgress, bottom_pb_layout;
    RecyclerView recyclerview;
    /**
     * Chosen tags, stored with their leading marker character, for example "*cars". response()
     * matches them against "*" plus each server tag, ignoring case. Being public static, other
     * classes can reach the list without a reference to this activity. onCreate replaces it and
     * Finish clears it.
     */
    public static ArrayList<String> selectedtags;
    TextView textNumberTagSelected, textSelectedTags, textFilter, textCatelable1, textTypeelable1, list_item_section_text;
    EditText editSearchTag;
    TextView textSortByLable, profile_title, textClearAll, end_of_page;
    ImageView imageClear, imageback, ImageTypeelable1, imageCatedown1, ImageSortByLable;
    Button buttonFinish;
    RelativeLayout relCochtipMain;
    /**
     * Seeded in onCreate with the mintText extra; addOnMintText appends to it.
     */
    StringBuffer mintTextBuffer;

    TextView textLable, textGotit;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private Gson gson;
    HorizontalScrollView horizontalFilterScroll;
    /**
     * listMintType holds the categories loaded by CategoryRepository. listSortyBy and listType are
     * the fixed three-entry option lists. clearAllFilter and clearAllFilterOnly reset the
     * selection flag of every entry.
     */
    public static ArrayList<MintTypeBean> listMintType, listSortyBy, listType;
    /**
     * SORTBY, CATEGORY, TYPE and FILTER are passed to filterDialog.displayDialog to pick which
     * section opens. FILTER is also the value showroomAction holds in search mode.
     */
    public static final String SORTBY = "SortBy", CATEGORY = "CATEGORY", TYPE = "TYPE", FILTER = "FILTER", DBTAG = "ShowroomCategory";
    /**
     * Next page to request. It is reset to 1 whenever a new search or the recent list starts, and
     * response() moves it forward after each page arrives.
     */
    public static int pagenumber = 1;
    RecentShowTagAdapter recentShowTagAdapter;
    FilterShowTagAdapter filterShowTagAdapter;
    ArrayList<RecentSearchModel.RecentTaggedShowroom> recentSearchData;
    ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> filterShowRooms;
    CategoryCallBack categoryCallBack;
    FilterDilaog filterDialog;
    CochingTipUpdateValue cochingTipObj;
    /**
     * Set to true when a filter page comes back empty, so filterSearchtags stops requesting. A
     * page-1 request or a non-empty page sets it back to false.
     */
    public static boolean apiCallBlocler;
    CardView card_viewNoShowrooms;
    TextView no_result;
    CancelDialogShowTag dialogShowTag;
    String token = "", accesstoken;
    /**
     * Either "RECENT" or "FILTER", always compared ignoring case. It starts as "", which
     * filterSearchtags treats as not RECENT. The section callback and the delayed runnable in
     * response() read it when they run, not when they are created.
     */
    String showroomAction = "";
    /**
     * Taken from the "limit" extra and handed unchanged to both list adapters.
     */
    int limit = 0;
    String lastCall = "", mintText="", from="";
    /**
     * Blocks repeated Clear All taps. It is set on the first tap and reset only in response(), so
     * the next tap is accepted once a result has been handled.
     */
    boolean is_clearclicked = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taga_showroom_activity);
        ComanMethods.statusBarUpdate(getWindow(), this);

        //initializing lists and data
        selectedtags = new ArrayList<>();
        // Kept as a field so adapters built later in response() can receive this activity as their
        // CategoryCallBack.
        categoryCallBack = this;
        // The field is static and can still hold the value left by an earlier instance, so each
        // new screen starts with requests allowed.
        apiCallBlocler = false;

        cochingTipObj = new CochingTipUpdateValue(this);
        token = AppCommon.getAccessToken(this);
        responseHandler = TagAShowroom.this;
        requestHandler = new MintShowRequestHandler();
        gson = new Gson();
        recentSearchData = new ArrayList<RecentSearchModel.RecentTaggedShowroom>();
        filterShowRooms = new ArrayList<FilterSearchShowrooom.ShowroomsData.DataList>();
        listMintType = new ArrayList<MintTypeBean>();
        listSortyBy = new ArrayList<MintTypeBean>();
        listType = new ArrayList<MintTypeBean>();
        // Replaces the empty lists created just above with the fixed Sort By and Type options.
        listSortyBy = getSortyByList();
        listType = getTypeByList();
        dialogShowTag = new CancelDialogShowTag(this);
        accesstoken = AppCommon.getAccessToken(this);

        //defining views for everything here
        end_of_page = findViewById(R.id.end_of_page);
        end_of_page.setText("More Showrooms");
        end_of_page.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        bottom_pb_layout = findViewById(R.id.bottomLoader);
        // The bottom loader stays hidden until filterSearchtags requests a page beyond the first;
        // response() hides it again.
        bottom_pb_layout.setVisibility(View.GONE);
        linearMember = (LinearLayout) findViewById(R.id.linearMember);
        linearType = (LinearLayout) findViewById(R.id.linearType);
        linearCate = (LinearLayout) findViewById(R.id.linearCate);
        recyclerview = (RecyclerView) findViewById(R.id.recyclerview);
        linearSelectedTags = (LinearLayout) findViewById(R.id.linearSelectedTags);
        textNumberTagSelected = (TextView) findViewById(R.id.textNumberTagSelected);
        textSelectedTags = (TextView) findViewById(R.id.textSelectedTags);
        editSearchTag = (EditText) findViewById(R.id.editSearchTag);
        imageClear = (ImageView) findViewById(R.id.imageClear);
        imageback = findViewById(R.id.imageback);
        textFilter = findViewById(R.id.textFilter);
        textSortByLable = (TextView) findViewById(R.id.textSortByLable);
        textSortByLable.setText("SORT BY:");
        textNumberTagSelected.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textSelectedTags.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textFilter.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textSortByLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));

        textCatelable1 = (TextView) findViewById(R.id.textCatelable1);
        textTypeelable1 = (TextView) findViewById(R.id.textTypeelable1);
        textLable = (TextView) findViewById(R.id.textLable);
        textGotit = findViewById(R.id.textGotit);
        profile_title = (TextView) findViewById(R.id.profile_title);
        textClearAll = findViewById(R.id.textClearAll);
        textClearAll.setVisibility(View.GONE);
        list_item_section_text = findViewById(R.id.list_item_section_text);
        horizontalFilterScroll = findViewById(R.id.horizontalFilterScroll);
        // The filter chip row belongs to search mode only; afterTextChanged shows it once the
        // search box has text.
        horizontalFilterScroll.setVisibility(View.GONE);

        textCatelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textTypeelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textGotit.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        profile_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        textClearAll.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        list_item_section_text.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));


        ImageTypeelable1 = (ImageView) findViewById(R.id.ImageTypeelable1);
        imageCatedown1 = (ImageView) findViewById(R.id.imageCatedown1);
        ImageSortByLable = (ImageView) findViewById(R.id.ImageSortByLable);

        buttonFinish = (Button) findViewById(R.id.buttonFinish);
        // Hidden until at least one tag is selected. The extras block at the end of onCreate shows
        // it when starArr yields tags, and both adapters also receive this button.
        buttonFinish.setVisibility(View.GONE);
        relCochtipMain = (RelativeLayout) findViewById(R.id.relCochtipMain);
        relCochtipMain.setVisibility(View.GONE);

        layoutProgress = (LinearLayout) findViewById(R.id.layoutProgress);
        card_viewNoShowrooms = (CardView) findViewById(R.id.card_viewNoShowrooms);
        no_result = findViewById(R.id.no_result);
        no_result.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        //setting the layout manager for the recyclerview
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);

        //setting decoration for the section header sticky
        RecyclerSectionItemDecoration sectionItemDecoration =
                new RecyclerSectionItemDecoration(getResources().getDimensionPixelSize(R.dimen.recycler_section_header_height),
                        true,
                        getSectionCallback(recentSearchData), this);
        // The decoration gets the same recentSearchData list object that response() later empties
        // and refills, so its callback always sees the current rows.
        recyclerview.addItemDecoration(sectionItemDecoration);

        // With focus disabled, tapping the field does not open the keyboard on it; the tap goes to
        // the click listener below, which opens the SearchTag fragment.
        editSearchTag.setFocusable(false);
        editSearchTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change starts a request. Non-empty text switches to FILTER mode and
                // asks for page 1; empty text switches back to RECENT and reloads the recent list.
                // For example, typing "ca" sends one filter request for "c" and another for "ca",
                // each with page=1.
                if (s.length() > 0) {
                    horizontalFilterScroll.setVisibility(View.VISIBLE);
                    imageClear.setVisibility(View.VISIBLE);
                    pagenumber = 1;
                    showroomAction = FILTER;
                    filterSearchtags(pagenumber);
                    // The filter coach tip shows only while the stored preference is "Yes";
                    // tapping textGotit stores "No".
                    if (SharedPreferencesData.getTagAShowroomFilterCoachtip(TagAShowroom.this).equalsIgnoreCase("Yes")) {
                        relCochtipMain.setVisibility(View.VISIBLE);
                    }
                } else {
                    pagenumber = 1;
                    showroomAction = "RECENT";
                    getRecentSearchtags();
                    imageClear.setVisibility(View.GONE);
                    horizontalFilterScroll.setVisibility(View.GONE);
                    textClearAll.setVisibility(View.GONE);
                }
            }
        });

        imageClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to "" fires afterTextChanged with empty text, which already
                // reloads the recent list. clearAllFilter then resets every filter selection and
                // passes RECENT to the dialog's makeFilter.
                editSearchTag.setText("");
                showroomAction = "RECENT";
                clearAllFilter(showroomAction);

            }
        });

        editSearchTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the no-results card before SearchTag replaces framContainer. Because the
                // transaction is added to the back stack, Back pops the fragment and returns here.
                card_viewNoShowrooms.setVisibility(View.GONE);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.framContainer, SearchTag.newInstance(editSearchTag));
                fragmentTransaction.addToBackStack("SearchTag");
                fragmentTransaction.commit();
            }
        });

        imageback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does not close the screen; it asks for confirmation, and the
                // dialog's yes button, wired further down, cancels the activity.
                dialogShowTag.displayDialog();
            }
        });


        linearMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of the four filter controls opens the same dialog; only the section key
                // differs.
                openDilaog(SORTBY, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        linearType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDilaog(TYPE, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        linearCate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDilaog(CATEGORY, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        textFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDilaog(FILTER, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter);
            }
        });

        buttonFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finish removes duplicate tags while keeping first-seen order, joins them with
                // spaces and trims the trailing space. For example, ["*a", "*b", "*a"] gives "*a
                // *b". The static list is cleared before the result is set.
                pagenumber = 1;
                Set<String> mySet = new LinkedHashSet<String>(selectedtags);
                selectedtags.clear();
                selectedtags.addAll(mySet);
                StringBuffer stringBuffer = new StringBuffer();
                for (Object anImySet : selectedtags) {
                    stringBuffer.append(anImySet.toString());
                    stringBuffer.append(" ");
                }
                selectedtags.clear();

                Intent intenet = new Intent();
                intenet.putExtra("MESSAGE", "Success");
                intenet.putExtra("data", stringBuffer.toString().trim());
                setResult(Activity.RESULT_OK, intenet);
                finish();
            }
        });

        textGotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks coach tip 12 through CochingTipUpdateValue, hides the overlay and stores
                // "No" so afterTextChanged stops showing it.
                cochingTipObj.updateFlag(12);
                relCochtipMain.setVisibility(View.GONE);
                SharedPreferencesData.setTagAShowroomFilterCoachtip(TagAShowroom.this, "No");
            }
        });

        dialogShowTag.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialogShowTag.dissmisDialog();
                    // selectedColortags is a static buffer on RecentShowTagAdapter. Emptying it
                    // before cancelling stops its contents from carrying over to the next time
                    // this screen opens.
                    if (RecentShowTagAdapter.selectedColortags != null) {
                        RecentShowTagAdapter.selectedColortags.setLength(0);
                    }
                    cancelActivity();
                } catch (Exception e) {
              e.printStackTrace();
                }
            }
        });
        setFontStype();
        // The first recent request uses page 1. showroomAction is still "" at this point, and
        // response() sets it to RECENT.
        pagenumber = 1;
        getRecentSearchtags();

        textClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When search text is present, only the filter selections are cleared and
                // makeFilterOnly keeps the FILTER mode. With an empty box, everything is reset to
                // RECENT through clearAllFilter.
                if (!is_clearclicked) {
                    is_clearclicked = true;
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

        try {
            // Reads the starArr, mintText, from and limit extras. If the extras or starArr are
            // missing, the resulting exception lands in the catch below and no tags are
            // preselected.
            Bundle b = getIntent().getExtras();
            String[] starArr = b.getStringArray("starArr");
            mintText = b.getString("mintText");
            from = b.getString("from");
            limit = b.getInt("limit");
            mintTextBuffer = new StringBuffer();
            mintTextBuffer.append(mintText);
            for (int i = 0; i < starArr.length; i++) {
                String tag = starArr[i];
                // Only words longer than one character are checked. Their second character, as a
                // one-character string, goes to AppCommon.containsSpecialCharacter. A matching
                // word is stored whole, first character included, and one-character words are
                // never added.
                if (tag.length() > 1) {
                    String secondWord = "" + tag.charAt(1);
                    if (AppCommon.containsSpecialCharacter(secondWord)) {
                        selectedtags.add(tag);
                    }
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (Object anImySet : selectedtags) {
                stringBuffer.append(anImySet.toString());
                stringBuffer.append(" ");
            }
            // For two tags the summary reads "2 Tagged : " followed by "*a *b ". The trailing
            // space is kept here, unlike the trimmed result that Finish returns.
            if (selectedtags.size() > 0) {
                linearSelectedTags.setVisibility(View.VISIBLE);
                textNumberTagSelected.setText(selectedtags.size() + " Tagged : ");
                textSelectedTags.setText(stringBuffer);
            } else {
                linearSelectedTags.setVisibility(View.GONE);
            }
            if (selectedtags.size() > 0) {
                buttonFinish.setVisibility(View.VISIBLE);
            } else {
                buttonFinish.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built last, after every view it receives exists. clearAllFilter, clearAllFilterOnly,
        // categoryClick and openDilaog all use it, so they depend on onCreate having finished.
        filterDialog = new FilterDilaog(this, this, linearMember, linearCate, linearType, textSortByLable, textCatelable1, textTypeelable1, ImageSortByLable, imageCatedown1, ImageTypeelable1, textFilter, textClearAll, editSearchTag);
    }

    /**
     * Clears the three adapters' static selection lists and any exception there is printed before
     * the method carries on. It then unselects every entry of each option list and refreshes the
     * matching dialog adapter, but only for lists that are non-empty. Finally it hands fromFilter
     * to filterDialog.makeFilter.
     */
    public void clearAllFilter(String fromFilter) {
        try {
            CategoriesAdapter.selectedCategory.clear();
            SortByAdapter.selectedSortBy.clear();
            TypeAdapter.selectedType.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listMintType != null) {
            if (listMintType.size() > 0) {
                for (int i = 0; i < listMintType.size(); i++) {
                    listMintType.get(i).setItemSelected(false);
                }
                filterDialog.notifyCatAdapter();
            }
        }
        if (listSortyBy != null) {
            if (listSortyBy.size() > 0) {
                for (int i = 0; i < listSortyBy.size(); i++) {
                    listSortyBy.get(i).setItemSelected(false);
                }
                filterDialog.notifySortByAdapter();
            }
        }
        if (listType != null) {
            if (listType.size() > 0) {
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setItemSelected(false);
                }
                filterDialog.notifyTypeByAdapter();
            }
        }
        filterDialog.makeFilter(fromFilter);
    }

    /**
     * Same reset as clearAllFilter, but it ends with makeFilterOnly. Clear All uses it while the
     * search box still has text.
     */
    public void clearAllFilterOnly( String fromFilter) {
        try {
            CategoriesAdapter.selectedCategory.clear();
            SortByAdapter.selectedSortBy.clear();
            TypeAdapter.selectedType.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listMintType != null) {
            if (listMintType.size() > 0) {
                for (int i = 0; i < listMintType.size(); i++) {
                    listMintType.get(i).setItemSelected(false);
                }
                filterDialog.notifyCatAdapter();
            }
        }
        if (listSortyBy != null) {
            if (listSortyBy.size() > 0) {
                for (int i = 0; i < listSortyBy.size(); i++) {
                    listSortyBy.get(i).setItemSelected(false);
                }
                filterDialog.notifySortByAdapter();
            }
        }
        if (listType != null) {
            if (listType.size() > 0) {
                for (int i = 0; i < listType.size(); i++) {
                    listType.get(i).setItemSelected(false);
                }
                filterDialog.notifyTypeByAdapter();
            }
        }
        filterDialog.makeFilterOnly(fromFilter);
    }

    /**
     * Options for the Type section. filterSearchtags sends the id of the first entry in
     * TypeAdapter.selectedType as select_type.
     */
    private ArrayList<MintTypeBean> getTypeByList() {
        ArrayList<MintTypeBean> list = new ArrayList<MintTypeBean>();
        list.add(new MintTypeBean("1", "All", "path", false));
        list.add(new MintTypeBean("2", "Joined", "path", false));
        list.add(new MintTypeBean("3", "Created", "path", false));
        return list;
    }

    /**
     * Options for the Sort By section. filterSearchtags sends the id of the first entry in
     * SortByAdapter.selectedSortBy as sort_by.
     */
    private ArrayList<MintTypeBean> getSortyByList() {
        ArrayList<MintTypeBean> list = new ArrayList<MintTypeBean>();
        list.add(new MintTypeBean("1", "Most Members", "path", false));
        list.add(new MintTypeBean("2", "Most Mints", "path", false));
        list.add(new MintTypeBean("3", "New Showrooms", "path", false));
        return list;
    }

    /**
     * Headers appear only in RECENT mode. A row at position p > 0 starts a section when the first
     * character of its type differs from that of row p-1. For example, row 0 is the "Temp"
     * placeholder, so row 1, "RECENT SHOWROOMS", starts a section ('R' vs 'T'). The first
     * "SUGGESTED FOR YOU" row starts another ('S' vs 'R'). Rows typed "temp" in any case never
     * start a section.
     */
    private RecyclerSectionItemDecoration.SectionCallback getSectionCallback(final List<RecentSearchModel.RecentTaggedShowroom> people) {
        return new RecyclerSectionItemDecoration.SectionCallback() {

            @Override
            public boolean isSection(int position) {
                String type = "";
                if ((people != null) && (people.size() > position) && (people.size() > 0)) {
                    if (position == 0) {
                        return false;
                    }
                    type = people.get(position).getType();

                    if (TagAShowroom.this.showroomAction.equalsIgnoreCase("RECENT")) {
                        if (!type.equalsIgnoreCase("temp")) {
                            return position == 0
                                    || people.get(position)
                                    .getType()
                                    .charAt(0) != people.get(position - 1)
                                    .getType().charAt(0);
                        }

                        return false;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            @Override
            public CharSequence getSectionHeader(int position) {
                String type = "";
                // Returns "" for position 0, for a position past the end of the list and outside
                // RECENT mode. Otherwise it returns the row's type, such as "SUGGESTED FOR YOU".
                if ((position == 0) || (people == null) || (people.size() <= position)) {
                    return type;
                }

                if (TagAShowroom.this.showroomAction.equalsIgnoreCase("RECENT")) {
                    return people.get(position).getType();
                } else {
                    return type;
                }
            }
        };
    }

    /**
     * Hides the filter chip row and the results header, shows the full-screen progress and
     * requests the recent list under the category "recentsearch", which response() branches on.
     * The current pagenumber is passed along with the request.
     */
    public void getRecentSearchtags() {
        horizontalFilterScroll.setVisibility(View.GONE);
        list_item_section_text.setVisibility(View.GONE);
        layoutProgress.setVisibility(View.VISIBLE);
        String requestURLFilter = "https://api.showroom.example/auth/showroom-filter-recent?token=" + token;
        requestHandler.getRequestWithHeader(requestURLFilter, "recentsearch", this, responseHandler, pagenumber);
    }

    /**
     * Runs after the typefaces set earlier in onCreate, so the 45 weight set here replaces the 55
     * Roman face given to the Sort By label.
     */
    private void setFontStype() {
        textTypeelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd45(this));
        textCatelable1.setTypeface(Common_fonts.getHelveticaNeueLTStd45(this));
        textSortByLable.setTypeface(Common_fonts.getHelveticaNeueLTStd45(this));
        editSearchTag.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        ComanMethods.setTypefaceHeader(this, profile_title);
        buttonFinish.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(this));
    }


    /**
     * Passes the section key descri to filterDialog, which was built in onCreate with these same
     * views.
     */
    private void openDilaog(String descri, LinearLayout linearMember, LinearLayout linearCate, LinearLayout linearType, TextView textMemberLable, TextView textCatelable, TextView textTypeelable, ImageView ImageSortByLable, ImageView imageCatedown, ImageView ImageTypeelable, TextView textFilter) {
        filterDialog.displayDialog(descri);
    }

    @Override
    public void response(String response, String category, int currentPage) {

        // Hidden for every response, recent or filter.
        bottom_pb_layout.setVisibility(View.GONE);
        if ("recentsearch".equalsIgnoreCase(category)) {
            lastCall = "recentsearch";
            // addOneRemoveAll clears the list again and puts a placeholder row at index 0, so real
            // rows start at position 1. The section callback relies on this layout.
            recentSearchData.clear();
            addOneRemoveAll(recentSearchData);
            try {
                showroomAction = "RECENT";
                list_item_section_text.setVisibility(View.GONE);
                layoutProgress.setVisibility(View.GONE);
                RecentSearchModel people = gson.fromJson(response, RecentSearchModel.class);
                if ((people != null) && (people.getRecent_tagged_showrooms().size() > 0)) {
                    ArrayList<RecentSearchModel.RecentTaggedShowroom> page = people.getRecent_tagged_showrooms();
                    Log.d("TAG", "Number of movies received: " + page.size());
                    for (int i = 0; i < page.size(); i++) {
                        RecentSearchModel.RecentTaggedShowroom datum = page.get(i);
                        datum.setType("RECENT SHOWROOMS");
                        // A row counts as tagged when "*" plus its server tag equals some selected
                        // tag, ignoring case; for example, "Cars" matches "*cars". Each miss
                        // writes false and a match writes true and breaks, so the final flag is
                        // true exactly when some selected tag matches.
                        if ((selectedtags != null) && (selectedtags.size() > 0)) {
                            for (int j = 0; j < selectedtags.size(); j++) {
                                if (("*" + datum.getShowroom_tag()).equalsIgnoreCase(selectedtags.get(j))) {
                                    datum.setTaged(true);
                                    break;
                                } else {
                                    datum.setTaged(false);
                                }
                            }

                        } else {
                            datum.setTaged(false);
                        }
                        recentSearchData.add(datum);
                    }
                }
                // Suggested rows, the new adapter and the category load all wait 1000 ms. They
                // then check showroomAction as it stands at that moment, not as it was when the
                // response arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A search started meanwhile keeps its results on screen; only the
                        // categories for the filter dialog still load.
                        if (!showroomAction.equalsIgnoreCase("RECENT")) {
                            new CategoryRepository().categoryAPICall(TagAShowroom.this, listCategories -> {
                                listMintType.clear();
                                listMintType.addAll(listCategories);
                            });
                            return;
                        }
                        // Suggested showrooms are appended after the recent ones, typed "SUGGESTED
                        // FOR YOU" and tag-matched the same way.
                        if (people != null) {
                            if (people.getSuggested_for_you().size() > 0) {
                                ArrayList<RecentSearchModel.RecentTaggedShowroom> pages = people.getSuggested_for_you();
                                for (int k = 0; k < pages.size(); k++) {
                                    RecentSearchModel.RecentTaggedShowroom data = pages.get(k);
                                    data.setType("SUGGESTED FOR YOU");
                                    if ((selectedtags != null) && (selectedtags.size() > 0)) {
                                        for (int l = 0; l < selectedtags.size(); l++) {
                                            if (("*" + data.getShowroom_tag()).equalsIgnoreCase(selectedtags.get(l))) {
                                                data.setTaged(true);
                                                break;
                                            } else {
                                                data.setTaged(false);
                                            }
                                        }

                                    } else {
                                        data.setTaged(false);
                                    }
                                    recentSearchData.add(data);
                                }
                            }
                        }


                        // The no-results card follows the server's total showroom count, not the
                        // number of rows built.
                        if ((people != null) && (people.getTotal_showrooms_count() > 0)) {
                            card_viewNoShowrooms.setVisibility(View.GONE);
                        } else {
                            card_viewNoShowrooms.setVisibility(View.VISIBLE);
                        }


                        // A new adapter is built for each recent response. It shares listMintType,
                        // and categoryCallBack routes category taps back to categoryClick.
                        recentShowTagAdapter = new RecentShowTagAdapter(TagAShowroom.this, recentSearchData, linearSelectedTags, textNumberTagSelected, textSelectedTags, buttonFinish, listMintType, categoryCallBack, limit);
                        recyclerview.setAdapter(recentShowTagAdapter);
                        if (recentShowTagAdapter != null) {
                            recentShowTagAdapter.notifyDataSetChanged();
                        }
                        // Advances the shared page, for example from 1 to 2. Filter requests set
                        // it back to 1 before they start.
                        pagenumber = pagenumber + 1;
                         // Categories load only after the adapter exists, because the callback
                         // calls notifyHorizontalAdapter on it. The list is refilled in place so
                         // the adapter, which holds the same list object, sees the new entries.
                         new CategoryRepository().categoryAPICall(TagAShowroom.this, new CategoryProvider() {
                            @Override
                            public void getCategoryList(List<MintTypeBean> listCategories) {
                                listMintType.clear();
                                listMintType.addAll(listCategories);
                                recentShowTagAdapter.notifyHorizontalAdapter();
                            }
                        });
                    }
                }, 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Outside the try, so Clear All is re-enabled even when parsing the recent response
            // fails.
            is_clearclicked = false;
        } else {
            if (category.equalsIgnoreCase("filtersearch")) {
                try {
                    card_viewNoShowrooms.setVisibility(View.GONE);
                    lastCall = "filtersearch";
                    showroomAction = FILTER;
                    list_item_section_text.setVisibility(View.VISIBLE);
                    // Page 1 starts a new result set: the stored rows are cleared and requests are
                    // allowed again. Later pages are appended to the rows already stored.
                    if (currentPage == 1) {
                        filterShowRooms.clear();
                        apiCallBlocler = false;
                    }
                    FilterSearchShowrooom people = gson.fromJson(response, FilterSearchShowrooom.class);
                    FilterSearchShowrooom.ShowroomsData showroom = people.getShowrooms();
                    ArrayList<FilterSearchShowrooom.ShowroomsData.DataList> page1 = showroom.getData();
                    Log.d("TAG", "Number of movies received: " + page1.size());
                    // An empty page blocks further filter requests, while a non-empty one keeps
                    // them allowed.
                    if (page1.size() > 0) {
                        for (int i = 0; i < page1.size(); i++) {
                            FilterSearchShowrooom.ShowroomsData.DataList fData = page1.get(i);
                            if ((selectedtags != null) && (selectedtags.size() > 0)) {
                                for (int j = 0; j < selectedtags.size(); j++) {
                                    if (("*" + fData.getShowroom_tag().trim()).equalsIgnoreCase(selectedtags.get(j).trim())) {
                                        fData.setTged(true);
                                        break;
                                    } else {
                                        fData.setTged(false);
                                    }
                                }

                            } else {
                                fData.setTged(false);
                            }
                            filterShowRooms.add(fData);
                        }
                        apiCallBlocler = false;
                    } else {
                        apiCallBlocler = true;
                    }
                    // Only page 1 builds and installs a new adapter; later pages refresh the
                    // adapter already in place.
                    if (currentPage == 1) {
                        filterShowTagAdapter = new FilterShowTagAdapter(this, filterShowRooms, linearSelectedTags, textNumberTagSelected, textSelectedTags, buttonFinish, limit);
                        recyclerview.setAdapter(filterShowTagAdapter);
                    }
                    filterShowTagAdapter.notifyDataSetChanged();
                    // Shows the server's total, for example "SEARCH RESULTS : 42", regardless of
                    // how many pages have loaded so far.
                    list_item_section_text.setText("SEARCH RESULTS : " + showroom.getTotal_showrooms_count());
                    // After every filter response the static page moves to the one after the page
                    // received, so the next call to filterSearchtags requests the following page.
                    pagenumber = currentPage + 1;
                    // The no-results card follows the rows gathered across all pages so far.
                    if (filterShowRooms.size() == 0) {
                        card_viewNoShowrooms.setVisibility(View.VISIBLE);
                    } else {
                        card_viewNoShowrooms.setVisibility(View.GONE);
                    }
                    is_clearclicked = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Does nothing in RECENT mode or while requests are blocked. The parameter hides the static
     * field, which is checked before it is overwritten. On a new search both are 1: the blocker is
     * reset, no bottom loader shows and the request is sent with page=1. If the static value has
     * reached 3 after a response, the bottom loader shows before the request goes out. A static
     * value of 0 or less stops the call.
     */
    public void filterSearchtags(final int pagenumber) {

        if (!showroomAction.equalsIgnoreCase("RECENT")) {
            if (pagenumber == 1) {
                apiCallBlocler = false;
            }
            if (!apiCallBlocler) {
                if (TagAShowroom.pagenumber <= 0) {
                    return;
                }
                if (TagAShowroom.pagenumber > 1) {
                    bottom_pb_layout.setVisibility(View.VISIBLE);
                }
                TagAShowroom.pagenumber = pagenumber;
                String search = editSearchTag.getText().toString();

                String selectType = "";
                // Only the first entry of each adapter's static selection list is used, and an
                // empty list sends an empty parameter. Only the search text is URL-encoded.
                if (TypeAdapter.selectedType.size() > 0) {
                    selectType = TypeAdapter.selectedType.get(0).getId();
                }
                String shortBy = "";
                if (SortByAdapter.selectedSortBy.size() > 0) {
                    shortBy = SortByAdapter.selectedSortBy.get(0).getId();
                }
                String cate = "";
                if (CategoriesAdapter.selectedCategory.size() > 0) {
                    cate = CategoriesAdapter.selectedCategory.get(0).getId();
                }
                String requestURLFilter = "https://api.showroom.example/auth/showroom-filter?token=" + token + "&q=" + Uri.encode(search) + "&sort_by=" + shortBy + "&select_type=" + selectType + "&category_id=" + cate + "&page=" + pagenumber;
                requestHandler.getRequestWithHeader(requestURLFilter, "filtersearch", this, responseHandler, pagenumber);
            }
        }
    }

    /**
     * Returns result code 1001 with MESSAGE "Cancel", which a caller can tell apart from the
     * RESULT_OK that Finish sends.
     */
    private void cancelActivity() {

        Intent intenet = new Intent();
        intenet.putExtra("MESSAGE", "Cancel");
        setResult(1001, intenet);
        finish();
    }

    /**
     * Appends to the buffer that onCreate seeded with the mintText extra.
     */
    public void addOnMintText(String text) {
        mintTextBuffer.append(text);
    }

    /**
     * Clears the given list and adds a single placeholder row with "temp" fields and type "Temp".
     * The section callback treats this row as never starting a section.
     */
    private void addOneRemoveAll(ArrayList<RecentSearchModel.RecentTaggedShowroom> recentSearchData) {
        recentSearchData.clear();
        RecentSearchModel.RecentTaggedShowroom empty = new RecentSearchModel.RecentTaggedShowroom(0, "temp", "temp", "temp", 0, 0, "temp", "temp", false, "temp", "temp", "temp");
        empty.setType("Temp");
        recentSearchData.add(empty);
    }

    /**
     * Ignores an empty category list and position 0. For any other position it marks the category
     * selected, adds it to CategoriesAdapter.selectedCategory, switches to FILTER mode, has the
     * dialog apply the filter and shows the chip row.
     */
    @Override
    public void categoryClick(int clickPos) {
        if (listMintType.size() > 0) {
            if (clickPos > 0) {
                MintTypeBean data = listMintType.get(clickPos);
                data.setSelected(true);
                CategoriesAdapter.selectedCategory.add(data);
                showroomAction = "FILTER";
                filterDialog.makeFilter("FILTER");
                horizontalFilterScroll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Hides the clear icon, the chip row and Clear All, as the empty-text branch of
     * afterTextChanged does, but without reloading the recent list.
     */
    public void action4Recent() {
        imageClear.setVisibility(View.GONE);
        horizontalFilterScroll.setVisibility(View.GONE);
        textClearAll.setVisibility(View.GONE);
    }
}
