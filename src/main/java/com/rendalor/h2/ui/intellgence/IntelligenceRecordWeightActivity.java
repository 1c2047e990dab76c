/*
 * Lets the user pick a weight on a horizontal ruler and a date, then posts both to the schedule
 * weight-history endpoint. The screen needs an IntelligenceReportJumpBean passed through
 * createIntent; without it, setup stops after the views are found. The ruler works in tenths, so
 * its values are converted when they are shown. The submitted weight and date are read back from
 * the two text views. On success the activity returns RESULT_OK, with the weight as an extra only
 * when the chosen date is today.
 */
package com.rendalor.h2.ui.intellgence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.ScaleView.HorizontalScaleScrollFloatView;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.model.IntelligenceReportJumpBean;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import ui.toast.ToastUtils;

import java.util.Date;

import app.util3.CommonUtil;
import app.util3.ImageUtil;

import click.ClickBinder;

public class IntelligenceRecordWeightActivity extends BasicActivity {
    private Toolbar toolbar;
    private TextView tvDate;
    private TextView tvWeight;
    private HorizontalScaleScrollFloatView weightRuler;
    private AttributeConstraintLayout clDate;
    private AttributeTextView tvSubmit;

    private IntelligenceReportJumpBean reportBean;

    private TimePickerView timePicker;

    /**
     * The bean travels as a Serializable under the "data" key, which onCreate reads back.
     */
    public static Intent createIntent(Context context, IntelligenceReportJumpBean bean) {
        Intent intent = new Intent(context, IntelligenceRecordWeightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_intelligence_record_weight);

        bindViews();

        if (getIntent() != null && getIntent().getExtras() != null) {
            reportBean = (IntelligenceReportJumpBean) getIntent().getExtras().getSerializable("data");
        }

        // Without a bean the activity stays open with unconfigured views and no click handlers.
        if (reportBean == null) {
            return;
        }

        initView();
        initListener();
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        tvDate = findViewById(R.id.tv_date);
        tvWeight = findViewById(R.id.tv_weight);
        weightRuler = findViewById(R.id.weight_ruler);
        clDate = findViewById(R.id.cl_date);
        tvSubmit = findViewById(R.id.tv_submit);
    }

    private void initView() {
        toolbar.setSubtitle(R.string.record_weight);

        // 体重刻度
        int max = (int) (((reportBean.getCurrentWeight() + 20) * 10));
        // Weights of 20 or less clamp the lower bound to 0.
        int min = (reportBean.getCurrentWeight() - 20) > 0 ? (int) (reportBean.getCurrentWeight() - 20) * 10 : 0;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        weightRuler.setScreenWidth(dm.widthPixels);
        weightRuler.setMax(max);
        weightRuler.setMin(min);
        // Starts the ruler at the current weight, e.g. 60.5 becomes scale 605.
        weightRuler.setCurScale((int) (reportBean.getCurrentWeight() * 10));
        tvWeight.setText(String.format("%s", reportBean.getCurrentWeight()));

        initDatePicker();
    }

    private void initDatePicker() {
        // Creation time is in seconds, so it is scaled to milliseconds. The default date is the
        // later of now and the creation time.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < reportBean.getCreateTime() * 1000L) {
            currentTimeMillis = reportBean.getCreateTime() * 1000L;
        }
        tvDate.setText(CommonUtil.formatDate(currentTimeMillis));

        // The picker offers day-level dates from schedule creation up to now, with blank unit
        // labels.
        TimePickerView.Builder builder = new TimePickerView.Builder(this, (date, v) -> onDateSelected(date, v));
        timePicker = builder.isCyclic(false).setOutSideCancelable(true)
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate(new Date(currentTimeMillis))
                .setEndDate(System.currentTimeMillis())
                .setStartDate((reportBean.getCreateTime() * 1000L))
                .setLabel("", "", "", "", "", "")
                .setPadding(ImageUtil.dpToPx(this, 60.0F), ImageUtil.dpToPx(this, 60.0F)).build();
    }

    private void initListener() {
        ClickBinder.bind(this::onSubmitClick, tvSubmit);
        ClickBinder.bind(this::onDateClick, clDate);
        weightRuler.setOnScrollListener(this::onRulerScroll);
    }

    private void onDateClick(View view) throws Exception {
        if (timePicker != null) {
            timePicker.show();
        }
    }

    private void onRulerScroll(int value) {
        // Converts the ruler's tenths back to a display value, e.g. 605 becomes 60.5 with one
        // decimal place.
        tvWeight.setText(String.format("%s", "" + CommonUtil.divideInts(value, 10, 1)));
    }

    private void onDateSelected(Date date, View view) {
        tvDate.setText(CommonUtil.formatDate(date.getTime()));
    }

    private void onSubmitClick(View view) throws Exception {
        submitWeight();
    }

    /**
     * 提交体重
     */
    private void submitWeight() {
        if (reportBean == null) {
            return;
        }

        setLoading(true);

        // The weight and date are sent exactly as the text views display them, so their formats
        // are what the server receives.
        HttpParams httpParams = new HttpParams();
        httpParams.put("schedule_id", reportBean.getUserScheduleId());
        httpParams.put("weight", tvWeight.getText().toString());
        httpParams.put("date", tvDate.getText().toString());

        YogaHttp.post("session/IntelligenceSchedule/addUserWeightHistory").params(httpParams).generateObservable(String.class).compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy())).subscribe(new HttpObserver<String>() {
            @Override
            public void onNext(String s) {
                setLoading(false);
                ToastUtils.showToast("添加成功");
                // The weight goes back to the caller only for a record dated today; other dates
                // return RESULT_OK with no data.
                if (CommonUtil.compareWithToday(tvDate.getText().toString()) == 0) {
                    Intent data = new Intent();
                    data.putExtra("weight", tvWeight.getText().toString());
                    setResult(RESULT_OK, data);
                } else {
                    setResult(RESULT_OK);
                }
                finish();
            }

            @Override
            public void onError(YogaApiException e) {
                // Failures only clear the loading state, leaving the screen open for another
                // attempt.
                setLoading(false);
            }
        });
    }
}
