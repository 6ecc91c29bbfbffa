/*
 * Event carrying a selected passenger view model of any BasePassengerViewModel subtype, together
 * with its position.
 */
package com.weltatix.mobile.ui.checkin.util.event

import com.weltatix.mobile.ui.seat.viewmodel.base.BasePassengerViewModel

class SeatPassengerSelectionEvent<T : BasePassengerViewModel>(@JvmField val viewModel: T,@JvmField val position:Int)
