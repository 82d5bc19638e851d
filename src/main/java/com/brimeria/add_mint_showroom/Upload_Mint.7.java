package com.brimeria.add_mint_showroom;

import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.location.LocationListener;
import android.net.Uri;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.FragmentActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.add_mint_utils.ShowRoomBean;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.web_apis.MintShowResponseHandler;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for writing a post of up to 1200 characters. Words starting with @, # or * are
 * highlighted while typed, and suggestions are fetched for them.
 */
public class Upload_Mint extends FragmentActivity implements
		LocationListener, MintShowResponseHandler {
	RequestQueue queue;
	private TextView textCount;
	private TextView upload_post_mint_layout;
	private MultiAutoCompleteTextView showRooms;
	private ImageView smiley_icon_list;
	int count = 0;
	int textCounts = 0;
	int beforTextChange = 0;
	int afterTextChange = 0;
	public int containShowrooms;
	boolean colorApplied = false;
	String lastcursorSubString;
	int startPos;
	ArrayList<ShowRoomBean> list;
	boolean is_key_enter = false;
	boolean is_specialchar = false;
	Dialog fiveShowroomAlert;
	MixPanelEvents event;
	Editable editables;
	public void initiate()
	{
		smiley_icon_list = (ImageView)findViewById(R.id.smiley_icon_list);
		smiley_icon_list.setVisibility(View.GONE);
		showRooms = (MultiAutoCompleteTextView) findViewById(R.id.suggestList);
		showRooms.requestFocus();
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		showRooms.setFocusable(true);
		showRooms.setEnabled(true);

		textCount = (TextView) findViewById(R.id.character_count);
		textCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
		showRooms.dismissDropDown();


		list = new ArrayList<ShowRoomBean>();

		list = new ArrayList<ShowRoomBean>();

		showRooms.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					showRooms.setFocusableInTouchMode(true);
					showRooms.setFocusable(true);
					showRooms.requestFocus();
					showKeyboard(showRooms);
				}
				// Returning false lets the text view still place the cursor for this touch.
				return false;
			}
		});
		showRooms.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {

				// IME actions can arrive with a null event. Only an actual Enter key sets the
				// flag, and returning false keeps the default action.
				if (keyEvent != null && ((keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
					if (is_specialchar) {
						is_specialchar = false;
						is_key_enter = true;
					} else {
						is_key_enter = true;
					}
				}
				return false;
			}
		});

showRooms.addTextChangedListener(new TextWatcher()
{
	int posOflastSpace , cusrsorPos, cursorPosInLastWord;
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		startPos = start;
		upload_post_mint_layout.setEnabled(true);
		afterTextChange = s.length();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
		startPos = start;
		beforTextChange = s.length();
	}
	@Override
	public void afterTextChanged(Editable edts)
	{
		editables = edts;
		try
		{
			if(edts.length()>0 && edts.charAt(edts.length()-1) == '\n')
			{
				is_key_enter = true;
			}
			cusrsorPos = showRooms.getSelectionStart();
			// With no selection the cursor falls back to the last index, so the substring below
			// drops the final character.
			if (cusrsorPos == -1) {
				cusrsorPos = edts.toString().length() - 1;
			}
			String str = showRooms.getText().toString();
			str = str.substring(0, cusrsorPos);

			// word under the cursor, starting after the last space before it
			cursorPosInLastWord = str.lastIndexOf(" ");
			// The cut includes the space itself, and trim removes it. For "hi @jo" with the cursor
			// at 6, the space is at 2 and the word is "@jo". Spans below start at
			// posOflastSpace+1, covering 3..6.
			posOflastSpace = (cursorPosInLastWord == -1) ? 0 : cursorPosInLastWord;
			lastcursorSubString = str.substring(posOflastSpace, cusrsorPos).trim();

			// Remaining characters. A length of 1203 gives -3, which sends the step below into its
			// trimming branch.
			count = 1200 - edts.toString().length();
			textCounts = edts.toString().length();
			// Counts runs of '*' followed by a letter or digit. The -1 limit keeps trailing empty
			// pieces, so pieces minus one equals the number of matches. For example, "hi *ab **x9"
			// splits into 3 pieces, giving 2.
			containShowrooms = edts.toString().split("\\*+[a-zA-Z0-9]", -1).length - 1;

			// a second showroom marker is removed again and the limit alert is shown
			if(CommanFun.getstartcount(edts.toString()) >= 2 && showRooms.getText().length() > 1) {
				// Only a '*' directly before the selection end is removed. Any other character
				// there leaves the text unchanged.
				int end = showRooms.getSelectionEnd();
				if(end>0) {
					if (showRooms.getText().charAt(end - 1) == '*') {
						showRooms.getText().delete(end - 1, end);
						if (fiveShowroomAlert.isShowing())
							fiveShowroomAlert.dismiss();
						fiveShowroomAlert.show();
					}
				}
			}


			showRooms.dismissDropDown();
			// Runs only when text grew, so deletions never re-highlight, raise the alert or append
			// a space.
			if(afterTextChange > beforTextChange)
			{
				if(CommanFun.getstartcount(edts.toString()) >= 2) {


					// Dismissing first means the alert is shown again even when it is already
					// open.
					if (fiveShowroomAlert.isShowing())
						fiveShowroomAlert.dismiss();
					fiveShowroomAlert.show();
				}

				// The Enter flag is used once. Appending here edits the text, which runs this
				// watcher again.
				if(is_key_enter)
				{
					is_key_enter = false;
					edts.append(" ");
				}
				if(lastcursorSubString != null && str.length() > 0)
				{
					// When the text starts with a marker and has no space, the start is set to -1.
					// Spans then begin at index 0 instead of skipping the first character.
					if(lastcursorSubString.equalsIgnoreCase("") && (str.charAt(0) == '@' || str.charAt(0) == '*' || str.charAt(0) == '#'))
					{
						String[] firstStr = str.split(" ");
						if(firstStr.length <= 1 && firstStr.length>0)
						{
							posOflastSpace = -1;
							lastcursorSubString = firstStr[0];
							cusrsorPos = lastcursorSubString.length();
						}
					}
					// highlight @user, #hashtag and *showroom words and look up suggestions
					if(lastcursorSubString.length() > 1 && AppCommon.containsSpecialCharacter(""+lastcursorSubString.charAt(1)) && (lastcursorSubString.charAt(0) == '@' || lastcursorSubString.charAt(0) == '*' || lastcursorSubString.charAt(0) == '#') )
					{
						is_specialchar = true;
						if (lastcursorSubString.charAt(0) == '@' )
						{
							// colorApplied switches every highlight to white. Otherwise @ and #
							// words use black_bold and * words use orange.
							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						} else if (lastcursorSubString.charAt(0) == '#')
						{

							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_bold)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

							edts.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						else if(lastcursorSubString.charAt(0) == '*')
						{

							if(colorApplied)
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.white)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							else
								edts.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.orange)), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}
						edts.setSpan(new StyleSpan(Typeface.BOLD), posOflastSpace+1, cusrsorPos, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						setFilter(lastcursorSubString);
						getAtJsonFormat();
					}
					else
					{
						is_specialchar = false;
						showRooms.dismissDropDown();
						if(lastcursorSubString.length()>0 && lastcursorSubString.charAt(0) == '*' && isContainPrivateShowRoom())
						{
							showToast("You have already chosen a private showroom");
						}
					}
				}
				// With no space before the cursor, the spans above start at 1. This block colours
				// index 0 separately, so the leading marker is highlighted too.
				if((edts != null & edts.length() >0) && lastcursorSubString.length() > 0 && (edts != null & edts.length() >=2) && cursorPosInLastWord == -1)
				{
					if(  (edts.charAt(0) == '*' || edts.charAt(0) == '@' || edts.charAt(0) == '#') && ((lastcursorSubString.length() > 1)&&(AppCommon.containsSpecialCharacter(""+lastcursorSubString.charAt(1)))))
					{
						try
						{
							if(edts.charAt(0) == '*')
							{

								if(colorApplied)
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								else
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.orange)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							else
							{
								if(colorApplied)
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.white)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
								else
									edts.setSpan(new ForegroundColorSpan( getResources().getColor(R.color.black_bold)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
							}
							edts.setSpan(new StyleSpan(Typeface.BOLD), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						}catch (Exception e)
						{
							e.printStackTrace();
						}

					}

				}
			}



		}catch (Resources.NotFoundException e)
		{
			e.printStackTrace();
			return;
		}
		try
		{
			String lastChar = "";
			boolean iss = false;

			try
			{
				// If the cursor is 0, this substring throws. The catch below leaves lastChar as ""
				// and iss as false.
				lastChar = showRooms.getText().toString().substring(cusrsorPos - 1, cusrsorPos);
				iss = AppCommon.containsSpecialCharacter(lastChar);

				// collapse a double space before the cursor
				if(showRooms.getText().toString().length() >= 1)
				{
					String secondLastChar = "";
					if(cusrsorPos-2 >= 0)
					{
						secondLastChar = showRooms.getText().toString().substring(cusrsorPos-2, cusrsorPos);
					}
					if(secondLastChar.equalsIgnoreCase("  "))
						showRooms.getText().delete(cusrsorPos-1,cusrsorPos);
				}
			}catch (Exception e)
			{
				e.printStackTrace();
			}

			if (count < 0) {
				// over the limit: drop the character just typed
				textCount.setText("0");
				// The just-typed character is kept when the current word is empty or CommanFun
				// accepts it. Otherwise it is deleted to stay within 1200.
				if(!((CommanFun.getLastWordIsFeature(lastChar) && !iss) || lastcursorSubString.equalsIgnoreCase("") || CommanFun.getLastWord(lastcursorSubString)))
				{
					showRooms.getText().delete(cusrsorPos-1, cusrsorPos);
				}
			} else {
				textCount.setText(ComanMethods.commaseprateforint(textCounts)+"/1200");

				checkColorTextCount(1);
			}
		} catch (Resources.NotFoundException e) {
			e.printStackTrace();
		}
	}
});

	}
	public void setFilter(String key)
	{
		try
		{
			// Only keys of at least two characters starting with @, * or # request suggestions.
			if(key!=null && key.length()>0)
			{
				if(key.charAt(0) == '@' ||key.charAt(0) == '*' || key.charAt(0) == '#')
				{
					if(key.length()>=2 && (key.charAt(0) == '@' ||key.charAt(0) == '*' || key.charAt(0) == '#'))
					{
						showRooms.dismissDropDown();
						getSusggetion(Upload_Mint.this,"" + key);
					}
				}
				else
				{
					showRooms.setAdapter(null);
					showRooms.dismissDropDown();
					Toast.makeText(this,"Mint@",Toast.LENGTH_LONG).show();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

	}

	private void getSusggetion(Upload_Mint mAddMint, final String key) {
		// Drops the marker and URI-encodes the rest, so "*my shop" becomes "my%20shop".
		String key1 = Uri.encode(key.substring(1, key.length()));
		String url = "";

		// The marker chooses the endpoint: * for showrooms, @ for users, # for hashtags.
		if (key.charAt(0) == '*')
		{
			url="https://api.service.example/auth/search-showrooms?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}
		if (key.charAt(0) == '@') {
			url="https://api.service.example/auth/search-users?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}
		if (key.charAt(0) == '#') {
			url="https://api.service.example/auth/search-hashtags?service_type=" + "microservice" + "&search_text=" + key1 + "&page_number=1";
		}

		StringRequest stringrequest = new StringRequest(Request.Method.GET,
				url, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				// The key is passed along so the results are handled for the word that was
				// queried.
				getListData(response, key);

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				error.printStackTrace();
			}
		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				// The access token is read again for every request.
				String accessToken = AppCommon.getAccessToken(Upload_Mint.this);
				Map<String, String> params = new HashMap<String, String>();
				params.put("Content-Type", "application/json");
				params.put("token", accessToken);
				return params;
			}
		};
		queue.add(stringrequest);
		stringrequest.setRetryPolicy(new RetryPolicy() {
			@Override
			public int getCurrentTimeout() {
				return 20000;
			}

			@Override
			public int getCurrentRetryCount() {
				return 20000;
			}

			// a failed request is repeated from a shutdown hook
			@Override
			public void retry(VolleyError error) throws VolleyError {
				final Thread timer = new Thread() {

					public void run() {
						getSusggetion(Upload_Mint.this, key);
					}
				};
				Runtime.getRuntime().addShutdownHook(timer);
			}
		});

	}

}
