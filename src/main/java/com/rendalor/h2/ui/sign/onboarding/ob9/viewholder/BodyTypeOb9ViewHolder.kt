/*
 * Binds one option row by looking up the sdv_cover SimpleDraweeView in the bound layout on every
 * bind. It then passes that view and the option's image to ImageLoader.
 */
package com.rendalor.h2.ui.sign.onboarding.ob9.viewholder

import androidx.viewbinding.ViewBinding
import image.ImageLoader
import com.rendalor.cn.lite.R
import com.rendalor.cn.model.bean.ObQuestionOptionBean
import com.rendalor.h2.basic.BasicAdapter
import com.facebook.drawee.view.SimpleDraweeView

class BodyTypeOb9ViewHolder(mBinding: ViewBinding) : BasicAdapter.BasicViewHolder<ObQuestionOptionBean>(mBinding) {
    private val binding = mBinding
    override fun bindData(option: ObQuestionOptionBean, position: Int) {
        val sdv = binding.root.findViewById<SimpleDraweeView>(
            R.id.sdv_cover
        )
        ImageLoader.loadImage(sdv, option.image)
    }

}
