/*
 * Combines remote settings with local storage: option changes go to the remote side first, then to
 * local storage, while reads and password-only changes use local storage alone.
 */
package com.weltatix.companion.pages.parentalcontrol.data

import com.weltatix.companion.pages.parentalcontrol.data.local.CompanionParentControlLocalRepository
import com.weltatix.companion.pages.parentalcontrol.data.remote.CompanionParentControlRemoteRepository
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import kotlinx.coroutines.flow.first

class CompanionParentControlRepositoryImpl(
    private val localStorage: CompanionParentControlLocalRepository,
    private val remoteStorage: CompanionParentControlRemoteRepository
) : CompanionParentControlRepository {
    override suspend fun saveParentControlOption(option: ParentalControlOption, password: String) {
        // The remote update comes first, so if it throws, the local option and password are left
        // unchanged.
        remoteStorage.updateParentalControlSettings(option)
        localStorage.saveParentControlOption(option)
        localStorage.saveParentControlPassword(password)
    }

    override suspend fun getParentControlOption(): ParentalControlOption? {
        // Takes only the first value emitted by the local flow, suspending until one arrives.
        return localStorage.getParentControlOption().first()
    }

    override suspend fun getParentControlPassword(): String? {
        return localStorage.getParentControlPassword().first()
    }

    override suspend fun removeParentControlOption() {
        // Resetting remote settings to default also clears the local password, unlike
        // removeParentControlPassword, which touches local storage only.
        remoteStorage.setDefaultParentalControlSettings()
        localStorage.removeParentControlOption()
        localStorage.removeParentControlPassword()
    }

    override suspend fun saveParentControlPassword(password: String) {
        localStorage.saveParentControlPassword(password)
    }

    override suspend fun removeParentControlPassword() {
        localStorage.removeParentControlPassword()
    }
}
