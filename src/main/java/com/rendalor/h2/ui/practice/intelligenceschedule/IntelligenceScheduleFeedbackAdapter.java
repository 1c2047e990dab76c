/*
 * Renders each feedback question as a row holding its title and a nested vertical list of answer
 * options. Each row's holder owns its own ScheduleFeedbackItemAdapter, which gets its data from
 * toItems. A pick in that inner list sets the select flag on only that option and clears it on the
 * others, redraws the inner list, and passes the chosen option to the single OnItemSelectListener
 * set by the activity.
 */
package com.rendalor.h2.ui.practice.intelligenceschedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.base.BaseAdapter;
import com.rendalor.cn.base.BaseViewHolder;
import com.rendalor.cn.common.SpacesItemDecoration;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.model.IntelligenceScheduleQuestion;

import java.util.ArrayList;
import java.util.List;

public class IntelligenceScheduleFeedbackAdapter extends BaseAdapter<IntelligenceScheduleQuestion> {

    public OnItemSelectListener listener;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_schedule_feedback, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Copies question_list into a new List<Object>, the element type the inner adapter takes;
     * callers must make sure question_list is not null.
     */
    public final List<Object> toItems(IntelligenceScheduleQuestion schedule) {
        return new ArrayList<>(schedule.question_list);
    }

    public class MyViewHolder extends BaseViewHolder {

        public TextView questionTitleText;
        public RecyclerView recyclerView;

        public ScheduleFeedbackItemAdapter itemAdapter;

        /**
         * The layout manager, spacing decoration and inner adapter are set up once per holder and
         * reused across bindings.
         */
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            questionTitleText = itemView.findViewById(R.id.tv_question_title);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext());
            recyclerView.setLayoutManager(layoutManager);
            SpacesItemDecoration decoration = new SpacesItemDecoration(itemView.getContext(),0,12f,0,0,10);
            recyclerView.addItemDecoration(decoration);
            itemAdapter = new ScheduleFeedbackItemAdapter();
            recyclerView.setAdapter(itemAdapter);
        }

        @Override
        public void bind(int position) {
            // A null entry keeps the title from any earlier binding and gives the inner list no
            // options.
            IntelligenceScheduleQuestion question = getItems().get(position);
            if (question != null) {
                questionTitleText.setText(question.question_title);
            }
            if (itemAdapter != null) {
                itemAdapter.setData(question != null && question.question_list != null
                        ? toItems(question) : new ArrayList<Object>());
            }

            if (itemAdapter != null) {
                // The listener is replaced on every bind so that it captures the question
                // currently shown, because holders are recycled between rows.
                itemAdapter.setListener((selectedPosition, selected) -> onItemSelected(question, selectedPosition, selected));
            }
        }

        private void onItemSelected(IntelligenceScheduleQuestion question, int selectedPosition, IntelligenceScheduleQuestion.Question selected) {
            if (itemAdapter != null && question!=null && question.question_list!=null){
                // Sets select on exactly one option: picking position 1 of three options gives
                // false, true, false and clears any earlier pick.
                for (int i = 0; i < question.question_list.size(); i++) {
                    question.question_list.get(i).select = (i == selectedPosition);
                }
                itemAdapter.setData(toItems(question));
                // Nothing reaches the listener when question_list is null, because the whole block
                // is skipped.
                if (listener != null){
                    listener.onSelect(selected);
                }
            }
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectListener {
        void onSelect(IntelligenceScheduleQuestion.Question question);
    }
}
