/*
 * Click event carrying the passenger view model for a boarding pass tap.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerBoardingPassClick(@JvmField val viewModel: CheckInPassengerViewModel)
