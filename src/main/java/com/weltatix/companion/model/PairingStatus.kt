/*
 * Maps each pairing state to a string resource for its message and a drawable resource for its
 * image.
 */
package com.weltatix.companion.model

import com.weltatix.companion.R

enum class PairingStatus(val message: Int, val res: Int) {
    PAIRING(R.string.pairing_with_seatback, R.drawable.ic_companion_pair_screen),
    SUCCESS(R.string.successfully_paired, R.drawable.ic_companion_pair_screen_success),
    FAILURE(R.string.pairing_failed, R.drawable.ic_companion_pair_screen_failed),
}
