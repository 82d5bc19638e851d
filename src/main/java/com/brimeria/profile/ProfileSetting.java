/*
 * Shows the account settings page in a WebView and turns two of its links into a local logout.
 * onCreate appends the stored user_id to the page address, and MyWebViewClient intercepts every
 * navigation: a link on the settings host whose last path segment is deleteaccounts or
 * deactivateaccounts triggers logoutFeature, anything else reloads in the same WebView. Logout
 * signs out of Facebook when loginFrom is FB, clears the default preferences and three cached
 * lists, and restarts onboarding in a new task. The screen closes itself on back, on the cross
 * button, and on resume when the stored access token is blank.
 */
package com.brimeria.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.SharedPreferencesData;

public class ProfileSetting extends Activity {
	ImageView cross_btn;
	WebView setting_web_view;
	private String logedin_userid;
	private SharedPreferences prefs;
	private String device_Token;
	TextView share_text;
	String access_token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile_setting);
		
		share_text =(TextView)findViewById(R.id.share_text);
		ComanMethods.setTypefaceHeader(this, share_text);
		
		prefs = PreferenceManager.getDefaultSharedPreferences(this);
		// With no stored user_id the default is an empty string, so the page URL ends in user_id=
		// with no value.
		logedin_userid = prefs.getString("user_id", "");
		// Reports a screen view labelled Profile / Profile Settings each time the activity is
		// created, not each time it resumes.
		MintShowApplication.getMixpanelObj().ViewScreen("Profile","Profile Settings");

		cross_btn = (ImageView) findViewById(R.id.cross_btn);
		access_token =AppCommon.getAccessToken(this);
		// btnClickListener sets a listener on cross_btn, so the findViewById just above must run
		// first or it would act on a null view.
		btnClickListener();
		device_Token = PreferenceManager.getDefaultSharedPreferences(this).getString("device_id", "");
		setting_web_view = (WebView) findViewById(R.id.setting_web_view);
		setting_web_view.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
				return super.onJsAlert(view, url, message, result);
			}
		});
		// Routing navigation through MyWebViewClient is what lets the delete and deactivate links
		// reach logoutFeature instead of loading normally.
		setting_web_view.setWebViewClient(new MyWebViewClient());
		// JavaScript is enabled so the settings page's scripts run inside the WebView.
		setting_web_view.getSettings().setJavaScriptEnabled(true);
		String webpage_url = "http://stage.app-host.example/settings.html?user_id="+logedin_userid;
		setting_web_view.loadUrl(webpage_url);
	}

	private class MyWebViewClient extends WebViewClient {
		public MyWebViewClient() {
			super();
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			System.out.println(" url = " + url);
			Uri uri = Uri.parse(url);
			
			try {
				// Only the last path segment is compared, ignoring case, and only on the settings
				// host; for example a path ending in /DeleteAccounts matches, while
				// /deleteaccounts/confirm does not because its last segment is confirm.
				if (url.startsWith("http://stage.app-host.example") && "deleteaccounts".equalsIgnoreCase(uri.getLastPathSegment())) {
					logoutFeature();

				} else if (url.startsWith("http://stage.app-host.example") && "deactivateaccounts".equalsIgnoreCase(uri.getLastPathSegment())) {
					logoutFeature();
				} else {
					// Other links load in this same WebView, and returning true below tells the
					// WebView the navigation was already handled here.
					view.loadUrl(url);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			System.out.println(" url  of the PAge Started = " + url);
		}

		/**
		 * device_id and loginFrom are read before clear because clear removes every key from the
		 * default preferences.
		 */
		public void clearAppPreferencesData(Context mContext) {

			SharedPreferences appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
			String device_id = appSharedPreferences.getString("device_id", "");
			System.out.println("Log out Registration ID : \n " + device_id);

			appSharedPreferences.getBoolean("remeber_me", false);

			appSharedPreferences.getString("user_login_name", "");
			appSharedPreferences.getString("password", "");
			String loginFrom = appSharedPreferences.getString("loginFrom", "none");
			
			SharedPreferences.Editor appSharedPrefsEditor = appSharedPreferences.edit();
			appSharedPrefsEditor.clear();
			appSharedPrefsEditor.commit();
			
			// For non-Facebook logins the saved device_id is written back after the clear so it
			// survives logout; for FB logins it is dropped with everything else.
			if(!loginFrom.equalsIgnoreCase("FB"))
			{
				appSharedPrefsEditor.putString("device_id", device_id);
				appSharedPrefsEditor.commit();
			}
		}

		/**
		 * loginFrom has to be read before clearAppPreferencesData wipes it; reversing the order
		 * would skip the Facebook sign-out.
		 */
		public void logoutFeature() {
			String loginFrom = "none";
			try {
				SharedPreferences appSharedPreferences = PreferenceManager.getDefaultSharedPreferences(ProfileSetting.this);
				loginFrom = appSharedPreferences.getString("loginFrom", "none");
				if (loginFrom.equalsIgnoreCase("FB"))
				{
					LoginManager.getInstance().logOut();
				}
				clearAppPreferencesData(ProfileSetting.this);
				SharedPreferencesData.clearDetailShowRoomList(ProfileSetting.this);
				SharedPreferencesData.clearDetailProfileMintsList(ProfileSetting.this);
				SharedPreferencesData.clearMyShowList(ProfileSetting.this);
				Intent logoutIntent = new Intent(getApplicationContext(),OnBordingSlidingMainActivity.class);
				// Clears History of Activity
				logoutIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				logoutIntent.putExtra("from", "splash");
				startActivity(logoutIntent);
				finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			Log.e("Url Of WebView ", "Url of Webview " + url);
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen outright rather than stepping back through pages visited inside
		// the WebView.
		finish();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes the screen on return to the foreground when the stored token is empty or only
		// whitespace; a token of two spaces trims to an empty string and triggers finish.
		if (AppCommon.getAccessToken(this).trim().isEmpty()) {
			finish();
		}
	}

	/**
	 * Attaches the close action to cross_btn, which must already be assigned when this runs.
	 */
	private void btnClickListener() {

		cross_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				finish();
			}
		});

	}
}
