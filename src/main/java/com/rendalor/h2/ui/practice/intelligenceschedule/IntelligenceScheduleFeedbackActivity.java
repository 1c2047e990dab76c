/*
 * Shows one feedback question fetched from the server and lets the user pick one of its answer
 * options before moving on to the training-goal screen. onCreate binds the views and then calls
 * initView, which builds the adapter and the page-loading helper. loadQuestions and initListener
 * both use those objects, so that order must hold. The chosen option's question_level_id is stored
 * in questionLevelId; it changes the next button's look on the first pick and decides whether
 * onNextClick does anything. Leaving through the next button opens the goal page and also closes
 * the report activity on the stack.
 */
package com.rendalor.h2.ui.practice.intelligenceschedule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.IntelligenceScheduleQuestion;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;
import com.rendalor.h2.widget.Toolbar;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import java.util.ArrayList;
import java.util.List;

import app.util3.ActivityStack;

import click.ClickBinder;

import app.loading.PageLoadingHelper;

public class IntelligenceScheduleFeedbackActivity extends BasicActivity {

    public static final String SELECTED_WEIGHTLESS = "weightless";
    public static final String SESSION_DAYS = "session_days";
    public static final String GOAL_TYPE = "goal_type";

    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public IntelligenceScheduleFeedbackAdapter adapter;
    public PageLoadingHelper pageLoadingHelper;

    public TextView nextText;

    public int sessionDays;
    public int goalType;
    /**
     * Empty until the first option is picked. While it is empty, onNextClick does nothing and the
     * next button still has its initial background.
     */
    public String questionLevelId;


    /**
     * Packs the launch extras under the key constants above; loadQuestions reads sessionDays and
     * goalType back as ints, with 0 as the default when they are missing.
     */
    public static Intent createIntent(Context context,float weightless, int sessionDays, int goalType) {
        Intent intent = new Intent(context, IntelligenceScheduleFeedbackActivity.class);
        intent.putExtra(SELECTED_WEIGHTLESS, weightless);
        intent.putExtra(SESSION_DAYS, sessionDays);
        intent.putExtra(GOAL_TYPE, goalType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intelligence_schedule_feedback);

        bindViews();
        toolbar.setNavigationIcon(R.drawable.icon_menu_close_white);

        initView();
        loadQuestions();
        initListener();
    }

    public final void bindViews() {
        nextText = findViewById(R.id.tv_next);
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.recycler_view);
    }

    public final void loadQuestions() {
        sessionDays = getIntent().getIntExtra(SESSION_DAYS, 0);
        goalType = getIntent().getIntExtra(GOAL_TYPE, 0);
        // Needs pageLoadingHelper, so this must run after initView; the loading view stays until
        // onNext or onError replaces it.
        pageLoadingHelper.showLoading();
        YogaHttp.get("session/IntelligenceSchedule/questionlist")
                .generateObservable(IntelligenceScheduleQuestion.class)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()))
                .subscribe(new HttpObserver<IntelligenceScheduleQuestion>() {

                    @Override
                    public void onNext(IntelligenceScheduleQuestion data) {
                        if (pageLoadingHelper != null) {
                            pageLoadingHelper.hideLoading();
                        }
                        // The response is a single question object, so it is wrapped in a
                        // one-element list for the adapter, which renders one row per question.
                        if (adapter != null) {
                            List<IntelligenceScheduleQuestion> list = new ArrayList<>();
                            list.add(data);
                            adapter.setData(list);
                        }

                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        // The loading helper shows the server's error description in place of the
                        // list.
                        if (pageLoadingHelper != null) {
                            pageLoadingHelper.showNetworkErrorWithTips(e.getErrorDesc());
                        }
                    }
                });
    }

    public final void initListener() {
        adapter.setOnItemSelectListener(question -> selectQuestion(question));

        ClickBinder.setOnClickListener(this::onNextClick, nextText);
    }

    public final void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new IntelligenceScheduleFeedbackAdapter();
        recyclerView.setAdapter(adapter);
        pageLoadingHelper = new PageLoadingHelper(this, R.id.rl_root_layout) {
            @Override
            public boolean isNetworkConnected() {
                // Reloads the question list when the base check reports a connection, then returns
                // true whatever the base check said.
                if (super.isNetworkConnected()) {
                    if (pageLoadingHelper != null) {
                        loadQuestions();
                    }
                }
                return true;
            }
        };
    }

    private void selectQuestion(IntelligenceScheduleQuestion.Question question) {
        // Only the first selection switches the next button to the primary background; later picks
        // just replace the stored id.
        if (TextUtils.isEmpty(questionLevelId)) {
            nextText.setBackgroundResource(R.drawable.selector_primary_radius48);
        }
        questionLevelId = question.question_level_id;

    }

    private void onNextClick(View ignoredView) throws Exception {
        // Taps before any option is chosen do nothing.
        if (TextUtils.isEmpty(questionLevelId)) {
            return;
        }
        // 进入训练目标页
        startActivity(PerfectTargetActivity.createSceneTwoIntent(this));
        // Besides finishing itself, closes the report activity that is still on the activity
        // stack.
        ActivityStack.finishActivity(IntelligenceScheduleReportActivity.class.getName());
        finish();
    }
}
