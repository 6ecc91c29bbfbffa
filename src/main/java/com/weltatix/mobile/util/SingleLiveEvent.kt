/*
 * A LiveData that delivers each set value once: setValue raises a shared flag, and each wrapped
 * observer clears it before forwarding the value.
 */
package com.weltatix.mobile.util

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val awaiting = AtomicBoolean(false)

    // Each value set is delivered to observers only once
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer {
            // With several observers, only the first to clear the flag gets the value.
            if (awaiting.compareAndSet(true, false))
                observer.onChanged(it)
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        awaiting.set(true)
        super.setValue(t)
    }

    @MainThread
    fun call() {
        value = null
    }
}
