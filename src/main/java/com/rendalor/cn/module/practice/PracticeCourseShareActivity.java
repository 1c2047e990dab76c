/*
 * Shows a practice-summary sharing screen. A JSON list of PracticeCourse records from the
 * launching intent becomes up to five ViewPager pages, each mirrored by a radio tab. The pager
 * callback and the radio group both write selectedIndex. updateTabStyles then restyles the tabs
 * from that index and rebuilds the share-image builder for the matching course. Tapping a WeChat
 * or Moments icon saves that image and hands it to ShareSdkHelper along with sharePlatformSubject,
 * whose emissions are forwarded on the IO scheduler to the helper's publisher.
 */
package com.rendalor.cn.module.practice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.PracticeCourse;
import com.rendalor.cn.model.bean.SharePlatform;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.basic.ViewPagerAdapter;
import com.rendalor.h2.widget.Toolbar;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.subjects.PublishSubject;

import executor.TaskExecutor;

import share.ShareSdkHelper;

import share.PracticeCourseShareView;

import ui.toast.ToastUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import click.ClickBinder;

public class PracticeCourseShareActivity extends BasicActivity implements ClickBinder.ClickListener<View> {
    public Toolbar toolbar;
    public RadioButton dayButton, weekButton, monthButton, allButton, yearButton;
    public ViewPager viewPager;
    public ImageView wechatMomentsIcon, wechatIcon;
    public RadioGroup radioGroup;

    /**
     * Parsed from the "json" extra. It stays null when the extra is missing or empty, and in that
     * case the pager is never set up.
     */
    public List<PracticeCourse> courseList;
    public int selectedIndex; //当前viewPager选择的页面
    /**
     * Passed into every share call. loadCourses subscribes to it only when at least four courses
     * were parsed, and a PublishSubject does not replay items emitted before that subscription.
     */
    public final PublishSubject<SharePlatform> sharePlatformSubject = PublishSubject.create();
    public PracticeCourse selectedCourse;
    /**
     * Rebuilt by updateTabStyles each time the selection is restyled. It is null until then, and
     * shareToPlatform uses it without a check.
     */
    public PracticeCourseShareView shareImageBuilder;

    /**
     * Builds the launch intent. json must be a serialized list of PracticeCourse, which
     * loadCourses reads back under the same "json" key.
     */
    public static Intent createIntent(Context context, String json) {
        Intent intent = new Intent(context, PracticeCourseShareActivity.class);
        intent.putExtra("json", json);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_practice_course_share);

        bindViews();
        loadCourses();
        setListeners();
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        dayButton = findViewById(R.id.rb_day);
        weekButton = findViewById(R.id.rb_week);
        monthButton = findViewById(R.id.rb_month);
        yearButton = findViewById(R.id.rb_year);
        allButton = findViewById(R.id.rb_all);
        radioGroup = findViewById(R.id.radioGroup);
        wechatMomentsIcon = findViewById(R.id.iv_share_wechat_m);
        wechatIcon = findViewById(R.id.iv_share_wechat);
        viewPager = findViewById(R.id.view_pager);
    }

    public void loadCourses() {
        toolbar.setSubtitle("习练分享");
        toolbar.setSubtitleTextColor(getResources().getColor(R.color.cn_white_base_color));
        toolbar.setNavigationIcon(R.drawable.icon_menu_close_white);
        if (getIntent() == null) {
            return;
        }
        String json = getIntent().getStringExtra("json");
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<PracticeCourse> type, so Gson
        // builds typed elements instead of maps.
        Type listType = new TypeToken<List<PracticeCourse>>() {
        }.getType();
        courseList = GsonUtil.parseJson(json, listType);
        if (courseList == null || courseList.isEmpty()) {
            return;
        }
        // With fewer than four entries the pager, the tab labels and the share subscription all
        // stay unset. setupViewPager labels the tabs from indices 0 to 3, plus 4 for the all tab
        // when present.
        if (courseList.size() < 4) return;
        setupViewPager();

        // Anything emitted on the subject is handled off the main thread, and the subscription is
        // disposed together with the activity.
        sharePlatformSubject
                .compose(bindUntilDestroy())
                .observeOn(TaskExecutor.ioScheduler())
                .subscribe(PracticeCourseShareActivity::publishPlatform);
    }

    public void setListeners() {
        ClickBinder.bind(this, wechatMomentsIcon, wechatIcon);
        // Swiping keeps selectedIndex and the tab highlight in step with the visible page.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedIndex = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPeriodChecked(group, checkedId));

    }

    /**
     * Maps course index to tab: 0 day, 1 week, 2 month, 3 year, 4 all. The break ignores entries
     * from index 5 on, so at most five pages exist. The last of the first five courses with
     * isTrueSelect == 1 becomes the start page, and with none flagged selectedIndex stays 0. For
     * example, flags on indices 1 and 3 open the year tab.
     */
    public final void setupViewPager() {
        List<Fragment> fragments = new ArrayList<>(5);
        for (int i = 0; i < courseList.size(); i++) {
            PracticeCourse course = courseList.get(i);
            if (course.isTrueSelect == 1 && i < 5) {
                selectedIndex = i;
            }
            if (i == 0) {
                dayButton.setText(course.data_type_des);
            } else if (i == 1) {
                weekButton.setText(course.data_type_des);
            } else if (i == 2) {
                monthButton.setText(course.data_type_des);
            } else if (i == 3) {
                yearButton.setText(course.data_type_des);
            } else if (i == 4) {
                allButton.setText(course.data_type_des);
            } else {
                break;
            }
            fragments.add(PracticeCourseShareFragment.newInstance(course));
        }
        // An offscreen limit equal to the page count keeps every fragment alive while swiping.
        viewPager.setOffscreenPageLimit(fragments.size());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(viewPagerAdapter);
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setCurrentItem(selectedIndex);
        updateTabStyles();
    }

    @SensorsDataInstrumented
    private void onPeriodChecked(RadioGroup group, int checkedId) {

        switch (checkedId) {
            case R.id.rb_all:
                selectedIndex = 4;
                break;
            case R.id.rb_day:
                selectedIndex = 0;
                break;
            case R.id.rb_month:
                selectedIndex = 2;
                break;
            case R.id.rb_week:
                selectedIndex = 1;
                break;
            case R.id.rb_year:
                selectedIndex = 3;
                break;
        }
        viewPager.setCurrentItem(selectedIndex);
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
    }

    /**
     * Runs on the IO scheduler through the subscription in loadCourses. Null platforms are dropped
     * before they reach the helper's publisher.
     */
    public static void publishPlatform(SharePlatform sharePlatform) throws Exception {
        if (sharePlatform == null) return;
        ShareSdkHelper.publisher().accept(sharePlatform);
    }

    /**
     * Saves the share image of the current selection first. A null file stops the share and shows
     * a failure toast instead.
     */
    public final void shareToPlatform(Platform platform, String title, String text) {
        File imageFile = shareImageBuilder.saveShareImage();
        if (imageFile == null) {
            ToastUtils.showToastRes(R.string.share_faild);
            return;
        }
        ShareSdkHelper.share(platform, "", title, "", text, imageFile.getAbsolutePath(), sharePlatformSubject);
    }

    @Override
    public void accept(View v) throws Exception {
        // Title and text stay empty for both platforms, so the image file is the only
        // course-specific part of the share.
        String title = "";
        String text = "";
        switch (v.getId()) {
            case R.id.iv_share_wechat:
                shareToPlatform(ShareSDK.getPlatform(Wechat.NAME), title, text);
                break;
            case R.id.iv_share_wechat_m:
                shareToPlatform(ShareSDK.getPlatform(WechatMoments.NAME), title, text);
                break;
        }
    }

    /**
     * Resets all five tabs to the base colour, then highlights and checks the one at
     * selectedIndex. Indices outside 0 to 4 leave every tab plain. It ends with
     * courseList.get(selectedIndex), so selectedIndex must be a valid course index whenever this
     * runs.
     */
    public final void updateTabStyles() {
        dayButton.setBackgroundResource(0);
        weekButton.setBackgroundResource(0);
        monthButton.setBackgroundResource(0);
        yearButton.setBackgroundResource(0);
        allButton.setBackgroundResource(0);
        dayButton.setTextColor(getResources().getColor(R.color.yoga_base_color));
        weekButton.setTextColor(getResources().getColor(R.color.yoga_base_color));
        monthButton.setTextColor(getResources().getColor(R.color.yoga_base_color));
        yearButton.setTextColor(getResources().getColor(R.color.yoga_base_color));
        allButton.setTextColor(getResources().getColor(R.color.yoga_base_color));

        switch (selectedIndex) {
            case 0:
                dayButton.setBackgroundResource(R.drawable.shape_user_rank_select);
                dayButton.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                dayButton.setChecked(true);
                break;
            case 1:
                weekButton.setBackgroundResource(R.drawable.shape_user_rank_select);
                weekButton.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                weekButton.setChecked(true);
                break;
            case 2:
                monthButton.setBackgroundResource(R.drawable.shape_user_rank_select);
                monthButton.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                monthButton.setChecked(true);
                break;
            case 3:
                yearButton.setBackgroundResource(R.drawable.shape_user_rank_select);
                yearButton.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                yearButton.setChecked(true);
                break;
            case 4:
                allButton.setBackgroundResource(R.drawable.shape_user_rank_select);
                allButton.setTextColor(getResources().getColor(R.color.cn_white_base_color));
                allButton.setChecked(true);
                break;
        }
        // Rebuilding here ties the share image to whichever page was selected last, whether by
        // swipe, by tab or at start-up.
        this.selectedCourse = courseList.get(selectedIndex);
        shareImageBuilder = new PracticeCourseShareView(context, selectedCourse);
    }
}
