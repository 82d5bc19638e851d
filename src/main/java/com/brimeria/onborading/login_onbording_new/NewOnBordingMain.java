/*
 * Hosts a seven-page onboarding pager: a ViewPager2 filled by NewOnBordingMainAdapter, an
 * IndicatorView and a right-arrow button. onCreate inflates the layout, finds the three views,
 * attaches the adapter and styles the indicator. It then routes the pager's scroll callbacks into
 * the indicator so the slider follows swipes. The arrow moves the pager forward one page per tap.
 */
package com.brimeria.onborading.login_onbording_new;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.brimeria.R;
import com.zhpan.indicator.IndicatorView;

public class NewOnBordingMain extends AppCompatActivity {

    ViewPager2 boardViewPager;
    NewOnBordingMainAdapter newOnBordingMainAdapter;
    IndicatorView indicator_view;
    ImageView right_arrow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newonboard_main);
        boardViewPager = findViewById(R.id.boardViewPager);
        indicator_view = findViewById(R.id.indicator_view);
        right_arrow = findViewById(R.id.right_arrow);

        // The adapter uses this activity's FragmentManager and Lifecycle, so page fragments are
        // kept and restored along with the activity.
        newOnBordingMainAdapter = new NewOnBordingMainAdapter(getSupportFragmentManager(), getLifecycle(), NewOnBordingMain.this);
        boardViewPager.setAdapter(newOnBordingMainAdapter);

        indicator_view.setSliderColor(getResources().getColor(R.color.gray), getResources().getColor(R.color.orange));
        indicator_view.setSliderWidth(getResources().getDimension(R.dimen.sevenDP));
        indicator_view.setSliderHeight(getResources().getDimension(R.dimen.sevenDP));
        indicator_view.setSlideMode(3);
        indicator_view.setIndicatorStyle(4);
        // This must equal the adapter's getItemCount (7), or the indicator will show a different
        // page count than the pager holds.
        indicator_view.setPageSize(7);

        boardViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                // The indicator has no link to the pager of its own. Forwarding both scroll
                // progress and selection keeps it in step during a drag as well as after the page
                // settles.
                indicator_view.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                indicator_view.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });

        right_arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ViewPager2 clamps the target to the last index, so a tap on page 6 asks for 7
                // and stays on 6.
                boardViewPager.setCurrentItem(boardViewPager.getCurrentItem() + 1);
            }
        });
    }
}
