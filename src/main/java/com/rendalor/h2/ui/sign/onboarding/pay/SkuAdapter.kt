/*
 * Binds product SKU cards into a RecyclerView and sizes each card from the screen. In horizontal
 * mode the width depends on how many items there are, and in vertical mode it is the window width.
 * Each card's height follows its image's width/height ratio. Selection is tracked by pageSkuId in
 * selectedSkuId. A tap updates the tapped card directly and asks the adapter to rebind the
 * previously selected position, so that card reverts to unselected.
 */
package com.rendalor.h2.ui.sign.onboarding.pay

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemPerfectSkuBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.ProductInfoBean
import density.DensityUtils
import image.ImageLoader
import kotlin.math.roundToInt
import app.util3.CommonUtil

// The names this adapter reads for the binding's views.
private val ItemPerfectSkuBinding.skuImage get() = sdvSku
private val ItemPerfectSkuBinding.skuSelectImage get() = sdvSkuSelect
private val ItemPerfectSkuBinding.skuUnselectView get() = avSkuUnselect

class SkuAdapter(
  var mIsHorizontal: Boolean
) : BasicAdapter<ProductInfoBean>() {
  var onSkuSelected: ((ProductInfoBean, Int) -> Unit)? =
      null
  /**
   * This is the row to rebind on the next tap. It starts at 0 whatever selectedSkuId holds.
   */
  var selectedPosition: Int = 0
  /**
   * Each card compares its pageSkuId with this value to choose the selected or normal image.
   */
  var selectedSkuId: String = ""
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicAdapter.BasicViewHolder<ProductInfoBean> {
    val itemView: View =
        LayoutInflater.from(parent.context).inflate(R.layout.item_perfect_sku, parent, false)
    val binding = ItemPerfectSkuBinding.bind(itemView)
    return SkuViewHolder(binding)
  }

  inner class SkuViewHolder(
    private val mBinding: ItemPerfectSkuBinding
  ) : BasicAdapter.BasicViewHolder<ProductInfoBean>(mBinding) {
    override fun bindData(t: ProductInfoBean, position: Int) {
      val adapter = this@SkuAdapter
      // Example: a 300x400 product image gives a ratio of 0.75.
      val divideUp: Float = t.content.productImageSize.width.toFloat()
      val divideDown: Float = t.content.productImageSize.height.toFloat()
      val ratio = divideUp / divideDown
      let({
        var width = 0
        if (adapter.mIsHorizontal) {
          val padding: Int
          // Horizontal padding is 16 dp per side for two cards and 12 dp otherwise.
          padding = if (adapter.items.size == 2) 16 else 12
          when (adapter.items.size) {
            2 -> {
              // The 6 dp subtracted here matches the single 6 dp end margin between two cards.
              // Example: with a display width of 1080 and conversions of 96 and 18, width =
              // (1080-96-18)/2 = 483.
              width = (CommonUtil.getDisplayWidth() - DensityUtils.dp2px(padding * 2) - DensityUtils.dp2px(6)) / 2
            }
            3 -> {
              // Three cards have two 6 dp gaps, which is why 12 dp is subtracted.
              width = (CommonUtil.getDisplayWidth() - DensityUtils.dp2px(padding * 2) - DensityUtils.dp2px(12)) / 3
            }
            else -> {
              // Every count other than 2 and 3 lands here. It subtracts only one padding plus 12
              // dp, and the result goes through CommonUtil.divideScaled with 2.5 and 1 before
              // rounding.
              width =
                  CommonUtil.divideScaled((CommonUtil.getDisplayWidth() - DensityUtils.dp2px(padding) - DensityUtils.dp2px(12)).toFloat(), 2.5f, 1)
                      .roundToInt()
            }
          }
        } else {
          width = CommonUtil.getWindowWidth(context)
        }
        // Example: a width of 483 with a ratio of 0.75 gives a height of 644.
        val height = (width / ratio).toInt()

        val skuImageLayoutParams = mBinding.skuImage.layoutParams
        skuImageLayoutParams.width = width
        skuImageLayoutParams.height = height
        mBinding.skuImage.layoutParams = skuImageLayoutParams


        val skuSelectImageLayoutParams = mBinding.skuSelectImage.layoutParams
        skuSelectImageLayoutParams.width = width
        skuSelectImageLayoutParams.height = height
        mBinding.skuSelectImage.layoutParams = skuSelectImageLayoutParams

        val cornerViewLayoutParams = mBinding.cornerView.layoutParams
        cornerViewLayoutParams.width = width
        // The corner and unselect overlays use 93% of the image height, for example 644 × 0.93 =
        // 598.92, which rounds to 599.
        cornerViewLayoutParams.height = (height * 0.93).roundToInt()
        mBinding.cornerView.layoutParams = cornerViewLayoutParams

        val skuUnselectViewLayoutParams = mBinding.skuUnselectView.layoutParams
        skuUnselectViewLayoutParams.width = width
        skuUnselectViewLayoutParams.height = (height * 0.93).roundToInt()
        mBinding.skuUnselectView.layoutParams = skuUnselectViewLayoutParams

        if (adapter.mIsHorizontal) {
          val rootViewLayoutParams = mBinding.root.layoutParams as RecyclerView.LayoutParams
          // Every card but the last gets a 6 dp end gap, which matches the gaps subtracted in the
          // width formulas.
          rootViewLayoutParams.marginEnd = if (position == adapter.items.size - 1) 0 else DensityUtils.dp2px(6)
          mBinding.root.layoutParams = rootViewLayoutParams
        }
      })

      // An empty URL falls back to the default shape drawable, and the same applies to the
      // selected image below.
      if (TextUtils.isEmpty(t.content.productImage)) {
        ImageLoader.loadResource(mBinding.skuImage, R.drawable.shape_default)
      } else {
        ImageLoader.loadUrl(
          mBinding.skuImage, t.content.productImage
        )
      }
      if (TextUtils.isEmpty(t.content.productSelectImage)) {
        ImageLoader.loadResource(mBinding.skuSelectImage, R.drawable.shape_default)
      } else {
        ImageLoader.loadUrl(
          mBinding.skuSelectImage, t.content.productSelectImage
        )
      }

      // INVISIBLE rather than GONE keeps both images taking up space, so swapping between them
      // does not change the card's size.
      when (t.pageSkuId) {
        adapter.selectedSkuId -> {
          mBinding.skuSelectImage.visibility = View.VISIBLE
          mBinding.skuImage.visibility = View.INVISIBLE
        }
        else -> {
          mBinding.skuSelectImage.visibility = View.INVISIBLE
          mBinding.skuImage.visibility = View.VISIBLE
        }
      }

      if (adapter.mIsHorizontal && adapter.items.size == 2) {
        mBinding.skuUnselectView.visibility = View.VISIBLE
        // cornerView is set only in the two-card horizontal layout; in other layouts a recycled
        // view keeps its earlier visibility.
        mBinding.cornerView.visibility =
            if (t.pageSkuId == adapter.selectedSkuId) View.VISIBLE else View.GONE
      } else {
        mBinding.skuUnselectView.visibility = View.GONE
      }

      // Only skuImage takes taps. The position is the one captured at bind time.
      ClickBinder.bind(ClickBinder.ClickListener<View> {
        adapter.selectedSkuId = t.pageSkuId
        adapter.onSkuSelected?.invoke(t, position)

        mBinding.skuImage.visibility = View.INVISIBLE
        mBinding.skuSelectImage.visibility = View.VISIBLE
        if (adapter.mIsHorizontal) {
          if (adapter.items.size == 2) {
            mBinding.cornerView.visibility = View.VISIBLE
          }
        }
        // Example: if card 0 was selected and card 2 is tapped, row 0 is rebound as unselected and
        // selectedPosition becomes 2.
        adapter.notifyItemChanged(adapter.selectedPosition)
        adapter.selectedPosition = position
      }, mBinding.skuImage)
    }
  }
}
