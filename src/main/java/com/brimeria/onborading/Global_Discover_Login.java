/*
 * Runs the login screen, which signs a user in by email and password, by a Facebook account, or by
 * SSO tokens passed in the launching intent. The email and SSO paths post to the same login
 * endpoint under the tag "email_login", and the result comes back through response(). response()
 * checks the message and account state, then hands off to CheckMembership, which either opens a
 * membership screen or calls LoginResponse. LoginResponse saves the session to preferences, picks
 * the next screen, registers the user with Intercom and starts LoginSecindAPIService. The Facebook
 * path reads the Graph profile and passes it to Is_User_Exist. Field checks run on focus change,
 * on text change and on submit, and is_clicklogin stops a second submit until a failed response
 * clears it.
 */
package com.brimeria.onborading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brimeria.R;
import com.brimeria.SplashScreen;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.onborading.new_onboarding.activities.LoginErrorActivity;
import com.brimeria.onborading.new_onboarding.activities.SelectThreeInterest;
import com.brimeria.onborading.new_onboarding.activities.YaacActivity;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.IntercomError;
import io.intercom.android.sdk.IntercomStatusCallback;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.net.URL;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, focus, text, touch and network-response listener, so each view is
 * routed by its id through the switch statements below.
 */
public class Global_Discover_Login extends Activity implements
        View.OnClickListener, View.OnFocusChangeListener, TextWatcher, View.OnTouchListener, MintShowResponseHandler {

    /**
     * The raw text of these two fields is used both for the request body and for what
     * LoginResponse saves.
     */
    private EditText mail_login;
    private EditText password_login;
    /**
     * Built in the Graph callback from the Facebook user id and passed on to Is_User_Exist.
     */
    URL imgUrl;
    private ImageView login_close_img;
    private TextView Login_txt_header;
    private RelativeLayout facebook_login;
    private RelativeLayout next_btn_layout;
    private TextView next_txt;
    private ImageView login_email_error_icon, login_password_error_icon;
    private String android_id;
    private String firstName;
    private String lastName;
    private String emailtext;
    private String passwordtext;
    /**
     * Filled from the login response; the value "yes" sends the user to SelectThreeInterest
     * instead of the home screen.
     */
    private String is_select_three_inspiration = "";
    /**
     * Submit guard: set to true when a request is sent, and set back to false only on a failed,
     * lost or unparseable response, so a successful login keeps further taps blocked while the
     * next screen opens.
     */
    public boolean is_clicklogin = false;
    private TextView login_email_error_baloon, login_password_error_baloon;
    private CheckBox checkBox_remember;
    private TextView remember_txt;
    private TextView forgot_password_text;
    private LinearLayout ll_login_email_error_layout, ll_login_pass_error_layout;
    private TextView login_with_fb;
    private Typeface gotham_book;
    private LinearLayout progress_lay;
    private TextView create_account_text;
    /**
     * Stays empty unless the Graph response includes a gender field.
     */
    private String fb_user_gender = "";
    private CardView interComBtn;
    private int welcome_mint = 0;
    /**
     * Set to this activity in onCreate and passed to every request, so results arrive in
     * response().
     */
    private MintShowResponseHandler responseHandler;
    private MintShowRequestHandler requestHandler;
    /**
     * Static, so the value is shared by all instances; LoginResponse forwards it to the service.
     */
    public static String old_deviceid = "";
    private String fcm_token = "";
    /**
     * Stays 0 if the package lookup fails; it is sent with the Facebook user check and passed to
     * the service.
     */
    private int app_versioncode = 0;

    ComanMethods mComanMethods;

    /**
     * The default shared preferences, which is the same store that validateRememberFields reads,
     * so the keys written in LoginResponse must match the keys read there.
     */
    private SharedPreferences prefs;
    MixPanelEvents events;
    private View view_forkey;
    /**
     * Set to the placeholder "Enter email" when the Graph profile has no email.
     */
    private String fb_FEmail;
    /**
     * First holds the Graph user id, then may be replaced by an app-scoped id found in
     * ids_for_apps.
     */
    private String upliftFb_Id="";
    private String yaacFb_Id="";

    /**
     * Only receives Facebook login results if onActivityResult forwards them to it.
     */
    private CallbackManager mCallbackManager;

    /// restores the saved credentials when "remember me" was checked
    public void validateRememberFields() {

        // Reads the keys that LoginResponse writes; the flag key is spelled "remeber_me" in both
        // places, so renaming one breaks the restore.
        try {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);

            if (preferences.getBoolean("remeber_me", false)) {
                mail_login.setText(preferences.getString("user_login_name", ""));
                password_login.setText(preferences.getString("password", ""));
                checkBox_remember.setChecked(true);

            } else {
                // When the flag is off, both fields and the checkbox are reset, so nothing carries
                // over from an earlier session.
                mail_login.setText("");
                password_login.setText("");
                checkBox_remember.setChecked(false);
            }
        } catch (Exception e) {
            // A failure here only prints the stack trace, and the form is left as the layout
            // defines it.
            e.printStackTrace();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_discover_login);
        ComanMethods.statusBarUpdate(getWindow(), this);
        events = new MixPanelEvents(Global_Discover_Login.this);
        mComanMethods = new ComanMethods();
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // An ExecutionException from the update check is printed and the screen still loads.
            ComanMethods.checkAppUpdate(Global_Discover_Login.this);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // A full-screen touch target whose touches hide the soft keyboard; the handling is in
        // onTouch.
        view_forkey = findViewById(R.id.view_forkey);//for hide key board on screen tap
        view_forkey.setOnTouchListener(this);
        // A launch that carries a data URI clears the cached app data and lists before the login.
        if (getIntent().getData() != null) {
            SharedPreferencesData.clearAppPreferencesData(Global_Discover_Login.this);
            SharedPreferencesData.clearDetailShowRoomList(Global_Discover_Login.this);
            SharedPreferencesData.clearDetailProfileMintsList(Global_Discover_Login.this);
            SharedPreferencesData.clearMyShowList(Global_Discover_Login.this);
        }

        // comingfrom stays null without the extra; "Yaac" changes where the close button goes, and
        // "sso" starts the token login at the end of onCreate.
        if (getIntent().hasExtra("from"))
            comingfrom = getIntent().getStringExtra("from");

        // The request handler and response handler must exist before ssoLogin or a submit can send
        // anything.
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;

        printKeyHash(this);
        // Initialize Facebook callback manager for fb login
        mCallbackManager = CallbackManager.Factory.create();

        gotham_book = Common_fonts.GetTyface_HelveticalNeue(this);

        login_with_fb = (TextView) findViewById(R.id.login_with_fb);
        login_with_fb.setTypeface(gotham_book);
        mail_login = (EditText) findViewById(R.id.mail_login);
        password_login = (EditText) findViewById(R.id.password_login);
        login_close_img = (ImageView) findViewById(R.id.login_close_btn);
        Login_txt_header = (TextView) findViewById(R.id.Login_txt);
        login_email_error_icon = (ImageView) findViewById(R.id.login_email_error_icon);
        login_password_error_icon = (ImageView) findViewById(R.id.login_password_error_icon);
        next_btn_layout = (RelativeLayout) findViewById(R.id.next_btn_layout);
        next_txt = (TextView) findViewById(R.id.next_txt);
        next_txt.setTypeface(gotham_book);
        facebook_login = (RelativeLayout) findViewById(R.id.relativeLayout7);
        // The Facebook button starts out hidden, but its click listener is still attached below.
        facebook_login.setVisibility(View.INVISIBLE);
        checkBox_remember = (CheckBox) findViewById(R.id.checkBox_remember);
        remember_txt = (TextView) findViewById(R.id.remember_txt);
        forgot_password_text = (TextView) findViewById(R.id.forgot_password_text);
        forgot_password_text.setVisibility(View.VISIBLE);

        login_email_error_baloon = (TextView) findViewById(R.id.login_email_error_baloon);
        login_password_error_baloon = (TextView) findViewById(R.id.login_password_error_baloon);

        login_email_error_baloon.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        login_password_error_baloon.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));

        progress_lay = (LinearLayout) findViewById(R.id.layoutProgress);

        ll_login_email_error_layout = (LinearLayout) findViewById(R.id.ll_login_email_error_layout);
        ll_login_pass_error_layout = (LinearLayout) findViewById(R.id.ll_login_pass_error_layout);

        create_account_text = (TextView) findViewById(R.id.create_account_text);
        // The create-account link is hidden; its click is registered, but onClick has no case for
        // its id.
        create_account_text.setVisibility(View.GONE);
        interComBtn = (CardView) findViewById(R.id.interComBtn);

        ComanMethods.setTypefaceHeader(this, Login_txt_header);
        mail_login.setTypeface(gotham_book);
        password_login.setTypeface(gotham_book);
        checkBox_remember.setTypeface(gotham_book);
        remember_txt.setTypeface(gotham_book);
        forgot_password_text.setTypeface(gotham_book);

        android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        /// check remeber me is active are not
        validateRememberFields();

        // The progress overlay stays hidden until a request is sent, and response() hides it
        // again.
        progress_lay.setVisibility(View.GONE);

        events.ViewScreen("Log In", "Log In Page");
        // Touch, focus and text listeners together drive focus handling, error bubbles and live
        // validation for both fields.
        mail_login.setOnTouchListener(this);
        password_login.setOnTouchListener(this);
        checkBox_remember.setOnTouchListener(this);
        mail_login.setOnFocusChangeListener(this);
        password_login.setOnFocusChangeListener(this);
        login_close_img.setOnClickListener(this);
        next_btn_layout.setOnClickListener(this);
        remember_txt.setOnClickListener(this);
        forgot_password_text.setOnClickListener(this);
        login_email_error_icon.setOnClickListener(this);
        login_password_error_icon.setOnClickListener(this);
        mail_login.addTextChangedListener(this);
        password_login.addTextChangedListener(this);
        create_account_text.setOnClickListener(this);
        interComBtn.setOnClickListener(this);

        // On a failed lookup the version code keeps its earlier value of 0.
        try {
            app_versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        facebook_login.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {

                // Clears the stored showroom ids for the three-interest screen before each new
                // Facebook login.
                SharedPreferencesData.setShowRoomIdsForSelectedThreeInterest(Global_Discover_Login.this, "");

                // Logging out first drops any cached Facebook session, so the login flow starts
                // fresh for whichever account the user picks.
                LoginManager.getInstance().logOut();
                // Asks only for the email and public_profile read permissions; the email may still
                // be absent, which the callback handles.
                LoginManager.getInstance().logInWithReadPermissions(Global_Discover_Login.this,
                        Arrays.asList("email", "public_profile"));
                try {// Initialize Facebook Callback
                    // The callback is registered again on every tap, on the same callback manager.
                    LoginManager.getInstance().registerCallback(mCallbackManager,
                            new FacebookCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult loginResult) {
                                    // Fetch the profile details from the Graph API

                                    GraphRequest request = GraphRequest.newMeRequest(
                                            loginResult.getAccessToken(),
                                            new GraphRequest.GraphJSONObjectCallback() {
                                                @Override
                                                public void onCompleted(JSONObject object, GraphResponse response) {
                                                    // Nothing runs on a null response or a request
                                                    // error, so the progress overlay is never shown and
                                                    // the user stays on this screen.
                                                    if (response != null) {
                                                        FacebookRequestError e = response.getError();
                                                        if (e == null) {
                                                            try {
                                                                // These three getString calls throw if the key is
                                                                // missing, which jumps to the catch below and leaves
                                                                // the later fields as they were.
                                                                upliftFb_Id = object.getString("id");
                                                                firstName = object.getString("first_name");
                                                                lastName = object.getString("last_name");

                                                                if (object.has("gender")) {
                                                                    fb_user_gender = object.getString("gender");
                                                                }
                                                                if (object.has("email")) {
                                                                    fb_FEmail = object.getString("email");
                                                                } else {
                                                                    fb_FEmail = "Enter email";
                                                                }
                                                                // The small-picture URL is built from the Graph user
                                                                // id, read before ids_for_apps can replace it.
                                                                imgUrl = new URL(
                                                                        "https://graph.facebook.com/" + upliftFb_Id + "/picture?type=small");

                                                                // Caches the Facebook profile for later screens; the
                                                                // display name is stored as "first last".
                                                                SharedPreferencesData.setFBfirstName(
                                                                        Global_Discover_Login.this, firstName);
                                                                SharedPreferencesData.setFBlastName(
                                                                        Global_Discover_Login.this, lastName);
                                                                SharedPreferencesData.setFBemail(
                                                                        Global_Discover_Login.this,
                                                                        fb_FEmail);
                                                                SharedPreferencesData.setFBGender(
                                                                        Global_Discover_Login.this,
                                                                        fb_user_gender);

                                                                SharedPreferencesData
                                                                        .setUserName(
                                                                                Global_Discover_Login.this,
                                                                                firstName
                                                                                        + " "
                                                                                        + lastName);


                                                                // Walks ids_for_apps and matches each entry's app
                                                                // name case-insensitively against two fixed names,
                                                                // taking that entry's id. For example, an entry
                                                                // whose app name equals the first name and whose id
                                                                // is "123" sets upliftFb_Id to "123". If the key is
                                                                // missing, a JSONException is caught below, and
                                                                // yaacFb_Id keeps its empty default.
                                                                JSONObject jsonObject = object.getJSONObject("ids_for_apps");
                                                                JSONArray jsonArray = jsonObject.getJSONArray("data");
                                                                int length = jsonArray.length();
                                                                for (int j = 0; j < length; j++) {
                                                                    JSONObject data = jsonArray.getJSONObject(j);
                                                                    JSONObject app = data.getJSONObject("app");
                                                                    String name = app.getString("name");
                                                                    if (name.equalsIgnoreCase("UpliftFitness")) {
                                                                        upliftFb_Id = data.getString("id");
                                                                    }
                                                                    if (name.equalsIgnoreCase("You Are a CEO")) {
                                                                        yaacFb_Id = data.getString("id");
                                                                    }

                                                                }
                                                            } catch (Exception e2) {
                                                                // Parsing errors are only logged, and control still
                                                                // falls through to the user check with whatever
                                                                // fields were set.
                                                                Log.e("Exception", " Exception : " + e2);
                                                            }
                                                            // Runs on the UI thread because it shows the
                                                            // progress overlay and starts the user-exists check
                                                            // from this activity.
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    progress_lay.setVisibility(View.VISIBLE);
                                                                    Is_User_Exist
                                                                            .IsUserExist(
                                                                                    Global_Discover_Login.this,
                                                                                    upliftFb_Id,
                                                                                    yaacFb_Id,
                                                                                    fb_FEmail,
                                                                                    firstName,
                                                                                    lastName, imgUrl,
                                                                                    "login",
                                                                                    app_versioncode,
                                                                                    fb_user_gender,
                                                                                    progress_lay);
                                                                }
                                                            });

                                                        }
                                                    }
                                                }

                                            });

                                    // The field list must include email and ids_for_apps; without
                                    // them the callback falls back to the placeholder email and
                                    // the unscoped id.
                                    Bundle parameters = new Bundle();
                                    parameters.putString("fields",
                                            "id,picture,name,first_name,last_name,email,gender, birthday,ids_for_apps");
                                    request.setParameters(parameters);
                                    // Runs asynchronously, and its result returns to the
                                    // onCompleted callback above.
                                    request.executeAsync();

                                }

                                @Override
                                public void onCancel() {
                                    // Code to execute when conceled

                                }

                                @Override
                                public void onError(FacebookException e) {
                                    // Code to execute when an error occurs followed by the error
                                    if (e instanceof FacebookAuthorizationException) {
                                        if (AccessToken.getCurrentAccessToken() != null) {
                                            LoginManager.getInstance().logOut();

                                        }
                                    }
                                }

                            });
                } catch (Exception e) {
                }
            }
        });

        // Runs last, because ssoLogin writes to views and uses the request handler that were set
        // up above.
        if (comingfrom != null && comingfrom.equalsIgnoreCase("sso")) {
            ssoLogin();
        }
    }


    @Override
    public void onBackPressed() {
        if (SplashScreen.newOnboardingOn){
            finish();
        }
    }

    /**
     * Logs only whether each token is present, never its value. It blanks the fields and unchecks
     * remember-me, so LoginResponse will then save an empty login name, turn off remember-me and
     * remove any stored password.
     */
    private void ssoLogin() {
        Log.e("sso", "login");
        Log.e("sso_appToken", ">>>"+ (getIntent().getStringExtra("appToken") != null));
        Log.e("sso_ssoToken", ">>>"+ (getIntent().getStringExtra("ssoToken") != null));
        mail_login.setText("");
        password_login.setText("");
        login_email_error_icon.setVisibility(View.GONE);
        login_password_error_icon.setVisibility(View.GONE);
        checkBox_remember.setChecked(false);
        progress_lay.setVisibility(View.VISIBLE);
        // The current FCM token is saved as the device id before the request goes out.
        fcm_token = FirebaseInstanceId.getInstance().getToken();
        SharedPreferencesData.setDeviceId(Global_Discover_Login.this, fcm_token);

        HashMap<String, String> inputData = new HashMap<String, String>();
        // A missing extra puts a null value under its key.
        inputData.put("app_token", getIntent().getStringExtra("appToken"));
        inputData.put("sso_token", getIntent().getStringExtra("ssoToken"));

        // Uses the same endpoint and tag as the email login, so response() treats both results the
        // same way.
        requestHandler.postRequestWithJsonBodyWithoutHeader("https://api.prod.app.example/trending/login/first", inputData,
                "email_login", this, responseHandler, 0);
    }


    // Sends the email/password login request
    protected void ShowdLogindata() {
        // The token and version code are read again on each submit, so the values sent to the
        // service are current.
        fcm_token = FirebaseInstanceId.getInstance().getToken();
        try {
            app_versioncode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor edt = prefs.edit();

        // Sets "freetorom1" to 1 and commits it synchronously before the request is sent.
        edt.putInt("freetorom1", 1);
        edt.commit();

        progress_lay.setVisibility(View.VISIBLE);
        HashMap<String, String> keyvalue = new HashMap<String, String>();

        // The body sends the field text as it is; afterTextChanged has already removed any
        // trailing spaces.
        keyvalue.put("email", mail_login.getText().toString());
        keyvalue.put("password", password_login.getText().toString());

        SharedPreferencesData.setDeviceId(Global_Discover_Login.this, fcm_token);

        requestHandler.postRequestWithJsonBodyWithoutHeader("https://api.prod.app.example/trending/login/first", keyvalue,
                "email_login", this, responseHandler, 0);
    }

    /**
     * Null unless the launching intent had a "from" extra, so every comparison checks for null
     * first.
     */
    String comingfrom;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_close_btn:

                // When the screen was opened from the Yaac flow, closing it goes back to the
                // onboarding slides; otherwise it just finishes.
                if (comingfrom != null && comingfrom.equalsIgnoreCase("Yaac")) {
                    Intent i = new Intent(Global_Discover_Login.this, OnBordingSlidingMainActivity.class);
                    startActivity(i);
                    finish();
                } else
                    finish();

                break;
            case R.id.next_btn_layout:
                // Taps are ignored while a request is pending. validateFields returning 0 means
                // there were no errors, and the network check comes before the flag is set.
                if (!is_clicklogin) {
                    if (validateFields() == 0) {
                        if (ComanMethods.isNetworkOnline1(Global_Discover_Login.this)) {
                            is_clicklogin = true;
                            AppCommon.hide_keyboard(Global_Discover_Login.this);
                            ShowdLogindata();
                        } else {
                            CommanFun.showCurtonToast(this, "Please check internet connection !!!");
                            is_clicklogin = false;
                        }
                    } else {
                        is_clicklogin = false;
                    }
                }
                break;

            case R.id.forgot_password_text:
                Intent forgot_password = new Intent(Global_Discover_Login.this,
                        LoginForgotPassword.class);

                startActivity(forgot_password);
                break;

            // The label toggles the checkbox, so tapping the text works the same as tapping the
            // box.
            case R.id.remember_txt:
                if (checkBox_remember.isChecked()) {
                    checkBox_remember.setChecked(false);
                } else {
                    checkBox_remember.setChecked(true);
                }
                break;

            // Tapping an error icon hides its bubble and the icon itself, but only while the
            // bubble is showing.
            case R.id.login_email_error_icon:
                if (ll_login_email_error_layout.getVisibility() == View.VISIBLE) {
                    ll_login_email_error_layout.setVisibility(View.GONE);
                    login_email_error_icon.setVisibility(View.GONE);
                }
                break;
            case R.id.login_password_error_icon:
                if (ll_login_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_login_pass_error_layout.setVisibility(View.GONE);
                    login_password_error_icon.setVisibility(View.GONE);
                }
                break;
            case R.id.interComBtn:
                // Logs in an anonymous Intercom user and opens the messenger right away, without
                // waiting for the callback, whose handlers are both empty.
                Intercom.client().loginUnidentifiedUser(new IntercomStatusCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure(@NonNull IntercomError intercomError) {
                    }
                });
                Intercom.client().present();
                break;
            default:
                break;
        }

    }

    /**
     * Returns 1 if any field fails and 0 otherwise, and shows every error at once instead of
     * stopping at the first. For example, an empty email with the password "abc" shows "Please
     * Enter Email" and returns 1. The password is only checked for emptiness here, so a short
     * password such as "abc" passes this check.
     */
    public int validateFields() {
        int is_error = 0;
        // Checking If Email Is Empty
        if ((mail_login.getText().toString()).isEmpty()) {
            is_error = 1;
            login_email_error_icon.setVisibility(View.VISIBLE);
            login_email_error_icon.setImageResource(R.drawable.validate_error);
            login_email_error_baloon.setVisibility(View.VISIBLE);
            login_email_error_baloon.setText("  Please Enter Email");
            ll_login_email_error_layout.setVisibility(View.VISIBLE);
        } else if (!AppCommon.emailValidator(mail_login.getText()
                .toString())) {
            is_error = 1;
            login_email_error_icon.setImageResource(R.drawable.validate_error);
            login_email_error_icon.setVisibility(View.VISIBLE);
            login_email_error_baloon.setText("  Invaild Email");
            login_email_error_baloon.setVisibility(View.VISIBLE);
            ll_login_email_error_layout.setVisibility(View.VISIBLE);
        }

        if ((password_login.getText().toString()).isEmpty()) {
            is_error = 1;
            login_password_error_icon.setImageResource(R.drawable.validate_error);
            login_password_error_icon.setVisibility(View.VISIBLE);
            login_password_error_baloon.setVisibility(View.VISIBLE);
            login_password_error_baloon.setText("  Please Enter Password");
            ll_login_pass_error_layout.setVisibility(View.VISIBLE);
        }

        return is_error;

    }

    /**
     * Builds a new untitled dialog with a transparent background on the UI thread, sets the
     * message in a fixed text colour, and lets back or an outside tap cancel it.
     */
    public void showDialog(final Context ctx, final String msg) {

        runOnUiThread(new Runnable() {
            public void run() {
                final Dialog dialog = new Dialog(ctx);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mintshow_dialog);
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setCancelable(true);
                TextView text = (TextView) dialog.findViewById(R.id.content);
                text.setTextColor(Color.parseColor("#e16a2c"));
                text.setText("" + msg);
                if (dialog.isShowing()) {
                    dialog.dismiss();

                }
                dialog.show();

                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                    public void onCancel(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Gaining focus clears the hint and hides that field's error layout; the email branch
        // hides the bubble but keeps the icon, while the password branch hides the icon.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.mail_login:
                    mail_login.setFocusable(true);
                    mail_login.setCursorVisible(true);
                    mail_login.setHint("");
                    ll_login_email_error_layout.setVisibility(View.GONE);
                    login_email_error_baloon.setVisibility(View.GONE);
                    break;

                case R.id.password_login:
                    password_login.setFocusable(true);
                    password_login.setCursorVisible(true);
                    password_login.setHint("");
                    ll_login_pass_error_layout.setVisibility(View.GONE);
                    login_password_error_icon.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        } else {
            // Losing focus puts the hint back if the field is empty, then shows the matching
            // error. It always shows this field's icon and hides the other field's error and icon,
            // so only one field's error is on screen at a time.
            switch (v.getId()) {
                case R.id.mail_login:
                    if (mail_login.length() == 0) {
                        mail_login.setHint("Email");
                    } else {
                        mail_login.setHint("");
                    }
                    mail_login.setError(null);

                    if (mail_login.length() == 0) {
                        ll_login_email_error_layout
                                .setVisibility(View.VISIBLE);
                        login_email_error_baloon.setVisibility(View.VISIBLE);
                        login_email_error_baloon
                                .setText("  Please Enter Email");

                    } else if (!AppCommon.emailValidator(mail_login.getText().toString())) {
                        login_email_error_baloon.setVisibility(View.VISIBLE);
                        ll_login_email_error_layout.setVisibility(View.VISIBLE);
                        login_email_error_baloon.setText("  Invalid Email");
                    }
                    login_email_error_icon.setVisibility(View.VISIBLE);
                    ll_login_pass_error_layout.setVisibility(View.GONE);
                    login_password_error_icon.setVisibility(View.GONE);

                    break;
                case R.id.password_login:
                    if (password_login.length() == 0) {
                        password_login.setHint("Password");
                    } else {
                        password_login.setHint("");
                    }
                    password_login.setError(null);

                    // An empty password gets "Please Enter Password", and one shorter than 6
                    // characters, such as "abc" (length 3), gets the minimum-length message.
                    if (password_login.length() == 0) {
                        ll_login_pass_error_layout.setVisibility(View.VISIBLE);
                        login_password_error_baloon
                                .setText("  Please Enter Password");

                    } else if (password_login.length() < 6) {
                        ll_login_pass_error_layout.setVisibility(View.VISIBLE);
                        login_password_error_baloon
                                .setText("  Password should have minimum 6 letters");

                    }
                    login_password_error_icon.setVisibility(View.VISIBLE);
                    ll_login_email_error_layout.setVisibility(View.GONE);
                    login_email_error_icon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false lets each touch go on to the view's own handling, so the fields still
        // take focus and the checkbox still toggles.
        switch (v.getId()) {
            case R.id.view_forkey:
                AppCommon.hideSoftKeyboard(Global_Discover_Login.this);
                break;
            case R.id.mail_login:
                mail_login.setFocusable(true);
                mail_login.setCursorVisible(true);
                mail_login.requestFocus();
                break;
            case R.id.password_login:
                password_login.setFocusable(true);
                password_login.setCursorVisible(true);
                password_login.requestFocus();
                break;
            case R.id.checkBox_remember:
                AppCommon.hide_keyboard(Global_Discover_Login.this);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

        // Tells the fields apart by comparing the hash codes of their current Editable with the
        // one that changed, because one watcher serves both fields.
        if ((mail_login.getText().hashCode() == editable.hashCode())) {
            if ((editable.length() > 0)
                    && (editable.charAt(editable.length() - 1) == ' ')) {
                // Strip a trailing space
                editable.delete(editable.length() - 1, editable.length());
                mail_login.setText("" + editable);
                mail_login.setSelection(mail_login.getText().toString()
                        .length());

            }

            emailtext = editable.toString();
            // An invalid address gets the error icon, while a valid one gets the success icon and
            // hides the error layout.
            if (!AppCommon.emailValidator(emailtext)) {

                login_email_error_icon.setVisibility(View.VISIBLE);
                login_email_error_icon.setImageResource(R.drawable.validate_error);
            } else if (AppCommon.emailValidator(emailtext)) {
                login_email_error_icon.setVisibility(View.VISIBLE);
                ll_login_email_error_layout.setVisibility(View.GONE);
                login_email_error_icon.setImageResource(R.drawable.validate_success);
            }
        }


        if ((password_login.getText().hashCode() == editable.hashCode())) {
            if ((editable.length() > 0)
                    && (editable.charAt(editable.length() - 1) == ' ')) {
                // Strip a trailing space
                editable.delete(editable.length() - 1, editable.length());
                password_login.setText("" + editable);
                password_login.setSelection(password_login.getText().toString()
                        .length());

            }

            passwordtext = editable.toString();
            // Under 6 characters shows the error icon and the minimum-length text; for example,
            // "abcde" (5) fails and "abcdef" (6) shows the success icon.
            if (passwordtext.length() < 6) {
                login_password_error_icon.setVisibility(View.VISIBLE);
                login_password_error_icon.setImageResource(R.drawable.validate_error);
                login_password_error_baloon
                        .setText("  Password should have minimum 6 letters");
            } else if (passwordtext.length() >= 6) {
                login_password_error_icon.setVisibility(View.VISIBLE);
                ll_login_pass_error_layout.setVisibility(View.GONE);
                login_password_error_icon.setImageResource(R.drawable.validate_success);
            }
        }
    }

    /**
     * Computes a SHA digest of each signing signature and Base64-encodes it with DEFAULT flags,
     * which adds a trailing newline. Only the last signature's hash is returned, and null is
     * returned if the lookup or the digest fails, because the exception is swallowed.
     */
    public static String printKeyHash(Activity context) {

        PackageInfo packageInfo;
        String key = null;
        try {


            String packageName = context.getApplicationContext()
                    .getPackageName();

            packageInfo = context.getPackageManager().getPackageInfo(
                    packageName,
                    PackageManager.GET_SIGNATURES);

            for (Signature signature : packageInfo.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
            }

        } catch (Exception e) {
        }

        return key;

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Passes the result on to the Facebook callback manager; without this, the registered
        // login callback never runs.
        mCallbackManager.onActivityResult(requestCode, resultCode, returnIntent);

    }

    @Override
    public void response(String result, String apiTag, int viewID) {
        // The progress overlay is hidden first, whatever the outcome.
        progress_lay.setVisibility(View.GONE);

        // The request handler's "connection_lost" result only clears the submit guard and shows no
        // message.
        if (result.equalsIgnoreCase("connection_lost")) {
            is_clicklogin = false;
        } else {


            try {
                JSONObject loginIfoJBJ = new JSONObject(result);
                String message = loginIfoJBJ.getString("message");

                // Success is recognised only by this exact message, ignoring case; any other
                // message is shown as a toast and clears the guard.
                if (message.equalsIgnoreCase("Login Successfully!")) {

                    // A deactivate_account of 0, or a missing key, continues the login, and 1
                    // shows "Account is unavailable!"; any other value stops here without clearing
                    // the guard.
                    if (loginIfoJBJ.has("deactivate_account")) {
                        int deactivateAccountStatus = loginIfoJBJ.getInt("deactivate_account");
                        SharedPreferencesData.setDeactivateAcctStatus(this, deactivateAccountStatus);
                        if (deactivateAccountStatus == 0) {
                            CheckMembership(loginIfoJBJ);
                        } else if (deactivateAccountStatus == 1) {
                            //inactive user
                            is_clicklogin = false;
                            CommanFun.showCurtonToast(this, "Account is unavailable!");
                        }
                    } else {
                        CheckMembership(loginIfoJBJ);
                    }
                } else {
                    CommanFun.showCurtonToast(this, message);
                    is_clicklogin = false;
                }
            }catch (JSONException e) {
                e.printStackTrace();
                // A body that is not valid JSON, or has no "message" key, clears the guard so the
                // user can try again.
                is_clicklogin = false;
            }

        }

    }

    /**
     * The membership status is saved before routing. Status 0 opens YaacActivity and 2 opens
     * LoginErrorActivity, both clearing the task; any other value, or a missing key, goes on to
     * LoginResponse.
     */
    private void CheckMembership(JSONObject loginIfoJBJ) {
        try {

            if (loginIfoJBJ.has("user_membership_status")) {
                int membershipAcctStatus = loginIfoJBJ.getInt("user_membership_status");
                SharedPreferencesData.setMembershipAcctStatus(this, membershipAcctStatus);
                if (membershipAcctStatus == 0) {
                    Intent i = new Intent(Global_Discover_Login.this, YaacActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);

                } else if (membershipAcctStatus == 2) {
                    Intent i = new Intent(Global_Discover_Login.this, LoginErrorActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                    //view error activity
                } else
                    LoginResponse(loginIfoJBJ);

            } else
                LoginResponse(loginIfoJBJ);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reads at the top come before any write, so a missing subscription_status, welcome_mint,
     * is_select_three_inspiration or is_welcome_popup aborts the method with nothing saved and no
     * navigation. The value read for subscription_status is discarded, but the read still has to
     * succeed.
     */
    private void LoginResponse(JSONObject loginIfoJBJ) {
        try {
            loginIfoJBJ.getInt("subscription_status");
            welcome_mint = loginIfoJBJ.getInt("welcome_mint");
            is_select_three_inspiration = loginIfoJBJ.getString("is_select_three_inspiration"); // get flag stating which screen to show onboarding or from login
            //for Welcome Mint
            SharedPreferencesData.setWelcomePopup(this, loginIfoJBJ.getString("is_welcome_popup"));

            //for deactivate account
            if (loginIfoJBJ.has("deactivate_account")) {
                SharedPreferencesData.setDeactivateAcctStatus(this, loginIfoJBJ.getInt("deactivate_account"));
            }

            if (loginIfoJBJ.has("is_admin")) {
                SharedPreferencesData.setAdminStatus(this, loginIfoJBJ.getString("is_admin"));

            }

            SharedPreferences.Editor edt = prefs.edit();

            // Both login-name keys get the email. The password is stored only while remember-me is
            // checked and is removed otherwise, which is what validateRememberFields restores on
            // the next launch.
            edt.putBoolean("remeber_me",
                    checkBox_remember.isChecked());
            edt.putString("user_name", mail_login.getText()
                    .toString());
            edt.putString("user_login_name", mail_login.getText()
                    .toString());
            if (checkBox_remember.isChecked()) {
                edt.putString("password", password_login.getText()
                        .toString());
            } else {
                edt.remove("password");
            }
            edt.putString("gender",
                    loginIfoJBJ.getString("gender"));
            edt.putString("user_image",
                    loginIfoJBJ.getString("user_image_url"));
            edt.putString("own_userid",
                    loginIfoJBJ.getString("user_id"));
            edt.putString("UserName",
                    loginIfoJBJ.getString("user_name"));
            edt.putInt("login", 0);
            // Written synchronously with commit, so the values are on disk before the next screen
            // reads them.
            edt.commit();


            // These two reads sit outside the inner try, so a missing key skips everything below,
            // even though the preferences above are already committed.
            String disFind = loginIfoJBJ.getString("display_find_friend");
            int current_count = loginIfoJBJ.getInt("home_visit_count");

            // A missing key here skips only the rest of these setters; navigation and the Intercom
            // steps still run.
            try {
                SharedPreferencesData.setUserId(this, loginIfoJBJ.getString("user_id"));
                SharedPreferencesData.setAccessToken(Global_Discover_Login.this, loginIfoJBJ.getString("access_token"));
                SharedPreferencesData.setUserName(Global_Discover_Login.this, loginIfoJBJ.getString("user_name"));
                SharedPreferencesData.setHomeVisitCount(Global_Discover_Login.this, current_count);
                SharedPreferencesData.setDisplayFindFriend(Global_Discover_Login.this, disFind);
                SharedPreferencesData.setWelcomeMint(Global_Discover_Login.this, welcome_mint);

                SharedPreferencesData.setLoginFCM(Global_Discover_Login.this, "yes");
                SharedPreferencesData.setMigrationFCM(Global_Discover_Login.this, "yes");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // If the stored link data has a user_id query parameter, the home screen opens without
            // setting activityFlag; otherwise the flag is set to "MINTS" first.
            String current_shared_data = prefs.getString("deep_linkning_validation", "");
            Uri current_uri = Uri.parse(prefs.getString("user_param_data", ""));


            // "yes" marks the three interests as selected and opens SelectThreeInterest with
            // from=login instead of the home screen.
            if (is_select_three_inspiration != null && is_select_three_inspiration.equalsIgnoreCase("yes")) {
                SharedPreferencesData.setThreeInspiratinSelected(Global_Discover_Login.this, true);
                Intent mintsListIntent = new Intent(Global_Discover_Login.this, SelectThreeInterest.class);
                mintsListIntent.putExtra("from", "login"); // tells the next screen where we came from
                startActivity(mintsListIntent);
            } else {


                if (current_shared_data != null && current_uri.getQueryParameter("user_id") != null) {
                    ComanMethods.gotoHomeMints(Global_Discover_Login.this);
                } else {

                    AppCommon.activityFlag = "MINTS";
                    ComanMethods.gotoHomeMints(Global_Discover_Login.this);
                }
            }

            // Registers the logged-in user with Intercom by server user id; both callbacks only
            // log.
            Intercom.client().loginIdentifiedUser(Registration.create().withUserId(loginIfoJBJ.getString("user_id")), new IntercomStatusCallback() {
                @Override
                public void onSuccess() {
                    //handle successful registration
                    Log.e("Intercom", "success");
                }

                @Override
                public void onFailure(@NonNull IntercomError intercomError) {
                    //handle failure to register
                    Log.e("Intercom", "Failure");
                }
            });


            // The Intercom profile takes its email from the field, which is empty after an SSO
            // login.
            UserAttributes updatedUser = new UserAttributes.Builder()
                    .withName(loginIfoJBJ.getString("user_name"))
                    .withEmail(mail_login.getText()
                            .toString())
                    .build();
            Intercom.client().updateUser(updatedUser, new IntercomStatusCallback() {
                @Override
                public void onSuccess() {
                    Log.e("Intercom>updateUser", "success");
                }

                @Override
                public void onFailure(@NonNull IntercomError intercomError) {
                    Log.e("Intercom>updateUser", "Failure");
                }
            });

            // Every extra uses getString, so a missing key such as invited_by throws to the catch
            // below after navigation has already started, and the service is never launched.
            Intent intent = new Intent(Global_Discover_Login.this, LoginSecindAPIService.class);
            intent.putExtra("fcm_token", fcm_token);
            intent.putExtra("app_versioncode", app_versioncode);
            intent.putExtra("old_deviceid", old_deviceid);
            intent.putExtra("access_token", loginIfoJBJ.getString("access_token").toString());
            intent.putExtra("userid", loginIfoJBJ.getString("user_id").toString());
            intent.putExtra("firstname", loginIfoJBJ.getString("first_name").toString());
            intent.putExtra("secondname", loginIfoJBJ.getString("last_name").toString());
            intent.putExtra("mail", mail_login.getText().toString());
            intent.putExtra("gender", loginIfoJBJ.getString("gender").toString());
            intent.putExtra("created_date", loginIfoJBJ.getString("account_created_date").toString());
            intent.putExtra("invited_by", loginIfoJBJ.getString("invited_by").toString());
            startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
