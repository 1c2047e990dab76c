/*
 * Base for onboarding pages: it holds the binding, exposes its root view and leaves view setup and
 * refresh to subclasses.
 */
package app.onboarding

import android.content.Context
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 问卷页统一基类，持有 Context 与 ViewBinding。
 */
abstract class BaseOnboardingPage(private val mContext: Context, private val mBinding: ViewBinding) {
    val rootView: View get() = mBinding.root
    abstract fun setupViews()
    abstract fun refresh()
}
