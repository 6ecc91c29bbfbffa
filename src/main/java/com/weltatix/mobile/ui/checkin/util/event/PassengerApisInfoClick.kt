/*
 * Click event carrying the passenger view model whose APIS info was tapped.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerApisInfoClick(@JvmField val viewModel: CheckInPassengerViewModel)
