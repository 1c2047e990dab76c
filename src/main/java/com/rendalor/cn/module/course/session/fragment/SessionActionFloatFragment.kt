/*
 * Shows a session's actions as a vertical list inside the session sheet. newInstance packs the
 * action list, VIP flag and session id into arguments. onCreateView inflates the binding, and
 * initView reads those arguments back, sets the item spacing and adapter, and fills the count
 * text. Tapping an item asks the parent SessionContainerFragment to open that action's details
 * with the open transition.
 */
package com.rendalor.cn.module.course.session.fragment

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentSessionFloatActionBinding
import com.rendalor.cn.module.course.session.holder.ActionDetailsAdapter
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.model.Action
import com.rendalor.h2.model.ActionDetail
import app.util3.CommonUtil

@SuppressLint("WrongConstant")
class SessionActionFloatFragment : BasicFragment() {
    private lateinit var mBinding: FragmentSessionFloatActionBinding

    /**
     * These lazy views read mBinding on first use, so nothing may touch them before onCreateView
     * has assigned it.
     */
    val mRecyclerView: RecyclerView by lazy { mBinding.recyclerView }
    val mAdapter by lazy {
        // The click callback casts parentFragment, so this fragment works only as a child of
        // SessionContainerFragment; any other parent makes the cast throw.
        ActionDetailsAdapter { detail: ActionDetail, _: String ->
            (parentFragment as SessionContainerFragment).showDetails(detail, true)
        }
    }
    val mTvDes: TextView by lazy { mBinding.tvDes }

    private lateinit var mActionList: ArrayList<Action>
    private var isVip: Boolean = false
    private var sessionId = ""

    companion object {
        @JvmStatic
        fun newInstance(
            list: ArrayList<Action>,
            isVip: Boolean,
            sessionId: String,
            pagerId: String
        ): SessionActionFloatFragment {
            val args = Bundle()
            args.putSerializable("action_list", list)
            args.putBoolean("is_vip", isVip)
            args.putString("session_id", sessionId)
            val fragment = SessionActionFloatFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSessionFloatActionBinding.inflate(inflater)
        initView()
        return mBinding.root
    }

    fun initView() {
        // requireArguments throws unless the fragment was built through newInstance, and the list
        // is read back with an unchecked cast.
        mActionList = requireArguments().getSerializable("action_list") as ArrayList<Action>
        isVip = requireArguments().getBoolean("is_vip")
        sessionId = requireArguments().getString("session_id") ?: ""

        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val childPosition = parent.getChildAdapterPosition(view)
                // The last item gets a 72dp bottom gap and every other item gets 12dp. With 5
                // items, position 4 gets 72dp and positions 0 to 3 get 12dp. A view without an
                // adapter position yields -1, so it gets 12dp unless the adapter is empty.
                if (childPosition == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = CommonUtil.dpToPx(context, 72f)
                } else {
                    outRect.bottom = CommonUtil.dpToPx(context, 12f)
                }
            }
        })
        mRecyclerView.adapter = mAdapter
        // The adapter receives a new list holding the same actions, not mActionList itself.
        val actions = ArrayList<Action>()
        actions.addAll(mActionList)
        mAdapter.setItems(actions)
        // The actions_num string is formatted with the action count, for example 8 for eight
        // actions.
        mTvDes.text = String.format(getString(R.string.actions_num), mActionList.size)
    }
}
