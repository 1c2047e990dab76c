/*
 * Delivers each value set at most once: setValue raises the pending flag, and the wrapper around
 * every observer clears it before forwarding. With several active observers, only the first one
 * run receives the value, hence the warning; re-observing later does not replay an old value,
 * because the flag is already cleared.
 */
package com.rendalor.kotlin.extensions.lifecycle

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.rendalor.plugin.droidassist.LogTransform
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            LogTransform.w(
                "com.rendalor.kotlin.extensions.lifecycle.SingleLiveData.observe(androidx.lifecycle.LifecycleOwner,androidx.lifecycle.Observer)",
                "SingleLiveEvent", "Multiple observers registered but only one will be notified of changes."
            )
        }
        // Wrap the observer so each value set is delivered at most once
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object
}
