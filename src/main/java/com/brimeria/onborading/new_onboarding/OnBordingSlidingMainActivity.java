/*
 * Runs the onboarding welcome slides. onCreate styles the status bar, creates the analytics
 * helper, checks for an app update, resets the shared request queue and logs the first welcome
 * screen. init then wires a ViewPager, its fragment adapter and a circle indicator. Page
 * selections set the Next label's visibility and log screens 2 to 4, and tapping Next moves one
 * page forward. Between onStart and onStop the activity is registered with the default EventBus,
 * so an UpdatePopupEvent posted in that window opens the version-update popup.
 */
package com.brimeria.onborading.new_onboarding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.brimeria.MintShowApplication;
import com.brimeria.R;
import com.brimeria.RequestPermissions.MarshMallowPermission;
import com.brimeria.onborading.new_onboarding.adapter.OnBordingSlidingFragmentAdapter;
import com.brimeria.pushnotifications.WakeLocker;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.Common_fonts;
import com.brimeria.utils.MixPanelEvents;
import com.brimeria.utils.UpdatePopupEvent;
import com.brimeria.version_update.PopUpUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnBordingSlidingMainActivity extends AppCompatActivity {
    /**
     * Static, so the last selected index outlives this activity instance; it is set only in
     * onPageSelected.
     */
    private static int currentPage = 0;
    private static ViewPager mPager;


    private TextView textNext;

    ComanMethods mComanMethods;
    MixPanelEvents event;

    MarshMallowPermission marshMallowPermission;

    private final BroadcastReceiver mHandleMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String newMessage = intent.getExtras().getString("message");
            WakeLocker.acquire(getApplicationContext());
            Toast.makeText(getApplicationContext(), "New Message: " + newMessage, Toast.LENGTH_LONG).show();
            WakeLocker.release();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onboarding_sliding_layout_main);
        ComanMethods.statusBarUpdate(getWindow(), OnBordingSlidingMainActivity.this);
        event = new MixPanelEvents(OnBordingSlidingMainActivity.this);
        mComanMethods = new ComanMethods();
        try {
            System.gc();
            ComanMethods.checkAppUpdate(OnBordingSlidingMainActivity.this);
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        MintShowApplication.getInstance().reSetRequestQueue();
        // Screen 1 is logged here because the pager opens on index 0, and onPageSelected does not
        // fire for that first page.
        event.on_View_Boarding("Welcome Screen 1",
                "Welcome Screens");
        event.Inapppnotification(OnBordingSlidingMainActivity.this);
        init();
    }


    private void init() {
        textNext = (TextView) findViewById(R.id.textNext);
        textNext.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(OnBordingSlidingMainActivity.this));
        final CirclePageIndicator indicator = (CirclePageIndicator)findViewById(R.id.indicator);
        mPager = (ViewPager) findViewById(R.id.pager);
        FragmentManager fragmentManager = getSupportFragmentManager();
        mPager.setAdapter(new OnBordingSlidingFragmentAdapter(fragmentManager,mPager));
        indicator.setViewPager(mPager);
        final float density = getResources().getDisplayMetrics().density;
        // The radius is in pixels, so 4 dp is scaled by density; at density 2.0 the dots get an 8
        // px radius.
        indicator.setRadius(4 * density);
        // Keeps three pages attached on each side of the current one, so with indexes 0 to 3 no
        // slide's fragment is recreated when swiping.
        mPager.setOffscreenPageLimit(3);
        // The listener is set on the indicator, which setViewPager made the pager's listener and
        // which forwards these callbacks. Setting a listener on the pager directly would replace
        // the indicator and freeze the dots.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Index 3 hides Next, while 1 and 2 show it and log screens 2 and 3. Any other
                // index, such as 0 after swiping back, shows Next without logging. Swiping from 2
                // to 3 logs "Welcome Screen 4".
                currentPage=position;
                if(currentPage==1) {
                    textNext.setVisibility(View.VISIBLE);
                    event.on_View_Boarding("Welcome Screen 2",
                            "Welcome Screens");
                }else if(currentPage==2){
                    textNext.setVisibility(View.VISIBLE);
                    event.on_View_Boarding("Welcome Screen 3",
                            "Welcome Screens");
                }else if(currentPage==3){
                    textNext.setVisibility(View.GONE);
                    event.on_View_Boarding("Welcome Screen 4",
                            "Welcome Screens");
                }else{
                    textNext.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        textNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through the indicator keeps the dots in step and fires onPageSelected;
                // from index 2 this selects 3, which then hides this label.
                int nextItem=mPager.getCurrentItem();
                indicator.setCurrentItem(nextItem+1);
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }





    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the register call in onStart; the default EventBus throws if the same
        // subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdatePopupEvent event) {
        PopUpUtils popUpUtils=new PopUpUtils();
        popUpUtils.CallingPopup(event.getAppVersion(),OnBordingSlidingMainActivity.this);
    }
    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }
}
