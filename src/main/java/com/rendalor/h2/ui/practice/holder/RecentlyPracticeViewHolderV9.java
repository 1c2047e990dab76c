/*
 * Renders the recently-practiced section as a horizontal strip of cards for a logged-in user.
 * bindData sends RecentlyPracticeBean items to showList. showList skips logged-out users and empty
 * lists, records a one-time exposure, refreshes the nested adapter and scrolls back to the first
 * card when the data differs from what was last shown. Inner cards choose their cover, category
 * label and click target by resourceType 1, 2 or 6, and any other type gets no click and a null
 * category. Schedule cards open the intelligence detail screen only when their status is "1";
 * otherwise they show an error toast.
 */
package com.rendalor.h2.ui.practice.holder;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PageViewEvent;
import app.navigation.AppNavigator;
import app.util.UserManager;
import app.util3.WindowUtil;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemRecentlyPracticeInnerBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.RecentlyPracticeBean;
import com.rendalor.h2.ui.intellgence.detail.IntelligenceDetailActivity;
import com.rendalor.h2.ui.practice.PracticeFragment;
import com.google.gson.Gson;

import java.util.List;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import ui.toast.ToastUtils;

import click.ClickBinder;

public class RecentlyPracticeViewHolderV9 extends BasicAdapter.BasicViewHolder<Object> {

    public final RecentlyPracticeInnerAdapter adapter;
    /**
     * Static, so it is shared by every instance of this holder. A new holder bound to unchanged
     * data therefore does not reset the scroll position.
     */
    public static String lastBeanJson = "";
    public RecyclerView recyclerView;

    public RecentlyPracticeViewHolderV9(View itemView) {
        super(itemView);
        bindViews(itemView);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter  = new RecentlyPracticeInnerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object data, int position) {
        if (recyclerView == null) return;
        if (data instanceof RecentlyPracticeBean) {
            showList((RecentlyPracticeBean) data);
        }
    }

    public final void showList(RecentlyPracticeBean recentlyPracticeBean) {
        // A logged-out user or an empty list returns before setItems, so the adapter keeps
        // whatever it held before.
        if (!UserManager.isLoggedIn() || recentlyPracticeBean == null) return;
        List<RecentlyPracticeBean.ListBean> list = recentlyPracticeBean.list;
        if (list == null || list.size() == 0) return;
        trackExposure();
        adapter.setItems(recentlyPracticeBean.list);
        // 数据有变化时回到列表开头
        String beanJson = new Gson().toJson(recentlyPracticeBean);
        if (!TextUtils.equals(lastBeanJson, beanJson)) {
            lastBeanJson = beanJson;
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Uses the same shared ledger as the recommended section, under its own label, and sends
     * page-view event 600009 only the first time.
     */
    public final void trackExposure() {
        // 同一板块只上报一次曝光
        if (PracticeFragment.selectedDateList.contains("\u6700\u8fd1\u7ec3\u4e60")) return;
        PracticeFragment.selectedDateList.add("\u6700\u8fd1\u7ec3\u4e60");
        PageViewEvent.create("600009")
                .withPageInfo("\u6700\u8fd1\u7ec3\u4e60")
                .send();
    }

    public final void bindViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    public static class RecentlyPracticeInnerAdapter extends BasicAdapter<RecentlyPracticeBean.ListBean> {

        @NonNull
        @NotNull
        @Override
        public BasicViewHolder<RecentlyPracticeBean.ListBean> onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new RecentlyPracticeInnerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_recently_practice_inner,parent,false));
        }

        public static class RecentlyPracticeInnerViewHolder extends BasicViewHolder<RecentlyPracticeBean.ListBean> {
            public final ItemRecentlyPracticeInnerBinding binding;

            public RecentlyPracticeInnerViewHolder(View itemView) {
                super(itemView);
                binding = ItemRecentlyPracticeInnerBinding.bind(itemView);
            }

            @Override
            public void bindData(RecentlyPracticeBean.ListBean data, int position) {
                if (binding == null || data == null) return;
                // Course and schedule cards both use the session-background placeholder keyed by
                // resourceId.
                if (data.resourceType == 1 || data.resourceType == 6) {
                    Drawable placeholder = WindowUtil.getSessionBackground(data.resourceId)==0?null:getResources().getDrawable(WindowUtil.getSessionBackground(data.resourceId));
                    if (placeholder != null) {
                        placeholder.setBounds(0, 0, placeholder.getIntrinsicWidth(), placeholder.getIntrinsicHeight());
                    }
                    ImageLoader.loadWithPlaceholder(binding.coverImage, data.logoCover, placeholder);
                } else {
                    if (TextUtils.isEmpty(data.logoCover)) {
                        ImageLoader.loadResource(binding.coverImage, R.drawable.shape_default);
                    } else {
                        ImageLoader.loadUrl(binding.coverImage, data.logoCover);
                    }
                }

                // Stays null for any type other than 1, 2 or 6, which clears the category label.
                String categoryTxt = null;
                ClickBinder.ClickListener<View> clickListener = null;
                switch (data.resourceType) {
                    case 1:
                        categoryTxt = getContext().getString(R.string.course_default_text);
                        clickListener = view -> onCourseClick(data, view);
                        break;
                    case 2:
                        categoryTxt = getContext().getString(R.string.plan_detail_list_text);
                        clickListener = view -> onPlanClick(data, view);
                        break;
                    case 6:
                        categoryTxt = getContext().getString(R.string.intelligence_schedule);
                        clickListener = view -> onScheduleClick(data, view);
                        break;
                }
                if (clickListener != null) {
                    ClickBinder.bind(clickListener, binding.getRoot());
                } else {
                    // Clears the listener a recycled holder may carry from an earlier card.
                    binding.getRoot().setOnClickListener(null);
                }

                binding.categoryText.setText(categoryTxt);
                binding.titleText.setText(data.title);
                // Without a subTitle the subtitle text is cleared. With prefix "A" and content "B"
                // it reads "A  B". An empty prefix shows the content alone.
                if (data.subTitle != null) {
                    binding.subtitleText.setText(!TextUtils.isEmpty(data.subTitle.prefix)
                            ? String.format("%s  %s", data.subTitle.prefix, data.subTitle.content)
                            : data.subTitle.content);
                } else {
                    binding.subtitleText.setText(null);
                }
            }

            /**
             * Course and plan clicks log event 602 before navigating with resourceId as a string.
             */
            private void onCourseClick(RecentlyPracticeBean.ListBean data, View view) throws Exception {
                trackClick();
                AppNavigator.openSessionDetail(getContext(), String.valueOf(data.resourceId), 0);
            }

            private void onPlanClick(RecentlyPracticeBean.ListBean data, View view) throws Exception {
                trackClick();
                AppNavigator.openYogaPlan(getContext(), String.valueOf(data.resourceId), 1, 0);
            }

            private void onScheduleClick(RecentlyPracticeBean.ListBean data, View view) throws Exception {
                // TextUtils.equals treats a null status as not equal, so a null status shows the
                // toast. The click is tracked only on the path that opens the screen.
                if (TextUtils.equals("1", data.status)) {
                    trackClick();
                    Intent i = IntelligenceDetailActivity.createDefaultIntent(getContext(), null);
                    getContext().startActivity(i);
                } else {
                    ToastUtils.showToast(getContext().getString(R.string.last_practice_intelligence_err));
                }
            }

            public final void trackClick() {
                PracticeAnalytics.Companion.track(602);
            }
        }
    }
}
