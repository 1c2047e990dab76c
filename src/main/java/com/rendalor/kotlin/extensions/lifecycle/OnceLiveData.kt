package com.rendalor.kotlin.extensions.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Allows at most one setValue and one postValue over its whole lifetime. The two flags are
 * independent, so one value of each kind can still land, and any later call is dropped without
 * notice.
 */
class OnceLiveData<T> : MutableLiveData<T>() {
    private val setAllowed = AtomicBoolean(true)
    private val postAllowed = AtomicBoolean(true)
    override fun postValue(value: T) {
        if (postAllowed.compareAndSet(true, false)) {
            super.postValue(value)
        }
    }

    @MainThread
    override fun setValue(t: T?) {
        if (setAllowed.compareAndSet(true, false)) {
            super.setValue(t)
        }
    }

    companion object
}
