/*
 * Clears the stored parental-control option through safeRequest, giving back a BaseResult of Unit
 * or Throwable.
 */
package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository

class RemoveParentalControl(
    private val companionParentControlLocalRepository: CompanionParentControlRepository,
) {

    /**
     * Only the option is removed here. RemoveParentalControlPassword clears the password
     * separately.
     */
    suspend operator fun invoke(): BaseResult<Unit, Throwable> {
        return safeRequest {
            companionParentControlLocalRepository.removeParentControlOption()
        }
    }
}
