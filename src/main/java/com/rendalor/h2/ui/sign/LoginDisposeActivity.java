/*
 * Runs the login screen, which tries carrier one-key login through JVerification and falls back to
 * the other login types. onCreate reads the launch Builder from the intent and shows any number
 * cached in LoginDisposeInterface at once. It then calls startPreLogin, which either fills in the
 * masked number and carrier-specific agreement text or calls resetLoginState to switch to the
 * other login mode. Every login path goes through checkAgreementChecked; when the box is unticked,
 * LoginPrivacyDialog calls back into onContinueLogin, and retryLogin replays either one-key login
 * or the last platform. One-key success hands the token to LoginPresenter, whose onLoginSuccess
 * closes the screen.
 */
package com.rendalor.h2.ui.sign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.util.UserManager;

import app.analytics.ClickEventBuilder;
import app.analytics.PageViewEvent;

import config.ApiConfig;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.sharesdk.framework.Platform;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.module.welcome.AdvertActivity;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.components.analytics.LoginClickSource;
import com.rendalor.h2.components.dialog.LoginPrivacyDialog;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.widget.LoginView;
import com.rendalor.h2.widget.OtherLoginTypeView;
import com.rendalor.h2.widget.Toolbar;
import com.rendalor.plugin.droidassist.LogTransform;
import com.rendalor.ui.widget.AttributeButton;
import com.rendalor.ui.widget.AttributeTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.unicom.xiaowo.account.shield.UniAccountHelper;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;

import app.util3.ActivityStack;
import app.util3.CustomShareChannel;

import click.ClickBinder;
import ui.ColorClickSpan;

import app.loading.LoadingDialog;

import app.login.LoginPresenter;
import app.login.LoginView2;
import app.login.NoOpPlatform;

import app.navigation.AppNavigator;

import org.json.JSONObject;

import ui.toast.ToastUtils;

/**
 * 登录界面,提供登录的多种方式
 */
public class LoginDisposeActivity extends BasicActivity
        implements LoginView2, OtherLoginTypeView.OnLoginTypeClickListener, LoginPrivacyDialog.LoginPrivacyListener {
    public static final String TAG = "LoginDisposeActivity";
    public Toolbar toolbar;
    public TextView phoneNumberText;
    public AttributeTextView firstLoginText;
    public AttributeButton firstLoginButton;
    public AttributeTextView secondLoginText;
    public AttributeButton secondLoginButton;
    public TextView agreementText;
    public CheckBox agreementCheckBox;
    public TextView operatorText;
    public TextView jvLoginText;
    public LoginView loginView;
    public OtherLoginTypeView otherLoginTypeView;

    /**
     * Counts calls to startOneKeyLogin and is only ever incremented. Both failure paths reset the
     * screen only when it equals exactly 3, and show a toast at any other value.
     */
    public int authAttempts;
    /**
     * The last platform picked through onPlatformLogin. onLoginClicked sets it to null so that
     * retryLogin knows to repeat one-key login instead.
     */
    public Platform platform;
    public LoginPresenter loginPresenter;
    /**
     * Kept together with platform so that retryLogin can replay onPlatformLogin with the same
     * arguments.
     */
    public String loginClickSource;
    /**
     * Launch options from the intent, or defaults when the extra is missing. startPhoneLogin
     * writes to this same object.
     */
    public LoginDisposeInterface.Builder builder;
    /**
     * Carrier code from the last successful pre-login, or empty after resetLoginState. It is null
     * until either has run, and it is what checkAgreementChecked passes to
     * LoginPrivacyDialog.newInstance.
     */
    public String operator;

    /**
     * Stores the builder as a Serializable extra keyed by the Builder class name, which is the
     * same key onCreate reads it back with.
     */
    public static Intent createIntent(Context context, LoginDisposeInterface.Builder builder) {
        Intent intent = new Intent(context, LoginDisposeActivity.class);
        intent.putExtra(LoginDisposeInterface.Builder.class.getName(), builder);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_dispose);
        // A missing extra comes back as null. The default Builder keeps every later builder field
        // read free of null checks.
        builder = (LoginDisposeInterface.Builder) getIntent()
                .getSerializableExtra(LoginDisposeInterface.Builder.class.getName());
        if (builder == null) builder = new LoginDisposeInterface.Builder();
        initView();
        loginView.showLoginMode(true, false);
        // Shows the number cached by an earlier pre-login straight away. startPreLogin below then
        // refreshes it or falls back to resetLoginState.
        if (LoginDisposeInterface.securityNum != null && LoginDisposeInterface.operator != null) {
            showPreLoginInfo(LoginDisposeInterface.securityNum, LoginDisposeInterface.operator);
        }
        startPreLogin();
        // Created last. Its only users are click handlers and the loginAuth callback, all of which
        // run after onCreate returns.
        loginPresenter = new LoginPresenter(this, builder.returnToHome);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageViewEvent.create("600002").send();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public final void initView() {
        bindViews();
        // The close icon turns transparent when login is forced or the user is anonymous, and the
        // same two conditions disable the navigation click below.
        toolbar.setNavigationIcon(
                builder.forceLogin || UserManager.isAnonymous() ? R.color.transparent
                        : R.drawable.icon_menu_close_white);
        if (UserManager.isAnonymous()) {
            toolbar.setEnabledNavigationOnClick(false);
        } else {
            toolbar.setEnabledNavigationOnClick(!builder.forceLogin);
        }
        toolbar.setNavigationOnClickListener(this::onNavigationClicked);
    }

    public final void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        agreementCheckBox = findViewById(R.id.cb_user_case);
        agreementText = findViewById(R.id.tv_user_case);
        firstLoginButton = findViewById(R.id.btn_first_login);
        firstLoginText = findViewById(R.id.tv_first_login);
        secondLoginButton = findViewById(R.id.btn_second_login);
        secondLoginText = findViewById(R.id.tv_second_login);
        phoneNumberText = findViewById(R.id.tv_phone_number);
        operatorText = findViewById(R.id.tv_operator);
        jvLoginText = findViewById(R.id.tv_jv_login);
        loginView = findViewById(R.id.view_login);
        otherLoginTypeView = findViewById(R.id.otherLoginTypeView);
        // Makes this activity the receiver of onPlatformLogin from the other-login row.
        otherLoginTypeView.setOnLoginTypeClickListener(this);
    }

    @Override
    public boolean shouldConfirmExit() {
        // Mirrors forceLogin. Once startPhoneLogin has cleared that flag on the shared builder,
        // this returns false.
        return builder.forceLogin;
    }

    @Override
    public boolean handleLoginError(YogaApiException e, int type) {
        // Type 10 is the accountType that startOneKeyLogin sends, so one-key server errors follow
        // the same rule as its SDK failures: a reset when authAttempts is 3, a toast otherwise. It
        // returns true in every case.
        if (type == 10) {
            if (authAttempts == 3) {
                resetLoginState();
            } else {
                ToastUtils.showToast(e.getMessage());
            }
        } else {
            ToastUtils.showToast(e.getMessage());
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Only a non-forced screen opened with returnToHome does this. It starts FrameworkActivity
        // when that activity is not in the stack, so backing out leads to the main screen.
        if (!builder.forceLogin && builder.returnToHome) {
            if (!ActivityStack.hasActivity(FrameworkActivity.class.getName())) {
                startActivity(FrameworkActivity.createIntent(this));
            }
        }
    }

    @Override
    public void finish() {
        // onLoginSuccess and the NoOpPlatform path both finish through here. This step closes the
        // advert screen and clears the SDK's cached pre-login result before the activity ends.
        ActivityStack.finishActivity(AdvertActivity.class.getName());
        JVerificationInterface.clearPreLoginCache(this);
        super.finish();
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public LoadingDialog showLoadingDialog() {
        // The dialog shown around SDK calls can be dismissed neither by back nor by an outside
        // tap.
        LoadingDialog loadingDialog = super.showLoadingDialog();
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    @Override
    public void onPlatformLogin(Platform platform, @LoginClickSource String source) {
        // These are stored before any check, so that after the privacy dialog retryLogin can
        // replay this call unchanged. NoOpPlatform opens FrameworkActivity if needed and closes
        // the screen, CustomShareChannel opens phone login without the agreement check, and other
        // platforms go to authorize. The click event is reported only when no early return
        // happened.
        this.platform = platform;
        this.loginClickSource = source;
        if (platform instanceof NoOpPlatform) {
            if (!checkAgreementChecked()) return;
            if (!ActivityStack.hasActivity(FrameworkActivity.class.getName())) {
                startActivity(FrameworkActivity.createIntent(getContext()));
            }
            finish();
        } else if (platform instanceof CustomShareChannel) {
            startPhoneLogin();
        } else {
            if (!checkAgreementChecked()) return;
            loginPresenter.authorize(platform);
        }
        ClickEventBuilder.create(600002).withSourceUrl(source).report();
    }

    @Override
    public void onContinueLogin() {
        // Ticking the box first lets checkAgreementChecked pass when retryLogin replays the last
        // action. Ticking it also fires the onUserCaseChanged analytics listener.
        agreementCheckBox.setChecked(true);
        retryLogin();
    }

    @Override
    public void setLoading(boolean showLoading) {
        // The dialog is built on whichever activity is on top of ActivityStack, which may not be
        // this one, and the loadingDialog field then keeps that instance for later calls. When
        // there is no current activity, nothing is shown or hidden.
        Activity activity = ActivityStack.getCurrentActivity();
        LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeActivity.showOrHideLoadingIndicator(boolean)", TAG,
                "view:" + activity);
        if (activity == null) return;
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (showLoading) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    public final void showPreLoginInfo(String securityNum, String operatorCode) {
        loginView.showLoginMode(true, true);
        otherLoginTypeView.updateLookAroundVisibility();
        String operatorName = "";
        // A null code is switched as an empty string. Unknown codes leave operatorName empty, so
        // the certification text is formatted with a blank name; for example, "CU" selects
        // R.string.cu.
        switch (operatorCode == null ? "" : operatorCode) {
            case "CM":
                operatorName = getString(R.string.cm_chinese);
                break;
            case "CU":
                operatorName = getString(R.string.cu);
                break;
            case "CT":
                operatorName = getString(R.string.ct);
                break;
            default:
                break;
        }
        // Stored as empty rather than null for later calls to checkAgreementChecked.
        operator = operatorCode == null ? "" : operatorCode;
        phoneNumberText.setText(securityNum);
        operatorText.setText(getString(R.string.certification_services, operatorName));
        buildAgreementText(operatorCode);
        // The one-key login text becomes clickable only here, that is, once a pre-login has
        // supplied a number.
        ClickBinder.bind(this::onLoginClicked, jvLoginText);
    }

    // 用户协议服务名称
    public final String getPrivacyServiceName(String operatorCode) {
        // Null or unknown codes return an empty string, and buildAgreementText then leaves the
        // carrier clause out.
        if (operatorCode != null) {
            switch (operatorCode) {
                case "CM":
                    return getString(R.string.cm_privacy_services);
                case "CU":
                    return getString(R.string.cu_privacy_services);
                case "CT":
                    return getString(R.string.ct_privacy_services);
                default:
                    break;
            }
        }
        return "";
    }

    // 获取用户协议URL
    public final String getAgreementUrl(String operatorCode) {
        // Covers the same three codes as getPrivacyServiceName, so an empty URL always comes with
        // an empty service name and is never attached to a link.
        if (operatorCode != null) {
            switch (operatorCode) {
                case "CM":
                    return "https://wap.cmpassport.com/resources/html/contract.html";
                case "CU":
                    return "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
                case "CT":
                    return "https://e.189.cn/sdk/agreement/detail.do";
                default:
                    break;
            }
        }
        return "";
    }

    public final void startOneKeyLogin() {
        // Counted before the SDK call, so the first attempt sees 1 and the third failure sees 3.
        authAttempts++;
        showLoadingDialog();
        JVerificationInterface.loginAuth(getContext(), 5000, (code, content, operatorCode, jsonObject) -> {
            // 成功时 content 为登录令牌，不写入日志
            String loggedContent = code == 6000 ? "***" : content;
            LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeActivity.lambda$loginAuth$4(int,java.lang.String,java.lang.String,org.json.JSONObject)",
                    "JVerificationInterface", "loginAuth()--code:" + code + "--content:" + loggedContent + "--operator:" + operatorCode + "--json:"
                            + jsonObject);
            // Runs first on every outcome, so the loading dialog shown above never stays up after
            // the SDK answers.
            dismissLoadingDialog();
            // On success the token is sent as username with accountType 10, which is the type that
            // handleLoginError checks for. The loading indicator is switched on before the
            // presenter request starts.
            if (code == 6000) {
                ClickEventBuilder.create(600002).withSourceUrl("一键登录").report();
                HttpParams params = new HttpParams();
                params.put("username", content);
                params.put("accountType", 10);
                params.put("is_login", "1");
                setLoading(true);
                loginPresenter.loginWithParams(params);
            } else {
                // 第三次尝试失败时重置登录状态
                if (authAttempts == 3) {
                    resetLoginState();
                } else {
                    ToastUtils.showToastRes(R.string.one_key_login_fail);
                }
            }
            LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeActivity.lambda$loginAuth$4(int,java.lang.String,java.lang.String,org.json.JSONObject)",
                    TAG,
                    "[" + code + "]message=" + loggedContent + ", operator=" + operatorCode);
        });
    }

    public final void retryLogin() {
        // A null platform means the last action was the one-key button, because onLoginClicked
        // clears it.
        if (platform == null) {
            startOneKeyLogin();
        } else {
            onPlatformLogin(platform, loginClickSource);
        }
    }

    public final void startPreLogin() {
        // When the SDK reports verification as unusable, the screen switches straight to the other
        // login mode without showing the loading dialog.
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            resetLoginState();
            return;
        }
        showLoadingDialog();
        JVerificationInterface.preLogin(getContext(), 5000, (preLoginCode, content, operator, securityNum, json) -> {
            LogTransform.d("com.rendalor.h2.ui.sign.LoginDisposeActivity.lambda$preLogin$3(int,java.lang.String,java.lang.String,java.lang.String,org.json.JSONObject)",
                    "JVerificationInterface",
                    "preLogin()--preLoginCode:" + preLoginCode + "--content:" + content + "--operator:" + operator
                            + "--securityNum:" + securityNum + "--json:" + json);
            dismissLoadingDialog();
            // Any code other than 7000 counts as failure and resets the screen.
            if (preLoginCode != 7000) {
                resetLoginState();
                return;
            }
            UniAccountHelper.getInstance().releaseNetwork();
            // Refreshes the shared cache that onCreate reads, so a later launch can show the
            // number immediately.
            LoginDisposeInterface.operator = operator;
            LoginDisposeInterface.securityNum = securityNum;
            ActivityStack.finishActivity(AdvertActivity.class.getName());
            showPreLoginInfo(securityNum, operator);
        });
    }

    public final boolean checkAgreementChecked() {
        // Instead of proceeding, this shows LoginPrivacyDialog. If the user accepts, its
        // onContinueLogin callback ticks the box and retries.
        if (!agreementCheckBox.isChecked()) {
            LoginPrivacyDialog.newInstance(operator).show(getSupportFragmentManager(), LoginPrivacyDialog.class.getName());
            return false;
        } else {
            return true;
        }
    }

    /**
     * Builds the text as intro, then optional carrier terms plus comma, then user terms, "and",
     * and privacy policy, each link coloured and clickable. Every span runs from its recorded
     * start to the length right after its append; with a 10-character intro and an 8-character
     * service name, the carrier span covers 10 to 18.
     */
    public final void buildAgreementText(String operator) {
        String serviceName = getPrivacyServiceName(operator);
        String agreementUrl = getAgreementUrl(operator);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // An empty intro resource appends nothing, so the first span may start at 0.
        builder.append(!TextUtils.isEmpty(getText(R.string.login_item_text_one)) ? getText(R.string.login_item_text_one) : "");
        int start = builder.length();
        // With a null or unknown carrier code, both the carrier clause and its trailing comma are
        // skipped.
        if (!serviceName.isEmpty()) {
            builder.append(serviceName);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), start,
                    builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ColorClickSpan() {
                @Override
                public void onSpanClick() {
                    AppNavigator.openWebPage(context, agreementUrl, false, serviceName, 0);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(getText(R.string.comma_and));
        }
        int termsStart = builder.length();
        builder.append(getText(R.string.register_item_text_twe));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), termsStart,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ColorClickSpan() {
            @Override
            public void onSpanClick() {
                AppNavigator.openWebPage(context, ApiConfig.getUserAgreementUrl(), false, "用户服务条款", 0);
            }
        }, termsStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        builder.append(getText(R.string.and));
        int privacyStart = builder.length();
        builder.append(getText(R.string.privacy_policy));
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), privacyStart,
                builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ColorClickSpan() {
            @Override
            public void onSpanClick() {
                AppNavigator.openWebPage(context, ApiConfig.getPrivacyPolicyUrl(), false, "隐私政策", 0);
            }
        }, privacyStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        agreementText.setText(builder);
        // LinkMovementMethod makes the spans react to taps. The transparent highlight hides the
        // selection that a link tap leaves, which is the selection onAgreementTextClicked checks.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // Each call replaces the previous listener, so calling this again from resetLoginState
        // does not stack listeners.
        agreementCheckBox.setOnCheckedChangeListener(LoginDisposeActivity::onUserCaseChanged);
        ClickBinder.bind(this::onAgreementTextClicked, agreementText);
    }

    public final void resetLoginState() {
        // This is the fallback to the other login mode. It unticks the agreement so it has to be
        // accepted again, rebuilds the text without a carrier clause, and clears operator.
        ActivityStack.finishActivity(AdvertActivity.class.getName());
        agreementCheckBox.setChecked(false);
        buildAgreementText(null);
        operator = "";
        loginView.showLoginMode(false, true);
    }

    public final void startPhoneLogin() {
        // An alias rather than a copy. Clearing forceLogin here also changes shouldConfirmExit and
        // onBackPressed for this activity afterwards.
        LoginDisposeInterface.Builder builder = this.builder;
        builder.showOneKeyLogin = true;
        builder.forceLogin = false;
        startActivity(PhoneLoginActivity.createIntent(context, builder));
    }

    @SensorsDataInstrumented
    private void onNavigationClicked(View view) {
        // Handled exactly like back. initView enables this click only when login is not forced and
        // the user is not anonymous.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onLoginClicked(View view) throws Exception {
        // Clears any remembered platform so that a retry after the privacy dialog repeats one-key
        // login.
        platform = null;
        if (!checkAgreementChecked()) {
            return;
        }
        startOneKeyLogin();
    }

    private void onAgreementTextClicked(View view) throws Exception {
        // A tap on a link leaves that link selected; only taps on the plain text toggle the box.
        if (agreementText.getSelectionStart() != -1) return;
        agreementCheckBox.performClick();
    }

    @SensorsDataInstrumented
    public static void onUserCaseChanged(CompoundButton buttonView, boolean isChecked) {
        // Static so that it can serve as a method-reference listener. Ticking and unticking are
        // reported under separate source values with the page's event id.
        ClickEventBuilder.create(600002).withSourceUrl(isChecked ? "勾选协议" : "取消协议").report();
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
    }
}
