/*
 * Shows a horizontally scrolling row of course cards inside a vertical list. The outer holder
 * builds one horizontal RecyclerView with its own adapter, and each bindData hands that adapter
 * the container and then its content list. The adapter picks a tablet or phone card layout from
 * the isSw600 resource flag. It gives every card holder the container that is current when that
 * holder is created. Each card holder fills the cover, badges and text from a course bean, and a
 * tap records the practice source, reports a click event and opens the course plan screen.
 */
package com.rendalor.h2.ui.teaching.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ClickEventBuilder;
import app.navigation.AppNavigator;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemHomeCommonHorizontalRecyclerviewBinding;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.ContainerListBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Locale;

import image.ImageLoader;

import click.ClickBinder;

import tracking.PageIdUtils;

public class PlanHorHolder extends BasicAdapter.BasicViewHolder<Object> {
    public final PlanHorAdapter adapter;

    public PlanHorHolder(View itemView) {
        super(itemView);
        // The binding is only needed to wire the inner list; the holder keeps just the adapter, so
        // later binds reuse the same list and layout manager.
        ItemHomeCommonHorizontalRecyclerviewBinding binding = ItemHomeCommonHorizontalRecyclerviewBinding.bind(itemView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new PlanHorAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(Object item, int position) {
        // Items of any other type are ignored, so the row keeps showing whatever it last bound.
        if (item instanceof ContainerListBean.ContainerBean){
            ContainerListBean.ContainerBean bean = (ContainerListBean.ContainerBean) item;
            // The container is set before setItems because holders created while the new items lay
            // out read the adapter's container field at construction.
            adapter.setContainer(bean);
            adapter.setItems(bean.content);
        }
    }

    public static class PlanHorAdapter extends BasicAdapter<Object> {
        public ContainerListBean.ContainerBean container;

        @NonNull
        @Override
        public BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The layout is chosen per parent context: screens flagged isSw600 get pad cards and
            // all others get phone cards.
            int holderRes = parent.getContext().getResources().getBoolean(R.bool.isSw600)
                    ? R.layout.item_home_plan_pad_hor : R.layout.item_home_plan_phone_hor;
            View itemView = LayoutInflater.from(parent.getContext()).inflate(holderRes, parent, false);
            // The holder keeps the container reference taken here, so a later setContainer does
            // not reach holders already created and being recycled.
            return new PlanCourseHolder(itemView, container);
        }

        public void setContainer(ContainerListBean.ContainerBean container) {
            this.container = container;
        }
    }

    public static class PlanCourseHolder extends BasicAdapter.BasicViewHolder<Object> {
        public final SimpleDraweeView cover;
        public final TextView title;
        public final TextView content;
        public final TextView count;
        public final ImageView vipTag;
        public final ImageView xmTag;
        public final ImageView newPlanTag;
        /**
         * Holds the 1-based position as text; for example, position 0 gives "1".
         */
        public String index;

        public final ContainerListBean.ContainerBean containerBean;
        public ContainerListBean.ContainerCourseBean course;

        public PlanCourseHolder(View itemView, ContainerListBean.ContainerBean containerBean) {
            super(itemView);
            cover = itemView.findViewById(R.id.sdv_cover);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
            count = itemView.findViewById(R.id.tv_count);
            vipTag = itemView.findViewById(R.id.iv_tag);
            xmTag = itemView.findViewById(R.id.iv_xm_tag);
            newPlanTag = itemView.findViewById(R.id.iv_new_plan_tag);
            this.containerBean = containerBean;
        }

        @Override
        public void bindData(Object item, int position) {
            if (item instanceof ContainerListBean.ContainerCourseBean) {
                course = (ContainerListBean.ContainerCourseBean) item;
                index = String.valueOf(position + 1);
                // An empty or null cover URL falls back to a local placeholder drawable, so a
                // recycled card does not keep a previous course's image.
                if (TextUtils.isEmpty(course.coverImage)) {
                    ImageLoader.loadResource(cover, R.drawable.shape_default);
                } else {
                    ImageLoader.loadUrl(cover, course.coverImage);
                }
                // The two badges never show together: when showXmIcon is true the VIP badge is
                // hidden whatever isShowVip returns.
                if (course.showXmIcon()) {
                    vipTag.setVisibility(View.GONE);
                    xmTag.setVisibility(View.VISIBLE);
                } else {
                    vipTag.setVisibility(course.isShowVip() ? View.VISIBLE : View.GONE);
                    vipTag.setImageResource(R.drawable.img_teaching_vip_right);
                    xmTag.setVisibility(View.GONE);
                }
                // Only a tag value of 2 shows the new-plan badge; every other value hides it.
                newPlanTag.setVisibility(course.tag == 2 ? View.VISIBLE : View.GONE);
                title.setText(course.title);
                // Two spaces separate the level title from the part text, which is appended only
                // when it is non-empty.
                content.setText(course.getLevelTitle() + (!TextUtils.isEmpty(course.part) ? "  " + course.part : ""));
                count.setText(String.format(Locale.CHINA,"%d节", course.sessionCount));
                // The listener is rebound on every bind, so a tap uses the course this holder
                // stored most recently.
                ClickBinder.bind(this::openCourse, itemView);
            }
        }

        private void openCourse(View view) throws Exception {
            // The practice source is set before navigation so it is already in place when the plan
            // screen opens.
            PracticeAnalytics.Companion.setPracticeSource(601);
            ClickEventBuilder.create(600004).withPageInfo(course.containerTitle).withSourceId(PageIdUtils.toSourceId(course.contentId)).report();
            AppNavigator.openYogaPlan(itemView.getContext(), course.contentId, 1, 0);
        }
    }
}
