/*
 * Adapter for the practice page that mixes several item types in one list and can keep a calendar
 * header at index 0. getItemViewType maps each model class to a view-type code, and
 * onCreateViewHolder turns that code into its holder; unknown items get an empty view. setItems,
 * setCalendarHeader and removeCalendarHeader all check whether index 0 holds a calendar form, so
 * the header survives list replacements until it is removed. Divider headers can link to the
 * collection screen.
 */
package com.rendalor.h2.ui.practice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ItemMyPracticeCollectionBinding;
import com.rendalor.cn.lite.databinding.ItemUserCalendarRootBinding;
import com.rendalor.cn.model.bean.CollectBean;
import com.rendalor.cn.module.my.MyCollectActivity;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.basic.DefaultViewHolder;
import com.rendalor.h2.components.analytics.PracticeAnalytics;
import com.rendalor.h2.model.PracticeIndex;
import com.rendalor.h2.model.PracticeRecommendListBean;
import com.rendalor.h2.model.RecentlyPracticeBean;
import com.rendalor.h2.model.UserCalendarForm;
import com.rendalor.h2.ui.practice.holder.CollectHolder;
import com.rendalor.h2.ui.practice.holder.PracticeRecommendListViewHolderV9;
import com.rendalor.h2.ui.practice.holder.RecentlyPracticeViewHolderV9;
import com.rendalor.h2.ui.practice.holder.calendar.UserCalendarRootViewHolder;

import java.util.List;

import calendar2.CalendarCallback;

import click.ClickBinder;

/**
 * Items are untyped objects, and their runtime class alone picks the row layout.
 */
public class PracticeAdapter extends BasicAdapter<Object> {
    /**
     * Passed to every calendar header holder this adapter creates.
     */
    public final CalendarCallback calendarListener;

    public PracticeAdapter(CalendarCallback calendarListener) {
        this.calendarListener  = calendarListener;
    }

    @Override
    public void setItems(List<Object> items) {
        // An existing header is copied to the front of the incoming list, which is changed in
        // place and so must be mutable. For example, current items [header, a] with new items [b,
        // c] become [header, b, c].
        if (getItems().size() > 0 && getItems().get(0) instanceof UserCalendarForm) {
            items.add(0, getItems().get(0));
        }
        super.setItems(items);
    }

    @Override
    public int getItemViewType(int position) {
        Object object = getItems().get(position);
        // The calendar form is tested first; each returned code must match a case in
        // onCreateViewHolder to get a real holder.
        if (object instanceof UserCalendarForm) {
            return 122;
        } else if (object instanceof RecentlyPracticeBean) {
            return 120;
        } else if (object instanceof CollectBean) {
            return 111;
        } else if (object instanceof PracticeRecommendListBean) {
            return 118;
        } else if (object instanceof PracticeIndex) {
            return 1001;
        }
        return super.getItemViewType(position);
    }

    /**
     * Removes the header only when index 0 holds one, so calling it twice is harmless.
     */
    public void removeCalendarHeader() {
        if (getItems().size() > 0 && getItems().get(0) instanceof UserCalendarForm) {
            getItems().remove(0);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 122:
                // Unlike the other rows, this binding is inflated without the parent view group.
                ItemUserCalendarRootBinding binding = ItemUserCalendarRootBinding.inflate(LayoutInflater.from(parent.getContext()));
                return new UserCalendarRootViewHolder(binding, parent.getContext(), calendarListener);
            case 111:
                ItemMyPracticeCollectionBinding collectBinding = ItemMyPracticeCollectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new CollectHolder(collectBinding);
            case 120:
                return new RecentlyPracticeViewHolderV9(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recently_practice_v9, parent, false));
            case 118:
                return new PracticeRecommendListViewHolderV9(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_practice_recommend_list_v9, parent, false));
            case 1001:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_practice_divider_header_v9, parent, false);
                return new DividerHeaderViewHolder(view);
        }
        // Codes with no case here, including the base adapter's default, get a bare empty view.
        return new DefaultViewHolder<>(new View(parent.getContext()));
    }

    /**
     * Replaces an existing header in place; otherwise it inserts one at index 0, shifting all rows
     * down by one. Either way the whole list is refreshed.
     */
    public void setCalendarHeader(UserCalendarForm userCalendarForm) {
        if (getItems().size() > 0 && getItems().get(0) instanceof UserCalendarForm) {
            getItems().set(0, userCalendarForm);
        } else {
            getItems().add(0, userCalendarForm);
        }
        notifyDataSetChanged();
    }


    /**
     * Section title row for PracticeIndex items, with an optional "more" link.
     */
    public class DividerHeaderViewHolder extends BasicViewHolder<Object> {
        public final TextView tvMore;
        public final TextView tvTitle;
        public PracticeIndex index;

        public DividerHeaderViewHolder(View itemView) {
            super(itemView);
            tvMore = itemView.findViewById(R.id.tv_more);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(Object object, int position) {
            this.index = (PracticeIndex) object;
            // The "more" text is hidden entirely (GONE), not just made invisible, when the index
            // has no more content.
            tvMore.setVisibility(index.showMore() ? View.VISIBLE : View.GONE);
            tvTitle.setText(index.getTitle());
            ClickBinder.bind(        this::onMoreClick
                    , tvMore);
        }

        /**
         * Records the analytics entrance code before opening the collection screen, so that screen
         * is attributed to this link.
         */
        private void onMoreClick(View view) throws Exception {
            PracticeAnalytics.Companion.setEntrance(603);
            startIntent(MyCollectActivity.createIntent(getContext()));
        }
    }

}
