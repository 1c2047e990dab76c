/*
 * Holds the item list and hands binding to BaseViewHolder.bind, which gets only the position.
 */
package com.rendalor.cn.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose holders read their item from getItems() by position.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private List<T> items = new ArrayList<>();

    public List<T> getItems() {
        return items;
    }

    public void setData(List<T> data) {
        // Null becomes an empty list, so getItemCount returns 0 instead of throwing; a non-null
        // list is kept as given, not copied.
        items = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bind(position);
    }
}
