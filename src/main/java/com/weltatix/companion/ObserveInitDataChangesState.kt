/*
 * Copies flight option, init state and flight mode from the init data into _state, leaving other
 * fields unchanged.
 */
package com.weltatix.companion

import kotlinx.coroutines.flow.update

fun CompanionRootViewModel.observeInitDataChangesState(initData: CompanionRootInitData) {

    _state.update {
        it.copy(
            flightOption = initData.flightOption,
            initDataState = initData.rootInitState,
            flightModeState = initData.flightModeState
        )
    }
}
