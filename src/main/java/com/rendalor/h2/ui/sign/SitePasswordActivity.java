/*
 * Lets the user set or reset an account password after phone verification. createIntent packs the
 * phone number and verification code into extras. The title-bar base activity supplies the layout,
 * initContentView fills the public view fields, and the header text depends on whether the user
 * already has a password. Clicks on clear, the visibility toggle and next all go through accept.
 * Next sends the password with the stored phone and code to user/resetPassword, and on success a
 * one-button dialog closes both this screen and FindPasswordActivity.
 */
package com.rendalor.h2.ui.sign;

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

import com.rendalor.cn.components.titlebar.TitleBarActivity;
import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;
import com.evvavo.http.YogaHttp;
import com.evvavo.http.exception.ApiException;
import com.evvavo.http.model.HttpParams;

import app.util.UserManager;

import io.reactivex.disposables.Disposable;

import click.ClickBinder;

import app.util3.ActivityStack;

import callback.HttpCallback;

public class SitePasswordActivity extends TitleBarActivity implements  ClickBinder.ClickListener<View> {

    public EditText passwordEdit;
    public ImageView clearView;
    public ImageView switchView;
    public TextView errorView;
    public Button nextButton;
    public TextView titleView;
    public TextView tipsView;

    /**
     * Extras written here are read back later: phone in accept as the username, and ver_code in
     * resetPassword.
     */
    public static Intent createIntent(Context context, boolean gotoHome, String phone, String verCode) {
        Intent intent = new Intent(context, SitePasswordActivity.class);
        intent.putExtra("goto_home", gotoHome);
        intent.putExtra("phone", phone);
        intent.putExtra("ver_code", verCode);
        return intent;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.act_site_password;
    }

    @Override
    public void initContentView() {
        passwordEdit = findViewById(R.id.et_password);
        clearView = findViewById(R.id.iv_password_clear);
        switchView = findViewById(R.id.iv_password_switch);
        errorView = findViewById(R.id.tv_error);
        nextButton = findViewById(R.id.next_step);
        titleView = findViewById(R.id.tv_title);
        tipsView = findViewById(R.id.tv_bind_tips);
    }

    /**
     * Reads fields that initContentView sets, so those lookups must already have run. A user who
     * has a password sees reset wording; anyone else sees the first-time site-password wording.
     */
    @Override
    public void onPreInitView() {
        boolean hasPassword = UserManager.hasPassword();
        titleView.setText(hasPassword ? R.string.setting_reset_password : R.string.site_password);
        tipsView.setText(hasPassword ? R.string.set_password_has : R.string.site_password_tips);
    }

    @Override
    public void onPostInitView() {
        ClickBinder.bind(clearView).listen(this);
        ClickBinder.bind(switchView).listen(this);
        ClickBinder.bind(nextButton).listen(this);
        // Focus and click both clear any earlier error. They show the clear icon only when there
        // is text to clear, and show the visibility toggle once the field is engaged.
        passwordEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                errorView.setText("");
                clearView.setVisibility(passwordEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
                switchView.setVisibility(View.VISIBLE);
            }
        });

        passwordEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorView.setText("");
                clearView.setVisibility(passwordEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
                switchView.setVisibility(View.VISIBLE);
            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Selected state tracks length after trimming edge whitespace, e.g. '  abc123 '
                // trims to six characters and selects the button, while 'abc12' does not.
                nextButton.setSelected(passwordEdit.getText().toString().trim().length() >= 6);
                clearView.setVisibility(passwordEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
                errorView.setText("");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard bound to the password field before the activity is popped.
        hideSoftInput(passwordEdit);
        super.onBackPressed();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_password_clear: {
                passwordEdit.setText("");
            }
            break;
            case R.id.iv_password_switch: {
                // Only the exact hidden-text combination switches to visible. Any other input
                // type, including the visible one, falls back to hidden, so the toggle always ends
                // in one of the two states.
                if (passwordEdit.getInputType() == (InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT)) {
                    this.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    // Puts the cursor at the end of the text after the type change, so typing
                    // continues after the last character.
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    switchView.setImageResource(R.drawable.icon_eye_open);
                } else {
                    this.passwordEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    passwordEdit.setSelection(passwordEdit.getText().length());
                    switchView.setImageResource(R.drawable.icon_eye_close);
                }
            }
            break;
            case R.id.next_step: {
                // Removes every space character, not only edge ones. For example, '   ' becomes
                // empty and is rejected, while 'ab c' is sent as 'abc'.
                String password = passwordEdit.getText().toString().replace(" ", "");
                if (!checkEmptyPassword(password)) {
                    resetPassword(getIntent().getStringExtra("phone"), password);
                }
            }
            break;
        }

    }


    /**
     * Returns true and shows the prompt in errorView when the password is empty; accept proceeds
     * only on false.
     */
    public final boolean checkEmptyPassword(String password) {
        if (password.length() == 0) {
            errorView.setText(R.string.please_enter_the_password);
            return true;
        };
        return false;
    }

    /**
     * Sends the password with the phone as username and the intent's code. The loading dialog
     * opens on subscribe and is closed in both outcomes before the result is shown.
     */
    public final void resetPassword(final String username, String password) {
        final HttpParams httpParams = new HttpParams();
        httpParams.put("password", password);
        httpParams.put("username", username);
        httpParams.put("mobile_vercode", getIntent().getStringExtra("ver_code"));
        YogaHttp.post("user/resetPassword")
                .params(httpParams).execute(bindUntilDestroy(), new HttpCallback<String>() {
            @Override
            public void onSuccess(String s) {
                showLoadingDialog(false);
                showResetSuccessDialog(username);
            }

            @Override
            public void onFail(ApiException e) {
                showLoadingDialog(false);
                // The server message stays until the field is focused, clicked or edited.
                errorView.setText(e.getMessage());
            }

            @Override
            public void doOnSubscribe(Disposable d) {
                showLoadingDialog(true);
            }
        });

    }


    public final void showResetSuccessDialog(String username) {
        YogaCommonDialog.with(this)
                .content(getString(R.string.cn_reset_password_success))
                .buttonCount(1)
                .confirmText(getString(R.string.confirm))
                .onConfirm(() -> navigateToFindPassword())
                .create()
                .show();
    }

    private void navigateToFindPassword() {
        // Finishes the FindPasswordActivity instance by class name first, then this one, so both
        // screens of the recovery flow close together.
        ActivityStack.finishActivity(FindPasswordActivity.class.getName());
        finish();
    }

}
