/*
 * Hosts a session's action list and action details in a bottom sheet dialog that fills 90% of the
 * screen. onCreateView reads the newInstance arguments, binds the bottom button view from the
 * hosting SessionDetailActivity, and shows either the list or, when showType is not 0, one
 * action's details. Details are added over the list in fl_container through child fragment
 * transactions. detailsShowing lets the back key hide the details instead of closing the sheet.
 */
package com.rendalor.cn.module.course.session.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentSessionFloatContainerBinding
import com.rendalor.h2.basic.BasicBottomSheetFragment
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail
import com.rendalor.h2.model.Session
import com.rendalor.h2.ui.course.session.SessionDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SessionContainerFragment : BasicBottomSheetFragment() {

    private lateinit var mBinding: FragmentSessionFloatContainerBinding

    private lateinit var mActionList: ArrayList<Action>
    private lateinit var mDetails: ActionDetail
    /**
     * It can be read from outside but is set only from the arguments; 0 shows the list first, and
     * any other value shows only the details.
     */
    var showType: Int = 0
        private set
    private var isVip: Boolean = false
    private var session: Session? = null

    /**
     * Guards onStart so the sheet sizing and the callbacks are set up only once, even though
     * onStart runs each time the sheet returns to the foreground.
     */
    private var callbackAttached: Boolean = false
    private var isDismissed: Boolean = false
    /**
     * This is true while the details fragment is on top, and the back key handler reads it.
     */
    private var detailsShowing: Boolean = false
    private var pagerId = ""
    private var actionId = ""

    companion object {
        @JvmStatic
        fun newInstance(actionEntityList: ArrayList<Action>, showType: Int, details: ActionDetail, isVip: Boolean,
                        session: Session?, pagerId: String, actionId: String
        ): SessionContainerFragment {
            val args = Bundle()
            args.putSerializable("action_list", actionEntityList)
            args.putSerializable("show_type", showType)
            args.putSerializable("details", details)
            args.putSerializable("session", session)
            args.putBoolean("isVip", isVip)
            args.putString("pager_id",pagerId)
            args.putString("action_id",actionId)
            val fragment = SessionContainerFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSessionFloatContainerBinding.inflate(inflater)
        // The arguments are read with unchecked casts, so the fragment must be made through
        // newInstance; a missing list or missing details throws here.
        mActionList = arguments?.getSerializable("action_list") as ArrayList<Action>
        mDetails = arguments?.getSerializable("details") as ActionDetail
        showType = arguments?.getInt("show_type") ?: 0
        isVip = arguments?.getBoolean("isVip") ?: false
        session = arguments?.getSerializable("session") as Session?
        pagerId = arguments?.getString("pager_id", "") ?: ""
        actionId = arguments?.getString("action_id", "") ?:""
        setupBottomView()
        showContent()
        return mBinding.root
    }

    fun showContent() {
        if (showType == 0) {
            val ft = childFragmentManager.beginTransaction()
            // A list fragment found by its tag is only shown again, which keeps a second copy from
            // being added.
            var fragment = childFragmentManager
                .findFragmentByTag(SessionActionFloatFragment::class.java.simpleName)

            if (fragment == null) {
                fragment = SessionActionFloatFragment.newInstance(
                    mActionList, isVip, session?.sessionId.toString(),pagerId)
                ft.add(R.id.fl_container, fragment, SessionActionFloatFragment::class.java.simpleName)
            }
            ft.show(fragment)
            ft.commit()
        } else {
            showDetails(mDetails, false)
        }
    }

    @SuppressLint("WrongConstant")
    fun setupBottomView() {
        // The cast requires SessionDetailActivity as the host; when there is no current session,
        // the bottom view is left unbound.
        val detailActivity = activity as SessionDetailActivity
        if (detailActivity.getCurrentSession() != null) {
            mBinding.bottomView.buttonText = "开始本节课训练"
            mBinding.bottomView.mIsSessionFloating = true
            mBinding.bottomView.bind(
                detailActivity.getCurrentSession()!!, detailActivity.getPlanSessionPair(), detailActivity
            )
        }
    }

    fun refreshBottomView(){
        val detailActivity = activity as SessionDetailActivity
        // Unlike setupBottomView, this asserts that the current session is non-null and throws
        // when it is missing.
        mBinding.bottomView.bind(
            detailActivity.getCurrentSession()!!, detailActivity.getPlanSessionPair(), detailActivity
        )
    }

    /**
     * List taps call this with animated true and showContent calls it with false; it sets
     * detailsShowing so that the back key closes the details first.
     */
    fun showDetails(detail: ActionDetail, animated: Boolean) {
        val ft = childFragmentManager.beginTransaction()

        // Each call replaces any earlier details fragment with a new one in fl_container, on top of
        // the list.
        childFragmentManager.findFragmentByTag(SessionFloatingDetailsFragment::class.java.simpleName)
            ?.let { ft.remove(it) }
        val fragment: Fragment = SessionFloatingDetailsFragment.newInstance(detail, session)
        if (animated) {
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        }
        ft.add(R.id.fl_container, fragment, SessionFloatingDetailsFragment::class.java.simpleName)
        ft.show(fragment)
        ft.commit()

        detailsShowing = true
    }

    fun hideDetails() {
        val ft = childFragmentManager.beginTransaction()

        val fragment = childFragmentManager
            .findFragmentByTag(SessionFloatingDetailsFragment::class.java.simpleName)

        // The details fragment is paused and hidden rather than removed, so it stays attached
        // until the next showDetails removes it; if no fragment is found, nothing changes,
        // detailsShowing included.
        if (fragment is SessionFloatingDetailsFragment) {
            fragment.pausePlayback()
            ft.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_CLOSE)
            ft.hide(fragment)
            ft.commit()
            detailsShowing = false
        }
    }

    fun dismissFromSheet() {
        // The state-loss variant lets the sheet close even after the fragment state has been
        // saved.
        dismissAllowingStateLoss()
        isDismissed = true
    }

    override fun dismiss() {
        super.dismiss()
        // Resets detailsShowing so the back key logic starts clear if the sheet is shown again.
        detailsShowing = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle)
    }

    override fun onPause() {
        super.onPause()
        // isDismissed is set only by dismissFromSheet, so after a drag-close the download is not
        // resumed; any other pause resumes it.
        if (!isDismissed){
            mBinding.bottomView.resumeDownload()
        }
    }

    override fun onStart() {
        super.onStart()
        val sheetView = bottomSheetLayout
        if (sheetView != null) {
            if (!callbackAttached) {
                val params = sheetView.layoutParams
                // The sheet takes 90% of the screen height, for example 1800px on a 2000px screen,
                // and peekHeight matches it so the sheet opens at full size.
                params.height = (resources.displayMetrics.heightPixels * 0.9).toInt()
                bottomSheetLayout.layoutParams = params

                bottomSheetBehavior?.run {
                    peekHeight = params.height
                    state = BottomSheetBehavior.STATE_EXPANDED

                    setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        // slideOffset drops below 0 as the sheet moves under its peek height and
                        // approaches -1 when the sheet is hidden.
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            // Dragged almost fully down: close without the exit animation
                            if (slideOffset <= -0.9f) {
                                setWindowAnimations(0)
                                dismissFromSheet()
                            }
                        }

                        override fun onStateChanged(bottomSheet: View, newState: Int) {}
                    })
                    callbackAttached = true

                    // Back hides the details only in list mode with the details open, and
                    // returning true consumes the key; otherwise false lets the dialog handle back
                    // and close.
                    dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && showType == 0) {
                            if (detailsShowing) {
                                hideDetails()
                                return@OnKeyListener true
                            }
                        }
                        false
                    })
                }
            }
        }
    }

    private fun setWindowAnimations(windowAnimations: Int) {
        // Without a dialog or window the call does nothing; the attributes are reassigned so that
        // the new animation value takes effect.
        val dialog = dialog ?: return
        val window = dialog.window ?: return

        val lp = window.attributes
        lp.windowAnimations = windowAnimations
        window.attributes = lp
    }
}
