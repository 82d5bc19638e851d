/*
 * Shows a full-screen, non-cancelable onboarding dialog about showrooms and reports the user's
 * choice to the backend. The constructor only prepares the dialog and helpers;
 * show_first_time_insipration_showRooms must run once to build the content before showDialog is
 * called. The close icon sends a coaching-tip visit and dismisses at once, while the got-it label
 * posts the showroom ids saved for the three chosen interests. The class is its own response
 * handler, and response routes each reply by its request tag. A successful showroom update opens
 * the home screen and finishes the host activity, and a successful coaching reply stores the
 * auto-join flag as "no".
 */
package com.brimeria.onborading.new_onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brimeria.R;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.ConnectionDetector;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Showing_Auto_Join_Popup implements View.OnClickListener, MintShowResponseHandler {

    TextView first_textview, got_it_text, second_text_view;
    SimpleDraweeView showroom_one, showroom_two, showroom_three, showroom_four, showroom_five, showroom_six;
    Dialog dialog;
    public Activity c;

    SharedPreferences sharedPreferences;
    ConnectionDetector connectionDetector;
    LinearLayout layoutProgress;
    String from;
    MintShowRequestHandler requestHandler;
    /**
     * Points at this object, so replies to both requests come back to response below, where they
     * are told apart by tag rather than by request code.
     */
    MintShowResponseHandler responseHandler;
    MixPanelEvents event;
    com.brimeria.database.MintShowDB mintShowDB;

    public Showing_Auto_Join_Popup(Activity activity, String from) {
        this.c = activity;
        this.dialog = new Dialog(activity, R.style.CustomDialogTheme);
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        connectionDetector = new ConnectionDetector(c);
        this.from = from;
        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        event = new MixPanelEvents(c);
    }

    public void show_first_time_insipration_showRooms() {
        ArrayList<Object> vw_sourceList = new ArrayList<>();
        vw_sourceList.clear();
        event.on_View_Boarding("Auto Join Popup Screen",
                "Welcome Screens");
        // Must come before setContentView, or the platform throws; for the same reason this method
        // can build the dialog only once per instance.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.showrooms_new_insipiration);
        // Back presses and outside taps do nothing, so the dialog closes only through the close
        // icon, the success path in response, or cancelDialog.
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(c.getResources().getColor(R.color.gray_color)));
        layoutProgress = (LinearLayout) dialog.findViewById(R.id.layoutProgress);
        first_textview = (TextView) dialog.findViewById(R.id.first_textview);
        second_text_view = (TextView) dialog.findViewById(R.id.second_textView);
        got_it_text = (TextView) dialog.findViewById(R.id.got_it_text);
        got_it_text.setTypeface(Common_fonts.GetTyface_HelveticalNeue(c));
        got_it_text.setOnClickListener(this);
        dialog.findViewById(R.id.pop_up_close).setOnClickListener(this);


        showroom_one = (SimpleDraweeView) dialog.findViewById(R.id.showroom_one);
        showroom_two = (SimpleDraweeView) dialog.findViewById(R.id.showroom_two);
        showroom_three = (SimpleDraweeView) dialog.findViewById(R.id.showroom_three);
        showroom_four = (SimpleDraweeView) dialog.findViewById(R.id.showroom_four);
        showroom_five = (SimpleDraweeView) dialog.findViewById(R.id.showroom_five);
        showroom_six = (SimpleDraweeView) dialog.findViewById(R.id.showroom_six);
        showroom_one.requestLayout();
        showroom_two.requestLayout();
        showroom_three.requestLayout();
        showroom_four.requestLayout();
        showroom_five.requestLayout();
        showroom_six.requestLayout();

        first_textview.setTypeface(Common_fonts.getHelveticaNeueLTStdMD(c));
        second_text_view.setTypeface(Common_fonts.GetTyface_HelveticalNeue(c));
    }

    public void showDialog() {
        dialog.show();
    }

    /**
     * Dismisses only while the dialog is showing, so calling this on a dialog that was never shown
     * or is already closed does nothing.
     */
    public void cancelDialog() {
        try {
            if (dialog != null) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.pop_up_close:
                // The coaching request is only sent here: the dialog is dismissed without waiting,
                // and the reply still reaches response because this object handles it. When
                // offline, a toast replaces the request, but the dialog is dismissed anyway.
                Update_Auto_Join_Popup();
                dialog.dismiss();
                break;

            case R.id.got_it_text:
                try {
                    // With a null from, tapping got-it does nothing: no progress view appears and
                    // no request is sent.
                    if(from!=null) {
                        layoutProgress.setVisibility(View.VISIBLE);
                        String showroom_id = SharedPreferencesData.getShowRoomIdsForSelectedThreeInterest(c);
                        Map<String, String> parmas = new HashMap<>();
                        parmas.put("access_token", AppCommon.getAccessToken(c));
                        parmas.put("showroom_ids", showroom_id);
                        // The tag "UPDATE_INSPIRATION" selects the branch in response; the
                        // showroom ids are whatever was saved earlier for the three selected
                        // interests.
                        requestHandler.postRequestWithHeader("https://api.sample-host.example/auth/showrooms-onboard_showrooms", parmas, "UPDATE_INSPIRATION", c, responseHandler, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }
    private void Update_Auto_Join_Popup() {
        if (connectionDetector.isNetworkAvailable()) {
            Map<String, String> parmas = new HashMap<>();
            parmas.put("visit_type", "5");
            parmas.put("device_id", "");
            parmas.put("device_type", "android");
            requestHandler.postRequestWithHeader("https://api.sample-host.example/auth/coaching-tip?service_type=microservice", parmas, "coaching", c, responseHandler, 0);
        } else {
            CommanFun.showCurtonToast(c, "Please check Internet Connection !!!");
        }
    }

    @Override
    public void response(String resposnse, String requestTag, int requestCode) {
        if (requestTag.equalsIgnoreCase("UPDATE_INSPIRATION")) {
            try {
                JSONObject object = new JSONObject(resposnse);
                // getString throws if a key is absent, so the reply must carry both StatusMsg and
                // Status, even on success. A missing key ends in the catch, which hides the progress
                // view and shows a toast.
                String state_msg = object.getString("StatusMsg");
                String state = object.getString("Status");
                // Status is compared ignoring case, so "success" or "SUCCESS" also counts; any
                // other value keeps the dialog open.
                if (state.equalsIgnoreCase("Success")) {
                    // Sets the home target to MINTS before navigating, then closes the dialog and
                    // finishes the host activity. The three-interest flag is cleared after finish,
                    // which only marks the activity to close and lets this code keep running.
                    AppCommon.activityFlag = "MINTS";
                    ComanMethods.gotoHomeMints(c);
                    cancelDialog();
                    c.finish();
                    SharedPreferencesData.setThreeInspiratinSelected(c, false);
                    final Activity activity = c;
                    // After 500 ms the runnable dismisses the dialog and hides the progress view,
                    // but only while the captured activity is not finishing; any exception there
                    // is printed.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (!activity.isFinishing()) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                        layoutProgress.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                } else {
                    // On a non-success status the server's StatusMsg is shown and the progress
                    // view stays visible, since only the JSON error path hides it.
                    Toast.makeText(c, state_msg, Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                layoutProgress.setVisibility(View.GONE);
                CommanFun.showCurtonToast(c, "Something went wrong, please try again");
            }
        } else if (requestTag.equalsIgnoreCase("coaching")) {
            try {
                JSONObject object = new JSONObject(resposnse);
                // A missing Status key or malformed JSON is caught by the broad catch and leaves
                // the auto-join setting unchanged; only a success reply writes "no".
                String state = object.getString("Status");
                if (state.equalsIgnoreCase("Success")) {
                    SharedPreferencesData.set_IS_Auto_Join(c, "no");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
