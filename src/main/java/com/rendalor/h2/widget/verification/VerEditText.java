/*
 * Turns two inputs that a single code box would otherwise miss into things its owner can read. A
 * context-menu paste first stores the clipboard's first item as text, then lets EditText paste as
 * usual. A soft keyboard's single backspace becomes DEL key events sent through the input
 * connection.
 */
package com.rendalor.h2.widget.verification;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/**
 * One box of VerCodeLayout. A paste keeps the whole clipboard text in mClipText, so the layout can
 * spread it over the boxes, and a soft-keyboard delete reaches the soft key listener as a DEL key.
 */
public class VerEditText extends EditText {
    /**
     * Starts empty and keeps the last pasted text until the next paste or setClipText; the box's
     * own text is not changed by it.
     */
    public String mClipText = "";

    public VerEditText(Context context) {
        super(context);
    }

    public VerEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getClipText() {
        return mClipText;
    }

    public void setClipText(String clipText) {
        mClipText = clipText;
    }

    /**
     * Goes through setOnKeyListener, so it replaces any key listener set before.
     */
    public void setSoftKeyListener(OnKeyListener listener) {
        setOnKeyListener(listener);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            ClipboardManager manager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = manager == null ? null : manager.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                // Set before super pastes, so anything reacting to the pasted text already sees
                // the whole clipboard text; coerceToText also yields text for non-text items.
                mClipText = String.valueOf(clip.getItemAt(0).coerceToText(getContext()));
            }
        }
        return super.onTextContextMenuItem(id);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // Soft keyboards delete through the connection, not with key events.
                if (beforeLength == 1 && afterLength == 0) {
                    // Only a one-character backward delete becomes DEL, e.g. backspace in an empty
                    // box still reaches the key listener though no text changes. The UP event is
                    // sent only if the DOWN was accepted.
                    return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }
}
