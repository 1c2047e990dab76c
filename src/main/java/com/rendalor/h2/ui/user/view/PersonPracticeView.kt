package com.rendalor.h2.ui.user.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.callback.HttpObserver
import app.util.UserManager
import com.evvavo.http.YogaHttp
import com.evvavo.http.scheduler.RxScheduler
import com.rendalor.cn.lite.R
import com.rendalor.cn.lite.databinding.ViewPersonPracticeBinding
import com.rendalor.cn.model.UserPracticeDataBean
import com.rendalor.ui.widget.AttributeConstraintLayout

/**
 * 个人中心 累计练习: the signed-in user's practice days and total minutes.
 */
class PersonPracticeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AttributeConstraintLayout(context, attrs, defStyleAttr) {
    val binding: ViewPersonPracticeBinding =
        ViewPersonPracticeBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_person_practice, this, true))

    /**
     * Hidden with no signed-in user; otherwise the totals come from the server on each call.
     */
    fun refresh() {
        visibility = if (UserManager.isLoggedIn()) View.VISIBLE else View.GONE
        if (!UserManager.isLoggedIn()) return
        YogaHttp.post("user/practice/getUserPracticeDataNew").params("date_type", 4)
            .generateObservable(UserPracticeDataBean::class.java)
            .compose(RxScheduler.applySchedulers())
            .subscribe(object : HttpObserver<UserPracticeDataBean>() {
                override fun onNext(data: UserPracticeDataBean) {
                    binding.tvPracticeDays.text = data.practiceDays.toString()
                    // play_time is in minutes, as day_play_time is where the practice tab shows it
                    binding.tvPracticeMinutes.text = data.playTime.toString()
                }
            })
    }
}
