/*
 * Shows an action's details as a list whose first item is the ActionDetail header, followed by
 * items built from its extend data, with a 72dp gap under the last row. onCreateView wires the
 * list and toolbar, reads the selected id from the host activity's intent, then reads the detail
 * and session arguments and fills the adapter. The adapter's video view and header frame are
 * captured 200 ms after the data is set. controlVideo, pausePlayback, closeDetails and onDestroy
 * all act on that captured view. Closing is handed to the parent SessionContainerFragment, and
 * orientation changes switch the activity window's fullscreen flags.
 */
package com.rendalor.cn.module.course.session.fragment

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util3.CommonUtil
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentSessionFloatBinding
import com.rendalor.cn.module.course.action.ActionDetailItems
import com.rendalor.cn.module.course.action.ActionDetailNewAdapter
import com.rendalor.h2.basic.BasicDialogFragment
import com.rendalor.h2.model.ActionDetail
import com.rendalor.h2.model.Session
import com.rendalor.h2.widget.CoachVideoView
import kotlin.jvm.JvmStatic

/**
 * 动作详情页（ActionDetail）
 */
class SessionFloatingDetailsFragment : BasicDialogFragment() {
    /**
     * Assigned from arguments in onCreateView before populateList reads it, so that order must
     * stay.
     */
    private lateinit var detail: ActionDetail
    private var session: Session? = null
    private lateinit var binding: FragmentSessionFloatBinding
    private var adapter: ActionDetailNewAdapter? = null
    private var coachVideoView: CoachVideoView? = null
    private var detailId: String? = null
    private var frameContainer: FrameLayout? = null

    /**
     * These lazy views read binding on first use, so nothing may touch them before onCreateView
     * assigns binding.
     */
    private val toolbar by lazy { this.binding.toolbar }
    private val clMatch by lazy { this.binding.clMatch }
    private val recyclerView by lazy { this.binding.recyclerView }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置自定义样式
        setStyle(
            STYLE_NORMAL,
            R.style.TransBottomSheetDialogStyle
        )
    }

    /**
     * Only open and close transitions slide from the right; any other transit falls back to the
     * default.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return when (transit) {
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN -> {
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_right_in
                )
            }

            FragmentTransaction.TRANSIT_FRAGMENT_CLOSE -> {
                AnimationUtils.loadAnimation(
                    context,
                    R.anim.slide_right_out
                )
            }

            else -> super.onCreateAnimation(transit, enter, nextAnim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // 使用 ViewBinding 加载布局
        binding = FragmentSessionFloatBinding.inflate(inflater)

        // Must run before loadActionDetail, which dereferences adapter with !! and would throw if
        // it were still null.
        setupRecyclerView()
        loadActionDetail()
        // The cast throws if the "detail" argument is missing, because the target type is
        // non-null.
        detail = arguments?.getSerializable("detail") as ActionDetail
        session = arguments?.getSerializable("session") as Session?

        this.binding.root.fitsSystemWindows = true
        populateList()
        return this.binding.root
    }

    /**
     * 设置 RecyclerView
     */
    private fun setupRecyclerView() {
        this.recyclerView.layoutManager = LinearLayoutManager(context)

        adapter = ActionDetailNewAdapter(1, this@SessionFloatingDetailsFragment.context)
        this.recyclerView.adapter = adapter

        // 最后一项底部留出 72dp
        this.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration (){
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the last adapter position gets the 72dp bottom offset; with 5 items,
                // position 4 gets it. Every other row is set back to 0 explicitly because the Rect
                // is reused between calls.
                when (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1){
                    true -> { outRect.bottom = CommonUtil.dpToPx(this@SessionFloatingDetailsFragment.context, 72f)}
                    else -> { outRect.bottom = 0 }
                }
            }
        })
        setupToolbarClick()
    }

    /**
     * 设置 Toolbar 点击关闭
     */
    private fun setupToolbarClick() {
        this.toolbar.setOnClickListener {
            closeDetails()
        }
    }

    /**
     * 关闭详情页
     */
    private fun closeDetails() {
        // Throws if the parent is not a SessionContainerFragment. A showType of 0 dismisses the
        // sheet; any other value only hides the details. The video is released in both cases.
        val parentFragment = parentFragment as SessionContainerFragment
        if (parentFragment.showType == 0) {
            parentFragment.dismissFromSheet()
        } else {
            parentFragment.hideDetails()
        }

        coachVideoView?.release()
        coachVideoView = null
    }

    /**
     * 读取动作 id 并传给 Adapter
     */
    private fun loadActionDetail() {
        // The "id" extra may be absent, in which case detailId stays null and is passed to
        // parseIntSafe as null.
        if (activity?.intent != null) {
            detailId = requireActivity().intent.getStringExtra("id")
        }

        adapter!!.setSelectedPosition(CommonUtil.parseIntSafe(detailId))

    }

    /**
     * 填充列表数据
     * 数据结构：
     * 1. ActionDetail - 头视图
     * 2. ActionDetailItems.createItems() - 动作列表
     */
    private fun populateList() {
        // 获取动作列表数据
        val actionItems = ActionDetailItems.buildItems(detail.extend, 1, true)

        // 构建最终的数据列表
        val dataList = ArrayList<Any>()

        // When buildItems returns null or empty, no data and no header are set, coachVideoView
        // stays null, and controlVideo does nothing.
        if (actionItems != null && actionItems.isNotEmpty()) {

            // 1. 添加头视图
            dataList.add(detail)

            // 2. 添加动作列表项
            dataList.addAll(actionItems)

            // 3. 设置数据到 Adapter
            adapter!!.setData(dataList)

            // The delay gives the adapter time to bind the header before its video view and frame
            // are read.
            clMatch.postDelayed({
                this.coachVideoView = adapter!!.coachVideoView
                this.frameContainer = adapter!!.headFrame
            }, 200)
        }
    }

    /**
     * 控制视频播放
     */
    fun controlVideo(playerIsMute: Boolean, isPlaying: Boolean, seekPosition: Long) {
        // Does nothing until the view is captured, and does nothing again after it is released.
        // The seek runs on every call, after play or pause.
        coachVideoView?.run {
            if (playerIsMute) {
                mute(false)
            } else {
                unmute()
            }
            if (isPlaying) {
                play()
            } else {
                pausePlayback()
            }
            seekTo(seekPosition)
        }
    }

    /**
     * Releases the player even when the fragment is destroyed without going through closeDetails.
     */
    override fun onDestroy() {
        super.onDestroy()

        coachVideoView?.release()
        coachVideoView = null
    }

    /**
     * Only pauses through the adapter listener and keeps the video view, unlike pausePlayback.
     */
    override fun onPause() {
        super.onPause()

        // 暂停视频播放
        adapter?.pauseListener?.onPause()
    }

    /**
     * Pauses and also releases the video view. populateList runs only from onCreateView, so the
     * view is not captured again and later controlVideo calls do nothing.
     */
    fun pausePlayback() {

        adapter?.pauseListener?.onPause()
        coachVideoView?.release()
        coachVideoView = null
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each branch clears the opposite flag before adding its own, so the two fullscreen flags
        // are never both set. Other orientations leave the flags unchanged.
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                activity?.apply {
                    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    this.window?.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                }
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                activity?.apply {
                    this.window?.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    this.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                }
            }

        }
    }

    companion object {
        @JvmStatic
        fun newInstance(detail: ActionDetail, session: Session?): SessionFloatingDetailsFragment {
            val fragment = SessionFloatingDetailsFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreateView; session may be null.
            args.putSerializable("detail", detail)
            args.putSerializable("session", session)
            fragment.arguments = args
            return fragment
        }
    }
}
