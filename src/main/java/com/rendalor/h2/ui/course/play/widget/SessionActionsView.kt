/*
 * Shows a horizontal strip of actions, a side panel for the next action and a short-lived progress
 * tip over a player. setAdapter filters the incoming sources into mediaSources and passes them to
 * the adapter. Picking an item sends its source to the registered PlayerStateListener, and tapping
 * the side panel calls the listener's onDetach. The show and hide methods change visibility and
 * animate only when the state actually changes, so repeated calls do nothing. showProgress takes
 * its total from mediaSources, so the count is only meaningful after setAdapter has run.
 */
package com.rendalor.h2.ui.course.play.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewSessionActionsNewBinding
import com.rendalor.h2.model.Action
import com.rendalor.h2.ui.course.play.common.PlayerViewAnim
import com.rendalor.h2.ui.course.play.common.PlayerViewAnim.createAnimation
import com.rendalor.plugin.droidassist.LogTransform
import java.io.File
import java.util.Locale
import image.ImageLoader
import click.ClickBinder
import playback.ActionMediaSource
import app.player2.PlayerStateListener
import density.DensityUtils

class SessionActionsView : ConstraintLayout {
    private var adapter: ActPlayAdapter
    private lateinit var mListener: PlayerStateListener
    private var layoutManager: LinearLayoutManager

    /**
     * Holds only the filtered sources, so its size is the total in the progress tip. For example,
     * six sources including one opening and one closing clip give a total of 4.
     */
    private val mediaSources = ArrayList<ActionMediaSource>()

    /**
     * Created once in the constructor, so the same instance can be passed to removeCallbacks when
     * the tip is shown again.
     */
    private var hideProgressTask: Runnable

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflates with attachToRoot set to true, so the returned view is this layout and the binding
     * covers its new children. initListener runs last because it needs both the binding and the
     * adapter.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_session_actions_new, this, true)
        binding = ViewSessionActionsNewBinding.bind(v)
        adapter = ActPlayAdapter()
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvActions.apply {
            layoutManager = this@SessionActionsView.layoutManager
            adapter = this@SessionActionsView.adapter
        }
        hideProgressTask = Runnable {
            hideProgressText(context)
        }
        initListener()
    }

    private var binding: ViewSessionActionsNewBinding

    /**
     * Runs through hideProgressTask 3000 ms after the latest showProgress call.
     */
    private fun hideProgressText(context: Context) {
        binding.tvSwitchActionTip.visibility = GONE
        binding.tvSwitchActionTip.startAnimation(
            PlayerViewAnim.createAnimation(
                PlayerViewAnim.Anim.OUT_ALPHA,
                context
            )
        )
    }

    /**
     * Uses mListener, which is lateinit, so setSessionActionsListener must be called before the
     * next-action panel is tapped.
     */
    private fun onActionsClick(v: View) {
        if (v.id == R.id.fl_actions_container) {
            hideActions()
        } else if (v.id == R.id.cl_next_act) {
            mListener.onDetach()
        }
    }

    /**
     * Returns true only when the strip was visible and has now been hidden, so the caller can tell
     * whether anything changed. INVISIBLE is used rather than GONE, so the container keeps its
     * layout space.
     */
    fun hideActions(): Boolean {
        var hide = false
        if (binding.flActionsContainer.visibility == VISIBLE) {
            binding.flActionsContainer.visibility = INVISIBLE
            binding.flActionsContainer.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.OUT_ALPHA,
                    context
                )
            )
            binding.clActions.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.OUT_TRANSLATE_BOTTOM,
                    context
                )
            )
            hide = true
        }
        return hide
    }

    fun hideSidePanel() {
        if (binding.clNextAct.visibility == VISIBLE) {
            binding.clNextAct.visibility = INVISIBLE
            binding.clNextAct.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.OUT_TRANSLATE_RIGHT,
                    context
                )
            )
        }
    }

    /**
     * Called from the constructor. The selection lambda reads mListener only when it is invoked,
     * so the listener may be set later, as long as that happens before the first selection.
     */
    fun initListener() {
        adapter.mOnSelectAct = { source ->
            mListener.setPlayerCallback(source)
        }
        ClickBinder.bindClick(
            { onActionsClick(it) },
            binding.flActionsContainer, binding.clNextAct
        )
    }

    /**
     * Brings the item to 4 dp from the start edge and then marks it selected. position indexes the
     * filtered list, not the list passed to setAdapter.
     */
    fun scrollToAct(position: Int) {
        layoutManager.scrollToPositionWithOffset(position, DensityUtils.dp2px(4))
        adapter.setSelectedIndex(position)
    }

    fun showActions() {
        if (binding.flActionsContainer.visibility != VISIBLE) {
            binding.flActionsContainer.visibility = VISIBLE
            binding.flActionsContainer.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.IN_ALPHA,
                    context
                )
            )
            binding.clActions.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.IN_TRANSLATE_BOTTOM,
                    context
                )
            )
        }
    }

    fun showSidePanel() {
        if (binding.clNextAct.visibility != VISIBLE) {
            binding.clNextAct.visibility = VISIBLE
            binding.clNextAct.startAnimation(
                createAnimation(
                    PlayerViewAnim.Anim.IN_TRANSLATE_RIGHT,
                    context
                )
            )
        }
    }

    /**
     * The tip is progress_rate filled with a 1-based index and the filtered total, then the action
     * title. For example, previousIndex 2 with 5 sources fills in 3 and 5.
     */
    fun showProgress(mediaSource: ActionMediaSource) {
        binding.tvSwitchActionTip.text =
            String.format(
                Locale.CHINA, "%s %s",
                String.format(Locale.CHINA, resources.getString(R.string.progress_rate), mediaSource.previousIndex() + 1, mediaSources.size),
                mediaSource.action.title
            )
        // If a tip is already showing, its pending hide is cancelled, so every call restarts the
        // 3-second timer instead of the tip disappearing early.
        if (binding.tvSwitchActionTip.visibility == VISIBLE) {
            binding.tvSwitchActionTip.removeCallbacks(hideProgressTask)
        }
        binding.tvSwitchActionTip.visibility = VISIBLE
        binding.tvSwitchActionTip.startAnimation(
            createAnimation(
                PlayerViewAnim.Anim.IN_ALPHA,
                context
            )
        )
        binding.tvSwitchActionTip.postDelayed(hideProgressTask, 3000)
    }

    /**
     * Clears the earlier content first, so each call replaces the list. An empty input leaves the
     * adapter with an empty list.
     */
    fun setAdapter(actList: List<ActionMediaSource>) {
        mediaSources.clear()
        for (source in actList) {
            // Types 0 and 4 are the opening and closing clips, which are kept out of the list
            val type = source.actionType
            if (type == 0 || type == 4) {
                LogTransform.d(
                    "com.rendalor.h2.ui.course.play.widget.SessionActionsView.setAdapter(java.util.List)",
                    "SessionPlayActivity",
                    "片头片尾不可加入列表中"
                )
            } else {
                mediaSources.add(source)
            }
        }
        adapter.setItems(mediaSources)
    }

    /**
     * act.logo is loaded as a local file path when isFile is true and as a URL otherwise.
     */
    fun setNextActView(act: Action) {
        if (act.isFile) {
            ImageLoader.loadFile(binding.sdvNextAct, File(act.logo))
        } else {
            ImageLoader.loadUrl(binding.sdvNextAct, act.logo)
        }
        binding.tvNextAct.text = act.title
    }

    fun setSessionActionsListener(listener: PlayerStateListener) {
        mListener = listener
    }
}
