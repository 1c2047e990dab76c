/*
 * Declares the continue-payment endpoint on HOST_PAY; the map is sent as a form-encoded POST body,
 * and the result is a PrePayInfo wrapped in ApiResult2.
 */
package app.http.api

import com.rendalor.cn.model.bean.PrePayInfo
import com.rendalor.http.annotation.BindHost
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@BindHost("HOST_PAY")
interface PayApi {

    /**
     * 继续支付订单
     */
    @FormUrlEncoded
    @POST("order/continue/pay")
    suspend fun continuePay(@FieldMap maps: Map<String, String>): ApiResult2<PrePayInfo>

}
