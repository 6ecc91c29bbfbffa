/*
 * Pairs a title string with an integer content resource for fare rules.
 */
package com.weltatix.mobile.ui.common.util.model

class FareRulesInfoClick(
    val titleRes: String,
    val contentRes: Int
)
