/*
 * Runs a tabbed media picker whose pages and buttons depend on the mode extra, and keeps the
 * chosen media in static fields and in CommanFun.upload_media_lists so fragments and other screens
 * share them. onCreate reads the extras, seeds imagesSelected with the upload list's gallery
 * paths, sets visibility by mode and builds the pager after a short delay. The done button prunes
 * removed paths from the upload list and raises the collage-update flag. onPostResume keeps the
 * counter in step, and onResume closes the screen once shared flags report a selection.
 */
package com.brimeria.multi_media_picker.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.brimeria.R;
import com.brimeria.add_mint_showroom.Upload_Mint;
import com.brimeria.multi_media_picker.fragment.OneFragment;
import com.brimeria.multi_media_picker.fragment.TwoFragment;
import com.brimeria.utils.ComanMethods;
import com.brimeria.utils.CommanFun;
import com.brimeria.utils.Common_fonts;

import java.util.ArrayList;
import java.util.List;

public class Gallery extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * These lists are static, so they outlive this activity and are shared with other classes. The
     * back arrow clears imagesSelected and the done button clears removed_images.
     */
    public static ArrayList<String> imagesSelected = new ArrayList<>();
    public static ArrayList<String> removed_images = new ArrayList<>();
    /**
     * Static reference to a view of the current instance, reassigned in every onCreate.
     */
    public static TextView selectedCount;
    public static int mode, selectionTitle;
    public static String title;
    public static String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ComanMethods.statusBarUpdate(getWindow(), Gallery.this);
        ImageView backArrow = findViewById(R.id.backarrow);
        TextView doneTxt = findViewById(R.id.doneTxt);
        TextView gallery_title = findViewById(R.id.gallery_title);
        selectedCount = findViewById(R.id.selectedCount);

        gallery_title.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        doneTxt.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));
        selectedCount.setTypeface(Common_fonts.getHelveticaNeueLTStd55Roman(this));

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imagesSelected.clear();
                onBackPressed();
            }
        });

        doneTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Drops upload entries whose file path matches a removed path, ignoring case,
                // before the removed list is emptied.
                if (removed_images.size() != 0) {
                    for (int i = 0; i < removed_images.size(); i++) {
                        for (int j = 0; j < CommanFun.upload_media_lists.size(); j++) {
                            if (CommanFun.upload_media_lists.get(j).getFilepath().equalsIgnoreCase(removed_images.get(i))) {
                                CommanFun.upload_media_lists.remove(j);
                            }
                        }
                    }
                }
                removed_images.clear();

                // Raises the shared collage-update flag for whatever reads it after this screen
                // closes.
                CommanFun.Update_gallery_collageview = true;
                finish();
            }
        });

        title = "Select media";
        // getExtras must not be null here. A missing mode key yields 0, which matches no case in
        // setupViewPager, so the pager gets no pages.
        mode = getIntent().getExtras().getInt("mode");
        from = getIntent().getExtras().getString("from");
        setTitle(title);
        selectionTitle = 0;

        // The counter shows the size of the whole upload list, but imagesSelected is rebuilt only
        // from entries whose source is gallery, ignoring case.
        if (CommanFun.upload_media_lists.size() != 0) {
            selectedCount.setText(String.valueOf(CommanFun.upload_media_lists.size()));
            imagesSelected.clear();
            for (int i = 0; i < CommanFun.upload_media_lists.size(); i++) {
                if (CommanFun.upload_media_lists.get(i).getFrom().equalsIgnoreCase("gallery"))
                    imagesSelected.add(CommanFun.upload_media_lists.get(i).getFilepath());
            }
        } else if (CommanFun.upload_media_lists.size() == 0) {
            selectedCount.setVisibility(View.GONE);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Modes 2 and 3 show a single page, so the tabs, counter and done button are hidden. Any
        // other mode shows the tabs and the done button.
        if (mode == 2) {
            selectedCount.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            doneTxt.setVisibility(View.GONE);
        } else if (mode == 3) {
            selectedCount.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            doneTxt.setVisibility(View.GONE);
        } else {
            tabLayout.setVisibility(View.VISIBLE);
            doneTxt.setVisibility(View.VISIBLE);
        }

        // Pager setup is posted to this thread's looper to run 50 ms later instead of inline. The
        // indicator height converts 3 dp to pixels, for example 6 px at density 2.0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setupViewPager(viewPager);
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#1c7aa2"));
                tabLayout.setSelectedTabIndicatorHeight((int) (3 * getResources().getDisplayMetrics().density));
                tabLayout.setupWithViewPager(viewPager);
            }
        }, 50);

    }


    @Override
    protected void onPostResume() {
        super.onPostResume();
        // Counts camera captures plus gallery picks, so 2 captured and 3 selected shows 5. Because
        // this runs after onCreate, a nonzero total shows the counter even in modes 2 and 3.
        if ((Upload_Mint.captured_count + imagesSelected.size()) != 0) {
            selectedCount.setVisibility(View.VISIBLE);
            selectedCount.setText(String.valueOf(Upload_Mint.captured_count + imagesSelected.size()));
        } else if ((Upload_Mint.captured_count + imagesSelected.size()) == 0) {
            selectedCount.setVisibility(View.GONE);
        }
    }

    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());


        // Mode 1 adds Images then Videos, mode 2 adds only Images and mode 3 only Videos. The
        // order of adding fixes the tab order.
        if (mode == 1 || mode == 2)
            adapter.addFragment(new OneFragment(), "Images");
        if (mode == 1 || mode == 3)
            adapter.addFragment(new TwoFragment(), "Videos");

        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists indexed by page position. addFragment is the only place they grow,
     * which keeps them the same length.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final ArrayList<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Sends the selected paths back to Upload_Mint. CLEAR_TOP brings an existing Upload_Mint
     * instance forward and closes the activities above it.
     */
    private void returnResult() {
        Intent returnIntent = new Intent(this, Upload_Mint.class);
        returnIntent.putExtra("byteArray", 0);
        returnIntent.putExtra("grid_gallery_list", imagesSelected);

        returnIntent.putExtra("pageflag", "grid_gallery");
        returnIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(returnIntent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // filepathselected is not reset here, so the screen closes on every resume while it stays
        // true. isBioVideoSelected is reset first, so it closes the screen only once.
        if (CommanFun.filepathselected) {
            finish();
        }

        if (CommanFun.isBioVideoSelected) {
            CommanFun.isBioVideoSelected = false;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
    }
}
