/*
 * Renders one PracticeCourse as a share card. newInstance stores the course as a Serializable
 * argument, and onCreateView inflates the layout, looks up its views, then fills them. The
 * signed-in user's avatar and nickname head the card, followed by the course's date text and its
 * calorie, day, course-count and minute figures. data_type and isAllPractice decide which of the
 * days, badge and footer views are shown.
 */
package com.rendalor.cn.module.practice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.model.bean.PracticeCourse;
import com.rendalor.h2.basic.BasicFragment;
import com.facebook.drawee.view.SimpleDraweeView;

import image.ImageLoader;

import app.util.UserManager;

import org.jetbrains.annotations.NotNull;

public class PracticeCourseShareFragment extends BasicFragment {
    public TextView nicknameText, joinTimeText, daysText, daysUnitText, courseText, caloriesText, minuteText, addText, brandText;
    public SimpleDraweeView avatarView;
    public ImageView allPracticeIcon;

    public PracticeCourse course;

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_practice_course_share, container, false);
        bindViews(view);
        bindData();
        return view;
    }

    /**
     * The "data" key must match the one bindData reads back. A null course produces a card with no
     * data bound.
     */
    public static PracticeCourseShareFragment newInstance(PracticeCourse course) {
        PracticeCourseShareFragment fragment = new PracticeCourseShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", course);
        fragment.setArguments(bundle);
        return fragment;
    }

    public final void bindViews(View view) {
        avatarView = view.findViewById(R.id.sdv_avatar);
        nicknameText = view.findViewById(R.id.tv_nickname);
        joinTimeText = view.findViewById(R.id.tv_join_time);
        courseText = view.findViewById(R.id.tv_practice_course);
        daysUnitText = view.findViewById(R.id.tv_practice_days_unit);
        daysText = view.findViewById(R.id.tv_practice_days);
        allPracticeIcon = view.findViewById(R.id.iv_all_practice);
        caloriesText = view.findViewById(R.id.tv_calories);
        minuteText = view.findViewById(R.id.tv_practice_minute);
        addText = view.findViewById(R.id.tv_add);
        brandText = view.findViewById(R.id.tv_rendalor);
    }

    /**
     * Reads the arguments on every call, so the card shows what newInstance stored even after the
     * fragment is recreated.
     */
    public final void bindData() {
        if (getArguments() != null) {
            this.course = (PracticeCourse) getArguments().getSerializable("data");
        }
        // Without a course, every view keeps its layout defaults.
        if (course == null) return;
        String avatarUrl;
        if (UserManager.isLoggedIn()) {
            avatarUrl = UserManager.getCurrentUser().getAvatar();
        } else {
            // When logged out, the empty url falls through to the default avatar below.
            avatarUrl = "";
        }
        if (TextUtils.isEmpty(avatarUrl)) {
            ImageLoader.loadResource(avatarView, R.drawable.icon_user_default);
        } else {
            ImageLoader.loadUrl(avatarView, avatarUrl);
        }
        // When logged out, the nickname keeps its layout text.
        if (UserManager.isLoggedIn()) {
            nicknameText.setText(UserManager.getCurrentUser().nickName);
        }
        joinTimeText.setText(course.getDateDescribe());
        caloriesText.setText(String.valueOf(course.calories));
        daysText.setText(String.valueOf(course.practice_days));
        courseText.setText(String.valueOf(course.course_count));
        minuteText.setText(String.valueOf(course.practice_time));

        // Day records hide the days figure and its unit, while every other type shows them.
        if ("day".equals(course.data_type)) {
            daysUnitText.setVisibility(View.GONE);
            daysText.setVisibility(View.GONE);
        } else {
            daysUnitText.setVisibility(View.VISIBLE);
            daysText.setVisibility(View.VISIBLE);
        }
        // The badge image is only replaced for week and month. For any other type, a visible badge
        // keeps whatever image it already had.
        if (course.isAllPractice == 1) {
            allPracticeIcon.setVisibility(View.VISIBLE);
            if ("week".equals(course.data_type)) {
                allPracticeIcon.setImageResource(R.drawable.img_week_all_practice);
            } else if ("month".equals(course.data_type)) {
                allPracticeIcon.setImageResource(R.drawable.img_month_all_practice);
            }
        } else {
            allPracticeIcon.setVisibility(View.GONE);
        }
        // Only the "sum" type shows the add and brand lines. All other types hide them.
        if ("sum".equals(course.data_type)) {
            addText.setVisibility(View.VISIBLE);
            brandText.setVisibility(View.VISIBLE);
        } else {
            addText.setVisibility(View.GONE);
            brandText.setVisibility(View.GONE);
        }
    }
}
