/*
 * Shows a showroom detail screen and works out which showroom it is for. onCreate binds a row of
 * static text views and gives them the app typeface. It then takes the showroom key from the last
 * segment of a link URI, from a NavigationPath extra, or from a name stored in
 * SharedPreferencesData. A link opened without a session is saved, and the login screen opens
 * instead. A local broadcast receiver, active between onStart and onStop, shows the notification
 * count it receives, and static fields such as activity and deep_link let other code reach this
 * screen's state.
 */
package com.brimeria.add_mint_showroom.create_showroom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brimeria.R;
import com.brimeria.add_mint_showroom.create_showroom.beans.MemberList;
import com.brimeria.onborading.Global_Discover_Login;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.SharedPreferencesData;

import java.util.ArrayList;

public class Showroom_Detail_Page extends Activity {

    public static TextView t;
    private ImageView mintbtn_img;
    ImageView activity_img, discover_img, my_show_img, profile_img;
    private SharedPreferencesData sprefData;
    public static Activity activity;
    /**
     * memberLists, showroom_category and showroom_img_small are static, so one value is shared by
     * every instance in the process.
     */
    public static ArrayList<MemberList> memberLists = new ArrayList<>();
    public static String showroom_category = "";
    public static String showroom_img_small = "";

    public static TextView sample;
    /**
     * 1 when the screen was opened with an intent or a link, 0 otherwise; onBackPressed chooses
     * its path by this value.
     */
    public static int deep_link = 0;
    static String from;

    BroadcastReceiver receiver;

    public SharedPreferences prefs;
    TextView textviewTotalNotificationCount;

    @Override
    public void onResume() {
        super.onResume();
        System.out.println(" test test on resume is fired.....");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show_room_detail);

        // Points the static field at the newest instance; each onCreate also rebinds the static
        // text views below to this screen's layout.
        activity = Showroom_Detail_Page.this;
        textviewTotalNotificationCount = findViewById(R.id.textviewTotalNotificationCount);
        ceomall_txt = findViewById(R.id.ceomall_txt);
        my_show_txt = findViewById(R.id.my_show_txt);
        discover_txt = findViewById(R.id.discover_txt);
        activity_txt = findViewById(R.id.activity_txt);
        ceoStudio_txt = findViewById(R.id.ceoStudio_txt);
        profile_txt = findViewById(R.id.profile_txt);

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                // The count comes from the com.mintshow.SMG extra, 0 when absent, and receiving it
                // makes the badge visible.
                int totalNotificationCount = intent.getIntExtra("com.mintshow.SMG", 0);
                textviewTotalNotificationCount.setVisibility(View.VISIBLE);
                textviewTotalNotificationCount.setText(totalNotificationCount + "");
            }
        };

        from=getIntent().getStringExtra("RequestActivity");
        String showroom_detail_data;

        ceomall_txt.setTypeface(AppCommon.getTypeface(this));
        my_show_txt.setTypeface(AppCommon.getTypeface(this));
        discover_txt.setTypeface(AppCommon.getTypeface(this));
        activity_txt.setTypeface(AppCommon.getTypeface(this));
        ceoStudio_txt.setTypeface(AppCommon.getTypeface(this));
        profile_txt.setTypeface(AppCommon.getTypeface(this));

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        if (getIntent().getData() != null) {

            System.out.println(" getIntent().getData()!=null ");

            deep_link = 1;

            // The last path segment is the showroom key: a link ending in /shows/abc gives "abc".
            showroom_detail_data = getIntent().getData().getLastPathSegment();

            String session_id = AppCommon.getAccessToken(this);

            // Without a session, the link is stored via setDeepLinkingPrivillege, and login opens
            // with NavigationKey Deep_Showroom and the key as NavigationPath.
            if (session_id.isEmpty()) {

                AppCommon.setDeepLinkingPrivillege(this,"showroom",getIntent().getData().toString());

                Intent in = new Intent(this, Global_Discover_Login.class);
                in.putExtra("NavigationKey", "Deep_Showroom");
                in.putExtra("NavigationPath", "" + showroom_detail_data);
                startActivity(in);
                finish();
                SharedPreferencesData.clearDetailShowRoomList(this);
            }
        } else {
            if (getIntent() != null) {

                System.out.println(" getIntent()!=null ");
                deep_link = 1;
                // A NavigationPath extra wins; otherwise the name last saved with
                // setStarAtHashName is used.
                if(getIntent().getStringExtra("NavigationPath")==null) {
                    sprefData = new SharedPreferencesData();
                    showroom_detail_data = SharedPreferencesData.getStarAtHashName(this);
                }else{
                    showroom_detail_data = getIntent().getStringExtra("NavigationPath");
                }
            } else {
                deep_link = 0;
                sprefData = new SharedPreferencesData();
                showroom_detail_data = SharedPreferencesData.getStarAtHashName(this);
            }
        }
        System.out.println(" ShowroomTag = " + showroom_detail_data);
    }

    @Override
    public void onBackPressed() {
        // Clears the stored name first so a later open without NavigationPath does not reuse this
        // showroom.
        SharedPreferencesData.setStarAtHashName(Showroom_Detail_Page.this, "");

        // With deep_link at 0 this only finishes; otherwise it also clears the stored detail list
        // before the default back handling.
        if (deep_link == 0) {
            finish();
        } else {
            SharedPreferencesData.clearDetailShowRoomList(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so counts update only while the screen is
        // visible.
        LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("com.mintshow.noti"));
    }

    @Override
    protected void onStop() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver((receiver));
        super.onStop();
    }

    public void callfinish() {
        this.finish();
    }

    public static TextView suniversity_txt, ceomall_txt, my_show_txt, discover_txt, activity_txt, ceoStudio_txt, profile_txt, office_txt, settings_txt, showroom_txt, cbucks, cbucks_s;

}
