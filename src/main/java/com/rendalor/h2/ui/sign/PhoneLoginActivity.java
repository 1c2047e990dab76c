/*
 * Runs a phone login screen with two modes, verification code and password, and the visibility of
 * passwordGroup is the one flag every handler reads through isPasswordLoginMode. Text watchers and
 * focus listeners keep the clear, eye and next buttons in step with the two inputs. Per-mode
 * agreement and error fields let switchToPhoneLogin restore what each mode last showed. Actions
 * that need consent first record a loginStep, and if the box is unchecked checkAgreement opens a
 * privacy dialog whose onContinueLogin callback replays that step. Code mode posts a
 * verification-code request and opens VerificationCodeActivity, while password and third-party
 * logins go through LoginPresenter.
 */
package com.rendalor.h2.ui.sign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import app.analytics.ClickEventBuilder;
import app.analytics.PageViewEvent;
import app.callback.HttpObserver;
import app.login.LoginListener;
import app.login.LoginPresenter;
import app.login.LoginView2;
import app.navigation.AppNavigator;
import app.util.CustomServiceManager;
import app.util.UserManager;
import app.util3.ActivityStack;
import app.util3.CommonUtil;
import ui.toast.ToastUtils;
import config.ApiConfig;
import click.ClickBinder;
import ui.ColorClickSpan;
import widget.PhoneFormatWatcher;

import cn.sharesdk.framework.Platform;

import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.rendalor.h2.basic.BasicActivity;
import com.rendalor.h2.components.dialog.LoginPrivacyDialog;
import com.rendalor.h2.ui.FrameworkActivity;
import com.rendalor.h2.ui.sign.LoginDisposeInterface.Builder;
import com.rendalor.h2.widget.OtherLoginTypeView;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.YogaApiException;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.model.YogaResult;
import com.evvavo.http.scheduler.RxScheduler;

public class PhoneLoginActivity extends BasicActivity implements LoginView2, LoginListener, LoginPrivacyDialog.LoginPrivacyListener {
    public EditText phoneInput;
    public ImageView phoneClearButton;
    public EditText passwordInput;
    public ImageView passwordClearButton;
    public ImageView passwordSwitchButton;
    public TextView errorText;
    public Button nextButton;
    public TextView forgotPasswordText;
    public CheckBox agreementCheckBox;
    public OtherLoginTypeView otherLoginTypeView;
    public ImageView backButton;
    public LinearLayout remindLayout;
    public ImageView loginTipsImage;

    public View phoneBackground;
    public View passwordBackground;
    public TextView phoneHintText;
    public TextView passwordHintText;
    public Group passwordGroup;
    public TextView hintText;
    
    public LoginPresenter loginPresenter;
    /**
     * True until the first onResume runs; fillPhone reads it to choose between prefilling a raw
     * number without focus and refocusing an already formatted one, and the phone watcher reads it
     * to decide whether to show the keyboard.
     */
    public boolean isFirstResume = true;
    /**
     * Saved by onOtherLoginType so loginWithPlatform can still use them when it is replayed after
     * the privacy dialog.
     */
    public Platform platform;
    public String platformName;
    public int loginStep;
    /**
     * Created on first use and then reused; onResume skips refilling while it is visible.
     */
    public ForgotPasswordFragment forgotPasswordFragment;
    /**
     * Taken from the launch intent or defaulted in onCreate; sourceTag carries the phone number
     * into fillPhone and the verification-code request.
     */
    public Builder loginBuilder;
    /**
     * Agreement state kept per mode; the single checkbox is reset from these whenever the mode
     * switches.
     */
    public boolean phoneAgreementChecked;
    public boolean passwordAgreementChecked;
    /**
     * Last error shown in each mode, empty meaning none, restored to errorText on a mode switch.
     */
    public String phoneErrorText = "";
    public String passwordErrorText = "";

    /**
     * Stores the builder as a Serializable extra keyed by the Builder class name, the same key
     * onCreate reads back.
     */
    public static Intent createIntent(Context context, Builder loginBuilder) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        intent.putExtra(Builder.class.getName(), loginBuilder);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_login);
        bindViews();
        // The tips image shows only for anonymous users.
        loginTipsImage.setVisibility(UserManager.isAnonymous() ? View.VISIBLE : View.GONE);

        loginBuilder = (Builder) getIntent().getSerializableExtra(Builder.class.getName());
        // A missing extra falls back to a default Builder, so later reads of returnToHome,
        // sourceTag and showOneKeyLogin never see a null builder.
        if (loginBuilder == null) {
            loginBuilder = new Builder();
        }
        backButton.setImageResource(R.drawable.icon_menu_back_white);
        loginPresenter = new LoginPresenter(this, loginBuilder.returnToHome);
        // The formatting watcher is added before the state watcher below; the lengths checked
        // elsewhere are those of the formatted text, where 13 characters stand for a full 11-digit
        // number with spaces.
        phoneInput.addTextChangedListener(new PhoneFormatWatcher(phoneInput));
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isPasswordLoginMode()) {
                    phoneClearButton.setVisibility(phoneInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                    // a complete formatted number moves focus on to the password field
                    if (s.length() >= 13 && !(start == 0 && before == 12 && count == 13)) {
                        // The excluded case is a whole-field replacement that grows 12 characters
                        // to 13 (start 0, before 12, count 13), which does not move focus, while
                        // typing up to 13 does; the keyboard is shown only after the first resume.
                        focusInput(passwordInput, !isFirstResume);
                    }
                }
                // Any edit in either mode clears both the visible error and the saved error of the
                // current mode, then re-evaluates the next button.
                errorText.setText("");
                clearErrorText();
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // In code mode the clear button follows the text after the change instead of in
                // onTextChanged.
                if (!isPasswordLoginMode()) {
                    phoneClearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
                }
            }
        });
        phoneInput.setOnFocusChangeListener(this::onPhoneFocusChanged);
        // Builds prefix, terms, "and", privacy text; textStart marks where each link segment
        // begins, so each colour span and click span covers only its own segment.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(getText(R.string.login_item_text_one));
        int textStart = sb.length();
        sb.append(getText(R.string.register_item_text_twe));
        // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not inherit
        // the span.
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), textStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ColorClickSpan() {
            @Override
            public void onSpanClick() {
                AppNavigator.openWebPage(context, ApiConfig.userAgreementUrl(), false, "用户服务条款", 0);
            }
        }, textStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(getText(R.string.and));
        textStart = sb.length();
        sb.append(getText(R.string.privacy_policy));
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), textStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new ColorClickSpan() {
            @Override
            public void onSpanClick() {
                AppNavigator.openWebPage(context, ApiConfig.privacyPolicyUrl(), false, "隐私政策", 0);
            }
        }, textStart, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementCheckBox.setText(sb);
        // LinkMovementMethod lets the click spans inside the checkbox text receive taps, and the
        // transparent highlight stops the tapped link from being tinted.
        agreementCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        agreementCheckBox.setHighlightColor(getResources().getColor(android.R.color.transparent));
        agreementCheckBox.setOnCheckedChangeListener(this::onAgreementChecked);
        initListener();
        // Runs while isFirstResume is still true, so the number is only prefilled and nothing is
        // focused; the mode is applied afterwards, with true meaning code mode.
        fillPhone(loginBuilder.sourceTag);
        switchToPhoneLogin(loginBuilder.showOneKeyLogin);
    }

    /**
     * Saves the new state into the flag of the mode now shown and reports the change;
     * switchToPhoneLogin calls setChecked after changing the mode, so a change made there lands in
     * the new mode's flag.
     */
    private void onAgreementChecked(CompoundButton button, boolean checked) {
        if (isPasswordLoginMode()) {
            passwordAgreementChecked = checked;
        } else {
            phoneAgreementChecked = checked;
        }
        ClickEventBuilder.create(600003)
                .withSourceUrl(checked ? "勾选协议" : "取消协议")
                .report();
    }

    public void initListener() {
        passwordInput.setOnFocusChangeListener(this::onPasswordFocusChanged);
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing in the password resets the clear button's right margin to 0, undoing the
                // 22dp that onPhoneFocusChanged applies.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) passwordClearButton.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, 0, params.bottomMargin);
                passwordClearButton.setLayoutParams(params);

                passwordSwitchButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                passwordClearButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
                errorText.setText("");
                clearErrorText();
                updateNextButton();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        otherLoginTypeView.setOnLoginTypeClickListener(this::onOtherLoginType);
        // The phone option is hidden in the third-party login row.
        otherLoginTypeView.setPhoneLoginVisible(false);
        otherLoginTypeView.updateRemindPosition();
        // One handler serves all eight views and dispatches on view id in onViewClick.
        ClickBinder.bind(
                this::onViewClick,
                nextButton,
                forgotPasswordText,
                backButton,
                phoneClearButton,
                passwordClearButton,
                passwordSwitchButton,
                phoneHintText,
                passwordHintText
        );
    }
    
    /**
     * Derived from view visibility, so it is valid only after bindViews and changes the moment
     * switchToPhoneLogin sets the group's visibility.
     */
    public boolean isPasswordLoginMode() {
        return passwordGroup.getVisibility() == View.VISIBLE;
    }

    /**
     * True selects code mode, false password mode; the active tab gets 24dp text in the theme
     * colour and the other 22dp in the remind colour.
     */
    public final void switchToPhoneLogin(boolean phoneMode) {
        phoneHintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, phoneMode ? 24 : 22);
        phoneHintText.setTextColor(ContextCompat.getColor(getContext(), phoneMode ? R.color.cn_textview_theme_color : R.color.cn_textview_remind_color));
        phoneBackground.setVisibility(phoneMode ? View.VISIBLE : View.GONE);
        passwordHintText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, phoneMode ? 22 : 24);
        passwordHintText.setTextColor(ContextCompat.getColor(getContext(), phoneMode ? R.color.cn_textview_remind_color : R.color.cn_textview_theme_color));
        passwordBackground.setVisibility(phoneMode ? View.GONE : View.VISIBLE);
        // Group visibility is set before updateNextButton and setChecked so both already see the
        // new mode.
        passwordGroup.setVisibility(phoneMode ? View.GONE : View.VISIBLE);
        hintText.setVisibility(phoneMode ? View.VISIBLE : View.GONE);
        updateNextButton();
        agreementCheckBox.setChecked(phoneMode ? phoneAgreementChecked : passwordAgreementChecked);
        // Sent on every switch, including the initial one from onCreate.
        PageViewEvent.create("600003").send();
        errorText.setText(phoneMode ? phoneErrorText : passwordErrorText);
    }

    /**
     * No-argument form used as the dialog's positive-button listener.
     */
    private void switchToPhoneLoginMode() {
        switchToPhoneLogin(true);
    }

    private void onOtherLoginType(Platform platform, String platformName) {
        // loginStep tells onContinueLogin which action to resume after the privacy dialog: 1
        // resumes submitLogin, 3 resumes forgot password, anything else resumes loginWithPlatform.
        loginStep = 2;
        // Stored before the agreement check so a replay through onContinueLogin still has them.
        this.platform = platform;
        this.platformName = platformName;
        if (!checkAgreement()) {
            return;
        }
        loginWithPlatform();
    }

    private void onViewClick(View view) throws Exception {
        int id = view.getId();
        switch (id) {
            case R.id.tv_phone_hint:
                switchToPhoneLogin(true);
                break;
            case R.id.tv_password_hint:
                switchToPhoneLogin(false);
                break;
            case R.id.next_step:
                // The step is recorded before the check so onContinueLogin can resume it if the
                // dialog interrupts.
                loginStep = 1;
                if (!checkAgreement()) {
                    return;
                }
                submitLogin();
                break;
            case R.id.tv_forgot_password:
                loginStep = 3;
                if (!checkAgreement()) {
                    return;
                }
                showForgotPassword();
                break;
            case R.id.iv_native:
                onBackPressed();
                break;
            case R.id.iv_phone_clear:
                phoneInput.setText("");
                break;
            case R.id.iv_password_clear:
                passwordInput.setText("");
                break;
            case R.id.iv_password_switch:
                // Only the exact hidden-password combination switches to visible; any other input
                // type falls to the else branch and becomes hidden, and the cursor is put back at
                // the end of the text after either change.
                if (passwordInput.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordSwitchButton.setImageResource(R.drawable.icon_eye_open_style_1);
                } else {
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordInput.setSelection(passwordInput.getText().length());
                    passwordSwitchButton.setImageResource(R.drawable.icon_eye_close_style_1);
                }
                break;
            default:
        }
    }

    /**
     * Returns true when the box is checked; otherwise it shows the privacy dialog and returns
     * false, and the caller stops until onContinueLogin replays the step.
     */
    public final boolean checkAgreement() {
        if (!agreementCheckBox.isChecked()) {
            LoginPrivacyDialog.newInstance("")
                    .show(getSupportFragmentManager(), LoginPrivacyDialog.class.getName());
            return false;
        }
        return true;
    }

    /**
     * Shows the same fragment instance on every call and hides the keyboard the password field
     * holds.
     */
    private void showForgotPassword() {
        if (forgotPasswordFragment == null) {
            forgotPasswordFragment = ForgotPasswordFragment.newInstance(loginBuilder.returnToHome);
        }
        forgotPasswordFragment.show(getSupportFragmentManager(), ForgotPasswordFragment.class.getName());
        hideSoftKeyboard(passwordInput);
    }

    /**
     * Checks the box first, which also stores the consent in the current mode's flag, then replays
     * by loginStep: 1 submits, 3 opens forgot password, and 2 or any other value runs the platform
     * login.
     */
    @Override
    public void onContinueLogin() {
        agreementCheckBox.setChecked(true);
        if (loginStep == 1) {
            submitLogin();
        } else if (loginStep == 3) {
            showForgotPassword();
        } else {
            loginWithPlatform();
        }
    }

    public final void loginWithPlatform() {
        if (isPasswordLoginMode()) {
            ClickEventBuilder.create(600003)
                    .withSourceUrl(platformName)
                    .report();
        } else {
            ClickEventBuilder.create(600003)
                    .withSourceUrl(platformName)
                    .report();
        }
        loginPresenter.authorize(platform);
    }

    /**
     * Spaces are stripped before validation, so a formatted "123 4567 8901" is checked as 11
     * digits; checkPhoneValid and checkPasswordEmpty return true on failure, which ends the
     * method.
     */
    public final void submitLogin() {
        if (!isPasswordLoginMode()) {
            String phoneNumber = this.phoneInput.getText().toString().replace(" ", "");
            if (checkPhoneValid(phoneNumber)) {
                return;
            }
            // The cleaned number travels in the builder to requestVerificationCode and on to
            // VerificationCodeActivity.
            loginBuilder.sourceTag = phoneNumber;
            requestVerificationCode();
            ClickEventBuilder.create(600003)
                    .withSourceUrl("获取验证码")
                    .report();
        } else {
            ClickEventBuilder.create(600003)
                    .withSourceUrl("密码登录")
                    .report();
            String phoneNumber = this.phoneInput.getText().toString().replace(" ", "");
            String password = this.passwordInput.getText().toString().replace(" ", "");
            if (checkPhoneValid(phoneNumber)) {
                return;
            }
            if (checkPasswordEmpty(password)) {
                return;
            }
            // Loading is turned on only after validation passes, so a rejected input never leaves
            // the screen in a loading state.
            setLoading(true);
            HttpParams requestParams = new HttpParams();
            requestParams.put("username", phoneNumber);
            requestParams.put("password", password);
            requestParams.put("accountType", 1);
            requestParams.put("is_login", "1");
            requestParams.put("referrer", PhoneLoginActivity.class.getSimpleName());
            hideSoftKeyboard(passwordInput);
            loginPresenter.loginWithParams(requestParams);
        }
    }

    /**
     * Re-runs fillPhone with the current text so focus returns to the right field after a
     * cancelled login.
     */
    @Override
    public void onLoginCancel() {
        if (this.phoneInput != null) {
            fillPhone(this.phoneInput.getText().toString());
        }
    }

    @Override
    public void onLoginSuccess() {
        hideSoftKeyboard(passwordInput);
    }

    /**
     * Error code 50003 opens a dialog whose positive button switches to code mode; any other code
     * is shown inline and saved for the current mode. Returns true in both cases.
     */
    @Override
    public boolean handleLoginError(YogaApiException ex, int errorStatus) {
        if (ex.getErrorCode() != 50003) {
            this.errorText.setText(ex.getErrorDesc());
            saveErrorText();
        } else {
            YogaCommonDialog.builder(context)
                    .setMessage(getString(R.string.phone_not_registered_to_login))
                    .setPositiveText(getString(R.string.to_login))
                    .setOnPositiveClickListener(this::switchToPhoneLoginMode)
                    .build()
                    .show();
        }
        return true;
    }

    public void clearErrorText() {
        if (isPasswordLoginMode()) {
            passwordErrorText = "";
        } else {
            phoneErrorText = "";
        }
    }

    /**
     * Copies whatever errorText now shows into the current mode's saved error so a later mode
     * switch restores it.
     */
    public void saveErrorText() {
        String text = errorText.getText().toString();
        if (isPasswordLoginMode()) {
            passwordErrorText = text;
        } else {
            phoneErrorText = text;
        }
    }

    /**
     * Password mode needs the formatted phone at exactly 13 characters and a password of at least
     * 6; code mode needs 13 or more. For example a 12-character "123 4567 890" leaves the button
     * unselected in both modes.
     */
    public final void updateNextButton() {
        if (isPasswordLoginMode()) {
            nextButton.setSelected(phoneInput.getText().length() == 13 && passwordInput.getText().length() > 5);
            nextButton.setTextColor(ContextCompat.getColor(getContext(), phoneInput.getText().length() == 13 && passwordInput.getText().length() > 5 ? R.color.cn_white_base_color : R.color.cn_textview_remind_color));
        } else {
            nextButton.setSelected(phoneInput.getText().length() >= 13);
            nextButton.setTextColor(ContextCompat.getColor(getContext(), phoneInput.getText().length() >= 13 ? R.color.cn_white_base_color : R.color.cn_textview_remind_color));
        }
    }

    /**
     * Gaining focus clears the shared error and the password mode's saved error, hides the phone
     * clear button and shows the eye button only when there is text.
     */
    private void onPasswordFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            errorText.setText("");
            passwordErrorText = "";
            phoneClearButton.setVisibility(View.GONE);
            passwordClearButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
            if (passwordInput.getText().length() > 0) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) passwordClearButton.getLayoutParams();
                params.setMargins(params.leftMargin, params.topMargin, CommonUtil.dpToPx(getContext(), 0), params.bottomMargin);
                passwordClearButton.setLayoutParams(params);
                passwordSwitchButton.setVisibility(View.VISIBLE);
            }
        } else {
            passwordClearButton.setVisibility(View.GONE);
        }
    }

    /**
     * The 22dp right margin shifts the password clear button while the eye button is hidden; the
     * password watcher sets it back to 0.
     */
    private void onPhoneFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) passwordClearButton.getLayoutParams();
            params.setMargins(params.leftMargin, params.topMargin, CommonUtil.dpToPx(getContext(), 22), params.bottomMargin);
            passwordClearButton.setLayoutParams(params);
            passwordSwitchButton.setVisibility(View.GONE);
            passwordClearButton.setVisibility(View.GONE);
            phoneClearButton.setVisibility(phoneInput.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
        } else {
            phoneClearButton.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the number is invalid, after showing and saving the message. Both modes
     * require 11 digits; code mode also requires a leading "1", so "23456789012" passes in
     * password mode but fails in code mode.
     */
    public final boolean checkPhoneValid(String num) {
        if (isPasswordLoginMode()) {
            if (num.length() == 0) {
                errorText.setText(R.string.please_input_complete_info);
                saveErrorText();
                return true;
            } else if (num.length() != 11) {
                errorText.setText(R.string.err_phone_number_count);
                saveErrorText();
                return true;
            }
        } else {
            if (num.length() == 0) {
                errorText.setText(R.string.please_input_complete_info);
                saveErrorText();
                return true;
            } else if (num.length() != 11) {
                errorText.setText(R.string.err_phone_number_count);
                saveErrorText();
                return true;
            } else if (!num.startsWith("1")) {
                errorText.setText(R.string.phone_format_wrong);
                saveErrorText();
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for an empty password after showing and saving the message.
     */
    public final boolean checkPasswordEmpty(String password) {
        if (password.length() == 0) {
            errorText.setText(R.string.please_enter_the_password);
            saveErrorText();
            return true;
        }
        return false;
    }

    /**
     * Must run before any code that reads these view fields.
     */
    public final void bindViews() {
        phoneInput = findViewById(R.id.et_phone);
        phoneClearButton = findViewById(R.id.iv_phone_clear);
        passwordInput = findViewById(R.id.et_password);
        passwordClearButton = findViewById(R.id.iv_password_clear);
        passwordSwitchButton = findViewById(R.id.iv_password_switch);
        errorText = findViewById(R.id.tv_error);
        nextButton = findViewById(R.id.next_step);
        forgotPasswordText = findViewById(R.id.tv_forgot_password);
        agreementCheckBox = findViewById(R.id.cb_user_case);
        otherLoginTypeView = findViewById(R.id.otherLoginTypeView);
        backButton = findViewById(R.id.iv_native);
        remindLayout = findViewById(R.id.ll_remind);
        loginTipsImage = findViewById(R.id.iv_login_tips);
        phoneBackground = findViewById(R.id.view_phone_background);
        passwordBackground = findViewById(R.id.view_password_background);
        phoneHintText = findViewById(R.id.tv_phone_hint);
        passwordHintText = findViewById(R.id.tv_password_hint);
        passwordGroup = findViewById(R.id.gp_password);
        hintText = findViewById(R.id.tv_hint);
    }

    /**
     * On the first fill the number is written in, the password and errors are cleared and 11 raw
     * digits count as complete, with no focus change. Later fills do not rewrite the text: 13
     * formatted characters count as complete and focus the password after 150 ms, otherwise the
     * phone field is focused.
     */
    public final void fillPhone(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            if (isFirstResume) {
                phoneInput.setText(phoneNum);
                passwordInput.setText("");
                errorText.setText("");
                clearErrorText();
            }
            // raw number on first fill, formatted (with spaces) afterwards
            int phoneTotalLength = isFirstResume ? 11 : 13;
            if (phoneNum.length() >= phoneTotalLength) {
                if (!isFirstResume) {
                    passwordInput.postDelayed(this::focusPassword, 150);
                }
            } else {
                // Puts the cursor after the last character so typing continues at the end.
                phoneInput.setSelection(phoneInput.getText().length());
                if (!isFirstResume) {
                    phoneInput.postDelayed(this::focusPhone, 150);
                }
            }
        } else {
            if (!isFirstResume) {
                phoneInput.postDelayed(this::focusPhoneOnEmpty, 150);
            }
        }
    }

    private void focusPassword() {
        focusInput(passwordInput, true);
    }

    private void focusPhone() {
        focusInput(phoneInput, true);
    }

    private void focusPhoneOnEmpty() {
        focusInput(phoneInput, true);
    }

    /**
     * Makes the field focusable before requesting focus; the keyboard is optional.
     */
    public final void focusInput(EditText focusInput, boolean showSoftKeyBoard) {
        focusInput.setFocusable(true);
        focusInput.setFocusableInTouchMode(true);
        focusInput.requestFocus();
        if (showSoftKeyBoard) {
            showSoftKeyboard(focusInput);
        }
    }

    /**
     * Sends the number stored in sourceTag by submitLogin; the request is bound to the activity's
     * destroy. On success it toasts the server's description and opens VerificationCodeActivity
     * with the builder, skipping both if the result, context or builder is null.
     */
    public final void requestVerificationCode() {
        HttpParams requestParams = new HttpParams();
        requestParams.put("areaCode", "86");
        requestParams.put("username", loginBuilder.sourceTag);
        requestParams.put("scene_type", 5);
        YogaHttp.post("user/getVerCode")
                .params(requestParams)
                .generateObservable(YogaResult.class)
                .compose(RxScheduler.applyGlobalSchedulers(bindUntilDestroy()))
                .subscribe(new HttpObserver<YogaResult>() {
                    @Override
                    public void onNext(YogaResult t) {
                        if (t != null && context != null && loginBuilder != null) {
                            ToastUtils.showToast(t.getError_desc());
                            startActivity(VerificationCodeActivity.createIntent(context, loginBuilder));
                        }
                    }

                    @Override
                    public void onError(YogaApiException e) {
                        // The base handler runs before the message is toasted.
                        super.onError(e);
                        ToastUtils.showToast(e.getMessage());
                    }
                });
    }

    /**
     * The first resume only clears the flag; later resumes refill and refocus the inputs unless
     * the forgot-password dialog is visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isFirstResume && (forgotPasswordFragment == null || !forgotPasswordFragment.isVisible()) && this.phoneInput != null) {
            fillPhone(this.phoneInput.getText().toString());
        } else {
            isFirstResume = false;
        }
    }

    /**
     * The keyboard is hidden before the activity handles back.
     */
    @Override
    public void onBackPressed() {
        hideSoftKeyboard(passwordInput);
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard(phoneInput);
    }

    /**
     * Asks for exit confirmation only when neither FrameworkActivity nor LoginDisposeActivity is
     * in the activity stack.
     */
    @Override
    public boolean shouldConfirmExit() {
        return !ActivityStack.contains(FrameworkActivity.class.getName()) && !ActivityStack.contains(LoginDisposeActivity.class.getName());
    }

    /**
     * Requests the chat in error-only mode, with onAccountLoginError as the error handler, and
     * unchecks the agreement for the next login.
     */
    @Override
    public void onLoginDone() {
        CustomServiceManager.getInstance().openChatErrorOnly(context, 7, this::onAccountLoginError);
        if (agreementCheckBox != null) {
            agreementCheckBox.setChecked(false);
        }
    }

    /**
     * Turns loading on; LoginRequestCallback turns it off on both success and error.
     */
    private void onAccountLoginError(Throwable throwable) throws Exception {
        setLoading(true);
        YogaHttpCommonRequest.fetchCustomService(7, "", RxScheduler.applyGlobalSchedulers(bindUntilDestroy()), new LoginRequestCallback(this));
    }
}
