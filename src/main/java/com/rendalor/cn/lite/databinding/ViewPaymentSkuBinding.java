/*
 * Binds the views of layout view_payment_sku into typed final fields: a SimpleDraweeView, five
 * TextViews and a View beneath a ConstraintLayout root. The only inflate overload takes a parent
 * and an attach flag, inflates the layout and passes its root to bind. bind looks up seven child
 * ids in a fixed order, so the first missing one decides the exception. Only when every lookup
 * succeeds is a binding constructed, so every field holds a non-null view.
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
import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewPaymentSkuBinding implements ViewBinding {
    /**
     * The root that getRoot returns. bind fills it by casting the view it receives, so that view
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * SimpleDraweeView comes from the Fresco library and is bound here like any other child view.
     */
    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView originalPriceText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView priceSymbolText;

    @NonNull
    public final TextView priceUnitText;

    @NonNull
    public final View strokeView;

    /**
     * Assigns each argument as given, without checks. The non-null guarantee comes from bind.
     */
    public ViewPaymentSkuBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull SimpleDraweeView coverImage, @NonNull TextView nameText,
                                 @NonNull TextView originalPriceText, @NonNull TextView priceText,
                                 @NonNull TextView priceSymbolText, @NonNull TextView priceUnitText,
                                 @NonNull View strokeView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.nameText = nameText;
        this.originalPriceText = originalPriceText;
        this.priceText = priceText;
        this.priceSymbolText = priceSymbolText;
        this.priceUnitText = priceUnitText;
        this.strokeView = strokeView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaymentSkuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that attaching happens only through the explicit addView.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.view_payment_sku, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewPaymentSkuBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before the lookup. A null result breaks out of the block, and id
        // then names the missing view. For example, if tv_price is missing after sdv_cover,
        // tv_name and tv_original_price are found, the error names tv_price and the three later
        // ids are skipped.
        missingId:
        {
            id = R.id.sdv_cover;
            SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);
            if (originalPriceText == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.tv_price_symbol;
            TextView priceSymbolText = ViewBindings.findChildViewById(rootView, id);
            if (priceSymbolText == null) {
                break missingId;
            }

            id = R.id.tv_price_unit;
            TextView priceUnitText = ViewBindings.findChildViewById(rootView, id);
            if (priceUnitText == null) {
                break missingId;
            }

            id = R.id.view_stroke;
            View strokeView = ViewBindings.findChildViewById(rootView, id);
            if (strokeView == null) {
                break missingId;
            }

            // The constructor order is cover, name, original price, price, symbol, unit, stroke.
            // Several of these are TextViews, so a swapped argument would still compile.
            return new ViewPaymentSkuBinding((ConstraintLayout) rootView, coverImage, nameText,
                    originalPriceText, priceText, priceSymbolText, priceUnitText, strokeView);
        }
        // getResourceName gives the id's package:type/entry name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
