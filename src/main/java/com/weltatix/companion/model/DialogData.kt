package com.weltatix.companion.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Every field is an optional resource id defaulting to null, so callers set only what they need.
 */
data class DialogData(
    @StringRes val title: Int? = null,
    @StringRes val description: Int? = null,
    @DrawableRes val icon: Int? = null,
    @StringRes val acceptTitle: Int? = null,
    @StringRes val dismissTitle: Int? = null
)
