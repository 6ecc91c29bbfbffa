/*
 * Holds a nullable CIP lounge catalog fare together with nullable passenger and segment ids.
 */
package com.weltatix.mobile.ui.cip.model

import com.weltatix.mobile.network.responses.model.CipLoungeCatalogFare

class CipSelectionEvent(val cipLoungeCatalogFare: CipLoungeCatalogFare?, val passengerId: String?, val segmentId : String?)
