/*
 * Verifies the current user's mobile with an SMS code before a follow-up account screen. The
 * intent's type changes the hint text, is sent with both requests, and decides where a correct
 * code leads. Get-code calls requestVerCode; a reply with error_code 0 starts a 60-second
 * ResendTimer that locks the button and shows a countdown. Next calls submitVerCode; a correct
 * code opens BindPhoneActivity, or ResetPasswordActivity for type 2. Tapping the customer-service
 * link opens support, and if that fails, retryRequest fetches the service data with a
 * CustomBeanObserver.
 */
package com.rendalor.cn.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import click.ClickBinder;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.ResultInfo;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.func.CommonCustomApiResult;
import com.evvavo.http.scheduler.RxScheduler;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

import callback.HttpCallback;

import org.json.JSONObject;

import io.reactivex.disposables.Disposable;

import app.misc.UserSession;

import ui.toast.ToastUtils;

import app.util.CustomServiceManager;
import app.util.UserManager;

public class VerifiedActivity extends TitleBarActivity implements ClickBinder.Consumer<View> {
    public boolean isAli;
    /**
     * Drives three things: type 9 shows the change-phone hint, the value is sent with both server
     * calls, and it picks the next screen in submitVerCode.
     */
    public int type;
    public EditText verCodeInput;
    public Button getCodeButton;
    public TextView errorText;
    public Button nextButton;
    public TextView mobileText;//已绑定的手机号
    public TextView customerText;
    public TextView changePhoneHint;
    /**
     * Stays null until the first successful code request and is replaced on each later one.
     * onDestroy and submitVerCode cancel it.
     */
    public ResendTimer countDownTimer;

    /**
     * Only "type" is set here; isAli falls back to false when this factory is used.
     */
    public static Intent newIntent(Context context, int type) {
        Intent intent = new Intent(context, VerifiedActivity.class);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    public void onPreInitView() {
        type = getIntent().getIntExtra("type", 0);
        isAli = getIntent().getBooleanExtra("isAli", false);
        // With no current user, the masked mobile label is left at its layout text.
        if (UserManager.getCurrentUser() != null) {
            mobileText.setText(UserManager.getCurrentUser().getPrivacyMobile());
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Only type 9 shows the change-phone hint, and it uses a different prefix before the link
        // text.
        if (type == 9) {//显示更换手机号提示
            spannableStringBuilder.append(getText(R.string.has_question));
            changePhoneHint.setVisibility(View.VISIBLE);
        } else {
            spannableStringBuilder.append(getText(R.string.phone_unable));
            changePhoneHint.setVisibility(View.GONE);
        }
        // Records where the prefix ends, so the underline covers only the appended link text. For
        // example, a 10-character prefix plus a 4-character link gives a span from 10 to 14.
        int start = spannableStringBuilder.length();
        spannableStringBuilder.append(getText(R.string.connect_customer));
        spannableStringBuilder.setSpan(new UnderlineSpan(), start, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        customerText.setText(spannableStringBuilder);
        // The click is bound to the whole TextView, not just the underlined part.
        ClickBinder.bindClick(this::callCustomerService, customerText);
    }

    @Override
    public void onPostInitView() {
        ClickBinder.bind(nextButton).subscribe(this);
        ClickBinder.bind(getCodeButton).subscribe(this);

        verCodeInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                errorText.setText("");
            }
        });
        verCodeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setText("");
            }
        });
        verCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Marks the button selected instead of disabled, so it can still be tapped while
                // empty and validateVerCode then shows the error. Text of only spaces trims to
                // empty and leaves it unselected.
                nextButton.setSelected(!verCodeInput.getText().toString().trim().isEmpty());
                errorText.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initContentView() {
        verCodeInput = findViewById(R.id.ver_code);
        getCodeButton = findViewById(R.id.get_code_button);
        errorText = findViewById(R.id.tv_error);
        nextButton = findViewById(R.id.next_step);
        mobileText = findViewById(R.id.tv_mobile);
        customerText = findViewById(R.id.tv_customer);
        changePhoneHint = findViewById(R.id.tv_change_phone_hint);

        // Enabled from the start, so a code can be requested right away; ResendTimer later toggles
        // this.
        getCodeButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        hideSoftInput(verCodeInput);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops timer callbacks from updating getCodeButton after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_verified;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.next_step:
                // The full mobile comes from the session; mobileText shows only the masked form.
                String phone = UserSession.getInstance().getMobile();
                String verCode = verCodeInput.getText().toString().replace(" ", "");
                // A true result means the code is empty and the error text has been set, so
                // nothing is sent.
                if (validateVerCode(verCode)) return;
                hideSoftInput(verCodeInput);
                errorText.setText("");
                submitVerCode(phone, verCode);
                break;
            case R.id.get_code_button:
                String mobile = UserSession.getInstance().getMobile();
                requestVerCode(mobile);
                break;
        }
    }

    //判断验证码是否输入
    public final boolean validateVerCode(String verCode) {
        if (verCode.length() == 0) {
            errorText.setText(R.string.please_enter_the_ver_code);
            return true;
        }
        return false;
    }

    //联系客服
    private void callCustomerService(View view) throws Exception {
        // Failures from opening customer service are sent to retryRequest, which fetches the
        // service data itself.
        CustomServiceManager.getInstance().openCustomerService(context, 7, e -> retryRequest(e));
    }

    /**
     * The throwable is ignored. The loading dialog shown here is hidden by CustomBeanObserver on
     * success or on error.
     */
    private void retryRequest(Throwable throwable) throws Exception {
        showLoadingDialog(true);
        YogaHttpCommonRequest.fetchCustomService(7, "",
                RxScheduler.applyGlobalSchedulers(bindUntilDestroy()),
                new CustomBeanObserver(this));
    }

    //提交验证码
    public final void submitVerCode(String mobile, String verCode) {
        YogaHttpCommonRequest.checkVerCode(bindUntilDestroy(), mobile, verCode, type, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                showLoadingDialog(false);
                try {
                    // CountDownTimer.cancel does not call onFinish, so it is called by hand to
                    // restore the button label and enable the button at once.
                    if (countDownTimer != null) {//如果计时器在计时就结束计时
                        countDownTimer.cancel();
                        countDownTimer.onFinish();
                    }
                    verCodeInput.setText("");
                    // Type 2 does not finish this activity; ResetPasswordActivity closes it
                    // through ActivityStack after the password is saved. Every other branch
                    // finishes here.
                    switch (type) {
                        default:
                            Intent intent = BindPhoneActivity.createIntentDefault(context);
                            startActivity(intent);
                            finish();
                            break;
                        case 9:
                            Intent bindPhone = BindPhoneActivity.createIntentWithType(context, 9, mobile);
                            startActivity(bindPhone);
                            finish();
                            break;
                        case 2:
                            Intent reset = ResetPasswordActivity.newIntent(context, mobile, verCode);
                            startActivity(reset);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(ApiException e) {
                showLoadingDialog(false);
                errorText.setText(e.getMessage());
            }

            @Override
            public void doOnSubscribe(Disposable d) {
                showLoadingDialog(true);
            }
        });
    }

    //获取验证码
    public final void requestVerCode(String mobile) {
        YogaHttpCommonRequest.sendVerCodeWithVerify(
                bindUntilDestroy(),
                mobile,
                type,
                1,
                new CallBackProxy<CommonCustomApiResult<String>, String>(new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            showLoadingDialog(false);
                            // The success payload is a JSON string parsed into ResultInfo, and its
                            // error_code decides which branch runs.
                            ResultInfo resultInfo = GsonUtil.parseJson(data, ResultInfo.class);
                            if (resultInfo.error_code == 0) {
                                ToastUtils.showToastRes(R.string.ver_code_sail_text);
                                // 60 × 1000 = 60000 ms with a 1000 ms interval, so roughly sixty
                                // ticks keep the button disabled before onFinish re-enables it.
                                countDownTimer = new ResendTimer(60 * 1000, 1000);
                                countDownTimer.start();
                                errorText.setText("");
                            } else if (resultInfo.error_code == 23) {
                                JSONObject jsonObject = new JSONObject(resultInfo.result.toString());
                                boolean changeable = jsonObject.getBoolean("changeable");
                                String changeableTime = jsonObject.getString("changeable_time");
                                changeableTime = changeableTime.replaceFirst("-", getString(R.string.year));
                                changeableTime = changeableTime.replaceFirst("-", getString(R.string.month));
                                // When changeable, only the sent toast appears and no countdown
                                // starts. Otherwise any timer is stopped, the button is reset and
                                // the waiting time is shown with the days suffix.
                                if (changeable) {
                                    ToastUtils.showToastRes(R.string.ver_code_sail_text);
                                } else {
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                    getCodeButton.setEnabled(true);
                                    getCodeButton.setText(getResources().getString(R.string.get_ver_code));
                                    showChangeAccountHint(changeableTime + getString(R.string.days));
                                }
                            } else {
                                // Any other code resets the button so the user can try again, and
                                // shows the server's description inline.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                getCodeButton.setEnabled(true);
                                getCodeButton.setText(getResources().getString(R.string.get_ver_code));
                                errorText.setText(resultInfo.error_desc);
                            }
                        } catch (Exception e) {
                            // Parsing or JSON errors are treated like a network failure, which
                            // also hides the loading dialog.
                            e.printStackTrace();
                            onNetError();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        onNetError();
                    }

                    @Override
                    public void doOnSubscribe(@NonNull Disposable d) {
                        showLoadingDialog(true);
                    }
                }) {
                }
        );
    }

    //显示网络错误
    public final void onNetError() {
        // Shared by the request failure path and the parse failure path; both hide the loading
        // dialog before toasting.
        showLoadingDialog(false);
        ToastUtils.showToastRes(R.string.err_net_toast);
    }

    //显示更换绑定设备的账号弹框
    public final void showChangeAccountHint(String days) {
        // The days text is filled into the title format string. The dialog cannot be cancelled, so
        // only its button closes it.
        List<CharSequence> tipsList = new ArrayList<>();
        tipsList.add(getString(R.string.change_account_time_hint));
        CommonScaleDialog.builder(this)
                .setStyle(36)
                .setTitle(getString(R.string.change_account_time, days))
                .setContents(tipsList)
                .setButtonText(getString(R.string.yes_i_know))
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Inner class, so its callbacks update this activity's getCodeButton directly.
     */
    public class ResendTimer extends CountDownTimer {
        public ResendTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Relabels the button with the "again" text and enables it. submitVerCode also calls
            // this by hand after cancelling.
            getCodeButton.setText(getString(R.string.again_test));
            getCodeButton.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, for example 59400 ms becomes 59. The
            // label is again_to_get, the seconds, the second word and ")".
            getCodeButton.setEnabled(false);
            getCodeButton.setText(getResources().getString(R.string.again_to_get) + millisUntilFinished / 1000 + getString(R.string.second) + ")");
        }
    }
}
