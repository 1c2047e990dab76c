/*
 * Base for an onboarding flow that shows the views in the mutable pages list, which subclasses
 * fill, inside a ViewPager. lazyLoadFirst reads the ObLocalBean argument, creates the presenter
 * and installs the adapter and the page listener. Selecting a page runs setupViews and then
 * refresh on it. A next click is debounced and delayed, then goNext runs onBeforeNext and either
 * moves currentPosition forward or calls onFinished on the last page. requestData sends
 * buildParams through the presenter, and its update result comes back through showUserUpdated into
 * onUserInfoUpdated.
 */
package com.rendalor.h2.ui.sign.onboarding.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rendalor.cn.lite.databinding.FrPerfectTargetObBinding
import com.rendalor.cn.model.bean.ObLocalBean
import com.rendalor.cn.model.bean.User
import com.rendalor.h2.basic.BasicFragment
import com.rendalor.h2.model.MemberProduct
import com.evvavo.http.exception.YogaApiException
import com.evvavo.http.model.HttpParams
import com.evvavo.http.scheduler.RxScheduler
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.onboarding.BaseOnboardingPage
import app.onboarding.OnboardingStepController
import app.personal.PersonalInfoPresenter
import app.personal.PersonalInfoView
import app.personal.PersonalViewCallbacks

/**
 * Onboarding fragment 的基础类，支持自定义页面列表。
 */
abstract class ObBasicFragment : BasicFragment(), OnboardingStepController, PersonalInfoView {
  /**
   * Time in milliseconds of the last next click that was accepted, which onNextClicked compares
   * against its 1000 ms window.
   */
  var lastClickTime = 0L
  /**
   * Pending delayed goNext, disposed in onDestroyView so it cannot reach binding after the view is
   * gone.
   */
  private var nextTask: Disposable? = null
  lateinit var mUserPresenter: PersonalInfoPresenter
  lateinit var binding: FrPerfectTargetObBinding

  /**
   * 从前面页面获取的基本数据
   */
  var info = ObLocalBean()
    private set
  var currentPosition = 0
  /**
   * The adapter reads this list live, so its size and order are the pager's page count and order.
   */
  val pages: MutableList<BaseOnboardingPage> = mutableListOf()

  /**
   * 准备数据方法.
   */
  abstract fun buildParams(): HttpParams

  /**
   * 更新内容.
   */
  abstract fun onUserInfoUpdated()

  /**
   * 点击next之前的操作
   */
  abstract fun onBeforeNext()

  /**
   * 最后一页点击next之后的操作
   */
  abstract fun onFinished()

  /**
   * binding must already be inflated here, or the lateinit access in setupPager throws. If the
   * argument is missing, an empty ObLocalBean is used.
   */
  override fun lazyLoadFirst() {
    super.lazyLoadFirst()
    arguments?.let {
      // The key is the ObLocalBean class name, the same key the onboarding activities use for this
      // bean.
      info = it.getParcelable(ObLocalBean::class.java.name) ?: ObLocalBean()
    }
    mUserPresenter = PersonalInfoPresenter(this)
    setupPager()
  }

  /**
   * 设置 ViewPager，使用 [BaseOnboardingPage] 的绑定对象。
   */
  fun setupPager() {
    binding.viewPager.adapter = object : PagerAdapter() {
      override fun getCount(): Int = pages.size

      // Each page object is its own root view, so view identity is enough.
      override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

      override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pages[position].rootView)
        return pages[position].rootView
      }

      override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
      }

      // POSITION_NONE makes the pager destroy and rebuild every item on notifyDataSetChanged, so
      // changes to pages are shown.
      override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
      }
    }

    binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrollStateChanged(state: Int) {}

      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      override fun onPageSelected(position: Int) {
        // This runs each time a page is selected, including when the user comes back to it, so
        // setupViews and refresh can run more than once per page.
        pages[position].setupViews()
        pages[position].refresh()
      }
    })
  }

  override fun getCurrentStep(): Int = currentPosition

  override fun getTotalSteps(): Int = pages.size

  override fun onSkip() {
    // The pre-decrement updates currentPosition before it is passed, so going back from 2 lands on
    // 1.
    if (hasPreviousPage()) binding.viewPager.setCurrentItem(--currentPosition)
  }

  open fun hasPreviousPage(): Boolean = currentPosition > 0

  /**
   * With 3 pages this is true at positions 0 and 1 and false at 2, where goNext calls onFinished
   * instead.
   */
  open fun hasNextPage(): Boolean = currentPosition < pages.size - 1

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FrPerfectTargetObBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onNextClicked() {
    // Clicks within 1000 ms of the last accepted one are dropped, and an accepted click runs
    // goNext 800 ms later. For example, clicks at 0, 900 and 1100 ms accept the first and the
    // third.
    if (System.currentTimeMillis() - lastClickTime > 1000) {
      lastClickTime = System.currentTimeMillis()
      nextTask = RxScheduler.main()
          .scheduleDirect({ goNext() }, 800, TimeUnit.MILLISECONDS)
    }
  }

  override fun onDestroyView() {
    // Dispose before super so a queued goNext does not run against a destroyed view.
    nextTask?.dispose()
    super.onDestroyView()
  }

  private fun goNext() {
    // onBeforeNext runs on every accepted next, including the last page just before onFinished.
    onBeforeNext()
    if (hasNextPage()) {
      // Setting currentItem fires onPageSelected for the new page.
      binding.viewPager.currentItem = ++currentPosition
    } else {
      onFinished()
    }
  }

  override fun showMemberProduct(product: MemberProduct) {
    PersonalViewCallbacks.onMemberProductLoaded(this, product)
  }

  override fun showUserUpdated(user: User?, flag: Boolean) = onUserInfoUpdated()
  override fun showModifyError(e: YogaApiException) = PersonalViewCallbacks.onUserUpdateError(this, e)

  override fun showUser(user: User) {
    PersonalViewCallbacks.onUserUpdated(this, user)
  }

  override fun showUserLoadError(e: YogaApiException) = PersonalViewCallbacks.onMemberProductError(this, e)

  fun requestData() {
    // The result arrives through showUserUpdated on success or showModifyError on failure.
    mUserPresenter.modifyUserParams(buildParams())
  }
}
