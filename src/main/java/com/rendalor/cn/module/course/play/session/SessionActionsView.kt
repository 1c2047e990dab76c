/*
 * An overlay for session playback with three parts: a horizontal action-list panel, a next-action
 * card, and a short-lived tip showing the current action's progress. Every show and hide animation
 * comes from the SessionPlayerCallback set through setInteractionListener. Taps on list items and
 * on the next-action card are forwarded to that same callback, while a tap on the panel background
 * closes the panel. The tip hides itself after three seconds through a posted Runnable, which is
 * cancelled and posted again when a new progress update arrives while the tip is shown.
 */
package com.rendalor.cn.module.course.play.session

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.play.SessionPlayerCallback
import click.ClickBinder
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewSessionActionsBinding
import com.rendalor.cn.module.course.play.ActPlayAdapter
import com.rendalor.cn.module.course.play.RendaLorPlayer
import com.rendalor.cn.module.course.play.SessionPlayActivity
import density.DensityUtils
import listener.OnItemClickListener
import java.util.Locale

/**
 * 课程播放时，动作列表预览、下个动作预览、当前动作进度渐变消失的展示
 * */
class SessionActionsView : ConstraintLayout {
    private lateinit var binding: ViewSessionActionsBinding
    /**
     * Kept as a single instance so showActProgress can cancel the pending post with
     * removeCallbacks.
     */
    private lateinit var hideRunnable: Runnable

    private lateinit var adapter: ActPlayAdapter

    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Null until setInteractionListener runs; until then the safe calls drop item and next-action
     * clicks.
     */
    private var interactionListener: SessionPlayerCallback? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr){
        LayoutInflater.from(context).inflate(R.layout.view_session_actions, this, true).apply {
            binding = ViewSessionActionsBinding.bind(this)

            adapter = ActPlayAdapter()
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvActions.layoutManager = layoutManager
            binding.rvActions.adapter = adapter

            hideRunnable = Runnable {
                binding.tvSwitchActionTip.visibility = View.GONE
                binding.tvSwitchActionTip.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.OUT_ALPHA))
            }
        }

        // Must run after the inflate block, because it reads adapter and the bound views that the
        // block initialises.
        initListeners()
    }

    fun setInteractionListener(callBack: SessionPlayerCallback) {
        interactionListener = callBack
    }

    private fun initListeners() {
        adapter.onItemClickListener = object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                interactionListener?.onActionSelected(position)
            }
        }

        ClickBinder.bindClickListener(ClickBinder.ClickListener<View> { v ->
            if (v.id == R.id.fl_actions_container) {
                hideActionsPanel()
            } else if (v.id == R.id.cl_next_act) {
                interactionListener?.onNextActClick()
            }
        }, binding.flActionsContainer, binding.clNextAct)
    }

    fun scrollToItem(position: Int) {
        // Places the item at an offset of DensityUtils.dp2px(4) from the list's leading edge
        // instead of only scrolling it into view, then marks it selected in the adapter.
        layoutManager.scrollToPositionWithOffset(position, DensityUtils.dp2px(4))
        adapter.selectedPosition = position
    }

    fun showActionsPanel() {
        // The guard makes repeated calls do nothing, so the fade-in and slide-up do not restart
        // while the panel is already open.
        if (binding.flActionsContainer.visibility != View.VISIBLE) {
            binding.flActionsContainer.visibility = View.VISIBLE
            binding.flActionsContainer.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.IN_ALPHA))
            binding.clActions.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.IN_TRANSLATE_BOTTOM))
        }
    }

    /**
     * Returns true only when the panel was open and is now closing, so callers can tell whether
     * anything was closed.
     */
    fun hideActionsPanel(): Boolean {
        if (binding.flActionsContainer.visibility == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the panel's layout space while the out animations
            // play.
            binding.flActionsContainer.visibility = View.INVISIBLE
            binding.flActionsContainer.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.OUT_ALPHA))
            binding.clActions.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.OUT_TRANSLATE_BOTTOM))
            return true
        }
        return false
    }

    fun hideNextAct() {
        if (binding.clNextAct.visibility == View.VISIBLE) {
            binding.clNextAct.visibility = View.INVISIBLE
            binding.clNextAct.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.OUT_TRANSLATE_RIGHT))
        }
    }

    fun showNextAct() {
        if (binding.clNextAct.visibility != View.VISIBLE) {
            binding.clNextAct.visibility = View.VISIBLE
            binding.clNextAct.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.IN_TRANSLATE_RIGHT))
        }
    }

    fun showActProgress(actIndex: Int, acts: List<RendaLorPlayer.Act>?) {
        // A null list, or an index at or past its end, leaves the tip unchanged; for example, 4
        // acts with index 4 returns here.
        if (acts == null || actIndex >= acts.size){
            return
        }
        val action = acts[actIndex]
        // The text is the progress_rate string filled with the one-based index and the total, then
        // a space, then the act title; index 1 of 4 fills it with 2 and 4.
        binding.tvSwitchActionTip.text = String.format(Locale.CHINA,
            "%s %s",
            String.format(Locale.CHINA, resources.getString(R.string.progress_rate), actIndex+1, acts.size),
            action.title,
        )
        // When the tip is already showing, the pending hide is dropped, so the new text gets a
        // full three seconds instead of vanishing on the older timer.
        if (binding.tvSwitchActionTip.visibility == View.VISIBLE){
            binding.tvSwitchActionTip.removeCallbacks(hideRunnable)
        }
        binding.tvSwitchActionTip.visibility = View.VISIBLE
        binding.tvSwitchActionTip.startAnimation(interactionListener?.getAnimation(SessionPlayActivity.Anim.IN_ALPHA))
        // 3 * 1000L is 3000 ms; after that, hideRunnable sets the tip to GONE and starts the
        // fade-out.
        binding.tvSwitchActionTip.postDelayed(hideRunnable, 3 * 1000L)
    }

    fun setNextActView(drawable: Bitmap?, title: String?) {
        // A null bitmap leaves both the image and the title as they were, even when a title is
        // given.
        if (drawable == null) return
        binding.sivNextAct.setImageBitmap(drawable)
        binding.tvNextAct.text = title
    }

    fun setAdapter(acts: List<RendaLorPlayer.Act>?) {
        // A null list is ignored, and the adapter keeps its previous items.
        acts?.let { adapter.setItems(it) }
    }

    /** 动作列表条目点击与下个动作点击的回调 */
    interface InteractionListener {
        fun onActionSelected(position: Int)

        fun onNextActClick()
    }
}
