package onboarding

import app.base.BaseView
import com.rendalor.cn.model.bean.PayResultBean
import com.rendalor.h2.model.NewUserPayOnBoardingBean
import com.rendalor.h2.model.ObPayResultInfo

/**
 * The membership page: its products, and the order confirmed after paying.
 */
interface PayView : BaseView {
    fun onOnBoardingLoaded(data: NewUserPayOnBoardingBean)

    fun showPaySuccess(data: ObPayResultInfo, order: PayResultBean)

    fun onPayError(e: Exception)
}
