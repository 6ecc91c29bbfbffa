package com.fentavio.storyly.config

import androidx.annotation.Keep

/**
 * Share settings of the stories.
 * @property facebookAppId the Facebook app id used when a story is shared to Facebook.
 */
@Keep
class StorylyShareConfig(builder: Builder) {
    val facebookAppId: String? = builder.facebookAppId

    @Keep
    class Builder {
        internal var facebookAppId: String? = null

        fun setFacebookAppID(appId: String): Builder {
            this.facebookAppId = appId
            return this
        }

        fun build(): StorylyShareConfig = StorylyShareConfig(this)
    }
}
