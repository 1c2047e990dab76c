/*
 * Shows the report for one stage of an intelligence schedule. It reads an
 * IntelligenceReportJumpBean from the launching intent and fetches the report by its report id
 * from "session/IntelligenceSchedule/report". It then fills five metric blocks, a weight-change
 * summary, a progress bar and a VIP banner. onCreate must bind views before initView creates
 * shareHelper, because loadReport dereferences shareHelper. The weight change comes from the bean
 * rather than the server response, so when the weight-recording screen returns a new weight it is
 * written into the bean and the report is reloaded. The avatar file is decoded on a background
 * executor and the bitmap is posted back to the UI thread.
 */
package com.rendalor.h2.ui.practice.intelligenceschedule;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.IntelligenceReportJumpBean;
import com.rendalor.h2.model.IntelligenceScheduleReport;
import com.rendalor.h2.ui.intellgence.IntelligenceRecordWeightActivity;
import com.rendalor.h2.ui.sign.onboarding.PerfectTargetActivity;
import com.rendalor.cn.widget.CircleImageView;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.request.GetRequest;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import app.loading.PageLoadingHelper;

import util.StatusBarHelper;

import app.util.UserManager;

import app.util3.CommonUtil;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import image.ImageLoader;

import executor.TaskExecutor;

import target.AvatarLoadCallback;

import click.ClickBinder;

public class IntelligenceScheduleReportActivity extends BasicActivity {

    public AppBarLayout appBarLayout;
    public Toolbar toolbar;

    public CircleImageView avatarView;
    public TextView nameText;
    public TextView completeSessionText;
    public TextView title1Text;
    public TextView tips1Text;
    public TextView describe1Text;
    public ConstraintLayout layout1;
    public TextView title2Text;
    public TextView tips2Text;
    public TextView describe2Text;
    public ConstraintLayout layout2;
    public TextView title3Text;
    public TextView tips3Text;
    public TextView describe3Text;
    public ConstraintLayout layout3;
    public TextView title4Text;
    public TextView tips4Text;
    public TextView describe4Text;
    public ConstraintLayout layout4;
    public TextView title5Text;
    public TextView tips5Text;
    public TextView describe5Text;
    public TextView extraTipsText;
    public ConstraintLayout layout5;

    public TextView targetTitleText;
    public TextView updateWeightText;
    public TextView targetPersonText;

    public TextView progressText;
    public ProgressBar progressBar;
    public TextView targetDescText;

    public TextView nextText;

    public AttributeTextView openVipText;
    public ImageView vipImage;
    public ConstraintLayout vipLayout;
    public AttributeConstraintLayout loseWeightLayout;

    /**
     * Carries the stage data: report id, initial, current and goal weight, session days, goal
     * type, progress and VIP flag. Many screen decisions read from it instead of the server
     * report.
     */
    public IntelligenceReportJumpBean jumpBean;
    public PageLoadingHelper shareHelper;

    /**
     * Stores the bean under the key "data", which is the key onCreate reads back, so the two must
     * stay in sync. The bean must be Serializable for putSerializable.
     */
    public static Intent newIntent(Context context, IntelligenceReportJumpBean bean) {
        Intent intent = new Intent(context, IntelligenceScheduleReportActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intelligence_schedule_report);
        initViews();
        StatusBarHelper.setImmersive(appBarLayout, false);
        if (getIntent() != null && getIntent().getExtras() != null) {
            jumpBean = (IntelligenceReportJumpBean) getIntent().getExtras().getSerializable("data");
        }
        // Without a bean the screen stops after binding views: no loading helper, no click
        // handlers and no request are set up, since all of them dereference jumpBean.
        if (jumpBean == null) {
            return;
        }
        // Order matters: initView assigns shareHelper, and loadReport calls
        // shareHelper.showLoading() immediately.
        initView();
        initListener();
        loadReport();
    }

    public final void initViews() {
        toolbar = findViewById(R.id.toolbar);
        appBarLayout = findViewById(R.id.appBarLayout);
        avatarView = findViewById(R.id.sdv_avatar);
        nameText = findViewById(R.id.tv_person_name);
        completeSessionText = findViewById(R.id.tv_complete_session);
        title1Text = findViewById(R.id.tv_title_1);
        tips1Text = findViewById(R.id.tv_tips_1);
        describe1Text = findViewById(R.id.tv_describe_1);
        layout1 = findViewById(R.id.cl_1);
        title2Text = findViewById(R.id.tv_title_2);
        tips2Text = findViewById(R.id.tv_tips_2);
        describe2Text = findViewById(R.id.tv_describe_2);
        layout2 = findViewById(R.id.cl_2);
        title3Text = findViewById(R.id.tv_title_3);
        tips3Text = findViewById(R.id.tv_tips_3);
        describe3Text = findViewById(R.id.tv_describe_3);
        layout3 = findViewById(R.id.cl_3);
        title4Text = findViewById(R.id.tv_title_4);
        tips4Text = findViewById(R.id.tv_tips_4);
        describe4Text = findViewById(R.id.tv_describe_4);
        layout4 = findViewById(R.id.cl_4);
        title5Text = findViewById(R.id.tv_title_5);
        tips5Text = findViewById(R.id.tv_tips_5);
        describe5Text = findViewById(R.id.tv_describe_5);
        extraTipsText = findViewById(R.id.tv_extra_tips);
        layout5 = findViewById(R.id.cl_5);
        targetTitleText = findViewById(R.id.tv_target_title);
        updateWeightText = findViewById(R.id.tv_update_current_weight);
        targetPersonText = findViewById(R.id.tv_target_person);
        progressText = findViewById(R.id.tv_progress);
        progressBar = findViewById(R.id.progressBar);
        targetDescText = findViewById(R.id.tv_target_desc);
        nextText = findViewById(R.id.tv_next);
        vipImage = findViewById(R.id.iv_vip);
        openVipText = findViewById(R.id.tv_open_vip);
        vipLayout = findViewById(R.id.cl_vip);
        loseWeightLayout = findViewById(R.id.cl_lose_weight);
    }

    public final void initView() {
        // The overridden connectivity check doubles as a retry: whenever the parent reports a
        // connection it reloads the report, and it always reports true. The null check skips the
        // reload if the check runs before the field is assigned, for example from the helper's own
        // constructor, because loadReport would dereference a null shareHelper.
        shareHelper = new PageLoadingHelper(this, R.id.layout_report_share) {
            @Override
            public boolean isNetworkConnected() {
                if (super.isNetworkConnected()) {
                    if (shareHelper != null) {
                        loadReport();
                    }
                }
                return true;
            }
        };
        // With no logged-in user, the avatar and name keep whatever the layout shows.
        if (UserManager.getCurrentUser() == null) {
            return;
        }
        if (!TextUtils.isEmpty(UserManager.getCurrentUser().getAvatar())) {
            ImageLoader.load(getContext(),
                    UserManager.getCurrentUser().getAvatar(), new AvatarLoadCallback(this));
        }
        nameText.setText(UserManager.getCurrentUser().nickName);
    }


    public final void initListener() {
        // Handlers are method references whose signatures declare throws Exception, which
        // ClickBinder accepts.
        ClickBinder.bind(this::onNextClick, nextText);
        ClickBinder.bind(this::onRecordWeightClick, updateWeightText);
        ClickBinder.bind(this::onVipClick, openVipText);
    }

    /**
     * A finished stage (processText of 100 or more) opens the target setup without closing this
     * screen. Otherwise stages of at most 7 days go to the same target setup, and longer ones go
     * to feedback with the weight still to lose (initial minus goal, e.g. 70 and 62 give 8), the
     * session days and the goal type. Both of those branches finish this screen.
     */
    private void onNextClick(View v) throws Exception {
        if (jumpBean.getProcessText() >= 100) {
            startActivity(PerfectTargetActivity.createSceneTwoIntent(this));
        } else {
            if (jumpBean.getSessionDays() <= 7) {
                startActivity(PerfectTargetActivity.createSceneTwoIntent(getContext()));
            } else {
                startActivity(IntelligenceScheduleFeedbackActivity.createIntent(getContext(), CommonUtil.subtractFloats(jumpBean.getInitWeight(), jumpBean.getGoalWeight()), jumpBean.getSessionDays(), jumpBean.getGoalType()));
            }
            finish();
        }
    }

    private void onRecordWeightClick(View view) throws Exception {
        // Request code 1004 is the one onActivityResult handles by reading the "weight" extra.
        startActivityForResult(IntelligenceRecordWeightActivity.createIntent(context, jumpBean), 1004);
    }

    private void onVipClick(View view) throws Exception {
        CommonScaleDialog.Builder builder = CommonScaleDialog.builder(this)
                .setType(22)
                .setTopBgRes(R.drawable.img_intelligence_vip_bg)
                .setSubmitListener(this::onVipDialogConfirm);
        if (builder != null) {
            builder.build().show();
        }
    }

    private void onVipDialogConfirm() {

    }

    /**
     * Shows the loading state, then sends a GET with report_id. The observable is composed with
     * the global schedulers bound to bindUntilDestroy(), so results are tied to this activity's
     * lifetime. It runs from onCreate, from the helper's connectivity check, and after returning
     * from the weight-recording screen or request 2000.
     */
    public final void loadReport() {
        shareHelper.showLoading();
        HttpParams params = new HttpParams();
        params.put("report_id", jumpBean.getReportId());
        GetRequest request = YogaHttp.get("session/IntelligenceSchedule/report")
                .params(params);
        request.generateObservable(IntelligenceScheduleReport.class)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()))
                .subscribe(new HttpObserver<IntelligenceScheduleReport>() {
                    @Override
                    public void onNext(IntelligenceScheduleReport intelligenceScheduleReport) {
                        if (shareHelper != null) {
                            // Loading is hidden before rendering, so the content view is visible
                            // when showReport fills it.
                            shareHelper.hideLoading();
                        }
                        showReport(intelligenceScheduleReport);
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        if (shareHelper != null) {
                            // The server's error description is shown in the helper's
                            // network-error view.
                            shareHelper.showNetworkErrorWithTips(e.getErrorDesc());
                        }
                    }
                });
    }

    public final void showReport(IntelligenceScheduleReport report) {
        // Returns early if the views were never bound.
        if (toolbar == null) {
            return;
        }
        // onCreate set the bar non-immersive; once data is shown it switches to immersive and uses
        // the white back icon over the header.
        StatusBarHelper.setImmersive(appBarLayout, true);
        toolbar.setNavigationIcon(R.drawable.icon_menu_back_white);
        //阶段完成情况
        completeSessionText.setText(buildDescribeText(report.getPracticeInfo().getFinishedSessionText().top, R.color.yoga_base_color, R.dimen.dp_22));
        //练习时长
        bindDuration(report.getPracticeInfo().duration, layout1, title1Text, tips1Text, describe1Text, false);
        //消耗热量
        bindDuration(report.getPracticeInfo().calorie, layout2, title2Text, tips2Text, describe2Text, false);
        //日均时长
        bindDuration(report.getPracticeInfo().dailyDuration, layout3, title3Text, tips3Text, describe3Text, true);
        //单次最长时长
        bindDuration(report.getPracticeInfo().longDuration, layout4, title4Text, tips4Text, describe4Text, true);
        //平均练习间隔
        bindDuration(report.getPracticeInfo().timeInterval, layout5, title5Text, tips5Text, describe5Text, true);
        //体重变化
        float loseWeight = jumpBean.getInitWeight() - jumpBean.getCurrentWeight();
        // loseWeight is the bean's initial minus current weight, so a positive value is a loss.
        // Exact float comparison with 0 picks the "no change" branch. Example: 70 and 66.5 give
        // 3.5, shown as "3.5KG" with "78%".
        if (loseWeight > 0) {
            targetTitleText.setText(buildWeightText("本阶段已减重", loseWeight));
            // The 78 initial value is always overwritten below. Losses under 5 give 78, from 5 up
            // to under 10 give 90, and 10 or more give 98.
            int percent = 78;
            if (loseWeight < 5) {
                percent = 78;
            } else if (loseWeight < 10) {
                percent = 90;
            } else {
                percent = 98;
            }
            // "%%" produces a literal percent sign, and Locale.CHINA fixes digit formatting.
            targetPersonText.setText(String.format(Locale.CHINA, "超过%d%%用户", percent));
        } else if (loseWeight == 0) {
            targetTitleText.setText("体重没有变化哦");
            targetPersonText.setText("下个阶段要好好练习呀！建议清淡饮食。");
        } else {
            // A gain is shown as a positive number: 60 and 61.2 give -1.2, displayed as "1.2KG".
            targetTitleText.setText(buildWeightText("本阶段增重", Math.abs(loseWeight)));
            targetPersonText.setText("竟然变重了，是这个阶段饮食没有控制？");
        }
        // The text uses getProcessText formatted with %d, so that value must be integral. The bar
        // uses getProgress, a separate value, against a max of 100.
        progressText.setText(String.format(Locale.CHINA, "%d%%", jumpBean.getProcessText()));
        progressBar.setMax(100);
        progressBar.setProgress(jumpBean.getProgress());
        // Uses the same threshold of 100 that onNextClick uses, so the label matches what the
        // button does.
        if (jumpBean.getProcessText() >= 100) {
            nextText.setText(getString(R.string.recreate_intelligence));
        } else {
            nextText.setText(getString(R.string.start_next_intelligence));
        }
        // Descriptions by processText: up to 10 gives desc1, 11 to 49 gives desc2, 50 to 99 gives
        // desc3, and 100 or more gives desc4.
        if (jumpBean.getProcessText() <= 10) {
            targetDescText.setText(getString(R.string.intelligence_report_target_desc1));
        } else if (jumpBean.getProcessText() < 50) {
            targetDescText.setText(getString(R.string.intelligence_report_target_desc2));
        } else if (jumpBean.getProcessText() < 100) {
            targetDescText.setText(getString(R.string.intelligence_report_target_desc3));
        } else {
            targetDescText.setText(getString(R.string.intelligence_report_target_desc4));
        }
        // && binds tighter than ||, so the banner hides if the bean says VIP, or if a logged-in
        // user is VIP.
        vipLayout.setVisibility(jumpBean.isVip() || UserManager.getCurrentUser() != null && UserManager.getCurrentUser().userIsVip() ? View.GONE : View.VISIBLE);
        // The isSw600 resource boolean picks the tablet artwork on wide screens.
        boolean isSw600 = getResources().getBoolean(R.bool.isSw600);
        vipImage.setImageResource(isSw600 ? R.drawable.img_intelligence_schedule_report_vip_pad : R.drawable.img_intelligence_schedule_report_vip);
    }

    /**
     * isVip marks VIP-only blocks (average, longest and interval). Those show only for a VIP user
     * with data, and the rest show whenever data is non-null. The title uses top with base colour
     * and 22dp size. The tips use center with size only, because colorId 0 skips the colour span.
     * duration.center is dereferenced directly here, outside buildDescribeText's catch, so it must
     * be non-null.
     */
    public final void bindDuration(IntelligenceScheduleReport.Duration duration, ConstraintLayout layout, TextView title, TextView tips, TextView describe, boolean isVip) {
        boolean vip = UserManager.getCurrentUser() != null && UserManager.getCurrentUser().userIsVip();
        if (isVip) {
            layout.setVisibility(vip && duration != null ? View.VISIBLE : View.GONE);
        } else {
            layout.setVisibility(duration != null ? View.VISIBLE : View.GONE);
        }
        if (duration == null || layout.getVisibility() == View.GONE) {
            return;
        }
        title.setText(buildDescribeText(duration.top, R.color.yoga_base_color, R.dimen.dp_22));
        tips.setText(buildDescribeText(duration.center, 0, R.dimen.dp_22));
        describe.setText(duration.center.content);
        // Identity comparison with the layout5 field singles out the interval block, the only one
        // with the extra tips line taken from the bottom title.
        if (layout == layout5) {
            extraTipsText.setText(duration.getBottom().title);
        }
    }

    /**
     * Joins the split title pieces with trailing spaces. Piece 0 stays plain. Pieces at odd
     * indexes get the colour and size spans. Even indexes from 2 on stay plain. Example
     * ["Done","3","sessions"]: "Done " is plain, start is 5, "3 " spans [5,7), and "sessions " is
     * plain. A zero colorId or sizeId skips that span. Any exception, for example a null message
     * or list, is swallowed and returns what was built so far, possibly empty.
     */
    public final CharSequence buildDescribeText(IntelligenceScheduleReport.DescribeMessage describeMessage, int colorId, int sizeId) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        try {
            List<String> splitTitle = describeMessage.getTitleSplit();
            int start = 0;
            for (int i = 0; i < splitTitle.size(); i++) {
                String tips = splitTitle.get(i);
                if (i == 0) {
                    builder.append(tips);
                    if (!TextUtils.isEmpty(tips)) {
                        // An empty first piece adds no space, so highlighted text then starts at
                        // offset 0.
                        builder.append(" ");
                    }
                    start = builder.length();
                } else {
                    builder.append(tips).append(" ");
                    int j = i + 1;
                    // j is i+1, so an even j means an odd index i, which is a highlighted piece
                    // ending at the current length.
                    if (j % 2 == 0) {
                        int end = builder.length();
                        if (colorId != 0) {
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(colorId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        if (sizeId != 0) {
                            builder.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(sizeId)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                        start = end;
                    }
                    // For plain pieces, start moves past them so the next highlight covers only
                    // its own piece.
                    if (j % 2 != 0) {
                        start = builder.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder;
    }

    /**
     * Whole numbers print without a decimal (5.0 gives "5"). Others are rounded to one decimal by
     * the "0.0" pattern, so 4.96 gives "5.0" because it is not integral. The number and "KG" are
     * coloured together, while the prefix stays plain.
     */
    public final CharSequence buildWeightText(String prefix, float weight) {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // The cast truncates toward zero, so equality holds only for weights with no fraction.
        int weightInt = (int) weight;
        String weightText = weight == weightInt ? String.valueOf(weightInt) : decimalFormat.format(weight);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(prefix);
        int start = builder.length();
        builder.append(weightText).append("KG");
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1004:
                // Only a successful result with data counts. A non-empty "weight" extra becomes
                // the bean's current weight, and the report reloads even when the extra is empty,
                // so showReport recomputes the weight change.
                if (resultCode == RESULT_OK && data != null) {
                    String weightVal = data.getStringExtra("weight");
                    if (jumpBean != null) {
                        if (!TextUtils.isEmpty(weightVal)) {
                            jumpBean.setCurrentWeight(CommonUtil.parseFloatSafe(weightVal));
                        }
                    }
                    loadReport();
                }
                break;
            case 2000:
                // Request 2000 reloads regardless of result code or data.
                loadReport();
                break;
            default:
                break;
        }
    }

    // Entry point for the avatar download callback once the image file is ready
    public static void onAvatarLoaded(IntelligenceScheduleReportActivity activity, File resource) {
        activity.loadAvatarAsync(resource);
    }

    private void loadAvatarAsync(File resource) {
        // Decoding a file can be slow, so it runs on TaskExecutor instead of the UI thread.
        TaskExecutor.getInstance().execute(() -> showAvatar(resource));
    }

    private void showAvatar(File resource) {
        final Bitmap bitmap = ImageLoader.decodeBitmap(resource.getAbsolutePath());
        // A file that fails to decode leaves the current avatar in place. The bitmap is set
        // through runOnUiThread because this runs on the executor thread.
        if (bitmap != null) {
            if (avatarView != null) {
                runOnUiThread(() -> avatarView.setImageBitmap(bitmap));
            }
        }
    }
}
