/*
 * Binds one SharePosterModel into a poster item by sizing the item to the adapter's height,
 * loading the poster image and filling the kcal and time texts.
 */
package com.rendalor.cn.module.course.session

import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemPracticeSharePosterInfoBinding
import com.rendalor.h2.basic.BasicAdapter
import image.ImageLoader
import poster.SharePosterModel

class SharePagerViewHolder constructor(
    private val itemHeight: Int,
    private val binding: ItemPracticeSharePosterInfoBinding
) : BasicAdapter.BasicViewHolder<SharePosterModel>(binding) {

    override fun bindData(model: SharePosterModel, position: Int) {
        binding.apply {
            posterLayout.layoutParams.height = itemHeight
            // The image height is the item height minus the dp_58 dimension; for example,
            // itemHeight 1000px and an offset of 174px leave 826px for the image.
            posterImage.layoutParams.height = itemHeight - resources.getDimensionPixelOffset(R.dimen.dp_58)
            // No local image resource: load the poster from its url
            if (model.imageRes == 0) {
                ImageLoader.loadUrl(posterImage, model.imageUrl)
            } else {
                ImageLoader.loadRes(posterImage, model.imageRes)
            }
            kcalText.text = model.kcal
            timeText.text = model.time
        }
    }
}
