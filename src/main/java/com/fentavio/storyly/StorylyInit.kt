package com.fentavio.storyly

import androidx.annotation.Keep
import com.fentavio.storyly.config.StorylyConfig

/**
 * Initialization of a StorylyView.
 * @property storylyId the Storyly token of the app.
 * @property config the Storyly configuration with custom styling and properties.
 */
@Keep
class StorylyInit(
    override val storylyId: String,
    override val config: StorylyConfig = StorylyConfig.Builder().build(),
) : BaseInit(storylyId, config)
