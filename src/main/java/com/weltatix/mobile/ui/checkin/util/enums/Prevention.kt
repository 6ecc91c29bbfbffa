/*
 * Prevention reasons, with a lookup that tells whether a given string is one of their names.
 */
package com.weltatix.mobile.ui.checkin.util.enums

enum class Prevention {
    NoDataForFlight,
    PreventedSSR,
    PreventedMedicalSSR,
    NoSSRTKNE,
    ZZRTKNE,
    TicketNotSuitable,
    ETicketNotSuitable,
    CheckedInByDesk,
    HasBoardingPass,
    PaxSeatedOnProhibitedSeat,
    PreventedDiscountCode,
    PassengerForIatciFlight;

    companion object {
        fun isPreventionEnable(name: String?): Boolean {
            // A null name is never a prevention, so it returns false before the scan.
            if (name == null) return false

            // The match is exact and case-sensitive against each name, so "nodataforflight" or a
            // blank string gives false.
            values().forEach {
                if (name == it.name) {
                    return true
                }
            }
            return false
        }
    }
}
