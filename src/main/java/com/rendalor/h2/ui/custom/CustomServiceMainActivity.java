/*
 * Shows a customer-service help centre: a greeting header, a scrolling notice strip, a grid of
 * question categories, a paged question list and a row of contact entries. onCreate binds views,
 * builds the adapters and the CustomServicePresenter, wires listeners and then asks the presenter
 * to load. The presenter answers through the CustomServiceView callbacks (showInfo, showContacts,
 * showCategories, showQuestions, onNoticeLoaded, onHint and the loading and error hooks), which
 * fill the views. Clicks on categories, questions, contacts and notices either go back to the
 * presenter or open another screen, and the launch type and title are carried through to those
 * screens.
 */
package com.rendalor.h2.ui.custom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.CustomSerInfoBean;
import com.rendalor.h2.model.CustomSerNoticeBean;
import com.rendalor.h2.model.CustomServiceQueBean;
import com.rendalor.h2.widget.Toolbar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

import click.ClickBinder;
import executor.TaskExecutor;
import image.ImageLoader;
import app.misc.YogaJumpRouter;
import app.loading.PageLoadingHelper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import service.CustomServicePresenter;
import service.CustomServiceView;
import ui.toast.ToastUtils;
import app.util.UserManager;
import app.util3.CommonUtil;

/**
 * Implements CustomServiceView, so the presenter created in initView pushes its data back into
 * this activity through the overridden callbacks.
 */
public class CustomServiceMainActivity extends BasicActivity implements CustomServiceView{

    public Toolbar toolbar;

    public SmartRefreshLayout smartRefreshLayout;
    //头像
    public SimpleDraweeView avatarView;
    //欢迎标题
    public TextView welcomeTitleView;
    //欢迎语
    public TextView welcomeDescView;
    //公告滚动
    public ViewFlipper noticeFlipper;
    //分类列表
    public RecyclerView categoryList;
    //分类更多
    public TextView categoryMoreView;
    public AppBarLayout appBarLayout;
    //问题列表
    public RecyclerView questionList;
    //引导视图
    public RecyclerView guideList;

    /**
     * Filled from a string-array resource in findViews; initView shows one randomly picked entry
     * as the welcome description.
     */
    public String[] welcomeDescArray;

    public PageLoadingHelper stateLayout;

    public CustomSerCategoryAdapter categoryAdapter;
    public CustomSerQuestionAdapter questionAdapter;
    public CustomSerContactAdapter contactAdapter;

    public CustomServicePresenter servicePresenter;

    /**
     * Only the type and title go into the intent; initView reads them back, with a type of 0 when
     * the extra is absent.
     */
    public static Intent newIntent(Context context, int type, String title, String fr) {
        Intent intent = new Intent(context, CustomServiceMainActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * Read from the launch intent in initView; onQuestionClick compares the presenter's current
     * type with this value to decide whether to pass the title on.
     */
    public int type;
    public String title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_custom_service_main);
        findViews();
        initView();
        initListener();
        servicePresenter.loadData();
    }

    public final void findViews() {
        toolbar = findViewById(R.id.toolbar);
        smartRefreshLayout = findViewById(R.id.smart_refresh);
        avatarView = findViewById(R.id.sdv_avatar);
        welcomeTitleView = findViewById(R.id.tv_welcome_txt);
        welcomeDescView = findViewById(R.id.tv_welcome_desc);
        noticeFlipper = findViewById(R.id.view_flipper);
        categoryList = findViewById(R.id.rv_class);
        categoryMoreView = findViewById(R.id.tv_class_more);
        appBarLayout = findViewById(R.id.appBarLayout);
        questionList = findViewById(R.id.rv_question);
        guideList = findViewById(R.id.rv_guide);

        welcomeDescArray = getResources().getStringArray(R.array.custom_service_welcome_desc);
    }

    public final void initView() {
        type = getIntent().getIntExtra("type", 0);
        title = getIntent().getStringExtra("title");
        toolbar.setSubtitle(R.string.custom_service_center);

        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadmore(true);

        welcomeTitleView.setText(getGreeting());
        welcomeDescView.setText(CommonUtil.randomPick(welcomeDescArray));

        // Tablets flagged by the isSw600 resource get 6 category columns, other devices get 4.
        categoryList.setLayoutManager(new GridLayoutManager(context,
                getResources().getBoolean(R.bool.isSw600) ? 6 : 4));
        categoryAdapter = new CustomSerCategoryAdapter();
        categoryList.setAdapter(categoryAdapter);

        questionList.setLayoutManager(new LinearLayoutManager(context));
        questionAdapter = new CustomSerQuestionAdapter();
        questionList.setAdapter(questionAdapter);

        // Not attached to guideList here; showContacts sets the layout manager and adapter once it
        // knows how many contacts there are.
        contactAdapter = new CustomSerContactAdapter();

        servicePresenter = new CustomServicePresenter(this, type);

        stateLayout = new PageLoadingHelper(this, R.id.cl_main){
            @Override
            public boolean isNetworkConnected() {
                // Reloads through the presenter when the base check passes. The null check skips
                // the reload if the check runs before the helper has been assigned to stateLayout.
                if (super.isNetworkConnected() && stateLayout != null) {
                    servicePresenter.loadData();
                }
                return true;
            }
        };
    }

    public final void initListener() {
        categoryAdapter.setListener(this::onCategoryClick);
        questionAdapter.setListener(this::onQuestionClick);
        contactAdapter.setListener(this::openContact);
        smartRefreshLayout.setOnLoadmoreListener(this::onLoadMore);
        ClickBinder.bind(this::onClassMoreClick, categoryMoreView);
    }

    private void onCategoryClick(CustomSerInfoBean.CategoryInfo categoryInfo, int adapterPosition) {
        // The click position goes along with the category id, so the presenter knows which grid
        // item was picked.
        servicePresenter.loadQuestions(categoryInfo.id, adapterPosition);
    }

    private void onQuestionClick(CustomServiceQueBean questionBean) {
        // The launch title is forwarded only while the presenter's current type equals the type
        // this screen was opened with. Otherwise an empty title is passed.
        startActivity(CustomSerQueDetailActivity.newIntent(context, servicePresenter.getCurrentType(), questionBean.id,
                servicePresenter.getCurrentType() == type ? title : ""));
    }

    private void openContact(CustomSerInfoBean.ContactInfo contactInfo) {
        YogaJumpBean yogaJumpBean = new YogaJumpBean();
        YogaJumpBean.YogaJumpContent jumpContent = new YogaJumpBean.YogaJumpContent();
        yogaJumpBean.mYogaJumpContent = jumpContent;
        // The same link_content value serves as both the jump id and the jump link. The jump title
        // uses the launch title when present and falls back to the contact's own link title.
        jumpContent.mYogaJumpContentId = contactInfo.link_info.link_content;
        jumpContent.mYogaJumpContentLink = contactInfo.link_info.link_content;
        jumpContent.mYogaJumpConetntTitle =TextUtils.isEmpty(title) ? contactInfo.link_info.link_title : title;
        yogaJumpBean.mYogaJumpSourceType = contactInfo.link_info.link_type;
        YogaJumpRouter.jump(getContext(), yogaJumpBean, 0);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        //加载下个页面
        servicePresenter.loadQuestions("", 0);
    }

    //点击加载跟多的分类
    private void onClassMoreClick(View view) throws Exception {
        // Swaps the shortened category grid for the full list from the presenter and hides the
        // "more" button so it can't be pressed again.
        if (categoryAdapter != null && categoryMoreView != null) {
            categoryAdapter.setItems(servicePresenter.getAllCategories());
            categoryMoreView.setVisibility(View.GONE);
        }
    }

    //获取问候语
    public final String getGreeting() {
        // Formats the current time with pattern "H" and parses it to an hour from 0 to 23. Hours
        // 0–4 and 19–23 give evening, 5–9 morning, 10–13 noon and 14–18 afternoon. For example, 12
        // fails the first test, fails time < 10 and passes time < 14, so it gives the noon
        // greeting.
        int time =
                CommonUtil.parseIntSafe(CommonUtil.formatTime(System.currentTimeMillis() / 1000, "H"));
        String greeting;
        if (time < 5 || time >= 19) {
            greeting = "晚上好";
        } else if (time < 10) {
            greeting = "早上好";
        } else if (time < 14) {
            greeting = "中午好";
        } else {
            greeting = "下午好";
        }
        // When the current user has a non-empty nickname it is appended after a full-width comma,
        // for example a morning greeting followed by "，" and the nickname.
        if (UserManager.getCurrentUser() != null && !TextUtils.isEmpty(
                UserManager.getCurrentUser().nickName)) {
            greeting += "，" + UserManager.getCurrentUser().nickName;
        }
        return greeting;
    }

    @Override
    public void setLoading2(boolean isLoading) {
        if (stateLayout == null) {
            return;
        }
        if (isLoading) {
            stateLayout.showLoading();
        } else {
            stateLayout.hideLoading();
        }
    }

    @Override
    public void onCreatedError(String toastError) {
        // Clears the loading state before showing the presenter's error message as a toast.
        setLoading(false);
        ToastUtils.showToast(toastError);
    }

    @Override
    public void onHint(String message) {
        if (stateLayout == null) {
            return;
        }
        stateLayout.showNetworkErrorWithTips(message);
    }

    @Override
    public void showInfo(CustomSerInfoBean customSerInfoBean) {
        // An empty image field falls back to the bundled default avatar drawable, and any other
        // value is loaded as a URL.
        if (TextUtils.isEmpty(customSerInfoBean.image)) {
            ImageLoader.loadResource(avatarView, R.drawable.icon_yoga_me_default);
        } else {
            ImageLoader.loadUrl(avatarView, customSerInfoBean.image);
        }
    }

    @Override
    public void showContacts(List<CustomSerInfoBean.ContactInfo> contactList) {
        if (guideList == null || contactAdapter == null) {
            return;
        }
        // The grid span equals the number of contacts, which puts every contact in a single row.
        guideList.setLayoutManager(new GridLayoutManager(context, contactList.size()));
        guideList.setAdapter(contactAdapter);
        contactAdapter.setItems(contactList);
    }

    @Override
    public void showCategories(List<CustomSerInfoBean.CategoryInfo> categoryList, boolean hasMore) {
        if (categoryAdapter == null || categoryMoreView == null || smartRefreshLayout == null) {
            return;
        }
        // Resets the no-more-data flag so paging can start again when a new category list arrives.
        smartRefreshLayout.setLoadmoreFinished(false);
        categoryMoreView.setVisibility(hasMore ? View.VISIBLE : View.GONE);
        categoryAdapter.setItems(categoryList);
    }

    @Override
    public void showQuestions(List<CustomServiceQueBean> questionList, boolean isFirstPage) {
        if (questionAdapter == null || smartRefreshLayout == null) {
            return;
        }
        // Ends the pending load-more animation before the items change. A first page replaces the
        // list, and later pages are appended.
        smartRefreshLayout.finishLoadmore();
        if (isFirstPage) {
            questionAdapter.setItems(questionList);
        } else {
            questionAdapter.appendItems(questionList);
        }
        // An empty page marks paging as finished, so the next pull-up does not call onLoadMore
        // again.
        smartRefreshLayout.setLoadmoreFinished(questionList.isEmpty());
    }

    @Override
    public void onNoticeLoaded(CustomSerNoticeBean customSerNoticeBean) {
        showNotices(customSerNoticeBean.notice_list);
    }

    public final void showNotices(List<CustomSerNoticeBean.NoticeInfo> noticeList) {
        // A null or empty notice list hides the flipper and leaves its current children in place.
        if (noticeList == null || noticeList.size() == 0) {
            if (noticeFlipper != null) {
                noticeFlipper.setVisibility(View.GONE);
            }
            return;
        }
        if (noticeFlipper == null) {
            return;
        }
        // Clears old notice views so a repeated call does not stack duplicates. Each notice gets
        // its own inflated row with its own click binding.
        noticeFlipper.removeAllViews();
        noticeFlipper.setVisibility(View.VISIBLE);
        for (CustomSerNoticeBean.NoticeInfo noticeInfo : noticeList) {
            View viewFlipper =
                    LayoutInflater.from(context).inflate(R.layout.view_flipper_custom_service_system_notice,
                            noticeFlipper, false);
            ((TextView) viewFlipper.findViewById(R.id.tv_notice)).setText(noticeInfo.title);
            ClickBinder.bind(view -> onNoticeClick(noticeInfo, view), viewFlipper);
            noticeFlipper.addView(viewFlipper);
        }
        noticeFlipper.setInAnimation(this, R.anim.anim_translate_4_1000);
        noticeFlipper.setOutAnimation(this, R.anim.anim_translate_1);
        // An interval of 0 keeps the flipper on the first notice until startNoticeFlipping runs.
        noticeFlipper.setFlipInterval(0);
        //多条公告 2秒之后滚动
        if (noticeList.size() > 1) {
            // A single notice never flips. With two or more, flipping starts on the main thread
            // after a 2-second delay.
            TaskExecutor.getInstance().mainThread().schedule(this::startNoticeFlipping, 2000L, TimeUnit.MILLISECONDS);
        }
    }

    private void onNoticeClick(CustomSerNoticeBean.NoticeInfo noticeInfo, View view)
            throws Exception {
        // Notices with no link_info are display-only, and clicking them does nothing.
        if (noticeInfo.link_info == null) {
            return;
        }
        YogaJumpBean.jump(context, noticeInfo.link_info);
    }

    private void startNoticeFlipping() {
        if (noticeFlipper == null) {
            return;
        }
        // Jumps straight to the second notice, then advances every 3 seconds. showNotices
        // schedules this only when there are at least two children, so index 1 exists.
        noticeFlipper.setFlipInterval(3000);
        noticeFlipper.setDisplayedChild(1);
        noticeFlipper.startFlipping();
    }
}
