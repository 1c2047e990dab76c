/*
 * Binds the activity_session_detail layout, whose root is a CoordinatorLayout, to typed fields.
 * These cover the app bar, collapsing toolbar, tab strip, list, bottom view, and a nested binding
 * for the included header. The inflate overloads inflate the layout and defer to bind. bind
 * resolves eleven child IDs in order, builds the header binding from the view found at
 * layout_head, and passes everything to the constructor. The first ID whose lookup returns null
 * ends binding with a NullPointerException naming it.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.PagerSlidingTabStrip;
import com.rendalor.h2.ui.course.plan.CollectToastView;
import com.rendalor.h2.ui.course.session.SessionDetailBottomView;
import com.rendalor.h2.widget.Toolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * 课程详情页
 */
public final class ActivitySessionDetailBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final SessionDetailBottomView bottomView;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final CollectToastView collectToastView;

    /**
     * Not a separate child: bind fills it with the root view itself, so it is the same object as
     * rootLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView backImage;

    /**
     * Built by IncludeSessionDetailHeaderBinding.bind from the view with ID layout_head, rather
     * than held as a plain view.
     */
    @NonNull
    public final IncludeSessionDetailHeaderBinding headBinding;

    @NonNull
    public final LinearLayout tabLayout;

    /**
     * Bound from ID rv_polymerize; in the same way, tabLayout comes from ll_tab and backImage from
     * iv_back.
     */
    @NonNull
    public final RecyclerView polymerizeList;

    @NonNull
    public final PagerSlidingTabStrip tabStrip;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleText;

    public ActivitySessionDetailBinding(@NonNull CoordinatorLayout rootLayout,
                                        @NonNull AppBarLayout appBarLayout, @NonNull SessionDetailBottomView bottomView,
                                        @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                        @NonNull CollectToastView collectToastView,
                                        @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView backImage,
                                        @NonNull IncludeSessionDetailHeaderBinding headBinding,
                                        @NonNull LinearLayout tabLayout, @NonNull RecyclerView polymerizeList,
                                        @NonNull PagerSlidingTabStrip tabStrip, @NonNull Toolbar toolbar,
                                        @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.bottomView = bottomView;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.collectToastView = collectToastView;
        this.coordinatorLayout = coordinatorLayout;
        this.backImage = backImage;
        this.headBinding = headBinding;
        this.tabLayout = tabLayout;
        this.polymerizeList = polymerizeList;
        this.tabStrip = tabStrip;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySessionDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent only supplies layout params; when
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_session_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySessionDetailBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so after a break it names the view that was missing.
        int id;
        // Every lookup failure breaks out of this labeled block, and the return sits at its end,
        // so code past the block runs only when a view is missing.
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bottom_view;
            SessionDetailBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.collect_toast_view;
            CollectToastView collectToastView = ViewBindings.findChildViewById(rootView, id);
            if (collectToastView == null) {
                break missingId;
            }

            // This cast runs before iv_back and the later IDs are checked, so a root of another
            // type throws ClassCastException here, even if a later view is also missing.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.iv_back;
            ImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.layout_head;
            // Looked up as a plain View because the included layout is wrapped by its own binding
            // on the next step.
            View layoutHead = ViewBindings.findChildViewById(rootView, id);
            if (layoutHead == null) {
                break missingId;
            }
            // Runs while id is still R.id.layout_head; an exception thrown by the nested bind
            // propagates as is, since it is outside the break path.
            IncludeSessionDetailHeaderBinding headBinding = IncludeSessionDetailHeaderBinding.bind(layoutHead);

            id = R.id.ll_tab;
            LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.rv_polymerize;
            RecyclerView polymerizeList = ViewBindings.findChildViewById(rootView, id);
            if (polymerizeList == null) {
                break missingId;
            }

            id = R.id.tab_strip;
            PagerSlidingTabStrip tabStrip = ViewBindings.findChildViewById(rootView, id);
            if (tabStrip == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root appears twice in the arguments: once cast here as rootLayout, and once as
            // coordinatorLayout.
            return new ActivitySessionDetailBinding((CoordinatorLayout) rootView, appBarLayout,
                    bottomView, collapsingToolbarLayout, collectToastView, coordinatorLayout,
                    backImage, headBinding, tabLayout, polymerizeList, tabStrip, toolbar, titleText);
        }
        // Example: if appBarLayout and bottom_view resolve but collapsingToolbarLayout does not,
        // the third check breaks with id at R.id.collapsingToolbarLayout, and the message ends
        // with its resource name. Views later in the order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
