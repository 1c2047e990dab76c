/*
 * Shows a bottom-sheet dialog with a title, a close icon, a confirm button and a non-cyclic wheel
 * of string options, and reports the picked option to the parent fragment manager. Callers build
 * it with newInstance, which packs every input into the arguments bundle. onCreateView inflates
 * the layout and binds the views, and onActivityCreated then reads the arguments back into fields,
 * fills the wheel and preselects the current value. On confirm, handleClick publishes the wheel's
 * current item under the result key along with the caller's type, so one listener can tell several
 * selectors apart, and it dismisses only when the dismiss flag was set.
 */
package com.rendalor.h2.ui.practice.calendar.period;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.contrarywind.adapter.ArrayWheelAdapter;

import com.bigkoo.pickerview.lib.WheelView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import click.ClickBinder;

public class BottomSelectorFragment extends BasicBottomSheetFragment {

    /**
     * Starts empty so it is never null before the arguments are read; onActivityCreated replaces
     * it with the bundle's list, or a new empty list when the bundle has none.
     */
    public ArrayList<String> options = new ArrayList<>();
    /**
     * Not used for display; it is echoed back unchanged in the result bundle so the receiver knows
     * which selector answered.
     */
    public String type;
    public String title;
    public String confirmText;
    public String selectedValue;
    public boolean confirmDismiss;
    public TextView titleView;
    public TextView confirmView;
    public WheelView wheelView;
    public ImageView closeView;

    /**
     * The wheel position is read at tap time, so the result is whatever the user scrolled to, not
     * the value passed in. The result goes through setFragmentResult on the parent fragment
     * manager, so the listener must be registered on that same manager under the same key. Close
     * dismisses without sending anything.
     */
    private void handleClick(View view) throws Exception {
        if (view.getId() == R.id.tv_confirm) {
            int currentItem = wheelView.getCurrentItem();
            selectedValue = options.get(currentItem);
            Bundle bundle = new Bundle();
            bundle.putString("KEY_SELECTOR_SETTING", selectedValue);
            bundle.putString("type", type);
            getParentFragmentManager().setFragmentResult("RESULT_SELECTOR_SETTING", bundle);
            // When the flag is false the sheet stays open, and each further confirm tap posts a
            // fresh result.
            if (confirmDismiss) {
                dismissAllowingStateLoss();
            }
        } else if (view.getId() == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * The bundle keys must match the ones read in onActivityCreated; a null options list is
     * accepted and becomes an empty list there.
     */
    public static BottomSelectorFragment newInstance(String type, String title, String confirm,
                                               String currentValue,
                                               ArrayList<String> options,
                                               boolean dismiss) {
        Bundle arguments = new Bundle();
        arguments.putString("type", type);
        arguments.putString("ARGUMENT_TITLE", title);
        arguments.putString("ARGUMENT_CONFIRM_TEXT", confirm);
        arguments.putString("ARGUMENT_SELECTOR_VALUE", currentValue);
        arguments.putStringArrayList("ARGUMENT_SELECTOR_LIST", options);
        arguments.putBoolean("ARGUMENT_CONFIRM_DISMISS", dismiss);
        BottomSelectorFragment fragment = new BottomSelectorFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public final void bindViews(View view) {
        titleView = view.findViewById(R.id.tv_title);
        confirmView = view.findViewById(R.id.tv_confirm);
        wheelView = view.findViewById(R.id.wv_cycle);
        closeView = view.findViewById(R.id.iv_close);
    }

    /**
     * 设置弹窗动画
     */
    public final void setWindowAnimation(@StyleRes int animation) {
        // Returns quietly when called before the dialog or its window exists.
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.windowAnimations = animation;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWindowAnimation(R.style.BottomSheetDialogStyleAnimation);
        if (getArguments() != null) {
            type = getArguments().getString("type");
            title = getArguments().getString("ARGUMENT_TITLE");
            confirmText = getArguments().getString("ARGUMENT_CONFIRM_TEXT");
            selectedValue = getArguments().getString("ARGUMENT_SELECTOR_VALUE");
            options = getArguments().getStringArrayList("ARGUMENT_SELECTOR_LIST");
            confirmDismiss = getArguments().getBoolean("ARGUMENT_CONFIRM_DISMISS");
            if (options == null) {
                options = new ArrayList<>();
            }
        }

        // The views were bound in onCreateView, which runs before this callback, so these fields
        // are set here.
        titleView.setText(title);
        confirmView.setText(confirmText);
        wheelView.setAdapter(new ArrayWheelAdapter<>(options));
        wheelView.setCyclic(false);
        wheelView.setIsOptions(true);
        setClickListeners();
        // The search uses TextUtils.equals, which tolerates a null value. The first match wins
        // when options repeat, so for options A, B, C and selected value B the index is 1. With no
        // match the wheel keeps its default position.
        int index = -1;
        for (int i = 0; i < options.size(); i++) {
            if(TextUtils.equals(selectedValue, options.get(i))) {
                index = i;
                break;
            }
        }
        if (index != -1) {
            wheelView.setCurrentItem(index);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle is called in onCreate so the theme is in place before the dialog is built.
        int style = STYLE_NORMAL, theme = R.style.TransBottomSheetDialogStyle;
        setStyle(style, theme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_selector, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // bottomSheetLayout and bottomSheetBehavior come from the base class; when either is null
        // the steps that need it are skipped.
        if (bottomSheetLayout == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = bottomSheetLayout.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bottomSheetLayout.setLayoutParams(layoutParams);
        if (bottomSheetBehavior == null) {
            return;
        }
        //Sets whether this bottom sheet can be collapsed/dragged.
        bottomSheetBehavior.setDraggable(false);
        //Sets state of BottomSheet
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Confirm and close share one handler, and handleClick tells them apart by view id.
     */
    public final void setClickListeners() {
        ClickBinder.bind(this::handleClick,  confirmView, closeView);
    }
}
