/*
 * Returns the stored parental-control password straight from the repository, null included. There
 * is no safeRequest wrapping, so exceptions reach the caller.
 */
package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository

class GetParentalControlPassword(
    private val companionParentControlLocalRepository: CompanionParentControlRepository,
) {

    suspend operator fun invoke(): String? {
        return companionParentControlLocalRepository.getParentControlPassword()
    }
}
