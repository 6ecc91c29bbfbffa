/*
 * Mutable holder for one nullable surname that starts as an empty string.
 */
package com.weltatix.mobile.ui.reissue.util.model

data class CheckSurnameItem (var surname:String? = "")
