/*
 * Exposes the repository's softReset as a callable use case whose Boolean outcome or Throwable is
 * typed as a BaseResult.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import kotlinx.coroutines.CoroutineDispatcher

class SoftReset constructor(
    private val repository: CommonRepository
) {

    /**
     * The caller's dispatcher is handed unchanged to safeRequest.
     */
    suspend operator fun invoke(
        dispatcher: CoroutineDispatcher
    ): BaseResult<Boolean, Throwable> = safeRequest(
        dispatcher = dispatcher
    ) {
        repository.softReset()
    }
}
