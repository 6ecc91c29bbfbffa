/*
 * Deletes the stored parental-control password with a direct repository call. Unlike the option
 * removal, exceptions reach the caller unwrapped.
 */
package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository

class RemoveParentalControlPassword(
    private val companionParentControlLocalRepository: CompanionParentControlRepository,
) {

    suspend operator fun invoke() {
        companionParentControlLocalRepository.removeParentControlPassword()
    }
}
