/*
 * Adapter for the featured course detail list that picks a vertical row for each item from its
 * contentType: 2 becomes a plan row, 1 a session row, and anything else an empty placeholder view.
 */
package com.rendalor.h2.ui.teaching;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.rendalor.cn.lite.R;
import com.rendalor.h2.basic.BasicAdapter;
import com.rendalor.h2.basic.DefaultViewHolder;
import com.rendalor.h2.model.ContainerListBean;
import com.rendalor.h2.ui.teaching.holder.ContainerSessionVerHolder;
import com.rendalor.h2.ui.teaching.holder.PlanVerHolder;

public class FeatureCourseDetailAdapter extends BasicAdapter<Object> {

    @Override
    public int getItemViewType(int position) {
        // Every item is cast to ContainerCourseBean, so the list must hold only that type or a
        // ClassCastException is thrown.
        return switch (((ContainerListBean.ContainerCourseBean) getItems().get(position)).contentType) {
            case 2 -> 103;
            case 1 -> 101;
            default -> 99;
        };
    }

    @NonNull
    @Override
    public BasicViewHolder<Object> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return switch (viewType) {
            // The plan layout is chosen by the isSw600 boolean resource: the pad layout when true,
            // the phone layout otherwise. Both holders get true as their second argument, where
            // HomeContainerAdapter passes false.
            case 103 -> new PlanVerHolder(LayoutInflater.from(parent.getContext()).inflate(parent
                    .getContext().getResources().getBoolean(R.bool.isSw600)
                    ? R.layout.item_home_plan_pad : R.layout.item_home_plan_phone, parent, false), true);
            case 101 -> new ContainerSessionVerHolder(LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_home_container_session_ver, parent, false), true);
            default -> new DefaultViewHolder<>(new View(parent.getContext()));
        };
    }
}
