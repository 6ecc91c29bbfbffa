/*
 * Holds the outcome of one form-field check: error text plus whether the flow may continue.
 */
package com.weltatix.mobile.ui.profile.model

data class FRAddNewCompanionStringControl(
    var errorString: String? = "",
    var isContinueTheFlow: Boolean
)
