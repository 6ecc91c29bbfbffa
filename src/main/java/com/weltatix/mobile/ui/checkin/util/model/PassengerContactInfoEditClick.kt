/*
 * Click event payload that carries a CheckInPassengerViewModel to its handler.
 */
package com.weltatix.mobile.ui.checkin.util.model

import com.weltatix.mobile.ui.checkin.viewmodel.CheckInPassengerViewModel

class PassengerContactInfoEditClick(val viewModel: CheckInPassengerViewModel)
