/*
 * Builds and drives a full-width dialog, anchored to the bottom of the screen, where the user
 * picks a sort option, a category and a type for the tag search in TagAShowroom. Static lists are
 * the shared state: TagAShowroom.listSortyBy, listMintType and listType hold the options and their
 * selected flags, which the three adapters draw. SortByAdapter.selectedSortBy,
 * CategoriesAdapter.selectedCategory and TypeAdapter.selectedType each hold at most one applied
 * choice. displayDialog copies the applied choices back into the option flags and shows the
 * dialog; the header rows expand and collapse their lists. makeFilter copies the flags into the
 * applied lists, restyles the screen's three filter chips and count label, and asks TagAShowroom
 * for a filtered search or for recent tags.
 */
package com.brimeria.tagshowroom;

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
import com.brimeria.tagshowroom.adapters.CategoriesAdapter;
import com.brimeria.tagshowroom.adapters.SortByAdapter;
import com.brimeria.tagshowroom.adapters.TypeAdapter;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MintTypeBean;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

/**
 * FilterDilaog contains the dialog used for sorting in tag a show room
 */
public class FilterDilaog implements View.OnClickListener,MintShowResponseHandler {
	/**
	 * Activity used for the preferences, adapters, dialog, fonts and colour lookups; the dialog
	 * belongs to it.
	 */
	private Activity context;
	private Button finshFilterButton;
	/**
	 * flag keeps the mode of the last displayDialog call; selectedLable is scratch text that is
	 * set just before each makeselect call, which reads it.
	 */
	String flag,selectedLable="";
	public static String ThreeOfThem="";
	// add dialog
	private Dialog dialog;
	public SharedPreferences prefs;
	
	//Textviews used for displaying the selected filter labels
	TextView textSortByLable,textCatelable1,textTypeelable,
			textFilter,textClearAll;
	//Arrow images next to the filter labels
	ImageView ImageSortByLable, imageCatedown1, ImageTypeelable1;
	
	//EditText used for searching the tags
	EditText editSearchTag;
	
	// Recyclerviews used for displaying type sort category
	RecyclerView recyclerviewType,recyclerviewSortBy,recyclerviewcate;
	/**
	 * Each adapter wraps one of the static option lists in TagAShowroom, so item flags changed in
	 * this class only show in the rows after the matching notify method runs.
	 */
	CategoriesAdapter categoriesAdapter;
	SortByAdapter sortByAdapter;
	TypeAdapter typedByAdapter;
	
	//Layout for Type filters
	LinearLayout linearMember,linearCate,LinearSortByInser,LinearSelctTypeInser,
			LinearCategoryInser,linearType;
	
	/**
	 * Header rows of the three sections; each row's view tag is 0 while its section is collapsed
	 * and 1 while it is expanded.
	 */
	RelativeLayout relSorted,relCategory,relType;
	/**
	 * Arrow icons beside the headers show a plus when the section is collapsed and a minus when it
	 * is expanded.
	 */
	ImageView imageArrow1,imageArrow2,imageArrow3;
	ArrayList<String> selectedFiltersSortBy,selectedFiltersType;
	View divder1,divder2;
	TextView lable1,lable2,lable3;
	TextView textCancel;
	
	int lastAction=0;
	//Screen that owns the filter labels and runs the tag searches
	TagAShowroom mTagAShowroom;
	MintShowResponseHandler responseHandler;
	
	MintShowRequestHandler requestHandler;

	//This constructor used for initiallizing all the variables
	public FilterDilaog(Activity context,TagAShowroom mTagAShowroom, LinearLayout member,LinearLayout category, LinearLayout type, TextView memberLable, TextView cateLable,
						TextView TypeLable, ImageView sortlable, ImageView catlable, ImageView typlable, TextView TotalFilter, TextView ClearAll, EditText edit_search) {
		this.context = context;
		
		this.mTagAShowroom=mTagAShowroom;
		this.linearMember=member;
		this.linearCate=category;
		this.linearType=type;

		this.textSortByLable=memberLable;
		this.textCatelable1=cateLable;
		this.textTypeelable=TypeLable;

		this.ImageSortByLable=sortlable;
		this.imageCatedown1=catlable;
		this.ImageTypeelable1=typlable;

		this.textFilter=TotalFilter;
		this.textClearAll=ClearAll;
		this.editSearchTag=edit_search;
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		responseHandler=this;
		requestHandler=new MintShowRequestHandler();
		
		// The adapters get the list objects themselves, so displayDialog and addToSelectedList
		// work on the same items the rows display.
		categoriesAdapter=new CategoriesAdapter(context,TagAShowroom.listMintType);
		sortByAdapter=new SortByAdapter(context,TagAShowroom.listSortyBy);
		typedByAdapter=new TypeAdapter(context,TagAShowroom.listType);

		dialog=new Dialog(context, R.style.DialogSlideAnim);

		dialog.setContentView(R.layout.showtag_filterdialog);
		// Keeps the soft keyboard hidden when the dialog window gets focus, even though the screen
		// has a search field.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// The window fills the screen and has a transparent background, so only the inflated
		// layout is seen.
		dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, android.view.WindowManager.LayoutParams.MATCH_PARENT);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// Copies the current window attributes first, so only the gravity and the fullscreen flag
		// change and the rest of the styled attributes stay.
		lp.copyFrom(dialog.getWindow().getAttributes());
		lp.gravity = Gravity.BOTTOM;
		// Clearing FLAG_FULLSCREEN keeps the status bar visible while the dialog is open.
		lp.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
		dialog.getWindow().setAttributes(lp);

		finshFilterButton=(Button) dialog.findViewById(R.id.finshFilterButton);

		divder2=dialog.findViewById(R.id.divder2);

		divder1=dialog.findViewById(R.id.divder1);
		
		// Finds the recyclerviews for Type,Sort,Category 
		recyclerviewType=(RecyclerView) dialog.findViewById(R.id.recyclerviewType);
		recyclerviewSortBy=(RecyclerView) dialog.findViewById(R.id.recyclerviewSortBy);
		recyclerviewcate=(RecyclerView) dialog.findViewById(R.id.recyclerviewcate);
		recyclerviewSortBy.setLayoutManager(new LinearLayoutManager(context));
		recyclerviewcate.setLayoutManager(new LinearLayoutManager(context));
		recyclerviewType.setLayoutManager(new LinearLayoutManager(context));
		
		// Assigns the adapter to recyclerviews
		recyclerviewSortBy.setAdapter(sortByAdapter);
		recyclerviewcate.setAdapter(categoriesAdapter);
		recyclerviewType.setAdapter(typedByAdapter);
		
		//Find the Textviews used for displaying the labels
		lable1=(TextView) dialog.findViewById(R.id.lable1);
		lable2=(TextView) dialog.findViewById(R.id.lable2);
		lable3=(TextView) dialog.findViewById(R.id.lable3);
		textCancel = (TextView) dialog.findViewById(R.id.textCancel);
		
		//Find the relative layouts meant for Sort,Type,Category
		relSorted=(RelativeLayout) dialog.findViewById(R.id.relSorted);
		
		relCategory=(RelativeLayout) dialog.findViewById(R.id.relCategory);
		relType=(RelativeLayout) dialog.findViewById(R.id.relType);
		
		//Find the Imageviews used for displaying the arrows
		imageArrow1=(ImageView) dialog.findViewById(R.id.imageArrow1);
		imageArrow2=(ImageView) dialog.findViewById(R.id.imageArrow2);
		imageArrow3=(ImageView) dialog.findViewById(R.id.imageArrow3);
		
		//Find the Linearlayout used for inSerting the Recyclerviews
		LinearSortByInser=(LinearLayout) dialog.findViewById(R.id.LinearSortByInser);
		LinearSelctTypeInser=(LinearLayout) dialog.findViewById(R.id.LinearSelctTypeInser);
		LinearCategoryInser=(LinearLayout) dialog.findViewById(R.id.LinearCategoryInser);
		
		//Adds listener for the particular button clicks
		finshFilterButton.setOnClickListener(this);
		textCancel.setOnClickListener(this);
		relSorted.setOnClickListener(this);
		relCategory.setOnClickListener(this);
		relType.setOnClickListener(this);
		
		// Initially sets the default tag value as 0
		relSorted.setTag(0);
		relCategory.setTag(0);
		relType.setTag(0);
		// Every section starts collapsed with plus icons; displayDialog then picks which headers
		// and lists are visible.
		makeAllClose();
		
		//Instanciate ArrayList used for storing the data
		selectedFiltersSortBy=new ArrayList<>();
		selectedFiltersType=new ArrayList<>();
		
		//Sets typeface for all the textviews!
		setFontTypee();

	}

	//Displays the dialog
	public void displayDialog(String flag) {
		// In "SortBy", "CATEGORY" and "TYPE" modes only that header and its list are shown,
		// already expanded. Any other value leaves visibility as the last call set it, apart from
		// the arrow handling below.
		this.flag=flag;

		//Enables the sorting and click action based on flag
		
		if (flag.equalsIgnoreCase("SortBy")) {
			relSorted.setVisibility(View.VISIBLE);
			relCategory.setVisibility(View.GONE);
			relType.setVisibility(View.GONE);
			LinearSortByInser.setVisibility(View.VISIBLE);
			divder1.setVisibility(View.GONE);
			divder2.setVisibility(View.GONE);
			LinearSelctTypeInser.setVisibility(View.GONE);
			LinearCategoryInser.setVisibility(View.GONE);
		} else if (flag.equalsIgnoreCase("CATEGORY")) {
			relSorted.setVisibility(View.GONE);
			relType.setVisibility(View.GONE);
			LinearCategoryInser.setVisibility(View.VISIBLE);
			divder1.setVisibility(View.GONE);
			divder2.setVisibility(View.GONE);
			LinearSortByInser.setVisibility(View.GONE);
			LinearSelctTypeInser.setVisibility(View.GONE);
			relCategory.setVisibility(View.VISIBLE);
		} else if (flag.equalsIgnoreCase("TYPE")) {
			relSorted.setVisibility(View.GONE);
			relCategory.setVisibility(View.GONE);
			LinearSelctTypeInser.setVisibility(View.VISIBLE);
			divder1.setVisibility(View.GONE);
			divder2.setVisibility(View.GONE);
			relType.setVisibility(View.VISIBLE);
			LinearCategoryInser.setVisibility(View.GONE);
			LinearSortByInser.setVisibility(View.GONE);
		}
		// FILTER mode shows all three headers collapsed and resets their tags, so the first tap on
		// any header expands it.
		if (flag.equalsIgnoreCase("FILTER")) {
			imageArrow1.setVisibility(View.VISIBLE);
			imageArrow2.setVisibility(View.VISIBLE);
			imageArrow3.setVisibility(View.VISIBLE);

			relSorted.setVisibility(View.VISIBLE);
			relCategory.setVisibility(View.VISIBLE);
			relType.setVisibility(View.VISIBLE);
			LinearSelctTypeInser.setVisibility(View.GONE);
			LinearCategoryInser.setVisibility(View.GONE);
			LinearSortByInser.setVisibility(View.GONE);
			relSorted.setTag(0);
			relCategory.setTag(0);
			relType.setTag(0);
		} else {
			// In single-section modes the arrows are hidden even though the headers still toggle
			// when tapped.
			imageArrow1.setVisibility(View.INVISIBLE);
			imageArrow2.setVisibility(View.INVISIBLE);
			imageArrow3.setVisibility(View.INVISIBLE);
		}

		// Every arrow starts as a plus, including in single-section modes where the list is
		// already open.
		imageArrow1.setImageResource(R.drawable.ic_plus);
		imageArrow2.setImageResource(R.drawable.ic_plus);
		imageArrow3.setImageResource(R.drawable.ic_plus);
		//Updates the filter
		if(TypeAdapter.selectedType.size()>0){
			String id=TypeAdapter.selectedType.get(0).getId().trim(),name=TypeAdapter.selectedType.get(0).getName().trim();
			for(int i=0;i<TagAShowroom.listType.size();i++){
				if(TagAShowroom.listType.get(i).getId().trim().equalsIgnoreCase(id)){
					TagAShowroom.listType.get(i).setItemSelected(true);
				}else{
					TagAShowroom.listType.get(i).setItemSelected(false);
				}
			}	
		}else{
			// With no applied type, every type option is shown unticked.
			for(int i=0;i<TagAShowroom.listType.size();i++)
				TagAShowroom.listType.get(i).setItemSelected(false);
		}
		// Same restore for the sort options, against the applied sort choice.
		if(SortByAdapter.selectedSortBy.size()>0){
			String id=SortByAdapter.selectedSortBy.get(0).getId().trim(),name=SortByAdapter.selectedSortBy.get(0).getName().trim();
			for(int i=0;i<TagAShowroom.listSortyBy.size();i++){
				if(TagAShowroom.listSortyBy.get(i).getId().trim().equalsIgnoreCase(id)){
					TagAShowroom.listSortyBy.get(i).setItemSelected(true);
				}else{
					TagAShowroom.listSortyBy.get(i).setItemSelected(false);
				}
			}
		}else{
			for(int i=0;i<TagAShowroom.listSortyBy.size();i++)
				TagAShowroom.listSortyBy.get(i).setItemSelected(false);
		}
		// Same restore for the categories, against the applied category choice.
		if(CategoriesAdapter.selectedCategory.size()>0){
			String id=CategoriesAdapter.selectedCategory.get(0).getId().trim(),name=CategoriesAdapter.selectedCategory.get(0).getName().trim();
			for(int i=0;i<TagAShowroom.listMintType.size();i++){
				if(TagAShowroom.listMintType.get(i).getId().trim().equalsIgnoreCase(id)){
					TagAShowroom.listMintType.get(i).setItemSelected(true);
				}else{
					TagAShowroom.listMintType.get(i).setItemSelected(false);
				}
			}
		}else{
			for(int i=0;i<TagAShowroom.listMintType.size();i++)
				TagAShowroom.listMintType.get(i).setItemSelected(false);
		}

		// The flags were changed directly on the list items, so the adapters must redraw before
		// the dialog appears.
		notifyCatAdapter();
		notifySortByAdapter();
		notifyTypeByAdapter();
		dialog.show();

	}

	//Sets the type face for all the textviews
	private void setFontTypee(){
		// Regular weight for the cancel text and section labels, medium weight for the finish
		// button.
		textCancel.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this.context));
		lable1.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this.context));
		lable2.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this.context));
		lable3.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this.context));
		finshFilterButton.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(this.context));
	}
	public void dismissDailog(){
		// Closes without applying anything; the next displayDialog resets the option flags from
		// the applied lists.
		dialog.dismiss();
	}

	//Handels all the click action and displays or hides the relevant data
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Hides the dialog box
		case R.id.textCancel:
			// Cancel only closes the dialog; ticks already copied by a header tap stay in the
			// applied lists.
			dialog.dismiss();
			break;

		// Hides the dialog box and applies the selected filters
		case R.id.finshFilterButton:
			// Any action other than "RECENT" runs the filtered search, unless makeFilter finds an
			// empty search field and no filters, in which case it switches to recent tags.
			dialog.dismiss();
			makeFilter("FILTERR");
			break;
		
			//Updates the recylerview with sort by feeds
		case R.id.relSorted:
			// Toggles this section: tag 0 expands it and collapses the others, tag 1 collapses
			// everything.
			if((Integer)relSorted.getTag()==0){
				relSorted.setTag(1);
				expandFunction(LinearSortByInser, imageArrow1);
			}else{
				relSorted.setTag(0);
				makeAllClose();
			}
			// The other two tags are reset because their sections were just collapsed; a stale 1
			// would make their next tap collapse instead of expand.
			relType.setTag(0);
			relCategory.setTag(0);
			// Each header tap copies the current ticks into the applied lists. As a result,
			// displayDialog keeps those ticks even if the dialog is then cancelled.
			addToSelectedList(); 
			notifyCatAdapter();
			notifySortByAdapter();
			notifyTypeByAdapter();
			break;
			
			//Updates the recyclerview with category feeds
		case R.id.relCategory:
			// Same toggle for the category section, using imageArrow2.
			if((Integer)relCategory.getTag()==0){

				relCategory.setTag(1);
				expandFunction(LinearCategoryInser, imageArrow2);
			}else{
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

			//Updates the recyclerview with type feeds
		case R.id.relType:
			// Same toggle for the type section, using imageArrow3.
			if((Integer)relType.getTag()==0){

				relType.setTag(1);
				expandFunction(LinearSelctTypeInser, imageArrow3);
			}else{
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

		default:
			break;
		}

	}
	//Updates the textviews of the user selectd filters. 
	//Sets the filter of the tags based on sortBy,category, type
	public void makeFilter(String Action){

		// Refreshes the applied lists from the flags first, so the count and the chip labels match
		// what is ticked.
		addToSelectedList();
		
		//Finds the number of selected data
		int TotalSize=CategoriesAdapter.selectedCategory.size()+SortByAdapter.selectedSortBy.size()+TypeAdapter.selectedType.size();
		// With no search text and no filters there is nothing to filter by, so the caller's action
		// is replaced by "RECENT".
		if(editSearchTag.getText().length()==0 &&TotalSize==0 ){
			
			Action="RECENT";
		}
		// textClearAll is null-checked before use, so the screen can be built without a clear-all
		// view.
		if(TotalSize>0){
			if(textClearAll!=null)
			textClearAll.setVisibility(View.VISIBLE);

		}else{
			if(textClearAll!=null)
			textClearAll.setVisibility(View.GONE);
		}
		
		// Update type filter
		if(TypeAdapter.selectedType.size()==0){
			// An empty type choice returns the chip to its default text, orange background, white
			// text and white arrow.
			textTypeelable.setText("TYPE");
			linearType.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textTypeelable.setTextColor(context.getResources().getColor(R.color.white));
			ImageTypeelable1.setImageResource(R.drawable.white_arrow_down);
		}else{
			// selectedLable must be assigned before makeselect, which reads the field rather than
			// a parameter.
			if(TypeAdapter.selectedType.size()>0)
				selectedLable=TypeAdapter.selectedType.get(0).getName();
			makeselect(linearType, textTypeelable,  ImageTypeelable1);

		}

		
		// Update sort filter
		if(SortByAdapter.selectedSortBy.size()==0){
			// The default sort chip text is "SORT BY:".
			textSortByLable.setText("SORT BY:");
			linearMember.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textSortByLable.setTextColor(context.getResources().getColor(R.color.white));
			ImageSortByLable.setImageResource(R.drawable.white_arrow_down);

		}else{
			if(SortByAdapter.selectedSortBy.size()>0)
				selectedLable="SORT BY: "+SortByAdapter.selectedSortBy.get(0).getName();
			makeselect(linearMember, textSortByLable,  ImageSortByLable);
		}

		// Update category filter
		if(CategoriesAdapter.selectedCategory.size()==0){
			// The default category chip text is "CATEGORY".
			textCatelable1.setText("CATEGORY");
			linearCate.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textCatelable1.setTextColor(context.getResources().getColor(R.color.white));
			imageCatedown1.setImageResource(R.drawable.white_arrow_down);

		}else{
			if(CategoriesAdapter.selectedCategory.size()>0)
				selectedLable=CategoriesAdapter.selectedCategory.get(0).getName();
			makeselect(linearCate, textCatelable1,  imageCatedown1);

		}
		// Updates the total filter value
		textFilter.setText("FILTERS("+TotalSize+")");
		// Sets the screen's showroomAction to "FILTER" and then calls filterSearchtags with 1;
		// otherwise loads the recent tags.
		if(! Action.equalsIgnoreCase("RECENT")){ // Filtered search on the server
			mTagAShowroom.showroomAction="FILTER";
			mTagAShowroom.filterSearchtags(1);
		}else{ // No search text and no filters: show recent tags
			mTagAShowroom.getRecentSearchtags();
		}
	}
	//Updates the textviews of the user selectd filters. 
	//Set filtering the tags based on sortBy,category, type
	public void makeFilterOnly(String str){

		// Updates the chips, count and clear-all view the same way as makeFilter. The only
		// difference is that an empty search with no filters is not turned into "RECENT".
		addToSelectedList();

		//Finds the number of data selected in filters
		int TotalSize=CategoriesAdapter.selectedCategory.size()+SortByAdapter.selectedSortBy.size()+TypeAdapter.selectedType.size();

		if(TotalSize>0){
			if(textClearAll!=null)
				textClearAll.setVisibility(View.VISIBLE);

		}else{
			if(textClearAll!=null)
				textClearAll.setVisibility(View.GONE);
		}
		// Update Type filter
		if(TypeAdapter.selectedType.size()==0){
			textTypeelable.setText("TYPE");
			linearType.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textTypeelable.setTextColor(context.getResources().getColor(R.color.white));
			ImageTypeelable1.setImageResource(R.drawable.white_arrow_down);
		}else{
			if(TypeAdapter.selectedType.size()>0)
				selectedLable=TypeAdapter.selectedType.get(0).getName();
			makeselect(linearType, textTypeelable,  ImageTypeelable1);
		}

		// Update sort filter
		if(SortByAdapter.selectedSortBy.size()==0){
			textSortByLable.setText("SORT BY:");
			linearMember.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textSortByLable.setTextColor(context.getResources().getColor(R.color.white));
			ImageSortByLable.setImageResource(R.drawable.white_arrow_down);

		}else{
			if(SortByAdapter.selectedSortBy.size()>0)
				selectedLable="SORT BY: "+SortByAdapter.selectedSortBy.get(0).getName();
			makeselect(linearMember, textSortByLable,  ImageSortByLable);
		}

		// Update category filter
		if(CategoriesAdapter.selectedCategory.size()==0){
			textCatelable1.setText("CATEGORY");
			linearCate.setBackgroundResource(R.drawable.orange_round_edges3dp);
			textCatelable1.setTextColor(context.getResources().getColor(R.color.white));
			imageCatedown1.setImageResource(R.drawable.white_arrow_down);

		}else{
			if(CategoriesAdapter.selectedCategory.size()>0)
				selectedLable=CategoriesAdapter.selectedCategory.get(0).getName();
			makeselect(linearCate, textCatelable1,  imageCatedown1);

		}

		textFilter.setText("FILTERS("+TotalSize+")");
		// Recent tags load only when the caller passes "RECENT". Any other string runs the
		// filtered search, even with zero filters.
		if(! str.equalsIgnoreCase("RECENT")){ // Filtered search on the server
			mTagAShowroom.showroomAction="FILTER";
			mTagAShowroom.filterSearchtags(1);
		}else{ // Show recent tags
			mTagAShowroom.getRecentSearchtags();
		}
	}
	//Updates the selected filter list based on sort,category,type
	private void addToSelectedList(){
		// ----------- Selected Filter Section --------------/
		boolean isSelected=false;// Initially selected false
		// Each applied list is cleared and then gets a new MintTypeBean for the first ticked
		// option in list order; later ticks are ignored. Example: type items 0 and 3 ticked gives
		// only item 0.
		TypeAdapter.selectedType.clear();
		for(int i=0;i<TagAShowroom.listType.size();i++){
			
			if(TagAShowroom.listType.get(i).isItemSelected()){ // If checked add to feeds
				TagAShowroom.listType.get(i).getName();
				// The copy keeps the option's id and name with the fixed text "path" and true, not
				// a reference to the list item.
				TypeAdapter.selectedType.add(new MintTypeBean(TagAShowroom.listType.get(i).getId(),TagAShowroom.listType.get(i).getName(),"path",true));
				isSelected=true;
				break;
			}
		}
		if(! isSelected){
			TypeAdapter.selectedType.clear();
		}
		isSelected=false;
		
		// Collect the selected sort option
		SortByAdapter.selectedSortBy.clear();
		for(int i=0;i<TagAShowroom.listSortyBy.size();i++){
			if(TagAShowroom.listSortyBy.get(i).isItemSelected()){// Adds the selected filter
				TagAShowroom.listSortyBy.get(i).getName();
				SortByAdapter.selectedSortBy.add(new MintTypeBean(TagAShowroom.listSortyBy.get(i).getId(),TagAShowroom.listSortyBy.get(i).getName(),"path",true));
				isSelected=true;
				break;
			}
		}
		if(! isSelected){
			SortByAdapter.selectedSortBy.clear();
		}
		isSelected=false;
		
		// Collect the selected category
		CategoriesAdapter.selectedCategory.clear();
		for(int i=0;i<TagAShowroom.listMintType.size();i++){
			
			if(TagAShowroom.listMintType.get(i).isItemSelected()){// Adds the selected filter
				TagAShowroom.listMintType.get(i).getName();
				CategoriesAdapter.selectedCategory.add(new MintTypeBean(TagAShowroom.listMintType.get(i).getId(),TagAShowroom.listMintType.get(i).getName(),"path",true));
				isSelected=true;
				break;
			}
		}
		if(! isSelected){
			CategoriesAdapter.selectedCategory.clear();
		}
	}
	//Utility method updates the filter views
	private void makeselect(LinearLayout lay,TextView text,ImageView imageview){
		// Selected style: white background with a blue border, the upper-cased selectedLable in
		// blue, and an orange arrow.
		lay.setBackgroundResource(R.drawable.blue_border_white_bg);
		text.setText(selectedLable.toUpperCase());
		text.setTextColor(context.getResources().getColor(R.color.yaac_blue));
		imageview.setImageResource(R.drawable.orange_arrow_down);
	}
	//Show recycler view when particular filter image is clicked
	private void expandFunction(LinearLayout layout,ImageView imageview){

		// Collapses all three lists and resets every arrow before opening the requested one, so at
		// most one section is ever expanded.
		LinearSortByInser.setVisibility(View.GONE);
		LinearSelctTypeInser.setVisibility(View.GONE);

		LinearCategoryInser.setVisibility(View.GONE);
		imageArrow1.setImageResource(R.drawable.ic_plus);
		imageArrow2.setImageResource(R.drawable.ic_plus);

		imageArrow3.setImageResource(R.drawable.ic_plus);

		layout.setVisibility(View.VISIBLE);
		// The minus icon marks the open section; makeAllClose and displayDialog turn it back into
		// a plus.
		imageview.setImageResource(R.drawable.ic_minus);

	}
	//Collapse all the layouts
	private void makeAllClose(){

		// Hides the lists and resets the icons only; callers set the header tags themselves.
		LinearSortByInser.setVisibility(View.GONE);
		LinearSelctTypeInser.setVisibility(View.GONE);
		LinearCategoryInser.setVisibility(View.GONE);
		imageArrow1.setImageResource(R.drawable.ic_plus);
		imageArrow2.setImageResource(R.drawable.ic_plus);
		imageArrow3.setImageResource(R.drawable.ic_plus);
	}
	//Notify category adapter
	public void notifyCatAdapter(){
		// Null-checked and wrapped in a catch that prints and swallows any exception, so a failed
		// refresh never stops the click or show flow that called it.
		try{
			if(categoriesAdapter!=null)
				categoriesAdapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//Notify sortby adapter
	public void notifySortByAdapter(){
		// Same guarded refresh for the sort rows.
		try{
			if(sortByAdapter!=null)
				sortByAdapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	//Notify type adapter
	public void notifyTypeByAdapter(){
		// Same guarded refresh for the type rows.
		try{
			if(typedByAdapter!=null)
				typedByAdapter.notifyDataSetChanged();
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	public void response(String result, String flag, int status) {
	}

}
