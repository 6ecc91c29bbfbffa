/*
 * Holds the pairing screen's single status, null before any attempt and after reset.
 */
package com.weltatix.companion.pages.pair.viewmodel

import com.weltatix.companion.model.PairingStatus

data class CompanionPairState(
    val status: PairingStatus? = null
)
