/*
 * Shows the user's email notification switches in a list and saves them back to the server.
 * onCreateView first fills the list with local default entries and then requests the stored
 * settings. The shared response callback routes each reply by its tag: a successful fetch replaces
 * the list, and a successful save shows a toast. The save button turns the current list into a
 * verb-to-access map and posts it. While the view exists, MainActivity's floating menu is hidden
 * and SettingFragment.isInnerPaseOpened is true, and onDestroyView undoes both.
 */
package com.brimeria.settings.views;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.settings.adapters.EmailListAdapter;
import com.brimeria.settings.modals.EmailNotification;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment is its own click listener and also the response handler passed to every request, so
 * all network replies come back through response.
 */
public class EmailNotificationsFragment extends Fragment implements View.OnClickListener, MintShowResponseHandler {

    private RecyclerView recyclerEmailNotiList;
    /**
     * The adapter holds this same list, so every change to it must be followed by
     * notifyDataSetChanged for the RecyclerView to redraw.
     */
    private ArrayList<EmailNotification> emailList;
    private EmailListAdapter userAdapter;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;
    private LinearLayout layoutProgress;
    private TextView textEmailNotify;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.email_noti_list_layout, container, false);

        requestHandler = new MintShowRequestHandler();
        // Every request from this screen carries this handler, which is why replies arrive in
        // response and are told apart only by their tag string.
        responseHandler = this;

        Button buttonSave = (Button) view.findViewById(R.id.buttonSave);
        textEmailNotify = (TextView) view.findViewById(R.id.textEmailNotify);
        ImageView backButton = (ImageView) view.findViewById(R.id.backButton);
        recyclerEmailNotiList = (RecyclerView) view.findViewById(R.id.recyclerMutedUserList);
        layoutProgress = (LinearLayout) view.findViewById(R.id.layoutProgress);
        TextView textTitle = (TextView) view.findViewById(R.id.textTitle);
        TextView textEmailNotify = (TextView) view.findViewById(R.id.textEmailNotify);
        // Two font runs give the header a coloured MINTS prefix, and BufferType.SPANNABLE stores
        // the text as a Spannable so the colour spans are kept.
        textEmailNotify.setText(Html.fromHtml("<font color='#e16a2c'> MINTS </font><font color='#4a4a4a'>Notify Me by Email</font>"),
                TextView.BufferType.SPANNABLE);

        textTitle.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        textEmailNotify.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(getActivity()));
        buttonSave.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));

        // use a linear layout manager
        recyclerEmailNotiList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list must exist before the adapter is built around it.
        emailList = new ArrayList<EmailNotification>();

        // specify an adapter
        userAdapter = new EmailListAdapter(emailList);
        recyclerEmailNotiList.setAdapter(userAdapter);

        backButton.setOnClickListener(this);
        buttonSave.setOnClickListener(this);

        // bindlocalData must run after the adapter is set because it notifies userAdapter. The
        // defaults keep the list from being empty while the fetch is in flight.
        bindlocalData();
        getReponse();
        // The cast throws if the host is not MainActivity, and the catch lets the screen open
        // anyway.
        try {
            ((MainActivity) getActivity()).hideshowFlaotingMenu(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This static flag stays true while this screen's view exists; onDestroyView sets it back
        // to false.
        SettingFragment.isInnerPaseOpened = true;
        return view;
    }

    // Default entries shown until the server list replaces them
    private void bindlocalData() {
        // The third argument is the verb, which becomes the parameter key when saving, and every
        // default starts with access false.
        emailList.add(new EmailNotification("Collaborator", "000", "Collaborator_79", false));
        emailList.add(new EmailNotification("CompliMints", "000", "CompliMints_61", false));
        emailList.add(new EmailNotification("Complimint Conversation", "000", "Complimint-Conversation_86", false));
        emailList.add(new EmailNotification("High Fives", "000", "High-Fives_60", false));
        emailList.add(new EmailNotification("Mentions You in a CompliMint", "000", "Mentions-You-in-a-CompliMint_74", false));
        emailList.add(new EmailNotification("Mentions You in a Mint", "000", "Mentions-You-in-a-Mint_72", false));
        emailList.add(new EmailNotification("ReMint", "000", "ReMint_77", false));
        userAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.backButton:
                ComanMethods.getPopbackstack(getActivity());
                break;

            case R.id.buttonSave:
                try {
                    // The spinner is hidden again only when the EmailUpdate branch of response
                    // runs.
                    layoutProgress.setVisibility(View.VISIBLE);
                    Map<String, String> params = new HashMap<String, String>();
                    // Each entry maps its verb to its access flag as the string true or false; for
                    // example, the ReMint default gives ReMint_77 -> false. Entries that share a
                    // verb collapse into one key, keeping the last value.
                    for(int i=0;i< emailList.size();i++){
                        params.put(emailList.get(i).getVerb(),emailList.get(i).isAccess()+"");

                    }
                    String userId = SharedPreferencesData.getUserId(getActivity());
                    String url = "https://api.app.example/auth/settings-update_email?user_id=" + userId + "&service_type=microservice";
                    // The tag EmailUpdate is how response recognises the reply to this save.
                    requestHandler.postRequestWithHeader(url, params, "EmailUpdate", getActivity(), responseHandler, 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Fetches the saved settings, and the tag getmail routes the reply to the first branch of
     * response.
     */
    private void getReponse() {
        layoutProgress.setVisibility(View.VISIBLE);
        String userId = SharedPreferencesData.getUserId(getActivity());
        String url = "https://api.app.example/auth/settings-get_email?user_id=" + userId + "&service_type=microservice";
        requestHandler.getRequestWithHeader(url, "getmail", getActivity(), responseHandler,0);
    }

    @Override
    public void response(String body, String tag,int responseCode) {
        if (tag.equalsIgnoreCase("getmail")) {
            try {
                // The spinner is hidden before parsing, so it goes away even when the body is not
                // valid JSON.
                layoutProgress.setVisibility(View.GONE);
                JSONObject jsonObject = new JSONObject(body);

                // Any status other than Success, in any letter case, leaves the current entries in
                // place.
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                    // Clearing drops the local defaults. If an item lacks Title, UserId, Verb or
                    // Access, the exception ends the loop before notifyDataSetChanged, so the list
                    // is left holding only the items read so far.
                    emailList.clear();
                    JSONArray emailArray = jsonObject.getJSONArray("email_notification");
                    for (int i = 0; i < emailArray.length(); i++) {
                        JSONObject temObject = emailArray.getJSONObject(i);
                        emailList.add(new EmailNotification(temObject.getString("Title"),
                                temObject.getString("UserId"), temObject.getString("Verb"), temObject.getBoolean("Access")));
                    }
                    userAdapter.notifyDataSetChanged();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (tag.equalsIgnoreCase("EmailUpdate")) {
            try {
                layoutProgress.setVisibility(View.GONE);

                JSONObject jsonObject = new JSONObject(body);
                Log.d("TAG", "" + jsonObject);

                // throws when the response has no status message, skipping the toast
                jsonObject.getString("StatusMsg");
                if (jsonObject.getString("Status").equalsIgnoreCase("Success")) {
                    Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onDestroyView() {
        // Restores what onCreateView changed: the flag goes back to false and the floating menu is
        // shown again, with a wrong host type caught as before.
        super.onDestroyView();
        try {
            SettingFragment.isInnerPaseOpened = false;
            ((MainActivity) getActivity()).hideshowFlaotingMenu(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
