/*
 * Runs the main tabbed screen: a non-swipeable ViewPager holds three fragments and a bottom
 * navigation bar switches between them. onCreate inflates the layout, binds the views and then
 * sets up the pages, shows a startup popup and starts background requests, in that order. Tab taps
 * move the pager and send a page-view event, while page changes check the matching menu item, so
 * the two stay in step. Volume-up pauses video when the home tab is showing.
 */
package com.rendalor.h2.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.analytics.PageViewEvent;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.NoScrollViewPager;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.basic.ViewPagerAdapter;
import com.rendalor.h2.ui.practice.PracticeFragment;
import com.rendalor.h2.ui.teaching.HomeFragment;
import com.rendalor.h2.ui.user.PersonalFragment;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

import app.util.OnboardingPopupHelper;
import app.util.UploadManager;

import app.util3.RegionLoader;

public class FrameworkActivity extends BasicActivity {
    public BottomNavigationView bottomNavigation;
    public NoScrollViewPager viewPager;
    public ViewPagerAdapter pagerAdapter;

    public static Intent createIntent(Context context) {
        return new Intent(context, FrameworkActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_framework);
        // Must run before init, because initView uses viewPager and bottomNavigation.
        bindViews();
        init();
    }

    public final void bindViews() {
        bottomNavigation = findViewById(R.id.bottomNavigationView);
        viewPager = findViewById(R.id.viewPager);
    }

    public final void init() {
        initView();
        OnboardingPopupHelper.showStartupPopup(this);
        initServices();
    }

    public final void initServices() {
        RegionLoader.loadRegions(null, null);
        YogaHttpCommonRequest.fetchAppAudit();
    }

    public final void initView() {
        List<Fragment> fragments = new ArrayList<>();
        HomeFragment homePageFragment = HomeFragment.newInstance();
        PracticeFragment practiceOptionFragment = PracticeFragment.newInstance();
        PersonalFragment personalCenterFragment = PersonalFragment.newInstance();
        fragments.add(homePageFragment);
        fragments.add(practiceOptionFragment);
        fragments.add(personalCenterFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // With a limit equal to the page count, all three fragments stay created while switching
        // tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        // A null tint list lets the menu icons show their own colours.
        bottomNavigation.setItemIconTintList(null);
        bottomNavigation.setOnNavigationItemSelectedListener(this::onMenuItemSelected);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Assumes menu items are in the same order as the fragments, since the page index
                // is used as the menu index.
                MenuItem menuItem = bottomNavigation.getMenu().getItem(position);
                menuItem.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        PageViewEvent.create("600005").send();
        // Opening on the home tab without animation; the page-view event above is sent by hand for
        // this first page.
        viewPager.setCurrentItem(0, false);
    }

    @SensorsDataInstrumented
    private boolean onMenuItemSelected(MenuItem menuItem) {
        int menuItemId = menuItem.getItemId();
        // The tab view is looked up by the item's order inside the first child of the navigation
        // bar.
        BottomNavigationItemView itemView = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(menuItem.getOrder());
        // no tab view for this item: only track the click
        if (itemView == null) {
            SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
            return true;
        }
        switch (menuItemId) {
            case R.id.menu_home:
                PageViewEvent.create("600005").send();
                // Pages switch with no scroll animation, like the initial selection.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.menu_practice:
                PageViewEvent.create("600006").send();
                viewPager.setCurrentItem(1, false);
                break;
            case R.id.menu_person:
                PageViewEvent.create("600007").send();
                viewPager.setCurrentItem(2, false);
                break;
            default:
                break;
        }
        // Runs on every tab tap that has a tab view, whichever item was chosen.
        UploadManager.uploadAll(null);
        SensorsDataAutoTrackHelper.trackMenuItem(this, menuItem);
        // Returning true shows the item as selected.
        return true;
    }

    @Override
    public void onVolumeUp() {
        super.onVolumeUp();
        // Guards calls that arrive before the views are bound.
        if (viewPager == null) {
            return;
        }
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        // Only the home page has a video to pause; other pages ignore the key here.
        if (fragment instanceof HomeFragment) {
            ((HomeFragment) fragment).pauseVideo();
        }
    }

    @Override
    public boolean shouldConfirmExit() {
        return true;
    }
}
