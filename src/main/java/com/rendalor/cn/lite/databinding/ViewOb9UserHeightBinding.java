/*
 * Binds the views of layout view_ob9_user_height into eleven typed final fields, one of them the
 * root. Both inflate overloads inflate the layout and pass its root to bind. bind resolves ten
 * child ids in a fixed order, casts the root to AttributeConstraintLayout and passes every found
 * view to the constructor. The first id that cannot be found ends the lookups and becomes the
 * subject of a NullPointerException, so no partially filled binding is ever returned.
 */
package com.rendalor.cn.lite.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;
import com.rendalor.cn.widget.ScaleView.VerticalScaleScrollView;
import com.rendalor.h2.ui.intellgence.RulerLineView;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleBar;
import com.rendalor.h2.ui.sign.onboarding.ob9.view.Ob9TitleView;
import com.rendalor.ui.widget.AttributeConstraintLayout;
import com.rendalor.ui.widget.AttributeTextView;
import com.rendalor.ui.widget.AttributeView;

public final class ViewOb9UserHeightBinding implements ViewBinding {
    /**
     * Typed as AttributeConstraintLayout rather than a plain view, which is why bind casts the
     * root to that class and why getRoot returns that type.
     */
    @NonNull
    public final AttributeConstraintLayout rootView;

    @NonNull
    public final Ob9TitleView ob9TitleView;

    @NonNull
    public final Ob9TitleBar titleBar;

    @NonNull
    public final RulerLineView rulerLine;

    @NonNull
    public final TextView heightNumText;

    @NonNull
    public final AttributeTextView nextSelector;

    @NonNull
    public final TextView unitText;

    /**
     * Found under R.id.verRuler. Like the other view fields, it is set only once in the
     * constructor and never replaced.
     */
    @NonNull
    public final VerticalScaleScrollView verticalRuler;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final AttributeView foregroundView;

    @NonNull
    public final AttributeView foregroundView2;

    public ViewOb9UserHeightBinding(@NonNull AttributeConstraintLayout rootView,
                                    @NonNull Ob9TitleView ob9TitleView, @NonNull Ob9TitleBar titleBar, @NonNull RulerLineView rulerLine,
                                    @NonNull TextView heightNumText, @NonNull AttributeTextView nextSelector,
                                    @NonNull TextView unitText, @NonNull VerticalScaleScrollView verticalRuler,
                                    @NonNull ConstraintLayout containerLayout, @NonNull AttributeView foregroundView,
                                    @NonNull AttributeView foregroundView2) {
        this.rootView = rootView;
        this.ob9TitleView = ob9TitleView;
        this.titleBar = titleBar;
        this.rulerLine = rulerLine;
        this.heightNumText = heightNumText;
        this.nextSelector = nextSelector;
        this.unitText = unitText;
        this.verticalRuler = verticalRuler;
        this.containerLayout = containerLayout;
        this.foregroundView = foregroundView;
        this.foregroundView2 = foregroundView2;
    }

    @Override
    @NonNull
    public AttributeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewOb9UserHeightBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attachment. The inflated root therefore carries
        // no layout params from a container until some caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewOb9UserHeightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attachToRoot false lets the inflater build layout params from
        // parent without attaching. attachToParent true then calls addView, so it requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.view_ob9_user_height, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewOb9UserHeightBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id and then breaks out of this block on null. If
        // ruler_line is missing, ob_9_title_view and ob_title_bar are found first, the break
        // leaves id equal to R.id.ruler_line, and tv_height_num and the later ids are never
        // searched.
        missingId:
        {
            id = R.id.ob_9_title_view;
            Ob9TitleView ob9TitleView = ViewBindings.findChildViewById(rootView, id);
            if (ob9TitleView == null) {
                break missingId;
            }

            id = R.id.ob_title_bar;
            Ob9TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.ruler_line;
            RulerLineView rulerLine = ViewBindings.findChildViewById(rootView, id);
            if (rulerLine == null) {
                break missingId;
            }

            id = R.id.tv_height_num;
            TextView heightNumText = ViewBindings.findChildViewById(rootView, id);
            if (heightNumText == null) {
                break missingId;
            }

            id = R.id.tv_selector_next;
            AttributeTextView nextSelector = ViewBindings.findChildViewById(rootView, id);
            if (nextSelector == null) {
                break missingId;
            }

            id = R.id.tv_unit;
            TextView unitText = ViewBindings.findChildViewById(rootView, id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.verRuler;
            VerticalScaleScrollView verticalRuler = ViewBindings.findChildViewById(rootView, id);
            if (verticalRuler == null) {
                break missingId;
            }

            id = R.id.view_container2;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.view_foreground;
            AttributeView foregroundView = ViewBindings.findChildViewById(rootView, id);
            if (foregroundView == null) {
                break missingId;
            }

            id = R.id.view_foreground2;
            AttributeView foregroundView2 = ViewBindings.findChildViewById(rootView, id);
            if (foregroundView2 == null) {
                break missingId;
            }

            // The cast requires the layout root to be an AttributeConstraintLayout. The argument
            // order here must match the constructor's parameter order, because several parameters
            // share a type and a swap would still compile.
            return new ViewOb9UserHeightBinding((AttributeConstraintLayout) rootView, ob9TitleView, titleBar,
                    rulerLine, heightNumText, nextSelector, unitText, verticalRuler, containerLayout,
                    foregroundView, foregroundView2);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
