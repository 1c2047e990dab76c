/*
 * Shows a user's collected items in a list, building plan rows when the adapter type is 2 and
 * session rows for every other type. Each holder's bindData sets the selection checkbox from the
 * model's isSelected flag and then calls its bind method to fill the row's views. The click
 * handler has two modes. When selection is on, it flips the flag on the shared model object,
 * redraws the icon and notifies the CollectListener. When selection is off, it opens the detail
 * screen instead.
 */
package com.rendalor.cn.module.my.adapter

import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation.AppNavigator
import app.util3.CommonUtil
import app.util3.WindowUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemCollectPlanBinding
import com.rendalor.cn.lite.databinding.ItemCollectSessionBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import download.DownloadManager
import callback.CollectListener
import image.ImageLoader
import click.ClickBinder

/**
 * mType picks the row kind. mSelectable switches rows between selection mode and navigation mode,
 * and is exposed through isSelectable.
 */
class MyCollectAdapter(private val mType: Int, private val mSelectable: Boolean, private val mListener: CollectListener) :
    BasicAdapter<Any>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<Any> {
        // 类型 2 为计划，其余为课程
        return if (mType == 2) {
            MyCollectPlanViewHolder(mSelectable,
                mType,
                ItemCollectPlanBinding.inflate(LayoutInflater.from(parent.context), parent, false), mListener)
        } else {
            MyCollectSessionViewHolder(mType,
                ItemCollectSessionBinding.inflate(LayoutInflater.from(parent.context), parent, false), mListener)
        }
    }

    inner class MyCollectSessionViewHolder(private val mType: Int, private val mBinding: ItemCollectSessionBinding, private val mListener: CollectListener) :
        BasicViewHolder<Any>(mBinding) {
        /**
         * Fills the checkbox, then delegates the rest of the row to bindSession.
         */
        override fun bindData(bean: Any, position: Int) {
            // 类型 1 为课程
            if (mType != 1
                || bean !is Session
            ) {
                return
            }
            // isSelectable reads the outer adapter's flag, since this holder is an inner class.
            if (isSelectable) {
                mBinding.selectIcon.visibility = View.VISIBLE
                // The icon is reset from the model on every bind, so a recycled row shows the
                // current item's state rather than the previous item's.
                if (bean.isSelected) {
                    mBinding.selectIcon.setImageResource(R.drawable.ic_checked)
                } else {
                    mBinding.selectIcon.setImageResource(R.drawable.ic_no_checked)
                }
            } else {
                mBinding.selectIcon.visibility = View.GONE
            }
            bindSession(mBinding, bean, mListener)
        }

        fun bindSession(binding: ItemCollectSessionBinding, session: Session, listener: CollectListener) {
            // A background resource id of 0 means no placeholder drawable is used. Any other id is
            // loaded from resources.
            val drawable = if (WindowUtil.getSessionBackground(session.sessionId) == 0) null else resources.getDrawable(WindowUtil.getSessionBackground(session.sessionId))
            // The placeholder gets its intrinsic bounds before it is handed to the image loader.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            ImageLoader.loadImageWithPlaceholder(binding.sessionBinding.sdvSessionCover, session.logoCover, drawable)

            //取难度
            val levelText = session.level
            // TextUtils.isEmpty treats both null and "" as missing, which hides the level label.
            if (TextUtils.isEmpty(levelText)) {
                binding.sessionBinding.tvLevel.visibility = View.GONE
            } else {
                binding.sessionBinding.tvLevel.text = levelText
                binding.sessionBinding.tvLevel.visibility = View.VISIBLE
            }
            binding.sessionBinding.ivSessionVip.visibility = if (session.isVip) View.VISIBLE else View.GONE
            // The xm badge takes priority: when it shows, the VIP badge is hidden even if isVip is
            // true.
            val showXmIcon = session.showXmIcon()
            binding.sessionBinding.ivSessionXm.visibility = if (showXmIcon) View.VISIBLE else View.GONE
            if (showXmIcon) {
                binding.sessionBinding.ivSessionVip.visibility = View.GONE
            }
            // The VIP image is set whatever the badge's visibility.
            binding.sessionBinding.ivSessionVip.setImageResource(R.drawable.ic_vip_session_tag)
            // 加载名字
            binding.sessionBinding.tvSessionDesc.text = session.title

            //取强度
            //加载强度信息
            val intensityText = session.intensityName
            // The intensity name is written into the duration text view.
            binding.sessionBinding.tvSessionDuration.text = intensityText
            if (session.isNew) {
                binding.sessionBinding.ivSessionTag.visibility = View.VISIBLE
            } else {
                binding.sessionBinding.ivSessionTag.visibility = View.GONE
            }
            // The completed count only appears for a positive count. For example, 3 is passed as
            // "3" into the practice_circle format.
            if (session.practiceTimes > 0) {
                binding.sessionBinding.tvSessionCompletedCount.text =
                    String.format(itemView.context.getString(R.string.practice_circle), session.practiceTimes.toString() + "")
                binding.sessionBinding.tvSessionCompletedCount.visibility = View.VISIBLE
            } else {
                binding.sessionBinding.tvSessionCompletedCount.visibility = View.GONE
            }
            // The download marker shows when DownloadManager reports the session valid, looked up
            // by the session id as a string.
            val isDown = DownloadManager.isSessionValid(session.sessionId.toString())
            binding.sessionBinding.tvDownload.visibility = if (isDown) View.VISIBLE else View.GONE

            // The same handler is bound to both itemView and smContentView.
            ClickBinder.bindClick({ view: View? ->
                run {
                    if (isSelectable) {
                        // The flag is flipped on the model object itself, so the choice survives
                        // rebinding, and the icon is updated directly without a notify. The
                        // listener is then told so it can react to the changed selection.
                        session.isSelected = !session.isSelected
                        if (session.isSelected) {
                            binding.selectIcon.setImageResource(R.drawable.ic_checked)
                        } else {
                            binding.selectIcon.setImageResource(R.drawable.ic_no_checked)
                        }
                        listener.onSelectionChanged()
                    } else {
                        // Opens the session detail using the id as a string and 0 as the last
                        // argument.
                        AppNavigator.openSessionDetail(itemView.context, session.sessionId.toString() + "", 0)
                    }
                }
            }
                , itemView, binding.sessionBinding.smContentView
            )
        }
    }


    /**
     * Unlike the session holder, this one takes its selection mode as a constructor argument
     * instead of reading isSelectable.
     */
    inner class MyCollectPlanViewHolder(
        private val selectable: Boolean,
        private val mType: Int,
        private val mBinding: ItemCollectPlanBinding,
         private val mListener: CollectListener
    ) :
        BasicViewHolder<Any>(mBinding) {
        override fun bindData(bean: Any, position: Int) {
            // Only the item's class is checked here, not mType.
            if (bean !is Plan) {
                return
            }
            if (selectable) {
                mBinding.selectIcon.visibility = View.VISIBLE
                if (bean.isSelected) {
                    mBinding.selectIcon.setImageResource(R.drawable.ic_checked)
                } else {
                    mBinding.selectIcon.setImageResource(R.drawable.ic_no_checked)
                }
            } else {
                mBinding.selectIcon.visibility = View.GONE
            }
            bindPlan(mBinding, bean, mListener)
        }

        fun bindPlan(binding: ItemCollectPlanBinding, plan: Plan, listener: CollectListener) {
            // Cover width and height come from integer resources. They set the view's aspect ratio
            // and are also passed as ints to resizeImageUrl.
            val coverWidth = resources.getInteger(R.integer.my_practice_plan_list_cover_width_v9).toFloat()
            val coverHeight = resources.getInteger(R.integer.my_practice_plan_list_cover_height_v9).toFloat()
            binding.planBinding.sdvPlanCover.setAspectRatio(coverWidth / coverHeight)
            ImageLoader.loadImage(
                binding.planBinding.sdvPlanCover,
                CommonUtil.resizeImageUrl(
                    plan.logoCover, coverWidth.toInt(),
                    coverHeight.toInt()))
            if (plan.practiceTimes > 0) {
                binding.planBinding.tvPracticeCircle.visibility = View.VISIBLE
                // The practice count is inserted as a string argument of practice_circle.
                binding.planBinding.tvPracticeCircle.text = itemView.context.getString(R.string.practice_circle, "" + plan.practiceTimes)
            } else {
                binding.planBinding.tvPracticeCircle.visibility = View.GONE
            }
            val currentSession = plan.programSchedule.sessionIndex
            val totalSession = plan.sessionCount
            // The totalSession > 0 guard avoids dividing by zero. For example, sessionIndex 3 of 8
            // gives an integer progress of 300 / 8 = 37 and the text "3/8 " plus the finish label.
            if (totalSession > 0) {
                binding.planBinding.rlPlanEnrolled.visibility = View.VISIBLE
                binding.planBinding.pbPlanEnrolled.progress = currentSession * 100 / totalSession
                val spannableString = SpannableStringBuilder(
                    "$currentSession/$totalSession" + " " + itemView.context.getString(
                        R.string.p_finish_session_v
                    )
                )
                binding.planBinding.tvPlanEnrolled.text = spannableString
            } else {
                binding.planBinding.rlPlanEnrolled.visibility = View.GONE
            }
            binding.planBinding.ivPlanVip.visibility = if (plan.isVip) View.VISIBLE else View.GONE
            binding.planBinding.ivPlanVip.setImageResource(R.drawable.ic_vip_plan_tag)
            val showXmIcon = plan.showXmIcon()
            binding.planBinding.ivPlanXm.visibility = if (showXmIcon) View.VISIBLE else View.GONE
            // As with sessions, the xm badge hides the VIP badge.
            if (showXmIcon) {
                binding.planBinding.ivPlanVip.visibility = View.GONE
            }
            binding.planBinding.tvPlanTitle.visibility = View.VISIBLE
            binding.planBinding.tvPlanTitle.text = plan.title
            if (plan.isNew) {
                binding.planBinding.ivPlanTag.visibility = View.VISIBLE
            } else {
                binding.planBinding.ivPlanTag.visibility = View.GONE
            }
            // The calendar marker shows only when isJoinCar is true.
            binding.planBinding.tvJoinCarlendar.visibility = if (plan.isJoinCar) View.VISIBLE else View.GONE
            ClickBinder.bindClick({ view: View? ->
                run {
                    if (selectable) {
                        // Toggles the plan's own isSelected flag, redraws the icon, then notifies
                        // the listener.
                        plan.isSelected = !plan.isSelected
                        if (plan.isSelected) {
                            binding.selectIcon.setImageResource(R.drawable.ic_checked)
                        } else {
                            binding.selectIcon.setImageResource(R.drawable.ic_no_checked)
                        }
                        listener.onSelectionChanged()
                    } else {
                        // Opens the plan screen with programId as a string, the plan's seriesType
                        // and 0.
                        AppNavigator.openYogaPlan(itemView.context, plan.programId.toString(), plan.seriesType, 0)
                    }
                }
            }
                , itemView, binding.planBinding.smContentView
            )
        }
    }

    /**
     * The constructor's mSelectable, read by the session holder's bind and click code.
     */
    val isSelectable: Boolean
        get() = mSelectable
}
