/*
 * Binds each RendaLorPlayer.Act to an item that shows its icon, formatted play time and title, and
 * enlarges and outlines the item at selectedPosition. Setting selectedPosition redraws every item,
 * which clears the old highlight. Clicks report the bound position to onItemClickListener.
 */
package com.rendalor.cn.module.course.play

import android.view.LayoutInflater
import android.view.ViewGroup
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemSessionActionBinding
import com.rendalor.h2.basic.BasicAdapter
import listener.OnItemClickListener
import app.util3.DurationFormatter

class ActPlayAdapter : BasicAdapter<RendaLorPlayer.Act>() {

    /**
     * Index of the highlighted act; it defaults to 0, so the first item starts selected.
     */
    var selectedPosition = 0
        set(value) {
            field = value
            // A full refresh is used because both the old and the new selected rows change size
            // and stroke.
            notifyDataSetChanged()
        }

    var onItemClickListener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<RendaLorPlayer.Act> {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemSessionActionBinding.bind(inflater.inflate(R.layout.item_session_action, parent, false))
        return ActPlayViewHolder(binding)
    }

    inner class ActPlayViewHolder(mBinding: ItemSessionActionBinding) :
        BasicViewHolder<RendaLorPlayer.Act>(mBinding) {
        private val binding: ItemSessionActionBinding = mBinding

        override fun bindData(itemData: RendaLorPlayer.Act?, bindingPosition: Int) {
            itemData ?: return
            var imageSize = resources.getDimension(R.dimen.session_actions_image_size_normal)
            var colorResId = R.color.transparent
            if (selectedPosition == bindingPosition) {
                imageSize = resources.getDimension(R.dimen.session_actions_image_size_select)
                colorResId = R.color.yoga_base_color
            }
            // The root width and the square image side share one pixel size, truncated from the
            // dimension float, so 48.7 becomes 48.
            val intImageSize = imageSize.toInt()
            val rootLayoutParams = binding.root.layoutParams
            rootLayoutParams.width = intImageSize
            binding.root.layoutParams = rootLayoutParams
            val imageLayoutParams = binding.actImage.layoutParams
            imageLayoutParams.width = intImageSize
            imageLayoutParams.height = intImageSize
            binding.actImage.layoutParams = imageLayoutParams
            // The transparent stroke hides the outline on unselected items.
            binding.actImage.setStrokeColorResource(colorResId)
            binding.actImage.setImageBitmap(itemData.iconBitmap)
            val playTime = itemData.getPlayTime()
            binding.actTimeText.text = DurationFormatter.formatMinutesSeconds(playTime)
            binding.actTitleText.text = itemData.title
            // The listener gets the position captured at bind time, which stays current because
            // every selection change rebinds all rows.
            ClickBinder.setClickListener({ onItemClickListener?.onItemClick(bindingPosition) }, binding.root)
        }
    }
}
