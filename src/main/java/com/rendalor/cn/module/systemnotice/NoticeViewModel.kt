/*
 * Fetches detail data for a notice entry and hands it to a callback. requestDetail picks the plan
 * or the session endpoint from the entry's content type. Each request runs in viewModelScope and
 * sets the inherited loadingState around the suspending API call. The callback receives the parsed
 * object only on success.
 */
package com.rendalor.cn.module.systemnotice

import androidx.lifecycle.viewModelScope
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.http.Api
import com.rendalor.h2.model.ContainerListBean
import com.rendalor.h2.model.Plan
import com.rendalor.h2.model.Session
import com.evvavo.http.model.HttpParams
import kotlinx.coroutines.launch

class NoticeViewModel : BasicViewModel() {

    fun requestDetail(entity: ContainerListBean.ContainerVideoBean, call: (Any?) -> Unit) {
        // Content types 2 and 5 load by programId and type 1 by contentId; any other type makes no
        // request, so the callback is never invoked.
        when (entity.contentType) {
            2, 5 -> requestPlanDetail(entity.programId, call)
            1 -> requestSessionDetail(entity.contentId, call)
        }
    }

    fun requestPlanDetail(programId: String, call: (Any?) -> Unit) {
        viewModelScope.launch {
            loadingState.value = true
            val params = HttpParams()
            params.put("program_id", programId)
            params.put("partner_source_type", "2")
            // The program id is sent both as program_id and as partner_source_id, asking for page
            // 0 with up to 100 entries.
            params.put("partner_source_id", programId)
            params.put("partner_list_page", "0")
            params.put("partner_list_size", "100")
            val result = Api.goApi.getProgramDetail(params.mUrlParamsMap)
            // Loading is cleared once the call returns, whatever the outcome; on failure the
            // callback is simply not called.
            loadingState.value = false
            result.onSuccess { t: Plan -> call.invoke(t) }
        }
    }


    fun requestSessionDetail(sessionId: String, call: (Any?) -> Unit) {
        viewModelScope.launch {
            loadingState.value = true
            val params = HttpParams()
            params.put("session_id", sessionId)
            val result = Api.goApi.getSessionDetail(params.mUrlParamsMap)
            loadingState.value = false
            result.onSuccess { t: Session -> call.invoke(t) }
        }
    }
}
