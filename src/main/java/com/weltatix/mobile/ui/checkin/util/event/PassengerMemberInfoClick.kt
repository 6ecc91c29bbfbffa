/*
 * Click event carrying the passenger view model whose member info was tapped.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerMemberInfoClick(@JvmField val viewModel: CheckInPassengerViewModel)
