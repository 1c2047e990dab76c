package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.dialog.YogaCommonDialog;

/**
 * Asks a signed-in user without a phone number to bind one before editing the profile.
 */
public final class BindPhoneChecker {

    private BindPhoneChecker() {
    }

    /**
     * Shows the bind-phone prompt when the user has no phone number; true when it was shown.
     */
    public static boolean showBindPhoneDialogIfNeeded(Context context) {
        Intent intent = context instanceof Activity ? UserManager.getBindPhoneIntent((Activity) context) : null;
        if (intent == null) {
            return false;
        }
        YogaCommonDialog.builder(context)
                .setMessage(context.getString(R.string.bind_phone_tips))
                .setLeftText(context.getString(R.string.cancel))
                .setRightText(context.getString(R.string.bind_phone))
                .setOnConfirmListener(() -> context.startActivity(intent))
                .build()
                .show();
        return true;
    }
}
