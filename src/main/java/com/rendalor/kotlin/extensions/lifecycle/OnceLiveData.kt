/*
 * Lets at most one direct setValue and one postValue through; the posted value is applied when
 * LiveData's main-thread runnable calls the overridden setValue, which postPending then admits
 * once.
 */
package com.rendalor.kotlin.extensions.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

class OnceLiveData<T> : MutableLiveData<T>() {
    private val setAllowed = AtomicBoolean(true)
    private val postAllowed = AtomicBoolean(true)
    private val postPending = AtomicBoolean(false)
    override fun postValue(value: T) {
        if (postAllowed.compareAndSet(true, false)) {
            postPending.set(true)
            super.postValue(value)
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        if (postPending.compareAndSet(true, false) || setAllowed.compareAndSet(true, false)) {
            super.setValue(value)
        }
    }

    companion object
}
