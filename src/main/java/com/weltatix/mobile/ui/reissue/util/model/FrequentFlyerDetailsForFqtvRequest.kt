/*
 * Holds four nullable strings, compared by value as a data class.
 */
package com.weltatix.mobile.ui.reissue.util.model

data class FrequentFlyerDetailsForFqtvRequest(
    val ffID : String?,
    val programName : String?,
    val cardType : String?,
    val shortName : String?
)
