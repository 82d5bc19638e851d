/*
 * Runs an email sign-up screen with a Facebook shortcut. Five text fields are checked live as the
 * user types (afterTextChanged), again when a field loses focus (onFocusChange), and all together
 * by formValidate when Done is pressed; each check shows or hides that field's icon and error
 * balloon layout. Year, month and gender are picked from a popup list built by drawPopupList and
 * SpinnerAdapter, which write the choice into text views and position fields. A valid form is
 * posted through MintShowRequestHandler, and response stores the returned account data and opens
 * the home screen after one second. The Facebook path fills Is_User_Exist's static fields from a
 * Graph request and hands them to Is_User_Exist.IsUserExist.
 */
package com.brimeria.onborading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.firebase.iid.FirebaseInstanceId;
import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.GPSTracker;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.net.URL;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, focus, text, touch and network-reply listener, so one instance
 * receives every event. The handlers tell sources apart by view id, by comparing the edited text
 * with each field's text, or by the request tag.
 */
public class Global_discover_signup extends FragmentActivity implements View.OnClickListener, View.OnFocusChangeListener, TextWatcher, View.OnTouchListener, MintShowResponseHandler {
    private static final String TAG = "EmailPassword";
    Button Done_btn;
    TextView success_creation_quote;
    Context applicationContext;
    /**
     * Screen density read in onCreate. The first-name balloon gets an extra left margin only when
     * this is exactly 3; every other value resets that margin to 0.
     */
    float density;
    MixPanelEvents event;
    /**
     * Static, so the picture URL built from the latest Facebook Graph reply is shared by all
     * instances in the process until another reply overwrites it.
     */
    static URL imgUrl;
    SharedPreferences prefs;
    EditText signup_password;
    EditText signup_confirm_password;
    EditText signup_Email;
    EditText first_name;
    EditText last_name;
    TextView gender_txt;
    public Typeface gotham_book;
    RelativeLayout root_signup;
    public Dialog popup;
    TextView month_txt;
    TextView year_txt;
    ImageView month_drop_list;
    ImageView sign_up_back_arrow;
    ImageView year_drop_list;
    View view_forkey;
    ImageView fname_error_icon;
    ImageView name_error_icon;
    ImageView email_error_icon;
    ImageView password_error_icon;
    ImageView confirm_password_error_icon;
    RelativeLayout progress_lay;
    private String android_id;
    private RelativeLayout facebook_layout;
    /**
     * Static and assigned only when the Graph reply contains a gender key. A reply without one
     * passes on whatever an earlier login in the same process stored, or null if none did.
     */
    private static String fb_user_gender;

    LinearLayout ll_email_error_layout;
    LinearLayout ll_first_name_error_layout;
    LinearLayout ll_last_name_eror_layout;
    LinearLayout ll_pass_error_layout;
    LinearLayout ll_confirm_pass_error_layout;

    TextView lname_error_baloon;
    TextView fname_error_baloon;
    TextView email_name_error_baloon;
    TextView password_name_error_baloon;
    TextView confirm_password_name_error_baloon;

    LinearLayout acknowledge_panel;

    ScrollView parent_scroll;
    /**
     * Each flag is set true when its field's latest check failed. Only afterTextChanged sets one
     * back to false, when the typed value passes.
     */
    boolean fname_img_flag = false;
    boolean lname_img_flag = false;
    boolean email_img_flag = false;
    boolean pass_img_flag = false;
    boolean confimpass_img_flag = false;
    /**
     * Default sent to preferences when the sign-up reply has no hasGotAutoJoin key; replaced only
     * when the key is present.
     */
    String hasAutoJoin = "no";
    /**
     * Stays empty unless the sign-up reply carries profile_first_time_visit, and is written to
     * preferences either way after the one-second delay.
     */
    String profile_first_time_visit = "";
    public static RequestQueue queue;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    LinearLayout layoutProgress;
    GPSTracker gpsTracker;
    ComanMethods mComanMethods;
    @Override
    public void onFocusChange(View v, boolean hasFocus) {


        // Gaining focus clears the hint and hides the icon and balloon together, but only while
        // the icon is visible. A hidden icon with a showing balloon is left alone.
        if (hasFocus) {

            switch (v.getId()) {

                case R.id.signup_Email:
                    signup_Email.setHint("");
                    if (email_error_icon.getVisibility() == View.VISIBLE) {
                        email_error_icon.setVisibility(View.INVISIBLE);
                        ll_email_error_layout.setVisibility(View.GONE);

                    }
                    break;
                case R.id.mail_signup_password:
                    signup_password.setHint("");
                    if (password_error_icon.getVisibility() == View.VISIBLE) {
                        password_error_icon.setVisibility(View.INVISIBLE);
                        ll_pass_error_layout.setVisibility(View.GONE);

                    }
                    break;
                case R.id.mail_signup_confirm_password:
                    signup_confirm_password.setHint("");
                    if (confirm_password_error_icon.getVisibility() == View.VISIBLE) {
                        confirm_password_error_icon.setVisibility(View.INVISIBLE);
                        ll_confirm_pass_error_layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.first_name:
                    first_name.setHint("");
                    if (fname_error_icon.getVisibility() == View.VISIBLE) {
                        fname_error_icon.setVisibility(View.INVISIBLE);
                        ll_first_name_error_layout.setVisibility(View.GONE);
                    }
                    break;
                case R.id.last_name:
                    last_name.setHint("");
                    if (name_error_icon.getVisibility() == View.VISIBLE) {
                        name_error_icon.setVisibility(View.INVISIBLE);
                        ll_last_name_eror_layout.setVisibility(View.GONE);
                    }
                    break;
            }
        } else { // lost focus

            // Losing focus restores the hint only when the field is empty, clears any framework
            // error set by setError, and then validates just that field. A passing value leaves
            // the icon and balloon as they were, so a success icon set while typing stays.
            switch (v.getId()) {

                case R.id.first_name:
                    // Example: an empty first name gets the hint "First Name" back; any text sets
                    // the hint to "", which is not shown while text is present.
                    String FNAME = first_name.length() == 0 ? "First Name" : "";
                    first_name.setHint(FNAME);
                    first_name.setError(null);


                    if (first_name.getText().toString().isEmpty()) {
                        fname_img_flag = true;
                        fname_error_icon.setVisibility(View.VISIBLE);
                        fname_error_icon.setImageResource(R.drawable.validate_error);
                        // Only at density 3 does the balloon get a left margin equal to 38 scaled
                        // by xdpi/160. For example, xdpi 480 gives 480/160 = 3.0 and round(38 *
                        // 3.0) = 114 px; every other density resets the margin to 0.
                        if (density == 3) {
                            float xdpi = (getApplicationContext().getResources().getDisplayMetrics().xdpi / 160);
                            int result = Math.round(38 * xdpi);
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            param.setMargins(result, 0, 0, 0);
                            fname_error_baloon.setLayoutParams(param);
                            fname_error_baloon.setText(" Please Enter \n First Name" + "    ");
                        } else {
                            fname_error_baloon.setText(" Please Enter" + "  \n First Name" + "     ");
                            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            param.setMargins(0, 0, 0, 0);
                            fname_error_baloon.setLayoutParams(param);
                        }
                        ll_first_name_error_layout.setVisibility(View.VISIBLE);
                    } else if (first_name.getText().toString().length() == 1) {
                        fname_img_flag = true;
                        fname_error_icon.setVisibility(View.VISIBLE);
                        fname_error_icon.setImageResource(R.drawable.validate_error);
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        param.setMargins(0, 0, 0, 0);
                        fname_error_baloon.setLayoutParams(param);
                        ll_first_name_error_layout.setVisibility(View.VISIBLE);
                        fname_error_baloon.setText("First Name must have atleast 2 characters ");
                    } else if (first_name.getText().toString().length() > 20) {
                        fname_img_flag = true;
                        fname_error_icon.setVisibility(View.VISIBLE);
                        fname_error_icon.setImageResource(R.drawable.validate_error);
                        fname_error_baloon.setVisibility(View.VISIBLE);
                        ll_first_name_error_layout.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                        param.setMargins(0, 0, 0, 0);
                        fname_error_baloon.setLayoutParams(param);
                        fname_error_baloon.setText(" First Name should not exceed 20 characters ");
                    }

                    break;
                case R.id.last_name:
                    String LNAME = last_name.length() == 0 ? "Last Name" : "";
                    last_name.setHint(LNAME);
                    last_name.setError(null);
                    // Same length rules as first name (2 to 20), but the balloon's layout params
                    // are not changed here, so its margin keeps whatever it had.
                    if (last_name.getText().toString().isEmpty()) {
                        lname_img_flag = true;
                        name_error_icon.setVisibility(View.VISIBLE);
                        name_error_icon.setImageResource(R.drawable.validate_error);
                        lname_error_baloon.setText("   Please Enter" + " \n    Last Name" + "      ");
                        ll_last_name_eror_layout.setVisibility(View.VISIBLE);
                    } else if (last_name.getText().toString().length() == 1) {
                        lname_img_flag = true;
                        name_error_icon.setVisibility(View.VISIBLE);
                        name_error_icon.setImageResource(R.drawable.validate_error);
                        ll_last_name_eror_layout.setVisibility(View.VISIBLE);
                        lname_error_baloon.setText("LastName must have atleast 2 characters");
                    } else if (last_name.getText().toString().length() > 20) {
                        lname_img_flag = true;
                        name_error_icon.setVisibility(View.VISIBLE);
                        name_error_icon.setImageResource(R.drawable.validate_error);
                        lname_error_baloon.setVisibility(View.VISIBLE);
                        ll_last_name_eror_layout.setVisibility(View.VISIBLE);
                        lname_error_baloon.setText("LastName should not exceed 20 characters");
                    }

                    break;
                case R.id.signup_Email:
                    String EMAIL = signup_Email.length() == 0 ? "Email" : "";
                    signup_Email.setHint(EMAIL);
                    signup_Email.setError(null);
                    if (signup_Email.getText().toString().isEmpty()) {
                        email_img_flag = true;
                        email_error_icon.setVisibility(View.VISIBLE);
                        email_error_icon.setImageResource(R.drawable.validate_error);
                        email_name_error_baloon.setText("   Please enter email     ");
                        ll_email_error_layout.setVisibility(View.VISIBLE);
                    } else if (!AppCommon.emailValidator(signup_Email.getText().toString())) {
                        email_img_flag = true;
                        email_error_icon.setVisibility(View.VISIBLE);
                        email_error_icon.setImageResource(R.drawable.validate_error);
                        email_name_error_baloon.setText("  Invalid Email");
                        ll_email_error_layout.setVisibility(View.VISIBLE);
                    }
                    break;
                case R.id.mail_signup_password:
                    String PASS = signup_password.length() == 0 ? "Password" : "";
                    signup_password.setHint(PASS);
                    signup_password.setError(null);
                    if (signup_password.getText().toString().isEmpty()) {
                        pass_img_flag = true;
                        password_error_icon.setVisibility(View.VISIBLE);
                        password_error_icon.setImageResource(R.drawable.validate_error);
                        password_name_error_baloon.setText("  Please Enter Password      ");
                        ll_pass_error_layout.setVisibility(View.VISIBLE);
                    } else if (signup_password.getText().toString().length() == 0 || signup_password.getText().toString().length() < 6) {
                        pass_img_flag = true;
                        password_error_icon.setVisibility(View.VISIBLE);
                        password_error_icon.setImageResource(R.drawable.validate_error);
                        password_name_error_baloon.setText("  Password must have atleast        " + System.getProperty("line.separator") + "  6 characters       ");
                        ll_pass_error_layout.setVisibility(View.VISIBLE);


                    }
                    break;
                case R.id.mail_signup_confirm_password:
                    String CPASS = signup_confirm_password.length() == 0 ? "Confirm Password" : "";
                    signup_confirm_password.setHint(CPASS);
                    signup_confirm_password.setError(null);
                    if (signup_confirm_password.getText().toString().isEmpty()) {
                        confimpass_img_flag = true;
                        confirm_password_error_icon.setVisibility(View.VISIBLE);
                        confirm_password_error_icon.setImageResource(R.drawable.validate_error);
                        confirm_password_name_error_baloon.setText("  Please Enter Password      ");
                        ll_confirm_pass_error_layout.setVisibility(View.VISIBLE);
                    } else if (!signup_password.getText().toString().equals(signup_confirm_password.getText().toString())) {
                        confimpass_img_flag = true;
                        confirm_password_name_error_baloon.setText("  Password don't match,Try again       ");
                        confirm_password_error_icon.setVisibility(View.VISIBLE);
                        confirm_password_error_icon.setImageResource(R.drawable.validate_error);
                        ll_confirm_pass_error_layout.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }

    }


    /**
     * Result of the latest formValidate call: 0 when every check passed, 1 when any failed. It is
     * reset to 0 at the start of each call, so no earlier failure carries over.
     */
    byte resCode = 0;

    /**
     * Runs every check without stopping at the first failure, so all failing fields show their
     * errors at the same time. A field that passes is left untouched rather than cleared. Gender
     * counts as missing while its text still reads Select, ignoring case, which turns the text red
     * but shows no balloon. Returns 0 only when the five text fields and the gender pass.
     */
    public byte formValidate() {
        resCode = 0;
        if (first_name.getText().toString().isEmpty()) {
            resCode = 1;
            fname_img_flag = true;
            fname_error_icon.setVisibility(View.VISIBLE);
            fname_error_icon.setImageResource(R.drawable.validate_error);

            // Same density rule as on focus loss; unlike there, both branches set identical text
            // and differ only in margin.
            if (density == 3) {
                float xdpi = (getApplicationContext().getResources().getDisplayMetrics().xdpi / 160);
                int result = Math.round(38 * xdpi);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                param.setMargins(result, 0, 0, 0);
                fname_error_baloon.setLayoutParams(param);
                fname_error_baloon.setText(" Please Enter \n First Name" + " ");
            } else {
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                param.setMargins(0, 0, 0, 0);
                fname_error_baloon.setLayoutParams(param);
                fname_error_baloon.setText(" Please Enter \n First Name" + " ");
            }
            ll_first_name_error_layout.setVisibility(View.VISIBLE);
        } else if (first_name.getText().toString().length() == 1) {
            resCode = 1;
            fname_img_flag = true;
            fname_error_icon.setVisibility(View.VISIBLE);
            fname_error_icon.setImageResource(R.drawable.validate_error);

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            param.setMargins(0, 0, 0, 0);
            fname_error_baloon.setLayoutParams(param);


            fname_error_baloon.setText("First Name must have atleast 2 characters  ");
            ll_first_name_error_layout.setVisibility(View.VISIBLE);
        } else if (first_name.getText().toString().length() > 20) {
            resCode = 1;
            fname_img_flag = true;
            fname_error_icon.setVisibility(View.VISIBLE);
            fname_error_icon.setImageResource(R.drawable.validate_error);
            fname_error_baloon.setVisibility(View.VISIBLE);
            ll_first_name_error_layout.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            param.setMargins(0, 0, 0, 0);
            fname_error_baloon.setLayoutParams(param);
            fname_error_baloon.setText("First Name should not exceed 20 characters ");
        }

        if (last_name.getText().toString().isEmpty()) {
            resCode = 1;
            lname_img_flag = true;
            name_error_icon.setVisibility(View.VISIBLE);
            name_error_icon.setImageResource(R.drawable.validate_error);
            this.lname_error_baloon.setText("   Please Enter" + " \n   Last Name" + "     ");
            ll_last_name_eror_layout.setVisibility(View.VISIBLE);

        } else if (last_name.getText().toString().length() == 1) {
            resCode = 1;
            lname_img_flag = true;
            name_error_icon.setVisibility(View.VISIBLE);
            name_error_icon.setImageResource(R.drawable.validate_error);
            ll_last_name_eror_layout.setVisibility(View.VISIBLE);
            // The null checks on the balloon appear only in these two branches; the empty branch
            // above calls it directly.
            if (lname_error_baloon != null) {
                lname_error_baloon.setText("LastName must have atleast 2 characters ");
            }

        } else if (last_name.getText().toString().length() > 20) {
            resCode = 1;
            lname_img_flag = true;
            name_error_icon.setVisibility(View.VISIBLE);
            name_error_icon.setImageResource(R.drawable.validate_error);
            ll_last_name_eror_layout.setVisibility(View.VISIBLE);
            if (lname_error_baloon != null) {
                lname_error_baloon.setVisibility(View.VISIBLE);
                lname_error_baloon.setText("LastName should not exceed 20 characters");
            }

        }

        if (signup_Email.getText().toString().isEmpty()) {
            resCode = 1;
            email_img_flag = true;
            email_error_icon.setVisibility(View.VISIBLE);
            email_error_icon.setImageResource(R.drawable.validate_error);
            email_name_error_baloon.setText("    Please enter email     ");
            ll_email_error_layout.setVisibility(View.VISIBLE);
        } else if (!AppCommon.emailValidator(signup_Email.getText().toString())) {
            resCode = 1;
            email_img_flag = true;
            email_error_icon.setVisibility(View.VISIBLE);
            email_error_icon.setImageResource(R.drawable.validate_error);
            email_name_error_baloon.setText("  Invalid Email");
            ll_email_error_layout.setVisibility(View.VISIBLE);

        }

        if (signup_password.getText().toString().isEmpty()) {
            resCode = 1;
            pass_img_flag = true;
            password_error_icon.setVisibility(View.VISIBLE);
            password_error_icon.setImageResource(R.drawable.validate_error);
            password_name_error_baloon.setText("  Please Enter Password   ");
            ll_pass_error_layout.setVisibility(View.VISIBLE);
        } else if (signup_password.getText().toString().length() == 0 || signup_password.getText().toString().length() < 6) {
            resCode = 1;
            pass_img_flag = true;
            password_error_icon.setVisibility(View.VISIBLE);
            password_error_icon.setImageResource(R.drawable.validate_error);
            password_name_error_baloon.setText("  Password must have atleast        " + System.getProperty("line.separator") + "  6 characters       ");
            ll_pass_error_layout.setVisibility(View.VISIBLE);
        }

        if (signup_confirm_password.getText().toString().isEmpty()) {
            resCode = 1;
            confimpass_img_flag = true;
            confirm_password_error_icon.setVisibility(View.VISIBLE);
            confirm_password_error_icon.setImageResource(R.drawable.validate_error);
            confirm_password_name_error_baloon.setText("  Please Enter Password     ");
            ll_confirm_pass_error_layout.setVisibility(View.VISIBLE);


        } else if (!signup_password.getText().toString().equals(signup_confirm_password.getText().toString())) {
            confimpass_img_flag = true;
            confirm_password_name_error_baloon.setText("  Password don't match, Try again       ");
            confirm_password_error_icon.setVisibility(View.VISIBLE);
            confirm_password_error_icon.setImageResource(R.drawable.validate_error);
            ll_confirm_pass_error_layout.setVisibility(View.VISIBLE);
            resCode = 1;
        }


        // Gender is chosen only through the popup, which replaces the Select text. The red set
        // here is reset to black by SpinnerAdapter on a gender pick or by hideErrors.
        if (gender_txt.getText().toString().compareToIgnoreCase("Select") == 0) {
            resCode = 1;
            gender_txt.setTextColor(Color.parseColor("#AF2B2B"));
        }

        return resCode;
    }

    @Override
    public void onClick(View v) {

        // Popup types: 1 builds the year list, 2 the month list, 3 the gender list; the text and
        // the arrow image of each open the same popup.
        switch (v.getId()) {
            case R.id.year_txt:
            case R.id.year_drop_img:
                drawPopupList(1);
                break;
            case R.id.month_txt:
            case R.id.month_drop_img:
                drawPopupList(2);
                break;
            case R.id.select_gender:
            case R.id.gender_drop_img:
                drawPopupList(3);
                break;
            case R.id.sign_up_back_arrow:
                finish();
                break;
            // Tapping into a text field hides its balloon and makes its icon invisible, whatever
            // either showed before.
            case R.id.first_name:
                ll_first_name_error_layout.setVisibility(View.GONE);
                fname_error_icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.last_name:
                ll_last_name_eror_layout.setVisibility(View.GONE);
                name_error_icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.signup_Email:
                ll_email_error_layout.setVisibility(View.GONE);
                email_error_icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.mail_signup_password:
                ll_pass_error_layout.setVisibility(View.GONE);
                password_error_icon.setVisibility(View.INVISIBLE);
                break;
            case R.id.mail_signup_confirm_password:
                ll_confirm_pass_error_layout.setVisibility(View.GONE);
                confirm_password_error_icon.setVisibility(View.INVISIBLE);
                break;
            // Tapping an error icon hides it and its balloon only while the balloon is showing. A
            // tap on an icon whose balloon is already gone, such as a success icon, does nothing.
            case R.id.fname_error_icon:
                if (ll_first_name_error_layout.getVisibility() == View.VISIBLE) {
                    ll_first_name_error_layout.setVisibility(View.GONE);
                    fname_error_icon.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.name_error_icon:
                if (ll_last_name_eror_layout.getVisibility() == View.VISIBLE) {
                    ll_last_name_eror_layout.setVisibility(View.GONE);
                    name_error_icon.setVisibility(View.INVISIBLE);

                }
                break;
            case R.id.email_error_icon:
                if (ll_email_error_layout.getVisibility() == View.VISIBLE) {
                    ll_email_error_layout.setVisibility(View.GONE);
                    email_error_icon.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.password_error_icon:
                if (ll_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_pass_error_layout.setVisibility(View.GONE);
                    password_error_icon.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.confirm_password_error_icon:
                if (ll_confirm_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_confirm_pass_error_layout.setVisibility(View.GONE);
                    confirm_password_error_icon.setVisibility(View.INVISIBLE);
                }
                break;

            case R.id.Done_btn:
                // The request is built only when formValidate returns 0; otherwise the errors it
                // drew stay on screen and nothing is sent.
                if (formValidate() == 0) {

                    // Stays 0 when the package lookup throws, and that 0 is sent as app_version.
                    int verCode = 0;
                    try {
                        verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    AppCommon.hide_keyboard(this);

                    android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    if (gender_txt.getText().toString().compareToIgnoreCase("Select") != 0) {
                        String Refreshed_token = FirebaseInstanceId.getInstance().getToken();
                        progress_lay.setVisibility(View.VISIBLE);
                        // The field values are sent exactly as typed. device_token carries the
                        // ANDROID_ID value and device_id the Firebase token, or "" when getToken
                        // returned null. inspiration_ids comes from
                        // SharedPreferencesData.getShowRoomIdsForSelectedThreeInterest.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("firstname", first_name.getText().toString());
                        param.put("lastname", last_name.getText().toString());
                        param.put("email", signup_Email.getText().toString());
                        param.put("password", signup_password.getText().toString());
                        param.put("gender", gender_txt.getText().toString());
                        param.put("device_token", android_id);
                        param.put("device_id", Refreshed_token == null ? "" : Refreshed_token);
                        param.put("device_type", "android");
                        param.put("app_version", verCode + "");
                        param.put("inspiration_ids",SharedPreferencesData.getShowRoomIdsForSelectedThreeInterest(this));
                        layoutProgress.setVisibility(View.VISIBLE);
                        // The reply returns to response with tag "Signup" and position 0, because
                        // responseHandler is this activity. Both progress layouts shown above stay
                        // visible until then.
                        requestHandler.postRequest("https://sapi-ipv4.backend.example/v1/users/get_registeruser", param, "Signup", this, responseHandler, 0);
                    } else {
                        showDialog(Global_discover_signup.this, "Gender is mandatory");
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Must run after setContentView, because every lookup here reads the inflated layout. Also
     * registers this activity as the click, text and focus listener for the form fields.
     */
    public void initiate() {
        applicationContext = this;
        layoutProgress = findViewById(R.id.layoutProgress);
        gotham_book = Common_fonts.GetTyface_HelveticalNeue(this);


        first_name = findViewById(R.id.first_name);
        last_name = findViewById(R.id.last_name);
        signup_Email = findViewById(R.id.signup_Email);
        signup_password = findViewById(R.id.mail_signup_password);


        signup_confirm_password = findViewById(R.id.mail_signup_confirm_password);
        progress_lay = findViewById(R.id.progress_lay);
        progress_lay.setVisibility(View.GONE);
        signup_confirm_password.setTypeface(gotham_book);



        month_drop_list = findViewById(R.id.month_drop_img);
        sign_up_back_arrow = findViewById(R.id.sign_up_back_arrow);
        year_drop_list = findViewById(R.id.year_drop_img);
        gender_drop_list = findViewById(R.id.gender_drop_img);
        view_forkey = findViewById(R.id.view_forkey);
        root_signup = findViewById(R.id.root_signup);
        parent_scroll = findViewById(R.id.parent_scroll);
        // Touches on the scroll view and on view_forkey reach onTouch, which hides the soft
        // keyboard. root_signup has no case there, so its touches only return false.
        parent_scroll.setOnTouchListener(this);
        root_signup.setOnTouchListener(this);
        view_forkey.setOnTouchListener(this);

        fname_error_icon = findViewById(R.id.fname_error_icon);
        name_error_icon = findViewById(R.id.name_error_icon);
        email_error_icon = findViewById(R.id.email_error_icon);
        password_error_icon = findViewById(R.id.password_error_icon);

        confirm_password_error_icon = findViewById(R.id.confirm_password_error_icon);

        facebook_layout = findViewById(R.id.facebook_layout);
        TextView mTextView = findViewById(R.id.teermsagreement);
        SpannableString commonText = new SpannableString("By Signing up you agree to the Terms and Agreements");
        // The underline spans the whole sentence, from index 0 to its full length.
        commonText.setSpan(new UnderlineSpan(), 0, commonText.length(), 0);
        mTextView.setText(commonText);
        TextView login_text = findViewById(R.id.login);

        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent mainIntent = new Intent(Global_discover_signup.this, Terms_Condition.class);
                Global_discover_signup.this.startActivity(mainIntent);

            }
        });


        login_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent login_intent = new Intent(Global_discover_signup.this, Global_Discover_Login.class);
                Global_discover_signup.this.startActivity(login_intent);
                // Errors are cleared after the login screen is started, and this activity is not
                // finished, so returning shows a form without error marks.
                hideErrors();


            }
        });


        facebook_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                fb_login_Graph();

            }
        });

        fname_error_icon.setOnClickListener(this);
        name_error_icon.setOnClickListener(this);
        email_error_icon.setOnClickListener(this);
        password_error_icon.setOnClickListener(this);
        confirm_password_error_icon.setOnClickListener(this);

        ll_last_name_eror_layout = findViewById(R.id.ll_last_name_eror_layout);
        ll_first_name_error_layout = findViewById(R.id.ll_first_name_error_layout);
        ll_email_error_layout = findViewById(R.id.ll_email_error_layout);
        ll_pass_error_layout = findViewById(R.id.ll_pass_error_layout);
        ll_confirm_pass_error_layout = findViewById(R.id.ll_confirm_pass_error_layout);

        lname_error_baloon = findViewById(R.id.lname_error_baloon);
        fname_error_baloon = findViewById(R.id.fname_error_baloon);
        email_name_error_baloon = findViewById(R.id.email_name_error_baloon);
        confirm_password_name_error_baloon = findViewById(R.id.confirm_password_name_error_baloon);

        month_txt = findViewById(R.id.month_txt);
        year_txt = findViewById(R.id.year_txt);
        gender_txt = findViewById(R.id.select_gender);
        password_name_error_baloon = findViewById(R.id.password_name_error_baloon);
        Done_btn = findViewById(R.id.Done_btn);
        success_creation_quote = findViewById(R.id.success_creation_quote);
        acknowledge_panel = findViewById(R.id.acknowledge_panel);

        fname_error_baloon.setTypeface(gotham_book);
        password_name_error_baloon.setTypeface(gotham_book);
        confirm_password_name_error_baloon.setTypeface(gotham_book);
        email_name_error_baloon.setTypeface(gotham_book);
        success_creation_quote.setTypeface(gotham_book);
        // Clears focus from the first-name field right after setup.
        first_name.clearFocus();
        password_name_error_baloon.setTypeface(gotham_book);
        signup_Email.setTypeface(gotham_book);
        signup_password.setTypeface(gotham_book);
        month_txt.setTypeface(gotham_book);


        gender_txt.setTypeface(gotham_book);
        year_txt.setTypeface(gotham_book);


        month_txt.setOnClickListener(this);
        year_txt.setOnClickListener(this);
        gender_txt.setOnClickListener(this);
        first_name.setOnClickListener(this);
        last_name.setOnClickListener(this);
        signup_Email.setOnClickListener(this);
        signup_password.setOnClickListener(this);
        signup_confirm_password.setOnClickListener(this);
        // Every text field shares this one TextWatcher, which is why afterTextChanged works out
        // which field changed by comparing text.
        first_name.addTextChangedListener(this);
        last_name.addTextChangedListener(this);
        signup_Email.addTextChangedListener(this);
        signup_password.addTextChangedListener(this);
        signup_confirm_password.addTextChangedListener(this);
        first_name.setOnFocusChangeListener(this);
        last_name.setOnFocusChangeListener(this);
        signup_Email.setOnFocusChangeListener(this);
        signup_password.setOnFocusChangeListener(this);
        signup_confirm_password.setOnFocusChangeListener(this);

        month_drop_list.setOnClickListener(this);
        year_drop_list.setOnClickListener(this);
        gender_drop_list.setOnClickListener(this);
        sign_up_back_arrow.setOnClickListener(this);
        Done_btn.setOnClickListener(this);


    }

    /**
     * Static and recreated in each onCreate. It must be the same manager that fb_login_Graph
     * registers with and that onActivityResult forwards to, or the login result is not delivered.
     */
    static CallbackManager mCallbackManager;

    /**
     * Logs out any earlier Facebook session, starts a login that asks for the listed read
     * permissions, and registers the callback on mCallbackManager. The result arrives later
     * through onActivityResult, which forwards it to that manager. Cancel does nothing, and an
     * authorization error logs out a leftover token.
     */
    private void fb_login_Graph() {
        LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "user_friends", "user_status", "public_profile"));
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // After a successful login, a Graph "me" request for the new token fetches the
                // profile fields set in the bundle below.
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // Nothing happens when the response is null or carries an error: no stored
                        // values change and no progress is shown.
                        if (response != null) {
                            if (response.getError() == null) {

                                // getString throws when id, first_name or last_name is missing.
                                // The catch only logs, so IsUserExist below still runs with
                                // whatever Is_User_Exist fields were set before the throw or were
                                // left from an earlier login.
                                try {
                                    Is_User_Exist.fb_ids = object.getString("id");
                                    Is_User_Exist.firstName = object.getString("first_name");

                                    Is_User_Exist.lastname = object.getString("last_name");

                                    if (object.has("gender")) {
                                        fb_user_gender = object.getString("gender");
                                    }

                                    if (object.has("email")) {
                                        Is_User_Exist.fb_FEmails = object.getString("email");
                                    } else {
                                        // When the reply lacks an email, the literal text "Enter
                                        // email" is stored and passed on in its place.
                                        Is_User_Exist.fb_FEmails = "Enter email";
                                    }

                                    // The URL is built from the Facebook id; it is passed to
                                    // IsUserExist but not fetched here.
                                    imgUrl = new URL("https://graph.facebook.com/" + Is_User_Exist.fb_ids + "/picture?type=small");

                                    SharedPreferencesData.setFBfirstName(Global_discover_signup.this, Is_User_Exist.firstName);
                                    SharedPreferencesData.setFBlastName(Global_discover_signup.this, Is_User_Exist.lastname);
                                    SharedPreferencesData.setFBemail(Global_discover_signup.this, Is_User_Exist.fb_FEmails);
                                    SharedPreferencesData.setFBGender(Global_discover_signup.this, fb_user_gender);
                                    SharedPreferencesData.setUserName(Global_discover_signup.this, Is_User_Exist.firstName + " " + Is_User_Exist.lastname);

                                } catch (Exception e) {
                                    Log.e("Exception", " Exception : " + e);
                                }
                                // Reads the version code, 0 if the lookup throws, and calls
                                // IsUserExist on the UI thread with the collected values, the
                                // "signup" source label and layoutProgress.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        int verCode = 0;
                                        try {
                                            verCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
                                        } catch (PackageManager.NameNotFoundException e) {
                                            e.printStackTrace();
                                        }
                                        Is_User_Exist.IsUserExist(Global_discover_signup.this, Is_User_Exist.fb_ids, "", Is_User_Exist.fb_FEmails,
                                                Is_User_Exist.firstName, Is_User_Exist.lastname, imgUrl, "signup", verCode, fb_user_gender, layoutProgress);
                                    }
                                });


                            }
                        }
                    }
                });

                Bundle parameters = new Bundle();
                // Comma-separated list of Graph fields requested; the code above reads only id,
                // first_name, last_name, gender and email from it.
                parameters.putString("fields", "id,picture,name,first_name,last_name,email,gender, birthday");
                request.setParameters(parameters);
                request.executeAsync();
            }


            @Override
            public void onCancel() {


            }

            @Override
            public void onError(FacebookException error) {
                // Only an authorization failure with a current token triggers a logout; other
                // errors are ignored.
                if (error instanceof FacebookAuthorizationException) {

                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                    }
                }

            }


        });
    }

    ImageView gender_drop_list;
    String[] month = {"January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December"};
    String[] gender = {"Male", "Female", "Others"};
    /**
     * Filled in onCreate with the years from 1951 up to the current year.
     */
    String year[];

    /**
     * Backs the popup list for one of the three choices. type decides which text view and position
     * field a tap writes to, and selectedPosition marks the row shown checked.
     */
    private class SpinnerAdapter extends BaseAdapter {


        Activity context;
        String[] value;
        int selectedPosition;
        int type;
        ListView listView;
        ViewHolder holder;


        public SpinnerAdapter(Activity context, ListView listView, String[] value, int type, int selectedPos) {
            this.context = context;
            this.value = value;
            this.selectedPosition = selectedPos;
            this.type = type;
            this.listView = listView;
        }


        @Override
        public int getCount() {
            return value.length;
        }

        @Override
        public Object getItem(int position) {
            return value[position];
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh holder is made on every call; for a recycled view it is replaced by the
            // holder stored in the view's tag, so the new one is used only for a newly inflated
            // row.
            holder = new ViewHolder();
            if (convertView == null) {

                convertView = OnBoardingCommon.createView(context, R.layout.signup_repeat_item);
                holder.name = convertView.findViewById(R.id.custom_check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            holder.name.setText(value[position]);
            // With selectedPosition -1 (no year or month picked yet), the checked state is not set
            // here at all. Otherwise exactly the selected row is checked and every other row
            // cleared.
            if (position < getCount() && selectedPosition > -1) {
                if (selectedPosition == position)
                    holder.name.setChecked(true);
                else
                    holder.name.setChecked(false);
            }

            holder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 1 = year, 2 = month, 3 = gender
                    switch (type) {
                        case 2:
                            month_txt.setText(value[position]);
                            month_txt.setTextColor(Color.parseColor("#000000"));
                            // Updating selectedPosition only affects this adapter. The next
                            // drawPopupList builds a new adapter from monthPosition, yearPosition
                            // or genderPosition, which is what keeps the choice between popups.
                            selectedPosition = position;
                            monthPosition = position;

                            break;
                        case 1:
                            yearPosition = position;
                            selectedPosition = position;
                            year_txt.setText(value[position]);
                            year_txt.setTextColor(Color.parseColor("#000000"));
                            break;
                        case 3:
                            gender_txt.setText(value[position]);
                            gender_txt.setTextColor(Color.parseColor("#000000"));
                            selectedPosition = position;
                            genderPosition = position;
                            break;
                    }
                    // Dismisses the dialog held in the activity's popup field, which drawPopupList
                    // replaced with the one showing this list.
                    popup.dismiss();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            CheckBox name;
        }

    }

    /**
     * Builds a new dialog on every call and stores it in popup. Types 1, 2 and 3 pick the year,
     * month or gender list with its saved position; any other type leaves the adapter null.
     */
    public void drawPopupList(int type) {
        popup = new Dialog(this);
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        popup.setContentView(R.layout.year_month_popup);
        Window window = popup.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        ListView list_month = popup.findViewById(R.id.list_month);
        SpinnerAdapter customSpinnerAdapter = null;
        switch (type) {
            case 1:

                customSpinnerAdapter = new SpinnerAdapter(this, list_month, year, type, yearPosition);
                break;
            case 2:

                customSpinnerAdapter = new SpinnerAdapter(this, list_month, month, type, monthPosition);
                break;

            case 3:
                customSpinnerAdapter = new SpinnerAdapter(this, list_month, gender, type, genderPosition);
                break;

        }
        list_month.setAdapter(customSpinnerAdapter);
        popup.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The Facebook SDK is initialised before super.onCreate and setContentView, so it is ready
        // before any Facebook view or call.
        FacebookSdk.sdkInitialize(this.getApplicationContext());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.global_sign_up);
        ComanMethods.statusBarUpdate(getWindow(), Global_discover_signup.this);
        System.gc();
        try {
            // Only ExecutionException is caught; it is printed and screen setup continues.
            ComanMethods.checkAppUpdate(this);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        event = new MixPanelEvents(this);
        mComanMethods = new ComanMethods();
        requestHandler = new MintShowRequestHandler();
        // Passing this as responseHandler routes the sign-up reply to response.
        responseHandler = this;
        event.ViewScreen("Sign Up", "Sign Up Page");
        event.on_View_Boarding("Sign Up Screen", "Sign Up");
        event.Inapppnotification(Global_discover_signup.this);

        prefs = PreferenceManager.getDefaultSharedPreferences(Global_discover_signup.this);
        // Must be read before initiate and any validation, since the balloon margin rule compares
        // it with 3.
        density = getResources().getDisplayMetrics().density;

        initiate();

        mCallbackManager = CallbackManager.Factory.create();

        // queue is static and replaced on every onCreate. The previous one is stopped first.
        if (queue != null) {
            queue.stop();
        }
        queue = Volley.newRequestQueue(Global_discover_signup.this);
        gpsTracker = new GPSTracker(Global_discover_signup.this);

        // Builds (current year - 1950) entries, starting from 1951. Example: if Calendar.YEAR were
        // 1953, l would run 1951, 1952, 1953 and year would be {"1951", "1952", "1953"}.
        final Calendar c = Calendar.getInstance();
        int yearr = c.get(Calendar.YEAR);
        int l = 1950;
        int length = (yearr - l);
        year = new String[c.get(Calendar.YEAR) - l];
        for (int i = 0; i < length; i++) {
            l++;
            year[i] = String.valueOf(l);
        }
    }



    /**
     * Forwarding to mCallbackManager is what delivers the Facebook login result to the callback
     * registered in fb_login_Graph.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back ends only this activity, with no confirmation and no dialog.
        finish();
        return;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int i, int i1, int i2) {
    }


    /**
     * Runs for edits in any of the five fields. Each block below tests whether s is its field's
     * text by comparing hash codes, and every block that matches runs. Unlike the focus and Done
     * checks, these blocks also set a success icon once a value becomes valid.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // Emptying any one field resets the hints of all five.
        if (s.length() == 0) {
            first_name.setHint("First Name");
            last_name.setHint("Last Name");
            signup_Email.setHint("Email");
            signup_password.setHint("Password");
            signup_confirm_password.setHint("Confirm Password");
        }

        if (first_name.getText().hashCode() == s.hashCode()) {
            String fname = s.toString();

            // Fewer than 2 characters shows the error icon and balloon; otherwise the success icon
            // is set and the balloon hidden. A value over 20 then overrides that with the error
            // and its message. Example: 21 characters first gets the success icon, then the error.
            if (first_name.getText().toString().length() < 2) {
                fname_img_flag = true;
                fname_error_icon.setVisibility(View.VISIBLE);
                fname_error_icon.setImageResource(R.drawable.validate_error);

                fname_error_baloon.setVisibility(View.VISIBLE);

            } else if (first_name.getText().toString().length() >= 2) {
                fname_img_flag = false;
                fname_error_icon.setVisibility(View.VISIBLE);
                fname_error_icon.setImageResource(R.drawable.validate_success);

                if (fname_error_baloon.getVisibility() == View.VISIBLE) {
                    fname_error_baloon.setVisibility(View.GONE);
                }

            }

            if (first_name.getText().toString().length() > 20) {
                fname_img_flag = true;
                fname_error_icon.setVisibility(View.VISIBLE);
                fname_error_icon.setImageResource(R.drawable.validate_error);
                fname_error_baloon.setVisibility(View.VISIBLE);
                fname_error_baloon.setText("First Name should not exceed 20 characters ");
            }
        }

        if (last_name.getText().hashCode() == s.hashCode()) {
            String lname = s.toString();

            // An edit in the last name hides the first-name balloon layout.
            if (ll_first_name_error_layout.getVisibility() == View.VISIBLE) {
                ll_first_name_error_layout.setVisibility(View.GONE);
            }

            if (last_name.getText().toString().length() < 2) {

                if (last_name.getText().toString().length() == 0) {
                    name_error_icon.setVisibility(View.INVISIBLE);
                }
                lname_img_flag = true;
                name_error_icon.setVisibility(View.VISIBLE);
                name_error_icon.setImageResource(R.drawable.validate_error);
                lname_error_baloon.setVisibility(View.VISIBLE);
            } else if (last_name.getText().toString().length() >= 2) {
                lname_img_flag = false;
                name_error_icon.setVisibility(View.VISIBLE);
                name_error_icon.setImageResource(R.drawable.validate_success);

                if (lname_error_baloon.getVisibility() == View.VISIBLE) {
                    lname_error_baloon.setVisibility(View.GONE);
                }

            }
            if (last_name.getText().toString().length() > 20) {
                lname_img_flag = true;
                name_error_icon.setVisibility(View.VISIBLE);
                name_error_icon.setOnClickListener(this);
                name_error_icon.setImageResource(R.drawable.validate_error);
                lname_error_baloon.setVisibility(View.VISIBLE);
                lname_error_baloon.setText(" Last Name should not " + " exceed 20 characters");


            }
        }

        if (signup_Email.getText().hashCode() == s.hashCode()) {
            // A space typed at the end is removed and the text set again with the cursor moved to
            // the end, so this field drops a trailing space.
            if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                s.delete(s.length() - 1, s.length());
                signup_Email.setText("" + s);
                signup_Email.setSelection(signup_Email.getText().toString().length());
            }
            String email = s.toString();

            // An edit in the email hides the last-name balloon layout.
            if (ll_last_name_eror_layout.getVisibility() == View.VISIBLE) {
                ll_last_name_eror_layout.setVisibility(View.GONE);
            }

            // The balloon text is updated, but the layout's visibility is not changed here; it
            // shows only after focus loss or Done.
            if (email.length() == 0) {
                email_img_flag = true;
                email_error_icon.setVisibility(View.VISIBLE);
                email_error_icon.setImageResource(R.drawable.validate_error);
                email_name_error_baloon.setText("     Please enter email     ");


            } else if (!AppCommon.emailValidator(email)) {
                email_img_flag = true;
                email_error_icon.setVisibility(View.VISIBLE);
                email_error_icon.setImageResource(R.drawable.validate_error);
                email_name_error_baloon.setText("  Invalid Email");

            } else if (AppCommon.emailValidator(email)) {
                email_img_flag = false;
                email_error_icon.setVisibility(View.VISIBLE);
                email_error_icon.setImageResource(R.drawable.validate_success);

            }
        }
        if (signup_password.getText().hashCode() == s.hashCode()) {
            if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                s.delete(s.length() - 1, s.length());
                signup_password.setText("" + s);
                signup_password.setSelection(signup_password.getText().toString().length());
            }
            String pass = s.toString();

            // Only the password's own icon is updated. The confirmation icon is rechecked when the
            // confirmation is edited, loses focus or on Done.
            if (signup_password.length() < 6) {

                pass_img_flag = true;
                password_error_icon.setVisibility(View.VISIBLE);
                password_error_icon.setImageResource(R.drawable.validate_error);
                password_name_error_baloon.setText("  Password must have atleast        " + System.getProperty("line.separator") + "  6 characters       ");
            } else if (signup_password.length() >= 6) {
                pass_img_flag = false;
                password_error_icon.setVisibility(View.VISIBLE);
                password_error_icon.setImageResource(R.drawable.validate_success);

            }
        }
        if (signup_confirm_password.getText().hashCode() == s.hashCode()) {
            if (s.length() > 0 && s.charAt(s.length() - 1) == ' ') {
                s.delete(s.length() - 1, s.length());
                signup_confirm_password.setText("" + s);
                signup_confirm_password.setSelection(signup_confirm_password.getText().toString().length());
            }
            // Mismatch shows the error icon. Equal and non-empty shows success and hides the
            // balloon. When both fields are empty, neither branch runs and the icon keeps its
            // previous state.
            if (!signup_password.getText().toString().equals(signup_confirm_password.getText().toString())) {
                confimpass_img_flag = true;
                confirm_password_error_icon.setVisibility(View.VISIBLE);
                confirm_password_error_icon.setImageResource(R.drawable.validate_error);
            } else if (signup_password.getText().toString().equals(signup_confirm_password.getText().toString()) && (!signup_password.getText().toString().isEmpty())) {
                confimpass_img_flag = false;
                confirm_password_error_icon.setVisibility(View.VISIBLE);
                confirm_password_error_icon.setImageResource(R.drawable.validate_success);
                if (ll_confirm_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_confirm_pass_error_layout.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * -1 means no year or month picked yet, so the popup checks no row. Gender starts at 0, so the
     * first entry shows checked while the text still reads Select.
     */
    int yearPosition = -1;
    int monthPosition = -1;
    int genderPosition = 0;

    /**
     * Posted to the UI thread, so it can be called from any thread. Each call builds a new dialog
     * showing the message in the orange colour and the screen's typeface.
     */
    public void showDialog(final Context context, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final Dialog dialog;
                dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.mintshow_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Cancelable, so back or an outside touch closes it; the cancel listener then
                // dismisses it.
                dialog.setCancelable(true);
                TextView title = dialog.findViewById(R.id.content);

                title.setTypeface(gotham_book);
                title.setTextColor(Color.parseColor("#e16a2c"));
                title.setText("" + message);

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.show();
                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }
                });
            }
        });
    }


    /**
     * Only parent_scroll and view_forkey are registered in initiate, so only those cases, which
     * hide the soft keyboard, receive touches from this screen's setup.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {

            case R.id.first_name: {
                first_name.requestFocus();
                if (ll_first_name_error_layout.getVisibility() == View.VISIBLE) {
                    ll_first_name_error_layout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.last_name: {
                last_name.requestFocus();
                if (ll_last_name_eror_layout.getVisibility() == View.VISIBLE) {
                    ll_last_name_eror_layout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.mail_signup_confirm_password: {
                signup_confirm_password.requestFocus();
                if (ll_confirm_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_confirm_pass_error_layout.setVisibility(View.GONE);
                }
            }
            break;
            case R.id.mail_signup_password: {
                signup_password.requestFocus();
                if (ll_pass_error_layout.getVisibility() == View.VISIBLE) {
                    ll_pass_error_layout.setVisibility(View.GONE);
                }

            }
            break;

            case R.id.parent_scroll: {
                AppCommon.hideSoftKeyboard(this);
                break;
            }

            case R.id.view_forkey: {
                AppCommon.hideSoftKeyboard(this);
                break;
            }

            case R.id.signup_Email: {
                signup_Email.requestFocus();
                if (ll_email_error_layout.getVisibility() == View.VISIBLE) {
                    ll_email_error_layout.setVisibility(View.GONE);
                }
            }
            break;


        }
        // Returning false leaves the touch unconsumed, so scrolling and normal focus handling
        // still happen.
        return false;
    }

    /**
     * Uses GONE rather than INVISIBLE for the icons and resets the gender text to black. Balloon
     * texts are left as they were.
     */
    private void hideErrors() {
        gender_txt.setTextColor(Color.parseColor("#000000"));
        ll_email_error_layout.setVisibility(View.GONE);
        fname_error_icon.setVisibility(View.GONE);
        fname_error_icon.setVisibility(View.GONE);
        name_error_icon.setVisibility(View.GONE);
        ll_last_name_eror_layout.setVisibility(View.GONE);
        password_error_icon.setVisibility(View.GONE);
        ll_pass_error_layout.setVisibility(View.GONE);
        confirm_password_error_icon.setVisibility(View.GONE);
        ll_confirm_pass_error_layout.setVisibility(View.GONE);
        email_error_icon.setVisibility(View.GONE);
        ll_first_name_error_layout.setVisibility(View.GONE);
    }

    @Override
    public void response(String responseBody, String tag, int position) {
        // layoutProgress is hidden for every reply; parsing happens only when the tag is Signup.
        layoutProgress.setVisibility(View.GONE);
        if (tag.equalsIgnoreCase("Signup")) {
            progress_lay.setVisibility(View.GONE);

            String signupResponse = new String(responseBody);
                try {

                    JSONObject signup_response = new JSONObject(signupResponse);


                    // getString throws JSONException when "Status" or any later required key is
                    // missing, and the catch logs and shows a toast. The onboarding calls made
                    // before the throw stay in effect, editor puts not yet committed are dropped,
                    // and no navigation happens.
                    if (signup_response.getString("Status").equals("Success")) {
                        SharedPreferencesData.clearOnBoradingSeletedShowrooms(this);
                        SharedPreferencesData.setIsOnBoradingAlreadySeen(this, "Yes");

                        SharedPreferences.Editor signup_editor = prefs.edit();
                        signup_editor.putString("gender", signup_response.getString("gender"));
                        signup_editor.putString("accesstoken", signup_response.getString("access_token"));
                        signup_editor.putString("user_image", signup_response.getString("user_image_url"));
                        signup_editor.putString("user_id", signup_response.getString("user_id"));
                        user_id_Value = signup_response.getString("user_id");
                        signup_editor.putString("UserName", signup_response.getString("user_name"));
                        signup_editor.putString("first_name", signup_response.getString("first_name"));
                        signup_editor.putString("last_name", signup_response.getString("last_name"));
                        // The stored email is the one typed in the form, not a value from the
                        // reply.
                        signup_editor.putString("user_email", signup_Email.getText().toString());
                        signup_editor.putString("version", signup_response.getString("version"));
                        // Month and year are stored as the text views show them, even if they were
                        // never picked.
                        signup_editor.putString("month", month_txt.getText().toString());
                        signup_editor.putString("year", year_txt.getText().toString());
                        // These counts go into static AppCommon fields, not preferences, so they
                        // last only for the process.
                        AppCommon.notification_total_count = signup_response.getInt("total_count");
                        AppCommon.notification_youcount = signup_response.getInt("you_count");
                        AppCommon.notification_requestcount = signup_response.getInt("request_count");

                        // commit writes synchronously, so these values are in preferences before
                        // the delayed navigation reads them.
                        signup_editor.commit(); // commit changes

                        final String showroom_page_first_time_visit = signup_response.getString("showroom_page_first_time_visit");
                        final String mint_detail_page_first_time_visi = signup_response.getString("mint_detail_page_first_time_visit");
                        final String discover_all_page_first_time_visit = signup_response.getString("discover_all_page_first_time_visit");
                        final String is_already_posted_mint = signup_response.getString("addmint_culture_first_time_visit");
                        final String is_joined_showrooms = signup_response.getString("is_joined_showrooms");
                        int home_visit_count = signup_response.getInt("home_visit_count");
                        final String displayFindFriend = signup_response.getString("display_find_friend");
                        final String showrooms_first_visit = signup_response.getString("showrooms_first_visit");
                        final String tag_showrooms = signup_response.getString("tag_showrooms");
                        final String showrooms_filter = signup_response.getString("showrooms_filter");
                        SharedPreferencesData.setUserName(this, signup_response.getString("first_name") + " " + signup_response.getString("last_name"));
                        SharedPreferencesData.setHomeVisitCount(this, home_visit_count);
                        SharedPreferencesData.setDisplayFindFriend(this, displayFindFriend);
                        SharedPreferencesData.setWelcomeMint(this,0);
                        // Optional keys: when missing, the values kept in hasAutoJoin and
                        // profile_first_time_visit are used.
                        if(signup_response.has("hasGotAutoJoin")){
                            hasAutoJoin = signup_response.getString("hasGotAutoJoin");
                        }
                        if(signup_response.has("profile_first_time_visit")){
                            profile_first_time_visit = signup_response.getString("profile_first_time_visit");
                        }

                        event.signupalias(user_id_Value);
                        event.setUserProfile(signup_response.getString("first_name"), signup_response.getString("last_name"), signup_Email.getText().toString(), signup_response.getString("gender"), "", "", "");
                        event.trackEvent("Email_Sign_Up");
                        // Swaps the Done button for the acknowledgement panel during the
                        // one-second wait before navigation.
                        Done_btn.setVisibility(View.GONE);
                        acknowledge_panel.setVisibility(View.VISIBLE);


                        // After 1000 ms, the first-visit values read above are stored and the home
                        // screen is opened through ComanMethods.gotoHomeMints with activityFlag
                        // set to MINTS.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferencesData SharedPre = new SharedPreferencesData();
                                SharedPreferencesData.setMintDetailFirstVisit(Global_discover_signup.this, mint_detail_page_first_time_visi);
                                SharedPreferencesData.setShowRoomFirstVisit(Global_discover_signup.this, showroom_page_first_time_visit);
                                SharedPreferencesData.setDiscoverAllFirstVisit(Global_discover_signup.this, discover_all_page_first_time_visit);
                                SharedPreferencesData.setIsAlReadyPostedMint(Global_discover_signup.this, is_already_posted_mint);
                                SharedPreferencesData.setIsJoinShowroom(Global_discover_signup.this, is_joined_showrooms);
                                SharedPreferencesData.setIsAlReadyPostedMintCopy(Global_discover_signup.this, is_already_posted_mint);
                                SharedPreferencesData.set_IS_Auto_Join(Global_discover_signup.this, hasAutoJoin);
                                SharedPreferencesData.setProfileFirstTimeVisit(Global_discover_signup.this, profile_first_time_visit);
                                SharedPreferencesData.setSigantureShowRoomFirstTimeVisit(Global_discover_signup.this, showrooms_first_visit);
                                SharedPreferencesData.setTagAShowroomAddMintCoachtip(Global_discover_signup.this, tag_showrooms);
                                SharedPreferencesData.setTagAShowroomFilterCoachtip(Global_discover_signup.this, showrooms_filter);
                                AppCommon.activityFlag = "MINTS";
                                ComanMethods.gotoHomeMints(Global_discover_signup.this);
                            }
                        }, 1000);


                    } else {

                        // For any status other than "Success", the reply's StatusMsg is shown as a
                        // toast. A missing StatusMsg throws, and the catch shows a generic toast.
                        CommanFun.showCurtonToast(this,signup_response.getString("StatusMsg"));


                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                    CommanFun.showCurtonToast(this, "Something went wrong, please try again");
                } catch (final Exception e) {
                    e.printStackTrace();
                }
        }


    }




    /**
     * Set from the sign-up reply's user_id and passed to event.signupalias.
     */
    private String user_id_Value;


}
