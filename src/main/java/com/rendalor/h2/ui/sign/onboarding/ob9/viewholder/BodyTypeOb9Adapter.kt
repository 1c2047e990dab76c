/*
 * Creates the view holders for a list of onboarding options. It inflates the body-type item layout
 * without attaching it to the parent, then wraps it in BodyTypeOb9ViewHolder.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.rendalor.cn.lite.databinding.ItemBodyTypeContentOb9Binding
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicAdapter

class BodyTypeOb9Adapter : BasicAdapter<ObQuestionOptionBean>() {
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int
    ): BasicAdapter.BasicViewHolder<ObQuestionOptionBean> {
        val root = ItemBodyTypeContentOb9Binding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return BodyTypeOb9ViewHolder(
            root
        )
    }
}
