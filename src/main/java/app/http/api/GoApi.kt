/*
 * Declares suspend endpoints on the host bound as HOST_GO for program and session details; map
 * entries go into the query string and results come back wrapped in ApiResult2.
 */
package app.http.api

import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.rendalor.http.annotation.BindHost
import retrofit2.http.GET
import retrofit2.http.QueryMap

@BindHost("HOST_GO")
interface GoApi {

    /**
     * Program详情
     */
    @GET("course/program/detail")
    suspend fun getProgramDetail(
        @QueryMap maps: Map<String, String>
    ): ApiResult2<Plan>

    /**
     * Session详情
     */
    @GET("course/session/detail")
    suspend fun getSessionDetail(@QueryMap maps: Map<String, String>): ApiResult2<Session>

}
