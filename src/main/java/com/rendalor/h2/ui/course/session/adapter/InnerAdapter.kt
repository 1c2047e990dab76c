/*
 * Supplies the cards of the horizontal action preview: each card shows an action's title,
 * formatted play time and cover image, plus an explain icon when the action has detail. The
 * adapter's current session is copied into each holder when it is created. A card tap uses that
 * session to open the action detail, or shows a toast when the detail is missing.
 */
package com.rendalor.h2.ui.course.session.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ItemSessionActionDetailsBinding
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.Session
import com.rendalor.ui.widget.AttributeConstraintLayout
import com.facebook.drawee.view.SimpleDraweeView
import image.ImageLoader
import interaction.ISessionDetailInteraction
import ui.toast.ToastUtils
import app.util3.CommonUtil

// 详情页动作列表适配器
class InnerAdapter(private val iSessionDetailInteraction: ISessionDetailInteraction) : BasicAdapter<Action>() {

    /**
     * Read only in onCreateViewHolder, so each holder keeps the session that was set when it was
     * created.
     */
    var session :Session? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasicViewHolder<Action> {
        return ActionListViewHolder(mBinding = ItemSessionActionDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false), session = session, iSessionDetailInteraction = iSessionDetailInteraction)
    }

    class ActionListViewHolder(val mBinding: ItemSessionActionDetailsBinding, val session: Session?, private val iSessionDetailInteraction: ISessionDetailInteraction) : BasicViewHolder<Action>(mBinding) {
        var mPosition = 0
        var action: Action? = null
        private val titleView: TextView by lazy { mBinding.titleText }
        private val ivExplain: ImageView by lazy { mBinding.explainIcon }
        private val tvDuration: TextView by lazy { mBinding.durationText }
        private val sdvCover: SimpleDraweeView by lazy { mBinding.coverImage }
        private val clMain: AttributeConstraintLayout by lazy { mBinding.contentLayout }

        // 打开动作详情
        private fun openActionDetail(data: Action, view: View) {
            // Once this check passes, session is non-null, which is why the later !! calls hold.
            if (session?.actionList == null || data.detail == null) {
                ToastUtils.showToastRes(R.string.no_action_details)
                return
            }
            iSessionDetailInteraction.showActionDetail(data.detail, session!!.isVip, session!!.sessionId.toString(), data.actionId.toString())
        }

        override fun bindPosition(action: Action, position: Int) {
            this.mPosition = position
            this.action = action
            titleView.text = action.title
            tvDuration.text = CommonUtil.formatDuration(action.playTime)
            // 是否显示动作说明图标
            ivExplain.visibility = if (action.detail != null) View.VISIBLE else View.GONE
            ImageLoader.load(sdvCover, action.logo)
            ClickBinder.bind({  openActionDetail(action,it) }, itemView)
        }
    }
}
