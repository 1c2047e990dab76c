/*
 * Renders a practice-schedule calendar as a list whose rows are either day cards or a promotional
 * banner, picked by each item's type. Both holder kinds read the shared PracticeIntelligenceForm,
 * so setIntelligenceForm must run before binding. setCallback must run before holders are created,
 * because each day card hands that listener to its nested session list when it is built. Binding a
 * day card shows a stage-progress header and, for non-final days, the day's sessions. The first
 * day can also queue session downloads, while the final day shows either a report button or a
 * locked-report tip.
 */
package com.rendalor.h2.ui.intellgence;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listener.SessionClickListener;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.model.DownloadWrapper;
import com.rendalor.h2.model.IntelligenceReportJumpBean;
import com.rendalor.h2.model.IntelligenceReportJumpBeanLevel;
import com.rendalor.h2.model.PracticeIntelligenceForm;
import com.rendalor.h2.model.PracticeStage;
import com.rendalor.h2.model.Session;
import com.rendalor.h2.ui.practice.intelligenceschedule.IntelligenceScheduleReportActivity;
import com.rendalor.ui.widget.AttributeConstraintLayout;

import java.util.Locale;

import app.navigation.AppNavigator;
import app.util.NetworkUtils;
import app.util.PrefsStore;
import app.util.UserManager;

import config.ApiConfig;

import app.util3.CommonUtil;

import click.ClickBinder;

import download.DownloadManager;

public class IntelligenceCalAdapter extends BasicAdapter<PracticeIntelligenceForm.ScheduleCalendar> {
    /**
     * Source of the calendar list, VIP state, goal weight and report availability for every
     * holder; it is null until setIntelligenceForm is called.
     */
    private PracticeIntelligenceForm intelligenceForm;
    private SessionClickListener callback;

    /**
     * Adapter-wide rather than per holder, so each bind overwrites it and the stage and download
     * helpers read whichever day was bound most recently.
     */
    private PracticeIntelligenceForm.ScheduleCalendar selectedCalendar;

    /**
     * Row kind comes straight from the item's type field, which onCreateViewHolder then turns into
     * a layout choice.
     */
    @Override
    public int getItemViewType(int position) {
        return getItems().get(position).type;
    }

    @NonNull
    @Override
    public BasicViewHolder<PracticeIntelligenceForm.ScheduleCalendar> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Type 2 is the only value that gets the banner layout; every other type falls through to
        // the day-card layout.
        if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intelligence_detail_banner, parent, false);
            return new BannerHolder(view);
        }
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_intelligence_detail, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Day card showing a day label, a stage-progress header and either the session list or an
     * end-of-phase panel.
     */
    public class ViewHolder extends BasicViewHolder<PracticeIntelligenceForm.ScheduleCalendar> {
        private final IntelligenceSessionDataAdapter sessionAdapter;
        private TextView tvDay;
        private RecyclerView rvSession;
        private TextView tvEndTips;
        private ImageView ivEnd;
        private Button btnNextWeek;
        private ConstraintLayout clEnd;
        private AttributeConstraintLayout clMain;
        private ConstraintLayout clStageContainer;
        private TextView tvStageName;
        private TextView tvStageScale;
        private View viewPoint;
        private ProgressBar pbStageScale;

        public ViewHolder(View view) {
            super(view);
            tvDay = view.findViewById(R.id.tv_day);
            rvSession = view.findViewById(R.id.rv_session);
            tvEndTips = view.findViewById(R.id.tv_end_tips);
            ivEnd = view.findViewById(R.id.iv_end);
            btnNextWeek = view.findViewById(R.id.btn_next_week);
            clEnd = view.findViewById(R.id.cl_end);
            clMain = view.findViewById(R.id.cl_main);

            clStageContainer = view.findViewById(R.id.cl_stage_container);
            tvStageName = view.findViewById(R.id.tv_stage_name);
            tvStageScale = view.findViewById(R.id.tv_stage_scale);
            viewPoint = view.findViewById(R.id.view_point);
            pbStageScale = view.findViewById(R.id.pb_stage_scale);

            // On screens flagged sw600 the card is capped at 400dp wide, otherwise it stretches to
            // the parent width.
            boolean isTablet = getResources().getBoolean(R.bool.isSw600);
            ViewGroup.LayoutParams layoutParams = clMain.getLayoutParams();
            if (isTablet) {
                layoutParams.width = CommonUtil.dpToPx(getContext(), 400.0F);
            } else {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            clMain.setLayoutParams(layoutParams);


            sessionAdapter = new IntelligenceSessionDataAdapter();
            // The session list sits inside a scrolling row, so its own nested scrolling is turned
            // off.
            rvSession.setNestedScrollingEnabled(false);
            rvSession.setLayoutManager(new LinearLayoutManager(getContext()));
            rvSession.setAdapter(sessionAdapter);

            // Reads callback once, at holder creation, so a listener set later does not reach
            // holders that already exist.
            sessionAdapter.setListener(callback);
        }

        @Override
        public void bindData(PracticeIntelligenceForm.ScheduleCalendar item, int position) {
            // Tints the day badge only when its background is a GradientDrawable, choosing the VIP
            // or standard colour from the form.
            Drawable background = tvDay.getBackground();
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(getResources().getColor(intelligenceForm.isVip() ? R.color.vip_start_10_color : R.color.yoga_base_10_color));
            }

            // Reads the form's calendar list by position, so that list must line up with the
            // adapter items. With 8 entries, position 7 gets the end-of-phase label and positions
            // 0 to 6 read day 1 to day 7.
            if (position + 1 == intelligenceForm.getCalendarList().size()) {
                tvDay.setText(R.string.end_of_phase);
            } else {
                tvDay.setText(String.format(Locale.CHINA, "第%d天", position + 1));
            }

            // Must be assigned before bindStageInfo and autoDownloadSessions, which both read
            // selectedCalendar rather than the passed item.
            selectedCalendar = intelligenceForm.getCalendarList().get(position);

            // 显示阶段信息
            bindStageInfo();

            // Runs before the last-day branch, so a first day that is also the last day can still
            // queue downloads.
            autoDownloadSessions(position);

            if (selectedCalendar.is_last_day) {
                rvSession.setVisibility(View.GONE);
                clEnd.setVisibility(View.VISIBLE);

                // Button label depends on goal_weight: zero gets the start-next-stage label, any
                // other value the practice-summary label.
                if (intelligenceForm.goal_weight == 0) {
                    btnNextWeek.setText("开启下阶段计划");
                } else {
                    btnNextWeek.setText("查看练习总结");
                }
                bindEndState();
            } else {
                clEnd.setVisibility(View.GONE);
                rvSession.setVisibility(View.VISIBLE);

                // The session adapter gets the form and the day first, then that day's list data
                // as its rows.
                sessionAdapter.setData(intelligenceForm, selectedCalendar);
                sessionAdapter.setItems(selectedCalendar.getListData());
            }
        }

        private void bindStageInfo() {
            // Any missing context or header view skips the whole stage header and leaves its
            // previous visibility unchanged.
            if (getContext() == null || clStageContainer == null || tvStageName == null || tvStageScale == null || viewPoint == null || pbStageScale == null) {
                return;
            }
            PracticeStage practiceStage = selectedCalendar.localPracticeStage;

            if (practiceStage == null) {
                clStageContainer.setVisibility(View.GONE);
                return;
            }

            clStageContainer.setVisibility(View.VISIBLE);
            boolean isVip = UserManager.isVip();

            // 设置背景渐变
            Drawable background = clStageContainer.getBackground();
            // The header gradient runs from a VIP or standard tint to white; other drawable types
            // keep their own colours.
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColors(new int[]{getContext().getResources().getColor(isVip ? R.color.vip_start_31_color : R.color.color_E7EEFF),
                        getContext().getResources().getColor(R.color.cn_white_base_color)});
            }

            clStageContainer.setBackground(background);

            // 设置view_point背景颜色
            // 安全地设置view_point背景颜色，处理不同类型的Drawable
            Drawable viewPointBackground = viewPoint.getBackground();
            if (viewPointBackground instanceof GradientDrawable) {
                ((GradientDrawable) viewPointBackground).setColor(getContext().getResources().getColor(isVip ? R.color.vip_end_color : R.color.color_8CA5FF));
            }

            viewPoint.setBackground(viewPointBackground);

            // 设置阶段名称
            tvStageName.setText(getContext().getString(R.string.intelligence_detail_stage_name, practiceStage.getStage(), practiceStage.getName()));
            tvStageName.setTextColor(getContext().getResources().getColor(isVip ? R.color.vip_end_color : R.color.color_8CA5FF));

            // 设置进度
            int progress = 0;

            // Percent of completed sessions, e.g. 3 of 12 gives (3*100.0)/12 = 25. A count of
            // zero, or more completed than total, leaves progress at 0.
            if (practiceStage.getSessionCount() >= practiceStage.getCompleteSessionCount() && practiceStage.getSessionCount() != 0) {
                progress = (int)((practiceStage.getCompleteSessionCount() * 100.0f) / practiceStage.getSessionCount());
            }
            pbStageScale.setMax(100);
            pbStageScale.setProgress(progress);

            // 设置百分比
            tvStageScale.setText(getContext().getString(R.string.percentage, progress));
            tvStageScale.setTextColor(getContext().getResources().getColor(isVip ? R.color.color_E5C795 : R.color.color_8CA5FF));
        }


        /**
         * Resumes a download only for a non-null, available session whose download has neither
         * completed nor started.
         */
        private void downloadSession(Session session) {
            if (session == null) {
                return;
            }
            DownloadWrapper downloadWrapper = session.getDownloadWrapper();
            if (!session.available()) {
                return;
            }
            if (downloadWrapper.completed()) {
                return;
            }
            if (downloadWrapper.isDownloading()) {
                return;
            }
            DownloadManager.getInstance().resumeDownload(downloadWrapper);
        }


        /**
         * 自动下载此计划所有课程
         */
        private void autoDownloadSessions(int position) {
            // Only the first day's card triggers downloads, so scrolling to later days queues
            // nothing.
            if (position != 0) {
                return;
            }

            // Downloads are limited to Wi-Fi and to a signed-in user with at least one session
            // listed for the day.
            if (!NetworkUtils.isWifiConnected()) {
                return;
            }

            if (UserManager.getCurrentUser() == null || selectedCalendar == null || selectedCalendar.getSessionList().isEmpty()) {
                return;
            }

            // A user flagged as having already played a session gets no automatic downloads.
            if (UserManager.getCurrentUser().is_played_session) {
                return;
            }

            for (Session session : selectedCalendar.getSessionList()) {
                downloadSession(session);
            }
        }

        private void bindEndState() {
            // When the report is available the button shows and the tip hides; otherwise a lock
            // image and a day-count tip replace the button.
            if (intelligenceForm.isShowReport()) {
                btnNextWeek.setVisibility(View.VISIBLE);
                tvEndTips.setVisibility(View.GONE);
                ivEnd.setImageResource(R.drawable.img_practice_intelligence_schedule_end);
            } else {
                btnNextWeek.setVisibility(View.GONE);
                // The tip's day count is the calendar size minus the final end entry, e.g. 8
                // entries gives 7. It is floored at 0 for an empty list.
                tvEndTips.setText(String.format(Locale.CHINA, getContext().getString(R.string.after_a_few_days_practice_can_view_stage_report), Math.max(0, intelligenceForm.getCalendarList().size() - 1)));
                tvEndTips.setVisibility(View.VISIBLE);
                ivEnd.setImageResource(R.drawable.img_intelligence_lock);
            }

            // Bound on every end-state bind even when the button is hidden, so the click target
            // always exists.
            ClickBinder.bind(this::jumpToReport, btnNextWeek);
        }

        private void jumpToReport(View view) throws Exception {
            // Converts the current form into a jump bean and opens the schedule report screen with
            // it.
            IntelligenceReportJumpBean jumpBean = IntelligenceReportJumpBeanLevel.practiceIntelligenceForm2JumpBean(intelligenceForm);
            startIntent(IntelligenceScheduleReportActivity.newIntent(getContext(), jumpBean));
        }
    }

    /**
     * Banner row shown only to non-VIP users who have not dismissed it.
     */
    public class BannerHolder extends BasicViewHolder<PracticeIntelligenceForm.ScheduleCalendar> {
        private final ImageView ivBanner;
        private final ImageView ivBannerClose;

        public BannerHolder(View view) {
            super(view);
            ivBanner = view.findViewById(R.id.iv_banner);
            ivBannerClose = view.findViewById(R.id.iv_banner_close);
        }

        @Override
        public void bindData(PracticeIntelligenceForm.ScheduleCalendar item, int position) {
            if (intelligenceForm == null) {
                return;
            }

            // Dismissal is stored in preferences, so it persists across binds and screens; a
            // missing key counts as not closed.
            boolean isBannerClose = PrefsStore.getBooleanOrFalse("intelligence_schedule_banner_close");
            ivBanner.setVisibility(!intelligenceForm.isVip() && !isBannerClose ? View.VISIBLE : View.GONE);
            ivBannerClose.setVisibility(!intelligenceForm.isVip() && !isBannerClose ? View.VISIBLE : View.GONE);

            ClickBinder.bind(this::handleClick, ivBanner, ivBannerClose);
        }

        private void handleClick(View view) throws Exception {
            // One handler serves both views, told apart by view id: the banner opens a web page,
            // the close icon hides both views.
            switch (view.getId()) {
                case R.id.iv_banner:
                    AppNavigator.openWebPage(getContext(), ApiConfig.getBannerUrl(), true, null, 0);
                    break;
                case R.id.iv_banner_close:
                    // The flag is saved before hiding the views, so later binds keep them hidden.
                    PrefsStore.putBoolean("intelligence_schedule_banner_close", true);
                    ivBanner.setVisibility(View.GONE);
                    ivBannerClose.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Must be called before the list binds; day cards read this form without a null check.
     */
    public void setIntelligenceForm(PracticeIntelligenceForm intelligenceForm) {
        this.intelligenceForm = intelligenceForm;
    }

    /**
     * Only reaches holders created after this call.
     */
    public void setCallback(SessionClickListener callback) {
        this.callback = callback;
    }
}
