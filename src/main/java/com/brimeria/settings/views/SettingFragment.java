/*
 * Runs the settings screen: it fills the first name, last name and email fields from the server,
 * saves edited names, asks the server whether to show the delete-account card, and routes taps to
 * notification settings, muted and blocked user lists, policy pages, the Intercom messenger, a
 * subscription dialog and a Fitbit authorization page. Every network call goes through
 * MintShowRequestHandler with this fragment as its handler, and response() dispatches on the
 * request code string passed with each call. Logout and account deletion each start with a
 * confirmation dialog and end in CallingLogoutMethod, which sends the logout request and then
 * wipes local preferences, database tables and sessions before restarting onboarding in a fresh
 * task. The static isInnerPaseOpened flag is shared with other screens and stops the inner pages
 * from being opened twice.
 */
package com.brimeria.settings.views;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.facebook.login.LoginManager;
import com.brimeria.MainActivity;
import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.database.MintShowDB;
import com.brimeria.dialogs.CancelDialogAddMint;
import com.brimeria.dialogs.SubscriptionDialog;
import com.brimeria.onborading.new_onboarding.OnBordingSlidingMainActivity;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.OneSignalEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.HttpUrls;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import io.intercom.android.sdk.Intercom;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingFragment extends Fragment implements View.OnClickListener, MintShowResponseHandler {

    /**
     * Progress overlay: getReponse, updateProfile and deleteApi show it, and the matching branch
     * of response() or a logout step hides it.
     */
    private LinearLayout layoutProgress;
    private MintShowRequestHandler requestHandler;
    /**
     * Always this fragment, so every request made here returns to response() below.
     */
    private MintShowResponseHandler responseHandler;
    private EditText editFname, editLname, editEmail;
    private SharedPreferences prefs;

    /**
     * Static, so the value outlives this fragment instance. Within this class it is only ever set
     * to true; onClick reads it before opening any inner page except push notifications.
     */
    public static boolean isInnerPaseOpened;
    OneSignalEvents oneSignalEvents;
    /**
     * Kept as fields, with textAccount, because the showAccount branch of response() toggles their
     * visibility after the view is built.
     */
    private CardView deleteAcct;
    private TextView textAccount;
    MintShowDB myshowDB;
    MixPanelEvents event;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.setting_page_layout, container, false);

        //request handler
        requestHandler = new MintShowRequestHandler();
        // Must be assigned before getReponse and accountApi run at the end of this method, since
        // both pass it as the callback.
        responseHandler = SettingFragment.this;

        //shared preferences
        prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // myshow database
        myshowDB = new MintShowDB(getActivity());

        oneSignalEvents = new OneSignalEvents(getActivity());

        //mixpanel
        event = new MixPanelEvents(getActivity());


        //layout progress
        layoutProgress = view.findViewById(R.id.layoutProgress);

        //button
        ImageView imageBackArrow = view.findViewById(R.id.post_back_arrow);
        Button buttonSave = view.findViewById(R.id.buttonSave);

        //view
        textAccount = view.findViewById(R.id.textAccount);
        deleteAcct = view.findViewById(R.id.deleteAcct);

        CardView manageAcct = view.findViewById(R.id.manageAcct);
        RelativeLayout relPushNotification = view.findViewById(R.id.relPushNotification);
        RelativeLayout relEmailNotification = view.findViewById(R.id.relEmailNotification);
        RelativeLayout relMutedUsers = view.findViewById(R.id.relMutedUsers);
        RelativeLayout relBlockedUsers = view.findViewById(R.id.relBlockedUsers);
        TextView textRaiseIssue = view.findViewById(R.id.textRaiseIssue);
        TextView textRaiseAnIssue=view.findViewById(R.id.textRaiseAnIssue);
        TextView textTermsCond=view.findViewById(R.id.textTermsCond);
        TextView textPrivacy=view.findViewById(R.id.textPrivacy);
        TextView textAppVersion = view.findViewById(R.id.textAppVersion);
        TextView textAppReleaseDate = view.findViewById(R.id.textAppReleaseDate);
        TextView textLogout = view.findViewById(R.id.textLogout);
        TextView textAppInfo = view.findViewById(R.id.textAppInfo);

        //EditPersonal
        editFname= view.findViewById(R.id.editFname);
        editLname= view.findViewById(R.id.editLname);
        editEmail= view.findViewById(R.id.editEmail);

        //text view
        TextView textTitle = view.findViewById(R.id.textTitle);
        TextView textPeronalInfo = view.findViewById(R.id.textPeronalInfo);
        TextView textSubscription = view.findViewById(R.id.textSubscription);
        TextView textNotifications = view.findViewById(R.id.textNotifications);
        TextView textAboutUs = view.findViewById(R.id.textAboutUs);
        TextView textFnameLable=view.findViewById(R.id.textFnameLable);
        TextView textLnameLable=view.findViewById(R.id.textLnameLable);
        TextView textEmail=view.findViewById(R.id.textEmail);
        TextView textFitBit=view.findViewById(R.id.textFitBit);
        TextView textPushNotificationLable=view.findViewById(R.id.textPushNotificationLable);
        TextView textEmailNotificationLable=view.findViewById(R.id.textEmailNotificationLable);
        TextView textMutedUserLable=view.findViewById(R.id.textMutedUserLable);
        TextView blockedUserLable=view.findViewById(R.id.blockedUserLable);


        //account section hidden until the server enables it
        textAccount.setVisibility(View.GONE);
        deleteAcct.setVisibility(View.GONE);

        //change font
        textAccount.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textTitle.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textPeronalInfo.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textSubscription.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textNotifications.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textAboutUs.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textAppInfo.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textFnameLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textLnameLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textEmail.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textPushNotificationLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textEmailNotificationLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textMutedUserLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        blockedUserLable.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        editFname.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        editLname.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        editEmail.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textPrivacy.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textTermsCond.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textRaiseIssue.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textRaiseAnIssue.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        buttonSave.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textAppVersion.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textAppReleaseDate.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textLogout.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        textFitBit.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        //setOnclick
        imageBackArrow.setOnClickListener(this);
        buttonSave.setOnClickListener(this);
        deleteAcct.setOnClickListener(this);
        manageAcct.setOnClickListener(this);
        relPushNotification.setOnClickListener(this);
        relEmailNotification.setOnClickListener(this);
        relMutedUsers.setOnClickListener(this);
        relBlockedUsers.setOnClickListener(this);
        textPrivacy.setOnClickListener(this);
        textTermsCond.setOnClickListener(this);
        textRaiseIssue.setOnClickListener(this);
        textRaiseAnIssue.setOnClickListener(this);
        textLogout.setOnClickListener(this);
        textFitBit.setOnClickListener(this);

        // Both requests are sent only after every view is bound, because their results write into
        // the edit fields and the account views. getReponse also shows layoutProgress, so that
        // view must already be found.
        getReponse();
        accountApi();

        try {
            // Looks up this app's own package for its version name. Both lines share the try, so a
            // NameNotFoundException also leaves the build date unset.
            textAppVersion.setText("Build Version: " + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
            textAppReleaseDate.setText("Build Date: " + HttpUrls.buildReleaseDate);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Requests the profile with the stored user id in the query. Its "profileinfo" reply fills the
     * edit fields in response() and hides the overlay shown here.
     */
    private void getReponse() {
        layoutProgress.setVisibility(View.VISIBLE);
        String url = "https://api.app.example/auth/settings-profile_info?user_id=" + SharedPreferencesData.getUserId(getActivity()) + "&service_type=microservice";
        requestHandler.getRequestWithHeader(url, "profileinfo", getActivity(), responseHandler, 0);
    }
    /**
     * Unlike getReponse, this shows no progress overlay. Its reply only switches the account views
     * on or off.
     */
    private void accountApi() {
        requestHandler.getRequestWithHeader("https://api.app.example/auth/delete-button-setting", "showAccount", getActivity(), responseHandler, 0);
    }

    @Override
    public void onClick(View view) {
        // Ids that no case below matches are ignored.
        switch (view.getId()) {

            case R.id.post_back_arrow:

                AppCommon.hideSoftKeyboard(getActivity());
                ComanMethods.getPopbackstack(getActivity());

                break;

            case R.id.buttonSave:
                // Text is read before the keyboard is hidden and focus is cleared, so the values
                // are what the user typed. Nothing is trimmed, so "  " passes the length checks.
                String fname= editFname.getText().toString();
                String lname= editLname.getText().toString();
                AppCommon.hideSoftKeyboard(getActivity());
                editFname.clearFocus();
                editLname.clearFocus();
                // A failed check has already shown its own toast, so nothing is sent.
                if (validationProvider(fname, lname)){
                    updateProfile(fname,lname);
                }
                break;

            case R.id.deleteAcct:
                // Opens a confirmation dialog only; the deletion request is sent from the dialog's
                // yes button.
                deleteAcctFunc();
                break;

            case R.id.manageAcct:
                ComanMethods.hideKeyboard(getActivity());
                SubscriptionDialog dialog=new SubscriptionDialog();
                dialog.show(getActivity());
                break;

            case R.id.textFitBit:
               startFitbitLogin();
                break;

            case R.id.relPushNotification:
                // This is the only inner page opened without the isInnerPaseOpened guard, so
                // repeated taps can open it more than once.
                ComanMethods.hideKeyboard(getActivity());
                ComanMethods.gotoPushNotificatons(getActivity(), "PushNotifications");
                break;

            case R.id.relEmailNotification:
                ComanMethods.hideKeyboard(getActivity());
                // Check-then-set on the shared flag: the first tap sets it and navigates, and
                // later taps do nothing while it stays true. The four cases below use the same
                // guard.
                if (!isInnerPaseOpened) {
                    isInnerPaseOpened = true;
                    ComanMethods.gotoEmailNotification(getActivity(), "EmailNotifications");
                }
                break;

            case R.id.relMutedUsers:
                ComanMethods.hideKeyboard(getActivity());
                if (!isInnerPaseOpened) {
                    isInnerPaseOpened = true;
                    ComanMethods.gotoMutedUserList(getActivity(), "MutedUsers");
                }
                break;

            case R.id.relBlockedUsers:
                ComanMethods.hideKeyboard(getActivity());
                if (!isInnerPaseOpened) {
                    isInnerPaseOpened = true;
                    ComanMethods.gotoBlockedUserList(getActivity(), "BlcokedUsers");
                }
                break;

            case R.id.textPrivacy:
                ComanMethods.hideKeyboard(getActivity());
                if (!isInnerPaseOpened) {
                    isInnerPaseOpened = true;
                    ComanMethods.gotoPrivacyPolicy(getActivity(), "privacy");
                }
                break;

            case R.id.textTermsCond:
                ComanMethods.hideKeyboard(getActivity());
                if (!isInnerPaseOpened) {
                    isInnerPaseOpened = true;
                    // Same helper as the privacy link; the second argument chooses which document
                    // is shown.
                    ComanMethods.gotoPrivacyPolicy(getActivity(), "terms_condtion");
                }
                break;

            case R.id.textRaiseIssue:
               // present() opens the Intercom messenger home, while the next case goes straight to
               // a new-message composer.
               Intercom.client().present();
                break;

            case R.id.textRaiseAnIssue:
              Intercom.client().displayMessageComposer();
                break;

            case R.id.textLogout:
                logout();
                break;
        }
    }
    /**
     * Builds an OAuth authorization URL from fixed values and hands it to whichever app handles
     * ACTION_VIEW for it. The authorization result does not come back into this fragment.
     */
    private void startFitbitLogin() {
        String CLIENT_ID = "YOUR_FITBIT_CLIENT_ID";
        String CALLBACK_URL = "https://app.example/";
        String AUTH_URL = "https://www.fitbit.com/oauth2/authorize";
        String RESPONSE_TYPE = "code";

        // The scopes are joined by spaces in one parameter, and appendQueryParameter encodes those
        // spaces when the URI is built.
        String SCOPE = "activity heartrate sleep profile";

        Uri uri = Uri.parse(AUTH_URL)
                .buildUpon()
                .appendQueryParameter("response_type", RESPONSE_TYPE)
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", CALLBACK_URL)
                .appendQueryParameter("scope", SCOPE)
                .appendQueryParameter("expires_in", "604800")
                .build();
        Intent myintent= new Intent(Intent.ACTION_VIEW, uri);
        startActivity(myintent);
    }

    /**
     * Posts the new names together with the stored user id. The overlay shown here is hidden by
     * the "UpdateProfile" branch of response(), or by the catch block if building or sending the
     * request throws.
     */
    private void updateProfile(String fName,String lName ) {
        layoutProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        try {
            params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
            params.put("FirstName", fName);
            params.put("LastName", lName);

            // Passes 1 as the last argument, where the other requests here pass 0.
            requestHandler.postRequestWithHeader("https://api.app.example/auth/settings-update_profile?service_type=microservice",
                    params, "UpdateProfile", getActivity(), responseHandler, 1);

        } catch (Exception e) {
            e.printStackTrace();
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void logout() {
        // The dialog is displayed before its views are edited, so the title, subtitle and button
        // labels are set on an open dialog.
        final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
        mSureLogoutDialog.displayDialog();
        mSureLogoutDialog.edit_list_title.setText("Continue to Logout");
        mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
        mSureLogoutDialog.keep.setText("No");
        mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //mixpanel clear data
                event.clearData();

                mSureLogoutDialog.dissmisDialog();
                CallingLogoutMethod();
            }
        });
        mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSureLogoutDialog.dissmisDialog();
            }
        });
    }

    /**
     * Public, so it can be called from outside, and also called from the "DeleteAccount" success
     * branch. It reads the login source and access token before clearDetail wipes preferences;
     * moving clearDetail earlier would send empty values.
     */
    public void CallingLogoutMethod() {
        String loginData = prefs.getString("loginFrom", "none");
        // A Facebook session is closed only when the stored login source is "FB", compared without
        // regard to case; the default "none" skips it.
        if (loginData.equalsIgnoreCase("FB")) {
            LoginManager.getInstance().logOut();
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppCommon.getAccessToken(getActivity()));
        params.put("device_id",SharedPreferencesData.getDeviceId(getActivity()));
        params.put("app_env",HttpUrls.BUILD_TYPE);
        layoutProgress.setVisibility(View.GONE);
        String to = AppCommon.getAccessToken(getActivity());
        // The token goes both in the body and as its own argument. The application context is used
        // because clearDetail, called right after, finishes the activity. The reply carries code
        // "Logout", which response() has no branch for.
        requestHandler.Logout_postRequestWithHeader("https://api.app.example/auth/logout?service_type=microservice", params, "Logout", MintShowApplication.getAppContext(), responseHandler, 0, to);
        clearDetail();
    }

    /**
     * Everything is in one try block, so an exception at any step skips every later step,
     * including the move to onboarding and the clearing of notifications.
     */
    private void clearDetail() {

        try {
            layoutProgress.setVisibility(View.GONE);
            oneSignalEvents.logoutOneSingal();
            // App-specific stores are cleared before the default preferences, which hold
            // "loginFrom", so no earlier login survives the next start.
            SharedPreferencesData.clearAppPreferencesData(getActivity());
            SharedPreferencesData.clearDetailShowRoomList(getActivity());
            SharedPreferencesData.clearDetailProfileMintsList(getActivity());
            SharedPreferencesData.clearMyShowList(getActivity());
            prefs.edit().clear().apply();

            // Removes each locally cached table of notifications, feeds, mentions, comments and
            // media, so nothing from this account is shown to the next user.
            myshowDB.deletenotification();
            myshowDB.deleteProfileOffline();
            myshowDB.deleteDiscoverTrendingTags();
            myshowDB.deleteDiscoverShowrooms();
            myshowDB.deleteYOUFeed();
            myshowDB.deleteReMentionUser();
            myshowDB.deleteReMentionShowroom();
            myshowDB.deleteMyShowFeedMentionedShowroom();
            myshowDB.deleteMyShowAtMentionedUser();
            myshowDB.deleteCommets();
            myshowDB.deleteMultiImages();
            myshowDB.deleteMultiMedia();
            myshowDB.deleteMyshowfeeds();
            Intercom.client().logout();

            Intent i = new Intent(getActivity(), OnBordingSlidingMainActivity.class);
            // NEW_TASK with CLEAR_TASK removes every activity of the old session, so Back cannot
            // return to logged-in screens.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("from", "splash");
            startActivity(i);
            getActivity().finish();

            // Clears any notifications already posted for the old account.
            NotificationManager notificationManager = (NotificationManager) getActivity().getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks run in order and stop at the first failure, so only one message is shown. For
     * example, first "A" and last "" fails on first-name length, and the last name is not checked.
     * "Al" and "Li" pass, since exactly 2 characters is allowed.
     */
    private boolean validationProvider(String fname,String lname) {
        String msg = "";
        boolean isCorrect = true;
        if (fname.isEmpty()) {
            msg = "Please provide first name!";
            isCorrect = false;
        } else if (fname.length() < 2) {
            msg = "First name should contain a minimum of 2 characters";
            isCorrect = false;
        }else if (lname.isEmpty()) {
            msg = "Please provide last name!";
            isCorrect = false;
        } else if (lname.length() < 2) {
            msg = "Last name should contain a minimum of 2 characters";
            isCorrect = false;
        }

        if (!isCorrect) {
            myToast(msg);
        }
        return isCorrect;
    }
/**
 * Same confirmation dialog as logout(), but yes sends the deactivation request instead of logging
 * out at once.
 */
private void deleteAcctFunc() {
    final CancelDialogAddMint mSureLogoutDialog = new CancelDialogAddMint(getActivity());
    mSureLogoutDialog.displayDialog();
    mSureLogoutDialog.edit_list_title.setText("Are you sure want to delete your account ?");
    mSureLogoutDialog.edit_list_subtitle.setVisibility(View.GONE);
    mSureLogoutDialog.keep.setText("No");
    mSureLogoutDialog.yes.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSureLogoutDialog.dissmisDialog();
            deleteApi();
        }
    });
    mSureLogoutDialog.keep.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mSureLogoutDialog.dissmisDialog();
        }
    });
}
    /**
     * Sends a PUT with the stored user id as both admin_id and user_id. The "DeleteAccount" branch
     * of response() either logs out or hides this overlay and shows a toast.
     */
    private void deleteApi() {
        layoutProgress.setVisibility(View.VISIBLE);
        Map<String, String> params = new HashMap<>();
        params.put("admin_id", SharedPreferencesData.getUserId(getActivity()));
        params.put("user_id", SharedPreferencesData.getUserId(getActivity()));
        params.put("app_from", "uplift");
        params.put("user_action","yes");
        requestHandler.putRequestWithHeader("https://api.app.example/auth/user-deactivate", params, "DeleteAccount", getActivity(), responseHandler, 0);
    }
    @Override
    public void response(String output, String reqCode, int statusCode) {
        if (reqCode.equalsIgnoreCase("profileinfo")) {
            // The overlay is hidden before parsing, so it disappears even when the reply cannot be
            // read.
            layoutProgress.setVisibility(View.GONE);
            JSONArray jsonArray;
            try {
                JSONObject jsonObject = new JSONObject(output);
                String status = jsonObject.getString("Status");
                if (status.equalsIgnoreCase("Success")) {
                    jsonArray = jsonObject.getJSONArray("settings_info");
                    // Only the first entry of "settings_info" is used. An empty array throws here,
                    // and the catch leaves every field as it was; a missing key stops the fills
                    // that come after it.
                    editFname.setText(""+jsonArray.getJSONObject(0).getString("FirstName"));
                    editLname.setText(""+jsonArray.getJSONObject(0).getString("LastName"));
                    editEmail.setText(""+jsonArray.getJSONObject(0).getString("Email"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if(reqCode.equalsIgnoreCase("UpdateProfile")){
            try {
                layoutProgress.setVisibility(View.GONE);
                JSONObject jsonObject= new JSONObject(output);
                // The message is shown for any status other than "Failed", success included. A
                // "Failed" reply only gets logged.
                if (!jsonObject.getString("Status").equalsIgnoreCase("Failed")) {
                    myToast(jsonObject.getString("StatusMsg"));
                }
                Log.d("TAG",""+jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if (reqCode.equalsIgnoreCase("showAccount")){
            try {
                JSONObject jsonObject= new JSONObject(output);
                if(jsonObject.getString("Status").equalsIgnoreCase("Success")){
                   String Value=jsonObject.getString("btn_status");
                   // Only "on", in any case, shows the account views. Any other value, or a
                   // non-success status, hides them.
                   if(Value.equalsIgnoreCase("on")){
                       textAccount.setVisibility(View.VISIBLE);
                       deleteAcct.setVisibility(View.VISIBLE);
                   }else{
                        textAccount.setVisibility(View.GONE);
                        deleteAcct.setVisibility(View.GONE);
                   }
                }else{
                    textAccount.setVisibility(View.GONE);
                    deleteAcct.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(reqCode.equalsIgnoreCase("DeleteAccount")){
            try {
                JSONObject jsonObject= new JSONObject(output);
                // On success the logout path wipes local data and leaves the screen. The return
                // skips the overlay reset below, which is meant only for the failure path.
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                    //mixpanel clear data
                    event.clearData();
                    CallingLogoutMethod();
                    return;
                }
                // Uses the server's message when it is present, otherwise a fixed fallback. The
                // catch below shows the same fallback when the reply is not valid JSON.
                myToast(jsonObject.optString("StatusMsg", "Unable to delete account"));
            }catch (Exception e){
                e.printStackTrace();
                myToast("Unable to delete account");
            }
            layoutProgress.setVisibility(View.GONE);
        }
    }

    private void myToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the add menu held statically on MainActivity each time this fragment pauses, so
        // it does not stay open over the next screen.
        MainActivity.menu_add.close(true);
    }
}
