/*
 * An activity for searching users and choosing collaborators for a showroom. On start it copies
 * the current selection from AddEditShowroom into s_collaborators, attaches the adapter, and
 * requests the first page of results. Typing in the search box restarts at page 1, and scrolling
 * to the end of the list requests the next page. Every reply arrives in response(), which on page
 * 1 rebuilds the list starting with the already selected users, then appends the returned users
 * who are not selected. Done writes the selection back to AddEditShowroom and CreateShowRoom,
 * while close or back leave those untouched.
 */
package com.brimeria.add_mint_showroom.create_showroom.collaborators;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.AddEditShowroom;
import com.brimeria.add_mint_showroom.create_showroom.CreateShowRoom;
import com.brimeria.add_mint_showroom.create_showroom.beans.collaborator_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Collaborators extends Activity implements MintShowResponseHandler
{
	ListView list;
	
	Collaborator_Adapter adap;
	ArrayList<collaborator_list> collaboratorList;
	DisplayImageOptions options1;
	
	EditText edit ;

	ProgressBar pgBar,progressbar;
	/**
	 * page_number is the last page requested. preLast holds the item count at which a next page
	 * was last requested, so one scroll position triggers at most one request.
	 */
	int page_number=1;
	private int preLast;
	/**
	 * The latest search text, reused when scrolling asks for more pages of the same search.
	 */
	private String search_textt="";
    private String showroom_id;
    TextView title;
	TextView text_done_follow;
	
	ImageView img_close,img_erase;
	public TextView no_result;
	MintShowResponseHandler responseHandler;
	MintShowRequestHandler requestHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collaborator_list);
		ComanMethods.statusBarUpdate(getWindow(),Collaborators.this);
		requestHandler = new MintShowRequestHandler();
		responseHandler = this;

		options1 = new DisplayImageOptions.Builder()
		.showImageForEmptyUri(R.drawable.loading_image).showImageOnFail(R.drawable.loading_image)
		.cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).displayer(new CircleBitmapDisplayer(0, 0))
		.build();
		collaboratorList=new ArrayList<>();
		// The id is sent with every search request. If the extra is missing, concatenation puts
		// the text "null" into the URL.
		showroom_id = getIntent().getStringExtra("showroom_id");

		// Order matters here. The views must be found before listeners are attached to them, the
		// selection must be loaded before the adapter pre-checks rows, and the adapter must exist
		// before any response calls notifyDataSetChanged.
		initials();
		start();
		addSelectedCollab(false);
		adap=new Collaborator_Adapter(Collaborators.this, R.layout.collaborator_list_item, collaboratorList,Collaborators.this);
		list.setAdapter(adap);
		Getting_Freinds(true,"\"\"",1);
	}

	private void initials()
	{
		progressbar=(ProgressBar) findViewById(R.id.progressbar);
		pgBar=(ProgressBar) findViewById(R.id.pgBar);
		title = (TextView) findViewById(R.id.title);
		text_done_follow = (TextView) findViewById(R.id.text_done_follow);

		img_close = (ImageView) findViewById(R.id.btn_back);
		img_erase = (ImageView) findViewById(R.id.img_erase);
		
		list=(ListView) findViewById(R.id.listView_collaborator);
		edit = (EditText) findViewById(R.id.editText_collaborator);
		no_result = (TextView) findViewById(R.id.no_result);
		
		pgBar.setVisibility(View.GONE);
		img_erase.setVisibility(View.GONE);
		progressbar.setVisibility(View.VISIBLE);
		
		ComanMethods.setTypefaceHeader(Collaborators.this, title);

		edit.requestFocus();
		Collaborators.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		
		edit.setTypeface(Common_fonts.GetTyface_HelveticalNeue(Collaborators.this));
		text_done_follow.setTypeface(Common_fonts.GetTyface_HelveticalNeue(Collaborators.this));
		no_result.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(Collaborators.this));

	}

	private void start()
	{
		img_erase.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text also fires afterTextChanged below, which restarts the search
				// at page 1 with empty text.
				edit.setText("");
				edit.setCursorVisible(false);
			}
		});
			list.setOnScrollListener(new AbsListView.OnScrollListener()
			{
				@Override
				public void onScrollStateChanged(AbsListView absListView, int i) {

				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
					// Example: with 10 as the first visible row, 5 visible rows and 15 in total,
					// lastItem is 15, which equals the total, so page 2 is requested and preLast
					// becomes 15. Further scroll events at that same position do nothing until the
					// total grows. With an empty list, lastItem 0 equals preLast 0, so no request
					// is made.
					final int lastItem = firstVisibleItem + visibleItemCount;
					// Load the next page once the end of the list becomes visible
					if (lastItem == totalItemCount) {
						if (preLast != lastItem) {
							page_number = page_number + 1;
							pgBar.setVisibility(View.VISIBLE);
							Getting_Freinds(false, search_textt, page_number);

							preLast = lastItem;
						}
					}
				}
			});
		
		edit.addTextChangedListener(new TextWatcher() 
		{
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				if(edit.getText().toString().length()>0)
				{
					img_erase.setVisibility(View.VISIBLE);
				}else
				{
					img_erase.setVisibility(View.GONE);
				}
				// Each keystroke resets paging and sends a new page-1 request. Page-1 replies
				// clear the list before adding results.
				page_number = 1;
				preLast = 0;
				search_textt = s.toString();
				Getting_Freinds(false, search_textt, page_number);
			}
		});

		text_done_follow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selection is written back before the activity finishes, so the showroom
				// editor sees the changes.
				addSelectedCollab(true);
				text_done_follow.setEnabled(false);
				AppCommon.hide_keyboard(Collaborators.this);
				finish();
			}
		});

		img_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Leaving without Done discards the choices. s_collaborators is a separate list,
				// so the shared list in AddEditShowroom is not changed.
				AppCommon.hide_keyboard(Collaborators.this);
				finish();

			}
		});
	}


	/**
	 * The adapter adds and removes entries here directly as boxes are toggled.
	 */
	ArrayList<collaborator_list> s_collaborators = new ArrayList<>();
	// false: load the current selection from AddEditShowroom; true: write the selection back
	private void addSelectedCollab(boolean fromAdef){
		if(fromAdef == false){
			s_collaborators.addAll(AddEditShowroom.selected_collaboratorList);

		}
		else {
			// The shared list is replaced, not merged, so users unchecked here also drop out of
			// the editor's selection.
			AddEditShowroom.selected_collaboratorList.clear();
			AddEditShowroom.selected_collaboratorList.addAll(s_collaborators);
			// and their ids, which the editor sends
			CreateShowRoom.CollaboratorUser = "";
			// This builds the ids joined by commas, with a trailing comma. For example, ids 4 and
			// 9 give "4,9,", and an empty selection leaves an empty string.
			for (collaborator_list c : s_collaborators) CreateShowRoom.CollaboratorUser += c.getUser_id() + ",";
		}
	}
	public void Getting_Freinds(boolean is_progress, String searchtext, int page_num)
	{
		search_textt=searchtext;
		// The URL carries the access token, the page, the URL-encoded search text, user_type all
		// and the showroom id. The tag collaborator_list routes the reply to response(), and
		// page_num is passed back with it.
		String url = "https://api.app-backend.example/auth/showrooms-search-user" +"?access_token="+AppCommon.getAccessToken(Collaborators.this)+"&page_number="+page_num+"&search_text="+Uri.encode(search_textt)+"&"+"user_type="+"all"+"&"+"showroom_id="+showroom_id;
		requestHandler.getRequestWithHeader(url,"collaborator_list",this,responseHandler,page_num);
	}

	private void update_friends_list(String responseObject)
	{
		try {
			
			progressbar.setVisibility(View.GONE);
			
			JSONObject obj=new JSONObject(responseObject);
			
			// Appends every entry of "List" without clearing the list first or skipping selected
			// users.
			for(int i =0;i<obj.getJSONArray("List").length();i++)
			{
				   String user_id = obj.getJSONArray("List").getJSONObject(i).getString("user_id");
				   String user_name = obj.getJSONArray("List").getJSONObject(i).getString("user_name");

				   String user_thumb_image = obj.getJSONArray("List").getJSONObject(i).getString("user_thumb_image");
				 
				   collaborator_list ll = new collaborator_list(user_id, user_name, user_thumb_image);
				   collaboratorList.add(ll);
			}
			adap.notifyDataSetChanged();
			
		} catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onBackPressed() 
	{
		finish();
		
	}

	@Override
	public void onResume() {
		super.onResume();
	}


	@Override
	public void response(String responseObject, String TAG,int pageNum) {
		if (TAG.equalsIgnoreCase("collaborator_list")) {
			// The paging spinner is hidden for every reply with this tag, including ones whose
			// status is not Success.
			pgBar.setVisibility(View.GONE);

			try {
				JSONObject obj = new JSONObject(responseObject);
				String Status = obj.getString("Status");

				if (Status.equalsIgnoreCase("Success")) {
					// On the first page, start the list with the already selected collaborators
					if(pageNum== 1){
						ArrayList<collaborator_list> l = new ArrayList<>();
						for (collaborator_list item : s_collaborators) {
							if (!l.contains(item)) {
								l.add(item);
							}
						}
						collaboratorList.clear();
						collaboratorList.addAll(l);

					}
					JSONArray jsonarray_freinds = obj.getJSONArray("List");
					for (int i = 0; i < jsonarray_freinds.length(); i++) {
						JSONObject object1 = jsonarray_freinds.getJSONObject(i);

						String user_id = object1.getString("user_id");
						String user_name = object1.getString("user_name");

						String user_thumb_image = object1.getString("user_thumb_image");


						collaborator_list ll = new collaborator_list(user_id, user_name, user_thumb_image);
						boolean value = false;

							// Skip users that are already shown as selected
							for (int j = 0; j < s_collaborators.size(); j++) {
								if (s_collaborators.get(j).getUser_id().equals(ll.getUser_id())) {
									value = true;
									break;
								}
							}

							if (value != true) {
								collaboratorList.add(ll);
							}

					}

					adap.notifyDataSetChanged();
				}
			} catch (Exception e) {
				// A missing key or malformed JSON stops the page part-way. Entries added before
				// the error stay in the list, but the adapter is not told about them.
				e.printStackTrace();
			}
		}
	}
}
