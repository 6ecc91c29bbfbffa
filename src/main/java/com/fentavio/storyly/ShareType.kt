package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * What sharing a story offers: its link, a screenshot of it, both, or nothing.
 */
@Keep
enum class ShareType {
    Url,
    Screenshot,
    UrlAndScreenshot,
    Disabled
}
