/*
 * Binds a container's title row, which has an optional "more" link, and reports the title's
 * exposure once per container id. Tapping the link opens FeatureCourseDetailActivity for one link
 * type and otherwise hands the link info to YogaJumpBean.
 */
package com.rendalor.h2.ui.teaching.holder;

import android.text.TextUtils;
import android.view.View;

import app.analytics.PageViewEvent;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemHomeContainerTitleBinding;
import com.rendalor.cn.model.bean.Link;
import com.rendalor.cn.model.bean.YogaJumpBean;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.ContainerTitleBean;
import com.rendalor.h2.ui.teaching.FeatureCourseDetailActivity;
import com.rendalor.h2.ui.teaching.HomeFragment;

import click.ClickBinder;

/**
 * 合集标题
 */
public class ContainerTitleHolder extends BasicAdapter.BasicViewHolder<Object> {
    public final ItemHomeContainerTitleBinding binding;
    public ContainerTitleBean titleBean;

    public ContainerTitleHolder(View itemView) {
        super(itemView);
        binding = ItemHomeContainerTitleBinding.bind(itemView);
    }

    @Override
    public void bindData(Object data, int position) {
        if (!(data instanceof ContainerTitleBean)) {
            return;
        }
        titleBean = (ContainerTitleBean) data;
        // A null or empty title is shown as an empty string.
        binding.tvTitle.setText(TextUtils.isEmpty(titleBean.title) ? "" : titleBean.title);
        if (titleBean.hasMore) {
            binding.tvMore.setVisibility(View.VISIBLE);
            // Falls back to the see_more string when no custom label is given.
            binding.tvMore.setText(TextUtils.isEmpty(titleBean.hasMoreTitle) ? getResources().getString(R.string.see_more)  : titleBean.hasMoreTitle);
        } else {
            binding.tvMore.setVisibility(View.GONE);
        }
        // The handler is attached even when tvMore is gone; a gone view receives no taps.
        ClickBinder.bindClick(this::onTitleClick, binding.tvMore);
    }

    private void onTitleClick(View view) throws Exception {
        PracticeAnalytics.Companion.setEntrance(601);
        Link linkInfo = titleBean.linkInfo;
        // link_type 136 opens the feature course detail screen with the container type and id. Any
        // other type, or no link at all, goes to YogaJumpBean.jump with linkInfo unchanged.
        if (linkInfo != null && linkInfo.link_type == 136) {
            startIntent(FeatureCourseDetailActivity.createIntent(getContext(), String.valueOf(titleBean.containerType), titleBean.containerId));
        } else {
            YogaJumpBean.jump(getContext(), titleBean.linkInfo);
        }
    }

    public void trackTitleExposure() {
        if (titleBean == null) {
            return;
        }
        // sessionNames is the same static collection the banner header uses for banner ids, so a
        // container id reported here is skipped on later calls.
        if (HomeFragment.sessionNames.contains(titleBean.containerId)) {
            return;
        }
        HomeFragment.sessionNames.add(titleBean.containerId);
        PageViewEvent.create("600008")
                .withPageInfo(titleBean.title)
                .send();
    }

}
