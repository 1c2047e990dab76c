/*
 * Counts completed sessions in PrefsStore, stored as a string. Once the count reaches three, the
 * rating dialog shows and the count resets to zero, so the next prompt needs three more sessions.
 * The stored clicked flag stops all further prompts.
 */
package app.util3;

import android.app.Activity;

import com.rendalor.cn.widget.dialog.SweetAlertDialog;

import app.util.PrefsStore;

/**
 * Asks for a store rating: after every third completed session, until the user has once gone to
 * the store from the prompt.
 */
public final class CommentPrompt {
    private static final String COMPLETE_TIMES_KEY = "comment_session_complete_times";
    private static final String CLICKED_KEY = "comment_clicked";
    private static final int SESSIONS_PER_PROMPT = 3;

    private CommentPrompt() {
    }

    public static void incrementSessionCompleteTimes() {
        PrefsStore.putString(COMPLETE_TIMES_KEY, String.valueOf(getSessionCompleteTimes() + 1));
    }

    private static int getSessionCompleteTimes() {
        try {
            // An empty or unparsable value counts as zero, as before the first completed session.
            return Integer.parseInt(PrefsStore.getStringOrEmpty(COMPLETE_TIMES_KEY));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void markCommentClicked() {
        PrefsStore.putBoolean(CLICKED_KEY, true);
    }

    public static void showCommentDialogIfNeeded(Activity activity) {
        if (PrefsStore.getBooleanOrFalse(CLICKED_KEY) || getSessionCompleteTimes() < SESSIONS_PER_PROMPT
                || activity.isFinishing()) {
            return;
        }
        // The count is reset before the dialog shows, so it restarts even if the dialog is
        // dismissed.
        PrefsStore.putString(COMPLETE_TIMES_KEY, "0");
        new SweetAlertDialog(activity, 1, null, false).show();
    }
}
