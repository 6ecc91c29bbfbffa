/*
 * Callbacks through which deep-link handling opens the dashboard, hotel or passenger-picking page.
 */
package com.weltatix.mobile.ui.booking.viewmodel

interface DeepLinkProcessorListener {
    fun openDashboardPage(isOpenLeisurePage: Boolean, isOpenHotel: Boolean,isSeatMap:Boolean)
    fun openHotelPage()
    fun openPickPassengerPage()
}
