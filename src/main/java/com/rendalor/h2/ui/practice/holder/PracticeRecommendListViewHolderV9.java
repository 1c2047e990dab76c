/*
 * Renders the recommended-practice section of a practice list as a horizontal strip of cards. The
 * outer holder accepts any item. It hides its layout unless the item is a
 * PracticeRecommendListBean with a non-empty list; otherwise it records a one-time exposure event
 * and hands the list to a nested adapter. Each inner card is styled by resourceType. Types 1 and 2
 * get a title, an icon-led subtitle, an optional VIP tag and a click that opens a session detail
 * or a plan page. Any other type hides the texts and gets no click.
 */
package com.rendalor.h2.ui.practice.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.PageViewEvent;
import app.navigation.AppNavigator;
import app.util3.WindowUtil;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemPracticeRecommendListInnerBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.PracticeRecommendListBean;
import com.rendalor.h2.ui.practice.PracticeFragment;

import java.util.List;
import java.util.Locale;

import image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import click.ClickBinder;

public class PracticeRecommendListViewHolderV9 extends BasicAdapter.BasicViewHolder<Object> {

    /**
     * Created once in the constructor and reused across binds; each bind replaces its items
     * through setItems.
     */
    public final PracticeRecommendInnerAdapter adapter;
    public LinearLayout lastPracticeLayout;
    public RecyclerView recyclerView;

    public PracticeRecommendListViewHolderV9(@NonNull View itemView) {
        super(itemView);
        bindViews(itemView);
        // Stops the horizontal strip from taking part in nested scrolling with the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new PracticeRecommendInnerAdapter();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object data, int position) {
        if (data instanceof PracticeRecommendListBean) {
            // Exposure is tracked before the empty check, so a recommended item with an empty list
            // still counts once.
            trackExposure();
            PracticeRecommendListBean listBean = (PracticeRecommendListBean) data;
            List<PracticeRecommendListBean.ListBean> list = listBean.list;
            if (list == null || list.size() == 0) {
                lastPracticeLayout.setVisibility(View.GONE);
                return;
            }
            lastPracticeLayout.setVisibility(View.VISIBLE);
            adapter.setItems(listBean.list);
        } else {
            lastPracticeLayout.setVisibility(View.GONE);
        }
    }

    public final void bindViews(View view) {
        lastPracticeLayout = view.findViewById(R.id.ll_last_practice);
        recyclerView = view.findViewById(R.id.recycler_view);
    }

    /**
     * The static PracticeFragment.selectedDateList works as a shared ledger keyed by section
     * label. The first call adds this section's label and sends page-view event 600009. Later
     * calls from any holder instance return early while the label stays in that list. The
     * recent-practice holder writes a different label into the same list, so the two sections are
     * counted separately.
     */
    public final void trackExposure() {
        // 同一板块只上报一次曝光
        if (PracticeFragment.selectedDateList.contains("\u63a8\u8350\u7ec3\u4e60")) return;
        PracticeFragment.selectedDateList.add("\u63a8\u8350\u7ec3\u4e60");
        PageViewEvent.create("600009")
                .withPageInfo("\u63a8\u8350\u7ec3\u4e60")
                .send();
    }

    public static class PracticeRecommendInnerAdapter extends BasicAdapter<PracticeRecommendListBean.ListBean> {

        @NonNull
        @NotNull
        @Override
        public BasicViewHolder<PracticeRecommendListBean.ListBean> onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            return new PracticeRecommendInnerViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_practice_recommend_list_inner,
                                    parent,
                                    false));
        }

        public static class PracticeRecommendInnerViewHolder extends BasicViewHolder<PracticeRecommendListBean.ListBean> {
            public final ItemPracticeRecommendListInnerBinding binding;

            public PracticeRecommendInnerViewHolder(View itemView) {
                super(itemView);
                binding = ItemPracticeRecommendListInnerBinding.bind(itemView);
            }

            @Override
            public void bindData(PracticeRecommendListBean.ListBean data, int position) {
                if (binding == null || data == null) return;
                // Course cards take a placeholder from WindowUtil.getSessionBackground for their
                // resourceId, where 0 means no placeholder, and it is sized to its intrinsic
                // bounds. Other types fall back to shape_default when the cover URL is empty.
                if (data.resourceType == 1) {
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

                // -1 means no tag. It stays -1 in the default case and whenever isShowVip is
                // false.
                ClickBinder.ClickListener<View> clickListener = null;
                int iconResId = -1;
                switch (data.resourceType) {
                    case 1:
                        iconResId = data.isShowVip() ? R.drawable.img_teaching_vip_right : -1;
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(data.title);
                        Drawable courseIcon = getContext().getResources().getDrawable(R.drawable.icon_session_duration);
                        // setCompoundDrawables needs explicit bounds, so the icon gets its minimum
                        // size before it is attached.
                        courseIcon.setBounds(0, 0, courseIcon.getMinimumWidth(), courseIcon.getMinimumHeight());
                        binding.subtitleText.setCompoundDrawables(courseIcon, null, null, null);
                        // The format is fixed to Locale.CHINA. With duration 20 the subtitle
                        // starts with 20分钟, then two spaces and the level title.
                        binding.subtitleText.setText(String.format(Locale.CHINA, "%s分钟  %s", data.duration, data.getLevelTitle()));
                        clickListener = view -> onDurationClick(data, view);
                        break;
                    case 2:
                        iconResId = data.isShowVip() ? R.drawable.img_teaching_vip_right : -1;
                        binding.titleText.setVisibility(View.VISIBLE);
                        binding.subtitleText.setVisibility(View.VISIBLE);
                        binding.titleText.setText(data.title);
                        Drawable planIcon = getContext().getResources().getDrawable(R.drawable.icon_plan_count);
                        planIcon.setBounds(0, 0, planIcon.getMinimumWidth(), planIcon.getMinimumHeight());
                        binding.subtitleText.setCompoundDrawables(planIcon, null, null, null);
                        // Same layout as the course case, but with studyCount followed by 节, so 12
                        // lessons reads 12节 and then the level title.
                        binding.subtitleText.setText(String.format(Locale.CHINA, "%s节  %s", data.studyCount, data.getLevelTitle()));
                        clickListener = view -> onPlanClick(data, view);
                        break;
                    default:
                        // Holders are recycled, so this clears any listener left by a previous
                        // card; types 1 and 2 bind a new one below instead.
                        binding.getRoot().setOnClickListener(null);
                        binding.titleText.setVisibility(View.GONE);
                        binding.subtitleText.setVisibility(View.GONE);
                        break;
                }
                if (clickListener != null) {
                    ClickBinder.bind(clickListener, binding.getRoot());
                }
                // The masking overlay appears only on course cards.
                binding.maskingView.setVisibility(data.resourceType == 1 ? View.VISIBLE : View.GONE);

                if (iconResId == -1) {
                    binding.tagImage.setVisibility(View.GONE);
                } else {
                    binding.tagImage.setVisibility(View.VISIBLE);
                    binding.tagImage.setImageResource(iconResId);
                }
            }

            /**
             * Both click handlers log event 605 before navigating, and they pass resourceId as a
             * string.
             */
            private void onDurationClick(PracticeRecommendListBean.ListBean data, View view) throws Exception {
                trackClick();
                AppNavigator.openSessionDetail(getContext(), String.valueOf(data.resourceId), 0);
            }

            private void onPlanClick(PracticeRecommendListBean.ListBean data, View view) throws Exception {
                trackClick();
                AppNavigator.openYogaPlan(getContext(), String.valueOf(data.resourceId), 1, 0);
            }

            public final void trackClick() {
                PracticeAnalytics.Companion.track(605);
            }
        }
    }
}
