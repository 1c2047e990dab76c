/*
 * A holder whose bind(position) does nothing; subclasses override it to fill itemView for that
 * position.
 */
package com.rendalor.cn.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bind(int position) {
    }
}
