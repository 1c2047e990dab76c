/*
 * Lists feedback answer options for a schedule and reports which one the user picks. Each row
 * casts its item to IntelligenceScheduleQuestion.Question, shows option_text, and styles colour
 * and background by the item's select flag. A click on an unselected row is passed to
 * QuestionSelectListener with its position. The adapter never changes select itself, so the
 * highlight moves only after the listener updates the items and they are bound again.
 */
package com.rendalor.h2.ui.practice.intelligenceschedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rendalor.cn.base.BaseAdapter;
import com.rendalor.cn.base.BaseViewHolder;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.model.IntelligenceScheduleQuestion;

import click.ClickBinder;

public class ScheduleFeedbackItemAdapter extends BaseAdapter<Object> {
    /**
     * Stays null until setListener is called, and clicks are ignored while it is null.
     */
    public QuestionSelectListener listener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_schedule_feedback_question, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends BaseViewHolder {
        public RelativeLayout itemLayout;
        public TextView questionText;

        public MyViewHolder(View itemView) {
            super(itemView);
            questionText = itemView.findViewById(R.id.tv_question);
            itemLayout = itemView.findViewById(R.id.rl_item);
        }

        @Override
        public void bind(int position) {
            // Items are stored as Object, and this cast assumes every item is a Question. Any
            // other type throws ClassCastException here.
            IntelligenceScheduleQuestion.Question question = (IntelligenceScheduleQuestion.Question) getItems().get(position);
            if (question != null) {
                questionText.setText(question.option_text);
                if (question.select) {
                    questionText.setTextColor(itemView.getContext().getResources().getColor(R.color.yoga_base_color));
                    itemLayout.setBackgroundResource(R.drawable.shape_schedule_feedback_question_select);
                } else {
                    questionText.setTextColor(itemView.getContext().getResources().getColor(R.color.cn_textview_theme_color));
                    itemLayout.setBackgroundResource(R.drawable.shape_schedule_feedback_question_normal);
                }
            }

            // The handler is bound even for a null item, but onItemClick ignores that case. The
            // position is captured at bind time.
            ClickBinder.bind(v -> onItemClick(question, position, v), itemView);
        }

        private void onItemClick(IntelligenceScheduleQuestion.Question question, int position, View v) throws Exception {
            // Clicking an already selected option does nothing, so the listener fires only on a
            // change of choice.
            if (listener != null && question != null && !question.select) {
                listener.onQuestionSelected(position, question);
            }
        }
    }

    public interface QuestionSelectListener {
        void onQuestionSelected(int position, IntelligenceScheduleQuestion.Question question);
    }

    public void setListener(QuestionSelectListener listener) {
        this.listener = listener;
    }
}
