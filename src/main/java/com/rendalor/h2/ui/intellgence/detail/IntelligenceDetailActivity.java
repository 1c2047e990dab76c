/*
 * Shows a practice schedule as a calendar list with a header, and lets the user play its sessions,
 * open calendar settings or regenerate the schedule. The presenter loads data and calls back
 * through the listener methods: onIntelligenceLoaded fills the header and adapter,
 * onCalendarLoaded stores date data for the settings screen, and onMessage shows an error only
 * while the list is empty. The presenter is started in onCreate, and a reload is requested on
 * every onResume. The adapter sends session clicks back here; each one passes network and download
 * checks before a player screen opens.
 */
package com.rendalor.h2.ui.intellgence.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ctx.AppGlobals;
import app.loading.PageLoadingHelper;
import app.util.NetworkUtils;
import app.util.UserManager;
import intelligence.IntelligenceDetailListener;
import intelligence.IntelligencePresenter;
import listener.SessionClickListener;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.course.play.SessionPlayActivity;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.Intensity;
import com.rendalor.h2.model.LeaveInfo;
import com.rendalor.h2.model.PeriodInfo;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.PracticeStage;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.model.UserCalendarDateBean;
import com.rendalor.h2.ui.course.play.MeditationSessionPlayActivity;
import com.rendalor.h2.ui.intellgence.IntelligenceCalAdapter;
import com.rendalor.h2.ui.practice.calendar.UserCalendarSettingActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;

import java.util.ArrayList;

import ui.toast.ToastUtils;

import click.ClickBinder;

public class IntelligenceDetailActivity extends BasicActivity implements IntelligenceDetailListener, SessionClickListener {

    public IntelligencePresenter presenter;
    public PageLoadingHelper listHelper;
    public IntelligenceCalAdapter calAdapter;
    /**
     * Stays null until onCalendarLoaded runs; openCalendarSetting falls back to empty defaults in
     * that case.
     */
    public UserCalendarDateBean calendarDate;

    public ImageView ivOption;
    public RecyclerView recyclerView;
    public ImageView ivTop;
    public TextView tvNickname;
    public TextView tvDescribe;
    public LinearLayout llRestartIntelligence;

    /**
     * Set by the first accepted load, after which results with flag 0 are dropped.
     */
    public boolean dataLoaded = false;

    /**
     * Source for the header, the scroll position and the player intents; it is null until the
     * first load arrives.
     */
    public PracticeIntelligenceForm practiceForm;


    /**
     * Makes the first onResume request a load with true and every later one with false.
     */
    public boolean firstResume = true;

    /**
     * The form is stored under its class name as the extra key, and the calendar-origin flag under
     * a fixed string key.
     */
    public static Intent createIntent(Context context, PracticeIntelligenceForm form, boolean isFromCal) {
        Intent intent = new Intent(context, IntelligenceDetailActivity.class);
        intent.putExtra(PracticeIntelligenceForm.class.getName(), form);
        intent.putExtra("USER_CALENDAR_TO_INTELLIGENCE_DETAIL", isFromCal);
        return intent;
    }

    public static Intent createDefaultIntent(Context context, PracticeIntelligenceForm form) {
        return createIntent(context, form, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligence_detail);
        initViews();
        // When the helper finds a connection, it shows loading again and asks the presenter for a
        // fresh load with true.
        listHelper = new PageLoadingHelper(this, R.id.recycler_view) {
            @Override
            public boolean isNetworkConnected() {
                if (super.isNetworkConnected()) {
                    if (listHelper != null) {
                        listHelper.showLoading();
                        // The null check reads the field, so this only runs once the assignment
                        // above has completed.
                        presenter.loadIntelligence(true);
                    }
                }
                return true;
            }
        };
        presenter = new IntelligencePresenter(this);
        listHelper.showLoading();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        CharSequence boldTitle = IntelligenceDetailActivity.this.getText(R.string.intelligence_feedback1);
        builder.append(boldTitle);

        ClickBinder.bind(        this::onOptionClick
                , ivOption);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The activity acts as the adapter's session-click callback, so taps end up in
        // onSessionClick.
        calAdapter = new IntelligenceCalAdapter();
        calAdapter.setCallback(this);
        recyclerView.setAdapter(calAdapter);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstResume) {
            firstResume = false;
            presenter.loadIntelligence(true);
        } else {
            presenter.loadIntelligence(false);
        }
    }

    @Override
    public void onIntelligenceLoaded(PracticeIntelligenceForm intelligenceForm, int flag) {
        // a result with flag 0 is ignored once data has been shown
        if (flag == 0) {
            if (dataLoaded) {
                return;
            }
        }
        dataLoaded = true;
        listHelper.hideLoading();
        practiceForm = intelligenceForm;
        refreshHeader();
        PracticeStage localStage = null;
        ArrayList<PracticeIntelligenceForm.ScheduleCalendar> items = new ArrayList<>();
        PracticeIntelligenceForm.ScheduleCalendar show = new PracticeIntelligenceForm.ScheduleCalendar();
        show.type = 2;
        // Calendar days are walked in list order. Each day is matched to the first stage whose
        // last day is at or after its day_order; stages with last days 7 and 14 put days 1 to 7 in
        // the first and days 8 to 14 in the second. If no stage matches, localStage keeps the
        // previous stage, so the day takes that stage's name.
        for (PracticeIntelligenceForm.ScheduleCalendar calendar : practiceForm.getCalendarList()) {
            for (PracticeStage stage : intelligenceForm.practiceStage) {
                if (calendar.day_order <= stage.getLastDay()) {
                    // Only the first day of each stage gets localPracticeStage, which marks where
                    // a new stage begins in the list.
                    if (stage != localStage) {
                        calendar.localPracticeStage = stage;
                        localStage = stage;
                    }
                    break;
                }
            }
            if (localStage != null) {
                calendar.localStageName = localStage.getName();
                // A day with a session list adds one to the stage's session count. It adds at most
                // one to the completed count, even if several sessions were practiced, because of
                // the break below. The counts are added onto whatever the stage objects already
                // hold.
                if (calendar.sessions != null) {
                    localStage.setSessionCount(localStage.getSessionCount() + 1);
                    for (Session session : calendar.sessions) {
                        if (session.isPractice()) {
                            localStage.setCompleteSessionCount(localStage.getCompleteSessionCount() + 1);
                            break;
                        }
                    }
                }
            }
            items.add(calendar);
        }
        // The extra item with type 2 always sits at the end, at the index equal to the calendar
        // list size.
        items.add(show);
        calAdapter.setIntelligenceForm(intelligenceForm);
        calAdapter.setItems(items);
        boolean isSw600 = getResources().getBoolean(R.bool.isSw600);
        // When the report is shown, the position is the calendar size, which is the index of the
        // appended end item; otherwise it is the form's target day.
        int position = practiceForm.isShowReport() ? practiceForm.getCalendarList().size() : practiceForm.getTargetPosition();
        // Scrolls only for far positions: at least 6 on sw600 layouts and at least 4 otherwise. On
        // a phone, position 3 stays at the top.
        if (intelligenceForm.isGotoPosition && (isSw600 && position >= 6 || !isSw600 && position >= 4)) {
            recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void onCalendarLoaded(UserCalendarDateBean calendarDate) {
        this.calendarDate = calendarDate;
    }

    @Override
    public void onMessage(String message) {
        // After any load the adapter holds at least the end item, so errors only replace the page
        // while nothing has been shown.
        if (calAdapter.getItemCount() > 0) {
            return;
        }
        listHelper.showNetworkErrorWithTips(message);
    }

    public final void initViews() {
        ivOption = findViewById(R.id.iv_option);
        recyclerView = findViewById(R.id.recycler_view);
        ivTop = findViewById(R.id.iv_top);
        tvNickname = findViewById(R.id.tv_nickname);
        tvDescribe = findViewById(R.id.tv_describe);
        llRestartIntelligence = findViewById(R.id.ll_restart_intelligence);
    }

    @Override
    public void onSessionClick(@NonNull Session session, @NonNull DownloadWrapper downloadWrapper, long planId) {
        // A completed download with no pending update plays even offline. Otherwise a connection
        // is required; on Wi-Fi playback starts at once, and on mobile data the user must first
        // confirm the dialog.
        if (downloadWrapper.completed() && !downloadWrapper.needUpdate()) {
            playSession(session, planId);
            return;
        }
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showToastRes(R.string.err_net_toast);
            return;
        }
        if (NetworkUtils.isWifiConnected()) {
            playSession(session, planId);
        } else {
            new YogaCommonDialog.Builder(getContext())
                    .setMessage(AppGlobals.getYoga().getString(R.string.cn_plan_download_mobile_text))
                    .setOnPositiveClickListener(() -> playSessionAfterDownload(session, planId))
                    .build().show();
        }
    }

    public final void playSession(Session session, long coursePlanDayId) {
        // Anonymous users are redirected and nothing plays. A session without intensities is also
        // skipped, because the first intensity is read below.
        if (UserManager.redirectIfAnonymous(context)) return;
        if (session == null || session.getIntensity().isEmpty()) {
            return;
        }
        Intent intent;
        Intensity intensity = session.getIntensity().get(0);
        // Meditation sessions open the meditation player; all other sessions open the file player
        // with the first intensity's duration file.
        if (session.isMeditation()) {
            intent = MeditationSessionPlayActivity.createIntentFromPractice(getContext(), getString(R.string.cn_meditation_chinese_text),
                    practiceForm, session);
        } else {
            intent = SessionPlayActivity.createIntentFromFile(getContext(), intensity.durationXml(), practiceForm, session);
        }
        startActivityForResult(intent, 1002);
    }

    private void playSessionAfterDownload(Session session, long coursePlanDayId) {
        playSession(session, coursePlanDayId);
    }

    public final void refreshHeader() {
        // Runs before the first load without effect. The restart click is bound again on each
        // refresh.
        if (practiceForm == null) return;
        ivTop.setImageResource(practiceForm.isVip() ? R.drawable.icon_intelligence_schedule_detail_top_vip : R.drawable.icon_intelligence_schedule_detail_top);
        tvNickname.setText(String.format("%s%s", practiceForm.timeTips, practiceForm.nickName));
        tvDescribe.setText(practiceForm.tips);
        ClickBinder.bind(        this::showRestartDialog
                , llRestartIntelligence);
    }

    /**
     * Asks for confirmation before regenerating, since that clears current progress and restarts
     * from today; only the positive button continues.
     */
    private void showRestartDialog(View v) throws Exception {
        YogaCommonDialog.builder(context)
                .setMessage("重新生成智能课表会清除当前练习进度且从今天重新开始练习，是否继续？")
                .setNegativeText(getString(R.string.cancel))
                .setPositiveText(getString(R.string.confirm))
                .setOnPositiveClickListener(() -> gotoPerfectTarget())
                .build()
                .show();
    }

    /**
     * Opens the target screen and then finishes this activity, so going back does not return to
     * the old schedule.
     */
    private void gotoPerfectTarget() {
        Intent intent = PerfectTargetActivity.createSceneTwoIntent(context);
        context.startActivity(intent);
        finish();
    }

    private void onOptionClick(View view) throws Exception {
        openCalendarSetting();
    }

    public final void openCalendarSetting() {
        if (UserManager.redirectIfAnonymous(getContext())) {
            return;
        }
        // Without calendar data, the settings screen gets an empty date list, null leave and
        // period info, and id 0.
        ArrayList<String> hasContentDate = new ArrayList<>();
        PeriodInfo periodInfo = null;
        LeaveInfo leaveInfo = null;
        int currentIntelligenceId = 0;
        if (calendarDate != null) {
            leaveInfo = calendarDate.getLeaveInfo();
            periodInfo = calendarDate.getPeriodInfo();
            hasContentDate.addAll(calendarDate.getHasContentDate());
            currentIntelligenceId = calendarDate.getCurrentIntelligenceId();
        }
        Intent intent = UserCalendarSettingActivity.createIntent(getContext(), leaveInfo, periodInfo, hasContentDate, currentIntelligenceId);
        startActivity(intent);
    }

}
