package com.fentavio.storyly

import androidx.annotation.Keep

/**
 * Where the story groups handed to StorylyListener.storylyLoaded come from: Local is the copy
 * cached from the last successful load, API the answer of the stories service.
 */
@Keep
enum class StorylyDataSource {
    Local,
    API
}
