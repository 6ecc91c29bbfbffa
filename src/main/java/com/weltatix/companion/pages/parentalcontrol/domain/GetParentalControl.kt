/*
 * Reads the locally stored parental-control option and passes the outcome back through
 * safeRequest.
 */
package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

class GetParentalControl(
    private val companionParentControlLocalRepository: CompanionParentControlRepository,
) {

    /**
     * The result type carries either an option, which may be null, or a Throwable. A null success
     * is not a failed read.
     */
    suspend operator fun invoke(): BaseResult<ParentalControlOption?, Throwable> {
        return safeRequest {
            companionParentControlLocalRepository.getParentControlOption()
        }
    }
}
