/*
 * Runs the Facebook sign-in flow. IsUserExist stores the caller's profile values in static fields
 * and asks the server whether the social id already has an account. response() handles both that
 * reply and the later registration reply. A known account goes through LoginFB, which saves the
 * session to shared preferences, opens the next screen and starts LoginSecindAPIService. An
 * unknown account either opens SelectThreeInterest or, when interests are already stored, shows
 * facebook_login_popup, whose accept button calls fb_login_api to register. All shared state is
 * static, so IsUserExist must run first to set the context, preferences, device id, progress view
 * and response handler that the other methods use.
 */
package com.brimeria.onborading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.iid.FirebaseInstanceId;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.brimeria.R;
import com.brimeria.onborading.new_onboarding.activities.SelectThreeInterest;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Each IsUserExist call creates an instance only to receive server replies. Everything else lives
 * in static fields that the next call overwrites.
 */
public class Is_User_Exist implements MintShowResponseHandler{
    static Dialog popup;
    static MintShowResponseHandler responseHandler;
    static SharedPreferences prefs;
    static Activity context;
    static int app_versioncode;
    private static LinearLayout progress_lay;
    /**
     * Values passed to IsUserExist, kept for response() and LoginFB. android_id is sent later by
     * fb_login_api.
     */
    static String android_id,fb_ids,fb_FEmails,firstName,lastname;
    static String fb_user_gender,ActionFlag;
    public static URL imgUrl;
    public static URL Share_imgUrl;
    public static int Share_app_versioncode;
    /**
     * Copy of the profile taken when the server reports no account. The popup fills its fields
     * from these, and the accept button sends them to fb_login_api, with Share_actionFalg fixed to
     * register.
     */
    static String Share_fb_id,Share_fb_FEmail ,Share_firstName,Share_lastName, Share_actionFalg;
    static ImageView fb_round_image_work;
    static TextView txt_fb_cancle,txt_fb_accept,txt_fb_login;
    static LinearLayout fb_sign_up_email;

    static EditText edt_fb_first_name,edt_fb_last_name,edt_fb_email_id;
    private static MixPanelEvents events;
    static MintShowRequestHandler requestHandler = new MintShowRequestHandler();
    static DisplayImageOptions options1;

    /**
     * Set by LoginFB from the login reply. Only the value yes, compared ignoring case, sends the
     * user to interest selection.
     */
    private String is_select_three_inspiration="";
    /**
     * Posts social_id, social_type FB and yaac_facebook_id without a header, tagged user_exist so
     * response() can tell which reply it is handling. The gender and action flag are only stored,
     * not sent, and progresslay is kept so that response() can hide it.
     */
    public static void IsUserExist(Activity ctx, String fb_id, String yaacFacebookId, String fb_FEmail, String first_name, String lastname, URL img_Url, String ActionFlag, int app_versioncode, String fb_user_gender, LinearLayout progresslay) {
        android_id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);

        fb_ids=fb_id;
        fb_FEmails=fb_FEmail;
        firstName=first_name;
        Is_User_Exist.lastname=lastname;
        Is_User_Exist.ActionFlag=ActionFlag;
        Is_User_Exist.fb_user_gender = fb_user_gender;
        context=ctx;
        imgUrl=img_Url;
        Is_User_Exist.app_versioncode=app_versioncode;

        prefs= PreferenceManager.getDefaultSharedPreferences((ctx));
        // The reply must go to an instance because response() is an interface method. fb_login_api
        // reuses this same handler, so it depends on this call having run first.
        responseHandler = new Is_User_Exist();

        HashMap<String, String> params = new HashMap<>();
        params.put("social_id", fb_id);
        params.put("social_type", "FB");
        params.put("yaac_facebook_id", yaacFacebookId);
        progress_lay=progresslay;
        requestHandler.postRequestWithJsonBodyWithoutHeader("https://api.prod.trending-service.example/trending/login/social", params, "user_exist", ctx,responseHandler,0);
    }

    @Override
    public void response(String responseData, String urlType, int responseCode) {
        // Hidden before parsing, so the spinner stops even when the reply can't be read.
        progress_lay.setVisibility(View.GONE);
        if(urlType.equalsIgnoreCase("user_exist") || urlType.equalsIgnoreCase("Login_FB")){
            // Any JSON or parsing error ends in the catch, which shows a generic toast.
            try {
                JSONObject jsonObject=new JSONObject(responseData);
                int responseCode1 = jsonObject.getInt("code");
                String Userres = jsonObject.getString("message");
                // Success needs both code 200 and this exact message, compared ignoring case. A
                // 200 reply with any other message is only shown as a toast.
                if(responseCode1==200){
                    if(Userres.equalsIgnoreCase("Login Successfully!")){
                        // The deactivation flag is stored whatever its value. 0 goes on to login,
                        // 1 shows a toast, and any other value does nothing further. A reply
                        // without the flag logs in directly.
                        if(jsonObject.has("deactivate_account")) {
                            int deactivate_account_status = jsonObject.getInt("deactivate_account");
                            SharedPreferencesData.setDeactivateAcctStatus(context, deactivate_account_status);
                            if (deactivate_account_status == 0) {
                                LoginFB(responseData);
                            }else if(deactivate_account_status == 1)
                            {
                                CommanFun.showCurtonToast(context, "Account is Deactivated");
                            }
                        }else {
                            LoginFB(responseData);
                        }
                    }else{
                        Toast.makeText(context, Userres, Toast.LENGTH_LONG).show();
                    }
                }
                else{
                    visiblityProgress(View.GONE);
                    // Only two failure messages get handling. Any other non-200 reply ends with
                    // the progress hidden and nothing shown.
                    if(Userres.equalsIgnoreCase("Account does not exist")){
                        // Copy the pending profile into the Share_ fields that
                        // facebook_login_popup and its accept button read.
                        Share_fb_id = fb_ids;
                        Share_fb_FEmail = fb_FEmails;
                        Share_firstName = firstName;
                        Share_lastName = lastname;
                        Share_imgUrl = imgUrl;
                        Share_actionFalg="register";
                        Share_app_versioncode=app_versioncode;


                        String inspirationIds = SharedPreferencesData.getShowRoomIdsForSelectedThreeInterest(context);

                        // Stored interest ids longer than one character mean interests were
                        // already picked, so the popup collects the remaining profile data.
                        // Otherwise the user picks interests first, with from set to
                        // facebook_register; an empty string has length 0 and takes that second
                        // branch.
                        if(inspirationIds.length() > 1)
                        {
                            facebook_login_popup(context);
                        } else {
                            Intent intent=new Intent(context,SelectThreeInterest.class);
                            intent.putExtra("from", "facebook_register");
                            context.startActivity(intent);
                        }

                    }else if(Userres.equalsIgnoreCase("Signup Restricted")) {
                        Toast.makeText(context, Userres, Toast.LENGTH_LONG).show();

                    }
                }
            }catch (Exception e){
                CommanFun.showCurtonToast(context, "Something went wrong, please try again");
            }

        }
    }

    /**
     * Registers the account. It posts the names, email, social id, both device ids, app version,
     * image URL and stored interest ids, tagged Login_FB so that response() treats the reply like
     * a login. The ActionFlag argument is not sent, and the call relies on android_id, context and
     * responseHandler already being set.
     */
    public static void fb_login_api(Activity mContext,String fb_id,String fb_FEmail,String firstName,String lastname,URL imgUrl,String ActionFlag,int app_versioncode){
        events = new MixPanelEvents(mContext);
        fb_FEmails = fb_FEmail;

        // FirebaseInstanceId.getToken() returns null while no token has been generated yet, and
        // then device_id is sent empty.
        final String gcm_device_id = FirebaseInstanceId.getInstance().getToken();

        HashMap<String, String> params = new HashMap<>();
        // trim() removes surrounding spaces, and it requires both names to be non-null.
        params.put("firstname", firstName.trim());
        params.put("lastname", lastname.trim());
        params.put("email", fb_FEmail);
        params.put("social_id", fb_id);
        params.put("social_type", "FB");
        params.put("device_token", android_id);
        params.put("device_id", gcm_device_id == null ? "" : gcm_device_id);
        params.put("device_type", "android");
        params.put("app_version", app_versioncode + "");
        // Concatenation sends the URL as text, and a null URL as the text null.
        params.put("user_image_url", imgUrl + "");
        params.put("inspiration_ids", SharedPreferencesData.getShowRoomIdsForSelectedThreeInterest(mContext));
        requestHandler.postRequest("https://sapi.register-service.example/v1/users/get_registeruser", params, "Login_FB", context,responseHandler,0);

    }

    /**
     * Shows a dialog prefilled from the Share_ fields, so those must be set before this is called.
     * The first name is read-only, the last name is editable only when it is empty or a
     * placeholder, and the email stays editable. Cancel, the login link and the email sign-up link
     * each dismiss the dialog and finish mContext.
     */
    public static void facebook_login_popup(final Activity mContext){
        // Circle display with a border, and the loading image for empty or failed image URIs.
        options1= new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.loading_image)
                .showImageOnFail(R.drawable.loading_image)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer(Color.parseColor("#b1b1b1"), 7))

                .build();
        popup = new Dialog(mContext);

        // Window features must be requested before setContentView. The transparent background lets
        // the layout's own shape show.
        popup.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popup.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setContentView(R.layout.activity_facebook_login_pop_up);
        popup.show();
        // Replaces the static context, so the request that fb_login_api posts with context goes
        // through this activity.
        context=mContext;

        fb_round_image_work=(ImageView)popup.findViewById(R.id.round_image_work);
        txt_fb_cancle=(TextView)popup.findViewById(R.id.cancle);
        txt_fb_accept=(TextView)popup.findViewById(R.id.accept);
        txt_fb_login=(TextView)popup.findViewById(R.id.login_txt);
        fb_sign_up_email=(LinearLayout)popup.findViewById(R.id.sign_up_email);


        edt_fb_first_name = (EditText)popup.findViewById(R.id.first_name);
        edt_fb_last_name = (EditText)popup.findViewById(R.id.last_name);
        edt_fb_email_id = (EditText)popup.findViewById(R.id.email_id);
        // A null key listener keeps the text but blocks typing, so the received first name cannot
        // be changed.
        edt_fb_first_name.setKeyListener(null);
        edt_fb_first_name.setText(Share_firstName);
        edt_fb_last_name.setText(Share_lastName);
        edt_fb_email_id.setText(Share_fb_FEmail);

        edt_fb_last_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or placeholder stored last name makes a tap clear the field and flag it
                // so the user types one. A real name makes the field read-only on tap.
                if(Share_lastName.equalsIgnoreCase("L_Name") || Share_lastName.equalsIgnoreCase("Last Name") || Share_lastName.equalsIgnoreCase(""))
                {
                    edt_fb_last_name.setError("Enter valid Last Name");
                    edt_fb_last_name.setCursorVisible(true);
                    edt_fb_last_name.setText("");
                    edt_fb_last_name.setHint("");
                }
                else {
                    edt_fb_last_name.setKeyListener(null);
                }
            }
        });
        // Same placeholder test when the dialog opens: the field gets a visible cursor for
        // placeholders and is read-only otherwise.
        if(Share_lastName.equalsIgnoreCase("L_Name") || Share_lastName.equalsIgnoreCase("Last Name") || Share_lastName.equalsIgnoreCase(""))
        {
            edt_fb_last_name.setCursorVisible(true);
        }
        else {
            edt_fb_last_name.setKeyListener(null);
        }

        txt_fb_cancle.setEnabled(true);

        txt_fb_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                // Finishing mContext also leaves the screen underneath, not only the dialog.
                mContext.finish();
            }
        });
        // The checks run in order (empty last name, "L_Name", empty email, bad email) and only the
        // first failure is flagged. On success the email and last name come from the fields, and the
        // other values passed on are the Share_ values.
        txt_fb_accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String str_emailID = edt_fb_email_id.getText().toString();
                if(edt_fb_last_name.getText().toString().isEmpty()){
                    edt_fb_last_name.setError("Enter Last Name");
                }else if(edt_fb_last_name.getText().toString().equalsIgnoreCase("L_Name")){
                    edt_fb_last_name.setError("Enter Last Name");
                }else if(edt_fb_email_id.getText().toString().isEmpty()){
                    edt_fb_email_id.setError("Enter valid Email");
                }else if(!AppCommon.emailValidator(edt_fb_email_id.getText().toString())){
                    edt_fb_email_id.setError("Enter valid Email");
                }else{
                    popup.dismiss();
                    fb_login_api(mContext, Share_fb_id,str_emailID,Share_firstName,edt_fb_last_name.getText().toString(),Share_imgUrl,Share_actionFalg, Share_app_versioncode);
                }

            }
        });
        // Both links below dismiss the dialog, open another onboarding screen and finish the
        // current one.
        txt_fb_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent Inegt = new Intent(mContext,Global_Discover_Login.class);
                mContext.startActivity(Inegt);
                mContext.finish();
            }
        });
        fb_sign_up_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                Intent Inegt = new Intent(mContext,Global_discover_signup.class);
                mContext.startActivity(Inegt);
                mContext.finish();
            }
        });

        edt_fb_last_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Flags the last name after each edit while it is empty or still L_Name, compared
                // ignoring case.
                if(edt_fb_last_name.getText().toString().isEmpty()){
                    edt_fb_last_name.setError("Enter Last Name");
                }else if(edt_fb_last_name.getText().toString().equalsIgnoreCase("L_Name")){
                    edt_fb_last_name.setError("Enter Last Name");

                }
            }
        });

        edt_fb_email_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks the email on every keystroke, so a partly typed address keeps showing the
                // error until it passes the validator.
                if(edt_fb_email_id.getText().toString().isEmpty()){
                    edt_fb_email_id.setError("Enter valid Email");
                }else if(!AppCommon.emailValidator(edt_fb_email_id.getText().toString())){
                    edt_fb_email_id.setError("Enter valid Email");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Handles a successful login reply. It stores the subscription, welcome, deactivation and
     * friend-finder values through SharedPreferencesData, saves the session to the default
     * preferences, picks the next screen, then starts LoginSecindAPIService with the token and
     * profile. A missing key or a parse error lands in the empty catch, which skips every step
     * after the failing read, including hiding the progress.
     */
    private void LoginFB(String responesedata) {
        try{
            JSONObject jsonObject=new JSONObject(responesedata);
            String msg = jsonObject.getString("message");
            if(msg.equalsIgnoreCase("Login Successfully!")){
                int status = jsonObject.getInt("subscription_status");
                int welcome_mint = jsonObject.getInt("welcome_mint");
                SharedPreferencesData.setUserSubscriptionStatus(context, status);
                String is_welcome_popup = jsonObject.getString("is_welcome_popup");
                SharedPreferencesData.setWelcomePopup(context, is_welcome_popup);

                if(jsonObject.has("deactivate_account"))
                {
                    int deactivate_account_status = jsonObject.getInt("deactivate_account");
                    SharedPreferencesData.setDeactivateAcctStatus(context, deactivate_account_status);
                }

                if (jsonObject.has("is_select_three_inspiration"))
                {
                    is_select_three_inspiration = jsonObject.getString("is_select_three_inspiration");
                }

                SharedPreferences.Editor editor = prefs.edit();

                // Both stored user names are the email from IsUserExist or fb_login_api, not a
                // value from the server.
                editor.putString("user_name", fb_FEmails);
                editor.putString("user_login_name", fb_FEmails);
                editor.putString("gender", jsonObject.getString("gender"));

                editor.putString("accesstoken", jsonObject.getString("access_token"));
                editor.putString("user_image", jsonObject.getString("user_image_url"));
                editor.putString("user_id", jsonObject.getString("user_id"));
                editor.putString("own_userid", jsonObject.getString("user_id"));
                editor.putString("UserName", jsonObject.getString("user_name"));
                editor.putString("loginFrom", "FB");

                // commit() writes synchronously, so the session values are persisted before
                // navigation starts.
                editor.putInt("login", 0);
                editor.commit();
                String display_find_friend_status = jsonObject.getString("display_find_friend");
                int home_visit_count = jsonObject.getInt("home_visit_count");
                SharedPreferencesData.setDisplayFindFriend(context, display_find_friend_status);
                SharedPreferencesData.setHomeVisitCount(context, home_visit_count);
                SharedPreferencesData.setWelcomeMint(context, welcome_mint);


                // This local variable shadows the static field, and both refer to the default
                // preferences.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                String deep_linkning_valide = prefs.getString("deep_linkning_validation", "");
                Uri uri = Uri.parse(prefs.getString("user_param_data", ""));


                // Order matters: the interest-selection flag wins over everything else. Otherwise
                // a stored user_param_data with a user_id query parameter, such as ?user_id=5,
                // goes home without setting activityFlag, and any other case sets activityFlag to
                // MINTS first.
                if (is_select_three_inspiration != null && is_select_three_inspiration.equalsIgnoreCase("yes")) {
                    SharedPreferencesData.setThreeInspiratinSelected(context, true);
                    Intent intent=new Intent(context,SelectThreeInterest.class);
                    intent.putExtra("from", "login");
                    context.startActivity(intent);
                }else if(deep_linkning_valide != null && uri.getQueryParameter("user_id") != null){

                    ComanMethods.gotoHomeMints(context);
                }else {
                    AppCommon.activityFlag = "MINTS";
                    ComanMethods.gotoHomeMints(context);

                }

                // The token may be null if none has been generated, and it is passed on unchanged.
                // old_deviceid is always sent empty.
                final String gcm_device_id = FirebaseInstanceId.getInstance().getToken();

                Intent sendIntent = new Intent(context, LoginSecindAPIService.class);
                sendIntent.putExtra("fcm_token", gcm_device_id);
                sendIntent.putExtra("app_versioncode", app_versioncode);
                sendIntent.putExtra("old_deviceid", "");
                sendIntent.putExtra("access_token",  jsonObject.getString("access_token"));
                sendIntent.putExtra("userid", jsonObject.getString("user_id"));
                sendIntent.putExtra("firstname", jsonObject.getString("first_name"));
                sendIntent.putExtra("secondname", jsonObject.getString("last_name"));
                sendIntent.putExtra("mail", fb_FEmails);
                sendIntent.putExtra("gender", jsonObject.getString("gender"));
                sendIntent.putExtra("created_date", jsonObject.getString("account_created_date"));
                sendIntent.putExtra("invited_by",jsonObject.getString("invited_by"));

                context.startService(sendIntent);
            }
            // Also runs when the message is not the success text, so the progress is hidden in
            // that case too.
            visiblityProgress(View.GONE);
        }catch (Exception e){

        }

        }

    /**
     * Wraps the visibility change so that a progress view that was never set only logs a stack
     * trace.
     */
    private void visiblityProgress(int visible){
        try{
            progress_lay.setVisibility(visible);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
