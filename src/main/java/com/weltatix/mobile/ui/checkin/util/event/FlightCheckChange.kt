/*
 * Event carrying a flight view model and its new checked state.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInFlightViewModel

class FlightCheckChange(@JvmField val viewModel: CheckInFlightViewModel, @JvmField val isChecked: Boolean)
