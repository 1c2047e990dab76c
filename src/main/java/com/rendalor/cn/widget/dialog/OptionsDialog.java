package com.rendalor.cn.widget.dialog;

import android.content.Context;

/**
 * The bottom action sheet under the name the profile screen uses.
 */
public final class OptionsDialog {
    public static ActionSheetDialog.ActionSheetBuilder with(Context context) {
        return ActionSheetDialog.builder(context);
    }
}
