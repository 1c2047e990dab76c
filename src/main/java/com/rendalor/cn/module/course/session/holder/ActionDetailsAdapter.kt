/*
 * Supplies a list adapter over Action items, building each row holder from the floating action
 * item layout and giving every holder the same click callback that was passed to this adapter.
 */
package com.rendalor.cn.module.course.session.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.ItemSessionFloatActionBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail

class ActionDetailsAdapter(private val onItemClick: (data: ActionDetail, actionId: String) -> Unit) : BasicAdapter<Action>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<Action> {
        return ActionDetailsHolder(
            ItemSessionFloatActionBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), onItemClick
        )
    }
}
