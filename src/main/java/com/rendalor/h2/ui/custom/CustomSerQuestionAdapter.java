/*
 * Lists questions by their text and passes the tapped question to an optional listener. The first
 * row is styled differently: it shows a background view and a gradient view and hides the divider
 * line, while every later row shows only the line. onCreateViewHolder inflates one row layout, the
 * ViewHolder looks up its four views once, and bindData sets the styling, the title and the click
 * each time a row is bound.
 */
package com.rendalor.h2.ui.custom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.CustomServiceQueBean;
import com.rendalor.ui.widget.AttributeView;

import click.ClickBinder;

public class CustomSerQuestionAdapter extends BasicAdapter<CustomServiceQueBean> {

    public QuestionClickListener listener;

    @NonNull
    @Override
    public BasicViewHolder<CustomServiceQueBean> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_ser_info, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BasicViewHolder<CustomServiceQueBean> {

        public View bgView;
        public View line;
        public AttributeView gradientView;

        public TextView titleView;

        public ViewHolder(View itemView) {
            super(itemView);
            bgView = itemView.findViewById(R.id.view);
            // The divider's id comes from the ui module's R class, not the app's own R class.
            line = itemView.findViewById(com.rendalor.ui.R.id.line);
            gradientView = itemView.findViewById(R.id.tv_gradient);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void bindData(CustomServiceQueBean data, int pos) {
            // All three views are set in both branches because a recycled holder may carry the
            // first row's styling into a later position, or the reverse.
            if (pos == 0) {
                line.setVisibility(View.GONE);
                bgView.setVisibility(View.VISIBLE);
                gradientView.setVisibility(View.VISIBLE);
            } else {
                line.setVisibility(View.VISIBLE);
                bgView.setVisibility(View.GONE);
                gradientView.setVisibility(View.GONE);
            }
            titleView.setText(data.question);
            // The whole row is clickable, and the bean bound at that time is what the listener
            // receives.
            ClickBinder.bind(v -> onItemClick(data, v), itemView);
        }

        private void onItemClick(CustomServiceQueBean data, View v) throws Exception {
            // With no listener set, the tap is dropped.
            if (listener == null) {
                return;
            }
            listener.onClick(data);
        }
    }

    public void setListener(QuestionClickListener listener) {
        this.listener = listener;
    }

    public interface QuestionClickListener {
        void onClick(CustomServiceQueBean data);
    }
}
