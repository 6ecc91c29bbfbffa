/*
 * Wraps one nullable barcode string, which has no default and must be given.
 */
package com.weltatix.mobile.network.requests.model

data class Barcode(
    val barcodeData: String?
)
