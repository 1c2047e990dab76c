/*
 * Shows action media sources as thumbnails with a duration and a title, and enlarges and outlines
 * the item at selectedIndex. setSelectedIndex rebinds every row, so the old and the new selection
 * both redraw. A tap hands the item to mOnSelectAct, which must be assigned before any row is
 * clicked.
 */
package com.rendalor.h2.ui.course.play.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util3.DurationFormatter
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemSessionActionNewBinding
import com.rendalor.h2.basic.BasicAdapter
import image.ImageLoader
import playback.ActionMediaSource
import java.io.File

class ActPlayAdapter : BasicAdapter<ActionMediaSource>() {

    /**
     * Position of the highlighted row. It defaults to the first item, and an index outside the
     * list leaves no row highlighted.
     */
    private var selectedIndex = 0
    /**
     * Because this is lateinit, clicking a row before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnSelectAct: (ActionMediaSource) -> Unit

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BasicViewHolder<ActionMediaSource> =
        ActPlayViewHolder(ItemSessionActionNewBinding.bind(LayoutInflater.from(parent.context)
            .inflate(R.layout.item_session_action_new, parent, false)))

    inner class ActPlayViewHolder(private val mBinding: ItemSessionActionNewBinding) : BasicViewHolder<ActionMediaSource>(
        mBinding) {

        override fun bindData(mediaSource: ActionMediaSource, position: Int) {
            val sizeNormal = resources.getDimension(R.dimen.session_actions_image_size_normal)
            // Only the selected row gets the larger dimension, and the root width follows the
            // image so the row grows with it.
            val imageSize = if (selectedIndex == position) resources.getDimension(R.dimen.session_actions_image_size_select) else sizeNormal
            val rootLayoutParams = mBinding.root.layoutParams
            rootLayoutParams.width = imageSize.toInt()
            mBinding.root.layoutParams = rootLayoutParams
            val imageLayoutParams = mBinding.actImage.layoutParams
            imageLayoutParams.width = imageSize.toInt()
            imageLayoutParams.height = imageSize.toInt()
            mBinding.actImage.layoutParams = imageLayoutParams

            // isFile decides whether logo is read as a local file path or passed on as a URL.
            if (mediaSource.action.isFile) {
                ImageLoader.loadFile(mBinding.actImage, File(mediaSource.action.logo))
            } else {
                ImageLoader.loadUrl(mBinding.actImage, mediaSource.action.logo)
            }

            // Both branches set a border with the same sizes, so a recycled view never keeps a
            // stale outline. Unselected rows get a transparent color instead.
            if (selectedIndex == position) {
                ImageLoader.setBorder(mBinding.actImage,
                    resources.getDimensionPixelOffset(R.dimen.dp_8),
                    resources.getColor(R.color.yoga_base_color),
                    resources.getDimensionPixelOffset(R.dimen.dp_2))
            } else {
                ImageLoader.setBorder(mBinding.actImage,
                    resources.getDimensionPixelOffset(R.dimen.dp_8),
                    resources.getColor(R.color.transparent),
                    resources.getDimensionPixelOffset(R.dimen.dp_2))
            }

            mBinding.actTimeText.text = DurationFormatter.formatMinutesSeconds(mediaSource.action.playTime)
            mBinding.actTitleText.text = mediaSource.action.title
            ClickBinder.setOnClick({ v: View -> onItemClick(mediaSource, v) }, mBinding.root)
        }

        private fun onItemClick(mediaSource: ActionMediaSource, v: View) {
            mOnSelectAct.invoke(mediaSource)
        }

    }
}
