/*
 * Binds the views of a layout root to a RecyclerView and a TextView. Callers pass in a view they
 * have already inflated, and bind looks up both children by id.
 */
package com.rendalor.cn.lite.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rendalor.cn.lite.R;

public final class ViewPayTypeBinding implements ViewBinding {
    /**
     * Kept as a plain View, so bind accepts any root type without casting.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final RecyclerView payRecyclerView;

    @NonNull
    public final TextView payTypeText;

    public ViewPayTypeBinding(@NonNull View rootView, @NonNull RecyclerView payRecyclerView,
                              @NonNull TextView payTypeText) {
        this.rootView = rootView;
        this.payRecyclerView = payRecyclerView;
        this.payTypeText = payTypeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }


    @NonNull
    public static ViewPayTypeBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block carries the last tried id to the error path. If pay_recycler_view is
        // missing, the message names it, and tv_pay_type is never searched.
        missingId:
        {
            id = R.id.pay_recycler_view;
            RecyclerView payRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (payRecyclerView == null) {
                break missingId;
            }

            id = R.id.tv_pay_type;
            TextView payTypeText = ViewBindings.findChildViewById(rootView, id);
            if (payTypeText == null) {
                break missingId;
            }

            return new ViewPayTypeBinding(rootView, payRecyclerView, payTypeText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
