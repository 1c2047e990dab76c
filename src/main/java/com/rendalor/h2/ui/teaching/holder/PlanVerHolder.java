/*
 * Binds one course card for a vertical list, with the same content and tap handling as the
 * horizontal row's cards. The constructor reads the isSw600 resource flag and binds either the pad
 * or the phone view binding. It copies the same set of views from either one, so bindData works
 * identically on both layouts. A tap sets the practice source, reports a click event with the
 * container title and source id, and opens the course plan screen.
 */
package com.rendalor.h2.ui.teaching.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.analytics.ClickEventBuilder;
import app.navigation.AppNavigator;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemHomePlanPadBinding;
import com.rendalor.cn.lite.databinding.ItemHomePlanPhoneBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.ContainerListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import image.ImageLoader;

import click.ClickBinder;

import tracking.PageIdUtils;

public class PlanVerHolder extends BasicAdapter.BasicViewHolder<Object> {
    public final boolean isTablet;
    public final boolean isCompact;
    public final SimpleDraweeView cover;
    public final TextView title;
    public final TextView content;
    public final TextView count;
    public final ImageView vipTag;
    public final ImageView xmTag;
    public ContainerListBean.ContainerCourseBean course;
    public final ImageView newPlanTag;

    /**
     * The itemView must come from the layout that matches the isSw600 flag, because the binding
     * class is chosen from that flag rather than from the view itself.
     */
    public PlanVerHolder(View itemView, boolean isCompact) {
        super(itemView);
        this.isCompact = isCompact;
        isTablet = getResources().getBoolean(R.bool.isSw600);
        if (!isTablet) {
            ItemHomePlanPhoneBinding binding = ItemHomePlanPhoneBinding.bind(itemView);
            cover = binding.sdvCover;
            title = binding.tvTitle;
            content = binding.tvContent;
            count = binding.tvCount;
            vipTag = binding.ivTag;
            xmTag = binding.ivXmTag;
            newPlanTag = binding.ivNewPlanTag;
        } else {
            ItemHomePlanPadBinding binding = ItemHomePlanPadBinding.bind(itemView);
            cover = binding.sdvCover;
            title = binding.tvTitle;
            content = binding.tvContent;
            count = binding.tvCount;
            vipTag = binding.ivTag;
            xmTag = binding.ivXmTag;
            newPlanTag = binding.ivNewPlanTag;
        }
    }

    @Override
    public void bindData(Object item, int position) {
        // Items that are not course beans leave the card unchanged.
        if (item instanceof ContainerListBean.ContainerCourseBean) {
            course = (ContainerListBean.ContainerCourseBean) item;
            // An empty or null cover URL loads the placeholder drawable, so a recycled card never
            // shows the previous course's image.
            if (TextUtils.isEmpty(course.coverImage)) {
                ImageLoader.loadResource(cover, R.drawable.shape_default);
            } else {
                ImageLoader.loadUrl(cover, course.coverImage);
            }
            // The xm badge takes priority: when showXmIcon is true the VIP badge is hidden
            // regardless of isShowVip.
            if (course.showXmIcon()) {
                vipTag.setVisibility(View.GONE);
                xmTag.setVisibility(View.VISIBLE);
            } else {
                vipTag.setVisibility(course.isShowVip() ? View.VISIBLE : View.GONE);
                vipTag.setImageResource(R.drawable.img_teaching_vip_right);
                xmTag.setVisibility(View.GONE);
            }
            // Only tag value 2 shows the new-plan badge.
            newPlanTag.setVisibility(course.tag == 2 ? View.VISIBLE : View.GONE);
            vipTag.setImageResource(R.drawable.img_teaching_vip_right);
            title.setText(course.title);
            // The part text is appended after two spaces only when it is non-empty.
            content.setText(course.getLevelTitle() + (!TextUtils.isEmpty(course.part) ? "  " + course.part : ""));
            count.setText(String.format(Locale.CHINA,"%d节", course.sessionCount));
            // The click handler reads the course field at tap time, so it always follows the
            // latest bind.
            ClickBinder.bind(this::openCourse, itemView);
        }
    }

    private void openCourse(View view) throws Exception {
        PracticeAnalytics.Companion.setPracticeSource(601);
        ClickEventBuilder.create(600004).withPageInfo(course.containerTitle).withSourceId(PageIdUtils.toSourceId(course.contentId)).report();
        AppNavigator.openYogaPlan(itemView.getContext(), course.contentId, 1, 0);
    }
}
