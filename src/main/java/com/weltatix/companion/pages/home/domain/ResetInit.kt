/*
 * Exposes the repository's reset as a callable use case, with the outcome typed as a BaseResult
 * holding Unit or a Throwable.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import kotlinx.coroutines.CoroutineDispatcher

class ResetInit constructor(
    private val repository: CommonRepository
) {

   /**
    * The caller's dispatcher goes unchanged to safeRequest together with the reset block.
    */
   suspend operator fun invoke(
       dispatcher: CoroutineDispatcher
   ): BaseResult<Unit, Throwable> = safeRequest(
        dispatcher = dispatcher
   ){
        repository.reset()
    }
}
