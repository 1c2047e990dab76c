/*
 * Binds the session detail row that previews a session's actions in a horizontal list, with a
 * count line and an arrow that open the full action list. The init block sets up the inner list
 * once per holder with an InnerAdapter, a horizontal LinearLayoutManager and edge spacing;
 * bindPosition then hands the session and its actions to that adapter.
 */
package com.rendalor.h2.ui.course.session.adapter

import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.h2.basic.BasicAdapter
import com.rendalor.h2.model.Session
import com.rendalor.h2.widget.HorizontalRecyclerView
import interaction.ISessionDetailInteraction
import app.util3.CommonUtil

class ActionListViewHolder(val view: View, val iSessionDetailInteraction: ISessionDetailInteraction) : BasicAdapter.BasicViewHolder<Session>(view) {
    private val titleView: TextView by lazy { view.findViewById<TextView>(R.id.tv_title)!! }
    private val tvDesc: TextView by lazy { view.findViewById<TextView>(R.id.tv_desc)!! }
    private val mIvArrows: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_arrows)!! }
    private val recyclerView: HorizontalRecyclerView by lazy { view.findViewById<HorizontalRecyclerView>(R.id.recycler_view)!! }
    private val ivArrows: ImageView by lazy { view.findViewById<ImageView>(R.id.iv_arrows)!! }
    private val adapter:InnerAdapter by lazy { InnerAdapter(iSessionDetailInteraction) }

    override fun bindPosition(session: Session, position: Int) {
        titleView.text = "课程动作"
        tvDesc.text = "共".plus(session.actionList.size).plus("个动作")
        // Set before the items, so holders created for these items are built with this session.
        adapter.session = session
        adapter.setItems(session.actionList)
        // Both the count text and the arrow open the full list through the interaction, passing
        // the actions, the VIP flag and the session id as a string.
        ClickBinder.bind({ openActionList(session = session, it)}, tvDesc, mIvArrows)
    }

    init {

        ivArrows.visibility = View.VISIBLE
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.setPadding(0, 0, 0, 0)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildAdapterPosition(view)
                // Index of the last item. With three items, count is 2, so positions get 16dp
                // left, 12dp left, and 12dp left plus 16dp right. With one item the first branch
                // wins and no right inset is added.
                val count = state.itemCount - 1
                if (position == 0) {
                    outRect.left = CommonUtil.dpToPx(view.context, 16f)
                } else if (position == count) {
                    outRect.left = CommonUtil.dpToPx(view.context, 12f)
                    outRect.right = CommonUtil.dpToPx(view.context, 16f)
                } else {
                    outRect.left = CommonUtil.dpToPx(view.context, 12f)
                }
            }
        })
    }

    // 打开动作列表
    private fun openActionList(session: Session,view: View) {
        iSessionDetailInteraction.showActionList(session.actionList, session.isVip, session.sessionId.toString())
    }
}
