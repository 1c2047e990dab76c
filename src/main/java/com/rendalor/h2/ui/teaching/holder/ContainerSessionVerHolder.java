/*
 * Binds one course card in a vertical container list and opens the course's session detail when
 * the card is tapped. bindData fills the cover, title, level and part line, duration and tags from
 * a ContainerCourseBean, then attaches the click handler to the whole item view. onCourseClick
 * reports the click before navigating.
 */
package com.rendalor.h2.ui.teaching.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import app.analytics.ClickEventBuilder;
import app.navigation.AppNavigator;
import app.util3.CommonUtil;
import app.util3.WindowUtil;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemHomeContainerSessionVerBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.ContainerListBean;

import java.util.Locale;

import image.ImageLoader;

import click.ClickBinder;

import tracking.PageIdUtils;

public class ContainerSessionVerHolder extends BasicAdapter.BasicViewHolder<Object> {
    public final ItemHomeContainerSessionVerBinding binding;
    public ContainerListBean.ContainerCourseBean course;
    public final boolean compact;

    public ContainerSessionVerHolder(View itemView, boolean compact) {
        super(itemView);
        this.compact = compact;
        binding = ItemHomeContainerSessionVerBinding.bind(itemView);
    }

    @Override
    public void bindData(Object data, int position) {
        // Non-course items return early without changing the views.
        if (!(data instanceof ContainerListBean.ContainerCourseBean)) {
            return;
        }
        course = (ContainerListBean.ContainerCourseBean) data;
        // A resource id of 0 from getSessionBackground means no drawable. Otherwise the drawable
        // is sized to its intrinsic bounds and passed along with the cover URL.
        Drawable drawable = WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(course.contentId)) == 0 ? null : getResources().getDrawable(WindowUtil.getSessionBackground(CommonUtil.parseIntSafe(course.contentId)));
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        // Unlike ContainerSessionHorHolder, there is no separate branch for an empty cover URL.
        ImageLoader.loadImage(binding.sdvCover, course.coverImage, drawable);
        binding.tvTitle.setText(course.title);

        String level = course.getLevelTitle();
        binding.tvContent.setText(level + (TextUtils.isEmpty(course.part) ? "" : "  " + course.part));
        binding.tvCount.setText(String.format(Locale.CHINA, "%d分钟", course.duration));

        // At most one of the Xm icon and the VIP tag is visible, and the Xm icon takes priority.
        if (course.showXmIcon()) {
            binding.ivTag.setVisibility(View.GONE);
            binding.ivXmTag.setVisibility(View.VISIBLE);
        } else {
            binding.ivXmTag.setVisibility(View.GONE);
            binding.ivTag.setVisibility(course.isShowVip() ? View.VISIBLE : View.GONE);
        }
        // A tag other than 2 clears the drawable at the end of the title, so a recycled view loses
        // the new marker.
        int drawableRes = course.tag == 2 ? R.drawable.img_session_new_tag : 0;
        binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);

        ClickBinder.bindClick(this::onCourseClick, itemView);
    }

    private void onCourseClick(View view) throws Exception {
        // The entrance is set before the event is reported and navigation starts.
        PracticeAnalytics.Companion.setEntrance(601);
        ClickEventBuilder.create(600004)
                .withPageInfo(course.containerTitle)
                .withSourceId(PageIdUtils.toPageId(course.contentId))
                .report();
        AppNavigator.openSessionDetail(itemView.getContext(), course.contentId, 0);
    }
}
