/*
 * Shows a paged list of search suggestions driven by the text in a search field. The fragment
 * takes a starting text and a prefix string from its arguments, sends both to a search endpoint as
 * one Base64 query with a page number, and fills a ListView from the four JSON groups in the
 * reply. Growing the text restarts at page 1, and scrolling to the end asks for the next page,
 * which is appended to the same list. All requests share one Volley queue and one tag, so each new
 * request cancels the pending ones, and the queue is stopped when the view goes away.
 */
package com.brimeria.global_search;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.models.Detailed_Mint_list;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, text and scroll listener, so the handlers below read and write the
 * fragment's fields directly.
 */
public class GlobalSearchLoadMore extends Fragment implements View.OnClickListener,TextWatcher,AbsListView.OnScrollListener  {
	String getData = "";
	private String access_token;
	SearchSuggestionAdapter adapter;
	/**
	 * Rows shown in the list. It is replaced by a new list on page 1 and appended to on later
	 * pages. The adapter holds this same list object, so notifyDataSetChanged picks up the
	 * appends.
	 */
	ArrayList<GlobalSearchBean> userQueries;
	private ListView suggesionList;
	StringBuilder UserQueryURL;
	EditText filterSuggessionText;
	private TextView filter_text,no_mints;
	private ImageView backArraow,clear_icon;
	private boolean isApiFlag = false;
	GlobalSearchInitiate.SearchSuggestionAdapter suggestAdapter;
	/**
	 * Page sent with the next request. The reply handler reads this field, not the page the
	 * request was sent with, to choose between replacing and appending the rows.
	 */
	int page_number = 1;
	private MixPanelEvents event;
	private LinearLayout no_mints_layout;
	private int startPos;
	/**
	 * Prefix from the more_link_type argument, placed in front of the typed text in every query.
	 */
	private String loadMore_Query;
	/**
	 * Text lengths recorded before and after each edit. afterTextChanged compares them so that
	 * only growing text searches again.
	 */
	int afterTextChange = 0,beforTextChange = 0;
	Typeface font;
	/**
	 * Encoded query, kept in a field between encoding and building the URL.
	 */
	private String base64_query;
	/**
	 * Queue built per view in onViewCreated and stopped in onDestroyView. Every request here
	 * carries the DEFAULT tag, so cancelAll on that tag drops all pending searches.
	 */
	RequestQueue CommanRqueue;
	/**
	 * Looked up in the field text before a new search; the search runs only when indexOf finds it.
	 */
	String dataStr = "";
	private long mRequestStartTime;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// initiate looks up search_text, back_navigation, search_items, filter_text and clear_icon
		// in this layout.
		return inflater.inflate(R.layout.global_search_initiate_page, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) { 
		super.onViewCreated(view, savedInstanceState);
		
		// The queue and access token must exist before initiate runs, because initiate sends the
		// first request.
		CommanRqueue = Volley.newRequestQueue(getActivity());
		userQueries = new ArrayList<>();
		UserQueryURL = new StringBuilder();
		access_token = AppCommon.getAccessToken(getActivity());


		initiate(view);

	}

	@Override
	public void onDestroyView() {
		// Cancelling before stopping means Volley delivers no pending reply to the views being
		// destroyed.
		CommanRqueue.cancelAll("DEFAULT");
		CommanRqueue.stop();
		super.onDestroyView();
	}

	/**
	 * Builds a GET URL from the base, token, encoded query and page, then sends it after
	 * cancelling earlier searches. The reply handler turns four JSON groups into rows and either
	 * replaces the list on page 1 or appends to it.
	 */
	private void SuggestionQueryPostMethod(final String UserQueryURL, final String access_token, final String loadMore_Query, final String page_number) {

		try {
			// Base64.DEFAULT wraps long output and ends it with a newline; for example, "ab"
			// encodes to YWI= followed by a newline.
			base64_query = Base64.encodeToString(loadMore_Query.getBytes("UTF-8"), Base64.DEFAULT);



		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Log.d("base64" , ""+base64_query);

		// Runs of CR or LF become %20 and '+' becomes %2B before the value goes into the URL; YWI=
		// followed by a newline becomes YWI=%20.
		base64_query = base64_query.replaceAll("(\\r|\\n|\\r\\n)+", "%20").replace("+", "%2B");

		// The encoded query goes in with no further encoding, giving for example
		// token=T&query=YWI=%20&page=1 after the base.
		String url = UserQueryURL + "token=" + access_token + "&query=" + base64_query
                + "&page=" + page_number;

		// Only the latest search stays pending, so a late reply for older text is not delivered
		// over newer results.
		CommanRqueue.cancelAll("DEFAULT");


		StringRequest searchRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				System.out.println("GET Mthod" + response.toString());
				try {
					JSONObject jsonObject = new JSONObject(response);

					// Highlighting uses the trimmed field text at reply time, which can differ
					// from the text the request was sent with.
					String query = filterSuggessionText.getText().toString().trim();
					// quoteReplacement escapes '$' and backslash in the typed text, so replaceAll
					// inserts it literally.
					String highlight = Matcher.quoteReplacement("<font color='#e16a2c'>" + query + "</font>");
					// Any other status message leaves the list unchanged. A missing group object
					// throws from getJSONObject before the list is reset, and the catch below
					// ignores the failure.
					if (jsonObject.getString("StatusMsg").equalsIgnoreCase("Suggestion Listed successfully")) {
						JSONArray stationPhotosArray = jsonObject.getJSONObject("default_words").getJSONArray("data");
						JSONArray peopleSearchArray = jsonObject.getJSONObject("people").getJSONArray("data");
						JSONArray showroomSearchArray = jsonObject.getJSONObject("showrooms").getJSONArray("data");
						JSONArray hashTagSearchArray = jsonObject.getJSONObject("hashtags").getJSONArray("data");


						// Page 1 starts a fresh list; later pages add to the list the adapter
						// already holds.
						if (GlobalSearchLoadMore.this.page_number == 1) {
							userQueries = new ArrayList<>();

						}
						if (stationPhotosArray != null && stationPhotosArray.length() > 0) {
							for (int i = 0; i < stationPhotosArray.length(); i++) {
								JSONObject jsonObject1 = stationPhotosArray.getJSONObject(i);

								// Case-insensitive literal match, with each match replaced by the
								// typed query in its own case. For example, query "ca" on "Cat
								// cafe" gives a highlighted "ca" then "t", and a highlighted "ca"
								// then "fe". The raw text is passed as the last argument.
								String name = jsonObject1.getString("text").replaceAll("(?i)" + Pattern.quote(query), highlight);

								GlobalSearchBean suggestion_popular_area = new GlobalSearchBean(
										"mints",
										"", "", "",
										name, "", jsonObject1.getString("text"));
								userQueries.add(suggestion_popular_area);
							}
						}

						if (peopleSearchArray != null && peopleSearchArray.length() > 0) {
							for (int i = 0; i < peopleSearchArray.length(); i++) {
								JSONObject jsonObject1 = peopleSearchArray.getJSONObject(i);

								// Highlighted below with the first letter of the query in upper
								// case, which makes no difference to the case-insensitive match.
								String name = jsonObject1.getString("user_name");

								// An empty query skips the highlight, as substring(0, 1) would
								// throw on it.
								if (!query.isEmpty()) name = name.replaceAll("(?i)" + Pattern.quote(query.substring(0, 1).toUpperCase() + query.substring(1)), highlight);

								GlobalSearchBean suggestion_popular_area = new GlobalSearchBean(
										"profile",
										jsonObject1.getString("user_id"),
										jsonObject1.getString("user_image"),
										"",
										name, "", jsonObject1.getString("user_name"));
								userQueries.add(suggestion_popular_area);
							}
						}

						if (showroomSearchArray != null && showroomSearchArray.length() > 0) {
							for (int i = 0; i < showroomSearchArray.length(); i++) {
								JSONObject jsonObject1 = showroomSearchArray.getJSONObject(i);

								// Showroom names are not highlighted, and showroom_tag rather than
								// the name is passed as the last argument.
								String name = jsonObject1.getString("showroom_name");

								GlobalSearchBean suggestion_popular_area = new GlobalSearchBean(
										"showrooms",
										jsonObject1.getString("showroom_id"),
										jsonObject1.getString("showroom_image"),
										"",
										name, "", jsonObject1.getString("showroom_tag"));
								userQueries.add(suggestion_popular_area);
							}
						}

						if (hashTagSearchArray != null && hashTagSearchArray.length() > 0) {
							for (int i = 0; i < hashTagSearchArray.length(); i++) {
								JSONObject jsonObject1 = hashTagSearchArray.getJSONObject(i);

								String name = jsonObject1.getString("hash_tag");

								// Highlighted like default words; the row then gets a "# " prefix
								// in the same highlight color.
								name = name.replaceAll("(?i)" + Pattern.quote(query), highlight);

								GlobalSearchBean suggestion_popular_area = new GlobalSearchBean(
										"hashtags",
										jsonObject1.getString("hash_id"),
										"",
										"",
										"<font color='#e16a2c'># </font>" + name, "", jsonObject1.getString("hash_tag"));
								userQueries.add(suggestion_popular_area);
							}
						}


						// A new adapter is bound on page 1 because userQueries was just replaced.
						// Later pages only notify, relying on the adapter still holding that list.
						if (GlobalSearchLoadMore.this.page_number == 1) {
							adapter = new SearchSuggestionAdapter(userQueries);
							suggesionList.setAdapter(adapter);
						} else {
							adapter.notifyDataSetChanged();
						}
						suggesionList.setVisibility(View.VISIBLE);

					}
				} catch (Exception e) {
					e.printStackTrace();

				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				volleyError.printStackTrace();
			}
		}) {
			// Reads the token again at send time and sends it as a header as well as in the URL.
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				String token = AppCommon.getAccessToken(getActivity());
				Map<String, String> params = new HashMap<String, String>();

				params.put("Content-Type", "application/json");
				params.put("token", token);
				return params;
			}
		};

		// This tag must match the one passed to cancelAll, or the request would survive later
		// cancels.
		searchRequest.setTag("DEFAULT");
		// Each attempt may take up to 20000 ms before timing out.
		CommanRqueue.add(searchRequest).setRetryPolicy(new RetryPolicy() {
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
				// Does not retry; the error goes on to the error listener.
				throw error;
			}
		});

	}

	/**
	 * Binds the views and listeners, copies the starting text into the field and sends page 1 for
	 * it. It needs arguments holding search_text and more_link_type, since getArguments() is used
	 * without a null check.
	 */
	private void initiate(View view) {
		filterSuggessionText = (EditText) view.findViewById(R.id.search_text);
		backArraow = (ImageView) view.findViewById(R.id.back_navigation);
		suggesionList = (ListView) view.findViewById(R.id.search_items);
		filter_text = (TextView) view.findViewById(R.id.filter_text);

		clear_icon = (ImageView) view.findViewById(R.id.clear_icon);
		clear_icon.setVisibility(View.GONE);

		filterSuggessionText.setFocusable(true);
		filterSuggessionText.setFocusableInTouchMode(true);
		filterSuggessionText.setClickable(true);
		filterSuggessionText.setCursorVisible(true);

		// The watcher is added before setText below, so that setText also passes through it.
		filterSuggessionText.addTextChangedListener(this);
		backArraow.setOnClickListener(this);
		suggesionList.setOnScrollListener(this);

		String search_text = getArguments().getString("search_text");
		// With the field empty before, this grows the text from length 0, so afterTextChanged may
		// start a page-1 search as well. The explicit call below then cancels it through the
		// shared tag.
		filterSuggessionText.setText(search_text);
		filterSuggessionText.setSelection(filterSuggessionText.getText().length());

		loadMore_Query =  getArguments().getString("more_link_type");
		page_number = 1;
		Map<String, String> suggeestionPostParams = new HashMap<>();
		suggeestionPostParams.put(AppCommon.APP_TOKEN, access_token);
		suggeestionPostParams.put(AppCommon.SHOW_ROOM_SEARCH_TEXT, search_text);
		suggeestionPostParams.put(AppCommon.MORE_LIST_TYPE, loadMore_Query);
		suggeestionPostParams.put(AppCommon.PAGE_NUMBER, page_number+"");
		// The prefix and the text are joined with no separator before encoding.
		SuggestionQueryPostMethod("https://api.mintsapp.example/auth/complete-search?", access_token, loadMore_Query+search_text, page_number+"");
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		// Records the length before the edit for afterTextChanged.
		startPos = i;

		beforTextChange = charSequence.length();
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		startPos = i;
		getData = charSequence.toString();
	}



	@Override
	public void afterTextChanged(Editable editable) {

		// Only searches again when the text has grown
		afterTextChange = editable.length();
		// Example: typing "t" into "ca" gives before 2 and after 3, and sends a page-1 search for
		// the prefix plus "cat". Deleting back to "ca" gives 3 then 2 and sends nothing. Replacing
		// text with text of the same length also sends nothing.
		if (dataStr.length() >= 0 && afterTextChange > beforTextChange) {
			int dataIntValue = filterSuggessionText.getText().toString().indexOf(dataStr);
			int dataStrLength = dataStr.length();
			if (dataIntValue != -1) {
				// Resetting to 1 makes the reply replace the list rather than append to it.
				page_number = 1;
				Map<String, String> suggeestionPostParams = new HashMap<>();
				suggeestionPostParams.put(AppCommon.APP_TOKEN, access_token);
				suggeestionPostParams.put(AppCommon.SHOW_ROOM_SEARCH_TEXT, editable.toString().trim());
				suggeestionPostParams.put(AppCommon.MORE_LIST_TYPE, loadMore_Query);
				suggeestionPostParams.put(AppCommon.PAGE_NUMBER, page_number+"");
				SuggestionQueryPostMethod("https://api.mintsapp.example/auth/complete-search?", access_token, loadMore_Query+editable.toString().trim(), page_number+"");
			}

			// Keeps the cursor at the end after the text grows.
			filterSuggessionText.setSelection(filterSuggessionText.getText().length());

		}
	}




	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.back_navigation) {
			getActivity().getSupportFragmentManager().popBackStack();
		}

	}


	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		System.out.print(i + "");
	}

	/**
	 * Sum of the first visible row and the visible count when the last next-page request was sent.
	 * It blocks repeat requests while the list sits at the bottom.
	 */
	int previousLastPosition;

	/**
	 * i is the first visible row, i1 the visible count and i2 the total. Example: 5 + 10 >= 15 at
	 * the bottom sends page + 1 once and stores 15; later callbacks at 15 send nothing. An empty
	 * list gives 0 + 0 >= 0, but the stored 0 matches, so no request is sent.
	 */
	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
		if ((i + i1) >= i2) {
			if (previousLastPosition != i + i1) {
				System.out.println("jordan : ");
				// The page grows before the request, so the reply appends because the page is no
				// longer 1.
				page_number = page_number + 1;


						Map<String, String> suggeestionPostParams = new HashMap<>();
						suggeestionPostParams.put(AppCommon.APP_TOKEN, access_token);
						suggeestionPostParams.put(AppCommon.SHOW_ROOM_SEARCH_TEXT, filterSuggessionText.getText().toString().trim());
						suggeestionPostParams.put(AppCommon.MORE_LIST_TYPE, loadMore_Query);
						suggeestionPostParams.put(AppCommon.PAGE_NUMBER, page_number+"");
						SuggestionQueryPostMethod("https://api.mintsapp.example/auth/complete-search?", access_token,
                                loadMore_Query+filterSuggessionText.getText().toString().trim(),
                                page_number+"");

			}
			previousLastPosition = i + i1;
		} else if ((i + i1) < previousLastPosition - 1) {
			resetLastIndex();
		}
	}

	private void resetLastIndex() {
		previousLastPosition = 0;
	}




	/**
	 * Renders each GlobalSearchBean by its type, choosing which child views of a recycled row are
	 * shown. It binds click handlers that open a profile, a showroom or a hashtag list.
	 */
	public class SearchSuggestionAdapter extends BaseAdapter {
		Context context;
		/**
		 * The random_images TypedArray is turned into resource ids once per adapter instance.
		 */
		final TypedArray testArrayIcon = getResources().obtainTypedArray(R.array.random_images);
		private final int[] randomImageIds = ComanMethods.resourceIds(testArrayIcon);
		Random randomColor = new Random();
		ArrayList<GlobalSearchBean> searchResult;
		private SharedPreferencesData sprefdata = new SharedPreferencesData();

		public SearchSuggestionAdapter(ArrayList<GlobalSearchBean> searchResult) {
			// Keeps the caller's list itself, so appends to userQueries show after
			// notifyDataSetChanged.
			this.searchResult = searchResult;
		}

		@Override
		public int getCount() {
			return searchResult.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final ViewHolder viewHolder;
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.global_search_suggestion_row_item, parent, false);
				viewHolder = new ViewHolder();
				viewHolder.holder_header = (TextView) convertView.findViewById(R.id.holder_header);
				viewHolder.normal_mint = (TextView) convertView.findViewById(R.id.normal_mint);
				viewHolder.user_name = (TextView) convertView.findViewById(R.id.user_name);
				viewHolder.showroom_continer = (RelativeLayout) convertView.findViewById(R.id.showroom_continer);
				viewHolder.profile_picture = (ImageView) convertView.findViewById(R.id.search_image);
				viewHolder.divider = convertView.findViewById(R.id.bottom_line_divider);

				// Each setTag replaces the one before, so the ViewHolder set last is what getTag
				// returns for recycled rows.
				convertView.setTag(viewHolder.holder_header);
				convertView.setTag(viewHolder.normal_mint);
				convertView.setTag(viewHolder.user_name);
				convertView.setTag(viewHolder.showroom_continer);
				convertView.setTag(viewHolder.profile_picture);
				convertView.setTag(viewHolder.divider);

				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			// nextInt(11) picks an index from 0 to 10 of random_images, whose ids were copied
			// with 1 for an entry that is not a resource.
			int emptyImage = randomImageIds[randomColor.nextInt(11)];
			String global_search = searchResult.get(position).getGlobal_indication();

			final GlobalSearchBean queryInfo = searchResult.get(position);

			// The random image shows while a picture loads; empty or failed URLs show
			// loading_image instead. Pictures are drawn in a circle with a border of stroke width
			// 7.
			DisplayImageOptions options = new DisplayImageOptions.Builder()
					.showImageOnLoading(emptyImage)
					.showImageForEmptyUri(R.drawable.loading_image)
					.showImageOnFail(R.drawable.loading_image)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(new CircleBitmapDisplayer(Color.parseColor("#b1b1b1"), 7))
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.build();

			System.out.println(" Showroom indieccation : " + searchResult.get(position).getType());
			// Type branches are separate ifs, and each type string matches only one of them. Every
			// branch sets the visibility of all six child views, so a row recycled from another
			// type shows the right parts. An unknown type keeps whatever the recycled row had.
			if (searchResult.get(position).getType().equalsIgnoreCase("dummy_record")) {

				// Header rows are grey, not clickable and hide every other child view. The three
				// named headers set the same gravity and clear the drawables.
				if (searchResult.get(position).getName().equalsIgnoreCase("PEOPLE")) {
					viewHolder.holder_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					viewHolder.holder_header.setCompoundDrawablePadding(0);
					viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);



				} else if (searchResult.get(position).getName().equalsIgnoreCase("SHOWROOM")) {
					viewHolder.holder_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					viewHolder.holder_header.setCompoundDrawablePadding(0);
					viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				} else if (searchResult.get(position).getName().equalsIgnoreCase("HASHTAG")) {
					viewHolder.holder_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
					viewHolder.holder_header.setCompoundDrawablePadding(0);
					viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
				viewHolder.holder_header.setTextColor(Color.parseColor("#b1b1b1"));
				viewHolder.holder_header.setVisibility(View.VISIBLE);
				viewHolder.holder_header.setText(Html.fromHtml("" + searchResult.get(position).getName()));
				viewHolder.holder_header.setClickable(false);


				viewHolder.divider.setVisibility(View.GONE);

				viewHolder.normal_mint.setVisibility(View.GONE);
				viewHolder.user_name.setVisibility(View.GONE);
				viewHolder.profile_picture.setVisibility(View.GONE);
				viewHolder.showroom_continer.setVisibility(View.GONE);

			}
			// Suggested words use the header view, made clickable and shown with a divider.
			if (searchResult.get(position).getType().equalsIgnoreCase("mints")) {
				viewHolder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));
				viewHolder.holder_header.setVisibility(View.VISIBLE);
				viewHolder.holder_header.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				viewHolder.holder_header.setText(Html.fromHtml("" + searchResult.get(position).getName()));
				viewHolder.holder_header.setClickable(true);
				viewHolder.holder_header.setCompoundDrawablePadding(0);
				viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);



				viewHolder.divider.setVisibility(View.VISIBLE);

				viewHolder.normal_mint.setVisibility(View.GONE);
				viewHolder.user_name.setVisibility(View.GONE);
				viewHolder.profile_picture.setVisibility(View.GONE);
				viewHolder.showroom_continer.setVisibility(View.GONE);
			}
			if (searchResult.get(position).getType().equalsIgnoreCase("profile")) {

				viewHolder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
				viewHolder.user_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				viewHolder.user_name.setClickable(true);

				viewHolder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));

				viewHolder.profile_picture.setVisibility(View.VISIBLE);
				viewHolder.holder_header.setCompoundDrawablePadding(0);
				viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				ImageLoader.getInstance().displayImage(searchResult.get(position).getPicture_url(), viewHolder.profile_picture, options);

				viewHolder.showroom_continer.setVisibility(View.VISIBLE);
				// Margins are set on every bind because the container's params stay with a
				// recycled row: 20 on the left for rows with a picture, 0 for hashtags.
				RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.showroom_continer.getLayoutParams();
				lp.setMargins(20, 0, 0, 0);
				viewHolder.showroom_continer.setLayoutParams(lp);


				viewHolder.holder_header.setVisibility(View.GONE);
				viewHolder.divider.setVisibility(View.VISIBLE);

				viewHolder.normal_mint.setVisibility(View.GONE);
				viewHolder.user_name.setVisibility(View.VISIBLE);

			}

			if (searchResult.get(position).getType().equalsIgnoreCase("showrooms")) {
				viewHolder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
				viewHolder.user_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				viewHolder.user_name.setClickable(true);

				viewHolder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));

				viewHolder.profile_picture.setVisibility(View.VISIBLE);
				viewHolder.holder_header.setCompoundDrawablePadding(0);
				viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				ImageLoader.getInstance().displayImage(searchResult.get(position).getPicture_url(), viewHolder.profile_picture, options);

				viewHolder.showroom_continer.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) viewHolder.showroom_continer.getLayoutParams();
				lp1.setMargins(20, 0, 0, 0);
				viewHolder.showroom_continer.setLayoutParams(lp1);

				viewHolder.holder_header.setVisibility(View.GONE);

				viewHolder.divider.setVisibility(View.VISIBLE);

				viewHolder.normal_mint.setVisibility(View.GONE);
				viewHolder.user_name.setVisibility(View.VISIBLE);
			}

			if (searchResult.get(position).getType().equalsIgnoreCase("hashtags")) {
				viewHolder.user_name.setText(Html.fromHtml(searchResult.get(position).getName()));
				viewHolder.user_name.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				viewHolder.user_name.setClickable(true);

				viewHolder.holder_header.setTextColor(Color.parseColor("#4a4a4a"));

				viewHolder.holder_header.setCompoundDrawablePadding(0);
				viewHolder.holder_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

				viewHolder.showroom_continer.setVisibility(View.VISIBLE);
				RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) viewHolder.showroom_continer.getLayoutParams();
				lp1.setMargins(0, 0, 0, 0);
				viewHolder.showroom_continer.setLayoutParams(lp1);

				viewHolder.holder_header.setVisibility(View.GONE);

				viewHolder.divider.setVisibility(View.VISIBLE);

				viewHolder.normal_mint.setVisibility(View.GONE);
				viewHolder.user_name.setVisibility(View.VISIBLE);
				viewHolder.profile_picture.setVisibility(View.GONE);
			}

			// Listeners are set again on every bind, replacing those of the row's previous item,
			// and they capture this position and item. Profiles open by user id. Showrooms and
			// hashtags open by the actual name data, hashtags in the HASHTAG_MINTS mode.
			viewHolder.user_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (queryInfo.getType().equalsIgnoreCase("profile")) {
						ComanMethods.gotoProfile( searchResult.get(position).getUser_id(), getActivity());
					} else {
						if (queryInfo.getType().equalsIgnoreCase("showrooms")) {
							ComanMethods.gotoParticularShowroom(getActivity(), searchResult.get(position).getActual_name_data());

						} else {
							if (queryInfo.getType().equalsIgnoreCase("hashtags")) {
								ArrayList<Detailed_Mint_list> detailed_mint_lists = new ArrayList<>();
								ComanMethods.gotoMintDetail(null, getActivity(), "HASHTAG_MINTS", searchResult.get(position).getActual_name_data(), 0, null);

							}
						}
					}
				}
			});

			// The picture opens only profiles and showrooms; hashtag rows hide it.
			viewHolder.profile_picture.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (queryInfo.getType().equalsIgnoreCase("profile")) {
						ComanMethods.gotoProfile( searchResult.get(position).getUser_id(), getActivity());

					} else {
						if (queryInfo.getType().equalsIgnoreCase("showrooms")) {
							ComanMethods.gotoParticularShowroom(getActivity(), searchResult.get(position).getActual_name_data());

						}
					}
				}
			});

			// Tapping the header view of a non-header row only hides the keyboard.
			viewHolder.holder_header.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!queryInfo.getType().equalsIgnoreCase("dummy_record")) {
						AppCommon.hide_keyboard(getActivity());
					}
				}
			});


			return convertView;
		}


		/**
		 * Holds the six child views found once per inflated row, so recycled rows skip
		 * findViewById.
		 */
		public class ViewHolder {
			RelativeLayout showroom_continer;
			TextView holder_header;
			TextView normal_mint;
			TextView user_name;
			ImageView profile_picture;
			View divider;

		}
	}
	}
