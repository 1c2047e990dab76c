/*
 * Declares suspend Retrofit endpoints on the host bound as HOST_BASE; each returns ApiResult2, so
 * through ResultCallAdapterFactory a failure arrives as its exception instead of being thrown to
 * the caller.
 */
package app.http.api

import com.rendalor.h2.model.CloseAccountEntity
import com.rendalor.http.annotation.BindHost
import retrofit2.http.GET
import retrofit2.http.QueryMap

@BindHost("HOST_BASE")
interface BaseApi {

    /**
     * 关闭账户---注销账户说明
     */
    @GET("user/getUserInfoLogoffText")
    suspend fun getCloseAccountInfo(): ApiResult2<CloseAccountEntity>

    /**
     * 关闭账户---确认注销
     */
    @GET("user/user/userConfirmLogoff")
    suspend fun confirmLogoff(): ApiResult2<String>

    /**
     * 收藏列表
     */
    @GET("user/collection/List")
    suspend fun collectResponse(@QueryMap maps: Map<String, String>): ApiResult2<String>

    /**
     * The map entries are sent as URL query parameters.
     */
    @GET("base/pay/alerter")
    suspend fun getPayAlerter(@QueryMap maps: Map<String, String>): ApiResult2<String>

}
