package com.weltatix.companion.pages.parentalcontrol.data.local

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.weltatix.companion.pages.parentalcontrol.CompanionParentalControlConst
import com.weltatix.companion.pages.parentalcontrol.presentation.ParentalControlOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CompanionParentControlDataStoreRepository(private val context: Context) :
    CompanionParentControlLocalRepository {

    /** Preferences DataStore [PARENT_CONTROL_STORAGE] */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = PARENT_CONTROL_STORAGE
    )

    /** Data store parent control option key [PARENT_CONTROL_KEY] */
    val parentControlKey = stringPreferencesKey(PARENT_CONTROL_KEY)

    /** Data store parent control password [PARENT_CONTROL_PASSWORD] */
    val parentControlPassword = stringPreferencesKey(PARENT_CONTROL_PASSWORD)

    /** Save parent control option to data store */
    override suspend fun saveParentControlOption(option: ParentalControlOption) {
        // The option is stored as its key string. Renaming a key in parentalControlOptions makes
        // earlier saved values read back as null.
        context.dataStore.edit {
            it[parentControlKey] = option.key
        }
    }

    /** Get parent control option from data store */
    override suspend fun getParentControlOption(): Flow<ParentalControlOption?> =
        context.dataStore.data.map { preferences ->
            val parentControlKey = preferences[parentControlKey]

            if (parentControlKey.isNullOrEmpty()) {
                return@map null
            } else {
                val parentControlOption =
                    CompanionParentalControlConst.parentalControlOptions.firstOrNull {
                        // The local val shadows the property, so the qualified reference is
                        // needed; it reads the same string. A key with no matching option yields
                        // null.
                        it.key == preferences[this@CompanionParentControlDataStoreRepository.parentControlKey]
                    }
                return@map parentControlOption
            }
        }

    /** Get parent control password from data store */
    override suspend fun getParentControlPassword(): Flow<String?> =
        context.dataStore.data.map { preferences ->
            preferences[parentControlPassword]
        }

    /** Clear all parent control data (option and password) from data store */
    override suspend fun removeParentControlOption() {
        context.dataStore.edit {
            it.clear()
        }
    }

    /** Save parent control password to data store */
    override suspend fun saveParentControlPassword(password: String) {
        context.dataStore.edit {
            it[parentControlPassword] = password
        }
    }

    /** Remove parent control password from data store */
    override suspend fun removeParentControlPassword() {
        // Only the password is removed; the saved option stays.
        context.dataStore.updateData { preferences ->
            preferences.toMutablePreferences().also { it.remove(parentControlPassword) }
        }
    }

    companion object {
        /**
         * These names are persisted; changing one leaves existing saved data unread.
         */
        private const val PARENT_CONTROL_STORAGE = "parent_control_storage"
        private const val PARENT_CONTROL_KEY = "parent_control_key"
        private const val PARENT_CONTROL_PASSWORD = "parent_control_password"
    }

}
