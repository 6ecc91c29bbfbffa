/*
 * Event pairing a passenger view model with its new checked state.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerCheckChange(@JvmField val viewModel: CheckInPassengerViewModel, val isChecked: Boolean)
