/*
 * Reads a TSpinner selection whose row 0 is not an item.
 */
package com.weltatix.mobile.util.extensions

import com.weltatix.mobile.network.responses.model.THYKeyValue
import com.weltatix.mobile.widget.TSpinner

/**
 * Position 0 gives null, and position n maps to items[n - 1]; a non-THYKeyValue item throws
 * ClassCastException.
 */
fun TSpinner.selectedItemOrNull(): Any? = if (selectedItemPosition == ZERO) { null } else {
    items[selectedItemPosition - 1] as THYKeyValue
}
