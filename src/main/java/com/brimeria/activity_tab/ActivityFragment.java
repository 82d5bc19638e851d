/*
 * Hosts the activity screen's three swipeable pages (favorites, you, messages), whose tabs carry
 * unread-count badges for the "you" and request counters held in AppCommon. A local broadcast
 * receiver, registered between onStart and onStop, copies pushed counts into those counters and
 * refreshes the badges. Selecting or revisiting pages marks items seen and posts a COUNTS request;
 * the reply comes back through response(), which zeroes the matching counter using the shared type
 * field. A listener on the main activity's tab bar fetches account status as STATUS when tab 3 is
 * selected, and the reply is saved to preferences. Setup depends on newInstance having supplied
 * the view-model; without it every lifecycle entry point sends the user home instead.
 */
package com.brimeria.activity_tab;

import android.animation.AnimatorSet;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimeria.MainActivity;
import com.brimeria.R;
import com.brimeria.activity_tab.activity_fragment.FavoritesFragment;
import com.brimeria.activity_tab.activity_fragment.MessagesFragment;
import com.brimeria.activity_tab.fragments.YouFragment;
import com.brimeria.utils.AppCommon;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.SharedPreferencesData;
import com.brimeria.view_modals.UpliftViewModals;
import com.brimeria.web_apis.MintShowRequestHandler;
import com.brimeria.web_apis.MintShowResponseHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActivityFragment extends Fragment implements MintShowResponseHandler, View.OnClickListener {
    /**
     * One-shot flag: when set before the view is built, InitView clears it, refreshes the badges
     * and starts the delayed mark-as-seen timer.
     */
    public static boolean fromNotificatoin = false;
    BroadcastReceiver receiver;
    SharedPreferences prefs;

    /**
     * Delay in milliseconds before timerForNotification marks "you" items seen.
     */
    public int NOTIFICATION_GONE_TIME = 4000;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView textYouCount;
    private TextView activity_text;
    private View bottom_item;
    private TextView textRequestCount;
    /**
     * Becomes 1 once tab 0 or 2 is selected or "you" items are marked seen; it gates the
     * request-seen work on tab 1. Nothing in this class sets it back to 0.
     */
    private int REQUEST_VISIT = 0;
    MintShowResponseHandler responseHandler;
    MintShowRequestHandler requestHandler;
    /**
     * Static, so each newly built view replaces the animator sets held by earlier instances.
     */
    public static AnimatorSet animSetHideTop, animSetShowTop;
    /**
     * Holds the kind of the last count request (1 or 2) so that response() knows which counter to
     * clear.
     */
    int type;

    LocalBroadcastManager broadcaster;
    /**
     * True while the top bar is shown; animSetHideTop and animSetShowTop keep it in step with the
     * animation they start.
     */
    boolean animState = true;

    UpliftViewModals upliftViewModals;

    private TabLayout.OnTabSelectedListener mainTabListener;

    /**
     * The view-model is set only here; a fragment the framework recreates through the empty
     * constructor has it null, which the lifecycle methods treat as a signal to leave.
     */
    public static ActivityFragment newInstance(UpliftViewModals upliftViewModals) {
        ActivityFragment fragment = new ActivityFragment();
        fragment.upliftViewModals = upliftViewModals;
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Handlers, prefs and the receiver are created only when the view-model exists, so
        // receiver stays null otherwise and onStart skips registration.
        if (upliftViewModals!=null) {
            requestHandler = new MintShowRequestHandler();
            responseHandler = this;
            broadcaster = LocalBroadcastManager.getInstance(getActivity());
            prefs = PreferenceManager
                    .getDefaultSharedPreferences(getActivity());

            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent1) {

                    // Missing extras default to 0, which later hides the matching badge.
                    int SMG = intent1.getIntExtra("com.mintshow.SMG", 0);
                    int YOU = intent1.getIntExtra("com.mintshow.YOU", 0);
                    int REQ = intent1.getIntExtra("com.mintshow.REQ", 0);
                    AppCommon.notification_requestcount = REQ;
                    AppCommon.notification_youcount = YOU;
                    AppCommon.notification_total_count = SMG;

                    ComanMethods.updateNotificationCount(getActivity(), upliftViewModals, textYouCount, textRequestCount);


                    // The timer starts only when the "you" page is showing and the main screen's
                    // active page is 3, so counts are cleared only while the user can see them.
                    if (viewPager.getCurrentItem() == 1 && MainActivity.activeMainPage == 3) {
                        timerForNotification();
                    }
                }
            };
        }else {
            ComanMethods.gotoHomeMints(getActivity());
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (upliftViewModals!=null) {
            InitView(view);
        }else {
            ComanMethods.gotoHomeMints(getActivity());
        }

    }

    private void InitView(View view) {
        bottom_item = view.findViewById(R.id.activity_layout);

        textYouCount = (TextView) view.findViewById(R.id.textYouCountNotification);
        activity_text = (TextView) view.findViewById(R.id.activity_text);
        ComanMethods.setTypefaceHeader(getActivity(),activity_text);
        textRequestCount = (TextView) view.findViewById(R.id.textRequestCountNotification);


        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // A limit of 3 is at least the two neighbours any of the three pages can have, so all
        // pages stay alive once created.
        viewPager.setOffscreenPageLimit(3);
        setupTabs(tabLayout);

        // The opening page is chosen before the tab listener below is attached, so this first
        // selection does not run the listener's seen or count logic.
        if (CommanFun.notificationTabOpenTo.equalsIgnoreCase("message")) {
            viewPager.setCurrentItem(2, false);
        } else {
            viewPager.setCurrentItem(1, false);
        }

        final MainActivity mainActivity = (MainActivity) getActivity();

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                // Tab 0 only records the visit; tab 1 clears requests only after such a visit, and
                // then posts a type 1 count update and starts the "you" timer.
                if (tab.getPosition() == 0) {
                    REQUEST_VISIT = 1;

                } else if (tab.getPosition() == 1) {
                    if (REQUEST_VISIT == 1) {
                        ComanMethods.akeRequestSeen();
                        ComanMethods.updateNotificationCount(getActivity(),upliftViewModals, textYouCount, textRequestCount);
                        updateYouCaount(1);
                        timerForNotification();
                    }
                } else if (tab.getPosition() == 2) {
                    textRequestCount.setVisibility(View.GONE);
                    REQUEST_VISIT = 1;


                }
                // Whatever the tab, the floating button, the bottom tabs and (when hidden) the top
                // bar are shown again.
                if (!mainActivity.getFloatHidenStatus()) {
                    mainActivity.floatShowAnimation();
                }
                if (!mainActivity.getbottomhidenstate()) {
                    mainActivity.showhidebottomtabs(View.VISIBLE, 4);
                }
                if (!animState)
                    animSetShowTop();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // Badges show their number only when the count is above zero; zero or less hides them.
        if (AppCommon.notification_youcount > 0) {
            textYouCount.setVisibility(View.VISIBLE);
            textYouCount.setText("" + AppCommon.notification_youcount);
        } else {
            textYouCount.setVisibility(View.GONE);
        }
        if (AppCommon.notification_requestcount > 0) {
            textRequestCount.setVisibility(View.VISIBLE);
            textRequestCount.setText("" + AppCommon.notification_requestcount);
        } else {
            textRequestCount.setVisibility(View.GONE);
        }

        if (fromNotificatoin) {
            fromNotificatoin = false;
            ComanMethods.updateNotificationCount(getActivity(),upliftViewModals, textYouCount, textRequestCount);
            timerForNotification();
        }

        float tabsHeight = getResources().getDimension(R.dimen.tabs_height);
        // The hide set animates the top view from the tab height down to 0, and the show set
        // animates it back up to the full height.
        animSetHideTop = ComanMethods.initAnimationObject(getTopView(),  (int) tabsHeight, 0);
        animSetShowTop = ComanMethods.initAnimationObject(getTopView(), 0, (int) tabsHeight);


        // Refresh the account status whenever the main activity tab is opened
        mainTabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 3) {
                    CheckStatus();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        mainActivity.tabLayout.addOnTabSelectedListener(mainTabListener);

    }

    public View getTopView() {
        return bottom_item;
    }

    private void setupTabs(TabLayout tabLayout) {
        // Builds three custom tab views in the same order as the adapter's pages, so tab position
        // n selects page n.
        View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.tabtxt_activity_fav, null);
        TextView favourite = (TextView) convertView.findViewById(R.id.favorites);
        favourite.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        TabLayout.Tab fav = tabLayout.newTab();
        fav.setCustomView(convertView);
        tabLayout.addTab(fav);

        View you_text = LayoutInflater.from(getActivity()).inflate(R.layout.tabtxt_activity_you, null);
        TextView you = (TextView) you_text.findViewById(R.id.you);
        you.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        TabLayout.Tab you_tab = tabLayout.newTab();
        you_tab.setCustomView(you_text);
        tabLayout.addTab(you_tab);


        View message_text = LayoutInflater.from(getActivity()).inflate(R.layout.tabtxt_activity_message, null);
        TextView message = (TextView) message_text.findViewById(R.id.message);
        message.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(getActivity()));
        TabLayout.Tab message_tab = tabLayout.newTab();
        message_tab.setCustomView(message_text);
        tabLayout.addTab(message_tab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
    }


    private void CheckStatus() {
        // The user id comes from default preferences with an empty-string fallback; the reply
        // arrives in response() tagged STATUS.
        String url = "https://api.appserver.example/auth/account-status" + "?user_id=" + prefs.getString("user_id", "");
        requestHandler.getRequestWithHeader(url, "STATUS", getActivity(), responseHandler, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    private void setupViewPager(ViewPager viewPager) {
        // Child fragment manager ties the page fragments' lifecycle to this fragment.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        viewPager.setAdapter(adapter);

    }


    class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when a page is first created; the messages page
         * receives this fragment, the request badge and the tab layout so it can work with them
         * directly.
         */
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FavoritesFragment();
                case 1:
                    return new YouFragment();

                case 2:
                    return MessagesFragment.newInstance(ActivityFragment.this, textRequestCount, tabLayout);


                default:
                    return null;


            }

        }

        @Override
        public int getCount() {
            // Must match the three tabs added in setupTabs.
            return 3;
        }
    }


    public void animSetHideTop() {
        animState = false;
        animSetHideTop.start();
    }

    public void animSetShowTop() {
        animState = true;
        animSetShowTop.start();
    }

    /**
     * Type 1 targets the message-count endpoint and any other value the you-unseen-count endpoint;
     * both URLs go through the shared update_count field, which HavvyTask reads on its background
     * thread.
     */
    public void updateYouCaount(int type1) {
        type = type1;
        // Skipped when the fragment is detached, since the request needs the activity as context.
        if (getActivity() != null) {
            Map<String, String> params = new HashMap<String, String>();
            if (type == 1)
                update_count = "https://api.appserver.example/auth/message-count" + "?service_type=microservice";
            else
                update_count = "https://api.appserver.example/auth/you-unseen-count" + "?service_type=activity";

            params.put("user_id", prefs.getString("user_id", ""));
            HavvyTask mTask = new HavvyTask(params);
            mTask.execute();
        }
    }

    /**
     * Endpoint for the next HavvyTask; updateYouCaount always assigns it before starting a task.
     */
    private String update_count = "";

    @Override
    public void response(String response, String action, int code) {
        // For COUNTS, type is read when the reply arrives, so the latest updateYouCaount call
        // decides. Example: you=3, requests=2, total=5; a type 1 success sets requests to 0 and
        // total to 3, while type 2 sets you to 0 and total to 2.
        if (action.equals("COUNTS")) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("Status") && obj.getString("Status").equalsIgnoreCase("Success")) {
                    if (type == 1) {
                        AppCommon.notification_requestcount = 0;
                        AppCommon.notification_total_count = AppCommon.notification_youcount;
                    } else if (type == 2) {
                        AppCommon.notification_youcount = 0;
                        AppCommon.notification_total_count = AppCommon.notification_requestcount;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (action.equalsIgnoreCase("STATUS")) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.has("Status") && obj.getString("Status").equalsIgnoreCase("Success")) {
                    // All four values are read before anything is stored, so a missing key or a
                    // short acl array throws into the catch and no preference is changed.
                    if (obj.has("deactivate_account")) {
                        int deactivate_account = obj.getInt("deactivate_account");
                        int user_membership_status = obj.getInt("user_membership_status");
                        JSONArray jsonArray = obj.getJSONArray("acl");
                        // The acl array is read by position: index 0 must hold livestream and
                        // index 1 private_showroom.
                        JSONObject object_live = jsonArray.getJSONObject(0);
                        String live = object_live.getString("livestream");
                        JSONObject object_private = jsonArray.getJSONObject(1);
                        String privateShowroom = object_private.getString("private_showroom");
                        SharedPreferencesData.setDeactivateAcctStatus(getActivity(), deactivate_account);
                        SharedPreferencesData.setMembershipAcctStatus(getActivity(), user_membership_status);
                        SharedPreferencesData.setACLLiveStream(getActivity(), live);
                        SharedPreferencesData.setACLPrivateShow(getActivity(), privateShowroom);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs the count post off the main thread; the result value is unused and the reply reaches
     * response() through responseHandler.
     */
    class HavvyTask extends AsyncTask<Integer, Integer, Integer> {
        Map<String, String> params;

        public HavvyTask(Map<String, String> params) {
            this.params = params;
        }

        @Override
        protected Integer doInBackground(Integer... arg0) {
            requestHandler.postRequestWithHeader(update_count, params, "COUNTS", getActivity(), responseHandler, 1);
            return null;
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        if (receiver != null) {
            // Paired with the unregister in onStop, so badge updates arrive only while the
            // fragment is started.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver((receiver), new IntentFilter("com.mintshow.noti"));
        }
    }

    @Override
    public void onDestroyView() {
        if (mainTabListener != null && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).tabLayout.removeOnTabSelectedListener(mainTabListener);
        }
        mainTabListener = null;
        super.onDestroyView();
    }


    @Override
    public void onStop() {
        // Unregisters the receiver that onStart registered.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);

        super.onStop();
    }


    /**
     * Marks "you" items seen, refreshes the badges, records the visit and posts a type 2 count
     * update; any exception is printed and swallowed.
     */
    public void updateYouFromOutside() {
        try {
            ComanMethods.makeYouSeen();
            ComanMethods.updateNotificationCount(getActivity(),upliftViewModals, textYouCount, textRequestCount);
            REQUEST_VISIT = 1;
            updateYouCaount(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Request counterpart of updateYouFromOutside: marks requests seen and posts a type 1 count
     * update, without touching REQUEST_VISIT.
     */
    public void updateRequestCountOutside() {
        ComanMethods.akeRequestSeen();
        ComanMethods.updateNotificationCount(getActivity(), upliftViewModals,  textYouCount, textRequestCount);
        updateYouCaount(1);
    }


    private void timerForNotification() {
        // The Handler binds to the calling thread's looper; callers here are UI callbacks and the
        // local receiver, so the run happens on the main thread after NOTIFICATION_GONE_TIME.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                updateYouFromOutside();
            }
        }, NOTIFICATION_GONE_TIME);
    }


    @Override
    public void onResume() {
        super.onResume();

        // Checked again on each resume so a recreated instance without its view-model still leaves
        // the screen.
        if (upliftViewModals == null) {
            ComanMethods.gotoHomeMints(getActivity());
        }

    }
}
