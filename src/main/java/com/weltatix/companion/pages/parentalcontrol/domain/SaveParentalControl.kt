package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.network.utils.safeRequest
import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

class SaveParentalControl(
    private val companionParentControlRepository: CompanionParentControlRepository,
) {

    /**
     * Option and password go to the repository in one call, the password passed on
     * unchanged.
     */
    suspend operator fun invoke(option: ParentalControlOption, password: String): BaseResult<Unit, Throwable> {
        return safeRequest {
            companionParentControlRepository.saveParentControlOption(option, password)
        }
    }
}
