/*
 * Error callback that clears the caller's loading-more flag; the error itself is discarded.
 */
package com.weltatix.companion.pages.media.presentation

import androidx.compose.runtime.MutableState

class LoadingErrorHandler(private val isLoadingMore: MutableState<Boolean>) : (Throwable) -> Unit {

    override fun invoke(
        @Suppress("UNUSED_PARAMETER")
        e: Throwable
    ) {
        isLoadingMore.value = false
    }

}
