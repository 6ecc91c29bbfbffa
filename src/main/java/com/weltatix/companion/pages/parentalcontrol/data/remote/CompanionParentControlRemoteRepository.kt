/*
 * Contract for pushing parental-control settings outward, either a chosen option or a default,
 * through suspend calls.
 */
package com.weltatix.companion.pages.parentalcontrol.data.remote

import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption

interface CompanionParentControlRemoteRepository {

    suspend fun updateParentalControlSettings(option: ParentalControlOption)

    suspend fun setDefaultParentalControlSettings()
}
