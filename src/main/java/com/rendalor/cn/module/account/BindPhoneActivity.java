/*
 * Binds a phone number to the signed-in user: the user types a number, requests a verification
 * code, then submits the number and code. onPreInitView reads the intent extras. In "limit" mode
 * it shows the close icon and the "next time" prompt, and updates a stored prompt counter. accept
 * checks the input, starts the 60-second SendCodeTimer and calls requestVerCode or bindMobile.
 * Server replies either reset the code button, open a dialog, or save the number through
 * UserManager and finish. The timer field is shared by the click handler, both network callbacks
 * and onDestroy, which cancels it.
 */
package com.rendalor.cn.module.account;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import callback.HttpCallback;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.components.yogahttp.YogaHttpCommonRequest;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.BindResult;
import com.rendalor.cn.model.bean.ResultInfo;
import com.rendalor.cn.model.bean.User;
import com.rendalor.cn.widget.dialog.CommonScaleDialog;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.google.gson.reflect.TypeToken;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.callback.CallBackProxy;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.func.CommonCustomApiResult;
import com.evvavo.http.model.HttpParams;
import com.evvavo.http.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import app.util.CustomServiceManager;
import app.util.UserManager;

import app.misc.NetworkStatus;

import io.reactivex.disposables.Disposable;

import ui.toast.ToastUtils;

import app.util3.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import click.ClickBinder;
import widget.PhoneFormatWatcher;

/**
 * All five clickable views route to accept through ClickBinder. The "selected" state of the two
 * buttons only styles them; accept validates the input again on every click.
 */
public class BindPhoneActivity extends TitleBarActivity implements ClickBinder.ClickListener<View> {
    public EditText phoneEdit; // 手机号码编辑框
    public ImageView phoneClearIcon; // 清空已输入的手机号码按钮
    public EditText verCodeEdit; // 验证码编辑框
    public Button getCodeButton; // 获取验证码按钮
    public TextView errorText; // 错误提示信息
    public Button nextStepButton; // 下一步按钮
    /**
     * Null until the first code request. Each new request replaces it, and every code path cancels
     * the old instance before the field is reused.
     */
    public SendCodeTimer timer; // 验证码倒计时
    /**
     * 标识是否是强制绑定手机号
     */
    public static final String INTENT_EXTRA_LIMIT = "limit";
    public User user;//用户信息
    public TextView bindTipsText;//底部提示
    public TextView nextText;//下一次再说
    /**
     * Set only in limit mode when the user has a phone prompt record; the tv_next click persists
     * it only when it is non-null.
     */
    public User.BindWechatOrPhone bindWechatOrPhone;
    /**
     * Defaults to 4 when the extra is absent; the value 9 makes bindMobile also send the old
     * number.
     */
    public int bindType;//绑定方式
    public static final String INTENT_EXTRA_BIND_TYPE = "bind_type";

    public static final String OLD_PHONE_NUMBER = "old_phone_number";

    /**
     * Sent to the server only when bindType is 9; the limit-only factory passes an empty string.
     */
    public String oldPhoneNumber;

    /**
     * Packs the three extras that onPreInitView reads back under the same keys.
     */
    public static Intent createIntent(Context context, boolean isLimit, int type, String phoneNumber) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra(INTENT_EXTRA_LIMIT, isLimit);
        intent.putExtra(INTENT_EXTRA_BIND_TYPE, type);
        intent.putExtra(OLD_PHONE_NUMBER, phoneNumber);
        return intent;
    }

    public static Intent createIntentWithType(Context context, int type, String phoneNumber) {
        return createIntent(context, false, type, phoneNumber);
    }

    public static Intent createIntentWithLimit(Context context, boolean isLimit) {
        // Type 4 matches the default that onPreInitView falls back to.
        return createIntent(context, isLimit, 4, "");
    }

    public static Intent createIntentDefault(Context context) {
        return createIntentWithLimit(context, false);
    }

    public ImageView rightIcon;

    @Override
    public void onPreInitView() {
        // With no current user the screen closes before any extra is read, because the later code
        // dereferences user.
        user = UserManager.getCurrentUser();
        if (user == null) {
            finish();
            return;
        }
        // Uses rightIcon, bindTipsText and nextText, so initContentView must already have assigned
        // them.
        boolean isLimit = getIntent().getBooleanExtra(INTENT_EXTRA_LIMIT, false);
        bindType = getIntent().getIntExtra(INTENT_EXTRA_BIND_TYPE, 4);
        oldPhoneNumber = getIntent().getStringExtra(OLD_PHONE_NUMBER);
        if (isLimit) {
            hideBackIcon();
            //右侧关闭按钮
            rightIcon.setVisibility(View.VISIBLE);
            rightIcon.setImageResource(R.drawable.icon_menu_close_black);
            //底部and下一次再说
            bindTipsText.setVisibility(View.VISIBLE);
            nextText.setVisibility(View.VISIBLE);
            bindWechatOrPhone = user.getBindAccount(User.PHONE);
            if (bindWechatOrPhone != null) {
                // Reads the counter before incrementing it. Example: a stored count of 3 selects
                // the view and shows "never remind", then 4 is saved with today's date.
                nextText.setSelected(bindWechatOrPhone.count > 2);//>2显示从不提醒
                nextText.setText(nextText.isSelected() ? R.string.never_remind : R.string.say_next_time);
                bindWechatOrPhone.startDate = CommonUtil.formatDate(System.currentTimeMillis());
                bindWechatOrPhone.count = bindWechatOrPhone.count + 1;
                // Written back and persisted each time the limited screen opens, so the counter
                // grows even if the user leaves without binding.
                user.getBindWechatOrPhoneMap().put(User.PHONE, bindWechatOrPhone);
                UserManager.getInstance().setUser(user);
            }
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_bind_phone;
    }

    @Override
    public int getRightCustomLayoutId() {
        return R.layout.menu_single_image_right;
    }

    @Override
    public void onPostInitView() {
        ClickBinder.of(nextStepButton).setClickListener(this);
        ClickBinder.of(getCodeButton).setClickListener(this);
        ClickBinder.of(phoneClearIcon).setClickListener(this);
        ClickBinder.of(nextText).setClickListener(this);
        ClickBinder.of(rightIcon).setClickListener(this);
        // 增加手机号码格式化
        phoneEdit.addTextChangedListener(new PhoneFormatWatcher(phoneEdit));
        phoneEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                errorText.setText("");
            }
        });
        verCodeEdit.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                errorText.setText("");
            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 输入11个字符(含格式化后的空格) 才能点击获取验证码
                getCodeButton.setSelected(phoneEdit.getText().length() == 13);
            }

            @Override
            public void afterTextChanged(Editable s) {
                phoneClearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        verCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 手机号输入完整(含格式化后的空格)且验证码不为空 才能点击下一步
                nextStepButton.setSelected(phoneEdit.getText().length() >= 13
                        && verCodeEdit.getText().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void initContentView() {
        rightIcon = findViewById(R.id.iv_right_icon);
        phoneEdit = findViewById(R.id.et_phone);
        bindTipsText = findViewById(R.id.tv_bind_tips);
        nextText = findViewById(R.id.tv_next);
        phoneClearIcon = findViewById(R.id.iv_phone_clear);
        verCodeEdit = findViewById(R.id.ver_code);
        getCodeButton = findViewById(R.id.get_code_button);
        errorText = findViewById(R.id.tv_error);
        nextStepButton = findViewById(R.id.next_step);
    }

    @Override
    public void accept(View view) {
        switch (view.getId()) {
            case R.id.get_code_button:
                String phoneNumber = phoneEdit.getText().toString();
                // Strips the formatter's spaces, so "138 0000 0000" becomes the 11-digit string
                // that checkPhoneNumber expects.
                phoneNumber = phoneNumber.replace(" ", "");
                // 验证手机号码
                if (checkPhoneNumber(phoneNumber)) return;
                // 检查网络
                if (!NetworkStatus.getInstance().isNetworkConnected()) {
                    ToastUtils.showToastRes(R.string.err_net_toast);
                    return;
                }
                // 启动倒计时
                if (timer != null) {
                    timer.cancel();
                }
                // Runs 60 seconds with one tick per second. It starts before the request is sent,
                // and every failure branch in requestVerCode cancels it.
                timer = new SendCodeTimer(60000, 1000);
                timer.start();
                // 清空之前的错误信息显示框中的内容
                errorText.setText("");
                requestVerCode(phoneNumber);
                break;
            case R.id.next_step:
                String phoneNumber1 = phoneEdit.getText().toString();
                phoneNumber1 = phoneNumber1.replace(" ", "");
                String verCode = verCodeEdit.getText().toString();
                verCode = verCode.replace(" ", "");
                // 验证手机号码
                if (checkPhoneNumber(phoneNumber1)) return;
                // 验证码是否为空
                if (checkVerCode(verCode)) return;
                hideSoftInput(phoneEdit);
                // 清空之前的错误信息显示框中的内容
                errorText.setText("");
                bindMobile(phoneNumber1, verCode);
                break;
            case R.id.iv_phone_clear:
                phoneEdit.setText("");
                break;
            case R.id.tv_next:
                // Stores "never remind" as true only when the prompt was selected, which happens
                // once the count exceeded 2.
                if (bindWechatOrPhone != null) {
                    bindWechatOrPhone.neverMind = nextText.isSelected();
                    user.getBindWechatOrPhoneMap().put(User.PHONE, bindWechatOrPhone);
                    UserManager.getInstance().setUser(user);
                }
                finish();
                break;
            case R.id.iv_right_icon:
                finish();
                break;
        }
    }

    /**
     * Drives the code button during the resend cooldown: each tick disables it and shows the
     * remaining seconds, and finishing re-enables it.
     */
    public class SendCodeTimer extends CountDownTimer {

        public SendCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            getCodeButton.setText(getString(R.string.again_test));
            getCodeButton.setSelected(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            getCodeButton.setSelected(false);
            // Example: millisUntilFinished of 45000 gives 45, placed between the again_to_get and
            // second strings and closed by ")".
            getCodeButton.setText(getResources().getString(R.string.again_to_get)
                    + millisUntilFinished / 1000 + getString(R.string.second) + ")");
        }
    }


    /**
     * Records the number as bound account 1, with the number as its nickname and as user.mobile,
     * then persists the whole user.
     */
    public final void saveBoundPhone(String phoneNumber) {
        User.Account account = new User.Account();
        account.bind_status = true;
        account.setNickname(phoneNumber);
        user.mobile = phoneNumber;
        user.getAccountMap().put(1, account);
        UserManager.getInstance().setUser(user);
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callbacks no longer update views after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        hideSoftInput(phoneEdit);
        this.finish();
    }

    /**
     * Only length is checked. An empty string reports the missing-number message; for example a
     * 7-digit "1380000" reports the wrong-count message.
     */
    public final boolean checkPhoneNumber(String phoneNumber) {
        if (phoneNumber.length() == 0) {
            errorText.setText(com.rendalor.cn.lite.R.string.please_enter_the_phone_number);
            return true;
        }
        if (phoneNumber.length() != 11) {
            errorText.setText(com.rendalor.cn.lite.R.string.err_phone_number_count);
            return true;
        }
        return false;
    }

    private void requestVoiceVerCode() {
        // Opens the customer service entry with code 8 and an empty error callback; the
        // already-bound dialog uses it for its negative button.
        CustomServiceManager.getInstance().open(context, 8, err -> {
        });
    }

    public final boolean checkVerCode(String verCode) {
        if (verCode.length() == 0) {
            errorText.setText(com.rendalor.cn.lite.R.string.please_enter_the_ver_code);
            return true;
        }
        return false;
    }

    /**
     * Shared by network failure and by exceptions while handling a response. It hides the loader,
     * stops the countdown and restores the initial button label.
     */
    public final void resetCodeButtonOnError() {
        showLoadingDialog(false);
        if (timer != null) {
            timer.cancel();
        }
        getCodeButton.setSelected(true);
        getCodeButton.setText(getResources().getString(com.rendalor.cn.lite.R.string.get_ver_code));
        ToastUtils.showToastRes(R.string.err_net_toast);
    }

    /**
     * 发送验证码
     * @param mobile 手机号
     */
    public final void requestVerCode(String mobile) {
        // bindUntilDestroy ties the request to this screen's lifetime. The body arrives as a raw
        // string and is parsed here, then handled by branching on error_code.
        YogaHttpCommonRequest.sendVerCode(this.<String>bindUntilDestroy(), mobile, bindType, new CallBackProxy<CommonCustomApiResult<String>, String>(new HttpCallback<String>() {

            @Override
            public void doOnSubscribe(@NonNull Disposable disposable) {
                showLoadingDialog(true);
            }

            @Override
            public void onSuccess(String s) {
                try {
                    showLoadingDialog(false);
                    //解析body响应体
                    ResultInfo<BindResult> result = GsonUtil.parseJson(s, new TypeToken<ResultInfo<BindResult>>() {
                    }.getType());
                    // Any exception in this block, such as a missing result object, falls into the
                    // catch and resets the button like a network error.
                    switch (result.error_code) {
                        // The number is already bound elsewhere: the countdown stops and a dialog
                        // shows the nickname that owns the number.
                        case 4:
                            if (timer != null) {
                                timer.cancel();
                            }
                            getCodeButton.setSelected(true);
                            getCodeButton.setText(getResources().getString(R.string.get_ver_code));
                            showPhoneBoundDialog(result.result.nickname);
                            break;
                        case 23:
                            boolean isChangeable = result.result.changeable;
                            // Replaces the first two dashes with the year and month words, so a
                            // value shaped like A-B-C becomes A, year, B, month, C; the days word
                            // is appended below.
                            String changeableTime = result.result.changeableTime.replaceFirst("-", getString(R.string.year)).replaceFirst("-", getString(R.string.month));
                            // When changing is allowed, the code was sent and the countdown keeps
                            // running; otherwise the button is restored and the waiting-time
                            // dialog is shown.
                            if (isChangeable) {
                                ToastUtils.showToastRes(com.rendalor.cn.lite.R.string.ver_code_sail_text);
                            } else {
                                if (timer != null) {
                                    timer.cancel();
                                }
                                getCodeButton.setSelected(true);
                                getCodeButton.setText(getResources().getString(R.string.get_ver_code));
                                showChangeAccountDialog(changeableTime + getString(R.string.days));
                            }
                            break;
                        case 0:
                            // Success: focus moves to the code field and the countdown continues.
                            verCodeEdit.requestFocus();
                            verCodeEdit.setFocusable(true);
                            ToastUtils.showToastRes(R.string.ver_code_sail_text);
                            break;

                        default:
                            if (timer != null) {
                                timer.cancel();
                            }
                            getCodeButton.setSelected(true);
                            getCodeButton.setText(getResources().getString(R.string.get_ver_code));
                            // Any other code shows the server's own description under the inputs.
                            errorText.setText(result.error_desc);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    resetCodeButtonOnError();
                }
            }

            @Override
            public void onFail(ApiException e) {
                resetCodeButtonOnError();
            }
        }) {
        });
    }

    public final void bindMobile(String phoneNumber, String verCode) {
        HttpParams params = new HttpParams();
        params.put("mobile", phoneNumber);
        params.put("mobile_vercode", verCode);
        // Type 9 adds vercode_type and the old number taken from the intent; other types send only
        // the new number and code.
        if (bindType == 9) {
            params.put("vercode_type", 9);
            params.put("old_mobile", oldPhoneNumber);
        }
        YogaHttp.post("User/user/bindMobile").params(params)
                .execute(bindUntilDestroy(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // 隐藏加载框
                        showLoadingDialog(false);
                        if (timer != null) {
                            // CountDownTimer.cancel does not run onFinish, so it is called
                            // directly to restore the button label at once.
                            timer.cancel();
                            timer.onFinish();
                        }
                        // 清空验证码编辑框中的内容
                        verCodeEdit.setText("");
                        // 提示绑定结果并关闭当前Activity
                        ToastUtils.showToast("手机号绑定成功");
                        // Saved locally only after the server accepted the binding; finishing the
                        // screen follows.
                        saveBoundPhone(phoneNumber);
                        BindPhoneActivity.this.finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        showLoadingDialog(false);
                        // The exception message is shown as is; the countdown keeps running so the
                        // user can still retry within the cooldown.
                        errorText.setText(e.getMessage());
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                        showLoadingDialog(true);
                    }

                });
    }

    /**
     * 绑定的时候，已经绑定了,出现提示.
     */
    public final void showPhoneBoundDialog(String nickName) {
        String phoneStr = getString(R.string.the_phone_had);
        String bind = getString(R.string.bind);
        String firstHintStr = getString(R.string.bind_must_unbind_or_change);
        // Names longer than 5 characters keep their first 4 plus "...", for example "abcdef"
        // becomes "abcd...". A name of exactly 5 is kept, and null or empty becomes "".
        if (TextUtils.isEmpty(nickName)) {
            nickName = "";
        } else if (nickName.length() > 5) {
            nickName = nickName.substring(0, 4) + "...";
        }
        SpannableString spannableString = new SpannableString(phoneStr +
                nickName + bind + "\n\n" + firstHintStr);
        // Span offsets use the truncated nickname. The phone, nickname and bind segments are
        // colored in turn, and then sized to 15dp.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)), 0, phoneStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.yoga_base_color)), phoneStr.length(), phoneStr.length() + nickName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_theme_color)), phoneStr.length() + nickName.length(), phoneStr.length() + nickName.length() + bind.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(getResources().getDimensionPixelSize(R.dimen.dp_15)), 0, phoneStr.length() + nickName.length() + bind.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Everything after the bind text, meaning the blank lines and the hint, gets the reminder
        // color.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.cn_textview_remind_color)), phoneStr.length() + nickName.length() + bind.length(), spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        YogaCommonDialog.builder(this).setContent(spannableString).setContentAlignment(2)
                .setPositiveText(getString(R.string.guide_bt_text))
                .setNegativeText(getString(R.string.contact_customer))
                .setOnNegativeClickListener(this::requestVoiceVerCode)
                .build()
                .show();
    }

    /**
     * 绑定的时候，暂时不能更换绑定新手机号，出现提示.
     */
    public final void showChangeAccountDialog(String changeableTime) {
        // The hint string is passed as the text to render bold inside the formatted content. The
        // dialog can only be closed with its button.
        List<CharSequence> isBoldList = new ArrayList<>();
        isBoldList.add(getString(R.string.change_account_time_hint));
        CommonScaleDialog.builder(this)
                .setType(36)
                .setContent(getString(R.string.change_account_time, changeableTime))
                .setBoldTexts(isBoldList)
                .setButtonText(getString(R.string.yes_i_know))
                .setCancelable(false)
                .build()
                .show();
    }
}
