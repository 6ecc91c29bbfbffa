/*
 * Serializable holder for a segment RPH, an accessibility flag and an optional list of shown
 * options. All three properties are set only through the secondary constructor, where
 * showedOptions defaults to null, and they stay mutable afterwards.
 */
package com.weltatix.mobile.ui.reissue.util.model

import com.weltatix.mobile.network.responses.model.THYOriginDestinationOption

import java.io.Serializable

class EventSeatRefundSelected : Serializable {
    var segmentRph: String
    var fromAccessibility: Boolean
    var showedOptions: List<THYOriginDestinationOption>?

    constructor(
        segmentRph: String,
        fromAccessibility: Boolean,
        showedOptions: List<THYOriginDestinationOption>? = null
    ) {
        this.segmentRph = segmentRph
        this.fromAccessibility = fromAccessibility
        this.showedOptions = showedOptions
    }
}
