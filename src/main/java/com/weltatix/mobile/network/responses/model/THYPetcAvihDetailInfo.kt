/*
 * Adds Petc/Avih availability and per-passenger catalogs to the reservation detail. Its private
 * setters keep outside code from assigning them.
 */
package com.weltatix.mobile.network.responses.model

class THYPetcAvihDetailInfo : THYReservationDetailInfo() {
    var petcAvihAvailable = false
        private set
    var passengerPetcAvihCatalogList: ArrayList<THYPetcAvihCatalog>? = null
        private set
    var petcAvihOptionInfo: String? = null
        private set
}
