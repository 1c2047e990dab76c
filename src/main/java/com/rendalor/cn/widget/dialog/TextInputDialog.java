/*
 * Shows a modal dialog with a title, one multi-line text field and two buttons, configured through
 * TextInputDialogBuilder. onCreate binds the texts, keeps the right button unclickable and dimmed
 * while the field is empty, and opens the keyboard 300 ms later. Either button hides the keyboard,
 * passes the current text to its listener and dismisses the dialog. The dismiss override then
 * notifies the dismiss listener on every dismissal.
 */
package com.rendalor.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.plugin.droidassist.PrivacyApiTransform;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.jetbrains.annotations.NotNull;

public class TextInputDialog extends Dialog implements View.OnClickListener {

    /**
     * Assigned in onCreate; keyboard and click handling read it afterwards.
     */
    private EditText et;
    /**
     * Not final because onCreate replaces a null watcher with the default empty-text check.
     */
    private TextWatcher textWatcher;
    private final String title;
    private final String leftText;
    private final String rightText;
    private final OnLeftClickListener leftListener;
    private final OnRightClickListener rightListener;
    private final TextInputDialog.OnDismissListener dismissListener;

    public TextInputDialog(@NotNull TextInputDialogBuilder builder) {
        super(builder.context, R.style.cn_yoga_sweert_alert_dialog_style);
        this.title = builder.title;
        this.leftText = builder.leftText;
        this.rightText = builder.rightText;
        this.leftListener = builder.leftListener;
        this.rightListener = builder.rightListener;
        this.dismissListener = builder.dismissListener;
        this.textWatcher = builder.textWatcher;
    }

    public static TextInputDialogBuilder builder(Context context) {
        return new TextInputDialogBuilder(context);
    }

    /**
     * Milliseconds between onCreate and the attempt to open the keyboard.
     */
    private static final long DELAY_TIME = 300;

    /**
     * Does nothing for a null field or when the input service cannot be obtained; any exception is
     * printed and swallowed.
     */
    public void hideKeyboard(EditText content) {
        if (content == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) PrivacyApiTransform.getSystemService(
                    "com.rendalor.cn.widget.dialog.YogaEditDialog.hideSoft(android.widget.EditText)",
                    this.getContext(), Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            // Uses the field's window token, so it is called before dismiss while the field is
            // still attached.
            imm.hideSoftInputFromWindow(content.getWindowToken(), 0); // 隐藏键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // The listener runs after the window is removed, for button clicks and for any direct
        // dismiss() call.
        super.dismiss();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    /**
     * 打开键盘
     *
     * @param content 传入 editText对象
     */
    public void showKeyboard(EditText content) {
        if (content == null) {
            return;
        }
        try {
            // The field takes focus first so the keyboard has a target to type into.
            content.requestFocus();
            InputMethodManager imm = (InputMethodManager) PrivacyApiTransform.getSystemService(
                    "com.rendalor.cn.widget.dialog.YogaEditDialog.showSoft(android.widget.EditText)",
                    this.getContext(), Context.INPUT_METHOD_SERVICE);
            if (imm == null) {
                return;
            }
            imm.showSoftInput(content, InputMethodManager.SHOW_FORCED);  //显示键盘
            // Follows the direct show with a toggle as a second request to force the keyboard
            // open.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);  //切换键盘
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_partner_apply);
        et = (EditText) findViewById(R.id.et_send_content);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvLeft = (TextView) findViewById(R.id.tv_left);
        TextView tvRight = (TextView) findViewById(R.id.tv_right);
        // Setting a click listener makes a view clickable, so disabling the right button has to
        // come after it.
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvTitle.setText(title);
        tvLeft.setText(leftText);
        tvRight.setText(rightText);
        // The right button starts disabled because the field starts empty.
        tvRight.setClickable(false);
        // Lets long input scroll inside the field.
        et.setMovementMethod(new ScrollingMovementMethod());
        if (textWatcher == null) {
            textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Null or empty text disables and dims the right button; any character, e.g.
                    // "a", enables it with the solid background.
                    if (s == null || s.length() == 0) {
                        tvRight.setClickable(false);
                        tvRight.setBackgroundResource(R.drawable.shape_rectangle_dialog_submit_40_alpha);
                    } else {
                        tvRight.setClickable(true);
                        tvRight.setBackgroundResource(R.drawable.shape_rectangle_dialog_submit);
                    }
                }
            };
        }
        et.addTextChangedListener(textWatcher);
        // Back and outside touches cannot close the dialog, so only the two buttons end it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Posting to the field defers the keyboard until after onCreate has returned and the
        // window has had time to show.
        et.postDelayed(() -> showKeyboardDelayed(), DELAY_TIME);
    }

    private void showKeyboardDelayed() {
        showKeyboard(et);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Both buttons follow the same order: hide the keyboard, hand over the text, then dismiss.
        switch (v.getId()) {
            case R.id.tv_left:
                hideKeyboard(et);
                if (leftListener != null) {
                    leftListener.onLeftClick(et.getText().toString());
                }
                TextInputDialog.this.dismiss();
                break;
            case R.id.tv_right:
                hideKeyboard(et);
                if (rightListener != null) {
                    rightListener.onRightClick(et.getText().toString());
                }
                TextInputDialog.this.dismiss();
                break;
        }
        // Records the click for analytics after the switch, whichever view was clicked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public interface OnLeftClickListener {
        void onLeftClick(String editText);
    }

    public interface OnRightClickListener {
        void onRightClick(String editText);
    }

    public interface OnDismissListener {
        void onDismiss();
    }


    /**
     * Starts with an empty title, left text "取消" and right text "确定"; listeners left null are
     * skipped.
     */
    public static class TextInputDialogBuilder {
        private final Context context;
        private String title = "";
        private String leftText = "取消";
        private String rightText = "确定";
        private OnLeftClickListener leftListener;
        private OnRightClickListener rightListener;
        private OnDismissListener dismissListener;
        private TextWatcher textWatcher;

        private TextInputDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 对话框的标题
         */

        public TextInputDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 左边的按钮文字
         */

        public TextInputDialogBuilder setLeftText(String leftText) {
            this.leftText = leftText;
            return this;
        }

        /**
         * 对话框消失的监听
         */
        public TextInputDialogBuilder setDismissListener(OnDismissListener dismissListener) {
            this.dismissListener = dismissListener;
            return this;
        }

        /**
         * 右边按钮的监听
         */

        public TextInputDialogBuilder setRightListener(OnRightClickListener rightListener) {
            this.rightListener = rightListener;
            return this;
        }

        public TextInputDialogBuilder setRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public TextInputDialogBuilder setLeftListener(OnLeftClickListener leftListener) {
            this.leftListener = leftListener;
            return this;
        }

        /**
         * Creates a new dialog each call, copying the builder's current values.
         */
        public TextInputDialog build() {
            return new TextInputDialog(this);
        }

    }
}
