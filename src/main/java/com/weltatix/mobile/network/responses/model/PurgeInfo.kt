/*
 * Purge-related booking snapshot in which every scalar property has a private setter, so code
 * outside the class can only read it. Strings and contact start null and flags start false.
 */
package com.weltatix.mobile.network.responses.model

import com.weltatix.mobile.network.AirTravelerModel
import com.weltatix.mobile.util.analytics.common.Contact

class PurgeInfo {
    /**
     * Typed as read-only List, so this reference never changes and callers see no add methods.
     */
    val airTravelerList: List<AirTravelerModel> = ArrayList()
    val ticketOptionList: List<THYOriginDestinationOption> = ArrayList()

    var lastName: String? = null
        private set
    var pnr: String? = null
        private set
    var oldPnr: String? = null
        private set
    var agency = false
        private set
    var irr = false
        private set
    var award = false
        private set
    var ticketed = false
        private set
    var purge = false
        private set
    var noitin = false
        private set
    var contact: Contact? = null
        private set
}
