package com.fentavio.storyly

import androidx.annotation.Keep
import com.fentavio.storyly.config.StorylyConfig

@Keep
/**
 * Base type of the storyly initialization.
 * @property storylyId the Storyly id.
 * @property config the Storyly configuration with custom styling and properties.
 */
abstract class BaseInit(
    open val storylyId: String,
    open val config: StorylyConfig,
)
