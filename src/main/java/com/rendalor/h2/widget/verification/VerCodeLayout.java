/*
 * Coordinates a row of EditText boxes as one code entry. Bound boxes are kept in editTexts in
 * binding order, and touch listeners that consume touches stop every box but the current one from
 * being tapped. When a box is filled, its CodeTextWatcher or SoftKeyListener calls onTextEntered,
 * which moves focus to the next box or, at the last box, gives onCompleteListener the joined text.
 * Delete in an empty box calls focusPrevious, which clears and focuses the box before it. Pasted
 * clip text is spread one character per box, and the pasting flag stops nested callbacks from
 * firing completion early.
 */
package com.rendalor.h2.widget.verification;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import util.IntelligenceDetailListener;

public class VerCodeLayout extends LinearLayout {

    public OnCompleteListener onCompleteListener;

    /**
     * Boxes in the order they were bound; indexOf on this list decides each box's position for
     * focus moves.
     */
    public List<EditText> editTexts = new ArrayList<>();

    /**
     * True only while onTextEntered writes pasted characters. This makes the nested watcher call
     * for the last box skip onComplete, so completion fires once after the loop.
     */
    private boolean pasting;

    public VerCodeLayout(Context context) {
        this(context, null);
    }

    public VerCodeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerCodeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取没有输入的最近的EditText
     *
     * @return EditText
     */
    public EditText getLastEditText() {
        // Returns the first empty box, or the first box when all are filled, and null when none
        // are bound.
        if (editTexts == null || editTexts.isEmpty()) {
            return null;
        }

        for (EditText editText : editTexts) {
            String text = editText.getText().toString();
            if (TextUtils.isEmpty(text)) {
                return editText;
            }
        }

        return editTexts.get(0);
    }

    /**
     * 清空所有EditText，恢复初始状态
     */
    public void reset() {
        if (editTexts.isEmpty()) {
            return;
        }

        for (EditText editText : editTexts) {
            // setText("") triggers each box's watcher with length 0. No focus move happens, but
            // onInputChanged and onTextEmpty fire for every box.
            editText.setText("");
            editText.clearFocus();
        }

        EditText first = editTexts.get(0);
        if (first != null) {
            first.requestFocus();
            // 让第一个EditText可以被点击
            first.setOnTouchListener((view, motionEvent) -> false);
        }

        EditText last = editTexts.get(editTexts.size() - 1);
        if (last != null) {
            // 让最后一个EditText不能被点击
            last.setOnTouchListener((view, motionEvent) -> true);
        }
    }

    /**
     * 删除editText的时候调用，跳转到前一个，并且让它可以被点击，当前的不可以被点击
     *
     * @param editText editText
     */
    public void focusPrevious(EditText editText) {
        // At position 0 there is no previous box, so nothing changes.
        int pos = editTexts.indexOf(editText);

        if (pos != 0) {
            EditText previous = editTexts.get(pos - 1);
            // Clearing the previous box means a delete on an empty box erases the character before
            // it.
            previous.setText("");
            previous.requestFocus();

            // 让当前editText不能再被点击
            editText.setOnTouchListener((view, motionEvent) -> true);

            // 让前一个editText重新获取焦点并且可以被点击
            previous.setOnTouchListener((view, motionEvent) -> false);
        }
    }

    /**
     * 输入或粘贴完成后调用, 跳转到下一个EditText或执行完成事件
     */
    public void onTextEntered(VerEditText verEditText) {
        // 跳转到下一个EditText之后，前一个EditText不能再被点击
        verEditText.setOnTouchListener((view, motionEvent) -> true);

        // 如果是粘贴内容
        String pasteText = verEditText.getClipText();
        // Clip text is cleared before the loop. When setText on this same box re-enters
        // onTextEntered through its watcher, the text is not pasted a second time.
        verEditText.setClipText("");
        if (!TextUtils.isEmpty(pasteText)) {
            // Example: pasting "1234" into six boxes fills boxes 0 to 3 and focuses box 4. Pasting
            // eight characters fills all six and calls onComplete.
            int length = Math.min(pasteText.length(), editTexts.size());
            pasting = true;
            for (int i = 0; i < length; i++) {
                editTexts.get(i).setText(String.valueOf(pasteText.charAt(i)));
            }
            pasting = false;

            if (length < editTexts.size()) {
                EditText next = editTexts.get(length);
                next.requestFocus();

                // 让下一个EditText可以被点击
                next.setOnTouchListener((view, motionEvent) -> false);
            } else if (onCompleteListener != null) {
                // The result is every box's text joined in list order.
                Editable editable = Editable.Factory.getInstance().newEditable("");
                for (EditText editText : editTexts) {
                    editable.append(editText.getText());
                }
                onCompleteListener.onComplete(editable, editable.toString());
            }
        } else {
            int pos = editTexts.indexOf(verEditText);
            if (pos < editTexts.size() - 1) {
                EditText next = editTexts.get(pos + 1);
                next.requestFocus();

                // 让下一个EditText可以被点击
                next.setOnTouchListener((view, motionEvent) -> false);
            } else if (onCompleteListener != null && !pasting) {
                Editable editable = Editable.Factory.getInstance().newEditable("");
                for (EditText editText : editTexts) {
                    editable.append(editText.getText());
                }
                onCompleteListener.onComplete(editable, editable.toString());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            // Index i counts all children, so an XML box starts touchable only if it is the first
            // child. Boxes already bound in code are skipped.
            if (child instanceof VerEditText && !editTexts.contains(child)) {
                bindEditText(((VerEditText) child), i);
            }
        }
    }

    public final void bindEditText(VerEditText verEditText, final int index) {
        // Binding order sets the box's position in editTexts.
        editTexts.add(verEditText);

        // EditText不能被点击，可以被点击之后会弹出键盘
        // 除了第一个EditText，其余都不可以被点击
        verEditText.setOnTouchListener((view, motionEvent) -> index != 0);

        // 监听删除键盘事件
        verEditText.setSoftKeyListener(new SoftKeyListener(verEditText));
        // 监听输入文字事件
        verEditText.addTextChangedListener(new CodeTextWatcher(verEditText));
    }

    public class SoftKeyListener implements View.OnKeyListener {
        public VerEditText editText;
        public int boxLength;

        public SoftKeyListener(VerEditText editText) {
            this.editText = editText;

            boxLength = IntelligenceDetailListener.getMaxLength(editText);
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events act. Any key but delete on a full box moves on, even when no
            // character was added, and delete on an empty box steps back. Returning false lets the
            // EditText still handle the key itself.
            if (editText.getText().length() == boxLength && keyCode != KeyEvent.KEYCODE_DEL &&
                    event.getAction() == KeyEvent.ACTION_DOWN) {
                onTextEntered(editText);
            } else if (editText.getText().length() == 0 && keyCode == KeyEvent.KEYCODE_DEL &&
                    event.getAction() == KeyEvent.ACTION_DOWN) {
                focusPrevious(editText);
            }
            return false;
        }
    }

    public class CodeTextWatcher implements TextWatcher {
        public VerEditText editText;
        public int boxLength;

        public CodeTextWatcher(VerEditText editText) {
            this.editText = editText;

            boxLength = IntelligenceDetailListener.getMaxLength(editText);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            int length = editable.length();
            // A box length of 0 is treated as 1, so any single character completes the box.
            if (boxLength == 0) {
                boxLength = 1;
            }
            // Example: with boxLength 1, typing "5" gives length 1 and calls onTextEntered.
            // Clearing the box gives length 0, and only the listener callbacks below run.
            if (length >= boxLength) {
                onTextEntered(editText);
            }
            if (onCompleteListener != null) {
                onCompleteListener.onInputChanged();
            }
            if (onCompleteListener != null && TextUtils.isEmpty(editable)) {
                onCompleteListener.onTextEmpty();
            }
        }
    }

    public List<EditText> getEditTexts() {
        return editTexts;
    }

    public void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * onComplete gets the joined text both as an Editable and as a String. The two default methods
     * let callers react to each edit or to a box becoming empty.
     */
    public interface OnCompleteListener {
        void onComplete(Editable editable, String result);

        default void onInputChanged() {
        }

        default void onTextEmpty() {
        }
    }

}
