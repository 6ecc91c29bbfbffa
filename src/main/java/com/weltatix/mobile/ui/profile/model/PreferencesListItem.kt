/*
 * A serializable row model that holds an optional key-value entry, its selection flag,
 * maxSelectableCount and listPos, all mutable with defaults.
 */
package com.weltatix.mobile.ui.profile.model

import com.weltatix.mobile.network.responses.model.THYKeyValue
import java.io.Serializable

data class PreferencesListItem(
    var item: THYKeyValue? = null,
    var isSelected: Boolean = false,
    var maxSelectableCount: Int = 0,
    var listPos: Int = 0,
) : Serializable
