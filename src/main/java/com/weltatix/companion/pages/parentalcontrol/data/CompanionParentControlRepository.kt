/*
 * Contract for storing the chosen parental control option and its password; saving an option takes
 * the password with it.
 */
package com.weltatix.companion.pages.parentalcontrol.data

import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

interface CompanionParentControlRepository {

    suspend fun saveParentControlOption(option: ParentalControlOption, password: String)

    suspend fun getParentControlOption(): ParentalControlOption?

    suspend fun getParentControlPassword(): String?

    suspend fun removeParentControlOption()

    suspend fun saveParentControlPassword(password: String)

    suspend fun removeParentControlPassword()
}
