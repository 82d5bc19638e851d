/*
 * Runs a bottom-anchored filter dialog with three collapsible sections (sort order, category,
 * type). Each section is a RecyclerView over a static list in ShowroomMainTags, and each item in
 * those lists carries a selected flag. displayDialog re-syncs the flags from the static committed
 * lists in the three adapter classes, picks which sections show for the given mode, and shows the
 * dialog. Header taps and the finish button call addToSelectedList, which copies the first flagged
 * item of each list into its committed list. makeFilter and makeFilterOnly then restyle chips on
 * the calling screen and ask ShowroomMainTags to load filtered or recent tags.
 */
package com.brimeria.showroom_tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.R;
import com.brimeria.showroom_tab.adapters.Showroom_CategoriesAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_SortByAdapter;
import com.brimeria.showroom_tab.adapters.Showroom_TypeAdapter;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

/**
 * Handles clicks on its own button and section headers, and keeps itself as the response handler
 * next to a request handler it creates.
 */
public class Showroom_FilterDialog implements View.OnClickListener, MintShowResponseHandler {
    private Activity context;
    private Dialog dialog;
    /**
     * Section headers. onClick reads each header's Integer tag to choose between expanding and
     * collapsing that section.
     */
    RelativeLayout relSorted, relCategory, relType;
    /**
     * Bodies holding the three RecyclerViews. After any header tap, at most one of them is
     * visible.
     */
    LinearLayout LinearSortByInser, LinearSelctTypeInser, LinearCategoryInser;
    /**
     * Plus/minus indicators for the sort, category and type headers, in that order. They are
     * visible only in FILTER mode.
     */
    ImageView imageArrow1,imageArrow2,imageArrow3;
    public SharedPreferences prefs;
    private Button finshFilterButton;
    /**
     * Each adapter wraps the static list it is given, so flag changes made here on the
     * ShowroomMainTags lists appear after notifyDataSetChanged.
     */
    Showroom_CategoriesAdapter categoriesAdapter;
    public  static String ThreeOfThem="";
    Showroom_SortByAdapter sortByAdapter;
    Showroom_TypeAdapter typedByAdapter;
    RecyclerView recyclerviewcate, recyclerviewSortBy, recyclerviewType;
    /**
     * lable1 to lable3 and textCancel live in the dialog. The sort, category and type labels,
     * textFilter and textClearAll belong to the calling screen and are restyled after filtering.
     */
    TextView lable1,lable2,lable3,textCancel, textSortByLable,textFilter,
            textCatelable1,textTypeelable,textClearAll;
    /**
     * Search box on the calling screen. makeFilter treats empty text together with no selection as
     * a request for recent tags.
     */
    EditText editSearchTag;
    ImageView ImageSortByLable,imageCatedown1,ImageTypeelable1 ;
    /**
     * Chip containers on the calling screen. Their background switches between the orange default
     * and the blue-bordered selected style.
     */
    LinearLayout linearMember,linearCate,linearType;
    ShowroomMainTags showroomMainTags;
      View divder1,divder2;
    ArrayList <String> selectedFiltersSortBy;
    ArrayList <String> selectedFiltersType;
    /**
     * Last mode string passed to displayDialog.
     */
    String flag;
    /**
     * Scratch label that is written just before each makeselect call, which reads it. Each chip
     * overwrites it, so every chip must be styled right after its own label is set.
     */
    String selectedLable="";
    int lastAction=0;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * Builds the dialog once. The calling-screen views are dereferenced without null checks in
     * makeFilter and makeFilterOnly, except texerClearAll, which both methods check for null.
     */
    public Showroom_FilterDialog(Activity context, ShowroomMainTags showroomMainTags,
                                 LinearLayout linearMember1, LinearLayout linearCate1,
                                 LinearLayout linearType1, TextView textSortByLable1,
                                 TextView textCatelable11, TextView textTypeelable1,
                                 ImageView ImageSortByLable1, ImageView imageCatedown11,
                                 ImageView ImageTypeelable11, TextView textFilter1,
                                 TextView texerClearAll, EditText editSearchTag1) {
        this.context = context;
        this.showroomMainTags = showroomMainTags;
        this.linearMember = linearMember1;
        this.linearCate = linearCate1;
        this.linearType = linearType1;
        this.textSortByLable = textSortByLable1;
        this.textCatelable1 = textCatelable11;
        this.textTypeelable = textTypeelable1;
        this.ImageSortByLable = ImageSortByLable1;
        this.imageCatedown1 = imageCatedown11;
        this.ImageTypeelable1 = ImageTypeelable11;
        this.textFilter = textFilter1;
        this.textClearAll = texerClearAll;
        this.editSearchTag = editSearchTag1;
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        responseHandler = this;
        requestHandler = new MintShowRequestHandler();
        // The adapters are created before the dialog so they can be attached to the RecyclerViews
        // found below.
        categoriesAdapter = new Showroom_CategoriesAdapter(context, ShowroomMainTags.listMintType);
        sortByAdapter = new Showroom_SortByAdapter(context, ShowroomMainTags.listSortyBy);
        typedByAdapter = new Showroom_TypeAdapter(context, ShowroomMainTags.listType);
        // Fills the screen with a transparent window background so only the layout's own panel is
        // drawn, anchored to the bottom edge.
        dialog = new Dialog(context, R.style.DialogSlideAnim);
        dialog.setContentView(R.layout.showtag_filterdialog);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Copies the current attributes first, so only gravity and the fullscreen bit change when
        // they are written back.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        // FLAG_FULLSCREEN: keep the status bar visible behind the dialog
        int fullscreenFlag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.flags &= ~fullscreenFlag;
        dialog.getWindow().setAttributes(params);
        finshFilterButton = (Button) dialog.findViewById(R.id.finshFilterButton);
        divder2 = dialog.findViewById(R.id.divder2);
        divder1 = dialog.findViewById(R.id.divder1);
        recyclerviewType = (RecyclerView) dialog.findViewById(R.id.recyclerviewType);
        recyclerviewSortBy = (RecyclerView) dialog.findViewById(R.id.recyclerviewSortBy);
        recyclerviewcate = (RecyclerView) dialog.findViewById(R.id.recyclerviewcate);
        recyclerviewSortBy.setLayoutManager(new LinearLayoutManager(context));
        recyclerviewcate.setLayoutManager(new LinearLayoutManager(context));
        recyclerviewType.setLayoutManager(new LinearLayoutManager(context));
        recyclerviewSortBy.setAdapter(sortByAdapter);
        recyclerviewcate.setAdapter(categoriesAdapter);
        recyclerviewType.setAdapter(typedByAdapter);

        lable1 = (TextView) dialog.findViewById(R.id.lable1);
        lable2 = (TextView) dialog.findViewById(R.id.lable2);
        lable3 = (TextView) dialog.findViewById(R.id.lable3);
        textCancel = (TextView) dialog.findViewById(R.id.textCancel);

        relSorted = (RelativeLayout) dialog.findViewById(R.id.relSorted);
        relCategory = (RelativeLayout) dialog.findViewById(R.id.relCategory);
        relType = (RelativeLayout) dialog.findViewById(R.id.relType);

        imageArrow1 = (ImageView) dialog.findViewById(R.id.imageArrow1);
        imageArrow2 = (ImageView) dialog.findViewById(R.id.imageArrow2);
        imageArrow3 = (ImageView) dialog.findViewById(R.id.imageArrow3);
        LinearSortByInser = (LinearLayout) dialog.findViewById(R.id.LinearSortByInser);
        LinearSelctTypeInser = (LinearLayout) dialog.findViewById(R.id.LinearSelctTypeInser);
        LinearCategoryInser = (LinearLayout) dialog.findViewById(R.id.LinearCategoryInser);

        // All five clickable views route to onClick, which branches on the view id.
        finshFilterButton.setOnClickListener(this);
        textCancel.setOnClickListener(this);
        relSorted.setOnClickListener(this);
        relCategory.setOnClickListener(this);
        relType.setOnClickListener(this);

        // tag 0 = section collapsed, 1 = section expanded
        relSorted.setTag(0);
        relCategory.setTag(0);
        relType.setTag(0);
        // Starts with every section body hidden and every indicator showing plus.
        makeAllClose();
        selectedFiltersSortBy=new ArrayList<>();
        selectedFiltersType=new ArrayList<>();
        // Fonts are applied after all views are found, because setFontTypee dereferences them.
        setFontTypee();

    }

    /**
     * Mode strings are compared ignoring case. SortBy, CATEGORY and TYPE each show only that
     * section, already open, with the indicators hidden. FILTER shows all three headers collapsed,
     * with their tags reset to 0. Any other string hides the indicators but leaves section
     * visibility as the previous call set it.
     */
    public void displayDialog(String flag) {
        this.flag = flag;
        if (flag.equalsIgnoreCase("SortBy")) {
            relSorted.setVisibility(View.VISIBLE);
            relCategory.setVisibility(View.GONE);
            relType.setVisibility(View.GONE);
            LinearSortByInser.setVisibility(View.VISIBLE);
            divder2.setVisibility(View.GONE);
            divder1.setVisibility(View.GONE);
            LinearSelctTypeInser.setVisibility(View.GONE);
            LinearCategoryInser.setVisibility(View.GONE);
        } else if (flag.equalsIgnoreCase("CATEGORY")) {
            relSorted.setVisibility(View.GONE);
            relType.setVisibility(View.GONE);
            LinearCategoryInser.setVisibility(View.VISIBLE);
            divder2.setVisibility(View.GONE);
            divder1.setVisibility(View.GONE);
            LinearSelctTypeInser.setVisibility(View.GONE);
            relCategory.setVisibility(View.VISIBLE);
            this.LinearSortByInser.setVisibility(View.GONE);

        } else if (flag.equalsIgnoreCase("TYPE")) {
            relSorted.setVisibility(View.GONE);
            relCategory.setVisibility(View.GONE);
            LinearSelctTypeInser.setVisibility(View.VISIBLE);
            divder2.setVisibility(View.GONE);
            divder1.setVisibility(View.GONE);
            relType.setVisibility(View.VISIBLE);
            LinearCategoryInser.setVisibility(View.GONE);
            LinearSortByInser.setVisibility(View.GONE);
        }
        // The indicators are shown only in FILTER mode, where all three headers are visible and
        // can be toggled.
        if(!flag.equalsIgnoreCase("FILTER")){
            imageArrow1.setVisibility(View.INVISIBLE);
            imageArrow2.setVisibility(View.INVISIBLE);
            imageArrow3.setVisibility(View.INVISIBLE);
        }else{
            imageArrow1.setVisibility(View.VISIBLE);
            imageArrow2.setVisibility(View.VISIBLE);
            imageArrow3.setVisibility(View.VISIBLE);
            relSorted.setVisibility(View.VISIBLE);
            relCategory.setVisibility(View.VISIBLE);
            relType.setVisibility(View.VISIBLE);
            LinearCategoryInser.setVisibility(View.GONE);
            LinearSortByInser.setVisibility(View.GONE);
            LinearSelctTypeInser.setVisibility(View.GONE);
            relSorted.setTag(0);
            relCategory.setTag(0);
            relType.setTag(0);
        }
        // Every indicator starts at plus, even in single-section modes where they are hidden.
        imageArrow1.setImageResource(R.drawable.ic_plus);
        imageArrow2.setImageResource(R.drawable.ic_plus);
        imageArrow3.setImageResource(R.drawable.ic_plus);
        // Re-sync the row flags from the committed selection. The item whose trimmed id matches,
        // ignoring case, is flagged and every other item is cleared. Only the first committed
        // entry is used. When the committed list is empty, every flag is cleared.
        if(Showroom_TypeAdapter.selectedType.size()>0){
            String id=Showroom_TypeAdapter.selectedType.get(0).getId().trim();
            String name=Showroom_TypeAdapter.selectedType.get(0).getName().trim();
            for(int i=0;i<ShowroomMainTags.listType.size();i++){
                if(ShowroomMainTags.listType.get(i).getId().trim().equalsIgnoreCase(id)){
                    ShowroomMainTags.listType.get(i).setItemSelected(true);
                }else{
                    ShowroomMainTags.listType.get(i).setItemSelected(false);
                }
            }
        }else{
            for(int i=0;i<ShowroomMainTags.listType.size();i++)
                ShowroomMainTags.listType.get(i).setItemSelected(false);
        }
        // The same re-sync for the sort list, matched by id against the first committed sort
        // entry.
        if(Showroom_SortByAdapter.selectedSortBy.size()>0){
            String id=Showroom_SortByAdapter.selectedSortBy.get(0).getId().trim();
            String name=Showroom_SortByAdapter.selectedSortBy.get(0).getName().trim();
            for(int i=0;i<ShowroomMainTags.listSortyBy.size();i++){
                if(ShowroomMainTags.listSortyBy.get(i).getId().trim().equalsIgnoreCase(id)){
                    ShowroomMainTags.listSortyBy.get(i).setItemSelected(true);
                }else{
                    ShowroomMainTags.listSortyBy.get(i).setItemSelected(false);
                }
            }
        }else{
            for(int i=0;i<ShowroomMainTags.listSortyBy.size();i++)
                ShowroomMainTags.listSortyBy.get(i).setItemSelected(false);
        }
        // The same re-sync for the category list, against the first committed category entry.
        if(Showroom_CategoriesAdapter.selectedCategory.size()>0){
            String id=Showroom_CategoriesAdapter.selectedCategory.get(0).getId().trim();
            String name=Showroom_CategoriesAdapter.selectedCategory.get(0).getName().trim();
            for(int i=0;i<ShowroomMainTags.listMintType.size();i++){
                if(ShowroomMainTags.listMintType.get(i).getId().trim().equalsIgnoreCase(id)){
                    ShowroomMainTags.listMintType.get(i).setItemSelected(true);
                }else{
                    ShowroomMainTags.listMintType.get(i).setItemSelected(false);
                }
            }
        }else{
            for(int i=0;i<ShowroomMainTags.listMintType.size();i++)
                ShowroomMainTags.listMintType.get(i).setItemSelected(false);
        }
        // Refreshes all three lists before show, so the rows reflect the re-synced flags.
        notifyCatAdapter();
        notifySortByAdapter();
        notifyTypeByAdapter();

        dialog.show();

    }
    /**
     * Gives the regular weight from Common_fonts to the dialog labels and cancel text, and the
     * medium weight to the finish button.
     */
    private void setFontTypee() {
        textCancel.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        lable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        lable2.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        lable3.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(context));
        finshFilterButton.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(context));
    }
    /**
     * Dismisses without committing or filtering.
     */
    public void dismissDailog(){
        dialog.dismiss();
    }
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // Finish dismisses first, then commits and applies. "FILTERR" is simply a value other
            // than RECENT, so filtered tags load unless makeFilter swaps it to RECENT for an empty
            // search with no selection.
            case R.id.finshFilterButton:
                dialog.dismiss();

                makeFilter("FILTERR");
                break;
            // Cancel commits nothing itself, but selections already committed by earlier header
            // taps stay in the static lists.
            case R.id.textCancel:
                dialog.dismiss();
                break;
            case R.id.relSorted:

                // Tag 0 opens this section and closes the others. Tag 1 closes everything.
                if (((Integer) relSorted.getTag()) == 0) {
                    relSorted.setTag(1);
                    expandFunction(LinearSortByInser, imageArrow1);
                } else {
                   relSorted.setTag(0);
                    makeAllClose();

                }
               // The other headers' tags are reset because expandFunction or makeAllClose has just
               // hidden their bodies. Without this, their next tap would read 1 and close instead
               // of open.
               relType.setTag(0);
                relCategory.setTag(0);
                // Every header tap commits the current flags and redraws all three lists, so a
                // later Cancel does not undo them.
                addToSelectedList();
                notifyCatAdapter();
                notifySortByAdapter();
                notifyTypeByAdapter();

                break;

            case R.id.relCategory:

                // The same toggle as the sort header, applied to the category section and the
                // middle indicator.
                if (((Integer) relCategory.getTag()) == 0) {
                    relCategory.setTag(1);

                    expandFunction(LinearCategoryInser, imageArrow2);
                } else {

                    relCategory.setTag(0);
                    makeAllClose();

                }

               relSorted.setTag(0);
                relType.setTag(0);
                addToSelectedList();
                notifyCatAdapter();
                notifySortByAdapter();
                notifyTypeByAdapter();

                break;


            case R.id.relType:
                // The same toggle, applied to the type section and the third indicator.
                if (((Integer) relType.getTag()) == 0) {

                    relType.setTag(1);
                    expandFunction(LinearSelctTypeInser, imageArrow3);

                } else {

                    relType.setTag(0);
                    makeAllClose();

                }
                relCategory.setTag(0);
                relSorted.setTag(0);
                addToSelectedList();
                notifyCatAdapter();
                notifySortByAdapter();
                notifyTypeByAdapter();
                break;
        }

    }
    /**
     * Commits the flags, then restyles the three chips, the count label and Clear All on the
     * calling screen, then loads tags. Example: only type "Coins" is committed and the search is
     * empty. The total is 1, so Clear All shows and the type chip reads COINS in the selected
     * style. The sort and category chips return to SORT BY: and CATEGORY, the count reads
     * FILTERS(1), and filterSearchtags(1) runs.
     */
    public void makeFilter(String val){
        addToSelectedList();
        // Each committed list holds at most one entry, so the total ranges from 0 to 3.
        int valTotalsizes=Showroom_CategoriesAdapter.selectedCategory.size()+Showroom_SortByAdapter.selectedSortBy.size()
                +Showroom_TypeAdapter.selectedType.size();
        // An empty search with no selection forces the recent-tags load, whatever val was passed.
        if(editSearchTag.getText().length()==0 && valTotalsizes==0){
            val="RECENT";
        }
        if(valTotalsizes>0){
            if(textClearAll!=null){
                textClearAll.setVisibility(View.VISIBLE);
            }
        }else{
            if(textClearAll!=null){
                textClearAll.setVisibility(View.GONE);
            }
        }
        // An empty committed list restores the default chip text and orange style. Otherwise
        // selectedLable is set and makeselect is called immediately after.
        if(Showroom_TypeAdapter.selectedType.size()==0){
            this.textTypeelable.setText("TYPE");
            linearType.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textTypeelable.setTextColor(context.getResources().getColor(R.color.white));
            ImageTypeelable1.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_TypeAdapter.selectedType.size()>0){
                selectedLable= Showroom_TypeAdapter.selectedType.get(0).getName();
            }
            makeselect(linearType,textTypeelable,ImageTypeelable1);
        }
        if(Showroom_SortByAdapter.selectedSortBy.size()==0){
            textSortByLable.setText("SORT BY:");
            linearMember.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textSortByLable.setTextColor(context.getResources().getColor(R.color.white));
            ImageSortByLable.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_SortByAdapter.selectedSortBy.size()>0){
                // The sort chip keeps a prefix, so a sort named Newest shows as SORT BY: NEWEST
                // after makeselect upper-cases it.
                selectedLable="SORT BY: "+Showroom_SortByAdapter.selectedSortBy.get(0).getName();

            }
            makeselect(linearMember,textSortByLable,ImageSortByLable);
        }
        if(Showroom_CategoriesAdapter.selectedCategory.size()==0){
            textCatelable1.setText("CATEGORY");
            linearCate.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textCatelable1.setTextColor(context.getResources().getColor(R.color.white));
            imageCatedown1.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_CategoriesAdapter.selectedCategory.size()>0){
                selectedLable= Showroom_CategoriesAdapter.selectedCategory.get(0).getName();
            }
            makeselect(linearCate,textCatelable1,imageCatedown1);
        }
        // The count shown is the committed total, not the number of flagged rows.
        this.textFilter.setText("FILTERS("+valTotalsizes+")");
        // Any value other than RECENT, case ignored, loads filtered tags.
        if(!val.equalsIgnoreCase("RECENT")){
            showroomMainTags.filterSearchtags(1);
        }else{
            showroomMainTags.getRecentSearchtags();
        }
    }
    /**
     * Does the same commit and chip restyling as makeFilter, but without the fallback to RECENT.
     * With an empty search and nothing selected, a val other than RECENT still calls
     * filterSearchtags(1).
     */
    public void makeFilterOnly(String val){
        addToSelectedList();
        int valTotalsizes=Showroom_CategoriesAdapter.selectedCategory.size()+Showroom_SortByAdapter.selectedSortBy.size()
                +Showroom_TypeAdapter.selectedType.size();

        if(valTotalsizes>0){
            if(textClearAll!=null){
                textClearAll.setVisibility(View.VISIBLE);
            }
        }else{
            if(textClearAll!=null){
                textClearAll.setVisibility(View.GONE);
            }
        }
        if(Showroom_TypeAdapter.selectedType.size()==0){
            this.textTypeelable.setText("TYPE");
            linearType.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textTypeelable.setTextColor(context.getResources().getColor(R.color.white));
            ImageTypeelable1.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_TypeAdapter.selectedType.size()>0){
                selectedLable= Showroom_TypeAdapter.selectedType.get(0).getName();
            }
            makeselect(linearType,textTypeelable,ImageTypeelable1);
        }
        if(Showroom_SortByAdapter.selectedSortBy.size()==0){
            textSortByLable.setText("SORT BY:");
            linearMember.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textSortByLable.setTextColor(context.getResources().getColor(R.color.white));
            ImageSortByLable.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_SortByAdapter.selectedSortBy.size()>0){
                selectedLable="SORT BY: "+Showroom_SortByAdapter.selectedSortBy.get(0).getName();

            }
            makeselect(linearMember,textSortByLable,ImageSortByLable);
        }
        if(Showroom_CategoriesAdapter.selectedCategory.size()==0){
            textCatelable1.setText("CATEGORY");
            linearCate.setBackgroundResource(R.drawable.orange_round_edges3dp);
            textCatelable1.setTextColor(context.getResources().getColor(R.color.white));
            imageCatedown1.setImageResource(R.drawable.white_arrow_down);
        }else{
            if(Showroom_CategoriesAdapter.selectedCategory.size()>0){
                selectedLable= Showroom_CategoriesAdapter.selectedCategory.get(0).getName();
            }
            makeselect(linearCate,textCatelable1,imageCatedown1);
        }
        // The count label is updated before the load call, so it reflects the selection that the
        // load uses.
        this.textFilter.setText("FILTERS("+valTotalsizes+")");
        if(!val.equalsIgnoreCase("RECENT")){
            showroomMainTags.filterSearchtags(1);
        }else{
            showroomMainTags.getRecentSearchtags();
        }
    }
    /**
     * Rebuilds the three static committed lists from the row flags in the ShowroomMainTags lists.
     * Each loop stops at the first flagged item, so a list with several flagged rows commits only
     * its earliest one. That row is copied as a new bean with its id and name, the literal text
     * "path" and a true flag. A list with nothing flagged leaves its committed list empty.
     */
    private void addToSelectedList(){
        boolean checkCat=false,checkSorted=false,checkType=false;
        Showroom_TypeAdapter.selectedType.clear();
        for(int i=0;i<ShowroomMainTags.listType.size();i++){
            if(ShowroomMainTags.listType.get(i).isItemSelected()){
                String name=ShowroomMainTags.listType.get(i).getName();
                Showroom_TypeAdapter.selectedType.add(new MintTypeBean(ShowroomMainTags.listType.get(i).getId(),
                        ShowroomMainTags.listType.get(i).getName(),"path",true));
                checkType=true;
                break;
            }
        }
        if(!checkType){
            Showroom_TypeAdapter.selectedType.clear();
        }
        Showroom_SortByAdapter.selectedSortBy.clear();
        for(int j=0;j<ShowroomMainTags.listSortyBy.size();j++){
            if(ShowroomMainTags.listSortyBy.get(j).isItemSelected()){
                String name=ShowroomMainTags.listSortyBy.get(j).getName();
                Showroom_SortByAdapter.selectedSortBy.add(new MintTypeBean(ShowroomMainTags.listSortyBy.get(j).getId(),
                        ShowroomMainTags.listSortyBy.get(j).getName(),"path",true));
                checkSorted=true;
                break;
            }
        }
        if(!checkSorted){
            Showroom_SortByAdapter.selectedSortBy.clear();
        }
        Showroom_CategoriesAdapter.selectedCategory.clear();
        for(int k=0;k<ShowroomMainTags.listMintType.size();k++){
            if(ShowroomMainTags.listMintType.get(k).isItemSelected()){
                String name=ShowroomMainTags.listMintType.get(k).getName();
                Showroom_CategoriesAdapter.selectedCategory.add(new MintTypeBean(ShowroomMainTags.listMintType.get(k).getId(),
                        ShowroomMainTags.listMintType.get(k).getName(),"path",true));
                checkCat=true;
                break;
            }
        }
        if(!checkCat){
            Showroom_CategoriesAdapter.selectedCategory.clear();
        }
    }
    /**
     * Applies the selected chip style. The text comes from selectedLable, upper-cased, so callers
     * must set that field first.
     */
    private void makeselect(LinearLayout linearMebers,TextView textSortByLables,ImageView image){
        linearMebers.setBackgroundResource(R.drawable.blue_border_white_bg);
        textSortByLables.setText(selectedLable.toUpperCase());
        textSortByLables.setTextColor(context.getResources().getColor(R.color.yaac_blue));
        image.setImageResource(R.drawable.orange_arrow_down);

    }
    /**
     * Hides every body and resets every indicator, then shows only the given body with a minus
     * indicator, so at most one section is open.
     */
    private void expandFunction( LinearLayout linearlayout, ImageView arrow ) {
        this.LinearSortByInser.setVisibility(View.GONE);
        this.LinearSelctTypeInser.setVisibility(View.GONE);
        this.LinearCategoryInser.setVisibility(View.GONE);
        imageArrow1.setImageResource( R.drawable.ic_plus );
        this.imageArrow2.setImageResource( R.drawable.ic_plus );
        this.imageArrow3.setImageResource( R.drawable.ic_plus );
        linearlayout.setVisibility(View.VISIBLE );
        arrow.setImageResource( R.drawable.ic_minus );
    }

    /**
     * Hides all bodies and resets indicators without touching the header tags. onClick keeps the
     * tags in step itself.
     */
    private void makeAllClose() {
        this.LinearSortByInser.setVisibility(View.GONE);
        this.LinearSelctTypeInser.setVisibility(View.GONE);
        this.LinearCategoryInser.setVisibility(View.GONE);
        imageArrow1.setImageResource( R.drawable.ic_plus );
        this.imageArrow2.setImageResource( R.drawable.ic_plus );
        this.imageArrow3.setImageResource( R.drawable.ic_plus );
    }

    /**
     * The body is empty, so any response delivered here leaves the dialog unchanged.
     */
    @Override
    public void response(String status, String response, int whichapi) {
    }
    /**
     * Null-checked and wrapped so that a refresh failure is only logged and does not abort the
     * click or display path calling it.
     */
    public void notifyCatAdapter(){
        try {
            if (categoriesAdapter != null) {
                categoriesAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The same guarded refresh, for the sort list.
     */
    public void notifySortByAdapter(){
        try {
            if (sortByAdapter != null) {
                sortByAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * The same guarded refresh, for the type list.
     */
    public void notifyTypeByAdapter(){
        try {
            if (typedByAdapter != null) {
                typedByAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
