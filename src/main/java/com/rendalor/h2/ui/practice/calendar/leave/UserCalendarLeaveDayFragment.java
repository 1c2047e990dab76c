/*
 * Bottom-sheet dialog that lets the user pick a leave length of one to three days on a wheel and
 * passes it back through the parent fragment manager's result API. Views are bound in
 * onCreateView; the wheel is filled and listeners attached in onActivityCreated; the sheet is
 * sized and expanded in onStart. Confirm posts the chosen count under the key
 * RESULT_USER_CALENDAR_LEAVE_DAY, and cancel dismisses.
 */
package com.rendalor.h2.ui.practice.calendar.leave;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.contrarywind.adapter.ArrayWheelAdapter;

import com.bigkoo.pickerview.lib.WheelView;
import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicBottomSheetFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ctx.AppGlobals;

import java.util.ArrayList;

import app.util3.CommonUtil;

import click.ClickBinder;

public class UserCalendarLeaveDayFragment extends BasicBottomSheetFragment {
    public WheelView dayWheel;
    public TextView cancelView;
    public TextView confirmView;

    /**
     * A zero-based wheel index, not a day count; confirm adds 1, so the third item (index 2) is
     * reported as 3.
     */
    public int selectedDays = 0;


    public static UserCalendarLeaveDayFragment newInstance() {
        return new UserCalendarLeaveDayFragment();
    }

    public final void bindViews(View view) {

        cancelView = view.findViewById(R.id.tv_cancel);
        confirmView = view.findViewById(R.id.tv_confirm);

        dayWheel = view.findViewById(R.id.wv_day);
    }

    /**
     * Must run after bindViews has set the fields, or the calls below hit null views.
     */
    public final void setListeners() {
        dayWheel.setOnItemSelectedListener(this::setSelectedDay);
        ClickBinder.bind(this::onClick, cancelView, confirmView);
    }

    private void onClick(View view) throws Exception {
        if (view.getId() == R.id.tv_cancel) {
            dismissAllowingStateLoss();
        } else if (view.getId() == R.id.tv_confirm) {
            Bundle result = new Bundle();
            // The listener registered for this key receives the day count. The sheet stays open
            // after confirm, because only cancel dismisses here.
            result.putInt("RESULT_USER_CALENDAR_LEAVE_DAY", selectedDays + 1);
            getParentFragmentManager().setFragmentResult("RESULT_USER_CALENDAR_LEAVE_DAY", result);
        }
    }

    /**
     * Does nothing until the dialog and its window exist, which is why it is called from
     * onActivityCreated.
     */
    public final void setWindowAnimations(int windowAnimations) {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        window.getAttributes().windowAnimations = windowAnimations;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_calendar_leave_day, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setWindowAnimations(R.style.BottomSheetDialogStyleAnimation);
        ArrayList<String> dayList = new ArrayList<>();
        // Runs for i = 1, 2 and 3, giving three entries at indexes 0 to 2.
        for (int i = 1; i < 4; i++) {
            dayList.add(i + "天");
        }
        dayWheel.setAdapter(new ArrayWheelAdapter<>(dayList));
        dayWheel.setCyclic(false);
        dayWheel.setIsOptions(true);
        setListeners();
        // Shows the stored index, which is 0 on first open.
        dayWheel.setCurrentItem(selectedDays);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (bottomSheetLayout == null) return;
        ViewGroup.LayoutParams params = bottomSheetLayout.getLayoutParams();
        // Fixes the sheet's height at 393 dp, converted to pixels, rather than letting it wrap its
        // content.
        params.height = CommonUtil.dpToPx(AppGlobals.getContext(), 393.0F);
        bottomSheetLayout.setLayoutParams(params);
        if (bottomSheetBehavior == null) return;
        // With dragging off and the state forced to expanded, the sheet cannot be swiped down or
        // collapsed.
        bottomSheetBehavior.setDraggable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void setSelectedDay(int selectedDays) {
        this.selectedDays = selectedDays;
    }
}
