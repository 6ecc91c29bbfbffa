/*
 * Holds mutable page state: a nullable catalog list, two false-by-default flags and an optional
 * info string.
 */
package com.weltatix.mobile.ui.petc

import com.weltatix.mobile.application.page.BasePage
import com.weltatix.mobile.network.responses.model.THYPetcAvihCatalog

class PageDataPetcAvih : BasePage() {

    var petcAvihCatalog : ArrayList<THYPetcAvihCatalog>? = null

    var isFromAccessibility = false

    var isAlreadyInFlow = false

    var petcAvihOptionInfo: String? = null
}
