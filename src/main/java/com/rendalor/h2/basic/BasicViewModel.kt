/*
 * Base ViewModel exposing a single mutable Boolean LiveData, loadingState.
 */
package com.rendalor.h2.basic

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BasicViewModel : ViewModel() {
    val loadingState: MutableLiveData<Boolean> = MutableLiveData()


}
