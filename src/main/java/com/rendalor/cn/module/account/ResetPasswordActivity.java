/*
 * Lets the user set a new password once VerifiedActivity has checked their verification code. The
 * phone number and code arrive as intent extras written by newIntent. initContentView fills the
 * view fields that the other hooks and listeners then use. Next strips spaces, rejects an empty
 * password and posts "user/resetPassword". On success a dialog appears, and its confirm button
 * records that a password now exists and closes both VerifiedActivity and this screen. hasPassword
 * picks the wording for the title, the tips and the success message.
 */
package com.rendalor.cn.module.account;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import click.ClickBinder;

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.model.HttpParams;

import app.util3.ActivityStack;

import callback.HttpCallback;

import io.reactivex.disposables.Disposable;

import app.util.UserManager;

public class ResetPasswordActivity extends TitleBarActivity implements ClickBinder.Consumer<View> {

    /**
     * The same key is used to write the phone in newIntent and to read it back in accept, so both
     * sides must keep matching keys.
     */
    public static String phoneKey = "phone";
    public static String verCodeKey = "verCode";

    public TextView titleText;
    public EditText passwordInput;
    public ImageView clearButton;
    public ImageView switchButton;
    public TextView errorText;
    public Button nextButton;
    public TextView bindTipsText;
    /**
     * Read once in onPreInitView. It chooses between "reset" and "set" wording for the title, the
     * tips and the success dialog.
     */
    public boolean hasPassword;

    /**
     * The verification code is passed through so that resetPassword can send it with the new
     * password.
     */
    public static Intent newIntent(Context context, String phone, String verCode) {
        Intent intent = new Intent(context, ResetPasswordActivity.class);
        intent.putExtra(phoneKey, phone);
        intent.putExtra(verCodeKey, verCode);
        return intent;
    }

    @Override
    public void onPreInitView() {
        hasPassword = UserManager.hasPassword();
        titleText.setText(hasPassword ? R.string.setting_reset_password : R.string.site_password);
        bindTipsText.setText(hasPassword ? R.string.set_password_has : R.string.site_password_tips);
    }

    @Override
    public void onPostInitView() {
        ClickBinder.bind(clearButton).subscribe(this);
        ClickBinder.bind(switchButton).subscribe(this);
        ClickBinder.bind(nextButton).subscribe(this);

        // hasFocus is ignored, so this runs both when focus is gained and when it is lost. The
        // clear icon shows only when there is text; the eye switch is always made visible.
        passwordInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                errorText.setText("");
                clearButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
                switchButton.setVisibility(View.VISIBLE);
            }
        });
        // Repeats the focus logic because tapping a field that already has focus does not fire a
        // focus change.
        passwordInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorText.setText("");
                clearButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
                switchButton.setVisibility(View.VISIBLE);
            }
        });
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enabled only at 6 or more characters after removing spaces, so "  abc  " stays
                // disabled. The clear icon counts the untrimmed text instead.
                nextButton.setEnabled(passwordInput.getText().toString().replace(" ", "").length() >= 6);
                // The clear icon depends on the raw length, so a field holding only spaces still
                // shows it while Next stays disabled.
                clearButton.setVisibility(passwordInput.getText().length() > 0 ? View.VISIBLE : View.GONE);
                errorText.setText("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initContentView() {
        // Must run before any hook that touches these fields, because they all start out null.
        titleText = findViewById(R.id.tv_title);
        passwordInput = findViewById(R.id.et_password);
        clearButton = findViewById(R.id.iv_password_clear);
        switchButton = findViewById(R.id.iv_password_switch);
        errorText = findViewById(R.id.tv_error);
        nextButton = findViewById(R.id.next_step);
        bindTipsText = findViewById(R.id.tv_bind_tips);
    }

    @Override
    public void onBackPressed() {
        // Closes the soft keyboard before leaving, so it does not stay on screen over the previous
        // activity.
        hideSoftInput(passwordInput);
        super.onBackPressed();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_reset_password;
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.next_step:
                // Spaces are removed before sending; for example "ab c d ef" becomes "abcdef".
                // This matches the six-character count that enables Next.
                String password = passwordInput.getText().toString().replace(" ", "");
                // validatePassword returns true when input is missing, so true here means stop
                // without sending.
                if (validatePassword(password)) return;
                // getStringExtra returns null when the activity was started without these extras,
                // and the null is then passed to the request.
                String mobile = getIntent().getStringExtra(phoneKey);
                String verCode = getIntent().getStringExtra(verCodeKey);
                resetPassword(mobile, password, verCode);
                break;
            case R.id.iv_password_clear:
                passwordInput.setText("");
                break;
            case R.id.iv_password_switch:
                // The raw input type 129 switches the field to the visible-password type; any
                // other value switches it to the masked password type.
                if (passwordInput.getInputType() == 129) {
                    //显示密码
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    // Moves the cursor back to the end of the text after the input type changes.
                    passwordInput.setSelection(passwordInput.getText().length());
                    //显示图片状态
                    switchButton.setImageResource(R.drawable.icon_eye_open);
                } else {
                    //隐藏密码
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    passwordInput.setSelection(passwordInput.getText().length());
                    //显示图片状态
                    switchButton.setImageResource(R.drawable.icon_eye_close);
                }
                break;
        }
    }

    //验证密码是否输入
    public final boolean validatePassword(String password) {
        // Only the empty case is caught here; the six-character minimum is enforced only by
        // disabling the Next button.
        if (password.length() == 0) {
            errorText.setText(R.string.please_enter_the_password);
            return true;
        }
        return false;
    }

    //修改密码
    public final void resetPassword(String phone, String password, String code) {
        // The phone number is sent under the "username" key next to the code that was verified on
        // the previous screen.
        HttpParams params = new HttpParams();
        params.put("password", password);
        params.put("username", phone);
        params.put("mobile_vercode", code);
        // bindUntilDestroy ties the request to this activity's lifetime. doOnSubscribe shows the
        // loading dialog, and both outcomes hide it.
        YogaHttp.post("user/resetPassword")
                .params(params)
                .execute(bindUntilDestroy(), new HttpCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        showLoadingDialog(false);
                        showResetSuccessDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        showLoadingDialog(false);
                        // The server's message is shown inline under the field, not as a toast.
                        errorText.setText(e.getMessage());
                    }

                    @Override
                    public void doOnSubscribe(Disposable d) {
                        showLoadingDialog(true);
                    }
                });
    }

    //显示修改密码成功弹框
    public final void showResetSuccessDialog() {
        // Chosen from the same hasPassword value read at start, so the success text matches the
        // title the user saw.
        int label_text = hasPassword ? R.string.cn_reset_password_success : R.string.site_password_success;
        YogaCommonDialog
                .builder(this)
                .setContent(getString(label_text))
                .setStyle(1)
                .setConfirmText(getString(R.string.confirm))
                .setOnConfirmClickListener(new YogaCommonDialog.DialogClickListener() {
                    @Override
                    public void onClick() {
                        // The order matters. The flag is updated first, then the VerifiedActivity
                        // left open by its type-2 branch is closed by class name, then this screen
                        // finishes.
                        UserManager.markPasswordSet();
                        //修改密码成功后finishVerifiedActivity
                        ActivityStack.finishActivity(VerifiedActivity.class.getName());
                        ResetPasswordActivity.this.finish();
                    }
                })
                .create()
                .show();
    }
}
