/*
 * Loads TV program info from the repository inside safeRequest and returns it as a BaseResult
 * whose error side is a Throwable.
 */
package com.weltatix.companion.pages.tvprograms.domain

import com.weltatix.companion.model.TvProgramInfo
import com.weltatix.companion.network.data.tv.TvRepository
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

class FetchTvProgramInfo(private val repository: TvRepository) {
    /**
     * Being an operator invoke, an instance is called like a function.
     */
    suspend operator fun invoke(): BaseResult<List<TvProgramInfo>, Throwable> {
        return safeRequest {
            repository.fetchTvProgramsInfo()
        }
    }
}
