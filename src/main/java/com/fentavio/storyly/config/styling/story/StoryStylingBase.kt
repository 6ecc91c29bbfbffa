package com.fentavio.storyly.config.styling.story

import androidx.annotation.Keep

/**
 * Common type of the story stylings a configuration can hold.
 */
@Keep
abstract class StoryStylingBase
