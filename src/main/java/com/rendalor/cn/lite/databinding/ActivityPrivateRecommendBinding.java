/*
 * Binds the activity_private_recommend layout, which has a LinearLayout root, to four typed child
 * views. The inflate overloads inflate the layout and delegate to bind. bind looks up
 * ll_recommend, toolbar, tv_private_des2 and tv_recommend in that order, and stops with a
 * NullPointerException naming the first ID it cannot find.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.widget.Toolbar;

public final class ActivityPrivateRecommendBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout recommendLayout;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Bound from ID tv_private_des2, which does not match the field name.
     */
    @NonNull
    public final TextView privateDesText;

    @NonNull
    public final TextView recommendText;

    public ActivityPrivateRecommendBinding(@NonNull LinearLayout rootLayout,
                                           @NonNull LinearLayout recommendLayout, @NonNull Toolbar toolbar,
                                           @NonNull TextView privateDesText, @NonNull TextView recommendText) {
        this.rootLayout = rootLayout;
        this.recommendLayout = recommendLayout;
        this.toolbar = toolbar;
        this.privateDesText = privateDesText;
        this.recommendText = recommendText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityPrivateRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivateRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the attach step depends only on attachToParent; with that
        // flag true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_private_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivateRecommendBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return and lands on the error code after this block,
        // with id left at the failing ID.
        missingId: {
            id = R.id.ll_recommend;
            LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
            if (recommendLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_private_des2;
            TextView privateDesText = ViewBindings.findChildViewById(rootView, id);
            if (privateDesText == null) {
                break missingId;
            }

            id = R.id.tv_recommend;
            TextView recommendText = ViewBindings.findChildViewById(rootView, id);
            if (recommendText == null) {
                break missingId;
            }

            // The root itself is not looked up; it is cast to LinearLayout and becomes rootLayout,
            // so a root of another type throws ClassCastException.
            return new ActivityPrivateRecommendBinding((LinearLayout) rootView, recommendLayout,
                    toolbar, privateDesText, recommendText);
        }
        // For example, with ll_recommend and toolbar present but tv_private_des2 missing, the
        // third check breaks and the message ends with that entry's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
