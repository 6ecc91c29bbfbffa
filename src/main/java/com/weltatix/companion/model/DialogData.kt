/*
 * Describes a dialog by optional string and drawable resource ids for its title, message, image
 * and two action labels.
 */
package com.weltatix.companion.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class DialogData(
    @StringRes val title: Int? = null,
    @StringRes val message: Int? = null,
    @DrawableRes val drawable: Int? = null,
    @StringRes val actionPositive: Int? = null,
    @StringRes val actionNegative: Int? = null
)
