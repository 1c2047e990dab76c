package com.rendalor.h2.basic;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A row that shows its view as it is and binds nothing.
 */
public class DefaultViewHolder<T> extends BasicAdapter.BasicViewHolder<T> {

    public DefaultViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
