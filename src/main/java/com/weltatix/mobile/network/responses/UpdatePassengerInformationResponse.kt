/*
 * Inherits everything from GetReservationDetailResponse and declares no fields of its own.
 */
package com.weltatix.mobile.network.responses

class UpdatePassengerInformationResponse : GetReservationDetailResponse()
