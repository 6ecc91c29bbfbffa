/*
 * Holds the flights, options and refundable seats shown on a seat option screen, and chooses the
 * analytics screen name for it.
 */
package com.weltatix.mobile.ui.reissue.viewmodel

import androidx.lifecycle.ViewModel
import com.weltatix.mobile.application.THYApp
import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.application.page.ModuleType
import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption
import com.weltatix.mobile.network.responses.model.THYRefundableSeatInfo
import com.weltatix.mobile.ui.reissue.util.model.FlightDetailSeatItem

class FRSeatOptionViewModel : ViewModel() {
	var pageData: BasePage? = null
	var flights: ArrayList<FlightDetailSeatItem>? = null
	var options: List<THYOriginDestinationOption>? = null
	var refundableSeatList:ArrayList<THYRefundableSeatInfo>? = null

	/**
	 * Only the REISSUE module gets a fixed name, and which one depends on whether the app holds
	 * login info. Other modules get the default, and a null default becomes the text "null".
	 */
	fun setGAScreenName(
		moduleType: ModuleType,
		defaultScreenName: String?
	): String {
		return if (moduleType == ModuleType.REISSUE) {
			if (THYApp.getInstance().loginInfo != null) {
				"Miles_Smiles_My_Reservation_Selected_Flight_Details_Seat"
			} else {
				"My_Trips_Manage_Reservation_Manage_Selected_Flight_Seat"
			}
		} else {
			defaultScreenName.toString()
		}
	}
}
