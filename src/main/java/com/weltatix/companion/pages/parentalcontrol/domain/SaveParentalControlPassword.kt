/*
 * Stores a password on its own, with no result wrapping, so exceptions propagate.
 * SaveParentalControl instead stores it together with an option.
 */
package com.weltatix.companion.pages.parentalcontrol.domain

import com.weltatix.companion.pages.parentalcontrol.data.CompanionParentControlRepository

class SaveParentalControlPassword(
    private val companionParentControlRepository: CompanionParentControlRepository,
) {

    suspend operator fun invoke(password: String) {
        companionParentControlRepository.saveParentControlPassword(password)
    }
}
