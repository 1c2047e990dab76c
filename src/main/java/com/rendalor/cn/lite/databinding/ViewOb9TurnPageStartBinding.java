/*
 * Binds the views of layout view_ob9_turn_page_start into typed final fields so callers need no
 * repeated lookups. Either inflate overload inflates the layout and passes its root to bind, which
 * looks up four child ids in a fixed order and builds the binding. bind can also be called
 * directly on a view that is already inflated. A failed lookup stops at that id and throws a
 * NullPointerException naming it, so a binding object exists only when every field is non-null.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ViewOb9TurnPageStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView partText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final View barView;

    public ViewOb9TurnPageStartBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull LinearLayout linearLayout, @NonNull TextView partText, @NonNull TextView titleText,
                                       @NonNull View barView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.partText = partText;
        this.titleText = titleText;
        this.barView = barView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOb9TurnPageStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is not attached
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOb9TurnPageStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater can use parent only for layout params, while the
        // explicit addView below does any attaching. attachToParent true therefore needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_ob9_turn_page_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOb9TurnPageStartBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump to the error path while id still holds
        // the id just tried. The message then names the first missing view in lookup order.
        missingId:
        {
            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tv_part;
            TextView partText = ViewBindings.findChildViewById(rootView, id);
            if (partText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_bar;
            View barView = ViewBindings.findChildViewById(rootView, id);
            if (barView == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new ViewOb9TurnPageStartBinding((ConstraintLayout) rootView, linearLayout, partText,
                    titleText, barView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
