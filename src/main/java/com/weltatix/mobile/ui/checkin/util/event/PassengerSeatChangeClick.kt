/*
 * Click event carrying the passenger view model whose seat change was requested.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerSeatChangeClick(@JvmField val viewModel: CheckInPassengerViewModel)
