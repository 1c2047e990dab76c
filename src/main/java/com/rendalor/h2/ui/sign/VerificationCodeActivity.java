/*
 * Runs the phone login step where the user enters a six-digit SMS code. Login parameters arrive as
 * a Serializable extra, and their sourceTag serves both as the masked phone in the header and as
 * the username for the code request and the login call. A 30-second countdown keeps the resend
 * label inactive until it finishes. A complete six-digit entry is submitted once through
 * LoginPresenter, whose callbacks clear the submitting flag and either show the error with a
 * cleared input or hide the keyboard.
 */
package com.rendalor.h2.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.lite.databinding.ActivityPhoneVerifyBinding;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.widget.verification.VerCodeEditText;
import com.rendalor.h2.widget.verification.VerCodeLayout;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.model.YogaResult;
import com.evvavo.http.scheduler.RxScheduler;

import app.callback.HttpObserver;

import app.analytics.PageViewEvent;

import ui.toast.ToastUtils;

import java.util.List;
import java.util.Locale;

import app.util.CallbackCountDownTimer;

import app.login.LoginView2;
import app.login.LoginPresenter;

import click.ClickBinder;

/**
 * 验证码页面
 *
 */
public class VerificationCodeActivity extends BasicActivity implements
        LoginView2, CallbackCountDownTimer.TickListener {
    public TextView tipView;
    public TextView remindView;
    public TextView errorView;
    public VerCodeEditText codeInput;
    public ImageView backView;
    /**
     * Holds the running timer; it is null once the countdown finishes or the activity is
     * destroyed.
     */
    public CallbackCountDownTimer countDownTimer;
    public LoginPresenter presenter;
    public LoginDisposeInterface.Builder loginParams;
    /**
     * True while a login request is pending; it blocks repeated submission of the same entry.
     */
    public boolean submitting;
    public boolean completed;

    public static Intent createIntent(Context context, LoginDisposeInterface.Builder loginParams) {
        Intent intent = new Intent(context, VerificationCodeActivity.class);
        intent.putExtra(LoginDisposeInterface.Builder.class.getName(), loginParams);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityPhoneVerifyBinding rootBind = ActivityPhoneVerifyBinding.inflate(getLayoutInflater());
        setContentView(rootBind.getRoot());
        backView = rootBind.nativeImage;
        tipView = rootBind.subTitleText;
        remindView = rootBind.remindText;
        errorView = rootBind.errorText;
        codeInput = rootBind.verCodeInput;

        // A missing extra falls back to a default Builder, so later field reads never hit a null
        // builder.
        loginParams = (LoginDisposeInterface.Builder)
                getIntent().getSerializableExtra(LoginDisposeInterface.Builder.class.getName());
        if (loginParams == null) {
            loginParams = new LoginDisposeInterface.Builder();
        }

        // Masks characters 3 to 6, e.g. 13812345678 becomes +86 138****5678. StringBuilder.replace
        // clamps the end, but it needs a non-null sourceTag with at least three characters.
        StringBuilder phone = new StringBuilder(loginParams.sourceTag);
        String phones = "+86 " + phone.replace(3, 7, "****");
        tipView.setText(String.format("已发送至%s", phones));
        presenter = new LoginPresenter(this, loginParams.returnToHome);
        startCountDown();
        initListener();
    }

    private void handleClick(View v) throws Exception {
        int i = v.getId();
        if (i == R.id.tv_remind) {
            // Resend works only after onFinish has restored the again_test_ver text. During the
            // countdown the label holds the seconds text, so taps are ignored.
            if (remindView.getText().toString().equals(getString(R.string.again_test_ver))) {
                startCountDown();
                requestVerCode();
            }
        } else if (i == R.id.iv_native) {
            onBackPressed();
        }
    }

    public final void submitCode(String code) {
        // Set first so that a second onComplete is ignored until handleLoginError or
        // onLoginSuccess clears it.
        submitting = true;
        errorView.setText("");
        setLoading(true);
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", loginParams.sourceTag);
        httpParams.put("mobile_vercode", code);
        httpParams.put("accountType", 7);
        httpParams.put("is_login", "1");
        httpParams.put("referrer", PhoneLoginActivity.class.getSimpleName());
        hideKeyboard();
        presenter.loginWithParams(httpParams);
    }

    public final void requestVerCode() {
        HttpParams httpParam = new HttpParams();
        httpParam.put("areaCode", "86");
        httpParam.put("username", loginParams.sourceTag);
        httpParam.put("scene_type", 5);
        YogaHttp.post("user/getVerCode")
                .params(httpParam)
                .generateObservable(YogaResult.class)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()))
                .subscribe(new HttpObserver<YogaResult>() {
                    @Override
                    public void onError(YogaApiException e) {
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onNext(YogaResult result) {
                        if (result == null) {
                            return;
                        }
                        ToastUtils.showToast(result.getError_desc());
                    }
                });
    }

    @Override
    public boolean handleLoginError(YogaApiException exception, int requestType) {
        // View updates are skipped when the views are absent, and the method returns true in every
        // case. On error the code cells are cleared and the keyboard reopens after a delay so the
        // user can type again.
        if (errorView != null && codeInput != null) {
            errorView.setText(exception.getErrorDesc());
            codeInput.reset();
            submitting = false;
            showKeyboardLater();
        }
        return true;
    }

    @Override
    public void onLoginSuccess() {
        submitting = false;
        hideKeyboard();
    }

    public final void startCountDown() {
        // Runs for 30000 ms in 1000 ms steps. onTick shows whole seconds left, e.g. 29400 ms shows
        // 29.
        countDownTimer = new CallbackCountDownTimer(30000L, 1000L, this);
        countDownTimer.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        remindView.setTextColor(getResources().getColor(R.color.cn_textview_remind_color));
        remindView.setText(String.format(Locale.CHINA, "%d秒后重新获取验证码", millisUntilFinished / 1000));
    }

    private void showKeyboard(EditText verCodeEdit) {
        showSoftKeyboard(verCodeEdit);
    }

    @Override
    public void onFinish() {
        // Clearing the reference tells onDestroy there is no running timer to cancel.
        countDownTimer = null;
        remindView.setText(getString(R.string.again_test_ver));
        remindView.setTextColor(getResources().getColor(R.color.yoga_base_color));
    }

    public final void hideKeyboard() {
        List<EditText> editTextList = codeInput.getEditTexts();
        // Returning early on a null or empty cell list keeps get(0) from running without a cell.
        if (editTextList == null || editTextList.isEmpty()) {
            return;
        }
        hideSoftKeyboard(editTextList.get(0));// 随便传一个
    }

    public final void initListener() {
        ClickBinder.bindAll(this::handleClick, remindView, backView);
        codeInput.setOnCompleteListener(new VerCodeLayout.OnCompleteListener() {
            @Override
            public void onInputChanged() {
                if (completed) {
                    return;
                }
                completed = true;
            }

            @Override
            public void onComplete(Editable verCode, String verCodeStr) {
                // Only a full six-character code is submitted, and only while no earlier
                // submission is pending.
                if (verCodeStr.length() == 6 && !submitting) {
                    submitCode(verCodeStr);
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboardLater();
        PageViewEvent.create("600004").send();
    }

    @Override
    public void onDestroy() {
        // Cancelled here so no further tick or finish callback touches the views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    public final void showKeyboardLater() {
        // Uses the last cell as the keyboard target, returns when there is none, and posts the
        // request 300 ms later on that view's queue.
        EditText editText = codeInput.getLastEditText();
        if (editText == null) {
            return;
        }
        editText.postDelayed(() -> showKeyboard(editText), 300L);
    }
}
