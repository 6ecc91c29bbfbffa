/*
 * Extends the traveler passenger type with a selection flag that defaults to false.
 */
package com.weltatix.mobile.ui.reissue.util.model

import com.weltatix.mobile.network.requests.model.THYTravelerPassenger

data class ReissuePassengerModel(val selected: Boolean = false) : THYTravelerPassenger()
