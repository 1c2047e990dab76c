/*
 * Shows each category as one of two text views depending on its select flag, and passes taps to an
 * optional listener. onCreateViewHolder inflates one row layout per item, the ViewHolder looks up
 * both text views once, and bindData chooses which one is visible and puts the title on it. Clicks
 * are bound only on the unselected text, so a row that is already selected never reaches the
 * listener from here. The listener is read when the tap happens, so a listener set after rows were
 * bound still takes effect.
 */
package com.rendalor.h2.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.CustomSerInfoBean;
import com.rendalor.ui.widget.AttributeTextView;

import click.ClickBinder;

public class CustomSerCategoryAdapter extends BasicAdapter<CustomSerInfoBean.CategoryInfo> {
    public CategoryClickListener listener;

    @NonNull
    @Override
    public BasicViewHolder<CustomSerInfoBean.CategoryInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_ser_classify, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BasicViewHolder<CustomSerInfoBean.CategoryInfo> {

        public AttributeTextView selectText;
        public AttributeTextView normalText;

        public ViewHolder(View itemView) {
            super(itemView);
            selectText = itemView.findViewById(R.id.tv_select);
            normalText = itemView.findViewById(R.id.tv_normal);

        }

        @Override
        public void bindData(CustomSerInfoBean.CategoryInfo data, int pos) {

            // Both branches set the visibility of both views because a recycled holder may still
            // show the previous row's state; exactly one view ends up visible.
            if (data.select) {
                selectText.setVisibility(View.VISIBLE);
                selectText.setText(data.title);
                normalText.setVisibility(View.GONE);
            } else {
                selectText.setVisibility(View.GONE);
                normalText.setVisibility(View.VISIBLE);
                normalText.setText(data.title);
            }

            // pos is the position captured at bind time and goes to the listener unchanged.
            ClickBinder.bind(v -> onItemClick(data, pos, v), normalText);

        }

        private void onItemClick(CustomSerInfoBean.CategoryInfo data, int pos, View view) throws Exception {
            // With no listener set, the tap is dropped.
            if (listener == null) {
                return;
            }
            listener.onClick(data, pos);
        }
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    public interface CategoryClickListener {
        void onClick(CustomSerInfoBean.CategoryInfo data, int pos);
    }
}
