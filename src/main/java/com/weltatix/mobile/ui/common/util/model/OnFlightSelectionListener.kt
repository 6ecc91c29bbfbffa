/*
 * Callbacks a flight list uses to report checkbox changes, detail clicks and enable states.
 */
package com.weltatix.mobile.ui.common.util.model

interface OnFlightSelectionListener {

    fun onDataChanged(flightPosition: Int, isChecked: Boolean)

    fun onCheckBoxUnChecked()

    fun changeEnableContinueState(isEnable: Boolean)

    fun onClickedFlightDetail(flightPosition: Int)

    fun onAllEnabled(enabled: Boolean)

}
