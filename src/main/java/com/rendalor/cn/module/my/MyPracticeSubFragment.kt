/*
 * Shows the collected sessions or plans in a list, chosen by the type argument (1 for sessions, 2
 * for plans). The selectable argument switches it to a selection mode. It reads the
 * activity-scoped MyCollectViewModel that the parent pager fills. bindObservers must run before
 * setupRecycler, because it reads the arguments that the adapter is built with. Each list
 * emission, and each successful result, re-reads the view model's current entity and either fills
 * the adapter with the page's items or shows the empty state. Failed loads show the network-error
 * view.
 */
package com.rendalor.cn.module.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.loading.PageLoadingHelper
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.FragmentMyPracticeSubBinding
import com.rendalor.cn.module.my.adapter.MyCollectAdapter
import com.rendalor.cn.module.my.viewmodel.MyCollectEntity
import com.rendalor.cn.module.my.viewmodel.MyCollectViewModel
import com.rendalor.h2.basic.BasicFragment
import callback.CollectListener
import density.DensityUtils

/**
 * 我的-> 练过-> 子 fragment
 */
class MyPracticeSubFragment : BasicFragment(), CollectListener {
    private val viewModel: MyCollectViewModel by activityViewModels()
    private var mBinding: FragmentMyPracticeSubBinding? = null
    private lateinit var mAdapter: MyCollectAdapter

    var statusLayout: PageLoadingHelper? = null

    var type = 0
    var selectable = false
    var collectEntity: MyCollectEntity? = null
    var emptyText: String = ""
    var itemCount = 0

    /**
     * The adapter calls this when its selection changes. It only has an effect when the host is
     * ManageCollectActivity, whose delete button is updated.
     */
    override fun onSelectionChanged() {
        if (activity is ManageCollectActivity) {
            (activity as ManageCollectActivity).updateDeleteButton()
        }
    }

    private fun bindObservers() {
        type = arguments?.getInt(typeArgKey) ?: 0
        selectable = arguments?.getBoolean(selectableArgKey) ?: false

        if (selectable) {
            // Only pages in selectable mode listen for refresh requests. Null values are ignored,
            // and the adapter is redrawn only when the emitted value equals this page's type.
            viewModel.refreshListLiveData.observe(viewLifecycleOwner) { t ->
                t?.let {
                    if (type == t) {
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        // Observers only deliver while the view lifecycle is at least started, which is after
        // setupRecycler has assigned mAdapter.
        viewModel.exceptionLiveData.observe(viewLifecycleOwner) {
            showError()
        }

        viewModel.collectLiveData.observe(viewLifecycleOwner) {
            refreshData()
        }

        // 选择模式切换后刷新列表
        viewModel.resultLiveData.observe(viewLifecycleOwner) { result ->
            if (result.first) {
                refreshData()
            }
        }
    }

    private fun setupRecycler(){
        mBinding?.apply {
            // The ConcatAdapter currently holds one adapter, MyCollectAdapter.
            val concatAdapter = ConcatAdapter()

            mAdapter = MyCollectAdapter(type, selectable, this@MyPracticeSubFragment)
            concatAdapter.addAdapter(mAdapter)

            recyclerView.adapter = concatAdapter
            recyclerView.layoutManager = LinearLayoutManager(context)
            val layoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
            // In selectable mode the list gets a 12dp top margin; otherwise it has none.
            layoutParams.setMargins(
                0, if (selectable) DensityUtils.dpToPx(12) else 0, 0, 0
            )
            recyclerView.layoutParams = layoutParams

            // Retrying behaves as in the parent pager: if the base check passes, show loading and
            // reload the shared list. The check always reports true.
            statusLayout = object : PageLoadingHelper(this.root, R.id.cl_main) {
                override fun isNetworkConnected(): Boolean {
                    if (super.isNetworkConnected() && statusLayout != null) {
                        statusLayout?.showLoading()
                        viewModel.loadCollectList()
                    }
                    return true
                }
            }
        }
    }

    private fun setHeaderText(count: Int, type: Int) {
        // Any type other than 1 or 2 clears the total text.
        mBinding?.includeHead?.tvTotal?.text = when (type) {
            1 -> requireContext().getString(R.string.some_session, count)
            2 -> requireContext().getString(R.string.some_plan, count)
            else -> ""
        }
    }

    private fun refreshData() {
        statusLayout?.hideLoading()
        // Reads the live data's current value rather than the emitted one, so the observers here
        // can pass nothing in.
        collectEntity = viewModel.collectLiveData.value
        // Other types keep the previous itemCount and emptyText, which start as 0 and "", so such
        // a page always shows the empty state.
        when(type) {
            1 -> {
                itemCount = collectEntity?.sessions?.size ?: 0
                emptyText = getString(R.string.no_collect_session)
            }
            2 -> {
                itemCount = collectEntity?.plans?.size ?: 0
                emptyText = getString(R.string.no_collect_plan)
            }
        }

        // A null entity or list also counts as 0 and shows the empty state. For example, type 2
        // with 3 plans sets the header to the plan string with 3 and hands those 3 plans to the
        // adapter.
        if (itemCount == 0) {
            showEmpty(true)
        } else {
            showEmpty(false)
            setHeaderText(itemCount, type)

            when (type) {
                // The non-null assertion holds here, because a nonzero itemCount can only come
                // from a non-null entity.
                1 -> mAdapter.setItems(collectEntity!!.sessions as List<Any>)
                2 -> mAdapter.setItems(collectEntity!!.plans as List<Any>)
            }
        }
    }

    private fun showEmpty(empty: Boolean) {
        // Only the true case changes the view.
        if (empty){
            statusLayout!!.showEmptyNetworkDesc(R.drawable.img_no_collect, emptyText)
        }
    }

    private fun showError() {
        statusLayout?.hideLoading()
        statusLayout?.showNetworkError("", 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentMyPracticeSubBinding.inflate(inflater, container, false)
        bindObservers()
        setupRecycler()
        // In selection mode the page fills itself at once from whatever the shared view model
        // already holds; with no value yet, it shows the empty state.
        if (selectable) {
            refreshData()
        }
        return mBinding!!.root
    }

    companion object {
        val typeArgKey = "type"
        val selectableArgKey = "selectable"

        @JvmStatic
        fun newInstance(type: Int, selectable: Boolean = false): MyPracticeSubFragment {
            val bundle = Bundle()
            MyPracticeSubFragment().apply {
                bundle.putInt(typeArgKey, type)
                bundle.putBoolean(selectableArgKey, selectable)
                arguments = bundle
                return this
            }
        }
    }
}
