package com.rendalor.h2.basic;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BaseView;
import app.base.LifecycleEvents;

/**
 * Base of the bottom sheets. From onStart on, bottomSheetLayout is the sheet's container and
 * bottomSheetBehavior its behaviour (both null while the dialog has no sheet).
 */
public class BasicBottomSheetFragment extends BottomSheetDialogFragment implements BaseView {
    private final LifecycleEvents lifecycleEvents = new LifecycleEvents(this);
    public View bottomSheetLayout;
    public BottomSheetBehavior<View> bottomSheetBehavior;

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleEvents;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        bottomSheetLayout = dialog == null ? null : dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        bottomSheetBehavior = bottomSheetLayout == null ? null : BottomSheetBehavior.from(bottomSheetLayout);
    }
}
