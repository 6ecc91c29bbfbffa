/*
 * Calls CommonRepository.getServiceInfo inside safeRequest and returns the service info wrapped in
 * a BaseResult whose error type is Throwable; invoke suspends, so it must be called from a
 * coroutine.
 */
package com.weltatix.companion.pages.home.domain

import com.weltatix.companion.network.data.common.CommonRepository
import com.weltatix.companion.network.model.ServiceInfoResult
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest

/**
 * Fetches the service info from the repository
 */
class GetServiceInfo(private val repository: CommonRepository) {
    suspend operator fun invoke(): BaseResult<ServiceInfoResult, Throwable> = safeRequest {
        repository.getServiceInfo()
    }
}
