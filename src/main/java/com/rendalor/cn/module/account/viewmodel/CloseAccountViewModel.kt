/*
 * Fetches the account-closure details from the account service, keeps only the text entries that
 * mention accumulated practice or remaining membership time, and publishes the filtered entity
 * through liveData. Only success is handled, so a failed request leaves observers unchanged.
 */
package com.rendalor.cn.module.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.http.Api
import com.rendalor.h2.model.CloseAccountEntity
import kotlinx.coroutines.launch

class CloseAccountViewModel : BasicViewModel() {

    val liveData by lazy { MutableLiveData<CloseAccountEntity>() }

    //获取注销文案
    fun getUserInfoLogoffText() {
        viewModelScope.launch {
            Api.accountService().getCloseAccountInfo().onSuccess {
                //过滤掉不需要的内容
                it.textList = it.textList.filter { text ->
                    text.text.contains("累计练习") || text.text.contains("会员剩余时间")
                }
                // viewModelScope runs on the main thread, so value can be set directly here.
                liveData.value = it
            }
        }
    }
}
