/*
 * Full-screen activity listing the users who high-fived the mint whose id arrives in the "feed_id"
 * intent extra. onCreate builds the list and a HiveFiveMemberListAdapter with no dialog and an
 * empty source label, then requests the members. The response callback parses the reply into that
 * list and shows the total. onResume sends users without an access token to the login screen and
 * closes this one.
 */
package com.brimeria.mints.highfivedme;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.brimeria.R;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.Common_fonts;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Who_highfived_me extends Activity implements MintShowResponseHandler{

    ImageView imageviewBack;
    TextView highfive_count_text;
    private ListView  listviewMembers;
    /**
     * Owned here and passed by reference to the adapter, which reads it again on each
     * notifyDataSetChanged.
     */
    private ArrayList<HighFiveMemberListBean> highfiveMemberList;
    HiveFiveMemberListAdapter highfiveMemberListAdapter ;

    private SharedPreferences prefs;
    private String access_token;
    MintShowRequestHandler requestHandler;
    MintShowResponseHandler responseHandler;

    private String feed_id;

    @Override
    public void onResume() {
        super.onResume();
        // Send logged-out users back to the login screen
        if(AppCommon.getAccessToken(this).trim().isEmpty()){
            // NEW_TASK with CLEAR_TOP starts the login screen and, if it is already in the stack,
            // clears the activities above it.
            startActivity(new Intent(Who_highfived_me.this,Global_Discover_Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK| Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_myshow_who_highfived_me);

        requestHandler = new MintShowRequestHandler();
        responseHandler = this;
        feed_id = getIntent().getStringExtra("feed_id");

        imageviewBack = (ImageView) findViewById(R.id.imageviewBack);
        highfive_count_text= (TextView) findViewById(R.id.highfive_count_text);
        highfive_count_text.setTypeface(Common_fonts.getHelveticaNeueLtstd65Medium(this));
        listviewMembers = (ListView) findViewById(R.id.listviewMembers);
        highfiveMemberList=new ArrayList<>();

        // With a null dialog, taps on a profile only navigate; there is nothing to dismiss.
        highfiveMemberListAdapter = new HiveFiveMemberListAdapter(this, highfiveMemberList, null, "");
        listviewMembers.setAdapter(highfiveMemberListAdapter);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        access_token = prefs.getString("accesstoken", "");

        // Called only from onCreate, so the list is not refreshed when the screen resumes.
        getMemberList();

        imageviewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Who_highfived_me.this.finish();
            }
        });
    }

    private void getMemberList() {

        String url= "https://api.example/auth/mint-highfive-users?service_type=mint&mint_id="+feed_id;
        // The reply arrives in response() below, because this activity is its own response
        // handler.
        requestHandler.getRequestWithHeader(url,"email_login",this,responseHandler,0);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Every user is appended in reply order, with no duplicate check, and the image URL is kept
     * exactly as sent. A missing field throws JSONException, which shows a toast and keeps any
     * rows added before it. The header shows total_users as given, so "12" becomes "12 High
     * Fives".
     */
    @Override
    public void response(String response, String result, int statusCode) {

        try {

            JSONObject jsonObject = new JSONObject(response);

            jsonObject.getString("Status");
            String total_users = jsonObject.getString("total_users");
            JSONArray jsonArray = jsonObject.getJSONArray("highfived_users");


            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject SubObject = jsonArray.getJSONObject(i);
                String user_id = SubObject.getString("user_id");
                String user_thumb_image = SubObject.getString("user_thumb_image");
                String user_name = SubObject.getString("user_name");
                String time = SubObject.getString("time");
                String follow_status = SubObject.getString("follow_status");

                HighFiveMemberListBean highFiveMemberListBean = new HighFiveMemberListBean(user_id,user_thumb_image,
                        user_name,time,follow_status);
                highfiveMemberList.add(highFiveMemberListBean);

            }

            highfive_count_text.setText(total_users+" High Fives");
            highfiveMemberListAdapter.notifyDataSetChanged();

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Unable to load high fives. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
