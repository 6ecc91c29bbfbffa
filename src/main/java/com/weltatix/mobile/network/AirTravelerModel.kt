package com.weltatix.mobile.network

/**
 * @param lastName Yolcunun soyadı
 * @param eTicketNumber Yolcunun e-bilet numarası
 * @param pnr Yolcunun PNR numarası
 */
data class AirTravelerModel (
    var lastName: String? = "",
    var eTicketNumber: String? = "",
    var pnr: String? = ""
    )
