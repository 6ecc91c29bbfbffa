/*
 * Drives passcode pairing: each entry launches a coroutine that marks the state as pairing, runs
 * the pairing use case and stores its outcome in a state flow the screen observes. Favorite
 * syncing runs separately on request and does not touch the state.
 */
package com.weltatix.companion.pages.pair.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltatix.companion.model.PairingStatus
import com.weltatix.companion.network.utils.BaseResult
import com.weltatix.companion.pages.media.domain.SyncAllFavoriteItemsWithSeat
import com.weltatix.companion.pages.pair.domain.PairWithPasscode
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CompanionPairViewModel(
    private val pairWithPasscode: PairWithPasscode,
    private val syncAllFavoriteItemsWithSeat: SyncAllFavoriteItemsWithSeat
) : ViewModel() {

    private val _state: MutableStateFlow<CompanionPairState> = MutableStateFlow(CompanionPairState())
    val state: StateFlow<CompanionPairState> = _state.asStateFlow()

    fun onPasscodeEntered(passCode: String): Job = viewModelScope.launch {
        // Set before the suspending call so observers see progress while the request runs.
        _state.update { it.copy(status = PairingStatus.PAIRING) }

        when (val result = pairWithPasscode(passCode)) {
            is BaseResult.Error -> _state.update { it.copy(status = PairingStatus.FAILURE) }
            is BaseResult.Success -> _state.update { it.copy(status = result.data) }
        }
    }

    fun resetState(): Job = viewModelScope.launch {
        _state.update { it.copy(status = null) }
    }

    fun onRequestSyncAllFavoriteItemsWithSeat(): Job = viewModelScope.launch {
        // Its return value is not used and the state is not updated.
        syncAllFavoriteItemsWithSeat()
    }
}
