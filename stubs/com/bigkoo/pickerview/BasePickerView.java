// Stand-in for Android-PickerView's com.bigkoo.pickerview.BasePickerView: shows its wheels in a dialog with a title and a confirm button.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

public abstract class BasePickerView {
    final Context context;
    final LinearLayout wheels;
    String title;
    boolean outSideCancelable = true;
    int paddingLeft, paddingRight;
    private Dialog dialog;

    BasePickerView(Context context) {
        this.context = context;
        wheels = new LinearLayout(context);
    }

    WheelView addWheel() {
        WheelView wheel = new WheelView(context);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Called by the confirm button with the button itself. */
    abstract void onConfirm(View v);

    /**
     * Unlike the library, whose picker by default slides up at the bottom of the window with both
     * cancel and confirm buttons, this stub builds a plain dialog once. The dialog holds only the
     * title, a confirm button and the wheels.
     */
    public void show() {
        if (dialog == null) {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = new TextView(context);
            titleView.setText(title);
            TextView confirm = new TextView(context);
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(v -> {
                onConfirm(v);
                dismiss();
            });
            wheels.setPadding(paddingLeft, 0, paddingRight, 0);
            root.addView(titleView);
            root.addView(confirm);
            root.addView(wheels);
            dialog = new Dialog(context);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(outSideCancelable);
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}
