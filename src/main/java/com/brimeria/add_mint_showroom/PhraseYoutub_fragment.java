/*
 * Lets the user search videos through YoutubeConnector, play a result in an embedded WebView
 * player, and send the chosen id back to Upload_Mint. On open it runs a fixed default search and
 * loads a default video. The search key runs load, a row tap runs loadVideo, and the add button
 * starts Upload_Mint with the last loaded id. The static Upload_Mint.is_youtubePage_open is set
 * true on open and cleared by the cancel, back-arrow, add and popup exits. The view passed to
 * newInstance is made visible again whenever the fragment pops itself.
 */
package com.brimeria.add_mint_showroom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import androidx.fragment.app.Fragment;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.VideoItem;
import com.brimeria.add_mint_showroom.add_mint_utils.YoutubeConnector;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ConnectionDetector;

import java.util.List;

@SuppressLint({ "NewApi", "SetJavaScriptEnabled" })
public class PhraseYoutub_fragment extends Fragment implements OnClickListener {

	EditText searchEdite;
	ImageView post_back_arrow;
	ListView listvideio;
	YoutubCustomadapter youtub;
	YoutubeConnector yc;
	boolean isInternetOn;
	private ConnectionDetector NetDector;
	private TextView youtubebtn, cancel;
	// Static, so every instance of this fragment shares the last query. It is written just before
	// each load call, which reads it.
	private static String keywords;
	private List<VideoItem> searchResults;
	ProgressBar progressbar;
	private WebView webView;
	RelativeLayout PhraseYoutub_fragment_2;
	private String default_youtube_video="4YlbDaMEt7o";
	// Id of the last video put in the player, empty until loadVideo succeeds online, and sent as
	// the VIDEO_ID extra.
	private String selectedyId="";
	Dialog limit_exced;
	View customView;
	WebChromeClient.CustomViewCallback customViewCallback;

	// The view is kept in a field, not in arguments, so an instance recreated by the system has it
	// null; onCreateView handles that case.
	public static PhraseYoutub_fragment newInstance(
			RelativeLayout PhraseYoutub_fragment_2) {
		PhraseYoutub_fragment fragment = new PhraseYoutub_fragment();

		fragment.PhraseYoutub_fragment_2 = PhraseYoutub_fragment_2;
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View rootView = inflater.inflate(R.layout.youtubelayoutt,
				container, false);
		yc = new YoutubeConnector(getActivity());
		Upload_Mint.is_youtubePage_open=true;

		// Without the view to restore, the fragment pops itself at once and returns the bare
		// layout with no listeners set.
		if (PhraseYoutub_fragment_2 == null) {

			getActivity().getSupportFragmentManager().popBackStack();
			return rootView;
		}
		Typeface HelveticaneueMedium = Common_fonts
				.getHelveticaNeueLtstd65Medium(getActivity());

		searchEdite = (EditText) rootView.findViewById(R.id.editeyoutub);
		searchEdite.setTypeface(HelveticaneueMedium);
		webView = (WebView) rootView.findViewById(R.id.webView);
		progressbar = (ProgressBar) rootView
				.findViewById(R.id.Progressyoutubsearch);
		post_back_arrow = (ImageView) rootView
				.findViewById(R.id.post_back_arrow);
		post_back_arrow.setOnClickListener(this);
		youtubebtn = (TextView) rootView.findViewById(R.id.addlinkbtn);
		youtubebtn.setOnClickListener(this);
		progressbar.setVisibility(View.GONE);
		progressbar.setIndeterminate(true);
		NetDector = new ConnectionDetector(getActivity());
		AppCommon.hide_keyboard(getActivity());
		cancel = (TextView) rootView.findViewById(R.id.cancel);
		cancel.setOnClickListener(this);

		youtubebtn.setTypeface(HelveticaneueMedium);
		cancel.setTypeface(HelveticaneueMedium);

		searchEdite.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int actionid,
					KeyEvent arg2) {

				// Only the IME search action is handled. Returning false for other actions leaves
				// them to the editor's default behaviour.
				if (actionid != EditorInfo.IME_ACTION_SEARCH) {

					return false;

				} else {
					isInternetOn = NetDector.isNetworkAvailable();
					if (isInternetOn) {

						keywords = searchEdite.getText().toString();
						load(rootView);
						try {
							  // Check if no view has focus:
						    View view = getActivity().getCurrentFocus();
						    if (view != null) {
						        InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
						        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
						    }
							
						} catch (Exception e) {
							
							e.printStackTrace();
						}
					} else {

						CommanFun.showCurtonToast(getActivity(),
								"Please check Internet Connection !!!");
					}
				}

				return true;
			}
		});


		// Called from the UI thread, runOnUiThread runs the task at once, so the default search
		// and video start before the view is returned.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				setDefaultYoutubeVideo(rootView);
			}
		});
		// The root view takes focus so its key listener receives the back key. Back restores the
		// passed view and pops this fragment.
		rootView.setFocusableInTouchMode(true);
		rootView.requestFocus();
		rootView.setOnKeyListener( new OnKeyListener()
		{
		    @Override
		    public boolean onKey( View v, int keyCode, KeyEvent event )
		    {
		        if( keyCode == KeyEvent.KEYCODE_BACK )
		        {
		        	PhraseYoutub_fragment_2.setVisibility(View.VISIBLE);
					getActivity().getSupportFragmentManager().popBackStack();
		            return true;
		        }
		        return false;
		    }
		} );

		return rootView;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancel and the back arrow behave the same: they clear and pause the player, clear the
		// open flag, restore the hidden view and pop the fragment.
		case R.id.cancel:
			if(webView!=null){
				webView.clearCache(true);
				webView.onPause();
			}
			
			Upload_Mint.is_youtubePage_open=false;
			PhraseYoutub_fragment_2.setVisibility(View.VISIBLE);
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.post_back_arrow:
			if(webView!=null){
				webView.clearCache(true);
				webView.onPause();
			}
			
			Upload_Mint.is_youtubePage_open=false;
			PhraseYoutub_fragment_2.setVisibility(View.VISIBLE);
			getActivity().getSupportFragmentManager().popBackStack();
			break;
		case R.id.addlinkbtn:
			// Clear-top and new-task flags start Upload_Mint with the chosen id, which is empty if
			// no video was loaded, then the host activity is finished.
			Upload_Mint.is_youtubePage_open=false;
			Intent in=new Intent(getActivity(), Upload_Mint.class);
				in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
				in.putExtra("VIDEO_ID",selectedyId);
				getActivity().startActivity(in);
				getActivity().finish();				
			break;

		}

	}

	// Runs the fixed search "MintShow App" and loads the default video. Offline, only a toast is
	// shown and the list stays empty.
	public void setDefaultYoutubeVideo(View rootView) {
		keywords = "MintShow App";
		isInternetOn = NetDector.isNetworkAvailable();
		if (isInternetOn) {
			load(rootView);
			loadVideo(default_youtube_video);
			if (youtub != null )
				youtub.notifyDataSetChanged();
		} else {
			CommanFun.showCurtonToast(getActivity(),
					"Please check Internet Connection !!!");
		}

	}

	// Wraps the id in an iframe page for an external player and loads it as inline HTML.
	// JavaScript and DOM storage are enabled for that player. selectedyId changes only when the
	// network is available.
	public void loadVideo(String id) {

		String frameVideo = "";
		isInternetOn = NetDector.isNetworkAvailable();
		if (isInternetOn) {
			selectedyId = id;
			frameVideo = "<html><body><iframe " + "width=100% height=200 "
					+ "src=https://app.stage.videoplayer.example/player?type=youtube&videoId="
					+ id
					+ "&noLogo=yes "
					+ "allowfullscreen frameborder=0>"
					+ "</iframe></body></html>";
			WebSettings ws = webView.getSettings();

			ws.setJavaScriptEnabled(true);
			ws.setDomStorageEnabled(true);
			
			webView.setWebViewClient(new WebViewClient() {
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					return false;
				}
			});

			webView.setWebChromeClient(new WebChromeClient(){
				 
				@Override
				public void onShowCustomView(View view, CustomViewCallback callback) {
					customView = view;
					customViewCallback = callback;
					FrameLayout fullscreen = (FrameLayout) getActivity().getWindow().getDecorView();
					fullscreen.addView(customView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
					webView.setVisibility(View.GONE);
					getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}

		@Override
		public void onHideCustomView() {

			FrameLayout fullscreen = (FrameLayout) getActivity().getWindow().getDecorView();
			fullscreen.removeView(customView);
			webView.setVisibility(View.VISIBLE);
			// The callback must be told before customView is cleared so the player can take its
			// content back.
			customViewCallback.onCustomViewHidden();
			customView=null;
				getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}

	});
			webView.loadData(frameVideo, "text/html", "utf-8");

			

		} else {
			CommanFun.showCurtonToast(getActivity(),"Please check Internet Connection !!!");
		}
		
	}

	// Shows the progress bar and searches with the current keywords. A new adapter is built on
	// whatever yc.search returns. Row taps read the searchResults field, so they always use the
	// latest search.
	void load(View rootView) {

		progressbar.setVisibility(View.VISIBLE);
		listvideio = (ListView) rootView.findViewById(R.id.listyoutub);
		searchResults = yc.search(keywords);
		youtub = new YoutubCustomadapter(getActivity(), searchResults);
		listvideio.setAdapter(youtub);
		youtub.notifyDataSetChanged();
		listvideio.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long id) {
				try{
				// The row position indexes searchResults directly. Any failure, such as a stale
				// position, is printed and the tap is ignored.
				VideoItem item = searchResults.get(position);
				String videoId = item.getId();
				loadVideo(videoId.trim());
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});

		// The progress bar is hidden two seconds after each load whatever the search returned. For
		// example, a search at t=0 refreshes the list and hides the bar at 2000 ms; the 1000 ms
		// ticks do nothing.
		CountDownTimer cd = new CountDownTimer(2000, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {

			}

			@Override
			public void onFinish() {
				youtub.notifyDataSetChanged();
				progressbar.setVisibility(View.GONE);
			}
		};
		cd.start();
		// A null result from the search is treated as a request limit, and the blocking popup is
		// shown.
		if (searchResults==null)
			 Limit_Exceed_popup();
	}

	// getItem returns null and getItemId returns 0, so callers can identify rows by position only.
	public class YoutubCustomadapter extends BaseAdapter {
		Context context;
		List<VideoItem> searchResults;
		private DisplayImageOptions options;
		int imageid;

		public YoutubCustomadapter(Context context, List<VideoItem> searchResults) {
			this.context = context;
			this.searchResults = searchResults;
			// Thumbnails are cached in memory and on disk, and are decoded as RGB_565 at two bytes
			// per pixel instead of four for ARGB_8888.
			options = new DisplayImageOptions.Builder()
					.showImageOnLoading(imageid) // resource or
													// drawable
					.showImageForEmptyUri(R.drawable.loading_image) // resource
																	// or drawable
					.showImageOnFail(R.drawable.loading_image) // resource
																// or drawable
					.cacheInMemory(true).cacheOnDisk(true)
					.considerExifParams(true)
					.bitmapConfig(Bitmap.Config.RGB_565).build();

		}

		@Override
		public int getCount() {
			try{
				// A null result list gives zero rows, so an adapter built from a failed search
				// still shows an empty list.
				return searchResults != null ? searchResults.size() : 0;
			}catch(NullPointerException e){
				e.printStackTrace();
				return 0;
			}
		}

		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int i, View paramView, ViewGroup paramViewGroup) {
			View vi = paramView;
			// Each call inflates a new row and ignores paramView. The holder field is overwritten
			// every time and serves only as the view's tag.
			vi = getActivity().getLayoutInflater()
					.inflate(R.layout.vedieo_list, null);
			holder = new PhraseHolder();
			holder.Imagethumnail = (ImageView) vi
					.findViewById(R.id.video_thumbnail);
			holder.title = (TextView) vi.findViewById(R.id.video_title);
			holder.description = (TextView) vi
					.findViewById(R.id.video_description);
			holder.duration = (TextView) vi.findViewById(R.id.video_duration);
			vi.setTag(holder);
			VideoItem searchResult = searchResults.get(i);
			ImageLoader.getInstance().displayImage(
					searchResult.getThumbnailURL(), holder.Imagethumnail,
					options);
			holder.title.setText(searchResult.getTitle()
					);
			holder.description.setText(searchResult.getDescription());
			holder.duration.setText(searchResult.getVideoDuration());

			holder.description.setTypeface(Common_fonts
					.getHelveticaNeueLTStd55Roman(getActivity()));
			holder.duration.setTypeface(Common_fonts
					.getHelveticaNeueLTStd55Roman(getActivity()));
			return vi;
		}

		PhraseHolder holder;

		class PhraseHolder {
			TextView title, description, duration;
			ImageView Imagethumnail;
		}
	

   	}
	
	  public void onPause() {
			super.onPause();
			// The player is paused and its cache cleared whenever the fragment pauses, so playback
			// stops when the screen is left.
			if(webView!=null){
				webView.clearCache(true);
				webView.onPause();
			}
		
		}
		
		public void onDestroyView() {
			super.onDestroyView();
			// The WebView is destroyed with the view, so it cannot be used after onDestroyView.
			if(webView!=null){
				webView.clearCache(true);
				webView.destroy();
			}
		}


	 
	 /************** Limit Excedded popup***********************************/
		private void Limit_Exceed_popup() {
			
				// The dialog cannot be cancelled, so only its OK button closes it. OK also clears
				// the open flag, restores the view and pops the fragment.
				limit_exced = new Dialog(getActivity());
				limit_exced.setCancelable(false);
				limit_exced.requestWindowFeature(Window.FEATURE_NO_TITLE);
				limit_exced.setContentView(R.layout.limit_exced_popup);
				limit_exced.getWindow().setBackgroundDrawable(
						new ColorDrawable(Color.TRANSPARENT));

				limit_exced.show();

	

			Typeface typeface = Common_fonts
					.getHelveticaNeueLtstd65Medium(getActivity());

			TextView content = (TextView) limit_exced.findViewById(R.id.content);
	       Button  ok = (Button) limit_exced.findViewById(R.id.ok);

			content.setTypeface(typeface);
 

			ok.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					limit_exced.dismiss();
					Upload_Mint.is_youtubePage_open=false;
					PhraseYoutub_fragment_2.setVisibility(View.VISIBLE);
					getActivity().getSupportFragmentManager().popBackStack();
				}
			});

		}
}
