/*
 * Storage contract for the parental control option and password: reads return Flows of the stored
 * values, and writes suspend until the change is saved.
 */
package com.weltatix.companion.pages.parentalcontrol.data.local

import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import kotlinx.coroutines.flow.Flow

interface CompanionParentControlLocalRepository {

    suspend fun saveParentControlOption(option: ParentalControlOption)
    /**
     * Emits null when no option key is stored, the key is empty, or it matches no known option.
     */
    suspend fun getParentControlOption(): Flow<ParentalControlOption?>

    suspend fun getParentControlPassword(): Flow<String?>

    /**
     * The DataStore implementation clears the whole store, so the password is removed too.
     */
    suspend fun removeParentControlOption()

    suspend fun saveParentControlPassword(password: String)
    suspend fun removeParentControlPassword()
}
