/*
 * Asks the account service to confirm account deletion and reports the outcome as a string in
 * resultLiveData: a fixed success text on success, or the error's message on failure.
 */
package com.rendalor.cn.module.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.rendalor.h2.basic.BasicViewModel
import com.rendalor.h2.components.http.Api
import kotlinx.coroutines.launch

class VerificationCodeViewModel : BasicViewModel() {

    val resultLiveData by lazy { MutableLiveData<String>() }

    //确定注销
    fun confirm() {
        viewModelScope.launch {
            Api.accountService().confirmLogoff()
                .onSuccess {
                    resultLiveData.value = "成功"
                }
                .onError {
                    // Observers can tell success from failure only by comparing the value with the
                    // fixed success text.
                    resultLiveData.value = it.message
                }
        }
    }
}
