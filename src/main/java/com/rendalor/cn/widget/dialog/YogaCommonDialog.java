/*
 * The Builder collects texts, listeners, delays and flags, and build wraps the Builder itself in a
 * dialog. Texts, listeners and flags are resolved in onCreate when the dialog is first shown.
 * Button clicks go through onButtonClick, which dismisses the dialog before running or posting the
 * listener. Because the dialog keeps the Builder rather than a copy, texts and listeners set after
 * build but before the first show still take effect. Cancelable is an exception: it is read only
 * in the constructor.
 */
package com.rendalor.cn.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.rendalor.cn.lite.R;

/**
 * Confirm dialog: an optional title, a message and one or two buttons. A button dismisses the
 * dialog, then runs its listener, after the delay given with it if any. The Builder takes every
 * name the screens use: left, negative and cancel are the first button; right, positive, confirm
 * and submit the second. Type or style 1, or buttonCount(1), keeps only the second button, which
 * then shows the single text and runs the single listener when those are set.
 */
public class YogaCommonDialog extends Dialog {

    /**
     * This callback takes no arguments, and it runs only after the dialog has been dismissed.
     */
    public interface DialogListener {
        void onClick();
    }

    /**
     * This interface adds nothing, so a listener of this type can be passed to any Builder setter
     * that takes a DialogListener.
     */
    public interface DialogClickListener extends DialogListener {
    }

    /**
     * This is the same Builder object the caller filled in, not a snapshot. onCreate reads it, and
     * the left button also reads it again at click time.
     */
    private final Builder builder;

    private YogaCommonDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        // This is the only place the cancelable flag is applied, so calling setCancelable on the
        // Builder after build has no effect on this dialog.
        setCancelable(builder.cancelable);
    }

    /**
     * builder, create and with are interchangeable, and each returns a new, empty Builder.
     */
    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static Builder create(Context context) {
        return new Builder(context);
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, because Android refuses window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_yoga_common);
        TextView title = findViewById(R.id.tv_title);
        TextView message = findViewById(R.id.tv_message);
        TextView left = findViewById(R.id.tv_left);
        TextView right = findViewById(R.id.tv_right);
        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        title.setText(builder.title);
        message.setText(builder.message);
        // Zero means no alignment was set, so the layout's own alignment stays.
        // View.TEXT_ALIGNMENT_INHERIT is also 0, so passing it changes nothing.
        if (builder.contentAlignment != 0) {
            message.setTextAlignment(builder.contentAlignment);
        }
        // Only a type of exactly 1 counts as single. The default 0, or 2 from buttonCount(2),
        // shows both buttons.
        boolean single = builder.type == 1;
        left.setVisibility(single ? View.GONE : View.VISIBLE);
        // A null left text falls back to the cancel string resource. An empty string is not null,
        // so it is kept and shows a blank button.
        left.setText(builder.leftText != null ? builder.leftText : getContext().getString(R.string.cancel));
        // Example: with type 1, singleText "OK" and rightText "Save", the button shows "OK". With
        // type 1 and no singleText it shows "Save". With neither text set it shows the confirm
        // string. With type 0, singleText is ignored.
        CharSequence rightText = single && builder.singleText != null ? builder.singleText : builder.rightText;
        right.setText(rightText != null ? rightText : getContext().getString(R.string.confirm));
        // The single listener replaces the right listener only in single mode. It has no delay of
        // its own, so rightDelay applies to whichever listener is chosen.
        DialogListener rightListener = single && builder.singleListener != null ? builder.singleListener : builder.rightListener;
        // This lambda reads leftListener and leftDelay from the Builder at click time. The right
        // button instead uses the listener captured just above and reads only rightDelay at click
        // time.
        left.setOnClickListener(v -> onButtonClick(builder.leftListener, builder.leftDelay));
        right.setOnClickListener(v -> onButtonClick(rightListener, builder.rightDelay));
    }

    /**
     * The dialog is dismissed first, so the listener runs with the dialog already closing. A null
     * listener just closes the dialog.
     */
    private void onButtonClick(DialogListener listener, long delay) {
        dismiss();
        if (listener == null) {
            return;
        }
        // A delay of 0 or below runs the listener right away, on the thread handling the click.
        if (delay > 0) {
            // The callback is posted to the main thread and never removed, so it fires after delay
            // milliseconds regardless of the dialog's state.
            new Handler(Looper.getMainLooper()).postDelayed(listener::onClick, delay);
        } else {
            listener.onClick();
        }
    }

    /**
     * This is a mutable builder whose every setter returns this. Alias setters write the same
     * field, so the last call wins: setCancelText("No") followed by negativeText("Back") shows
     * "Back".
     */
    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence leftText;
        private CharSequence rightText;
        private CharSequence singleText;
        private DialogListener leftListener;
        private DialogListener rightListener;
        private DialogListener singleListener;
        private long leftDelay;
        private long rightDelay;
        private int type;
        private int contentAlignment;
        /**
         * Dialogs can be cancelled by default unless setCancelable(false) is called before build.
         */
        private boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * No copy is made: two dialogs built from one Builder share its fields.
         */
        public YogaCommonDialog build() { return new YogaCommonDialog(this); }
        public YogaCommonDialog create() { return build(); }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }
        public Builder title(CharSequence title) { return setTitle(title); }
        public Builder setMessage(CharSequence message) { this.message = message; return this; }
        public Builder setContent(CharSequence content) { return setMessage(content); }
        public Builder message(CharSequence message) { return setMessage(message); }
        public Builder content(CharSequence content) { return setMessage(content); }
        /** A View.TEXT_ALIGNMENT_* value for the message. */
        public Builder setContentAlignment(int alignment) { this.contentAlignment = alignment; return this; }
        /** 1 leaves one button; any other type shows both. */
        public Builder setType(int type) { this.type = type; return this; }
        public Builder setStyle(int style) { return setType(style); }
        /**
         * setStyle and buttonCount both write type. buttonCount(0) and buttonCount(2) both give
         * two buttons, since only 1 selects single mode.
         */
        public Builder buttonCount(int count) { return setType(count); }
        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setLeftText(CharSequence text) { this.leftText = text; return this; }
        public Builder leftText(CharSequence text) { return setLeftText(text); }
        public Builder setNegativeText(CharSequence text) { return setLeftText(text); }
        public Builder negativeText(CharSequence text) { return setLeftText(text); }
        public Builder setCancelText(CharSequence text) { return setLeftText(text); }
        public Builder cancelText(CharSequence text) { return setLeftText(text); }

        public Builder setRightText(CharSequence text) { this.rightText = text; return this; }
        public Builder rightText(CharSequence text) { return setRightText(text); }
        public Builder setPositiveText(CharSequence text) { return setRightText(text); }
        public Builder positiveText(CharSequence text) { return setRightText(text); }
        public Builder setConfirmText(CharSequence text) { return setRightText(text); }
        public Builder confirmText(CharSequence text) { return setRightText(text); }
        public Builder setSubmitText(CharSequence text) { return setRightText(text); }
        /**
         * This text is used only when the type is 1.
         */
        public Builder setSingleText(CharSequence text) { this.singleText = text; return this; }

        /**
         * The listener and its delay are stored together. The no-delay aliases below pass 0, so
         * calling one of them after a delayed setter clears the earlier delay.
         */
        public Builder setOnLeftClickDelayListener(DialogListener listener, long delayMs) { this.leftListener = listener; this.leftDelay = delayMs; return this; }
        public Builder setOnLeftClickListener(DialogListener listener) { return setOnLeftClickDelayListener(listener, 0); }
        public Builder setOnNegativeClickListener(DialogListener listener) { return setOnLeftClickListener(listener); }
        public Builder setNegativeListener(DialogListener listener) { return setOnLeftClickListener(listener); }
        public Builder negativeClick(DialogListener listener) { return setOnLeftClickListener(listener); }
        public Builder setOnCancelListener(DialogListener listener) { return setOnLeftClickListener(listener); }
        /**
         * Despite its generic name, listener sets the first (left/cancel) button, not the confirm
         * button.
         */
        public Builder listener(DialogListener listener) { return setOnLeftClickListener(listener); }
        public Builder negativeClickWithDelay(DialogListener listener, long delayMs) { return setOnLeftClickDelayListener(listener, delayMs); }

        /**
         * The right listener and its delay are stored together. Every no-delay alias below resets
         * rightDelay to 0, which also affects the single listener in single mode.
         */
        public Builder setOnConfirmListener(DialogListener listener, long delayMs) { this.rightListener = listener; this.rightDelay = delayMs; return this; }
        public Builder setOnConfirmListener(DialogListener listener) { return setOnConfirmListener(listener, 0); }
        public Builder setOnConfirmListenerDelayed(DialogListener listener, long delayMs) { return setOnConfirmListener(listener, delayMs); }
        public Builder setPositiveDelayListener(DialogListener listener, long delayMs) { return setOnConfirmListener(listener, delayMs); }
        public Builder onRightClickDelayed(DialogListener listener, long delayMs) { return setOnConfirmListener(listener, delayMs); }
        public Builder setOnRightClickListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder onRightClick(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setOnPositiveClickListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setPositiveListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder positiveClick(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder onPositive(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setOnConfirmClickListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setConfirmListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setOnConfirm(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder onConfirm(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setSubmitListener(DialogListener listener) { return setOnConfirmListener(listener); }
        public Builder setSubmitAction(DialogListener listener) { return setOnConfirmListener(listener); }
        /**
         * The single listener is stored without a delay and is used only when the type is 1.
         */
        public Builder setOnSingleClickListener(DialogListener listener) { this.singleListener = listener; return this; }
    }
}
