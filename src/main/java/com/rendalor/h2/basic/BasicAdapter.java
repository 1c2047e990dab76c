/*
 * Keeps the rows in a list owned by the adapter and binds each row through its holder's three-step
 * hook chain. setItems copies the input and redraws every row. appendItems adds to the end and
 * notifies only the new range. Holders can read the same list back through getItems.
 */
package com.rendalor.h2.basic;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over tList: each row's holder gets its item through bind, which by default hands
 * on to bindData and then bindPosition (holders override the one they need).
 */
public abstract class BasicAdapter<T> extends RecyclerView.Adapter<BasicAdapter.BasicViewHolder<T>> {
    /**
     * The list is public, so code that changes it directly must also call a notify method itself,
     * or the shown rows fall out of step with it.
     */
    public List<T> tList = new ArrayList<>();

    public List<T> getItems() {
        return tList;
    }

    public void setItems(List<T> items) {
        // The copy keeps later changes to the caller's list from reaching the adapter, and a null
        // input becomes an empty list.
        tList = items == null ? new ArrayList<>() : new ArrayList<>(items);
        notifyDataSetChanged();
    }

    public void setData(List<T> items) {
        setItems(items);
    }

    public void appendItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Example: with 3 rows, appending 2 items calls notifyItemRangeInserted(3, 2). A null or
        // empty input returns without any notification.
        int start = tList.size();
        tList.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public int getItemCount() {
        return tList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BasicViewHolder<T> holder, int position) {
        holder.bind(tList.get(position), position);
    }

    public static class BasicViewHolder<T> extends RecyclerView.ViewHolder {

        public BasicViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public BasicViewHolder(@NonNull ViewBinding binding) {
            this(binding.getRoot());
        }

        /**
         * The chain runs bind, then bindData, then bindPosition. A holder that overrides bind or
         * bindData without calling super skips the later steps.
         */
        public void bind(T t, int position) {
            bindData(t, position);
        }

        public void bindData(T t, int position) {
            bindPosition(t, position);
        }

        public void bindPosition(T t, int position) {
        }

        public Context getContext() {
            return itemView.getContext();
        }

        public Resources getResources() {
            return itemView.getResources();
        }

        public void startIntent(Intent intent) {
            getContext().startActivity(intent);
        }

        /**
         * The items of the adapter this holder is bound to; empty while it is bound to none.
         */
        @SuppressWarnings("unchecked")
        public List<T> getItems() {
            // getBindingAdapter gives null when the holder is unbound, so instanceof fails. The
            // new list returned then is detached, and changes to it reach no adapter.
            RecyclerView.Adapter<?> adapter = getBindingAdapter();
            return adapter instanceof BasicAdapter ? ((BasicAdapter<T>) adapter).getItems() : new ArrayList<>();
        }
    }
}
