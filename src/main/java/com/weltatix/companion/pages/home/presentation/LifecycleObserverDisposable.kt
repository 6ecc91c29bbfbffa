/*
 * Holds a lifecycle owner and observer so that disposing a Compose effect unregisters that
 * observer from the owner's lifecycle.
 */
package com.weltatix.companion.pages.home.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class LifecycleObserverDisposable(
    private val lifecycleOwner: LifecycleOwner,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    /**
     * Only removes the observer; adding it to the lifecycle happens outside this class.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
