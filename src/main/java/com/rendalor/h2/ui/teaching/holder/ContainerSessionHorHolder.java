/*
 * Renders a home container as a horizontal strip in which each column stacks two course cards, a
 * top one and a bottom one. The outer holder hands the ContainerBean and its content list to
 * InnerAdapter. InnerAdapter reports half as many positions as items, rounded up, and each
 * InnerViewHolder maps its position back to a pair of item indices. Both cards go through the same
 * binding steps. On click, each reports a click event and then opens the course's session detail.
 */
package com.rendalor.h2.ui.teaching.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ClickEventBuilder;
import app.navigation.AppNavigator;
import app.util3.CommonUtil;
import app.util3.WindowUtil;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemHomeCommonHorizontalRecyclerviewBinding;
import com.rendalor.cn.lite.databinding.ItemHomeContainerSessionHorInnerBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.ContainerListBean;

import java.util.Locale;

import image.ImageLoader;

import click.ClickBinder;

import tracking.PageIdUtils;

public class ContainerSessionHorHolder extends BasicAdapter.BasicViewHolder<Object> {
    public final InnerAdapter adapter;

    public ContainerSessionHorHolder(View itemView) {
        super(itemView);
        ItemHomeCommonHorizontalRecyclerviewBinding itemBinding = ItemHomeCommonHorizontalRecyclerviewBinding.bind(itemView);
        // Scrolls horizontally and is not reversed.
        itemBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new InnerAdapter();
        itemBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object data, int position) {
        // Only ContainerBean items are bound; anything else returns without touching the views.
        if (!(data instanceof ContainerListBean.ContainerBean)) {
            return;
        }
        ContainerListBean.ContainerBean containerBean = (ContainerListBean.ContainerBean) data;
        // The bean is set before setItems because onCreateViewHolder passes it into each new inner
        // holder. Holders created earlier keep the bean they were built with.
        adapter.setContainerBean(containerBean);
        adapter.setItems(containerBean.content);
    }

    public static class InnerAdapter extends BasicAdapter<Object> {
        public ContainerListBean.ContainerBean containerBean;

        public void setContainerBean(ContainerListBean.ContainerBean containerBean) {
            this.containerBean = containerBean;
        }

        @Override
        public int getItemCount() {
            // Two items per column. For example, 5 items give ceil(2.5) = 3 columns, and the last
            // column has only a top card; 0 items give 0.
            return (int) Math.ceil(getItems().size() / 2.0);
        }

        @NonNull
        @Override
        public BasicAdapter.BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_home_container_session_hor_inner, parent, false);
            return new InnerViewHolder(view, containerBean);
        }
    }

    public static class InnerViewHolder extends BasicAdapter.BasicViewHolder<Object> {
        public final ContainerListBean.ContainerBean containerBean;
        public final ItemHomeContainerSessionHorInnerBinding binding;
        public ContainerListBean.ContainerCourseBean firstCourse, secondCourse;
        public int firstPosition, secondPosition;

        public InnerViewHolder(View itemView, ContainerListBean.ContainerBean containerBean) {
            super(itemView);
            binding = ItemHomeContainerSessionHorInnerBinding.bind(itemView);
            this.containerBean = containerBean;
        }

        @Override
        public void bindData(Object data, int position) {
            // Column p shows items 2p and 2p+1; for example, column 2 shows items 4 and 5.
            firstPosition = position * 2;
            bindFirstCourse(firstPosition);
            secondPosition = firstPosition + 1;
            bindSecondCourse(secondPosition);
        }

        public final void bindFirstCourse(int firstPosition) {
            // The top card is bound only when the index is in range and the item is a course bean;
            // otherwise nothing is changed.
            if (firstPosition < getItems().size()) {
                Object o = getItems().get(firstPosition);
                if (o instanceof ContainerListBean.ContainerCourseBean) {
                    firstCourse = (ContainerListBean.ContainerCourseBean) o;
                    String level = firstCourse.getLevelTitle();
                    // getSessionBackground maps the parsed content id to a drawable resource, with
                    // 0 meaning none. Any drawable found is sized to its intrinsic bounds and
                    // passed along with the cover URL.
                    Drawable drawable = WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(firstCourse.contentId)) == 0 ? null : getResources().getDrawable(WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(firstCourse.contentId)));
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    // An empty cover URL shows the default shape resource instead of loading a
                    // URL.
                    if (TextUtils.isEmpty(firstCourse.coverImage)) {
                        ImageLoader.loadResource(binding.sdvTop, R.drawable.shape_default);
                    } else {
                        ImageLoader.loadImage(binding.sdvTop, firstCourse.coverImage, drawable);
                    }

                    binding.tvSessionTopTitle.setText(firstCourse.title);
                    // Shows the level title, then two spaces and the part, but only when the part
                    // is non-empty. For example, level "L2" and part "B" give "L2  B", and an
                    // empty part gives "L2".
                    binding.tvSessionTopContent.setText(level + (TextUtils.isEmpty(firstCourse.part) ? "" : "  " + firstCourse.part));
                    // Shows the duration in minutes with the 分钟 suffix, so 30 becomes "30分钟".
                    binding.tvSessionTopCount.setText(String.format(Locale.CHINA, "%d分钟", firstCourse.duration));

                    // The Xm icon takes priority; the VIP tag can only show when that icon is
                    // hidden.
                    if (firstCourse.showXmIcon()) {
                        binding.ivTopTag.setVisibility(View.GONE);
                        binding.ivTopXmTag.setVisibility(View.VISIBLE);
                    } else {
                        binding.ivTopXmTag.setVisibility(View.GONE);
                        binding.ivTopTag.setVisibility(firstCourse.isShowVip() ? View.VISIBLE : View.GONE);
                    }
                    // Tag 2 adds the new-course marker at the end of the title. A value of 0
                    // removes any marker left from a previously bound course.
                    int drawableRes = firstCourse.tag == 2 ? R.drawable.img_session_new_tag : 0;
                    binding.tvSessionTopTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

                    // The handler reads firstCourse when tapped, so it uses the course bound last.
                    ClickBinder.bindClick(this::trackFirstCourseClick, binding.clTop);
                }
            }
        }

        /**
         * Sets the practice entrance and reports the click with the container title and the
         * course's page id. It then opens session detail for the course.
         */
        private void trackFirstCourseClick(View view) throws Exception {
            PracticeAnalytics.Companion.setEntrance(601);
            ClickEventBuilder.create(600004)
                    .withPageInfo(firstCourse.containerTitle)
                    .withSourceId(PageIdUtils.toPageId(firstCourse.contentId))
                    .report();
            AppNavigator.openSessionDetail(itemView.getContext(), firstCourse.contentId, 0);
        }

        /**
         * Follows the same steps as bindFirstCourse, for the bottom card.
         */
        public final void bindSecondCourse(int secondPosition) {
            if (secondPosition < getItems().size()) {
                Object o = getItems().get(secondPosition);
                if (o instanceof ContainerListBean.ContainerCourseBean) {
                    secondCourse = (ContainerListBean.ContainerCourseBean) o;
                    String level = secondCourse.getLevelTitle();
                    Drawable drawable = WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(secondCourse.contentId)) == 0 ? null : getResources().getDrawable(WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(secondCourse.contentId)));
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                    if (TextUtils.isEmpty(secondCourse.coverImage)) {
                        ImageLoader.loadResource(binding.sdvBottom, R.drawable.shape_default);
                    } else {
                        ImageLoader.loadImage(binding.sdvBottom, secondCourse.coverImage, drawable);
                    }

                    binding.tvSessionBottomTitle.setText(secondCourse.title);
                    binding.tvSessionBottomContent.setText(level + (TextUtils.isEmpty(secondCourse.part) ? "" : "  " + secondCourse.part));
                    binding.tvSessionBottomCount.setText(String.format(Locale.CHINA, "%d分钟", secondCourse.duration));

                    if (secondCourse.showXmIcon()) {
                        binding.ivBottomXmTag.setVisibility(View.VISIBLE);
                        binding.ivBottomTag.setVisibility(View.GONE);
                    } else {
                        binding.ivBottomXmTag.setVisibility(View.GONE);
                        binding.ivBottomTag.setVisibility(secondCourse.isShowVip() ? View.VISIBLE : View.GONE);
                    }

                    int drawableRes = secondCourse.tag == 2 ? R.drawable.img_session_new_tag : 0;
                    binding.tvSessionBottomTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

                    ClickBinder.bindClick(this::trackSecondCourseClick, binding.clBottom);
                }
                // The bottom card is shown whenever the index is in range, even if the item is not
                // a course bean. It is hidden when an odd item count leaves the last column
                // without a second item.
                binding.clBottom.setVisibility(View.VISIBLE);
            } else {
                binding.clBottom.setVisibility(View.GONE);
            }
        }

        /**
         * Does the same reporting and navigation as the top card, for secondCourse.
         */
        private void trackSecondCourseClick(View view) throws Exception {
            PracticeAnalytics.Companion.setEntrance(601);
            ClickEventBuilder.create(600004)
                    .withPageInfo(secondCourse.containerTitle)
                    .withSourceId(PageIdUtils.toPageId(secondCourse.contentId))
                    .report();
            AppNavigator.openSessionDetail(itemView.getContext(), secondCourse.contentId, 0);
        }
    }
}
